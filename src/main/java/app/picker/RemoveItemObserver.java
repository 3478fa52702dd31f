/*
 * Finishes a database delete started by RemoveItemClickListener by removing that listener's
 * position from the adapter on success; errors are ignored, so the row stays in the list.
 */
package app.picker;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class RemoveItemObserver implements SingleObserver<Integer> {
    public final RemoveItemClickListener clickListener;

    public RemoveItemObserver(RemoveItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Integer integer) {
        ItemPickerFragment.ItemAdapter.removeItemAt(clickListener.adapter, clickListener.position);
    }

    @Override
    public void onError(Throwable t) {
    }
}
