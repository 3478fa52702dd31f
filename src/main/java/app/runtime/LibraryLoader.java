/*
 * Pluggable strategy for loading a native library by name; NativeLoader uses it when one is set.
 */
package app.runtime;

public interface LibraryLoader {
    void loadLibrary(String library);
}
