/*
 * Uploads local files to the media service over one shared OkHttp client, fetches the resource
 * download configuration, reports upload statistics and relays upload events to registered
 * listeners. upload resolves the uri to a file, builds a POST carrying MD5, MIME and app headers
 * through buildUploadRequest, and enqueues it on the client from initClient, returning a handle
 * that cancels the call. initClient stores the token, user id and device id in static fields that
 * HeaderProvider reads on every request, so each call to it changes the identity that the shared
 * client sends. The JSON helpers turn org.json trees into Java lists and maps.
 */
package app.chat.session.util;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.FileUtils;
import com.kwai.chat.components.utils.MD5Utils;
import com.kwai.chat.sdk.logreport.config.LogConstants;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.logreport.utils.LogProvider;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.internal.UploadManager;

import app.chat.sync.KwaiIMManager;
import app.im.dispatch.ImManagerInternal;
import app.message.client.ClientSeqTracker;
import app.im.dispatch.MediaUtils;
import app.AppContextHolder;
import app.track.event.CommonParams;
import app.track.event.CustomStatEvent;
import app.track.event.CustomStatEventImpl;
import app.helper.StringUtils2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Cancellable;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileResourceHelper {
  public static final String TAG = "FileResourceHelper";

  public static final String UPLOAD_PATH = "rest/v2/app/upload";
  public static final String FORWARD_PATH = "rest/v2/app/forward";
  public static final String CHECK_CONFIG_PATH = "config/resource/check";
  public static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
  public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
  public static final String VERSION = "version";
  public static final String URI_KEY = "uri";
  public static final String RESOURCE_IDS_KEY = "resourceIds";

  /**
   * Built lazily by initClient and then reused for config fetches and uploads alike.
   */
  public static volatile OkHttpClient client;

  /**
   * The three identity fields are overwritten on every call, even when the client already exists.
   * HeaderProvider reads them at request time, so the newest values go out on all later requests.
   * The client itself is built only the first time, so its timeouts and cookie jar are fixed after
   * that.
   */
  public static OkHttpClient initClient(String st, String userId, String deviceId) {
    FileResourceHelper.st = st;
    FileResourceHelper.userId = userId;
    FileResourceHelper.deviceId = deviceId;
    if (client == null) {
      HeaderProvider headerProvider = new HeaderProvider();
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      client = builder.cookieJar(headerProvider)
          .connectTimeout(30, TimeUnit.SECONDS)
          .readTimeout(60, TimeUnit.SECONDS)
          .writeTimeout(60, TimeUnit.SECONDS)
          .build();
    }
    return client;
  }

  public interface ConfigCallback {
    void onConfig(String config);
  }

  /**
   * With remote set, sends a GET to the config check path and passes the response to cb through
   * BodyStringCallback. Otherwise it answers synchronously, using MediaUtils.resourceConfig when
   * that is non-empty and the built-in JSON below when it is not.
   */
  public static void fetchResourceConfig(String subBiz,
                                         int version,
                                         String appId,
                                         String st,
                                         String userId,
                                         String deviceId,
                                         boolean remote,
                                         ConfigCallback cb) {
    if (remote) {
      // The query carries the config version, the appId and the resolved subBiz, so the server can
      // tell which config the client already holds.
      HttpUrl.Builder builder = UrlHelper.newUrlBuilder(subBiz, FileResourceHelper.CHECK_CONFIG_PATH);
      builder.addQueryParameter(FileResourceHelper.VERSION, String.valueOf(version));
      // String.valueOf on a String argument returns the text "null" for a null appId, so the
      // parameter is always present.
      builder.addQueryParameter("appId", String.valueOf(appId));
      builder.addQueryParameter("subBiz", BizDispatcher.getStringOrMain(subBiz));
      Request request = new Request.Builder()
          .url(builder.build().url()).build();
      // This overwrites the shared identity fields with the st, userId and deviceId passed in
      // here.
      initClient(st, userId, deviceId).newCall(request).enqueue(new BodyStringCallback(cb));
    } else {
      String local = MediaUtils.resourceConfig;
      if (!TextUtils.isEmpty(local)) {
        cb.onConfig(local);
        return;
      }
      // The fallback's data field is itself a JSON document encoded as a string. It holds a
      // defaultRule, a rules list keyed by type and backupRules keyed by type, so a consumer must
      // parse it a second time.
      cb.onConfig("{\n"
          + "  \"name\": \"resource\",\n"
          + "  \"version\": 11,\n"
          + "  \"data\": \"{\\\"defaultRule\\\":{\\\"type\\\":-1,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"c2c\\\"},\\\"rules\\\":[{\\\"type\\\":1,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"c2c\\\"},{\\\"type\\\":2,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"ksim_group\\\"},{\\\"type\\\":3,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"ksim_group\\\"},{\\\"type\\\":4,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"group\\\"},{\\\"type\\\":5,\\\"url\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}\\\",\\\"scale\\\":\\\"?x-oss-process=image/resize,w_{w},h_{h}\\\",\\\"webpUrl\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}\\\",\\\"webpScaleUrl\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}?x-oss-process=image/resize,w_{w},h_{h}\\\",\\\"needVerify\\\":false,\\\"channel\\\":\\\"ksim_public_group\\\"},{\\\"type\\\":6,\\\"url\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}\\\",\\\"scale\\\":\\\"?x-oss-process=image/resize,w_{w},h_{h}\\\",\\\"webpUrl\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}\\\",\\\"webpScaleUrl\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}?x-oss-process=image/resize,w_{w},h_{h}\\\",\\\"needVerify\\\":false,\\\"channel\\\":\\\"no_verify\\\"}],\\\"backupRules\\\":{\\\"1\\\":[{\\\"type\\\":1,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"c2c\\\"}],\\\"2\\\":[{\\\"type\\\":2,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"ksim_group\\\"}]}}\"\n"
          + "}");
    }
  }
  /**
   * Returns a Cancellable only when a request was actually enqueued. It returns null when
   * resolveFile rejects the uri, when it reports a non-local uri as already uploaded, and when
   * building the request throws.
   */
  public static Cancellable upload(String subBiz,
                           String target,
                           int needVerify,
                           boolean isPublic,
                           String uri,
                           @NonNull final UploadManager.UploadCallback callback) {
    // The token is read before anything else and handed to initClient, so the upload goes out with
    // the current session's credentials.
    final String st = ImManagerInternal.getInstance().getToken();
    File file = resolveFile(uri ,callback);
    if (file == null) {
      return null;
    }
    // The body wraps the file together with the callback. The file is streamed when OkHttp writes
    // the request, not read here.
    RequestBody body = createRequestBody(MEDIA_TYPE, file, callback);
    String currentUserId = ImManagerInternal.getInstance().getUid();
    try {
      Request request =
          buildUploadRequest(
              subBiz,
              body,
              file.getAbsolutePath(),
              target,
              UrlHelper.toDownloadVerifyType(needVerify, isPublic));
      OkHttpClient fileHttpClient =
          initClient(st, currentUserId, ImManagerInternal.getInstance().getDeviceId());
      final Call call = fileHttpClient.newCall(request);
      long start = SystemClock.elapsedRealtime();
      // onStart fires before enqueue, so the caller sees it ahead of any result delivered through
      // UploadFileCallback.
      if (callback != null) {
        callback.onStart();
      }
      MyLog.e(TAG, "enqueue");
      // The start timestamp comes from elapsedRealtime, a monotonic clock, so wall-clock changes
      // do not affect timing measured from it.
      call.enqueue(new UploadFileCallback(callback, currentUserId, uri, start));
      return call::cancel;
    } catch (FileNotFoundException e) {
      MyLog.e(e);
      callback.onFailure(-114, e.getMessage());
    } catch (IOException e) {
      MyLog.e(e);
      callback.onFailure(-106, e.getMessage());
    } catch (NoSuchAlgorithmException e) {
      MyLog.e(e);
      callback.onFailure(-106, e.getMessage());
    }
    return null;
  }

  /**
   * Reports its own outcome through the callback whenever it returns null: -100 for an empty uri
   * or one with no path, and onSuccess with the uri unchanged for a non-local uri.
   */
  @Nullable
  public static File resolveFile(String uri, @NonNull UploadManager.UploadCallback callback) {
    if (TextUtils.isEmpty(uri)) {
      callback.onFailure(-100, "file is null");
      return null;
    }
    // A uri that is not a local file is reported back as it is, without upload
    if (!MediaUtils.isLocalFile(uri)) {
      callback.onSuccess(uri);
      return null;
    }

    Uri filePath = Uri.parse(uri);
    String temp = filePath.getPath();
    if (temp == null) {
      callback.onFailure(-100, "file is null");
      return null;
    }
    String fileAbsolutePath = new File(temp).getAbsolutePath();
    return new File(fileAbsolutePath);
  }

  public static RequestBody createRequestBody(MediaType contentType, File content, UploadManager.UploadCallback callback) {
    return new ProgressRequestBody(contentType, content, callback);
  }

  /**
   * The uri argument is a local file path. It is read twice here, once for its extension and once
   * for the MD5 digest, and the digest read is what can throw IOException.
   */
  public static Request buildUploadRequest(String subBiz, RequestBody body, String uri, String target,
                                           int needVerify) throws IOException, NoSuchAlgorithmException {
    HttpUrl url = UrlHelper.newUrlBuilder(subBiz, UPLOAD_PATH).build();
    String ext = FileUtils.getFileExt(uri);
    String suffix = StringUtils2.normalize(ext);
    // The suffix is lowercased before the MIME lookup and the file-type header, so "JPG" and "jpg"
    // give the same "image/jpeg" and ".jpg".
    suffix = suffix.toLowerCase(); // 统一小写
    String contentType = Optional2.of(MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix)).or("*/*");
    Request.Builder builder = new Request.Builder()
        .url(url.url())
        .post(body)
        .addHeader("Content-MD5", Base64.encodeToString(MD5Utils.getFileMD5Digest(uri), Base64.NO_WRAP))
        .addHeader("Content-Type", contentType)
        .addHeader("download-verify-type", String.valueOf(needVerify))
        .addHeader("target", target)
        .addHeader("file-type", "." + suffix)
        .addHeader("app-id", ImManagerInternal.getInstance().getAppId())
        .addHeader("kpn", ImManagerInternal.getInstance().getKpn())
        .addHeader("appver", AppContextHolder.get().getCommonParams().getAppVersion())
        .addHeader("sys", AppContextHolder.get().getCommonParams().getSysVersion())
        .addHeader("imsdkver", "3.3.0-rc");
    // The sub-biz header is left out for a null or empty subBiz rather than sent blank.
    if (!TextUtils.isEmpty(subBiz)) {
      builder.addHeader("sub-biz", subBiz);
    }
    return builder.build();
  }

  /**
   * Sends the error code as a string under the errorCode key, added to the common log parameters.
   */
  public static void reportUploadFailed(int errorCode) {
    Map<String, Object> params = LogProvider.getCommonParams();
    params.put("errorCode", String.valueOf(errorCode));
    reportEvent(LogConstants.LogEventKey.IMSDK_UPLOAD_RES_FAILED.getEventKey(), params);
  }

  /**
   * The cost is whatever duration the caller measured, sent as a string under the timeCost key.
   */
  public static void reportUploadSuccessWithCost(long timeCost) {
    Map<String, Object> params = LogProvider.getCommonParams();
    params.put("timeCost", String.valueOf(timeCost));
    reportEvent(LogConstants.LogEventKey.IMSDK_UPLOAD_RES_SUCCESS.getEventKey(), params);
  }

  public static void reportUploadSuccess(long timeCost) {
    reportUploadSuccessWithCost(timeCost);
  }


  /**
   * Each event is tagged with the imsdk SDK name and an empty subBiz, and uses the sampling ratio
   * from ClientSeqTracker. The map is serialized to JSON as the event value and written through
   * the application logger.
   */
  public static void reportEvent(String eventKey, @Nullable Map<String, Object> value) {
    CustomStatEvent event = new CustomStatEventImpl.Builder()
        .commonParams(CommonParams.builder().sdkName("imsdk").subBiz("")
            .sampleRatio(ClientSeqTracker.getInstance().getCommandSampleRatio())
            .build())
        .key(eventKey)
        .value(GsonUtil.toJson(value)).build();
    AppContextHolder.get().getLogger().log(event);
  }

  /**
   * These start empty and are set only by initClient. HeaderProvider reads them on every request,
   * and volatile makes a write from one thread visible to requests running on OkHttp's threads.
   */
  public static volatile String st = "";
  public static volatile String userId = "";
  public static volatile String deviceId = "";

  /**
   * Serves as a cookie jar so that the identity values go out as cookies scoped to each request's
   * host.
   */
  private static class HeaderProvider implements CookieJar {
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
      return buildHeaders(url.host(), st, userId, deviceId);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> headers) {

    }
  }

  /**
   * Builds six cookies, all scoped to the given host: the token, the user id, the device id, the
   * app version, the system version and the IM SDK version. The token cookie's name is prefixed
   * with the session id, so a sid of "abc" gives the name "abc_st".
   */
  public static List<Cookie> buildHeaders(String host, String st, String userId, String deviceId) {
    List<Cookie> list = new ArrayList<>();
    list.add(new Cookie.Builder().domain(host)
        .name(String.format("%s_st", ImManagerInternal.getInstance().getSid()))
        .value(st)
        .build());

    list.add(new Cookie.Builder().domain(host)
        .name("userId")
        .value(userId)
        .build());
    list.add(new Cookie.Builder().domain(host)
        .name("did")
        .value(deviceId)
        .build());
    list.add(new Cookie.Builder().domain(host)
        .name("ver")
        .value(AppContextHolder.get().getCommonParams().getAppVersion())
        .build());
    list.add(new Cookie.Builder().domain(host)
        .name("sysver")
        .value(AppContextHolder.get().getCommonParams().getSysVersion())
        .build());
    list.add(new Cookie.Builder().domain(host)
        .name("imsdkver")
        .value(KwaiIMManager.getInstance().getVersion())
        .build());
    return list;
  }

  /**
   * Walks the array in index order and recurses into nested arrays and objects. Other values stay
   * as org.json returns them, for example Integer, Boolean or JSONObject.NULL, so [1,[2]] becomes
   * a list holding 1 and a one-element list.
   */
  public static List<Object> jsonArrayToList(JSONArray array) throws JSONException {
    List<Object> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      Object value = array.get(i);
      if (value instanceof JSONArray) {
        value = jsonArrayToList(((JSONArray) value));
      } else if (value instanceof JSONObject) {
        value = jsonObjectToMap(((JSONObject) value));
      }
      list.add(value);
    }
    return list;
  }

  /**
   * Forwards to notifyListeners on the caller's thread, with no queuing.
   */
  public static void dispatch(String eventName, String key, String value) {
    notifyListeners(eventName, key, value);
  }

  /**
   * Listeners are called in the order they were added.
   */
  public static final List<UploadEventListener> listeners = new ArrayList<>();

  public static void notifyListeners(String eventName, String key, String value) {
    for (UploadEventListener listener : listeners) {
      listener.onEvent(eventName, key, value);
    }
  }
  /**
   * Keys are visited in the order the JSONObject's iterator gives, which org.json does not
   * guarantee to match the source text.
   */
  public static Map<String, String> jsonObjectToMap(JSONObject object) throws JSONException {
    Map<String, String> map = new HashMap<>();
    Iterator<String> keys = object.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      Object value = object.get(key);
      if (value instanceof JSONArray) {
        value = jsonArrayToList(((JSONArray) value));
      } else if (value instanceof JSONObject) {
        value = jsonObjectToMap(((JSONObject) value));
      }
      // Only entries whose value is a String end up in the map, so {"a":"b","n":1} yields a map
      // holding a alone.
      if (value instanceof String) {
        map.put(key, ((String) value));
      }
    }
    return map;
  }

  public interface UploadEventListener {
    void onEvent(String eventName, String key, String value);
  }

  /**
   * Duplicates are not checked, so a listener added twice receives each event twice.
   */
  public static void addListener(@NonNull UploadEventListener globalListener) {
    listeners.add(globalListener);
  }

  /**
   * List.remove drops only the first matching entry, so one call undoes one add.
   */
  public static void removeListener(@NonNull UploadEventListener globalListener) {
    listeners.remove(globalListener);
  }
}
