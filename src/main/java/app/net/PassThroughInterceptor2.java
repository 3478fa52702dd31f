package app.net;

import com.kuaishou.athena.retrofit.KwaiRetrofitConfig;

import java.io.IOException;

import q.F;
import q.S;

public class PassThroughInterceptor2 implements F {

  public final KwaiRetrofitConfig config;

  public PassThroughInterceptor2(KwaiRetrofitConfig config) {
    this.config = config;
  }

  /**
   * Passes the request on unchanged and returns what the chain yields.
   */
  @Override
  public S intercept(F.a_2 chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
