/*
 * Supplies the out and in view animations used around an item rebind, plus a per-holder
 * endAnimation hook.
 */
package app.feed.list2;

import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemAnimation {

    ViewPropertyAnimator animateOut(RecyclerView.ViewHolder holder);

    ViewPropertyAnimator animateIn(RecyclerView.ViewHolder holder);

    void endAnimation(RecyclerView.ViewHolder holder);
}
