package app.chat.message;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kuaishou.athena.utils.ToastUtil;

import app.chat.sync.SuccessCallback;

/**
 * Reloads the adapter after a delete succeeds; failure only shows a toast.
 */
public class DeleteMessageCallback2 implements SuccessCallback {
  private final MessageCoreFragment fragment;

  public DeleteMessageCallback2(MessageCoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(int errCode, String erroReason) {
    ToastUtil.showToast("删除失败");
  }

  @Override
  public void onSuccess() {
    fragment.refreshAdapterData();
  }
}
