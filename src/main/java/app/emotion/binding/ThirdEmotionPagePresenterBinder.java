/*
 * Copies injected values from a tagged argument object into a ThirdEmotionPagePresenter's
 * container, emotion list and select listener, and clears them on reset. It consumes the
 * "EMOTION_ITEM_CLICK" key where the emoji binder consumes "EMOJI_ITEM_CLICK". The key set is
 * built lazily on the first request, and the class set is empty.
 */
package app.emotion.binding;

import android.view.ViewGroup;

import com.kuaishou.athena.business.chat.emotion.presenter.ThirdEmotionPagePresenter;

import app.chat.emotion.input.EmotionSelectListener;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ThirdEmotionPagePresenterBinder implements ScopeRegistry<ThirdEmotionPagePresenter> {

    public Set<String> requiredKeys;
    public Set<Class> requiredClasses;

    private void initKeys() {
        requiredKeys = new HashSet<>();
        requiredKeys.add("CONTAINER_VIEW");
        requiredKeys.add("Emotions");
        requiredKeys.add("EMOTION_ITEM_CLICK");
    }

    private void initClasses() {
        requiredClasses = new HashSet<>();
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (requiredClasses == null) {
            initClasses();
        }
        return requiredClasses;
    }

    @Override
    public final void register(ThirdEmotionPagePresenter target, Object args) {
        // A key absent from args leaves its field unchanged. A key present with a null value
        // throws IllegalArgumentException after any earlier fields in this call were already
        // assigned.
        if (TagStoreProxy.hasNameTag(args, "CONTAINER_VIEW")) {
            ViewGroup value = (ViewGroup) TagStoreProxy.getByName(args, "CONTAINER_VIEW");
            if (value == null) {
                throw new IllegalArgumentException("mContainner 不能为空");
            }
            target.mContainner = value;
        }
        if (TagStoreProxy.hasNameTag(args, "Emotions")) {
            // The list is stored as a raw List, but the grid listener reads its elements as
            // EmotionInfo, so the element type must match.
            List value = (List) TagStoreProxy.getByName(args, "Emotions");
            if (value == null) {
                throw new IllegalArgumentException("mEmotions 不能为空");
            }
            target.mEmotions = value;
        }
        if (TagStoreProxy.hasNameTag(args, "EMOTION_ITEM_CLICK")) {
            EmotionSelectListener value = (EmotionSelectListener) TagStoreProxy.getByName(args, "EMOTION_ITEM_CLICK");
            if (value == null) {
                throw new IllegalArgumentException("mOnEmotionItemClickListener 不能为空");
            }
            target.mOnEmotionItemClickListener = value;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (requiredKeys == null) {
            initKeys();
        }
        return requiredKeys;
    }

    @Override
    public final void reset(ThirdEmotionPagePresenter target) {
        target.mContainner = null;
        target.mEmotions = null;
        target.mOnEmotionItemClickListener = null;
    }
}
