/*
 * Renders text as a QR code bitmap through the JniQrCodeDetection encoder. Every convenience
 * overload ends in encodeQrCodeSync, and encodeQrCodeWithLogo follows the same steps with a
 * background and a logo added. Both paths encode the content and retry once in auto mode when the
 * first attempt returns nothing. They then colour each cell, scale the code up to the requested
 * size and pass it through the overlay helpers. No state is kept between calls, and each call
 * creates its own encoder.
 */
package app.qrcode2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.kwai.sdk.kbar.qrdetection.kbarImage;
import com.velbeno.utility.Log;

public class QrCodeEncoder {
    public static final String TAG = "[kbar-QRCodeEncoder]";

    /**
     * Cells whose encoded value is 0 take the given colour; every other cell is opaque white.
     */
    public static Bitmap encodeQrCodeWithColor(final String content, final int size, int color) {
        return encodeQrCodeColors(content, size, color, 0xFFFFFFFF, null);
    }

    public static Bitmap encodeQrCode(final String content, final int size) {
        return encodeQrCodeColors(content, size, 0xFF000000, 0xFFFFFFFF, null);
    }

    public static Bitmap encodeQrCodeAuto(final String content, final int size, final boolean isAuto, final JniQrCodeDetection.QREncodeErrorCorrectionLevel level) {
        return encodeQrCodeSync(content, size, 0xFF000000, 0xFFFFFFFF, null, isAuto, level);
    }

    public static Bitmap encodeQrCodeAutoColor(final String content, final int size, int color, final boolean isAuto, final JniQrCodeDetection.QREncodeErrorCorrectionLevel level) {
        return encodeQrCodeSync(content, size, color, 0xFFFFFFFF, null, isAuto, level);
    }

    public static Bitmap encodeQrCodeColorLogo(final String content, final int size, int color, final Bitmap logo) {
        return encodeQrCodeColors(content, size, color, 0xFFFFFFFF, logo);
    }

    public static Bitmap encodeQrCodeColorLogoAuto(final String content, final int size, int color, final Bitmap logo, final boolean isAuto, final JniQrCodeDetection.QREncodeErrorCorrectionLevel level) {
        return encodeQrCodeSync(content, size, color, 0xFFFFFFFF, logo, isAuto, level);
    }

    /**
     * _0rgb colours cells whose encoded value is 0 and _1rgb every other cell; the first attempt
     * is not in auto mode and uses the high error correction level.
     */
    public static Bitmap encodeQrCodeColors(final String content, final int size, int _0rgb, int _1rgb, Bitmap logo) {
        return encodeQrCodeSync(content, size, _0rgb, _1rgb, logo, false, JniQrCodeDetection.QREncodeErrorCorrectionLevel.QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH);
    }

    /**
     * Returns null when the encoder does not initialise, when both encode attempts fail, or when
     * any exception is thrown. A new native encoder is created and initialised on every call, and
     * released once it has encoded.
     */
    public static Bitmap encodeQrCodeSync(final String content, final int size, int _0rgb, int _1rgb, Bitmap logo, boolean is_auto, final JniQrCodeDetection.QREncodeErrorCorrectionLevel level) {
        Log.e(TAG, "start syncEncodeQRCode: " + content + " is_auto: " + is_auto);
        try {
            Bitmap result = null;
            JniQrCodeDetection encoder = new JniQrCodeDetection();
            encoder.init("");
            if (encoder.isInit()) {
                kbarImage image = encoder.encode(content, is_auto, level);
                if (image == null) {
                    // Only a non-auto first attempt is retried, and the retry keeps the same
                    // level; a failure in auto mode goes straight to the null return.
                    if (!is_auto) {
                        Log.e("kbarLog", "encode failed try to re-encode in auto mode");
                        is_auto = true;
                        image = encoder.encode(content, is_auto, level);
                    }
                }
                encoder.release();
                if (image == null) {
                    Log.e("kbarLog", "encode failed again");
                    return null;
                }

                Log.e("kbarLog", "encode qrcode img width & height: " + image.width + "x" + image.height);
                // One ARGB int per encoded cell, stored row by row: in a 25-wide image, row 2
                // column 3 is index 2*25+3 = 53.
                int[] rgba = new int[image.width * image.height];
                for (int i = 0; i < image.height; i++) {
                    for (int j = 0; j < image.width; j++) {
                        if (image.data[i * image.width + j] == 0) {
                            rgba[i * image.width + j] = _0rgb;
                        } else {
                            rgba[i * image.width + j] = _1rgb;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(rgba, 0, image.width, 0, 0, image.width, image.height);

                // scale image
                int dst_size = size < image.width ? image.width : size;
                // The target is never below the encoded width, so the code is only ever enlarged:
                // a 33-wide image with size 300 is scaled by about 9.09, while with size 20 it
                // stays at 33. Both axes go to the same target, so the output is square, and
                // filtering is on.
                Matrix matrix = new Matrix();
                float dst_to = 1.0f * dst_size;
                matrix.postScale(dst_to / image.width, dst_to / image.height);
                Bitmap scaled_qrcode = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // overlay image
                Bitmap qrcode = overlayBitmap(scaled_qrcode, logo);

                // overlayBitmap returns the scaled code itself when logo is null.
                result = qrcode;
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "syncEncodeQRCode failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Places bmp1 at its own size in the centre of a larger canvas, over bmp2 scaled to the canvas
     * width. A null bitmap, or a ratio outside [0.5, 1.0), returns bmp1 unchanged, and a drawing
     * exception returns null.
     */
    public static Bitmap overlayScaled(Bitmap bmp1, Bitmap bmp2, float content_logo_ratio) {
        if (bmp1 == null || bmp2 == null) {
            return bmp1;
        }

        if (content_logo_ratio >= 1.0 || content_logo_ratio < 0.5) {
            Log.e(TAG, "ratio should between (0.5 - 1.0) current: " + content_logo_ratio);
            return bmp1;
        }

        int bmp1_w = bmp1.getWidth(); // 底图宽度
        int bmp1_h = bmp1.getHeight(); // 底图高度
        int bmp2_w = bmp2.getWidth(); // logo 宽度
        int bmp2_h = bmp2.getHeight(); // logo 高度

        // enlarge the canvas by the ratio, rounded up to an even size
        int dst_w = ((((int)(bmp1_w / content_logo_ratio)) + 1) >> 1) << 1;
        int dst_h = ((((int)(bmp1_h / content_logo_ratio)) + 1) >> 1) << 1;

        float logo_ratio = dst_w * 1.0f / bmp2_w;               // logo 放大倍数
        Bitmap bmpOut = Bitmap.createBitmap(dst_w, dst_h, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmpOut);
            // Scaling about the canvas centre stretches the centred bmp2 to the full canvas width:
            // a 100-wide bmp2 on a 376 canvas is scaled by 3.76.
            canvas.scale(logo_ratio, logo_ratio, dst_w>>1, dst_h>>1);
            canvas.drawBitmap(bmp2, (dst_w - bmp2_w)>>1, (dst_h-bmp2_h)>>1, null);

            // Scaling again by the reciprocal about the same centre cancels the first scale, so
            // bmp1 is drawn unscaled on top, centred with a margin of (376 - 300) / 2 = 38 pixels
            // in the example.
            float qrcode_ratio = 1.0f / logo_ratio;
            canvas.scale(qrcode_ratio, qrcode_ratio, dst_w>>1, dst_h>>1);
            canvas.drawBitmap(bmp1, (dst_w - bmp1_w)>>1, (dst_h-bmp1_h)>>1, null);
        } catch (Exception e) {
            bmpOut = null;
        }

        return bmpOut;
    }

    /**
     * Returns a new bitmap of bmp1's size with bmp1 drawn first and bmp2 centred on top, scaled so
     * its width is one fifth of bmp1's width, with its height scaled by the same factor. If either
     * bitmap is null, bmp1 itself is returned; a drawing exception yields null.
     */
    public static Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2) {
        if (bmp1 == null || bmp2 == null) {
            return bmp1;
        }

        int bmp1_w = bmp1.getWidth(); // 底图宽度
        int bmp1_h = bmp1.getHeight(); // 底图高度
        int bmp2_w = bmp2.getWidth(); // logo 宽度
        int bmp2_h = bmp2.getHeight(); // logo 高度

        // Example: a 300-wide bmp1 with a 120-wide bmp2 gives a factor of 0.5, so bmp2 is drawn 60
        // pixels wide.
        float logo_ratio = bmp1_w*1.0f/5/bmp2_w;               // logo 放大倍数
        Bitmap bmpOut = Bitmap.createBitmap(bmp1_w, bmp1_h, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmpOut);
            canvas.drawBitmap(bmp1, 0, 0, null);
            // bmp2 is first placed centred at its own size, and scaling about bmp1's centre then
            // shrinks or grows it in place.
            canvas.scale(logo_ratio, logo_ratio, bmp1_w/2, bmp1_h/2);
            canvas.drawBitmap(bmp2, (bmp1_w - bmp2_w) / 2, (bmp1_h - bmp2_h) / 2, null);
        } catch (Exception e) {
            bmpOut = null;
        }

        return bmpOut;
    }

    /**
     * Follows the same encode, retry, colouring and scaling steps as encodeQrCodeSync, but in
     * fixed black and white, with the border and a scale of 2 set on the encode setting. The
     * background is drawn centred at one fifth of the width, and overlayScaled then centres the
     * result over the enlarged logo. An encoder that isn't initialised, or a failed retry, returns
     * null, and an out-of-range ratio leaves the logo out.
     */
    public static Bitmap encodeQrCodeWithLogo(final String content, final int size, Bitmap background, Bitmap logo, int border, float content_logo_ratio) {
        try {
            Bitmap result = null;
            JniQrCodeDetection encoder = new JniQrCodeDetection();
            encoder.init("");

            // encode qrcode
            final JniQrCodeDetection.QRCodeEncodeSetting setting = new JniQrCodeDetection.QRCodeEncodeSetting();
            setting.border = border;
            setting.scale = 2;

            if (encoder.isInit()) {
                kbarImage image = encoder.encodeWithSetting(content, setting);
                if (image == null) {
                    // The retry happens only if the setting was not already in auto mode.
                    if (!setting.autoMode) {
                        Log.e("kbarLog", "encode failed try to re-encode in auto mode");
                        setting.autoMode = true;
                        image = encoder.encodeWithSetting(content, setting);
                    }
                }
                encoder.release();
                if (image == null) {
                    Log.e("kbarLog", "encode failed again");
                    return null;
                }

                Log.e("kbarLog", "encode qrcode img width & height: " + image.width + "x" + image.height);
                int[] rgba = new int[image.width * image.height];
                for (int i = 0; i < image.height; i++) {
                    for (int j = 0; j < image.width; j++) {
                        if (image.data[i * image.width + j] == 0) {
                            rgba[i * image.width + j] = 0xFF000000;
                        } else {
                            rgba[i * image.width + j] = 0xFFFFFFFF;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(rgba, 0, image.width, 0, 0, image.width, image.height);

                // scale image
                int dst_size = size < image.width ? image.width : size;
                Matrix matrix = new Matrix();
                float dst_to = 1.0f * dst_size;
                matrix.postScale(dst_to/image.width, dst_to/image.height);
                Bitmap scaled_qrcode = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // overlay image
                Bitmap qrcode = overlayScaled(overlayBitmap(scaled_qrcode, background), logo, content_logo_ratio);

                result = qrcode;
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "syncEncodeQRCode failed: " + e.getMessage());
            return null;
        }
    }
}
