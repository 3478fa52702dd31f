package app.base.network.interceptor;

import app.base.network.ApiConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the provider's headers to every request, its common parameters to the url query (a
 * parameter the request already has keeps its value), and for form requests its extra
 * parameters to the form body.
 */
public class CommonParamsInterceptor implements Interceptor {
    public final ApiConfig.CookieProvider mParams;

    public CommonParamsInterceptor(ApiConfig.CookieProvider params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        Map<String, String> headers = mParams.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }

        HttpUrl url = request.url();
        Map<String, String> query = mParams.getCommonParams();
        if (query != null && !query.isEmpty()) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> param : query.entrySet()) {
                if (param.getKey() != null && url.queryParameter(param.getKey()) == null) {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
            builder.url(urlBuilder.build());
        }

        RequestBody body = request.body();
        Map<String, String> extra = mParams.getExtraParams();
        if (body instanceof FormBody && extra != null && !extra.isEmpty()) {
            FormBody form = (FormBody) body;
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                formBuilder.addEncoded(form.encodedName(i), form.encodedValue(i));
                extra.remove(form.name(i));
            }
            for (Map.Entry<String, String> param : extra.entrySet()) {
                if (param.getKey() != null) {
                    formBuilder.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
            builder.method(request.method(), formBuilder.build());
        }
        return chain.proceed(builder.build());
    }
}
