/*
 * Runs as a started foreground service whose visible work is a single notification. onStartCommand
 * makes sure the notification channel exists, builds a notification that shows the inputExtra text
 * and opens WAChatActivity when tapped, and then promotes the service to the foreground. onBind
 * throws, so clients start this service instead of binding to it.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import kotlin.NotImplementedError;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.activities.WAChatActivity;

public final class ForegroundService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    throw new NotImplementedError("An operation is not implemented: not implemented");
  }

  private void createNotificationChannel() {
    // Notification channels exist only from API 26. On older versions the builder ignores the
    // channel id and nothing needs creating. Creating an existing channel again does no harm, so
    // this runs on every start.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      // This id must match the one given to NotificationCompat.Builder below, or the notification
      // has no channel on API 26 and later.
      NotificationChannel serviceChannel = new NotificationChannel("chattranslatechannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);

      NotificationManager manager = getSystemService(NotificationManager.class);

      manager.createNotificationChannel(serviceChannel);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // inputExtra becomes the notification body. If the extra is absent the text is null and no
    // body line is shown.
    String input = intent.getStringExtra("inputExtra");
    createNotificationChannel();

    Intent notificationIntent = new Intent(this, WAChatActivity.class);
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "chattranslatechannel")
        .setContentTitle("Foreground Service")
        .setContentText(input)
        .setSmallIcon(R.drawable.widget_icon)
        .setContentIntent(pendingIntent);

    Notification notification = builder.build();
    // Id 1 identifies this notification, so a repeated start replaces it instead of adding a
    // second one.
    startForeground(1, notification);

    // If the process is killed, the system does not recreate the service until something starts it
    // again.
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

}
