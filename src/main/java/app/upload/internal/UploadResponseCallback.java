/*
 * Turns OkHttp's async outcome into delegate calls. A 2xx response with a JSON body ends in
 * onSuccess or onError, and non-JSON ends in onError. Non-2xx statuses and transport failures call
 * onRelease, which the retry delegates use to schedule another attempt or give up.
 */
package app.upload.internal;

import com.kwai.logger.utils.KwaiLogConstant;

import app.log4.LogFacade;

import i.u.m.upload.CallbackDelegate;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class UploadResponseCallback implements Callback {
	public final CallbackDelegate callback;
	public final String uploadToken;

	public UploadResponseCallback(CallbackDelegate callback, String uploadToken) {
		this.callback = callback;
		this.uploadToken = uploadToken;
	}

	@Override public void onResponse(Call call, Response response) throws IOException {
		// The body is read into a string before the status is checked, so it is consumed and
		// logged on every path.
		String body = response.body().string();
		LogFacade.v("file upload response ----->" + body);
		if (response.isSuccessful()) {
			try {
				JSONObject object = new JSONObject(body);
				if (callback != null) {
					int result = object.optInt("result");
					// Only a result above 1 is an error. 0, 1, negatives and a missing field
					// (optInt defaults to 0) count as success. For example,
					// {"result":3,"error_msg":"x"} gives the message "3:x".
					if (result > 1) {
						String msg = object.optString("error_msg");
						callback.onError(KwaiLogConstant.Error.RESPONSE_RESULT_ERROR.getErrCode(), result + ":" + msg);
					} else {
						callback.onSuccess(uploadToken);
					}
				}
			} catch (JSONException e) {
				LogFacade.e(e.getMessage(), e);
				if (callback != null) {
					callback.onError(KwaiLogConstant.Error.BAD_RESPONSE.getErrCode(), KwaiLogConstant.Error.BAD_RESPONSE.getErrMsg());
				}
			}
		} else if (response.code() == 401) {
			if (callback != null) {
				callback.onRelease();
			}
		} else {
			if (callback != null) {
				callback.onRelease();
			}
		}
	}

	@Override public void onFailure(Call call, IOException e) {
		LogFacade.e(e.getMessage(), e);
		if (callback != null) {
			callback.onRelease();
		}
	}
}
