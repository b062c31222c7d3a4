/*
 * Stateless static helpers: an index-to-tag lookup, an answer check, a toast, a share chooser, a
 * connectivity check and a URL viewer. The Android helpers start activities or query system
 * services through the Context passed in.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class AppUtils {

    /**
     * Maps indexes 0 to 19 to fixed tags: 0 gives "apr17", 2 gives "feb17" and 19 gives "set15".
     * Any other index, including negatives, matches no case and returns the empty string.
     */
    public static String getMonthTag(int index) {
        String monthTag = "";
        switch (index) {
            case 19:
                monthTag = "set15";
                break;
            case 18:
                monthTag = "oct15";
                break;
            case 17:
                monthTag = "nov15";
                break;
            case 16:
                monthTag = "dec15";
                break;
            case 15:
                monthTag = "jan16";
                break;
            case 14:
                monthTag = "fab16";
                break;
            case 13:
                monthTag = "mar16";
                break;
            case 12:
                monthTag = "apr16";
                break;
            case 11:
                monthTag = "may16";
                break;
            case 10:
                monthTag = "jun16";
                break;
            case 9:
                monthTag = "july16";
                break;
            case 8:
                monthTag = "aug16";
                break;
            case 7:
                monthTag = "sep16";
                break;
            case 6:
                monthTag = "oct16";
                break;
            case 5:
                monthTag = "nov16";
                break;
            case 4:
                monthTag = "dec16";
                break;
            case 3:
                monthTag = "jan17";
                break;
            case 2:
                monthTag = "feb17";
                break;
            case 1:
                monthTag = "mar17";
                break;
            case 0:
                monthTag = "apr17";
                break;
        }
        return monthTag;
    }

    public static boolean isAnswered(String answer) {
        // Null, empty and the four-character string "null" all count as unanswered; any other
        // text, even whitespace, counts as answered.
        return answer != null && answer.length() > 0 && !answer.equals("null");
    }

    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public static void shareText(Context context, String text){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the receiving app, with "Share via" as its title.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network reports CONNECTED. A missing
     * network type counts as not connected, and any exception is printed and yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean networkState = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
                networkState = true;
            } else {
                networkState = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return networkState;
    }

    public static void openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // Throws ActivityNotFoundException when no installed app handles the intent; the exception
        // is not caught here.
        context.startActivity(i);
    }
}
