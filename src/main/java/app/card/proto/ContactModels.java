package app.card.proto;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import app.util.proto.nano.RepeatedMessageReader;
import java.util.Objects;
import com.google.protobuf.nano.MapFactories;
import java.util.Map;
import app.card.proto.MessageTypes.UserId;

public interface ContactModels {
    /**
     * Wraps one optional ItemMessage in field 1. An unset session serialises to zero bytes.
     */
    final class SessionEnvelope extends MessageNano {
        public static volatile SessionEnvelope[] _emptyArray;

        public PayloadHeader session;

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
                            session = new PayloadHeader();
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

        public ContactInfo context;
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
                            context = new ContactInfo();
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

        public ContactInfo context;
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
                            context = new ContactInfo();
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
        public PayloadHeader[] sessions;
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
            sessions = PayloadHeader.emptyArray();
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
                    PayloadHeader value = sessions[i];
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
                    PayloadHeader entity = sessions[i];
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
                        PayloadHeader[] newArray = new PayloadHeader[index + length];
                        if (index != 0) {
                            System.arraycopy(sessions, 0, newArray, 0, index);
                        }
                        // Every element except the last is created here and then read by
                        // StringUtils2.readNestedMessage, whose return value becomes the next
                        // index. The loop stops one short of the end so the final element is
                        // handled below.
                        for (; index < newArray.length - 1; index = StringUtils2.readNestedMessage(input, newArray[index], index, 1)) {
                            newArray[index] = new PayloadHeader();
                        }
                        // Last one without readTag()
                        newArray[index] = new PayloadHeader();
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

  /**
   * Message with an optional cursor Item as field 1 and readSeq as field 2.
   */
  final class SeqWrapper extends MessageNano {
    /**
     * One shared zero-length array, created under the library lock; volatile lets the
     * double-checked lazy init publish it fully to other threads.
     */
    public static volatile SeqWrapper[] _emptyArray;
    public ContactInfo cursor;
    public long readSeq;

    public SeqWrapper() {
      clear();
    }

    public static SeqWrapper[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqWrapper[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException if data is not a well-formed encoding of this
     * message.
     */
    public static SeqWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqWrapper(), data);
    }

    public SeqWrapper clear() {
      cursor = null;
      readSeq = 0L;
      // -1 marks the cached size as stale so it is recomputed before the next serialization.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (cursor != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, cursor);
      }
      // Zero is the default and is not written; a reader that finds no field 2 leaves readSeq at
      // 0, so the round trip still holds.
      if (readSeq != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (cursor != null) {
        output.writeMessage(1, cursor);
      }
      if (readSeq != 0L) {
        output.writeInt64(2, readSeq);
      }
    }

    @Override
    public SeqWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // readTag returns 0 at end of input, which ends the message.
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          // Tag 10 is field 1, wire type 2; a repeated occurrence merges into the existing cursor
          // instead of replacing it.
          case 10: {
            if (cursor == null) {
              cursor = new ContactInfo();
            }
            input.readMessage(cursor);
            break;
          }
          // Tag 16 is field 2 as a varint: (2 << 3) | 0.
          case 16: {
            readSeq = input.readInt64();
            break;
          }
          default: {
            // Unknown fields are skipped; false means an end-group tag, which closes this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Reads to end of input, so the stream must hold exactly one SeqWrapper and nothing after it.
     */
    public static SeqWrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqWrapper().mergeFrom(input);
    }
  }

  final class EmptyMessage6 extends MessageNano {
    public static volatile EmptyMessage6[] _emptyArray;

    public EmptyMessage6() {
      clear();
    }

    public static EmptyMessage6[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage6[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage6 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage6(), data);
    }

    public EmptyMessage6 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // This message keeps no fields; every tag is skipped until end of input or an end-group
        // tag.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }

    public static EmptyMessage6 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage6().mergeFrom(input);
    }
  }

  final class SeqNumber extends MessageNano {
    public static volatile SeqNumber[] _emptyArray;
    public long readSeq;

    public SeqNumber() {
      clear();
    }

    public static SeqNumber[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqNumber[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SeqNumber parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqNumber(), data);
    }

    public SeqNumber clear() {
      readSeq = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (readSeq != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, readSeq);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (readSeq != 0L) {
        output.writeInt64(1, readSeq);
      }
    }

    @Override
    public SeqNumber mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 8: {
            readSeq = input.readInt64();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SeqNumber parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqNumber().mergeFrom(input);
    }
  }

  /**
   * Message with repeated SeqNumber items as field 1 and label as field 2; items are written
   * first.
   */
  final class SeqListMessage extends MessageNano {
    public static volatile SeqListMessage[] _emptyArray;
    public String label;
    public SeqNumber[] items;

    public SeqListMessage() {
      clear();
    }

    public static SeqListMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqListMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SeqListMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqListMessage(), data);
    }

    public SeqListMessage clear() {
      // After clear() items is never null, but the sizing and writing code still guards against a
      // null assigned directly to the public field.
      items = SeqNumber.emptyArray();
      label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          SeqNumber item = items[i];
          // Null slots are skipped; sizing and writeTo must skip the same ones or the length
          // prefix would disagree with the written bytes.
          if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
          }
        }
      }
      // label must be non-null here; clear() sets it to "", and an empty label is not written.
      if (!label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, label);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          SeqNumber item = items[i];
          if (item != null) {
            output.writeMessage(1, item);
          }
        }
      }
      if (!label.equals("")) {
        output.writeString(2, label);
      }
    }

    @Override
    public SeqListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 10: {
            // getRepeatedFieldArrayLength counts the run of consecutive tag-10 entries and rewinds
            // to the first, so the array grows by the whole run at once; e.g. 2 existing items
            // plus a run of 3 gives a length-5 array.
            int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Merging appends to the items already held rather than replacing them.
            int idx = items == null ? 0 : items.length;
            SeqNumber[] newArr = new SeqNumber[arrayLen + idx];
            if (idx != 0) {
              System.arraycopy(items, 0, newArr, 0, idx);
            }
            // Every slot but the last is filled here, with idx taken from the helper's return
            // value; the loop stops one short so the final entry is read without consuming the tag
            // after the run.
            while (idx < newArr.length - 1) {
              newArr[idx] = new SeqNumber();
              idx = StringUtils2.readNestedMessage(input, newArr[idx], idx, 1);
            }
            // The last entry is read with readMessage alone, leaving the next tag for readTag at
            // the top of the outer loop.
            newArr[idx] = new SeqNumber();
            input.readMessage(newArr[idx]);
            items = newArr;
            break;
          }
          case 18: {
            label = input.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SeqListMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqListMessage().mergeFrom(input);
    }
  }

  /**
   * Message with repeated user ids: addedEntries as field 1, removedEntries as field 2.
   */
  final class ChangeSet extends MessageNano {
    public static volatile ChangeSet[] _emptyArray;
    public MessageTypes.UserId[] addedEntries;
    public MessageTypes.UserId[] removedEntries;

    public ChangeSet() {
      clear();
    }

    public static ChangeSet[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChangeSet[0];
          }
        }
      }
      return _emptyArray;
    }

    public static ChangeSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChangeSet(), data);
    }

    public ChangeSet clear() {
      addedEntries = MessageTypes.UserId.emptyArray();
      removedEntries = MessageTypes.UserId.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (addedEntries != null && addedEntries.length > 0) {
        for (int i = 0; i < addedEntries.length; i++) {
          MessageTypes.UserId added = addedEntries[i];
          if (added != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, added);
          }
        }
      }
      if (removedEntries != null && removedEntries.length > 0) {
        for (int i = 0; i < removedEntries.length; i++) {
          MessageTypes.UserId removed = removedEntries[i];
          if (removed != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, removed);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (addedEntries != null && addedEntries.length > 0) {
        for (int i = 0; i < addedEntries.length; i++) {
          MessageTypes.UserId added = addedEntries[i];
          if (added != null) {
            output.writeMessage(1, added);
          }
        }
      }
      if (removedEntries != null && removedEntries.length > 0) {
        for (int i = 0; i < removedEntries.length; i++) {
          MessageTypes.UserId removed = removedEntries[i];
          if (removed != null) {
            output.writeMessage(2, removed);
          }
        }
      }
    }

    @Override
    public ChangeSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 10: {
            // Tag 10 is field 1, length-delimited: (1 << 3) | 2; added entries append to any
            // already present.
            int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int idx = addedEntries == null ? 0 : addedEntries.length;
            MessageTypes.UserId[] newArr = new MessageTypes.UserId[arrayLen + idx];
            if (idx != 0) {
              System.arraycopy(addedEntries, 0, newArr, 0, idx);
            }
            while (idx < newArr.length - 1) {
              newArr[idx] = new MessageTypes.UserId();
              idx = StringUtils2.readNestedMessage(input, newArr[idx], idx, 1);
            }
            newArr[idx] = new MessageTypes.UserId();
            input.readMessage(newArr[idx]);
            addedEntries = newArr;
            break;
          }
          case 18: {
            // Tag 18 is field 2, length-delimited: (2 << 3) | 2; removed entries append the same
            // way as added ones.
            int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int idx = removedEntries == null ? 0 : removedEntries.length;
            MessageTypes.UserId[] newArr = new MessageTypes.UserId[arrayLen + idx];
            if (idx != 0) {
              System.arraycopy(removedEntries, 0, newArr, 0, idx);
            }
            while (idx < newArr.length - 1) {
              newArr[idx] = new MessageTypes.UserId();
              idx = StringUtils2.readNestedMessage(input, newArr[idx], idx, 1);
            }
            newArr[idx] = new MessageTypes.UserId();
            input.readMessage(newArr[idx]);
            removedEntries = newArr;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ChangeSet parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ChangeSet().mergeFrom(input);
    }
  }

  /**
   * Message with seqId as field 1 and key as field 2.
   */
  final class SeqStatus extends MessageNano {
    public static volatile SeqStatus[] _emptyArray;
    public long seqId;
    public String key;

    public SeqStatus() {
      clear();
    }

    public static SeqStatus[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqStatus[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SeqStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqStatus(), data);
    }

    public SeqStatus clear() {
      seqId = 0L;
      key = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, seqId);
      }
      // key must be non-null here; clear() sets it to "".
      if (!key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, key);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (seqId != 0L) {
        output.writeInt64(1, seqId);
      }
      if (!key.equals("")) {
        output.writeString(2, key);
      }
    }

    @Override
    public SeqStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 8: {
            seqId = input.readInt64();
            break;
          }
          case 18: {
            key = input.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SeqStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqStatus().mergeFrom(input);
    }
  }

  /**
   * Message with four scalar fields: readCount 1, skipCount 2, seqId 3, ackSeq 4.
   */
  final class ReadStats extends MessageNano {
    public static volatile ReadStats[] _emptyArray;
    public int readCount;
    public int skipCount;
    public long seqId;
    public long ackSeq;

    public ReadStats() {
      clear();
    }

    public static ReadStats[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReadStats[0];
          }
        }
      }
      return _emptyArray;
    }

    public static ReadStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ReadStats(), data);
    }

    public ReadStats clear() {
      readCount = 0;
      skipCount = 0;
      seqId = 0L;
      ackSeq = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      // A negative int32 is sign-extended to a 10-byte varint, so readCount of -1 costs 11 bytes
      // with its tag.
      if (readCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, readCount);
      }
      if (skipCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, skipCount);
      }
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, seqId);
      }
      if (ackSeq != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, ackSeq);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (readCount != 0) {
        output.writeInt32(1, readCount);
      }
      if (skipCount != 0) {
        output.writeInt32(2, skipCount);
      }
      if (seqId != 0L) {
        output.writeInt64(3, seqId);
      }
      if (ackSeq != 0L) {
        output.writeInt64(4, ackSeq);
      }
    }

    @Override
    public ReadStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 8: {
            readCount = input.readInt32();
            break;
          }
          case 16: {
            skipCount = input.readInt32();
            break;
          }
          // Tags 24 and 32 are fields 3 and 4 as varints: 3 << 3 = 24, 4 << 3 = 32.
          case 24: {
            seqId = input.readInt64();
            break;
          }
          case 32: {
            ackSeq = input.readInt64();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ReadStats parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ReadStats().mergeFrom(input);
    }
  }

    /**
     * A message holding a repeated Status as field 1. mergeFrom appends to the existing elements
     * rather than replacing them.
     */
    final class StatusList2 extends MessageNano
    {
        public static volatile StatusList2[] _emptyArray;
        public ClientInfo[] status;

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
            this.status = ClientInfo.emptyArray();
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
                    ClientInfo element = this.status[i];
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
                    ClientInfo element = this.status[i];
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
                        ClientInfo[] newArray = new ClientInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.status, 0, newArray, 0, i);
                        }
                        // Every slot but the last is filled here. The index returned by
                        // readNestedMessage becomes the next slot, and the loop relies on it
                        // moving forward to end. The last element is read on its own so the tag
                        // after it is left for the outer switch.
                        while (i < newArray.length - 1)
                        {
                            newArray[i] = new ClientInfo();
                            i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }
                        newArray[i] = new ClientInfo();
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

    /**
     * List of items.
     */
    final class Item2 extends MessageNano {
        public static volatile ContactModels.Item2[] _emptyArray;
        public ContactModels.ContactInfo[] items;

        /**
         * clear() puts every field at its default and cachedSize at -1 before first use.
         */
        public Item2() {
            clear();
        }

        /**
         * Double-checked locking on the volatile field means the shared lock is taken only until
         * the array exists. One zero-length array can serve every caller because it has no slots
         * to modify.
         */
        public static ContactModels.Item2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.Item2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException. The stream variant below
         * throws the wider IOException.
         */
        public static ContactModels.Item2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.Item2(), data);
        }

        public static ContactModels.Item2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.Item2().mergeFrom(input);
        }

        public ContactModels.Item2 clear() {
            // Starts with an empty array rather than null. writeTo and computeSerializedSize also
            // accept null, but a cleared message never holds it from this line.
            items = ContactModels.ContactInfo.emptyArray();
            // Setting cachedSize to -1 drops any size cached by getSerializedSize, which would be
            // stale once fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null elements are skipped. computeSerializedSize must skip exactly the same
            // elements, or the length prefix written for an enclosing message will not match the
            // bytes written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ContactModels.ContactInfo element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // This must mirror writeTo's conditions one for one.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ContactModels.ContactInfo element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactModels.Item2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, which ends the merge normally.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), because (1 << 3) | 2
                    // = 10. Field 1 arriving with any other wire type falls to default and is
                    // skipped.
                    case 10: {
                        // WireFormatNano.getRepeatedFieldArrayLength counts how many field-1
                        // entries follow in a row, so the array is reallocated once per run, not
                        // once per element. A run of 3 on top of 2 existing items gives a new
                        // array of 5.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Starting at the old length makes a merge append. Existing items keep
                        // slots 0..i-1 and new ones fill from i, so with 2 existing items and a
                        // run of 3 the new items land in slots 2, 3 and 4.
                        int i = items == null ? 0 : items.length;
                        ContactModels.ContactInfo[] newArray = new ContactModels.ContactInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Every slot but the last is created here and passed to
                        // RepeatedMessageReader.readElement, whose return value becomes the next
                        // index. The last slot is filled below with a plain readMessage, so the
                        // loop stops one short of the array end.
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ContactModels.ContactInfo();
                        }
                        // This runs even when the loop did nothing, so a run always yields at
                        // least one element, read from the bytes at the current position.
                        newArray[i] = new ContactModels.ContactInfo();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped, so input carrying extra fields still parses.
                        // A false return ends this message early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    final class Session extends MessageNano {
        public static volatile ContactModels.Session[] _emptyArray;
        public String name;
        public long startTime;
        public long endTime;

        public Session() {
            clear();
        }

        public static ContactModels.Session[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.Session[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.Session parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.Session(), data);
        }

        public static ContactModels.Session parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.Session().mergeFrom(input);
        }

        /**
         * These defaults must equal the values writeTo omits, so an omitted field and a reset
         * field read the same.
         */
        public ContactModels.Session clear() {
            name = "";
            startTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty name, or a zero startTime or endTime, is not written. After parsing, such a
            // field reads back as the default set by clear(). name must not be null, since equals
            // is called on it.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (startTime != 0L) {
                // Example: startTime = 300 costs 1 tag byte plus 2 varint bytes, 3 bytes in all. A
                // negative value always takes 10 varint bytes plus the tag.
                output.writeInt64(2, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(3, endTime);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!name.equals("")) {
                // The size counts UTF-8 bytes, not chars: "abc" gives 1 tag + 1 length + 3 = 5
                // bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            }
            // These conditions must match writeTo exactly, field for field.
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
            }
            return size;
        }

        @Override
        public ContactModels.Session mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // If field 1 appears more than once in the input, each read overwrites the
                        // last, so the final value wins. The same holds for startTime and endTime.
                        name = input.readString();
                        break;
                    }
                    // Tags 16 and 24 are fields 2 and 3 as varints: (2 << 3) | 0 and (3 << 3) | 0.
                    case 16: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        endTime = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    final class TextMessage extends MessageNano {
        public static volatile ContactModels.TextMessage[] _emptyArray;
        // The value in message
        public String text;

        public TextMessage() {
            clear();
        }

        public static ContactModels.TextMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.TextMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.TextMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.TextMessage(), data);
        }

        public static ContactModels.TextMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.TextMessage().mergeFrom(input);
        }

        public ContactModels.TextMessage clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty text is not written and parses back as "". text must not be null, since
            // equals is called on it.
            if (!text.equals("")) {
                output.writeString(1, text);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Same condition as writeTo, so the computed size matches the bytes written.
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public ContactModels.TextMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    final class UriMessage extends MessageNano {
        public static volatile ContactModels.UriMessage[] _emptyArray;
        // The value in message
        public String uri;

        public UriMessage() {
            clear();
        }

        public static ContactModels.UriMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.UriMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.UriMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.UriMessage(), data);
        }

        public static ContactModels.UriMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.UriMessage().mergeFrom(input);
        }

        public ContactModels.UriMessage clear() {
            uri = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty uri is not written and parses back as "". uri must not be null, since
            // equals is called on it.
            if (!uri.equals("")) {
                output.writeString(1, uri);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Same condition as writeTo, so the computed size matches the bytes written.
            if (!uri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, uri);
            }
            return size;
        }

        @Override
        public ContactModels.UriMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        uri = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * List of responses.
     */
    final class BatchSendResponse extends MessageNano {
        public static volatile ContactModels.BatchSendResponse[] _emptyArray;
        public ContactModels.SentMessageInfo[] response;

        public BatchSendResponse() {
            clear();
        }

        public static ContactModels.BatchSendResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.BatchSendResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.BatchSendResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.BatchSendResponse(), data);
        }

        public static ContactModels.BatchSendResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.BatchSendResponse().mergeFrom(input);
        }

        public ContactModels.BatchSendResponse clear() {
            response = ContactModels.SentMessageInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (response != null && response.length > 0) {
                for (int i = 0; i < response.length; i++) {
                    ContactModels.SentMessageInfo element = response[i];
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
                    ContactModels.SentMessageInfo element = response[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactModels.BatchSendResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Same append rule as the other lists: new responses follow any already
                    // present, and merging twice doubles the list.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = response == null ? 0 : response.length;
                        ContactModels.SentMessageInfo[] newArray = new ContactModels.SentMessageInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(response, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ContactModels.SentMessageInfo();
                        }
                        newArray[i] = new ContactModels.SentMessageInfo();
                        input.readMessage(newArray[i]);
                        response = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * List of messages.
     */
    final class MessageList extends MessageNano {
        public static volatile ContactModels.MessageList[] _emptyArray;
        public ContactModels.Message2[] message;

        public MessageList() {
            clear();
        }

        public static ContactModels.MessageList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.MessageList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.MessageList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.MessageList(), data);
        }

        public static ContactModels.MessageList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.MessageList().mergeFrom(input);
        }

        public ContactModels.MessageList clear() {
            message = ContactModels.Message2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null && message.length > 0) {
                for (int i = 0; i < message.length; i++) {
                    ContactModels.Message2 element = message[i];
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
                    ContactModels.Message2 element = message[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactModels.MessageList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // New Envelope elements are appended after existing ones, not replacing them.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = message == null ? 0 : message.length;
                        ContactModels.Message2[] newArray = new ContactModels.Message2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(message, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ContactModels.Message2();
                        }
                        newArray[i] = new ContactModels.Message2();
                        input.readMessage(newArray[i]);
                        message = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    final class Bundle2 extends MessageNano {
        public static volatile ContactModels.Bundle2[] _emptyArray;
        public MessageTypes.UserId[] requests;
        public MessageTypes.UserId[] responses;

        public Bundle2() {
            clear();
        }

        public static ContactModels.Bundle2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.Bundle2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.Bundle2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.Bundle2(), data);
        }

        public static ContactModels.Bundle2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.Bundle2().mergeFrom(input);
        }

        public ContactModels.Bundle2 clear() {
            // Both lists start empty rather than null.
            requests = MessageTypes.UserId.emptyArray();
            responses = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // requests are always written before responses. mergeFrom accepts either order and
            // appends each run as it arrives.
            if (requests != null && requests.length > 0) {
                for (int i = 0; i < requests.length; i++) {
                    MessageTypes.UserId element = requests[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // requests and responses share the UserId type, so only the field number (1 or 2)
            // tells them apart on the wire. Swapping these numbers would silently swap the two
            // lists for any reader.
            if (responses != null && responses.length > 0) {
                for (int i = 0; i < responses.length; i++) {
                    MessageTypes.UserId element = responses[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (requests != null && requests.length > 0) {
                for (int i = 0; i < requests.length; i++) {
                    MessageTypes.UserId element = requests[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // Field 2 sizes are counted after field 1, mirroring writeTo. Both loops must skip the
            // same null elements.
            if (responses != null && responses.length > 0) {
                for (int i = 0; i < responses.length; i++) {
                    MessageTypes.UserId element = responses[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactModels.Bundle2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Appends after any existing requests, as in case 18 for responses.
                        int i = requests == null ? 0 : requests.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(requests, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new MessageTypes.UserId();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        requests = newArray;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited: (2 << 3) | 2. It appends to responses
                    // independently of requests.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = responses == null ? 0 : responses.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(responses, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new MessageTypes.UserId();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        responses = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

  /** An item together with its sequence id. */
  final class SequencedPayload extends MessageNano {
    public static volatile SequencedPayload[] _emptyArray;
    public ContactInfo payload;
    public long seqId;

    /**
     * A single shared zero-length array is created on the first call. volatile plus the recheck
     * under the lock make the instance visible to other threads, and later calls take no lock.
     */
    public static SequencedPayload[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SequencedPayload[0];
          }
        }
      }
      return _emptyArray;
    }

    public SequencedPayload() {
      clear();
    }

    public SequencedPayload clear() {
      payload = null;
      seqId = 0L;
      // -1 marks the cached serialized size as stale, so it is recomputed on its next use.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
      }
      // Zero is the default and is never written, so a seqId of 0 and an absent seqId parse to the
      // same value.
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (payload != null) {
        output.writeMessage(1, payload);
      }
      if (seqId != 0L) {
        output.writeInt64(2, seqId);
      }
    }

    @Override
    public SequencedPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or of the current limit, which ends the
          // message.
          case 0:
            return this;
          // A tag is the field number shifted left by 3, or'd with the wire type. Here 10 is field
          // 1 length-delimited and 16 is field 2 varint.
          case 10: {
            // A repeated field 1 merges into the existing payload instead of replacing it. Fields
            // set by earlier occurrences survive unless a later one overwrites them.
            if (payload == null) {
              payload = new ContactInfo();
            }
            input.readMessage(payload);
            break;
          }
          case 16: {
            seqId = input.readInt64();
            break;
          }
          // parseUnknownField skips a field this message does not know, without keeping it, so
          // writeTo never emits it again. It returns false on an end-group tag, which ends this
          // message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses the whole array as one message. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static SequencedPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SequencedPayload(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag. When the message is embedded in a larger stream, the
     * caller must set a limit first.
     */
    public static SequencedPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SequencedPayload().mergeFrom(input);
    }
  }

  /** Message without fields. */
  final class EmptyAck2 extends MessageNano {
    /**
     * This message has no fields. It serializes to zero bytes, and mergeFrom skips every field it
     * meets.
     */
    public static volatile EmptyAck2[] _emptyArray;

    public static EmptyAck2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyAck2[0];
          }
        }
      }
      return _emptyArray;
    }

    public EmptyAck2() {
      clear();
    }

    public EmptyAck2 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyAck2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static EmptyAck2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyAck2(), data);
    }

    public static EmptyAck2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyAck2().mergeFrom(input);
    }
  }

  /** Single read sequence; repeated inside ReadBatch. */
  final class ReadSeqMessage extends MessageNano {
    public static volatile ReadSeqMessage[] _emptyArray;
    public long readSeq;

    public static ReadSeqMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReadSeqMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public ReadSeqMessage() {
      clear();
    }

    public ReadSeqMessage clear() {
      readSeq = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (readSeq != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, readSeq);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (readSeq != 0L) {
        output.writeInt64(1, readSeq);
      }
    }

    @Override
    public ReadSeqMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            readSeq = input.readInt64();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ReadSeqMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ReadSeqMessage(), data);
    }

    public static ReadSeqMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ReadSeqMessage().mergeFrom(input);
    }
  }

  /** Repeated read sequences together with an item. */
  final class ReadBatch extends MessageNano {
    public static volatile ReadBatch[] _emptyArray;
    public ReadSeqMessage[] readMessages;
    public ContactInfo payload;

    public static ReadBatch[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReadBatch[0];
          }
        }
      }
      return _emptyArray;
    }

    public ReadBatch() {
      clear();
    }

    public ReadBatch clear() {
      // Repeated fields default to the shared empty array rather than null, so callers can read
      // length without a null check. The size and write paths still accept null.
      readMessages = ReadSeqMessage.emptyArray();
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped here and in writeTo, so the size and the bytes stay in step. A
      // null entry is not written and so does not come back after parsing.
      if (readMessages != null && readMessages.length > 0) {
        for (int i = 0; i < readMessages.length; i++) {
          ReadSeqMessage element = readMessages[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (readMessages != null && readMessages.length > 0) {
        for (int i = 0; i < readMessages.length; i++) {
          ReadSeqMessage element = readMessages[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (payload != null) {
        output.writeMessage(2, payload);
      }
    }

    @Override
    public ReadBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // This uses the same run-length scheme as the seqId array. Elements before the last
            // read their trailing tag 10, and the last leaves the next tag to the outer loop.
            // Messages already in readMessages stay in front.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = readMessages == null ? 0 : readMessages.length;
            ReadSeqMessage[] newArray = new ReadSeqMessage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(readMessages, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ReadSeqMessage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ReadSeqMessage();
            input.readMessage(newArray[i]);
            readMessages = newArray;
            break;
          }
          case 18: {
            if (payload == null) {
              payload = new ContactInfo();
            }
            input.readMessage(payload);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ReadBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ReadBatch(), data);
    }

    public static ReadBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ReadBatch().mergeFrom(input);
    }
  }

  /** Message without fields. */
  final class EmptyRequest2 extends MessageNano {
    /**
     * This message has no fields. It serializes to zero bytes, and mergeFrom skips every field it
     * meets.
     */
    public static volatile EmptyRequest2[] _emptyArray;

    public static EmptyRequest2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyRequest2[0];
          }
        }
      }
      return _emptyArray;
    }

    public EmptyRequest2() {
      clear();
    }

    public EmptyRequest2 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyRequest2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static EmptyRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyRequest2(), data);
    }

    public static EmptyRequest2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyRequest2().mergeFrom(input);
    }
  }

  /** Repeated sequence ids together with an item. */
  final class SeqIdListRequest extends MessageNano {
    public static volatile SeqIdListRequest[] _emptyArray;
    public ContactInfo payload;
    public long[] seqId;

    public static SeqIdListRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqIdListRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public SeqIdListRequest() {
      clear();
    }

    public SeqIdListRequest clear() {
      seqId = WireFormatNano.EMPTY_LONG_ARRAY;
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (seqId != null && seqId.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < seqId.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(seqId[i]);
        }
        size += dataSize;
        // The unpacked tag 8 fits in one byte, so each element adds one byte besides its varint.
        // This must match writeTo, which writes one tag per element. Example: {1, 300} gives 1 + 2
        // data bytes plus 2 tag bytes, 5 in all. A negative id takes 10 data bytes.
        size += 1 * seqId.length;
      }
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (seqId != null && seqId.length > 0) {
        for (int i = 0; i < seqId.length; i++) {
          output.writeInt64(1, seqId[i]);
        }
      }
      if (payload != null) {
        output.writeMessage(2, payload);
      }
    }

    @Override
    public SeqIdListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // arrayLength counts this tag plus the run of identical tags that directly follow it,
            // so it is at least 1. The input is rewound, so reading starts at the first value. Ids
            // already stored are kept and the new ones are appended after them.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int i = seqId == null ? 0 : seqId.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(seqId, 0, newArray, 0, i);
            }
            // Every element but the last consumes the following tag, which is known to be 8. The
            // last element leaves the next tag for the outer readTag. Example: with 2 stored ids
            // and a run of 3, indices 2 and 3 each consume a tag, and index 4 does not.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            seqId = newArray;
            break;
          }
          // Tag 10 is field 1 with wire type 2, the packed form of seqId. writeTo only emits the
          // unpacked tag 8, but both forms are accepted and append to the same array in wire
          // order.
          case 10: {
            // packed encoding
            int length = input.readRawVarint32();
            // pushLimit confines reads to this packed run. popLimit below restores the outer limit
            // and must run only after the last element has been read.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // The first pass only counts varints so the array can be sized exactly. Rewinding to
            // startPos lets the second pass read the same bytes again. For the bytes 01 AC 02 the
            // count is 2, giving the values 1 and 300.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = seqId == null ? 0 : seqId.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(seqId, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            seqId = newArray;
            input.popLimit(limit);
            break;
          }
          case 18: {
            if (payload == null) {
              payload = new ContactInfo();
            }
            input.readMessage(payload);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SeqIdListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqIdListRequest(), data);
    }

    public static SeqIdListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqIdListRequest().mergeFrom(input);
    }
  }

  /** Sequence id together with an item. */
  final class SequencedRequest extends MessageNano {
    public static volatile SequencedRequest[] _emptyArray;
    public long seqId;
    public ContactInfo payload;

    public static SequencedRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SequencedRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public SequencedRequest() {
      clear();
    }

    public SequencedRequest clear() {
      seqId = 0L;
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, seqId);
      }
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (seqId != 0L) {
        output.writeInt64(1, seqId);
      }
      if (payload != null) {
        output.writeMessage(2, payload);
      }
    }

    @Override
    public SequencedRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            seqId = input.readInt64();
            break;
          }
          case 18: {
            if (payload == null) {
              payload = new ContactInfo();
            }
            input.readMessage(payload);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SequencedRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SequencedRequest(), data);
    }

    public static SequencedRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SequencedRequest().mergeFrom(input);
    }
  }

    /**
     * Read receipt state of one message: how many read it and how many did not yet, and when it was read.
     */
    final class ClientInfo extends MessageNano {
        private static volatile ClientInfo[] _emptyArray;
        public int readCount;
        public int unreadCount;
        public long seqId;
        public long updateTime;
        public long readTime;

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

        public ClientInfo clear() {
            readCount = 0;
            unreadCount = 0;
            seqId = 0L;
            updateTime = 0L;
            readTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (readCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, readCount);
            }
            if (unreadCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, unreadCount);
            }
            if (seqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, seqId);
            }
            if (updateTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, updateTime);
            }
            if (readTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, readTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (readCount != 0) {
                output.writeInt32(1, readCount);
            }
            if (unreadCount != 0) {
                output.writeInt32(2, unreadCount);
            }
            if (seqId != 0) {
                output.writeInt64(3, seqId);
            }
            if (updateTime != 0) {
                output.writeInt64(4, updateTime);
            }
            if (readTime != 0) {
                output.writeInt64(5, readTime);
            }
            super.writeTo(output);
        }

        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        readCount = input.readInt32();
                        break;
                    }
                    case 16: {
                        unreadCount = input.readInt32();
                        break;
                    }
                    case 24: {
                        seqId = input.readInt64();
                        break;
                    }
                    case 32: {
                        updateTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        readTime = input.readInt64();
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

        public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }
    }

  /** List of ClientInfo entries. */
  final class StatusList extends MessageNano {
    public static volatile StatusList[] _emptyArray;
    public ClientInfo[] status;

    public static StatusList[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StatusList[0];
          }
        }
      }
      return _emptyArray;
    }

    public StatusList() {
      clear();
    }

    public StatusList clear() {
      status = ClientInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null && status.length > 0) {
        for (int i = 0; i < status.length; i++) {
          ClientInfo element = status[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null && status.length > 0) {
        for (int i = 0; i < status.length; i++) {
          ClientInfo element = status[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
    }

    @Override
    public StatusList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Same run-length scheme as readMessages: earlier entries are kept, and only the last
            // new entry leaves the next tag unread.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = status == null ? 0 : status.length;
            ClientInfo[] newArray = new ClientInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(status, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ClientInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ClientInfo();
            input.readMessage(newArray[i]);
            status = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static StatusList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StatusList(), data);
    }

    public static StatusList parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new StatusList().mergeFrom(input);
    }
  }

    public static final class ActionEvent extends MessageNano {
        /**
         * A zero-length array shared by all callers and built on first use. volatile plus the
         * second null check under the lock keep two threads from publishing different instances.
         * The other classes repeat this pattern.
         */
        public static volatile ActionEvent[] _emptyArray;
        public String actionType;
        public ContactInfo action;
        public String targetId;
        public String extraInfo;

        public static ActionEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionEvent() {
            clear();
        }

        /**
         * Resets every field to its default, which is also the value writeTo leaves out.
         * cachedSize -1 marks the size as not yet computed, so the next size query recomputes it.
         */
        public ActionEvent clear() {
            this.action = null;
            this.targetId = "";
            this.extraInfo = "";
            this.actionType = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ContactInfo item = this.action;
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (!this.targetId.equals("")) {
                output.writeString(2, this.targetId);
            }
            if (!this.extraInfo.equals("")) {
                output.writeString(3, this.extraInfo);
            }
            if (!this.actionType.equals("")) {
                // Written last because the output follows field-number order.
                output.writeString(4, this.actionType);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            ContactInfo item = this.action;
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            if (!this.targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.targetId);
            }
            if (!this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.extraInfo);
            }
            if (this.actionType.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.actionType);
        }

        @Override
        public ActionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.action == null) {
                        this.action = new ContactInfo();
                    }
                    input.readMessage(this.action);
                } else if (tag == 18) {
                    this.targetId = input.readString();
                } else if (tag == 26) {
                    this.extraInfo = input.readString();
                } else if (tag != 34) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.actionType = input.readString();
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static ActionEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionEvent(), data);
        }

        public static ActionEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionEvent().mergeFrom(input);
        }
    }

    /**
     * Holds at most one of two payloads. kindCase says which: 0 none, 1 ActionEvent, 2
     * ActionRequest. payload must hold the matching type, or the casts in the getters, writeTo and
     * computeSerializedSize throw.
     */
    public static final class ActionOneof extends MessageNano {
        public static final int KIND_ACTION = 1;
        public static final int KIND_REQUEST = 2;
        public static volatile ActionOneof[] _emptyArray;
        public Object payload;
        public int kindCase = 0;

        public static ActionOneof[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionOneof[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionOneof() {
            clear();
        }

        public int getKindCase() {
            return this.kindCase;
        }

        /**
         * Returns null when another kind or no kind is set, not a default instance.
         */
        public ActionEvent getAction() {
            if (this.kindCase == 1) {
                return (ActionEvent) this.payload;
            }
            return null;
        }

        /**
         * A null value is rejected with NullPointerException, so this setter never pairs kindCase
         * 1 with a null payload. Setting one kind drops any payload of the other kind.
         */
        public ActionOneof setAction(ActionEvent value) {
            Objects.requireNonNull(value);
            this.kindCase = 1;
            this.payload = value;
            return this;
        }

        public boolean isAction() {
            return this.kindCase == 1;
        }

        public ActionRequest getRequest() {
            if (this.kindCase == 2) {
                return (ActionRequest) this.payload;
            }
            return null;
        }

        public ActionOneof setRequest(ActionRequest value) {
            Objects.requireNonNull(value);
            this.kindCase = 2;
            this.payload = value;
            return this;
        }

        public boolean isRequest() {
            return this.kindCase == 2;
        }

        public ActionOneof clear() {
            clearPayload();
            this.cachedSize = -1;
            return this;
        }

        /**
         * kindCase and payload are public fields. Change them only together, as here and in the
         * setters, so the two never disagree.
         */
        public ActionOneof clearPayload() {
            this.kindCase = 0;
            this.payload = null;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.kindCase == 1) {
                output.writeMessage(1, (MessageNano) this.payload);
            }
            if (this.kindCase == 2) {
                output.writeMessage(2, (MessageNano) this.payload);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.kindCase == 1) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) this.payload);
            }
            if (this.kindCase == 2) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.payload);
            }
            return size;
        }

        @Override
        public ActionOneof mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.kindCase != 1) {
                        this.payload = new ActionEvent();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.kindCase = 1;
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.kindCase != 2) {
                        this.payload = new ActionRequest();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.kindCase = 2;
                }
            }
        }

        public static ActionOneof parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionOneof(), data);
        }

        public static ActionOneof parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionOneof().mergeFrom(input);
        }
    }

    /**
     * Same shape as ActionEvent without targetId, so extraInfo and actionType sit at fields 2 and
     * 3, not 3 and 4. Bytes written by one do not decode field for field as the other.
     */
    public static final class ActionRequest extends MessageNano {
        public static volatile ActionRequest[] _emptyArray;
        public String actionType;
        public ContactInfo action;
        public String extraInfo;

        public static ActionRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionRequest() {
            clear();
        }

        public ActionRequest clear() {
            this.action = null;
            this.extraInfo = "";
            this.actionType = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ContactInfo item = this.action;
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (!this.extraInfo.equals("")) {
                output.writeString(2, this.extraInfo);
            }
            if (!this.actionType.equals("")) {
                output.writeString(3, this.actionType);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            ContactInfo item = this.action;
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            if (!this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.extraInfo);
            }
            if (this.actionType.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.actionType);
        }

        @Override
        public ActionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.action == null) {
                        this.action = new ContactInfo();
                    }
                    input.readMessage(this.action);
                } else if (tag == 18) {
                    this.extraInfo = input.readString();
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.actionType = input.readString();
                }
            }
        }

        public static ActionRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionRequest(), data);
        }

        public static ActionRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionRequest().mergeFrom(input);
        }
    }

    public static final class ActionResult extends MessageNano {
        public static volatile ActionResult[] _emptyArray;
        public ContactInfo result;
        public int status;

        public static ActionResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionResult() {
            clear();
        }

        public ActionResult clear() {
            this.result = null;
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ContactInfo item = this.result;
            if (item != null) {
                output.writeMessage(1, item);
            }
            int status = this.status;
            // 0 is the default and is not written, so a status of 0 costs no bytes.
            if (status != 0) {
                output.writeInt32(2, status);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            ContactInfo item = this.result;
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            int status = this.status;
            if (status != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            return size;
        }

        @Override
        public ActionResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.result == null) {
                        this.result = new ContactInfo();
                    }
                    input.readMessage(this.result);
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Only 0 and 1 are kept. Any other value is dropped and status keeps its
                    // previous value, so a 2 on the wire leaves a fresh instance at 0.
                    int value = input.readInt32();
                    if (value == 0 || value == 1) {
                        this.status = value;
                    }
                }
            }
        }

        public static ActionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionResult(), data);
        }

        public static ActionResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionResult().mergeFrom(input);
        }
    }

    public static final class EmptyMessage3 extends MessageNano {
        public static volatile EmptyMessage3[] _emptyArray;

        public static EmptyMessage3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage3() {
            clear();
        }

        public EmptyMessage3 clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static EmptyMessage3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage3(), data);
        }

        public static EmptyMessage3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage3().mergeFrom(input);
        }
    }

    public static final class PagingState extends MessageNano {
        public static volatile PagingState[] _emptyArray;
        public int count;
        public String offset;
        public int status;

        public static PagingState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PagingState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PagingState() {
            clear();
        }

        public PagingState clear() {
            this.status = 0;
            this.offset = "";
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int status = this.status;
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!this.offset.equals("")) {
                output.writeString(2, this.offset);
            }
            int count = this.count;
            if (count != 0) {
                output.writeInt32(3, count);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            int status = this.status;
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!this.offset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.offset);
            }
            int count = this.count;
            if (count != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            return size;
        }

        @Override
        public PagingState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Same rule as ActionResult.status: values other than 0 and 1 are ignored and
                    // the previous status is kept.
                    int value = input.readInt32();
                    if (value == 0 || value == 1) {
                        this.status = value;
                    }
                } else if (tag == 18) {
                    this.offset = input.readString();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // count accepts any int32. A negative count is sign-extended to a 10-byte
                    // varint, so -1 costs 1 tag byte plus 10 value bytes.
                    this.count = input.readInt32();
                }
            }
        }

        public static PagingState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PagingState(), data);
        }

        public static PagingState parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PagingState().mergeFrom(input);
        }
    }

    public static final class SessionBatch2 extends MessageNano {
        public static volatile SessionBatch2[] _emptyArray;
        public String cursor;
        public boolean enabled;
        public PayloadHeader[] session;

        public static SessionBatch2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionBatch2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionBatch2() {
            clear();
        }

        public SessionBatch2 clear() {
            // Reset to the shared empty array, not null, so a fresh instance holds zero sessions.
            this.session = PayloadHeader.emptyArray();
            this.cursor = "";
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null array counts as empty, and null elements are skipped. The number of sessions
            // read back can therefore be smaller than session.length.
            PayloadHeader[] itemMessageArr = this.session;
            if (itemMessageArr != null && itemMessageArr.length > 0) {
                int i = 0;
                while (true) {
                    PayloadHeader[] itemMessageArr2 = this.session;
                    if (i >= itemMessageArr2.length) {
                        break;
                    }
                    PayloadHeader element = itemMessageArr2[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            if (!this.cursor.equals("")) {
                output.writeString(2, this.cursor);
            }
            boolean enabled = this.enabled;
            if (enabled) {
                output.writeBool(3, enabled);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            PayloadHeader[] itemMessageArr = this.session;
            if (itemMessageArr != null && itemMessageArr.length > 0) {
                int i = 0;
                while (true) {
                    PayloadHeader[] itemMessageArr2 = this.session;
                    if (i >= itemMessageArr2.length) {
                        break;
                    }
                    PayloadHeader element = itemMessageArr2[i];
                    // Null elements are skipped here too, which keeps the size in step with
                    // writeTo.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            if (!this.cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cursor);
            }
            boolean enabled = this.enabled;
            if (enabled) {
                return size + CodedOutputByteBufferNano.computeBoolSize(3, enabled);
            }
            return size;
        }

        @Override
        public SessionBatch2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // getRepeatedFieldArrayLength counts the run of consecutive field-1 entries
                    // that starts at this one and rewinds, so arrayLength is at least 1. New
                    // entries go after those already held. For example, 2 held plus a run of 3
                    // gives a 5-slot array, with the new entries at indexes 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    PayloadHeader[] itemMessageArr = this.session;
                    int i = itemMessageArr == null ? 0 : itemMessageArr.length;
                    PayloadHeader[] newArray = new PayloadHeader[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(itemMessageArr, 0, newArray, 0, i);
                    }
                    // Every slot but the last goes through the helper, and its return value
                    // becomes the next index, so this loop ends only if the helper moves i
                    // forward.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PayloadHeader();
                        i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                    }
                    // The last slot is filled by readMessage alone, which leaves the tag that
                    // follows the run for the outer readTag.
                    newArray[i] = new PayloadHeader();
                    input.readMessage(newArray[i]);
                    this.session = newArray;
                } else if (tag == 18) {
                    this.cursor = input.readString();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.enabled = input.readBool();
                }
            }
        }

        public static SessionBatch2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionBatch2(), data);
        }

        public static SessionBatch2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionBatch2().mergeFrom(input);
        }
    }

    /**
     * Same wire layout as SessionWrapper, one ItemMessage at field 1, so bytes from either class
     * parse as the other.
     */
    public static final class SessionHolder extends MessageNano {
        public static volatile SessionHolder[] _emptyArray;
        public PayloadHeader session;

        public static SessionHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionHolder() {
            clear();
        }

        public SessionHolder clear() {
            this.session = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            PayloadHeader itemMessage = this.session;
            if (itemMessage != null) {
                output.writeMessage(1, itemMessage);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            PayloadHeader itemMessage = this.session;
            if (itemMessage != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, itemMessage);
            }
            return size;
        }

        @Override
        public SessionHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Repeated field-1 entries merge into one ItemMessage rather than replacing
                    // it.
                    if (this.session == null) {
                        this.session = new PayloadHeader();
                    }
                    input.readMessage(this.session);
                }
            }
        }

        public static SessionHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionHolder(), data);
        }

        public static SessionHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionHolder().mergeFrom(input);
        }
    }

    public static final class SessionWrapper extends MessageNano {
        public static volatile SessionWrapper[] _emptyArray;
        public PayloadHeader session;

        public static SessionWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionWrapper() {
            clear();
        }

        public SessionWrapper clear() {
            this.session = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            PayloadHeader itemMessage = this.session;
            if (itemMessage != null) {
                output.writeMessage(1, itemMessage);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            PayloadHeader itemMessage = this.session;
            if (itemMessage != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, itemMessage);
            }
            return size;
        }

        @Override
        public SessionWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Repeated field-1 entries merge into one ItemMessage rather than replacing
                    // it.
                    if (this.session == null) {
                        this.session = new PayloadHeader();
                    }
                    input.readMessage(this.session);
                }
            }
        }

        public static SessionWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionWrapper(), data);
        }

        public static SessionWrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionWrapper().mergeFrom(input);
        }
    }

    /** Session container */
    final class SessionContainer extends MessageNano {
        public static volatile SessionContainer[] _emptyArray;
        public PayloadHeader session;

        /**
         * Double-checked lazy init. The volatile field makes the single zero-length array visible
         * to other threads once assigned, and every caller gets that same instance.
         */
        public static SessionContainer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionContainer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionContainer() {
            clear();
        }

        public SessionContainer clear() {
            session = null;
            // -1 marks the cached size stale so it is recomputed on next use; every clear must
            // reset it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (session != null) {
                // Absent fields add nothing. This size must match what writeTo emits, since it
                // becomes the length prefix when this message is nested in another.
                size += CodedOutputByteBufferNano.computeMessageSize(1, session);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (session != null) {
                // Must write under the same condition as computeSerializedSize, or the length
                // prefix of an enclosing message would be wrong.
                output.writeMessage(1, session);
            }
            super.writeTo(output);
        }

        @Override
        public SessionContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 0 means the input is exhausted. Any other tag is field number << 3 | wire
                // type, so 10 is field 1, length-delimited.
                int tag = input.readTag();
                // The default label placed before case 10 does not catch tag 10, because a Java
                // switch matches case labels regardless of their order.
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Skips a field this message does not define. False means an end-group tag
                        // was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // An existing session is merged into rather than replaced, so field 1
                        // appearing twice combines both payloads.
                        if (session == null) {
                            session = new PayloadHeader();
                        }
                        input.readMessage(session);
                        break;
                }
            }
        }

        public static SessionContainer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Starts from a freshly cleared instance, so the result holds only what data contains.
            // Malformed bytes raise InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new SessionContainer(), data);
        }

        public static SessionContainer parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until a zero tag or an end-group tag, so the stream may be left inside an
            // enclosing message.
            return new SessionContainer().mergeFrom(input);
        }
    }

    /** Int wrapper */
    final class IntValue extends MessageNano {
        public static volatile IntValue[] _emptyArray;
        public int value;

        public static IntValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IntValue() {
            clear();
        }

        public IntValue clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is not written, so 0 and absent parse the same. Value 1
            // costs 2 bytes (tag 8 and one varint byte). A negative value costs 11, since int32
            // negatives are sign-extended to ten varint bytes.
            if (value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0) {
                output.writeInt32(1, value);
            }
            super.writeTo(output);
        }

        @Override
        public IntValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    // Tag 8 is field 1 as a varint. The last occurrence in the input wins.
                    value = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntValue(), data);
        }

        public static IntValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IntValue().mergeFrom(input);
        }
    }

    /** Long wrapper */
    final class LongValue extends MessageNano {
        /**
         * Same wire layout as IntValue, an int64 varint at field 1 with tag 8, but the value is
         * held as a long.
         */
        public static volatile LongValue[] _emptyArray;
        public long value;

        public static LongValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LongValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LongValue() {
            clear();
        }

        public LongValue clear() {
            value = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // 0L is not written, so zero and absent are indistinguishable after parsing.
            if (value != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0L) {
                output.writeInt64(1, value);
            }
            super.writeTo(output);
        }

        @Override
        public LongValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    value = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static LongValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LongValue(), data);
        }

        public static LongValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LongValue().mergeFrom(input);
        }
    }

    /** Pinned item container */
    final class PinnedItem extends MessageNano {
        /**
         * Item at field 1 and a bool at field 2; FlaggedItem has the same layout.
         */
        public static volatile PinnedItem[] _emptyArray;
        public ContactInfo item;
        public boolean pinned;

        public static PinnedItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PinnedItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PinnedItem() {
            clear();
        }

        public PinnedItem clear() {
            item = null;
            pinned = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            // false is the default and is not written. When true, the field costs 2 bytes (tag 16
            // and one byte).
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, pinned);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (pinned) {
                output.writeBool(2, pinned);
            }
            super.writeTo(output);
        }

        @Override
        public PinnedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10:
                        // A second field-1 payload merges into the Item already held rather than
                        // replacing it.
                        if (item == null) {
                            item = new ContactInfo();
                        }
                        input.readMessage(item);
                        break;
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16:
                        pinned = input.readBool();
                        break;
                }
            }
        }

        public static PinnedItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PinnedItem(), data);
        }

        public static PinnedItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PinnedItem().mergeFrom(input);
        }
    }

    /** Item holder */
    final class ItemHolder extends MessageNano {
        /**
         * Holds one Item at field 1, tag 10. Absent reads back as null.
         */
        public static volatile ItemHolder[] _emptyArray;
        public ContactInfo item;

        public static ItemHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItemHolder() {
            clear();
        }

        public ItemHolder clear() {
            item = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            super.writeTo(output);
        }

        @Override
        public ItemHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10:
                        if (item == null) {
                            item = new ContactInfo();
                        }
                        input.readMessage(item);
                        break;
                }
            }
        }

        public static ItemHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemHolder(), data);
        }

        public static ItemHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemHolder().mergeFrom(input);
        }
    }

    /** Session holder with ItemMessage */
    final class SessionHolder2 extends MessageNano {
        /**
         * Same layout as SessionContainer: an ItemMessage at field 1, so bytes from either parse
         * as the other.
         */
        public static volatile SessionHolder2[] _emptyArray;
        public PayloadHeader session;

        public static SessionHolder2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionHolder2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionHolder2() {
            clear();
        }

        public SessionHolder2 clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
            super.writeTo(output);
        }

        @Override
        public SessionHolder2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10:
                        if (session == null) {
                            session = new PayloadHeader();
                        }
                        input.readMessage(session);
                        break;
                }
            }
        }

        public static SessionHolder2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionHolder2(), data);
        }

        public static SessionHolder2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionHolder2().mergeFrom(input);
        }
    }

    /** Empty message */
    final class EmptyMessage2 extends MessageNano {
        /**
         * No fields of its own. Size and output come only from MessageNano.
         */
        public static volatile EmptyMessage2[] _emptyArray;

        public static EmptyMessage2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage2() {
            clear();
        }

        public EmptyMessage2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Every tag is skipped until end of input or an end-group tag, so any well-formed
            // bytes parse to this empty message.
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

        public static EmptyMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage2(), data);
        }

        public static EmptyMessage2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage2().mergeFrom(input);
        }
    }

    /** Item with active flag */
    final class FlaggedItem extends MessageNano {
        /**
         * Same layout as PinnedItem, with the bool at field 2 named active.
         */
        public static volatile FlaggedItem[] _emptyArray;
        public ContactInfo item;
        public boolean active;

        public static FlaggedItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlaggedItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FlaggedItem() {
            clear();
        }

        public FlaggedItem clear() {
            item = null;
            active = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            if (active) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, active);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (active) {
                output.writeBool(2, active);
            }
            super.writeTo(output);
        }

        @Override
        public FlaggedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10:
                        if (item == null) {
                            item = new ContactInfo();
                        }
                        input.readMessage(item);
                        break;
                    case 16:
                        active = input.readBool();
                        break;
                }
            }
        }

        public static FlaggedItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlaggedItem(), data);
        }

        public static FlaggedItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FlaggedItem().mergeFrom(input);
        }
    }

    /** Map message for byte arrays */
    final class ByteMapMessage extends MessageNano {
        public static volatile ByteMapMessage[] _emptyArray;
        /**
         * Null until the first entry is parsed. clear sets it back to null rather than to an empty
         * map.
         */
        public Map<String, byte[]> entries;

        public static ByteMapMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ByteMapMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ByteMapMessage() {
            clear();
        }

        public ByteMapMessage clear() {
            entries = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entries != null) {
                // 9 and 12 are the library's type codes for string and bytes, matching the key and
                // value types of entries.
                size += InternalNano.computeMapFieldSize(entries, 1, 9, 12);
            }
            return size;
        }

        @Override
        public ByteMapMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The factory is fetched once per merge and reused for every entry read below.
            MapFactories.MapFactory factory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    // Tag 10 is one map entry. Inside it, 10 and 18 are the key and value tags
                    // (fields 1 and 2, length-delimited). The map is created through the factory
                    // on the first entry, so entries stays null when none arrive, and a repeated
                    // key replaces the earlier value.
                    entries = InternalNano.mergeMapEntry(input, entries, factory, 9, 12, null, 10, 18);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (entries != null) {
                InternalNano.serializeMapField(output, entries, 1, 9, 12);
            }
            super.writeTo(output);
        }

        public static ByteMapMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ByteMapMessage(), data);
        }

        public static ByteMapMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ByteMapMessage().mergeFrom(input);
        }
    }

    /** Category items */
    final class CategoryItems extends MessageNano {
        public static volatile CategoryItems[] _emptyArray;
        public int type;
        public ContactInfo[] items;
        /**
         * Parsing keeps type within 0 to 2, but writeTo sends whatever value is set.
         */
        public int categoryId;

        public static CategoryItems[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CategoryItems[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CategoryItems() {
            clear();
        }

        public CategoryItems clear() {
            type = 0;
            // Starts from the shared empty array rather than null, so items is non-null after
            // clear. The size and write loops still tolerate null.
            items = ContactInfo.emptyArray();
            categoryId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ContactInfo item = items[i];
                    // Null slots are skipped here and in writeTo, so they vanish on serialization
                    // instead of failing.
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                    }
                }
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, categoryId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field-number order 1, 2, 3, in step with computeSerializedSize.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ContactInfo item = items[i];
                    if (item != null) {
                        output.writeMessage(2, item);
                    }
                }
            }
            if (categoryId != 0) {
                output.writeInt32(3, categoryId);
            }
            super.writeTo(output);
        }

        @Override
        public CategoryItems mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Only the known enum values 0, 1 and 2 are taken; others are skipped.
                        int temp = input.readInt32();
                        if (temp == 0 || temp == 1 || temp == 2) {
                            type = temp;
                        }
                        break;
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), one length-delimited Item.
                    case 18:
                        // Counts how many field-2 entries follow back to back from here, without
                        // consuming them, so one array covers the whole run. The count is at least
                        // 1 because the tag just read is one of them.
                        int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int arrayIdx = items == null ? 0 : items.length;
                        // New items are appended after those already held, so merging twice adds
                        // to the list. For example, 2 held items plus a run of 3 gives an array of
                        // 5.
                        ContactInfo[] newItems = new ContactInfo[arrayIdx + arrayLen];
                        if (arrayIdx != 0) {
                            System.arraycopy(items, 0, newItems, 0, arrayIdx);
                        }
                        // Each entry but the last is followed by readTag, which consumes the next
                        // tag 18 in the run. The last entry is read after the loop, so the outer
                        // loop sees whatever tag follows the run. With 2 held and 3 new, indexes 2
                        // and 3 are filled here and index 4 below.
                        while (arrayIdx < newItems.length - 1) {
                            newItems[arrayIdx] = new ContactInfo();
                            input.readMessage(newItems[arrayIdx]);
                            input.readTag();
                            arrayIdx++;
                        }
                        newItems[arrayIdx] = new ContactInfo();
                        input.readMessage(newItems[arrayIdx]);
                        items = newItems;
                        break;
                    case 24:
                        // Tag 24 is field 3 as a varint (3 << 3 | 0). A later occurrence
                        // overwrites an earlier one.
                        categoryId = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CategoryItems parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CategoryItems(), data);
        }

        public static CategoryItems parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CategoryItems().mergeFrom(input);
        }
    }

    /** Wrapped int value */
    final class WrappedIntValue extends MessageNano {
        /**
         * Same single int32 at field 1 as IntValue, so bytes from either parse as the other.
         */
        public static volatile WrappedIntValue[] _emptyArray;
        public int value;

        public static WrappedIntValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WrappedIntValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WrappedIntValue() {
            clear();
        }

        public WrappedIntValue clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0) {
                output.writeInt32(1, value);
            }
            super.writeTo(output);
        }

        @Override
        public WrappedIntValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    value = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static WrappedIntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WrappedIntValue(), data);
        }

        public static WrappedIntValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WrappedIntValue().mergeFrom(input);
        }
    }

    /**
     * Has no fields, so every field found on the wire is skipped and it always serializes to zero
     * bytes.
     */
    final class EmptyRequest extends MessageNano {
        public static volatile EmptyRequest[] _emptyArray;
        public EmptyRequest() {
            clear();
        }

        /**
         * Checks null twice, before and inside the lock, so only one zero-length array is ever
         * published through the volatile field. A zero-length array has no slots to change, so one
         * instance serves every caller.
         */
        public static EmptyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A null array throws NullPointerException on data.length before any parsing starts.
         */
        public static EmptyRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data, 0, data.length);
        }

        public static EmptyRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyRequest().mergeFrom(input);
        }

        public EmptyRequest clear() {
            // -1 marks the cached size as stale, so the next size query recomputes it from the
            // fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads tags until end of input. Known fields overwrite or merge into this instance,
            // so calling it on a used instance layers new values over old ones.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input has no bytes left.
                    case 0:
                        return this;
                    default: {
                        // A false return means an end-group tag was read, which closes this
                        // message when it is nested as a group.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Fields equal to their defaults (0 or "") are never written, so a reader cannot tell "set to
     * 0" from "absent".
     */
    final class ReadState extends MessageNano {
        public static volatile ReadState[] _emptyArray;
        public ReadState() {
            clear();
        }

        public static ReadState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReadState parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadState(), data, 0, data.length);
        }

        public static ReadState parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ReadState().mergeFrom(input);
        }

        public String key;
        public int mode;
        public long readSeq;
        public long targetId;
        public ReadState clear() {
            targetId = 0L;
            readSeq = 0L;
            mode = 0;
            // key must stay non-null, because writeTo and computeSerializedSize call key.equals
            // and would throw NullPointerException.
            key = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A zero id is left out entirely, and the reader falls back to 0 from clear().
            if (targetId != 0L) {
                // For targetId = 300 this takes 3 bytes: 1 tag byte (8) and 2 varint bytes, since
                // 300 needs 9 bits. A negative value always takes 10 varint bytes.
                output.writeInt64(1, targetId);
            }
            if (readSeq != 0L) {
                output.writeInt64(2, readSeq);
            }
            if (mode != 0) {
                output.writeInt32(3, mode);
            }
            if (!key.equals("")) {
                output.writeString(4, key);
            }
        }

        /**
         * The checks here must match writeTo one for one. Otherwise the reported size disagrees
         * with the bytes written, and any length prefix built from it is wrong.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, targetId);
            }
            if (readSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
            }
            if (!key.equals("")) {
                // For key "abc" this adds 5: 1 tag byte, 1 length byte and 3 UTF-8 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(4, key);
            }
            return size;
        }

        @Override
        public ReadState mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 (targetId) as a varint.
                    case 8: {
                        targetId = input.readInt64();
                        break;
                    }
                    // 16 is field 2 (readSeq) as a varint.
                    case 16: {
                        readSeq = input.readInt64();
                        break;
                    }
                    // 24 is field 3 (mode). The value 1 is not in the accepted list, so a 1 on the
                    // wire leaves mode at whatever it held before.
                    case 24: {
                        int value = input.readInt32();
                        // values outside the known modes are dropped
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                mode = value;
                                break;
                            }
                        }
                        break;
                    }
                    // 34 is field 4 (key) as length-delimited: 4 * 8 + 2.
                    case 34: {
                        key = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds repeated Entry messages under field 1. A parse appends to the existing array rather
     * than replacing it.
     */
    final class EntryList extends MessageNano {
        public static volatile EntryList[] _emptyArray;
        public EntryList() {
            clear();
        }

        public static EntryList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EntryList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EntryList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EntryList(), data, 0, data.length);
        }

        public static EntryList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EntryList().mergeFrom(input);
        }

        public Entry[] entries;
        public EntryList clear() {
            // The shared empty array replaces null, so callers can read entries.length right after
            // construction.
            entries = Entry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Null slots are skipped, so an array {a, null, b} goes out as two records, and
            // reading it back gives a two-element array.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry element = entries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public EntryList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts how many tag-10 records sit back to back from here, the current
                        // one included. This sets how many slots to add in one allocation.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Slots already filled by an earlier merge are kept, and new elements go
                        // after them.
                        int i = entries == null ? 0 : entries.length;
                        // Worked example: 2 existing entries followed by 3 consecutive tag-10
                        // records gives an array of 5. Slots 0-1 are copied, and slots 2-4 are
                        // read.
                        Entry[] newArray = new Entry[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        // Every slot but the last is filled here. The loop advances only through
                        // the value readRepeatedElement returns, so that value must be greater
                        // than i or the loop never ends.
                        for (; i < newArray.length - 1; i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1)) {
                            newArray[i] = new Entry();
                        }
                        // The last element is read on its own, so no tag after it is consumed. The
                        // outer loop's readTag then picks up whatever field follows.
                        newArray[i] = new Entry();
                        input.readMessage(newArray[i]);
                        // entries is replaced only after every element has parsed. If a read
                        // throws, the field still holds the old array.
                        entries = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds repeated Item messages under field 1, with the same append and null-skipping rules as
     * EntryList.
     */
    final class PointList extends MessageNano {
        public static volatile PointList[] _emptyArray;
        public PointList() {
            clear();
        }

        public static PointList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PointList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PointList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PointList(), data, 0, data.length);
        }

        public static PointList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new PointList().mergeFrom(input);
        }

        public ContactInfo[] points;
        public PointList clear() {
            // The shared empty array replaces null, so points.length is usable right after
            // construction.
            points = ContactInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    ContactInfo element = points[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    ContactInfo element = points[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PointList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Same scheme as EntryList: count the consecutive tag-10 records, grow the
                    // array by that count, fill all but the last in the loop, then read the last
                    // alone.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = points == null ? 0 : points.length;
                        ContactInfo[] newArray = new ContactInfo[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(points, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ContactInfo();
                        }
                        newArray[i] = new ContactInfo();
                        input.readMessage(newArray[i]);
                        // points is replaced only after every element has parsed. A failed read
                        // leaves the previous array in place.
                        points = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * point is null when absent. readSeq of 0 is never written.
     */
    final class Entry extends MessageNano {
        public static volatile Entry[] _emptyArray;
        public Entry() {
            clear();
        }

        public static Entry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Entry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Entry parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry(), data, 0, data.length);
        }

        public static Entry parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Entry().mergeFrom(input);
        }

        public ContactInfo point;
        public long readSeq;
        public Entry clear() {
            point = null;
            readSeq = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (point != null) {
                output.writeMessage(1, point);
            }
            if (readSeq != 0L) {
                output.writeInt64(2, readSeq);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (point != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, point);
            }
            if (readSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
            }
            return size;
        }

        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // If field 1 appears more than once, later occurrences merge into the same
                    // Item instead of replacing it. Nested fields set earlier survive unless
                    // overwritten.
                    case 10: {
                        if (point == null) {
                            point = new ContactInfo();
                        }
                        input.readMessage(point);
                        break;
                    }
                    // 16 is field 2 (readSeq) as a varint.
                    case 16: {
                        readSeq = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps one optional Session under field 1. null means absent, and nothing is written for it.
     */
    final class SessionHolder3 extends MessageNano {
        public static volatile SessionHolder3[] _emptyArray;
        public SessionHolder3() {
            clear();
        }

        public static SessionHolder3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionHolder3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SessionHolder3 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionHolder3(), data, 0, data.length);
        }

        public static SessionHolder3 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SessionHolder3().mergeFrom(input);
        }

        public Session session;
        public SessionHolder3 clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (session != null) {
                output.writeMessage(1, session);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (session != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session);
            }
            return size;
        }

        @Override
        public SessionHolder3 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Repeated occurrences of field 1 merge into one Session instead of replacing
                    // it.
                    case 10: {
                        if (session == null) {
                            session = new Session();
                        }
                        input.readMessage(session);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps one optional Item under field 1. null means absent, and nothing is written for it.
     */
    final class TargetHolder extends MessageNano {
        public static volatile TargetHolder[] _emptyArray;
        public TargetHolder() {
            clear();
        }

        public static TargetHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TargetHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TargetHolder parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TargetHolder(), data, 0, data.length);
        }

        public static TargetHolder parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new TargetHolder().mergeFrom(input);
        }

        public ContactInfo target;
        public TargetHolder clear() {
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public TargetHolder mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Repeated occurrences of field 1 merge into one Item instead of replacing it.
                    case 10: {
                        if (target == null) {
                            target = new ContactInfo();
                        }
                        input.readMessage(target);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields, so every field found on the wire is skipped and it serializes to zero bytes.
     */
    final class EmptyReply extends MessageNano {
        public static volatile EmptyReply[] _emptyArray;
        public EmptyReply() {
            clear();
        }

        public static EmptyReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EmptyReply parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply(), data, 0, data.length);
        }

        public static EmptyReply parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyReply().mergeFrom(input);
        }

        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyReply mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Field numbers differ from ReadState: here targetId is 3, key is 4 and mode is 5, while
     * ReadState has targetId at 1 and mode at 3. Messages cannot be converted by copying tags
     * across.
     */
    final class ReadRequest extends MessageNano {
        public static volatile ReadRequest[] _emptyArray;
        public ReadRequest() {
            clear();
        }

        public static ReadRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReadRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadRequest(), data, 0, data.length);
        }

        public static ReadRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ReadRequest().mergeFrom(input);
        }

        public MessageTypes.UserId target;
        public long readSeq;
        public long targetId;
        public String key;
        public int mode;
        public ReadRequest clear() {
            target = null;
            readSeq = 0L;
            targetId = 0L;
            // key must stay non-null, because writeTo and computeSerializedSize call key.equals on
            // it.
            key = "";
            mode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // target is written as a nested message with a length prefix. An unset target is null
            // and adds no bytes.
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (readSeq != 0L) {
                output.writeInt64(2, readSeq);
            }
            if (targetId != 0L) {
                output.writeInt64(3, targetId);
            }
            if (!key.equals("")) {
                output.writeString(4, key);
            }
            if (mode != 0) {
                output.writeInt32(5, mode);
            }
        }

        /**
         * The checks here must match writeTo field for field, so the cached size matches the bytes
         * actually written.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (readSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
            }
            if (targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, targetId);
            }
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, key);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, mode);
            }
            return size;
        }

        @Override
        public ReadRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Repeated occurrences of field 1 merge into one UserId instead of replacing
                    // it.
                    case 10: {
                        if (target == null) {
                            target = new MessageTypes.UserId();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        readSeq = input.readInt64();
                        break;
                    }
                    // 24 here is targetId (field 3). In ReadState the same tag carries mode.
                    case 24: {
                        targetId = input.readInt64();
                        break;
                    }
                    // 34 is field 4 (key) as length-delimited.
                    case 34: {
                        key = input.readString();
                        break;
                    }
                    // 40 is field 5 (mode) as a varint. The accepted set is the same as in
                    // ReadState: 0 and 2-8. A 1 leaves mode unchanged.
                    case 40: {
                        int value = input.readInt32();
                        // values outside the known modes are dropped
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                mode = value;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields, so every field found on the wire is skipped and it serializes to zero bytes.
     */
    final class EmptyNotice extends MessageNano {
        public static volatile EmptyNotice[] _emptyArray;
        public EmptyNotice() {
            clear();
        }

        public static EmptyNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EmptyNotice parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice(), data, 0, data.length);
        }

        public static EmptyNotice parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyNotice().mergeFrom(input);
        }

        public EmptyNotice clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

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

        public ContactInfo body;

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
                            this.body = new ContactInfo();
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

        public ContactInfo body;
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
                            this.body = new ContactInfo();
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

        public ContactInfo body;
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
                            this.body = new ContactInfo();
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

        public ContactInfo body;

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
                            this.body = new ContactInfo();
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
     * Paging cursor with three fields: cursor (field 1), count (field 2) and categoryId (field 3).
     * A field holding its default value ("" or 0) is never written, and a reader gets that default
     * from clear().
     */
    final class PageCursor extends MessageNano {
        /**
         * One shared zero-length array. The field is volatile so the double-checked lazy init in
         * emptyArray() publishes a fully built array to other threads.
         */
        public static volatile PageCursor[] _emptyArray;

        /** 游标 */
        public String cursor;

        public int count;

        /** 分类ID */
        public int categoryId;

        /**
         * 获取空数组
         * @return 空数组
         */
        public static PageCursor[] emptyArray() {
            // The first check avoids taking the global nano lock once the array exists. The second
            // check, under the lock, keeps two racing threads from each creating and storing an
            // array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageCursor[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() runs here so that every String field starts as "" and never as null. writeTo()
         * and computeSerializedSize() call equals() on those fields without a null check.
         */
        public PageCursor() {
            clear();
        }

        /**
         * 从字节数组解析
         * @param data 字节数组
         * @return PageCursor 对象
         */
        public static PageCursor parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array. Malformed input raises InvalidProtocolBufferNanoException
            // instead of returning a half-filled object.
            return MessageNano.mergeFrom(new PageCursor(), data);
        }


        /**
         * This method must test the same conditions, in the same field order, as writeTo(). If the
         * two disagree, the cached size no longer matches the bytes actually written. For example,
         * cursor "abc" costs 1 tag byte, 1 length byte and 3 data bytes (5 in all), and count =
         * 300 costs 1 tag byte plus a 2-byte varint (3 in all), giving 8.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, cursor);
            }
            // A negative int32 is sign-extended to 64 bits on the wire. So count = -1 costs 10
            // varint bytes plus 1 tag byte, not 2 bytes.
            if (count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, count);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, categoryId);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!cursor.equals("")) {
                output.writeString(1, cursor);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            if (categoryId != 0) {
                output.writeInt32(3, categoryId);
            }
        }

        /**
         * Merges into the current values rather than resetting them. A field that appears again
         * simply overwrites the earlier value. The loop ends when readTag() returns 0, which
         * happens at the end of the input or at the end of an enclosing message's length limit.
         */
        @Override
        public PageCursor mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        cursor = input.readString();
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                    case 24: {
                        categoryId = input.readInt32();
                        break;
                    }
                    // Skips a field this class does not know, so newer senders stay readable. The
                    // skipped data is not kept and is dropped on re-serialisation. A false result
                    // means an end-group tag was read, so parsing stops there.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * 重置为默认值
         * @return 返回自身实例
         */
        public PageCursor clear() {
            cursor = "";
            count = 0;
            categoryId = 0;
            // -1 marks the cached size as stale, so the next getSerializedSize() recomputes it
            // instead of reusing a value taken before the reset.
            cachedSize = -1;
            return this;
        }
        public static PageCursor parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PageCursor().mergeFrom(input);
        }

    }

    /**
     * Target reference with targetId as string field 1 and targetType as enum field 2.
     */
    final class ContactInfo extends MessageNano {
        public static volatile ContactInfo[] _emptyArray;
        public String targetId;
        public int targetType;

        public static ContactInfo[] emptyArray() {
            if (ContactInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ContactInfo._emptyArray == null) {
                        ContactInfo._emptyArray = new ContactInfo[0];
                    }
                }
            }
            return ContactInfo._emptyArray;
        }

        public ContactInfo() {
            clear();
        }

        public static ContactInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactInfo(), data);
        }

        public ContactInfo clear() {
            this.targetId = "";
            this.targetType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.targetId);
            }
            if (this.targetType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.targetType);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.targetId.equals("")) {
                output.writeString(1, this.targetId);
            }
            if (this.targetType != 0) {
                output.writeInt32(2, this.targetType);
            }
        }

        public ContactInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // These nested ifs act like a switch on the tag: 10 is targetId, 16 is targetType,
                // and anything else is skipped.
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    } else {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        // Only 0 and 2 through 8 are stored. Any other value, including 1 and
                        // negatives, is read off the wire and discarded, so targetType keeps
                        // whatever value it held before.
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                this.targetType = value;
                                break;
                            }
                        }
                    }
                } else {
                    this.targetId = input.readString();
                }
            }
        }

        public static ContactInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ContactInfo().mergeFrom(input);
        }
    }

    /**
     * A page of ItemMessage entries (repeated field 2) plus a hasMore flag (field 1).
     */
    final class ItemListResult extends MessageNano {
        public static volatile ItemListResult[] _emptyArray;

        public boolean hasMore;

        public PayloadHeader[] items;

        /**
         * 获取空数组
         * @return 空数组
         */
        public static ItemListResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemListResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItemListResult() {
            clear();
        }

        /**
         * 从字节数组解析
         * @param data 字节数组
         * @return ItemListResult 对象
         */
        public static ItemListResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemListResult(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (hasMore) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, hasMore);
            }
            // Null slots in items are skipped both here and in writeTo(), so they take no space
            // and are not sent. A reader never sees them.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PayloadHeader element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (hasMore) {
                output.writeBool(1, hasMore);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PayloadHeader element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public ItemListResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        hasMore = input.readBool();
                        break;
                    }
                    // Each element of a repeated message field arrives under its own tag 18. The
                    // parser batches a run of consecutive ones into a single array growth.
                    case 18: {
                        // Counts how many tag-18 entries follow back to back, then rewinds the
                        // input. The count is always at least 1, because the current tag is
                        // already 18.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // New elements are appended after any that an earlier merge left in place.
                        // For example, 2 existing items plus a run of 3 gives an array of 5.
                        int i = items == null ? 0 : items.length;
                        PayloadHeader[] newArray =
                                new PayloadHeader[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag() that consumes
                        // the next tag-18 header. The last element's trailing tag is left for the
                        // outer loop, which may see a different field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PayloadHeader();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PayloadHeader();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * 重置为默认值
         * @return 返回自身实例
         */
        public ItemListResult clear() {
            hasMore = false;
            // Items start as the shared empty array, not null. The null checks in the size and
            // write paths still guard against a caller assigning null.
            items = PayloadHeader.emptyArray();
            cachedSize = -1;
            return this;
        }
        public static ItemListResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ItemListResult().mergeFrom(input);
        }

    }

    /**
     * Category entry: targetId (int64, field 1), messageType (enum, field 2), categoryId (field
     * 3), title (field 4) and flagged (field 5).
     */
    final class CategoryTarget extends MessageNano {
        public static volatile CategoryTarget[] _emptyArray;

        /** id */
        public long targetId;

        public int messageType;

        /** 分类ID */
        public int categoryId;

        public String title;

        public boolean flagged;

        public static CategoryTarget[] emptyArray() {
            if (CategoryTarget._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (CategoryTarget._emptyArray == null) {
                        CategoryTarget._emptyArray = new CategoryTarget[0];
                    }
                }
            }
            return CategoryTarget._emptyArray;
        }

        public CategoryTarget() {
            clear();
        }

        public static CategoryTarget parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CategoryTarget(), data);
        }

        public CategoryTarget clear() {
            this.targetId = 0L;
            this.messageType = 0;
            this.categoryId = 0;
            this.title = "";
            this.flagged = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // An int64 varint takes from 1 to 10 bytes. For example, targetId = 1 costs 1 byte,
            // and any negative value costs 10.
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
            }
            if (this.messageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.messageType);
            }
            if (this.categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.categoryId);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            if (this.flagged) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.flagged);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.targetId != 0L) {
                output.writeInt64(1, this.targetId);
            }
            if (this.messageType != 0) {
                output.writeInt32(2, this.messageType);
            }
            if (this.categoryId != 0) {
                output.writeInt32(3, this.categoryId);
            }
            if (!this.title.equals("")) {
                output.writeString(4, this.title);
            }
            if (this.flagged) {
                output.writeBool(5, this.flagged);
            }
        }

        public CategoryTarget mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                    continue;
                                } else {
                                    this.flagged = input.readBool();
                                }
                            } else {
                                this.title = input.readString();
                            }
                        } else {
                            this.categoryId = input.readInt32();
                        }
                    } else {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        // The same value filter as ContactInfo.targetType: 0 and 2 through 8 are
                        // kept. Any other value is dropped, and messageType keeps its prior value.
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                this.messageType = value;
                                break;
                            }
                        }
                    }
                } else {
                    this.targetId = input.readInt64();
                }
            }
        }

        public static CategoryTarget parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new CategoryTarget().mergeFrom(input);
        }

    }

    interface ModeFlags {
        int MODE_OFF = 0;
        int MODE_ON = 1;
        int NORMAL = 2;
        int MODE_AUTO = 3;
    }

    /**
     * One mention in a message: its kind, the mentioned user and the range of text it covers.
     */
    final class MentionEntry extends MessageNano {
        private static volatile MentionEntry[] _emptyArray;
        public int type;
        public long seqId;
        public long targetId;
        public String userName;
        public int startIndex;
        public int length;

        public static MentionEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MentionEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MentionEntry() {
            clear();
        }

        public MentionEntry clear() {
            type = 0;
            seqId = 0L;
            targetId = 0L;
            userName = "";
            startIndex = 0;
            length = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (seqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
            }
            if (targetId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, targetId);
            }
            if (!userName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, userName);
            }
            if (startIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, startIndex);
            }
            if (length != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, length);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (seqId != 0) {
                output.writeInt64(2, seqId);
            }
            if (targetId != 0) {
                output.writeInt64(3, targetId);
            }
            if (!userName.equals("")) {
                output.writeString(4, userName);
            }
            if (startIndex != 0) {
                output.writeInt32(5, startIndex);
            }
            if (length != 0) {
                output.writeInt32(6, length);
            }
            super.writeTo(output);
        }

        @Override
        public MentionEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 16: {
                        seqId = input.readInt64();
                        break;
                    }
                    case 24: {
                        targetId = input.readInt64();
                        break;
                    }
                    case 34: {
                        userName = input.readString();
                        break;
                    }
                    case 40: {
                        startIndex = input.readInt32();
                        break;
                    }
                    case 48: {
                        length = input.readInt32();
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

        public static MentionEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MentionEntry(), data);
        }

        public static MentionEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MentionEntry().mergeFrom(input);
        }
    }

    /**
     * One page of a list: an optional header message, repeated items, and paging state (hasNext,
     * offset, isComplete, categoryId, total).
     */
    final class ListPage extends MessageNano {
        public static volatile ListPage[] _emptyArray;

        /**
         * Null means absent. Only a non-null header is written, and clear() resets it to null.
         */
        public MessageTypes.TimeValue pageHeader;

        public PayloadHeader[] items;

        public boolean hasNext;

        public long offset;

        public boolean isComplete;

        public int categoryId;

        public int total;

        /**
         * 获取空数组
         * @return 空数组
         */
        public static ListPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ListPage() {
            clear();
        }

        public static ListPage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ListPage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (pageHeader != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, pageHeader);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PayloadHeader element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (hasNext) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, hasNext);
            }
            if (offset != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, offset);
            }
            if (isComplete) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, isComplete);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, categoryId);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, total);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (pageHeader != null) {
                output.writeMessage(1, pageHeader);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PayloadHeader element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (hasNext) {
                output.writeBool(3, hasNext);
            }
            if (offset != 0L) {
                output.writeInt64(4, offset);
            }
            if (isComplete) {
                output.writeBool(5, isComplete);
            }
            if (categoryId != 0) {
                output.writeInt32(6, categoryId);
            }
            if (total != 0) {
                output.writeInt32(7, total);
            }
        }

        @Override
        public ListPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The header is created on first sight. A later tag 10 merges into the
                        // existing header instead of replacing it, so fields from both occurrences
                        // can combine.
                        if (pageHeader == null) {
                            pageHeader = new MessageTypes.TimeValue();
                        }
                        input.readMessage(pageHeader);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        PayloadHeader[] newArray =
                                new PayloadHeader[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Same batching as ItemListResult: read the message, then consume the next
                        // tag-18 header, except after the final element.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PayloadHeader();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PayloadHeader();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 24: {
                        hasNext = input.readBool();
                        break;
                    }
                    case 32: {
                        offset = input.readInt64();
                        break;
                    }
                    case 40: {
                        isComplete = input.readBool();
                        break;
                    }
                    case 48: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 56: {
                        total = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }


        /**
        * 重置为默认值
        * @return 返回自身实例
        */
        public ListPage clear() {
            // Every field goes back to its default, so a reused ListPage carries nothing over.
            // Items become the shared empty array, and later merges append to it by copying rather
            // than writing into it.
            pageHeader = null;
            items = PayloadHeader.emptyArray();
            hasNext = false;
            offset = 0L;
            isComplete = false;
            categoryId = 0;
            total = 0;
            cachedSize = -1;
            return this;
        }
        public static ListPage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ListPage().mergeFrom(input);
        }

    }

    /**
     * One conversation (session) as the server reports it: its target, state, unread count, read positions and latest messages.
     */
    final class PayloadHeader extends MessageNano {
        private static volatile PayloadHeader[] _emptyArray;
        public MessageTypes.UserId target;
        public long startTime;
        public long expireTime;
        public int severity;
        public MentionEntry[] mentions;
        public int kind;
        public String targetId;
        public long sequence;
        public int priority;
        public int categoryId;
        public String cursor;
        public int accountType;
        public boolean dismissible;
        public int rank;
        public long endTime;
        public long updatedTime;
        public String summary;
        public Message2[] latestMessages;
        public long createdTime;
        public boolean pinned;
        public int status;
        public int flags;
        public byte[] extra;
        public boolean read;
        public int targetType;
        public int unreadCount;
        public int receiveStatus;
        public long timestamp;
        public boolean mute;
        public boolean markUnread;
        public long serverReadSeq;
        public long serverMaxSeq;

        public static PayloadHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayloadHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayloadHeader() {
            clear();
        }

        public PayloadHeader clear() {
            target = null;
            startTime = 0L;
            expireTime = 0L;
            severity = 0;
            mentions = MentionEntry.emptyArray();
            kind = 0;
            targetId = "";
            sequence = 0L;
            priority = 0;
            categoryId = 0;
            cursor = "";
            accountType = 0;
            dismissible = false;
            rank = 0;
            endTime = 0L;
            updatedTime = 0L;
            summary = "";
            latestMessages = Message2.emptyArray();
            createdTime = 0L;
            pinned = false;
            status = 0;
            flags = 0;
            extra = WireFormatNano.EMPTY_BYTES;
            read = false;
            targetType = 0;
            unreadCount = 0;
            receiveStatus = 0;
            timestamp = 0L;
            mute = false;
            markUnread = false;
            serverReadSeq = 0L;
            serverMaxSeq = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            }
            if (expireTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, expireTime);
            }
            if (severity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, severity);
            }
            if (mentions != null && mentions.length > 0) {
                for (int i = 0; i < mentions.length; i++) {
                    MentionEntry element = mentions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, kind);
            }
            if (!targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, targetId);
            }
            if (sequence != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, sequence);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, priority);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, categoryId);
            }
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, cursor);
            }
            if (accountType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, accountType);
            }
            if (dismissible) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, dismissible);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, rank);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, endTime);
            }
            if (updatedTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, updatedTime);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, summary);
            }
            if (latestMessages != null && latestMessages.length > 0) {
                for (int i = 0; i < latestMessages.length; i++) {
                    Message2 element = latestMessages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(20, element);
                    }
                }
            }
            if (createdTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(21, createdTime);
            }
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, pinned);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, status);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(24, flags);
            }
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(25, extra);
            }
            if (read) {
                size += CodedOutputByteBufferNano.computeBoolSize(26, read);
            }
            if (targetType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(27, targetType);
            }
            if (unreadCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(28, unreadCount);
            }
            if (receiveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(29, receiveStatus);
            }
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(30, timestamp);
            }
            if (mute) {
                size += CodedOutputByteBufferNano.computeBoolSize(31, mute);
            }
            if (markUnread) {
                size += CodedOutputByteBufferNano.computeBoolSize(32, markUnread);
            }
            if (serverReadSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(33, serverReadSeq);
            }
            if (serverMaxSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(34, serverMaxSeq);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (startTime != 0) {
                output.writeInt64(2, startTime);
            }
            if (expireTime != 0) {
                output.writeInt64(3, expireTime);
            }
            if (severity != 0) {
                output.writeInt32(4, severity);
            }
            if (mentions != null && mentions.length > 0) {
                for (int i = 0; i < mentions.length; i++) {
                    MentionEntry element = mentions[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (kind != 0) {
                output.writeInt32(8, kind);
            }
            if (!targetId.equals("")) {
                output.writeString(9, targetId);
            }
            if (sequence != 0) {
                output.writeInt64(10, sequence);
            }
            if (priority != 0) {
                output.writeInt32(11, priority);
            }
            if (categoryId != 0) {
                output.writeInt32(12, categoryId);
            }
            if (!cursor.equals("")) {
                output.writeString(13, cursor);
            }
            if (accountType != 0) {
                output.writeInt32(14, accountType);
            }
            if (dismissible) {
                output.writeBool(15, dismissible);
            }
            if (rank != 0) {
                output.writeInt32(16, rank);
            }
            if (endTime != 0) {
                output.writeInt64(17, endTime);
            }
            if (updatedTime != 0) {
                output.writeInt64(18, updatedTime);
            }
            if (!summary.equals("")) {
                output.writeString(19, summary);
            }
            if (latestMessages != null && latestMessages.length > 0) {
                for (int i = 0; i < latestMessages.length; i++) {
                    Message2 element = latestMessages[i];
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            if (createdTime != 0) {
                output.writeInt64(21, createdTime);
            }
            if (pinned) {
                output.writeBool(22, pinned);
            }
            if (status != 0) {
                output.writeInt32(23, status);
            }
            if (flags != 0) {
                output.writeInt32(24, flags);
            }
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(25, extra);
            }
            if (read) {
                output.writeBool(26, read);
            }
            if (targetType != 0) {
                output.writeInt32(27, targetType);
            }
            if (unreadCount != 0) {
                output.writeInt32(28, unreadCount);
            }
            if (receiveStatus != 0) {
                output.writeInt32(29, receiveStatus);
            }
            if (timestamp != 0) {
                output.writeInt64(30, timestamp);
            }
            if (mute) {
                output.writeBool(31, mute);
            }
            if (markUnread) {
                output.writeBool(32, markUnread);
            }
            if (serverReadSeq != 0) {
                output.writeInt64(33, serverReadSeq);
            }
            if (serverMaxSeq != 0) {
                output.writeInt64(34, serverMaxSeq);
            }
            super.writeTo(output);
        }

        @Override
        public PayloadHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (target == null) {
                            target = new MessageTypes.UserId();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        expireTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        severity = input.readInt32();
                        break;
                    }
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = mentions == null ? 0 : mentions.length;
                        MentionEntry[] newArray = new MentionEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mentions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MentionEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MentionEntry();
                        input.readMessage(newArray[i]);
                        mentions = newArray;
                        break;
                    }
                    case 64: {
                        kind = input.readInt32();
                        break;
                    }
                    case 74: {
                        targetId = input.readString();
                        break;
                    }
                    case 80: {
                        sequence = input.readInt64();
                        break;
                    }
                    case 88: {
                        priority = input.readInt32();
                        break;
                    }
                    case 96: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 106: {
                        cursor = input.readString();
                        break;
                    }
                    case 112: {
                        accountType = input.readInt32();
                        break;
                    }
                    case 120: {
                        dismissible = input.readBool();
                        break;
                    }
                    case 128: {
                        rank = input.readInt32();
                        break;
                    }
                    case 136: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 144: {
                        updatedTime = input.readInt64();
                        break;
                    }
                    case 154: {
                        summary = input.readString();
                        break;
                    }
                    case 162: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int i = latestMessages == null ? 0 : latestMessages.length;
                        Message2[] newArray = new Message2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(latestMessages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Message2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Message2();
                        input.readMessage(newArray[i]);
                        latestMessages = newArray;
                        break;
                    }
                    case 168: {
                        createdTime = input.readInt64();
                        break;
                    }
                    case 176: {
                        pinned = input.readBool();
                        break;
                    }
                    case 184: {
                        status = input.readInt32();
                        break;
                    }
                    case 192: {
                        flags = input.readInt32();
                        break;
                    }
                    case 202: {
                        extra = input.readBytes();
                        break;
                    }
                    case 208: {
                        read = input.readBool();
                        break;
                    }
                    case 216: {
                        targetType = input.readInt32();
                        break;
                    }
                    case 224: {
                        unreadCount = input.readInt32();
                        break;
                    }
                    case 232: {
                        receiveStatus = input.readInt32();
                        break;
                    }
                    case 240: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 248: {
                        mute = input.readBool();
                        break;
                    }
                    case 256: {
                        markUnread = input.readBool();
                        break;
                    }
                    case 264: {
                        serverReadSeq = input.readInt64();
                        break;
                    }
                    case 272: {
                        serverMaxSeq = input.readInt64();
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

        public static PayloadHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayloadHeader(), data);
        }

        public static PayloadHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayloadHeader().mergeFrom(input);
        }
    }

    /**
     * Three-field message. Only icon is nested; the other two fields are varints.
     */
    public static final class FeedBadge extends MessageNano {
        public static volatile FeedBadge[] _emptyArray;
        public static FeedBadge[] emptyArray() {
            // Generated array of size 0.
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedBadge[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.TimeValue icon;
        public int categoryId;
        public int sortOrder;

        public FeedBadge() {
            clear();
        }

        public FeedBadge clear() {
            icon = null;
            categoryId = 0;
            sortOrder = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields at their default of null or 0 are not written, matching the checks in
         * computeSerializedSize.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if (icon != null) {
                output.writeMessage(1, icon);
            }
            if (categoryId != 0) {
                output.writeInt32(2, categoryId);
            }
            if (sortOrder != 0) {
                output.writeInt32(3, sortOrder);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (icon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, icon);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, categoryId);
            }
            if (sortOrder != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, sortOrder);
            }
            return size;
        }

        @Override
        public FeedBadge mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1, length-delimited. Merges into an existing icon instead of replacing
                    // it.
                    case 10: {
                        if (icon == null) {
                            icon = new MessageTypes.TimeValue();
                        }
                        input.readMessage(icon);
                        break;
                    }
                    case 16: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 24: {
                        sortOrder = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static FeedBadge parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedBadge(), data);
        }

        public static FeedBadge parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new FeedBadge().mergeFrom(input);
        }
    }

    /**
     * Holds a title and a repeated list of MessageEntry items under field 2.
     */
    public static final class FeedGroup extends MessageNano {
        public static volatile FeedGroup[] _emptyArray;
        public static FeedGroup[] emptyArray() {
            // Generated array of size 0.
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String title;
        public Message2[] items;

        public FeedGroup() {
            clear();
        }

        public FeedGroup clear() {
            title = "";
            items = Message2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // title must not be null when writing, or equals throws NullPointerException.
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            // Null items are skipped both here and in computeSerializedSize, so the two stay in
            // step.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Message2 element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Message2 element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FeedGroup mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    // Field 2, length-delimited (2 << 3 | 2 = 18). Consecutive records are
                    // appended after the existing items, and the last one is read without
                    // consuming the next tag.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        Message2[] newArray = new Message2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new Message2();
                        }
                        newArray[i] = new Message2();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                }
            }
        }

        public static FeedGroup parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedGroup(), data);
        }

        public static FeedGroup parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new FeedGroup().mergeFrom(input);
        }
    }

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
                        for (int i = oldLen; i < newArr.length - 1; i = RepeatedMessageReader.readElement(in, newArr[i], i, 1)) {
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
                        for (int i = oldLen; i < newArr.length - 1; i = RepeatedMessageReader.readElement(in, newArr[i], i, 1)) {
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
                        for (int i = oldLen; i < newArr.length - 1; i = RepeatedMessageReader.readElement(in, newArr[i], i, 1)) {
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

    /**
     * Pulls up to count messages older than minSeq of a conversation (target for users, targetId for other types).
     */
    final class PullOldRequest extends MessageNano {
        private static volatile PullOldRequest[] _emptyArray;
        public MessageTypes.UserId target;
        public long ownerId;
        public int count;
        public String targetId;
        public String label;
        public long minSeq;

        public static PullOldRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PullOldRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PullOldRequest() {
            clear();
        }

        public PullOldRequest clear() {
            target = null;
            ownerId = 0L;
            count = 0;
            targetId = "";
            label = "";
            minSeq = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (ownerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, ownerId);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            if (!targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, targetId);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            if (minSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, minSeq);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (ownerId != 0) {
                output.writeInt64(2, ownerId);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            if (!targetId.equals("")) {
                output.writeString(4, targetId);
            }
            if (!label.equals("")) {
                output.writeString(5, label);
            }
            if (minSeq != 0) {
                output.writeInt64(6, minSeq);
            }
            super.writeTo(output);
        }

        @Override
        public PullOldRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (target == null) {
                            target = new MessageTypes.UserId();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        ownerId = input.readInt64();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    case 34: {
                        targetId = input.readString();
                        break;
                    }
                    case 42: {
                        label = input.readString();
                        break;
                    }
                    case 48: {
                        minSeq = input.readInt64();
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

        public static PullOldRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PullOldRequest(), data);
        }

        public static PullOldRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PullOldRequest().mergeFrom(input);
        }
    }

  final class PullOldResponse extends MessageNano {
    public static volatile PullOldResponse[] _emptyArray;
    public static PullOldResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PullOldResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public Message2[] messages;
    public long batchId;

    public PullOldResponse() {
      clear();
    }

    public PullOldResponse clear() {
      messages = Message2.emptyArray();
      batchId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null entries in messages are skipped, so the count on the wire can be lower than
      // messages.length.
      if (this.messages != null && this.messages.length > 0) {
        for (int i = 0; i < this.messages.length; i++) {
          Message2 element = this.messages[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.batchId != 0L) {
        output.writeInt64(2, this.batchId);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.messages != null && this.messages.length > 0) {
        for (int i = 0; i < this.messages.length; i++) {
          Message2 element = this.messages[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.batchId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.batchId);
      }
      return size;
    }

    @Override
    public PullOldResponse mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Counts the run of consecutive tag-10 entries starting here. It is at least 1,
            // because the current tag is already 10.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // New entries are appended after any already present. Merging twice accumulates
            // messages rather than replacing them.
            int i = this.messages == null ? 0 : this.messages.length;
            // Example: with 2 existing messages and a run of 3, newArray has 5 slots. Slots 2 and
            // 3 are filled in the loop and slot 4 after it.
            Message2[] newArray = new Message2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.messages, 0, newArray, 0, i);
            }
            // Every element but the last is followed by another tag-10 entry. The helper reads the
            // element and returns the next index.
            for (; i < newArray.length - 1; i = StringUtils2.readRepeatedMessage(input, newArray[i], i, 1)) {
              newArray[i] = new Message2();
            }
            // Last one without readTag.
            newArray[i] = new Message2();
            input.readMessage(newArray[i]);
            this.messages = newArray;
            break;
          }
          case 16: {
            this.batchId = input.readInt64();
            break;
          }
        }
      }
    }

    public static PullOldResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PullOldResponse(), data);
    }

    public static PullOldResponse parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new PullOldResponse().mergeFrom(input);
    }
  }

    /**
     * Pulls up to count messages between minSeq and maxSeq of a conversation.
     */
    final class PullNewRequest extends MessageNano {
        private static volatile PullNewRequest[] _emptyArray;
        public MessageTypes.UserId target;
        public long ownerId;
        public long maxSeq;
        public int count;
        public String targetId;
        public String label;
        public long minSeq;

        public static PullNewRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PullNewRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PullNewRequest() {
            clear();
        }

        public PullNewRequest clear() {
            target = null;
            ownerId = 0L;
            maxSeq = 0L;
            count = 0;
            targetId = "";
            label = "";
            minSeq = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (ownerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, ownerId);
            }
            if (maxSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, maxSeq);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, count);
            }
            if (!targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, targetId);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, label);
            }
            if (minSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, minSeq);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (ownerId != 0) {
                output.writeInt64(2, ownerId);
            }
            if (maxSeq != 0) {
                output.writeInt64(3, maxSeq);
            }
            if (count != 0) {
                output.writeInt32(4, count);
            }
            if (!targetId.equals("")) {
                output.writeString(5, targetId);
            }
            if (!label.equals("")) {
                output.writeString(6, label);
            }
            if (minSeq != 0) {
                output.writeInt64(7, minSeq);
            }
            super.writeTo(output);
        }

        @Override
        public PullNewRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (target == null) {
                            target = new MessageTypes.UserId();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        ownerId = input.readInt64();
                        break;
                    }
                    case 24: {
                        maxSeq = input.readInt64();
                        break;
                    }
                    case 32: {
                        count = input.readInt32();
                        break;
                    }
                    case 42: {
                        targetId = input.readString();
                        break;
                    }
                    case 50: {
                        label = input.readString();
                        break;
                    }
                    case 56: {
                        minSeq = input.readInt64();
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

        public static PullNewRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PullNewRequest(), data);
        }

        public static PullNewRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PullNewRequest().mergeFrom(input);
        }
    }

  final class ContentChunk extends MessageNano {
    public static volatile ContentChunk[] _emptyArray;
    public static ContentChunk[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ContentChunk[0];
          }
        }
      }
      return _emptyArray;
    }

    public long fromId;
    public long toId;
    public long seqId;
    public int flags;
    public int type;
    public int kind;
    public byte[] content;

    public ContentChunk() {
      clear();
    }

    public ContentChunk clear() {
      fromId = 0L;
      toId = 0L;
      seqId = 0L;
      flags = 0;
      type = 0;
      kind = 0;
      // content defaults to the shared empty array. Callers should replace it, not modify it in
      // place.
      content = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.fromId != 0L) {
        output.writeInt64(1, this.fromId);
      }
      if (this.toId != 0L) {
        output.writeInt64(2, this.toId);
      }
      if (this.seqId != 0L) {
        output.writeInt64(3, this.seqId);
      }
      // flags, type and kind are int32. A negative value is sign-extended and takes 10 bytes on
      // the wire.
      if (this.flags != 0) {
        output.writeInt32(4, this.flags);
      }
      if (this.type != 0) {
        output.writeInt32(5, this.type);
      }
      if (this.kind != 0) {
        output.writeInt32(6, this.kind);
      }
      // Compares contents, not identity, so any zero-length array is treated as unset and not
      // written.
      if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(7, this.content);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.fromId);
      }
      if (this.toId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.toId);
      }
      if (this.seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.seqId);
      }
      if (this.flags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.flags);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
      }
      if (this.kind != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.kind);
      }
      if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(7, this.content);
      }
      return size;
    }

    @Override
    public ContentChunk mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.fromId = input.readInt64();
            break;
          }
          case 16: {
            this.toId = input.readInt64();
            break;
          }
          case 24: {
            this.seqId = input.readInt64();
            break;
          }
          case 32: {
            this.flags = input.readInt32();
            break;
          }
          case 40: {
            this.type = input.readInt32();
            break;
          }
          case 48: {
            this.kind = input.readInt32();
            break;
          }
          // 58 is field 7 length-delimited. A later content entry replaces the earlier one rather
          // than concatenating.
          case 58: {
            this.content = input.readBytes();
            break;
          }
        }
      }
    }

    public static ContentChunk parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ContentChunk(), data);
    }

    public static ContentChunk parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ContentChunk().mergeFrom(input);
    }
  }

    /**
     * One chat message: sender and target, sequence numbers and times, typed content with its
     * extra bytes, mentions and delivery flags.
     */
    final class Message2 extends MessageNano {
        private static volatile Message2[] _emptyArray;
        public long seqId;
        public long sentTime;
        public long expireTime;
        public MessageTypes.UserId fromUser;
        public String targetId;
        public MessageTypes.UserId realFrom;
        public String title;
        public int contentType;
        public byte[] content;
        public String summary;
        public MessageTypes.UserId[] receivers;
        public boolean read;
        public int state;
        public int priority;
        public int status;
        public boolean pinned;
        public int level;
        public String tag;
        public MessageTypes.UserId[] attachments;
        public boolean flagged;
        public MessageExtension mentions;
        public byte[] extra;
        public boolean receiptRequired;
        public MessageTypes.UserId reply;
        public long clientSeq;
        public MessageTypes.UserId toUser;
        public String unknownTips;
        public int categoryId;
        public boolean silent;
        public int accountType;
        public boolean notCreateSession;

        public static Message2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Message2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Message2() {
            clear();
        }

        public Message2 clear() {
            seqId = 0L;
            sentTime = 0L;
            expireTime = 0L;
            fromUser = null;
            targetId = "";
            realFrom = null;
            title = "";
            contentType = 0;
            content = WireFormatNano.EMPTY_BYTES;
            summary = "";
            receivers = MessageTypes.UserId.emptyArray();
            read = false;
            state = 0;
            priority = 0;
            status = 0;
            pinned = false;
            level = 0;
            tag = "";
            attachments = MessageTypes.UserId.emptyArray();
            flagged = false;
            mentions = null;
            extra = WireFormatNano.EMPTY_BYTES;
            receiptRequired = false;
            reply = null;
            clientSeq = 0L;
            toUser = null;
            unknownTips = "";
            categoryId = 0;
            silent = false;
            accountType = 0;
            notCreateSession = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (seqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, seqId);
            }
            if (sentTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, sentTime);
            }
            if (expireTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, expireTime);
            }
            if (fromUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, fromUser);
            }
            if (!targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, targetId);
            }
            if (realFrom != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, realFrom);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, title);
            }
            if (contentType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, contentType);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, content);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, summary);
            }
            if (receivers != null && receivers.length > 0) {
                for (int i = 0; i < receivers.length; i++) {
                    MessageTypes.UserId element = receivers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (read) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, read);
            }
            if (state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, state);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, priority);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, status);
            }
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, pinned);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, level);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, tag);
            }
            if (attachments != null && attachments.length > 0) {
                for (int i = 0; i < attachments.length; i++) {
                    MessageTypes.UserId element = attachments[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
                    }
                }
            }
            if (flagged) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, flagged);
            }
            if (mentions != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, mentions);
            }
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(22, extra);
            }
            if (receiptRequired) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, receiptRequired);
            }
            if (reply != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, reply);
            }
            if (clientSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(25, clientSeq);
            }
            if (toUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, toUser);
            }
            if (!unknownTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, unknownTips);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(28, categoryId);
            }
            if (silent) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, silent);
            }
            if (accountType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(30, accountType);
            }
            if (notCreateSession) {
                size += CodedOutputByteBufferNano.computeBoolSize(31, notCreateSession);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (seqId != 0) {
                output.writeInt64(1, seqId);
            }
            if (sentTime != 0) {
                output.writeInt64(2, sentTime);
            }
            if (expireTime != 0) {
                output.writeInt64(3, expireTime);
            }
            if (fromUser != null) {
                output.writeMessage(4, fromUser);
            }
            if (!targetId.equals("")) {
                output.writeString(5, targetId);
            }
            if (realFrom != null) {
                output.writeMessage(6, realFrom);
            }
            if (!title.equals("")) {
                output.writeString(7, title);
            }
            if (contentType != 0) {
                output.writeInt32(8, contentType);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(9, content);
            }
            if (!summary.equals("")) {
                output.writeString(10, summary);
            }
            if (receivers != null && receivers.length > 0) {
                for (int i = 0; i < receivers.length; i++) {
                    MessageTypes.UserId element = receivers[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (read) {
                output.writeBool(12, read);
            }
            if (state != 0) {
                output.writeInt32(13, state);
            }
            if (priority != 0) {
                output.writeInt32(14, priority);
            }
            if (status != 0) {
                output.writeInt32(15, status);
            }
            if (pinned) {
                output.writeBool(16, pinned);
            }
            if (level != 0) {
                output.writeInt32(17, level);
            }
            if (!tag.equals("")) {
                output.writeString(18, tag);
            }
            if (attachments != null && attachments.length > 0) {
                for (int i = 0; i < attachments.length; i++) {
                    MessageTypes.UserId element = attachments[i];
                    if (element != null) {
                        output.writeMessage(19, element);
                    }
                }
            }
            if (flagged) {
                output.writeBool(20, flagged);
            }
            if (mentions != null) {
                output.writeMessage(21, mentions);
            }
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(22, extra);
            }
            if (receiptRequired) {
                output.writeBool(23, receiptRequired);
            }
            if (reply != null) {
                output.writeMessage(24, reply);
            }
            if (clientSeq != 0) {
                output.writeInt64(25, clientSeq);
            }
            if (toUser != null) {
                output.writeMessage(26, toUser);
            }
            if (!unknownTips.equals("")) {
                output.writeString(27, unknownTips);
            }
            if (categoryId != 0) {
                output.writeInt32(28, categoryId);
            }
            if (silent) {
                output.writeBool(29, silent);
            }
            if (accountType != 0) {
                output.writeInt32(30, accountType);
            }
            if (notCreateSession) {
                output.writeBool(31, notCreateSession);
            }
            super.writeTo(output);
        }

        @Override
        public Message2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        seqId = input.readInt64();
                        break;
                    }
                    case 16: {
                        sentTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        expireTime = input.readInt64();
                        break;
                    }
                    case 34: {
                        if (fromUser == null) {
                            fromUser = new MessageTypes.UserId();
                        }
                        input.readMessage(fromUser);
                        break;
                    }
                    case 42: {
                        targetId = input.readString();
                        break;
                    }
                    case 50: {
                        if (realFrom == null) {
                            realFrom = new MessageTypes.UserId();
                        }
                        input.readMessage(realFrom);
                        break;
                    }
                    case 58: {
                        title = input.readString();
                        break;
                    }
                    case 64: {
                        contentType = input.readInt32();
                        break;
                    }
                    case 74: {
                        content = input.readBytes();
                        break;
                    }
                    case 82: {
                        summary = input.readString();
                        break;
                    }
                    case 90: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = receivers == null ? 0 : receivers.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(receivers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        receivers = newArray;
                        break;
                    }
                    case 96: {
                        read = input.readBool();
                        break;
                    }
                    case 104: {
                        state = input.readInt32();
                        break;
                    }
                    case 112: {
                        priority = input.readInt32();
                        break;
                    }
                    case 120: {
                        status = input.readInt32();
                        break;
                    }
                    case 128: {
                        pinned = input.readBool();
                        break;
                    }
                    case 136: {
                        level = input.readInt32();
                        break;
                    }
                    case 146: {
                        this.tag = input.readString();
                        break;
                    }
                    case 154: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = attachments == null ? 0 : attachments.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attachments, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        attachments = newArray;
                        break;
                    }
                    case 160: {
                        flagged = input.readBool();
                        break;
                    }
                    case 170: {
                        if (mentions == null) {
                            mentions = new MessageExtension();
                        }
                        input.readMessage(mentions);
                        break;
                    }
                    case 178: {
                        extra = input.readBytes();
                        break;
                    }
                    case 184: {
                        receiptRequired = input.readBool();
                        break;
                    }
                    case 194: {
                        if (reply == null) {
                            reply = new MessageTypes.UserId();
                        }
                        input.readMessage(reply);
                        break;
                    }
                    case 200: {
                        clientSeq = input.readInt64();
                        break;
                    }
                    case 210: {
                        if (toUser == null) {
                            toUser = new MessageTypes.UserId();
                        }
                        input.readMessage(toUser);
                        break;
                    }
                    case 218: {
                        unknownTips = input.readString();
                        break;
                    }
                    case 224: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 232: {
                        silent = input.readBool();
                        break;
                    }
                    case 240: {
                        accountType = input.readInt32();
                        break;
                    }
                    case 248: {
                        notCreateSession = input.readBool();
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

        public static Message2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Message2(), data);
        }

        public static Message2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Message2().mergeFrom(input);
        }
    }

    /**
     * Plain int constants. Message2 never checks a field against these sets, so any int value is
     * stored and written as-is.
     */
    interface ContentType {
        int CONTENT_AUDIO = 3;

        int CONTENT_CARD = 7;

        int CONTENT_FILE = 5;

        int CONTENT_IMAGE = 2;

        int CONTENT_LINK = 6;

        int CONTENT_STICKER = 8;

        int CONTENT_TEXT = 0;

        int CONTENT_VIDEO = 4;
    }

    interface DeliveryState {
        int DELIVERY_DELIVERED = 3;

        int DELIVERY_IDLE = 0;

        int DELIVERY_QUEUED = 1;

        int DELIVERY_READ = 4;

        int DELIVERY_SENDING = 2;

        /**
         * Negative values sent through int32 fields take ten bytes on the wire as a varint.
         */
        int DELIVERY_UNKNOWN = -1;
    }

    interface FilterType {
        int FILTER_ALL = 0;

        int FILTER_NONE = 1;
    }

    interface ReceiptState {
        int RECEIPT_FAILED = 2;

        int RECEIPT_PENDING = 0;

        int RECEIPT_SENT = 1;
    }

    interface SortOrder {
        int SORT_ASC = 1;

        int SORT_DESC = 2;

        int SORT_NONE = 0;

        int SORT_TIME = 3;
    }

    interface SyncMode {
        int SYNC_OFF = 0;

        int SYNC_ON = 1;
    }

    /**
     * Server result for one sent message: the seq id it got and its stored attributes.
     */
    final class SentMessageInfo extends MessageNano {
        private static volatile SentMessageInfo[] _emptyArray;
        public long clientSeq;
        public long seqId;
        public long sentTime;
        public int accountType;
        public int priority;
        public int categoryId;
        public byte[] content;

        public static SentMessageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SentMessageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SentMessageInfo() {
            clear();
        }

        public SentMessageInfo clear() {
            clientSeq = 0L;
            seqId = 0L;
            sentTime = 0L;
            accountType = 0;
            priority = 0;
            categoryId = 0;
            content = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, clientSeq);
            }
            if (seqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
            }
            if (sentTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, sentTime);
            }
            if (accountType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, accountType);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, priority);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, categoryId);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientSeq != 0) {
                output.writeInt64(1, clientSeq);
            }
            if (seqId != 0) {
                output.writeInt64(2, seqId);
            }
            if (sentTime != 0) {
                output.writeInt64(3, sentTime);
            }
            if (accountType != 0) {
                output.writeInt32(4, accountType);
            }
            if (priority != 0) {
                output.writeInt32(5, priority);
            }
            if (categoryId != 0) {
                output.writeInt32(6, categoryId);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, content);
            }
            super.writeTo(output);
        }

        @Override
        public SentMessageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        clientSeq = input.readInt64();
                        break;
                    }
                    case 16: {
                        seqId = input.readInt64();
                        break;
                    }
                    case 24: {
                        sentTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        accountType = input.readInt32();
                        break;
                    }
                    case 40: {
                        priority = input.readInt32();
                        break;
                    }
                    case 48: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 58: {
                        content = input.readBytes();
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

        public static SentMessageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SentMessageInfo(), data);
        }

        public static SentMessageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SentMessageInfo().mergeFrom(input);
        }
    }

    /**
     * Reply to sending one message.
     */
    final class SendResponse extends MessageNano {
        private static volatile SendResponse[] _emptyArray;
        public long clientSeq;
        public long seqId;
        public long sentTime;
        public int accountType;
        public int priority;
        public int category;
        public byte[] content;

        public static SendResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendResponse() {
            clear();
        }

        public SendResponse clear() {
            clientSeq = 0L;
            seqId = 0L;
            sentTime = 0L;
            accountType = 0;
            priority = 0;
            category = 0;
            content = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, clientSeq);
            }
            if (seqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
            }
            if (sentTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, sentTime);
            }
            if (accountType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, accountType);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, priority);
            }
            if (category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, category);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientSeq != 0) {
                output.writeInt64(1, clientSeq);
            }
            if (seqId != 0) {
                output.writeInt64(2, seqId);
            }
            if (sentTime != 0) {
                output.writeInt64(3, sentTime);
            }
            if (accountType != 0) {
                output.writeInt32(4, accountType);
            }
            if (priority != 0) {
                output.writeInt32(5, priority);
            }
            if (category != 0) {
                output.writeInt32(6, category);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, content);
            }
            super.writeTo(output);
        }

        @Override
        public SendResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        clientSeq = input.readInt64();
                        break;
                    }
                    case 16: {
                        seqId = input.readInt64();
                        break;
                    }
                    case 24: {
                        sentTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        accountType = input.readInt32();
                        break;
                    }
                    case 40: {
                        priority = input.readInt32();
                        break;
                    }
                    case 48: {
                        category = input.readInt32();
                        break;
                    }
                    case 58: {
                        content = input.readBytes();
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

        public static SendResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendResponse(), data);
        }

        public static SendResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SendResponse().mergeFrom(input);
        }
    }

    /**
     * Messages to forward in one request.
     */
    final class ForwardRequest extends MessageNano {
        private static volatile ForwardRequest[] _emptyArray;
        public Message2[] message;

        public static ForwardRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ForwardRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ForwardRequest() {
            clear();
        }

        public ForwardRequest clear() {
            message = Message2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (message != null && message.length > 0) {
                for (int i = 0; i < message.length; i++) {
                    Message2 element = message[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ForwardRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = message == null ? 0 : message.length;
                        Message2[] newArray = new Message2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(message, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Message2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Message2();
                        input.readMessage(newArray[i]);
                        message = newArray;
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

        public static ForwardRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ForwardRequest(), data);
        }

        public static ForwardRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ForwardRequest().mergeFrom(input);
        }
    }

    final class ForwardResponse extends MessageNano {
        private static volatile ForwardResponse[] _emptyArray;

        public static ForwardResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ForwardResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ForwardResponse() {
            clear();
        }

        public ForwardResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public ForwardResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ForwardResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ForwardResponse(), data);
        }

        public static ForwardResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ForwardResponse().mergeFrom(input);
        }
    }

    /**
     * Moves conversations into (actionType 1) or out of (actionType 2) a category.
     */
    final class AggregationRequest extends MessageNano {
        private static volatile AggregationRequest[] _emptyArray;
        public ContactInfo[] header;
        public int categoryId;
        public int actionType;

        public static AggregationRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AggregationRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AggregationRequest() {
            clear();
        }

        public AggregationRequest clear() {
            header = ContactInfo.emptyArray();
            categoryId = 0;
            actionType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null && header.length > 0) {
                for (int i = 0; i < header.length; i++) {
                    ContactInfo element = header[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, categoryId);
            }
            if (actionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, actionType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null && header.length > 0) {
                for (int i = 0; i < header.length; i++) {
                    ContactInfo element = header[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (categoryId != 0) {
                output.writeInt32(2, categoryId);
            }
            if (actionType != 0) {
                output.writeInt32(3, actionType);
            }
            super.writeTo(output);
        }

        @Override
        public AggregationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = header == null ? 0 : header.length;
                        ContactInfo[] newArray = new ContactInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(header, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ContactInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ContactInfo();
                        input.readMessage(newArray[i]);
                        header = newArray;
                        break;
                    }
                    case 16: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 24: {
                        actionType = input.readInt32();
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

        public static AggregationRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AggregationRequest(), data);
        }

        public static AggregationRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AggregationRequest().mergeFrom(input);
        }
    }

    final class AggregationResponse extends MessageNano {
        private static volatile AggregationResponse[] _emptyArray;

        public static AggregationResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AggregationResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AggregationResponse() {
            clear();
        }

        public AggregationResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public AggregationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static AggregationResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AggregationResponse(), data);
        }

        public static AggregationResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AggregationResponse().mergeFrom(input);
        }
    }

    /**
     * One read receipt: the seq id that was read.
     */
    final class ReceiptItem extends MessageNano {
        private static volatile ReceiptItem[] _emptyArray;
        public long readSeq;

        public static ReceiptItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiptItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceiptItem() {
            clear();
        }

        public ReceiptItem clear() {
            readSeq = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (readSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, readSeq);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (readSeq != 0) {
                output.writeInt64(1, readSeq);
            }
            super.writeTo(output);
        }

        @Override
        public ReceiptItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        readSeq = input.readInt64();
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

        public static ReceiptItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiptItem(), data);
        }

        public static ReceiptItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiptItem().mergeFrom(input);
        }
    }

    final class ReceiptRequest extends MessageNano {
        private static volatile ReceiptRequest[] _emptyArray;
        public ContactInfo header;
        public ReceiptItem[] readItems;

        public static ReceiptRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiptRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceiptRequest() {
            clear();
        }

        public ReceiptRequest clear() {
            header = null;
            readItems = ReceiptItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (readItems != null && readItems.length > 0) {
                for (int i = 0; i < readItems.length; i++) {
                    ReceiptItem element = readItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (readItems != null && readItems.length > 0) {
                for (int i = 0; i < readItems.length; i++) {
                    ReceiptItem element = readItems[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ReceiptRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new ContactInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = readItems == null ? 0 : readItems.length;
                        ReceiptItem[] newArray = new ReceiptItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(readItems, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ReceiptItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ReceiptItem();
                        input.readMessage(newArray[i]);
                        readItems = newArray;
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

        public static ReceiptRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiptRequest(), data);
        }

        public static ReceiptRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiptRequest().mergeFrom(input);
        }
    }

    /**
     * Asks how many members read each of the messages.
     */
    final class ReceiptCountRequest extends MessageNano {
        private static volatile ReceiptCountRequest[] _emptyArray;
        public ContactInfo header;
        public long[] seqId;

        public static ReceiptCountRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiptCountRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceiptCountRequest() {
            clear();
        }

        public ReceiptCountRequest clear() {
            header = null;
            seqId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (seqId != null && seqId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < seqId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(seqId[i]);
                }
                size += dataSize + 1 * seqId.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (seqId != null && seqId.length > 0) {
                for (int i = 0; i < seqId.length; i++) {
                    output.writeInt64(2, seqId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public ReceiptCountRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new ContactInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = seqId == null ? 0 : seqId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seqId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        seqId = newArray;
                        break;
                    }
                    case 18: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = seqId == null ? 0 : seqId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seqId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        seqId = newArray;
                        input.popLimit(limit);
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

        public static ReceiptCountRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiptCountRequest(), data);
        }

        public static ReceiptCountRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiptCountRequest().mergeFrom(input);
        }
    }

    /**
     * Asks who read and who did not read one message.
     */
    final class ReceiptDetailRequest extends MessageNano {
        private static volatile ReceiptDetailRequest[] _emptyArray;
        public ContactInfo header;
        public long seqId;

        public static ReceiptDetailRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiptDetailRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceiptDetailRequest() {
            clear();
        }

        public ReceiptDetailRequest clear() {
            header = null;
            seqId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (seqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (seqId != 0) {
                output.writeInt64(2, seqId);
            }
            super.writeTo(output);
        }

        @Override
        public ReceiptDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new ContactInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 16: {
                        seqId = input.readInt64();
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

        public static ReceiptDetailRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiptDetailRequest(), data);
        }

        public static ReceiptDetailRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiptDetailRequest().mergeFrom(input);
        }
    }

    final class ReceiptDetailResponse extends MessageNano {
        private static volatile ReceiptDetailResponse[] _emptyArray;
        public MessageTypes.UserId[] firstList;
        public MessageTypes.UserId[] secondList;

        public static ReceiptDetailResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiptDetailResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceiptDetailResponse() {
            clear();
        }

        public ReceiptDetailResponse clear() {
            firstList = MessageTypes.UserId.emptyArray();
            secondList = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (firstList != null && firstList.length > 0) {
                for (int i = 0; i < firstList.length; i++) {
                    MessageTypes.UserId element = firstList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (secondList != null && secondList.length > 0) {
                for (int i = 0; i < secondList.length; i++) {
                    MessageTypes.UserId element = secondList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (firstList != null && firstList.length > 0) {
                for (int i = 0; i < firstList.length; i++) {
                    MessageTypes.UserId element = firstList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (secondList != null && secondList.length > 0) {
                for (int i = 0; i < secondList.length; i++) {
                    MessageTypes.UserId element = secondList[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ReceiptDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = firstList == null ? 0 : firstList.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(firstList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        firstList = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = secondList == null ? 0 : secondList.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(secondList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        secondList = newArray;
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

        public static ReceiptDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiptDetailResponse(), data);
        }

        public static ReceiptDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiptDetailResponse().mergeFrom(input);
        }
    }

    final class RecallRequest extends MessageNano {
        private static volatile RecallRequest[] _emptyArray;
        public ContactInfo header;
        public long seqId;

        public static RecallRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecallRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecallRequest() {
            clear();
        }

        public RecallRequest clear() {
            header = null;
            seqId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (seqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (seqId != 0) {
                output.writeInt64(2, seqId);
            }
            super.writeTo(output);
        }

        @Override
        public RecallRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new ContactInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 16: {
                        seqId = input.readInt64();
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

        public static RecallRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecallRequest(), data);
        }

        public static RecallRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RecallRequest().mergeFrom(input);
        }
    }

    /**
     * Turns receiving a conversation's messages on (1) or off (0).
     */
    final class ReceiveStatusRequest extends MessageNano {
        private static volatile ReceiveStatusRequest[] _emptyArray;
        public ContactInfo header;
        public int status;

        public static ReceiveStatusRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiveStatusRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceiveStatusRequest() {
            clear();
        }

        public ReceiveStatusRequest clear() {
            header = null;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            super.writeTo(output);
        }

        @Override
        public ReceiveStatusRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new ContactInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 16: {
                        status = input.readInt32();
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

        public static ReceiveStatusRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiveStatusRequest(), data);
        }

        public static ReceiveStatusRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiveStatusRequest().mergeFrom(input);
        }
    }

    final class ReceiveStatusResponse extends MessageNano {
        private static volatile ReceiveStatusResponse[] _emptyArray;

        public static ReceiveStatusResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiveStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceiveStatusResponse() {
            clear();
        }

        public ReceiveStatusResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public ReceiveStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ReceiveStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiveStatusResponse(), data);
        }

        public static ReceiveStatusResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiveStatusResponse().mergeFrom(input);
        }
    }

    final class StatusListResponse extends MessageNano {
        private static volatile StatusListResponse[] _emptyArray;
        public ClientInfo[] status;

        public static StatusListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatusListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StatusListResponse() {
            clear();
        }

        public StatusListResponse clear() {
            status = ClientInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null && status.length > 0) {
                for (int i = 0; i < status.length; i++) {
                    ClientInfo element = status[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != null && status.length > 0) {
                for (int i = 0; i < status.length; i++) {
                    ClientInfo element = status[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public StatusListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = status == null ? 0 : status.length;
                        ClientInfo[] newArray = new ClientInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(status, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ClientInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ClientInfo();
                        input.readMessage(newArray[i]);
                        status = newArray;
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

        public static StatusListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatusListResponse(), data);
        }

        public static StatusListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StatusListResponse().mergeFrom(input);
        }
    }

    final class StatusSettingListRequest extends MessageNano {
        private static volatile StatusSettingListRequest[] _emptyArray;
        public int status;
        public String offset;
        public int count;

        public static StatusSettingListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatusSettingListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StatusSettingListRequest() {
            clear();
        }

        public StatusSettingListRequest clear() {
            status = 0;
            offset = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!offset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, offset);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!offset.equals("")) {
                output.writeString(2, offset);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            super.writeTo(output);
        }

        @Override
        public StatusSettingListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    case 18: {
                        offset = input.readString();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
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

        public static StatusSettingListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatusSettingListRequest(), data);
        }

        public static StatusSettingListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StatusSettingListRequest().mergeFrom(input);
        }
    }

    final class StatusSettingListResponse extends MessageNano {
        private static volatile StatusSettingListResponse[] _emptyArray;

        public static StatusSettingListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatusSettingListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StatusSettingListResponse() {
            clear();
        }

        public StatusSettingListResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public StatusSettingListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static StatusSettingListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatusSettingListResponse(), data);
        }

        public static StatusSettingListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StatusSettingListResponse().mergeFrom(input);
        }
    }

    final class FindRequest extends MessageNano {
        private static volatile FindRequest[] _emptyArray;
        public String target;
        public long[] seqIds;

        public static FindRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FindRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FindRequest() {
            clear();
        }

        public FindRequest clear() {
            target = "";
            seqIds = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!target.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, target);
            }
            if (seqIds != null && seqIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < seqIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(seqIds[i]);
                }
                size += dataSize + 1 * seqIds.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!target.equals("")) {
                output.writeString(1, target);
            }
            if (seqIds != null && seqIds.length > 0) {
                for (int i = 0; i < seqIds.length; i++) {
                    output.writeInt64(2, seqIds[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public FindRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        target = input.readString();
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = seqIds == null ? 0 : seqIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seqIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        seqIds = newArray;
                        break;
                    }
                    case 18: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = seqIds == null ? 0 : seqIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seqIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        seqIds = newArray;
                        input.popLimit(limit);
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

        public static FindRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FindRequest(), data);
        }

        public static FindRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FindRequest().mergeFrom(input);
        }
    }

    final class FindResponse extends MessageNano {
        private static volatile FindResponse[] _emptyArray;

        public static FindResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FindResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FindResponse() {
            clear();
        }

        public FindResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public FindResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static FindResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FindResponse(), data);
        }

        public static FindResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FindResponse().mergeFrom(input);
        }
    }

    final class VisibleAmountRequest extends MessageNano {
        private static volatile VisibleAmountRequest[] _emptyArray;
        public long minSeq;
        public long maxSeq;
        public String target;

        public static VisibleAmountRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisibleAmountRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisibleAmountRequest() {
            clear();
        }

        public VisibleAmountRequest clear() {
            minSeq = 0L;
            maxSeq = 0L;
            target = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (minSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, minSeq);
            }
            if (maxSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, maxSeq);
            }
            if (!target.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (minSeq != 0) {
                output.writeInt64(1, minSeq);
            }
            if (maxSeq != 0) {
                output.writeInt64(2, maxSeq);
            }
            if (!target.equals("")) {
                output.writeString(3, target);
            }
            super.writeTo(output);
        }

        @Override
        public VisibleAmountRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        minSeq = input.readInt64();
                        break;
                    }
                    case 16: {
                        maxSeq = input.readInt64();
                        break;
                    }
                    case 26: {
                        target = input.readString();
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

        public static VisibleAmountRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisibleAmountRequest(), data);
        }

        public static VisibleAmountRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VisibleAmountRequest().mergeFrom(input);
        }
    }

    final class VisibleAmountResponse extends MessageNano {
        private static volatile VisibleAmountResponse[] _emptyArray;
        public int amount;

        public static VisibleAmountResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisibleAmountResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisibleAmountResponse() {
            clear();
        }

        public VisibleAmountResponse clear() {
            amount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (amount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, amount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (amount != 0) {
                output.writeInt32(1, amount);
            }
            super.writeTo(output);
        }

        @Override
        public VisibleAmountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        amount = input.readInt32();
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

        public static VisibleAmountResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisibleAmountResponse(), data);
        }

        public static VisibleAmountResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VisibleAmountResponse().mergeFrom(input);
        }
    }

    final class ReadAckRequest extends MessageNano {
        private static volatile ReadAckRequest[] _emptyArray;
        public MessageTypes.UserId target;
        public String targetId;
        public int targetType;
        public long readSeq;

        public static ReadAckRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadAckRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReadAckRequest() {
            clear();
        }

        public ReadAckRequest clear() {
            target = null;
            targetId = "";
            targetType = 0;
            readSeq = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (!targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, targetId);
            }
            if (targetType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, targetType);
            }
            if (readSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, readSeq);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (!targetId.equals("")) {
                output.writeString(2, targetId);
            }
            if (targetType != 0) {
                output.writeInt32(3, targetType);
            }
            if (readSeq != 0) {
                output.writeInt64(4, readSeq);
            }
            super.writeTo(output);
        }

        @Override
        public ReadAckRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (target == null) {
                            target = new MessageTypes.UserId();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 18: {
                        targetId = input.readString();
                        break;
                    }
                    case 24: {
                        targetType = input.readInt32();
                        break;
                    }
                    case 32: {
                        readSeq = input.readInt64();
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

        public static ReadAckRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadAckRequest(), data);
        }

        public static ReadAckRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReadAckRequest().mergeFrom(input);
        }
    }

    final class ReadAllRequest extends MessageNano {
        private static volatile ReadAllRequest[] _emptyArray;
        public int category;

        public static ReadAllRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadAllRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReadAllRequest() {
            clear();
        }

        public ReadAllRequest clear() {
            category = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, category);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (category != 0) {
                output.writeInt32(1, category);
            }
            super.writeTo(output);
        }

        @Override
        public ReadAllRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        category = input.readInt32();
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

        public static ReadAllRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadAllRequest(), data);
        }

        public static ReadAllRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReadAllRequest().mergeFrom(input);
        }
    }

    final class UnreadRequest extends MessageNano {
        private static volatile UnreadRequest[] _emptyArray;
        public ContactInfo target;

        public static UnreadRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnreadRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UnreadRequest() {
            clear();
        }

        public UnreadRequest clear() {
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            super.writeTo(output);
        }

        @Override
        public UnreadRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (target == null) {
                            target = new ContactInfo();
                        }
                        input.readMessage(target);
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

        public static UnreadRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnreadRequest(), data);
        }

        public static UnreadRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UnreadRequest().mergeFrom(input);
        }
    }

    final class SyncSessionRequest extends MessageNano {
        private static volatile SyncSessionRequest[] _emptyArray;
        public MessageTypes.TimeValue offsetTime;
        public int foldSessionStatus;

        public static SyncSessionRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SyncSessionRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SyncSessionRequest() {
            clear();
        }

        public SyncSessionRequest clear() {
            offsetTime = null;
            foldSessionStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (offsetTime != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, offsetTime);
            }
            if (foldSessionStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, foldSessionStatus);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (offsetTime != null) {
                output.writeMessage(1, offsetTime);
            }
            if (foldSessionStatus != 0) {
                output.writeInt32(2, foldSessionStatus);
            }
            super.writeTo(output);
        }

        @Override
        public SyncSessionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (offsetTime == null) {
                            offsetTime = new MessageTypes.TimeValue();
                        }
                        input.readMessage(offsetTime);
                        break;
                    }
                    case 16: {
                        foldSessionStatus = input.readInt32();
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

        public static SyncSessionRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SyncSessionRequest(), data);
        }

        public static SyncSessionRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SyncSessionRequest().mergeFrom(input);
        }
    }

    final class StickyOnTopRequest extends MessageNano {
        private static volatile StickyOnTopRequest[] _emptyArray;
        public ContactInfo target;
        public boolean sticky;

        public static StickyOnTopRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StickyOnTopRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StickyOnTopRequest() {
            clear();
        }

        public StickyOnTopRequest clear() {
            target = null;
            sticky = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (sticky) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, sticky);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (sticky) {
                output.writeBool(2, sticky);
            }
            super.writeTo(output);
        }

        @Override
        public StickyOnTopRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (target == null) {
                            target = new ContactInfo();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        sticky = input.readBool();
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

        public static StickyOnTopRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StickyOnTopRequest(), data);
        }

        public static StickyOnTopRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StickyOnTopRequest().mergeFrom(input);
        }
    }

    final class StickyOnTopResponse extends MessageNano {
        private static volatile StickyOnTopResponse[] _emptyArray;
        public PayloadHeader session;

        public static StickyOnTopResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StickyOnTopResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StickyOnTopResponse() {
            clear();
        }

        public StickyOnTopResponse clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
            super.writeTo(output);
        }

        @Override
        public StickyOnTopResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (session == null) {
                            session = new PayloadHeader();
                        }
                        input.readMessage(session);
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

        public static StickyOnTopResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StickyOnTopResponse(), data);
        }

        public static StickyOnTopResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StickyOnTopResponse().mergeFrom(input);
        }
    }

    final class SessionMuteRequest extends MessageNano {
        private static volatile SessionMuteRequest[] _emptyArray;
        public ContactInfo target;
        public boolean mute;

        public static SessionMuteRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionMuteRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionMuteRequest() {
            clear();
        }

        public SessionMuteRequest clear() {
            target = null;
            mute = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (mute) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, mute);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (mute) {
                output.writeBool(2, mute);
            }
            super.writeTo(output);
        }

        @Override
        public SessionMuteRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (target == null) {
                            target = new ContactInfo();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        mute = input.readBool();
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

        public static SessionMuteRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionMuteRequest(), data);
        }

        public static SessionMuteRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionMuteRequest().mergeFrom(input);
        }
    }

    final class SessionMuteResponse extends MessageNano {
        private static volatile SessionMuteResponse[] _emptyArray;
        public PayloadHeader session;

        public static SessionMuteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionMuteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionMuteResponse() {
            clear();
        }

        public SessionMuteResponse clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
            super.writeTo(output);
        }

        @Override
        public SessionMuteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (session == null) {
                            session = new PayloadHeader();
                        }
                        input.readMessage(session);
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

        public static SessionMuteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionMuteResponse(), data);
        }

        public static SessionMuteResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionMuteResponse().mergeFrom(input);
        }
    }

    final class VoiceToTextRequest extends MessageNano {
        private static volatile VoiceToTextRequest[] _emptyArray;
        public String uri;

        public static VoiceToTextRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoiceToTextRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoiceToTextRequest() {
            clear();
        }

        public VoiceToTextRequest clear() {
            uri = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!uri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, uri);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!uri.equals("")) {
                output.writeString(1, uri);
            }
            super.writeTo(output);
        }

        @Override
        public VoiceToTextRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        uri = input.readString();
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

        public static VoiceToTextRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoiceToTextRequest(), data);
        }

        public static VoiceToTextRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VoiceToTextRequest().mergeFrom(input);
        }
    }

    final class TextResponse extends MessageNano {
        private static volatile TextResponse[] _emptyArray;
        public String text;

        public static TextResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TextResponse() {
            clear();
        }

        public TextResponse clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            super.writeTo(output);
        }

        @Override
        public TextResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        text = input.readString();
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

        public static TextResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextResponse(), data);
        }

        public static TextResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextResponse().mergeFrom(input);
        }
    }

    /**
     * One conversation as the server keeps it, with its latest messages.
     */
    final class SessionInfo extends MessageNano {
        private static volatile SessionInfo[] _emptyArray;
        public Message2[] messages;
        public int categoryId;
        public int accountType;
        public boolean mute;
        public int priority;
        public long updatedTime;
        public boolean markUnread;
        public int unreadCount;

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

        public SessionInfo clear() {
            messages = Message2.emptyArray();
            categoryId = 0;
            accountType = 0;
            mute = false;
            priority = 0;
            updatedTime = 0L;
            markUnread = false;
            unreadCount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    Message2 element = messages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, categoryId);
            }
            if (accountType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, accountType);
            }
            if (mute) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, mute);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, priority);
            }
            if (updatedTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, updatedTime);
            }
            if (markUnread) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, markUnread);
            }
            if (unreadCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, unreadCount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    Message2 element = messages[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (categoryId != 0) {
                output.writeInt32(2, categoryId);
            }
            if (accountType != 0) {
                output.writeInt32(3, accountType);
            }
            if (mute) {
                output.writeBool(4, mute);
            }
            if (priority != 0) {
                output.writeInt32(5, priority);
            }
            if (updatedTime != 0) {
                output.writeInt64(6, updatedTime);
            }
            if (markUnread) {
                output.writeBool(7, markUnread);
            }
            if (unreadCount != 0) {
                output.writeInt32(8, unreadCount);
            }
            super.writeTo(output);
        }

        @Override
        public SessionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = messages == null ? 0 : messages.length;
                        Message2[] newArray = new Message2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(messages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Message2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Message2();
                        input.readMessage(newArray[i]);
                        messages = newArray;
                        break;
                    }
                    case 16: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 24: {
                        accountType = input.readInt32();
                        break;
                    }
                    case 32: {
                        mute = input.readBool();
                        break;
                    }
                    case 40: {
                        priority = input.readInt32();
                        break;
                    }
                    case 48: {
                        updatedTime = input.readInt64();
                        break;
                    }
                    case 56: {
                        markUnread = input.readBool();
                        break;
                    }
                    case 64: {
                        unreadCount = input.readInt32();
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

        public static SessionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionInfo(), data);
        }

        public static SessionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionInfo().mergeFrom(input);
        }
    }

    final class SessionCleanRequest extends MessageNano {
        private static volatile SessionCleanRequest[] _emptyArray;
        public ContactInfo header;

        public static SessionCleanRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionCleanRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionCleanRequest() {
            clear();
        }

        public SessionCleanRequest clear() {
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            super.writeTo(output);
        }

        @Override
        public SessionCleanRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new ContactInfo();
                        }
                        input.readMessage(header);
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

        public static SessionCleanRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionCleanRequest(), data);
        }

        public static SessionCleanRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionCleanRequest().mergeFrom(input);
        }
    }

    final class SessionCreateRequest extends MessageNano {
        private static volatile SessionCreateRequest[] _emptyArray;
        public ContactInfo header;

        public static SessionCreateRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionCreateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionCreateRequest() {
            clear();
        }

        public SessionCreateRequest clear() {
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            super.writeTo(output);
        }

        @Override
        public SessionCreateRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new ContactInfo();
                        }
                        input.readMessage(header);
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

        public static SessionCreateRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionCreateRequest(), data);
        }

        public static SessionCreateRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionCreateRequest().mergeFrom(input);
        }
    }

    final class SessionCreateResponse extends MessageNano {
        private static volatile SessionCreateResponse[] _emptyArray;
        public SessionInfo session;

        public static SessionCreateResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionCreateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionCreateResponse() {
            clear();
        }

        public SessionCreateResponse clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
            super.writeTo(output);
        }

        @Override
        public SessionCreateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (session == null) {
                            session = new SessionInfo();
                        }
                        input.readMessage(session);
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

        public static SessionCreateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionCreateResponse(), data);
        }

        public static SessionCreateResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionCreateResponse().mergeFrom(input);
        }
    }

    final class SessionDetailResponse extends MessageNano {
        private static volatile SessionDetailResponse[] _emptyArray;
        public SessionInfo session;

        public static SessionDetailResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionDetailResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionDetailResponse() {
            clear();
        }

        public SessionDetailResponse clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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
            super.writeTo(output);
        }

        @Override
        public SessionDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (session == null) {
                            session = new SessionInfo();
                        }
                        input.readMessage(session);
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

        public static SessionDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionDetailResponse(), data);
        }

        public static SessionDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionDetailResponse().mergeFrom(input);
        }
    }

    final class SessionRemoveRequest extends MessageNano {
        private static volatile SessionRemoveRequest[] _emptyArray;
        public int type;
        public String target;
        public int categoryId;
        public boolean keepRecords;

        public static SessionRemoveRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionRemoveRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionRemoveRequest() {
            clear();
        }

        public SessionRemoveRequest clear() {
            type = 0;
            target = "";
            categoryId = 0;
            keepRecords = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!target.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, target);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, categoryId);
            }
            if (keepRecords) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, keepRecords);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!target.equals("")) {
                output.writeString(2, target);
            }
            if (categoryId != 0) {
                output.writeInt32(3, categoryId);
            }
            if (keepRecords) {
                output.writeBool(4, keepRecords);
            }
            super.writeTo(output);
        }

        @Override
        public SessionRemoveRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 18: {
                        target = input.readString();
                        break;
                    }
                    case 24: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 32: {
                        keepRecords = input.readBool();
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

        public static SessionRemoveRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionRemoveRequest(), data);
        }

        public static SessionRemoveRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionRemoveRequest().mergeFrom(input);
        }
    }

    final class DeleteRequest extends MessageNano {
        private static volatile DeleteRequest[] _emptyArray;
        public int type;
        public String target;
        public long[] seqId;

        public static DeleteRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeleteRequest() {
            clear();
        }

        public DeleteRequest clear() {
            type = 0;
            target = "";
            seqId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!target.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, target);
            }
            if (seqId != null && seqId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < seqId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(seqId[i]);
                }
                size += dataSize + 1 * seqId.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!target.equals("")) {
                output.writeString(2, target);
            }
            if (seqId != null && seqId.length > 0) {
                for (int i = 0; i < seqId.length; i++) {
                    output.writeInt64(3, seqId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public DeleteRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 18: {
                        target = input.readString();
                        break;
                    }
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = seqId == null ? 0 : seqId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seqId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        seqId = newArray;
                        break;
                    }
                    case 26: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = seqId == null ? 0 : seqId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seqId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        seqId = newArray;
                        input.popLimit(limit);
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

        public static DeleteRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeleteRequest(), data);
        }

        public static DeleteRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeleteRequest().mergeFrom(input);
        }
    }

    final class PullAroundRequest extends MessageNano {
        private static volatile PullAroundRequest[] _emptyArray;
        public long seq;
        public int count;
        public String target;

        public static PullAroundRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PullAroundRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PullAroundRequest() {
            clear();
        }

        public PullAroundRequest clear() {
            seq = 0L;
            count = 0;
            target = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (seq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, seq);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            if (!target.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (seq != 0) {
                output.writeInt64(1, seq);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            if (!target.equals("")) {
                output.writeString(3, target);
            }
            super.writeTo(output);
        }

        @Override
        public PullAroundRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        seq = input.readInt64();
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                    case 26: {
                        target = input.readString();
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

        public static PullAroundRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PullAroundRequest(), data);
        }

        public static PullAroundRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PullAroundRequest().mergeFrom(input);
        }
    }

    final class SessionListRequest extends MessageNano {
        private static volatile SessionListRequest[] _emptyArray;
        public MessageTypes.TimeValue offset;
        public int foldStatus;

        public static SessionListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionListRequest() {
            clear();
        }

        public SessionListRequest clear() {
            offset = null;
            foldStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (offset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, offset);
            }
            if (foldStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, foldStatus);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (offset != null) {
                output.writeMessage(1, offset);
            }
            if (foldStatus != 0) {
                output.writeInt32(2, foldStatus);
            }
            super.writeTo(output);
        }

        @Override
        public SessionListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (offset == null) {
                            offset = new MessageTypes.TimeValue();
                        }
                        input.readMessage(offset);
                        break;
                    }
                    case 16: {
                        foldStatus = input.readInt32();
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

        public static SessionListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionListRequest(), data);
        }

        public static SessionListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionListRequest().mergeFrom(input);
        }
    }

    final class SessionSyncResponse extends MessageNano {
        private static volatile SessionSyncResponse[] _emptyArray;
        public PayloadHeader[] sessions;
        public boolean resetAll;
        public MessageTypes.TimeValue offset;
        public int foldStatus;
        public boolean hasMore;

        public static SessionSyncResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionSyncResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionSyncResponse() {
            clear();
        }

        public SessionSyncResponse clear() {
            sessions = PayloadHeader.emptyArray();
            resetAll = false;
            offset = null;
            foldStatus = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sessions != null && sessions.length > 0) {
                for (int i = 0; i < sessions.length; i++) {
                    PayloadHeader element = sessions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (resetAll) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, resetAll);
            }
            if (offset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, offset);
            }
            if (foldStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, foldStatus);
            }
            if (hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, hasMore);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sessions != null && sessions.length > 0) {
                for (int i = 0; i < sessions.length; i++) {
                    PayloadHeader element = sessions[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (resetAll) {
                output.writeBool(2, resetAll);
            }
            if (offset != null) {
                output.writeMessage(3, offset);
            }
            if (foldStatus != 0) {
                output.writeInt32(4, foldStatus);
            }
            if (hasMore) {
                output.writeBool(5, hasMore);
            }
            super.writeTo(output);
        }

        @Override
        public SessionSyncResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = sessions == null ? 0 : sessions.length;
                        PayloadHeader[] newArray = new PayloadHeader[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(sessions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PayloadHeader();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PayloadHeader();
                        input.readMessage(newArray[i]);
                        sessions = newArray;
                        break;
                    }
                    case 16: {
                        resetAll = input.readBool();
                        break;
                    }
                    case 26: {
                        if (offset == null) {
                            offset = new MessageTypes.TimeValue();
                        }
                        input.readMessage(offset);
                        break;
                    }
                    case 32: {
                        foldStatus = input.readInt32();
                        break;
                    }
                    case 40: {
                        hasMore = input.readBool();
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

        public static SessionSyncResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionSyncResponse(), data);
        }

        public static SessionSyncResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionSyncResponse().mergeFrom(input);
        }
    }

    /**
     * Mentions carried by a message: a push text and the mentioned ranges.
     */
    final class MessageExtension extends MessageNano {
        private static volatile MessageExtension[] _emptyArray;
        public String text;
        public MentionEntry[] entries;

        public static MessageExtension[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageExtension[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageExtension() {
            clear();
        }

        public MessageExtension clear() {
            text = "";
            entries = MentionEntry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    MentionEntry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    MentionEntry element = entries[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public MessageExtension mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = entries == null ? 0 : entries.length;
                        MentionEntry[] newArray = new MentionEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MentionEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MentionEntry();
                        input.readMessage(newArray[i]);
                        entries = newArray;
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

        public static MessageExtension parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageExtension(), data);
        }

        public static MessageExtension parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MessageExtension().mergeFrom(input);
        }
    }

}
