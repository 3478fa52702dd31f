/*
 * Specializes the user chat screen for feedback: the header bar and more button are hidden, the
 * input gets a fixed hint, the title is a fixed string and voice input is off. The conversation's
 * unread count is cleared whenever the view is destroyed.
 */
package app.chat.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chat.sync.KwaiIMManager;

import androidx.annotation.Nullable;

public class FeedbackChatFragment extends UserChatFragment {
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if (mHeaderBarFl != null) {
      mHeaderBarFl.setVisibility(View.GONE);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing runs on every view teardown, after the parent's own cleanup has finished.
    KwaiIMManager.getInstance().clearUnread(conversation);
  }

  @Override
  public void updateTitle() {
    // The parent sets up the title first, and the changes below then hide the more button and
    // replace the hint, so they override anything the parent set.
    super.updateTitle();
    if (mMoreBtn != null) {
      mMoreBtn.setVisibility(View.GONE);
    }
    if (editText != null) {
      editText.setHint("在此输入您的宝贵意见");
    }
  }

  @Override
  public String getTitleText() {
    return "意见反馈";
  }

  @Override
  public boolean isVoiceInputEnabled() {
    return false;
  }
}
