package app.kpg;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Pair;

import com.facebook.imagepipeline.common.TooManyBitmapsException;
import com.kwai.sdk.libkpg.KpgUtil;

import e.b.L;

import i.l.e.e.u_2;
import i.l.l.l.h_2;
import i.l.l.l.j_2;
import i.l.l.o.J_2;
import i.l.l.o.g_2;

import java.io.InputStream;

/**
 * Image pipeline decoder for KPG images. It produces either a pooled bitmap or a counted, freshly
 * allocated RGB_565 bitmap.
 */
public class KpgDecoder implements i.l.l.i.c_2 {
    public g_2 bitmapPool;
    public i.l.l.o.c_2 bitmapCounter;
    public i.l.e.n.a_2 platformBitmapFactory;
    public static final boolean DEBUG = false;
    public static final boolean VERBOSE = true;

    public static volatile boolean sInPlaceDisabled;

    public KpgDecoder(J_2 poolFactory) {
        bitmapPool = poolFactory.iha();
        bitmapCounter = i.l.l.o.f_2.get();
        platformBitmapFactory = new i.l.l.c.d_2(poolFactory);
    }

    private i.l.e.j.c_2<Bitmap> wrapBitmapRef(Bitmap bitmap) {
        // A bitmap the counter refuses is recycled before the exception is thrown, so it is not
        // leaked.
        if (!bitmapCounter.z(bitmap)) {
            bitmap.recycle();
            throw new TooManyBitmapsException();
        }
        return i.l.e.j.c_2.a(bitmap, bitmapCounter.Mga());
    }

    // decode into a pooled bitmap unless in-place decoding has been disabled
    private boolean shouldDecodeInPlace() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // sdkVersion is not consulted. Only the volatile flag decides the path.
        boolean decodeInPlace = !sInPlaceDisabled;

        return decodeInPlace;
    }

    public static boolean populateDimensions(i.l.l.l.e_2 encodedImage) {
        if (null == encodedImage) {
            return false;
        }

        // Width and height are set only when the size is read. The return value tells the caller
        // whether that happened.
        final Pair result = KpgUtil.getSize(encodedImage.getInputStream());
        if (result != null) {
            encodedImage.setWidth((Integer) result.first);
            encodedImage.setHeight((Integer) result.second);
        }
        return result != null;
    }

    public static void probeDimensions(i.l.l.l.e_2 inputImage) {
        // Argument passed to do__2 on the image before its dimensions are read.
        inputImage.do__2(0);
        populateDimensions(inputImage);
    }

    @Override
    public i.l.l.l.c_2 a(i.l.l.l.e_2 encodedImage, int length, j_2 quality, i.l.l.e.b_2 options) {
        final i.l.l.l.c_2 result;
        final i.l.e.j.c_2<Bitmap> bitmapCloseableRef = decodeKpg(encodedImage, options.bitmapConfig);
        try {
            result = new i.l.l.l.d_2(
                    bitmapCloseableRef, h_2.Gbe, encodedImage.Cga(), 0);
        } finally {
            // Closing here is balanced by the result holding its own reference. The caller owns
            // only the returned image.
            bitmapCloseableRef.close();
        }
        return result;
    }

    public i.l.e.j.c_2<Bitmap> decodeKpg(i.l.l.l.e_2 encodedImage, Bitmap.Config bitmapConfig) {
        KpgUtil.KpgHeader parsedHeader;
        int sampleSize = encodedImage.getSampleSize();

        try {
            parsedHeader = KpgUtil.parseKpgHeader(encodedImage.getInputStream());
            if (parsedHeader == null) {
                throw new IllegalArgumentException("parse kpg header fail");
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        final i.l.e.j.c_2<Bitmap> bitmapRef;
        if (shouldDecodeInPlace()) {
            // Each decode path reads the stream again after header parsing. It depends on
            // getInputStream yielding a stream positioned for that read.
            bitmapRef = decodeWithPool(encodedImage.getInputStream(), parsedHeader, bitmapConfig, sampleSize);
        } else {
            bitmapRef = decodeWithoutPool(encodedImage.getInputStream(), parsedHeader, sampleSize);
        }

        return bitmapRef;
    }

    @L(19)
    private i.l.e.j.c_2<Bitmap> decodeWithPool(
            InputStream imageStream, KpgUtil.KpgHeader parsedHeader, Bitmap.Config bitmapConfig, int sampleSize) {
        if (imageStream == null) {
            throw new NullPointerException();
        }
        Bitmap bitmap;
        final int regionBitmapByteCount;

        // Any config other than RGB_565 is forced to ARGB_8888.
        if (bitmapConfig != Bitmap.Config.RGB_565) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        // Byte count for dimensions divided by sampleSize, so sampleSize must be non-zero. Integer
        // division truncates, for example 1001 / 2 = 500.
        regionBitmapByteCount = i.l.n.b_2.c(parsedHeader.width / sampleSize, parsedHeader.height / sampleSize, bitmapConfig);

        try {
            bitmap = bitmapPool.get(regionBitmapByteCount);
            if (bitmap == null) {
                throw new NullPointerException("BitmapPool.get returned null");
            }
        } catch (OutOfMemoryError oom) {
            // Out of memory yields null rather than an exception. Callers must handle a null
            // reference.
            return null;
        } catch (Throwable throwable) {
            u_2.ba(throwable);
            return null;
        }

        Bitmap decodedKpg = null;
        try {
            decodedKpg = KpgUtil.decodeStreamAboveKitkat(imageStream, parsedHeader, bitmap, bitmapConfig, sampleSize);
        } catch (RuntimeException e) {
            bitmapPool.release(bitmap);
            throw e;
        }

        // The decoder must fill the pooled bitmap in place. Any other result releases the pooled
        // bitmap, recycles the stray one and throws.
        if (bitmap != decodedKpg) {
            bitmapPool.release(bitmap);
            if (decodedKpg != null) {
                decodedKpg.recycle();
            }
            throw new IllegalStateException();
        }

        // The reference returns the bitmap to the pool when it is closed.
        return i.l.e.j.c_2.a(decodedKpg, bitmapPool);
    }

    private i.l.e.j.c_2<Bitmap> decodeWithoutPool(final InputStream imageStream,
                                                                final KpgUtil.KpgHeader parsedHeader,
                                                                final int sampleSize) {
        if (imageStream == null) {
            throw new NullPointerException();
        }

        // This path always decodes to RGB_565, whatever config was requested.
        final Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap;
        try {
            bitmap = platformBitmapFactory.a(
                    parsedHeader.width / sampleSize, parsedHeader.height / sampleSize, bitmapConfig);
        } catch (OutOfMemoryError oom) {
            return null;
        } catch (Throwable throwable) {
            u_2.ba(throwable);
            return null;
        }

        KpgUtil.decodeStreamBelowKitKatInPlace(bitmap, imageStream, parsedHeader, sampleSize);
        return wrapBitmapRef(bitmap);
    }
}
