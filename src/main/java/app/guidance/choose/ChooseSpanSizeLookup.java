/*
 * Gives the interest grid its column spans: items of type 1 take all three columns, other items
 * take one, and positions with no loaded item get 0.
 */
package app.guidance.choose;

import androidx.recyclerview.widget.GridLayoutManager;

import app.CollectionUtils;

public class ChooseSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ChooseInterestFragment fragment;

    public ChooseSpanSizeLookup(ChooseInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the items from the fragment's data source on every call, so spans follow the
        // current list; an empty list, or a position at or past its size, returns 0.
        if (CollectionUtils.isEmpty(fragment.getDataSource().getItems())
                || position >= fragment.getDataSource().getItems().size()) {
            return 0;
        } else if (fragment.getDataSource().getItems().get(position).type == 1) {
            // items of type 1 fill the whole row of the 3-column grid
            return 3;
        } else {
            return 1;
        }
    }
}
