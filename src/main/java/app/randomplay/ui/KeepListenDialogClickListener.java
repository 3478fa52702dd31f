/*
 * Positive-button handler of the keep-listening dialog. It prepares the next track, loads the
 * presenter's current playable, closes the hosting activity if it is still open, saves the channel
 * id as the last random-play channel and logs the click.
 */
package app.randomplay.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import app.main.AppPrefs;
import app.audio.player.RandomPlayAudioPlayer;

import app.helper.StringUtils2;

public class KeepListenDialogClickListener implements DialogInterface.OnClickListener {

    public final KeepListenDialogConsumer consumer;

    public KeepListenDialogClickListener(final KeepListenDialogConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // prepareNext is called before the current playable is loaded.
        RandomPlayAudioPlayer.getInstance().prepareNext();

        RandomPlayAudioPresenter.accessLoadAudio(consumer.presenter, RandomPlayAudioPresenter.accessCurrentPlayable(consumer.presenter));
        // The activity may already be gone or finishing, so finish runs only while it is live.
        if (consumer.presenter.getActivity() != null
                && !consumer.presenter.getActivity().isFinishing()) {
            consumer.presenter.getActivity().finish();
        }

        // A null or empty channel id is not saved, so the earlier stored channel stays in place.
        if (!TextUtils.isEmpty(RandomPlayAudioPresenter.accessChannelId(consumer.presenter))) {
            AppPrefs.setLastRandomPlayChannel(RandomPlayAudioPresenter.accessChannelId(consumer.presenter));
        }

        StringUtils2.reportClick("click_area", "keep_listen", "WINDOW_KEEP_LISTENING");
    }
}
