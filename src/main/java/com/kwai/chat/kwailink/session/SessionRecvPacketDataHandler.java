/*
 * Routes one received packet: non-push packets are first reported to MonitorAgent with the
 * session's server address and the network type. After that, link error codes go to the request's
 * listener as failures and on to session-level recovery. Other packets go to the request's
 * response listener, split into fragments when needed, or to the shared packet dispatcher when
 * there is no listener. The three fields are set together by setData or the constructor and must
 * be set before handle runs.
 */
package com.kwai.chat.kwailink.session;

import android.text.TextUtils;

import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.constants.KwaiLinkCode;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.monitor.MonitorAgent;
import com.kwai.chat.kwailink.os.network.NetworkDash;

public class SessionRecvPacketDataHandler {
    public PacketData mData;
    public Request mRequeset;
    public Session mSession;

    public SessionRecvPacketDataHandler() {
    }

    public SessionRecvPacketDataHandler(PacketData data, Request request, Session session) {
        setData(data, request, session);
    }

    /**
     * Does nothing for a null packet; for non-push packets mSession must be non-null, since its
     * server profile feeds the monitor record.
     */
    public void handle() {
        if (mData == null) {
            return;
        }
        if (!mData.isPushPacket()) {
            // The reported command prefers the packet's own and falls back to the request's;
            // without a request the elapsed time is reported as 0.
            MonitorAgent.onMonitor(
                    KwaiLinkGlobal.clientIp,
                    mSession.getServerProfile().getServerIP(),
                    mSession.getServerProfile().getServerPort(),
                    mSession.getServerProfile().getProtocol(),
                    mSession.getServerProfile().getServerType(),
                    !TextUtils.isEmpty(mData.getCommand()) ? mData.getCommand() : (mRequeset != null ? mRequeset.getCommand() : null),
                    mData.getErrorCode(),
                    (mRequeset != null ? mRequeset.getTimeSpanAfterSent() : 0),
                    mData.getSeqNo(),
                    NetworkDash.getApnType(),
                    NetworkDash.getApnName());
        }

        // On a link error the listener hears of the failure before recovery starts, and the packet
        // is never dispatched or handed over as a response.
        if (KwaiLinkCode.isLinkErrorCode(mData.getErrorCode())) {
            if (mRequeset != null && mRequeset.getResponseListener() != null) {
                mRequeset.getResponseListener().onResponseFailed(mData.getErrorCode(), mData);
            }
            handleLinkErrorCode();
        } else {
            if (mRequeset != null && mRequeset.getResponseListener() != null) {
                KwaiLinkLog.v("SRPDH", "use resp listener, seq=" + mData.getSeqNo());
                if (FragmentPacketDivide.needDivide(mData)) {
                    FragmentPacketDivide.divideData(mData, mRequeset.getResponseListener());
                } else {
                    mRequeset.getResponseListener().onResponseReceived(mData);
                }
            } else {
                KwaiLinkPacketDispatcher.getInstance().dispatchPacket(mData);
            }
        }
    }

    /**
     * Tests the error code against each recovery class in turn and acts on the first match only; a
     * link error code matching none of them gets no recovery step.
     */
    public void handleLinkErrorCode() {
        if (KwaiLinkCode.isReloginCode(mData.getErrorCode())) {
            SessionManager.getInstance().onRelogin(mData.getErrorCode(), mData.getErrorMsg());
        } else if (KwaiLinkCode.isServiceTokenInvalidCode(mData.getErrorCode())) {
            SessionManager.getInstance().onInvalidServiceToken();
        } else if (KwaiLinkCode.isNotRegister(mData.getErrorCode())) {
            mSession.reRegister();
        } else if (KwaiLinkCode.isDecryptFail(mData.getErrorCode())) {
            SessionManager.getInstance().onDecryptFail(mData.getErrorCode(), mData.getErrorMsg());
        }
    }

    public void setData(PacketData data, Request request, Session session) {
        mData = data;
        mRequeset = request;
        mSession = session;
    }
}
