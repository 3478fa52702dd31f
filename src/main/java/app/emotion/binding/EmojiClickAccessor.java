/*
 * Wraps the emoji click listener field of an EmotionPresenterArgs in an Accessor registered under
 * "EMOJI_ITEM_CLICK". set stores into the holder's field and get returns it directly, so every
 * accessor built on the same holder sees the same value.
 */
package app.emotion.binding;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.chat.emotion.input.EmotionClickListener;

public class EmojiClickAccessor extends Accessor<EmotionClickListener> {

    public final EmotionPanelInjector owner;
    public final EmotionPresenterArgs holder;

    public EmojiClickAccessor(EmotionPanelInjector injector, EmotionPresenterArgs argHolder) {
        this.owner = injector;
        this.holder = argHolder;
    }

    @Override
    public void set(EmotionClickListener emojiClickListener) {
        holder.emojiClickListener = emojiClickListener;
    }

    @Override
    public EmotionClickListener get() {
        return holder.emojiClickListener;
    }

}
