package com.kwai.chat.components.utils;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * String helpers shared by the chat components.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String getStringNotNull(String str) {
        return str == null ? "" : str;
    }

    public static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    public static String orEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** A paging offset as handed on: empty for none. */
    public static String normalizeOffset(String offset) {
        return offset == null ? "" : offset;
    }

    public static String join(Object[] items, String separator) {
        return items == null ? "" : join(Arrays.asList(items), separator);
    }

    public static String join(Iterable<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
