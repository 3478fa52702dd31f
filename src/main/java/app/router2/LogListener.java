/*
 * Routes the network layer's ApiCostLogger callbacks into LogHub. Plain messages go to the hub's
 * log at debug level, or at error level together with the throwable when one is given. Per-API
 * cost details become an event built by Router and are sent to the hub's event logger.
 */
package app.router2;

import app.LogHub;
import app.leia.netlog.ApiCostDetail;
import app.leia.netlog.ApiCostLogger;
import app.track.event.EventLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogListener implements ApiCostLogger {
   public final Router router;

   public LogListener(Router router) {
      this.router = router;
   }

   @Override
   public void log(@NotNull String msg, @Nullable Throwable e) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      if (e == null) {
         LogHub.INSTANCE.getLog().d(msg);
      } else {
         LogHub.INSTANCE.getLog().e(msg, e);
      }

   }

   @Override
   public void logApiCostDetail(@NotNull ApiCostDetail detail) {
      Intrinsics.checkNotNullParameter(detail, "detail");
      EventLogger logger = LogHub.INSTANCE.getLogger();
      // If no event logger is registered, the cost detail is dropped without any output.
      if (logger != null) {
         logger.log(Router.buildApiCostEvent(this.router, detail));
      }

   }
}
