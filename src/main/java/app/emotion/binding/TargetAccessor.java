/*
 * A read-only Accessor that returns the whole EmotionPresenterArgs holder it was built with. The
 * injector registers it by class rather than by key.
 */
package app.emotion.binding;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TargetAccessor extends Accessor<EmotionPresenterArgs> {

    public final EmotionPanelInjector owner;
    public final EmotionPresenterArgs holder;

    public TargetAccessor(EmotionPanelInjector injector, EmotionPresenterArgs argHolder) {
        this.owner = injector;
        this.holder = argHolder;
    }

    @Override
    public EmotionPresenterArgs get() {
        return holder;
    }

}
