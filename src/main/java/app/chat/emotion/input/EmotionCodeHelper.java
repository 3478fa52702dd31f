/*
 * Extracts the first code string of an emotion: element 0 of the code list inside its first code
 * entry.
 */
package app.chat.emotion.input;

import com.kwai.emotion.db.entity.EmotionInfo;

import java.util.List;

public final class EmotionCodeHelper {

    public static String getFirstEmotionCode(EmotionInfo emotionInfo) {
        // The result is an empty string, never null, when the info, either list, or the first
        // entry is null or empty.
        String emotionCode = "";
        if (emotionInfo != null) {
            if (emotionInfo.mEmotionCode != null && emotionInfo.mEmotionCode.size() > 0) {
                EmotionInfo.EmotionCode firstEmotionCode = emotionInfo.mEmotionCode.get(0);
                if (firstEmotionCode != null) {
                    if (firstEmotionCode.mCode != null && firstEmotionCode.mCode.size() > 0) {
                        emotionCode = firstEmotionCode.mCode.get(0);
                    }
                }
            }
        }
        return emotionCode;
    }
}
