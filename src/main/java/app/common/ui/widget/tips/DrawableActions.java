package app.common.ui.widget.tips;

import app.tips.DrawableBuilder;

/**
 * Factories of the drawables some tips show in place of a layout.
 */
public final class DrawableActions {

    private DrawableActions() {
    }

    /** Makes a new drawable builder for each tip shown. */
    public interface Action {
        DrawableBuilder createBuilder();
    }
}
