/*
 * Exposes the container view stored in an EmotionPresenterArgs as an Accessor for the
 * "CONTAINER_VIEW" key. set writes the holder's field and get reads it back, so both calls share
 * the one holder passed at construction.
 */
package app.emotion.binding;

import android.view.ViewGroup;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ContainerViewAccessor extends Accessor<ViewGroup> {

    public final EmotionPanelInjector owner;
    public final EmotionPresenterArgs holder;

    public ContainerViewAccessor(EmotionPanelInjector injector, EmotionPresenterArgs argHolder) {
        this.owner = injector;
        this.holder = argHolder;
    }

    @Override
    public void set(ViewGroup containerView) {
        holder.containerView = containerView;
    }

    @Override
    public ViewGroup get() {
        return holder.containerView;
    }

}
