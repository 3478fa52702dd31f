/*
 * Click callback of the entry that MoreMenuClickListener adds to the share sheet. It does not
 * delete at once: it opens an OK/Cancel dialog whose positive button gets a DeleteConfirmListener,
 * which sends the request, while the negative side gets null.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

import app.functional.BiCallback;
import app.podcast.model.FeedItem;
import app.util2.DialogHelper;

public class DeleteMenuAction implements BiCallback<View, FeedItem> {
    public final MoreMenuClickListener moreMenuListener;

    public DeleteMenuAction(MoreMenuClickListener moreMenuListener) {
        this.moreMenuListener = moreMenuListener;
    }


    @Override
    public void accept(View view, FeedItem userShare) {
        // The presenter's context must be a BaseActivity here; any other Context type fails this
        // cast with ClassCastException before the dialog is built.
        BaseActivity activity = (BaseActivity) UserRecommendActionBarPresenter.getPresenterContext(moreMenuListener.presenter);
        new DialogHelper.OkCancelDialogBuilder(activity)
                .setTitle("确认删除这条推荐？")
                .setPositiveText("确定")
                .apply(new DeleteConfirmListener(DeleteMenuAction.this))
                .setNegativeText("取消")
                .apply(null)
                .show();
    }
}
