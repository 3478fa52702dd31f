/*
 * Exposes the fragment-visibility subject of a FeedSignalProvider under FRAGMENT_VISIBLE_SIGNAL,
 * reading and writing the provider's field directly through the registry.
 */
package app.feed.signal;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public class FragmentVisibleAccessor extends Accessor<PublishSubject> {
    public final FeedSignalBinder binder;
    public final FeedSignalProvider signals;

    public FragmentVisibleAccessor(FeedSignalBinder binder, FeedSignalProvider signals) {
        this.binder = binder;
        this.signals = signals;
    }

    @Override
    public void set(PublishSubject value) {
        // Swapping the subject affects only later gets. Subscribers to the previous subject keep
        // receiving from it alone.
        signals.fragmentVisibleSignal = value;
    }

    @Override
    public PublishSubject get() {
        return signals.fragmentVisibleSignal;
    }
}
