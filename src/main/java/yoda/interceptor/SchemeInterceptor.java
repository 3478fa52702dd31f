/*
 * Builds the launch model from the hosting activity's intent data. A non-empty "url" query
 * parameter in that URI replaces any incoming model with a new one built from it. Otherwise the
 * incoming model passes through. With neither a model nor a URI, the step logs and returns null.
 */
package yoda.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;

import app.util4.LogUtils;

import java.util.Map;

/**
 * SchemeInterceptor 用于实现处理URI Scheme方式的拦截
 *
 *
 */
public class SchemeInterceptor implements Interceptor<LaunchModel> {

    public final String TAG = "SchemeInterceptor";

    @Override
    public LaunchModel intercept(LaunchModel launchModel, Map<String, String> params,
                                 YodaWebViewActivity activity) {

        Uri uri=null;
        if (activity!=null && activity.getIntent()!=null
                && activity.getIntent().getData()!=null) {
            uri = activity.getIntent().getData();
        }
        if (launchModel == null && uri==null) {
            LogUtils.error(TAG,"参数非法");
            return null;
        }
        if (uri!=null ){
            String url=uri.getQueryParameter("url");
            if (url!=null && !TextUtils.isEmpty(url)) {
                // The new model is built from the URL alone, so anything set on the incoming model
                // is dropped.
                launchModel = new LaunchModel.Builder(url).build();
            }
        }
        return launchModel;
    }
}
