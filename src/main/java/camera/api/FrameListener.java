/*
 * Callback through which a camera source hands over preview frames.
 */
package camera.api;

public interface FrameListener {

    void onFrame(PreviewFrame frame);
}
