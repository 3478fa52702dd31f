/*
 * Error handler that closes the host activity if the fragment is still attached, then disposes the
 * disposable from ItemPickerFragment.getDisposable unless it is already disposed.
 */
package app.picker;

import io.reactivex.functions.Consumer;

public class ErrorFinishConsumer implements Consumer<Throwable> {
    public final ItemPickerFragment fragment;

    public ErrorFinishConsumer(ItemPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }

        if (!ItemPickerFragment.getDisposable(fragment).isDisposed()) {
            ItemPickerFragment.getDisposable(fragment).dispose();
        }
    }
}
