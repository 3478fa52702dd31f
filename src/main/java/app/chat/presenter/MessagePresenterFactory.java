/*
 * Maps a message content type code to the presenter that renders it and to the item layout.
 * Layouts are separate for messages sent by the current user and by others.
 */
package app.chat.presenter;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.AudioMsgPresenter;
import com.kuaishou.athena.business.chat.presenter.EmotionMsgPresenter;
import com.kuaishou.athena.business.chat.presenter.FeedbackMsgPresenter;
import com.kuaishou.athena.business.chat.presenter.ImageMsgPresenter;
import com.kuaishou.athena.business.chat.presenter.MsgVideoPresenter;
import com.kuaishou.athena.business.chat.presenter.NoticeMsgPresenter;
import com.kuaishou.athena.business.chat.presenter.TextMsgPresenter;
import com.kuaishou.athena.business.chat.presenter.UnsupportMsgPresenter;

import app.feed.list2.PlainListPage;

public class MessagePresenterFactory {
  public static PlainListPage createPresenter(int msgContentType) {
    final PlainListPage presenter;

    // Codes 0, 1, 3, 4, 5, 10 and 10002 have their own presenter. Any other code, such as 2, gets
    // UnsupportMsgPresenter.
    switch (msgContentType) {
      case 0:
        presenter = new TextMsgPresenter();
        break;
      case 1:
        presenter = new ImageMsgPresenter();
        break;
      case 3:
        presenter = new AudioMsgPresenter();
        break;
      case 4:
        presenter = new MsgVideoPresenter();
        break;
      case 5:
        presenter = new EmotionMsgPresenter();
        break;
      case 10:
        presenter = new NoticeMsgPresenter();
        break;
      case 10002:
        presenter = new FeedbackMsgPresenter();
        break;
      default:
        presenter = new UnsupportMsgPresenter();
        break;
    }
    return presenter;
  }

  /**
   * Both sides share the layouts for types 4 and 10, and the rest differ per side. A code without
   * a case, such as 10002, falls back to that side's type 0 layout: BYg for self, AYg for others.
   */
  public static int getLayoutRes(boolean isSelf, int contentType) {
    if (isSelf) {
      switch (contentType) {
        case 0:
          return R.layout.BYg;
        case 1:
          return R.layout.wYg;
        case 3:
          return R.layout.qYg;
        case 4:
          return R.layout.CYg;
        case 5:
          return R.layout.sYg;
        case 10:
          return R.layout.xYg;
      }
    } else {
      switch (contentType) {
        case 0:
          return R.layout.AYg;
        case 1:
          return R.layout.vYg;
        case 3:
          return R.layout.pYg;
        case 4:
          return R.layout.CYg;
        case 5:
          return R.layout.rYg;
        case 10:
          return R.layout.xYg;
      }
      // The fallback for others sits inside the else branch, so only the self branch reaches the
      // final return.
      return R.layout.AYg;
    }
    return R.layout.BYg;
  }
}
