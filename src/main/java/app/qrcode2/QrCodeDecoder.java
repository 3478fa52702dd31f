/*
 * Decodes a QR code from a still image in one blocking call. A bitmap, or an image file loaded
 * into one, is shrunk when both sides exceed 1080 and converted to a YUV 4:2:0 buffer: a Y plane
 * followed by interleaved V/U pairs in NV21 order. A fresh JniQrCodeDetection is initialised from
 * the static modelPath. If a model is present, a detected box narrows the decode region; otherwise
 * the whole frame is decoded. The result is the decoded text, or null.
 */
package app.qrcode2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.velbeno.utility.Log;

import java.io.File;

public class QrCodeDecoder {
    public static final String TAG = "[kbar-QRCodeDecoder]";
    public static String modelPath; // 模型完整地址

    public static String decodeBitmapSync(Bitmap bitmap) {
        Log.e(TAG, "begin syncDecodeQRCode");
        String result = null;
        try {
            // 缩放bitmap
            Bitmap stretchedBitmap = bitmap;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (w > 1080 && h > 1080) {
                // The larger ratio makes the shorter side land on 1080, e.g. 4000x2000 gives
                // max(0.27, 0.54) = 0.54 and about 2160x1080.
                float ss = Math.max(1080 / (float) w, 1080 / (float) h);
                Matrix matrix = new Matrix();
                matrix.postScale(ss, ss);
                stretchedBitmap = Bitmap.createBitmap(stretchedBitmap, 0, 0, w, h, matrix, true);
            }

            // YUV 转换
            int imageW = stretchedBitmap.getWidth(), imageH = stretchedBitmap.getHeight();
            // bitmapToYuv recycles the bitmap it reads, so when no scaling happened the caller's
            // own bitmap is recycled here.
            byte[] yuv_data = bitmapToYuv(imageW, imageH, stretchedBitmap);

            // 解码
            JniQrCodeDetection detector = new JniQrCodeDetection();
            detector.init(modelPath);
            if (detector.isInit()) {
                int[] bbox = new int[]{0, 0, imageW, imageH};
                int algoType = 3; // 定位成功时为 2，否则为 3
                // 定位
                if (detector.hasModel()) {
                    int[] rect = detector.detectRect(yuv_data, imageW, imageH, 1, (byte) 1, (byte) 0, (byte) 0, (double) 0, 0, 0, imageW, imageH);
                    // rect is read as left, top, width, height; only a positive width and height
                    // count as a located code, replacing the full-frame box and switching the type
                    // to 2.
                    w = rect[2];
                    h = rect[3];
                    if(w > 0 && h > 0 ) {
                        bbox[0] = rect[0];
                        bbox[1] = rect[1];
                        bbox[2] = rect[2];
                        bbox[3] = rect[3];
                        algoType = 2;
                    }
                }
                Log.e(TAG, "Decode Rect [w h]: " + imageW + " " + imageH + " rect [l t w h]: " + bbox[0] + " " + bbox[1] + " " + bbox[2] + " " + bbox[3] + " type: " + algoType);
                result = detector.decode(yuv_data, imageW, imageH, 1, (byte) 1, (byte) 0, (byte) 0, (double) 0, bbox[0], bbox[1], bbox[2], bbox[3], algoType);
                // 释放资源
                detector.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "syncDecodeQRCode failed: " + e.getMessage();
            Log.e(TAG, errorMessage);
        }

        // result stays null when init fails or any exception is thrown, including a null bitmap.
        Log.e(TAG, "syncDecodeQRCode result: " + result);
        return result;
    }

    /**
     * RGB -> YUV。
     */
    public static void argbToYuv(byte[] yuv, int[] argb, int width, int height) {
        // The Y plane fills the first frameSize bytes and the chroma pairs start right after it.
        final int frameSize = width * height;

        int yIndex = 0;
        int uvIndex = frameSize;

        int R, G, B, Y, U, V;
        int index = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {

                R = (argb[index] & 0xff0000) >> 16;
                G = (argb[index] & 0xff00) >> 8;
                B = (argb[index] & 0xff) >> 0;

                // Integer BT.601 studio-range formulas; white (255,255,255) gives Y =
                // (56100+128)>>8 + 16 = 235 and U = V = 128.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // 1. The Y value
                yuv[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // 2. The U(Cb), V(Cr) value
                if (j % 2 == 0 && index % 2 == 0) {
                    if (uvIndex + 2 < frameSize * 3 / 2) {
                        yuv[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                        yuv[uvIndex++] = (byte) ((U < 0) ? 0 : ((U <= 255) ? U : 255));
                    }
                }
                index++;
            }
        }
    }

    public static byte[] bitmapToYuv(int width, int height, Bitmap bitmaps) {
        int[] argb = new int[width * height];
        bitmaps.getPixels(argb, 0, width, 0, 0, width, height);

        // Y plus quarter-size V and U planes, e.g. 1080x1920 needs 2073600 + 1036800 = 3110400
        // bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        argbToYuv(yuv, argb, width, height);

        bitmaps.recycle();
        return yuv;
    }

    public static Bitmap decodeFileToBitmap(String filePath) {

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Yields null when the file can't be decoded; decodeFilePath then passes that null on,
            // and decodeBitmapSync returns null.
            return BitmapFactory.decodeFile(filePath, opts);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodeFilePath(String filePath) {
        Bitmap bitmap = decodeFileToBitmap(filePath);
        return decodeBitmapSync(bitmap);
    }

    // 须在init调用前调用此函数
    public static void setModelPath(String x) {
        // Only an existing, non-empty file is accepted; otherwise modelPath keeps its previous
        // value, initially null.
        File model = new File(x);
        if (model.exists() && model.length() != 0) {
            modelPath = x;
            Log.e(TAG, "setModelPath: " + x);
        }
    }

}
