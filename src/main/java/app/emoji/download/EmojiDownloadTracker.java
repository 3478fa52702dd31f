/*
 * Tracks the download of one emotion package by counting two per-emoji events, resource ready and
 * bitmap cached, and finishes once both counts reach the package's emoji count. Listeners call
 * onResourceReady and onBitmapCached, and a single finishWithError from any of them ends the whole
 * package. Either finish method reports to the download listener and then runs the given task.
 * Only the first finish has any effect, because pending is checked before and inside the lock.
 */
package app.emoji.download;

import com.kwai.emotion.OnEmotionDownloadListener;
import com.kwai.emotion.core.IEmojiCounter;
import com.kwai.emotion.data.EmotionPackage;
import com.kwai.emotion.util.Optional;
import com.kwai.emotion.util.Preconditions;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.functions.Action;

public class EmojiDownloadTracker implements IEmojiCounter {

    public final OnEmotionDownloadListener mDownloadListener;
    public final EmotionPackage emojiPackage;
    public final Action task;

    /**
     * True until the first finish; counters keep rising afterwards but trigger nothing.
     */
    public boolean pending;

    // 每个表情的bitmap是否已经被download
    public final AtomicInteger cachedCount = new AtomicInteger(0);
    // 每个表情的对应资源是否已经被下载
    public final AtomicInteger downloadedCount = new AtomicInteger(0);

    public final Object lock = new Object();

    public EmojiDownloadTracker(EmotionPackage emojiPackage, OnEmotionDownloadListener listener, Action task) {
        mDownloadListener = listener;
        this.emojiPackage = emojiPackage;
        this.task = task;
        this.pending = true;
    }

    /**
     * The task runs once after either outcome; its exceptions are printed, not thrown.
     */
    private void runTaskSafely() {
        try {
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onResourceReady() {
        int increaseAndGet = downloadedCount.incrementAndGet();

        // Uses >= so surplus events still qualify. With 3 emotions, 3 resources and 2 bitmaps it
        // waits; the third onBitmapCached sees 3 and 3 and finishes. With 0 emotions the first
        // event of either kind finishes it.
        if (increaseAndGet >= getEmojiCount() && cachedCount.get() >= getEmojiCount() && pending) {
            finishSuccess();
        }
    }

    public boolean isPending() {
        return pending;
    }

    @Override
    public int getCachedCount() {
        return cachedCount.get();
    }

    @Override
    public int getEmojiCount() {
        Preconditions.checkNotNull(emojiPackage, "未成功初始化emoji package但调用了get总数.");
        if (emojiPackage == null) {
            return 0;
        }
        Preconditions.checkNotNull(emojiPackage.mEmotions, "未成功初始化emoji package但调用了get总数.");
        return Optional.of(emojiPackage.mEmotions).or(Collections.emptyList()).size();
    }

    @Override
    public EmotionPackage getEmojiPackage() {
        return emojiPackage;
    }

    public void finishSuccess() {
        if (!pending) {
            return;
        }
        synchronized (lock) {
            // Re-checked under the lock so two threads finishing at once notify the listener and
            // run the task only once.
            if (pending) {
                if (mDownloadListener != null) {
                    mDownloadListener.onComplete(emojiPackage);
                }

                // Cleared after the listener is told and before the task runs.
                pending = false;
                runTaskSafely();
            }

        }
    }

    public void finishWithError() {
        if (!pending) {
            return;
        }
        synchronized (lock) {
            if (pending) {

                if (mDownloadListener != null) {
                    mDownloadListener.onError(emojiPackage, new IllegalStateException("download all cdn fail."));
                }

                pending = false;
                runTaskSafely();
            }
        }
    }

    public void onBitmapCached() {
        int increaseAndGet = cachedCount.incrementAndGet();
        if (increaseAndGet >= getEmojiCount() && downloadedCount.get() >= getEmojiCount()
                && pending) {
            finishSuccess();
        }
    }

}
