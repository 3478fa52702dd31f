package app.cache2;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Hands the provider's change notifications to its ProviderCache.
 */
public class ChangeObserver extends ContentObserver {
    private final ProviderCache cache;

    public ChangeObserver(ProviderCache cache, Handler handler) {
        super(handler);
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        ProviderCache.dispatchUriChange(cache, uri);
    }
}
