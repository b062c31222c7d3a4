/*
 * Saves and reads ints in the default SharedPreferences. commit() writes synchronously and its
 * boolean result is ignored. A null value or default throws when unboxed.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static void saveIntPref(Context context, String key, Integer value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static Integer loadIntPref(Context context, String key, Integer defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

}
