/*
 * Receives the emotion behind a tapped emoji cell or emoji page.
 */
package app.chat.emotion.input;

import com.kwai.emotion.db.entity.EmotionInfo;

public interface EmotionClickListener {
  void onEmotionClick(EmotionInfo emotionInfo);
}
