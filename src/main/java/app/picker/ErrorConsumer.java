package app.picker;

import io.reactivex.functions.Consumer;

/**
 * 异常消费者
 */
public class ErrorConsumer implements Consumer<Throwable> {
    /**
     * 宿主引用
     */
    public final EpisodeDetailTabFragment fragment;

    /**
     * 构造异常消费者
     *
     * @param fragment 宿主详情选项卡Fragment
     */
    public ErrorConsumer(EpisodeDetailTabFragment fragment) {
        // Holds the detail fragment whose player shows the error.
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Shows the error only when a tips controller exists; otherwise the failure is dropped silently.
        if (EpisodeDetailTabFragment.getTipsController(fragment) != null) {
            EpisodeDetailTabFragment.tipsControllerOf(fragment).showError(true, throwable);
        }
    }

}
