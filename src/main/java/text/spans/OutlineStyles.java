/*
 * Finds every ToggleOutlineStyle span across the whole of a Spanned text and switches their
 * outline mode on or off together. Callers fetch the array once, then pass it to either toggle
 * method.
 */
package text.spans;

import android.text.Spanned;

public class OutlineStyles {
    public
    static ToggleOutlineStyle[] getOutlineStyles(Spanned source) {
        return source.getSpans(
                0, source.length(), ToggleOutlineStyle.class
        );
    }

    public static void enableOutlines(ToggleOutlineStyle[] outlines) {
        // A null or empty array is accepted and changes nothing.
        if (outlines != null && outlines.length > 0) {
            for (ToggleOutlineStyle outline : outlines) {
                outline.enableOutline();
            }
        }
    }

    public static void disableOutlines(ToggleOutlineStyle[] outlines) {
        if (outlines != null && outlines.length > 0) {
            for (ToggleOutlineStyle outline : outlines) {
                outline.disableOutline();
            }
        }
    }
}
