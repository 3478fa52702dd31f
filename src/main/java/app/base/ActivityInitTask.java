/*
 * Registers the activity's player view with the shared AudioPlayManager and refreshes all player
 * views, so the newly added view is included in that refresh.
 */
package app.base;

import com.kuaishou.athena.base.BaseActivity;

import app.audio.player.AudioPlayManager;

public class ActivityInitTask implements Runnable {
    public final BaseActivity activity;

    public ActivityInitTask(BaseActivity baseActivity) {
        super();
        activity = baseActivity;
    }

    @Override
    public void run() {
        AudioPlayManager.getInstance().addPlayerView(activity.playerView);
        AudioPlayManager.getInstance().updatePlayerViews();
    }
}
