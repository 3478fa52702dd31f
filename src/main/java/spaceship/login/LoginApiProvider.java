/*
 * Builds the single AccountApi implementation once and caches it in a static field. One
 * AccountClientConfig supplies the Gson, OkHttp client, base URL and subscribe scheduler to the
 * Retrofit builder, and later calls return the cached service.
 */
package spaceship.login;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

public class LoginApiProvider {

    public static AccountApi service;

    public static AccountApi getService() {

        if (service == null) {
            AccountClientConfig config = new AccountClientConfig();

            // Converter factories are asked in the order they are added, so Scalars handles String
            // and primitive bodies and Gson handles every other type.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(config.buildGson()))
                    .addCallAdapterFactory(new ConfiguredAdapterFactory(config))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(config.getExecuteScheduler()))
                    .baseUrl(config.buildBaseUrl())
                    .client(config.buildClient());
            service = builder.build().create(AccountApi.class);

        }

        return service;
    }

}
