/*
 * Toggles the checked state of a podcast item when its cell is tapped, redraws the check mark and
 * emits the item on the adapter's selectSubject.
 */
package app.guidance.choose.adapter;

import android.view.View;

public class InterestItemClickListener implements View.OnClickListener {
    public final InterestListAdapter adapter;
    public final int position;
    public final InterestListAdapter.ItemViewHolder holder;

    public InterestItemClickListener(InterestListAdapter adapter, int position, InterestListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        // The position is fixed when onBindViewHolder creates the listener, so it indexes the
        // adapter's items as they were at bind time.
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        InterestListAdapter.getItems(adapter).get(position).checked = !InterestListAdapter.getItems(adapter).get(position).checked;
        InterestListAdapter.updateCheck(adapter, holder.checkView, position);
        // The item is emitted after its flag flips, so subscribers see the new checked value.
        InterestListAdapter.getSelectSubject(adapter).onNext(InterestListAdapter.getItems(adapter).get(position));
    }
}
