/*
 * Answers the page's device-info request. It fills a JsDeviceInfoResult from the app's common
 * parameters, Build and system lookups, then passes it to callJs, which serializes it with Gson
 * and calls the page's callback.
 */
package app.webview.jsbridge;

import android.content.Context;
import android.os.Build;

import com.velbeno.drabelia.webview.JsCallbackParams;
import com.velbeno.drabelia.webview.KwaiWebView;
import com.velbeno.drabelia.webview.jsmodel.system.JsDeviceInfoResult;
import com.velbeno.utility.SystemUtil;

import app.NetworkUtil;
import app.helper.StringUtils2;
import app.ViewUtils;
import app.util3.DeviceInfoUtil;
import app.AppContextHolder;
import app.AppContextHolder.CommonParams;

import java.util.Locale;

public class DeviceInfoHandler extends BaseJsHandler<JsCallbackParams> {
    private final JsBridge bridge;

    public DeviceInfoHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsCallbackParams model) throws Exception {
        JsDeviceInfoResult result = new JsDeviceInfoResult();

        JsDeviceInfoResult.DeviceInfo info = new JsDeviceInfoResult.DeviceInfo();
        CommonParams commonParams = AppContextHolder.get().getCommonParams();
        info.mAppVersion = commonParams.getAppVersion();
        info.mNetworkType = NetworkUtil.getActiveNetworkTypeName(bridge.context);
        info.mManufacturer = commonParams.getManufacturer();
        info.mModel = Build.MODEL;
        info.mSystemVersion = commonParams.getSysVersion();
        // Uses the Locale's toString form, such as en_US.
        info.mLocale = String.valueOf(Locale.getDefault());
        info.mUUID = commonParams.getDeviceId();
        // Null identifiers become empty strings, so the page gets "" instead of null.
        info.mImei = StringUtils2.nullToEmpty(SystemUtil.getIMEI(bridge.context));
        info.mAndroidId = StringUtils2.nullToEmpty(SystemUtil.getAndroidId(bridge.context, ""));
        info.mMac = StringUtils2.nullToEmpty(DeviceInfoUtil.getMacAddress(bridge.context));
        info.mScreenWidth = ViewUtils.getDisplayWidth(bridge.context);
        info.mScreenHeight = ViewUtils.getDisplayHeight(bridge.context);

        result.mDeviceInfo = info;

        // With empty JSON the model is null and this line throws; doWork only prints the error, so
        // the page gets no reply.
        callJs(model.mCallback, result);
    }
}
