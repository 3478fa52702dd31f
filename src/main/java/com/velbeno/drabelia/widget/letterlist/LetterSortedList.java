/*
 * A list with a letter index bar: setData turns raw strings into IndexedItem records, sorts them
 * and binds them to a LetterAdapter, and filter narrows the shown items by substring on name or
 * pinyin. Letter changes from the bar go to a LetterBarListener that is given this view. Both
 * public mutators are synchronized because they share sortedItems, filteredItems and filterKey.
 * setData must run before filter or the item getters, since it creates the adapter and the sorted
 * list.
 */
package com.velbeno.drabelia.widget.letterlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velbeno.widget.lists.R;

import app.letterlist.IndexedItem;
import app.letterlist.LetterAdapter;
import app.letterlist.LetterBarListener;
import app.core.utils.PinyinUtils;
import app.StringUtils3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LetterSortedList extends FrameLayout {

    public ListView listView;

    public ListLetterBar letterBar;

    public TextView overlayText;

    public LetterAdapter mAdapter;

    public List<IndexedItem> sortedItems;

    public List<IndexedItem> filteredItems;

    public String filterKey;

    public LetterSortedList(Context context) {
        super(context);
        // Any exception from inflating or binding is swallowed, which leaves the view fields null.
        try {
            init(context);
        } catch (Exception e) {
            // ignored
        }
    }

    public LetterSortedList(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            init(context);
        } catch (Exception e) {
            // ignored
        }
    }

    public LetterSortedList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            init(context);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * A null array gives an empty list. An entry of the form "#abc Name" yields pinyin "abc" and
     * name "Name". A '#' entry without a space keeps the whole entry as its name and has no pinyin;
     * an empty name is grouped under "#".
     */
    private List<IndexedItem> parseItems(String[] array) {
        List<IndexedItem> result = new ArrayList<IndexedItem>();
        if(array == null)
            return result;

        for (int i = 0; i < array.length; i++) {
            IndexedItem item = new IndexedItem();
            if (array[i].startsWith("#")) {
                int idx = array[i].indexOf(" ");
                item.mName = array[i].substring(idx + 1);
                item.pinyin = idx < 0 ? null : array[i].substring(1, idx);
            } else {
                item.mName = array[i];
            }
            // extra holds the pinyin of the name and drives both the sort letter and filter
            // matching; the pinyin parsed from a '#' prefix is stored separately and is not used
            // here.
            item.extra = PinyinUtils.toPinyin(item.mName);
            String key = TextUtils.isEmpty(item.extra) ? "#" : StringUtils3.toUpperCase(item.extra.substring(0, 1));
            // A letter key becomes the group. Otherwise the raw entry's second character is tried
            // and kept in lower case, and everything else goes under "#". For example, if the
            // name's pinyin starts with a digit, the entry "#xyz 123" gets sortKey "x".
            if (key.matches("[A-Z]")) {
                item.sortKey = StringUtils3.toUpperCase(key);
            } else if (array[i].length() > 1
                    && ("" + array[i].charAt(1)).matches("[a-z]")) {
                item.sortKey = "" + array[i].charAt(1);
            } else {
                item.sortKey = "#";
            }
            result.add(item);
        }
        return result;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.letter_sorted_list, this, true);

        letterBar = (ListLetterBar) findViewById(R.id.letter_bar);
        overlayText = (TextView) findViewById(R.id.letter_overlay);
        listView = (ListView) findViewById(R.id.list);
        letterBar.setOnLetterChangedListener(new LetterBarListener(this));
    }

    public IndexedItem getEntry(int index) {
        return (IndexedItem) mAdapter.getItem(index);
    }

    public String getItem(int index) {
        IndexedItem item = (IndexedItem) mAdapter.getItem(index);
        if (item != null) {
            return item.mName;
        }
        return "";
    }

    public ListView getListView() {
        return listView;
    }

    public synchronized void setData(String[] data) {
        // Clearing the filter cache first stops filter from narrowing results that belong to the
        // previous data.
        filterKey = null;
        filteredItems = null;
        sortedItems = parseItems(data);
        Collections.sort(sortedItems, new IndexedItem.ItemComparator());
        mAdapter = new LetterAdapter(getContext(), sortedItems);
        listView.setAdapter(mAdapter);
    }

    public synchronized void filter(String key) {
        List<IndexedItem> result = new ArrayList<IndexedItem>();
        if (TextUtils.isEmpty(key)) {
            result = sortedItems;
            filterKey = null;
            filteredItems = null;
        } else {
            List<IndexedItem> items = sortedItems;
            // narrowing the previous key can reuse the previous result
            if (filterKey != null && key.startsWith(filterKey) && filteredItems != null) {
                items = filteredItems;
            }
            for (IndexedItem item : items) {
                if ((item.mName != null && item.mName.contains(key))
                        || (item.extra != null && item.extra.contains(key))) {
                    result.add(item);
                }
            }
            filterKey = key;
            filteredItems = result;
        }
        // Only the adapter's items change; sortedItems keeps the full list for later searches.
        mAdapter.setItems(result);
    }
}
