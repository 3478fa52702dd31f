/*
 * A no-op ImageLoader.Callback that accepts every download, cache-hit, cache-miss, progress,
 * success and failure event and ignores it, for callers that need a callback but no reaction.
 */
package app.image.preview;

import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

public class EmptyDownloadCallback implements ImageLoader.Callback {
    @Override
    public void onStart() {
    }

    @Override
    public void onCacheHit(int type, File located) {
    }

    @Override
    public void onCacheMiss(int type, File blob) {
    }

    @Override
    public void onSuccess(File cached) {
    }

    @Override
    public void onFail(Exception error) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish() {
    }
}
