/*
 * Runs a runtime-permission request for an Activity and reports the outcome through a
 * PermissionCallback. request stores the code, callback and permissions, then either reports all
 * granted at once or, via requestWithRationale, shows a rationale first or asks the system
 * directly. The Activity must forward its onRequestPermissionsResult here. Results with a matching
 * code are sorted into granted, permanently denied (a rationale whose RetryResponder opens app
 * settings) or plainly denied; the responder classes call back in through the static helpers and
 * public fields.
 */
package com.webank.mbank.permission_request;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
public class PermissionRequest {

    public interface PermissionCallback {
        void onAllGranted(String[] permissions);

        /**
         * Called when the permissions are denied but not permanently, or when the rationale is cancelled.
         *
         * @param permissions The requested permissions.
         * @param never       The grant results, or null if the rationale was cancelled.
         */
        void onPermissionsDenied(String[] permissions, int[] never);

        void showRationale(RationaleAction action);

        /**
         * Returning true after a permanent denial suppresses the settings rationale, and then no
         * callback method runs for that result.
         */
        boolean shouldSkipRationale(String[] permissions);
    }

    public interface RationaleAction {
        void onCancel();

        void onRetry();
    }

    public String[] permissions;

    public PermissionCallback callback;
    public int requestCode;

    /**
     * Must run before onRequestPermissionsResult, which compares against and uses the fields
     * stored here; a later call overwrites them.
     */
    @SuppressLint("NewApi")
    public void request(Activity ctx, int requestCode,
            PermissionCallback callback, String...permissions) {
        checkArguments(ctx, callback, permissions);
        this.requestCode = requestCode;
        this.callback = callback;
        this.permissions = permissions;
        boolean hasPermissions = hasPermissions(ctx, permissions);
        if (hasPermissions) {
            callback.onAllGranted(permissions);
        } else {
            requestWithRationale(ctx);
        }
    }

    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(Activity ctx, int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == this.requestCode) {
            // A null or empty results array counts as not granted here.
            if (allGranted(grantResults)) {
                this.callback.onAllGranted(permissions);
            } else if (isPermanentlyDenied(ctx, permissions, grantResults)) {
                // permanently denied
                boolean skipRationale = this.callback.shouldSkipRationale(permissions);
                if (!skipRationale) {
                    callback.showRationale (new RetryResponder(this, ctx, requestCode));
                }
            } else {
                this.callback.onPermissionsDenied(permissions, grantResults);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean shouldShowRationale(Activity ctx, String[] permissions) {
        if (permissions != null && permissions.length != 0) {
            // True as soon as any one permission wants a rationale, not only when all do.
            for (int i = 0; i < permissions.length; i++) {
                if (ctx.shouldShowRequestPermissionRationale(permissions[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasPermissions(Activity ctx, String[] permissions) {
        // Below API 23 permissions are granted at install, so every permission is reported as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (permissions != null && permissions.length != 0) {
            if (permissions.length == 1) {
                return isPermissionGranted(ctx, permissions[0]);
            }
            for (int i = 0; i < permissions.length; i++) {
                if (!isPermissionGranted(ctx, permissions[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isPermissionGranted(Activity ctx, String permission) {
        // Checks the permission for this process's own pid and uid.
        return ctx.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isPermanentlyDenied(Activity ctx, String[] permissions,
            int[] grantResults) {
        if (permissions != null && permissions.length != 0) {
            for (int i = 0; i < permissions.length; i++) {
                // A denied permission for which the system no longer offers a rationale counts as
                // permanently denied, as after the user chose not to be asked again; -1 is
                // PackageManager.PERMISSION_DENIED and a null results array also counts as denied.
                // The first such permission decides.
                if (!ctx.shouldShowRequestPermissionRationale(permissions[i])
                        && (grantResults == null || grantResults[i] == -1)) {
                    new StringBuilder("this permission is set no tip again:").append(permissions[i]).toString();
                    return true;
                }
            }
        }
        return false;
    }

    private boolean allGranted(int[] grantResults) {
        // Returns false for null or empty input, so such a result goes to the denial branches.
        if (grantResults != null && grantResults.length != 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestWithRationale(Activity ctx) {
        boolean shouldShowRationale = shouldShowRationale(ctx, this.permissions);
        // With a rationale the system dialog waits for the RationaleResponder's onRetry; its
        // onCancel reports denial with null results.
        if (shouldShowRationale) {
            this.callback.showRationale(new RationaleResponder(this, ctx));
        } else {
            requestPermissions(ctx, this.requestCode, permissions);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissions(Activity ctx, int requestCode, String...permissions) {
        ctx.requestPermissions(permissions, requestCode);
    }

    private void openAppSettings(Activity ctx, int requestCode) {
        // Opens this app's details page in system settings; the outcome arrives in
        // onActivityResult with the given code, not in onRequestPermissionsResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts ("package", ctx.getPackageName(), null);
        intent.setData(uri);
        ctx.startActivityForResult(intent, requestCode);
    }

    /**
     * Static bridges let the responder classes reach the private openAppSettings and
     * requestPermissions.
     */
    public static void goToAppSettings(PermissionRequest target, Activity ctx, int requestCode) {
        target.openAppSettings(ctx, requestCode);
    }

    public static void requestPermissionsAgain(PermissionRequest target, Activity ctx, int requestCode, String[] permissions) {
        target.requestPermissions(ctx, requestCode, permissions);
    }

    /**
     * Validation runs before any field is stored, so a rejected call leaves an earlier request's
     * state intact.
     */
    private void checkArguments(Activity ctx, PermissionCallback cb, String[] permissions) {
        if (ctx == null) {
            throw new IllegalArgumentException("ctx cannot be null");
        }
        if (cb == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("you must apply one permission at least");
        }
    }

    public static String[] getPermissions(PermissionRequest request) {
        return request.permissions;
    }

    public static PermissionCallback getCallback(PermissionRequest request) {
        return request.callback;
    }

    public static int getRequestCode(PermissionRequest request) {
        return request.requestCode;
    }
}
