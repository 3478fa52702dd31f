/*
 * Answers the rationale shown after a permanent denial. Retry opens the app's settings page under
 * the given request code, and cancel does nothing, so the callback hears no further result.
 */
package com.webank.mbank.permission_request;

import android.app.Activity;

public class RetryResponder implements PermissionRequest.RationaleAction {

    public final PermissionRequest request;
    public final int requestCode;

    public final Activity activity;

    @Override
    public void onCancel() {
        // nothing to do here
    }

    @Override
    public void onRetry() {
        PermissionRequest.goToAppSettings(this.request, this.activity, this.requestCode);
    }

    public RetryResponder(PermissionRequest request, Activity activity, int requetstCode) {
        this.request = request;
        this.activity = activity;
        this.requestCode = requetstCode;
    }
}
