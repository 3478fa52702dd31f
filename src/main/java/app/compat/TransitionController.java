package app.compat;

/**
 * Moves a page's transition (loading, shown, ...) to a state; 0 is the rest state.
 */
public interface TransitionController {
    void applyState(int state);
}
