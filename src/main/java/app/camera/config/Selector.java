/*
 * Declares picking one value from a candidate list, with camera info available.
 */
package app.camera.config;

import app.camera.device.CameraInfo;

import java.util.List;

public interface Selector<T> {
    T select(List<T> list, CameraInfo info);
}
