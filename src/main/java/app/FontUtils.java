package app;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtils {

    private FontUtils() {
    }

    /** The font file at assetPath in the app's assets; the default typeface when it cannot be read. */
    public static Typeface loadFont(String assetPath, Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
