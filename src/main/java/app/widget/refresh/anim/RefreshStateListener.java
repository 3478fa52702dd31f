package app.widget.refresh.anim;

/**
 * 监听刷新状态的改变
 */
public interface RefreshStateListener {
    /**
     * @param refreshing 是否处于正在刷新状态中
     */
    void onStateChanged(boolean refreshing);
}
