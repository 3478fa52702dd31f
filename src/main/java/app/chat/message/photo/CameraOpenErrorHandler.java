package app.chat.message.photo;

import com.kuaishou.athena.utils.ToastUtil;

import app.functional.b_2;

/**
 * Stateless singleton that shows the same toast for any value and ignores the argument.
 */
public final class CameraOpenErrorHandler implements b_2 {
  public static final CameraOpenErrorHandler INSTANCE = new CameraOpenErrorHandler();

  private CameraOpenErrorHandler() {
  }

  @Override
  public final void accept(Object o) {
    ToastUtil.showToast("无法打开相机");
  }
}
