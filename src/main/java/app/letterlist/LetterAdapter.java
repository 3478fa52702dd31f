/*
 * Backs a letter-indexed ListView. Each section is the character code of a key's upper-cased first
 * character. A row shows its sortKey as a header only when it is the first row of its section.
 * Because getView calls getSectionForPosition and getPositionForSection for every row, headers
 * group correctly only when the items are sorted by sortKey, for example with
 * IndexedItem.ItemComparator.
 */
package app.letterlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velbeno.widget.lists.R;

import app.StringUtils3;
import android.widget.BaseAdapter;
import app.core.widget.holder.AudioDataRepository;

import java.util.List;

public final class LetterAdapter extends BaseAdapter implements SectionIndexer {

    public List<IndexedItem> items = null;

    public Context mContext;

    public LetterAdapter(Context context, List<IndexedItem> items) {
        this.mContext = context;
        this.items = items;
    }

    /**
     * Replaces the list reference and asks the attached list to redraw.
     */
    public void setItems(List<IndexedItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; sections are matched by character code instead.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that returns the first row whose upper-cased key starts with the given
        // character code, or -1 when none does. Every key must be non-empty, or charAt(0) throws.
        for (int i = 0; i < getCount(); i++) {
            if (StringUtils3.toUpperCase(items.get(i).sortKey).charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Section is the upper-cased first char, so a lower-case key matches its
        // own header lookup.
        return StringUtils3.toUpperCase(items.get(position).sortKey).charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is inflated without a parent, so its root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.letter_list_item, null);
        }

        AudioDataRepository holder = AudioDataRepository.from(convertView);
        TextView tvLetter = (TextView) holder.findViewById(R.id.letter_text);
        IndexedItem item = (IndexedItem) getItem(position);

        int section = getSectionForPosition(position);
        // Example: keys "a", "A", "b" give sections 'A', 'A', 'B'. Rows 0 and 2 show their
        // headers, and row 1 hides its own.
        if (item != null && position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(item.sortKey);
        } else {
            tvLetter.setVisibility(View.GONE);
        }

        ((TextView) holder.findViewById(R.id.name_text))
                .setText(item != null ? item.getName() : "");

        return convertView;
    }
}
