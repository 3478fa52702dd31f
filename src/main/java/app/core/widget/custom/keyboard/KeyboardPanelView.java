package app.core.widget.custom.keyboard;

/**
 * A panel that sits where the soft keyboard would (emoji or more-actions panel) and must not
 * show at the same time as the keyboard.
 */
public interface KeyboardPanelView {
    /** Whether the panel keeps its own height instead of the keyboard's. */
    void setIgnoreRecommendHeight(boolean isIgnore);

    /** Shows the panel even while the keyboard is up. */
    void forceShow();

    boolean isPanelHidden();

    /** Hides the panel at the next layout (the keyboard is taking its place). */
    void hidePanel();

    boolean isVisible();
}
