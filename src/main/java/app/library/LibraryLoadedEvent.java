/*
 * Event naming a native library that has been loaded; NativeLibraryLoader posts it after each load
 * that returns normally.
 */
package app.library;

import app.util.bus.BaseMessageEvent;

import org.jetbrains.annotations.NotNull;

public final class LibraryLoadedEvent extends BaseMessageEvent {
   @NotNull
   public final String library;

   public LibraryLoadedEvent(@NotNull String library) {
      super();
      this.library = library;
   }

   @NotNull
   public final String getLibrary() {
      return this.library;
   }
}
