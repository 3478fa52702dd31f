/*
 * Click handler of the more button. It first logs an ITEM_CARD task event whose bundle holds the
 * item id, the list position, the item title under passbackParam and a click_area of delete. It
 * then opens a share sheet for the item with a headed entry added here, using icon R.drawable.Uzg
 * and a DeleteMenuAction as its click listener.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

import app.share.panel.ShareSheet;
import app.log3.TaskEvent;

public class MoreMenuClickListener implements View.OnClickListener {
    public final UserRecommendActionBarPresenter presenter;

    public MoreMenuClickListener(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", presenter.userRecommend.item.itemId);
        bundle.putInt("pos", presenter.userRecommend.position);
        bundle.putString("passbackParam", presenter.userRecommend.item.getTitle());
        bundle.putString("click_area", "delete");
        // The event is sent before the sheet opens, so it is logged even if the sheet is then
        // dismissed without a choice.
        TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);
        new ShareSheet<>(presenter.userRecommend.item)
                .addItem()
                .setTitle("删除")
                .setIcon(R.drawable.Uzg)
                .setClickListener(new DeleteMenuAction(this))
                .commit()
                .setHeader(null, "更多操作", null)
                .show(presenter.getActivity());
    }
}
