package app.card.proto;

import app.data.decode.util.NanoReadHelper;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each message here writes a scalar field only when it differs from its default (0 or the empty
 * string). Repeated fields append on every merge instead of replacing what is there.
 */
public interface ContactModels {
    final class MessageBatch2 extends MessageNano {

        public static volatile MessageBatch2[] _emptyArray;
        public Message2[] messages;

        /**
         * The shared zero-length array is created once under the library's lazy-init lock. The
         * volatile field and the second null check mean that only one instance is ever published
         * and returned.
         */
        public static MessageBatch2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageBatch2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageBatch2() {
            clear();
        }

        public static MessageBatch2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            MessageBatch2 m = new MessageBatch2();
            // A null array throws at data.length before any parsing. Malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            MessageNano.mergeFrom(m, data, 0, data.length);
            return m;
        }

        public MessageBatch2 clear() {
            messages = Message2.emptyArray();
            // A cachedSize of -1 marks the cached size as stale, so the next getSerializedSize
            // recomputes it after the fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    Message2 ele = messages[i];
                    // Null entries are skipped here and in writeTo alike, so the computed size
                    // always matches the bytes written.
                    if (ele != null) size += CodedOutputByteBufferNano.computeMessageSize(1, ele);
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    Message2 ele = messages[i];
                    if (ele != null) out.writeMessage(1, ele);
                }
            }
        }

        @Override
        public MessageBatch2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                // A tag of 0 means the input is exhausted, which is the normal end of the message.
                if (tag == 0) return this;
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): each element is one
                    // length-delimited Message2.
                    case 10:
                        // The count covers this occurrence plus any directly following ones with
                        // the same tag. The stream is left at the first element, so the array is
                        // grown once per run.
                        int len = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                        int oldLen = messages == null ? 0 : messages.length;
                        // New elements go after those from earlier merges, so parsing into an
                        // instance that was not cleared keeps the old entries in front.
                        Message2[] newArr = new Message2[len + oldLen];
                        if (oldLen != 0) System.arraycopy(messages, 0, newArr, 0, oldLen);
                        // Every slot but the last is filled here. The index advances by the
                        // helper's return value, not by i++, so the helper must return the next
                        // slot to fill.
                        for (int i = oldLen; i < newArr.length - 1; i = NanoReadHelper.readRepeatedMessage(in, newArr[i], i, 1)) {
                            newArr[i] = new Message2();
                        }
                        // The last element is read on its own so that no tag after it is consumed;
                        // the outer readTag then sees whatever follows the run.
                        newArr[newArr.length - 1] = new Message2();
                        in.readMessage(newArr[newArr.length - 1]);
                        messages = newArr;
                        break;
                    default:
                        // Unknown fields are skipped. A false result comes from an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                        break;
                }
            }
        }

        public static MessageBatch2 parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new MessageBatch2().mergeFrom(in);
        }
    }

    final class StringAndLongs extends MessageNano {

        public static volatile StringAndLongs[] _emptyArray;
        public String label;
        public long[] values;

        public static StringAndLongs[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StringAndLongs[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StringAndLongs() {
            clear();
        }

        public static StringAndLongs parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            StringAndLongs m = new StringAndLongs();
            MessageNano.mergeFrom(m, data, 0, data.length);
            return m;
        }

        public StringAndLongs clear() {
            label = "";
            values = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // label must not be null, since equals is called on it. An empty label is not written
            // and reads back as the same default.
            if (!label.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(1, label);

            if (values != null && values.length > 0) {
                int valuesSize = 0;
                for (int i = 0; i < values.length; i++)
                    valuesSize += CodedOutputByteBufferNano.computeRawVarint64Size(values[i]);

                // Values are written unpacked, one tag per element. Tag 16 (field 2, varint) fits
                // in one byte, hence the extra byte per element. Example: {1, 300} costs 1 + 2
                // varint bytes plus 2 tag bytes = 5. A negative value takes 10 varint bytes.
                size += valuesSize + 1 * values.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (!label.equals("")) out.writeString(1, label);

            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) out.writeInt64(2, values[i]);
            }
        }

        @Override
        public StringAndLongs mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) return this;
                switch (tag) {

                    case 10:
                        label = in.readString();
                        break;
                    // Tag 16 is field 2 as a single varint (2 << 3 | 0), the unpacked form that
                    // writeTo produces.
                    case 16:
                        int len = WireFormatNano.getRepeatedFieldArrayLength(in, 16);
                        int oldLen = values == null ? 0 : values.length;
                        long[] newArr = new long[len + oldLen];
                        if (oldLen != 0) System.arraycopy(values, 0, newArr, 0, oldLen);
                        // Each pass reads one value and then the tag of the next, which
                        // getRepeatedFieldArrayLength already counted as 16. The last value is
                        // read after the loop so the tag following the run stays for the outer
                        // loop.
                        for (int i = oldLen; i < newArr.length - 1; i++) {
                            newArr[i] = in.readInt64();
                            in.readTag();
                        }
                        newArr[newArr.length - 1] = in.readInt64();
                        values = newArr;
                        break;
                    // Tag 18 is field 2 in packed form (2 << 3 | 2): one length prefix, then
                    // back-to-back varints. Both forms are accepted and append to the same array,
                    // in wire order.
                    case 18:
                        int length = in.readRawVarint32();
                        // The limit keeps both the counting pass and the reading pass inside the
                        // packed block. popLimit restores the enclosing limit once the block is
                        // consumed.
                        int limit = in.pushLimit(length);
                        // packed varints: count them first, then rewind and read them
                        int startPos = in.getPosition();
                        int ct = 0;
                        while (in.getBytesUntilLimit() > 0) {
                            in.readInt64();
                            ct++;
                        }
                        in.rewindToPosition(startPos);
                        // Packed values go after any already present, whether those arrived packed
                        // or unpacked.
                        int lenx = values == null ? 0 : values.length;
                        long[] arrx = new long[ct + lenx];
                        if (lenx != 0) System.arraycopy(values, 0, arrx, 0, lenx);
                        for (int i = lenx; i < arrx.length; i++) arrx[i] = in.readInt64();
                        values = arrx;
                        in.popLimit(limit);
                        break;

                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                        break;
                }
            }
        }

        public static StringAndLongs parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new StringAndLongs().mergeFrom(in);
        }
    }

    final class PullAroundResponse extends MessageNano {

        public static volatile PullAroundResponse[] _emptyArray;
        public Message2[] messages;

        public static PullAroundResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PullAroundResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PullAroundResponse() {
            clear();
        }

        public static PullAroundResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PullAroundResponse m = new PullAroundResponse();
            MessageNano.mergeFrom(m, data, 0, data.length);
            return m;
        }

        public PullAroundResponse clear() {
            messages = Message2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    Message2 ele = messages[i];
                    // Messages are written as field 2 here, while MessageBatch2 and
                    // PullNewResponse use field 1. The size, writeTo and mergeFrom tag must all
                    // use the same number.
                    if (ele != null) size += CodedOutputByteBufferNano.computeMessageSize(2, ele);
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    Message2 ele = messages[i];
                    if (ele != null) out.writeMessage(2, ele);
                }
            }
        }

        @Override
        public PullAroundResponse mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    // Tag 18 is field 2, length-delimited, matching the field number written by
                    // writeTo.
                    case 18:
                        int len = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                        int oldLen = messages == null ? 0 : messages.length;
                        Message2[] newArr = new Message2[len + oldLen];
                        if (oldLen != 0) System.arraycopy(messages, 0, newArr, 0, oldLen);
                        for (int i = oldLen; i < newArr.length - 1; i = NanoReadHelper.readRepeatedMessage(in, newArr[i], i, 1)) {
                            newArr[i] = new Message2();
                        }
                        newArr[newArr.length - 1] = new Message2();
                        in.readMessage(newArr[newArr.length - 1]);
                        messages = newArr;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                        break;
                }
            }
        }

        public static PullAroundResponse parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new PullAroundResponse().mergeFrom(in);
        }
    }

    final class NamedCountRecord extends MessageNano {

        public static volatile NamedCountRecord[] _emptyArray;
        public String label;
        public long timestamp;
        public int count;

        public static NamedCountRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NamedCountRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NamedCountRecord() {
            clear();
        }

        public static NamedCountRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            NamedCountRecord m = new NamedCountRecord();
            MessageNano.mergeFrom(m, data, 0, data.length);
            return m;
        }

        public NamedCountRecord clear() {
            label = "";
            timestamp = 0L;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // label must not be null. Empty label, zero timestamp and zero count are all left out,
            // so a field set to its default reads back the same as one never set.
            if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, label);

            if (timestamp != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);

            // A negative count is sign-extended to 64 bits and takes 10 bytes on the wire.
            if (count != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, count);

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (!label.equals("")) out.writeString(1, label);

            if (timestamp != 0L) out.writeInt64(2, timestamp);

            if (count != 0) out.writeInt32(3, count);

        }

        @Override
        public NamedCountRecord mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10:
                        label = in.readString();
                        break;
                    case 16:
                        timestamp = in.readInt64();
                        break;
                    // Tag 24 is field 3 as a varint (3 << 3 | 0).
                    case 24:
                        count = in.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                        break;
                }
            }
        }

        public static NamedCountRecord parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new NamedCountRecord().mergeFrom(in);
        }
    }

    final class IntRecord extends MessageNano {
        public static volatile IntRecord[] _emptyArray;
        public int code;

        public static IntRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IntRecord() {
            clear();
        }

        public static IntRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IntRecord m = new IntRecord();
            MessageNano.mergeFrom(m, data, 0, data.length);
            return m;
        }

        public IntRecord clear() {
            code = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // A code of 0 is not written and reads back as 0.
            if (code != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, code);

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (code != 0) out.writeInt32(1, code);
        }

        @Override
        public IntRecord mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    // Tag 8 is field 1 as a varint (1 << 3 | 0).
                    case 8:
                        code = in.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                        break;
                }
            }
        }

        public static IntRecord parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new IntRecord().mergeFrom(in);
        }
    }

    final class SeqRecord extends MessageNano {

        public static volatile SeqRecord[] _emptyArray;
        public long minSeq;
        public long maxSeq;
        public String label;

        public static SeqRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeqRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SeqRecord() {
            clear();
        }

        public static SeqRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            SeqRecord m = new SeqRecord();
            MessageNano.mergeFrom(m, data, 0, data.length);
            return m;
        }

        public SeqRecord clear() {
            minSeq = 0L;
            maxSeq = 0L;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (minSeq != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, minSeq);

            if (maxSeq != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, maxSeq);

            // label is field 6, so its tag is 6 << 3 | 2 = 50, still one byte. label must not be
            // null.
            if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, label);

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (minSeq != 0L) out.writeInt64(1, minSeq);

            if (maxSeq != 0L) out.writeInt64(2, maxSeq);

            if (!label.equals("")) out.writeString(6, label);

        }

        @Override
        public SeqRecord mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) return this;
                switch (tag) {

                    case 8:
                        minSeq = in.readInt64();
                        break;
                    case 16:
                        maxSeq = in.readInt64();
                        break;
                    // Tag 50 is field 6, length-delimited, matching writeTo. Fields 3 to 5 are not
                    // read here and fall through to the skip below.
                    case 50:
                        label = in.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                        break;
                }
            }
        }

        public static SeqRecord parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new SeqRecord().mergeFrom(in);
        }
    }

    final class PullNewResponse extends MessageNano {

        public static volatile PullNewResponse[] _emptyArray;
        public Message2[] messages;

        public static PullNewResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PullNewResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PullNewResponse() {
            clear();
        }

        public static PullNewResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PullNewResponse m = new PullNewResponse();
            MessageNano.mergeFrom(m, data, 0, data.length);
            return m;
        }

        public PullNewResponse clear() {
            messages = Message2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    Message2 ele = messages[i];
                    if (ele != null) size += CodedOutputByteBufferNano.computeMessageSize(1, ele);
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    Message2 ele = messages[i];
                    if (ele != null) out.writeMessage(1, ele);
                }
            }
        }

        @Override
        public PullNewResponse mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10:
                        int len = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                        int oldLen = messages == null ? 0 : messages.length;
                        Message2[] newArr = new Message2[len + oldLen];
                        if (oldLen != 0) System.arraycopy(messages, 0, newArr, 0, oldLen);
                        for (int i = oldLen; i < newArr.length - 1; i = NanoReadHelper.readRepeatedMessage(in, newArr[i], i, 1)) {
                            newArr[i] = new Message2();
                        }
                        newArr[newArr.length - 1] = new Message2();
                        in.readMessage(newArr[newArr.length - 1]);
                        messages = newArr;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                        break;
                }
            }
        }

        public static PullNewResponse parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new PullNewResponse().mergeFrom(in);
        }
    }

}
