/*
 * Shows the sort popup below the order label, shifted 8dp left, with SortOptionListener handling
 * the choice.
 */
package playlist.order.ui;

import android.view.View;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.player.detail.ActionPopupWindow;
import app.util2.AppUtils;

public class SortClickListener implements View.OnClickListener {
    public final OrderPlayListFragment fragment;

    public SortClickListener(OrderPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String[] seriesOrder = null;
        // Without series order the popup gets two explicit labels, forward and reverse. With
        // series order, null is passed together with the true flag.
        if (!OrderPlayListFragment.hasSeriesOrder(fragment)) {
            seriesOrder = new String[]{"正序", "倒序"};
        }
        ActionPopupWindow popupWindow = new ActionPopupWindow(fragment.getContext(), OrderPlayListFragment.hasSeriesOrder(fragment), seriesOrder);
        popupWindow.setClickListener(new SortOptionListener(this));
        popupWindow.showAsDropDown(fragment.tvOrder, AppUtils.dipToPx(-8.0F), 0);
    }
}
