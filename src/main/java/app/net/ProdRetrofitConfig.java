package app.net;

import com.kuaishou.athena.retrofit.KwaiRetrofitConfig;

import k.a.I;

public class ProdRetrofitConfig extends KwaiRetrofitConfig {
  public ProdRetrofitConfig(I secondaryPayload,
      int interceptorType) {
    super(secondaryPayload, interceptorType);
  }

  /**
   * This base url has no trailing slash, unlike MobileRetrofitConfig.
   */
  @Override
  public String buildBaseUrl() {
    return "https://api.listen-app.example";
  }
}
