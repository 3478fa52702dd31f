package app.im.dispatch;

import e.b.G;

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
  public void accept(@G MemberList result) {
    if (callback != null) {
      callback.onSuccess(result);
    }
  }
}
