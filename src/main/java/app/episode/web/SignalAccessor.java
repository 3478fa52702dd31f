/*
 * Reads and writes the detailWebControlSignal field of an EpisodeDetailProvider. The subject is
 * the provider's own field, so whatever is set through here is what the provider exposes under its
 * @Fetchable name.
 */
package app.episode.web;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public class SignalAccessor extends Accessor<PublishSubject> {
    public final ContentWebSignalRegistrar registrar;
    public final EpisodeDetailProvider provider;

    public SignalAccessor(ContentWebSignalRegistrar registrar, EpisodeDetailProvider provider) {
        this.registrar = registrar;
        this.provider = provider;
    }

    @Override
    public void set(PublishSubject publishSubject) {
        // Replaces the provider's subject; subscribers to the previous subject are not moved to
        // the new one.
        this.provider.detailWebControlSignal = publishSubject;
    }

    @Override
    public PublishSubject get() {
        return provider.detailWebControlSignal;
    }
}
