/*
 * Runs once when the process starts: it replaces the VM StrictMode policy and registers the
 * notification channel named by CHANNEL_ID.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.StrictMode;

public final class MainApp extends Application
{

    public final static String CHANNEL_ID = "chattranslatechannel";

    @Override
    public void onCreate()
    {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        createNotificationChannel();
    }

    private void createNotificationChannel()
    {
        // Notification channels exist only from API 26, so older devices register nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID, "whatapp translator", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }
}
