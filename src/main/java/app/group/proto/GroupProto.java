/*
 * Defines protobuf nano message classes for group features: a text message with mention spans, a
 * list of user ids, request acknowledgement and query records, a group detail record and an
 * operation on a group, plus integer constants for group status and operation type. Every message
 * class follows the same cycle: clear() sets defaults, computeSerializedSize() and writeTo() skip
 * the same default-valued fields so the computed size matches the bytes written, and mergeFrom()
 * reads tagged fields until the input ends. GroupDetail nests GroupOperation and UserId, and
 * GroupMessage nests repeated MentionSpan entries, so sizing, writing and parsing recurse into
 * those classes. On parse, status and operation type numbers outside the declared constants are
 * dropped instead of stored.
 */
package app.group.proto;

import app.card.proto.MessageTypes.UserId;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface GroupProto {
    /**
     * Three scalar fields carried as fields 1 to 3; any field left at its default ("" or 0) is
     * omitted from the encoding, so after decoding an explicit zero cannot be told apart from an
     * absent field.
     */
    public static final class MentionSpan extends MessageNano {
        /**
         * Shared zero-length array, created once on first request; volatile so a thread that sees
         * it non-null also sees a fully built array.
         */
        public static volatile MentionSpan[] _emptyArray;
        public String targetId;
        public int startIndex;
        public int length;

        /**
         * Double-checked locking: the unlocked null test avoids taking the lock after the first
         * call, and the second test inside the shared InternalNano lock stops two threads from
         * each creating an array. Every caller gets the same instance, which is harmless because a
         * zero-length array has no slots to write.
         */
        public static MentionSpan[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MentionSpan[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MentionSpan() {
            clear();
        }

        /**
         * Resets every field to its default and marks the cached size as not computed (-1), so a
         * size computed for earlier contents is never reused; returns this for chaining. The
         * constructor calls it, which is how a new message starts with empty, non-null strings.
         */
        public MentionSpan clear() {
            targetId = "";
            startIndex = 0;
            length = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sums tag plus encoded value for each non-default field. The same three conditions
            // appear in writeTo, and changing one without the other would make the precomputed
            // size disagree with the bytes written. Example: targetId "ab" with both ints at 0
            // costs 1 tag byte, 1 length byte and 2 UTF-8 bytes, so 4.
            int size = 0;
            if (!targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, targetId);
            }

            if (startIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, startIndex);
            }

            if (length != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, length);
            }

            return size;
        }

        /**
         * Writes fields in ascending field-number order, skipping defaults exactly as
         * computeSerializedSize does.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!targetId.equals("")) {
                output.writeString(1, targetId);
            }

            if (startIndex != 0) {
                output.writeInt32(2, startIndex);
            }

            if (length != 0) {
                output.writeInt32(3, length);
            }
        }

        @Override
        public MentionSpan mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is the field number shifted left three bits plus the wire type: 10 is field
            // 1 length-delimited, 16 is field 2 varint and 24 is field 3 varint. A tag of 0 means
            // the input is exhausted; a field seen twice keeps its later value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        targetId = input.readString();
                        break;
                    case 16:
                        startIndex = input.readInt32();
                        break;
                    case 24:
                        length = input.readInt32();
                        break;
                    default:
                        // Unrecognized fields are skipped rather than kept, so re-serializing the
                        // message drops them; a false result means an end-group tag was read,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses the whole array into a fresh instance; malformed or truncated data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static MentionSpan parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MentionSpan(), data, 0, data.length);
        }

        /**
         * Reads from the stream's current position until the input ends or an end-group tag
         * appears, leaving a shared stream positioned after the message.
         */
        public static MentionSpan parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MentionSpan().mergeFrom(input);
        }
    }
    /**
     * Text with repeated nested MentionSpan entries on field 2, a mention type and raw payload
     * bytes; the spans are sized, written and parsed through MentionSpan's own methods.
     */
    public static final class GroupMessage extends MessageNano {
        public static volatile GroupMessage[] _emptyArray;
        public String text;
        public MentionSpan[] mentions;
        /**
         * Stored exactly as read, with no range check, unlike the status and operation type fields
         * elsewhere in this file.
         */
        public int mentionType;
        /**
         * Defaults to the library's shared empty byte array; only a payload with at least one byte
         * is written.
         */
        public byte[] payload;

        public static GroupMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupMessage() {
            clear();
        }

        public GroupMessage clear() {
            text = "";
            // Defaults to MentionSpan's shared empty array rather than null; parsing builds a new
            // array instead of writing into it.
            mentions = MentionSpan.emptyArray();
            mentionType = 0;
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }

            // Each non-null span counts as its own tag, length prefix and body, with the body size
            // obtained from the span itself through computeMessageSize. Null slots are skipped
            // here and in writeTo alike, so they simply vanish on the wire and a parsed copy has
            // no nulls.
            if (mentions != null && mentions.length > 0) {
                for (int i = 0; i < mentions.length; i++) {
                    MentionSpan element = mentions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            if (mentionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, mentionType);
            }

            // Arrays.equals compares contents, so any zero-length array counts as empty, not only
            // the shared constant.
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, payload);
            }

            return size;
        }

        /**
         * Mirrors computeSerializedSize field by field; each span is written with its own tag and
         * length prefix, so a run of spans shows up on the wire as repeated field-2 entries.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }

            if (mentions != null && mentions.length > 0) {
                for (int i = 0; i < mentions.length; i++) {
                    MentionSpan element = mentions[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            if (mentionType != 0) {
                output.writeInt32(3, mentionType);
            }

            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, payload);
            }
        }

        @Override
        public GroupMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 10, 18, 24 and 34 are fields 1 to 4; 18 and 34 are length-delimited (a
                // nested span and the payload), 24 is a varint.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        text = input.readString();
                        break;
                    case 18:
                        // Append all consecutive repeated mention entries to the existing array
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // getRepeatedFieldArrayLength counts the run of consecutive tag-18 entries
                        // starting with the one just read, so arrayLength is at least 1, then
                        // rewinds the input; i starts at the number of spans already held so new
                        // entries are appended after any from an earlier merge.
                        int i = mentions == null ? 0 : mentions.length;
                        MentionSpan[] newArray = new MentionSpan[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mentions, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by a readTag that consumes the next
                        // tag 18 of the run; the last is read without it so the outer loop's
                        // readTag sees whatever follows. Example: with 2 spans held and a run of
                        // 3, newArray has 5 slots, this loop fills slots 2 and 3, and slot 4 is
                        // filled below.
                        while (i < newArray.length - 1) {
                            newArray[i] = new MentionSpan();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MentionSpan();
                        input.readMessage(newArray[i]);
                        mentions = newArray;
                        break;
                    case 24:
                        mentionType = input.readInt32();
                        break;
                    case 34:
                        // Replaced wholesale, so only the last payload occurrence survives.
                        payload = input.readBytes();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMessage(), data, 0, data.length);
        }

        public static GroupMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupMessage().mergeFrom(input);
        }
    }
    /**
     * Repeated 64-bit ids on field 1. They are written unpacked, one tag per value, but parsing
     * accepts both the unpacked form (tag 8) and the packed form (tag 10), appending each run in
     * the order met, even when the two forms are mixed.
     */
    public static final class UserIdList extends MessageNano {
        public static volatile UserIdList[] _emptyArray;
        public long[] userId;

        public static UserIdList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserIdList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserIdList() {
            clear();
        }

        public UserIdList clear() {
            // Shared empty long array from the library, so an untouched list serializes to zero
            // bytes.
            userId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (userId != null && userId.length > 0) {
                // Each value gets its own one-byte tag, since the field 1 varint tag fits in a
                // single byte, plus its varint length. Example: ids 5 and 300 take 1 and 2 bytes,
                // plus 2 tag bytes, 5 in total; a negative id costs 10 varint bytes.
                int dataSize = 0;
                for (int i = 0; i < userId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(userId[i]);
                }
                size += dataSize;
                size += 1 * userId.length;
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userId != null && userId.length > 0) {
                // One tagged varint per id, matching the per-element tag count added to the size.
                for (int i = 0; i < userId.length; i++) {
                    output.writeInt64(1, userId[i]);
                }
            }
        }

        @Override
        public UserIdList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 8 is field 1 as a single varint, tag 10 is field 1 as a length-delimited
                // packed block.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Same run technique as the mentions of GroupMessage: counts consecutive
                        // tag-8 values, grows the array once, and reads the last value without
                        // consuming the tag that follows it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = userId == null ? 0 : userId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userId, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt64();
                        userId = newArray;
                        break;
                    case 10:
                        // Packed encoding: count the values first, then read them into the grown array
                        int limit = input.pushLimit(input.readRawVarint32());
                        // The first pass, inside the limit set to the packed block's declared byte
                        // length, reads values only to count them, because varints vary in width
                        // and the count cannot be taken from the byte length. Example: a 3-byte
                        // block holding 5 and 300 gives arrayLimit 2.
                        int arrayLimit = 0;
                        int position = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLimit++;
                        }
                        // Rewinding to the saved start lets the second pass read the same values
                        // into the array sized from that count; the loop has no separate last step
                        // because no tags sit between values inside a packed block.
                        input.rewindToPosition(position);
                        int idx = userId == null ? 0 : userId.length;
                        long[] newArray2 = new long[idx + arrayLimit];
                        if (idx != 0) {
                            System.arraycopy(userId, 0, newArray2, 0, idx);
                        }
                        while (idx < newArray2.length) {
                            newArray2[idx] = input.readInt64();
                            idx++;
                        }
                        userId = newArray2;
                        // Restores the enclosing limit saved by pushLimit; without it the reader
                        // would stop at the end of this block instead of reading the rest of the
                        // message.
                        input.popLimit(limit);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserIdList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserIdList(), data, 0, data.length);
        }

        public static UserIdList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserIdList().mergeFrom(input);
        }
    }
    /**
     * Carries a request id, a group id and a status; its field numbers, types and status check are
     * the same as GroupQuery's, so the bytes of one parse as the other.
     */
    public static final class GroupAck extends MessageNano {
        public static volatile GroupAck[] _emptyArray;
        public long requestId;
        public String groupId;
        public int status;

        public static GroupAck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupAck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupAck() {
            clear();
        }

        public GroupAck clear() {
            requestId = 0L;
            groupId = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (requestId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, requestId);
            }

            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupId);
            }

            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (requestId != 0L) {
                output.writeInt64(1, requestId);
            }

            if (!groupId.equals("")) {
                output.writeString(2, groupId);
            }

            if (status != 0) {
                output.writeInt32(3, status);
            }
        }

        @Override
        public GroupAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        requestId = input.readInt64();
                        break;
                    case 18:
                        groupId = input.readString();
                        break;
                    case 24:
                        // Unknown status values are ignored
                        int value = input.readInt32();
                        // Only the GroupStatus values 0 to 4 are stored; any other number leaves
                        // status as it was, which in a freshly parsed message is 0 (PENDING).
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                status = value;
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupAck(), data, 0, data.length);
        }

        public static GroupAck parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupAck().mergeFrom(input);
        }
    }
    /**
     * Same three fields, numbers and parse-time status check as GroupAck, kept as a separate type.
     */
    public static final class GroupQuery extends MessageNano {
        public static volatile GroupQuery[] _emptyArray;
        public long requestId;
        public String groupId;
        public int status;

        public static GroupQuery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupQuery[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupQuery() {
            clear();
        }

        public GroupQuery clear() {
            requestId = 0L;
            groupId = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (requestId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, requestId);
            }

            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupId);
            }

            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (requestId != 0L) {
                output.writeInt64(1, requestId);
            }

            if (!groupId.equals("")) {
                output.writeString(2, groupId);
            }

            if (status != 0) {
                output.writeInt32(3, status);
            }
        }

        @Override
        public GroupQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        requestId = input.readInt64();
                        break;
                    case 18:
                        groupId = input.readString();
                        break;
                    case 24:
                        // Unknown status values are ignored
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                status = value;
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupQuery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupQuery(), data, 0, data.length);
        }

        public static GroupQuery parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupQuery().mergeFrom(input);
        }
    }
    /**
     * Eleven optional fields, two of them nested messages: operatorInfo (a UserId, field 3) and
     * operator (a GroupOperation, field 9). A nested field is written only when non-null, so null
     * rather than an empty message is what marks it absent.
     */
    public static final class GroupDetail extends MessageNano {
        public static volatile GroupDetail[] _emptyArray;
        public long createTime;
        public String groupId;
        public UserId operatorInfo;
        public String groupName;
        public int memberCount;
        public String description;
        public String ownerName;
        public int status;
        public GroupOperation operator;
        public String remark;
        public String groupHeadUrl;

        public static GroupDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupDetail() {
            clear();
        }

        /**
         * Nested messages are reset to null, dropping any earlier instance instead of clearing it.
         */
        public GroupDetail clear() {
            createTime = 0L;
            groupId = "";
            operatorInfo = null;
            groupName = "";
            memberCount = 0;
            description = "";
            ownerName = "";
            status = 0;
            operator = null;
            remark = "";
            groupHeadUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (createTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, createTime);
            }

            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupId);
            }

            // Adds the tag, the length prefix and the nested message's own serialized size.
            if (operatorInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, operatorInfo);
            }

            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, groupName);
            }

            if (memberCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, memberCount);
            }

            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, description);
            }

            if (!ownerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, ownerName);
            }

            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, status);
            }

            if (operator != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, operator);
            }

            if (!remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, remark);
            }

            if (!groupHeadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, groupHeadUrl);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (createTime != 0L) {
                output.writeInt64(1, createTime);
            }

            if (!groupId.equals("")) {
                output.writeString(2, groupId);
            }

            if (operatorInfo != null) {
                output.writeMessage(3, operatorInfo);
            }

            if (!groupName.equals("")) {
                output.writeString(4, groupName);
            }

            if (memberCount != 0) {
                output.writeInt32(5, memberCount);
            }

            if (!description.equals("")) {
                output.writeString(6, description);
            }

            if (!ownerName.equals("")) {
                output.writeString(7, ownerName);
            }

            if (status != 0) {
                output.writeInt32(8, status);
            }

            if (operator != null) {
                output.writeMessage(9, operator);
            }

            if (!remark.equals("")) {
                output.writeString(10, remark);
            }

            if (!groupHeadUrl.equals("")) {
                output.writeString(11, groupHeadUrl);
            }
        }

        @Override
        public GroupDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags follow field number times 8 plus wire type: 26 is field 3 as a nested
                    // message, 64 is field 8 as a varint, 74 is field 9 as a nested message, and
                    // 82 and 90 are fields 10 and 11 as strings.
                    case 8:
                        createTime = input.readInt64();
                        break;
                    case 18:
                        groupId = input.readString();
                        break;
                    case 26:
                        // An existing operatorInfo is merged into rather than replaced, so if
                        // field 3 appears twice the fields set in the later occurrence overwrite
                        // and the rest keep the earlier values.
                        if (operatorInfo == null) {
                            operatorInfo = new UserId();
                        }
                        input.readMessage(operatorInfo);
                        break;
                    case 34:
                        groupName = input.readString();
                        break;
                    case 40:
                        memberCount = input.readInt32();
                        break;
                    case 50:
                        description = input.readString();
                        break;
                    case 58:
                        ownerName = input.readString();
                        break;
                    case 64:
                        // Unknown status values are ignored
                        int value = input.readInt32();
                        // The accepted values 0 to 4 are the GroupStatus constants; a value such
                        // as 9 on the wire leaves status unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                status = value;
                                break;
                        }
                        break;
                    case 74:
                        // Merged in place like operatorInfo, so repeated occurrences of field 9
                        // combine into one GroupOperation.
                        if (operator == null) {
                            operator = new GroupOperation();
                        }
                        input.readMessage(operator);
                        break;
                    case 82:
                        remark = input.readString();
                        break;
                    case 90:
                        groupHeadUrl = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupDetail(), data, 0, data.length);
        }

        public static GroupDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupDetail().mergeFrom(input);
        }
    }
    /**
     * Pairs a nested UserId with an operation type; the type is checked against OperationType only
     * when parsing.
     */
    public static final class GroupOperation extends MessageNano {
        public static volatile GroupOperation[] _emptyArray;
        public UserId operator;
        public int operationType;

        public static GroupOperation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupOperation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupOperation() {
            clear();
        }

        public GroupOperation clear() {
            operator = null;
            operationType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (operator != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, operator);
            }

            if (operationType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, operationType);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (operator != null) {
                output.writeMessage(1, operator);
            }

            if (operationType != 0) {
                output.writeInt32(2, operationType);
            }
        }

        @Override
        public GroupOperation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a nested message, merged into any existing UserId; tag
                    // 16 is field 2 as a varint.
                    case 10:
                        if (operator == null) {
                            operator = new UserId();
                        }
                        input.readMessage(operator);
                        break;
                    case 16:
                        // Unknown operation types are ignored
                        int value = input.readInt32();
                        // Only the OperationType values 0 to 3 are stored; for example a 7 on the
                        // wire leaves operationType unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                operationType = value;
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupOperation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupOperation(), data, 0, data.length);
        }

        public static GroupOperation parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupOperation().mergeFrom(input);
        }

        /**
         * The only values mergeFrom stores in operationType; writeTo does not check, so any int
         * set directly on the field is written as is.
         */
        public interface OperationType {
            public static final int UNKNOWN = 0;
            public static final int COMMON = 1;
            public static final int ADD = 2;
            public static final int REMOVE = 3;
        }
    }
    /**
     * Status values accepted when parsing GroupAck, GroupQuery and GroupDetail; numbers outside 0
     * to 4 are discarded on read but, as with OperationType, not checked on write.
     */
    public interface GroupStatus {
        public static final int PENDING = 0;
        public static final int APPROVED = 1;
        public static final int REJECTED = 2;
        public static final int BANNED = 3;
        public static final int DISSOLVED = 4;
    }
}
