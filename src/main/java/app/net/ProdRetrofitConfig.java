/*
 * Retrofit configuration for the production API host. Unlike the mobile configuration, its base
 * URL has no trailing slash.
 */
package app.net;

import com.kuaishou.athena.retrofit.KwaiRetrofitConfig;

import io.reactivex.Scheduler;

public class ProdRetrofitConfig extends KwaiRetrofitConfig {
  public ProdRetrofitConfig(Scheduler secondaryPayload,
      int interceptorType) {
    super(secondaryPayload, interceptorType);
  }

  @Override
  public String buildBaseUrl() {
    return "https://api.listen-app.example";
  }
}
