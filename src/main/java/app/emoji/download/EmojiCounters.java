/*
 * Static lookups for an IEmojiCounter that ignore the counter passed in: both counts are 0 and the
 * package is null, whatever the argument.
 */
package app.emoji.download;

import com.kwai.emotion.core.IEmojiCounter;
import com.kwai.emotion.data.EmotionPackage;

import androidx.annotation.Nullable;

public final class EmojiCounters {

    public static int cachedCountOf(IEmojiCounter emojiCounter) {
        return 0;
    }

    public static int emojiCountOf(IEmojiCounter emojiCounter) {
        return 0;
    }

    @Nullable
    public static EmotionPackage emojiPackageOf(IEmojiCounter emojiCounter) {
        return null;
    }
}
