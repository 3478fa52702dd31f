/*
 * Stores each received string as the presenter's channel id.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import io.reactivex.functions.Consumer;

public class PresenterStringConsumer implements Consumer<String> {

    public final RandomPlayAudioPresenter presenter;

    public PresenterStringConsumer(final RandomPlayAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String url) throws Exception {

        RandomPlayAudioPresenter.accessSetChannelId(presenter, url);
    }
}
