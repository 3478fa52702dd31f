/*
 * Loads the turbojpeg native library through the given loader or, when that is null, through
 * defaultLoader.
 */
package image.turbojpeg;

public class TurboJpegUtils {
    public static final String TAG = "TurboJpegUtils";

    public static NativeLoader defaultLoader = new SystemTurboLoader();

    public static void loadTurboJpeg(NativeLoader loader_) {
        // Read at call time, so reassigning defaultLoader changes later fallbacks.
        NativeLoader loader = loader_ != null ? loader_ : defaultLoader;
        loader.loadLibrary("turbojpeg");
    }

    public interface NativeLoader {
        void loadLibrary(String libName);
    }
}
