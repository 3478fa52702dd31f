/*
 * Passes the outcome of a permission prompt back to the face verification activity and to the
 * request object it was built with. In both cases it dismisses whatever
 * FaceVerifyActivity.a(activity) returns, if that is non-null. After that, a grant calls b() on
 * the request and a denial calls a() on it.
 */
package app.face.ui;

import app.face.ui.permission.PermissionRequest;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

public class FaceVerifyPermissionCallback implements PermissionRequest.PermissionCallback{
    public final FaceVerifyActivity activity;
    public final com.webank.mbank.permission_request.a_2.b_2 permissionRequest;
    public FaceVerifyPermissionCallback(FaceVerifyActivity activity, com.webank.mbank.permission_request.a_2.b_2 permissionRequest) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }
    @Override
    public void onPermissionGranted() {
        if (FaceVerifyActivity.a(activity) != null) {
            FaceVerifyActivity.a(activity).dismiss();
        }
        // This runs even when nothing was dismissed, because the null check guards only the
        // dismiss.
        permissionRequest.b();

    }

    @Override
    public void onPermissionDenied() {

        WLogger.e("FaceVerifyActivity", "user didnt open permissions!");
        // On denial, the refusal text is passed to the activity before the dismiss and before a()
        // on the request.
        FaceVerifyActivity.a(activity, "用户拒绝打开权限");
        if (FaceVerifyActivity.a(activity) != null) {
            FaceVerifyActivity.a(activity).dismiss();
        }
        permissionRequest.a();

    }
}
