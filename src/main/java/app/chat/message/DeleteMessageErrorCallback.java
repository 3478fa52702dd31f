/*
 * Delete-result callback that does nothing on success and, on any error, shows a fixed
 * deletion-failure toast whatever the code or message.
 */
package app.chat.message;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kuaishou.athena.utils.ToastUtil;

import app.chat.sync.SuccessCallback;

public class DeleteMessageErrorCallback implements SuccessCallback {

	public final MessageCoreFragment fragment;

	public DeleteMessageErrorCallback(MessageCoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(int code, String msg) {
		ToastUtil.showToast("删除失败");
	}
}
