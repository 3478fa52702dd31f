/*
 * Handles a failed podcast suggestion request by showing the error on the fragment's tips
 * controller.
 */
package app.guidance.choose;

import io.reactivex.functions.Consumer;

public class SuggestErrorConsumer implements Consumer<Throwable> {

    public final ChoosePodcastFragment fragment;

    public SuggestErrorConsumer(ChoosePodcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The loading and fail accessors return the same controller, so this check keeps showError
        // from being called on a null visibilityHelper.
        if (ChoosePodcastFragment.getLoadingView(fragment) != null) {
            ChoosePodcastFragment.getFailView(fragment).showError(true, throwable);
        }
    }
}
