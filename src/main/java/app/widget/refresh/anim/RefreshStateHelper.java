/*
 * Static helper that always forwards a refresh state to the target with animation.
 */
package app.widget.refresh.anim;

public final class RefreshStateHelper {
    public static void notifyState(RefreshStateTarget target, boolean isStateRefresh) {
        target.setRefreshingAnimated(isStateRefresh, true);
    }
}
