/*
 * Closes the subscribe guide popup on any message it handles. When the presenter has no popup, the
 * message does nothing, and the message's what is never read.
 */
package app.play.binding;

import android.os.Handler;
import android.os.Message;

import com.kuaishou.athena.business.play.presenter.GuideSubscribePresenter;

public class GuideSubscribeHandler extends Handler
{
    public final GuideSubscribePresenter presenter;

    public GuideSubscribeHandler(GuideSubscribePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(GuideSubscribePresenter.getGuidePopup(this.presenter) != null) {
            GuideSubscribePresenter.getGuidePopup(this.presenter).dismiss();
        }
    }
}
