/*
 * Picks a value only when the candidate list contains one equal to a fixed target.
 */
package app.camera.config.selector;

import app.camera.config.Selector;
import app.camera.device.CameraInfo;

import java.util.Iterator;
import java.util.List;

public class ExactMatchSelector<T> implements Selector<T> {
    public T target;

    public ExactMatchSelector(T target) {
        this.target = target;
        if (this.target == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
    }

    @Override
    public T select(List<T> list, CameraInfo info) {
        // Null or empty lists give null. Otherwise the list is scanned until target.equals
        // matches, which returns the stored target; when the scan ends without a match the result
        // is null.
        if (list != null && list.size() != 0) {
            Iterator iterator = list.iterator();

            Object t;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                t = iterator.next();
            } while (!this.target.equals(t));

            return this.target;
        } else {
            return null;
        }
    }
}
