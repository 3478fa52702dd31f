/*
 * Runnable that holds one Animator and, when run, passes it to its owner's onEnded, so the end
 * event can be queued on a Handler.
 */
package app.util.ui;

import android.animation.Animator;

public class AnimatorEndRunnable implements Runnable {
    public final AnimatorEventAdapter owner;
    public final Animator animator;

    public AnimatorEndRunnable(AnimatorEventAdapter owner, Animator animator) {
        this.owner = owner;
        this.animator = animator;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.onEnded(this.animator);
    }
}
