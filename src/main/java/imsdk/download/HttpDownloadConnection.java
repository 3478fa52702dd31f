/*
 * Adapts OkHttp to FileDownloader's connection interface. The factory builds one OkHttpClient on
 * the first create, from a builder set up earlier or from defaults, and shares it with the
 * connections it makes. A connection gathers headers on a Request.Builder, builds the Request
 * once, and keeps the Response from execute, which must run before the response is read. ending
 * closes the body and drops both, so the connection can run again.
 */
package imsdk.download;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.kwai.chat.components.utils.FileUtils;

import app.helper.StringUtils2;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpDownloadConnection implements FileDownloadConnection {
  public static class HttpConnectionFactory implements FileDownloadHelper.ConnectionCreator {
    public final Object lock = new Object();

    public OkHttpClient mClient;
    public OkHttpClient.Builder mBuilder;

    public HttpConnectionFactory() {
    }

    public HttpConnectionFactory(OkHttpClient.Builder builder) {
      mBuilder = builder;
    }

    @Override
    public FileDownloadConnection create(String url) throws IOException {
      if (mClient == null) {
        // Double-checked so only the first of concurrent create calls builds the client; the
        // builder is then dropped.
        synchronized (lock) {
          if (mClient == null) {
            mClient = mBuilder != null ? mBuilder.build() : new OkHttpClient();
            mBuilder = null;
          }
        }
      }
      return new HttpDownloadConnection(url, mClient);
    }

    /**
     * Changes only count if made before the first create; later calls return a new builder that
     * the built client never reads.
     */
    public OkHttpClient.Builder getBuilder() {
      if (mBuilder == null) {
        mBuilder = new OkHttpClient.Builder();
      }
      return mBuilder;
    }
  }


  public final OkHttpClient mClient;
  public final Request.Builder mRequestBuilder;

  public Request mRequest;
  public Response mResponse;

  public HttpDownloadConnection(String url, OkHttpClient mClient, DownloadStub stub) {
    this(url, mClient);
  }

  public HttpDownloadConnection(Request.Builder builder, OkHttpClient client) {
    mRequestBuilder = builder;
    mClient = client;
  }

  public HttpDownloadConnection(String url, OkHttpClient mClient) {
    this(new Request.Builder().url(url), mClient);
  }

  @Override
  public boolean dispatchAddResumeOffset(String hash, long fixedLength) {
    return false;
  }

  /**
   * The request is built once and cached. Headers added later are not sent until ending() clears the
   * cached request.
   */
  @Override
  public Map<String, List<String>> getRequestHeaderFields() {
    if (mRequest == null) {
      mRequest = mRequestBuilder.build();
    }
    return mRequest.headers().toMultimap();
  }

  @Override
  public void ending() {
    // Clearing the cached request lets headers added since then reach the next execute; closing
    // the body frees the underlying connection.
    mRequest = null;
    if (mResponse != null && mResponse.body() != null) {
      mResponse.body().close();
    }
    mResponse = null;
  }

  @Override
  public void addHeader(String key, String value) {
    mRequestBuilder.addHeader(key, value);
  }

  @Override
  public Map<String, List<String>> getResponseHeaderFields() {
    return mResponse == null ? null : mResponse.headers().toMultimap();
  }

  @Override
  public void execute() throws IOException {
    if (mRequest == null) {
      mRequest = mRequestBuilder.build();
    }

    mResponse = mClient.newCall(mRequest).execute();
  }

  @Override
  public InputStream getInputStream() throws IOException {
    if (mResponse == null || mResponse.body() == null) {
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

  /**
   * A Content-Disposition value is always produced. The raw header is returned when FileDownloadUtils.parseContentDisposition yields
   * a non-empty result for it. Otherwise the last URL path segment is used, and any exception,
   * e.g. no response yet, leaves an empty name for resolveFileName. Example: ".../files/a.bin"
   * gives attachment; filename="a.bin".
   */
  @Override
  public String getResponseHeaderField(String name) {
    if("Content-Disposition".equals(name)){
      String fileName = "";
      try {
        String value = mResponse.header(name);
        // When parseContentDisposition extracts a name, the server's header is returned unchanged.
        String filePathUrl = FileDownloadUtils.parseContentDisposition(value);
          if(!TextUtils.isEmpty(filePathUrl)){
              return mResponse.header(name);
          }
        List<String> segments = mResponse.request().url().pathSegments();
        // A URL ending in "/" gives an empty last segment, which resolveFileName then replaces.
        fileName = segments.get(segments.size() - 1);
      }catch (Exception e){
        // fall back to a generated file name
      }
      // Also reached when mResponse is null: the lookup throws, fileName stays empty and
      // Content-Type reads as null, so the name becomes the current millis plus ".apk".
      return StringUtils2.appendTwoStrings(StringUtils2.newBuilderWith("attachment; filename=\""), resolveFileName(fileName), "\"");
    }
    return mResponse == null ? null : mResponse.header(name);
  }

  private String resolveFileName(String fileName) {
    // Reads Content-Type through the branch that returns the raw header, not back into
    // Content-Disposition.
    String contentType = getResponseHeaderField("Content-Type");
    String fileExt = FileUtils.getFileExt(fileName);
    // A name with an extension is kept even when Content-Type is known. For example, "report" with
    // "image/png" becomes millis plus ".png". A type MimeTypeMap does not know, including one with
    // parameters such as a charset, gives ".apk".
    if(!TextUtils.isEmpty(contentType) && TextUtils.isEmpty(fileExt)){
      String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
      String fileEx = TextUtils.isEmpty(extension)? ".apk" : StringUtils2.concatTwo(".", extension);
      return System.currentTimeMillis() + fileEx;
    }
    if(TextUtils.isEmpty(fileName)){
        fileName = System.currentTimeMillis() + ".apk";
    }
    return fileName;
  }

  public boolean setRequestMethod(String requestMethod) throws ProtocolException {
    // With no cached request the body is null, which OkHttp accepts only for methods that need no
    // body, such as GET or HEAD.
    mRequestBuilder.method(requestMethod, mRequest == null ? null : mRequest.body());
    return true;
  }
}
