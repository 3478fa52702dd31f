/*
 * Success callback of the delete request. It shows a toast. If the presenter's host fragment is a
 * BaseListFragment2, it then removes each list entry whose item id equals the deleted item's id
 * from both the data source and the presenter adapter, and finally redraws the whole adapter. With
 * any other fragment type, only the toast appears.
 */
package app.user.detail;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;
import i.t.e.c.F.model.BaseItem;
import app.feed.list2.BaseListFragment2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class DeleteSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final DeleteConfirmListener confirmListener;

    public DeleteSuccessConsumer(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        ToastUtil.showToast("已删除");
        Fragment hostFragment = confirmListener.menuAction.moreMenuListener.presenter.fragment;
        if (hostFragment instanceof BaseListFragment2) {
            List<? extends BaseItem> baseItems = ((BaseListFragment2) hostFragment).getDataSource().getItems();
            // Iterate over a copy so removals from the data source don't disturb the loop
            List<BaseItem> removedItems = new ArrayList<>(baseItems);
            for (int i = 0; i < removedItems.size(); i++) {
                BaseItem baseItem = removedItems.get(i);
                // TextUtils.equals also treats two null ids as equal. Every matching entry is
                // removed, not just the first, so duplicates of one item all leave the list.
                if (TextUtils.equals(confirmListener.menuAction.moreMenuListener.presenter.userRecommend.item.itemId, baseItem.item.itemId)) {
                    ((BaseListFragment2) confirmListener.menuAction.moreMenuListener.presenter.fragment).getDataSource().remove(baseItem);
                    ((BaseListFragment2) confirmListener.menuAction.moreMenuListener.presenter.fragment).getPresenterAdapter().remove(baseItem);
                }
            }
            ((BaseListFragment2) confirmListener.menuAction.moreMenuListener.presenter.fragment).getPresenterAdapter().notifyDataSetChanged();
        }
    }
}
