/*
 * On click, logs a PANEL_RECOMMEND_ITEM task event for the current item list, then inserts the
 * entity from ItemPickerFragment.getSelectedItem into the recommend table and hands the result to
 * AddItemObserver.
 */
package app.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.db.migration.entity.EpisodeRecommendEntity;
import app.log3.TaskEvent;
import app.emotion.thread.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddRecommendClickListener implements View.OnClickListener {
    public final ItemPickerFragment fragment;
    public final List items;
    public final EditText editText;

    public AddRecommendClickListener(ItemPickerFragment fragment, List items, EditText editText) {
        this.fragment = fragment;
        this.items = items;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        ArrayList itemIds = new ArrayList();
        // Builds a comma-separated id string with no trailing comma: ids a and b give "a,b"; an
        // empty list gives an empty string and an item_count of 0.
        String joinedIds = "";
        for (int i = 0; i < items.size(); i++) {
            EpisodeRecommendEntity rv = (EpisodeRecommendEntity) items.get(i);
            itemIds.add(rv.itemId);
            if (i != 0) {
                joinedIds = joinedIds + ",";
            }
            joinedIds = joinedIds + rv.itemId;
        }
        bundle.putInt("item_count", itemIds.size());
        bundle.putString("item_id", joinedIds);
        bundle.putString("click_area", "add");
        TaskEvent.sendTaskWithParams("PANEL_RECOMMEND_ITEM", bundle);
        // The insert runs on the ASYNC scheduler, and the result is observed on MAIN because
        // AddItemObserver finishes the activity and reads the edit text.
        AppDatabase.getInstance(KwaiApp.theApp).episodeRecommendDao().insert(ItemPickerFragment.getSelectedItem(fragment)).subscribeOn(Schedulers.ASYNC).observeOn(Schedulers.MAIN).subscribe(new AddItemObserver(this));
    }
}
