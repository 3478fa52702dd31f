/*
 * Assembles request parameters and multipart file parts. mergeParams combines the provider's
 * common and extra parameters with per-call values and headers into a pair of query and body maps.
 * Along the way it strips client_salt and replaces null values with empty strings. The file
 * helpers wrap a File in a form-data part with a given media type and return null when the part
 * cannot be built.
 */
package app.net.util;

import android.util.Pair;

import app.base.network.ApiConfig.CookieProvider;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UriBuilder {

    public static final String K1_KEY = "k1";

    public static final String BD_TP_KEY = "bd_tp";
    public static final String RBE_TYPE_KEY = "rbe-ty";
    public final static String DPBS_KEY = "dpbs";

    public static final MediaType OCTET_STREAM =  MediaType.parse("application/octet-stream");

    /**
     * In the query map, later sources win: common params, then newParams, then headers when
     * addToQuery is set, then body params when addToQuery is set. For example, common {a=1},
     * newParams {a=2}, extra {b=3} and headers {h=x} with addToQuery=false give query {a=2} and
     * body {b=3, h=x}. With addToQuery=true, the query holds a=2, b=3 and h=x and the body is
     * empty. The provider's maps and headers are modified in place.
     */
    public static Pair<Map<String, String>, Map<String, String>> mergeParams(CookieProvider apiRequest, Map<String, String> headers
                    , Map<String, String> newParams, boolean addToQuery) {
        final Map<String, String> queryParams = apiRequest.getCommonParams();
        queryParams.putAll(newParams);
        final Map<String, String> bodyParams = apiRequest.getExtraParams();

        // client_salt is removed only from the first of headers, query and body that holds it. The
        // checks stop once a value is found, so a later map can keep its own copy.
        String clientSalt = null;
        if (headers != null) {
            clientSalt = headers.remove("client_salt");
        }
        if (clientSalt == null) {
            clientSalt = queryParams.remove("client_salt");
        }
        if (clientSalt == null) {
            clientSalt = bodyParams.remove("client_salt");
        }
        if (headers != null) {
            if (addToQuery) {
                queryParams.putAll(headers);
            } else {
                bodyParams.putAll(headers);
            }
        }

        // This runs before the body is folded into the query, so both maps end up free of null
        // values whichever way addToQuery goes.
        fillEmptyValues(queryParams, bodyParams);

        if (addToQuery) {
            queryParams.putAll(bodyParams);
            bodyParams.clear();
        }

        return new Pair<>(queryParams, bodyParams);
    }

    /**
     * 所有的值都不允许为空
     */
    public static void fillEmptyValues(Map<String, String> query, Map<String, String> body) {
        if (query != null) {
            Set<String> set = query.keySet();
            for (String key : set) {
                if (query.get(key) == null) {
                    query.put(key, "");
                }
            }
        }
        if (body != null) {
            Set<String> set = body.keySet();
            for (String key : set) {
                if (body.get(key) == null) {
                    body.put(key, "");
                }
            }
        }
    }

    public static MultipartBody.Part createFilePart(String key, @NonNull File file) {
        return createFilePart(key, file, "image/*");
    }

    public static MultipartBody.Part createImagePartFromPath(String key, @NonNull String path) {
        return createFilePart(key, new File(path), "image/*");
    }

    public static MultipartBody.Part createXmlPartFromPath(String key, @NonNull String path) {
        return createFilePart(key, new File(path), "text/xml");
    }

    public static MultipartBody.Part createFilePart(String key, @NonNull File file, String mimeType) {
        return buildPart(key, file, MediaType.parse(mimeType));
    }

    /**
     * Any exception while building the part, for example from reading the file, yields null, so
     * callers must check for null.
     */
    public static MultipartBody.Part buildPart(String key, @NonNull File file, MediaType mimeType) {
        final MultipartBody.Part part;
        try {
            part = MultipartBody.Part.createFormData(key,
                    file.getName(), RequestBody.create(mimeType, file));
        } catch (Exception e) {
            return null;
        }
        return part;
    }
}
