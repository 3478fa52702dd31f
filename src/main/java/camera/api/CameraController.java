/*
 * Contract for a camera source: start, stop and release it, and add or remove frame listeners.
 */
package camera.api;

public interface CameraController {
    void start();

    void stop();

    void release();

    void addFrameListener(FrameListener frameListener);

    void removeFrameListener(FrameListener frameListener);
}
