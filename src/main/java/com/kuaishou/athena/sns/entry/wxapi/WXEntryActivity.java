/*
 * Receives intents that WeChat delivers to the app and acts on them. onCreate first lets
 * ShareManager see the raw intent, then hands it to the WeChat SDK, which calls onReq for messages
 * from WeChat or onResp for responses to earlier requests. If the SDK does not handle the intent,
 * the activity finishes immediately.
 */
package com.kuaishou.athena.sns.entry.wxapi;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kuaishou.athena.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbeno.utility.Log;

import app.common.pay.gateway.wechat.WechatResponseDispatcher;
import app.helper.StringUtils2;
import app.log2.SpaceShipLog;
import app.account.login.LoginErrorReporter;
import app.log3.TaskEvent;
import app.login.share.ShareManager;
import app.util2.ShortcutHelper;

import java.util.Arrays;
import java.util.Set;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareManager.handleIntent(getIntent());

        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        // Finishing on a false return keeps an unhandled activity from staying on screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only get-message and show-message requests are acted on; any other type is ignored
        // without finishing.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                handleGetMessage((GetMessageFromWX.Req) baseReq);
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                showMessage((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
    }

    //微信发送请求到第三方应用时，会回调到该方法
    private void handleGetMessage(GetMessageFromWX.Req req) {
        String msg = "Get message from WX: " + req.toString();
        Log.d("@", msg);
        finish();
    }

    private void showMessage(ShowMessageFromWX.Req req) {
        Log.d("@", "Show message from WX: " + req + " : " + (req.message == null ? null : req.message.messageExt));
        if (req.message != null && req.message.messageExt != null) {
            Uri uri = Uri.parse(req.message.messageExt);
            // The whole messageExt string is opened as a URL. Its statInfo query parameter, if
            // present, is reported as a SHARE_ACTIVE task event.
            ShortcutHelper.openUrl(this, req.message.messageExt);
            String statInfo = uri.getQueryParameter("statInfo");

            if (!StringUtils2.isEmpty(statInfo)) {
                Bundle bundle = new Bundle();

                // Example: statInfo {"a":"1","b":"2"} becomes a Bundle with a=1 and b=2. Malformed
                // JSON, or a value getAsString cannot convert, is printed, and the event is still
                // sent with whatever keys were copied before the failure.
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(statInfo);
                    // Non-object JSON, such as an array, leaves the bundle empty.
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        Set<String> keys = jsonObject.keySet();
                        for (String key : keys) {
                            bundle.putString(key, jsonObject.get(key).getAsString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TaskEvent.sendTaskWithParams("SHARE_ACTIVE", bundle);
            }
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        SpaceShipLog.d("onResp","onResp");
        try {
            // Type 1 responses are also handed to WechatResponseDispatcher. Any throwable there is
            // swallowed, so ShareManager still receives the response.
            if (resp.getType() == 1) {
                SpaceShipLog.d("onResp","onWechatResp");
                WechatResponseDispatcher.dispatch(resp);
            }
        } catch (Throwable t) {
        }

        try {
            ShareManager.handleResponse(resp);
        } catch (Throwable e) {
            // A failure in ShareManager is reported with the transaction, message and stack trace,
            // and the finally block closes the activity either way.
            LoginErrorReporter.reportLoginError(false, "error handle response: " + resp.transaction + "\n " + e.getMessage() + "\n " + Arrays.toString(e.getStackTrace()), null);
        } finally {
            finish();
        }
    }
}
