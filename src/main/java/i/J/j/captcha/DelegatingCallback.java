/*
 * Passes each failure and each response straight to the caller's callback with the same call
 * object; the wrapping CaptchaCall is only kept as a field.
 */
package i.J.j.captcha;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelegatingCallback implements Callback {

	public final CaptchaCall captchaCall;
	public final Callback callback;

	public DelegatingCallback(CaptchaCall captchaCall, Callback callback) {
		this.captchaCall = captchaCall;
		this.callback = callback;
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		callback.onFailure(call, t);
	}

	@Override
	public void onResponse(Call call, Response response) {
		callback.onResponse(call, response);
	}
}
