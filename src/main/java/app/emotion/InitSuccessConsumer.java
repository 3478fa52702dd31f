package app.emotion;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.core.EmotionResourceHolder;

import e.b.X;

import app.emotion.thread.Schedulers;

import java.util.Map;

import k.a.f.g_2;

public class InitSuccessConsumer implements g_2<Map<Integer, EmotionResourceHolder>> {
	public final EmotionInitTask initTask;

	public InitSuccessConsumer(EmotionInitTask initTask) {
		this.initTask = initTask;
	}

	@Override
	public @X void accept(Map<Integer, EmotionResourceHolder> map) {
		// The manager is flagged initialized before anything is posted, so the flag is already
		// true when onSuccess runs.
		EmotionManager.setInitialized(initTask.manager, true);
		Schedulers.MAIN.Q(initTask.callback::onSuccess);
	}
}
