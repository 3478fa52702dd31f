/*
 * Retrofit configuration that hands its scheduler and interceptor type to the parent unchanged and
 * fixes the base URL to the mobile host, with a trailing slash.
 */
package app.net;

import com.kuaishou.athena.retrofit.KwaiRetrofitConfig;

import io.reactivex.Scheduler;

public class MobileRetrofitConfig extends KwaiRetrofitConfig {
  public MobileRetrofitConfig(Scheduler secondaryPayload,
      int interceptorType) {
    super(secondaryPayload, interceptorType);
  }

  @Override
  public String buildBaseUrl() {
    return  "https://m.listen-app.example/";
  }
}
