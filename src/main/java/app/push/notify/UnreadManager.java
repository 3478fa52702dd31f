package app.push.notify;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.response.UnReadMessageResponse;

import i.t.e.c.p.model.UnReadMessageHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the unread counts of the signed-in user and posts them as UnReadMessageHolder events, which
 * the main tabs and the subscribe page show as dots.
 */
public class UnreadManager {
    public static class Holder {
        public static final UnreadManager instance = new UnreadManager();
    }

    public UnReadMessageResponse unread = new UnReadMessageResponse();
    private Disposable request;

    /** Fetches the counts when a user is signed in. */
    public void checkLogin() {
        if (KwaiApp.ME == null || !KwaiApp.ME.isLogin()) {
            return;
        }
        if (request != null) {
            request.dispose();
        }
        request = KwaiApp.getApiService().getUnReadMessage()
                .map(apiResponse -> apiResponse.mBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    unread = response;
                    EventBus.getDefault().post(new UnReadMessageHolder(response));
                }, Throwable::printStackTrace);
    }

    /** Clears the counts, on logout. */
    public void reset() {
        if (request != null) {
            request.dispose();
            request = null;
        }
        unread = new UnReadMessageResponse();
        EventBus.getDefault().post(new UnReadMessageHolder(unread));
    }
}
