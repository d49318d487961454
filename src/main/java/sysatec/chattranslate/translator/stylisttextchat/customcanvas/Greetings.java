/*
 * Builds a greeting string: a time-of-day phrase from the current hour, replaced by a holiday name
 * when the device's network country has a bundled holiday asset that lists today's date.
 * getGreetings picks the asset by country code from getCountry, then takeGreetingsFromCountry
 * reads and searches its JSON; any failure along that path leaves the time-of-day phrase in place.
 */
package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Greetings {

    public static String getGreetings(Context context) {
        Calendar currentTime = Calendar.getInstance();
        int time = currentTime.get(Calendar.HOUR_OF_DAY);
        String str = "";

        // HOUR_OF_DAY runs 0 to 23, so the four ranges cover every hour: 15:40 gives hour 15 and
        // Good Afternoon, while 21:05 gives hour 21 and Good Night.
        if (time >= 0 && time < 12) {
            str = "Good Morning";
        } else if (time >= 12 && time < 16) {
            str = "Good Afternoon";
        } else if (time >= 16 && time < 21) {
            str = "Good Evening";
        } else if (time >= 21 && time < 24) {
            str = "Good Night";
        }

        try {
            // The date key is two-digit day, two-digit month and four-digit year joined by
            // hyphens, and must match the keys in the holiday assets exactly.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String currentDateandTime = sdf.format(currentTime.getTime());
            String occassionz = "";

            // Country codes are compared ignoring case; a country not listed here keeps occassionz
            // empty, so the time-of-day greeting is returned.
            if (getCountry(context).equalsIgnoreCase("IN")) {

                occassionz = takeGreetingsFromCountry(context, "india_holiday.json", currentDateandTime);

            } else if (getCountry(context).equalsIgnoreCase("ID")) {
                occassionz = takeGreetingsFromCountry(context, "indonesia_holidays.json", currentDateandTime);
            } else if (getCountry(context).equalsIgnoreCase("PH")) {
                occassionz = takeGreetingsFromCountry(context, "philippines_holidays.json", currentDateandTime);
            } else if (getCountry(context).equalsIgnoreCase("NG")) {
                occassionz = takeGreetingsFromCountry(context, "nigeria_holidays.json", currentDateandTime);
            } else if (getCountry(context).equalsIgnoreCase("PK")) {
                occassionz = takeGreetingsFromCountry(context, "pakistan_holidays.json", currentDateandTime);
            } else if (getCountry(context).equalsIgnoreCase("MY")) {
                occassionz = takeGreetingsFromCountry(context, "malaysia_holidays.json", currentDateandTime);
            } else if (getCountry(context).equalsIgnoreCase("US")) {
                occassionz = takeGreetingsFromCountry(context, "united_states_holidays.json", currentDateandTime);
            } else if (getCountry(context).equalsIgnoreCase("KE")) {
                occassionz = takeGreetingsFromCountry(context, "kenya_holiday.json", currentDateandTime);
            } else if (getCountry(context).equalsIgnoreCase("BD")) {
                occassionz = takeGreetingsFromCountry(context, "bangladesh_holidays.json", currentDateandTime);
            } else if (getCountry(context).equalsIgnoreCase("TZ")) {
                occassionz = takeGreetingsFromCountry(context, "tanzania_holidays.json", currentDateandTime);
            }

            // A blank holiday name does not override the time-of-day greeting.
            if (!occassionz.trim().equals(""))
                str = occassionz;
        } catch (Exception e) {
            // Any exception from the country lookup or the asset search is logged and swallowed,
            // so the caller still receives the time-of-day greeting.
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns the country code of the registered network as reported by TelephonyManager, and logs
     * it.
     */
    private static String getCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = manager.getNetworkCountryIso();
        Log.e("country", countryCodeValue);
        return countryCodeValue;
    }

    /**
     * Reads the named asset as UTF-8 JSON and returns the value stored under currentDate in the
     * first element of the holidays array that has it; returns an empty string when either input
     * is blank, the asset cannot be read, the JSON cannot be parsed or no element matches.
     */
    private static String takeGreetingsFromCountry(Context context, String assestFileName, String currentDate) {
        String str = "";

        if (assestFileName.trim().equals("") || currentDate.trim().equals(""))
            return str;

        Log.e("step", "1");
        String json = null;
        try {
            InputStream is = context.getAssets().open(assestFileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


            Log.e("step", "2");

        } catch (IOException ex) {
            ex.printStackTrace();
            return str;
        }

        Log.e("step", "3");
        try {
            // The asset is expected to be an object whose holidays array holds objects keyed by
            // date strings, each mapping a date to a holiday name.
            JSONObject obj = new JSONObject(json);
            JSONArray m_jArry = obj.getJSONArray("holidays");
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);

                // isNull is true both for a missing key and for an explicit JSON null, so such
                // elements are skipped and the search moves on.
                if (!jo_inside.isNull(currentDate)) {
                    Log.e("step", "4");
                    Log.e("step", jo_inside.getString(currentDate) + "   test");
                    return jo_inside.getString(currentDate);
                }
            }

            Log.e("step", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return str;
    }
}
