/*
 * Registers the app with OPPO push at most once per process, reading the app key and secret from
 * manifest meta-data. getErrorMsg maps OPPO result codes to readable text for logs. Initialisation
 * stops early, without setting the flag, on devices without OPPO push support or outside the main
 * process, so a later call can try again. The flag is set before the registration attempt, so a
 * registration that throws is reported and is not retried.
 */
package com.velbeno.drabelia.push.oppo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.velbeno.drabelia.push.PushChannel;

import app.oppopush.sdk.PushNotifyController;
import app.push.oppo.OppoRegisterCallback;
import app.push.util.PushUtils;
import push.core.PushManager;

public class OppoPushUtils {

    /**
     * Static, so it is shared by every caller in the process.
     */
    public static boolean mInitialized = false;

    public static void init(Context context) {
        if (mInitialized) {
            return;
        }
        // 是否支持 OPPO 推送
        if (!PushNotifyController.isSupportPush(context)) {
            return;
        }
        //是否在 主进程
        if (!PushUtils.isInMainProcess(context)) {
            return;
        }
        // Set before registering, so an exception below still counts as initialised and init
        // returns at once afterwards.
        mInitialized = true;
        OppoRegisterCallback callback = new OppoRegisterCallback();
        String appKey = "";
        String appSecret = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the app declares no meta-data. getString then throws a
            // NullPointerException, which the catch below reports as a register error.
            Bundle bundle = info.metaData;
            appKey = bundle.getString("PUSH_OPPO_APP_KEY");
            appSecret = bundle.getString("PUSH_OPPO_APP_SECRET");
            // The registration result arrives later through OppoRegisterCallback, not as a return
            // value.
            PushNotifyController.getInstance().register(context, appKey, appSecret, callback);
        } catch (Exception e) {
            if (PushManager.getInstance().isDebug()) {
            }
            // Any exception is reported through the logger, including NameNotFoundException from
            // the package lookup and the null meta-data case.
            PushManager.getInstance().getLogger().onRegisterError(PushChannel.OPPO, e);
        }
    }

    /**
     * Looks a numeric OPPO result code up in the switch. Codes that are not listed, such as 99,
     * leave the default "unknown". getErrorMsg(13) returns the call-limit message. Code 0 only
     * says the interface call itself succeeded.
     */
    public static String getErrorMsg(int errCode) {
        String errMsg = "unknown";
        switch (errCode) {
            case 0:
                errMsg = "成功，只表明接口调用成功";
                break;
            case -1:
                errMsg = "Service Currently Unavailable  服务不可用，此时请开发者稍候再试";
                break;
            case 40:
                errMsg = "Missing Required Arguments 缺少必选参数 ，API文档中设置为必选的参数是必传的，请仔细核对文档";
                break;
            case 41:
                errMsg = "Invalid Arguments 参数错误，一般是用户传入参数非法引起的，请仔细检查入参格式、范围是否一一对应";
                break;
            case 11:
                errMsg = "Insufficient ISV Permissions 无此API调用权限，开发者权限不足";
                break;
            case 12:
                errMsg = "Http Action Not Allowed HTTP 方法不正确";
                break;
            case 13:
                errMsg = "App Call Limited 应用调用次数超限，包含调用频率超限";
                break;
            case 14:
                errMsg = "Invalid App Key 无效的AppKey参数";
                break;
            case 15:
                errMsg = "Missing App Key 缺少AppKey参数";
                break;
            case 16:
                errMsg = "Invalid Signature sign校验不通过，无效签名";
                break;
            case 17:
                errMsg = "Missing Signature 缺少签名参数";
                break;
            case 18:
                errMsg = "Missing Timestamp 缺少时间戳参数";
                break;
            case 19:
                errMsg = "Invalid Timestamp 非法的时间戳参数";
                break;
            case 20:
                errMsg = "Invalid Method 不存在的方法名";
                break;
            case 21:
                errMsg = "Missing Method 缺少方法名参数";
                break;
            case 22:
                errMsg = "Missing Version 缺少版本参数";
                break;
            case 23:
                errMsg = "Invalid Version 非法的版本参数，用户传入的版本号格式错误，必需为数字格式";
                break;
            case 24:
                errMsg = "Unsupported Version 不支持的版本号，用户传入的版本号没有被提供";
                break;
            case 25:
                errMsg = "Invalid encoding 编码错误，一般是用户做http请求的时候没有用UTF-8编码请求造成";
                break;
            case 26:
                errMsg = "IP Black List IP黑名单";
                break;
        }
        return errMsg;
    }

}
