package app.core.widget.custom.keyboard;

/**
 * A view whose height follows the soft keyboard's.
 */
public interface KeyboardPanel {
    /** The keyboard's height, to take as the panel's. */
    void refreshHeight(int recommendHeight);

    int getHeight();

    void onKeyboardShowing(boolean showing);
}
