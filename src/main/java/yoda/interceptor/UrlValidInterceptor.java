/*
 * Logs when the model is null or has an empty URL. It never changes or replaces the model, so both
 * branches return the incoming value and the chain continues.
 */
package yoda.interceptor;

import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;

import app.helper.StringUtils2;
import app.util4.LogUtils;

import java.util.Map;

/**
 * UrlValidInterceptor 检查URL是否为空，为空时记录日志
 *
 *
 */

public class UrlValidInterceptor implements Interceptor<LaunchModel> {

    public static final String TAG = "UrlValidInterceptor";
    @Override
    public LaunchModel intercept(LaunchModel launchModel, Map<String, String> params,
                                 YodaWebViewActivity activity) {
        if (launchModel == null || StringUtils2.isEmpty(launchModel.getUrl())) {
            LogUtils.error(TAG, "URL为空");
            return launchModel;
        }

        return launchModel;
    }

}
