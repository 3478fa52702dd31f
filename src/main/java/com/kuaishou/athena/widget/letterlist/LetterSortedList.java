/*
 * Shows a list of names grouped by the first letter of their pinyin, with a letter bar beside it.
 * setData parses the raw strings into SortedItem objects, sorts them and hands them to a new
 * SortedAdapter on the ListView. filter then narrows what that adapter shows by name or pinyin
 * substring. filterText and filteredItems carry the last filter result between calls, and setData
 * and an empty keyword both clear them. setData must be called before filter or the item getters,
 * since only setData creates mAdapter and sortedItems.
 */
package com.kuaishou.athena.widget.letterlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.athena.R;

import app.core.utils.PinyinUtils;
import app.StringUtils3;
import app.base.ui.widget.letterlist.LetterChangedListener;
import app.base.ui.widget.letterlist.SortedAdapter;
import app.base.ui.widget.letterlist.SortedItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LetterSortedList extends FrameLayout {
    public ListLetterBar letterBar;
    public TextView letterHintView;
    public ListView listView;

    public List<SortedItem> sortedItems;
    public List<SortedItem> filteredItems;
    public String filterText;

    public SortedAdapter mAdapter;

    public LetterSortedList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Any exception from init is caught here, so the view can still be created with letterBar,
        // letterHintView or listView left null.
        try {
            init(context);
        } catch (Exception e) {
        }
    }

    public LetterSortedList(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            init(context);
        } catch (Exception e) {
        }
    }

    public LetterSortedList(Context context) {
        super(context);
        try {
            init(context);
        } catch (Exception e) {
        }
    }

    /**
     * Turns each raw string into a SortedItem with a name, an optional tag, the pinyin and a
     * section letter; a null array gives an empty list.
     */
    private List<SortedItem> parseItems(String[] items) {
        List<SortedItem> parsedItems = new ArrayList<>();
        if (items == null) {
            return parsedItems;
        }
        for (int i = 0; i < items.length; i++) {
            SortedItem sortedItem = new SortedItem();

            // entries of the form "#tag name" carry a tag before the name
            if (items[i].startsWith("#")) {
                // With no space after "#", spaceIndex is -1, so the name becomes the whole entry
                // and no tag is set.
                int spaceIndex = items[i].indexOf(" ");
                // For "#hot Beijing" the space is at index 4, so the name is "Beijing" and the tag
                // is "hot".
                sortedItem.mName = items[i].substring(spaceIndex + 1);
                sortedItem.tag = spaceIndex < 0 ? null : items[i].substring(1, spaceIndex);
            } else {
                sortedItem.mName = items[i];
            }

            sortedItem.pinyin = PinyinUtils.toPinyin(sortedItem.mName);
            // Takes the first character of the pinyin; an empty name gives an empty pinyin, which
            // is grouped under "#".
            String s = TextUtils.isEmpty(sortedItem.pinyin) ? "#" : StringUtils3.toUpperCase(sortedItem.pinyin.substring(0, 1));
            // Only A to Z become section letters, the same set as ListLetterBar.LETTERS apart from
            // "#"; a pinyin that starts with a digit or a symbol falls under "#".
            if (s.matches("[A-Z]")) {
                sortedItem.letter = StringUtils3.toUpperCase(s);
            } else {
                sortedItem.letter = "#";
            }
            parsedItems.add(sortedItem);
        }
        return parsedItems;
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.letter_sorted_list, this, true);
        letterBar = (ListLetterBar) findViewById(R.id.letter_bar);
        letterHintView = (TextView) findViewById(R.id.letter_hint);
        listView = (ListView) findViewById(R.id.list);
        // The letter bar reports touches through a LetterChangedListener that is given this view.
        letterBar.setOnLetterChangedListener(new LetterChangedListener(this));
    }

    public SortedItem getItemAt(int index) {
        return (SortedItem) mAdapter.getItem(index);
    }

    public String getItem(int position) {
        SortedItem item = (SortedItem) mAdapter.getItem(position);
        // A null item from the adapter yields an empty string rather than null.
        return item != null ? item.mName : "";
    }

    public ListView getListView() {
        return listView;
    }

    public synchronized void setData(String[] items) {
        // Clearing the filter state stops a later filter call from reusing matches taken from the
        // old data.
        this.filterText = null;
        this.filteredItems = null;
        this.sortedItems = parseItems(items);
        Collections.sort(this.sortedItems, new SortedItem.ItemComparator());
        mAdapter = new SortedAdapter(getContext(), sortedItems);
        listView.setAdapter(mAdapter);
    }

    public synchronized void filter(String keyword) {
        List<SortedItem> filtedItems = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword shows the full sorted list again, passing the same list object to
            // the adapter.
            filtedItems = sortedItems;
            this.filterText = null;
            this.filteredItems = null;
        } else {
            List<SortedItem> sourceItems = sortedItems;
            // narrowing the previous keyword can reuse the previous result
            if (filterText != null && keyword.startsWith(filterText)) {
                if (filteredItems != null) {
                    sourceItems = filteredItems;
                }
            }
            for(SortedItem item : sourceItems) {
                if ((item.mName != null && item.mName.contains(keyword)) || (item.pinyin != null && item.pinyin.contains(keyword))) {
                    filtedItems.add(item);
                }
            }
            this.filterText = keyword;
            this.filteredItems = filtedItems;
        }
        mAdapter.updateItems(filtedItems);
    }
}
