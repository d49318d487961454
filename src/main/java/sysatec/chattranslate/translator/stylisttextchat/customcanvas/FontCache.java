/*
 * Loads typefaces from the app's assets by file name and memoizes them in a static table, so each
 * name is read from assets at most once per process and later calls return the same Typeface
 * instance.
 */
package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    //--------------------------------------------------------------------------
    //
    // Public methods
    //
    //--------------------------------------------------------------------------

    public static Typeface get(Context context, String name)
    {
        // Holding the table's lock across the check and the put keeps two threads from both
        // creating a typeface for the same name.
        synchronized(cache)
        {
            Typeface tf = null;

            // Null or empty names return null without touching assets; GridViewAdapter drops such
            // results.
            if (name != null)
            {
                if (name.length() != 0 && name.compareTo("") != 0)
                {
                    if (cache.containsKey(name) == false)
                        cache.put(name, Typeface.createFromAsset(context.getAssets(), name));

                    tf = cache.get(name);
                }
            }

            return tf;
        }
    }

}
