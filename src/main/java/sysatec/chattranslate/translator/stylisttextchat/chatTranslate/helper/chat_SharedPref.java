/*
 * Keeps app settings in one private SharedPreferences file behind a lazily created singleton:
 * on/off flags, the source and target languages chosen for translation, alarm data and saved
 * translation text. Each side's language choice is stored as five strings, written together and
 * read back as a map with English (US) and French defaults. Every write commits at once, so a
 * later read through the same instance sees it.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class chat_SharedPref {

    // All Static variables
    // Sharedpref file name
    private static final String PREF_NAME = "adb_SharedPref";

    /**
     * Keys for stored values; callers pass them to savePref and the typed getters, and the
     * language getters return maps keyed by them.
     */
    public static final String IS_DAILY = "is_daily";
    public static final String IS_KEEP_HISTORY = "is_keep_history";
    public static final String IS_RATEUS_SHOWN = "is_rateus_shown";

    public static final String KEY_TRANSLATION = "saved_translation_data";

    public static final String FROM_LANG_ID = "from_lang_id";
    public static final String FROM_LANG_CODE = "from_lang_code";
    public static final String FROM_COUNTRY_CODE = "from_country_code";
    public static final String FROM_FLAG = "from_flag";
    public static final String FROM_LANGUAGE = "from_language";

    public static final String TO_LANG_ID = "to_lang_id";
    public static final String TO_LANG_CODE = "to_lang_code";
    public static final String TO_COUNTRY_CODE = "to_country_code";
    public static final String TO_FLAG = "to_flag";
    public static final String TO_LANGUAGE = "to_language";

    public static final String IS_ALARMS_SET = "is_alarms_set";
    public static final String ALARM_DAILY = "alarm_daily";
    public static final String ALARM_TYPE = "alarm_type";


    public static final String FROM_RECENT_SAVED = "from_recent_data";
    public static final String TO_RECENT_SAVED = "to_recent_data";

    public static chat_SharedPref sAdbSharedPref;
    // Shared Preferences
    private SharedPreferences pref;
    // Editor for Shared preferences
    private SharedPreferences.Editor editor;
    // Context
    private Context _context;
    // Shared pref mode
    private int PRIVATE_MODE = 0;

    /**
     * Holds the application context rather than the one passed in, so the singleton does not keep
     * an activity alive.
     */
    private chat_SharedPref(Context context) {
        this._context = context.getApplicationContext();
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Builds the instance on the first call and reuses it afterwards; any context given on later
     * calls is ignored.
     */
    public static chat_SharedPref getInstance(Context context) {
        if (sAdbSharedPref == null)
            sAdbSharedPref = new chat_SharedPref(context);
        return sAdbSharedPref;
    }

    /**
     * Both flags default to true when they have never been saved.
     */
    public HashMap<String, Boolean> checkSettings() {
        HashMap<String, Boolean> isSettingSave = new HashMap<>();
        isSettingSave.put(IS_DAILY, pref.getBoolean(IS_DAILY, true));
        isSettingSave.put(IS_KEEP_HISTORY, pref.getBoolean(IS_KEEP_HISTORY, true));
        return isSettingSave;
    }

    /**
     * Removes every key, including the language choice, so getFromLanguage and getToLanguage fall
     * back to their defaults afterwards.
     */
    public void clearStoredData() {
        editor.clear();
        editor.commit();
    }

    /**
     * Missing keys fall back one by one, so a partly written set can mix stored values with the
     * English (US) defaults.
     */
    public HashMap<String, String> getFromLanguage() {
        HashMap<String, String> fromMap = new HashMap<>();
        fromMap.put(FROM_LANG_ID, pref.getString(FROM_LANG_ID, "21"));
        fromMap.put(FROM_LANG_CODE, pref.getString(FROM_LANG_CODE, "en"));
        fromMap.put(FROM_COUNTRY_CODE, pref.getString(FROM_COUNTRY_CODE, "US"));
        fromMap.put(FROM_FLAG, pref.getString(FROM_FLAG, "fl_us"));
        fromMap.put(FROM_LANGUAGE, pref.getString(FROM_LANGUAGE, "English (US)"));
        return fromMap;
    }

    public HashMap<String, String> getToLanguage() {
        HashMap<String, String> toMap = new HashMap<>();
        toMap.put(TO_LANG_ID, pref.getString(TO_LANG_ID, "26"));
        toMap.put(TO_LANG_CODE, pref.getString(TO_LANG_CODE, "fr"));
        toMap.put(TO_COUNTRY_CODE, pref.getString(TO_COUNTRY_CODE, "FR"));
        toMap.put(TO_FLAG, pref.getString(TO_FLAG, "fl_fr"));
        toMap.put(TO_LANGUAGE, pref.getString(TO_LANGUAGE, "French"));
        return toMap;
    }

    /**
     * commit writes synchronously and its success result is discarded; the other overloads do the
     * same for long, int and boolean values.
     */
    public void savePref(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void savePref(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void savePref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void savePref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public int getIntPref(String key, int defaultValue) {
        return pref.getInt(key, defaultValue);
    }

    /**
     * The int default is widened to long; a key stored with another type, such as by the int
     * overload, makes getLong throw ClassCastException.
     */
    public long getLongPref(String key, int defaultValue) {
        return pref.getLong(key, defaultValue);
    }

    public String getStringPref(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    public boolean getBooleanPref(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * All five fields go into one commit, so the source language is replaced as a unit; passing
     * null for a value removes that key, and the getter then returns its default.
     */
    public void setFromLanguage(String id, String code, String countryCode, String flag, String languages) {
        editor.putString(FROM_LANG_ID, id);
        editor.putString(FROM_LANG_CODE, code);
        editor.putString(FROM_COUNTRY_CODE, countryCode);
        editor.putString(FROM_FLAG, flag);
        editor.putString(FROM_LANGUAGE, languages);
        editor.commit();
    }

    public void setToLanguage(String id, String code, String countryCode, String flag, String languages) {
        editor.putString(TO_LANG_ID, id);
        editor.putString(TO_LANG_CODE, code);
        editor.putString(TO_COUNTRY_CODE, countryCode);
        editor.putString(TO_FLAG, flag);
        editor.putString(TO_LANGUAGE, languages);
        editor.commit();
    }
}
