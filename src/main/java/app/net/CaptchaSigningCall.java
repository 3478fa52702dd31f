package app.net;

import android.text.TextUtils;

import app.reflect.ReflectUtils;
import app.paging.ApiConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import q.E;

import t.F;

/**
 * 设置了 captchaToken 时，把 captchaToken 和 riskId 加到 url 上，并在 url 带有 __clientSign2 时重新生成签名.
 */
public class CaptchaSigningCall<T> implements t.b_2<T> {

  public final t.b_2<T> delegate;
  public String riskId;
  public String captchaToken;
  public ApiConfig.CookieProvider mConfig;

  public CaptchaSigningCall(t.b_2<T> delegate, ApiConfig.CookieProvider config) {
    this.delegate = delegate;
    this.mConfig = config;
  }

  @Override
  public boolean Ec() {
    return delegate.Ec();
  }

  public void setCaptchaParams(String riskId, String captchaToken) {
    this.riskId = riskId;
    this.captchaToken = captchaToken;
  }

  @Override
  public void a(t.d_2<T> callback) {
    delegate.a(new DelegatingCallback(this, callback));
  }

  @Override
  public void cancel() {
    delegate.cancel();
  }

  @Override
  public F<T> execute() throws IOException {
    Request request = delegate.request();
    // With no captcha token the request is sent exactly as the delegate built it.
    if (!TextUtils.isEmpty(captchaToken)) {
      E url = request.url().newBuilder()
          .g("captchaToken", captchaToken)
          .g("riskId", riskId)
          .build();

      // The old signature does not cover the captchaToken and riskId just added, so it is
      // recomputed, but only if the url was already signed.
      if (!TextUtils.isEmpty(url.Sp("__clientSign2"))) {
        Map<String, String > paramsMap = new HashMap<>();
        final int size = url.jXa();
        for (int i = 0; i < size; i++) {
          String value = url.Qw(i);
          String name = url.Pw(i);
          // A null value is stored as "", so the signer never sees a null value. A repeated name
          // keeps only its last value.
          if (value == null) value = "";
          paramsMap.put(name, value);
        }

        // The signature must not sign itself, so its own parameter is left out.
        paramsMap.remove("__clientSign2");
        String clientSign = mConfig.sign(request.method(), url.bXa(), paramsMap);

        // If signing yields nothing, the previous __clientSign2 value stays on the url.
        if (!TextUtils.isEmpty(clientSign)) {
          url = url.newBuilder().Xb("__clientSign2", clientSign).build();
        }
      }

      // This must happen before execute(). The delegate sends this same request object, so its url
      // field is replaced in place.
      ReflectUtils.setField(request, "url", url);
    }
    return delegate.execute();
  }

  @Override
  public boolean isCanceled() {
    return delegate.isCanceled();
  }

  @Override
  public Request request() {
    return delegate.request();
  }

  /**
   * The clone copies the captcha parameters so a retried call still carries them.
   */
  @Override
  public t.b_2<T> clone() {
    CaptchaSigningCall<T> call = new CaptchaSigningCall<>(delegate.clone(),mConfig);
    call.riskId = riskId;
    call.captchaToken = captchaToken;
    return call;
  }
}
