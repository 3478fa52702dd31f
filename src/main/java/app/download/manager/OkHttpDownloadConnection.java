/*
 * Runs an OkHttp call behind FileDownloader's connection interface. Headers and method collect in
 * a Request.Builder, execute() builds the Request and runs it synchronously on the shared client,
 * and the getters read mResponse. The expected order is set up, execute, read, then ending(),
 * which closes the body and clears request and response so the next execute() rebuilds from the
 * builder. Factory gives every connection one lazily built client.
 */
package app.download.manager;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.download.okhttp.config.UrlTimeoutConfig;
import app.helper.StringUtils2;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps one OkHttp request/response pair; the request is built lazily from mRequestBuilder and
 * reused until ending() clears it.
 */
public class OkHttpDownloadConnection implements FileDownloadConnection {
  public String mUrl;
  public Request mRequest;
  public Response mResponse;
  public final OkHttpClient mClient;
  public final UrlTimeoutConfig mConfig;
  public final Request.Builder mRequestBuilder;

  /**
   * FileDownloader calls this creator once per URL. A builder passed in, or edited through
   * getOrCreateClientBuilder, only counts until the first create, which builds it into mClient and
   * drops it.
   */
  public static class Factory implements FileDownloadHelper.ConnectionCreator {
    public OkHttpClient.Builder mBuilder;
    public OkHttpClient mClient;
    public UrlTimeoutConfig mConfig;

    public Factory() {
    }

    public Factory(OkHttpClient.Builder okClient, UrlTimeoutConfig config) {
      mBuilder = okClient;
      mConfig = config;
    }

    @Override
    public FileDownloadConnection create(String url) throws IOException {
      // The shared client is built lazily from the pending builder, once
      if (mClient == null) {
        // Double-checked lock on the class, so concurrent first calls build a single client; if no
        // builder is set, a default OkHttpClient is used.
        synchronized (Factory.class) {
          if (mClient == null) {
            mClient = (mBuilder != null ? mBuilder.build() : new OkHttpClient());
            mBuilder = null;
          }
        }
      }
      return new OkHttpDownloadConnection(url, mClient, mConfig);
    }

    public OkHttpClient.Builder getOrCreateClientBuilder() {
      if (mBuilder == null) {
        mBuilder = new OkHttpClient.Builder();
      }
      return mBuilder;
    }
  }

  public OkHttpDownloadConnection(String url, OkHttpClient client, UrlTimeoutConfig config) {
    this(new Request.Builder().url(url), client, config);
    // In the shown code this is read only by getBufferSize's config lookup; the builder
    // constructor leaves it null.
    mUrl = url;
  }

  public OkHttpDownloadConnection(Request.Builder builder, OkHttpClient client, UrlTimeoutConfig config) {
    mRequestBuilder = builder;
    mClient = client;
    mConfig = config;
  }

  @Override
  public void addHeader(String name, String value) {
    mRequestBuilder.addHeader(name, value);
  }

  @Override
  public Map<String, List<String>> getRequestHeaderFields() {
    if (mRequest == null) {
      // Building here means header inspection before execute() sees the same Request that
      // execute() sends; headers added later stay out of it until ending() clears it.
      mRequest = mRequestBuilder.build();
    }

    return mRequest.headers().toMultimap();
  }

  @Override
  public boolean dispatchAddResumeOffset(String etag, long offset) {
    return false;
  }

  @Override
  public boolean setRequestMethod(String method) {
    // No body is attached, and OkHttp rejects a null body for methods that require one, such as
    // POST.
    mRequestBuilder.method(method, null);
    return true;
  }

  @Override
  public void ending() {
    mRequest = null;
    if (mResponse != null && mResponse.body() != null) {
      mResponse.body().close();
    }

    mResponse = null;
  }

  @Override
  public Map<String, List<String>> getResponseHeaderFields() {
    if (mResponse != null) {
      return mResponse.headers().toMultimap();
    }

    return null;
  }

  @Override
  public void execute() throws IOException {
    if (mRequest == null) {
      mRequest = mRequestBuilder.build();
    }

    mResponse = mClient.newCall(mRequest).execute();
  }

  public int getBufferSize() {
    return mConfig.getTimeout(mUrl);
  }

  @Override
  public InputStream getInputStream() throws IOException {
    if (mResponse == null) {
      throw new IllegalStateException("Please invoke #execute first!");
    }

    return mResponse.body().byteStream();
  }

  @Override
  public int getResponseCode() throws IOException {
    if (mResponse == null) {
      throw new IllegalStateException("Please invoke #execute first!");
    }

    return mResponse.code();
  }

  @Override
  public String getResponseHeaderField(String name) {
    // The header is returned as is when FileDownloadUtils.parseContentDisposition gives a
    // non-empty result; otherwise a name is built from the last URL path segment. Any exception,
    // such as one from a null response, leaves that segment empty.
    if ("Content-Disposition".equals(name)) {
      String requestPath = "";
      try {
        if (!TextUtils.isEmpty(FileDownloadUtils.parseContentDisposition(mResponse.header(name)))) {
          return mResponse.header(name);
        }
        List<String> pathSegments = mResponse.request().url().pathSegments();
        requestPath = pathSegments.get(pathSegments.size() - 1);
      } catch (Exception e) {
        // Ignore
      }
      return "attachment; filename=\"" + buildFileName(requestPath) + "\"";
    }

    if (mResponse != null) {
      return mResponse.header(name);
    }

    return null;
  }

  private String buildFileName(String requestPath) {
    // Example: segment "download" with Content-Type "image/png", if StringUtils2 finds no
    // extension, gives the current millis plus ".png". An unmapped MIME type falls back to ".apk",
    // as does an empty path with no Content-Type.
    String contentType = getResponseHeaderField("Content-Type");
    String ext = StringUtils2.getExtension(requestPath);
    if (!TextUtils.isEmpty(contentType) && TextUtils.isEmpty(ext)) {
      String mimeExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
      return System.currentTimeMillis() + (TextUtils.isEmpty(mimeExt) ? ".apk" : ("." + mimeExt));
    }

    return TextUtils.isEmpty(requestPath) ? (System.currentTimeMillis() + ".apk") : requestPath;
  }
}
