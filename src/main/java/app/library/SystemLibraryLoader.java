/*
 * Loads each library by name with System.loadLibrary, ignoring context and version; a missing
 * library raises UnsatisfiedLinkError.
 */
package app.library;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemLibraryLoader extends NativeLibraryLoader {
   @Override
   public void loadNative(@NotNull String library, @Nullable Context context, @Nullable String version) {
      System.loadLibrary(library);
   }
}
