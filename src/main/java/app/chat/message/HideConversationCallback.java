/*
 * Handles the result of hiding a conversation: success reloads the fragment's adapter data, and
 * any failure shows one fixed toast whatever the error code or reason.
 */
package app.chat.message;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kuaishou.athena.utils.ToastUtil;

import app.chat.sync.SuccessCallback;

public class HideConversationCallback implements SuccessCallback {
  private final MessageCoreFragment fragment;

  public HideConversationCallback(MessageCoreFragment fragment) {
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
