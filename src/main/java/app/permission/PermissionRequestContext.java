package app.permission;

import android.app.Activity;

/**
 * The screen that asks for permissions on behalf of a helper.
 */
public class PermissionRequestContext {
    public final Activity activity;

    public PermissionRequestContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
