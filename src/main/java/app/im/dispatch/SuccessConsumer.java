/*
 * Passes a successful MemberList to the ResultCallback's onSuccess, and does nothing when no
 * callback was given.
 */
package app.im.dispatch;

import androidx.annotation.NonNull;

import app.chat.sync.MemberList;
import app.chat.sync.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * 消息成功回调
 */
public class SuccessConsumer implements Consumer<MemberList> {
  public final ImManagerInternal manager;
  public final ResultCallback callback;

  public SuccessConsumer(ImManagerInternal manager, ResultCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void accept(@NonNull MemberList result) {
    if (callback != null) {
      callback.onSuccess(result);
    }
  }
}
