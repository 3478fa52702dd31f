/*
 * TurboJpegUtils' default loader; hands each name to System.loadLibrary.
 */
package image.turbojpeg;

public final class SystemTurboLoader implements TurboJpegUtils.NativeLoader {
    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
