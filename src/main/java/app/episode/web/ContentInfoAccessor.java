package app.episode.web;

import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Exposes the same LoadState instance it was built with, so every lookup through this accessor
 * returns one shared object.
 */
public class ContentInfoAccessor extends Accessor<LoadState> {
    public final ContentWebSignalRegistrar registrar;
    public final LoadState info;

    public ContentInfoAccessor(ContentWebSignalRegistrar registrar, LoadState info) {
        this.registrar = registrar;
        this.info = info;
    }

    @Override
    public LoadState get() {
        return info;
    }
}
