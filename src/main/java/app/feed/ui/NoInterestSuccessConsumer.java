/*
 * Runs after the not-interested report succeeds, without reading the response body. It drops the
 * presenter's item from the fragment's data source and from the presenter adapter's list,
 * refreshes the adapter, and shows a toast confirming that fewer such recommendations will follow.
 */
package app.feed.ui;

import android.text.TextUtils;

import com.kuaishou.athena.business.recommend.presenter.NoInterestPresenter;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;
import app.podcast.model.FeedItem;

import io.reactivex.functions.Consumer;

public class NoInterestSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final NoInterestPresenter owner;

    public NoInterestSuccessConsumer(NoInterestPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        // Remove the disliked item from both the page list and the adapter's list
        int targetIndex = -1;
        // Items match by itemId through TextUtils.equals, which treats two null ids as equal, and
        // only the first match is removed. Example: for ids [a, b, a] and item a, index 0 is
        // removed, leaving [b, a].
        for(int i = 0; i < owner.fragment.getDataSource().getItems().size(); i++) {
            if(TextUtils.equals(owner.feedItem.itemId, owner.fragment.getDataSource().getItems().get(i).itemId)) {
                targetIndex = i;
                break;
            }
        }
        if(targetIndex >= 0) {
            owner.fragment.getDataSource().getItems().remove(targetIndex);
        }
        // The index is reset and the search repeated because the adapter's list is a separate
        // list, and its positions can differ from the data source.
        targetIndex = -1;
        for(int i = 0; i < owner.fragment.getPresenterAdapter().getList().size(); i++) {
            if(TextUtils.equals(owner.feedItem.itemId, owner.fragment.getPresenterAdapter().getList().get(i).itemId)) {
                targetIndex = i;
                break;
            }
        }
        if(targetIndex >= 0) {
            // notifyDataSetChanged runs only when the adapter list changed; a removal from the
            // data source alone does not refresh the view.
            owner.fragment.getPresenterAdapter().getList().remove(targetIndex);
            owner.fragment.getAdapter().notifyDataSetChanged();
        }

        // The toast is shown even when neither list held the item.
        ToastUtil.showToast("收到，将减少此类推荐");
    }
}
