/*
 * Handles a successful podcast suggestion request. It hides the loading tips, stores the
 * response's podcasts in the fragment and gives them with the selection subject to the list
 * presenter. It then marks the fragment finished, so back presses are consumed from then on.
 */
package app.guidance.choose;

import i.t.e.c.i.model.InterestResponse;

import io.reactivex.functions.Consumer;

public class SuggestSuccessConsumer implements Consumer<InterestResponse> {
    public final ChoosePodcastFragment fragment;

    public SuggestSuccessConsumer(ChoosePodcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(InterestResponse interestResponse) throws Exception {
        if (ChoosePodcastFragment.getEmptyView(fragment) != null) {
            ChoosePodcastFragment.getErrorView(fragment).hideLoadingTips();
        }

        // The list is stored first so that the two presenter calls below read the same list back
        // through getPodcasts.
        ChoosePodcastFragment.setPodcasts(fragment, interestResponse.podcasts);
        ChoosePodcastFragment.getListPresenter(fragment).setPodcasts(ChoosePodcastFragment.getPodcasts(fragment));
        ChoosePodcastFragment.getListPresenter(fragment).bind(ChoosePodcastFragment.getSelectSubject(fragment), ChoosePodcastFragment.getPodcasts(fragment));

        // finished is set only after binding, so it stays false if any earlier step throws.
        ChoosePodcastFragment.setFinished(fragment, true);
    }
}
