/*
 * Tracks read receipts of chat messages for one subBiz, keeping up to 300 ConversationReadInfo
 * objects in an LRU cache keyed by type, target and seq, backed by the ReceiptBiz store and
 * MessageClient server calls. Most public methods follow one pattern: a filter class from this
 * package walks the messages, a seq mapper extracts the seqs that still need work, and that batch
 * is then sent, loaded or fetched. Results are attached to the messages, and some are also posted
 * on the EventBus.
 */
package app.message.receipt;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

import androidx.annotation.RestrictTo;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.sdk.client.MessageSDKException;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import app.chat.sync.IdPair;
import app.message.client.MessageClient;
import app.message.keyvalue.ReceiptBiz;
import i.u.h.h.model.EventParams;
import i.u.h.h.model.ReadInfoListParams;
import i.u.h.h.parcel.ConversationReadInfo;
import app.chat.session.util.CollectionUtils;
import app.message.model.ChatMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 用于消息已读回执的处理.
 */
public final class ReceiptManager {
  public static final String TAG = "KwaiMessageReceiptManager";
  /**
   * A receipt read less than this many ms ago counts as fresh, so the filters treat it like a
   * finished one and skip fetching it.
   */
  public static final long RECENT_WINDOW_MS = 1000L;
  public static final int CACHE_SIZE = 300;
  public static final boolean RECEIPT_ENABLED = true;
  public static final boolean DETAIL_ENABLED = false;

  public static final Function<MessageTypes.UserId,String> UID_TO_STRING = new UidToStringMapper();

  /**
   * Written by saveReceipt, sendReadReceipts and toReceipts, and read directly by
   * AttachReceiptFilter; clear empties it but leaves the store alone.
   */
  public final LruCache<String, ConversationReadInfo> receiptCache = new LruCache(CACHE_SIZE);

  public final String mSubBiz;

  public ReceiptManager(String subBiz){
    mSubBiz = subBiz;
  }


  /**
   * Joins the parts with a separator, so different inputs give different keys. For example,
   * type 1, target "23", seq 4 gives "1_23_4" and type 12, target "3", seq 4 gives "12_3_4".
   */
  public static String cacheKey(int targetType, String target, long msgSeqId) {
    return String.valueOf(targetType) + "_" + target + "_" + String.valueOf(msgSeqId);
  }

  /**
   * Checks the cache first, then the store by seq, and may return null. A store hit is not put
   * into the cache, so repeated lookups of that seq reach the store each time.
   */
  @Nullable @WorkerThread private ConversationReadInfo loadReceipt(String target, int targetType, long seq) {
    ConversationReadInfo readReceipt = this.receiptCache.get(cacheKey(targetType, target, seq));
    if (readReceipt != null) {
      return readReceipt;
    }

    return ReceiptBiz.get(mSubBiz).getReceiptBySeq(target, targetType, seq);
  }



  public static ConversationReadInfo getReceiptStatus(ReceiptManager receiptManager, String target, int targetType, long seqId)
  {
    return receiptManager.loadReceipt(target, targetType, seqId);
  }


  public static boolean isRecentSince(ReceiptManager receiptManager,long time) {
    return receiptManager.isWithinRecentWindow(time);
  }

  /**
   * Compares wall-clock time: a readTime 400 ms ago gives true, 1500 ms ago gives false. A receipt
   * built by newReceipt with read set has readTime Long.MAX_VALUE, so the difference is negative
   * and it counts as recent.
   */
  private boolean isWithinRecentWindow(long readTime) {
    return System.currentTimeMillis() - readTime < RECENT_WINDOW_MS;
  }

  public static String getSubBiz(ReceiptManager receiptManager)
  {
    return receiptManager.mSubBiz;
  }

  /**
   * Caches readInfo before writing it, whatever the outcome of the write. Details are inserted and
   * the insert result is returned. Otherwise the result is true only when the store's saveReceipt
   * returns an object other than readInfo, compared by reference.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean saveReceipt(final ConversationReadInfo readInfo, final boolean isDetail) {
    receiptCache.put(cacheKey(readInfo.getTargetType(), readInfo.getTargetId(), readInfo.getSeqId()), readInfo);
    if (isDetail) {
      // 拉到详情直接insert.
      return ReceiptBiz.get(mSubBiz).insertReceipt(readInfo, true);
    }

    return ReceiptBiz.get(mSubBiz).saveReceipt(readInfo, true) != readInfo;
  }




  @WorkerThread
  public boolean sendReadReceipts(final String target, final int targetType, List<ChatMessage> messages)
          throws MessageSDKException {
    final List<ChatMessage> saveMsgs = new ArrayList<>();
    // Only messages from others with no receipt in the store pass; the cache is not consulted.
    // CollectingSeqMapper fills saveMsgs in the same order as seqs.
    final List<Long> seqs = Observable.fromIterable(messages)
            .filter(new UnreceivedReceiptFilter(this, target, targetType))
            .map(new CollectingSeqMapper(this, saveMsgs))
            .toList()
            .blockingGet();
    // Nothing left to report counts as success, with no server call.
    if (seqs.isEmpty()) {
      return true;
    }

    // SEQS batch.
    if (MessageClient.get(mSubBiz).sendReadReceipt(target, targetType, seqs)) {
      // Once the server accepts the batch, each message gets a read receipt with readCount 1 and
      // readTime Long.MAX_VALUE. The object the store returns, not the one built here, is attached
      // to the message and cached.
      final List<ChatMessage> savedMessages = new ArrayList<>();
      for (final ChatMessage msg : saveMsgs) {
        final ConversationReadInfo readReceipt = newReceipt(msg.getSeq(), target, targetType, msg.getCategoryId(), true);
        readReceipt.setReceipted(true);
        final ConversationReadInfo savedInfo = ReceiptBiz.get(mSubBiz).saveReceipt(readReceipt, false);
        msg.setReceiptStatus(savedInfo);
        this.receiptCache.put(cacheKey(targetType, target, savedInfo.getSeqId()),savedInfo);
        savedMessages.add(msg);
      }

      if (!CollectionUtils.isEmpty(savedMessages)) {
        // A single event carries every updated message together with the subBiz.
        EventParams event = new EventParams(2);
        event.setMessageList(savedMessages);
        event.setSubBiz(mSubBiz);
        EventBus.getDefault().post(event);
      }

      return true;
    }

    return false;
  }

  /**
   * A read receipt gets readTime Long.MAX_VALUE and readCount 1; an unread one gets Long.MIN_VALUE
   * and unreadCount 1. The setter's return value is what comes back.
   */
  private ConversationReadInfo newReceipt(long receiptSeq, String target, int targetType,int categoryType, boolean read) {
    final ConversationReadInfo result = new ConversationReadInfo(target, targetType, receiptSeq);
    result.setReadTime(read ? Long.MAX_VALUE : Long.MIN_VALUE);
    return read ? result.setReadCount(1) : result.setUnreadCount(1);
  }

  public static ConversationReadInfo createReceipt(ReceiptManager receiptManager, long receiptSeq, String target,
                                                   int targetType, int categoryType, boolean read) {
    return receiptManager.newReceipt(receiptSeq, target, targetType, categoryType, read);
  }



  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void attachReceiptFromDb(final String target,final int targetType, final List<ChatMessage> messages){
    // AttachReceiptFilter attaches what the cache already settles and lets through only the seqs
    // that still need the batched store query below.
    final List<Long> seqs = Observable.fromIterable(messages)
            .filter(new AttachReceiptFilter(this, targetType,target))
            .map(new SeqMapperForAttach(this))
            .toList()
            .blockingGet();
    final List<ConversationReadInfo> dbObjs = ReceiptBiz.get(mSubBiz).getReceiptsBySeqs(target,targetType,seqs);
    if (CollectionUtils.isEmpty(dbObjs)) {
      MyLog.d("KwaiMessageReceiptManager.attachReceiptFromDb return null.");
      return;
    }
    // Indexes store rows by seq, and if two rows share a seq the later one wins. Messages without
    // a row keep whatever the filter attached.
    Map<Long, ConversationReadInfo> extraMsgMap = new HashMap<>();
    for (ConversationReadInfo receipt : dbObjs) {
      extraMsgMap.put(receipt.getSeqId(),receipt);
    }
    for (ChatMessage msg : messages) {

      // 绑定从DB查到的Receipt状态.
      if (extraMsgMap.containsKey(msg.getSeq())) {
        msg.setReceiptStatus(extraMsgMap.get(msg.getSeq()));
      }
    }
  }


  /**
   * 先从缓存和DB取Receipt状态, 其余的在有网络时从Server拉取.
   *
   * @param messages 待检验的消息
   * @return 查到的Receipt状态
   */
  @SuppressLint("CheckResult")
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @NonNull
  @WorkerThread
  public final List<ConversationReadInfo> fetchReceiptMessagesStatus(String target,int targetType, List<ChatMessage> messages)
  {
    // Shared with FetchReceiptFilter, which appends locally settled receipts in message order
    // while filtering; server results go after them.
    final List<ConversationReadInfo> result = new ArrayList<>();


    if (!RECEIPT_ENABLED) {
      return result;

    } else if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
      MyLog.e(TAG, "not login when fetchReceiptMessagesStatus.");
      return result;

    } else {
      final List<Long> seqs = Observable.fromIterable(messages)
              .filter(new FetchReceiptFilter(this, target, targetType, result))
              .map(new SeqMapperForFetch(this))
              .toList()
              .blockingGet();
      if (!CollectionUtils.isEmpty(seqs)) {
        // Without network, the seqs that need the server are left out, so the result can be
        // shorter than the message list.
        if (NetworkUtils.hasNetwork(KwaiSignalManager.INSTANCE.getApplication())) {
          result.addAll(toReceipts(MessageClient.get(mSubBiz).getReceiptStatus(target,targetType, seqs),target, targetType));
        }
      }

      return result;
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void syncReceiptDetails(String target,int targetType, List<ChatMessage> messages) {
    // Only own messages whose receipt is missing, or unfinished and older than the recent window,
    // go to the server. toReceipts stores and caches the results, which are then posted as one
    // ReadInfoListParams with the subBiz.
    final List<Long> seqs = Observable.fromIterable(messages)
            .filter(new PendingReceiptFilter(this, target, targetType))
            .map(new SeqMapperForPush(this))
            .toList()
            .blockingGet();
    if (!CollectionUtils.isEmpty(seqs)) {
      final List<ConversationReadInfo> receipts = toReceipts(MessageClient.get(mSubBiz).getReceiptStatus(target, targetType,seqs),target, targetType);
      if (!CollectionUtils.isEmpty(receipts)) {
        EventBus.getDefault().post(new ReadInfoListParams(receipts).setSubBiz(mSubBiz));
      }
    }
  }

  /**
   * Converts each server entry, stamps the target, saves it and caches it under its seq. The
   * returned list holds the store's saveReceipt results, while the cache holds the converted
   * objects; an empty input gives an empty list.
   */
  @NonNull
  private List<ConversationReadInfo> toReceipts(List<ContactModels.ClientInfo> fromList,String target,int targetType) {
    final List<ConversationReadInfo> result = new ArrayList<>();
    for (ContactModels.ClientInfo model : fromList) {
      ConversationReadInfo receipt = fromProto(model);
      receipt.setTargetType(targetType);
      receipt.setTargetId(target);
      result.add(ReceiptBiz.get(mSubBiz).saveReceipt(receipt, false));
      this.receiptCache.put(cacheKey(targetType, target, model.seqId), receipt);
    }

    return result;
  }

  /**
   * The pair's first array sets readCount and the second sets unreadCount, so 3 and 2 IDs give
   * readCount 3 and unreadCount 2; if both are empty it throws. The receipt is inserted as a
   * detail and attached only when that succeeds, and the IDs come back as strings through
   * UID_TO_STRING.
   */
  public IdPair fetchReceiptDetail(int targetType, String target, ChatMessage msg) throws MessageSDKException {
    final Pair<MessageTypes.UserId[], MessageTypes.UserId[]> details = MessageClient.get(mSubBiz).getReceiptDetails(target, targetType, Long.valueOf(msg.getSeq()));
    if (details.first.length == 0 && details.second.length == 0) {
      MyLog.e("MessageSDKClient.fetchMessageReceiptDetailWithResponse return empty");
      throw new MessageSDKException(-1, "server bad result.");
    }

    // update database.
    ConversationReadInfo savedReceipt = new ConversationReadInfo(target,targetType, msg.getSeq())
            .setReadCount(details.first.length)
            .setUnreadCount(details.second.length);
    if (saveReceipt(savedReceipt, true)) {
      msg.setReceiptStatus(savedReceipt);
    } else {
      MyLog.e("KwaiMessageReceiptManager.fetchReceiptMessageStatus update DB after fetch detail failed!");
    }
    return new IdPair(Observable.fromArray(details.first).map(UID_TO_STRING).toList().blockingGet(),
            Observable.fromArray(details.second).map(UID_TO_STRING).toList().blockingGet());
  }

  public static ReceiptManager getInstance()
  {
    return getInstance(null);
  }

  public static ReceiptManager getInstance(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  /**
   * ReceiptManagerDispatcher creates a new manager for a given subBiz; getInstance() uses null as
   * the key.
   */
  public static final BizDispatcher<ReceiptManager> mDispatcher = new ReceiptManagerDispatcher();


  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public void clear() {
    if (receiptCache != null) {
      receiptCache.evictAll();
    }
  }




  /**
   * TextUtils.equals treats two nulls as equal, so a message with no sender counts as the user's
   * own while no user ID is known.
   */
  public static boolean isFromOthers(ChatMessage msg) {
    return !TextUtils.equals(msg.getSender(), KwaiSignalManager.INSTANCE
            .getClientUserInfo().getUserId());
  }


  /**
   * Copies only seq, counts and read time; the target fields stay unset until toReceipts or
   * fromProtoWithTarget fills them.
   */
  public static ConversationReadInfo fromProto(ContactModels.ClientInfo proto) {
    ConversationReadInfo readInfo = new ConversationReadInfo();
    readInfo.setSeqId(proto.seqId);
    readInfo.setReadCount(proto.readCount);
    readInfo.setUnreadCount(proto.unreadCount);
    readInfo.setReadTime(proto.readTime);
    return readInfo;
  }

  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public static ConversationReadInfo fromProtoWithTarget(ContactModels.ContactInfo targetProto, ContactModels.ClientInfo proto) {
    ConversationReadInfo ret = fromProto(proto);
    ret.setTargetId(targetProto.targetId);
    ret.setTargetType(targetProto.targetType);
    return ret;
  }


}
