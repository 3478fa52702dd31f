/*
 * Supplies what LoginApiProvider needs to build Retrofit: a Gson set up with the response
 * deserializers, an OkHttp client created on first request, a base URL, the networking scheduler,
 * and the Rx steps applied to every call's observable. The constructor builds Gson eagerly, while
 * the client is created lazily in buildClient.
 */
package spaceship.login;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.api.AccountResponse;

import app.base.network.interceptor.RouteInterceptor;
import app.emotion.thread.Schedulers;
import app.paging.interceptor.HeadersInterceptor;
import app.paging.interceptor.IdcInterceptor;
import app.net.response.ApiResponse;
import app.net.util.ConnectionPoolHolder;
import app.net.LiteSpaceshipSigner;
import app.kayak.gson.EnumTypeAdapterFactory;
import i.J.j.rx.Counters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Call;

public class AccountClientConfig {

    public static class PassportConfig {
        public static String url = "passport.test.example";
    }

    public OkHttpClient client;
    public Gson gson;


    public AccountClientConfig() {
        // Registering ResultDeserializer for ApiResponse means every wrapped response has its
        // result code and error_msg read before the payload is decoded.
        gson = new GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .registerTypeAdapterFactory(new EnumTypeAdapterFactory())
                .registerTypeAdapter(ApiResponse.class, new ResultDeserializer())
                .registerTypeAdapter(AccountResponse.class, new AccountResponseDeserializer())
                .disableHtmlEscaping()
                .serializeSpecialFloatingPointValues()
                .create();
    }

    private OkHttpClient createClient() {
        // Application interceptors run in the order they are added, so every later interceptor
        // sees a request that already carries sid.
        return new OkHttpClient.Builder()
                .addInterceptor(new SidParamInterceptor())
                .addInterceptor(new HeadersInterceptor(new LiteSpaceshipSigner()))
                .addInterceptor(new IdcInterceptor(1))
                .addInterceptor(new RouteInterceptor(KwaiApp.ROUTE_PASSPORT))
                .connectionPool(ConnectionPoolHolder.getInstance().getConnectionPool())
                .build();
    }

    public OkHttpClient buildClient() {
        // Created on the first call and the same instance is returned afterwards.
        if (client == null) {
            client = createClient();
        }
        return client;
    }

    public Gson buildGson() {
        return gson;
    }

    public Observable<?> buildObservable(Observable<?> observable, Call<Object> call) {
        // Results are delivered on the main scheduler. Because doOnNext comes after doOnError, an
        // AccountException thrown by ResultErrorConsumer reaches subscribers as onError without
        // passing through Counters.ON_ERROR.
        return observable
                .observeOn(Schedulers.MAIN)
                .doOnComplete(Counters.ON_COMPLETE)
                .doOnError(Counters.ON_ERROR)
                .doOnNext(new ResultErrorConsumer());
    }


    public Scheduler getExecuteScheduler() {
        // RxJava2CallAdapterFactory subscribes on this scheduler, so the network call runs here
        // while results are observed on MAIN.
        return Schedulers.NETWORKING;
    }

    public String buildBaseUrl() {
        return "https://account.example/";
    }
}
