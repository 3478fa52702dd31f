/*
 * On publish, logs a PANEL_RECOMMEND_ITEM task event for the current list and, if the list is not
 * empty, sends a comment request that also shares every listed item to the feed, with the edit
 * text as both content and share title. The response is observed on the main thread and goes to
 * PublishResultConsumer; errors are shown through NetworkErrors.
 */
package app.picker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.utils.ToastUtil;

import app.CollectionUtils;
import app.db.migration.entity.EpisodeRecommendEntity;
import app.log3.TaskEvent;
import app.request.payload.CommentParams;
import app.util2.NetworkErrors;
import app.emotion.thread.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PublishClickListener implements View.OnClickListener {
    public final ItemPickerFragment fragment;
    public final EditText editText;
    public final List items;

    public PublishClickListener(ItemPickerFragment fragment, EditText editText, List items) {
        this.fragment = fragment;
        this.editText = editText;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        boolean useSelfItem = false;
        Bundle bundle = new Bundle();
        String content = this.editText.getText().toString();
        List selectedIds = new ArrayList();
        List<String> passBackParams = new ArrayList();
        String ids = "";

        // Ids and passback params are collected in the same order, so index i of both lists refers
        // to the same entity; the loop also notes whether the selected item is listed.
        for (int i = 0; i < this.items.size(); ++i) {
            EpisodeRecommendEntity rv = (EpisodeRecommendEntity) this.items.get(i);
            selectedIds.add(rv.itemId);
            passBackParams.add(rv.passbackParam);
            if (i != 0) {
                ids = ids + ",";
            }
            ids = ids + rv.itemId;
            if (TextUtils.equals(rv.itemId, ItemPickerFragment.getSelectedItem(fragment).itemId)) {
                useSelfItem = true;
            }
        }

        bundle.putInt("item_count", selectedIds.size());
        bundle.putString("item_id", ids);
        bundle.putString("click_area", "publish");

        // The event is sent before the emptiness check, so a click with nothing listed is still
        // logged, with item_count 0.
        TaskEvent.sendTaskWithParams("PANEL_RECOMMEND_ITEM", bundle);

        if (CollectionUtils.isEmpty(selectedIds)) {
            ToastUtil.showToast("请添加要推荐的节目");
            return;
        }
        CommentParams request = new CommentParams();

        // The comment goes on the selected item when it is listed, otherwise on the first listed
        // id: ids [x, y] without the selected one give itemId x.
        if (useSelfItem) {
            request.itemId = ItemPickerFragment.getSelectedItem(this.fragment).itemId;
        } else {
            request.itemId = (String) selectedIds.get(0);
        }
        request.content = content;
        request.syncKayakFeed = true;
        request.kayakShareItemIds = selectedIds;
        request.kayakShareTitle = content;
        request.kayakShareItemPassbackParams = passBackParams;
        KwaiApp.getApiService().comment(request)
                .observeOn(Schedulers.MAIN)
                .subscribe(new PublishResultConsumer(this, selectedIds, useSelfItem),
                        throwable -> NetworkErrors.showError(throwable, ""));
    }

}
