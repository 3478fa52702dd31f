/*
 * Mutable configuration for a router. It collects the host list, environment name, URL extractor,
 * request blocker, request processor, router adapter, OkHttp interceptors and a params builder.
 * Setters return this so calls can be chained. Getters hand out the live fields, including the
 * interceptor list, rather than copies.
 */
package app.router2;

import app.router2.adapter.RouterAdapter;
import app.router2.spi.ParamsBuilder;
import app.router2.spi.RequestBlocker;
import app.router2.spi.RequestProcessor;
import app.router2.spi.UrlExtractor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouterBuilder {
   @Nullable
   public List<String> hosts;
   @NotNull
   public String env;
   @NotNull
   public final UrlExtractor extractor;
   @Nullable
   public RequestBlocker blocker;
   @Nullable
   public RequestProcessor processor;
   @Nullable
   public RouterAdapter router;
   @NotNull
   public List<Interceptor> interceptors;
   @NotNull
   public ParamsBuilder paramsBuilder;

   /**
    * Only the extractor is required. env defaults to "online", interceptors start empty and a new
    * ParamsBuilder is created, while hosts, blocker, processor and router stay null until they are
    * set.
    */
   public RouterBuilder(@NotNull UrlExtractor extractor) {
      Intrinsics.checkNotNullParameter(extractor, "extractor");
      this.extractor = extractor;
      this.env = "online";
      this.interceptors = new ArrayList<>();
      this.paramsBuilder = new ParamsBuilder();
   }

   @Nullable
   public final RequestBlocker getBlocker() {
      return this.blocker;
   }

   @NotNull
   public final UrlExtractor getExtractor() {
      return this.extractor;
   }

   @Nullable
   public final List<String> getHosts() {
      return this.hosts;
   }

   /**
    * This is the backing list itself, so callers that add to it directly skip the duplicate check
    * done by addInterceptor.
    */
   @NotNull
   public final List<Interceptor> getInterceptors() {
      return this.interceptors;
   }

   @NotNull
   public final ParamsBuilder getParamsBuilder() {
      return this.paramsBuilder;
   }

   @Nullable
   public final RequestProcessor getProcessor() {
      return this.processor;
   }

   @Nullable
   public final RouterAdapter getRouter() {
      return this.router;
   }

   @NotNull
   public final String getEnv() {
      return this.env;
   }

   @NotNull
   public final RouterBuilder addInterceptor(@NotNull Interceptor interceptor) {
      Intrinsics.checkNotNullParameter(interceptor, "interceptor");
      // contains compares with equals, so adding the same interceptor twice keeps one entry.
      // Distinct instances that are not equal are all kept, in insertion order.
      if (!this.interceptors.contains(interceptor)) {
         this.interceptors.add(interceptor);
      }

      return this;
   }

   @NotNull
   public final RouterBuilder setBlocker(@NotNull RequestBlocker blocker) {
      Intrinsics.checkNotNullParameter(blocker, "blocker");
      this.blocker = blocker;
      return this;
   }

   @NotNull
   public final RouterBuilder setEnv(@NotNull String env) {
      Intrinsics.checkNotNullParameter(env, "env");
      this.env = env;
      return this;
   }

   /**
    * Passing null clears any host list set earlier.
    */
   @NotNull
   public final RouterBuilder setHosts(@Nullable List<String> hosts) {
      this.hosts = hosts;
      return this;
   }

   @NotNull
   public final RouterBuilder setParamsBuilder(@NotNull ParamsBuilder builder) {
      Intrinsics.checkNotNullParameter(builder, "builder");
      this.paramsBuilder = builder;
      return this;
   }

   @NotNull
   public final RouterBuilder setProcessor(@NotNull RequestProcessor processor) {
      Intrinsics.checkNotNullParameter(processor, "processor");
      this.processor = processor;
      return this;
   }

   @NotNull
   public final RouterBuilder setRouter(@NotNull RouterAdapter router) {
      Intrinsics.checkNotNullParameter(router, "router");
      this.router = router;
      return this;
   }

   public static void noOp() {
   }
}
