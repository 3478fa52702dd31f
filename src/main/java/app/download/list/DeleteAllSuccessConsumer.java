/*
 * Handles a successful clear-all on the main thread. It walks back through the confirm listener
 * and the click listener to the fragment and turns on its refreshing state.
 */
package app.download.list;

import app.logging.LogManager;

import io.reactivex.functions.Consumer;

public final class DeleteAllSuccessConsumer<T> implements Consumer<Integer>
{
    public final ClearAllConfirmListener clearAllConfirmListener;

    public DeleteAllSuccessConsumer(ClearAllConfirmListener clearAllConfirmListener)
    {
        this.clearAllConfirmListener = clearAllConfirmListener;
    }

    @Override
    public final void accept(Integer second)
    {
        this.clearAllConfirmListener.clearAllClickListener.fragment.setRefreshing(true);
        LogManager.log(16, "delete all ok", "MyDownloadFragment", new Object[0]);
    }
}
