/*
 * Shows the guide popup once the recommend view has a height. The listener returns early on each
 * layout pass until then. Once it runs, it builds and shows the popup, schedules message 1 on the
 * presenter's handler after 3000 ms, and removes itself so the popup is built only once.
 */
package app.play.binding;

import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.GuideLottiePresenter;

import app.util2.AppUtils;

public class GuideLottieLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final GuideLottiePresenter presenter;

    public GuideLottieLayoutListener(GuideLottiePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGlobalLayout() {
        // Wait until the anchor view has been laid out
        if(this.presenter.recommendView.getHeight() == 0) {
            return;
        }

        GuideLottiePresenter.setPopupWindow(this.presenter, new PopupWindow());
        // -2 is LayoutParams.WRAP_CONTENT, so the popup sizes itself to its inflated content.
        GuideLottiePresenter.getPopupWindow(this.presenter).setWidth(-2);
        GuideLottiePresenter.getPopupWindow(this.presenter).setHeight(-2);
        GuideLottiePresenter.getPopupWindow(this.presenter).setAnimationStyle(R.style.ceh);
        GuideLottiePresenter.getPopupWindow(this.presenter).setOutsideTouchable(true);
        GuideLottiePresenter.getPopupWindow(this.presenter).setTouchable(true);
        GuideLottiePresenter.getPopupWindow(this.presenter).setFocusable(true);
        GuideLottiePresenter.getPopupWindow(this.presenter).setContentView(LayoutInflater.from(this.presenter.getActivity()).inflate(R.layout.mZg, null, false));
        // The popup is anchored below the recommend view, shifted 12 dp right and, through the
        // negative y offset, 100 dp up.
        GuideLottiePresenter.getPopupWindow(this.presenter).showAsDropDown(this.presenter.recommendView, AppUtils.dipToPx(12.0F), -AppUtils.dipToPx(100.0F));
        if(this.presenter.handler != null) {
            this.presenter.handler.sendEmptyMessageDelayed(1, 3000L);
        }

        this.presenter.recommendView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
