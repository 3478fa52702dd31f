/*
 * Sends channel requests for one sub-biz over the signal manager and turns the replies into Result
 * values. Each public method checks its input first. A private builder then wraps the argument in
 * a protobuf-nano message and calls sendSync with a command name. Replies are decoded by the
 * inherited parseResponse, or parsed here for member and subscriber lists. Empty input fails with
 * code 1004 before any request is sent.
 */
package app.message.client;

import app.helper.StringUtils2;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.chat.sync.BaseBizSignal;
import app.card.proto.MessageTypes;
import app.proto.stream.StreamMessages;
import im.conversation.result.Result;

import java.util.Arrays;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ChannelClient extends BaseBizSignal {

    /**
     * Shared per-sub-biz factory, filled by ChannelClientDispatcher; get(subBiz) returns whatever
     * it provides.
     */
    public static final BizDispatcher<ChannelClient> mDispatcher = new ChannelClientDispatcher();

    public static final String TAG = "ChannelClient";

    public ChannelClient(String subBiz) {
        super(subBiz);
    }

    public static ChannelClient get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    /**
     * The id goes out in a Token message under Channel.Unsubscribe, and the reply decodes as
     * Empty.
     */
    public final Result<StreamMessages.Empty> unsubscribe(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return StringUtils2.errorResult(1004, "channel id is empty");
        }

        return parseResponse(unsubscribeChannel(channelId), StreamMessages.Empty.class);
    }

    /**
     * The channel id travels as the Flag's label and userExtension as its enabled field; the reply
     * decodes as Ping.
     */
    public final Result<StreamMessages.Ping> subscribe(String channelId, boolean userExtension) {
        if (TextUtils.isEmpty(channelId)) {
            return StringUtils2.errorResult(1004, "channel id is empty");
        }

        return parseResponse(subscribeChannel(channelId, userExtension), StreamMessages.Ping.class);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final Result<StreamMessages.Tags> heartbeat(String[] channelIds) {
        if (channelIds == null || channelIds.length == 0) {
            return StringUtils2.errorResult(1004, "channel ids is empty");
        }
        return parseResponse(sendHeartbeat(channelIds), StreamMessages.Tags.class);
    }

    /**
     * Checks run in order: login (1000), then network (1002), then the request. A reply is parsed
     * only when it is present, has data and has error code 0. A parse failure gives 1005, and any
     * other outcome gives 10001 with "no response" or the server's error message. For example, a
     * reply with error code 0 but null data still yields 10001 with its error message. Unlike the
     * other requests, an empty id array is not rejected here.
     */
    public final Result<List<StreamMessages.Channel2>> getChannelMembers(String[] channelIds) {
        if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
            MyLog.w("ChannelClientgetChannelMembers user not login");
            return StringUtils2.errorResult(1000, "user not login");
        }

        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            return StringUtils2.errorResult(1002, "no network");
        }

        PacketData packetData = getBasicInfo(channelIds);
        if (packetData != null && packetData.getData() != null && packetData.getErrorCode() == 0) {
            try {
                StreamMessages.ChannelList channelList = StreamMessages.ChannelList.parseFrom(packetData.getData());
                // Arrays.asList wraps the parsed array, so the returned list is fixed-size.
                return new Result<>(0, Arrays.asList(channelList.channels));
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                return StringUtils2.errorResult(1005, "InvalidProtocolBufferNanoException");
            } catch (Exception e) {
                e.printStackTrace();
                return StringUtils2.errorResult(1005, "Exception: " + e.getMessage());
            }
        } else {
            return StringUtils2.errorResult(10001, packetData == null ? "no response" : packetData.getErrorMsg());
        }

    }

    /**
     * Same flow and error codes as getChannelMembers, but the token is sent in a Text message
     * under Channel.Subscribers.Get.
     */
    public final Result<List<MessageTypes.UserId>> getSubscribers(String channelToken) {
        if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
            MyLog.w("ChannelClientgetChannelMembers user not login");
            return StringUtils2.errorResult(1000, "user not login");
        }

        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            return StringUtils2.errorResult(1002, "no network");
        }

        PacketData packetData = requestSubscribers(channelToken);
        if (packetData != null && packetData.getData() != null && packetData.getErrorCode() == 0) {
            try {
                StreamMessages.SubscriberList subscriberList = StreamMessages.SubscriberList.parseFrom(packetData.getData());
                return new Result<>(0, Arrays.asList(subscriberList.subscriber));
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                return StringUtils2.errorResult(1005, "InvalidProtocolBufferNanoException");
            } catch (Exception e) {
                e.printStackTrace();
                return StringUtils2.errorResult(1005, "Exception: " + e.getMessage());
            }
        } else {
            return StringUtils2.errorResult(10001, packetData == null ? "no response" : packetData.getErrorMsg());
        }

    }


    /**
     * Each builder blocks in sendSync until it gets a reply; the public callers treat a null reply
     * as no response.
     */
    private PacketData subscribeChannel(String channelId, boolean userExtension) {
        StreamMessages.Flag flag = new StreamMessages.Flag();
        flag.label = channelId;
        flag.enabled = userExtension;
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(
                "Channel.Subscribe", MessageNano.toByteArray(flag));
    }

    private PacketData requestSubscribers(String channelToken) {
        StreamMessages.Text text = new StreamMessages.Text();
        text.text = channelToken;
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(
                "Channel.Subscribers.Get", MessageNano.toByteArray(text));
    }

    private PacketData unsubscribeChannel(String channelId) {
        StreamMessages.Token token = new StreamMessages.Token();
        token.token = channelId;
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(
                "Channel.Unsubscribe", MessageNano.toByteArray(token));
    }

    private PacketData sendHeartbeat(String[] channelIds) {
        StreamMessages.Names names = new StreamMessages.Names();
        names.names = channelIds;
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(
                "Channel.Heartbeat", MessageNano.toByteArray(names));
    }

    private PacketData getBasicInfo(String[] channelIds) {
        StreamMessages.Labels labels = new StreamMessages.Labels();
        labels.labels = channelIds;
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(
                "Channel.BasicInfo.Get", MessageNano.toByteArray(labels));
    }

}
