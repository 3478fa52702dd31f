/*
 * Fetches older messages for one conversation target by sending a synchronous signal request and
 * parsing the reply into a PullOldResponse result. Instances are kept per subBiz by the dispatcher
 * and reached through get. pullOld picks the command from targetType and builds the request with
 * MessagePullUtils.buildAroundRequest. It then serializes the request into the packet and blocks
 * the calling worker thread for the reply.
 */
package app.message.client;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.card.proto.ContactModels;
import im.conversation.result.Result;

import app.chat.sync.BaseBizSignal;
import app.message.receipt.MessagePullUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class PullOldMessageBiz extends BaseBizSignal {
    /**
     * One instance per subBiz string, created lazily by create on the first get for that key.
     */
    public static final BizDispatcher<PullOldMessageBiz> mDispatcher = new BizDispatcher<PullOldMessageBiz>() {
        @Override
        public PullOldMessageBiz create(String subBiz) {
            return new PullOldMessageBiz(subBiz);
        }
    };

    public PullOldMessageBiz(String subBiz) {
        super(subBiz);
    }

    public static PullOldMessageBiz get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    @WorkerThread
    public Result<ContactModels.PullOldResponse> pullOld(long minSeq, long maxSeq, int count, @NonNull String target, int targetType) {
        PacketData packetData = new PacketData();
        // Only targetTypes 0, 4 and 5 set a command; any other value leaves the command unset
        // while the method carries on.
        switch (targetType) {
            case 0:
                packetData.setCommand("Message.PullOld");
                break;
            case 4:
                packetData.setCommand("Message.Group.PullOld");
                break;
            case 5:
                packetData.setCommand("Message.Channel.PullOld");
                break;
        }

        // An empty target is only logged, and the request is still built.
        if (TextUtils.isEmpty(target)) {
            MyLog.e("target is empty");
        }

        MessageNano request = MessagePullUtils.buildAroundRequest(minSeq, maxSeq, count, target, targetType);

        // The array is sized to the serialized size so that toByteArray fills it exactly.
        byte[] requestBytes = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, requestBytes, 0, requestBytes.length);
        packetData.setData(requestBytes);
        MyLog.v("sendPullOld maxSeq=" + maxSeq + ", minSeq=" + minSeq + ", count=" + count + ", target=" + target + ", targetType=" + targetType);
        // A maxSeq of 0 or below skips the network call and parses a null packet instead.
        if (maxSeq > 0L) {
            PacketData responsePacket = Observable.fromCallable(() -> {
                return KwaiSignalManager.getInstance(mSubBiz).sendSync(packetData.getCommand(), packetData.getData());
            }).timeout(10000L, TimeUnit.MILLISECONDS).onErrorResumeNext(Observable.<PacketData>empty()).blockingFirst(null);
            return parseResponse(responsePacket, ContactModels.PullOldResponse.class);
        } else {
            MyLog.e("maxSeq value must > 0");
            return parseResponse(null, ContactModels.PullOldResponse.class);
        }
    }
}
