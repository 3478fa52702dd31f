/*
 * Listener for one emoji's bitmap download. On success it decodes the downloaded file and stores
 * the bitmap as a soft reference under the emoji's id in EmojiManager's shared bitmap cache. It
 * then refreshes the owning loader and counts the bitmap on the tracker. On failure it ends the
 * whole tracker with an error.
 */
package app.emoji.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kwai.emotion.core.EmojiManager;
import com.kwai.emotion.util.EmotionDownloadHelper;

import java.lang.ref.SoftReference;

public class BitmapCacheListener implements EmotionDownloadHelper.DownLoadListenner {
    public final EmojiManager.Loader owner;
    public final EmojiDownloadTracker tracker;

    public BitmapCacheListener(EmojiManager.Loader emojiLoader, EmojiDownloadTracker emojiDownloadTracker) {
        this.owner = emojiLoader;
        this.tracker = emojiDownloadTracker;
    }

    @Override
    public void onError() {
        tracker.finishWithError();
    }

    @Override
    public void onSuccess(String cdnPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(cdnPath);
        SoftReference<Bitmap> bitmapSoftReference = new SoftReference<Bitmap>(bitmap);
        EmojiManager.bitmapCache.put(owner.emoji.mId, bitmapSoftReference);
        EmojiManager.Loader.refresh(owner, owner.emoji);
        // Called last, so the tracker's possible completion happens after the cache and loader are
        // already updated.
        tracker.onBitmapCached();
    }
}
