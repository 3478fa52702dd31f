/*
 * Cleans up after the mini player's fly animation. It shows the real icon and hides the fly view.
 * It removes a temporary icon view that the container keeps under a tag. It then drops the
 * listeners on both the fly animation and the icon animator set, so none of them fire again.
 */
package app.audio.player;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.PlayerView;

import app.log2.SpaceShipLog;

public class MiniPlayerAnimatorListener implements Animator.AnimatorListener {

    public final PlayerView playerView;
    public final ViewGroup container;

    public MiniPlayerAnimatorListener(PlayerView playerView, ViewGroup container) {
        this.playerView = playerView;
        this.container = container;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancellation runs the same cleanup, so an interrupted animation leaves no temporary view
        // behind.
        onAnimationEnd(animator);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        playerView.iconView.setVisibility(View.VISIBLE);
        playerView.flyAnimationView.setVisibility(View.GONE);
        View iconView = (View) container.getTag(R.id.HLg);
        if (iconView != null) {
            SpaceShipLog.e("miniPlayer", "removeView iconView!!:  " + iconView);
            container.removeView(iconView);
            // Clearing the tag makes a second end or cancel find null and only log, instead of
            // removing a view twice.
            container.setTag(R.id.HLg, null);
        } else {
            SpaceShipLog.e("miniPlayer", "iconView is null,    !!!!!!!");
        }
        playerView.flyAnimationView.removeAllAnimatorListeners();
        PlayerView.getIconAnimatorSet(playerView).removeAllListeners();
    }

}
