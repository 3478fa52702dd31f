/*
 * Handles a failed emotion load: builds an error text and clears the manager's initialized flag on
 * the worker thread. It then posts the error to the init callback on the Android main thread.
 */
package app.emotion;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.KwaiCallback;

import androidx.annotation.WorkerThread;

import app.helper.StringUtils2;
import app.emotion.thread.Schedulers;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class InitErrorConsumer implements Consumer<Throwable> {

	public final EmotionInitTask initTask;

	public InitErrorConsumer(EmotionInitTask initTask) {
		this.initTask = initTask;
	}

	@Override
	public @WorkerThread void accept(Throwable throwable) throws Exception {

		StringUtils2.newBuilderWith("initError").append(throwable.getMessage()).toString();
		EmotionManager.setInitialized(initTask.manager, false);
		Scheduler mainThread = Schedulers.MAIN;
		// The callback is copied into a final local so the posted Runnable can capture it;
		// notifyError then runs on the main thread.
		final KwaiCallback callback = initTask.callback;
		mainThread.scheduleDirect(new Runnable() {
			@Override
			public void run() {
				notifyError(callback, throwable);
			}
		});

	}

	public static void notifyError(KwaiCallback callback, Throwable error) {
		callback.onError(error);
	}
}
