/*
 * Finishes a change animation. Once the out-animation ends or is cancelled, it binds the new item
 * to the holder; after a normal end it also starts the in-animation. Nothing is bound if the
 * adapter has been detached in the meantime.
 */
package app.feed.list2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

public class PendingAnimationListener extends AnimatorListenerAdapter {
    public final PresenterAdapter adapter;
    public final ViewPropertyAnimator animator;
    public final Object item;
    public final Object payload;
    public final PresenterViewHolder holder;
    public final ItemAnimation itemAnimator;

    public PendingAnimationListener(PresenterAdapter adapter, ViewPropertyAnimator animator, Object item, Object payload, PresenterViewHolder holder, ItemAnimation itemAnimator) {
        this.adapter = adapter;
        this.animator = animator;
        this.item = item;
        this.payload = payload;
        this.holder = holder;
        this.itemAnimator = itemAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Removes itself from the animator first, so that later animations on the same view do not
        // call back into this listener.
        animator.setListener(null);
        if (!PresenterAdapter.isAttached(adapter)) {
            return;
        }
        // On cancel the new item is still bound, but no in-animation runs.
        PresenterAdapter.applyBinding(adapter, item, payload, holder);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        if (!PresenterAdapter.isAttached(adapter)) {
            return;
        }
        PresenterAdapter.applyBinding(adapter, item, payload, holder);
        itemAnimator.animateIn(holder).start();
    }
}
