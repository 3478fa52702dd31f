/*
 * Exposes the select listener of an EmotionPresenterArgs as an Accessor under
 * "EMOTION_ITEM_CLICK". The field is named emotionClickListener but holds an
 * EmotionSelectListener, and set and get simply write and read it on the shared holder.
 */
package app.emotion.binding;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.chat.emotion.input.EmotionSelectListener;

public class EmotionClickAccessor extends Accessor<EmotionSelectListener> {

    public final EmotionPanelInjector owner;
    public final EmotionPresenterArgs holder;

    public EmotionClickAccessor(EmotionPanelInjector injector, EmotionPresenterArgs argHolder) {
        this.owner = injector;
        this.holder = argHolder;
    }

    @Override
    public void set(EmotionSelectListener emotionClickListener) {
        holder.emotionClickListener = emotionClickListener;
    }

    @Override
    public EmotionSelectListener get() {
        return holder.emotionClickListener;
    }

}
