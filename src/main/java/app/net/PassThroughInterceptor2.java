/*
 * OkHttp interceptor that passes each request unchanged down the chain and returns the response it
 * gets, holding the Retrofit config it was built with.
 */
package app.net;

import com.kuaishou.athena.retrofit.KwaiRetrofitConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class PassThroughInterceptor2 implements Interceptor {

  public final KwaiRetrofitConfig config;

  public PassThroughInterceptor2(KwaiRetrofitConfig config) {
    this.config = config;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
