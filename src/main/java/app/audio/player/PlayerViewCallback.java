/*
 * Turns player callbacks into PlayerView updates. Each event either shows the loading view or the
 * play icon through PlayerView's static helpers. It then sets the icon to one of two drawables:
 * Jyg on progress, cover change and loading, and Kyg on reset, error and a finished source change.
 * On source changes the icon is left alone while the view is busy, so it doesn't fight the Lottie
 * toggle.
 */
package app.audio.player;

import android.net.Uri;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.PlayerView;

import app.log2.SpaceShipLog;
import app.player.callback.AudioPlayerListener;

public class PlayerViewCallback extends AudioPlayerListener {
    public final PlayerView playerView;

    public PlayerViewCallback(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onProgress(float fraction, long current, long total) {
        SpaceShipLog.d("PlayerView", "playview onUpdate " + fraction);
        PlayerView.showPlayIconOf(playerView);
        // The icon and the bar are updated together, and only when a progress bar exists.
        if (playerView.progressBar != null) {
            playerView.playIcon.setImageResource(R.drawable.Jyg);
            // The 0 to 1 fraction is scaled to percent, so 0.42 gives 42.
            playerView.progressBar.setProgress((int) (fraction * 100));
        }
    }

    @Override
    public void onItemChanged(AudioTask oldItem, AudioTask newItem) {
        // A null new item means playback ended, as stopPlaying reports it, so the bar goes back to
        // 0. Changes to a non-null item are ignored.
        if (newItem == null) {
            playerView.progressBar.setProgress(0);
            playerView.playIcon.setImageResource(R.drawable.Kyg);
        }
    }

    @Override
    public void onCoverChanged(Uri uri) {
        SpaceShipLog.d("PlayerView", "playview onStartPlay " + uri);
        // The view is made visible here, so a hidden player appears once a cover arrives.
        playerView.setVisibility(View.VISIBLE);
        PlayerView.showPlayIconOf(playerView);
        playerView.playIcon.setImageResource(R.drawable.Jyg);
    }

    @Override
    public void onPause() {
        PlayerView.showPlayIconOf(playerView);
    }

    @Override
    public void onError() {
        PlayerView.showPlayIconOf(playerView);
        playerView.playIcon.setImageResource(R.drawable.Kyg);
    }

    @Override
    public void onShowLoading() {
        PlayerView.showLoadingOf(playerView);
    }


    @Override
    public void onSourceChanged(boolean isLoading, Uri uri) {
        SpaceShipLog.d("PlayerView",  "playview  onToggle" + isLoading);
        if (isLoading) {
            PlayerView.showLoadingOf(playerView);
            // Busy is set by the toggle click; while it holds, LottieAnimatorListener sets the
            // final icon itself.
            if(!PlayerView.isBusy(playerView)) {
                playerView.playIcon.setImageResource(R.drawable.Jyg);
            }
        } else {
            PlayerView.showPlayIconOf(playerView);
            if(!PlayerView.isBusy(playerView)) {
                playerView.playIcon.setImageResource(R.drawable.Kyg);
            }
        }
    }


}
