/*
 * Feeds each edit of the chat input to the fragment's search-words manager, which filters its
 * suggestions against the full current text; the before and after hooks do nothing.
 */
package app.chat.message;

import android.text.Editable;
import android.text.TextWatcher;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

public class InputTextWatcher implements TextWatcher {
  private final MessageCoreFragment fragment;

  public InputTextWatcher(MessageCoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // With no manager the change is ignored; otherwise every keystroke filters again, so typing
    // "ab" filters first with "a" and then with "ab".
    if (MessageCoreFragment.getSearchWordsManager(fragment) != null) {
      MessageCoreFragment.getSearchWordsManager(fragment).filterSuggestions(s.toString());
    }
  }
}
