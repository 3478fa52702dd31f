/*
 * Chains request and client customization from two sources: the blocker returned by a Router and
 * the blocker held in a RouterBuilder. Both overrides pass the builder through the router's
 * blocker first and then the secondary one, skipping whichever is null. Because each step receives
 * the builder returned by the step before, the secondary blocker sees the router blocker's
 * changes.
 */
package app.router2;

import app.leia.customizer.RequestCustomizer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import okhttp3.OkHttpClient;

import t.H;

public final class CombinedInterceptor extends RequestCustomizer {
   public final Router router;
   public final RouterBuilder secondary;

   public CombinedInterceptor(Router router, RouterBuilder secondary) {
      this.router = router;
      this.secondary = secondary;
   }

   // Applies the router's blocker first, then the builder's blocker.
   @Override
   @NotNull
   public H.a_2 customizeRequest(@NotNull H.a_2 builder) {
      Intrinsics.checkNotNullParameter(builder, "builder");
      // Both blockers are looked up on every call rather than cached, so a blocker set on the
      // RouterBuilder later applies to the next request.
      RequestCustomizer routerBlocker = this.router.getBlocker();
      if (routerBlocker != null) {
         builder = routerBlocker.customizeRequest(builder);
      }

      RequestCustomizer secondaryBlocker = this.secondary.getBlocker();
      // When both blockers are null, the incoming builder is returned untouched.
      return secondaryBlocker != null ? secondaryBlocker.customizeRequest(builder) : builder;
   }

   @Override
   @NotNull
   public OkHttpClient.a_2 customizeClient(@NotNull OkHttpClient.a_2 builder) {
      Intrinsics.checkNotNullParameter(builder, "builder");
      // The order is the same as in customizeRequest, so the two sources are applied consistently
      // to clients and requests.
      RequestCustomizer routerBlocker = this.router.getBlocker();
      if (routerBlocker != null) {
         builder = routerBlocker.customizeClient(builder);
      }

      RequestCustomizer secondaryBlocker = this.secondary.getBlocker();
      return secondaryBlocker != null ? secondaryBlocker.customizeClient(builder) : builder;
   }
}
