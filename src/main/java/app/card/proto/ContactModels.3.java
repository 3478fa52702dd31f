package app.card.proto;

import app.helper.StringUtils2;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ContactModels
{
    /**
     * A message holding a repeated Status as field 1. mergeFrom appends to the existing elements
     * rather than replacing them.
     */
    final class StatusList2 extends MessageNano
    {
        public static volatile StatusList2[] _emptyArray;
        public Status[] status;

        public StatusList2()
        {
            clear();
        }

        public static StatusList2[] emptyArray()
        {
            // Double-checked lazy creation. The field is volatile, so a thread that sees it
            // non-null also sees the finished array. All callers share one zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatusList2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StatusList2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            // Parses into a fresh instance. Malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new StatusList2(), data);
        }

        public StatusList2 clear()
        {
            this.status = Status.emptyArray();
            // -1 marks the cached size as stale, so it is recomputed before the next
            // serialization.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int result = 0;
            if (this.status != null) {
                for (int i = 0; i < this.status.length; i++) {
                    Status element = this.status[i];
                    // Null elements are skipped here and in writeTo alike, so the computed size
                    // matches what is written. Such elements do not survive a round trip.
                    if (element != null) {
                        result += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (this.status != null) {
                for (int i = 0; i < this.status.length; i++) {
                    Status element = this.status[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public StatusList2 mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the input, and the message built so far is returned.
                    case 0:
                        return this;
                    case 10: {
                        // The library counts the run of consecutive tag-10 entries starting at the
                        // current one, so the array grows once per run, not once per element.
                        // Existing elements are kept: 2 already held plus a run of 3 gives an
                        // array of 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.status == null ? 0 : this.status.length;
                        Status[] newArray = new Status[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.status, 0, newArray, 0, i);
                        }
                        // Every slot but the last is filled here. The index returned by
                        // readNestedMessage becomes the next slot, and the loop relies on it
                        // moving forward to end. The last element is read on its own so the tag
                        // after it is left for the outer switch.
                        while (i < newArray.length - 1)
                        {
                            newArray[i] = new Status();
                            i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }
                        newArray[i] = new Status();
                        input.readMessage(newArray[i]);
                        this.status = newArray;
                        break;
                    }
                    default:
                        // Unrecognized fields are skipped and not stored, so they are dropped if
                        // the message is written again. A false return, on an end-group tag, ends
                        // this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static StatusList2 parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            // Reads until tag 0 or an end-group tag, merging into a fresh instance.
            return new StatusList2().mergeFrom(input);
        }
    }

    /**
     * A message holding a repeated int64 as field 1, readable in packed or unpacked form, and a
     * string label as field 2.
     */
    final class SeqIdBatch extends MessageNano {
        public static volatile SeqIdBatch[] _emptyArray;
        public long[] seqId;
        public String label;

        public SeqIdBatch() {
            clear();
        }

        public static SeqIdBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeqIdBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SeqIdBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SeqIdBatch(), data);
        }

        public SeqIdBatch clear() {
            this.seqId = WireFormatNano.EMPTY_LONG_ARRAY;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int result = 0;
            if ((this.seqId != null) && (this.seqId.length > 0)) {
                int dataSize = 0;
                for (int i = 0; i < this.seqId.length; i++) {
                    long element = this.seqId[i];
                    dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(element);
                }
                result += dataSize;
                // Each value is written unpacked with its own tag, and tag 8 fits in one byte, so
                // each element adds one byte. For values 1 and 300 that is 1 + 2 varint bytes plus
                // 2 tag bytes, 5 in all.
                result += 1 * this.seqId.length;
            }
            // label must not be null, since equals would throw NullPointerException here and in
            // writeTo. An empty label is not written and reads back as "".
            if (!this.label.equals("")) {
                result += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // seqId is always written in unpacked form, even though mergeFrom also accepts the
            // packed form.
            if ((this.seqId != null) && (this.seqId.length > 0)) {
                for (int i = 0; i < this.seqId.length; i++) {
                    output.writeInt64(1, this.seqId[i]);
                }
            }
            if (!this.label.equals("")) {
                output.writeString(2, this.label);
            }
        }

        @Override
        public SeqIdBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a single varint. The run of consecutive tag-8 entries is
                    // counted up front, including the one already read, so arrayLength is at least
                    // 1 and the last slot always exists.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.seqId == null ? 0 : this.seqId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.seqId, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt64();
                            // This consumes the tag that precedes each following value; the count
                            // above guarantees it is tag 8. The last value is read without it, so
                            // the outer loop sees whatever tag comes next.
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt64();
                        this.seqId = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, the packed form of seqId. Tag 8 carries
                    // the same field unpacked. Both forms append to the same array, so a stream
                    // that mixes them keeps every value in arrival order.
                    case 10: {
                        // packed encoding: count the values first, then read them
                        int length = input.readRawVarint32();
                        // The limit confines both passes below to this field's payload. The
                        // previous limit is kept so popLimit can restore it once the values are
                        // read.
                        int limit = input.pushLimit(length);

                        // The first pass only counts the varints. It then rewinds to pos so the
                        // second pass can fill an array of exact size. A zero-length payload gives
                        // a count of 0 and leaves the existing values as they were, in a fresh
                        // copy.
                        int arrayLength = 0;
                        int pos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(pos);
                        int i = this.seqId == null ? 0 : this.seqId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.seqId, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readInt64();
                            i++;
                        }
                        this.seqId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, a length-delimited string.
                    case 18:
                        this.label = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SeqIdBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SeqIdBatch().mergeFrom(input);
        }
    }

    /**
     * Declares no fields, so every tag read is skipped and nothing is written.
     */
    final class EmptyMessage5 extends MessageNano
    {
        public static volatile EmptyMessage5[] _emptyArray;

        public EmptyMessage5()
        {
            clear();
        }

        public static EmptyMessage5[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage5[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EmptyMessage5 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new EmptyMessage5(), data);
        }

        public EmptyMessage5 clear()
        {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage5 mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EmptyMessage5 parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new EmptyMessage5().mergeFrom(input);
        }
    }

    final class SeqIdEntry extends MessageNano
    {
        public static volatile SeqIdEntry[] _emptyArray;
        public String label;
        public long seqId;

        public SeqIdEntry()
        {
            clear();
        }

        public static SeqIdEntry[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeqIdEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SeqIdEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SeqIdEntry(), data);
        }

        public SeqIdEntry clear()
        {
            this.label = "";
            this.seqId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int result = 0;
            if (!this.label.equals("")) {
                result += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            }
            // Zero is the default and is not written, so an unset seqId and an explicit 0 read
            // back the same.
            if (this.seqId != 0L) {
                result += CodedOutputByteBufferNano.computeInt64Size(2, this.seqId);
            }
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!this.label.equals("")) {
                output.writeString(1, this.label);
            }
            if (this.seqId != 0L) {
                output.writeInt64(2, this.seqId);
            }
        }

        @Override
        public SeqIdEntry mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.label = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint. If field 2 appears again, the later value
                    // overwrites the earlier one.
                    case 16:
                        this.seqId = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SeqIdEntry parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new SeqIdEntry().mergeFrom(input);
        }
    }

    /**
     * A message holding repeated Message2 entries as field 1 and an int64 timestamp as field 2.
     */
    final class MessageBatch extends MessageNano {
        public static volatile MessageBatch[] _emptyArray;
        public Message2[] messages;
        public long timestamp;

        public MessageBatch() {
            clear();
        }

        public static MessageBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MessageBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageBatch(), data);
        }

        public MessageBatch clear() {
            // messages starts as a shared empty array, never null, though the other methods still
            // tolerate null.
            this.messages = Message2.emptyArray();
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int result = 0;
            if (this.messages != null) {
                for (int i = 0; i < this.messages.length; i++) {
                    Message2 element = this.messages[i];
                    if (element != null) {
                        result += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // A timestamp of 0 is not written and reads back as the default.
            if (this.timestamp != 0L) {
                result += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            }
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.messages != null) {
                for (int i = 0; i < this.messages.length; i++) {
                    Message2 element = this.messages[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.timestamp != 0L) {
                output.writeInt64(2, this.timestamp);
            }
        }

        @Override
        public MessageBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The growth and reading work as in StatusList2: the run of tag-10 entries
                        // is counted first and appended after the existing messages.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.messages == null ? 0 : this.messages.length;
                        Message2[] newArray = new Message2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.messages, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Message2();
                            i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }
                        newArray[i] = new Message2();
                        input.readMessage(newArray[i]);
                        this.messages = newArray;
                        break;
                    }
                    case 16:
                        this.timestamp = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MessageBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MessageBatch().mergeFrom(input);
        }
    }

    final class SeqRangeInfo extends MessageNano
    {
        public static volatile SeqRangeInfo[] _emptyArray;
        public long maxSeq;
        public long minSeq;
        public int count;
        public String label;

        public SeqRangeInfo()
        {
            clear();
        }

        public static SeqRangeInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeqRangeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SeqRangeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SeqRangeInfo(), data);
        }

        public SeqRangeInfo clear()
        {
            this.label = "";
            this.minSeq = 0L;
            this.maxSeq = 0L;
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int result = 0;
            if (!this.label.equals("")) {
                result += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            }
            if (this.minSeq != 0L) {
                result += CodedOutputByteBufferNano.computeInt64Size(2, this.minSeq);
            }
            if (this.maxSeq != 0L) {
                result += CodedOutputByteBufferNano.computeInt64Size(3, this.maxSeq);
            }
            // count is int32, so a negative value is sign-extended and takes ten bytes on the
            // wire.
            if (this.count != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
            }
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!this.label.equals("")) {
                output.writeString(1, this.label);
            }
            // Fields are written in field-number order (label 1, minSeq 2, maxSeq 3, count 4), not
            // in declaration order. mergeFrom accepts them in any order.
            if (this.minSeq != 0L) {
                output.writeInt64(2, this.minSeq);
            }
            if (this.maxSeq != 0L) {
                output.writeInt64(3, this.maxSeq);
            }
            if (this.count != 0) {
                output.writeInt32(4, this.count);
            }
        }

        @Override
        public SeqRangeInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.label = input.readString();
                        break;
                    case 16:
                        this.minSeq = input.readInt64();
                        break;
                    // Tag 24 is field 3 as a varint and tag 32 is field 4; each tag is the field
                    // number shifted left by 3.
                    case 24:
                        this.maxSeq = input.readInt64();
                        break;
                    case 32:
                        this.count = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SeqRangeInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new SeqRangeInfo().mergeFrom(input);
        }
    }

    final class MessageList3 extends MessageNano
    {
        public static volatile MessageList3[] _emptyArray;
        public Message2[] messages;

        public MessageList3()
        {
            clear();
        }

        public static MessageList3[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageList3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MessageList3 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new MessageList3(), data);
        }

        public MessageList3 clear()
        {
            this.messages = Message2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int result = 0;
            if (this.messages != null) {
                for (int i = 0; i < this.messages.length; i++) {
                    Message2 element = this.messages[i];
                    if (element != null) {
                        result += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (this.messages != null) {
                for (int i = 0; i < this.messages.length; i++) {
                    Message2 element = this.messages[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public MessageList3 mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The run of tag-10 entries is counted first and appended after the
                        // existing messages, as in StatusList2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.messages == null ? 0 : this.messages.length;
                        Message2[] newArray = new Message2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.messages, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1)
                        {
                            newArray[i] = new Message2();
                            i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }
                        newArray[i] = new Message2();
                        input.readMessage(newArray[i]);
                        this.messages = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MessageList3 parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new MessageList3().mergeFrom(input);
        }
    }

    final class SeqSummary extends MessageNano
    {
        public static volatile SeqSummary[] _emptyArray;
        public int count;
        public long minSeq;
        public String label;

        public SeqSummary()
        {
            clear();
        }

        public static SeqSummary[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeqSummary[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SeqSummary parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SeqSummary(), data);
        }

        public SeqSummary clear()
        {
            this.label = "";
            this.minSeq = 0L;
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int result = 0;
            if (!this.label.equals("")) {
                result += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            }
            if (this.minSeq != 0L) {
                result += CodedOutputByteBufferNano.computeInt64Size(2, this.minSeq);
            }
            if (this.count != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
            }
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!this.label.equals("")) {
                output.writeString(1, this.label);
            }
            if (this.minSeq != 0L) {
                output.writeInt64(2, this.minSeq);
            }
            if (this.count != 0) {
                output.writeInt32(3, this.count);
            }
        }

        @Override
        public SeqSummary mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.label = input.readString();
                        break;
                    case 16:
                        this.minSeq = input.readInt64();
                        break;
                    // Here field 3 is count, while in SeqRangeInfo field 3 is maxSeq. Bytes
                    // written by one class and read by the other would put count into maxSeq.
                    case 24:
                        this.count = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SeqSummary parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new SeqSummary().mergeFrom(input);
        }
    }
}
