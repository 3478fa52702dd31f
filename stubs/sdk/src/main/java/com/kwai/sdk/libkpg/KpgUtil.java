// Stand-in for com.kwai.sdk.libkpg.KpgUtil, the maker's native decoder of its KPG image format (not
// served on any registry). Without the native library no KPG image can be read: the header is not
// recognised (parseKpgHeader and getSize give null) and the decode calls fail.
package com.kwai.sdk.libkpg;

import android.graphics.Bitmap;
import android.util.Pair;

import java.io.InputStream;

public final class KpgUtil {

    private KpgUtil() {
    }

    /** Size and layout of a KPG image, as read from its header. */
    public static class KpgHeader {
        public int width;
        public int height;
    }

    /** Null: no KPG header can be read without the native decoder. */
    public static KpgHeader parseKpgHeader(InputStream in) {
        return null;
    }

    /** Width and height of the image, or null when they cannot be read. */
    public static Pair<Integer, Integer> getSize(InputStream in) {
        KpgHeader header = parseKpgHeader(in);
        return header == null ? null : new Pair<>(header.width, header.height);
    }

    public static Bitmap decodeStreamAboveKitkat(InputStream in, KpgHeader header, Bitmap into,
            Bitmap.Config config, int sampleSize) {
        throw new UnsupportedOperationException("KPG images need the native libkpg decoder");
    }

    public static void decodeStreamBelowKitKatInPlace(Bitmap into, InputStream in, KpgHeader header, int sampleSize) {
        throw new UnsupportedOperationException("KPG images need the native libkpg decoder");
    }
}
