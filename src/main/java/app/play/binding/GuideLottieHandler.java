/*
 * Dismisses the guide popup held by the presenter when it handles a message, whatever the
 * message's what. If no popup has been created, nothing happens.
 */
package app.play.binding;

import android.os.Handler;
import android.os.Message;

import com.kuaishou.athena.business.play.presenter.GuideLottiePresenter;

public class GuideLottieHandler extends Handler
{
    public final GuideLottiePresenter presenter;

    public GuideLottieHandler(GuideLottiePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(GuideLottiePresenter.getPopupWindow(this.presenter) != null) {
            GuideLottiePresenter.getPopupWindow(this.presenter).dismiss();
        }

    }
}
