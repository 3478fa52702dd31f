package app.widget.refresh.anim;

/**
 * 刷新动画
 */
public interface RefreshIndicator {
    /**
     * Indicator lifecycle used by the refresh layouts.
     */
    void startRefreshing();

    void startLoading();

    void stop();

    void finish();

    void reset();

    /**
     * @param currentOffset header已经拉取出来的高度
     * @param triggerHeight 刷新触发的高度
     */
    void updateProgress(float currentOffset, float triggerHeight);
}
