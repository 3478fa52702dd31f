package spaceship.login;

import com.kuaishou.athena.account.login.api.AccountResponse;

import app.thread.Schedulers;
import app.paging.interceptor.HeadersInterceptor;
import app.paging.interceptor.IdcInterceptor;
import app.net.response.ApiResponse;
import app.net.util.ConnectionPoolHolder;
import app.net.LiteSpaceshipSigner;
import app.kayak.gson.EnumTypeAdapterFactory;
import i.J.j.rx.Counters;

import i.o.f.j_2;
import i.o.f.k_2;

import k.a.A;
import k.a.I;

import q.K;

import t.b_2;

public class AccountClientConfig {

    public static class PassportConfig {
        public static String url = "passport.test.example";
    }

    public K client;
    public j_2 gson;


    public AccountClientConfig() {
        // Both deserializers share this instance, so an ApiResponse<AccountResponse> passes
        // through both.
        gson = new k_2()
                .tra()
                .a(new EnumTypeAdapterFactory())
                .a(ApiResponse.class, new ResultDeserializer())
                .a(AccountResponse.class, new AccountResponseDeserializer())
                .ora()
                .tra()
                .create();
    }

    /**
     * SidParamInterceptor is added before HeadersInterceptor. Keep that order if the signer has to
     * see sid.
     */
    private K createClient() {
        return new K.a_2()
                .d(new SidParamInterceptor())
                .d(new HeadersInterceptor(new LiteSpaceshipSigner()))
                .d(new IdcInterceptor(1))
                .a(ConnectionPoolHolder.getInstance().getConnectionPool())
                .build();
    }

    public K buildClient() {
        // Built once per config and then reused. The pool comes from the shared
        // ConnectionPoolHolder instance.
        if (client == null) {
            client = createClient();
        }
        return client;
    }

    public j_2 buildGson() {
        return gson;
    }

    public A<?> buildObservable(A<?> observable, b_2<Object> call) {
        // ResultErrorConsumer sits after doOnError. An AccountException it throws is therefore not
        // counted by Counters.ON_ERROR.
        return observable
                .observeOn(Schedulers.MAIN)
                .doOnComplete(Counters.ON_COMPLETE)
                .doOnError(Counters.ON_ERROR)
                .doOnNext(new ResultErrorConsumer());
    }


    public I getExecuteScheduler() {
        return Schedulers.NETWORKING;
    }

    public String buildBaseUrl() {
        return "https://account.example/";
    }
}
