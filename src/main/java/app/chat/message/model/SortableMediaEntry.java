/*
 * Media entry with a name, a path, an optional surface string and an integer index. Its natural
 * ordering compares names with one locale-sensitive Collator shared by all instances.
 */
package app.chat.message.model;

import java.text.Collator;

public class SortableMediaEntry implements Comparable<SortableMediaEntry> {

    public String mName;
    public String mPath;
    public String mSurface;
    public int sortIndex;

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSurface(String surface) {
        mSurface = surface;
    }

    public SortableMediaEntry(String name, String path) {
        mName = name;
        mPath = path;
    }


    /**
     * Orders by name only, so sortIndex, path and surface play no part in sorting.
     */
    public int compareTo(SortableMediaEntry sortableMediaEntry) {
        return collator.compare(mName, sortableMediaEntry.mName);
    }

    public String getName() {
        return mName;
    }

    public String getPath() {
        return mPath;
    }

    public String getSurface() {
        return mSurface;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Fetched once for the default locale when the class loads; reassigning this public field
     * changes the ordering for every entry.
     */
    public static Collator collator = Collator.getInstance();
}
