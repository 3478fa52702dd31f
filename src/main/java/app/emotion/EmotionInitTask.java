/*
 * Sets up emotion storage and loading: run first initializes the EmotionDbManager singleton for
 * the current user. It then subscribes to the full emotion load, routing success and failure to
 * consumers that set the manager's initialized flag and notify the callback.
 */
package app.emotion;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.KwaiCallback;

import app.emoji.storage.EmotionDbManager;

/**
 * 初始化表情管理类
 */
public class EmotionInitTask implements Runnable {

	public final EmotionManager manager;
	public final KwaiCallback callback;

	public EmotionInitTask(EmotionManager manager, KwaiCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void run() {
		EmotionDbManager.INSTANCE.init(EmotionManager.sInitConfig.getContext(), EmotionManager.getUserId(manager));

		EmotionManager.loadAllEmotions(manager).subscribe(new InitSuccessConsumer(this), new InitErrorConsumer(this));
	}
}
