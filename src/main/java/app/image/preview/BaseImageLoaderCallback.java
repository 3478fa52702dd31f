package app.image.preview;

import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

/**
 * A big-image load callback whose steps do nothing, for callbacks that need only some of them.
 */
public abstract class BaseImageLoaderCallback implements ImageLoader.Callback {

    @Override
    public void onCacheHit(int imageType, File image) {
    }

    @Override
    public void onCacheMiss(int imageType, File image) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(File image) {
    }

    @Override
    public void onFail(Exception error) {
    }
}
