package app.core.utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * Pinyin of Chinese text (for sorting and searching names by letter), through ICU's Han-Latin
 * transliteration; letters and other characters stay as they are.
 */
public final class PinyinUtils {

    private static Transliterator transliterator;

    private PinyinUtils() {
    }

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    /** The pinyin without tones or spaces, lower case; "" for empty text. */
    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String latin;
        try {
            latin = transliterator().transliterate(text);
        } catch (RuntimeException e) {
            latin = text;
        }
        return latin.replace(" ", "").toLowerCase();
    }
}
