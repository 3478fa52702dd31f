package text.layout;

import android.text.Layout;
import android.text.StaticLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Layouts keyed weakly by their text: an entry goes once nothing else holds the key. Access is
 * synchronized because WeakHashMap is not thread-safe.
 */
public class LayoutCache<T extends Layout> {

    public static LayoutCache<StaticLayout> SHARED = new LayoutCache<>();

    public Map<CharSequence, T> cache = new WeakHashMap<>();

    public synchronized void put(final CharSequence key, final T layout) {
        cache.put(key, layout);
    }

    public synchronized T get(final CharSequence key) {
        return cache.get(key);
    }

    public synchronized T remove(final CharSequence key) {
        return cache.remove(key);
    }
}
