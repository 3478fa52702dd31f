/*
 * Defines protobuf-nano message classes and groups of int constants for a group chat wire format.
 * Every class keeps its data in public fields. Each writes only the fields that differ from their
 * defaults, computes a byte size under the same conditions, and parses by reading tags in a loop
 * until input ends, skipping any field it does not recognise. Integer code fields are checked on
 * parse against a fixed set of accepted values, and a value outside that set leaves the field as
 * it was. Nested messages and repeated arrays are merged into what the instance already holds, so
 * parsing twice into one instance accumulates rather than replaces.
 */
package app.chat.wire;

import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import app.sync.messages.SyncMessages;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import app.helper.StringUtils2;

import java.io.IOException;
import java.util.Arrays;

/**
 * Serves only as a namespace: members of an interface are implicitly public and static, so callers
 * write GroupMessages.ContentPayload and so on without any outer instance.
 */
public interface GroupMessages {

    /**
     * Named values 0 to 7, the same range TypedContent.mergeFrom accepts for its type field,
     * although that code compares raw numbers and does not use these names.
     */
    interface StateCode {
        int INVALID = 0;
        int STATE_ACTIVE = 1;
        int STATE_PAUSED = 2;
        int STATE_STOPPED = 3;
        int STATE_BLOCKED = 4;
        int STATE_CLOSED = 5;
        int STATE_MUTED = 6;
        int STATE_DELETED = 7;
    }

    /**
     * Values 0 and 1, the same pair ContentPayload.mergeFrom accepts for its type field.
     */
    interface Priority2 {
        int PRIORITY_LOW = 0;
        int PRIORITY_HIGH = 1;
    }

    /**
     * Holds an int code in field 1 and raw bytes in field 2.
     */
    final class ContentPayload extends MessageNano {
        /**
         * Cached zero-length array shared by all callers; volatile so that a thread which sees it
         * non-null also sees the fully built array written inside the lock.
         */
        public static volatile ContentPayload[] _emptyArray;
        public int type;
        public byte[] content;

        /**
         * Builds the shared empty array lazily with double-checked locking on the library-wide
         * lazy-init lock; the second null check inside the block stops two threads that both saw
         * null from each creating an array.
         */
        public static ContentPayload[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContentPayload[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses one complete byte array and throws InvalidProtocolBufferNanoException on
         * malformed input; data must be non-null because its length is read before parsing starts.
         */
        public static ContentPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContentPayload(), data, 0, data.length);
        }

        /**
         * Reads from an input that is already positioned, stopping at end of input or at an
         * end-group tag.
         */
        public static ContentPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContentPayload().mergeFrom(input);
        }

        
        /**
         * The constructor calls clear so content starts as the empty byte array instead of Java's
         * default null.
         */
        public ContentPayload() {
            clear();
        }

        
        /**
         * Resets fields to their proto defaults and sets cachedSize to -1, which marks any
         * previously cached serialized size as stale so the library recomputes it; returns this
         * for chaining.
         */
        public ContentPayload clear() {
            type = 0;
            content = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in ascending number order and defaults are skipped; the conditions must
         * match computeSerializedSize exactly, because when this message is nested its computed
         * size is written as a length prefix ahead of these bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            // Arrays.equals compares contents, so any zero-length array counts as empty and is
            // left out, not only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, content);
            }
        }

        /**
         * Example: type 1 with three content bytes costs 2 bytes for field 1 (one tag byte, one
         * varint byte) and 5 for field 2 (tag, length byte, three data bytes), 7 in total.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, content);
            }
            return size;
        }

        @Override
        public ContentPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number times 8 plus the wire type, so 8 is field 1 as a
                // varint and 18 is field 2 as a length-delimited value.
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // values outside the known range are skipped
                    if (value == 0 || value == 1) {
                        this.type = value;
                    }
                } else if (tag == 18) {
                    // A second occurrence of field 2 replaces the earlier bytes rather than
                    // appending to them.
                    this.content = input.readBytes();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Same layout and field numbers as ContentPayload, but the type code accepts eight values on
     * parse instead of two.
     */
    final class TypedContent extends MessageNano {
        public static volatile TypedContent[] _emptyArray;
        public int type;
        public byte[] content;

        public static TypedContent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TypedContent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Input is parsed from offset 0 to the full length; there is no overload here for a slice
         * of a larger array.
         */
        public static TypedContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypedContent(), data, 0, data.length);
        }

        public static TypedContent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TypedContent().mergeFrom(input);
        }

        
        public TypedContent() {
            clear();
        }

        
        /**
         * Same defaults as ContentPayload.clear, so a cleared instance encodes to zero bytes.
         */
        public TypedContent clear() {
            type = 0;
            content = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A negative type would be written as a ten-byte varint, since int32 values are
            // sign-extended to 64 bits on the wire.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, content);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, content);
            }
            return size;
        }

        @Override
        public TypedContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // The switch has no default branch, so a value outside 0 to 7 is consumed from
                    // the input but the field keeps its previous value, which is 0 after clear.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.type = value;
                            break;
                    }
                } else if (tag == 18) {
                    this.content = input.readBytes();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Carries a single string in field 1; GroupIdResponse and GroupIdRequest below use the same
     * encoding, so bytes written by one parse unchanged into either of the others.
     */
    final class GroupIdNotice extends MessageNano {
        public static volatile GroupIdNotice[] _emptyArray;
        public String groupId;

        public static GroupIdNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupIdNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GroupIdNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupIdNotice(), data, 0, data.length);
        }

        public static GroupIdNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupIdNotice().mergeFrom(input);
        }

        
        public GroupIdNotice() {
            clear();
        }

        
        public GroupIdNotice clear() {
            // The empty string is the default, and groupId must stay non-null because writeTo and
            // computeSerializedSize call equals on it.
            groupId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty id is omitted, so a parser cannot tell an empty id from an absent one.
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!groupId.equals("")) {
                // Example: the id "g1" costs one tag byte, one length byte and two UTF-8 bytes, 4
                // in total.
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            return size;
        }

        @Override
        public GroupIdNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 as a length-delimited value; readString decodes UTF-8, and a
                // later occurrence overwrites the earlier one.
                if (tag == 10) {
                    this.groupId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Encoded the same way as GroupIdNotice; only the Java type differs.
     */
    final class GroupIdResponse extends MessageNano {
        public static volatile GroupIdResponse[] _emptyArray;
        public String groupId;

        public static GroupIdResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupIdResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GroupIdResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupIdResponse(), data, 0, data.length);
        }

        public static GroupIdResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupIdResponse().mergeFrom(input);
        }

        
        public GroupIdResponse() {
            clear();
        }

        
        /**
         * Returning this lets a caller reset and refill one instance in a single expression.
         */
        public GroupIdResponse clear() {
            groupId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            return size;
        }

        @Override
        public GroupIdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.groupId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Encoded the same way as GroupIdNotice and GroupIdResponse; only the Java type differs.
     */
    final class GroupIdRequest extends MessageNano {
        public static volatile GroupIdRequest[] _emptyArray;
        public String groupId;

        public static GroupIdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupIdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GroupIdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupIdRequest(), data, 0, data.length);
        }

        public static GroupIdRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupIdRequest().mergeFrom(input);
        }

        
        public GroupIdRequest() {
            clear();
        }

        
        public GroupIdRequest clear() {
            groupId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            return size;
        }

        @Override
        public GroupIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.groupId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a kind code in field 1 and two 64-bit ids in fields 2 and 3.
     */
    final class Relation extends MessageNano {
        public static volatile Relation[] _emptyArray;
        public int relationKind;
        public long fromId;
        public long targetId;

        public static Relation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Relation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Relation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Relation(), data, 0, data.length);
        }

        public static Relation parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Relation().mergeFrom(input);
        }

        
        public Relation() {
            clear();
        }

        
        public Relation clear() {
            relationKind = 0;
            // An id of 0 is never written, so after a round trip a zero id cannot be told apart
            // from one that was never set.
            fromId = 0L;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (relationKind != 0) {
                output.writeInt32(1, relationKind);
            }
            if (fromId != 0L) {
                // writeInt64 uses a plain varint, so any negative id takes the full 10 bytes.
                output.writeInt64(2, fromId);
            }
            if (targetId != 0L) {
                output.writeInt64(3, targetId);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (relationKind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, relationKind);
            }
            if (fromId != 0L) {
                // Example: fromId 300 needs a two-byte varint, so with its tag byte field 2 costs
                // 3 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(2, fromId);
            }
            if (targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, targetId);
            }
            return size;
        }

        @Override
        public Relation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // Only 0, 1 and 2 are stored, the values named in RelationKind; anything else
                    // is consumed and ignored, leaving relationKind as it was.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.relationKind = value;
                            break;
                    }
                } else if (tag == 16) {
                    // Tag 16 is field 2 as a varint and tag 24 is field 3 as a varint; both ids
                    // are read as signed 64-bit values.
                    this.fromId = input.readInt64();
                } else if (tag == 24) {
                    this.targetId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Names for the three values that mergeFrom accepts into relationKind.
         */
        public interface RelationKind {
            int UNKNOWN = 0;
            int KIND_FRIEND = 1;
            int KIND_BLOCKED = 2;
        }
    }

    /**
     * Holds a reader id string in field 1, a 64-bit sequence number in field 2 and a status code
     * in field 3.
     */
    final class ReadReceipt extends MessageNano {
        public static volatile ReadReceipt[] _emptyArray;
        public String readerId;
        public long readSeq;
        public int readStatus;

        public static ReadReceipt[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadReceipt[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReadReceipt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadReceipt(), data, 0, data.length);
        }

        public static ReadReceipt parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReadReceipt().mergeFrom(input);
        }

        
        public ReadReceipt() {
            clear();
        }

        
        /**
         * All three defaults produce no bytes, so a cleared receipt serializes to an empty array.
         */
        public ReadReceipt clear() {
            readerId = "";
            readSeq = 0L;
            readStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!readerId.equals("")) {
                output.writeString(1, readerId);
            }
            if (readSeq != 0L) {
                output.writeInt64(2, readSeq);
            }
            if (readStatus != 0) {
                output.writeInt32(3, readStatus);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Example: readerId "ab", readSeq 5 and readStatus 2 give 4 + 2 + 2 = 8 bytes.
            if (!readerId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, readerId);
            }
            if (readSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
            }
            if (readStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, readStatus);
            }
            return size;
        }

        @Override
        public ReadReceipt mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is the string in field 1, 16 the varint in field 2 and 24 the varint in
                // field 3.
                if (tag == 10) {
                    this.readerId = input.readString();
                } else if (tag == 16) {
                    this.readSeq = input.readInt64();
                } else if (tag == 24) {
                    int value = input.readInt32();
                    // 1 is not an accepted status
                    switch (value) {
                        // Negative values and values above 8 also fall through with no match,
                        // leaving readStatus at its prior value.
                        case 0:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.readStatus = value;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds three nested messages from other packages; each is null when absent and is written
     * only when set.
     */
    final class ReaderEnvelope extends MessageNano {
        public static volatile ReaderEnvelope[] _emptyArray;
        public ContactModels.ContactInfo routing;
        public ContactModels.ClientInfo clientInfo;
        public MessageTypes.UserId reader;

        /**
         * Follows the same lazy double-checked pattern as the other classes, each with its own
         * cached array.
         */
        public static ReaderEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReaderEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReaderEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReaderEnvelope(), data, 0, data.length);
        }

        public static ReaderEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReaderEnvelope().mergeFrom(input);
        }

        
        public ReaderEnvelope() {
            clear();
        }

        
        public ReaderEnvelope clear() {
            // Null, not an empty instance, marks absence: an unset nested message produces no
            // bytes, whereas an empty non-null one still writes a tag and a zero length.
            routing = null;
            clientInfo = null;
            reader = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (routing != null) {
                // writeMessage writes the tag, then the nested message's size, then its bytes, so
                // the nested type's size computation must agree with what it writes.
                output.writeMessage(1, routing);
            }
            if (clientInfo != null) {
                output.writeMessage(2, clientInfo);
            }
            if (reader != null) {
                output.writeMessage(3, reader);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (routing != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, routing);
            }
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, clientInfo);
            }
            if (reader != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, reader);
            }
            return size;
        }

        @Override
        public ReaderEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing nested instance is reused, so a second field-1 record merges
                    // into it field by field, and values set before mergeFrom was called survive
                    // unless the input overwrites them.
                    if (this.routing == null) {
                        this.routing = new ContactModels.ContactInfo();
                    }
                    input.readMessage(this.routing);
                } else if (tag == 18) {
                    if (this.clientInfo == null) {
                        this.clientInfo = new ContactModels.ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                } else if (tag == 26) {
                    if (this.reader == null) {
                        this.reader = new MessageTypes.UserId();
                    }
                    input.readMessage(this.reader);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds three repeated message fields: items in field 1 and two separate arrays of
     * TaskEnvelope in fields 2 and 3.
     */
    final class MessageBundle extends MessageNano {
        public static volatile MessageBundle[] _emptyArray;
        public SyncMessages.Item[] items;
        public SyncMessages.TaskEnvelope[] primarySegments;
        public SyncMessages.TaskEnvelope[] secondarySegments;

        public static MessageBundle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageBundle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MessageBundle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageBundle(), data, 0, data.length);
        }

        public static MessageBundle parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MessageBundle().mergeFrom(input);
        }

        
        public MessageBundle() {
            clear();
        }

        
        public MessageBundle clear() {
            // Starts from the shared empty arrays rather than null, so code that loops over these
            // fields after clear needs no null check.
            items = SyncMessages.Item.emptyArray();
            primarySegments = SyncMessages.TaskEnvelope.emptyArray();
            secondarySegments = SyncMessages.TaskEnvelope.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null arrays and null elements are skipped, so an array with gaps encodes only its
            // non-null entries and comes back shorter after a round trip.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    SyncMessages.Item item = items[i];
                    if (item != null) {
                        // Each element becomes its own field-1 record, and array order is kept on
                        // the wire.
                        output.writeMessage(1, item);
                    }
                }
            }
            if (primarySegments != null && primarySegments.length > 0) {
                for (int i = 0; i < primarySegments.length; i++) {
                    SyncMessages.TaskEnvelope segment = primarySegments[i];
                    if (segment != null) {
                        output.writeMessage(2, segment);
                    }
                }
            }
            if (secondarySegments != null && secondarySegments.length > 0) {
                for (int i = 0; i < secondarySegments.length; i++) {
                    SyncMessages.TaskEnvelope segment = secondarySegments[i];
                    if (segment != null) {
                        output.writeMessage(3, segment);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Sums the per-element sizes under the same skipping rules as writeTo, which keeps the
            // two in step.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    SyncMessages.Item item = items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }
            if (primarySegments != null && primarySegments.length > 0) {
                for (int i = 0; i < primarySegments.length; i++) {
                    SyncMessages.TaskEnvelope segment = primarySegments[i];
                    if (segment != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, segment);
                    }
                }
            }
            if (secondarySegments != null && secondarySegments.length > 0) {
                for (int i = 0; i < secondarySegments.length; i++) {
                    SyncMessages.TaskEnvelope segment = secondarySegments[i];
                    if (segment != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, segment);
                    }
                }
            }
            return size;
        }

        @Override
        public MessageBundle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts how many consecutive records with tag 10 lie ahead, including the
                    // current one, so the array is reallocated once per run rather than once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Parsing appends to any items already held, so merging two buffers yields
                    // their concatenation.
                    int count = this.items == null ? 0 : this.items.length;
                    // Example: holding 2 items and meeting a run of 3, the new array has length 5;
                    // slots 0 and 1 are copied and slots 2, 3 and 4 are filled from the input.
                    SyncMessages.Item[] newItems = new SyncMessages.Item[(count + arrayLength)];
                    if (count != 0) {
                        System.arraycopy(this.items, 0, newItems, 0, count);
                    }
                    // all but the last element are read through the shared helper, which returns the next index
                    while (count < newItems.length - 1) {
                        newItems[count] = new SyncMessages.Item();
                        count = StringUtils2.readRepeatedElement(input, newItems[count], count, 1);
                    }
                    // When the run has one record and nothing is held, the loop is skipped and
                    // this line fills the only slot.
                    newItems[count] = new SyncMessages.Item();
                    input.readMessage(newItems[count]);
                    // The field is replaced only after every element has been read, so if reading
                    // throws, items keeps its old array.
                    this.items = newItems;
                } else if (tag == 18) {
                    // Same growth pattern as items, applied to field 2 with tag 18.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int count2 = this.primarySegments == null ? 0 : this.primarySegments.length;
                    SyncMessages.TaskEnvelope[] newSegs = new SyncMessages.TaskEnvelope[(count2 + arrayLength2)];
                    if (count2 != 0) {
                        System.arraycopy(this.primarySegments, 0, newSegs, 0, count2);
                    }
                    while (count2 < newSegs.length - 1) {
                        newSegs[count2] = new SyncMessages.TaskEnvelope();
                        count2 = StringUtils2.readRepeatedElement(input, newSegs[count2], count2, 1);
                    }
                    newSegs[count2] = new SyncMessages.TaskEnvelope();
                    input.readMessage(newSegs[count2]);
                    this.primarySegments = newSegs;
                } else if (tag == 26) {
                    // Field 3 with tag 26 uses the same element type as field 2 but its own array,
                    // so records of the two fields never mix.
                    int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int count3 = this.secondarySegments == null ? 0 : this.secondarySegments.length;
                    SyncMessages.TaskEnvelope[] newSegs2 = new SyncMessages.TaskEnvelope[(count3 + arrayLength3)];
                    if (count3 != 0) {
                        System.arraycopy(this.secondarySegments, 0, newSegs2, 0, count3);
                    }
                    while (count3 < newSegs2.length - 1) {
                        newSegs2[count3] = new SyncMessages.TaskEnvelope();
                        count3 = StringUtils2.readRepeatedElement(input, newSegs2[count3], count3, 1);
                    }
                    newSegs2[count3] = new SyncMessages.TaskEnvelope();
                    input.readMessage(newSegs2[count3]);
                    this.secondarySegments = newSegs2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Wraps one nested payload header in field 1.
     */
    final class SingleMessage extends MessageNano {
        public static volatile SingleMessage[] _emptyArray;
        public ContactModels.PayloadHeader payload;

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

        public static SingleMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SingleMessage(), data, 0, data.length);
        }

        public static SingleMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SingleMessage().mergeFrom(input);
        }

        
        public SingleMessage() {
            clear();
        }

        
        public SingleMessage clear() {
            // Null marks absence: writeTo then emits no bytes and computeSerializedSize returns 0.
            payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) {
                output.writeMessage(1, payload);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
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
                if (tag == 10) {
                    // An existing header is reused, so several field-1 records merge into one
                    // header instead of the last replacing the others.
                    if (this.payload == null) {
                        this.payload = new ContactModels.PayloadHeader();
                    }
                    input.readMessage(this.payload);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
