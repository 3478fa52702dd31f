/*
 * Wraps the Bugly crash-report SDK behind static calls: initInternal starts it once, guarded by
 * the volatile sInitDone flag, and the logging, exception-posting and user-id calls catch any
 * Throwable from the SDK and print its stack trace.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyHelper {

    public static final String TAG = "Bugly";
    public static volatile boolean sInitDone;

    public static void initInternal(Context context, @androidx.annotation.NonNull String appId, Boolean debug, CrashReport.UserStrategy strategy) {
        if (sInitDone) {
            return;
        }

        // The flag is set before the arguments are checked, so once any call gets here, later
        // calls return at the check above even if this one throws.
        sInitDone = true;

        if ((context == null) || (TextUtils.isEmpty(appId))) {
            throw new IllegalArgumentException("参数不能为空");
        }


        try {
            CrashReport.initCrashReport(context, appId, debug, strategy);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void init(Context context, @androidx.annotation.NonNull String appId) {
        initInternal(context, appId, false, null);
    }

    public static void log(String tag, String message) {
        try {
            BuglyLog.d(tag, message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void postCatchedException(Throwable e) {
        try {
            CrashReport.postCatchedException(e);
        } catch (Throwable ee) {
            ee.printStackTrace();
        }
    }

    public static void setUserId(String userId) {
        try {
            if (sInitDone) {
                CrashReport.setUserId(userId);
            } else {
                // Before init this exception is caught just below, so the user id is dropped and
                // only a stack trace is printed.
                throw new IllegalStateException("");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
