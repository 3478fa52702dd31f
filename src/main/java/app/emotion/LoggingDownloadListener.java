/*
 * Download listener that, for each finished or failed package, builds a text of the form
 * onComplete: or onError: followed by the package id. The error itself and the held config are not
 * part of the text.
 */
package app.emotion;

import com.kwai.emotion.EmotionInitConfig;
import com.kwai.emotion.OnEmotionDownloadListener;
import com.kwai.emotion.data.EmotionPackage;

import app.helper.StringUtils2;

public class LoggingDownloadListener implements OnEmotionDownloadListener{

	public final EmotionInitConfig config;

	public LoggingDownloadListener(EmotionInitConfig config) {
		this.config = config;
	}

	@Override
	public void onComplete(EmotionPackage emotionPackage) {
		StringUtils2.newBuilderWith("onComplete:").append(emotionPackage.mId).toString();
	}

	@Override
	public void onError(EmotionPackage emotionPackage, Throwable error) {
		StringUtils2.newBuilderWith("onError:").append(emotionPackage.mId).toString();
	}
}
