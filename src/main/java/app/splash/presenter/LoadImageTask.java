/*
 * An observable source that loads the splash image into the presenter's image view. It passes an
 * ImageReadyListener wrapping the emitter as the load callback.
 */
package app.splash.presenter;

import com.kuaishou.athena.business.splash.presenter.SplashPresenter;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class LoadImageTask implements ObservableOnSubscribe<Boolean> {
    public final String imagePath;
    public final SplashPresenter presenter;

    public LoadImageTask(SplashPresenter splashPresenter, String url) {
        this.presenter = splashPresenter;
        this.imagePath = url;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
        SplashPresenter.ImageReadyListener callback = new SplashPresenter.ImageReadyListener(emitter);
        // A path starting with http, including https, loads as a URL, and anything else loads as a
        // local file with 0 sizes. A null path throws NullPointerException.
        if (this.imagePath.startsWith("http")) {
            this.presenter.imageView.load(this.imagePath, callback);
        } else {
            this.presenter.imageView.load(new File(this.imagePath), 0, 0, callback);
        }
    }
}
