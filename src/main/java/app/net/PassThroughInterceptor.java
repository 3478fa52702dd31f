/*
 * Interceptor that forwards each request unchanged and returns the downstream response, plus a
 * helper that classifies a media type as text.
 */
package app.net;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

public class PassThroughInterceptor implements Interceptor {

  private boolean isTextBody(MediaType mediaType) {
    return "text".equals(mediaType.type())// text/*
        || "application".equals(mediaType.type())
        && ("json".equals(mediaType.subtype())// application/json
        || "x-www-form-urlencoded".equalsIgnoreCase(mediaType.subtype()))
        || mediaType.charset() == StandardCharsets.UTF_8;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
