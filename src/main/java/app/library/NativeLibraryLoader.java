/*
 * Base for loading native libraries: subclasses supply loadNative, and the final methods wrap it
 * so each load through them posts a LibraryLoadedEvent to EventBus.INSTANCE, which
 * observeLibraryLoads exposes as a stream of those events.
 */
package app.library;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.bus.EventBus;

public abstract class NativeLibraryLoader {
   public abstract void loadNative(@NotNull String library, @Nullable Context context, @Nullable String version);

   public final void loadAndPublish(@NotNull String library, @Nullable Context context, @Nullable String version) {
      // Posting comes after loadNative, so an exception there posts nothing; in loadLibraries it
      // also stops the remaining names from loading.
      this.loadNative(library, context, version);
      EventBus.INSTANCE.post(new LibraryLoadedEvent(library));
   }

   public final void loadLibrary(@NotNull String library) {
      this.loadAndPublish(library, null, null);
   }

   public final void loadLibraries(@NotNull List<String> libraries) {
      Iterator<String> iterator = libraries.iterator();

      while(iterator.hasNext()) {
         String library = iterator.next();
         this.loadLibrary(library);
      }

   }

   @NotNull
   public final Observable<LibraryLoadedEvent> observeLibraryLoads() {
      return EventBus.INSTANCE.observe(LibraryLoadedEvent.class);
   }
}
