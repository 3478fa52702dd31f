package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds the nano protobuf message classes. Each class's writeTo, computeSerializedSize and
 * mergeFrom must agree on field numbers and wire types.
 */
public interface ContactModels {

    /**
     * Fields 1–3 are int64, fields 4–6 are int32, and field 7 is bytes.
     */
    static final class Record extends MessageNano {
        public static volatile Record[] _emptyArray = null;

        public long startTime;
        public long endTime;
        public long seqId;
        public int kind;
        public int flags;
        public int priority;
        public byte[] content;

        /**
         * This is double-checked lazy init of one shared zero-length array. Because _emptyArray is
         * volatile, other threads see the array only once it is fully built.
         */
        public static Record[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Record[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Record() {
            clear();
        }

        public Record clear() {
            startTime = 0L;
            endTime = 0L;
            seqId = 0L;
            kind = 0;
            flags = 0;
            priority = 0;
            content = WireFormatNano.EMPTY_BYTES;
            // -1 marks the cached serialized size as unknown, so it is recomputed after the fields
            // change.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields holding their default of zero are not written, so a zero value and an absent
            // field read back the same. writeTo and computeSerializedSize must test the same
            // conditions, or the size will not match the bytes written.
            if (startTime != 0L) {
                output.writeInt64(1, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(2, endTime);
            }
            if (seqId != 0L) {
                output.writeInt64(3, seqId);
            }
            // Negative int32 values are sign-extended and take ten bytes on the wire.
            if (kind != 0) {
                output.writeInt32(4, kind);
            }
            if (flags != 0) {
                output.writeInt32(5, flags);
            }
            if (priority != 0) {
                output.writeInt32(6, priority);
            }
            // The array is compared by content, so any zero-length array is omitted, not only the
            // shared EMPTY_BYTES instance.
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, content);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            }
            if (seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, seqId);
            }
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, kind);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, flags);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, priority);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, content);
            }
            return size;
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // This merges into the current instance without clearing it. A scalar seen twice is
            // overwritten, so the last occurrence wins.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by 3, plus the wire type. Tags 8 to 48
                // are fields 1–6 as varints, and 58 (7 << 3 | 2) is field 7 as length-delimited
                // bytes.
                switch (tag) {
                    case 8: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        seqId = input.readInt64();
                        break;
                    }
                    case 32: {
                        kind = input.readInt32();
                        break;
                    }
                    case 40: {
                        flags = input.readInt32();
                        break;
                    }
                    case 48: {
                        priority = input.readInt32();
                        break;
                    }
                    case 58: {
                        content = input.readBytes();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped. A false result means an end-group tag was
                        // read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Record parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed input raises InvalidProtocolBufferNanoException instead of returning a
            // partial message.
            return MessageNano.mergeFrom(new Record(), data);
        }

        public static Record parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Record().mergeFrom(input);
        }
    }

    static final class ResponseList2 extends MessageNano {
        public static volatile ResponseList2[] _emptyArray = null;

        public Record[] response;

        public static ResponseList2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseList2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResponseList2() {
            clear();
        }

        public ResponseList2 clear() {
            response = Record.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped here and in computeSerializedSize. Both loops must skip the
            // same entries.
            if (response != null && response.length > 0) {
                for (int i = 0; i < response.length; i++) {
                    Record element = response[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (response != null && response.length > 0) {
                for (int i = 0; i < response.length; i++) {
                    Record element = response[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ResponseList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }

                // This counts the consecutive tag-10 entries, including the one just read, then
                // rewinds. So arrayLength is at least 1 and the last slot always exists.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // Entries are appended to the existing array, so merging twice concatenates the
                // lists.
                int oldLength = response == null ? 0 : response.length;
                Record[] newArray = new Record[oldLength + arrayLength];
                if (oldLength != 0) {
                    System.arraycopy(response, 0, newArray, 0, oldLength);
                }
                // A tag is consumed between elements but not after the last one. The next readTag
                // at the top of the loop reads the following field's tag.
                for (int i = oldLength; i < newArray.length - 1; i++) {
                    newArray[i] = new Record();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[newArray.length - 1] = new Record();
                input.readMessage(newArray[newArray.length - 1]);
                response = newArray;
            }
        }

        public static ResponseList2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseList2(), data);
        }

        public static ResponseList2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ResponseList2().mergeFrom(input);
        }
    }

    static final class MessageList2 extends MessageNano {
        public static volatile MessageList2[] _emptyArray = null;

        public Message2[] message;

        public static MessageList2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageList2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageList2() {
            clear();
        }

        public MessageList2 clear() {
            message = Message2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (message != null && message.length > 0) {
                for (int i = 0; i < message.length; i++) {
                    Message2 element = message[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (message != null && message.length > 0) {
                for (int i = 0; i < message.length; i++) {
                    Message2 element = message[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MessageList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }

                // This counts the run of tag-10 entries, never fewer than one, and rewinds. The
                // results are appended after any existing messages.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int oldLength = message == null ? 0 : message.length;
                Message2[] newArray = new Message2[oldLength + arrayLength];
                if (oldLength != 0) {
                    System.arraycopy(message, 0, newArray, 0, oldLength);
                }
                // The tag after the final element is left for the outer loop to read.
                for (int i = oldLength; i < newArray.length - 1; i++) {
                    newArray[i] = new Message2();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[newArray.length - 1] = new Message2();
                input.readMessage(newArray[newArray.length - 1]);
                message = newArray;
            }
        }

        public static MessageList2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageList2(), data);
        }

        public static MessageList2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MessageList2().mergeFrom(input);
        }
    }

    static final class SingleMessage extends MessageNano {
        public static volatile SingleMessage[] _emptyArray = null;

        public Message2 message;

        public static SingleMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SingleMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SingleMessage() {
            clear();
        }

        public SingleMessage clear() {
            message = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            return size;
        }

        @Override
        public SingleMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }

                // A repeated field 1 merges into the existing Message2 instead of replacing it.
                if (message == null) {
                    message = new Message2();
                }
                input.readMessage(message);
            }
        }

        public static SingleMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SingleMessage(), data);
        }

        public static SingleMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SingleMessage().mergeFrom(input);
        }
    }

    static final class SequenceIdList extends MessageNano {
        public static volatile SequenceIdList[] _emptyArray = null;

        public String label;
        public long[] seqId;

        public static SequenceIdList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SequenceIdList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SequenceIdList() {
            clear();
        }

        public SequenceIdList clear() {
            label = "";
            seqId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // label must not be null, since equals is called on it. clear sets it to the empty
            // string.
            if (!label.equals("")) {
                output.writeString(1, label);
            }
            if (seqId != null && seqId.length > 0) {
                for (int i = 0; i < seqId.length; i++) {
                    // seqId is always written unpacked, one tag per value, even though mergeFrom
                    // also accepts the packed form.
                    output.writeInt64(3, seqId[i]);
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, label);
            }
            if (seqId != null && seqId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < seqId.length; i++) {
                    // Only the value varints are summed here, because the tag cost is added
                    // separately below. For {1, 300} the values take 1 + 2 bytes, plus 2 tag
                    // bytes, giving 5.
                    dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(seqId[i]);
                }
                size += dataSize;
                // Tag 24 fits in one byte, so each element costs exactly one tag byte. This must
                // stay in step with the unpacked output of writeTo.
                size += seqId.length;
            }
            return size;
        }

        @Override
        public SequenceIdList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1, a length-delimited string.
                if (tag == 10) {
                    label = input.readString();
                    continue;
                }
                if (tag != 24) {
                    // Tag 26 is field 3 with the length-delimited wire type, which is the packed
                    // form of seqId. Packed and unpacked entries both append to the same array.
                    if (tag == 26) {
                        int length = input.readRawVarint32();
                        // The limit keeps the counting and reading passes inside this field's
                        // bytes.
                        int limit = input.pushLimit(length);

                        // First pass to count
                        int arrayLength = 0;
                        // The start is saved so the values can be read a second time once their
                        // count is known.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // After rewinding, the second pass reads exactly arrayLength values. A
                        // zero-length packed field adds nothing.
                        input.rewindToPosition(startPos);

                        int oldLength = seqId == null ? 0 : seqId.length;
                        long[] newArray = new long[oldLength + arrayLength];
                        if (oldLength != 0) {
                            System.arraycopy(seqId, 0, newArray, 0, oldLength);
                        }
                        for (int i = oldLength; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        seqId = newArray;

                        // This restores the enclosing limit. Without it, the rest of the message
                        // would look exhausted.
                        input.popLimit(limit);
                        continue;
                    }

                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }

                // This counts the consecutive tag-24 entries, including the one already read, then
                // rewinds. arrayLength is therefore at least 1.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                int oldLength = seqId == null ? 0 : seqId.length;
                long[] newArray = new long[oldLength + arrayLength];
                if (oldLength != 0) {
                    System.arraycopy(seqId, 0, newArray, 0, oldLength);
                }
                // A tag is read between values but not after the last one, which leaves the next
                // field's tag for the outer loop.
                for (int i = oldLength; i < newArray.length - 1; i++) {
                    newArray[i] = input.readInt64();
                    input.readTag();
                }
                newArray[newArray.length - 1] = input.readInt64();
                seqId = newArray;
            }
        }

        public static SequenceIdList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SequenceIdList(), data);
        }

        public static SequenceIdList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SequenceIdList().mergeFrom(input);
        }
    }

    /**
     * Declares no fields. Parsing skips everything it meets, and the message serializes to
     * nothing.
     */
    static final class LoadState extends MessageNano {
        public static volatile LoadState[] _emptyArray = null;

        public static LoadState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoadState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LoadState() {
            clear();
        }

        public LoadState clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LoadState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static LoadState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoadState(), data);
        }

        public static LoadState parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LoadState().mergeFrom(input);
        }
    }

    /**
     * Three int64 fields with tags 8, 16 and 24 (fields 1–3). Zero values are not written.
     */
    static final class Timestamps extends MessageNano {
        public static volatile Timestamps[] _emptyArray = null;

        public long createdAt;
        public long updatedAt;
        public long deletedAt;

        public static Timestamps[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Timestamps[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Timestamps() {
            clear();
        }

        public Timestamps clear() {
            createdAt = 0L;
            updatedAt = 0L;
            deletedAt = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (createdAt != 0L) {
                output.writeInt64(1, createdAt);
            }
            if (updatedAt != 0L) {
                output.writeInt64(2, updatedAt);
            }
            if (deletedAt != 0L) {
                output.writeInt64(3, deletedAt);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (createdAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
            }
            if (updatedAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, updatedAt);
            }
            if (deletedAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, deletedAt);
            }
            return size;
        }

        /**
         * A repeated tag overwrites the earlier value, so the last occurrence wins.
         */
        @Override
        public Timestamps mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    createdAt = input.readInt64();
                    continue;
                }
                if (tag == 16) {
                    updatedAt = input.readInt64();
                    continue;
                }
                if (tag == 24) {
                    deletedAt = input.readInt64();
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Timestamps parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timestamps(), data);
        }

        public static Timestamps parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Timestamps().mergeFrom(input);
        }
    }
}
