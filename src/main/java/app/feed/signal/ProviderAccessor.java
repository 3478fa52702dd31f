package app.feed.signal;

import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Read-only accessor registered under the FeedSignalProvider class, so a lookup by that class
 * returns the wrapped provider.
 */
public class ProviderAccessor extends Accessor<FeedSignalProvider> {
    public final FeedSignalBinder binder;
    public final FeedSignalProvider signals;

    public ProviderAccessor(FeedSignalBinder binder, FeedSignalProvider signals) {
        this.binder = binder;
        this.signals = signals;
    }

    @Override
    public FeedSignalProvider get() {
        // Returns the instance given at construction, with no copy and no null check.
        return signals;
    }
}
