/*
 * Error callback of the delete request started by DeleteConfirmListener; the Throwable goes to
 * NetworkErrors.showError with an empty second argument.
 */
package app.user.detail;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class DeleteErrorConsumer implements Consumer<Throwable> {
    public final DeleteConfirmListener confirmListener;

    public DeleteErrorConsumer(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        NetworkErrors.showError(e, "");
    }
}
