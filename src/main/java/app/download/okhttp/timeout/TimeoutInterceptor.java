/*
 * OkHttp interceptor that reads millisecond timeouts from three request headers. Each positive
 * value is applied to the chain for this request, and its header is dropped before the call goes
 * out.
 */
package app.download.okhttp.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
  public static final String CONNECT_TIMEOUT = "connect-timeout";
  public static final String READ_TIMEOUT    = "read-timeout";
  public static final String WRITE_TIMEOUT   = "write-timeout";

  // Per-request timeouts arrive as headers, which are removed before proceeding
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request               = chain.request();
    Request.Builder builder     = request.newBuilder();
    // Example: "connect-timeout: 3000" gives a three-second connect timeout and removes the
    // header. A missing, non-numeric, zero or negative value keeps the default timeout and leaves
    // the header in place.
    int      connectTimeout = parseTimeout(CONNECT_TIMEOUT, request);
    int      readTimeout    = parseTimeout(READ_TIMEOUT, request);
    int      writeTimeout   = parseTimeout(WRITE_TIMEOUT, request);

    if (connectTimeout > 0) {
      chain = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
      builder.removeHeader(CONNECT_TIMEOUT);
    }

    if (readTimeout > 0) {
      chain = chain.withReadTimeout(readTimeout, TimeUnit.MILLISECONDS);
      builder.removeHeader(READ_TIMEOUT);
    }

    if (writeTimeout > 0) {
      chain = chain.withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS);
      builder.removeHeader(WRITE_TIMEOUT);
    }

    return chain.proceed(builder.build());
  }

  private int parseTimeout(String name, Request request) {
    String config = request.header(name);
    try {
      // parseInt throws on a null header as well as on non-numeric text, so both cases fall
      // through to -1.
      return Integer.parseInt(config);
    } catch (Exception e) {
      // Ignore
    }

    return -1;
  }
}
