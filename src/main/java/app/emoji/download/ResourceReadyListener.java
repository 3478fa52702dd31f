/*
 * Listener for one emoji's resource download. On success it marks the loader loaded, refreshes it
 * and counts the resource on the tracker, which also needs BitmapCacheListener's bitmap count
 * before finishing. On failure it ends the tracker with an error.
 */
package app.emoji.download;

import com.kwai.emotion.core.EmojiManager;
import com.kwai.emotion.util.EmotionDownloadHelper;

public class ResourceReadyListener implements EmotionDownloadHelper.DownLoadListenner {
    public final EmojiManager.Loader owner;
    public final EmojiDownloadTracker tracker;

    public ResourceReadyListener(EmojiManager.Loader emojiLoader, EmojiDownloadTracker emojiDownloadTracker) {
        this.owner = emojiLoader;
        this.tracker = emojiDownloadTracker;
    }

    @Override
    public void onError() {
        tracker.finishWithError();
    }

    @Override
    public void onSuccess(String cdnPath) {
        owner.loaded = true;
        EmojiManager.Loader.refresh(owner, owner.emoji);
        tracker.onResourceReady();

    }
}
