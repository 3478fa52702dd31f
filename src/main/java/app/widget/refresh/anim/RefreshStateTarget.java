/*
 * Receives refresh state changes, with or without animation.
 */
package app.widget.refresh.anim;

/**
 * 刷新状态的变化
 */
public interface RefreshStateTarget {
    void setRefreshing(boolean refreshing);
    void setRefreshingAnimated(boolean refreshing, boolean andAnimated);
}
