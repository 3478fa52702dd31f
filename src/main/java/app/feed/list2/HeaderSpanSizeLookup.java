/*
 * Grid span lookup for a header-wrapped adapter: header and footer rows take the full width and
 * every other item one span, e.g. 3 against 1 on a 3-column grid.
 */
package app.feed.list2;

import androidx.recyclerview.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final HeaderAdapter headerAdapter;
    private final GridLayoutManager gridLayoutManager;


    public HeaderSpanSizeLookup(HeaderAdapter headerAdapter, GridLayoutManager gridLayoutManager) {
        this.headerAdapter = headerAdapter;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        final boolean isHeaderOrFooter = headerAdapter.isHeaderPosition(position) || headerAdapter.isFooterPosition(position);
        return isHeaderOrFooter ? gridLayoutManager.getSpanCount() : 1;
    }
}
