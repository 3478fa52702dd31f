/*
 * Subclassing TypeToken captures the generic Map<String, Object> type so Gson can parse launch
 * options JSON into it.
 */
package yoda.interceptor;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MapTypeToken extends TypeToken<Map<String, Object>> {
    public final UrlParamsInterceptor urlParamsInterceptor;

    public MapTypeToken(UrlParamsInterceptor urlParamsInterceptor) {
        this.urlParamsInterceptor = urlParamsInterceptor;
    }
}
