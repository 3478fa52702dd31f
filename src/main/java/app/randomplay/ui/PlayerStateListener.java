/*
 * Mirrors audio player callbacks on the random-play screen by updating the presenter's status icon
 * and progress view, and shows a toast on playback errors.
 */
package app.randomplay.ui;

import android.net.Uri;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;
import com.kuaishou.athena.utils.ToastUtil;

import app.player.callback.AudioPlayerListener;

public class PlayerStateListener extends AudioPlayerListener {


    public final RandomPlayAudioPresenter presenter;

    public PlayerStateListener(final RandomPlayAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSourceChanged(boolean hasSource, Uri uri) {
        // Here the source flag picks the icon, while PlayIconAnimatorListener picks between the
        // same two drawables by isPlaying.
        presenter.ivStatus.setImageResource(hasSource ? R.drawable.Eyg : R.drawable.Uyg);
    }

    @Override
    public void onCoverChanged(Uri uri) {
        presenter.progress.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        presenter.progress.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        // Only a toast is shown, and the progress view is left as it is.
        ToastUtil.showToast("播放出错");
    }

    @Override
    public void onShowLoading() {
        // Progress shows when loading starts and hides on pause or cover change.
        presenter.progress.setVisibility(View.VISIBLE);
    }
}
