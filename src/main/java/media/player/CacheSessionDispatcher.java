package media.player;

import com.kwai.video.cache.CacheSessionListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The one cache-session listener a player holds; it hands every report on to the listeners added
 * here.
 */
public class CacheSessionDispatcher implements CacheSessionListener {
    public final Set<CacheSessionListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(CacheSessionListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(CacheSessionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onSessionStart(String url, long startPosition) {
        for (CacheSessionListener listener : listeners) {
            listener.onSessionStart(url, startPosition);
        }
    }

    @Override
    public void onDownloadProgress(String url, int percent) {
        for (CacheSessionListener listener : listeners) {
            listener.onDownloadProgress(url, percent);
        }
    }

    @Override
    public void onSessionClosed(String url, int errorCode) {
        for (CacheSessionListener listener : listeners) {
            listener.onSessionClosed(url, errorCode);
        }
    }
}
