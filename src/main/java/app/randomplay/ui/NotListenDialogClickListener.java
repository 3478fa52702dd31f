/*
 * Negative-button handler of the keep-listening dialog. It asks the random-play player to restore
 * its previous player, dismisses the dialog, closes the hosting activity if it is still open,
 * saves a non-empty channel id as the last random-play channel and logs the click.
 */
package app.randomplay.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import app.main.AppPrefs;
import app.audio.player.RandomPlayAudioPlayer;

import app.helper.StringUtils2;

public class NotListenDialogClickListener implements DialogInterface.OnClickListener {

    public final KeepListenDialogConsumer consumer;

    public NotListenDialogClickListener(final KeepListenDialogConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RandomPlayAudioPlayer.getInstance().restorePreviousPlayer();
        // Unlike the keep-listening handler, this one dismisses the dialog itself before finishing
        // the activity.
        dialog.dismiss();
        if (consumer.presenter.getActivity() != null
                && !consumer.presenter.getActivity().isFinishing()) {
            consumer.presenter.getActivity().finish();
        }

        if (!TextUtils.isEmpty(RandomPlayAudioPresenter.accessChannelId(consumer.presenter))) {
            AppPrefs.setLastRandomPlayChannel(RandomPlayAudioPresenter.accessChannelId(consumer.presenter));
        }

        // This uses the same dialog tag as the keep handler, and not_listen tells the two apart.
        StringUtils2.reportClick("click_area", "not_listen", "WINDOW_KEEP_LISTENING");
    }
}
