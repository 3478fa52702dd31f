package app.emotion;

import com.kwai.emotion.EmotionManager;

import k.a.f.g_2;

/**
 * Holds no callback, so a failed load starts no download.
 */
public class DownloadErrorConsumer implements g_2<Throwable> {

	public final EmotionManager manager;

	public DownloadErrorConsumer(EmotionManager manager) {
		this.manager = manager;
	}

	@Override
	public void accept(Throwable error) {
		error.getMessage();
	}
}
