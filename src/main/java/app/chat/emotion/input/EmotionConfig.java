package app.chat.emotion.input;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kwai.emotion.EmotionInitConfig;
import com.kwai.emotion.OnEmotionDownloadListener;

/**
 * Emotion library setup that supplies the application context and the presenter's download
 * listener.
 */
public class EmotionConfig extends EmotionInitConfig {
    private final EmotionPresenter presenter;

    public EmotionConfig(EmotionPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @e.b.G
    @Override public Context getContext() {
        // The application context, not an activity, so the library holds no activity.
        return KwaiApp.theApp;
    }

    @Override
    public OnEmotionDownloadListener getDownloadListener() {
        return presenter.getEmotionDownloadListener();
    }
}
