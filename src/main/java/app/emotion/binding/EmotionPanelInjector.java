/*
 * Registers accessors over one EmotionPresenterArgs instance with an AccessorRegistry. These are
 * three keyed accessors for its fields and one class accessor that yields the holder itself. bind
 * casts its target, so any other object type throws ClassCastException.
 */
package app.emotion.binding;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class EmotionPanelInjector implements ObjectBinder {

    @Override
    public void bind(AccessorRegistry registry, Object target) {
        bindViews(registry, (EmotionPresenterArgs) target);
    }

    public final void bindViews(AccessorRegistry registry, EmotionPresenterArgs holder) {
        registry.registerKey("CONTAINER_VIEW", new ContainerViewAccessor(this, holder));
        registry.registerKey("EMOJI_ITEM_CLICK", new EmojiClickAccessor(this, holder));
        registry.registerKey("EMOTION_ITEM_CLICK", new EmotionClickAccessor(this, holder));
        // If the registry rejects the class registration with IllegalArgumentException, that
        // registration is skipped and the three keyed accessors stay registered.
        try {
            registry.registerClass(EmotionPresenterArgs.class, new TargetAccessor(this, holder));
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }

    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }
}
