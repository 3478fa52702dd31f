/*
 * Supplies the emotion library's init settings: the application-wide context and the loader's
 * download listener.
 */
package app.chat.emotion.input;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kwai.emotion.EmotionInitConfig;
import com.kwai.emotion.OnEmotionDownloadListener;

public class EmotionConfig extends EmotionInitConfig {
    private final EmotionLoader presenter;

    public EmotionConfig(EmotionLoader presenter) {
        super();
        this.presenter = presenter;
    }

    @androidx.annotation.NonNull
    @Override public Context getContext() {
        return KwaiApp.theApp;
    }

    @Override
    public OnEmotionDownloadListener getDownloadListener() {
        // The listener is fetched from the loader on every call rather than cached at
        // construction, so the loader decides what is returned.
        return presenter.getDownloadListener();
    }
}
