package app.base.ui.widget.letterlist;

import java.util.Comparator;

/**
 * One entry of a letter-sorted list: its name, an optional tag (the text after "#" in the raw
 * entry), its pinyin and the index letter it is filed under ("#" for no letter).
 */
public class SortedItem {
    public String mName;
    public String tag;
    public String pinyin;
    public String letter;

    public String getName() {
        return mName;
    }

    /** By letter ("#" last), then by pinyin. */
    public static class ItemComparator implements Comparator<SortedItem> {
        @Override
        public int compare(SortedItem o1, SortedItem o2) {
            boolean hash1 = "#".equals(o1.letter);
            boolean hash2 = "#".equals(o2.letter);
            if (hash1 != hash2) {
                return hash1 ? 1 : -1;
            }
            int byLetter = String.valueOf(o1.letter).compareTo(String.valueOf(o2.letter));
            if (byLetter != 0) {
                return byLetter;
            }
            return String.valueOf(o1.pinyin).compareTo(String.valueOf(o2.pinyin));
        }
    }
}
