/*
 * AudioProcessor's default loader, passing names straight to System.loadLibrary.
 */
package audio.processor;

public final class SystemLibraryLoader implements AudioProcessor.NativeLoader {
    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
