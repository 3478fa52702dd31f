/*
 * Answers the rationale shown before the system request. Cancel reports denial with null grant
 * results, and retry asks the system for the stored permissions under the stored request code.
 */
package com.webank.mbank.permission_request;

import android.app.Activity;

public class RationaleResponder implements PermissionRequest.RationaleAction {

    public final PermissionRequest request;

    public final Activity activity;

    @Override
    public void onCancel() {
        this.request.callback.onPermissionsDenied(this.request.permissions, null);
    }

    @Override
    public void onRetry() {
        PermissionRequest.requestPermissionsAgain(this.request, this.activity,
                this.request.requestCode, this.request.permissions);
    }

    public RationaleResponder(PermissionRequest request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }
}
