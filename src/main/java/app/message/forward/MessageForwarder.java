/*
 * Forwards chat messages to a target conversation, either one by one or bundled into a single
 * combined message. Both entry points start with validateAsync, which runs validate on the IO
 * scheduler and turns a non-zero result into a FailureException. forward chains mapper objects
 * that build and send the copies under a 10-second timeout, and reports to a ListListener on the
 * MAIN scheduler. forwardCombined wraps the list in one ForwardMessage and sends it through the IM
 * manager.
 */
package app.message.forward;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import app.card.proto.ContactModels;
import app.chat.sync.Conversation;
import app.chat.sync.ListListener;
import app.chat.sync.MessageListenerAdapter;
import app.im.dispatch.ImManagerInternal;
import app.message.keyvalue.MessageBiz;
import app.message.receipt.RecentMessageTracker;
import im.conversation.result.Result;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.message.model.ChatMessage;
import app.message.model.ForwardMessage;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.internal.KwaiChatManager;
import com.kwai.imsdk.internal.data.FailureException;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class MessageForwarder {
  public static final BizDispatcher<MessageForwarder> mDispatcher = new BizDispatcher<MessageForwarder>() {
    public MessageForwarder create(String arg) {
      return new MessageForwarder(arg);
    }
  };

  public final String mSubBiz;

  public MessageForwarder(String subBiz) {
    mSubBiz = subBiz;
  }

  public static MessageForwarder getInstance() {
    return getInstance(null);
  }

  public static MessageForwarder getInstance(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  public static String getSubBiz(MessageForwarder forwarder) {
    return forwarder.mSubBiz;
  }

  public static ChatMessage findByClientSeq(MessageForwarder forwarder, List list, long seq) {
    return forwarder.findByClientSeq(list, seq);
  }

  /**
   * Pipeline order matters here. subscribeOn runs validation and both mappers on the IO scheduler,
   * and observeOn delivers results and errors on the MAIN scheduler. timeout fails the chain with
   * a TimeoutException when no item arrives within 10000 ms, and the callback sees that as code
   * -1.
   */
  @SuppressLint("CheckResult")
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public void forward(final KwaiChatManager sourceConversationType, final Conversation target, List<ChatMessage> list,
                      ListListener callback) {
    // Created per call and shared with ForwardMessageMapper, so the error handler can mark as
    // failed whatever messages it holds when the chain errors.
    final List<ChatMessage> sentMessages = new ArrayList<>();
    validateAsync(list, 0)
            .flatMap(new ForwardMessageMapper(this, callback, target, sourceConversationType, sentMessages))
            .flatMap(new CloneAndSendMapper(this, target, callback))
            .timeout(10000, TimeUnit.MILLISECONDS)
            .doOnNext(new ProtoResultConsumer(this,target))
            .subscribeOn(IoScheduler.IO)
            .observeOn(IoScheduler.MAIN)
            .subscribe(new ListCallbackConsumer(this, callback), e -> {
              // Each held message is removed from RecentMessageTracker by client seq, gets
              // outbound status 2 and is written back with notification through MessageBiz. Null
              // entries are skipped, and this step runs even when the callback is null.
              for (ChatMessage msg : sentMessages) {
                if (msg != null) {
                  RecentMessageTracker.getInstance().remove(msg.getClientSeq());
                  msg.setOutboundStatus(2);
                  MessageBiz.get(mSubBiz)
                          .updateAndNotify(msg);
                }
              }

              // A FailureException, such as a validation failure, keeps its own code and text; any
              // other error becomes -1 with an empty message.
              if(callback!=null&&e!=null) {
                if (e instanceof FailureException) {
                  FailureException exception = (FailureException) e;
                  callback.onLoaded(null, exception.getResultCode(), exception.getErrorMsg());
                } else {
                  callback.onLoaded(null, -1, "");
                }
              }
            });
  }

  private ChatMessage findByClientSeq(List<ChatMessage> list, long seq) {
    if (list == null) {
      return null;
    }
    for (ChatMessage msg : list) {
      if (msg != null && msg.getClientSeq() == seq) {
        return msg;
      }
    }

    return null;
  }


  /**
   * The list is validated in combined mode (1) and then wrapped in one ForwardMessage carrying the
   * target's type, id and category plus the given key. Sending happens on the MAIN scheduler
   * through sendMessageWithCallback, so send results reach listenerAdapter from the IM manager
   * rather than from this chain.
   */
  @SuppressLint("CheckResult")
  public void forwardCombined(final Conversation target, List<ChatMessage> list, final String key,
                              final MessageListenerAdapter listenerAdapter) {
    validateAsync(list, 1)
            .flatMap(messages -> {
              if (CollectionUtils.isEmpty(messages)) {
                return Observable.error(new FailureException(10031, ""));
              } else {
                ChatMessage forwardMessage = new ForwardMessage(target.getTargetType(), target.getTarget(), key,
                        messages);
                forwardMessage.setCategoryId(target.getCategory());
                return Observable.just(forwardMessage);
              }
            })
            .subscribeOn(IoScheduler.IO)
            .observeOn(IoScheduler.MAIN)
            .subscribe(chatMessage -> ImManagerInternal.getInstance(mSubBiz)
                    .sendMessageWithCallback(chatMessage, listenerAdapter), throwable -> {

              if(listenerAdapter!=null&&throwable!=null){
                if (throwable instanceof FailureException) {
                  FailureException exception = (FailureException)throwable;
                  listenerAdapter.onMessageFailed(null, exception.getResultCode(), exception.getErrorMsg());
                } else {
                  listenerAdapter.onMessageFailed(null, -1, "");
                }
              }
            });
  }

  static class ForwardRequest
  {
    public Result<ContactModels.BatchSendResponse> result;
    public List<ChatMessage> mList;

    public ForwardRequest(final Result<ContactModels.BatchSendResponse> result, final List<ChatMessage> mList) {
      this.result = result;
      this.mList = mList;
    }

    public Result<ContactModels.BatchSendResponse> getResult() {
      return this.result;
    }

    public List<ChatMessage> getList() {
      return this.mList;
    }
  }

  /**
   * fromCallable defers validate until subscription, so it runs on the scheduler chosen by
   * subscribeOn. Code 0 passes the original list through; any other code is thrown as a
   * FailureException and ends up in the subscriber's error handler.
   */
  @SuppressLint("CheckResult")
  private Observable<List<ChatMessage>> validateAsync(final List<ChatMessage> list, final int forwardMode) {
    return Observable.fromCallable(() -> {
      final ForwardResult forwardResult = validate(list, forwardMode);
      if (forwardResult
              .getResultCode() == 0) {
        return list;
      } else {
        throw new FailureException(forwardResult
                .getResultCode(), forwardResult
                .getErrorMsg());
      }
    });
  }

  // mode 0: 逐条转发, mode 1: 合并转发.
  private ForwardResult validate(List<ChatMessage> list, int mode) {
    // Checks run in a fixed order and the first failure wins. An empty or null list gives -109; in
    // mode 0, more than 50 messages gives -113 (50 passes, 51 fails). Then each message, in list
    // order, is checked for an empty target, a refused type (100, 200, 11, 10) and the mode rule,
    // each failing with 10031.
    if (CollectionUtils.isEmpty(list)) {
      return new ForwardResult(-109, "message list is empty");
    }

    if (mode == 0) {
      if (list.size() > 50||list.size()<1) {
        return new ForwardResult(-113, "转发消息条数超过限制范围");
      }
    }

    for (ChatMessage msg : list) {
      if (TextUtils.isEmpty(msg.getTarget())) {
        return new ForwardResult(10031, "转发消息的会话不合法");
      }
      if (100 == msg.getMsgType() || 200 == msg.getMsgType() ||
         11 == msg.getMsgType() || 10 == msg.getMsgType() ) {
        return new ForwardResult(10031, "转发消息中包含不合法消息类型");
      }

      // Type 3 is refused only in mode 0, while states 0 and 2 are refused only in mode 1, so each
      // mode lets through what the other blocks.
      if (mode == 0) {
        if (3 == msg.getMsgType()) {
          return new ForwardResult(10031, "转发消息中包含语言消息类型");
        }
      } else if (mode == 1) {
        if (msg.getMessageState() == 2 || msg.getMessageState() == 0) {
          return new ForwardResult(10031, "转发消息中不能包含未发送成功的消息");
        }
      }

    }
    return new ForwardResult(0,null);
  }

  /**
   * Result of validate: code 0 with a null message means success; any other code carries the text
   * that is thrown as a FailureException.
   */
  private static class ForwardResult
  {
    public String mErrorMsg;
    @NonNull
    public int mResultCode;

    public ForwardResult(int resultCode,String errorMsg) {
      this.mErrorMsg = errorMsg;
      this.mResultCode = resultCode;
    }

    public String getErrorMsg() {
      return mErrorMsg;
    }

    public int getResultCode() {
      return mResultCode;
    }
  }
}
