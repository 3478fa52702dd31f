/*
 * Receives the loaded recommend list: if isArgumentValid passes, it makes sure the selected item
 * is in the list and builds the views from it; otherwise it finishes the activity. In both cases
 * it then disposes the fragment's disposable.
 */
package app.picker;

import android.view.View;

import java.util.List;

import app.db.migration.entity.EpisodeRecommendEntity;

import io.reactivex.functions.Consumer;

public class ItemsLoadedConsumer implements Consumer<List<EpisodeRecommendEntity>> {
    public final ItemPickerFragment fragment;
    public final View view;

    public ItemsLoadedConsumer(ItemPickerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void accept(List<EpisodeRecommendEntity> items) throws Exception {
        if (ItemPickerFragment.isArgumentValid(fragment)) {
            boolean hasSelected = false;
            // Matches on itemId, so the selected entity is appended only when no loaded entry
            // shares its id; the received list is changed in place.
            for (EpisodeRecommendEntity item : items) {
                if (item.itemId.equals(ItemPickerFragment.getSelectedItem(fragment).itemId)) {
                    hasSelected = true;
                }
            }

            if (!hasSelected) {
                items.add(ItemPickerFragment.getSelectedItem(fragment));
            }
            ItemPickerFragment.setupViews(fragment, view, items);
        } else {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }

        if (!ItemPickerFragment.getDisposable(fragment).isDisposed()) {
            ItemPickerFragment.getDisposable(fragment).dispose();
        }
    }
}
