/*
 * Defines StreamStats, a protobuf-nano message with thirteen scalar and string fields that
 * describe one playback or stream session. clear() resets every field to its zero value, and the
 * constructor calls it, so a fresh message always starts empty. computeSerializedSize() and
 * writeTo() walk the fields in the same order and apply the same skip-if-default tests, so the
 * size they predict matches the bytes they write. mergeFrom() reads tags until the input ends and
 * overwrites each field it recognises. The two parseFrom() helpers build a new instance and merge
 * into it.
 */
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
 * Holds only the nested message type and gives it a namespace; it declares no members of its own.
 */
public interface AppInfo {

        /**
         * Each field maps to one protobuf field number, 1 through 13, in declaration order. A
         * field equal to its default (zero, false or "") is left off the wire, so a reader cannot
         * tell it apart from an absent field.
         */
        final class StreamStats extends MessageNano {

                /**
                 * Shared zero-length array created lazily by emptyArray(). It is volatile so that
                 * a thread which sees it non-null also sees the fully built array.
                 */
                public static volatile StreamStats[] _emptyArray;

                public long liveStreamId;
                public long sessionId;
                /**
                 * Holds one of the StreamStatsType constants. mergeFrom() only ever stores values
                 * 0 to 8 here, but a caller may assign any int.
                 */
                public int type;
                public double ratio;
                public int errorCount;
                public String cdnHost;
                public String formatName;
                public String codec;
                public long startOffset;
                public long stallDuration;
                public long duration;
                public boolean isLive;
                public String errorMessage;

                public StreamStats() {
                        clear();
                }

                /**
                 * Restores every field to the value that serialization treats as absent, so a
                 * cleared message serializes to zero bytes. It returns this so the call can be
                 * chained.
                 */
                public StreamStats clear() {
                        liveStreamId = 0;
                        sessionId = 0;
                        type = StreamStatsType.UNKNOWN;
                        ratio = 0.0d;
                        errorCount = 0;
                        cdnHost = "";
                        formatName = "";
                        codec = "";
                        startOffset = 0;
                        stallDuration = 0;
                        duration = 0;
                        isLive = false;
                        errorMessage = "";
                        // -1 marks the cached size as not yet computed, so the base class
                        // recomputes it after this reset instead of reusing a stale length.
                        cachedSize = -1;
                        return this;
                }

                /**
                 * Sums the encoded length of each non-default field, tag bytes included. It must
                 * apply the same conditions as writeTo(), or the length the base class caches will
                 * not match the bytes written.
                 */
                @Override
                public int computeSerializedSize() {
                        int size = 0;
                        if (liveStreamId != 0) {
                                size += CodedOutputByteBufferNano.computeUInt64Size(1, liveStreamId);
                        }
                        if (sessionId != 0) {
                                size += CodedOutputByteBufferNano.computeUInt64Size(2, sessionId);
                        }
                        if (type != StreamStatsType.UNKNOWN) {
                                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
                        }
                        // Compares bit patterns rather than using ==, so -0.0 counts as
                        // non-default and is written while +0.0 is skipped. NaN is also written,
                        // because its bits differ from those of 0.0.
                        if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0.0d)) {
                                size += CodedOutputByteBufferNano.computeDoubleSize(4, ratio);
                        }
                        if (errorCount != 0) {
                                size += CodedOutputByteBufferNano.computeUInt32Size(5, errorCount);
                        }
                        if (!this.cdnHost.equals("")) {
                                size += CodedOutputByteBufferNano.computeStringSize(6, cdnHost);
                        }
                        if (!this.formatName.equals("")) {
                                size += CodedOutputByteBufferNano.computeStringSize(7, formatName);
                        }
                        if (!this.codec.equals("")) {
                                size += CodedOutputByteBufferNano.computeStringSize(8, codec);
                        }
                        if (startOffset != 0) {
                                size += CodedOutputByteBufferNano.computeUInt64Size(9, startOffset);
                        }
                        if (stallDuration != 0) {
                                size += CodedOutputByteBufferNano.computeUInt64Size(10, stallDuration);
                        }
                        if (duration != 0) {
                                size += CodedOutputByteBufferNano.computeUInt64Size(11, duration);
                        }
                        if (isLive) {
                                size += CodedOutputByteBufferNano.computeBoolSize(12, isLive);
                        }
                        if (!this.errorMessage.equals("")) {
                                size += CodedOutputByteBufferNano.computeStringSize(13, errorMessage);
                        }
                        return size;
                }

                /**
                 * Emits the fields in ascending field-number order, using the same default checks
                 * as computeSerializedSize().
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                        if (liveStreamId != 0) {
                                output.writeUInt64(1, liveStreamId);
                        }
                        if (sessionId != 0) {
                                output.writeUInt64(2, sessionId);
                        }
                        if (type != StreamStatsType.UNKNOWN) {
                                output.writeInt32(3, type);
                        }
                        if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0.0d)) {
                                output.writeDouble(4, ratio);
                        }
                        if (errorCount != 0) {
                                output.writeUInt32(5, errorCount);
                        }
                        if (!this.cdnHost.equals("")) {
                                output.writeString(6, cdnHost);
                        }
                        if (!this.formatName.equals("")) {
                                output.writeString(7, formatName);
                        }
                        if (!this.codec.equals("")) {
                                output.writeString(8, codec);
                        }
                        if (startOffset != 0) {
                                output.writeUInt64(9, startOffset);
                        }
                        if (stallDuration != 0) {
                                output.writeUInt64(10, stallDuration);
                        }
                        if (duration != 0) {
                                output.writeUInt64(11, duration);
                        }
                        if (isLive) {
                                output.writeBool(12, isLive);
                        }
                        if (!this.errorMessage.equals("")) {
                                output.writeString(13, errorMessage);
                        }
                }

                /**
                 * Loops over tags until readTag() returns 0 at the end of input. Each recognised
                 * tag overwrites its field, so a repeated occurrence keeps the last value. Other
                 * tags go to parseUnknownField(), and parsing stops early if that returns false.
                 */
                @Override
                public StreamStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
                        do {
                                int tag;
                                switch (tag = input.readTag()) {
                                        case 0: {
                                                return this;
                                        }
                                        default: {
                                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                                        continue;
                                                }
                                                return this;
                                        }
                                        // A tag is the field number shifted left by three, ORed
                                        // with the wire type. For example, 8 = (1 << 3) | 0 is
                                        // field 1 as a varint.
                                        case 8: {
                                                this.liveStreamId = input.readUInt64();
                                                continue;
                                        }
                                        case 16: {
                                                this.sessionId = input.readUInt64();
                                                continue;
                                        }
                                        case 24: {
                                                // A value outside 0 to 8 is read, which consumes its
                                                // bytes, and then dropped, so type keeps whatever it
                                                // held before. Accepted values fall through from the
                                                // assignment into the default branch's continue.
                                                int value = input.readInt32();
                                                switch (value) {
                                                        case StreamStatsType.UNKNOWN:
                                                        case StreamStatsType.TYPE_1:
                                                        case StreamStatsType.TYPE_2:
                                                        case StreamStatsType.TYPE_3:
                                                        case StreamStatsType.TYPE_4:
                                                        case StreamStatsType.TYPE_5:
                                                        case StreamStatsType.TYPE_6:
                                                        case StreamStatsType.TYPE_7:
                                                        case StreamStatsType.TYPE_8:
                                                                this.type = value;
                                                        default:
                                                                continue;
                                                }
                                        }
                                        // 33 = (4 << 3) | 1, the fixed 64-bit wire type that a
                                        // double uses. That is why this tag is not a multiple of 8
                                        // like the varint tags are.
                                        case 33: {
                                                this.ratio = input.readDouble();
                                                continue;
                                        }
                                        case 40: {
                                                this.errorCount = input.readUInt32();
                                                continue;
                                        }
                                        case 50: {
                                                this.cdnHost = input.readString();
                                                continue;
                                        }
                                        case 58: {
                                                this.formatName = input.readString();
                                                continue;
                                        }
                                        case 66: {
                                                this.codec = input.readString();
                                                continue;
                                        }
                                        case 72: {
                                                this.startOffset = input.readUInt64();
                                                continue;
                                        }
                                        case 80: {
                                                this.stallDuration = input.readUInt64();
                                                continue;
                                        }
                                        case 88: {
                                                this.duration = input.readUInt64();
                                                continue;
                                        }
                                        case 96: {
                                                this.isLive = input.readBool();
                                                continue;
                                        }
                                        // 106 = (13 << 3) | 2, the length-delimited type. With no
                                        // continue here, control leaves the switch and the
                                        // do-while loop reads the next tag anyway.
                                        case 106: {
                                                this.errorMessage = input.readString();
                                        }
                                }
                        } while (true);
                }

                /**
                 * Starts from a cleared instance, so any field missing from the input keeps its
                 * default.
                 */
                public static StreamStats parseFrom(CodedInputByteBufferNano input) throws IOException {
                        return new StreamStats().mergeFrom(input);
                }

                /**
                 * Reads the whole array as one message, reporting malformed bytes through the
                 * declared InvalidProtocolBufferNanoException.
                 */
                public static StreamStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                        return MessageNano.mergeFrom(new StreamStats(), data);
                }

                /**
                 * Uses double-checked locking on the library-wide InternalNano.LAZY_INIT_LOCK, so
                 * the array is created at most once and later calls skip the lock.
                 */
                public static StreamStats[] emptyArray() {
                        if (_emptyArray == null) {
                                Object object = InternalNano.LAZY_INIT_LOCK;
                                synchronized (object) {
                                        if (_emptyArray == null) {
                                                _emptyArray = new StreamStats[0];
                                        }
                                }
                        }
                        return _emptyArray;
                }

                /**
                 * SOURCE retention means this annotation leaves no trace at runtime. Only its int
                 * constants are used, and they are compiled into the code that refers to them.
                 */
                @Retention(RetentionPolicy.SOURCE)
                public static @interface StreamStatsType {

                        public static final int UNKNOWN = 0;
                        public static final int TYPE_1 = 1;
                        public static final int TYPE_2 = 2;
                        public static final int TYPE_3 = 3;
                        public static final int TYPE_4 = 4;
                        public static final int TYPE_5 = 5;
                        public static final int TYPE_6 = 6;
                        public static final int TYPE_7 = 7;
                        public static final int TYPE_8 = 8;
                }
        }
}
