/*
 * Removes the entry at a fixed adapter position: the selected item is removed only from the
 * adapter, while other entries are first deleted from the recommend table in the background and
 * leave the adapter via RemoveItemObserver.
 */
package app.picker;

import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.db.migration.entity.EpisodeRecommendEntity;
import app.emotion.thread.Schedulers;

public class RemoveItemClickListener implements View.OnClickListener {
    public final ItemPickerFragment.ItemAdapter adapter;
    /**
     * Captured at creation and not updated if earlier rows are removed.
     */
    public final int position;

    public RemoveItemClickListener(ItemPickerFragment.ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EpisodeRecommendEntity item = adapter.items.get(position);
        if (item.itemId.equals(ItemPickerFragment.getSelectedItem(adapter.fragment).itemId)) {
            ItemPickerFragment.ItemAdapter.removeItemAt(adapter, position);
        } else {
            AppDatabase.getInstance(KwaiApp.theApp).episodeRecommendDao().delete(item).subscribeOn(Schedulers.ASYNC).observeOn(Schedulers.MAIN).subscribe(new RemoveItemObserver(this));
        }
    }
}
