package app.download.manager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives a download whose URL is registered in DownloadManager.mTaskStore (enabled, with a timeout
 * set) that timeout, in milliseconds, as its read timeout.
 */
public class DownloadInterceptor implements Interceptor {

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    if (DownloadManager.mTaskStore != null) {
      int timeout = DownloadManager.mTaskStore.getTimeout(request.url().toString());
      if (timeout > 0) {
        chain = chain.withReadTimeout(timeout, TimeUnit.MILLISECONDS);
      }
    }
    return chain.proceed(request);
  }
}
