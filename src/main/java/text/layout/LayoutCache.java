package text.layout;

import android.text.Layout;
import android.text.StaticLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Layouts keyed weakly by their text: an entry goes once nothing else holds the key. A layout holds
 * its text, so it is kept through a weak reference too. Access is synchronized because WeakHashMap
 * is not thread-safe.
 */
public class LayoutCache<T extends Layout> {

    public static LayoutCache<StaticLayout> SHARED = new LayoutCache<>();

    public Map<CharSequence, WeakReference<T>> cache = new WeakHashMap<>();

    public synchronized void put(final CharSequence key, final T layout) {
        cache.put(key, new WeakReference<>(layout));
    }

    public synchronized T get(final CharSequence key) {
        WeakReference<T> ref = cache.get(key);
        return ref != null ? ref.get() : null;
    }

    public synchronized T remove(final CharSequence key) {
        WeakReference<T> ref = cache.remove(key);
        return ref != null ? ref.get() : null;
    }
}
