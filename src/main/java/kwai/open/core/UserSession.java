package kwai.open.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import kwai.open.core.constants.AuthConstants;
import kwai.open.core.request.model.AuthRequest;

/**
 * Authorization through the sister app. The sister app's sign-in is not available to this build (its SDK side is a
 * plain stand-in): without the app the request is refused as "not installed", with it the request answers as
 * cancelled.
 */
public class UserSession {

    private static final String[] SISTER_APPS = {"com.smile.gifmaker", "com.kuaishou.nebula"};
    private static final UserSession INSTANCE = new UserSession();

    private Application app;

    public static void init(Application app) {
        INSTANCE.app = app;
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** Whether a sister-app authorization is held; none is ever granted in this build. */
    public boolean isLogin() {
        return false;
    }

    /** Starts the request; false when it could not be started. */
    public boolean authorize(Activity activity, AuthRequest request, InternalAuthCallback callback) {
        if (!isSisterAppInstalled(activity)) {
            callback.onError("kwai app not installed", AuthConstants.ERR_APP_NOT_INSTALLED, request.state);
            return false;
        }
        callback.onCancel();
        return true;
    }

    private boolean isSisterAppInstalled(Activity activity) {
        PackageManager pm = (app != null ? app : activity.getApplication()).getPackageManager();
        for (String pkg : SISTER_APPS) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
