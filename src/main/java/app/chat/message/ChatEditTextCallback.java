/*
 * Puts a returned string into the fragment's edit text and moves the cursor after its last
 * character, or empties the field on error; both paths do nothing when the fragment has no edit
 * text.
 */
package app.chat.message;

import android.widget.EditText;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

import app.chat.sync.ResultCallback;

public class ChatEditTextCallback extends ResultCallback<String> {

	public final MessageCoreFragment fragment;

	public ChatEditTextCallback(MessageCoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int code, String msg) {
		EditText editText = fragment.editText;
		if (editText != null) {
			editText.setText("");
		}
	}

	@Override
	public void onSuccess(String text) {
		EditText editText = fragment.editText;
		if (editText != null) {
			editText.setText(text);
			fragment.editText.setSelection(text.length());
		}
	}
}
