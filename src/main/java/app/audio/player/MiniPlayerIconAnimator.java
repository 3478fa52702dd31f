/*
 * Runs the mini player's icon animation once the image controller reports the final image. It
 * makes the icon visible, then builds a new AnimatorSet, stores it in the player view's
 * iconAnimatorSet field (replacing any earlier reference), and starts it at once.
 */
package app.audio.player;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.drawee.controller.BaseControllerListener;
import com.kuaishou.athena.business.audio.PlayerView;
import com.kuaishou.athena.image.KwaiImageView;

import app.log2.SpaceShipLog;

import javax.annotation.Nullable;

public class MiniPlayerIconAnimator extends BaseControllerListener {
    public final PlayerView playerView;
    public final KwaiImageView iconView;
    public final int iconWidth;
    public final int iconHeight;

    public MiniPlayerIconAnimator(PlayerView playerView, KwaiImageView iconView, int iconWidth, int iconHeight) {
        this.playerView = playerView;
        this.iconView = iconView;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        iconView.setVisibility(View.VISIBLE);
        SpaceShipLog.e("miniPlayer", "iconView.bindUri");
        playerView.iconAnimatorSet = new AnimatorSet();
        // Scale and alpha rise and then fall back, so the icon grows to full size and fades in,
        // then shrinks and fades out again.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(iconView, View.SCALE_X, 0.5f, 1f, 0.5f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(iconView, View.SCALE_Y, 0.5f, 1f, 0.5f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(iconView, View.ALPHA, 0f, 1f, 0f);
        // Shifts left by a quarter of the width: a 100 px wide icon moves to -25 px.
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(iconView, View.TRANSLATION_X, 0f, -(iconWidth >> 2));
        // Drops by height plus width, e.g. 100 wide and 80 high gives 180 px; only this animator
        // is delayed 200 ms, and it alone carries the ShowIconAnimatorListener.
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(iconView, View.TRANSLATION_Y, 0f, iconHeight + iconWidth);
        anim5.setStartDelay(200);
        anim5.addListener(new ShowIconAnimatorListener(this));
        // The set's duration applies to every child, so the drop runs 480 ms after its 200 ms
        // delay and ends at 680 ms, while the other four end at 480 ms.
        playerView.iconAnimatorSet.setDuration(480);
        playerView.iconAnimatorSet.playTogether(anim1, anim2, anim5, anim3, anim4);
        playerView.iconAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        playerView.iconAnimatorSet.start();
    }
}
