package app.perf.upload;

import app.helper.StringUtils2;
import app.log4.LogFacade;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import q.S;
import q.i_2;
import q.j_2;

/**
 * Maps an upload response onto the listener. A 401 becomes onTokenInvalid. Other failed responses
 * report their HTTP code, and an unparseable body reports -6.
 */
public final class UploadResponseCallback implements j_2 {
    public final FileUploader.RetryableUploadListener callback;

    public UploadResponseCallback(FileUploader.RetryableUploadListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(i_2 call, IOException e) {
        // Transport failures are reported as code -4 with the exception message.
        LogFacade.error(e);
        if (callback != null) {
            callback.onError(-4, e.getMessage());
        }
    }

    @Override
    public void a(i_2 call, S response) throws IOException {
        String jsonStr = response.body().IXa();
        LogFacade.verbose("file upload response ----->" + jsonStr);
        if (response.RPa()) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (callback != null) {
                    int result = json.optInt("result");
                    // Only a "result" above 1 counts as an error. A result of 1, of 0, or a
                    // missing field (optInt yields 0) all count as success.
                    if (result > 1) {
                        String errMsg = json.optString("error_msg");
                        callback.onError(result, errMsg);
                    } else {
                        callback.onSuccess();
                    }
                }
            } catch (JSONException e) {
                LogFacade.error(e);
                if (callback != null) {
                    callback.onError(-6, "server error");
                }
            }
        } else {
            if (response.code() == 401) {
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
