/*
 * Exposes the list-scroll subject of a FeedSignalProvider under RV_SCROLL_SIGNAL, so registry
 * reads and writes act on the provider's field.
 */
package app.feed.signal;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public class RvScrollAccessor extends Accessor<PublishSubject> {
    public final FeedSignalBinder binder;
    public final FeedSignalProvider signals;

    public RvScrollAccessor(FeedSignalBinder binder, FeedSignalProvider signals) {
        this.binder = binder;
        this.signals = signals;
    }

    @Override
    public void set(PublishSubject value) {
        // Overwrites the shared field. Earlier subscribers stay attached to the replaced subject.
        signals.rvScrollSignal = value;
    }

    @Override
    public PublishSubject get() {
        return signals.rvScrollSignal;
    }
}
