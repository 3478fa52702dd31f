package com.kwai.chat.kwailink.utils;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Locale;

/**
 * Small helpers of the link.
 */
public final class Utils {

    private Utils() {
    }

    /** Reads exactly {@code length} bytes, or null if the stream has fewer. */
    public static byte[] readByte(ByteArrayInputStream in, int length) {
        byte[] bytes = new byte[length];
        int read = in.read(bytes, 0, length);
        return read == length ? bytes : null;
    }

    public static boolean compareByteArray(byte[] a, byte[] b) {
        return a != null && b != null && Arrays.equals(a, b);
    }

    /** Empty, blank, or an "unknown" placeholder. */
    public static boolean isInvalidStr(String str) {
        if (str == null) {
            return true;
        }
        String s = str.trim();
        return s.isEmpty() || "N/A".equalsIgnoreCase(s) || "unknown".equalsIgnoreCase(s) || "null".equalsIgnoreCase(s);
    }

    public static String getLinkLocale() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
