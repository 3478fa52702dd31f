package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

// Nano protobuf message types.
public interface ContactModels {
    /**
     * Heartbeat has no fields. Parsing skips every field it meets, and serializing writes nothing.
     * Ping, Pong and Ack below follow the same pattern.
     */
    final class Heartbeat extends MessageNano {
        public static volatile Heartbeat[] _emptyArray;
        public static Heartbeat[] emptyArray() {
            // This is double-checked lazy init on the library's shared lock. The volatile field
            // makes the finished array visible to threads that skip the lock. Each type gets one
            // shared zero-length array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Heartbeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Every new instance starts from the defaults set by clear().
         */
        public Heartbeat() {
            clear();
        }

        /**
         * A malformed buffer surfaces here as InvalidProtocolBufferNanoException. The stream
         * overload below passes the IOException through instead.
         */
        public static Heartbeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Heartbeat(), data);
        }

        public static Heartbeat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Heartbeat().mergeFrom(input);
        }

        
        public Heartbeat clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Heartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }    
            return this;
        }
    }

    final class Ping extends MessageNano {
        public static volatile Ping[] _emptyArray;
        public static Ping[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Ping[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Ping() {
            clear();
        }

        public static Ping parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ping(), data);
        }

        public static Ping parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ping().mergeFrom(input);
        }

        
        public Ping clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Ping mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }    
            return this;
        }
    }

    final class Pong extends MessageNano {
        public static volatile Pong[] _emptyArray;
        public static Pong[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Pong[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Pong() {
            clear();
        }

        public static Pong parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pong(), data);
        }

        public static Pong parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Pong().mergeFrom(input);
        }

        
        public Pong clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Pong mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }    
            return this;
        }
    }

    /**
     * Fields: 1 targetId int64, 2 kind int32 restricted to a fixed set, 3 seqId repeated int64
     * read in either wire form, 4 label string.
     */
    final class Request2 extends MessageNano {
        public static volatile Request2[] _emptyArray;
        public static Request2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long targetId;
        public int kind;
        public long[] seqId;
        public String label;

        public Request2() {
            clear();
        }

        public static Request2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request2(), data);
        }

        public static Request2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request2().mergeFrom(input);
        }

        
        /**
         * Resets every field to its proto default. A cachedSize of -1 marks the serialized size as
         * not yet computed.
         */
        public Request2 clear() {
            targetId = 0L;
            kind = 0;
            seqId = WireFormatNano.EMPTY_LONG_ARRAY;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {    
            // Zero values are not written. A reader starts targetId and kind at 0 through clear(),
            // so they read back unchanged.
            if (this.targetId != 0L) {
                output.writeInt64(1, this.targetId);
            }
            if (this.kind != 0) {
                output.writeInt32(2, this.kind);
            }
            // Elements go out unpacked, each with its own tag 24, although mergeFrom also accepts
            // the packed form under tag 26.
            if (this.seqId != null && this.seqId.length > 0) {
                for (int i = 0; i < this.seqId.length; i ++) {
                    output.writeInt64(3, this.seqId[i]);
                }
            }
            // Only a non-empty label is written, matching the default from clear().
            if (!label.equals("")) {
                output.writeString(4, this.label);
            }
        }

        @Override
        public int computeSerializedSize() {
            // This must skip exactly the fields writeTo skips and count the same bytes. The
            // library sizes buffers and nested length prefixes from this value.
            int size = 0;
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
            }
            if (this.kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
            }
            if (this.seqId != null && this.seqId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.seqId.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                        .computeRawVarint64Size(this.seqId[i]);
                }
                size += dataSize;
                // Each element carries its own tag 24, which fits in one byte, so this adds one
                // byte per element. For seqId {1, 300}: varint sizes 1 + 2 = 3, plus 2 tag bytes,
                // gives 5.
                size += 1 * this.seqId.length;
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, label);
            }
            return size;
        }

        @Override
        public Request2 mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            // readTag returns 0 at the end of input, which ends the loop.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        // Unrecognized fields are skipped. A false result means an end-group tag
                        // was reached, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    // Tag 8 is field 1 as a varint: field number times 8, plus wire type 0.
                    case 8: {
                        this.targetId = input.readInt64();
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint. Only 0 and 2 through 8 are stored. A 1 or
                        // any other number is read and dropped, so kind keeps whatever it held
                        // before.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                this.kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 24: {
                        int arrayLength;
                        {
                            // Tag 24 is field 3 unpacked, one tag per value. The count covers the
                            // current element plus any directly following elements with the same
                            // tag. The stream is left at the first value.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                            // Values are appended to what is already held, so merging two inputs
                            // concatenates their lists. Only clear() resets to the shared empty
                            // array.
                            int i = this.seqId == null ? 0 : this.seqId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.seqId, 0, newArray, 0, i);
                            }
                            // Every element except the last is followed by a repeat of tag 24,
                            // which is consumed here so the next readInt64 lands on a value. The
                            // last value is read outside the loop, so the tag after it stays for
                            // the outer readTag.
                            for (; i < newArray.length - 1; i ++) {
                                newArray[i] = input.readInt64();
                                input.readTag();
                            }
                            newArray[i] = input.readInt64();
                            this.seqId = newArray;
                        }
                        break;
                    }
                    case 26: {
                        {
                            // Tag 26 is field 3 packed: a byte length, then bare varints. The
                            // limit confines reads to that run, and popLimit restores the outer
                            // bound afterward.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            // Varints have no fixed width, so this first pass only counts values.
                            // For example, 3 bytes holding 1 and 300 give 2 values. The rewind
                            // lets the second pass fill the sized array.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            // Packed values are appended after any already read, including values
                            // that arrived unpacked under tag 24. An empty run leaves the contents
                            // as they were.
                            int i = this.seqId == null ? 0 : this.seqId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.seqId, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i ++) {
                                newArray[i] = input.readInt64();
                            }
                            this.seqId = newArray;
                            input.popLimit(limit);
                        }
                        break;
                    }
                    // Tag 34 is field 4 as a length-delimited string. A later occurrence replaces
                    // an earlier one.
                    case 34: {
                        this.label = input.readString();
                        break;
                    }
                }
            }    
            return this;
        }
    }

    /**
     * Holds one optional nested ItemMessage under field 1. A null session means absent.
     */
    final class SessionEnvelope extends MessageNano {
        public static volatile SessionEnvelope[] _emptyArray;
        public static SessionEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItemMessage session;

        public SessionEnvelope() {
            clear();
        }

        public static SessionEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionEnvelope(), data);
        }

        public static SessionEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionEnvelope().mergeFrom(input);
        }

        public SessionEnvelope clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null session is written as nothing, so it reads back as null.
            if (this.session != null) {
                output.writeMessage(1, this.session);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.session != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.session);
            }
            return size;
        }

        @Override
        public SessionEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    // Tag 10 is field 1 as a nested message. An existing session is reused, so
                    // repeated occurrences merge into one instance instead of replacing it.
                    case 10: {
                        if (this.session == null) {
                            this.session = new ItemMessage();
                        }
                        input.readMessage(this.session);
                        break;
                    }
                }
            }
            return this;
        }
    }

    final class Ack extends MessageNano {
        public static volatile Ack[] _emptyArray;
        public static Ack[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Ack[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Ack() {
            clear();
        }

        public static Ack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ack(), data);
        }

        public static Ack parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ack().mergeFrom(input);
        }

        
        public Ack clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Ack mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }    
            return this;
        }
    }

    /**
     * Holds one optional nested SecondaryPayload under field 1.
     */
    final class UniEnvelope extends MessageNano {
        public static volatile UniEnvelope[] _emptyArray;
        public static UniEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UniEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SecondaryPayload body;

        public UniEnvelope() {
            clear();
        }

        public static UniEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UniEnvelope(), data);
        }

        public static UniEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UniEnvelope().mergeFrom(input);
        }

        
        public UniEnvelope clear() {
            body = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {    
            if (this.body != null) {
                output.writeMessage(1, this.body);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.body);
            }
            return size;
        }

        @Override
        public UniEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 10: {
                        // As in SessionEnvelope, a body already present is merged into rather than
                        // replaced.
                        if (this.body == null) {
                            this.body = new SecondaryPayload();
                        }
                        input.readMessage(this.body);
                        break;
                    }
                }
            }    
            return this;
        }
    }

    /**
     * Field 1 is an optional SecondaryPayload. Field 2 is a repeated int64 seqId read in either
     * wire form and written unpacked.
     */
    final class IdListEnvelope extends MessageNano {
        public static volatile IdListEnvelope[] _emptyArray;
        public static IdListEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdListEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SecondaryPayload body;
        public long[] seqId;

        public IdListEnvelope() {
            clear();
        }

        public static IdListEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdListEnvelope(), data);
        }

        public static IdListEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IdListEnvelope().mergeFrom(input);
        }

        
        public IdListEnvelope clear() {
            body = null;
            seqId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {    
            if (this.body != null) {
                output.writeMessage(1, this.body);
            }
            // Each element is written with its own tag 16. The packed form under tag 18 is only
            // read, never written.
            if (this.seqId != null && this.seqId.length > 0) {
                for (int i = 0; i < this.seqId.length; i ++) {
                    output.writeInt64(2, this.seqId[i]);
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.body);
            }
            if (this.seqId != null && this.seqId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.seqId.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                        .computeRawVarint64Size(this.seqId[i]);
                }
                size += dataSize;
                // Tag 16 fits in one byte, so each element adds one byte beyond its varint.
                size += 1 * this.seqId.length;
            }
            return size;
        }

        @Override
        public IdListEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 10: {
                        if (this.body == null) {
                            this.body = new SecondaryPayload();
                        }
                        input.readMessage(this.body);
                        break;
                    }
                    case 16: {
                        int arrayLength;
                        {
                            // Tag 16 is field 2 unpacked. It is read the same way as Request2
                            // field 3: the following tags are consumed, except the one after the
                            // last value.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                            // Values are appended, so repeated merges concatenate into seqId.
                            int i = this.seqId == null ? 0 : this.seqId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.seqId, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i ++) {
                                newArray[i] = input.readInt64();
                                input.readTag();
                            }
                            newArray[i] = input.readInt64();
                            this.seqId = newArray;
                        }
                        break;
                    }
                    case 18: {
                        {
                            // Tag 18 is field 2 packed. It uses the same count-then-rewind pass as
                            // Request2 tag 26.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            int i = this.seqId == null ? 0 : this.seqId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.seqId, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i ++) {
                                newArray[i] = input.readInt64();
                            }
                            this.seqId = newArray;
                            input.popLimit(limit);
                        }
                        break;
                    }
                }
            }    
            return this;
        }
    }

    /**
     * Field 1 is an optional SecondaryPayload, and field 2 is a bytes blob.
     */
    final class ExtraEnvelope extends MessageNano {
        public static volatile ExtraEnvelope[] _emptyArray;
        public static ExtraEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SecondaryPayload body;
        public byte[] extra;

        public ExtraEnvelope() {
            clear();
        }

        public static ExtraEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraEnvelope(), data);
        }

        public static ExtraEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraEnvelope().mergeFrom(input);
        }

        
        public ExtraEnvelope clear() {
            body = null;
            // Starts from the shared zero-length array, which writeTo treats as absent.
            extra = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {    
            if (this.body != null) {
                output.writeMessage(1, this.body);
            }
            // A zero-length extra is not written, matching the default from clear(). The size
            // computation below applies the same test.
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.extra);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.body);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.extra);
            }
            return size;
        }

        @Override
        public ExtraEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 10: {
                        if (this.body == null) {
                            this.body = new SecondaryPayload();
                        }
                        input.readMessage(this.body);
                        break;
                    }
                    case 18: {
                        // The array just read replaces extra outright, so a later occurrence wins.
                        this.extra = input.readBytes();
                        break;
                    }
                }
            }    
            return this;
        }
    }

    /**
     * Holds one optional nested SecondaryPayload under field 1, merged into an existing body on
     * repeated occurrences.
     */
    final class Notice extends MessageNano {
        public static volatile Notice[] _emptyArray;
        public static Notice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Notice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SecondaryPayload body;

        public Notice() {
            clear();
        }

        public static Notice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Notice(), data);
        }

        public static Notice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Notice().mergeFrom(input);
        }

        
        public Notice clear() {
            body = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {    
            if (this.body != null) {
                output.writeMessage(1, this.body);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.body);
            }
            return size;
        }

        @Override
        public Notice mergeFrom(CodedInputByteBufferNano input) throws IOException {    
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 10: {
                        if (this.body == null) {
                            this.body = new SecondaryPayload();
                        }
                        input.readMessage(this.body);
                        break;
                    }
                }
            }    
            return this;
        }
    }

}
