/*
 * Combines several selectors by asking each in array order and keeping the first non-null answer.
 */
package app.camera.config.selector;

import app.camera.config.Selector;
import app.camera.device.CameraInfo;

import java.util.List;

public class PriorityChainSelector<T> implements Selector<T> {
    public Selector<T>[] selectors;

    /**
     * Rejects a null or empty array; the array is stored as given, and its entries may themselves
     * be null.
     */
    public PriorityChainSelector(Selector<T>[] selectors) {
        this.selectors = selectors;
        if (this.selectors == null || this.selectors.length == 0) {
            throw new IllegalArgumentException("priorities must 1 element at least");
        }
    }

    @Override
    public T select(List<T> list, CameraInfo info) {
        T selected = null;
        Selector[] all = this.selectors;
        int count = all.length;

        for (int index = 0; index < count; ++index) {
            Selector selector = all[index];
            // Null entries are skipped; if every entry is null or yields null, select returns
            // null.
            if (selector != null) {
                selected = (T) selector.select(list, info);
                if (selected != null) {
                    return selected;
                }
            }
        }

        return null;
    }
}
