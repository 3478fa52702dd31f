/*
 * Adapts the permission request interface to FaceVerifyActivity by forwarding each callback to the
 * activity overload with matching arguments. The exception is b, which answers false without
 * consulting the activity.
 */
package app.face.ui;

import com.webank.facelight.ui.FaceVerifyActivity;

public class PermissionRequestListener implements com.webank.mbank.permission_request.a_2.a_3 {
    public FaceVerifyActivity activity;
    public PermissionRequestListener(FaceVerifyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(com.webank.mbank.permission_request.a_2.b_2 permissionRequest) {
        activity.a(permissionRequest);
    }
    /**
     * The permissions array is discarded, and the activity's a() receives no arguments.
     */
    @Override
    public void a(String[] permissions) {
        //获取权限成功
        activity.a();
    }
    @Override
    public void a(String[] permissions, int[] grantResults) {
        activity.a(permissions, grantResults);
    }
    @Override
    public boolean b(String[] permissions) {
        // This is a constant false, whatever permissions are passed.
        return false;
    }
}
