package app.net;

import com.kuaishou.athena.retrofit.KwaiRetrofitConfig;

import k.a.I;

public class MobileRetrofitConfig extends KwaiRetrofitConfig {
  public MobileRetrofitConfig(I secondaryPayload,
      int interceptorType) {
    super(secondaryPayload, interceptorType);
  }

  @Override
  public String buildBaseUrl() {
    return  "https://m.listen-app.example/";
  }
}
