package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import k.a.f.g_2;

/**
 * Forwards each emitted channel string to the presenter.
 */
public class PresenterStringConsumer implements g_2<String> {

    public final RandomPlayAudioPresenter presenter;

    public PresenterStringConsumer(final RandomPlayAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String url) throws Exception {

        RandomPlayAudioPresenter.onChannelChanged(presenter, url);
    }
}
