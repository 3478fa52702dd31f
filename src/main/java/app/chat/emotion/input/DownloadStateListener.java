/*
 * Tracks the end of emotion package downloads for the loader. Each completion or error removes
 * that package's id from the loader's in-progress ids. If the library reports a null package, all
 * of those ids are cleared. A completed package of type 1 also posts a loading event on the
 * default EventBus.
 */
package app.chat.emotion.input;

import com.kwai.emotion.OnEmotionDownloadListener;
import com.kwai.emotion.data.EmotionPackage;

import i.t.e.k.model.EmptyEvents;
import org.greenrobot.eventbus.EventBus;

/**
 * 表情资源下载过程中监听者
 */
public class DownloadStateListener implements OnEmotionDownloadListener {

    EmotionLoader presenter;

    public DownloadStateListener(EmotionLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(EmotionPackage emotionPackage) {
        if (emotionPackage == null) {
            EmotionLoader.getDownloadingIds(presenter).clear();
        } else {
            if (emotionPackage.getMType() == 1) {
                EventBus.getDefault().post(new EmptyEvents.LoadingEvent());
            }
            EmotionLoader.getDownloadingIds(presenter).remove(emotionPackage.mId);
        }
    }

    @Override
    public void onError(EmotionPackage emotionPackage, Throwable exception) {
        if (emotionPackage == null) {
            EmotionLoader.getDownloadingIds(presenter).clear();
        } else {
            EmotionLoader.getDownloadingIds(presenter).remove(emotionPackage.mId);
        }
    }
}
