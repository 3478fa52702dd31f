/*
 * Copies the url and launch options of the matching biz entry in the current app config into a
 * LaunchModel.
 */
package app.launch2;

import app.helper.StringUtils2;
import app.webview.bridge.LaunchOptionsParser;

import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.LaunchModel;

public class LaunchConfigApplier {

    public static void apply(final LaunchModel launchModel) {
        if (HybridManagerImpl.getInstance().getAppConfig()!=null && HybridManagerImpl.getInstance().getAppConfig().mBizInfoList != null) {
            for (AppConfigParams.BizInfo bizInfo : HybridManagerImpl.getInstance().getAppConfig().mBizInfoList) {
                // Only the first entry whose mBizId equals the model's non-empty bizId is applied;
                // with no match, a null model or no biz list, the model is left unchanged.
                if (launchModel != null && !StringUtils2.isEmpty(launchModel.getBizId()) && bizInfo != null && launchModel.getBizId().equals(bizInfo.mBizId)) {
                    launchModel.setUrl(bizInfo.mUrl);
                    LaunchOptionsParser.applyOptionMap(bizInfo.mLaunchOptionMap, launchModel);
                    break;
                }
            }
        }
    }
}
