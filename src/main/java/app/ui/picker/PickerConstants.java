/*
 * Shared text size, colors, line spacing and column offset for the picker wheels, plus a
 * three-value selection callback with a cancel hook.
 */
package app.ui.picker;

public class PickerConstants {
    public static final int TEXT_SIZE = 21;

    public static final int CENTER_TEXT_COLOR = 0xFF303030;
    public static final int OUT_TEXT_COLOR = 0xFF979797;
    public static final int DIVIDER_COLOR = 0xffcccccc;
    public static final float LINE_SPACING = 1.4f;
    public static final int OFFSET = 30;


    public interface ValueListener {
        void onValuesSelected(int v1, int v2, int v3);
        void onCancel();
    }
}
