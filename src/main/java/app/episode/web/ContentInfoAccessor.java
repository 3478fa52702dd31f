package app.episode.web;

import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Exposes the same EpisodeDetailProvider instance it was built with, so every lookup through this accessor
 * returns one shared object.
 */
public class ContentInfoAccessor extends Accessor<EpisodeDetailProvider> {
    public final ContentWebSignalRegistrar registrar;
    public final EpisodeDetailProvider info;

    public ContentInfoAccessor(ContentWebSignalRegistrar registrar, EpisodeDetailProvider info) {
        this.registrar = registrar;
        this.info = info;
    }

    @Override
    public EpisodeDetailProvider get() {
        return info;
    }
}
