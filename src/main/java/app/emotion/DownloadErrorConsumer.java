/*
 * Handles a download stream error by reading the Throwable's message; no manager method is called.
 */
package app.emotion;

import com.kwai.emotion.EmotionManager;

import io.reactivex.functions.Consumer;

public class DownloadErrorConsumer implements Consumer<Throwable> {

	public final EmotionManager manager;

	public DownloadErrorConsumer(EmotionManager manager) {
		this.manager = manager;
	}

	@Override
	public void accept(Throwable error) {
		error.getMessage();
	}
}
