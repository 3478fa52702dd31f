/*
 * Runs QR detection on bitmaps or raw pixel buffers through one native handle created in the
 * constructor. decodeBitmap, decodeBytes, destroy and loadModel each hold a ReentrantLock. Because
 * of this, destroy cannot free the handle during a detection, and decodeBitmap can call
 * decodeBytes while already holding the lock. decodeBitmap enlarges small images to 640 on the
 * longer side, repacks pixels as BGR and hands them to decodeBytes. Results are the native return
 * code, with -1 for rejected input or a zero handle.
 */
package kbar.detect.sync;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 针对图片的识别
 */
public class QrDetector {
  public final String TAG = "DYDECT";
  public Lock mLock = new ReentrantLock();
  public JniQrCodeDetection detector;
  /**
   * Zero marks a destroyed handle; each locked method checks it before touching native code.
   */
  public long nativeHandle;

  public QrDetector() {
    detector = new JniQrCodeDetection();
    nativeHandle = detector.createHandle();
  }

  // 按比例缩放图片
  private Bitmap scaleBitmap(Bitmap origin, int maxDimension) {
    if (origin == null) {
      return null;
    }

    int width = origin.getWidth();
    int height = origin.getHeight();

    // 计算缩放比例（最大边小于 maxDimension 时放大，否则保持原尺寸）
    int maxSide = Math.max(width, height);
    // A 320x240 image gets factor 640/320 = 2 and becomes 640x480; a 1000x800 image gets max(1,
    // 0.64) = 1 and keeps its size.
    float scaleFactor = Math.max(1.f, (float) maxDimension / maxSide);

    Matrix matrix = new Matrix();
    matrix.postScale(scaleFactor, scaleFactor);
    return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
  }

  public int decodeBitmap(Bitmap bitmap) {
    mLock.lock();
    try {
      if (nativeHandle == 0) {
        return -1;
      }

      if (bitmap == null) {
        return -1;
      }

      // 缩放 Bitmap
      Bitmap stretchedBitmap = scaleBitmap(bitmap, 640);
      if (stretchedBitmap == null) {
        return -1;
      }

      // 获取像素数据
      int width = stretchedBitmap.getWidth();
      int height = stretchedBitmap.getHeight();
      int pixelCount = width * height;
      // Three bytes per pixel in B, G, R order with alpha dropped, e.g. 640x480 gives 921600
      // bytes.
      byte[] bgrData = new byte[pixelCount * 3];
      int[] pixels = new int[pixelCount];
      stretchedBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      // 转换 ARGB_8888 到 BGR 格式
      for (int i = 0; i < pixelCount; i++) {
        int color = pixels[i];
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);

        int offset = i * 3;
        bgrData[offset + 0] = (byte) b; // Blue Byte
        bgrData[offset + 1] = (byte) g; // Green Byte
        bgrData[offset + 2] = (byte) r; // Red Byte
      }

      // Recycles only the scaled copy, never the caller's own bitmap.
      if (stretchedBitmap != bitmap) {
        stretchedBitmap.recycle();
      }
      // dim 3 matches the three bytes per pixel; the reentrant lock lets this nested call take the
      // lock again.
      return decodeBytes(bgrData, width, height, 3, (byte) 0, (byte) 0);
    } catch (Exception e) {
      e.printStackTrace();
      String errorMessage = "syncDecodeQRCode failed: " + e.getMessage();
      return -1;
    } finally {
      mLock.unlock();
    }
  }

  public int decodeBytes(
      byte[] data, int width, int height, int dim,
      byte channel_seq, byte mirror) {
    mLock.lock();
    int retcode = -1;
    try {
      // Rejected input returns -1 without calling native code.
      if (nativeHandle == 0 || data == null || width <= 0 || height <= 0) {
        return retcode;
      }
      retcode = detector.detect(nativeHandle, data, width, height, dim, channel_seq, mirror);
    } finally {
      mLock.unlock();
    }
    return retcode;
  }

  public void destroy() {
    mLock.lock();
    try {
      if (nativeHandle != 0) {
        detector.destroyHandle(nativeHandle);
        // Zeroing the handle makes repeated destroy calls no-ops and makes later decode or
        // loadModel calls return early.
        nativeHandle = 0;
      }
    } finally {
      mLock.unlock();
    }
  }

  public void loadModel(String modelPath) {
    mLock.lock();
    try {
      // A null or empty path, or a destroyed handle, makes this a silent no-op.
      if (nativeHandle != 0 && !TextUtils.isEmpty(modelPath)) {
        detector.loadModel(nativeHandle, modelPath);
      }
    } finally {
      mLock.unlock();
    }
  }
}
