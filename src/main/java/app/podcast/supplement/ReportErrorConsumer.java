/*
 * Error callback for the podcast suggestion request; it passes the throwable to
 * NetworkErrors.showError with an empty second argument and leaves the panel open.
 */
package app.podcast.supplement;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class ReportErrorConsumer implements Consumer<Throwable> {
    public final SubmitClickListener listener;

    public ReportErrorConsumer(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "");
    }
}
