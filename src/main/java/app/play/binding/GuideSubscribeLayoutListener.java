/*
 * Shows a guide popup under the presenter's subscribe button once that button has been laid out.
 * On the first layout pass where the button has a non-zero height, it builds a PopupWindow, stores
 * it on the presenter, inflates the popup content and shows it. It then asks the presenter's
 * handler to deliver message 1 after 3000 ms. Finally it unregisters itself, so later layout
 * passes do not show the popup again.
 */
package app.play.binding;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.GuideSubscribePresenter;

import app.util2.AppUtils;

public class GuideSubscribeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GuideSubscribePresenter presenter;

    public GuideSubscribeLayoutListener(final GuideSubscribePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGlobalLayout() {
        // A zero height means the button is not measured yet. The listener stays registered and
        // checks again on the next layout pass.
        if (presenter.tvSubscribe.getHeight() != 0) {
            int[] location = new int[2];
            presenter.tvSubscribe.getLocationOnScreen(location);
            // Pick the popup variant by which half of the screen the button's center lies in
            final boolean isLeft = location[0] + (presenter.tvSubscribe.getWidth() >> 1) < KwaiApp.getScreenWidth() >> 1;
            GuideSubscribePresenter.setPopupWindow(presenter, new PopupWindow());
            GuideSubscribePresenter.getGuidePopup(presenter).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            GuideSubscribePresenter.getGuidePopup(presenter).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            GuideSubscribePresenter.getGuidePopup(presenter).setAnimationStyle(R.style.ceh);
            GuideSubscribePresenter.getGuidePopup(presenter).setOutsideTouchable(true);
            GuideSubscribePresenter.getGuidePopup(presenter).setTouchable(true);
            GuideSubscribePresenter.getGuidePopup(presenter).setFocusable(true);
            View contentView = LayoutInflater.from(presenter.getActivity()).inflate(R.layout.nZg, null, false);
            // Makes visible the content view that matches the side chosen above.
            contentView.findViewById(isLeft ? R.id.gFg : R.id.eFg).setVisibility(View.VISIBLE);
            GuideSubscribePresenter.getGuidePopup(presenter).setContentView(contentView);
            // The offsets are in dp from the button's bottom-left corner: 50 to the right for a
            // left-side button, 126 to the left otherwise, and 42 upward in both cases.
            GuideSubscribePresenter.getGuidePopup(presenter).showAsDropDown(presenter.tvSubscribe,
                    isLeft ? AppUtils.dipToPx(50.0F) : -AppUtils.dipToPx(126.0F),
                    -AppUtils.dipToPx(42.0F));
            Handler handler = presenter.handler;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, 3000);
            }
            presenter.tvSubscribe.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
