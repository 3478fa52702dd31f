/*
 * Loads the two bundled typefaces from fixed font asset paths through FontUtils.loadFont, one call
 * per font.
 */
package app.util2;

import android.content.Context;
import android.graphics.Typeface;

import app.FontUtils;

public class FontLoader {
    public static Typeface loadNumberFont(Context context) {
        return FontUtils.loadFont("font/kkd-number.ttf", context);
    }

    public static Typeface loadOswaldFont(Context context) {
        return FontUtils.loadFont("font/oswald.ttf", context);
    }
}
