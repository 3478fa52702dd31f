/*
 * Tracks a SwitchCameraView rotation animation. On cancel it sets the icon directly to the view's
 * rotationDegrees, and on end it clears mIsRunning. Android calls onAnimationEnd after
 * onAnimationCancel, so the flag is cleared in both cases.
 */
package app.widget.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velbeno.drabelia.widget.SwitchCameraView;

public class SwitchCameraAnimatorListener extends AnimatorListenerAdapter {
    public final SwitchCameraView switchCameraView;

    public SwitchCameraAnimatorListener(SwitchCameraView switchCameraView) {
        this.switchCameraView = switchCameraView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        SwitchCameraView view = this.switchCameraView;
        // This puts the icon at the target angle instead of wherever the cancelled animation
        // stopped.
        view.iconView.setRotation(view.rotationDegrees);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.switchCameraView.mIsRunning = false;
    }
}
