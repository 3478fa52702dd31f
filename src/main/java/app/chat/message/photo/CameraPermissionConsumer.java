/*
 * Receives the result of the camera and storage permission request. When permission is granted, it
 * builds a JPEG path in the public DCIM directory and sets it as the capture output of an
 * image-capture intent through a file provider authority. It then launches the camera with a
 * CameraCaptureResultListener that holds the same file. A launch failure shows a toast.
 */
package app.chat.message.photo;

import android.content.Intent;
import android.os.Environment;

import app.util.ThreadUtils;
import app.util2.ShortcutHelper;

import com.kuaishou.athena.utils.ToastUtil;

import java.io.File;

import io.reactivex.functions.Consumer;

public class CameraPermissionConsumer implements Consumer<Boolean> {
    public final PickPhotoItemClickListener itemClickListener;

    public CameraPermissionConsumer(PickPhotoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void accept(Boolean permissionResult) throws Exception {
        // A denial ends here without a message; the denial toast is shown earlier, in the
        // request's doOnNext.
        if (!permissionResult) {
            return;
        }
        // The name embeds this consumer's hashCode; for example, a hash of 12345 gives
        // .../DCIM/image-12345.jpg.
        File file = new File(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()).append("/image-").append(hashCode()).append(".jpg").toString());
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        ThreadUtils.setCaptureOutput(itemClickListener.pickFragment.getActivity(), intent,file,"example.app.fileprovider");
        ShortcutHelper.startActivityWithCallbacks(itemClickListener.pickFragment.getActivity(), intent, null, new CameraCaptureResultListener(this, file), CameraPermissionConsumer::showCameraErrorToast);
    }

    /**
     * Passed as the launch error callback, so it runs when the camera activity cannot be started.
     */
    public static void showCameraErrorToast(Throwable th) {
        ToastUtil.showToast("无法打开相机");
    }
}
