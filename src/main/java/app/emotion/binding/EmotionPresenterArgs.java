/*
 * Holds the values that the emotion panel injector exposes, each field tagged with the key its
 * accessor is registered under. Both tag lookups answer only the "provider" key, returning a fresh
 * EmotionPanelInjector each time; any other key maps to null.
 */
package app.emotion.binding;

import android.view.ViewGroup;

import app.chat.emotion.input.EmotionClickListener;
import app.chat.emotion.input.EmotionSelectListener;
import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;

import java.util.HashMap;
import java.util.Map;

public class EmotionPresenterArgs implements TaggedObjects {

    @Fetchable("CONTAINER_VIEW")
    public ViewGroup containerView;

    @Fetchable("EMOJI_ITEM_CLICK")
    public EmotionClickListener emojiClickListener;

    @Fetchable("EMOTION_ITEM_CLICK")
    public EmotionSelectListener emotionClickListener;

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        Map<Class, Object> values = new HashMap<>();
        // A null key throws NullPointerException here. A key other than "provider" still yields a
        // one-entry map whose value is null, not an empty map.
        if (key.equals("provider")) {
            values.put(EmotionPresenterArgs.class, new EmotionPanelInjector());
        } else {
            values.put(EmotionPresenterArgs.class, null);
        }
        return values;
    }

    @Override
    public Object getObjectByTag(String key) {
        if (key.equals("provider")) {
            return new EmotionPanelInjector();
        }
        return null;
    }

}
