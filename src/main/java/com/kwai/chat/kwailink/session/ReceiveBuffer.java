/*
 * Gathers received bytes and cuts them into complete packets. Each packet starts with a 12-byte
 * prefix whose tag BufferUtils checks, followed by a 4-byte header length at offset 4 and a 4-byte
 * payload length at offset 8, then the header and payload. append() copies incoming data in,
 * growing the array when needed, and then parses in a loop. Each complete packet is handed to the
 * sink through onRecvDownStream and the buffer is compacted. A partial packet stays in the buffer
 * until later appends complete it. A bad tag or bad length throws InvalidPacketExecption, and an
 * incomplete large packet reports its sequence id through onAddTimeout.
 */
package com.kwai.chat.kwailink.session;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.session.utils.BufferUtils;
import com.kwai.chat.kwailink.utils.ByteConvertUtils;

import rpc.messages.WireMessages;

import java.io.UnsupportedEncodingException;

/**
 * 接收缓存：负责解析整包
 *
 */
public class ReceiveBuffer {
    public static final String TAG = "ReceiveBuffer";

    // 整包回调
    public interface ReceiveBufferSink {
        /**
         * 回调下行整包数据
         * @param data 单个下行的完整数据包
         */
        boolean onRecvDownStream(byte[] data);
        /**
         * 回调尚未收完整的大包
         * @param seq 该包的SequenceId，解析失败时为 -1
         */
        void onAddTimeout(long seq);

        /**
         * Called when growing the buffer runs out of memory; the data passed to that append() is
         * dropped and not parsed.
         */
        void onBufferIncreasedFail();
    }

    public static final int INTEGER_LENGTH = 4;
    public static final int SHORT_LENGTH = 2;

    /**
     * Offsets inside the 12-byte prefix that ends at PACKET_HEADER_POS; the header bytes start at
     * PACKET_HEADER_POS.
     */
    public static final int PACKET_HEADER_LENGTH_POS = 4;
    public static final int PACKET_PAYLOAD_LENGTH_POS = 8;
    public static final int VERSION_POS = 2;
    public static final int PACKET_HEADER_POS = 12;

    // 接收缓存
    public byte[] mBuffer;

    // 已使用的缓存字节数，包括当前未解析的整包数据在内（可能包含多个整包）
    public int mBufferUsed = 0;

    // 回调 接口
    public ReceiveBufferSink mSink = null;

    /**
     * If the requested size cannot be allocated, a 2048-byte buffer is used instead and append()
     * grows it later as needed.
     */
    public ReceiveBuffer(ReceiveBufferSink sink, final int bufferSize) {
        mSink = sink;
        try {
            mBuffer = new byte[bufferSize];
        } catch (OutOfMemoryError e) {
            KwaiLinkLog.e(TAG, "RecvBuf init failed", e);
            mBuffer = new byte[1 << 11]; // 2048
        }
    }

    /**
     * A null buffer makes this a no-op. When space runs short the new array holds the used bytes
     * plus twice the incoming length; e.g. 100 used, 1024 capacity and 2000 new bytes give a
     * 4100-byte array with 2100 used.
     */
    public void append(byte[] data) throws InvalidPacketExecption {

        if (mBuffer == null) {
            return;
        }

        int newReadSize = data.length;

        // 当前缓存还能容纳所有收到的数据， 直接填充
        if (mBuffer.length - mBufferUsed >= newReadSize) {
            System.arraycopy(data, 0, mBuffer, mBufferUsed, newReadSize);
            mBufferUsed += newReadSize;
        } else {
            /*
             * 当前缓存无法容纳所有收到的数据，需要重新申请内存空间
             */

            KwaiLinkLog.v(TAG, "buffer need to be increased");
            try {
                byte[] newRecvBuf = new byte[mBufferUsed + newReadSize * 2];
                System.arraycopy(mBuffer, 0, newRecvBuf, 0, mBufferUsed);
                System.arraycopy(data, 0, newRecvBuf, mBufferUsed, newReadSize);

                mBuffer = newRecvBuf;
                mBufferUsed += newReadSize;
            } catch (OutOfMemoryError e) {
                KwaiLinkLog.w(TAG, "append new byte fail OOM");
                if (mSink != null) {
                    mSink.onBufferIncreasedFail();
                }
                return;
            }
        }

        // One append() may complete several packets, all delivered before it returns.
        parsePacket();
    }

    /**
     * Only the fill count is cleared; old bytes stay in the array and are overwritten by later
     * appends.
     */
    public void reset() {
        mBufferUsed = 0;
    }

    /**
     * Drops the first position bytes by shifting the rest to index 0; e.g. 300 used and position
     * 120 move 180 bytes and leave mBufferUsed at 180. A front-to-back copy works because the
     * source index is always ahead of the target.
     */
    private void removeToBegin(int position) {

        if (mBuffer == null)
            return;

        int leftLength = mBufferUsed - position; // 剩余未被删除的数据的长度
        mBufferUsed = 0;

        for (int i = 0; i < leftLength; i++) {
            mBuffer[mBufferUsed++] = mBuffer[position + i];
        }
    }

    /**
     * Stops as soon as parseNormalPacket() reports that no further complete packet is present.
     */
    private void parsePacket() throws InvalidPacketExecption {
        KwaiLinkLog.v(TAG, "parsePacket");

        boolean bNeedContinue = false;
        do {
            bNeedContinue = parseNormalPacket();
        } while (bNeedContinue);
    }

    /**
     * Returns true after consuming one complete packet and false when more bytes are needed;
     * throws when the prefix is invalid.
     */
    private boolean parseNormalPacket() throws InvalidPacketExecption {
        // Fewer than 12 bytes cannot hold the prefix, so nothing can be parsed yet.
        if (mBufferUsed < PACKET_HEADER_POS) {
            if (mBufferUsed != 0) {
                KwaiLinkLog.i(TAG, "parseNormalPacket, mBufferUsed(" + mBufferUsed + ") < PACKET_META_LENGTH(" + PACKET_HEADER_POS + ")");
            }
            return false;
        }

        // Before throwing with code 1, the buffer is logged as hex and as text only when it is
        // below 10240 bytes, to keep large buffers out of the log.
        if (!BufferUtils.isKwaiLinkPacketTag(mBuffer)) {
            if (mBufferUsed < 10240) {
                KwaiLinkLog.i(TAG, "parseNormalPacket, no kwailink packet tag, mBufferUsed="
                        + mBufferUsed + "; " + ByteConvertUtils.bytesToHexStr(mBuffer, mBufferUsed));
                try {
                    KwaiLinkLog.w(TAG, "parseNormalPacket, no kwailink packet tag, try to get string : " + new String(mBuffer, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            } else {
                KwaiLinkLog.i(TAG, "parseNormalPacket, no kwailink packet tag, length=" + mBufferUsed);
            }
            throw new InvalidPacketExecption("wrong packet，no packet tag", 1);
        }

        int headerLen = ByteConvertUtils.bytesToInt(mBuffer, PACKET_HEADER_LENGTH_POS);
        int payloadLen = ByteConvertUtils.bytesToInt(mBuffer, PACKET_PAYLOAD_LENGTH_POS);

        // The total covers prefix, header and payload; e.g. header 20 and payload 100 give 132
        // bytes.
        long packetLen = headerLen + payloadLen + PACKET_HEADER_POS;

        KwaiLinkLog.i(TAG, "parseNormalPacket, pLen = " + packetLen
                + ", mBufferUsed=" + mBufferUsed
                + ", headerLen=" + headerLen
                + ", payloadLen=" + payloadLen);

        // Code 2 marks a total below the prefix size (a negative length), and code 3 a total above
        // the configured maximum packet size.
        if (packetLen < PACKET_HEADER_POS) {
            throw new InvalidPacketExecption("wrong packetLen = " + packetLen, 2);
        } else if (packetLen > ConfigManager.getMaxPacketSize()) { // 单个数据包不超过 ~3M
            throw new InvalidPacketExecption("wrong packetLen = " + packetLen, 3);
        } else if (packetLen > mBufferUsed) { // 收不完整包
            // 未收完的大包：包头已收全时解析出 seq 并回调
            if (mBufferUsed >= PACKET_HEADER_LENGTH_POS && packetLen > 100 * 1024 && headerLen >= 0 && mBufferUsed >= PACKET_HEADER_POS + headerLen) {
                long seq = -1;
                byte[] headerBytes = new byte[headerLen];
                System.arraycopy(mBuffer, PACKET_HEADER_POS, headerBytes, 0, headerLen);

                try {
                    WireMessages.ExtendedRequest extendedRequest = WireMessages.ExtendedRequest.parseFrom(headerBytes);
                    seq = extendedRequest.seqId;
                } catch (InvalidProtocolBufferNanoException e) {
                    KwaiLinkLog.w(TAG, "get seq but parser packet header error");
                    // 解析失败时 seq 保持 -1
                }
             
                if (mSink != null) {
                    mSink.onAddTimeout(seq);
                }
            }
            return false;
        }

        // 成功收到完整包
        int packetLenInt = (int)packetLen;
        // The copy covers the whole packet, including prefix and header, not only the payload.
        byte[] origPayload = new byte[packetLenInt];
        System.arraycopy(mBuffer, 0, origPayload, 0, packetLenInt);

        // The buffer is compacted before the callback, so it holds only the remaining bytes while
        // the sink runs.
        removeToBegin(packetLenInt);

        if (mSink != null) {
            mSink.onRecvDownStream(origPayload);
        }

        return true;
    }
}
