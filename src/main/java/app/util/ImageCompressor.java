/*
 * Compresses an image file on a background pool and reports progress to a callback tied to an
 * Activity. compressAsync builds a CompressTask and hands it to ThreadPool. The task posts onStart
 * to the UI thread and runs compressImage. It then calls onSaved on the worker thread with the
 * output path and posts onCompressed, or it posts onError if anything is thrown. The UI-thread
 * notifiers re-check the callback and the activity through getCallback and isTaskActivityGone,
 * because the activity is held only weakly.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import app.helper.FileHelper;

import app.thread.ThreadPool;

import com.velbeno.utility.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ImageCompressor {

    public interface CompressCallback {

        void onStart();

        void onCompressed(String compressedPath);

        void onSaved(String originPath);

        void onError(Throwable error);
    }

    /**
     * 获取单例对象
     */
    public static ImageCompressor getInstance() {
        return CompressorHolder.INSTANCE;
    }

    /**
     * maxSize is in bytes, because compressImage compares it with file lengths and JPEG byte
     * counts.
     */
    public void compressAsync(Activity srcActivity, File dirFile, String originPath, int maxWidth, int maxHeight, int maxSize, CompressCallback callback) {
        CompressTask dialogImageCompressor = new CompressTask(srcActivity, dirFile, originPath, maxWidth, maxHeight, maxSize);
        dialogImageCompressor.setCallback(callback);
       ThreadPool.execute(dialogImageCompressor);
    }

    /**
     * Java initializes the holder class lazily, so the instance is created on the first
     * getInstance call without any locking.
     */
    public static final class CompressorHolder {
        public static final ImageCompressor INSTANCE = new ImageCompressor();
    }

    /**
     * 压缩图片，返回压缩后文件的路径。
     * <p>
     * 尺寸：按原图比例缩放到限制的宽高之内。
     * 质量：先按85压缩，如果超过maxSize，则每次-10.
     */
    static class CompressTask implements Runnable {
        public final File sourceFile;
        public final int maxWidth;
        public final int maxHeight;
        public final int maxSize;
        public final WeakReference<Activity> activityRef;
        public final String sourcePath;
        /**
         * Read on both the worker thread and the UI thread. compressAsync sets it before the task
         * is submitted.
         */
        public CompressCallback callback;

        public CompressTask(Activity srcAct, File file, String path, int width, int height, int maxSize) {
            sourceFile = file;
            this.activityRef = new WeakReference<>(srcAct);
            sourcePath = path;
            this.maxWidth = width;
            this.maxHeight = height;
            this.maxSize = maxSize;
        }

        private boolean isActivityGone() {
            return activityRef.get() == null || activityRef.get().isFinishing();
        }

        @Override
        public void run() {
            ThreadUtils.runOnUiThread(new CallbackStartNotifier(this));
            try {
                String compressedPath = compressImage(sourceFile, sourcePath, maxWidth, maxHeight, maxSize);
                // onSaved runs on the pool thread, unlike the other callbacks, and only while the
                // activity is still alive.
                if (callback != null && !isActivityGone()) {
                    callback.onSaved(compressedPath);
                }
                ThreadUtils.runOnUiThread(new CallbackSuccessNotifier(this, compressedPath));
            } catch (Throwable e) {
                e.printStackTrace();
                ThreadUtils.runOnUiThread(new CallbackErrorNotifier(this, e));
            }
        }

        public void setCallback(CompressCallback callback) {
            this.callback = callback;
        }

        public static String compressImage(File outDir, String filePath, int width, int height, int maxSize) throws Exception {
            //压缩。
            BitmapFactory.Options options = new BitmapFactory.Options();
            //首先不允许loadIntoMemory~
            options.inJustDecodeBounds = true;
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeFile(filePath, options);
            float reqWidth = width;
            float reqHeight = height;
            float actualWidth = options.outWidth;
            float actualHeight = options.outHeight;
            float actualRatio = actualWidth / actualHeight;
            float imgRatio = reqWidth / reqHeight;

            // 如果原图宽高都在限制内且小于maxSize，直接使用原图。
            // 否则按照原图比例缩放，缩放完成后，进行质量压缩。
            if (actualWidth > reqWidth || actualHeight > reqHeight) {
                // Example: a 4000x3000 image with 1000x1000 limits gives actualRatio 1.33 >
                // imgRatio 1. reqHeight becomes 1000 / 1.33 = 750, so the target is 1000x750. When
                // the ratios are equal, both limits stay as they are.
                if (actualRatio < imgRatio) {
                    reqWidth = reqHeight * actualRatio;
                } else if (actualRatio > imgRatio) {
                    reqHeight = reqWidth / actualRatio;
                }
            } else {
                // An original that is already small enough is returned as is, without being copied
                // into outDir. A larger one is re-encoded at its own size, with sample size 1.
                if (new File(filePath).length() < maxSize) {
                    return filePath;
                }
                reqWidth = actualWidth;
                reqHeight = actualHeight;
            }
            // In the 4000x3000 example, both ratios round to 4, so the decoder reads a bitmap of
            // about 1000x750.
            options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
            //加载到内存中
            options.inJustDecodeBounds = false;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
            Bitmap outBmp = Bitmap.createScaledBitmap(bmp, (int) reqWidth, (int) reqHeight, true);
            // createScaledBitmap can return the same bitmap when the size already matches.
            // Recycling it in that case would also invalidate outBmp.
            if (outBmp != bmp) {
                bmp.recycle();
            }

            Matrix matrix = new Matrix();
            ExifInterface exif = new ExifInterface(filePath);
            // Rotation is applied after scaling, so an image rotated 90 or 270 degrees ends up
            // with width and height swapped relative to the limits. Any other orientation value
            // leaves the image unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            Bitmap bitmap = Bitmap.createBitmap(outBmp, 0, 0, outBmp.getWidth(), outBmp.getHeight(), matrix, true); // rotating bitmap

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 85;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//质量压缩方法
            int length = baos.toByteArray().length;

            //kb的值只是“目标值”。
            while (quality > 10 && length > maxSize) {
                quality -= 10;
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                length = baos.toByteArray().length;
            }
            bitmap.recycle();
            String imageFilePath = buildOutputPath(outDir, filePath);
            // An earlier output for the same source path is deleted so that the new bytes replace
            // it.
            if (FileHelper.fileExists(imageFilePath)) {
                new File(imageFilePath).delete();
            }
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                fos = new FileOutputStream(imageFilePath);
                bos = new BufferedOutputStream(fos);
                bos.write(baos.toByteArray());
                bos.flush();
                Log.i("compress", imageFilePath);
            } catch (Exception e) {
                // 如果写入过程中图片不完整，则删除
                new File(imageFilePath).delete();
                // Rethrown so that run reports onError instead of onCompressed.
                throw e;
            } finally {
                try {
                    baos.close();
                } catch (IOException e) {
                }
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                }
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                }
            }
            return imageFilePath;
        }

        /**
         * 比例inSample
         */
        public static int calculateSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
            int inSampleSize = 1;
            float width = options.outWidth;
            float height = options.outHeight;
            if (width > reqWidth || height > reqHeight) {
                // Math.round can give a value that is not a power of two. In that case the decoder
                // uses the nearest power of two below it.
                inSampleSize = Math.min(Math.round(width / reqWidth), Math.round(height / reqHeight));
            }
            return inSampleSize;
        }

        /**
         * sourcePath的最簡寫法，不一定具有辨別性
         */
        public static String buildOutputPath(File outDir, String sourcePath) {
            File oddImageFile = new File(sourcePath);
            // Example: the source /x/y/b.jpg gives outDir/<hashCode>b.jpg. A negative hashCode
            // adds a leading minus sign to the file name.
            return new File(outDir, sourcePath.hashCode() + oddImageFile.getName()).getAbsolutePath();
        }

        /**
         * These static accessors let the notifier Runnables read the callback and the private
         * activity check.
         */
        public static CompressCallback getCallback(CompressTask compressTask) {
            return compressTask.callback;
        }

        public static boolean isTaskActivityGone(CompressTask compressTask) {
            return compressTask.isActivityGone();
        }
    }
}
