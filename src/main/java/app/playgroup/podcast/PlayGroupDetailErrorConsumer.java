/*
 * Error callback for the play group detail request: it passes the failure to the fragment's tips
 * controller to show the error, and skips this when no controller exists.
 */
package app.playgroup.podcast;

import io.reactivex.functions.Consumer;

public class PlayGroupDetailErrorConsumer implements Consumer<Throwable>{


    public final PlayGroupDetailFragment fragment;

    public PlayGroupDetailErrorConsumer(PlayGroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (fragment.getTipsController() != null) {
            fragment.getTipsController().showError(true,throwable);
        }
    }
}
