/*
 * Handles a successful emotion load: marks the manager initialized on the worker thread, then
 * posts the init callback's onSuccess to the Android main thread. The flag is set before the post,
 * so it is already true when onSuccess runs.
 */
package app.emotion;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.core.EmotionResourceHolder;

import androidx.annotation.WorkerThread;

import app.emotion.thread.Schedulers;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class InitSuccessConsumer implements Consumer<Map<Integer, EmotionResourceHolder>> {
	public final EmotionInitTask initTask;

	public InitSuccessConsumer(EmotionInitTask initTask) {
		this.initTask = initTask;
	}

	@Override
	public @WorkerThread void accept(Map<Integer, EmotionResourceHolder> map) {
		EmotionManager.setInitialized(initTask.manager, true);
		Schedulers.MAIN.scheduleDirect(initTask.callback::onSuccess);
	}
}
