package app.base.network.interceptor;

import android.text.TextUtils;

import app.base.network.ApiConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every request over its method, path, query parameters and form fields, and puts the
 * signature into the query as {@code __clientSign2} (the parameter that CaptchaSigningCall
 * signs again when it adds captcha parameters). Runs after the interceptors that add parameters.
 */
public class SignInterceptor implements Interceptor {
    public static final String SIGN_KEY = "__clientSign2";

    public final ApiConfig.CookieProvider mParams;

    public SignInterceptor(ApiConfig.CookieProvider params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < url.querySize(); i++) {
            String value = url.queryParameterValue(i);
            params.put(url.queryParameterName(i), value == null ? "" : value);
        }
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                params.put(form.name(i), form.value(i));
            }
        }
        params.remove(SIGN_KEY);
        String sign = mParams.sign(request.method(), url.encodedPath(), params);
        if (TextUtils.isEmpty(sign)) {
            return chain.proceed(request);
        }
        HttpUrl signed = url.newBuilder().setQueryParameter(SIGN_KEY, sign).build();
        return chain.proceed(request.newBuilder().url(signed).build());
    }
}
