package player.stereo;

/**
 * The view transform of a stereo (360°) video, driven by gestures.
 */
public class StereoController {
    /** Hears the zoom and the pan the user's gestures ask for. */
    public interface TransformListener {
        void onScaleChanged(float scale);

        void onPan(float x, float y);
    }
}
