package app.episode.web;

import android.os.Handler;
import android.os.Message;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;

/**
 * A Handler that dismisses the presenter's popup window when it receives any message; the
 * message's what value and contents are ignored.
 */
public class PopupDismissHandler extends Handler {
    public final EpisodeDetailInfoPresenter presenter;

    public PopupDismissHandler(EpisodeDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        // The base Handler.handleMessage does nothing for a plain Handler, so this call keeps
        // default behaviour without changing the outcome.
        super.handleMessage(msg);
        // The popup may not exist yet, so the null check avoids a NullPointerException when a
        // message arrives before one was created.
        if (EpisodeDetailInfoPresenter.getPopupWindow(presenter) != null) {
            EpisodeDetailInfoPresenter.getPopupWindow(presenter).dismiss();
        }
    }
}
