/*
 * Runs after the emotion resources have loaded: it marks the manager as initialized and then
 * starts downloading, passing the callback along. The loaded map itself is not read, and the flag
 * is set before the download begins.
 */
package app.emotion;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.core.EmotionResourceHolder;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class DownloadSuccessConsumer implements Consumer<Map<Integer, EmotionResourceHolder>> {

	public final EmotionManager manager;
	public final EmotionManager.DownloadCallback callback;

	public DownloadSuccessConsumer(EmotionManager manager, EmotionManager.DownloadCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void accept(Map<Integer, EmotionResourceHolder> map) {
		EmotionManager.setInitialized(manager, true);
		EmotionManager.startDownload(manager, callback);
	}
}
