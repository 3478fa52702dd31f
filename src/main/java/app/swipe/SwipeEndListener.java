/*
 * At the end of a down-swipe animation, notifies the listener, posts a state-3 SwipeState built
 * from the swipe event, writes back any saved backgrounds, and moves the content back to offset 0.
 */
package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;
import com.kuaishou.athena.widget.swipe.SwipeType;

import i.t.e.k.model.SwipeState;

import org.greenrobot.eventbus.EventBus;

public class SwipeEndListener extends AnimatorListenerAdapter {
    public final SwipeDownMovement movement;

    public SwipeEndListener(SwipeDownMovement movement) {
        this.movement = movement;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.movement.swipeListener != null) {
            // At this point the listener receives onSwipeStart(DOWN).
            this.movement.swipeListener.onSwipeStart(SwipeType.DOWN);
        }
        // For a matching DOWN event, SwipeManager treats state 3 as: restore the views but keep
        // the target.
        EventBus.getDefault().post(SwipeState.fromSource(this.movement.swipeEvent).setState(3));
        // savedBackgrounds maps each view to the drawable it had, and every entry is written back.
        if (!this.movement.savedBackgrounds.isEmpty()) {
            for (View v : this.movement.savedBackgrounds.keySet()) {
                v.setBackground(this.movement.savedBackgrounds.get(v));
            }
        }
        // Offset 0 is applied last, after the backgrounds have been written back.
        SwipeDownMovement.applyOffset(this.movement, 0);
    }
}
