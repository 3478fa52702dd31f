/*
 * Wraps a Retrofit Call so that, once setCaptchaParams has stored a captcha token, the wrapped
 * request's URL gains captchaToken and riskId query parameters just before execute or enqueue
 * runs. If that URL also carries __clientSign2, the signature is recomputed through the
 * CookieProvider over the new parameter set and replaces the old value. The rewritten URL is put
 * into the delegate's own Request object by reflection, so the delegate sends it. Every other Call
 * method forwards to the delegate, and clone carries both captcha fields over to a clone of the
 * delegate.
 */
package app.net;

import android.text.TextUtils;

import app.reflect.ReflectUtils;
import app.base.network.ApiConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * 设置了 captchaToken 时，把 captchaToken 和 riskId 加到 url 上，并在 url 带有 __clientSign2 时重新生成签名.
 */
public class CaptchaSigningCall<T> implements Call<T> {

  public final Call<T> delegate;
  public String riskId;
  public String captchaToken;
  public ApiConfig.CookieProvider mConfig;

  public CaptchaSigningCall(Call<T> delegate, ApiConfig.CookieProvider config) {
    this.delegate = delegate;
    this.mConfig = config;
  }

  @Override
  public boolean isExecuted() {
    return delegate.isExecuted();
  }

  public void setCaptchaParams(String riskId, String captchaToken) {
    this.riskId = riskId;
    this.captchaToken = captchaToken;
  }

  @Override
  public void enqueue(Callback<T> callback) {
    // A failure while rewriting the URL goes to the callback's onFailure, and the delegate is then
    // never enqueued.
    try {
      applyCaptchaParams();
    } catch (IOException e) {
      callback.onFailure(this, e);
      return;
    }
    delegate.enqueue(new DelegatingCallback(this, callback));
  }

  @Override
  public void cancel() {
    delegate.cancel();
  }

  @Override
  public Response<T> execute() throws IOException {
    applyCaptchaParams();
    return delegate.execute();
  }

  private void applyCaptchaParams() throws IOException {
    Request request = delegate.request();
    // With no token set, the request is left exactly as the delegate built it.
    if (!TextUtils.isEmpty(captchaToken)) {
      HttpUrl url = request.url().newBuilder()
          .addQueryParameter("captchaToken", captchaToken)
          .addQueryParameter("riskId", riskId)
          .build();

      if (!TextUtils.isEmpty(url.queryParameter("__clientSign2"))) {
        // Every query parameter goes into a map. A later parameter with the same name overwrites
        // an earlier one, and a parameter without a value maps to an empty string.
        Map<String, String > paramsMap = new HashMap<>();
        final int size = url.querySize();
        for (int i = 0; i < size; i++) {
          String value = url.queryParameterValue(i);
          String name = url.queryParameterName(i);
          if (value == null) value = "";
          paramsMap.put(name, value);
        }

        // The old signature is taken out before signing so it never becomes part of its own input.
        paramsMap.remove("__clientSign2");
        String clientSign = mConfig.sign(request.method(), url.encodedPath(), paramsMap);

        if (!TextUtils.isEmpty(clientSign)) {
          url = url.newBuilder().setQueryParameter("__clientSign2", clientSign).build();
        }
      }

      // OkHttp's Request is immutable, so the url field inside the existing object is replaced.
      // This lets the delegate, which keeps that same Request, send the new URL.
      ReflectUtils.setField(request, "url", url);
    }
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
    CaptchaSigningCall<T> call = new CaptchaSigningCall<>(delegate.clone(),mConfig);
    call.riskId = riskId;
    call.captchaToken = captchaToken;
    return call;
  }
}
