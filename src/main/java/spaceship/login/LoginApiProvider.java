package spaceship.login;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import t.C;
import retrofit2.Retrofit;

public class LoginApiProvider {

    public static AccountApi service;

    public static AccountApi getService() {

        // Built on the first call and reused afterwards. One config is shared by the Gson
        // converter, the adapter and the client.
        if (service == null) {
            AccountClientConfig config = new AccountClientConfig();

            Retrofit.a_2 builder = new Retrofit.a_2(C.Ftj)
                    .b(new t.a.b.c_2())
                    .b(t.a.a.a_2.b(config.buildGson()))
                    .b(new ConfiguredAdapterFactory(config))
                    .b(RxJava2CallAdapterFactory.createWithScheduler(config.getExecuteScheduler()))
                    .baseUrl(config.buildBaseUrl())
                    .e(config.buildClient());
            service = builder.build().create(AccountApi.class);

        }

        return service;
    }

}
