/*
 * Configuration for the push API client. It supplies the base URL, a lazily built shared OkHttp
 * client with common-parameter, retry and routing interceptors, the push-specific Gson, the
 * execution scheduler and the Observable pipeline. PushServiceProvider reads these once to
 * assemble Retrofit, and ConfigCallAdapterFactory delegates its observable hook to
 * buildObservable, which checks each ApiResponse and retries once after a login refresh.
 */
package app.push.api;

import app.net.DefaultParams;
import app.net.adapter.BooleanAdapterFactory;
import app.net.adapter.NullStringAdapterFactory;

import app.base.network.ApiConfig;
import base.retrofit.dns.DnsProvider;
import app.base.network.interceptor.CommonParamsInterceptor;
import base.retrofit.interceptor.RetryInterceptor;
import app.net.response.ApiResponse;
import app.base.network.interceptor.RouteInterceptor;
import com.kuaishou.athena.KwaiApp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.emotion.thread.Schedulers;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import app.toolkit.network.functions.RxCallbacks;

import retrofit2.Call;

public class PushApiConfig implements ApiConfig {
    /**
     * Used for the connect, read and write timeouts alike.
     */
    public static final int DEFAULT_TIMEOUT_S = 15;
    /**
     * Static, so all config instances share one client. It stays null until buildClient runs, and
     * getClient does not build it.
     */
    public static okhttp3.OkHttpClient sApiClient;

    /**
     * Push answers come in the {"result": 1, "error_msg": ...} form that PushResultChecker checks.
     */
    public final static Gson PUSH_GSON = new GsonBuilder()
            .registerTypeAdapter(ApiResponse.class, new ActionResultDeserializer())
            .registerTypeAdapterFactory(new BooleanAdapterFactory())
            .registerTypeAdapterFactory(new NullStringAdapterFactory())
            .disableHtmlEscaping()
            .setExclusionStrategies(new SyncSkipStrategy())
            .create();
    /**
     * Returned by getExecuteScheduler, which PushServiceProvider passes to the RxJava adapter so
     * requests run on it.
     */
    public final Scheduler mScheduler;

    public PushApiConfig(Scheduler scheduler) {
        mScheduler = scheduler;
    }

    @Override
    public String buildBaseUrl() {
        return "https://notify.service.example";
    }

    public static class TestUrls {
        public static String url = "notify.staging.example";
    }

    public static okhttp3.OkHttpClient getClient(){
        return sApiClient;
    }

    @Override
    public okhttp3.OkHttpClient buildClient() {
        // Built only on the first call. Later calls and other instances reuse it, so the first
        // call's timeouts and interceptors stay in effect.
        if(sApiClient == null){
            okhttp3.OkHttpClient.Builder builder = createOkHttpClientBuilder(DEFAULT_TIMEOUT_S);
            sApiClient = builder.build();
        }
        return sApiClient;
    }

    private okhttp3.OkHttpClient.Builder createOkHttpClientBuilder(int timeout) {
        // Interceptors run in the order added: common parameters first, then RetryInterceptor
        // built with 3, then routing. The socket factory and trust manager come from
        // SslTrustUtils, and DNS comes from the shared provider.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new CommonParamsInterceptor(buildParams()))
                .addInterceptor(new RetryInterceptor(3))
                .addInterceptor(new RouteInterceptor(KwaiApp.ROUTE_API))
                .sslSocketFactory(SslTrustUtils.createSslSocketFactory(), SslTrustUtils.createTrustAllManager())
                .dns(DnsProvider.getInstance().getDns());
        return builder;
    }

    @Override
    public ApiConfig.CookieProvider buildParams() {
        // Returns a fresh DefaultParams on each call; createOkHttpClientBuilder uses it once, for
        // the common-parameters interceptor.
        return new DefaultParams();
    }

    @Override
    public Call<Object> buildCall(Call<Object> call) {
        return call;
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
    public Observable<?> buildObservable(Observable<?> observable, Call<Object> call) {
        // Order matters. Items move to the main thread, then PushResultChecker throws for a non-1
        // code and retryWhen sees that error. Because doOnError sits above the checker, ON_ERROR
        // sees only upstream failures, not the checker's PushException. Each call gets a new
        // LoginRetryHandler, so the one-retry limit applies per call.
        return observable
                .observeOn(Schedulers.MAIN)
                .doOnComplete(RxCallbacks.ON_COMPLETE)
                .doOnError(RxCallbacks.ON_ERROR)
                .doOnNext(new PushResultChecker())
                .retryWhen(new LoginRetryHandler());
    }
}
