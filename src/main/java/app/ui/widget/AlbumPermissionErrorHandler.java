/*
 * Shared stateless RxJava error consumer, used through the single INSTANCE: it ignores the
 * Throwable it receives and shows a fixed toast asking the user to enable album permission in
 * settings.
 */
package app.ui.widget;

import com.kuaishou.athena.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public final class AlbumPermissionErrorHandler implements Consumer {
    public static final AlbumPermissionErrorHandler INSTANCE = new AlbumPermissionErrorHandler();

    private AlbumPermissionErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        ToastUtil.showToast("设置里开启相册权限才可以上传图片哦~");
    }
}
