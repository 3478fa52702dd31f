/*
 * Turns the upload HTTP call's outcome into UploadCallback events. A JSON body with a non-empty
 * "uri" field becomes onSuccess, followed by FileResourceHelper.dispatch and a success report with
 * the elapsed time. Other outcomes call onFailure, and transport, HTTP and JSON errors also report
 * a failed upload.
 */
package app.chat.session.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.UploadManager;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadFileCallback implements Callback {

  public final UploadManager.UploadCallback callback;
  public final String ownerKey;
  public final String path;
  /**
   * Must come from SystemClock.elapsedRealtime, since the cost is measured against that clock.
   */
  public final long startTimeMillis;

  public UploadFileCallback(UploadManager.UploadCallback callback, String ownerKey,
      String path, long startTimeMillis) {
    this.callback = callback;
    this.ownerKey = ownerKey;
    this.path = path;
    this.startTimeMillis = startTimeMillis;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    MyLog.e("FileResourceHelper", e.getMessage());
    if (call.isCanceled()) {
      // Uses -120 for a cancelled call and -121 for other transport errors; both report code -1.
      callback.onFailure(-120, e.getMessage());
    } else {
      callback.onFailure(-121, e.getMessage());
    }
    FileResourceHelper.reportUploadFailed(-1);
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    try {
      if (response == null) {
        MyLog.e("FileResourceHelper", "response is null");
        callback.onFailure(-122, "response is null");
        return;
      }
      if (response.body() == null) {
        MyLog.e("FileResourceHelper", "response body is nul");
        // Here the code passed is the raw positive HTTP status, unlike the negated one below.
        callback.onFailure(response.code(), "response body is null");
        return;
      }

      // The body is read once into a string. An IOException while reading is not caught by the
      // JSONException handler and leaves the method.
      String responseData = response.body().string();
      if (response.isSuccessful()) {
        JSONObject jsonObject = new JSONObject(responseData);
        // getString throws if "uri" is missing. The catch below reports it to the callback as a
        // failure.
        String uri = jsonObject.getString("uri");
        if (TextUtils.isEmpty(uri)) {
          callback.onFailure(-105, "uri is empty");
        } else {
          callback.onSuccess(uri);
          FileResourceHelper.dispatch(ownerKey, path, uri);
          long costTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
          FileResourceHelper.reportUploadSuccess(costTimeMillis);
        }
      } else {
        // HTTP errors are negated, e.g. 500 becomes -500, and a 401 also triggers onUnauthorized
        // after onFailure.
        callback.onFailure(-response.code(), "request onFailure");
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
          MyLog.e("FileResourceHelper", "HTTP_UNAUTHORIZED");
          callback.onUnauthorized();
        }
        FileResourceHelper.reportUploadFailed(response.code());
      }
    } catch (JSONException e) {
      e.printStackTrace();
      callback.onFailure(-105, e.getMessage());
      FileResourceHelper.reportUploadFailed(-1);
    }
  }
}
