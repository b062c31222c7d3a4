/*
 * Static fields shared across the app as global state; nothing here resets them, so values persist
 * until reassigned.
 */
package app.util;

import java.util.ArrayList;

import noble.gkinhindi.R;

public class AppData {

    public static ArrayList sets;

    /**
     * Seventeen drawable ids, so code indexing this array must stay within 0 to 16.
     */
    public static int[] imageIds = {
            R.drawable.img_itihas, R.drawable.img_vigyan, R.drawable.img_om, R.drawable.img_kalasanskruti,
            R.drawable.img_sahitya, R.drawable.img_paryavaran, R.drawable.img_mahanvyakti, R.drawable.img_hindi,
            R.drawable.img_vishv, R.drawable.img_rajaniti, R.drawable.img_udhyog, R.drawable.img_deh_aur_rajya,
            R.drawable.img_computer, R.drawable.img_nadiya, R.drawable.img_days, R.drawable.img_khelkud, R.drawable.img_bhugol
    };

    public static int currentIndex;

    /**
     * Starts at 21; being public and non-final, any code can overwrite it at runtime.
     */
    public static int textSize = 21;

    public static ArrayList categories;

    public static String prefsName = "Pef_ABC", lastTitle = "", lastText = "", lastCategory = "";

}
