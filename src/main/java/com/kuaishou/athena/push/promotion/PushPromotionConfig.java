/*
 * Supplies the settings PushPromotionApi builds its Retrofit instance from: a fixed base URL, a
 * shared Gson, and a lazily built OkHttp client with equal timeouts and parameter interceptors. It
 * also wraps each observable so results arrive on the main thread and pass a result check. The
 * Gson and the client are static, so every instance shares them.
 */
package com.kuaishou.athena.push.promotion;

import app.emotion.thread.Schedulers;
import app.base.network.ApiConfig;
import app.base.network.extension.ApiInterceptors;
import app.base.network.interceptor.CommonParamsInterceptor;
import app.net.response.ApiResponse;
import app.net.response.ApiResponseDeserializer;
import mvp.core.inject.sync.field.InjectHelper;
import app.main.net.RetrofitParams;
import app.main.net.adapter.ListTypeAdapter;
import app.main.net.adapter.PrimitiveTypeAdapter;
import app.push.api.ActionResultDeserializer;
import app.push.api.PushResultChecker;

import app.toolkit.network.functions.RxCallbacks;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smile.gifmaker.mvps.utils.sync.AutoSyncHelper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;

public class PushPromotionConfig implements ApiConfig {
  public static final int DEFAULT_TIMEOUT_S = 15;

  public static OkHttpClient sApiClient;

  /**
   * Gson consults later registrations first, so for ApiResponse the ApiResponseDeserializer takes
   * precedence over ActionResultDeserializer.
   */
  public static final Gson PUSH_GSON = new GsonBuilder()
      .registerTypeAdapter(ApiResponse.class, new ActionResultDeserializer())
      .registerTypeAdapter(ApiResponse.class, new ApiResponseDeserializer())
      .registerTypeAdapterFactory(new PrimitiveTypeAdapter())
      .registerTypeAdapterFactory(new ListTypeAdapter())
      .disableHtmlEscaping()
      .setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
          return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
          // No field is skipped by name. Only fields or objects of type AutoSyncHelper or
          // InjectHelper are left out of serialization and parsing.
          return clazz == AutoSyncHelper.class || clazz == InjectHelper.class;
        }
      }).create();

  public final Scheduler mScheduler;

  public PushPromotionConfig(Scheduler scheduler) {
    mScheduler = scheduler;
  }

  /**
   * The one value sets the connect, read and write timeouts. OkHttp runs application interceptors
   * in the order they are added, so CommonParamsInterceptor acts on each request before the shared
   * ApiInterceptors one.
   */
  private OkHttpClient.Builder createOkHttpClientBuilder(int timeoutSeconds) {
    return new OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .addInterceptor(new CommonParamsInterceptor(buildParams()))
        .addInterceptor(ApiInterceptors.getInstance().getInterceptor());
  }

  public static OkHttpClient getClient() {
    return sApiClient;
  }

  @Override
  public OkHttpClient buildClient() {
    // sApiClient is static, so the first buildClient call on any instance creates it and every
    // later call returns it. getClient returns null until that first call.
    if (sApiClient == null) {
      sApiClient = createOkHttpClientBuilder(DEFAULT_TIMEOUT_S)
          .build();
    }
    return sApiClient;
  }

  @Override
  public Gson buildGson() {
    return PUSH_GSON;
  }

  @Override
  public Scheduler getExecuteScheduler() {
    return mScheduler;
  }

  @Override
  public String buildBaseUrl() {
    return "https://promotion-partner.example";
  }

  @Override
  public CookieProvider buildParams() {
    return new RetrofitParams();
  }

  @Override
  public Call<Object> buildCall(Call<Object> call) {
    return call;
  }

  @Override
  public Observable<?> buildObservable(Observable<?> observable, Call<Object> call) {
    // The completion and error callbacks are attached before PushResultChecker sees each emitted
    // response, and no retry is added.
    return observable.observeOn(Schedulers.MAIN)
        .doOnComplete(RxCallbacks.ON_COMPLETE)
        .doOnError(RxCallbacks.ON_ERROR)
        .doOnNext(new PushResultChecker());
  }
}
