/*
 * Converts between PacketData objects and the framed byte form exchanged on the link. toBytes
 * serializes a CommandRequest, compresses it, encrypts it and puts a 12-byte frame header and a
 * serialized ExtendedRequest header in front of it. fromBytes checks that frame, parses the
 * header, then decrypts, decompresses and parses a CommandResponse into PacketData. The two
 * directions share SECURITY_MAP: a service-token request stores its sSecurity key under its
 * sequence number, so the matching response is decrypted with that same key. The format helpers
 * build log suffixes that show key lengths, not key contents.
 */
package com.kwai.chat.kwailink.session.utils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.kwailink.account.KwaiLinkAccountManager;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.constants.KwaiLinkCmd;
import com.kwai.chat.kwailink.constants.KwaiLinkCode;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.utils.ByteConvertUtils;
import com.kwai.chat.kwailink.utils.Utils;
import com.kwai.chat.kwailink.utils.compress.CompressionFactory;
import com.kwai.chat.kwailink.utils.cryptor.Cryptor;

import rpc.messages.WireMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 数据流解析辅助类
 */
public class StreamUtils {

    public static final String TAG = "StreamUtils";

    /**
     * Written as the 2-byte version field of every frame built by toBytes; fromBytes reads the
     * field but does not compare it with this value.
     */
    public static final short PACKET_VERSION = 1;
    public static final byte[] PACKET_TAG = new byte[] { (byte) 0xab, (byte) 0xcd }; //'0xab', '0xcd'字段标识一个包的起始
    /**
     * Filled by toBytes only in service-token mode and keyed by sequence number; fromBytes removes
     * the entry when a response with that seqNo is parsed, so each stored key is used for at most
     * one response.
     */
    public static final ConcurrentMap<Long, byte[]> SECURITY_MAP = new ConcurrentHashMap<Long, byte[]>();
    /**
     * Values of the header's encryptionMode field; decrypt and encrypt pick the key from them, and
     * any other value passes the data through unchanged.
     */
    public static final byte ENCRYPTION_MODE_NONE = 0;
    public static final byte ENCRYPTION_MODE_SERVICE_TOKEN = 1;
    public static final byte ENCRYPTION_MODE_SESSION_KEY = 2;

    /**
     * Returns null on any framing, header, decryption, decompression or payload parse failure; a
     * remote decrypt error code still yields a PacketData so the caller sees the error code.
     */
    public static PacketData fromBytes(byte[] bytes) throws IOException {
        if(bytes == null) {
            return null;
        }

        KwaiLinkLog.v(TAG, "fromBytes, bytes.length=" + bytes.length);
        // Twelve bytes is the fixed prefix: 2 tag + 2 version + 4 head length + 4 payload length.
        if (bytes.length < 12) {
            return null;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

        byte[] packetTag = Utils.readByte(bais, 2); //前2个字节,'0xab', '0xcd'
        if (!Utils.compareByteArray(packetTag, PACKET_TAG)) {
            return null;
        }

        // The version is read only to move the stream past its two bytes; the two lengths are what
        // locate the header and payload.
        short version = ByteConvertUtils.bytesToShort(Utils.readByte(bais, 2)); //接着2个字节，PACKET_VERSION
        int packetHeadLength = ByteConvertUtils.bytesToInt(Utils.readByte(bais, 4));  //接着4个字节，packetHead长度
        int packetPayloadLength = ByteConvertUtils.bytesToInt(Utils.readByte(bais, 4)); //接着4个字节，packetPayload长度

        // The sum is done in long so that large lengths cannot wrap an int into a passing value.
        // Example: bytes.length 30, head 10 and payload 8 give 30 and pass; a payload of 9 gives
        // 31 and is rejected. Trailing bytes beyond the sum are ignored.
        if (packetHeadLength < 0 || packetPayloadLength < 0
                || 12L + packetHeadLength + packetPayloadLength > bytes.length) {
            KwaiLinkLog.e(TAG, "fromBytes, invalid length, packetHeadLength=" + packetHeadLength
                    + ", packetPayloadLength=" + packetPayloadLength + ", bytes.length=" + bytes.length);
            return null;
        }

        byte[] packetHeadByte = new byte[packetHeadLength];
        // The header starts right after the 12-byte prefix, and the payload starts right after the
        // header.
        System.arraycopy(bytes, 12, packetHeadByte, 0, packetHeadLength);
        int packetHeadOffset = 12;  //0xab,0xcd + version字段 + packetheadlength字段 + packetpayload字段, 2+2+4+4= 12个字节
        WireMessages.ExtendedRequest packetHead;
        try {
            packetHead = WireMessages.ExtendedRequest.parseFrom(packetHeadByte);
        } catch (InvalidProtocolBufferNanoException e) {
            KwaiLinkLog.e(TAG, "fromBytes, PacketHeader parse error: " + e);
            packetHead = null;
        }
        // Covers the catch path above, which sets packetHead to null after a parse error.
        if(packetHead == null) {
            return null;
        }

        // Overwrites the global app id as soon as a header parses, even if a later step of this
        // method fails.
        KwaiLinkGlobal.setAppId(packetHead.appId);

        PacketData packetData = new PacketData();
        packetData.setSeqNo(packetHead.seqId);
        packetData.setPacketHeaderUid(String.valueOf(packetHead.uid));

        byte[] payloadBytes = new byte[packetPayloadLength];
        System.arraycopy(bytes, packetHeadOffset + packetHeadLength, payloadBytes, 0, packetPayloadLength);
        //encrypt
        int encryptionMode = packetHead.encryptionMode;
        // A key stored by toBytes for this seqNo wins over the account's current sSecurity, so a
        // response is decrypted with the key its request was sent with even if the account key has
        // changed since.
        byte[] sSecurity = SECURITY_MAP.remove(packetData.getSeqNo());
        if (sSecurity == null) {
            sSecurity = KwaiLinkAccountManager.getInstance().getSSecurityByteArray();
        }
        byte[] sessionKey = KwaiLinkAccountManager.getInstance().getSessionKey();
        int compressionType = packetHead.compressionType;
        String sSecurityStr = describeKey(sSecurity);
        String sessionKeyStr = describeKey(sessionKey);
        // Decryption runs before decompression, the reverse of the order in toBytes.
        payloadBytes = decrypt(payloadBytes, encryptionMode, sSecurity, sessionKey);
        // The length is computed before the null check, so a failure is logged with a length of 0;
        // the decrypt-failure log passes -1 as the decompressed length because that step never
        // ran.
        int decryptedPayloadLength = payloadBytes == null ? 0 : payloadBytes.length;
        if (payloadBytes == null) {
            KwaiLinkLog.e(TAG, "fromBytes"
                    + ", payloadBytes decrypt error" + formatFromBytesInfo(packetData.getSeqNo(), packetHeadLength, packetHead.priority, packetPayloadLength, decryptedPayloadLength, -1,
                    encryptionMode, compressionType, sessionKeyStr, sSecurityStr));
            return null;
        }

        //decompress
        byte[] decompressDataBytes = CompressionFactory.createCompression(compressionType).decompress(payloadBytes, packetHead.priority);
        // Decompression receives packetHead.priority, the field toBytes fills with the
        // uncompressed size of the request it sends.
        int decompressDataLength =decompressDataBytes == null ? 0 : decompressDataBytes.length;
        if (decompressDataBytes == null) {
            KwaiLinkLog.e(TAG, "fromBytes"
                    + ", payloadBytes decompress error" + formatFromBytesInfo(packetData.getSeqNo(), packetHeadLength, packetHead.priority, packetPayloadLength, decryptedPayloadLength, decompressDataLength,
                    encryptionMode, compressionType, sessionKeyStr, sSecurityStr));
            return null;
        }

        WireMessages.CommandResponse packetDownstram;
        try {
            packetDownstram = WireMessages.CommandResponse.parseFrom(decompressDataBytes);
        } catch (InvalidProtocolBufferNanoException e) {
            KwaiLinkLog.e(TAG, "fromBytes, DownstreamPayload parse error: " + e);
            packetDownstram = null;
        }
        if (packetDownstram == null) {
            KwaiLinkLog.e(TAG, "fromBytes, DownstreamPayload parse error"
                    + formatFromBytesInfo(packetData.getSeqNo(), packetHeadLength, packetHead.priority, packetPayloadLength, decryptedPayloadLength, decompressDataLength,
                    encryptionMode, compressionType, sessionKeyStr, sSecurityStr));
            return null;
        }

        //远端解密失败
        if (KwaiLinkCode.isDecryptFail(packetDownstram.errorCode)) {
            KwaiLinkLog.e(TAG, "fromBytes, remote decrypt fail(10012)"
                    + formatFromBytesInfo(packetData.getSeqNo(), packetHeadLength, packetHead.priority, packetPayloadLength, decryptedPayloadLength, decompressDataLength,
                    encryptionMode, compressionType, sessionKeyStr, sSecurityStr));
        }
        // A remote decrypt failure is only logged above; its error code is still copied here and
        // the packet is returned.
        packetData.setCommand(packetDownstram.command);
        packetData.setErrorCode(packetDownstram.errorCode);
        packetData.setErrorMsg(packetDownstram.errorMsg);
        packetData.setErrorData(packetDownstram.trailer);
        packetData.setData(packetDownstram.payload);
        packetData.setSubBiz(packetDownstram.subBiz);

        // The push flag depends only on the command name in the response body.
        if(KwaiLinkCmd.isPushCmd(packetDownstram.command)) {
            packetData.setIsPushPacket(true);
        } else {
            packetData.setIsPushPacket(false);
        }

        return packetData;
    }

    /**
     * Returns null when packetData is null, when service-token mode lacks its token or key, or
     * when writing fails. Each successful call in service-token mode adds one entry to
     * SECURITY_MAP.
     */
    public static byte[] toBytes(PacketData packetData, byte encryptionMode) {
        if (packetData == null) {
            return null;
        }

        WireMessages.CommandRequest packetUpstream = new WireMessages.CommandRequest();
        // Command is never null in the request, because getStringNotNull supplies a value when
        // none is set.
        packetUpstream.command = StringUtils.getStringNotNull(packetData.getCommand());
        packetUpstream.seqId = packetData.getSeqNo();
        packetUpstream.retryCount = 1;
        if(packetData.getData() != null) {
            packetUpstream.payload = packetData.getData();
        }

        WireMessages.LocaleInfo localeInfo = new WireMessages.LocaleInfo();
        localeInfo.locale = Utils.getLinkLocale();
        // Timezone is a fixed 8, whatever the device setting.
        localeInfo.timezone = 8;
        packetUpstream.localeInfo = localeInfo;
        // subBiz is left at its message default when null or empty.
        if(packetData.getSubBiz() != null && packetData.getSubBiz().length() > 0) {
            packetUpstream.subBiz = packetData.getSubBiz();
        }

        // The array is sized to the exact serialized size so that toByteArray fills it completely.
        byte[] upstreamBytes = new byte[packetUpstream.getSerializedSize()];
        MessageNano.toByteArray(packetUpstream, upstreamBytes, 0, upstreamBytes.length);

        int originalPayloadLength = upstreamBytes.length;
        int packetHeadLength;
        int packetPayloadLength;
        byte[] packetPayload;

        WireMessages.ExtendedRequest packetHead = new WireMessages.ExtendedRequest();
        packetHead.appId = KwaiLinkGlobal.appId;
        packetHead.uid = KwaiLinkAccountManager.getInstance().getUserId();
        packetHead.instanceId = ConfigManager.getInstanceId();
        packetHead.flags = 0;
        packetHead.compressionType = 0;
        // priority carries the uncompressed request size; fromBytes passes this field to
        // decompress on the way back.
        packetHead.priority = originalPayloadLength;
        packetHead.encryptionMode = encryptionMode;
        byte[] serviceToken = KwaiLinkAccountManager.getInstance().getServiceTokenByteArray();
        byte[] sSecurity = KwaiLinkAccountManager.getInstance().getSSecurityByteArray();
        byte[] sessionKey = KwaiLinkAccountManager.getInstance().getSessionKey();
        // Both token and key must be present before the SecureToken is attached; returning here
        // means no SECURITY_MAP entry is made.
        if(encryptionMode == ENCRYPTION_MODE_SERVICE_TOKEN) {
            if(serviceToken == null || sSecurity == null) {
                KwaiLinkLog.e(TAG, "toBytes, need service token but is null, return null");
                return null;
            }
            WireMessages.SecureToken secureToken = new WireMessages.SecureToken();
            secureToken.grantType = 1;
            secureToken.token = serviceToken;
            packetHead.secureToken = secureToken;
            // Stores the key under this seqNo so fromBytes can decrypt the response with it.
            SECURITY_MAP.put(packetData.getSeqNo(), sSecurity);
        }
        packetHead.seqId = packetData.getSeqNo();
        // 如果是Ping命令，或者指定Basic.register，则不需要压缩
        int compressionType = (KwaiLinkCmd.isPingCmd(packetData.getCommand())
                || "Basic.Register".equalsIgnoreCase(packetData.getCommand())) ? 0 :
                (originalPayloadLength > ConfigManager.slz4CompressionThresholdBytes ? 1 : 0); //是否压缩
        // Ping and Basic.Register (matched ignoring case) are never compressed. Other commands use
        // type 1 only when the size is strictly greater than the threshold: with a threshold of
        // 1024, a 1500-byte request gets 1 and a 1024-byte one gets 0.
        packetHead.compressionType = compressionType; //是否压缩
        packetHead.features = new int[] { 1 };
        packetHead.kpn = KwaiLinkGlobal.getZtCommonInfo().getKpn();

        // The header is serialized here, so any header field set after this line would not reach
        // the wire; compressionType must be final by now.
        byte[] tempByte = new byte[packetHead.getSerializedSize()];
        MessageNano.toByteArray(packetHead, tempByte, 0, tempByte.length);
        packetHeadLength = tempByte.length;

        //压缩
        byte[] compressedDataBytes = CompressionFactory.createCompression(compressionType).compress(upstreamBytes);
        // A null result from compress makes encrypt return null as well, which gives a payload
        // length of 0 below.
        int compressedDataLength = compressedDataBytes == null ? 0 : compressedDataBytes.length;
        //加密
        byte[] encryptedDataBytes = encrypt(compressedDataBytes, encryptionMode, sSecurity, sessionKey);
        int encryptedDataLength =  encryptedDataBytes == null ? 0 : encryptedDataBytes.length;

        // The frame's payload length is the encrypted size, not the original or compressed size.
        packetPayloadLength = encryptedDataLength;
        packetPayload = encryptedDataBytes;

        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Field order matches what fromBytes reads: tag, version, head length, payload length,
            // header, payload.
            byteArrayOutputStream.write(PACKET_TAG); //'0xab', '0xcd'字段标识一个包的起始
            byteArrayOutputStream.write(ByteConvertUtils.shortToBytes(PACKET_VERSION)); //2个字节，PACKET_VERSION
            byteArrayOutputStream.write(ByteConvertUtils.intToBytes(packetHeadLength)); //4个字节，packetHead长度
            byteArrayOutputStream.write(ByteConvertUtils.intToBytes(packetPayloadLength)); //4个字节，packetPayload长度
            byteArrayOutputStream.write(tempByte);
            // With a null payload the frame still holds a length field of 0 and the header, so
            // fromBytes would read an empty payload.
            if(packetPayload != null) {
                byteArrayOutputStream.write(packetPayload);
            }

            // Only key lengths are logged, through describeKey.
            String sSecurityStr = describeKey(sSecurity);
            String sessionKeyStr = describeKey(sessionKey);
            KwaiLinkLog.i(TAG, "toBytes, encode and encrypt complete" + formatToBytesInfo(packetData.getSeqNo(), packetHeadLength, originalPayloadLength, compressedDataLength, encryptedDataLength, encryptionMode, compressionType, sSecurityStr, sessionKeyStr));
        } catch (IOException e) {
            KwaiLinkLog.e(TAG, "toBytes, write byte error: " + e);
            return null;
        }

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * A null input is returned as is, and so is data in mode NONE or an unknown mode; a null
     * result from Cryptor.decrypt reaches the caller, which treats it as failure.
     */
    public static byte[] decrypt(byte[] decryptData, int encryptionMode, byte[] sSecurity, byte[] sessionKey) {
        if (decryptData == null) {
            return decryptData;
        }

        switch (encryptionMode) {
            case ENCRYPTION_MODE_NONE:
                break;
            case ENCRYPTION_MODE_SERVICE_TOKEN:
                decryptData = Cryptor.decrypt(decryptData, sSecurity);
                break;
            case ENCRYPTION_MODE_SESSION_KEY:
                decryptData = Cryptor.decrypt(decryptData, sessionKey);
                break;
            default:
                break;
        }

        return decryptData;
    }

    /**
     * Mirrors decrypt: service-token mode uses sSecurity, session-key mode uses sessionKey, and
     * other modes return the input unchanged.
     */
    public static byte[] encrypt(byte[] encryptData, byte encryptionMode, byte[] sSecurity, byte[] sessionKey) {
        byte[] result = encryptData;
        if (encryptData == null) {
            return encryptData;
        }

        switch (encryptionMode) {
            case ENCRYPTION_MODE_NONE:
                break;
            case ENCRYPTION_MODE_SERVICE_TOKEN:
                result = Cryptor.encrypt(encryptData, sSecurity);
                break;
            case ENCRYPTION_MODE_SESSION_KEY:
                result = Cryptor.encrypt(encryptData, sessionKey);
                break;
            default:
                break;
        }

        return result;
    }

    // 日志中只记录密钥长度，不输出密钥内容
    private static String describeKey(byte[] key) {
        // A null key prints as "null", and a 16-byte key prints as "16 bytes".
        return key == null ? "null" : key.length + " bytes";
    }

    /**
     * Builds a suffix of ", name: value" pairs that callers append to their log message; the
     * compression type is labeled encodingType.
     */
    public static String formatToBytesInfo(long sequenceId, int headerLen,
                                            int originalPayloadLength, int compressedPayloadLength, int encryptedPayloadLength,
                                            byte encryptionMode, int compressionMode,
                                            String sSecurityStr, String sessionKeyStr) {
        StringBuilder info = new StringBuilder();
        info.append(", seqNo: ")
                .append(sequenceId)
                .append(", headerLen: ")
                .append(headerLen)
                .append(", originalPayloadLen: ")
                .append(originalPayloadLength)
                .append(", compressedPayloadLen: ")
                .append(compressedPayloadLength)
                .append(", encryptedPayloadLen: ")
                .append(encryptedPayloadLength)
                .append(", encryptionMode: ")
                .append(encryptionMode)
                .append(", encodingType: ")
                .append(compressionMode)
                .append(", sSecurity: ")
                .append(sSecurityStr);
        return info.append(", sessionKey: ").append(sessionKeyStr).toString();
    }

    /**
     * The key strings come in the opposite order from formatToBytesInfo (sessionKey first, then
     * sSecurity). fromBytes passes the header priority into originalPayloadLength and the frame
     * payload length into encryptedPayloadLength.
     */
    public static String formatFromBytesInfo(long sequenceId, int headerLen,
                                              int originalPayloadLength, int encryptedPayloadLength, int decryptedPayloadLength, int decompressedPayloadLength, int encryptionMode,
                                              int compressionMode, String sessionKeyStr, String sSecurityStr) {
        StringBuilder info = new StringBuilder();
        info.append(", seqNo: ")
                .append(sequenceId)
                .append(", headerLen: ")
                .append(headerLen)
                .append(", originalPayloadLen: ")
                .append(originalPayloadLength)
                .append(", encryptedPayloadLen: ")
                .append(encryptedPayloadLength)
                .append(", decryptedPayloadLen: ")
                .append(decryptedPayloadLength)
                .append(", decompressedPayloadLen: ")
                .append(decompressedPayloadLength)
                .append(", encryptionMode: ")
                .append(encryptionMode)
                .append(", encodingType: ")
                .append(compressionMode)
                .append(", sSecurity: ")
                .append(sSecurityStr);
        return info.append(", sessionKey: ").append(sessionKeyStr).toString();
    }
}
