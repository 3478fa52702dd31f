/*
 * Shows player events on the controller presenter's views. Progress moves the seek bar and the
 * elapsed-time text, and buffering fills the secondary progress. Other events swap the status icon
 * or call the presenter's fade-out and loading triggers. Presenter state is read through static
 * accessors such as isDragging and isUserToggled.
 */
package app.play.binding;

import android.net.Uri;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;

import app.log2.SpaceShipLog;
import app.player.callback.AudioPlayerListener;
import app.util2.DateUtils;

public class PlayerCallback extends AudioPlayerListener {
    public final PlayerDetailControllerPresenter presenter;

    public PlayerCallback(PlayerDetailControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(float percent, long curDuration, long totalDuration) {
        // Percent is multiplied by 10000 before the int cast, so 0.5 becomes 5000. The update is
        // skipped while isDragging reports true.
        if (percent <= 100 && !PlayerDetailControllerPresenter.isDragging(presenter)) {
            presenter.seekBar.setProgress((int) (percent * 10000));
        }
        // The elapsed text stops updating once curDuration reaches the duration in playInfo. This
        // needs audioTask and playInfo to be set.
        if (curDuration < presenter.audioTask.playInfo.duration) {
            presenter.tvCurPosition.setText(DateUtils.formatElapsed(curDuration));
        }
    }

    @Override
    public void onCoverChanged(Uri url) {
        presenter.ivStatus.setImageResource(R.drawable.Syg);
    }

    @Override
    public void onPause() {
        PlayerDetailControllerPresenter.triggerFadeOut(presenter);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        SpaceShipLog.d("onBufferingUpdate", "percent  " + percent);
        // Buffering percent is scaled by 100, e.g. 40 becomes 4000, a different factor from the
        // main progress.
        presenter.seekBar.setSecondaryProgress(percent * 100);
    }

    @Override
    public void onError() {
        presenter.ivStatus.setImageResource(R.drawable.Tyg);
    }

    @Override
    public void onShowLoading() {
        PlayerDetailControllerPresenter.triggerLoading(presenter);
    }

    @Override
    public void onSourceChanged(boolean source, Uri url) {
        // While isUserToggled is true the icon is left alone. StatusAnimatorListener clears that
        // flag when its animation ends.
        if (!PlayerDetailControllerPresenter.isUserToggled(presenter)) {
            presenter.ivStatus.setImageResource(source ? R.drawable.Syg : R.drawable.Tyg);
        }
    }
}
