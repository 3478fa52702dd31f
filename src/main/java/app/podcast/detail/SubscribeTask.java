/*
 * Toggles the subscription of the podcast shown in the header. It computes the target state from
 * the current flag, starts a subscribe or unsubscribe call through SubscriptionHelper2, and hands
 * the returned handle to the presenter. The local count, view state and flag change only when the
 * helper invokes the callback.
 */
package app.podcast.detail;

import com.kuaishou.athena.business.podcast.presenter.HomeDetailHeaderPresenter;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class SubscribeTask implements Runnable {
    public final HomeDetailHeaderPresenter headerPresenter;

    public SubscribeTask(HomeDetailHeaderPresenter headerPresenter) {
        this.headerPresenter = headerPresenter;
    }

    @Override
    public void run() {
        // The target state is fixed here, before the request, so the callback applies this
        // direction even if response.subscribe changes in the meantime.
        boolean isSubscribing = !headerPresenter.response.subscribe;
        Runnable run = () -> {
            // The count moves with the chosen direction. A count of 10 becomes 11 on subscribe or
            // 9 on unsubscribe, and only then are the header view and the flag updated.
            headerPresenter.response.subscribeCnt += (isSubscribing) ? 1 : -1;
            HomeDetailHeaderPresenter.setSubscribeState(headerPresenter, isSubscribing);
            headerPresenter.response.subscribe = isSubscribing;
        };
        // Both branches pass the same item id, callback and task-view transformer; only the helper
        // method differs.
        HomeDetailHeaderPresenter.setSubscription(headerPresenter,
                isSubscribing ? SubscriptionHelper2.subscribe(headerPresenter.response.itemId, run, headerPresenter.headerTaskView.taskTransformer())
                : SubscriptionHelper2.unsubscribe(headerPresenter.response.itemId, run, headerPresenter.headerTaskView.taskTransformer()));
    }
}
