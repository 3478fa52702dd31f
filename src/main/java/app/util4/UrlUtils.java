/*
 * Pulls the query part out of a URL and splits it into a key/value map. There is no URL decoding,
 * and a later duplicate key overwrites an earlier one.
 */
package app.util4;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    /**
     * 提取出query部分并返回
     */
    public static String getQuery(String url) {
        // The text between the first and second '?' is the query. There is no '?' in "a?", because
        // split drops trailing empty parts, so it gives null. A fragment is kept: "p?x=1#f" gives
        // "x=1#f".
        String[] parts = url.trim().split("[?]");
        String params = null;
        if (url.trim().length() > 1 && parts.length > 1 && parts[1] != null) {
            params = parts[1];
        }
        return params;
    }

    /**
     * 解析地址，以Map的格式存储
     */
    public static Map<String,String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<>();
        String query = getQuery(url);
        if (query == null) {
            return params;
        }
        String[] parts = query.split("[&]");
        for (String p : parts) {
            // "a=1&b&c=" gives a→"1", b→"" and c→"". For "a=1=2", only "1" is kept.
            String[] pair = p.split("[=]");
            if (pair.length > 1) {
                params.put(pair[0], pair[1]);
            } else if (pair.length == 1 && !"".equals(pair[0])) {
                params.put(pair[0], "");
            }
        }
        return params;
    }
}
