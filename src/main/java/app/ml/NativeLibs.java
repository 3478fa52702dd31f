/*
 * Loads the tensorflow-lite native library through System.loadLibrary when loadNative is called.
 */
package app.ml;

public class NativeLibs {

    public static void loadNative() {
        System.loadLibrary("tensorflow-lite");
    }

}
