/*
 * Creates view holders for the view types that it lists as supported.
 */
package app.recycler.factory;

import android.view.ViewGroup;

import java.util.Set;

public interface ItemFactory<VH extends ItemViewHolder> {

    VH createViewHolder(ViewGroup group, int viewType);

    Set<Integer> getSupportedTypes();
}
