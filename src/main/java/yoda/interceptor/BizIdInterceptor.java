/*
 * Copies a non-empty bizId from the chain's shared parameters onto the launch model. It then
 * always passes the model, even a null one, to LaunchConfigApplier.apply and returns the same
 * reference.
 */
package yoda.interceptor;

import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;

import app.helper.StringUtils2;
import app.launch2.LaunchConfigApplier;

import java.util.Map;

public class BizIdInterceptor implements Interceptor<LaunchModel> {

    @Override
    public LaunchModel intercept(LaunchModel launchModel, Map<String, String> params,
                                 YodaWebViewActivity yodaWebViewActivity) {
        String bizId=params.get("bizId");
        if (!StringUtils2.isEmpty(bizId) && launchModel != null) {
            launchModel.setBizId(bizId);
        }

        LaunchConfigApplier.apply(launchModel);
        return launchModel;
    }
}
