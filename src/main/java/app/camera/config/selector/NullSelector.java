/*
 * Selector that always returns null and ignores its input; NONE is one shared instance used as a
 * default.
 */
package app.camera.config.selector;

import app.camera.config.Selector;
import app.camera.device.CameraInfo;

import java.util.List;

public class NullSelector<T> implements Selector<T> {
    public static NullSelector NONE = new NullSelector<>();

    public NullSelector() {
    }

    @Override
    public T select(List<T> list, CameraInfo info) {
        return null;
    }
}
