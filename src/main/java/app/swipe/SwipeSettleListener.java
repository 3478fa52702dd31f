/*
 * When the settle animation ends, posts a state-2 SwipeState built from the movement's swipe
 * event, then reports the end of a DOWN swipe to the listener.
 */
package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;
import com.kuaishou.athena.widget.swipe.SwipeType;

import i.t.e.k.model.SwipeState;

import org.greenrobot.eventbus.EventBus;

public class SwipeSettleListener extends AnimatorListenerAdapter {
    public final SwipeDownMovement movement;

    public SwipeSettleListener(SwipeDownMovement movement) {
        this.movement = movement;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // SwipeManager treats state 2 as: restore the views and forget the target. The event is
        // posted before the listener hears onSwipeEnd.
        EventBus.getDefault().post(SwipeState.fromSource(this.movement.swipeEvent).setState(2));
        if (this.movement.swipeListener != null) {
            this.movement.swipeListener.onSwipeEnd(SwipeType.DOWN);
        }
    }
}
