package app.chat.emotion.input;

import com.kwai.emotion.db.entity.EmotionInfo;

/**
 * Receives taps on third-party grid emotions.
 */
public interface EmotionSelectListener {
  void onEmotionSelect(EmotionInfo emotionInfo);
}
