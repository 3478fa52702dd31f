/*
 * Runs the registered interceptors in the order they were added, feeding each one's returned model
 * to the next and returning the last result.
 */
package yoda.interceptor;

import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拦截器链
 */
public class InterceptorChain {
    public List<Interceptor<LaunchModel>> mInterceptors = new ArrayList<>();
    public Map<String, String> params;

    public InterceptorChain addInterceptor(Interceptor<LaunchModel> interceptor) {
        mInterceptors.add(interceptor);
        return this;
    }

    public LaunchModel process(LaunchModel launchModel, YodaWebViewActivity activity) {
        // A new empty map is created on every process call. Parameters written by one interceptor
        // therefore reach only later interceptors in the same run, and nothing in the chain fills
        // the map beforehand.
        params = new HashMap<>();

        for (Interceptor<LaunchModel> interceptor : mInterceptors) {
            launchModel = interceptor.intercept(launchModel,params,activity);
        }
        return launchModel;
    }
}
