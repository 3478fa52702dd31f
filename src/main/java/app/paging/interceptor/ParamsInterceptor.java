/*
 * Rewrites each outgoing request so that its parameters are merged with common ones from the
 * CookieProvider. The body is re-encoded as JSON and possibly encrypted, and a digest and a
 * signature are added as query parameters. intercept() first collects the existing parameters:
 * from the query string for GET and DELETE, and from form or multipart fields otherwise.
 * UriBuilder.mergeParams() then yields a URL map and a body map. The body is rebuilt according to
 * its type, and the digest and signature are computed over the final bytes and the URL map. The
 * original method and parameters are attached to the forwarded request as tags.
 */
package app.paging.interceptor;

import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Pair;

import app.upload.internal.FileRequestBody;
import app.network.request.RequestHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

import org.apache.commons.codec.binary.StringUtils;
import org.json.JSONObject;

import app.helper.StringUtils2;
import app.net.util.HttpConstants;
import app.net.util.UriBuilder;
import app.base.network.ApiConfig.CookieProvider;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

@SuppressWarnings({"unused", "ResultOfMethodCallIgnored"})
public class ParamsInterceptor implements Interceptor {
    // Tag keys under which the forwarded request carries the original method and the parameters
    // collected before merging.
    public static final String originMethodKey = "origin_method";
    public static final String originParamsKey = "origin_params";
    // Marker in a Content-Disposition value; a multipart field name starts right after it.
    public static final String NAME = "name=\"";

    public final CookieProvider mConfig;

    public ParamsInterceptor(CookieProvider config) {
        mConfig = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Set<String> urlParams = url.queryParameterNames();
        Map<String, String> oldParams = new HashMap<>();
        Map<String, String> oldForm = new HashMap<>();

        boolean isGet = "GET".equalsIgnoreCase(request.method());
        // For GET and DELETE the body is forwarded untouched and the query parameters act as the
        // form. Other methods take the form from the body and put the query parameters into
        // oldParams.
        boolean ignoreBodyParams = isGet || "DELETE".equalsIgnoreCase(request.method());
        if (ignoreBodyParams) {
            if (urlParams != null && !urlParams.isEmpty()) {
                for (String key : urlParams) {
                    oldForm.put(key, url.queryParameter(key));
                }
            }
        } else {
            if (request.body() != null) {
                if (request.body() instanceof FormBody) {
                    copyFormFields(request, oldForm);
                } else if (request.body() instanceof MultipartBody) {
                    oldForm.putAll(readMultipartParts(request));
                }
            }
            if (urlParams != null && !urlParams.isEmpty()) {
                for (String key : urlParams) {
                    oldParams.put(key, url.queryParameter(key));
                }
            }
        }

        // The copy is taken before mergeParams() runs, so the origin_params tag holds only what
        // the caller sent.
        HashMap<String, String> originParams = new HashMap<>(oldForm);

        // pair.first is the map that ends up in the query string and is signed; pair.second is the
        // map written into the body.
        Pair<Map<String, String>, Map<String, String>> pair = UriBuilder.mergeParams(mConfig, oldForm, oldParams, isGet);
        Map<String, String> header = pair.first;
        Headers originHeader = request.headers();
        // A new builder keeps only the original tag. names() yields each header name once and
        // get() returns a single value, so a header repeated on the request is copied with one
        // value.
        Request.Builder builder = new Request.Builder().tag(request.tag());

        if (originHeader != null && originHeader.size() > 0) {
            for (String key : originHeader.names()) {
                builder.addHeader(key, originHeader.get(key));
            }
        }

        String bodyEncrypt = null;
        if (header != null) {
            // A bd_tp entry in the URL map turns on body encryption, and its value is passed on to
            // encrypt() and digest().
            bodyEncrypt = header.get("bd_tp");
        }
        String rbe_ty = originHeader.get("rbe-ty");
        // For requests whose rbe-ty header is k1, a token from generateTimestampToken() is sent as
        // the dpbs query parameter whenever the provider returns one.
        if ("k1".equals(rbe_ty)) {
            String dpbs = mConfig.generateTimestampToken("k1");
            if (dpbs != null) {
                header.put("dpbs", dpbs);
            }
        }
        if (!ignoreBodyParams) {

            // Multipart: file parts and other non-form parts are kept as they are. The plain form
            // fields, already collected in oldForm, are replaced by one part that holds the body
            // map as JSON.
            if (request.body() instanceof MultipartBody) {
                MultipartBody customRequestBody = (MultipartBody) request.body();
                MultipartBody.Builder formBuilder = new MultipartBody.Builder(customRequestBody.boundary());
                formBuilder.setType(customRequestBody.type());
                List<MultipartBody.Part> parts = new ArrayList<>(customRequestBody.parts());
                for (MultipartBody.Part part : parts) {
                    if (!isFormField(part)) {
                        formBuilder.addPart(part.headers(), part.body());
                    }
                }

                Buffer writeBuffer = new Buffer();
                Writer writer = new OutputStreamWriter(writeBuffer.outputStream(), HttpConstants.UTF_8);
                JsonWriter jsonWriter = new JsonWriter(writer);
                jsonWriter.beginObject();

                Map<String, String> newBody = pair.second;
                if (newBody != null && !newBody.isEmpty()) {
                    for (Map.Entry<String, String> item : newBody.entrySet()) {
                        jsonWriter.name(item.getKey()).value(item.getValue());
                    }
                }
                jsonWriter.endObject();
                jsonWriter.close();
                byte[] bytes;
                bytes = writeBuffer.readByteArray();
                // Encryption runs before the digest, so the _body value is computed over the bytes
                // that are actually sent.
                if (!TextUtils.isEmpty(bodyEncrypt)) {
                    bytes = mConfig.encrypt(bodyEncrypt, bytes);
                }
                String bodySign = mConfig.digest(url.encodedPath(), bodyEncrypt, bytes);
                if (!TextUtils.isEmpty(bodySign)) {
                    header.put("_body", bodySign);
                }
                // Encrypted bytes become an unnamed octet-stream part; plain JSON becomes a form
                // field named json.
                if (!TextUtils.isEmpty(bodyEncrypt)) {
                    formBuilder.addPart(RequestBody.create(UriBuilder.OCTET_STREAM, bytes));
                } else {
                    formBuilder.addFormDataPart("json", StringUtils.newStringUtf8(bytes));
                }

                builder.method(request.method(), formBuilder.build());
            } else if (request.body() == null) {
                builder.method(request.method(), null);
            } else if (request.body().contentType() != null
                    && HttpConstants.MEDIA_TYPE.type().equals(request.body().contentType().type())
                    && HttpConstants.MEDIA_TYPE.subtype().equals(request.body().contentType().subtype())) {
                // Raw JSON bodies keep every key they already have, and body-map entries are added
                // only when missing. Example: the body {"a":"1"} with body map {a:2, b:3} becomes
                // {"a":"1","b":"3"}.
                Map<String, String> newBody = pair.second;
                String json = readBody(request.body());
                boolean readFail = false;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    for (Map.Entry<String, String> item : newBody.entrySet()) {
                        if (!jsonObject.has(item.getKey())) {
                            jsonObject.put(item.getKey(), item.getValue());
                        }
                    }
                    byte[] bytes = jsonObject.toString().getBytes();
                    if (!TextUtils.isEmpty(bodyEncrypt)) {
                        bytes = mConfig.encrypt(bodyEncrypt, bytes);
                    }
                    MediaType mediaType = TextUtils.isEmpty(bodyEncrypt) ? HttpConstants.MEDIA_TYPE : UriBuilder.OCTET_STREAM;
                    builder.method(request.method(), RequestBody.create(mediaType, bytes));

                    String bodySign = mConfig.digest(url.encodedPath(), bodyEncrypt, bytes);
                    if (!TextUtils.isEmpty(bodySign)) {
                        header.put("_body", bodySign);
                    }
                } catch (Exception e) {
                    // Any failure sends the original body unchanged. This includes the empty
                    // string that readBody() returns on IOException, which JSONObject cannot
                    // parse.
                    readFail = true;
                }
                if (readFail) {
                    builder.method(request.method(), request.body());
                }
            } else {
                // Any other body becomes a JSON object: FormBody fields in their original order,
                // then the body map. A body that is not a FormBody adds no fields of its own.
                Map<String, String> newBody = pair.second;
                Buffer writeBuffer = new Buffer();
                Writer writer = new OutputStreamWriter(writeBuffer.outputStream(), HttpConstants.UTF_8);
                JsonWriter jsonWriter = new JsonWriter(writer);
                jsonWriter.beginObject();
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        String name = formBody.name(i);
                        String value = formBody.value(i);
                        if (newBody != null && newBody.containsKey(name)) {
                            // A body-map entry whose value equals the form value is dropped here,
                            // so that key is written only once.
                            if (TextUtils.equals(value, newBody.get(name))) {
                                newBody.remove(name);
                            }
                        }
                        // client_salt is left out of the JSON body, although copyFormFields()
                        // already put it into oldForm for the merge.
                        if (!"client_salt".equals(name)) {
                            jsonWriter.name(name).value(value);
                        }
                    }
                }
                if (newBody != null) {
                    for (Map.Entry<String, String> item : newBody.entrySet()) {
                        jsonWriter.name(item.getKey()).value(item.getValue());
                    }
                }
                jsonWriter.endObject();
                jsonWriter.close();
                byte[] bytes = writeBuffer.readByteArray();
                if (!TextUtils.isEmpty(bodyEncrypt)) {
                    bytes = mConfig.encrypt(bodyEncrypt, bytes);
                }
                String bodySign = mConfig.digest(url.encodedPath(), bodyEncrypt, bytes);
                if (!TextUtils.isEmpty(bodySign)) {
                    header.put("_body", bodySign);
                }

                MediaType mediaType = TextUtils.isEmpty(bodyEncrypt) ? HttpConstants.MEDIA_TYPE : UriBuilder.OCTET_STREAM;
                builder.method(request.method(), RequestBody.create(mediaType, bytes));
            }
        } else {
            builder.method(request.method(), request.body());
        }

        // The signature is computed after _body and dpbs have been put into the map, so both are
        // covered; it is then added as __clientSign2.
        String __sign = mConfig.sign(request.method(), url.encodedPath(), header);
        if (!TextUtils.isEmpty(__sign)) {
            header.put("__clientSign2", __sign);
        }
        // Every entry of the URL map, including the digest and the signature, goes into the query
        // string.
        builder.url(applyParams(url, header));

        Request finalRequest = builder.build();
        finalRequest = RequestHelper.withTag(finalRequest, ParamsInterceptor.originMethodKey, request.method());
        finalRequest = RequestHelper.withTag(finalRequest, ParamsInterceptor.originParamsKey, originParams);

        return chain.proceed(finalRequest);
    }

    // Keys missing from the URL are added. Keys already present are replaced.
    private HttpUrl applyParams(HttpUrl url, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> itemParams : params.entrySet()) {
                if (url.queryParameter(itemParams.getKey()) == null) {
                    builder.addQueryParameter(itemParams.getKey(), itemParams.getValue());
                } else {
                    // setQueryParameter drops all existing values of that name first, so a key
                    // repeated in the URL ends up with a single value.
                    builder.setQueryParameter(itemParams.getKey(), itemParams.getValue());
                }
            }
            url = builder.build();
        }
        return url;
    }

    private boolean isFormField(MultipartBody.Part part) {
        boolean isNormalFormField = false;
        // Parts whose body is a FileRequestBody are never treated as form fields, whatever their
        // headers say; parts without headers count as non-form and are kept.
        if (!(part.body() instanceof FileRequestBody)) {
            if (part.headers() != null) {
                String contentDisposition = part.headers().get("Content-Disposition");
                // A form field is form-data without a filename in its Content-Disposition header.
                isNormalFormField = contentDisposition.contains("form-data") && !contentDisposition.contains("filename");
            }
        }
        return isNormalFormField;
    }

    private void copyFormFields(Request request, Map<String, String> oldForm) {
        FormBody formBody = (FormBody) request.body();
        int formsize = formBody.size();
        for (int i = 0; i < formsize; i++) {
            // When a name repeats in the form, its first value is kept.
            if (!oldForm.containsKey(formBody.name(i))) {
                oldForm.put(formBody.name(i), formBody.value(i));
            }
        }
    }

    private String readBody(RequestBody request) {
        try {
            Buffer buffer = new Buffer();
            long contentLength = request.contentLength();
            // The array is sized from contentLength() and filled with readFully() after the body
            // has been written into the buffer.
            byte[] bytes = new byte[(int) contentLength];
            request.writeTo(buffer);
            buffer.readFully(bytes);
            buffer.close();
            return new String(bytes, HttpConstants.UTF_8);
        } catch (IOException e) {
        }
        return "";
    }

    private Map<String, String> readMultipartParts(Request request) throws IOException {
        final MultipartBody customRequestBody = (MultipartBody) request.body();
        Map<String, String> result = new HashMap<>();
        int size = customRequestBody.size();
        for (int i = 0; i < size; i++) {
            MultipartBody.Part part = customRequestBody.part(i);
            if (!(part.body() instanceof FileRequestBody) && part.headers() != null) {
                boolean isNormalFormField;
                // Only the part's first header is read, and it is taken as the Content-Disposition
                // value; parts whose value contains filename are skipped.
                String contentDispositionValue = part.headers().get(part.headers().name(0));

                isNormalFormField = !contentDispositionValue.contains("filename");

                if (isNormalFormField) {
                    // The field name is cut from that value, starting just past the name=" marker.
                    String fieldName = StringUtils2.substringTail(contentDispositionValue, -1, contentDispositionValue.indexOf(NAME) + NAME.length());
                    Buffer buffer = new Buffer();
                    long contentLength = part.body().contentLength();
                    // The part body is written into a buffer, and contentLength() bytes are read
                    // back and decoded as UTF-8.
                    byte[] bytes = new byte[(int) contentLength];
                    part.body().writeTo(buffer);
                    buffer.readFully(bytes);
                    String value = new String(bytes, Charset.forName("UTF-8"));
                    result.put(fieldName, value);
                    buffer.close();
                }
            }
        }
        return result;
    }
}
