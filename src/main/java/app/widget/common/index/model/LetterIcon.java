package app.widget.common.index.model;

/**
 * The icons of one entry of the side index bar: normal, and selected (also shown enlarged in the
 * preview while the finger is on it).
 */
public class LetterIcon {
    public final int normalIconResId;
    public final int selectedIconResId;

    public LetterIcon(int normalIconResId, int selectedIconResId) {
        this.normalIconResId = normalIconResId;
        this.selectedIconResId = selectedIconResId;
    }

    public int getNormalIconResId() {
        return normalIconResId;
    }

    public int getSelectedIconResId() {
        return selectedIconResId;
    }

    /** The icon of the preview. */
    public int getIconRes() {
        return selectedIconResId;
    }
}
