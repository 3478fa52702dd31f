/*
 * Wraps an optional callback so the loader's initialized flag is set to the load's outcome before
 * the wrapped callback hears of it.
 */
package app.chat.emotion.input;

import com.kwai.emotion.KwaiCallback;

public class FlagCallbackWrapper implements KwaiCallback {

    private final KwaiCallback callback;
    private final EmotionLoader presenter;

    public FlagCallbackWrapper(EmotionLoader presenter, KwaiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable ex) {
        // The flag is set first, so the wrapped callback already sees the new state.
        EmotionLoader.setInitialized(presenter, false);
        if (callback != null) {
            callback.onError(ex);
        }
    }

    @Override
    public void onSuccess() {
        EmotionLoader.setInitialized(presenter, true);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
