/*
 * Reads a JSON object from the __launch_options__ query parameter of the model's URL and applies
 * it to the same model through LaunchOptionsParser. Any exception during decoding or parsing is
 * logged, and the model is returned as it was.
 */
package yoda.interceptor;

import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;

import app.helper.StringUtils2;
import app.webview.bridge.LaunchOptionsParser;
import app.util4.GsonUtils;
import app.util4.LogUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * UrlKeyParamsInterceptor 解析URL中的 __launch_options__ 参数并应用到LaunchModel
 *
 *
 */

public class UrlParamsInterceptor implements Interceptor<LaunchModel> {

    public final String TAG = "UrlKeyParamsInterceptor";

    @Override
    public LaunchModel intercept(LaunchModel launchModel, Map<String, String> params,
                                 YodaWebViewActivity activity) {
        if (launchModel == null || StringUtils2.isEmpty(launchModel.getUrl())) {
            return launchModel;
        }
        String url = launchModel.getUrl();
        try {
            //url链接解码，查询串起点按未解码的url计算
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            // When the URL has no '?', indexOf gives -1, so the offset is 0 and the whole decoded
            // URL is treated as the query.
            String queryParams = decodedUrl.substring(url.indexOf('?') + 1);
            String[] splits = String.valueOf(queryParams).split("&");
            Map<String, String> urlQueryMap = new HashMap<>();
            for (String spl : splits) {
                String param = spl;
                // Pairs without '=' are ignored. For a pair with several '=', only the text
                // between the first and second one is kept as the value. A repeated key keeps its
                // last value.
                String[] kv = param.split("=");
                if (kv.length >= 2) {
                    urlQueryMap.put(kv[0], kv[1]);
                }
            }
            String launchOptionsMap = urlQueryMap.get("__launch_options__");
            // Missing or empty options leave the model untouched.
            if (!StringUtils2.isEmpty(launchOptionsMap)) {
                Map<String, Object> stringMap = GsonUtils.fromJsonType(
                        launchOptionsMap, new MapTypeToken(this).getType());
                LaunchOptionsParser.applyOptionMap(stringMap, launchModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, StringUtils2.emptyIfNull(e.getMessage()));
        }

        return launchModel;
    }


}
