package app.chat.emotion.input;

import com.kwai.emotion.KwaiCallback;

/**
 * Result of EmotionManager.init for the loader: the packages read from the emotion database are
 * indexed and their downloads started, the same as after a fetch.
 */
public class EmotionInitCallback implements KwaiCallback {

    private final EmotionLoader loader;

    public EmotionInitCallback(EmotionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess() {
        new PackageLoadCallback(loader).onSuccess();
    }

    @Override
    public void onError(Throwable throwable) {
        EmotionLoader.setInitialized(loader, false);
    }
}
