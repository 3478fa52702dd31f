/*
 * Factory for cold RxJava Observables of blurred bitmaps. Nothing downloads until subscribe; each
 * subscription then starts a fresh download of url, with a resize request of a screen-width
 * square. The callback emits into that subscription's own emitter. loadBlurBitmap emits the
 * blurred image itself. loadSquareBlurBitmap first draws the image into a screen-size bitmap with
 * white below it.
 */
package app.player.detail;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.KwaiApp;

import app.image.ImageDownloader;

import io.reactivex.Observable;

public class PlayerImageLoader {
    public static Observable<Bitmap> loadSquareBlurBitmap(String url, int blurRadius) {
        return Observable
                .create(emitter -> {
                    // ResizeOptions is only a decode-size hint of width by width. The square
                    // callback still stretches whatever arrives into that square when drawing.
                    ImageDownloader
                            .download(ImageRequestBuilder
                                            .newBuilderWithSource(Uri.parse(url))
                                            .setResizeOptions(new ResizeOptions(KwaiApp.getScreenWidth(),
                                                            KwaiApp.getScreenWidth()))
                                            .build(),
                                    new SquareBlurImageCallback(blurRadius, emitter));
                });
    }

    public static Observable<Bitmap> loadBlurBitmap(String url, int blurRadius) {
        return Observable
                .create(emitter -> {
                    ImageDownloader
                            .download(ImageRequestBuilder
                                            .newBuilderWithSource(Uri.parse(url))
                                            .setResizeOptions(new ResizeOptions(KwaiApp.getScreenWidth(),
                                                            KwaiApp.getScreenWidth()))
                                            .build(),
                                    new BlurImageCallback(blurRadius, emitter));
                });
    }
}
