/*
 * Lazily builds the single shared Retrofit client for the promotion service. The converters, call
 * adapters, base URL and OkHttp client all come from a PushPromotionConfig that runs calls on the
 * networking scheduler.
 */
package com.kuaishou.athena.push.promotion;

import app.emotion.thread.Schedulers;
import app.base.network.LoadState;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PushPromotionApi {
  public static PushPromotionApiService pushApi;

  public static PushPromotionApiService getPushApi() {
    // Built only on the first call, and later calls return the cached proxy, so changes to the
    // config afterwards have no effect.
    if (pushApi == null) {
      final PushPromotionConfig config = new PushPromotionConfig(Schedulers.NETWORKING);
      // Retrofit tries converter factories in the order they are added, so ScalarsConverterFactory
      // gets the first chance at each type and Gson handles the rest.
      Retrofit retrofit = new Retrofit.Builder()
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(GsonConverterFactory.create(config.buildGson()))
          .addCallAdapterFactory(new LoadState.Factory() {
            // This factory is registered before the RxJava2 factory, so Retrofit asks it first,
            // and each observable it adapts is passed through config.buildObservable.
            @Override
            public Observable<?> buildObservable(Observable<?> observable, Call<Object> call) {
              return config.buildObservable(observable, call);
            }

            @Override
            public Call<Object> buildCall(Call<Object> call) {
              // Calls pass through unchanged.
              return call;
            }
          })
          .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(config.getExecuteScheduler()))
          .baseUrl(config.buildBaseUrl())
          .client(config.buildClient())
          .build();

      // The proxy turns each PushPromotionApiService method into an HTTP request against the
      // configured base URL.
      pushApi = retrofit.create(PushPromotionApiService.class);
    }
    return pushApi;
  }
}
