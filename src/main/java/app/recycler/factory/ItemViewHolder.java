/*
 * Base RecyclerView.ViewHolder whose subclasses supply item binding and the release, attach and
 * detach hooks. shouldRecycle answers false unless a subclass overrides it.
 */
package app.recycler.factory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.item.ListItem;

public abstract class ItemViewHolder
        extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(ListItem model, int position);

    public abstract void onReleased();

    public abstract void onAttached();

    public abstract void onDetached();

    public boolean shouldRecycle() {
        return false;
    }
}
