package app.card.proto;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ContactModels {
    /**
     * Wraps one optional ItemMessage in field 1. An unset session serialises to zero bytes.
     */
    final class SessionEnvelope extends MessageNano {
        public static volatile SessionEnvelope[] _emptyArray;

        public ItemMessage session;

        /**
         * One zero-length array is shared by all callers. The volatile field makes the instance
         * created inside the library lock visible to threads that read it without locking.
         */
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

        public SessionEnvelope() {
            clear();
        }

        public SessionEnvelope clear() {
            session = null;
            // -1 marks the serialized size as not yet computed, so a cleared message never reports
            // a stale size.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must test the same conditions as writeTo. Otherwise the length prefix written
            // for this message by a parent will not match its bytes.
            int size = 0;
            if (session != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (session != null) {
                output.writeMessage(1, session);
            }
        }

        @Override
        public SessionEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input or the current length limit has ended. This is the
                // normal way out of the loop.
                if (tag == 0) {
                    break;
                }
                // Tags are (field number << 3) | wire type, so 10 is field 1 as a length-delimited
                // message. Changing a field number or type means changing this constant together
                // with writeTo and computeSerializedSize.
                switch (tag) {
                    case 10: {
                        // A second occurrence of field 1 merges into the existing session instead
                        // of replacing it, which is the protobuf rule for a singular message field
                        // seen twice.
                        if (session == null) {
                            session = new ItemMessage();
                        }
                        input.readMessage(session);
                        break;
                    }
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // parseUnknownField returns false on an end-group tag, and parsing of
                            // this message stops there. Other unknown fields are read past and
                            // discarded, so they are not written back out.
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * The data argument must be non-null. The whole array is parsed as one message.
         */
        public static SessionEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionEnvelope(), data, 0, data.length);
        }

        /**
         * This reads until a 0 tag or the stream's current limit. An end-group tag also stops it,
         * without an error.
         */
        public static SessionEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionEnvelope().mergeFrom(input);
        }
    }

    /**
     * The context field is field 1 and enabled is field 2. Because enabled is written only when
     * true, false and absent read back the same.
     */
    final class ContextFlag extends MessageNano {
        public static volatile ContextFlag[] _emptyArray;

        public SecondaryPayload context;
        public boolean enabled;

        public static ContextFlag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContextFlag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ContextFlag() {
            clear();
        }

        public ContextFlag clear() {
            context = null;
            enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (context != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, context);
            }
            // computeBoolSize(2, true) is 2 bytes: one tag byte and one value byte.
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (context != null) {
                output.writeMessage(1, context);
            }
            if (enabled) {
                output.writeBool(2, enabled);
            }
        }

        @Override
        public ContextFlag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10: {
                        if (context == null) {
                            context = new SecondaryPayload();
                        }
                        input.readMessage(context);
                        break;
                    }
                    case 16: {
                        enabled = input.readBool();
                        break;
                    }
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static ContextFlag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContextFlag(), data, 0, data.length);
        }

        public static ContextFlag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContextFlag().mergeFrom(input);
        }
    }

    /**
     * This class has no fields and relies on the base class for size and writing, so it serialises
     * to zero bytes. Parsing only skips whatever fields arrive.
     */
    final class EmptyMessage extends MessageNano {
        public static volatile EmptyMessage[] _emptyArray;

        public static EmptyMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data, 0, data.length);
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }
    }

    /**
     * The context field is field 1, categoryId is field 2 and selected is field 3. A categoryId of
     * 0 is not written, so 0 cannot be told apart from unset.
     */
    final class ContextCategory extends MessageNano {
        public static volatile ContextCategory[] _emptyArray;

        public static ContextCategory[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContextCategory[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SecondaryPayload context;
        public int categoryId;
        public boolean selected;

        public ContextCategory() {
            clear();
        }

        public ContextCategory clear() {
            context = null;
            categoryId = 0;
            selected = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (context != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, context);
            }
            // A negative categoryId is encoded as a 10-byte varint. computeInt32Size(2, 5) is 2
            // bytes, but computeInt32Size(2, -1) is 11.
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, categoryId);
            }
            if (selected) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, selected);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (context != null) {
                output.writeMessage(1, context);
            }
            if (categoryId != 0) {
                output.writeInt32(2, categoryId);
            }
            if (selected) {
                output.writeBool(3, selected);
            }
        }

        @Override
        public ContextCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10: {
                        if (context == null) {
                            context = new SecondaryPayload();
                        }
                        input.readMessage(context);
                        break;
                    }
                    case 16: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 24: {
                        selected = input.readBool();
                        break;
                    }
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static ContextCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContextCategory(), data, 0, data.length);
        }

        public static ContextCategory parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContextCategory().mergeFrom(input);
        }
    }

    /**
     * Sessions is repeated field 2 and is the only field in this class where parsing appends
     * rather than overwrites. The scalar fields 3 to 7 are written only when they are non-zero or
     * true.
     */
    final class SessionBatch extends MessageNano {
        public static volatile SessionBatch[] _emptyArray;

        public static SessionBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.TimeValue info;
        public ItemMessage[] sessions;
        public boolean visible;
        public long timestamp;
        public boolean forced;
        public int categoryId;
        public int retryCount;

        public SessionBatch() {
            clear();
        }

        public SessionBatch clear() {
            info = null;
            // This is the shared empty array rather than null, so sessions.length can be read
            // right after clear().
            sessions = ItemMessage.emptyArray();
            visible = false;
            timestamp = 0L;
            forced = false;
            categoryId = 0;
            retryCount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            // Null elements are skipped here and in writeTo, so they disappear on a round trip.
            // Both loops must skip the same elements, or the size will not match the bytes.
            if (sessions != null && sessions.length > 0) {
                for (int i = 0; i < sessions.length; i++) {
                    ItemMessage value = sessions[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }
            if (visible) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, visible);
            }
            // A timestamp of 0 is omitted and reads back as 0. Negative values take 10 bytes, the
            // same as negative int32 values.
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }
            if (forced) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, forced);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, categoryId);
            }
            if (retryCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, retryCount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) {
                output.writeMessage(1, info);
            }
            if (sessions != null && sessions.length > 0) {
                for (int i = 0; i < sessions.length; i++) {
                    ItemMessage entity = sessions[i];
                    if (entity != null) {
                        output.writeMessage(2, entity);
                    }
                }
            }
            if (visible) {
                output.writeBool(3, visible);
            }
            if (timestamp != 0L) {
                output.writeInt64(4, timestamp);
            }
            if (forced) {
                output.writeBool(5, forced);
            }
            if (categoryId != 0) {
                output.writeInt32(6, categoryId);
            }
            if (retryCount != 0) {
                output.writeInt32(7, retryCount);
            }
        }

        @Override
        public SessionBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10: {
                        if (info == null) {
                            info = new MessageTypes.TimeValue();
                        }
                        input.readMessage(info);
                        break;
                    }
                    // Tag 18 is field 2 as a length-delimited message. Each element of the
                    // repeated field arrives as its own tagged entry.
                    case 18: {
                        // Counts this tag-18 entry plus any tag-18 entries that directly follow
                        // it, so the array is grown once per run instead of once per element.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Entries already present from an earlier run or an earlier merge are
                        // kept, and the new ones are appended after them. For example, 2 existing
                        // sessions plus a run of 3 give an array of 5, with the new entries at
                        // indices 2 to 4.
                        int index = sessions == null ? 0 : sessions.length;
                        ItemMessage[] newArray = new ItemMessage[index + length];
                        if (index != 0) {
                            System.arraycopy(sessions, 0, newArray, 0, index);
                        }
                        // Every element except the last is created here and then read by
                        // StringUtils2.readNestedMessage, whose return value becomes the next
                        // index. The loop stops one short of the end so the final element is
                        // handled below.
                        for (; index < newArray.length - 1; index = StringUtils2.readNestedMessage(input, newArray[index], index, 1)) {
                            newArray[index] = new ItemMessage();
                        }
                        // Last one without readTag()
                        newArray[index] = new ItemMessage();
                        input.readMessage(newArray[index]);
                        // The field is replaced only after every element has been read. If reading
                        // throws, sessions keeps its previous array.
                        sessions = newArray;
                        break;
                    }
                    case 24: {
                        visible = input.readBool();
                        break;
                    }
                    case 32: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 40: {
                        forced = input.readBool();
                        break;
                    }
                    case 48: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 56: {
                        retryCount = input.readInt32();
                        break;
                    }
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static SessionBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionBatch(), data, 0, data.length);
        }

        public static SessionBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionBatch().mergeFrom(input);
        }
    }

    /**
     * The info, categoryId and position fields are fields 1 to 3. Zero values are omitted on write
     * and read back as 0.
     */
    final class SessionSlot extends MessageNano {
        public static volatile SessionSlot[] _emptyArray;

        public static SessionSlot[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionSlot[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.TimeValue info;
        public int categoryId;
        public int position;

        public SessionSlot() {
            clear();
        }

        public SessionSlot clear() {
            info = null;
            categoryId = 0;
            position = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, categoryId);
            }
            if (position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, position);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) {
                output.writeMessage(1, info);
            }
            if (categoryId != 0) {
                output.writeInt32(2, categoryId);
            }
            if (position != 0) {
                output.writeInt32(3, position);
            }
        }

        @Override
        public SessionSlot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10: {
                        if (info == null) {
                            info = new MessageTypes.TimeValue();
                        }
                        input.readMessage(info);
                        break;
                    }
                    case 16: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 24: {
                        position = input.readInt32();
                        break;
                    }
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static SessionSlot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionSlot(), data, 0, data.length);
        }

        public static SessionSlot parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionSlot().mergeFrom(input);
        }
    }

    /**
     * Holds only startTime, field 1 as an int64 varint with tag 8. A startTime of 0 is omitted and
     * reads back as 0.
     */
    final class TimeRange extends MessageNano {
        public static volatile TimeRange[] _emptyArray;

        public static TimeRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long startTime;

        public TimeRange() {
            clear();
        }

        public TimeRange clear() {
            startTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (startTime != 0L) {
                output.writeInt64(1, startTime);
            }
        }

        @Override
        public TimeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        startTime = input.readInt64();
                        break;
                    }
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static TimeRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeRange(), data, 0, data.length);
        }

        public static TimeRange parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeRange().mergeFrom(input);
        }
    }

    /**
     * Holds only count, field 1 with tag 8, which is omitted when 0. An empty encoding therefore
     * parses to a count of 0.
     */
    final class CountMessage extends MessageNano {
        public static volatile CountMessage[] _emptyArray;

        public static CountMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CountMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int count;

        public CountMessage() {
            clear();
        }

        public CountMessage clear() {
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
        }

        @Override
        public CountMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        count = input.readInt32();
                        break;
                    }
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static CountMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountMessage(), data, 0, data.length);
        }

        public static CountMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CountMessage().mergeFrom(input);
        }
    }

    /**
     * Like EmptyMessage, this has no fields and encodes to zero bytes, so the two types are
     * indistinguishable on the wire.
     */
    final class EmptyAck extends MessageNano {
        public static volatile EmptyAck[] _emptyArray;

        public static EmptyAck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyAck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyAck() {
            clear();
        }

        public EmptyAck clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        // Unknown
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static EmptyAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck(), data, 0, data.length);
        }

        public static EmptyAck parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyAck().mergeFrom(input);
        }
    }
}
