package app.splash.presenter;

import com.kuaishou.athena.business.splash.presenter.SplashPresenter;

import java.io.File;

import k.a.C;
import k.a.D;
import k.a.b.NonNull;

public class LoadImageTask implements D<Boolean> {
    public final String imagePath;
    public final SplashPresenter presenter;

    public LoadImageTask(SplashPresenter splashPresenter, String url) {
        this.presenter = splashPresenter;
        this.imagePath = url;
    }

    /**
     * Paths starting with "http" load remotely; anything else is read as a local file with zero
     * target size. The callback bridges load results into the emitter.
     */
    @Override
    public void a(@NonNull C<Boolean> emitter) throws Exception {
        SplashPresenter.LoadCallback callback = new SplashPresenter.LoadCallback(emitter);
        if (this.imagePath.startsWith("http")) {
            this.presenter.imageView.load(this.imagePath, callback);
        } else {
            this.presenter.imageView.load(new File(this.imagePath), 0, 0, callback);
        }
    }
}
