/*
 * Records where the last edit happened and, after each edit, passes the edited text to the edit
 * field's emoji helper.
 */
package app.widget.text.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.kuaishou.athena.widget.text.KwaiEmojiEditText;

public class EditTextWatcher implements TextWatcher {
  public final KwaiEmojiEditText editText;
  public int mStart;
  public int mCount;

  public EditTextWatcher(KwaiEmojiEditText editText) {
    this.editText = editText;
    this.mStart = 0;
    this.mCount = 0;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Example: replacing one character at index 3 with "ab" sets mStart to 3 and mCount to 2.
    mStart = start;
    mCount = count;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    editText.emojiHelper.onTextChanged(editable);
  }
}
