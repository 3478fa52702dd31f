/*
 * Decodes KPG images for the Fresco pipeline. decode hands the EncodedImage to decodeKpg, which
 * parses the header and then picks a path from the shared sInPlaceDisabled flag. decodeWithPool
 * fills a bitmap taken from the BitmapPool, and decodeWithoutPool fills a newly created RGB_565
 * bitmap that the BitmapCounter counts. The pooled path's reference releases back to the pool; the
 * other path's reference releases through the counter.
 */
package app.kpg;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Pair;

import com.facebook.imagepipeline.common.TooManyBitmapsException;
import com.kwai.sdk.libkpg.KpgUtil;

import androidx.annotation.RequiresApi;

import com.facebook.common.internal.Throwables;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.webp.BitmapCreator;
import com.facebook.imagepipeline.bitmaps.HoneycombBitmapCreator;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.memory.BitmapCounter;
import com.facebook.imagepipeline.memory.BitmapCounterProvider;
import com.facebook.imageutils.BitmapUtil;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.BitmapPool;

import java.io.InputStream;

public class KpgDecoder implements ImageDecoder {
    public BitmapPool bitmapPool;
    public BitmapCounter bitmapCounter;
    public BitmapCreator platformBitmapFactory;
    public static final boolean DEBUG = false;
    public static final boolean VERBOSE = true;

    /**
     * Static and volatile: one write switches every instance, on any thread, to the non-pooled
     * path.
     */
    public static volatile boolean sInPlaceDisabled;

    /**
     * The pool and the bitmap creator share the given PoolFactory; the counter is the process-wide
     * one.
     */
    public KpgDecoder(PoolFactory poolFactory) {
        bitmapPool = poolFactory.getBitmapPool();
        bitmapCounter = BitmapCounterProvider.get();
        platformBitmapFactory = new HoneycombBitmapCreator(poolFactory);
    }

    /**
     * When the counter refuses the bitmap, the bitmap is recycled and TooManyBitmapsException is
     * thrown; otherwise the reference releases through the counter, which undoes the count on
     * close.
     */
    private CloseableReference<Bitmap> wrapBitmapRef(Bitmap bitmap) {
        if (!bitmapCounter.increase(bitmap)) {
            bitmap.recycle();
            throw new TooManyBitmapsException();
        }
        return CloseableReference.of(bitmap, bitmapCounter.getReleaser());
    }

    // decode into a pooled bitmap unless in-place decoding has been disabled
    private boolean shouldDecodeInPlace() {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean decodeInPlace = !sInPlaceDisabled;

        return decodeInPlace;
    }

    /**
     * A null image, or a null Pair from KpgUtil.getSize, returns false and sets nothing; the Pair
     * is read as width first and height second.
     */
    public static boolean populateDimensions(EncodedImage encodedImage) {
        if (null == encodedImage) {
            return false;
        }

        final Pair result = KpgUtil.getSize(encodedImage.getInputStream());
        if (result != null) {
            encodedImage.setWidth((Integer) result.first);
            encodedImage.setHeight((Integer) result.second);
        }
        return result != null;
    }

    public static void probeDimensions(EncodedImage inputImage) {
        // Rotation 0 is set on the image before its dimensions are read.
        inputImage.setRotationAngle(0);
        // The boolean result is dropped, so a size that can't be read leaves the dimensions as
        // they were.
        populateDimensions(inputImage);
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo quality, ImageDecodeOptions options) {
        final CloseableImage result;
        final CloseableReference<Bitmap> bitmapCloseableRef = decodeKpg(encodedImage, options.bitmapConfig);
        // CloseableStaticBitmap clones the reference, so the local one is closed in finally and
        // the image becomes its only holder.
        try {
            result = new CloseableStaticBitmap(
                    bitmapCloseableRef, ImmutableQualityInfo.FULL_QUALITY, encodedImage.getRotationAngle(), 0);
        } finally {
            bitmapCloseableRef.close();
        }
        return result;
    }

    public CloseableReference<Bitmap> decodeKpg(EncodedImage encodedImage, Bitmap.Config bitmapConfig) {
        KpgUtil.KpgHeader parsedHeader;
        int sampleSize = encodedImage.getSampleSize();

        try {
            // The header supplies the full-size width and height that both paths divide by the
            // sample size; a null header becomes IllegalArgumentException.
            parsedHeader = KpgUtil.parseKpgHeader(encodedImage.getInputStream());
            if (parsedHeader == null) {
                throw new IllegalArgumentException("parse kpg header fail");
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        final CloseableReference<Bitmap> bitmapRef;
        if (shouldDecodeInPlace()) {
            bitmapRef = decodeWithPool(encodedImage.getInputStream(), parsedHeader, bitmapConfig, sampleSize);
        } else {
            bitmapRef = decodeWithoutPool(encodedImage.getInputStream(), parsedHeader, sampleSize);
        }

        return bitmapRef;
    }

    @RequiresApi(19)
    private CloseableReference<Bitmap> decodeWithPool(
            InputStream imageStream, KpgUtil.KpgHeader parsedHeader, Bitmap.Config bitmapConfig, int sampleSize) {
        if (imageStream == null) {
            throw new NullPointerException();
        }
        Bitmap bitmap;
        final int regionBitmapByteCount;

        // Any config other than RGB_565, null included, becomes ARGB_8888.
        if (bitmapConfig != Bitmap.Config.RGB_565) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        // Integer division floors the result: a 1001x800 header with sample size 2 gives 500x400,
        // which is 800000 bytes in ARGB_8888 or 400000 in RGB_565.
        regionBitmapByteCount = BitmapUtil.getSizeInByteForBitmap(parsedHeader.width / sampleSize, parsedHeader.height / sampleSize, bitmapConfig);

        try {
            // An OutOfMemoryError here yields null; other failures, including a null bitmap from
            // the pool, are rethrown through Throwables.propagate.
            bitmap = bitmapPool.get(regionBitmapByteCount);
            if (bitmap == null) {
                throw new NullPointerException("BitmapPool.get returned null");
            }
        } catch (OutOfMemoryError oom) {
            return null;
        } catch (Throwable throwable) {
            Throwables.propagate(throwable);
            return null;
        }

        Bitmap decodedKpg = null;
        try {
            decodedKpg = KpgUtil.decodeStreamAboveKitkat(imageStream, parsedHeader, bitmap, bitmapConfig, sampleSize);
        } catch (RuntimeException e) {
            // Returning the bitmap to the pool before rethrowing keeps a failed decode from
            // holding on to it.
            bitmapPool.release(bitmap);
            throw e;
        }

        // The decode must fill the bitmap it was given; a different result releases the pooled
        // bitmap, recycles the other one and throws.
        if (bitmap != decodedKpg) {
            bitmapPool.release(bitmap);
            if (decodedKpg != null) {
                decodedKpg.recycle();
            }
            throw new IllegalStateException();
        }

        // Closing this reference gives the bitmap back to the pool instead of recycling it.
        return CloseableReference.of(decodedKpg, bitmapPool);
    }

    private CloseableReference<Bitmap> decodeWithoutPool(final InputStream imageStream,
                                                                final KpgUtil.KpgHeader parsedHeader,
                                                                final int sampleSize) {
        if (imageStream == null) {
            throw new NullPointerException();
        }

        // This path is fixed to RGB_565, whatever config the caller asked for.
        final Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap;
        try {
            bitmap = platformBitmapFactory.createNakedBitmap(
                    parsedHeader.width / sampleSize, parsedHeader.height / sampleSize, bitmapConfig);
        } catch (OutOfMemoryError oom) {
            return null;
        } catch (Throwable throwable) {
            Throwables.propagate(throwable);
            return null;
        }

        // The bitmap is counted only after decoding; wrapBitmapRef recycles it if the counter is
        // full.
        KpgUtil.decodeStreamBelowKitKatInPlace(bitmap, imageStream, parsedHeader, sampleSize);
        return wrapBitmapRef(bitmap);
    }
}
