/*
 * Models an event record as a nano protobuf message with eleven fields: an id and three timestamps
 * as unsigned varints, a kind code, two strings, two counters and two flags. clear() sets every
 * field to its default. computeSerializedSize() and writeTo() skip each field still at its default
 * and emit the rest in field-number order. mergeFrom() reads tags until end of input and
 * overwrites the fields it sees. It only takes kind from the input when the value falls in the 0
 * to 8 range listed by StateCodes.
 */
package app.event;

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
 * 定义事件相关的数据结构。
 */
public interface EventProtos {

    /**
     * These int constants have source retention, so the annotation is dropped at compile time;
     * their values 0 to 8 are the set mergeFrom() accepts for kind.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StateCodes {
        int STATE_0 = 0;
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_3 = 3;
        int STATE_4 = 4;
        int STATE_5 = 5;
        int STATE_6 = 6;
        int STATE_7 = 7;
        int STATE_8 = 8;
    }

    /**
     * Source-retention constants for an off/on value, 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ModeFlags {
        int MODE_OFF = 0;
        int MODE_ON = 1;
    }

    final class EventRecord extends MessageNano {
        /**
         * Zero-length array created lazily by emptyArray() and shared by all its callers.
         */
        public static volatile EventRecord[] _emptyArray;

        public long userId;
        public int kind;
        public long startTime;
        public long endTime;
        public String data;
        public String title;
        public int retryCount;
        public long updateTime;
        public boolean isDeleted;
        public boolean isPinned;
        public int version;

        public EventRecord() {
            clear();
        }

        public static EventRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EventRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventRecord(), data);
        }

        public static EventRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventRecord().mergeFrom(input);
        }

        public EventRecord clear() {
            userId = 0L;
            kind = 0;
            startTime = 0L;
            endTime = 0L;
            // Strings default to empty, not null, because the size and write methods call equals
            // on them, so each must stay non-null.
            data = "";
            title = "";
            retryCount = 0;
            updateTime = 0L;
            isDeleted = false;
            isPinned = false;
            version = 0;
            // Resets the cached size so a later size query reflects the cleared fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must test exactly the same conditions as writeTo(), because the output buffer
            // is sized from this result and any mismatch leaves it too small or too large.
            int size = 0;
            if (userId != 0) {
                // The id and time fields are sized as uint64 varints. A value below 128 takes one
                // byte after the one-byte tag, so userId = 100 adds 2.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, userId);
            }
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, startTime);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, endTime);
            }
            if (!data.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, data);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, title);
            }
            if (retryCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, retryCount);
            }
            if (updateTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, updateTime);
            }
            // A boolean is written only when true, and then costs one tag byte and one value byte.
            if (isDeleted) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, isDeleted);
            }
            if (isPinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, isPinned);
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, version);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userId != 0) {
                output.writeUInt64(1, userId);
            }
            if (kind != 0) {
                output.writeInt32(2, kind);
            }
            if (startTime != 0) {
                output.writeUInt64(3, startTime);
            }
            if (endTime != 0) {
                output.writeUInt64(4, endTime);
            }
            if (!data.equals("")) {
                output.writeString(5, data);
            }
            if (!title.equals("")) {
                output.writeString(6, title);
            }
            if (retryCount != 0) {
                output.writeUInt32(7, retryCount);
            }
            if (updateTime != 0) {
                output.writeUInt64(8, updateTime);
            }
            if (isDeleted) {
                output.writeBool(9, isDeleted);
            }
            if (isPinned) {
                output.writeBool(10, isPinned);
            }
            if (version != 0) {
                output.writeUInt32(11, version);
            }
        }

        @Override
        public EventRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // Each case is field << 3 | wire type: userId is 1 << 3 | 0 = 8, data is 5 <<
                    // 3 | 2 = 42, and version is 11 << 3 | 0 = 88.
                    case 8:
                        userId = input.readUInt64();
                        break;
                    case 16: {
                        // 只接受 StateCodes 中的取值，其余忽略
                        int value = input.readInt32();
                        // An out-of-range value such as 9 leaves kind as it was before this tag,
                        // so a fresh record keeps 0.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                kind = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 24:
                        startTime = input.readUInt64();
                        break;
                    case 32:
                        endTime = input.readUInt64();
                        break;
                    case 42:
                        data = input.readString();
                        break;
                    case 50:
                        title = input.readString();
                        break;
                    case 56:
                        // readUInt32 returns an int, so a wire value above Integer.MAX_VALUE shows
                        // up here as negative.
                        retryCount = input.readUInt32();
                        break;
                    case 64:
                        updateTime = input.readUInt64();
                        break;
                    case 72:
                        isDeleted = input.readBool();
                        break;
                    case 80:
                        isPinned = input.readBool();
                        break;
                    case 88:
                        version = input.readUInt32();
                        break;
                    default:
                        // Any other tag is skipped; false signals an end-group tag and stops the
                        // merge, keeping the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            // Fields absent from the input keep their prior values, and a field that repeats in
            // the input keeps its last occurrence.
            return this;
        }
    }
}
