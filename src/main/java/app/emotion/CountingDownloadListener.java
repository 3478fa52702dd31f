/*
 * Reports per-package download results to a download callback and signals overall completion when
 * enough results have arrived. Several listener instances can share one AtomicInteger, so
 * successes and errors from all of them count toward the same total.
 */
package app.emotion;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.OnEmotionDownloadListener;
import com.kwai.emotion.data.EmotionPackage;

import java.util.concurrent.atomic.AtomicInteger;

public class CountingDownloadListener implements OnEmotionDownloadListener {

	public final EmotionManager manager;

	public final EmotionManager.DownloadCallback callback;

	public final AtomicInteger completedCount;

	public CountingDownloadListener(EmotionManager manager, EmotionManager.DownloadCallback callback, AtomicInteger completedCount) {
		this.manager = manager;
		this.callback = callback;
		this.completedCount = completedCount;
	}

	@Override
	public void onComplete(EmotionPackage emotionPackage) {
		if (callback != null) {
			callback.onSuccess(emotionPackage);
			// Successes and errors both count: with a task count of 3, the results success, error,
			// success raise the counter to 1, 2, 3, and onComplete runs on the third. With a null
			// callback nothing is counted.
			if (completedCount.incrementAndGet() >= EmotionManager.getTaskCount(manager)) {
				callback.onComplete();
			}
		}
	}

	@Override
	public void onError(EmotionPackage emotionPackage, Throwable error) {
		if (callback != null) {
			callback.onError(emotionPackage, error);
			if (completedCount.incrementAndGet() >= EmotionManager.getTaskCount(manager)) {
				callback.onComplete();
			}
		}
	}
}
