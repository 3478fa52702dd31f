/*
 * Serves message lookups and conversation operations for one sub-business id, the mSubBiz passed
 * to the base class. Message queries read the local message table by seq, client seq or message
 * type and drop entries that SignalConstants.isInRange100To199 accepts. They run on
 * SyncScheduler.WORKER, report on SyncScheduler.MAIN and route failures through wrapCallback.
 * Conversation operations delegate to the ConversationManager of the same sub-business and turn
 * its Boolean or data results into callback calls. Session clean and event reports serialize a
 * proto body and send it synchronously through the signal dispatcher. Incoming messages go to the
 * single MessageCallback set by addMessageCallback.
 */
package app.message.dispatch;

import app.message.receipt.ConversationManager;
import android.annotation.SuppressLint;

import androidx.annotation.RestrictTo;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.msg.KwaiMsgDao.Properties;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;
import androidx.annotation.IntRange;

import app.helper.StringUtils2;
import app.card.proto.ContactModels;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.ErrorLogConsumer;
import app.chat.session.util.ResultUtils;
import app.chat.session.util.SessionSync;
import app.chat.session.util.SyncScheduler;
import app.chat.sync.BaseBizSignal;
import app.chat.sync.ChatTarget;
import app.chat.sync.Conversation;
import app.chat.sync.ErrorCallback;
import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;
import app.chat.sync.UnreadSummary;
import app.im.dispatch.MsgFactory;
import app.im.sdk.chat.constants.SignalConstants;
import app.message.keyvalue.MessageBiz;
import app.message.listener.MessageListenerBase;
import app.message.model.ChatMessage;
import im.conversation.result.Result;
import imsdk.db.DbManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ConversationSession extends BaseBizSignal implements MessageQueryApi {
  /**
   * Resolves the instance for a sub-business id; both getInstance overloads go through it, the
   * no-argument one with a null id.
   */
  public static final BizDispatcher<ConversationSession> mDispatcher = new ConversationDispatcher();

  /**
   * Single receiver for dispatchMessage; each addMessageCallback call replaces it, and while it is
   * null no message is delivered.
   */
  public MessageCallback listener;

  public ConversationSession(String subBiz) {
    super(subBiz);
  }

  public static ConversationSession getInstance() {
    return getInstance(null);
  }

  public static ConversationSession getInstance(String imSdkId) {
    return mDispatcher.get(imSdkId);
  }

  // 超时发送，只放行成功的结果，失败时回调错误
  private <T> Observable<Result<T>> timeoutSend(Callable<Result<T>> runable, ErrorCallback call) {
    return Observable.fromCallable(runable)
      .timeout(15000L, TimeUnit.MILLISECONDS)
      .filter(new Predicate<Result<T>>() {
        @Override
        public boolean test(Result<T> result) throws Exception {
          if (ResultUtils.isSuccess(result)) {
            return true;
          }
          if (call != null) {
            if (result == null) {
              call.onError(1007, "ImSendProtoResult is empty");
            } else {
              call.onError(result.getResultCode(), result.getErrorMsg());
            }
          }
          return false;
        }
      });
  }

  /**
   * Orders result in place by each message's seq position in param and returns the same list.
   * Example: param [7, 3, 5] gives the map {7=0, 3=1, 5=2}, so messages with seq 5, 7, 3 end up as
   * 7, 3, 5. Elements of result are treated as ChatMessage, and every seq must appear in param for
   * the comparator to find an index.
   */
  public static List sortBySeqIndex(@Size(max = 50L) List<Long> param, List result) throws Exception {
    //计算填充视窗的index, 用来排序使用
    Map<Long, Integer> mIndexMap = new HashMap<>(16);
    // When an id occurs twice in param, the later position overwrites the earlier one.
    for (int i = 0; i < param.size(); i++) {
      mIndexMap.put(param.get(i), i);
    }
    Collections.sort(result, new Comparator<ChatMessage>() {
        @Override
        public int compare(ChatMessage o1, ChatMessage o2) {
            return mIndexMap.get(o1.getSeq()) - mIndexMap.get(o2.getSeq());
        }
    });
  return result;
  }

  /**
   * Looks up messages by seq for target. With onlyShowLocalData true, ids found in the local table
   * are kept and only the rest are asked of ConversationManager.getMessagesByIds; with false the
   * local step yields an empty list and every id goes to getMessagesByIds. The combined list,
   * fetched messages first and local ones after, is rebuilt through MsgFactory.createMsg and
   * passed through a ListUpdater built from msgIds before callback.onSuccess runs on the main
   * scheduler. Example: ids [1, 2, 3] with 2 stored locally asks for [1, 3] and yields fetched 1
   * and 3, then local 2.
   */
  @Override
  @SuppressLint("CheckResult")
  public void queryByIdsWithFlag(ChatTarget target, @Size(max = 50L) List<Long> msgIds, final boolean onlyShowLocalData, final ResultCallback<List<ChatMessage>> callback) {
    Observable.create(new ObservableOnSubscribe<ChatTarget>() {
      @Override
      public void subscribe(ObservableEmitter<ChatTarget> emitter) {
        MyLog.d("findMessagesBySeq - create emitter");
        // A null target, blank target id, empty id list or more than 50 ids is reported as
        // FailureException 1004.
        if (target == null || StringUtils2.isEmpty(target.getTarget())) {
          emitter.onError(new FailureException(1004, "conversation is null"));
        }
        if (CollectionUtils.isEmpty(msgIds) || msgIds.size() > 50) {
          emitter.onError(new FailureException(1004, "seqId list invalid"));
        }
        emitter.onNext(target);
        emitter.onComplete();
      }
    }).flatMap(new Function<ChatTarget, ObservableSource<List<ChatMessage>>>() {
      @Override
      public ObservableSource<List<ChatMessage>> apply(ChatTarget tar) {
        MyLog.d("findMessagesBySeq - flatMap");
        if (onlyShowLocalData) {
          return filterExistingBySeq(tar, msgIds);
        } else {
          return Observable.just(new ArrayList<>());
        }
      }
    }).flatMap(new Function<List<ChatMessage>, ObservableSource<List<ChatMessage>>>() {
          @Override
          public ObservableSource<List<ChatMessage>> apply(List<ChatMessage> result) {
            MyLog.d(app.helper.StringUtils2.newBuilderWith("findMessagesBySeqFromLocal result list size = ")
                    .append(result != null ? result.size() : 0).toString());
            // Works on a copy so msgIds stays intact for ListUpdater; ids already found locally
            // are removed so they are not fetched again.
            List<Long> tempList = new ArrayList<>(msgIds);
            if (!CollectionUtils.isEmpty(result)) {
              for (ChatMessage message : result) {
                tempList.remove(message.getSeq());
              }
            }

            return ConversationManager.getInstance(mSubBiz)
                    .getMessagesByIds(target, tempList)
                    .map(new Function<List<ChatMessage>, List<ChatMessage>>() {
                      @Override
                      public List<ChatMessage> apply(List<ChatMessage> list) {
                        List<ChatMessage> dbList = list;

                        // An empty fetch result is replaced by a new list so the local messages
                        // can still be appended.
                        if (CollectionUtils.isEmpty(dbList)) {
                          dbList = new ArrayList<>();
                        }

                        MyLog.d(app.helper.StringUtils2.newBuilderWith("findMessagesBySeqFromServer result list size = ")
                                .append(dbList.size()).toString());

                        dbList.addAll(result);
                        return dbList;
                      }
                    });
          }
        }
    ).map(new Function<List<ChatMessage>, List<ChatMessage>>() {
      @Override
      public List<ChatMessage> apply(List<ChatMessage> list) {
        List<ChatMessage> chatMessageList = new ArrayList<>();
        for (ChatMessage chatMessage : list) {
          chatMessageList.add(MsgFactory.createMsg(chatMessage));
        }
        return chatMessageList;
      }
    }).map(new ListUpdater(msgIds))
      .subscribeOn(SyncScheduler.WORKER)
      .observeOn(SyncScheduler.MAIN)
      .subscribe(new Consumer<List<ChatMessage>>() {
        @Override
        public void accept(List<ChatMessage> list) throws Exception {
          if (callback != null) {
            callback.onSuccess(list);
          }
        }
      }, wrapCallback(callback));
  }

    /**
     * @param target    会话对象
     */
  @Override
  @SuppressLint("CheckResult")
  public void queryByIds(final ChatTarget target, List<Long> seqIds, final ResultCallback<List<ChatMessage>> callback) {
    // Runs the whole lookup inside fromCallable on the worker scheduler, where the blocking
    // database read is allowed; a thrown FailureException reaches wrapCallback instead of
    // callback.onSuccess.
    Observable.fromCallable(
        () -> {
            if (target == null || StringUtils2.isEmpty(target.getTarget())) {
                throw new FailureException(1004, "conversation is null");
            }

            // An empty id list short-circuits to an empty list without touching the database.
            if (CollectionUtils.isEmpty(seqIds)) {
                return Collections.<ChatMessage>emptyList();
            }

            // Matches on client seq rather than seq, drops null rows and rows that
            // SignalConstants.isInRange100To199 accepts, and converts each remaining row with
            // MsgFactory.createMsg.
            List<ChatMessage> messages = Observable
                    .fromIterable(queryByClientSeq(target, seqIds))
                    .filter(input -> input != null && !SignalConstants.isInRange100To199(input.getMsgType()))
                    .map(MsgFactory::createMsg)
                    .toList()
                    .blockingGet();

            //计算填充视窗的index, 用来排序使用
            Map<Long, Integer> mIndexMap = new HashMap<>(16);
            // Maps each client seq to its position in seqIds so the result follows the caller's
            // order, not the database's; a repeated id keeps its last position.
            for (int i = 0; i < seqIds.size(); i++) {
                mIndexMap.put(seqIds.get(i), i);
            }
            // Example: seqIds [30, 10, 20] gives {30=0, 10=1, 20=2}, so found messages with client
            // seq 20 and 30 are returned as 30, then 20.
            Collections.sort(messages, (o1, o2) -> mIndexMap.get(o1.getClientSeq()) - mIndexMap.get(o2.getClientSeq()));
            return messages;
        })
      .subscribeOn(SyncScheduler.WORKER)
      .observeOn(SyncScheduler.MAIN)
      .subscribe(result -> {
          if (callback != null) {
              callback.onSuccess(result);
          }
      }, wrapCallback(callback));
  }

  /**
   * Loads all messages of one msgType for the target, ordered by seq, then client seq, then sent
   * time, and drops those that SignalConstants.isInRange100To199 accepts. Unlike queryByIds, the
   * rows are handed back without MsgFactory conversion.
   */
  @Override
  @SuppressLint("CheckResult")
  public void queryPage(ChatTarget mChatTarget, int msgType, ResultCallback<List<ChatMessage>> callback) {
      Observable.fromCallable(() -> {
          if (mChatTarget == null || StringUtils2.isEmpty(mChatTarget.getTarget())) {
              throw new FailureException(1004, "conversation is null");
          }
          List<ChatMessage> messages = Observable
                  .fromIterable(queryMessagesByType(mChatTarget, msgType))
                  .filter(input -> input != null && !SignalConstants.isInRange100To199(input.getMsgType()))
                  .toList()
                  .blockingGet();
          return messages;
      })
        .subscribeOn(SyncScheduler.WORKER)
        .observeOn(SyncScheduler.MAIN)
        .subscribe(result -> {
            if (callback != null) {
                // An empty result is reported as Collections.emptyList() rather than the query's
                // own list.
                callback.onSuccess(CollectionUtils.isEmpty(result) ? Collections.emptyList() : result);
            }
        }, wrapCallback(callback));
  }

  /**
   * Reads the local rows whose seq is in localIdList for the target and drops nulls and
   * isInRange100To199 types; queryByIdsWithFlag uses the result to decide which ids still need
   * fetching.
   */
  private Observable<List<ChatMessage>> filterExistingBySeq(final ChatTarget target, @Size(max = 50L) final List<Long> localIdList) {
    return Observable.fromIterable(queryMessagesBySeq(target, localIdList))
      .filter(input -> input != null && !SignalConstants.isInRange100To199(input.getMsgType()))
      .toList()
      .toObservable()
      .onErrorReturn(new Function<Throwable, List<ChatMessage>>() {
        @Override
        public List<ChatMessage> apply(Throwable throwable) throws Exception {
          return new ArrayList<>();
        }
      });
  }

  /**
   * Every subscribe in this class passes this as its error consumer, pairing this session with the
   * caller's callback in an ErrorHandlingCallback.
   */
  private ErrorLogConsumer wrapCallback(ErrorCallback callback) {
      return new ErrorHandlingCallback(this, callback);
  }

  /**
   * 发送会话清除请求
   */
  private Result<ContactModels.Heartbeat> sendSessionClean(String targetId, int targetType) {
    // Blocks until the reply arrives; updateStatus calls it on the worker scheduler.
    final ContactModels.Notice body = new ContactModels.Notice();

    // Only session types accepted by SessionSync.isSpecialSessionType are sent to the server; for
    // any other type a failure Result is built locally.
    if (SessionSync.isSpecialSessionType(targetType)) {
        body.body = new ContactModels.ContactInfo();
        body.body.targetType = targetType;
        body.body.targetId = targetId;

        KwaiSignalDispatcher dispatcher = KwaiSignalManager.getInstance(mSubBiz);
        // The buffer is sized to exactly the serialized length so MessageNano.toByteArray fills it
        // from offset 0.
        byte[] data = new byte[body.getSerializedSize()];
        MessageNano.toByteArray(body, data, 0, data.length);
        return BaseBizSignal.parseResult(dispatcher.sendSync("Message.SessionClean", data), ContactModels.Heartbeat.class);
    }

    // Builds a local packet carrying error 1004 so the caller gets the same Result shape as a
    // server failure, with no network call.
    PacketData packetData = new PacketData();
    packetData.setErrorCode(1004);
    packetData.setErrorMsg("targetType not support");
    return BaseBizSignal.parseResult(packetData, ContactModels.Heartbeat.class);
  }

  /**
   * Matches messages by client seq within one target and target type; the database query is
   * synchronous, so it belongs off the main thread.
   */
  @WorkerThread
  private List<ChatMessage> queryByClientSeq(final ChatTarget target, List<Long> clientSeqIds) {
    return DbManager.get(mSubBiz).getMsgDao().queryBuilder().where(
      Properties.ClientSeq.in(clientSeqIds),
      Properties.Target.eq(target.getTarget()),
      Properties.TargetType.eq(target.getTargetType())).list();
  }

  /**
   * Hands message to the registered listener and returns true; returns false without delivery when
   * either is null. Exceptions thrown by the listener propagate to the caller.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean dispatchMessage(ChatMessage message) throws Throwable {
    if (listener != null && message != null) {
      listener.onMessage(message);
      return true;
    }
    return false;
  }

  /**
   * Stores one listener; a later call replaces the earlier one, and passing null stops delivery.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void addMessageCallback(MessageCallback listener) {
    this.listener = listener;
  }

  /**
   * Same query as queryByClientSeq but matched on the seq column.
   */
  @WorkerThread
  private List<ChatMessage> queryMessagesBySeq(final ChatTarget target, List<Long> seqIds) {
    MyLog.d("getMessageListFromDatabaseBySeq");
    return DbManager.get(mSubBiz).getMsgDao().queryBuilder().where(
      Properties.Seq.in(seqIds),
      Properties.Target.eq(target.getTarget()),
      Properties.TargetType.eq(target.getTargetType())).list();
  }

  /**
   * Sorts ascending by seq, then client seq, then sent time, so ties in one column are broken by
   * the next.
   */
  @WorkerThread
  private List<ChatMessage> queryMessagesByType(final ChatTarget target, int msgType) {
    return DbManager.get(mSubBiz).getMsgDao().queryBuilder().where(
            Properties.MsgType.eq(msgType),
            Properties.Target.eq(target.getTarget()),
            Properties.TargetType.eq(target.getTargetType()))
            .orderAsc(Properties.Seq, Properties.ClientSeq, Properties.SentTime).list();
  }

  private Observable<List<ChatMessage>> fetchMessagesFromServer(ChatTarget target, @Size(max = 50L) List<Long> seqList) {
    return ConversationManager.getInstance(mSubBiz).getMessagesByIds(target, seqList);
  }

  /**
   * Sends a session-clean request for target and, once the result is successful, deletes the
   * target's local messages through MessageBiz on the worker scheduler before the callback runs on
   * the main scheduler. A blank target fails with 1004 through wrapCallback; a server or
   * unsupported-type failure reaches callback.onError with the result's code and message.
   */
  @SuppressLint("CheckResult")
  @Override
  public void updateStatus(final ChatTarget target, final SuccessCallback callback) {
    Observable.fromCallable(new Callable<Result<ContactModels.Heartbeat>>() {
      @Override
      public Result<ContactModels.Heartbeat> call() throws Exception {
        if (target ==null || StringUtils2.isEmpty(target.getTarget())) {
          throw new FailureException(1004, "targetId is empty");
        }
        return sendSessionClean(target.getTarget(), target.getTargetType());
      }

    })
      .doOnNext(new Consumer<Result<ContactModels.Heartbeat>>() {
        @Override
        public void accept(Result<ContactModels.Heartbeat> body) {
          // Deletion happens only after a successful result, so a failed request leaves local
          // messages in place.
          if (ResultUtils.isSuccess(body)) {
            MessageBiz.get(mSubBiz).deleteMessages(target.getTarget(), target.getTargetType(), true, true);
          }
        }
      })
      .subscribeOn(SyncScheduler.WORKER)
      .observeOn(SyncScheduler.MAIN)
      .subscribe(new Consumer<Result<ContactModels.Heartbeat>>() {
        @Override
        public void accept(Result<ContactModels.Heartbeat> result) throws Exception {
          if (null != callback) {
            if (ResultUtils.isSuccess(result)) {
              callback.onSuccess();
            } else {
              callback.onError(result.getResultCode(), result.getErrorMsg());
            }
          }
        }
      }, wrapCallback(callback));
  }

  /**
   * Calls ConversationManager.deleteSessions with no item list and the given category; true calls
   * onSuccess, false calls onError with code -1 and an empty message.
   */
  @SuppressLint("CheckResult")
  public void setCategoryEnabled(int category, final SuccessCallback callback) {
    ConversationManager.getInstance(mSubBiz).deleteSessions(null, category)
      .observeOn(SyncScheduler.MAIN)
      .subscribe(new Consumer<Boolean>() {
        @Override
        public void accept(Boolean result) {
          if (callback != null) {
            if (result) {
              callback.onSuccess();
            } else {
              callback.onError(-1, "");
            }
          }
        }
      }, wrapCallback(callback));
  }

  /**
   * Syncs one conversation through ConversationManager; any emitted value, true or false, counts
   * as success, and only a stream error reaches the error path.
   */
  @SuppressLint("CheckResult")
  public void setConversationFlagAndCallback(@NonNull final Conversation item, boolean showLoading, final SuccessCallback callback) {
    ConversationManager.getInstance(mSubBiz).syncConversation(item, showLoading)
        .observeOn(SyncScheduler.MAIN)
        .subscribe(aBoolean -> {
            if (callback != null) {
                callback.onSuccess();
            }
        }, wrapCallback(callback));
  }

  /**
   * Applies category to the given conversations through ConversationManager.setCategory, mapping
   * false to onError with code -1.
   */
  @SuppressLint("CheckResult")
  public void setConversationsFlagAll(List<Conversation> items, int category, final SuccessCallback callback) {
    ConversationManager.getInstance(mSubBiz).setCategory(items, category)
      .observeOn(SyncScheduler.MAIN)
      .subscribe(new Consumer<Boolean>() {
        @Override
        public void accept(Boolean result) {
          if (callback != null) {
            if (result) {
              callback.onSuccess();
            } else {
              callback.onError(-1, "");
            }
          }
        }
      }, wrapCallback(callback));
  }

  /**
   * Passes items and status to ConversationManager.deleteSessions; false maps to onError with code
   * -1 and an empty message.
   */
  @SuppressLint("CheckResult")
  public void setConversationsFlag(List<Conversation> items, int status, final SuccessCallback callback) {
    ConversationManager.getInstance(mSubBiz).deleteSessions(items, status)
      .observeOn(SyncScheduler.MAIN)
      .subscribe(new Consumer<Boolean>() {
        @Override
        public void accept(Boolean result) {
          if (callback != null) {
            if (result) {
              callback.onSuccess();
            } else {
              callback.onError(-1, "");
            }
          }
        }
      }, wrapCallback(callback));
  }

  /**
   * Pulls one page of sessions and reports the list, the next offset and a has-more flag, the
   * inverse of isLastPage. Only delivery is moved to the main scheduler; the thread the pull runs
   * on is left to ConversationManager.
   */
  @SuppressLint("CheckResult")
  public void loadConversationsByTarget(@IntRange(from = 1L) int lastId, String offset, @Size(max = 500L) int pageSize, final MessageListenerBase<List<Conversation>> listener) {
    ConversationManager.getInstance(mSubBiz).pullSessions(lastId, offset, pageSize)
      .observeOn(SyncScheduler.MAIN)
      .subscribe(invoke -> {
                if (listener != null) {
                    listener.onResult(invoke.sessionList, invoke.offset, !invoke.isLastPage);
                }
        }, wrapCallback(listener));
  }

  /**
   * Fetches the unread summary for lastId and delivers it on the main scheduler.
   */
  @SuppressLint("CheckResult")
  public void getSessionInfo(int lastId, final ResultCallback<UnreadSummary> listener) {
    ConversationManager.getInstance(mSubBiz).getUnreadSummary(lastId)
      .observeOn(SyncScheduler.MAIN)
      .subscribe(new Consumer<UnreadSummary>() {
        @Override
        public void accept(UnreadSummary result) {
          if (listener != null) {
            listener.onSuccess(result);
          }
        }
      }, wrapCallback(listener));
  }

  /**
   * 上报会话事件
   */
  public Result<ContactModels.EmptyMessage3> reportSessionEvent(
      String targetId, int targetType, String cmd, String content) {
    // Builds an action request carrying the target and sends it synchronously, so the calling
    // thread waits for the reply; null cmd or content are sent as empty strings.
    final ContactModels.ActionOneof body = new ContactModels.ActionOneof();
    final ContactModels.ActionRequest request = new ContactModels.ActionRequest();
    ContactModels.ContactInfo action = new ContactModels.ContactInfo();
    action.targetType = targetType;
    action.targetId = targetId;
    request.action = action;
    request.actionType = StringUtils2.nullToEmpty(cmd);
    request.extraInfo = StringUtils2.nullToEmpty(content);
    body.setRequest(request);

    KwaiSignalDispatcher dispatcher = KwaiSignalManager.getInstance(mSubBiz);
    byte[] data = new byte[body.getSerializedSize()];
    MessageNano.toByteArray(body, data, 0, data.length);
    return BaseBizSignal.parseResult(dispatcher.sendSync("Session.Event.Report", data),
            ContactModels.EmptyMessage3.class);
  }

  /**
   * 上报会话事件
   */
  public Result<ContactModels.EmptyMessage3> reportSessionEventWithDraft(
      String targetId, int targetType, String draft, String cmd, String content) {
    // Same command as reportSessionEvent, but the body carries an ActionEvent set through
    // setAction instead of a request.
    final ContactModels.ActionOneof body = new ContactModels.ActionOneof();
    final ContactModels.ActionEvent event = new ContactModels.ActionEvent();
    ContactModels.ContactInfo action = new ContactModels.ContactInfo();
    action.targetType = targetType;
    action.targetId = targetId;

    event.action = action;
    // The draft text travels in the event's targetId field, while the target itself sits in the
    // nested action.
    event.targetId = StringUtils2.nullToEmpty(draft);
    event.actionType = StringUtils2.nullToEmpty(cmd);
    event.extraInfo = StringUtils2.nullToEmpty(content);

    body.setAction(event);

    KwaiSignalDispatcher dispatcher = KwaiSignalManager.getInstance(mSubBiz);
    byte[] data = new byte[body.getSerializedSize()];
    MessageNano.toByteArray(body, data, 0, data.length);
    return BaseBizSignal.parseResult(dispatcher.sendSync("Session.Event.Report", data),
            ContactModels.EmptyMessage3.class);
  }
}
