/*
 * Supplies the settings for the main API's Retrofit instance. These are a base URL, the shared
 * full Gson, and a per-instance OkHttp client carrying parameter, signing, routing, pass-through
 * and error-wrapping interceptors. Calls are wrapped for captcha signing, and observables are
 * delivered on the main thread, logged, checked, and retried through LoginRetryHandler. The route
 * given to the constructor is fixed into the RouteInterceptor when the client is first built.
 */
package com.kuaishou.athena.retrofit;

import app.emotion.thread.Schedulers;
import app.telemetry.Telemetry;
import app.log2.SpaceShipLog;
import app.base.network.ApiConfig;
import app.base.network.extension.ApiInterceptors;
import app.base.network.interceptor.CommonParamsInterceptor;
import app.base.network.interceptor.RouteInterceptor;
import app.base.network.interceptor.SignInterceptor;
import app.net.response.ApiCall;
import app.account.login.EmptyUserIdInterceptor;
import app.passback.PassBackInterceptor;
import app.net.AtlasDecryptInterceptor;
import app.net.CaptchaSigningCall;
import app.net.LoginRetryHandler;
import app.net.PassThroughInterceptor;
import app.net.PassThroughInterceptor2;
import app.net.timing.ErrorWrapInterceptor;
import app.kayak.consumer.ResponseCheckConsumer;
import app.net.GsonHolder;
import app.main.net.RetrofitParams;
import app.main.net.response.ResponseLogger;
import app.toolkit.network.functions.RxCallbacks;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.Serializable;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;

public class KwaiRetrofitConfig implements ApiConfig {
    public static final int DEFAULT_TIMEOUT_S = 15;
    public static final int IDLE_TIMEOUT_S = 60;
    public static final Random RANDOM = new Random();
    public final Scheduler mScheduler;
    public OkHttpClient okHttpClient;
    /**
     * Read only when the client is first built, so changing it afterwards does not affect an
     * existing okHttpClient.
     */
    public int route;

    /**
     * The fixed serialVersionUID keeps previously serialized instances readable while the class
     * shape stays compatible.
     */
    public static class UrlHostPref implements Serializable{
        public static final long serialVersionUID = -3469831120557395677L;
        public String mDebugUrlHost = "tli.test.example";
    }

    /**
     * The route is logged at debug level so the chosen value can be seen before any client exists.
     */
    public KwaiRetrofitConfig(Scheduler scheduler, int route) {
        mScheduler = scheduler;
        this.route = route;

        SpaceShipLog.d("KwaiRetrofitConfig", "route = " + route);

    }


    private OkHttpClient.Builder createOkHttpClientBuilder(int timeoutSeconds) {
        SpaceShipLog.d("KwaiRetrofitConfig", "route2 = " + route);
        // OkHttp runs these interceptors in the order they are added. Common parameters, user-id
        // handling and pass-back therefore act on a request before SignInterceptor, and
        // RouteInterceptor sees the signed request. On the way back, responses pass through them
        // in reverse order.
        OkHttpClient.Builder builder =  new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(new CommonParamsInterceptor(buildParams()))
                .addInterceptor(new EmptyUserIdInterceptor())
                .addInterceptor(new PassBackInterceptor())
                .addInterceptor(new SignInterceptor(buildParams()))
                .addInterceptor(new PassThroughInterceptor())
                .addInterceptor(new RouteInterceptor(route))
                .addInterceptor(new ErrorWrapInterceptor())
                .addInterceptor(new PassThroughInterceptor2(this))
                .addInterceptor(ApiInterceptors.getInstance().getInterceptor());

        // The telemetry setting is read once, when the client is built. When enabled,
        // AtlasDecryptInterceptor is the last interceptor, nearest the network, so it handles each
        // response before any other interceptor.
        if (Telemetry.config.isEnabled()){
            builder.addInterceptor(new AtlasDecryptInterceptor());
        }

                return builder;
    }


    @Override
    public OkHttpClient buildClient() {
        // Cached per instance rather than statically, so each config with a different route builds
        // its own client.
        if (okHttpClient == null) {
            okHttpClient = createOkHttpClientBuilder(DEFAULT_TIMEOUT_S).build();
        }
        return okHttpClient;
    }

    @Override
    public Gson buildGson() {
        // Uses the app-wide GsonHolder instance, not a Gson built for this config.
        return GsonHolder.gsonFull;
    }

    @Override
    public Scheduler getExecuteScheduler() {
        return mScheduler;
    }

    @Override
    public String buildBaseUrl() {
        return "https://api.example/";
    }

    @Override
    public CookieProvider buildParams() {
        return new RetrofitParams();
    }

    @Override
    public Call<Object> buildCall(Call<Object> call) {
        // ApiCall wraps the raw call, and CaptchaSigningCall wraps that. buildParams creates a new
        // RetrofitParams here, separate from the ones the interceptors hold.
        return new CaptchaSigningCall<>(new ApiCall<>(call), buildParams());
    }

    /**
     * Unlike PushPromotionConfig, errors raised while checking a response can lead to a retry
     * instead of ending the stream.
     */
    @Override
    public Observable<?> buildObservable(Observable<?> observable, Call<Object> call) {
        // Logging runs before checking, and retryWhen comes last, so an error thrown by
        // ResponseCheckConsumer goes through LoginRetryHandler and may resubscribe the whole request.
        return observable.observeOn(Schedulers.MAIN)
                .doOnComplete(RxCallbacks.ON_COMPLETE)
                .doOnError(RxCallbacks.ON_ERROR)
                .doOnNext(new ResponseLogger())
                .doOnNext(new ResponseCheckConsumer()).retryWhen(new LoginRetryHandler());
    }

}
