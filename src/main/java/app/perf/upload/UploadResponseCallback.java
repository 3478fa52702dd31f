/*
 * Turns the OkHttp result of an upload into RetryableUploadListener calls. A transport failure
 * gives -4, HTTP 401 gives onTokenInvalid, and any other failed status gives an error carrying the
 * status code. A successful status is judged by the JSON result field.
 */
package app.perf.upload;

import app.helper.StringUtils2;
import app.log4.LogFacade;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public final class UploadResponseCallback implements Callback {
    public final FileUploader.RetryableUploadListener callback;

    public UploadResponseCallback(FileUploader.RetryableUploadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogFacade.e(e);
        if (callback != null) {
            // The exception message may be null and is passed on as is.
            callback.onError(-4, e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read and logged before the status check, so failed replies are logged too.
        String jsonStr = response.body().string();
        LogFacade.v("file upload response ----->" + jsonStr);
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (callback != null) {
                    int result = json.optInt("result");
                    // optInt defaults to 0, so a result of 0, 1, a negative value or a missing
                    // field all count as success; a result of 2 becomes onError(2, error_msg).
                    if (result > 1) {
                        String errMsg = json.optString("error_msg");
                        callback.onError(result, errMsg);
                    } else {
                        callback.onSuccess();
                    }
                }
            } catch (JSONException e) {
                LogFacade.e(e);
                if (callback != null) {
                    callback.onError(-6, "server error");
                }
            }
        } else {
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                if (callback != null) {
                    callback.onTokenInvalid();
                }
            } else {
                if (callback != null) {
                    callback.onError(response.code(), StringUtils2.newBuilderWith("response is not successful, error code: ").append(response.code()).toString());
                }
            }
        }
    }
}
