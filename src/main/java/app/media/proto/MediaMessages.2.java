package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each nested class below is one message type. A field is written only when it differs from its
 * default (0, 0L, false or ""), so a default value and an absent field read back the same.
 */
public interface MediaMessages {

    /**
     * The field numbers 1 to 17 in computeSerializedSize, writeTo and mergeFrom must stay in step.
     * A number used in one method but not the others makes the data fail to round-trip.
     */
    final class MediaType extends MessageNano {
        /**
         * This is volatile so the double-checked lazy init in emptyArray publishes the array fully
         * built to other threads.
         */
        public static volatile MediaType[] _emptyArray;
        public int eventCount;
        public int errorCount;
        public int retryCount;
        public int durationMs;
        public long startTimeMs;
        public long endTimeMs;
        public long sizeBytes;
        public String screenName;
        public String pageTitle;
        public String appVersion;
        public String deviceModel;
        public String osVersion;
        public String networkType;
        public String carrier;
        public String locale;
        public int sampleRate;
        public boolean isForeground;

        public MediaType() {
            clear();
        }

        /**
         * This returns one shared zero-length array, built once under the library-wide lazy-init
         * lock. Callers can use it as a default for repeated fields without allocating.
         */
        public static MediaType[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaType[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A null array throws NullPointerException on bytes.length before any parsing is done.
         */
        public static MediaType parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return (MediaType) MessageNano.mergeFrom(new MediaType(), bytes, 0, bytes.length);
        }

        /**
         * This resets every field to the value that writeTo skips, so a cleared message serializes
         * to zero bytes. It also sets cachedSize back to -1 so a stale size is not reused.
         */
        public MediaType clear() {
            eventCount = 0;
            errorCount = 0;
            retryCount = 0;
            durationMs = 0;
            startTimeMs = 0L;
            endTimeMs = 0L;
            sizeBytes = 0L;
            screenName = "";
            pageTitle = "";
            appVersion = "";
            deviceModel = "";
            osVersion = "";
            networkType = "";
            carrier = "";
            locale = "";
            sampleRate = 0;
            isForeground = false;
            // The value -1 marks the cached serialized size as unknown. It must be reset whenever
            // the fields may have changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly the bytes writeTo emits, with the same skip-on-default
            // conditions. The buffer is sized from this value.
            int i = 0;
            if (eventCount != 0) {
                // Each field costs one tag varint plus its value. For example, field 1 with
                // eventCount 300 takes 1 tag byte plus 2 value bytes, 3 bytes in all.
                i += CodedOutputByteBufferNano.computeUInt32Size(1, eventCount);
            }
            if (errorCount != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(2, errorCount);
            }
            if (retryCount != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(3, retryCount);
            }
            if (durationMs != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(4, durationMs);
            }
            if (startTimeMs != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(5, startTimeMs);
            }
            if (endTimeMs != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(6, endTimeMs);
            }
            if (sizeBytes != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(7, sizeBytes);
            }
            if (!screenName.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(8, screenName);
            }
            if (!pageTitle.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(9, pageTitle);
            }
            if (!appVersion.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(10, appVersion);
            }
            if (!deviceModel.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(11, deviceModel);
            }
            if (!osVersion.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(12, osVersion);
            }
            if (!networkType.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(13, networkType);
            }
            if (!carrier.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(14, carrier);
            }
            if (!locale.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(15, locale);
            }
            // sampleRate is int32, not uint32. A negative value is sign-extended and takes 10
            // bytes on the wire, where a negative uint32 field takes 5.
            if (sampleRate != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(16, sampleRate);
            }
            // false is the default, so a true isForeground costs 2 bytes (tag 136 as a 2-byte
            // varint, then 1) and a false one costs nothing.
            return isForeground ? i + CodedOutputByteBufferNano.computeBoolSize(17, isForeground) : i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // The write order follows ascending field number. Readers accept any order, but
            // keeping it makes the output deterministic.
            if (eventCount != 0) {
                codedOutputByteBufferNano.writeUInt32(1, eventCount);
            }
            if (errorCount != 0) {
                codedOutputByteBufferNano.writeUInt32(2, errorCount);
            }
            if (retryCount != 0) {
                codedOutputByteBufferNano.writeUInt32(3, retryCount);
            }
            if (durationMs != 0) {
                codedOutputByteBufferNano.writeUInt32(4, durationMs);
            }
            if (startTimeMs != 0L) {
                codedOutputByteBufferNano.writeUInt64(5, startTimeMs);
            }
            if (endTimeMs != 0L) {
                codedOutputByteBufferNano.writeUInt64(6, endTimeMs);
            }
            if (sizeBytes != 0L) {
                codedOutputByteBufferNano.writeUInt64(7, sizeBytes);
            }
            if (!screenName.equals("")) {
                codedOutputByteBufferNano.writeString(8, screenName);
            }
            if (!pageTitle.equals("")) {
                codedOutputByteBufferNano.writeString(9, pageTitle);
            }
            if (!appVersion.equals("")) {
                codedOutputByteBufferNano.writeString(10, appVersion);
            }
            if (!deviceModel.equals("")) {
                codedOutputByteBufferNano.writeString(11, deviceModel);
            }
            if (!osVersion.equals("")) {
                codedOutputByteBufferNano.writeString(12, osVersion);
            }
            if (!networkType.equals("")) {
                codedOutputByteBufferNano.writeString(13, networkType);
            }
            if (!carrier.equals("")) {
                codedOutputByteBufferNano.writeString(14, carrier);
            }
            if (!locale.equals("")) {
                codedOutputByteBufferNano.writeString(15, locale);
            }
            if (sampleRate != 0) {
                codedOutputByteBufferNano.writeInt32(16, sampleRate);
            }
            // The local copy keeps the test and the write on one read of the field.
            boolean foreground = isForeground;
            if (foreground) {
                codedOutputByteBufferNano.writeBool(17, foreground);
            }
        }

        @Override
        public MediaType mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    // A tag of 0 means the input is exhausted, so the merge ends normally.
                    case 0:
                        return this;
                    case 8:
                        eventCount = codedInputByteBufferNano.readUInt32();
                        break;
                    case 16:
                        errorCount = codedInputByteBufferNano.readUInt32();
                        break;
                    case 24:
                        retryCount = codedInputByteBufferNano.readUInt32();
                        break;
                    case 32:
                        durationMs = codedInputByteBufferNano.readUInt32();
                        break;
                    case 40:
                        startTimeMs = codedInputByteBufferNano.readUInt64();
                        break;
                    case 48:
                        endTimeMs = codedInputByteBufferNano.readUInt64();
                        break;
                    case 56:
                        sizeBytes = codedInputByteBufferNano.readUInt64();
                        break;
                    case 66:
                        screenName = codedInputByteBufferNano.readString();
                        break;
                    case 74:
                        pageTitle = codedInputByteBufferNano.readString();
                        break;
                    case 82:
                        appVersion = codedInputByteBufferNano.readString();
                        break;
                    case 90:
                        deviceModel = codedInputByteBufferNano.readString();
                        break;
                    case 98:
                        osVersion = codedInputByteBufferNano.readString();
                        break;
                    case 106:
                        networkType = codedInputByteBufferNano.readString();
                        break;
                    case 114:
                        carrier = codedInputByteBufferNano.readString();
                        break;
                    case 122:
                        locale = codedInputByteBufferNano.readString();
                        break;
                    case 128:
                        sampleRate = codedInputByteBufferNano.readInt32();
                        break;
                    case 136:
                        isForeground = codedInputByteBufferNano.readBool();
                        break;
                    default:
                        // Unknown fields are skipped and discarded. They are not kept on the
                        // message, so re-serializing drops them. A false result, such as at an
                        // end-group tag, stops the parse and keeps what was read so far.
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static MediaType parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            // This fills a fresh instance, so fields missing from the input keep the defaults set
            // by clear.
            return new MediaType().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * The same wire rules apply here. Field 1 is an enum drawn from PlatformType, and the rest are
     * strings or unsigned 64-bit values.
     */
    final class ClientInfo extends MessageNano {
        public static volatile ClientInfo[] _emptyArray;
        public int platform;
        public String sessionId;
        public String userId;
        public long startTime;
        public long endTime;
        public long rxBytes;
        public long txBytes;
        public String message;

        public static ClientInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo() {
            clear();
        }

        public static ClientInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return (ClientInfo) MessageNano.mergeFrom(new ClientInfo(), bytes, 0, bytes.length);
        }

        public ClientInfo clear() {
            platform = 0;
            sessionId = "";
            userId = "";
            startTime = 0L;
            endTime = 0L;
            rxBytes = 0L;
            txBytes = 0L;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int i = 0;
            if (platform != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(1, platform);
            }
            if (!sessionId.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(2, sessionId);
            }
            if (!userId.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(3, userId);
            }
            if (startTime != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(4, startTime);
            }
            if (endTime != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(5, endTime);
            }
            if (rxBytes != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(6, rxBytes);
            }
            if (txBytes != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(7, txBytes);
            }
            // The message string is counted last to match the write order in writeTo.
            return !message.equals("") ? i + CodedOutputByteBufferNano.computeStringSize(8, message) : i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (platform != 0) {
                codedOutputByteBufferNano.writeInt32(1, platform);
            }
            if (!sessionId.equals("")) {
                codedOutputByteBufferNano.writeString(2, sessionId);
            }
            if (!userId.equals("")) {
                codedOutputByteBufferNano.writeString(3, userId);
            }
            if (startTime != 0L) {
                codedOutputByteBufferNano.writeUInt64(4, startTime);
            }
            if (endTime != 0L) {
                codedOutputByteBufferNano.writeUInt64(5, endTime);
            }
            if (rxBytes != 0L) {
                codedOutputByteBufferNano.writeUInt64(6, rxBytes);
            }
            if (txBytes != 0L) {
                codedOutputByteBufferNano.writeUInt64(7, txBytes);
            }
            if (!message.equals("")) {
                codedOutputByteBufferNano.writeString(8, message);
            }
        }

        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            // The nested tests map tags to fields. 8 is platform (1<<3|0), 18, 26 and 66 are the
            // strings for fields 2, 3 and 8, and 32 through 56 are the uint64 fields 4 to 7.
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 56) {
                                            if (readTag != 66) {
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                message = codedInputByteBufferNano.readString();
                                            }
                                        } else {
                                            txBytes = codedInputByteBufferNano.readUInt64();
                                        }
                                    } else {
                                        rxBytes = codedInputByteBufferNano.readUInt64();
                                    }
                                } else {
                                    endTime = codedInputByteBufferNano.readUInt64();
                                }
                            } else {
                                startTime = codedInputByteBufferNano.readUInt64();
                            }
                        } else {
                            userId = codedInputByteBufferNano.readString();
                        }
                    } else {
                        sessionId = codedInputByteBufferNano.readString();
                    }
                } else {
                    // The enum is read fully before it is checked, so an unknown value still uses
                    // up its bytes and the stream stays aligned.
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    // Only known PlatformType values are accepted; others are skipped.
                    if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                        platform = readInt32;
                    }
                }
            }
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ClientInfo().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * SOURCE retention makes this annotation a compile-time marker only. The platform field
         * stays a plain int at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface PlatformType {
            int UNKNOWN = 0;
            int ANDROID = 1;
            int IOS = 2;
        }
    }

    /**
     * Field 4 (isRetryable) is a bool, field 3 is a string, and the rest are uint32. The tags 8,
     * 16, 26, 32 and 40 follow from the (number << 3) | type rule.
     */
    final class AudioChannel extends MessageNano {
        public static volatile AudioChannel[] _emptyArray;
        public int level;
        public int code;
        public String detail;
        public boolean isRetryable;
        public int durationSec;

        public static AudioChannel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioChannel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioChannel() {
            clear();
        }

        public static AudioChannel parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return (AudioChannel) MessageNano.mergeFrom(new AudioChannel(), bytes, 0, bytes.length);
        }

        public AudioChannel clear() {
            level = 0;
            code = 0;
            detail = "";
            isRetryable = false;
            durationSec = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int i = 0;
            if (level != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(1, level);
            }
            if (code != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(2, code);
            }
            if (!detail.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(3, detail);
            }
            boolean retryable = isRetryable;
            if (retryable) {
                i += CodedOutputByteBufferNano.computeBoolSize(4, retryable);
            }
            // durationSec is added last to match the write order in writeTo.
            return durationSec != 0 ? i + CodedOutputByteBufferNano.computeUInt32Size(5, durationSec) : i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (level != 0) {
                codedOutputByteBufferNano.writeUInt32(1, level);
            }
            if (code != 0) {
                codedOutputByteBufferNano.writeUInt32(2, code);
            }
            if (!detail.equals("")) {
                codedOutputByteBufferNano.writeString(3, detail);
            }
            boolean retryable = isRetryable;
            if (retryable) {
                codedOutputByteBufferNano.writeBool(4, retryable);
            }
            // Because durationSec is uint32 in a Java int, a negative value is written as its
            // unsigned 32-bit pattern in a 5-byte varint.
            int i = durationSec;
            if (i != 0) {
                codedOutputByteBufferNano.writeUInt32(5, i);
            }
        }

        @Override
        public AudioChannel mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 26) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                        return this;
                                    }
                                } else {
                                    durationSec = codedInputByteBufferNano.readUInt32();
                                }
                            } else {
                                isRetryable = codedInputByteBufferNano.readBool();
                            }
                        } else {
                            detail = codedInputByteBufferNano.readString();
                        }
                    } else {
                        code = codedInputByteBufferNano.readUInt32();
                    }
                } else {
                    level = codedInputByteBufferNano.readUInt32();
                }
            }
        }

        public static AudioChannel parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new AudioChannel().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Fields 1, 2, 7 and 8 are strings (tags 10, 18, 58 and 66), 3 and 4 are uint32, and 5 and 6
     * are uint64.
     */
    final class SessionInfo extends MessageNano {
        public static volatile SessionInfo[] _emptyArray;
        public String name;
        public String title;
        public int priority;
        public int count;
        public long timestamp;
        public long expiry;
        public String tag;
        public String url;

        public static SessionInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionInfo() {
            clear();
        }

        public static SessionInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return (SessionInfo) MessageNano.mergeFrom(new SessionInfo(), bytes, 0, bytes.length);
        }

        public SessionInfo clear() {
            name = "";
            title = "";
            priority = 0;
            count = 0;
            timestamp = 0L;
            expiry = 0L;
            tag = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int i = 0;
            if (!name.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!title.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (priority != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(3, priority);
            }
            if (count != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(4, count);
            }
            if (timestamp != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(5, timestamp);
            }
            if (expiry != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(6, expiry);
            }
            if (!tag.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(7, tag);
            }
            return !url.equals("") ? i + CodedOutputByteBufferNano.computeStringSize(8, url) : i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!name.equals("")) {
                codedOutputByteBufferNano.writeString(1, name);
            }
            if (!title.equals("")) {
                codedOutputByteBufferNano.writeString(2, title);
            }
            if (priority != 0) {
                codedOutputByteBufferNano.writeUInt32(3, priority);
            }
            if (count != 0) {
                codedOutputByteBufferNano.writeUInt32(4, count);
            }
            if (timestamp != 0L) {
                codedOutputByteBufferNano.writeUInt64(5, timestamp);
            }
            if (expiry != 0L) {
                codedOutputByteBufferNano.writeUInt64(6, expiry);
            }
            if (!tag.equals("")) {
                codedOutputByteBufferNano.writeString(7, tag);
            }
            if (!url.equals("")) {
                codedOutputByteBufferNano.writeString(8, url);
            }
        }

        /**
         * An empty input returns the message unchanged. A truncated or malformed field throws an
         * IOException from the read call, and fields already merged keep their new values.
         */
        @Override
        public SessionInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 58) {
                                            if (readTag != 66) {
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                url = codedInputByteBufferNano.readString();
                                            }
                                        } else {
                                            tag = codedInputByteBufferNano.readString();
                                        }
                                    } else {
                                        expiry = codedInputByteBufferNano.readUInt64();
                                    }
                                } else {
                                    timestamp = codedInputByteBufferNano.readUInt64();
                                }
                            } else {
                                count = codedInputByteBufferNano.readUInt32();
                            }
                        } else {
                            priority = codedInputByteBufferNano.readUInt32();
                        }
                    } else {
                        title = codedInputByteBufferNano.readString();
                    }
                } else {
                    name = codedInputByteBufferNano.readString();
                }
            }
        }

        public static SessionInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new SessionInfo().mergeFrom(codedInputByteBufferNano);
        }
    }
}
