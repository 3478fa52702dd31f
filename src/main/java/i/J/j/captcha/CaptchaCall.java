/*
 * Wraps a Retrofit call and rewrites the delegate's own request each time the call is executed or
 * enqueued. Extra query parameters are appended to the URL. When a captcha token is set, the extra
 * form fields and the token are also added to a form or multipart body. The new URL and body are
 * passed to ReflectUtils.setField on that same Request object instead of building a new request.
 * Callers fill the maps and the token before execute or enqueue, and enqueue routes results
 * through a DelegatingCallback.
 */
package i.J.j.captcha;

import android.text.TextUtils;

import app.reflect.ReflectUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps a Retrofit call so that extra URL params, form params and a captcha token are written into
 * the delegate's request just before execute or enqueue.
 */
public class CaptchaCall<T> implements Call<T> {
	public final static String CAPTCHA_TOKEN_KEY = "captcha_token";
	public final Call<T> delegate;
	public String captchaToken;
	/**
	 * These fields are only written when captchaToken is non-empty, so with no token this map has
	 * no effect.
	 */
	public Map<String, String> extraFormParams = new HashMap<>();
	public Map<String, String> extraUrlParams = new HashMap<>();

	public CaptchaCall(Call<T> delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean isExecuted() {
		return delegate.isExecuted();
	}
	
	/**
	 * Determines if given extraUrlParam was set
	 * @param key query param name
	 * @return if is set
	 */
	public boolean hasUrlParam(String key){
	    return extraUrlParams.containsKey(key);
    }

	/**
	 * method for us to add captcha token to certain request or retry request
	 * @param captchaToken captcha token
	 */
	public void setCaptchaToken(String captchaToken) {
		this.captchaToken = captchaToken;
	}

	@Override
	public void enqueue(Callback<T> callback) {
		applyParams();
		delegate.enqueue(new DelegatingCallback(this, callback));
	}

	@Override
	public void cancel() {
		delegate.cancel();
	}

	@Override
	public Response<T> execute() throws IOException {
		applyParams();
		return delegate.execute();
	}

	/**
	 * Query params are added on every call. Body changes need a non-empty token and a FormBody or
	 * MultipartBody, so any other body, or no body at all, gets only the URL change.
	 */
	private void applyParams() {
		Request r = delegate.request();
		applyUrlParams(r);
		if (!TextUtils.isEmpty(captchaToken)) {
			if (r.body() instanceof FormBody) {
				// The form is rebuilt as original fields, then extra fields, then the token, so a
				// name repeated in the extras appears twice. For example, a=1 with extra b=2 and
				// token t gives a=1&b=2&captcha_token=t.
				FormBody.Builder builder = new FormBody.Builder();
				FormBody formBody = (FormBody) r.body();
				for (int i = 0; i < formBody.size(); i++) {
					builder.add(formBody.name(i), formBody.value(i));
				}
				for (Map.Entry<String, String> p : extraFormParams.entrySet()) {
					builder.add(p.getKey(), p.getValue());
				}
				if (!TextUtils.isEmpty(captchaToken)) {
					builder.add(CAPTCHA_TOKEN_KEY, captchaToken);
				}
				ReflectUtils.setField(r, "body", builder.build());
			} else if (r.body() instanceof MultipartBody) {
				// The no-argument builder picks a fresh boundary, and the original media type is
				// copied so the body keeps its multipart subtype.
				MultipartBody.Builder builder = new MultipartBody.Builder();
				MultipartBody tpbd = (MultipartBody) r.body();
				builder.setType(tpbd.type());
				List<MultipartBody.Part> parts = new ArrayList<>(tpbd.parts());
				for (MultipartBody.Part part : parts) {
					builder.addPart(part.headers(), part.body());
				}
				for (Map.Entry<String, String> p : extraFormParams.entrySet()) {
					builder.addFormDataPart(p.getKey(), p.getValue());
				}
				builder.addFormDataPart(CAPTCHA_TOKEN_KEY, captchaToken);

				ReflectUtils.setField(r, "body", builder.build());
			}
		}
	}

	private void applyUrlParams(Request r) {
		HttpUrl.Builder builder = r.url().newBuilder();
		for (Map.Entry<String, String> p : extraUrlParams.entrySet()) {
			builder.addQueryParameter(p.getKey(), p.getValue());
		}
		ReflectUtils.setField(r, "url", builder.build());
	}

	public void addFormParam(String key, String value) {
		extraFormParams.put(key, value);
	}

	public void addUrlParam(String key, String value) {
		extraUrlParams.put(key, value);
	}

	@Override
	public boolean isCanceled() {
		return delegate.isCanceled();
	}

	@Override
	public Request request() {
		return delegate.request();
	}

	@Override
	public Call<T> clone() {
		// Only the delegate is cloned. The two param maps are the same instances, so params added
		// to either call after cloning show up in both.
		CaptchaCall<T> captchaCall = new CaptchaCall<>(delegate.clone());
		captchaCall.setCaptchaToken(captchaToken);
		captchaCall.extraFormParams = extraFormParams;
		captchaCall.extraUrlParams = extraUrlParams;
		return captchaCall;
	}
}
