/*
 * Holds the DRM client error codes and static reporting helpers that pass a string to a proxy
 * class called by name through ReflectHelper. Each helper catches every Throwable, so reporting
 * failures never reach callers. reportErrorInfo builds a JSON payload with numeric-string keys
 * from user and device ids, session id, URL and error details before sending it. startDgTimer
 * schedules a repeating task on WorkThread that, once a minute, reads an array from
 * JNICLibrary.gDGI and passes each entry to ExceptionProxy.drud.
 */
package com.kuaishou.android.security.alarmdrm;

import com.kuaishou.android.security.drm.DrmClientSdk;
import com.kuaishou.android.security.kfree.ExceptionProxy;
import com.kuaishou.android.security.ku.ReflectHelper;
import com.kuaishou.android.security.ku.klog.KLog;
import com.kuaishou.android.security.mainplugin.JNICLibrary;
import com.kuaishou.android.security.matrix.Matrix2;

import org.json.JSONObject;

public class DrmUtils {

    /**
     * Codes are grouped by range: 20010001–08 for server replies, 20010009–17 for network failures
     * and 200120xx for the client's own failures; value is the number carried in reports.
     */
    public enum DRMCLIENTERROR {

        //服务端返回
        ERROR_SERVER_NO_RESPONSE(20010001),          ///< 服务器无响应
        ERROR_REQUEST_FAIL(20010002),                ///< 请求失败
        ERROR_SERVER_UNKNOWN(20010003),              ///< 未知
        ERROR_SERVER_MISSING_PARAMETER(20010004),    ///< 缺少参数
        ERROR_SERVER_INVALID_PARAMETER(20010005),    ///< 参数无效
        ERROR_SERVER_TOKEN_EXPIRED(20010006),        ///< 请求的Token过期
        ERROR_SERVER_SIGNATURE_NOT_MATCH(20010007),  ///< 签名认证失败
        ERROR_SERVER_TOKEN_INVALID(20010008),        ///< Token无效

        //网络不通
        ERROR_NETWORK_UNKNOWN(20010009),             ///< 未知
        ERROR_NETWORK_UNSUPPORTED(20010010),         ///< 不支持的协议或功能
        ERROR_NETWORK_RESOLVE(20010011),             ///< 无法解析host
        ERROR_NETWORK_CONNECT_TIMEOUT(20010012),     ///< 网络连接超时
        ERROR_NETWORK_COULD_NOT_CONNECT(20010013),   ///< 无法连接到服务端
        ERROR_NETWORK_HTTP_403(20010014),            ///< 无权限访问
        ERROR_NETWORK_HTTP_404(20010015),            ///< 服务器未找到请求页面
        ERROR_NETWORK_HTTP_4XX(20010016),            ///< HTTP 4XX
        ERROR_NETWORK_HTTP_5XX(20010017),            ///< HTTP 5XX

        //ksdrm自己的错误
        ERROR_KSDRM_UNKNOWN(20012001),               ///< 未知
        ERROR_KSDRM_EXTRADECTYPE_UNIMPLEMENTED(20012002),   ///< 未实现的ExtraDecryption
        ERROR_KSDRM_TOKEN_KEY_NOTFOUND(20012003),    ///< 无法找到密钥
        ERROR_KSDRM_DECRYPT_ERROR(20012004),         ///< 解密异常
                ;

        public final int value;

        DRMCLIENTERROR(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }
    public DrmUtils() {

    }

    public static final class SingletonHolder {
        public static final DrmUtils INSTANCE = new DrmUtils();

        public static DrmUtils getInstance() {
            return INSTANCE;
        }
    }

    public static DrmUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * errorno is not used: only the url is sent, through the same proxy method that
     * reportNativeException and reportErrorInfo call.
     */
    public static void reportDrmError(String url, DRMCLIENTERROR errorno) {
        try {
            ReflectHelper.of("com.kuaishou.dfp.env.Proxy.EngineProxy").call("sendDrmErrorInfoReal", new Object[]{url});
        }  catch (Throwable e){
            e.printStackTrace();
        }
    }

    public static void reportDgInfo(String info) {
        try {
            ReflectHelper.of("com.kuaishou.dfp.env.Proxy.EngineProxy").call("sendDrmDGInfoReal", new Object[]{info});
        }  catch (Throwable e){
            e.printStackTrace();
        }
    }



    /**
     * A second call on the same instance returns here, so only one repeating task is posted.
     */
    public void startDgTimer() {
        if (started) {
            return;
        }
        started = true;
        // 每分钟取一次原生层的DG信息并上报
        WorkThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first run comes one second after the start and each run reposts itself at
                // its end, so the minute is counted from when a run finishes; if gDGI or drud
                // throws, run exits before reposting and the cycle stops.
                String[] array = JNICLibrary.gDGI();
                for (String info : array) {
                    ExceptionProxy.drud(info);
                }
                WorkThread.postDelayed(this, 60 * 1000);
            }
        }, 1000);
    }

    public DrmAlarmReceiver receiver;

    /**
     * Set by startDgTimer and never reset in this class, so the timer cannot be started again on
     * this instance.
     */
    public boolean started = false;

    public static void reportNativeException(String info) {
        try {
            KLog.info("drm report native exception info "+info);
            ReflectHelper.of("com.kuaishou.dfp.env.Proxy.EngineProxy").call("sendDrmErrorInfoReal", new Object[]{info});
        }  catch (Throwable e){
            // The nested catch stops even a failure in printStackTrace from escaping.
            try {
                e.printStackTrace();
            }  catch (Throwable e2){e2.printStackTrace();}

        }
    }

    public static void reportErrorInfo(String url, int errorCode, int errortype, String msg) {
        try {
            // A failure while gathering the ids or building the JSON lands in the outer catch, and
            // nothing is sent.
            String userId = DrmClientSdk.Holder.sInstance.getAppInfoService().getCurrentUserId();
            String deviceId = DrmClientSdk.Holder.sInstance.getAppInfoService().getDeviceId();

            JSONObject json = new JSONObject();
            // Key "-2" holds the error code, "-1" the session id, "1" the URL, "2" and "3" the
            // user and device ids, "4" and "5" fixed platform and app tags, "8" the error type and
            // "9" the message; "0", "6" and "7" are sent empty.
            json.put("-2", errorCode);
            json.put("-1", Matrix2.Holder.INSTANCE.getSessionInfo().getKgSessionId());
            json.put("0", "");
            json.put("1", url);
            json.put("2", userId);
            json.put("3", deviceId);
            json.put("4", "ANDROID");
            json.put("5", "KUAISHOU");
            json.put("6", "");
            json.put("7", "");
            json.put("8", errortype);
            json.put("9", msg);

            try {
                ReflectHelper.of(
                        "com.kuaishou.dfp.env.Proxy.EngineProxy").call(
                        "sendDrmErrorInfoReal", new Object[]{json.toString()});
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
