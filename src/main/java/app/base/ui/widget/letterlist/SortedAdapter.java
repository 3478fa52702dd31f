package app.base.ui.widget.letterlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.kuaishou.athena.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a letter-sorted list: each row shows its name, and the first row of each letter
 * also shows the letter.
 */
public class SortedAdapter extends BaseAdapter implements SectionIndexer {
    public final Context context;
    public List<SortedItem> items;

    public SortedAdapter(Context context, List<SortedItem> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void updateItems(List<SortedItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /** The first row filed under the letter, or -1. */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            String letter = items.get(i).letter;
            if (letter != null && letter.length() > 0 && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letter = items.get(position).letter;
        return letter == null || letter.isEmpty() ? '#' : letter.charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.letter_list_item, parent, false);
        }
        SortedItem item = items.get(position);
        TextView letterView = convertView.findViewById(R.id.letter_text);
        TextView nameView = convertView.findViewById(R.id.name_text);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(item.letter);
        } else {
            letterView.setVisibility(View.GONE);
        }
        nameView.setText(item.mName);
        return convertView;
    }
}
