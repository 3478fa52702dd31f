/*
 * Holds one entry of a letter-indexed list, with a comparator that orders entries by sort key and
 * puts the "#" key ahead of all others.
 */
package app.letterlist;

import java.util.Comparator;

public final class IndexedItem {

    public int sortIndex = -1;
    public String extra;
    public String pinyin;
    public String sortKey;
    public String mName;

    public int getSortIndex() {
        return sortIndex;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getName() {
        return  mName;
    }

    /**
     * 比较器
     */
    public static class ItemComparator implements Comparator<IndexedItem> {
        @Override
        public int compare(IndexedItem o1, IndexedItem o2) {
            boolean isEqSym1 = o1.sortKey.equals("#");
            boolean isEqSym2 = o2.sortKey.equals("#");
            // This branch is reached only when exactly one key is "#". All other pairs follow
            // String.compareTo, and a null sortKey throws.
            if (isEqSym1 ^ isEqSym2) { //# 排在最前
                return isEqSym1 ? -1 : 1;
            }
            return o1.sortKey.compareTo(o2.sortKey);
        }
    }
}
