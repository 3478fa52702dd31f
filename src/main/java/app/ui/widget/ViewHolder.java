/*
 * Caches child view lookups for an item view and keeps its position and view type. The constructor
 * stores the holder as the item view's tag, so it can be found again from the view.
 */
package app.ui.widget;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public final SparseArray<View> views;

    public final View itemView;
    /**
     * Stays -1 until setPosition is called.
     */
    public int mPosition = -1;
    public final int mViewType;

    public ViewHolder(View itemView) {
        this(itemView, -1);
    }

    public ViewHolder(View itemView, int viewType) {
        this.itemView = itemView;
        mViewType = viewType;

        views = new SparseArray<>();
        itemView.setTag(this);
    }

    @Deprecated
    public static ViewHolder of(View v) {
        // Reuses the holder kept in the tag; a view with no tag gets a new holder, which the
        // constructor already tags.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder == null) {
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
        return holder;
    }

    public <T extends View> T findViewById(int id) {
        View v = views.get(id);
        // A failed lookup stores null, which reads back as a miss, so the next call searches the
        // view tree again.
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        //noinspection unchecked
        return (T) v;
    }

    public int getPosition() {
        return mPosition;
    }


    public void setPosition(int position) {
        mPosition = position;
    }
}
