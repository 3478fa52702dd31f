/*
 * Keeps a PlayerView in step with its host activity's lifecycle. Every event is first stored on
 * the view. On RESUME the view is hooked into AudioPlayManager and refreshed from the current
 * task. On PAUSE or STOP its listener is detached. The fly animation is stopped in both cases.
 */
package app.audio.player;

import com.kuaishou.athena.business.audio.PlayerView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

public class ActivityEventConsumer implements Consumer<ActivityEvent> {

    public final PlayerView playerView;

    public ActivityEventConsumer(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void accept(ActivityEvent e) throws Exception {
        // Stored before the switch so the view sees every event, including those that fall to the
        // default branch.
        playerView.lifecycleEvent = e;
        SpaceShipLog.d("PlayerView", playerView.toString() + "  playview  " + e.name() + "  activity " + PlayerView.getActivityRef(playerView).get());
        switch (e) {
            case RESUME:
                playerView.stopFlyAnimation();
                // Only the listener is removed on PAUSE and STOP; this consumer never calls a
                // matching removal for the view added by addPlayerView.
                AudioPlayManager.getInstance().addListener(playerView.playerListener);
                AudioPlayManager.getInstance().addPlayerView(playerView);
                playerView.setPlayInfo(AudioPlayManager.getInstance().currentTask);
                break;
            case PAUSE:
            case STOP:
                AudioPlayManager.getInstance().removeListener(playerView.playerListener);
                playerView.stopFlyAnimation();
                break;
            default:
                break;
        }
    }
}
