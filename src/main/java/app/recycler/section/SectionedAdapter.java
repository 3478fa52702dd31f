/*
 * Flattens several HeaderFooterAdapter sources into one list, where each source owns a contiguous
 * range [mStart, end) of mList. addSection copies a source's current items to the end of mList and
 * subscribes to that source. When the source reports a change, its whole range is replaced with
 * fresh items and every later section is shifted by the size difference, so ranges stay adjacent
 * and in add order.
 */
package app.recycler.section;

import app.recycler.source.DataObserver;
import app.recycler.source.DataSource;
import app.recycler.source.ListDataSource;

import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public final class SectionedAdapter extends ListDataSource<WrappedItem> {

    private class SectionObserver implements DataObserver {
        public final Section section;

        public SectionObserver(final Section section) {
            this.section = section;
        }

        @Override
        public void onChanged(final boolean changed) {
            // The changed flag is ignored, so every notification re-copies the whole section.
            updateSection(this.section);
        }
    }

    @VisibleForTesting
    public static class Section {
        public final int index;
        public final DataSource<WrappedItem> mDataSource;
        public int mStart;
        public int end;

        public Section(DataSource<WrappedItem> dataSource, int index, int start, int end) {
            this.mDataSource = dataSource;
            this.index = index;
            this.mStart = start;
            this.end = end;
        }

        // Recomputes the end from the current source size and returns the size change.
        public int resize() {
            // Example: start 3, old end 5 and a source that now holds 4 items give end 7, and the
            // method returns 2.
            int pre = this.end;
            this.end = this.mStart + this.mDataSource.getSize();
            return this.end - pre;
        }

        public Section offset(int delta) {
            this.mStart += delta;
            this.end += delta;
            return this;
        }
    }
    @VisibleForTesting
    public final List<Section> sections = new ArrayList();

    // Replaces the section's items and shifts all later sections by the size change.
    private void updateSection(Section section) {
        ((List) mList).subList(section.mStart, section.end).clear();
        DataSource<WrappedItem> dataSource = section.mDataSource;
        for (int i = 0; i < dataSource.getSize(); i++) {
            ((List) mList).add(section.mStart + i, dataSource.get(i));
        }
        // resize must run after the clear, because the clear needed the old end. Example: with
        // sections A [0,3) and B [3,5), if A grows to 4 items its range becomes [0,4), offset is
        // 1, and B moves to [4,6).
        int offset = section.resize();
        for (Section s : this.sections) {
            if (s.index > section.index) {
                s.offset(offset);
            }
        }
        this.mManager.onChanged(false);
    }

    public void addSection(HeaderFooterAdapter dataSource) {
        int start = this.mList.size();
        for (int i = 0; i < dataSource.getSize(); i++) {
            ((List) this.mList).add(dataSource.get(i));
        }
        Section section = new Section(dataSource, this.sections.size(), start, this.mList.size());
        this.sections.add(section);
        dataSource.addListener(new SectionObserver(section));
        this.mManager.onChanged(false);
    }

}
