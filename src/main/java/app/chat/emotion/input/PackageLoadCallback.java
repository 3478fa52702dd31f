/*
 * After a successful load, walks every package the emotion manager reports. It registers type 1
 * packages with the loader and starts a download for each package. Load errors are ignored.
 */
package app.chat.emotion.input;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.KwaiCallback;
import com.kwai.emotion.data.EmotionPackage;

public class PackageLoadCallback implements KwaiCallback {

    private final EmotionLoader presenter;

    public PackageLoadCallback(EmotionLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable ex) {}

    @Override
    public void onSuccess() {
        for (EmotionPackage emotionPackage : EmotionManager.INSTANCE.getAllEmotionPackage()) {
            if (emotionPackage == null) { continue; /*跳过无效实体，不处理*/ }

            if (emotionPackage.getMType() == 1) {
                EmotionLoader.addEmojiPackage(presenter, emotionPackage);
            }
            // Downloads start for every non-null package, not only type 1.
            EmotionLoader.getInstance().downloadPackage(emotionPackage);
        }
    }
}
