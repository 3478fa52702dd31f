/*
 * Hooks called during a refresh cycle, plus an availability check.
 */
package app.widget.refresh.anim;

/**
 * 刷新过程的回调，并可判断当前状态是否可用
 */
public interface RefreshCallbacks {
    boolean isAvailable();
    void onPrepare();
    void onRefreshEnd();
    void onHide();
}
