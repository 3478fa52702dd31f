/*
 * Shared callback that ignores the value it receives and shows a fixed toast; the private
 * constructor leaves INSTANCE as the only instance.
 */
package app.chat.message.photo;

import com.kuaishou.athena.utils.ToastUtil;

import app.functional.ValueCallback2;

public final class CameraOpenErrorHandler implements ValueCallback2<Object> {
  public static final CameraOpenErrorHandler INSTANCE = new CameraOpenErrorHandler();

  private CameraOpenErrorHandler() {
  }

  @Override
  public final void accept(Object o) {
    ToastUtil.showToast("无法打开相机");
  }
}
