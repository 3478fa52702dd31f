// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api.CtAuth), which no registry serves.
// One-key sign-in is a plain stand-in: pre-login is refused ({"result":-8001,...}, no number).
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {

    public interface TraceLogger {
        void info(String tag, String msg);
    }

    public interface ResultListener {
        void onResult(String result);
    }

    public static class CtSetting {
    }

    private static final CtAuth INSTANCE = new CtAuth();

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        listener.onResult("{\"result\":-8001,\"msg\":\"one-key sign-in not available\"}");
    }
}
