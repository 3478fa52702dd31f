/*
 * Event announcing an app lifecycle step: type holds a phase string, with six predefined values as
 * the ON_ constants, and timestamp records when the event object was built. Getters and public
 * fields expose the same final values.
 */
package app.event2;

import app.util.bus.BaseMessageEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class AppLifeEvent extends BaseMessageEvent {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final String ON_CREATE = "ON_CREATE";
   @NotNull
   public static final String ON_DESTROY = "ON_DESTROY";
   @NotNull
   public static final String ON_PAUSE = "ON_PAUSE";
   @NotNull
   public static final String ON_RESUME = "ON_RESUME";
   @NotNull
   public static final String ON_START = "ON_START";
   @NotNull
   public static final String ON_STOP = "ON_STOP";
   public final long timestamp;
   @NotNull
   public final String type;

   public AppLifeEvent(@NotNull String type) {
      super();
      this.type = type;
      // Timestamp is wall-clock milliseconds taken at construction, not at delivery, so handlers
      // see when the step was reported.
      this.timestamp = System.currentTimeMillis();
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   @NotNull
   public final String getType() {
      return this.type;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
