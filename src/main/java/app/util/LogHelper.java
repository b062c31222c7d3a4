/*
 * Forwards a tag and message to Android's error-level log.
 */
package app.util;

import android.util.Log;

public class LogHelper {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
