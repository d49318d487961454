package sysatec.chattranslate.translator.stylisttextchat.chatTranslate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * App-wide helpers for the translator half. The app language is the one MultiLanguageActivity
 * stores under "mylang" in the "speckTranslate" preferences.
 */
public class Glob
{
    public static SharedPreferences sharedPreferences;

    public static SharedPreferences getSharedPreferences(Context context)
    {
        sharedPreferences = context.getSharedPreferences("speckTranslate", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Applies the stored language to the resources of the given context and of the application.
     * Nothing changes while no language has been chosen.
     */
    public static void setAppLanguage(Context context)
    {
        String lang = getSharedPreferences(context).getString("mylang", "");
        if (lang.isEmpty())
        {
            return;
        }
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        updateLocale(context.getApplicationContext().getResources(), locale);
    }

    private static void updateLocale(Resources resources, Locale locale)
    {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
