/*
 * Keeps one manager per sub-business and turns messaging actions into requests to the signal
 * server. Actions include read acks, old-message pulls, session sync, stick-on-top and mute,
 * receipts, search, forwarding and pass-through. Each request is a nano protobuf, serialized into
 * an exact-size byte array and sent with sendSync or sendAsync, either on the per-business
 * KwaiSignalManager.getInstance(mSubBiz) or on the shared KwaiSignalManager.INSTANCE. Incoming
 * packets go through dispatchPackets into the MessageProcessor handler thread, which hands them to
 * PacketCommandDispatcher by message code. Session payloads flow through buildSessionData into a
 * SessionBatch; dispatchSessionResults then posts events, schedules database work and reconciles
 * read and max sequence numbers in MsgSeqInfoCache. That reconciliation can start background pulls
 * of old messages and resend read acks.
 */
package app.message.receipt;

import android.os.Message;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.clogic.async.CustomHandlerThread;
import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.client.MessageSDKErrorCode;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.internal.data.TargetInfo;

import app.async.TaskExecutor;
import com.kwai.chat.components.utils.StringUtils;
import app.chat.sync.Conversation;
import app.chat.sync.ConversationSyncer;
import app.chat.sync.KwaiIMManager;
import app.im.dispatch.ImManagerInternal;
import app.message.keyvalue.ConversationBiz;
import app.message.keyvalue.MessageBiz;
import app.message.keyvalue.TargetInfoBiz;
import app.message.client.ClientSeqTracker;
import im.conversation.result.ConversationInfo;
import i.u.h.h.model.CategoryMapParams;
import app.signal.client.SignalClient;
import im.signal.processor.PacketCommandDispatcher;
import im.signal.processor.SessionMsgProcessor;
import app.im.model.Reminder;
import app.chat.session.util.CacheScope;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.MessageUtils;
import app.chat.session.util.SessionSync;
import app.message.model.ChatMessage;
import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import app.metrics.proto.MetricsProto;
import app.group.proto.ProtoMessages;
import app.group.proto.SearchProto;
import app.online.proto.OnlineProto;
import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageManager {
    /**
     * Static registry of managers: getInstance(subBiz) looks an instance up here by its
     * sub-business key, and refreshAllSessions walks every instance the dispatcher returns from
     * all().
     */
    public static final BizDispatcher<MessageManager> mDispatcher = new SyncManagerDispatcher();
    public static final String TAG = "KwaiMessageManager";
    public static final int DEFAULT_SEQ_FETCH_COUNT = 20;
    public static final int DEFAULT_SESSION_FETCH_COUNT = 20;
    /**
     * Sub-business key used for the per-business caches, stores and signal dispatcher; methods
     * that send on KwaiSignalManager.INSTANCE do not use it.
     */
    public final String mSubBiz;
    /**
     * Wall-clock time of the last requestSessionSync attempt that got past the throttle; 0 means
     * no attempt yet, which disables the throttle check.
     */
    public long lastSyncTime = 0;
    /**
     * Created once in the constructor; every incoming packet and session result in this manager
     * goes through this handler thread.
     */
    public MessageProcessor messageProcessor = null;

    public MessageManager(String subBiz) {
        mSubBiz = subBiz;
        messageProcessor = new MessageProcessor();
    }

    /**
     * Builds a local failure packet with code 1004 and the exception's message, so a caller gets a
     * PacketData without any network call; searchMessage uses it for an invalid time range.
     */
    private PacketData buildErrorData(@NonNull Exception e) {
        PacketData packetData = new PacketData();
        packetData.setErrorCode(1004);
        packetData.setErrorMsg(e.getMessage());
        return packetData;
    }

    /**
     * Fakes a session-sync packet: code 8, the same code processPacket gives to
     * "Push.SyncSession", carrying an empty "Message.Session" PacketData tagged with this
     * sub-business. It calls PacketCommandDispatcher directly on the calling thread, so it skips
     * the MessageProcessor queue.
     */
    private void dispatchSessionSync() {
        Message msg = new Message();
        msg.what = 8;
        PacketData data = new PacketData();
        data.setCommand("Message.Session");
        data.setSubBiz(mSubBiz);
        msg.obj = data;
        PacketCommandDispatcher.dispatch(msg);
    }

    /**
     * Static route to the private getSeqFetchCount for code that only holds a manager reference.
     */
    public static int seqFetchCountOf(MessageManager manager) {
        return manager.getSeqFetchCount();
    }

    /**
     * Reads retryCount from this business's client config and uses it when positive, otherwise 20;
     * e.g. retryCount 0 gives 20, retryCount 35 gives 35. It reads the config twice, so a change
     * between the reads is possible.
     */
    private int getSeqFetchCount() {
        return ClientSeqTracker.getInstance(mSubBiz).getClientConfig().retryCount > 0 ?
                ClientSeqTracker.getInstance(mSubBiz).getClientConfig().retryCount :
                DEFAULT_SEQ_FETCH_COUNT;
    }

    /**
     * Reads the config's errorCode field as the cap when positive, otherwise 20. updateReadSeqs
     * uses it to limit how many sessions start an old-message pull in one call.
     */
    private int getSessionFetchCount() {
        return ClientSeqTracker.getInstance(mSubBiz).getClientConfig().errorCode > 0 ?
                ClientSeqTracker.getInstance(mSubBiz).getClientConfig().errorCode :
                DEFAULT_SESSION_FETCH_COUNT;
    }

    /**
     * Local-only change used when the server answers stick-on-top with code 85000: priority 50 for
     * sticky, 0 for not sticky, posted through postSessionUpdate.
     */
    private void postStickyUpdate(ContactModels.ContactInfo contactInfo, boolean sticky) {
        ConversationInfo updatingConversationInfo = new ConversationInfo();
        if (sticky) {
            updatingConversationInfo.setPriority(50);
        } else {
            updatingConversationInfo.setPriority(0);
        }
        postSessionUpdate(updatingConversationInfo, contactInfo);
    }

    /**
     * Each registered manager fires its own synthetic session sync, one after another on the
     * caller's thread.
     */
    public static void refreshAllSessions() {
        for (MessageManager messageManager : mDispatcher.all()) {
            messageManager.dispatchSessionSync();
        }
    }

    public static MessageManager getInstance() {
        // A null key goes to the dispatcher as is; whichever instance it maps null to is returned.
        return getInstance(null);
    }

    public static MessageManager getInstance(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    /**
     * Sends the ack synchronously and records the outcome. Success needs a non-null response with
     * error code 0. A readSeq of 0 or less makes sendReadAck return null without sending, so it is
     * recorded as a failure. On success the target is deleted from TargetInfoBiz; on failure it is
     * posted there, and sendPendingReadAcks reads those targets back to retry the ones whose flag
     * is false.
     */
    private void updateReadAckState(String target, int targetType, final long readSeq) {
        PacketData resp = sendReadAck(target, targetType, readSeq);
        // 根据已读回执是否发送成功更新本地状态
        if (resp != null && resp.getErrorCode() == 0) {
            MsgSeqInfo msgSeqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(target, targetType);
            msgSeqInfo.setSendReadAckSuccess(true);
            MsgSeqInfoCache.getInstance(mSubBiz).saveSeqInfo(msgSeqInfo);
            TargetInfoBiz.get(mSubBiz).deleteTargetInfo(target, targetType);
        } else {
            MsgSeqInfo msgSeqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(target, targetType);
            msgSeqInfo.setSendReadAckSuccess(false);
            MsgSeqInfoCache.getInstance(mSubBiz).saveSeqInfo(msgSeqInfo);
            TargetInfoBiz.get(mSubBiz).postTargetInfo(target, targetType);
        }
    }

    /**
     * Builds and sends a "Message.Read" request, blocking until the reply; returns null without
     * sending when readSeq is 0 or less.
     */
    private PacketData sendReadAck(String target, int targetType, long readSeq) {
        if (readSeq > 0) {
            MyLog.v("sendReadAck readSeq=" + readSeq + ", target=" + target
                    + ", targetType=" + targetType);

            PacketData data = new PacketData();
            ContactModels.ReadAckRequest req = new ContactModels.ReadAckRequest();
            switch (targetType) {
                // Single chats identify the peer as a UserId: the current app id plus the target
                // parsed as a long. A non-numeric target makes Long.parseLong throw
                // NumberFormatException out of this method.
                case 0: {
                    MessageTypes.UserId uid = new MessageTypes.UserId();
                    uid.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                    uid.uid = Long.parseLong(target);
                    req.target = uid;
                    break;
                }
                // Types 4 and 5 send the target as a plain string id; any other type sets neither
                // field, and the request is still sent with only targetType and readSeq.
                case 4:
                    req.targetId = target;
                    break;
                case 5:
                    req.targetId = target;
                    break;
            }
            req.targetType = targetType;

            data.setCommand("Message.Read");
            req.readSeq = readSeq;

            KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
            // Allocates a buffer of exactly the serialized size and writes the message into it;
            // every request in this class is encoded this way.
            byte[] bytes = new byte[req.getSerializedSize()];
            MessageNano.toByteArray(req, bytes, 0, bytes.length);
            return xlinkManager.sendSync("Message.Read", bytes);
        }

        return null;
    }

    /**
     * Local-only mute change used when the server answers a mute request with code 85000.
     */
    private void postMuteUpdate(ContactModels.ContactInfo contactInfo, boolean isMuted) {
        ConversationInfo updatingConversationInfo = new ConversationInfo();
        updatingConversationInfo.setMute(isMuted);
        postSessionUpdate(updatingConversationInfo, contactInfo);
    }

    /**
     * Wraps one ConversationInfo in a map keyed by (targetType, targetId), the same key shape
     * buildSessionData uses, and posts it on the default EventBus as a CategoryMapParams with the
     * push flag true and a fixed category value.
     */
    private void postSessionUpdate(ConversationInfo conversationInfo, ContactModels.ContactInfo
            contactInfo) {
        HashMap<Pair<Integer, String>, ConversationInfo> map = new HashMap<>();
        map.put(Pair.create(contactInfo.targetType, contactInfo.targetId), conversationInfo);
        EventBus.getDefault().post(new CategoryMapParams(map, true, -2147389650).setSubBiz(mSubBiz));
    }

    @CacheScope
    public PacketData getUserLoginDeviceList() {
        OnlineProto.UserLoginDeviceInfoListRequest req = new OnlineProto.UserLoginDeviceInfoListRequest();

        PacketData packetData = new PacketData();
        packetData.setCommand("Profile.UserLoginDeviceInfoList");
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        packetData.setData(bytes);

        return KwaiSignalManager.INSTANCE.sendSync(packetData.getCommand(), packetData.getData());
    }

    /**
     * Sends a "Message.Unread" request for one conversation on this business's dispatcher and
     * returns the raw reply.
     */
    public PacketData sendSessionUnread(String target, int targetType) {
        ContactModels.UnreadRequest req = new ContactModels.UnreadRequest();
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = StringUtils.orEmpty(target);
        contactInfo.targetType = targetType;
        req.target = contactInfo;

        KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync("Message.Unread", bytes);
    }


    // 发送拉取信息的请求
    public void sendPullOld(long startSeq, long endSeq, int count, @NonNull String target,
                            int targetType) {
        PacketData data = new PacketData();
        switch (targetType) {
            case 0:
                data.setCommand("Message.PullOld");
                break;
            case 4:
                data.setCommand("Message.Group.PullOld");
                break;
            case 5:
                data.setCommand("Message.Channel.PullOld");
                break;
        }
        if (StringUtils.isEmpty(target)) {
            MyLog.e("target is empty");
        }

        MessageNano req =
                MessagePullUtils.buildAroundRequest(startSeq, endSeq, count, target, targetType);
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        data.setData(bytes);
        MyLog.v("sendPullOld maxSeq=" + endSeq + ", minSeq=" + startSeq + ", count=" + count + ", " +
                "target=" + target + ", targetType=" + targetType);
        // The request goes out asynchronously only when endSeq is positive; otherwise it is
        // dropped with an error log and the caller is not told.
        if (endSeq > 0) {
            KwaiSignalManager.getInstance(mSubBiz).sendAsync(data.getCommand(), data.getData(), true);
        } else {
            MyLog.e("maxSeq value must > 0");
        }
    }

    @CacheScope
    public PacketData kickUserLoginDevice(String deviceId) {
        OnlineProto.KickUserLoginDeviceRequest req = new OnlineProto.KickUserLoginDeviceRequest();
        req.deviceId = deviceId;

        PacketData packetData = new PacketData();
        packetData.setCommand("Profile.KickUserLoginDevice");
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        packetData.setData(bytes);

        return KwaiSignalManager.INSTANCE.sendSync(packetData.getCommand(), packetData.getData());
    }

    // 可能会耗时
    public PacketData sendPendingReadAcks() {
        // Rebuilds the retry list from the targets TargetInfoBiz holds and their cached sequence
        // info.
        List<TargetInfo> targetInfoList = TargetInfoBiz.get(mSubBiz).getTargetInfos();

        List<MsgSeqInfo> msgSeqInfoList = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfoList(targetInfoList);
        // With nothing to retry it still triggers a session sync, so callers get a sync whichever
        // branch runs; the method returns null on both paths.
        if (msgSeqInfoList == null || msgSeqInfoList.isEmpty()) {
            dispatchSessionSync();
            return null;
        }
        int size = msgSeqInfoList.size();
        // Only entries whose last ack failed are resent; each resend is a separate blocking
        // network call that records its own new success flag.
        for (int i = 0; i < size; i++) {
            MsgSeqInfo msgSeqInfo = msgSeqInfoList.get(i);
            if (!msgSeqInfo.isSendReadAckSuccess()) {
                updateReadAckState(msgSeqInfo.getTarget(), msgSeqInfo.getTargetType(), msgSeqInfo.getReadSeq());
            }
        }
        dispatchSessionSync();
        return null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PacketData syncSessionList() {
        // The sync resumes from the offset time SessionSync stores for this business, together
        // with its fold-session status.
        long offsetTime = SessionSync.getSyncOffset(mSubBiz);
        MessageTypes.TimeValue timeValue = new MessageTypes.TimeValue();
        timeValue.timestampMillis = offsetTime;
        ContactModels.SyncSessionRequest req = new ContactModels.SyncSessionRequest();
        req.offsetTime = timeValue;
        req.foldSessionStatus = SessionSync.getFoldSessionStatus(mSubBiz);

        MyLog.v("syncSessionList offset=" + offsetTime + " foldSessionStatus: " + req.foldSessionStatus);

        KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync("Message.Session", bytes);
    }

    // 返回的是错误码和错误信息
    public Pair<Integer, String> requestSessionSync() {
        long current = System.currentTimeMillis();
        // The window value comes from the client config's networkType field. If the clock moved
        // back (current not after lastSyncTime), the throttle does not apply.
        if (lastSyncTime != 0 && current > lastSyncTime
                && (current - lastSyncTime) < ClientSeqTracker.getInstance(mSubBiz).getClientConfig().networkType) {
            return new Pair<>(0, "request too frequently");
        }
        // Set before the network check, so a call that fails for lack of network still starts a
        // new throttle window.
        lastSyncTime = System.currentTimeMillis();
        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            return new Pair<>(MessageSDKErrorCode.ERROR.NO_NETWORK.code, MessageSDKErrorCode.ERROR.NO_NETWORK.msg);
        } else {
            // Sets a pending limit of 1 on KwaiIMManager before the synchronous session request.
            KwaiIMManager.getInstance(mSubBiz).setPendingLimit(1);
            // Blocking request; a null reply becomes (-1, "UNKNOWN: response null") with no
            // processing.
            PacketData data = syncSessionList();
            if (data == null) {
                return new Pair<>(-1, "UNKNOWN: response null");
            } else {
                // The link listener is told the sync started only once a reply exists, just before
                // the reply is processed.
                if (SignalClient.getInstance(mSubBiz).getLinkListener() != null) {
                    SignalClient.getInstance(mSubBiz).getLinkListener().onStart();
                }
                // The reply is processed right here on the caller's thread by a new
                // SessionMsgProcessor with the push flag set, then its own error code and message
                // are returned.
                new SessionMsgProcessor().setPushFlag(true).bindPacket(data).execute();
                return new Pair<>(data.getErrorCode(), data.getErrorMsg());
            }
        }
    }

    // 设置会话置顶
    public boolean setSessionStickyOnTop(@NonNull ContactModels.ContactInfo contactInfo,
                                         boolean isStick) {
        ContactModels.StickyOnTopRequest req = new ContactModels.StickyOnTopRequest();
        req.target = contactInfo;
        req.sticky = isStick;

        KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        PacketData resp =
                xlinkManager.sendSync("Session.StickyOnTop", bytes);
        if (resp != null && resp.getErrorCode() == 0) {
            ContactModels.StickyOnTopResponse rsp = null;
            try {
                rsp =
                        ContactModels.StickyOnTopResponse.parseFrom(resp.getData());
            } catch (com.google.protobuf.nano.InvalidProtocolBufferNanoException e) {
                MyLog.e(e);
            }
            if (rsp != null) {
                ContactModels.PayloadHeader sessionInfo = rsp.session;
                if (sessionInfo != null) {
                    processSession(sessionInfo, true);
                }
            }
            return true;
        } else {
            // Error code 85000 gets a local-only priority change through postStickyUpdate; other
            // failures, including a null reply, are only logged. Both return false.
            if (resp != null && resp.getErrorCode() == 85000) {
                postStickyUpdate(contactInfo, isStick);
            } else {
                MyLog.e("SessionStickyOnTopResponse "
                        + (resp != null ? resp.getErrorCode() + resp.getErrorMsg() : "null"));
            }
            return false;
        }
    }

    /**
     * Same flow as setSessionStickyOnTop: code 0 applies the returned session and returns true,
     * 85000 applies the mute flag locally, any other result is logged, and both failures return
     * false.
     */
    public boolean setSessionMute(@NonNull ContactModels.ContactInfo contactInfo, boolean isMute) {
        ContactModels.SessionMuteRequest req = new ContactModels.SessionMuteRequest();
        req.target = contactInfo;
        req.mute = isMute;

        KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        PacketData resp =
                xlinkManager.sendSync("Message.SessionMute", bytes);
        if (resp != null && resp.getErrorCode() == 0) {
            ContactModels.SessionMuteResponse rsp = null;
            try {
                rsp = ContactModels.SessionMuteResponse.parseFrom(resp.getData());
            } catch (com.google.protobuf.nano.InvalidProtocolBufferNanoException e) {
                MyLog.e(e);
            }
            if (rsp != null) {
                ContactModels.PayloadHeader sessionInfo = rsp.session;
                if (sessionInfo != null) {
                    processSession(sessionInfo, true);
                }
            }
            return true;
        } else {
            // Only code 85000 changes local state on failure; the caller still gets false.
            if (resp != null && resp.getErrorCode() == 85000) {
                postMuteUpdate(contactInfo, isMute);
            } else {
                MyLog.e("Mute session Response error "
                        + (resp != null ? resp.getErrorCode() + resp.getErrorMsg() : "null"));
            }
            return false;
        }
    }

    @CacheScope
    public PacketData voiceToText(String voiceUri) {
        ContactModels.VoiceToTextRequest req = new ContactModels.VoiceToTextRequest();
        req.uri = voiceUri;
        KwaiSignalManager xlinkManager = KwaiSignalManager.INSTANCE;
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync("Message.VoiceToText", bytes);
    }

    @CacheScope
    public PacketData getClientConfig(int configType) {
        // 没网络，不需要拉取client config
        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            return null;
        }
        MetricsProto.VersionInfo req = new MetricsProto.VersionInfo();
        req.version = configType;
        PacketData packetData = new PacketData();
        packetData.setCommand("Basic.ClientConfigGet");
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        packetData.setData(bytes);

        KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
        return xlinkManager.sendSync(packetData.getCommand(), packetData.getData());
    }

    public PacketData getReceiptCount(@NonNull ContactModels.ContactInfo contactInfo, @NonNull List<Long> seqIds) {
        if (seqIds == null) {
            return null;
        }
        ContactModels.ReceiptCountRequest req = new ContactModels.ReceiptCountRequest();
        req.header = contactInfo;
        req.seqId = new long[seqIds.size()];
        for (int i = 0; i < req.seqId.length; i++) {
            req.seqId[i] = seqIds.get(i);
        }
        String cmd;
        // The command is picked from the target type; the channel command string differs in case
        // from the other channel commands, and the server matches these strings exactly.
        // Unsupported types return null without sending.
        switch (contactInfo.targetType) {
            case 0:
                cmd = "Message.ReceiptCount";
                break;
            case 4:
                cmd = "Message.Group.ReceiptCount";
                break;
            case 5:
                cmd = "Message.CHANNEL.ReceiptCount";
                break;
            default:
                return null;
        }
        KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync(cmd, bytes);
    }

    /**
     * Same command routing as getReceiptCount, for a single sequence id; unsupported target types
     * return null before any request is sent.
     */
    public PacketData getReceiptDetail(@NonNull ContactModels.ContactInfo contactInfo, long seqId) {
        ContactModels.ReceiptDetailRequest req = new ContactModels.ReceiptDetailRequest();
        req.header = contactInfo;
        req.seqId = seqId;
        String cmd;
        switch (contactInfo.targetType) {
            case 0:
                cmd = "Message.ReceiptDetail";
                break;
            case 4:
                cmd = "Message.Group.ReceiptDetail";
                break;
            case 5:
                cmd = "Message.CHANNEL.ReceiptDetail";
                break;
            default:
                return null;
        }
        KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync(cmd, bytes);
    }

    /**
     * 批量派发PacketData数据包
     */
    public void dispatchPackets(List<PacketData> packetDataList) {
        if (packetDataList == null || packetDataList.isEmpty()) {
            return;
        }
        int size = packetDataList.size();
        for (int i = 0; i < size; i++) {
            if (messageProcessor.isProcessableCommand(packetDataList.get(i))) {
                messageProcessor.processPacket(packetDataList.get(i));
            }
        }
    }

    /**
     * Clears only SessionSync; lastSyncTime, the sequence cache and the pending ack targets keep
     * their values.
     */
    public void reset() {
        MyLog.v("KwaiMessageManagerreset kwiMessageManager");
        SessionSync.reset();
    }

    /**
     * An empty target sends on the shared KwaiSignalManager.INSTANCE; otherwise the target string
     * itself is the key passed to KwaiSignalManager.getInstance, not this manager's mSubBiz.
     */
    public PacketData setDeviceBizStatus(@Nullable String target, int type) {
        OnlineProto.SetDeviceBizStatusRequest req = new OnlineProto.SetDeviceBizStatusRequest();
        req.bizStatus = type;

        if (StringUtils.isEmpty(target)) {
            KwaiSignalManager signalManager = KwaiSignalManager.INSTANCE;
            byte[] bytes = new byte[req.getSerializedSize()];
            MessageNano.toByteArray(req, bytes, 0, bytes.length);
            return signalManager.sendSync("Profile.SetDeviceBizStatus", bytes);
        } else {
            KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(target);
            byte[] bytes = new byte[req.getSerializedSize()];
            MessageNano.toByteArray(req, bytes, 0, bytes.length);
            return xlinkManager.sendSync("Profile.SetDeviceBizStatus", bytes);
        }
    }

    /**
     * Plain text search on the shared KwaiSignalManager.INSTANCE; the query is sent as given.
     */
    public PacketData searchBasic(String query) {
        SearchProto.Text req = new SearchProto.Text();
        req.query = query;

        KwaiSignalManager xlinkManager = KwaiSignalManager.INSTANCE;
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync("Search.Basic", bytes);
    }

    /**
     * Like searchBasic, with a count also sent to the server.
     */
    public PacketData searchBasicWithMsg(String query, int count) {
        SearchProto.Hint req = new SearchProto.Hint();
        req.query = query;
        req.count = count;
        KwaiSignalManager xlinkManager = KwaiSignalManager.INSTANCE;
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync("Search.BasicWithMsg", bytes);
    }

    /**
     * With no users and no user id it returns a local 1004 "params invalid" packet and sends
     * nothing.
     */
    public PacketData searchGroup(List<String> userList, String userId) {
        if (CollectionUtils.isEmpty(userList) && (StringUtils.isEmpty(userId))) {
            PacketData packetData = new PacketData();
            packetData.setErrorCode(1004);
            packetData.setErrorMsg("params invalid");
            return packetData;
        }
        SearchProto.Lookup req = new SearchProto.Lookup();
        req.query = StringUtils.orEmpty(userId);
        if (!CollectionUtils.isEmpty(userList)) {
            MessageTypes.UserId[] ids = new MessageTypes.UserId[userList.size()];
            for (int i = 0; i < userList.size(); i++) {
                // A user string that is not a number is logged, and its slot in the ids array
                // stays null; the array keeps the list's length.
                try {
                    MessageTypes.UserId userId1 = new MessageTypes.UserId();
                    userId1.uid = Long.parseLong(userList.get(i));
                    userId1.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                    ids[i] = userId1;
                } catch (NumberFormatException e) {
                    MyLog.e(e);
                }

            }
            req.targets = ids;
        }
        KwaiSignalManager xlinkManager = KwaiSignalManager.INSTANCE;
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync("Search.Group", bytes);
    }

    /**
     * Each filter is set only when its list is non-empty; offset and count are always set. Entries
     * of targetList that fail to convert are logged and leave null slots in the users array.
     */
    public PacketData searchFlatMessage(List<String> querys, List<String> groupIdsList, List<String> targetList,
                                        List<Integer> messageTypesList, Long beginTime, Long endTime, String offset, int count) {

        SearchProto.SearchRequest req = new SearchProto.SearchRequest();
        if (!CollectionUtils.isEmpty(querys)) {
            req.query = querys.toArray(new String[querys.size()]);
        }
        if (messageTypesList != null && messageTypesList.size() > 0) {
            int[] types = new int[messageTypesList.size()];
            for (int i = 0; i < messageTypesList.size(); i++) {
                types[i] = messageTypesList.get(i);
            }
            req.messageType = types;
        }
        if (!CollectionUtils.isEmpty(groupIdsList)) {
            req.groupId = groupIdsList.toArray(new String[groupIdsList.size()]);
        }
        if (!CollectionUtils.isEmpty(targetList)) {
            int appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
            MessageTypes.UserId[] users = new MessageTypes.UserId[targetList.size()];
            for (int i = 0; i < targetList.size(); i++) {
                try {
                    MessageTypes.UserId uid = new MessageTypes.UserId();
                    uid.appId = appId;
                    uid.uid = Long.valueOf(targetList.get(i));
                    users[i] = uid;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            req.targets = users;
        }

        // The time filter is added only when both ends are present and endTime is strictly later;
        // otherwise it is left out and the search still runs, unlike searchMessage, which rejects
        // a bad range.
        if (beginTime != null && endTime != null && endTime > beginTime) {
            SearchProto.Timing timing = new SearchProto.Timing();
            timing.beginTime = beginTime;
            timing.endTime = endTime;
            req.timing = timing;
        }

        req.offset = offset;
        req.limit = count;

        KwaiSignalManager xlinkManager = KwaiSignalManager.INSTANCE;
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync("Search.FlatMessage", bytes);
    }


    /**
     * The request object is of type SearchProto.SearchResponse. A null conversation leaves out the
     * conversation filter, and the query is always sent as a one-element array, even when null.
     */
    public PacketData searchMessage(Conversation conversation, String userId, List<Integer> messageTypes,
                                    String query, int count, long beginTime, long endTime, String offset) {
        SearchProto.SearchResponse req = new SearchProto.SearchResponse();

        if (null != conversation) {
            ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
            contactInfo.targetId = conversation.getTarget();
            contactInfo.targetType = conversation.getTargetType();
            req.head = contactInfo;
        }
        // A non-empty userId is parsed with Long.valueOf; a non-numeric value throws
        // NumberFormatException out of this method.
        if (!StringUtils.isEmpty(userId)) {
            MessageTypes.UserId uid = new MessageTypes.UserId();
            uid.uid = Long.valueOf(userId);
            uid.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
            req.target = uid;
        }
        if (messageTypes != null && messageTypes.size() > 0) {
            int[] types = new int[messageTypes.size()];
            for (int i = 0; i < messageTypes.size(); i++) {
                types[i] = messageTypes.get(i);
            }
            req.messageType = types;
        }
        req.query = new String[]{query};
        if (offset != null) {
            req.offset = offset;
        }
        req.count = count;
        // Only a range with endTime strictly after beginTime is sent. Otherwise a local 1004 "time
        // is invalid" packet comes back; e.g. beginTime 0 and endTime 0 never reach the server.
        if (endTime > beginTime) {
            SearchProto.Timing timing = new SearchProto.Timing();
            timing.beginTime = beginTime;
            timing.endTime = endTime;
            req.timing = timing;
            KwaiSignalManager xlinkManager = KwaiSignalManager.INSTANCE;
            byte[] bytes = new byte[req.getSerializedSize()];
            MessageNano.toByteArray(req, bytes, 0, bytes.length);
            return xlinkManager.sendSync("Search.Message", bytes);
        } else {
            return buildErrorData(new Exception("time is invalid"));
        }
    }

    /**
     * @param payloadHeaderList 服务端回调数据结构
     * @param isSync            是否是同步会话
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void processSessionList(List<ContactModels.PayloadHeader> payloadHeaderList,
                                   boolean isPush, int defCategoryId, boolean isSync) {
        try {
            messageProcessor.dispatchSessionResults(payloadHeaderList, isPush,
                    defCategoryId, isSync);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * Returns null without sending unless the message is non-null, has a non-empty target and a
     * positive client sequence. The command is chosen by target type 0, 4 or 5; the reply comes
     * back synchronously from this business's dispatcher.
     */
    public PacketData sendMessageWithResponse(ChatMessage message, int targetType, int position) {
        if (message != null && !StringUtils.isEmpty(message.getTarget())
                && message.getClientSeq() > 0) {
            PacketData data = new PacketData();
            MessageNano req = MessageUtils.toProtoWithoutSeq(message, targetType);

            switch (targetType) {
                case 0:
                    data.setCommand("Message.Send");
                    break;
                case 4:
                    data.setCommand("Message.Group.Send");
                    break;
                case 5:
                    data.setCommand("Message.Channel.Send");
                    break;
            }
            byte[] bytes = new byte[req.getSerializedSize()];
            MessageNano.toByteArray(req, bytes, 0, bytes.length);
            data.setData(bytes);

            MyLog.v("sendKwaiMessageWithResponse clientSeq=" + message.getClientSeq()
                    + ", target=" + message.getTarget() + ", targetType=" + targetType);

            //同步发送消息
            return KwaiSignalManager.getInstance(mSubBiz).sendSync(data.getCommand(), data.getData());
        }
        return null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void pullOldMessages(long maxSeqId, long minSeqId, String target, int targetType,
                                int defaultOffset) {
        long countPull = maxSeqId - minSeqId - defaultOffset;
        if (countPull > 0) {
            TaskExecutor.submit(new AutoPullTask(this, countPull,
                    maxSeqId - defaultOffset,
                    target, targetType));
        }
    }


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public SessionBatch buildSessionData(List<ContactModels.PayloadHeader> payloadHeaderList,
                                         int categoryId, boolean isSync) {
        SessionBatch sessionBatch = new SessionBatch();
        if (payloadHeaderList != null && !payloadHeaderList.isEmpty()) {
            HashMap<Pair<Integer, String>, ConversationInfo> map = new HashMap<>();
            HashSet<Integer> categoryIds = new HashSet<>();
            List<ChatMessage> chatMessageList = new ArrayList<>();
            ArrayList<Conversation> conversationList = new ArrayList<>();
            int size = payloadHeaderList.size();
            for (int i = 0; i < size; i++) {
                ContactModels.PayloadHeader payloadHeader = payloadHeaderList.get(i);
                if (payloadHeader == null) continue;
                // Defaults: a header whose type is not handled below, or a type 0 header without a
                // target, keeps type −1 and gets no ConversationInfo.
                String target = "";
                int targetType = -1;
                if (payloadHeader.targetType == 4) {
                    target = payloadHeader.targetId;
                    targetType = 4;
                } else if (payloadHeader.targetType == 0) {
                    if (payloadHeader.target != null) {
                        target = String.valueOf(payloadHeader.target.uid);
                        targetType = 0;
                    }
                } else if (payloadHeader.targetType == 8) {
                    // 不在白名单内的会话直接跳过
                    if (payloadHeader.targetId == null
                            || !ImManagerInternal.getInstance().isWhitelisted(payloadHeader.targetId)) {
                        continue;
                    }
                    target = payloadHeader.targetId;
                    targetType = 8;
                } else if (payloadHeader.targetType == 6) {
                    target = payloadHeader.targetId;
                    try {
                        categoryIds.add(Integer.valueOf(target));
                    } catch (NumberFormatException e) {
                        MyLog.e(e);
                    }
                    targetType = 6;
                }

                // During a sync, a header with status 1 is queued for deletion when the client
                // config flag allows it, and gets no ConversationInfo; dispatchSessionResults
                // passes these to deleteConversations.
                if (isSync && 1 == payloadHeader.status
                        && ConversationSyncer.hasFlag(ClientSeqTracker.getInstance(mSubBiz).getClientConfig())) {
                    conversationList.add(new Conversation(target, targetType, payloadHeader.categoryId));
                } else if (targetType > -1) {
                    ConversationInfo updatingConversationInfo = new ConversationInfo();
                    updatingConversationInfo.setUnreadCount(payloadHeader.unreadCount);
                    updatingConversationInfo.setCursor(payloadHeader.cursor);
                    updatingConversationInfo.setUpdatedTime(payloadHeader.updatedTime);
                    updatingConversationInfo.setPriority(payloadHeader.priority);
                    updatingConversationInfo.setAccountType(payloadHeader.accountType);
                    updatingConversationInfo.setReceiveStatus(payloadHeader.receiveStatus);
                    updatingConversationInfo.setTimestamp(payloadHeader.timestamp);
                    updatingConversationInfo.setMute(payloadHeader.mute);
                    updatingConversationInfo.setMarkUnread(payloadHeader.markUnread);
                    //更新mention信息
                    if (payloadHeader.mentions != null && payloadHeader.mentions.length > 0) {
                        List<Reminder> reminderList = new ArrayList<>();
                        // Each mention becomes a Reminder tied to this conversation's target and
                        // type.
                        for (ContactModels.MentionEntry tmp : payloadHeader.mentions) {
                            Reminder reminder = new Reminder();
                            reminder.mType = tmp.type;
                            reminder.msgId = tmp.seqId;
                            reminder.targetId = String.valueOf(tmp.targetId);
                            reminder.startIndex = tmp.startIndex;
                            reminder.mLength = tmp.length;
                            reminder.conversationId = target;
                            reminder.conversationType = targetType;
                            reminderList.add(reminder);
                        }
                        updatingConversationInfo.setReminders(reminderList);
                    } else {
                        // An empty list, not null, so a header without mentions clears any
                        // reminders stored before.
                        updatingConversationInfo.setReminders(Collections.emptyList());
                    }
                    //会话信息
                    MyLog.v("start processSessionMsg "
                            + "unreadCount=" + payloadHeader.unreadCount + " target:" + target);
                    //收集最后一条消息
                    ChatMessage chatMessage = null;
                    if (payloadHeader.latestMessages != null
                            && payloadHeader.latestMessages.length > 0) {
                        MyLog.v("start processSessionMsg "
                                + "target=" + payloadHeader.target
                                + " latesetMessage:" + payloadHeader.latestMessages.length);
                        // Every latest message is converted and stamped with this call's
                        // categoryId, not the header's. The entry at the last index becomes the
                        // conversation's last message. Example: with 3 messages, k == 2 sets it,
                        // and it is null if that conversion failed.
                        for (int k = 0; k < payloadHeader.latestMessages.length; k++) {
                            chatMessage = MessagePullUtils
                                    .convertMessage(mSubBiz, payloadHeader.latestMessages[k], target, targetType);
                            if (chatMessage != null) {
                                chatMessage.setTarget(target);
                                chatMessage.setAccountType(payloadHeader.accountType);
                                chatMessage.setCategoryId(categoryId);
                                // Read status is set from the server read sequence in the header.
                                MessagePullUtils.markReadStatus(payloadHeader.serverReadSeq, chatMessage);
                                chatMessageList.add(chatMessage);
                            }
                            if (k == payloadHeader.latestMessages.length - 1) {
                                // 获取会话的最新消息
                                updatingConversationInfo.setLastMessage(chatMessage);
                            }
                        }
                    }
                    // Headers with the same type and target overwrite each other, so the last one
                    // in the list wins.
                    Pair<Integer, String> key = Pair.create(targetType, target);
                    map.put(key, updatingConversationInfo);
                }
            }
            // The four fields are assigned only on this path, which is why callers check them for
            // null.
            sessionBatch.sessionMap = map;
            sessionBatch.categoryIds = categoryIds;
            sessionBatch.aggregateSessions = conversationList;
            sessionBatch.chatMessages = chatMessageList;
        }
        return sessionBatch;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void processSession(ContactModels.PayloadHeader session, boolean isPush) {
        try {
            messageProcessor.dispatchSessionResults(
                    Collections.singletonList(session),
                    isPush,
                    session.categoryId, true
            );
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    // 在独立线程中按命令分发信令包
    class MessageProcessor extends CustomHandlerThread {

        public static final String TAG = "MessageProcessor";

        public MessageProcessor() {
            super("MessageProcessor", 0, false);
        }

        /**
         * The accepted commands must match the cases in processPacket; a command accepted here but
         * missing there would be silently ignored. Null packets and empty commands are rejected.
         */
        private boolean isProcessableCommand(PacketData packetData) {
            if (packetData == null || StringUtils.isEmpty(packetData.getCommand())) {
                return false;
            }
            switch (packetData.getCommand()) {
                case "Push.Message":
                case "Push.Group.Message":
                case "Push.Channel.Message":
                case "Push.Channel.BasicInfo.Changed":
                case "Message.Session":
                case "Message.Read":
                case "Message.Group.PullOld":
                case "Message.Channel.PullOld":
                case "Message.PullOld":
                case "Push.SyncSession":
                case "Push.DataUpdate":
                case "Push.Message.PassThrough":
                    return true;
            }

            return false;
        }

        /**
         * Maps each command to the message code PacketCommandDispatcher switches on in
         * processMessage, so these codes must stay in step with it. Session replies jump to the
         * front of the queue so they run before queued pushes; everything else is handled in
         * arrival order.
         */
        private void processPacket(PacketData data) {
            MyLog.v("processPacketData data.getCommand=" + data.getCommand());
            switch (data.getCommand()) {
                case "Push.Message":
                    enqueue(data, 1);
                    break;
                case "Push.Group.Message":
                    enqueue(data, 2);
                    break;
                case "Push.Channel.Message":
                    enqueue(data, 9);
                    break;
                case "Push.Channel.BasicInfo.Changed":
                    enqueue(data, 11);
                    break;
                case "Message.Session":
                    enqueueAtFront(data, 3);
                    break;
                case "Message.PullOld":
                    enqueue(data, 7);
                    break;
                case "Message.Group.PullOld":
                    enqueue(data, 6);
                    break;
                case "Message.Channel.PullOld":
                    enqueue(data, 10);
                    break;
                case "Message.Read":
                    enqueue(data, 4);
                    break;
                case "Push.SyncSession":
                    enqueue(data, 8);
                    break;
                case "Push.DataUpdate":
                    enqueue(data, 12);
                    break;
                case "Push.Message.PassThrough":
                    enqueue(data, 13);
                    break;
            }
        }

        /**
         * Reconciles cached read and max sequence numbers with the server's for each header. It
         * may queue old-message pulls and background read-ack resends, then saves all changed
         * entries in one call.
         */
        public void updateReadSeqs(List<ContactModels.PayloadHeader> payloadHeaderList) {
            int pullCount = 0;
            int listSize = payloadHeaderList.size();
            List<MsgSeqInfo> msgSeqInfos = new ArrayList<>(listSize);
            List<Pair<Integer, String>> reqList = null;
            try {
                // Builds the (type, target) pairs used to batch-load cached entries. A null header
                // makes this fail; the error is logged and reqList stays null.
                reqList = Observable.fromIterable(payloadHeaderList).map(item ->
                        new Pair<>(item.targetType, getSessionTarget(item))
                ).toList().blockingGet();
            } catch (Exception e) {
                MyLog.e(TAG, e);
            }
            Map<String, MsgSeqInfo> msgSeqInfoMap =
                    MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfoMap(reqList);
            for (int i = 0; i < listSize; i++) {
                ContactModels.PayloadHeader payloadHeader = payloadHeaderList.get(i);
                if (payloadHeader == null) continue;
                String target = getSessionTarget(payloadHeader);
                int targetType = payloadHeader.targetType;
                // Cache keys come from getSessionTarget, which only resolves types 4, 8, 6 and 0.
                // Every other non-negative type is keyed with an empty target.
                if (targetType <= -1) continue;

                long serverReadSeq = payloadHeader.serverReadSeq;
                long serverMaxSeq = payloadHeader.serverMaxSeq;
                MyLog.v("start processSessionMsg "
                        + "serverReadSeq=" + serverReadSeq + ", serverMaxSeq=" + serverMaxSeq);
                String cacheKey = MsgSeqInfoCache.getInstance(mSubBiz).buildCacheKey(target, targetType);
                // A missing cache entry starts as a new MsgSeqInfo for this target, compared
                // against the server values like any other.
                MsgSeqInfo msgSeqInfo = msgSeqInfoMap.get(cacheKey);
                if (msgSeqInfo == null) {
                    msgSeqInfo = new MsgSeqInfo(target, targetType);
                }
                MyLog.v("start processSessionMsg "
                        + "localReadSeq=" + msgSeqInfo.getReadSeq() + ", localMaxSeq="
                        + msgSeqInfo.getMaxSeq());
                // Nothing changes when the local max is at least the server's and the read
                // sequences match.
                if (msgSeqInfo.getMaxSeq() < serverMaxSeq || msgSeqInfo.getReadSeq() != serverReadSeq) {
                    boolean isChanged = false;
                    // Local max behind the server: pull the gap from the server. Example: local
                    // 100, server 130 calls pullOldMessages(130, 100, …, 0), which queues 30
                    // messages. Only the first getSessionFetchCount() sessions pull; later ones
                    // still get their max raised, so this call does not pull their gap.
                    if (msgSeqInfo.getMaxSeq() < serverMaxSeq) {
                        //本地数据不够，拉取服务器的数据补齐，并对拉取的会话数量进行限制
                        if (pullCount < getSessionFetchCount()) {
                            pullCount++;
                            pullOldMessages(serverMaxSeq, msgSeqInfo.getMaxSeq(), target, targetType, 0);
                        }
                        msgSeqInfo.setMaxSeq(serverMaxSeq);
                        isChanged = true;
                    }
                    // A local read sequence ahead of the server's means a local read was not
                    // acknowledged: the ack is resent in the background with the local value, and
                    // the local value is kept. Otherwise the server's value is adopted, even when
                    // it is equal.
                    if (msgSeqInfo.getReadSeq() > serverReadSeq) {
                        // Copied into a local variable because the lambda needs an effectively
                        // final value.
                        long finalReadSeq = msgSeqInfo.getReadSeq();
                        TaskExecutor.submit(() ->
                                updateReadAckState(target, targetType, finalReadSeq)
                        );
                    } else {
                        msgSeqInfo.setReadSeq(serverReadSeq);
                        isChanged = true;
                    }
                    if (isChanged) {
                        msgSeqInfos.add(msgSeqInfo);
                    }
                }
            }
            // Saved even when the list is empty.
            MsgSeqInfoCache.getInstance(mSubBiz).saveSeqInfoList(msgSeqInfos);
        }

        @Override
        public void processMessage(Message msg) {
            PacketCommandDispatcher.dispatch(msg);
        }

        /**
         * Puts the packet ahead of anything already queued; used for "Message.Session".
         */
        public void enqueueAtFront(PacketData packetData, int msgWhat) {
            Message msg = obtainMessage();
            msg.what = msgWhat;
            msg.obj = packetData;
            sendMessageAtFrontOfQueue(msg);
        }

        /**
         * Queues the packet behind pending messages, carried in msg.obj with the given code.
         */
        public void enqueue(PacketData data, int msgWhat) {
            Message msg = obtainMessage();
            msg.what = msgWhat;
            msg.obj = data;
            sendMessage(msg);
        }

        /**
         * Builds the batch on the caller's thread, then hands the read-sequence update, message
         * inserts and conversation deletes to IoScheduler.executor. Those tasks may finish after
         * the EventBus post and category update below, so listeners may see the session map before
         * the database writes are done.
         */
        public void dispatchSessionResults(List<ContactModels.PayloadHeader> payloadHeaderList,
                                           boolean isPush, int categoryId, boolean isSync) throws
                Exception {
            SessionBatch sessionBatch = buildSessionData(payloadHeaderList, categoryId, isSync);
            IoScheduler.executor.submit(() -> updateReadSeqs(payloadHeaderList));

            if (!CollectionUtils.isEmpty(sessionBatch.chatMessages)) {
                IoScheduler.executor.submit(() ->
                        MessageBiz.get(mSubBiz).insertMessages(sessionBatch.chatMessages, false));
            }
            if (!CollectionUtils.isEmpty(sessionBatch.aggregateSessions)) {
                IoScheduler.executor.submit(() ->
                        ConversationBiz.get(mSubBiz).deleteConversations(sessionBatch.aggregateSessions));
            }
            // Null only when the input list was null or empty, in which case no event is posted.
            if (sessionBatch.sessionMap != null) {
                EventBus.getDefault().post((new CategoryMapParams(sessionBatch.sessionMap, isPush, categoryId)).setSubBiz(mSubBiz));
            }

            //收集会话信息，通知广播
            Set<Integer> categorySet = new HashSet<>(2);
            categorySet.add(categoryId);
            HashMap<Integer, ConversationInfo> map = new HashMap<>();
            if (sessionBatch.categoryIds != null && sessionBatch.categoryIds.size() > 0) {
                categorySet.addAll(sessionBatch.categoryIds);
                Pair<Integer, String> key;
                // Safe to read sessionMap here: categoryIds is non-empty only when
                // buildSessionData also assigned sessionMap.
                for (Integer targetId : sessionBatch.categoryIds) {
                    key = Pair.create(6, String.valueOf(targetId));
                    map.put(targetId, sessionBatch.sessionMap.get(key));
                }
            }
            ConversationManager.getInstance(mSubBiz).updateConversationsByCategory(categorySet, map);
        }

        /**
         * Must give the same target strings buildSessionData uses, because updateReadSeqs builds
         * its cache keys from them.
         */
        private String getSessionTarget(ContactModels.PayloadHeader payloadHeader) {
            int targetType = payloadHeader.targetType;
            if (targetType == 4 || targetType == 8 || targetType == 6) {
                return payloadHeader.targetId;
            } else if (targetType == 0) {
                if (payloadHeader.target != null) {
                    return String.valueOf(payloadHeader.target.uid);
                }
            }
            // Only types 4, 8, 6 and 0 resolve a target. Other types, or a type 0 header without a
            // target, give "".
            return "";
        }
    }

    /**
     * Result of buildSessionData. All four fields stay null when the input was null or empty,
     * otherwise they are all set.
     */
    public static class SessionBatch {

        /**
         * ConversationInfo per conversation, keyed by (targetType, target).
         */
        public HashMap<Pair<Integer, String>, ConversationInfo> sessionMap;
        /**
         * Numeric ids from type 6 headers; dispatchSessionResults adds them to the category set it
         * updates.
         */
        public HashSet<Integer> categoryIds;
        /**
         * Converted latest messages, inserted into MessageBiz in the background.
         */
        public List<ChatMessage> chatMessages;
        /**
         * Conversations whose sync status asked for removal; they are deleted through
         * ConversationBiz.
         */
        public List<Conversation> aggregateSessions;

        public HashMap<Pair<Integer, String>, ConversationInfo> getSessionMap() {
            return this.sessionMap;
        }
    }

    /**
     * Returns null for a null or empty array, or for target types other than 0, 4 and 5. Every
     * message in the caller's array gets its seqId set to 0 before sending, and the array is
     * changed in place. Sent on the shared KwaiSignalManager.INSTANCE.
     */
    public PacketData forwardMessages(int targetType, ContactModels.Message2[] msgList) {
        ContactModels.ForwardRequest req = new ContactModels.ForwardRequest();
        if (msgList == null || msgList.length <= 0) {
            return null;
        }
        for (ContactModels.Message2 abMsg : msgList) {
            abMsg.seqId = 0;
        }
        req.message = msgList;
        String command = null;
        if (targetType == 0) {
            command = "Message.Forward";
        } else if (4 == targetType) {
            command = "Message.Group.Forward";
        } else if (5 == targetType) {
            command = "Message.Channel.Forward";
        }
        if (StringUtils.isEmpty(command)) {
            return null;
        }
        KwaiSignalManager xlinkManager = KwaiSignalManager.INSTANCE;
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync(command, bytes);
    }

    // 发送已读回执
    public void sendReadAckIfNeeded(String target, int targetType,
                                    boolean fromAggregate, boolean force) {
        MsgSeqInfo msgSeqInfo =
                MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(target, targetType);
        if (msgSeqInfo != null) {
            MyLog.v("KwaiMessageManagersendReadAck"
                    + " target:" + target
                    + " info maxSeq:" + msgSeqInfo.getMaxSeq()
                    + " info readSeq:" + msgSeqInfo.getReadSeq()
                    + " isAggregateSession:" + fromAggregate
                    + " info.isSendReadAckSuccess:" + msgSeqInfo.isSendReadAckSuccess());
            if ((msgSeqInfo.getMaxSeq() > msgSeqInfo.getReadSeq())
                    || fromAggregate || !msgSeqInfo.isSendReadAckSuccess() || force) {
                // With max 0 and force true, read stays 0, so sendReadAck sends nothing and the
                // attempt is recorded as a failure.
                msgSeqInfo.setReadSeq(msgSeqInfo.getMaxSeq());
                MsgSeqInfoCache.getInstance(mSubBiz).saveSeqInfo(msgSeqInfo);
                updateReadAckState(target, targetType, msgSeqInfo.getReadSeq());
                MessageBiz.get(mSubBiz).markRead(target, targetType, msgSeqInfo.getReadSeq(), false);
            }
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public PacketData sendPassThrough(@NonNull String target, int targetType, @NonNull byte[] data, int contentType) {
        ProtoMessages.ContentPayload req = new ProtoMessages.ContentPayload();
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = target;
        contactInfo.targetType = targetType;
        req.header = contactInfo;
        req.content = data;
        req.contentType = contentType;

        KwaiSignalDispatcher xlinkManager = KwaiSignalManager.getInstance(mSubBiz);
        byte[] bytes = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, bytes, 0, bytes.length);
        return xlinkManager.sendSync("Message.PassThrough", bytes);
    }
}
