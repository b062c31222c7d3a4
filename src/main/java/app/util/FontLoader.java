/*
 * Loads a Typeface from a bundled asset file. On any failure it prints the stack trace and returns
 * null, so callers must handle a null font.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    public static Typeface loadKrutiFont(Context context) {
        Typeface krutiFont = null;
        try {
            krutiFont = Typeface.createFromAsset(context.getAssets(), "Krutidev_011.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return krutiFont;
    }

}
