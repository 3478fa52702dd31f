/*
 * Base class for every packet processor. bindPacket stores the packet and resolves its sub-biz,
 * subclasses implement execute against those fields, and runIfSelf gates work on whether the
 * packet belongs to the current client user.
 */
package im.signal.processor;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class PacketProcessor {
    public int targetType;
    public PacketData packetData;
    public String mSubBiz;

    public abstract void execute();

    public void runIfSelf(Runnable runnable) {
        if (isSelfPacket() && runnable != null) {
            runnable.run();
        }
    }

    public PacketProcessor bindPacket(PacketData packetData) {
        this.packetData = packetData;
        // The resolved sub-biz selects the per-sub-biz managers and caches that subclasses use and
        // tags the events they post.
        this.mSubBiz = BizDispatcher.getStringOrMain(packetData.getSubBiz());
        return this;
    }

    public boolean isSelfPacket() {
        // TextUtils.equals also counts two null ids as equal.
        return TextUtils.equals(packetData.getPacketHeaderUid(), KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId());
    }

}
