/*
 * After each edit, runs the text view's emoji helper on its editable text, gated by the view's
 * pending, ready and finished flags.
 */
package app.widget.text.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.kuaishou.athena.widget.text.KwaiEmojiTextView;

public class EmojiTextViewWatcher implements TextWatcher {
  public final KwaiEmojiTextView textView;

  public EmojiTextViewWatcher(KwaiEmojiTextView textView) {
    this.textView = textView;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (textView.emojiHelper == null) {
      return;
    }
    // The view's own editable text is processed, not the argument. With pending input set: when
    // the view is not ready and the text is non-empty, the helper runs; otherwise, until finished,
    // it runs and marks the view ready; once finished, nothing runs.
    if (!KwaiEmojiTextView.hasPendingInput(textView)) {
      textView.emojiHelper.onTextChanged(textView.getEditableText());
    } else if (!KwaiEmojiTextView.isReady(textView) && !TextUtils.isEmpty(textView.getEditableText())) {
      KwaiEmojiTextView.setPendingInput(textView, true);
      textView.emojiHelper.onTextChanged(textView.getEditableText());
    } else if (!KwaiEmojiTextView.isFinished(textView)) {
      textView.emojiHelper.onTextChanged(textView.getEditableText());
      if (KwaiEmojiTextView.hasPendingInput(textView)) {
        KwaiEmojiTextView.setReady(textView, true);
      }
    }
  }
}
