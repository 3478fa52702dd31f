/*
 * IEmojiCounter whose getters each delegate to EmojiCounters with itself as argument, so it
 * reports 0 cached, 0 emojis and a null package.
 */
package app.emoji.download;

import com.kwai.emotion.core.IEmojiCounter;
import com.kwai.emotion.data.EmotionPackage;

import androidx.annotation.Nullable;

public final class NoopEmojiCounter implements IEmojiCounter {

    @Override
    public int getCachedCount() {
        return EmojiCounters.cachedCountOf(this);
    }

    @Override
    public int getEmojiCount() {
        return EmojiCounters.emojiCountOf(this);
    }

    @Override
    @Nullable
    public EmotionPackage getEmojiPackage() {
        return EmojiCounters.emojiPackageOf(this);
    }
}
