/*
 * Holds one outgoing request: its packet, its response listener, the encryption mode, several
 * flags, and the timing state used to detect send and cache timeouts. Times are read from
 * SystemClock.elapsedRealtime, so wall-clock changes do not affect them. Both timeouts start from
 * ConfigManager values and can only be replaced or increased by positive amounts. toBytes()
 * serializes the packet through StreamUtils using the stored encryption mode.
 */
package com.kwai.chat.kwailink.session;

import android.os.SystemClock;

import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.constants.KwaiLinkCmd;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.session.utils.StreamUtils;

/**
 * 单个请求，包括协议包数据和回调监听器；
 *
 */
public class Request {
    // 数据
    public PacketData data = null;

    // 标记发送时间
    public long sentTime = 0;

    // 最近加入缓存时的时间
    public long cachedStartTime = 0;

    // 发送超时定时器 的超时时间
    public int sentTimeOut = ConfigManager.getRequestTimeout();

    // 缓存超时时间
    public int cachedTimeOut = ConfigManager.getRequestCachedTimeOut();

    // 回调监听器
    public ResponseListener listener = null;

    // 加密模式
    public byte encryptionMode = 0;

    // 是否是内部请求
    public boolean isInternal = false;

    // 是否是 ack 包
    public boolean isAck = false;

    // 请求是否需要缓存，默认支持缓存
    public boolean shouldCached = true;

    // 重试次数
    public int retryCount = 0;

    /**
     * Arbitrary caller data carried with the request; nothing in this class reads it.
     */
    public Object opaque = null;

    /**
     * isAck stays false with this constructor.
     */
    public Request(PacketData data, ResponseListener listener, boolean internal, byte encryptionMode, boolean shouldCached) {
        this.data = data;
        this.listener = listener;
        this.isInternal = internal;
        this.encryptionMode = encryptionMode;
        this.shouldCached = shouldCached;
    }

    public Request(PacketData data, ResponseListener listener, boolean internal, byte encryptionMode, boolean shouldCached, boolean isAck) {
        this.data = data;
        this.listener = listener;
        this.isInternal = internal;
        this.encryptionMode = encryptionMode;
        this.shouldCached = shouldCached;
        this.isAck = isAck;
    }

    public byte[] toBytes() {
        return StreamUtils.toBytes(data, encryptionMode);
    }

    public PacketData getData() {
        return data;
    }

    /**
     * Requires data to be non-null, unlike isPingRequest() and getPacketDataID(), which check for
     * null.
     */
    public long getSeqNo() {
        return data.getSeqNo();
    }

    public String getCommand() {
        return data.getCommand();
    }

    public ResponseListener getResponseListener() {
        return listener;
    }

    public boolean isInternalRequest() {
        return isInternal;
    }

    // 检查 sentTimeOut 超时
    public boolean isSentTimeout() {
        // Compares the elapsed time against sentTimeOut; e.g. sent at 5000 ms with a 10000 ms
        // timeout, it turns true at 15001 ms. With sentTime still 0 the elapsed time is counted
        // from boot.
        return (SystemClock.elapsedRealtime() - sentTime) > sentTimeOut;
    }

    // 检查 cachedTimeOut 超时
    public boolean isCachedTimeout() {
        // Same check as isSentTimeout() but measured from the last time the request entered the
        // cache.
        return (SystemClock.elapsedRealtime() - cachedStartTime) > cachedTimeOut;
    }

    public boolean isAckOfPush() {
        return isAck;
    }

    public void setCachedStartTimeInElapsedRealtime() {
        cachedStartTime = SystemClock.elapsedRealtime();
    }

    public void setSentTimeInElapsedRealtime() {
        sentTime = SystemClock.elapsedRealtime();
    }

    // ACK 的发送时间记为当前时间减 1 毫秒
    public void setSentTimeInElapsedRealtimeForAck() {
        sentTime = SystemClock.elapsedRealtime() - 1;
    }

    public long getSentTime() {
        return sentTime;
    }

    /**
     * 返回发送至今的时间差
     *
     * @return if -1 = not sent
     */
    public int getTimeSpanAfterSent() {
        // A sentTime of 0 means the send time was never set, which gives -1; otherwise the elapsed
        // milliseconds are narrowed to int.
        return sentTime > 0 ? (int) (SystemClock.elapsedRealtime() - sentTime) : -1;
    }

    /**
     * @return if -1 = not cached
     */
    public int getTimeSpanAfterCached() {
        // Returns -1 while no cache time has been recorded.
        return cachedStartTime > 0 ? (int) (SystemClock.elapsedRealtime() - cachedStartTime) : -1;
    }

    public void setOpaque(Object opaque) {
        this.opaque = opaque;
    }

    public Object getOpaque() {
        return opaque;
    }

    public boolean requestShouldCached() {
        return shouldCached;
    }

    public boolean isPingRequest() {
        return data != null && KwaiLinkCmd.isPingCmd(data.getCommand());
    }

    public void setSentTimeOut(int sentTimeOut) {
        // Values of 0 or below are ignored, so the previous timeout stays in force.
        if (sentTimeOut > 0) {
            this.sentTimeOut = sentTimeOut;
        }
    }

    public void setCachedTimeOut(int cachedTimeOut) {
        if (cachedTimeOut > 0) {
            this.cachedTimeOut = cachedTimeOut;
        }
    }

    /**
     * 注意：仅在增量为正时累加到 sentTimeOut
     */
    public void addSentTimeOut(int addTimeout) {
        if (addTimeout > 0) {
            // Extends the current timeout rather than replacing it; e.g. 10000 plus 5000 gives
            // 15000.
            this.sentTimeOut = this.sentTimeOut + addTimeout;
        }
    }

    public int getSentTimeOut() {
        return sentTimeOut;
    }

    public void addRetryCount() {
        retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getPacketDataID() {
        // Returns -1 when there is no packet data.
        return data != null ? data.getID() : -1;
    }
}
