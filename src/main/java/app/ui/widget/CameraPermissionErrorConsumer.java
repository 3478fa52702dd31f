/*
 * Shows a single fixed toast asking the user to turn on camera permission in settings, whatever
 * error it is handed; the error itself is ignored.
 */
package app.ui.widget;

import com.kuaishou.athena.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public final class CameraPermissionErrorConsumer implements Consumer<Throwable> {
    public static final CameraPermissionErrorConsumer INSTANCE = new CameraPermissionErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        ToastUtil.showToast("设置里开启相机权限才可以拍照哦~");
    }

    private CameraPermissionErrorConsumer() {
    }
}
