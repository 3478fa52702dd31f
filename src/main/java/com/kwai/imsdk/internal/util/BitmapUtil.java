package com.kwai.imsdk.internal.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.chat.session.util.Dimension;

/**
 * Bitmap helpers of the IM SDK.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Width and height of the image file, read from its header; null when it cannot be decoded. */
    public static Dimension getImageSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new Dimension(options.outWidth, options.outHeight);
    }
}
