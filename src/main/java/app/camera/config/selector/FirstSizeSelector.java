/*
 * Picks the first size in the candidate list, or null when the list is null or empty.
 */
package app.camera.config.selector;

import app.camera.config.Selector;
import app.camera.config.size.Size;
import app.camera.device.CameraInfo;

import java.util.List;

public class FirstSizeSelector implements Selector<Size> {
    public FirstSizeSelector() {
    }

    @Override
    public Size select(List<Size> list, CameraInfo info) {
        return list != null && list.size() > 0 ? list.get(0) : null;
    }
}
