/*
 * Lazily creates one shared PushService from a PushApiConfig that runs on the networking
 * scheduler.
 */
package app.push.api;

import app.emotion.thread.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PushServiceProvider {
  public static PushService pushApi;

  public static PushService getPushApi() {
    if (pushApi == null) {
      final PushApiConfig config = new PushApiConfig(Schedulers.NETWORKING);
      // Retrofit asks factories in the order they are registered. The scalars converter comes
      // before Gson, so String and primitive bodies skip Gson, and the config's adapter factory is
      // consulted before the RxJava one.
      pushApi = new Retrofit.Builder()
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(GsonConverterFactory.create(config.buildGson()))
          .addCallAdapterFactory(new ConfigCallAdapterFactory(config))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(config.getExecuteScheduler()))
          .baseUrl(config.buildBaseUrl())
          .client(config.buildClient())
          .build()
          .create(PushService.class);
    }
    return pushApi;
  }
}
