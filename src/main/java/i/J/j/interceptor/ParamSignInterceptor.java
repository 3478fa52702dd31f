/*
 * Gathers a request's parameters, from the query string for GET and from a form or multipart body
 * otherwise, and hands copies to ParamSigner.sign along with the cookie provider. Whatever the URL
 * and form maps hold after signing is written back: URL entries go into the query and form entries
 * into a rebuilt body of the same kind. The finished request is tagged through RequestMarker with
 * the original method and the parameters as collected before signing, and then proceeds.
 */
package i.J.j.interceptor;

import android.text.TextUtils;

import app.helper.StringUtils2;

import app.base.network.ApiConfig;
import com.app.network.body.FileBody;
import com.app.network.sign.ParamSigner;
import com.app.network.sign.RequestMarker;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * ParamSignInterceptor enter the final process before the request goes out.
 * It will collect all request params before request goes out and then
 * call the ${@link ParamSigner} to sign them.
 *
 */
public class ParamSignInterceptor implements Interceptor {

    /**
     * parseMultipartParams passes the position just past this prefix in a part's first header to
     * StringUtils2.substringTail as the start of the field name.
     */
    public final static String NAME = "name=\"";
    public final static String ORIGIN_METHOD = "origin_method";
    public final static String ORIGIN_PARAMS = "origin_params";
    public final ApiConfig.CookieProvider mConfig;

    public ParamSignInterceptor(ApiConfig.CookieProvider config) {
        mConfig = config;
    }

    /**
     * Existing keys are replaced with setQueryParameter and new keys are appended. For example,
     * ?a=1 with {a:2, b:3} gives ?a=2&b=3. Null or empty params return the URL unchanged.
     */
    private HttpUrl mergeIntoUrl(HttpUrl url, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (url.queryParameter(e.getKey()) == null) {
                    builder.addQueryParameter(e.getKey(), e.getValue());
                } else {
                    builder.setQueryParameter(e.getKey(), e.getValue());
                }
            }
            return builder.build();
        }
        return url;
    }

    /**
     * add all form params in the request body to our temporary params map
     * @param request the request whose body should be a {@link FormBody}
     * @param params target params holder
     */
    private void collectFormParams(Request request, Map<String, String> params) {
        FormBody formBody = (FormBody) request.body();
        int size = formBody.size();
        for (int i = 0; i < size; i++) {
            // Keys already in the map are kept, so for a repeated form name only the first value
            // is collected; a=1&a=2 gives a=1.
            if (!params.containsKey(formBody.name(i))) {
                params.put(formBody.name(i), formBody.value(i));
            }
        }
    }

    /**
     * read form params from a request's body
     * @throws IOException
     */
    private Map<String, String> parseMultipartParams(Request request)
            throws IOException {
        MultipartBody multipartBody = (MultipartBody) request.body();
        Map<String, String> params = new HashMap<>();
        for (int i = 0, size = multipartBody.size(); i < size; i++) {
            MultipartBody.Part part = multipartBody.part(i);
            // File parts are left out of the collected params, and parts without headers are
            // skipped.
            if (part.body() instanceof FileBody) {
                continue;
            }
            if (null != part.headers()) {
                String head = part.headers().get(part.headers().name(0));
                String key = StringUtils2.substringTail(head, -1, head.indexOf(NAME) + NAME.length());
                Buffer buf = new Buffer();
                // The array is sized from contentLength and filled completely from the written
                // buffer, then decoded as UTF-8. A later part with the same name overwrites an
                // earlier one.
                long lf = part.body().contentLength();
                byte[] data = new byte[(int) lf];
                part.body().writeTo(buf);
                buf.readFully(data);
                String value = new String(data, Charset.forName("UTF-8"));
                params.put(key, value);
                buf.close();
            }
        }
        return params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl urlWithParam = request.url();
        Set<String> existQueryNames = urlWithParam.queryParameterNames();
        Map<String, String> urlParams;
        Map<String, String> formParams = null;
        Map<String, String> allParams = new HashMap<>();

        // For GET, urlParams is the same map as allParams, so the query params become the
        // collected set. For other methods, allParams holds only body params and the query goes
        // into a separate map.
        boolean isGet = "GET".equalsIgnoreCase(request.method());
        if (isGet) {
            urlParams = allParams;
            for (String key : existQueryNames) {
                urlParams.put(key, urlWithParam.queryParameter(key));
            }
        } else {
            if (request.body() != null) {
                if (request.body() instanceof FormBody) {
                    collectFormParams(request, allParams);
                } else if (request.body() instanceof MultipartBody) {
                    formParams = parseMultipartParams(request);
                    allParams.putAll(formParams);
                }
            }
            urlParams = new HashMap<>();
            for (String key : existQueryNames) {
                urlParams.put(key, urlWithParam.queryParameter(key));
            }
        }

        // Signing works on copies, so allParams stays as collected and can be attached as
        // ORIGIN_PARAMS at the end.
        Map<String, String> allParamsCopy = new HashMap<>(allParams);
        Map<String, String> urlParamsCopy = new HashMap<>(urlParams);
        Map<String, String> formParamsCopy = new HashMap<>();

        // The collected set goes into the URL copy for GET and into the form copy otherwise, so
        // the signer sees it where it will later be written back.
        if (isGet) {
            urlParamsCopy.putAll(allParams);
        } else {
            formParamsCopy.putAll(allParams);
        }

        // prepare parameters and sign them
        ParamSigner.sign(request, mConfig, urlParamsCopy, formParamsCopy);
        HttpUrl finalUrl = mergeIntoUrl(urlWithParam, urlParamsCopy);
        Request.Builder builder = request.newBuilder().url(finalUrl);
        if (!isGet) {
            RequestBody body = request.body();
            if (body instanceof MultipartBody){
                MultipartBody tpbd = (MultipartBody)body;
                // The original boundary and parts are reused. formParams holds the fields parsed
                // from the body, so only keys not already there are appended as new parts.
                MultipartBody.Builder newBody = new MultipartBody.Builder(tpbd.boundary());
                newBody.setType(tpbd.type());
                List<MultipartBody.Part> parts = new ArrayList<>(tpbd.parts());
                for (MultipartBody.Part part : parts) {
                    newBody.addPart(part.headers(), part.body());
                }
                if (!formParamsCopy.isEmpty()) {
                    for (Map.Entry<String, String> p : formParamsCopy.entrySet()) {
                        if (formParams != null && formParams.containsKey(p.getKey())) {
                            continue;
                        }
                        newBody.addFormDataPart(p.getKey(), p.getValue());
                    }
                }
                builder.method(request.method(), newBody.build());
            } else if (body instanceof FormBody || body == null || body.contentLength() == 0) {
                FormBody.Builder fbuilder = new FormBody.Builder();
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    for (int i = 0; i < formBody.size(); i++) {
                        String key = formBody.name(i),
                                value = formBody.value(i);
                        // An original field whose value matches the signed copy is dropped from
                        // the copy so it is not written twice. For example, body a=1 with copy
                        // {a:1, sig:x} gives a=1&sig=x.
                        if (formParamsCopy.containsKey(key)
                                && TextUtils.equals(value, formParamsCopy.get(key))) {
                            formParamsCopy.remove(key);
                        }
                        // Original client_salt fields are not copied. One whose value matched the
                        // signed copy was removed from the copy just above, so it is left out
                        // entirely.
                        if ("client_salt".equals(key)) {
                            continue;
                        }
                        fbuilder.add(key, value);
                    }
                }
                for (Map.Entry<String, String> p : formParamsCopy.entrySet()) {
                    fbuilder.add(p.getKey(), p.getValue());
                }

                builder.method(request.method(), fbuilder.build());
            } else {
                // Any other body is sent unchanged. The signed URL params are set onto the
                // original URL, and that URL replaces the one given to the builder earlier.
                HttpUrl.Builder tmpb = urlWithParam.newBuilder();
                for (String k : urlParamsCopy.keySet()) {
                    tmpb.setQueryParameter(k, urlParamsCopy.get(k));
                }
                body = request.body();
                builder.method(request.method(), body);
                builder.url(tmpb.build());
            }
        } else {
            builder.method(request.method(), request.body());
        }

        // The first tag records the method before the rebuild, and the second records the params
        // as collected, before signing.
        Request brand = RequestMarker.mark(builder.build(), ORIGIN_METHOD, request.method());
        return chain.proceed(RequestMarker.mark(brand, ORIGIN_PARAMS, allParamsCopy));
    }
}
