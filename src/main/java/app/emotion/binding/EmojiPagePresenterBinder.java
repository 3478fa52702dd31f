/*
 * Copies injected values from a tagged argument object into an EmojiPagePresenter's container,
 * emoji list and click listener, and clears them again on reset. getRegisteredNames advertises the
 * three keys this binder consumes and builds that set lazily on its first call.
 * getRegisteredClasses advertises an empty set. register fills only the fields whose key the args
 * carry.
 */
package app.emotion.binding;

import android.view.ViewGroup;

import com.kuaishou.athena.business.chat.emotion.presenter.EmojiPagePresenter;

import app.chat.emotion.input.EmotionClickListener;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EmojiPagePresenterBinder implements ScopeRegistry<EmojiPagePresenter> {

    public Set<String> requiredKeys;
    public Set<Class> requiredClasses;

    private void initKeys() {
        requiredKeys = new HashSet<>();
        requiredKeys.add("CONTAINER_VIEW");
        requiredKeys.add("Emotions");
        requiredKeys.add("EMOJI_ITEM_CLICK");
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
    public final void register(EmojiPagePresenter target, Object args) {
        // Each key is optional, and an absent key leaves its field as it was. A key that is
        // present with a null value throws IllegalArgumentException, and any fields assigned
        // earlier in the same call stay assigned.
        if (TagStoreProxy.hasNameTag(args, "CONTAINER_VIEW")) {
            ViewGroup value = (ViewGroup) TagStoreProxy.getByName(args, "CONTAINER_VIEW");
            if (value == null) {
                throw new IllegalArgumentException("mContainner 不能为空");
            }
            target.mContainner = value;
        }
        if (TagStoreProxy.hasNameTag(args, "Emotions")) {
            // The list is stored as a raw List, and its element type is not checked here.
            List value = (List) TagStoreProxy.getByName(args, "Emotions");
            if (value == null) {
                throw new IllegalArgumentException("mEmojiData 不能为空");
            }
            target.mEmojiData = value;
        }
        if (TagStoreProxy.hasNameTag(args, "EMOJI_ITEM_CLICK")) {
            EmotionClickListener value = (EmotionClickListener) TagStoreProxy.getByName(args, "EMOJI_ITEM_CLICK");
            if (value == null) {
                throw new IllegalArgumentException("mOnItemClick 不能为空");
            }
            target.mOnItemClick = value;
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
    public final void reset(EmojiPagePresenter target) {
        target.mContainner = null;
        target.mEmojiData = null;
        target.mOnItemClick = null;
    }
}
