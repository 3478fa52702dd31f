/*
 * Defines protobuf nano message classes for group events, their nested payloads and a member
 * status record, all nested in one interface. Every message class that has fields follows one
 * cycle: clear() resets fields to defaults, computeSerializedSize() totals the bytes of fields
 * that differ from their defaults, writeTo() emits those same fields in ascending field-number
 * order, and mergeFrom() reads tag by tag, assigning scalars, merging nested messages and
 * appending to arrays. GroupMessageEvent is the widest container: its oneof payload holds one of
 * ten classes, among them GroupEvent and GroupAction, which carry oneofs of their own down to leaf
 * messages, many of them lists of MessageTypes.UserId. Enum-like int fields are checked on read
 * against the constant interfaces at the end, and values outside the accepted set are dropped.
 * Each class creates its zero-length array lazily under the library's shared lock and then reuses
 * it.
 */
package im.group.proto;

import app.card.proto.MessageTypes;
import app.group.proto.GroupCommonProto;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only serves as a namespace. Member types of an interface are implicitly public and
 * static, so callers write GroupProto.GroupEvent and so on without any enclosing instance, and the
 * nested constant interfaces are visible to every class here without qualification.
 */
public interface GroupProto {
    /**
     * A message with no fields of its own. It adds nothing to the serialized size and parsing only
     * skips whatever arrives. GroupEvent uses it as the type of payload case 13, so that case is
     * signalled only by the field being present, with an empty body.
     */
    final class EmptyMessage extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so that a thread
         * which reads a non-null reference also sees the finished array, which the double-checked
         * locking below depends on.
         */
        public static volatile EmptyMessage[] _emptyArray;

        public static EmptyMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null test inside the lock keeps two threads that both passed the
                // first test from each creating an array. The lock object is the library-wide
                // InternalNano.LAZY_INIT_LOCK, shared with every generated message, so the
                // critical section is kept to a single allocation.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the cleared state, so a new instance and one that has been reused and
         * cleared look the same to every reader.
         */
        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            // A cachedSize of -1 marks the serialized size as not yet computed, so the next size
            // query recomputes it instead of returning a figure from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until readTag returns 0, which happens at the end of the input or at the limit set
         * by an enclosing length-delimited field. This class declares no fields, so each tag goes
         * straight to the unknown-field path and is skipped. The message therefore parses any
         * well-formed input and keeps none of it.
         */
        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // parseUnknownField skips the field's bytes according to the tag's wire type and
                // returns true. It returns false for an end-group tag, and parsing then stops and
                // hands back what has been read.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        /**
         * Builds a fresh instance before merging, so the result holds only what this input
         * contains. Calling mergeFrom on an existing message would instead layer the new fields
         * over the old ones.
         */
        public static EmptyMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }
        /**
         * MessageNano.mergeFrom wraps the byte array in a coded input, runs this class's mergeFrom
         * and reports malformed data as InvalidProtocolBufferNanoException rather than as a plain
         * IOException.
         */
        public static EmptyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }
    }

    /**
     * Carries one enum-like int32, forbiddenState, as field 1. Reading accepts only 0, 1 and 2.
     * GroupEvent holds it as payload case 18, reached through getForbidden().
     */
    final class ForbiddenInfo extends MessageNano {
        public static volatile ForbiddenInfo[] _emptyArray;

        public static ForbiddenInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // A zero-length array has no slots that could be changed, so one instance can
                    // go to every caller and every cleared field that asks for an empty list of
                    // this type.
                    if (_emptyArray == null) {
                        _emptyArray = new ForbiddenInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zero is the default and is not written. A message whose state is 0 therefore serializes
         * to no bytes and reads back as 0, the same as one that never had the field.
         */
        public int forbiddenState;

        public ForbiddenInfo() {
            clear();
        }

        public ForbiddenInfo clear() {
            forbiddenState = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * The size has to match, condition for condition, what writeTo emits, because a parent
         * message writes this figure as the length prefix before the bytes that writeTo then
         * produces.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (forbiddenState != 0) {
                // Worked size: a state of 2 costs one tag byte (8) plus one varint byte, 2 bytes
                // in all. A negative int32 would take ten varint bytes, because int32 is
                // sign-extended to 64 bits before it is encoded.
                size += CodedOutputByteBufferNano.computeInt32Size(1, forbiddenState);
            }
            return size;
        }

        /**
         * Emits field 1 under the same non-zero test that computeSerializedSize applies. If either
         * test changes, the other must change too.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (forbiddenState != 0) {
                output.writeInt32(1, forbiddenState);
            }
            super.writeTo(output);
        }

        /**
         * Loops over tags until the input ends. Field 1 is checked against the accepted states,
         * and any other tag is skipped as unknown, so a newer sender's extra fields do not break
         * older readers.
         */
        @Override
        public ForbiddenInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0, varint: (1 << 3) | 0 = 8.
                    case 8: {
                        int value = input.readInt32();
                        // Values outside 0..2 fall through the switch without an assignment. An
                        // unexpected state is therefore dropped and forbiddenState keeps what it
                        // held before, which is 0 on a fresh instance. The bytes are still
                        // consumed, so parsing goes on normally.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                forbiddenState = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        // An unknown tag is skipped and the loop continues. A false result,
                        // meaning an end-group tag, ends this message early.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        /**
         * Static entry point for callers that already hold a coded input, for example when this
         * message is embedded in a larger stream.
         */
        public static ForbiddenInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ForbiddenInfo().mergeFrom(input);
        }
        public static ForbiddenInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ForbiddenInfo(), data);
        }
    }

    /**
     * Wraps one string, groupHeadUrl, as field 1. GroupEvent carries it as payload case 17,
     * reached through getGroupHead().
     */
    final class GroupHeadInfo extends MessageNano {
        public static volatile GroupHeadInfo[] _emptyArray;

        public static GroupHeadInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupHeadInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must not be null, because computeSerializedSize and writeTo call equals on it. clear()
         * sets it to the empty string and readString returns a String.
         */
        public String groupHeadUrl;

        public GroupHeadInfo() {
            clear();
        }

        public GroupHeadInfo clear() {
            groupHeadUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty string is the default and is not written, so after a round trip an empty
            // URL and an absent one cannot be told apart.
            if (!groupHeadUrl.equals("")) {
                // Worked size: a 20-character ASCII URL adds 1 tag byte, 1 length byte and 20
                // UTF-8 bytes, 22 in total. Past 127 bytes of text the length prefix grows to two
                // bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, groupHeadUrl);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The test mirrors the one in computeSerializedSize, so the bytes written match the
            // size a parent has already recorded for this message.
            if (!groupHeadUrl.equals("")) {
                output.writeString(1, groupHeadUrl);
            }
            super.writeTo(output);
        }

        @Override
        public GroupHeadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. If
                    // field 1 appears twice, the later string overwrites the earlier one, so the
                    // last value wins.
                    case 10: {
                        groupHeadUrl = input.readString();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupHeadInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupHeadInfo().mergeFrom(input);
        }
        public static GroupHeadInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupHeadInfo(), data);
        }
    }

    /**
     * Same layout as GroupHeadInfo, holding a single string called extra as field 1. GroupEvent
     * carries it as payload case 16, reached through getExtra().
     */
    final class GroupExtraInfo extends MessageNano {
        public static volatile GroupExtraInfo[] _emptyArray;

        public static GroupExtraInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupExtraInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Kept non-null by clear() and by readString, because the size and write paths call equals
         * on it.
         */
        public String extra;

        public GroupExtraInfo() {
            clear();
        }

        public GroupExtraInfo clear() {
            extra = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Strings are sized as UTF-8, so a character outside ASCII takes two to four bytes and
            // the byte count can exceed extra.length(). For example, four two-byte characters give
            // an 8-byte body plus the tag and length bytes.
            if (!extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written under the same non-empty test as in the size calculation, keeping the two in
            // step.
            if (!extra.equals("")) {
                output.writeString(1, extra);
            }
            super.writeTo(output);
        }

        @Override
        public GroupExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // The last occurrence of field 1 in the input wins. Earlier values are
                    // replaced, not joined.
                    case 10: {
                        extra = input.readString();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupExtraInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupExtraInfo().mergeFrom(input);
        }
        public static GroupExtraInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupExtraInfo(), data);
        }
    }

    /**
     * Holds a boolean flag, an optional owner id and an int32 count as fields 1, 2 and 3.
     * GroupEvent carries it as payload case 15, reached through getAdmin().
     */
    final class GroupAdminInfo extends MessageNano {
        public static volatile GroupAdminInfo[] _emptyArray;

        public static GroupAdminInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupAdminInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean enabled;
        /**
         * Null means the field is absent. mergeFrom creates the object only when field 2 arrives,
         * and the size and write paths skip it while it is null.
         */
        public MessageTypes.UserId owner;
        /**
         * Taken from the wire with no range check, so a negative count is stored and written back
         * unchanged.
         */
        public int count;

        public GroupAdminInfo() {
            clear();
        }

        public GroupAdminInfo clear() {
            enabled = false;
            owner = null;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A false enabled is the default and is not written. True costs 2 bytes: tag 8 and one
            // byte holding 1.
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            }
            if (owner != null) {
                // computeMessageSize asks the nested UserId for its own size and adds the tag and
                // the varint length prefix. The size the nested message computes here is the
                // length that writeMessage later uses.
                size += CodedOutputByteBufferNano.computeMessageSize(2, owner);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The three fields are written in field-number order under the same tests that the
            // size calculation uses.
            if (enabled) {
                output.writeBool(1, enabled);
            }
            if (owner != null) {
                output.writeMessage(2, owner);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            super.writeTo(output);
        }

        /**
         * The tags follow (field << 3) | wire type: 8 is field 1 varint, 18 is field 2
         * length-delimited, 24 is field 3 varint. Anything else is skipped as unknown.
         */
        @Override
        public GroupAdminInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        enabled = input.readBool();
                        break;
                    }
                    case 18: {
                        // When owner already exists, the nested bytes merge into it instead of
                        // replacing it. Two occurrences of field 2 therefore combine their
                        // contents field by field, following protobuf merge rules.
                        if (owner == null) {
                            owner = new MessageTypes.UserId();
                        }
                        input.readMessage(owner);
                        break;
                    }
                    case 24: {
                        // A repeated field 3 overwrites the earlier count. Nothing is summed.
                        count = input.readInt32();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupAdminInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupAdminInfo().mergeFrom(input);
        }
        public static GroupAdminInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupAdminInfo(), data);
        }
    }

    /**
     * Carries a title, two booleans, an announcement and an optional operator id in fields 1 to 5.
     * GroupEvent holds it as payload case 14, reached through getNotice().
     */
    final class GroupOperation extends MessageNano {
        public static volatile GroupOperation[] _emptyArray;

        public static GroupOperation[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupOperation[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must stay non-null, like announcement, because the serializer calls equals on both
         * strings.
         */
        public String title;
        public boolean allowJoin;
        public boolean verified;
        public String announcement;
        /**
         * Null until set or parsed. A null operator is left out of both the size and the output.
         */
        public MessageTypes.UserId operator;

        public GroupOperation() {
            clear();
        }

        public GroupOperation clear() {
            title = "";
            allowJoin = false;
            verified = false;
            announcement = "";
            operator = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: a title of "abc" with allowJoin true and everything else default gives
            // (1 tag + 1 length + 3) + (1 tag + 1 value) = 7 bytes.
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (allowJoin) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, allowJoin);
            }
            if (verified) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, verified);
            }
            if (!announcement.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, announcement);
            }
            // The nested message's size includes its own fields, so changing operator after the
            // size has been computed but before writing would leave the length prefix out of step
            // with the bytes.
            if (operator != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, operator);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending number order, 1 to 5, under the same default tests as the
            // size calculation.
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (allowJoin) {
                output.writeBool(2, allowJoin);
            }
            if (verified) {
                output.writeBool(3, verified);
            }
            if (!announcement.equals("")) {
                output.writeString(4, announcement);
            }
            if (operator != null) {
                output.writeMessage(5, operator);
            }
            super.writeTo(output);
        }

        /**
         * Tags 10, 16, 24, 34 and 42 are fields 1 to 5 with wire types 2, 0, 0, 2 and 2. Strings
         * and booleans are overwritten by later occurrences, and operator is merged.
         */
        @Override
        public GroupOperation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 16: {
                        allowJoin = input.readBool();
                        break;
                    }
                    case 24: {
                        verified = input.readBool();
                        break;
                    }
                    case 34: {
                        announcement = input.readString();
                        break;
                    }
                    case 42: {
                        // Creates operator only on first sight, so a second field 5 merges into
                        // the first one instead of discarding it.
                        if (operator == null) {
                            operator = new MessageTypes.UserId();
                        }
                        input.readMessage(operator);
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupOperation parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupOperation().mergeFrom(input);
        }
        public static GroupOperation parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupOperation(), data);
        }
    }

    /**
     * Groups three lists of user ids, in fields 1, 2 and 3, with an enum-like groupType in field
     * 4. GroupMessageEvent holds it as payload case 13.
     */
    final class GroupBundle extends MessageNano {
        public static volatile GroupBundle[] _emptyArray;

        public static GroupBundle[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupBundle[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The three arrays start as the shared empty array set by clear(). mergeFrom replaces them
         * with a larger copy each time it appends, so an array that was handed out earlier is not
         * changed by later parsing.
         */
        public MessageTypes.UserId[] primaryItems;
        public MessageTypes.UserId[] secondaryItems;
        public MessageTypes.UserId[] tertiaryItems;
        /**
         * Restricted on read to the GroupTypeCode values UNKNOWN_TYPE, TYPE_3 and TYPE_4. A
         * directly assigned value is written as it is.
         */
        public int groupType;

        public GroupBundle() {
            clear();
        }

        public GroupBundle clear() {
            primaryItems = MessageTypes.UserId.emptyArray();
            secondaryItems = MessageTypes.UserId.emptyArray();
            tertiaryItems = MessageTypes.UserId.emptyArray();
            groupType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The null and length test skips empty arrays. Null elements inside an array are
            // skipped as well, so they are neither counted here nor written later, and they
            // disappear on a round trip.
            if (primaryItems != null && primaryItems.length > 0) {
                // Each element is a separate field-1 entry. Three users whose bodies are 5 bytes
                // each cost 3 × (1 tag + 1 length + 5) = 21 bytes.
                for (int i = 0; i < primaryItems.length; i++) {
                    MessageTypes.UserId element = primaryItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (secondaryItems != null && secondaryItems.length > 0) {
                for (int i = 0; i < secondaryItems.length; i++) {
                    MessageTypes.UserId element = secondaryItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (tertiaryItems != null && tertiaryItems.length > 0) {
                for (int i = 0; i < tertiaryItems.length; i++) {
                    MessageTypes.UserId element = tertiaryItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (groupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, groupType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements go out in array order, and mergeFrom appends in wire order, so the list
            // order survives a round trip.
            if (primaryItems != null && primaryItems.length > 0) {
                for (int i = 0; i < primaryItems.length; i++) {
                    MessageTypes.UserId element = primaryItems[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (secondaryItems != null && secondaryItems.length > 0) {
                for (int i = 0; i < secondaryItems.length; i++) {
                    MessageTypes.UserId element = secondaryItems[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (tertiaryItems != null && tertiaryItems.length > 0) {
                for (int i = 0; i < tertiaryItems.length; i++) {
                    MessageTypes.UserId element = tertiaryItems[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            // groupType is written last because field 4 is the highest number in this message.
            if (groupType != 0) {
                output.writeInt32(4, groupType);
            }
            super.writeTo(output);
        }

        /**
         * The tags are 10, 18 and 26 for the three length-delimited lists (fields 1, 2 and 3) and
         * 32 for groupType (field 4, varint).
         */
        @Override
        public GroupBundle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // getRepeatedFieldArrayLength counts how many entries with this same tag
                        // follow one another from here, then rewinds, so the count is at least 1.
                        // Worked example: with 2 items already held and 3 consecutive tag-10
                        // entries, newArray has 5 slots, the first 2 are copied, the loop reads
                        // slots 2 and 3, and slot 4 is read after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = primaryItems == null ? 0 : primaryItems.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(primaryItems, 0, newArray, 0, i);
                        }
                        // Reads every element except the last and then consumes the next tag,
                        // which the counting step has already shown to be this same tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming a following tag, because the
                        // outer loop's readTag has to see whatever tag comes next.
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        primaryItems = newArray;
                        break;
                    }
                    case 18: {
                        // Same append pattern for field 2, tag 18. Entries that are spread apart
                        // in the input each add another batch, so all of them end up in
                        // secondaryItems.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = secondaryItems == null ? 0 : secondaryItems.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(secondaryItems, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        secondaryItems = newArray;
                        break;
                    }
                    case 26: {
                        // Same pattern for field 3, tag 26, which fills tertiaryItems.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = tertiaryItems == null ? 0 : tertiaryItems.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tertiaryItems, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        tertiaryItems = newArray;
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        // Only UNKNOWN_TYPE, TYPE_3 and TYPE_4 are stored. TYPE_1, TYPE_2 and any
                        // other number fall through, and groupType keeps its earlier value.
                        switch (value) {
                            case GroupTypeCode.UNKNOWN_TYPE:
                            case GroupTypeCode.TYPE_3:
                            case GroupTypeCode.TYPE_4:
                                groupType = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupBundle parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupBundle().mergeFrom(input);
        }
        public static GroupBundle parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupBundle(), data);
        }
    }

    /**
     * Two lists of user ids in fields 1 and 2. GroupAction holds it as payload case 7, reached
     * through getPayloadD().
     */
    final class GroupPayloadList extends MessageNano {
        public static volatile GroupPayloadList[] _emptyArray;

        public static GroupPayloadList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupPayloadList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both arrays are replaced, not resized in place, whenever mergeFrom appends to them.
         */
        public MessageTypes.UserId[] items;
        public MessageTypes.UserId[] subItems;

        public GroupPayloadList() {
            clear();
        }

        public GroupPayloadList clear() {
            items = MessageTypes.UserId.emptyArray();
            subItems = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: one item with a 4-byte body and no subItems gives 1 tag + 1 length + 4
            // = 6 bytes.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (subItems != null && subItems.length > 0) {
                for (int i = 0; i < subItems.length; i++) {
                    MessageTypes.UserId element = subItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // items go out before subItems, following field numbers 1 and 2.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (subItems != null && subItems.length > 0) {
                for (int i = 0; i < subItems.length; i++) {
                    MessageTypes.UserId element = subItems[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupPayloadList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Tag 10 is field 1. The run of equal tags is counted first so that one
                        // allocation covers the whole run, and the existing items are copied to
                        // the front.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2. Batches append to subItems the same way, so entries
                        // that arrive in separate runs all survive.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = subItems == null ? 0 : subItems.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(subItems, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        subItems = newArray;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupPayloadList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupPayloadList().mergeFrom(input);
        }
        public static GroupPayloadList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupPayloadList(), data);
        }
    }

    /**
     * Describes one action with an enum-like kind, a count, an optional target id and groupType at
     * field 20, plus a oneof payload whose cases 4 to 7 equal the field numbers they are written
     * under. GroupMessageEvent holds it as payload case 16.
     */
    final class GroupAction extends MessageNano {
        /**
         * These constants equal the wire field numbers of the payload members, so they can be
         * compared directly with getPayloadCase(). The methods below use the bare numbers.
         */
        public static final int MEMBER_TIMESTAMP_CASE = 4;
        public static final int MEMBER_RECORD_CASE = 5;
        public static final int MEMBER_LIST_CASE = 6;
        public static final int PAYLOAD_LIST_CASE = 7;
        public static volatile GroupAction[] _emptyArray;

        public static GroupAction[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupAction[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Restricted on read to 0 through 4. Any other value is dropped and leaves kind unchanged.
         */
        public int kind;
        public int count;
        public MessageTypes.UserId target;
        public int groupType;
        /**
         * 0 means no payload. Otherwise it names which of fields 4 to 7 payload holds. The two
         * fields must change together, and the setters and clearPayload update both.
         */
        public int payloadCase = 0;
        /**
         * Typed as Object because it can hold any of four message classes. Every reader casts it
         * according to payloadCase, so a mismatched pair would fail with a ClassCastException.
         */
        public Object payload;
        public int getPayloadCase() {
            return this.payloadCase;
        }

        public GroupAction() {
            clear();
        }

        public GroupAction clear() {
            kind = 0;
            count = 0;
            target = null;
            groupType = 0;
            // Resets both halves of the oneof at once, leaving no payload selected.
            clearPayload();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, target);
            }
            // At most one of these four branches fires, because payloadCase holds a single value.
            // That is how the oneof puts no more than one payload on the wire.
            if (payloadCase == 4) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) payload);
            }
            if (payloadCase == 5) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) payload);
            }
            if (payloadCase == 6) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) payload);
            }
            if (payloadCase == 7) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) payload);
            }
            // groupType is field 20, so its tag needs two varint bytes: 160 = (20 << 3) | 0, which
            // is above 127. When set to 3 it costs 3 bytes.
            if (groupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, groupType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            if (target != null) {
                output.writeMessage(3, target);
            }
            // The cast to MessageNano relies on payload holding the message type that its case
            // implies, which the typed setters and mergeFrom ensure.
            if (payloadCase == 4) {
                output.writeMessage(4, (MessageNano) payload);
            }
            if (payloadCase == 5) {
                output.writeMessage(5, (MessageNano) payload);
            }
            if (payloadCase == 6) {
                output.writeMessage(6, (MessageNano) payload);
            }
            if (payloadCase == 7) {
                output.writeMessage(7, (MessageNano) payload);
            }
            // Written last because field 20 is the highest number in this message, which keeps the
            // output in ascending field order.
            if (groupType != 0) {
                output.writeInt32(20, groupType);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8, 16 and 26 are fields 1 to 3. Tags 34, 42, 50 and 58 are payload fields 4 to 7,
         * and 160 is groupType at field 20. Unknown tags are skipped.
         */
        @Override
        public GroupAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        int value = input.readInt32();
                        // Values 0 to 4 are stored. Anything else, such as 5 or -1, is consumed
                        // but ignored.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                    case 26: {
                        // A second field 3 merges into the existing target instead of replacing
                        // it.
                        if (target == null) {
                            target = new MessageTypes.UserId();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 34: {
                        // If payload already holds a MemberTimestamp, the new bytes merge into it.
                        // Otherwise a fresh one replaces whatever was there. For input carrying
                        // field 5 and then field 4, the MemberRecord from field 5 is discarded and
                        // case 4 remains, so the last oneof member on the wire wins.
                        if (payloadCase != 4) {
                            payload = new MemberTimestamp();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 4;
                        break;
                    }
                    case 42: {
                        // Same rule for case 5: merge into an existing MemberRecord, otherwise
                        // start a new one.
                        if (payloadCase != 5) {
                            payload = new MemberRecord();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 5;
                        break;
                    }
                    case 50: {
                        // Same rule for case 6 with MemberListMessage.
                        if (payloadCase != 6) {
                            payload = new MemberListMessage();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 6;
                        break;
                    }
                    case 58: {
                        // Same rule for case 7 with GroupPayloadList.
                        if (payloadCase != 7) {
                            payload = new GroupPayloadList();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 7;
                        break;
                    }
                    // Tag 160 is field 20, varint. groupType is checked against the same three
                    // GroupTypeCode values used elsewhere in this interface.
                    case 160: {
                        int value = input.readInt32();
                        switch (value) {
                            case GroupTypeCode.UNKNOWN_TYPE:
                            case GroupTypeCode.TYPE_3:
                            case GroupTypeCode.TYPE_4:
                                groupType = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupAction parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupAction().mergeFrom(input);
        }
        public static GroupAction parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupAction(), data);
        }

        /**
         * Returns null rather than throwing when another case is set, so callers should test
         * hasPayloadA() or check the result for null.
         */
        public MemberTimestamp getPayloadA() {
            if (payloadCase == 4) {
                return (MemberTimestamp) payload;
            }
            return null;
        }
        public boolean hasPayloadA() {
            return this.payloadCase == 4;
        }
        /**
         * The overloads select the case from the argument's static type. A null argument is
         * rejected before anything changes, so these setters never pair a selected case with a
         * null payload.
         */
        public GroupAction setPayload(MemberTimestamp payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 4;
            this.payload = payload;
            return this;
        }
        /**
         * Returns the MemberRecord only while case 5 is selected, otherwise null.
         */
        public MemberRecord getPayloadB() {
            if (payloadCase == 5) {
                return (MemberRecord) payload;
            }
            return null;
        }
        public boolean hasPayloadB() {
            return this.payloadCase == 5;
        }
        /**
         * Replaces any previous member of the oneof. The old payload object is dropped, not
         * cleared.
         */
        public GroupAction setPayload(MemberRecord payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 5;
            this.payload = payload;
            return this;
        }
        /**
         * Returns the MemberListMessage only while case 6 is selected, otherwise null.
         */
        public MemberListMessage getPayloadC() {
            if (payloadCase == 6) {
                return (MemberListMessage) payload;
            }
            return null;
        }
        public boolean hasPayloadC() {
            return this.payloadCase == 6;
        }
        public GroupAction setPayload(MemberListMessage payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 6;
            this.payload = payload;
            return this;
        }
        public boolean hasPayloadD() {
            return this.payloadCase == 7;
        }
        /**
         * Returns the GroupPayloadList only while case 7 is selected, otherwise null.
         */
        public GroupPayloadList getPayloadD() {
            if (payloadCase == 7) {
                return (GroupPayloadList) payload;
            }
            return null;
        }
        public GroupAction setPayload(GroupPayloadList payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 7;
            this.payload = payload;
            return this;
        }
        /**
         * Resets the case to 0 and drops the reference, so no payload field is sized or written
         * afterwards.
         */
        public GroupAction clearPayload() {
            this.payloadCase = 0;
            this.payload = null;
            return this;
        }
    }

    /**
     * Outer event envelope with an event id, a group id, a 64-bit creation time, an optional user,
     * a subBiz string and groupType in fields 1 to 6, followed by a oneof payload in fields 10 to
     * 19 that holds one of ten message classes from this interface.
     */
    final class GroupMessageEvent extends MessageNano {
        /**
         * The case constants equal the payload field numbers 10 to 19 and are the values that
         * getPayloadCase() returns.
         */
        public static final int GROUP_DETAIL_CASE = 10;
        public static final int GROUP_TYPE_INFO_CASE = 11;
        public static final int GROUP_CHANGE_CASE = 12;
        public static final int GROUP_BUNDLE_CASE = 13;
        public static final int GROUP_TYPE_MESSAGE_CASE = 14;
        public static final int GROUP_EVENT_CASE = 15;
        public static final int GROUP_ACTION_CASE = 16;
        public static final int NOTIFY_SETTING_CASE = 17;
        public static final int GROUP_REMARK_CASE = 18;
        public static final int GROUP_BATCH_OPERATION_CASE = 19;
        public static volatile GroupMessageEvent[] _emptyArray;

        public static GroupMessageEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMessageEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * eventId, groupId and subBiz must stay non-null, because the size and write paths call
         * equals on each of them.
         */
        public String eventId;
        public String groupId;
        /**
         * Written as int64 only when non-zero, and its unit is not fixed by this class. A value
         * such as 1,700,000,000,000 takes 1 tag byte plus 6 varint bytes, since it needs 41 bits
         * and each varint byte carries 7.
         */
        public long createTime;
        /**
         * Null means absent. It is created on first parse of field 4 and merged into after that.
         */
        public MessageTypes.UserId user;
        public String subBiz;
        /**
         * Restricted on read to UNKNOWN_TYPE, TYPE_3 and TYPE_4.
         */
        public int groupType;
        /**
         * 0 means no payload. Values 10 to 19 select the payload member and match the wire field
         * it is written under.
         */
        public int payloadCase = 0;
        public Object payload;
        public int getPayloadCase() {
            return this.payloadCase;
        }

        public GroupMessageEvent() {
            clear();
        }

        public GroupMessageEvent clear() {
            eventId = "";
            groupId = "";
            createTime = 0L;
            user = null;
            subBiz = "";
            groupType = 0;
            // Clearing the oneof before cachedSize is reset means the next size query sees no
            // payload.
            clearPayload();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!eventId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, eventId);
            }
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupId);
            }
            if (createTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, createTime);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, user);
            }
            if (!subBiz.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, subBiz);
            }
            if (groupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, groupType);
            }
            // Ten mutually exclusive branches, of which at most one adds bytes. Nested payloads
            // are sized recursively through computeMessageSize.
            if (payloadCase == 10) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano) payload);
            }
            if (payloadCase == 11) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano) payload);
            }
            if (payloadCase == 12) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano) payload);
            }
            if (payloadCase == 13) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) payload);
            }
            if (payloadCase == 14) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, (MessageNano) payload);
            }
            if (payloadCase == 15) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, (MessageNano) payload);
            }
            if (payloadCase == 16) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano) payload);
            }
            if (payloadCase == 17) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, (MessageNano) payload);
            }
            if (payloadCase == 18) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, (MessageNano) payload);
            }
            if (payloadCase == 19) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, (MessageNano) payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!eventId.equals("")) {
                output.writeString(1, eventId);
            }
            if (!groupId.equals("")) {
                output.writeString(2, groupId);
            }
            if (createTime != 0L) {
                output.writeInt64(3, createTime);
            }
            if (user != null) {
                output.writeMessage(4, user);
            }
            if (!subBiz.equals("")) {
                output.writeString(5, subBiz);
            }
            if (groupType != 0) {
                output.writeInt32(6, groupType);
            }
            // The payload fields come after fields 1 to 6, matching their field numbers 10 to 19.
            if (payloadCase == 10) {
                output.writeMessage(10, (MessageNano) payload);
            }
            if (payloadCase == 11) {
                output.writeMessage(11, (MessageNano) payload);
            }
            if (payloadCase == 12) {
                output.writeMessage(12, (MessageNano) payload);
            }
            if (payloadCase == 13) {
                output.writeMessage(13, (MessageNano) payload);
            }
            if (payloadCase == 14) {
                output.writeMessage(14, (MessageNano) payload);
            }
            if (payloadCase == 15) {
                output.writeMessage(15, (MessageNano) payload);
            }
            if (payloadCase == 16) {
                output.writeMessage(16, (MessageNano) payload);
            }
            if (payloadCase == 17) {
                output.writeMessage(17, (MessageNano) payload);
            }
            if (payloadCase == 18) {
                output.writeMessage(18, (MessageNano) payload);
            }
            if (payloadCase == 19) {
                output.writeMessage(19, (MessageNano) payload);
            }
            super.writeTo(output);
        }

        /**
         * Tags 10, 18, 24, 34, 42 and 48 are fields 1 to 6. The payload tags follow, and anything
         * else is skipped.
         */
        @Override
        public GroupMessageEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        eventId = input.readString();
                        break;
                    }
                    case 18: {
                        groupId = input.readString();
                        break;
                    }
                    case 24: {
                        createTime = input.readInt64();
                        break;
                    }
                    case 34: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        // A repeated field 4 merges into the existing user instead of replacing
                        // it.
                        input.readMessage(user);
                        break;
                    }
                    case 42: {
                        subBiz = input.readString();
                        break;
                    }
                    case 48: {
                        int value = input.readInt32();
                        // Out-of-set group types are consumed and ignored, leaving groupType as it
                        // was.
                        switch (value) {
                            case GroupTypeCode.UNKNOWN_TYPE:
                            case GroupTypeCode.TYPE_3:
                            case GroupTypeCode.TYPE_4:
                                groupType = value;
                                break;
                        }
                        break;
                    }
                    // Tags 82 to 154 are fields 10 to 19 with wire type 2, for example 82 = (10 <<
                    // 3) | 2 and 154 = (19 << 3) | 2. From field 16 on, starting at tag 130, the
                    // tag takes two varint bytes.
                    case 82: {
                        // Merges into an existing GroupDetail when case 10 is already selected.
                        // Any other current case is replaced by a new object.
                        if (payloadCase != 10) {
                            payload = new GroupDetail();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 10;
                        break;
                    }
                    case 90: {
                        if (payloadCase != 11) {
                            payload = new GroupTypeInfo();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 11;
                        break;
                    }
                    case 98: {
                        if (payloadCase != 12) {
                            payload = new GroupChange();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 12;
                        break;
                    }
                    case 106: {
                        if (payloadCase != 13) {
                            payload = new GroupBundle();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 13;
                        break;
                    }
                    case 114: {
                        if (payloadCase != 14) {
                            payload = new GroupTypeMessage();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 14;
                        break;
                    }
                    case 122: {
                        if (payloadCase != 15) {
                            payload = new GroupEvent();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 15;
                        break;
                    }
                    case 130: {
                        // A GroupAction payload is parsed by its own mergeFrom, so its inner oneof
                        // follows the same last-member-wins rule inside this one.
                        if (payloadCase != 16) {
                            payload = new GroupAction();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 16;
                        break;
                    }
                    case 138: {
                        if (payloadCase != 17) {
                            payload = new NotifySetting();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 17;
                        break;
                    }
                    case 146: {
                        // Same merge-or-replace rule for the GroupRemark in case 18.
                        if (payloadCase != 18) {
                            payload = new GroupRemark();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 18;
                        break;
                    }
                    case 154: {
                        // Same merge-or-replace rule for the GroupBatchOperation in case 19.
                        if (payloadCase != 19) {
                            payload = new GroupBatchOperation();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 19;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupMessageEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupMessageEvent().mergeFrom(input);
        }
        public static GroupMessageEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMessageEvent(), data);
        }

        /**
         * Returns the GroupDetail only while case 10 is selected, otherwise null, so each getter
         * here is safe to call whatever case is selected.
         */
        public GroupDetail getPayload10() {
            if (payloadCase == 10) {
                return (GroupDetail) payload;
            }
            return null;
        }
        public boolean hasPayload10() {
            return this.payloadCase == 10;
        }
        /**
         * Each overload sets payloadCase from the parameter type. Passing an object typed as one
         * class cannot select another class's case.
         */
        public GroupMessageEvent setPayload(GroupDetail payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 10;
            this.payload = payload;
            return this;
        }
        public GroupTypeInfo getPayload11() {
            if (payloadCase == 11) {
                return (GroupTypeInfo) payload;
            }
            return null;
        }
        public boolean hasPayload11() {
            return this.payloadCase == 11;
        }
        public GroupMessageEvent setPayload(GroupTypeInfo payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 11;
            this.payload = payload;
            return this;
        }
        public GroupChange getPayload12() {
            if (payloadCase == 12) {
                return (GroupChange) payload;
            }
            return null;
        }
        public boolean hasPayload12() {
            return this.payloadCase == 12;
        }
        public GroupMessageEvent setPayload(GroupChange payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 12;
            this.payload = payload;
            return this;
        }
        public GroupBundle getPayload13() {
            if (payloadCase == 13) {
                return (GroupBundle) payload;
            }
            return null;
        }
        public boolean hasPayload13() {
            return this.payloadCase == 13;
        }
        public GroupMessageEvent setPayload(GroupBundle payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 13;
            this.payload = payload;
            return this;
        }
        public GroupTypeMessage getPayload14() {
            if (payloadCase == 14) {
                return (GroupTypeMessage) payload;
            }
            return null;
        }
        public boolean hasPayload14() {
            return this.payloadCase == 14;
        }
        public GroupMessageEvent setPayload(GroupTypeMessage payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 14;
            this.payload = payload;
            return this;
        }
        public GroupEvent getPayload15() {
            if (payloadCase == 15) {
                return (GroupEvent) payload;
            }
            return null;
        }
        public boolean hasPayload15() {
            return this.payloadCase == 15;
        }
        public GroupMessageEvent setPayload(GroupEvent payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 15;
            this.payload = payload;
            return this;
        }
        /**
         * Returns the nested GroupAction only while case 16 is selected. Its own payload is then
         * read through its getters.
         */
        public GroupAction getPayload16() {
            if (payloadCase == 16) {
                return (GroupAction) payload;
            }
            return null;
        }
        public boolean hasPayload16() {
            return this.payloadCase == 16;
        }
        public GroupMessageEvent setPayload(GroupAction payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 16;
            this.payload = payload;
            return this;
        }
        public NotifySetting getPayload17() {
            if (payloadCase == 17) {
                return (NotifySetting) payload;
            }
            return null;
        }
        public boolean hasPayload17() {
            return this.payloadCase == 17;
        }
        public GroupMessageEvent setPayload(NotifySetting payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 17;
            this.payload = payload;
            return this;
        }
        /**
         * Tests case 18 without casting, so it never throws, unlike a blind cast of payload.
         */
        public boolean hasPayload18() {
            return this.payloadCase == 18;
        }
        public GroupRemark getPayload18() {
            if (payloadCase == 18) {
                return (GroupRemark) payload;
            }
            return null;
        }
        public GroupMessageEvent setPayload(GroupRemark payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 18;
            this.payload = payload;
            return this;
        }
        public GroupBatchOperation getPayload19() {
            if (payloadCase == 19) {
                return (GroupBatchOperation) payload;
            }
            return null;
        }
        public boolean hasPayload19() {
            return this.payloadCase == 19;
        }
        public GroupMessageEvent setPayload(GroupBatchOperation payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 19;
            this.payload = payload;
            return this;
        }
        /**
         * Drops the current payload. Calling it when no payload is set leaves the message
         * unchanged.
         */
        public GroupMessageEvent clearPayload() {
            this.payloadCase = 0;
            this.payload = null;
            return this;
        }
    }

    /**
     * Event body holding a list of user ids, an enum-like subType, a locale string at field 20 and
     * a wide oneof payload over fields 3 to 19 and 21. Its members range from strings, ints and
     * booleans to nested messages. Field 20 sits inside that range but is an ordinary field, so
     * setting locale does not disturb the payload.
     */
    final class GroupEvent extends MessageNano {
        /**
         * These case constants equal field numbers. 20 is missing because field 20 is locale,
         * which is not a payload member.
         */
        public static final int GROUP_NAME_CASE = 3;
        public static final int TEXT_CASE = 4;
        public static final int CODE_A_CASE = 5;
        public static final int CODE_B_CASE = 6;
        public static final int ITEM_CASE = 7;
        public static final int EVENT_A_CASE = 8;
        public static final int FLAG_B_CASE = 9;
        public static final int FLAG_C_CASE = 10;
        public static final int ITEM_LIST_CASE = 11;
        public static final int EVENT_B_CASE = 12;
        public static final int EVENT_C_CASE = 13;
        public static final int NOTICE_CASE = 14;
        public static volatile GroupEvent[] _emptyArray;
        public static final int ADMIN_CASE = 15;
        public static final int EXTRA_CASE = 16;
        public static final int GROUP_HEAD_CASE = 17;
        public static final int FORBIDDEN_CASE = 18;
        public static final int FLAG_D_CASE = 19;
        public static final int CAPACITY_CASE = 21;

        public static GroupEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. Appended to on each parse run and emptied by clear().
         */
        public MessageTypes.UserId[] items;
        /**
         * Restricted on read to the fifteen GroupEventCode values 0 to 14.
         */
        public int subType;
        /**
         * Not part of the oneof, so it keeps its value when the payload changes. It must stay
         * non-null, because serialization calls equals on it.
         */
        public String locale;
        /**
         * Selects which wire field payload holds. The Java type of payload depends on it: String
         * for 3 and 4, Integer for 5 and 6, Boolean for 8, 9, 10 and 19, and a message for the
         * rest.
         */
        public int payloadCase = 0;
        public Object payload;
        public int getPayloadCase() {
            return this.payloadCase;
        }

        public GroupEvent() {
            clear();
        }

        public GroupEvent clear() {
            items = MessageTypes.UserId.emptyArray();
            subType = 0;
            locale = "";
            clearPayload();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (subType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, subType);
            }
            // Each branch casts payload to the type its case implies, so payload must hold that
            // type. The typed setters and mergeFrom keep the two consistent.
            if (payloadCase == 3) {
                size += CodedOutputByteBufferNano.computeStringSize(3, (String) payload);
            }
            if (payloadCase == 4) {
                size += CodedOutputByteBufferNano.computeStringSize(4, (String) payload);
            }
            if (payloadCase == 5) {
                // computeEnumSize sizes the value like an int32. Code 5 costs 2 bytes, and a
                // negative code costs 11.
                size += CodedOutputByteBufferNano.computeEnumSize(5, (Integer) payload);
            }
            if (payloadCase == 6) {
                size += CodedOutputByteBufferNano.computeEnumSize(6, (Integer) payload);
            }
            if (payloadCase == 7) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) payload);
            }
            if (payloadCase == 8) {
                // A boolean member is sized and written even when it is false, because the oneof
                // records presence. setFlagB(false) still costs 2 bytes and reads back with case
                // 9.
                size += CodedOutputByteBufferNano.computeBoolSize(8, (Boolean) payload);
            }
            if (payloadCase == 9) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, (Boolean) payload);
            }
            if (payloadCase == 10) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, (Boolean) payload);
            }
            if (payloadCase == 11) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano) payload);
            }
            if (payloadCase == 12) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano) payload);
            }
            if (payloadCase == 13) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) payload);
            }
            if (payloadCase == 14) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, (MessageNano) payload);
            }
            if (payloadCase == 15) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, (MessageNano) payload);
            }
            if (payloadCase == 16) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano) payload);
            }
            if (payloadCase == 17) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, (MessageNano) payload);
            }
            if (payloadCase == 18) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, (MessageNano) payload);
            }
            if (payloadCase == 19) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, (Boolean) payload);
            }
            // locale sits between cases 19 and 21 in both size and write order, which keeps the
            // fields in ascending number order.
            if (!locale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, locale);
            }
            if (payloadCase == 21) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, (MessageNano) payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (subType != 0) {
                output.writeInt32(2, subType);
            }
            // Strings in cases 3 and 4 are written whatever their content, even when empty,
            // because the selected case is what gets recorded.
            if (payloadCase == 3) {
                output.writeString(3, (String) payload);
            }
            if (payloadCase == 4) {
                output.writeString(4, (String) payload);
            }
            if (payloadCase == 5) {
                output.writeEnum(5, (Integer) payload);
            }
            if (payloadCase == 6) {
                output.writeEnum(6, (Integer) payload);
            }
            if (payloadCase == 7) {
                output.writeMessage(7, (MessageNano) payload);
            }
            if (payloadCase == 8) {
                output.writeBool(8, (Boolean) payload);
            }
            if (payloadCase == 9) {
                output.writeBool(9, (Boolean) payload);
            }
            if (payloadCase == 10) {
                output.writeBool(10, (Boolean) payload);
            }
            if (payloadCase == 11) {
                output.writeMessage(11, (MessageNano) payload);
            }
            if (payloadCase == 12) {
                output.writeMessage(12, (MessageNano) payload);
            }
            if (payloadCase == 13) {
                output.writeMessage(13, (MessageNano) payload);
            }
            if (payloadCase == 14) {
                output.writeMessage(14, (MessageNano) payload);
            }
            if (payloadCase == 15) {
                output.writeMessage(15, (MessageNano) payload);
            }
            if (payloadCase == 16) {
                output.writeMessage(16, (MessageNano) payload);
            }
            if (payloadCase == 17) {
                output.writeMessage(17, (MessageNano) payload);
            }
            if (payloadCase == 18) {
                output.writeMessage(18, (MessageNano) payload);
            }
            if (payloadCase == 19) {
                output.writeBool(19, (Boolean) payload);
            }
            // Unlike the payload strings, locale is skipped when empty, since it is an ordinary
            // field with a default.
            if (!locale.equals("")) {
                output.writeString(20, locale);
            }
            if (payloadCase == 21) {
                output.writeMessage(21, (MessageNano) payload);
            }
            super.writeTo(output);
        }

        /**
         * The tags encode (field << 3) | wire type. 26 and 34 are string fields 3 and 4, 40 and 48
         * are varint fields 5 and 6, 64, 72, 80 and 152 are booleans, and 162 is locale at field
         * 20.
         */
        @Override
        public GroupEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Tag 10 is field 1. The run of consecutive entries is counted, copied
                        // after the existing items and read one by one.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // All fifteen GroupEventCode constants are accepted. Any other number,
                        // such as 15 or -1, is consumed and ignored, so subType keeps its earlier
                        // value.
                        switch (value) {
                            case GroupEventCode.EVENT_0:
                            case GroupEventCode.EVENT_1:
                            case GroupEventCode.EVENT_2:
                            case GroupEventCode.EVENT_3:
                            case GroupEventCode.EVENT_4:
                            case GroupEventCode.EVENT_5:
                            case GroupEventCode.EVENT_6:
                            case GroupEventCode.EVENT_7:
                            case GroupEventCode.EVENT_8:
                            case GroupEventCode.EVENT_9:
                            case GroupEventCode.EVENT_10:
                            case GroupEventCode.EVENT_11:
                            case GroupEventCode.EVENT_12:
                            case GroupEventCode.EVENT_13:
                            case GroupEventCode.EVENT_14:
                                subType = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // A scalar member has nothing to merge, so a later occurrence replaces
                        // payload whatever it held before, even a nested message from another
                        // case.
                        payload = input.readString();
                        payloadCase = 3;
                        break;
                    }
                    case 34: {
                        payload = input.readString();
                        payloadCase = 4;
                        break;
                    }
                    case 40: {
                        // readEnum returns the raw number without checking it, so cases 5 and 6
                        // accept any int, unlike subType.
                        payload = input.readEnum();
                        payloadCase = 5;
                        break;
                    }
                    case 48: {
                        payload = input.readEnum();
                        payloadCase = 6;
                        break;
                    }
                    case 58: {
                        // Case 7 holds a bare UserId. An existing one merges with the new bytes,
                        // and any other current payload is replaced.
                        if (payloadCase != 7) {
                            payload = new MessageTypes.UserId();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 7;
                        break;
                    }
                    case 64: {
                        // Booleans 8, 9 and 10 are stored boxed, and the last one seen selects the
                        // case.
                        payload = input.readBool();
                        payloadCase = 8;
                        break;
                    }
                    case 72: {
                        payload = input.readBool();
                        payloadCase = 9;
                        break;
                    }
                    case 80: {
                        payload = input.readBool();
                        payloadCase = 10;
                        break;
                    }
                    case 90: {
                        if (payloadCase != 11) {
                            payload = new GroupItemList();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 11;
                        break;
                    }
                    case 98: {
                        if (payloadCase != 12) {
                            payload = new GroupEventWrapper();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 12;
                        break;
                    }
                    case 106: {
                        if (payloadCase != 13) {
                            // Case 13 parses into an EmptyMessage, so its body is skipped and only
                            // the selected case remains.
                            payload = new EmptyMessage();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 13;
                        break;
                    }
                    case 114: {
                        if (payloadCase != 14) {
                            payload = new GroupOperation();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 14;
                        break;
                    }
                    case 122: {
                        if (payloadCase != 15) {
                            payload = new GroupAdminInfo();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 15;
                        break;
                    }
                    case 130: {
                        if (payloadCase != 16) {
                            payload = new GroupExtraInfo();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 16;
                        break;
                    }
                    case 138: {
                        if (payloadCase != 17) {
                            payload = new GroupHeadInfo();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 17;
                        break;
                    }
                    case 146: {
                        if (payloadCase != 18) {
                            payload = new ForbiddenInfo();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 18;
                        break;
                    }
                    // Tag 152 is field 19, varint: (19 << 3) | 0. It is another boolean member of
                    // the oneof.
                    case 152: {
                        payload = input.readBool();
                        payloadCase = 19;
                        break;
                    }
                    // Tag 162 is field 20, length-delimited: (20 << 3) | 2. It sets locale and
                    // leaves the payload alone.
                    case 162: {
                        locale = input.readString();
                        break;
                    }
                    // Tag 170 is field 21, length-delimited: (21 << 3) | 2. It merges or replaces
                    // a GroupCapacity.
                    case 170: {
                        if (payloadCase != 21) {
                            payload = new GroupCapacity();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 21;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupEvent().mergeFrom(input);
        }
        public static GroupEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupEvent(), data);
        }

        /**
         * Returns the UserId only while case 7 is selected, otherwise null.
         */
        public MessageTypes.UserId getItem() {
            if (payloadCase == 7) {
                return (MessageTypes.UserId) payload;
            }
            return null;
        }
        public boolean hasItem() {
            return this.payloadCase == 7;
        }
        /**
         * This overload takes a UserId and selects case 7. A null argument throws before any state
         * changes.
         */
        public GroupEvent setPayload(MessageTypes.UserId payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 7;
            this.payload = payload;
            return this;
        }
        /**
         * Returns the GroupEventWrapper for case 12, otherwise null.
         */
        public GroupEventWrapper getEventB() {
            if (payloadCase == 12) {
                return (GroupEventWrapper) payload;
            }
            return null;
        }
        public boolean hasEventB() {
            return this.payloadCase == 12;
        }
        public GroupEvent setPayload(GroupEventWrapper payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 12;
            this.payload = payload;
            return this;
        }
        public boolean hasEventC() {
            return this.payloadCase == 13;
        }
        /**
         * Returns the EmptyMessage for case 13. Since it has no fields, hasEventC() carries all of
         * the information.
         */
        public EmptyMessage getEventC() {
            if (payloadCase == 13) {
                return (EmptyMessage) payload;
            }
            return null;
        }
        public GroupEvent setPayload(EmptyMessage payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 13;
            this.payload = payload;
            return this;
        }
        public boolean hasNotice() {
            return this.payloadCase == 14;
        }
        /**
         * Returns the GroupOperation for case 14, otherwise null.
         */
        public GroupOperation getNotice() {
            if (payloadCase == 14) {
                return (GroupOperation) payload;
            }
            return null;
        }
        public GroupEvent setPayload(GroupOperation payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 14;
            this.payload = payload;
            return this;
        }
        public boolean hasAdmin() {
            return this.payloadCase == 15;
        }
        public GroupAdminInfo getAdmin() {
            if (payloadCase == 15) {
                return (GroupAdminInfo) payload;
            }
            return null;
        }
        public GroupEvent setPayload(GroupAdminInfo payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 15;
            this.payload = payload;
            return this;
        }
        public boolean hasExtra() {
            return this.payloadCase == 16;
        }
        public GroupExtraInfo getExtra() {
            if (payloadCase == 16) {
                return (GroupExtraInfo) payload;
            }
            return null;
        }
        public GroupEvent setPayload(GroupExtraInfo payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 16;
            this.payload = payload;
            return this;
        }
        public boolean hasGroupHead() {
            return this.payloadCase == 17;
        }
        public GroupHeadInfo getGroupHead() {
            if (payloadCase == 17) {
                return (GroupHeadInfo) payload;
            }
            return null;
        }
        public GroupEvent setPayload(GroupHeadInfo payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 17;
            this.payload = payload;
            return this;
        }
        public boolean hasForbidden() {
            return this.payloadCase == 18;
        }
        public ForbiddenInfo getForbidden() {
            if (payloadCase == 18) {
                return (ForbiddenInfo) payload;
            }
            return null;
        }
        public GroupEvent setPayload(ForbiddenInfo payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 18;
            this.payload = payload;
            return this;
        }
        /**
         * Tells whether case 9 is selected. getFlagB alone cannot, because it returns false both
         * for a stored false and for any other case.
         */
        public boolean isFlagB() {
            return this.payloadCase == 9;
        }
        /**
         * Unboxes the stored Boolean only under case 9. Otherwise it returns false without
         * touching payload.
         */
        public boolean getFlagB() {
            boolean flagB = false;
            if (payloadCase == 9) {
                flagB = (Boolean) payload;
            }
            return flagB;
        }
        /**
         * Boxes the argument into payload and selects case 9, replacing any other member. A
         * primitive needs no null check.
         */
        public GroupEvent setFlagB(boolean flagB) {
            this.payloadCase = 9;
            this.payload = flagB;
            return this;
        }
        public boolean isItemList() {
            return this.payloadCase == 11;
        }
        /**
         * Returns the GroupItemList for case 11, otherwise null.
         */
        public GroupItemList getItemList() {
            if (payloadCase == 11) {
                return (GroupItemList) payload;
            }
            return null;
        }
        public GroupEvent setPayload(GroupItemList payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 11;
            this.payload = payload;
            return this;
        }
        public boolean isFlagC() {
            return this.payloadCase == 10;
        }
        /**
         * Returns false for any case other than 10, so use isFlagC() to tell an unset value from a
         * false one.
         */
        public boolean getFlagC() {
            boolean flagC = false;
            if (payloadCase == 10) {
                flagC = (Boolean) payload;
            }
            return flagC;
        }
        public GroupEvent setFlagC(boolean flagC) {
            this.payloadCase = 10;
            this.payload = flagC;
            return this;
        }
        public boolean hasCapacity() {
            return this.payloadCase == 21;
        }
        /**
         * Returns the GroupCapacity for case 21, otherwise null.
         */
        public GroupCapacity getCapacity() {
            if (payloadCase == 21) {
                return (GroupCapacity) payload;
            }
            return null;
        }
        public GroupEvent setPayload(GroupCapacity payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 21;
            this.payload = payload;
            return this;
        }
        public boolean hasEventA() {
            return this.payloadCase == 8;
        }
        /**
         * Returns the case 8 boolean, or false when another case is selected.
         */
        public boolean getEventA() {
            boolean eventA = false;
            if (payloadCase == 8) {
                eventA = (Boolean) payload;
            }
            return eventA;
        }
        public GroupEvent setEventA(boolean eventA) {
            this.payloadCase = 8;
            this.payload = eventA;
            return this;
        }
        public boolean hasGroupName() {
            return this.payloadCase == 3;
        }
        /**
         * Returns the empty string when case 3 is not selected, so an empty result does not show
         * whether a name was set.
         */
        public String getGroupName() {
            String groupName = "";
            if (payloadCase == 3) {
                groupName = (String) payload;
            }
            return groupName;
        }
        public GroupEvent setGroupName(String groupName) {
            this.payloadCase = 3;
            this.payload = groupName;
            return this;
        }
        public boolean hasText() {
            return this.payloadCase == 4;
        }
        /**
         * Selects case 4 and stores the text, dropping any previous payload of another type.
         */
        public GroupEvent setText(String text) {
            this.payloadCase = 4;
            this.payload = text;
            return this;
        }
        public String getText() {
            String text = "";
            if (payloadCase == 4) {
                text = (String) payload;
            }
            return text;
        }
        public boolean hasCodeA() {
            return this.payloadCase == 5;
        }
        /**
         * Unboxes the case 5 Integer, or returns 0 under any other case. A stored 0 and an unset
         * value look the same here.
         */
        public int getCodeA() {
            int codeA = 0;
            if (payloadCase == 5) {
                codeA = (Integer) payload;
            }
            return codeA;
        }
        public GroupEvent setCodeA(int codeA) {
            this.payloadCase = 5;
            this.payload = codeA;
            return this;
        }
        public boolean hasCodeB() {
            return this.payloadCase == 6;
        }
        /**
         * Same default rule for case 6: 0 unless case 6 is selected.
         */
        public int getCodeB() {
            int codeB = 0;
            if (payloadCase == 6) {
                codeB = (Integer) payload;
            }
            return codeB;
        }
        public GroupEvent setCodeB(int codeB) {
            this.payloadCase = 6;
            this.payload = codeB;
            return this;
        }
        public boolean hasFlagD() {
            return this.payloadCase == 19;
        }
        public GroupEvent setFlagD(boolean flagD) {
            this.payloadCase = 19;
            this.payload = flagD;
            return this;
        }
        /**
         * Returns the case 19 boolean, or false when another case is selected.
         */
        public boolean getFlagD() {
            boolean flagD = false;
            if (payloadCase == 19) {
                flagD = (Boolean) payload;
            }
            return flagD;
        }
        /**
         * Clears only the oneof. items, subType and locale keep their values.
         */
        public GroupEvent clearPayload() {
            this.payloadCase = 0;
            this.payload = null;
            return this;
        }
    }

    /**
     * Wraps one GroupCommonProto.GroupInfo as field 1. GroupEvent holds it as payload case 12,
     * reached through getEventB().
     */
    final class GroupEventWrapper extends MessageNano {
        public static volatile GroupEventWrapper[] _emptyArray;

        public static GroupEventWrapper[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupEventWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null until set or parsed. While it is null, both the size and the output leave field 1
         * out.
         */
        public GroupCommonProto.GroupInfo event;

        public GroupEventWrapper() {
            clear();
        }

        public GroupEventWrapper clear() {
            event = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The nested GroupInfo's size, plus tag and length bytes, makes up the whole of this
            // message's size.
            if (event != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, event);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (event != null) {
                output.writeMessage(1, event);
            }
            super.writeTo(output);
        }

        @Override
        public GroupEventWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // A repeated field 1 merges into the existing GroupInfo instead of
                        // replacing it.
                        if (event == null) {
                            event = new GroupCommonProto.GroupInfo();
                        }
                        input.readMessage(event);
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupEventWrapper parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupEventWrapper().mergeFrom(input);
        }
        public static GroupEventWrapper parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupEventWrapper(), data);
        }
    }

    /**
     * Two lists of user ids in fields 1 and 2 and an enum-like flag in field 3. GroupMessageEvent
     * holds it as payload case 19.
     */
    final class GroupBatchOperation extends MessageNano {
        /**
         * The values that flag may take when parsed. writeTo writes whatever is assigned, without
         * checking it.
         */
        public interface OperationType {
            int UNKNOWN_OPERATION = 0;
            int ADD = 1;
            int OPERATION_OTHER = 2;
        }
        public static volatile GroupBatchOperation[] _emptyArray;

        public static GroupBatchOperation[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupBatchOperation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        public MessageTypes.UserId[] subItems;
        /**
         * Restricted on read to 0, 1 and 2 through OperationType. Other numbers are ignored.
         */
        public int flag;

        public GroupBatchOperation() {
            clear();
        }

        public GroupBatchOperation clear() {
            items = MessageTypes.UserId.emptyArray();
            subItems = MessageTypes.UserId.emptyArray();
            flag = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo, so an array of 3 with one null writes
            // only 2 entries.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (subItems != null && subItems.length > 0) {
                for (int i = 0; i < subItems.length; i++) {
                    MessageTypes.UserId element = subItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (flag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, flag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (subItems != null && subItems.length > 0) {
                for (int i = 0; i < subItems.length; i++) {
                    MessageTypes.UserId element = subItems[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // flag is written last, as field 3, and only when it is non-zero.
            if (flag != 0) {
                output.writeInt32(3, flag);
            }
            super.writeTo(output);
        }

        @Override
        public GroupBatchOperation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Tag 10 is field 1. Entries are appended in batches of consecutive tags,
                        // keeping earlier items at the front.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, appended to subItems the same way.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = subItems == null ? 0 : subItems.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(subItems, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        subItems = newArray;
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Only the three OperationType values are stored. A value of 3, for
                        // example, is read and dropped.
                        switch (value) {
                            case OperationType.UNKNOWN_OPERATION:
                            case OperationType.ADD:
                            case OperationType.OPERATION_OTHER:
                                flag = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupBatchOperation parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupBatchOperation().mergeFrom(input);
        }
        public static GroupBatchOperation parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupBatchOperation(), data);
        }
    }

    /**
     * Holds one int32, maxMemberCount, as field 1. GroupEvent carries it as payload case 21,
     * reached through getCapacity().
     */
    final class GroupCapacity extends MessageNano {
        public static volatile GroupCapacity[] _emptyArray;

        public static GroupCapacity[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupCapacity[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stored as read, with no range check. Zero is the default and is not written.
         */
        public int maxMemberCount;

        public GroupCapacity() {
            clear();
        }

        public GroupCapacity clear() {
            maxMemberCount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: 500 needs two varint bytes because it exceeds 127, so the field costs 1
            // tag byte + 2 = 3 bytes.
            if (maxMemberCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, maxMemberCount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (maxMemberCount != 0) {
                output.writeInt32(1, maxMemberCount);
            }
            super.writeTo(output);
        }

        @Override
        public GroupCapacity mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        // Tag 8 is field 1, varint. The last occurrence wins.
                        maxMemberCount = input.readInt32();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupCapacity parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupCapacity().mergeFrom(input);
        }
        public static GroupCapacity parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupCapacity(), data);
        }
    }

    /**
     * Two lists of user ids and an optional extra id. Field 1 fills subItems and field 2 fills
     * items, the reverse of the order the arrays are declared in, and field 3 is extra.
     * GroupChange holds it as payload case 4.
     */
    final class GroupSync extends MessageNano {
        public static volatile GroupSync[] _emptyArray;

        public static GroupSync[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupSync[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        public MessageTypes.UserId[] subItems;
        /**
         * Null until field 3 is parsed or assigned, and skipped while null.
         */
        public MessageTypes.UserId extra;

        public GroupSync() {
            clear();
        }

        public GroupSync clear() {
            // The order of these resets does not matter. Each array gets the shared empty array.
            subItems = MessageTypes.UserId.emptyArray();
            items = MessageTypes.UserId.emptyArray();
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // subItems goes first because it is field 1. Changing this order would put the lists
            // out of field-number order.
            if (subItems != null && subItems.length > 0) {
                for (int i = 0; i < subItems.length; i++) {
                    MessageTypes.UserId element = subItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (subItems != null && subItems.length > 0) {
                for (int i = 0; i < subItems.length; i++) {
                    MessageTypes.UserId element = subItems[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (extra != null) {
                output.writeMessage(3, extra);
            }
            super.writeTo(output);
        }

        @Override
        public GroupSync mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Tag 10 is field 1, which appends to subItems, not items.
                        int i = subItems == null ? 0 : subItems.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(subItems, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        subItems = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Tag 18 is field 2, which appends to items.
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 26: {
                        // A repeated field 3 merges into the existing extra.
                        if (extra == null) {
                            extra = new MessageTypes.UserId();
                        }
                        input.readMessage(extra);
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupSync parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupSync().mergeFrom(input);
        }
        public static GroupSync parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupSync(), data);
        }
    }

    /**
     * Carries a list of user ids, an enum-like kind, a boolean flag at field 20 and a oneof
     * payload in fields 3 to 5 holding a GroupTimestamp, a GroupSync or a GroupListBundle.
     * GroupMessageEvent holds it as payload case 12.
     */
    final class GroupChange extends MessageNano {
        public static volatile GroupChange[] _emptyArray;
        /**
         * These case constants equal payload field numbers 3 to 5, the values getPayloadCase()
         * returns.
         */
        public static final int TIMESTAMP_CASE = 3;
        public static final int SYNC_CASE = 4;
        public static final int LIST_BUNDLE_CASE = 5;

        public static GroupChange[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        /**
         * Restricted on read to 0 through 4. Other values are ignored.
         */
        public int kind;
        /**
         * Field 20. False is the default and is not written.
         */
        public boolean flag;
        /**
         * 0 means no payload. Otherwise it selects field 3, 4 or 5, and the setters and
         * clearPayload keep it paired with payload.
         */
        public int payloadCase = 0;
        public Object payload;
        public int getPayloadCase() {
            return this.payloadCase;
        }

        public GroupChange() {
            clear();
        }

        public GroupChange clear() {
            items = MessageTypes.UserId.emptyArray();
            kind = 0;
            flag = false;
            clearPayload();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            }
            // At most one of these three branches adds bytes, since payloadCase has a single
            // value.
            if (payloadCase == 3) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) payload);
            }
            if (payloadCase == 4) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) payload);
            }
            if (payloadCase == 5) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) payload);
            }
            // Tag 160 is field 20, varint, and takes two bytes, so a true flag costs 3 bytes.
            if (flag) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, flag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (kind != 0) {
                output.writeInt32(2, kind);
            }
            if (payloadCase == 3) {
                output.writeMessage(3, (MessageNano) payload);
            }
            if (payloadCase == 4) {
                output.writeMessage(4, (MessageNano) payload);
            }
            if (payloadCase == 5) {
                output.writeMessage(5, (MessageNano) payload);
            }
            // Written after the payload because field 20 comes after fields 3 to 5.
            if (flag) {
                output.writeBool(20, flag);
            }
            super.writeTo(output);
        }

        @Override
        public GroupChange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Values 0 to 4 are stored, and anything else leaves kind unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // Merges into an existing GroupTimestamp under case 3. Otherwise it
                        // replaces any payload with a new one.
                        if (payloadCase != 3) {
                            payload = new GroupTimestamp();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 3;
                        break;
                    }
                    case 34: {
                        // Same rule for the GroupSync in case 4.
                        if (payloadCase != 4) {
                            payload = new GroupSync();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 4;
                        break;
                    }
                    case 42: {
                        // Same rule for the GroupListBundle in case 5.
                        if (payloadCase != 5) {
                            payload = new GroupListBundle();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = 5;
                        break;
                    }
                    // Tag 160 is field 20 as a varint boolean. The last occurrence wins.
                    case 160: {
                        flag = input.readBool();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupChange parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupChange().mergeFrom(input);
        }
        public static GroupChange parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupChange(), data);
        }

        /**
         * Returns the GroupTimestamp for case 3, otherwise null.
         */
        public GroupTimestamp getPayloadA() {
            if (payloadCase == 3) {
                return (GroupTimestamp) payload;
            }
            return null;
        }
        public boolean hasPayloadA() {
            return this.payloadCase == 3;
        }
        public GroupChange setPayload(GroupTimestamp payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 3;
            this.payload = payload;
            return this;
        }
        /**
         * Returns the GroupSync for case 4, otherwise null.
         */
        public GroupSync getPayloadB() {
            if (payloadCase == 4) {
                return (GroupSync) payload;
            }
            return null;
        }
        public boolean hasPayloadB() {
            return this.payloadCase == 4;
        }
        public GroupChange setPayload(GroupSync payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 4;
            this.payload = payload;
            return this;
        }
        /**
         * Returns the GroupListBundle for case 5, otherwise null.
         */
        public GroupListBundle getPayloadC() {
            if (payloadCase == 5) {
                return (GroupListBundle) payload;
            }
            return null;
        }
        public boolean hasPayloadC() {
            return this.payloadCase == 5;
        }
        public GroupChange setPayload(GroupListBundle payload) {
            if (payload == null) {
                throw new NullPointerException();
            }
            this.payloadCase = 5;
            this.payload = payload;
            return this;
        }
        /**
         * Clears only the oneof. items, kind and flag are left untouched.
         */
        public GroupChange clearPayload() {
            this.payloadCase = 0;
            this.payload = null;
            return this;
        }
    }

    /**
     * A boolean flag in field 1 and a list of user ids in field 2. GroupEvent holds it as payload
     * case 11, reached through getItemList().
     */
    final class GroupItemList extends MessageNano {
        public static volatile GroupItemList[] _emptyArray;

        public static GroupItemList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupItemList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean enabled;
        public MessageTypes.UserId[] items;

        public GroupItemList() {
            clear();
        }

        public GroupItemList clear() {
            enabled = false;
            items = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A true flag costs 2 bytes. The list adds tag, length and body per element.
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (enabled) {
                output.writeBool(1, enabled);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        enabled = input.readBool();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2. The list starts at field 2 here, not field 1, so the
                        // counting step is passed 18.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupItemList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupItemList().mergeFrom(input);
        }
        public static GroupItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupItemList(), data);
        }
    }

    /**
     * Wraps one string, remark, as field 1. GroupMessageEvent holds it as payload case 18.
     */
    final class GroupRemark extends MessageNano {
        public static volatile GroupRemark[] _emptyArray;

        public static GroupRemark[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupRemark[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String remark;

        public GroupRemark() {
            clear();
        }

        public GroupRemark clear() {
            remark = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty remark is not written, so it reads back as the default empty string.
            if (!remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, remark);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!remark.equals("")) {
                output.writeString(1, remark);
            }
            super.writeTo(output);
        }

        @Override
        public GroupRemark mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Tag 10 is field 1. The last value read wins.
                        remark = input.readString();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupRemark parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupRemark().mergeFrom(input);
        }
        public static GroupRemark parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupRemark(), data);
        }
    }

    /**
     * A single list of user ids in field 1. GroupAction holds it as payload case 6, reached
     * through getPayloadC().
     */
    final class MemberListMessage extends MessageNano {
        public static volatile MemberListMessage[] _emptyArray;

        public static MemberListMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberListMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;

        public MemberListMessage() {
            clear();
        }

        public MemberListMessage clear() {
            items = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With no items the message has size 0, and writeTo emits nothing for it.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public MemberListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Appends each run of tag-10 entries, so entries that arrive in separate
                        // runs all end up in items.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static MemberListMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MemberListMessage().mergeFrom(input);
        }
        public static MemberListMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberListMessage(), data);
        }
    }

    /**
     * A group description with ten fields. Field 1 is a list of user ids, fields 2 to 4 and 7, 8
     * and 10 are strings, field 5 is groupType, field 6 is an optional location and field 9 is a
     * list of labels. GroupMessageEvent holds it as payload case 10.
     */
    final class GroupDetail extends MessageNano {
        public static volatile GroupDetail[] _emptyArray;

        public static GroupDetail[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        public String groupName;
        public String introduction;
        public String groupHeadUrl;
        public int groupType;
        /**
         * Null until field 6 is parsed or assigned, and skipped while null.
         */
        public GroupCommonProto.GroupLocation2 location;
        /**
         * Shares its name with the local tag variable in mergeFrom, which is why the parser
         * assigns it through this.
         */
        public String tag;
        public String subTag;
        /**
         * Starts as the shared empty GroupLabel2 array and grows by copying when field 9 entries
         * arrive.
         */
        public GroupCommonProto.GroupLabel2[] label;
        public String extra;

        public GroupDetail() {
            clear();
        }

        public GroupDetail clear() {
            items = MessageTypes.UserId.emptyArray();
            groupName = "";
            introduction = "";
            groupHeadUrl = "";
            groupType = 0;
            location = null;
            tag = "";
            subTag = "";
            label = GroupCommonProto.GroupLabel2.emptyArray();
            extra = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupName);
            }
            if (!introduction.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, introduction);
            }
            if (!groupHeadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, groupHeadUrl);
            }
            if (groupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, groupType);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, location);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, tag);
            }
            if (!subTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, subTag);
            }
            // Labels are written one entry per element under field 9, skipping null elements.
            if (label != null && label.length > 0) {
                for (int i = 0; i < label.length; i++) {
                    GroupCommonProto.GroupLabel2 element = label[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            // extra is field 10, so it is written last.
            if (!extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!groupName.equals("")) {
                output.writeString(2, groupName);
            }
            if (!introduction.equals("")) {
                output.writeString(3, introduction);
            }
            if (!groupHeadUrl.equals("")) {
                output.writeString(4, groupHeadUrl);
            }
            if (groupType != 0) {
                output.writeInt32(5, groupType);
            }
            if (location != null) {
                output.writeMessage(6, location);
            }
            if (!tag.equals("")) {
                output.writeString(7, tag);
            }
            if (!subTag.equals("")) {
                output.writeString(8, subTag);
            }
            if (label != null && label.length > 0) {
                for (int i = 0; i < label.length; i++) {
                    GroupCommonProto.GroupLabel2 element = label[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (!extra.equals("")) {
                output.writeString(10, extra);
            }
            super.writeTo(output);
        }

        /**
         * In this method the int tag declared here shadows the String field tag, so the field has
         * to be reached as this.tag.
         */
        @Override
        public GroupDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Tag 10 is field 1, a repeated list of user ids appended in runs.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 18: {
                        groupName = input.readString();
                        break;
                    }
                    case 26: {
                        introduction = input.readString();
                        break;
                    }
                    case 34: {
                        groupHeadUrl = input.readString();
                        break;
                    }
                    case 40: {
                        int value = input.readInt32();
                        // Only the three accepted GroupTypeCode values are stored.
                        switch (value) {
                            case GroupTypeCode.UNKNOWN_TYPE:
                            case GroupTypeCode.TYPE_3:
                            case GroupTypeCode.TYPE_4:
                                groupType = value;
                                break;
                        }
                        break;
                    }
                    case 50: {
                        // A repeated field 6 merges into the existing location.
                        if (location == null) {
                            location = new GroupCommonProto.GroupLocation2();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 58: {
                        // Without this., the assignment would target the int loop variable and
                        // would not compile with a String value.
                        this.tag = input.readString();
                        break;
                    }
                    case 66: {
                        subTag = input.readString();
                        break;
                    }
                    case 74: {
                        // Tag 74 is field 9, length-delimited: (9 << 3) | 2. Labels are appended
                        // in runs the same way as the user-id lists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = label == null ? 0 : label.length;
                        GroupCommonProto.GroupLabel2[] newArray = new GroupCommonProto.GroupLabel2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(label, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new GroupCommonProto.GroupLabel2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new GroupCommonProto.GroupLabel2();
                        input.readMessage(newArray[i]);
                        label = newArray;
                        break;
                    }
                    case 82: {
                        extra = input.readString();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupDetail parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupDetail().mergeFrom(input);
        }
        public static GroupDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupDetail(), data);
        }
    }

    /**
     * An int64 timestamp in field 1 and a list of user ids in field 2. GroupChange holds it as
     * payload case 3.
     */
    final class GroupTimestamp extends MessageNano {
        public static volatile GroupTimestamp[] _emptyArray;

        public static GroupTimestamp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupTimestamp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long timestamp;
        public MessageTypes.UserId[] items;

        public GroupTimestamp() {
            clear();
        }

        public GroupTimestamp clear() {
            timestamp = 0L;
            items = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: timestamp 1000 needs two varint bytes, so with no items the message is
            // 3 bytes.
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (timestamp != 0L) {
                output.writeInt64(1, timestamp);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupTimestamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    // Tag 18 is field 2, so the counting step is passed 18.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupTimestamp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupTimestamp().mergeFrom(input);
        }
        public static GroupTimestamp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupTimestamp(), data);
        }
    }

    /**
     * Same layout as GroupTimestamp, with an int64 timestamp in field 1 and a list of user ids in
     * field 2. GroupAction holds it as payload case 4.
     */
    final class MemberTimestamp extends MessageNano {
        public static volatile MemberTimestamp[] _emptyArray;

        public static MemberTimestamp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberTimestamp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        /**
         * Written as int64 only when non-zero. A negative value would take ten varint bytes.
         */
        public long timestamp;

        public MemberTimestamp() {
            clear();
        }

        public MemberTimestamp clear() {
            timestamp = 0L;
            items = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (timestamp != 0L) {
                output.writeInt64(1, timestamp);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public MemberTimestamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tag 8 is field 1, varint. The last value read wins.
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        // Field 2 entries are appended in runs after any items already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static MemberTimestamp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MemberTimestamp().mergeFrom(input);
        }
        public static MemberTimestamp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberTimestamp(), data);
        }
    }

    /**
     * Two lists of user ids in fields 1 and 2. GroupChange holds it as payload case 5.
     */
    final class GroupListBundle extends MessageNano {
        public static volatile GroupListBundle[] _emptyArray;

        public static GroupListBundle[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupListBundle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        public MessageTypes.UserId[] subItems;

        public GroupListBundle() {
            clear();
        }

        public GroupListBundle clear() {
            items = MessageTypes.UserId.emptyArray();
            subItems = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements in either list are neither counted nor written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (subItems != null && subItems.length > 0) {
                for (int i = 0; i < subItems.length; i++) {
                    MessageTypes.UserId element = subItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (subItems != null && subItems.length > 0) {
                for (int i = 0; i < subItems.length; i++) {
                    MessageTypes.UserId element = subItems[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupListBundle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Tag 10 appends to items.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 18: {
                        // Tag 18 appends to subItems.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = subItems == null ? 0 : subItems.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(subItems, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        subItems = newArray;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupListBundle parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupListBundle().mergeFrom(input);
        }
        public static GroupListBundle parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupListBundle(), data);
        }
    }

    /**
     * A list of user ids in field 1 and groupType in field 2. GroupMessageEvent holds it as
     * payload case 11.
     */
    final class GroupTypeInfo extends MessageNano {
        public static volatile GroupTypeInfo[] _emptyArray;

        public static GroupTypeInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupTypeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        public int groupType;

        public GroupTypeInfo() {
            clear();
        }

        public GroupTypeInfo clear() {
            items = MessageTypes.UserId.emptyArray();
            groupType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // groupType is field 2 here, so its tag is 16, unlike the other messages that place it
            // at fields 4, 5, 6 or 20.
            if (groupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, groupType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (groupType != 0) {
                output.writeInt32(2, groupType);
            }
            super.writeTo(output);
        }

        @Override
        public GroupTypeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only UNKNOWN_TYPE, TYPE_3 and TYPE_4 are stored. Other values are
                        // consumed and ignored.
                        switch (value) {
                            case GroupTypeCode.UNKNOWN_TYPE:
                            case GroupTypeCode.TYPE_3:
                            case GroupTypeCode.TYPE_4:
                                groupType = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupTypeInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupTypeInfo().mergeFrom(input);
        }
        public static GroupTypeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupTypeInfo(), data);
        }
    }

    /**
     * Same layout as GroupTypeInfo, with a list of user ids in field 1 and groupType in field 2.
     * GroupMessageEvent holds it as payload case 14.
     */
    final class GroupTypeMessage extends MessageNano {
        public static volatile GroupTypeMessage[] _emptyArray;

        public static GroupTypeMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupTypeMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        public int groupType;

        public GroupTypeMessage() {
            clear();
        }

        public GroupTypeMessage clear() {
            items = MessageTypes.UserId.emptyArray();
            groupType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // Zero is UNKNOWN_TYPE and is not written, so it reads back as the default.
            if (groupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, groupType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (groupType != 0) {
                output.writeInt32(2, groupType);
            }
            super.writeTo(output);
        }

        @Override
        public GroupTypeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Values outside the three accepted codes leave groupType unchanged.
                        switch (value) {
                            case GroupTypeCode.UNKNOWN_TYPE:
                            case GroupTypeCode.TYPE_3:
                            case GroupTypeCode.TYPE_4:
                                groupType = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupTypeMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupTypeMessage().mergeFrom(input);
        }
        public static GroupTypeMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupTypeMessage(), data);
        }
    }

    /**
     * A list of user ids in field 1 and an optional extra id in field 2. GroupAction holds it as
     * payload case 5, reached through getPayloadB().
     */
    final class MemberRecord extends MessageNano {
        public static volatile MemberRecord[] _emptyArray;

        public static MemberRecord[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] items;
        /**
         * Null until set or parsed. A second field 2 merges into the first.
         */
        public MessageTypes.UserId extra;

        public MemberRecord() {
            clear();
        }

        public MemberRecord clear() {
            items = MessageTypes.UserId.emptyArray();
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // extra adds its own size plus tag and length only when it is present.
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageTypes.UserId element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (extra != null) {
                output.writeMessage(2, extra);
            }
            super.writeTo(output);
        }

        @Override
        public MemberRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Tag 10 appends to items in runs.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 18: {
                        // Creates extra on first sight and merges into it after that.
                        if (extra == null) {
                            extra = new MessageTypes.UserId();
                        }
                        input.readMessage(extra);
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static MemberRecord parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MemberRecord().mergeFrom(input);
        }
        public static MemberRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberRecord(), data);
        }
    }

    /**
     * A oneof with no other fields. Either a text string in field 2 or an antiDisturbing boolean
     * in field 3. Field 1 is not used. GroupMessageEvent holds it as payload case 17.
     */
    final class NotifySetting extends MessageNano {
        /**
         * The case constants equal field numbers 2 and 3, and they are the values getValueCase()
         * returns.
         */
        public static final int TEXT_CASE = 2;
        public static final int ANTI_DISTURBING_CASE = 3;
        public static volatile NotifySetting[] _emptyArray;

        public static NotifySetting[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotifySetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 0 means neither value is set, 2 means value holds a String and 3 means it holds a
         * Boolean.
         */
        public int valueCase = 0;
        public Object value;
        public int getValueCase() {
            return this.valueCase;
        }

        public NotifySetting() {
            clear();
        }

        public NotifySetting clear() {
            // Clearing the oneof is the only reset needed, since the message has no other fields.
            clearValue();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A selected text is sized even when it is empty, because presence in the oneof is
            // what gets recorded.
            if (valueCase == 2) {
                size += CodedOutputByteBufferNano.computeStringSize(2, (String) value);
            }
            if (valueCase == 3) {
                // A selected boolean is sized and written even when false.
                // setAntiDisturbing(false) still costs 2 bytes.
                size += CodedOutputByteBufferNano.computeBoolSize(3, (Boolean) value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (valueCase == 2) {
                output.writeString(2, (String) value);
            }
            if (valueCase == 3) {
                output.writeBool(3, (Boolean) value);
            }
            super.writeTo(output);
        }

        /**
         * Tag 18 is field 2 as a string, and tag 24 is field 3 as a varint boolean. Whichever
         * comes last selects the case.
         */
        @Override
        public NotifySetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 18: {
                        value = input.readString();
                        valueCase = 2;
                        break;
                    }
                    case 24: {
                        value = input.readBool();
                        valueCase = 3;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static NotifySetting parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new NotifySetting().mergeFrom(input);
        }
        public static NotifySetting parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotifySetting(), data);
        }

        /**
         * Returns the empty string unless case 2 is selected. Use hasText() to tell the two apart.
         */
        public String getText() {
            String text = "";
            if (valueCase == 2) {
                text = (String) value;
            }
            return text;
        }
        /**
         * Selects case 2 and replaces any stored boolean.
         */
        public NotifySetting setText(String text) {
            this.valueCase = 2;
            this.value = text;
            return this;
        }
        public boolean hasText() {
            return this.valueCase == 2;
        }
        /**
         * Resets the case to 0, after which neither field is sized or written.
         */
        public NotifySetting clearValue() {
            this.valueCase = 0;
            this.value = null;
            return this;
        }
        /**
         * Returns false unless case 3 is selected. hasAntiDisturbing() tells a stored false from
         * an unset value.
         */
        public boolean getAntiDisturbing() {
            boolean antiDisturbing = false;
            if (valueCase == 3) {
                antiDisturbing = (Boolean) value;
            }
            return antiDisturbing;
        }
        public NotifySetting setAntiDisturbing(boolean antiDisturbing) {
            this.valueCase = 3;
            this.value = antiDisturbing;
            return this;
        }
        public boolean hasAntiDisturbing() {
            return this.valueCase == 3;
        }
    }

    /**
     * A member status record with a group id, an enum-like state, an optional user and an
     * unchecked int32 code in fields 1 to 4. No other message in this interface refers to it.
     */
    final class GroupMemberStatus extends MessageNano {
        public static volatile GroupMemberStatus[] _emptyArray;

        public static GroupMemberStatus[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMemberStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String groupId;
        /**
         * Restricted on read to the four State values 0 to 3.
         */
        public int state;
        /**
         * Stored as read, with no range check, and written only when non-zero.
         */
        public int code;
        public MessageTypes.UserId user;

        public GroupMemberStatus() {
            clear();
        }

        public GroupMemberStatus clear() {
            groupId = "";
            state = 0;
            user = null;
            // The order of these resets has no effect, since each sets an independent field.
            code = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, state);
            }
            // user is field 3 and is left out while null.
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, user);
            }
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, code);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (state != 0) {
                output.writeInt32(2, state);
            }
            if (user != null) {
                output.writeMessage(3, user);
            }
            if (code != 0) {
                output.writeInt32(4, code);
            }
            super.writeTo(output);
        }

        @Override
        public GroupMemberStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 16: {
                        // Values 0 to 3 are stored. 4 or -1 are consumed and ignored, leaving
                        // state unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case State.STATE_0:
                            case State.STATE_1:
                            case State.STATE_2:
                            case State.STATE_3:
                                state = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // A repeated field 3 merges into the existing user.
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    case 32: {
                        // Tag 32 is field 4, varint, and the last value read wins.
                        code = input.readInt32();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
            return this;
        }

        public static GroupMemberStatus parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupMemberStatus().mergeFrom(input);
        }
        public static GroupMemberStatus parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMemberStatus(), data);
        }

        /**
         * The values state may take when parsed. writeTo writes whatever is assigned.
         */
        public interface State {
            int STATE_0 = 0;
            int STATE_1 = 1;
            int STATE_2 = 2;
            int STATE_3 = 3;
        }
    }

    /**
     * The values GroupEvent.mergeFrom accepts for subType, listed there in full from 0 to 14.
     */
    interface GroupEventCode {
        int EVENT_0 = 0;
        int EVENT_1 = 1;
        int EVENT_2 = 2;
        int EVENT_3 = 3;
        int EVENT_4 = 4;
        int EVENT_5 = 5;
        int EVENT_6 = 6;
        int EVENT_7 = 7;
        int EVENT_8 = 8;
        int EVENT_9 = 9;
        int EVENT_10 = 10;
        int EVENT_11 = 11;
        int EVENT_12 = 12;
        int EVENT_13 = 13;
        int EVENT_14 = 14;
    }

    /**
     * Used by groupType in GroupBundle, GroupAction, GroupMessageEvent, GroupDetail, GroupTypeInfo
     * and GroupTypeMessage. Each of them accepts only UNKNOWN_TYPE, TYPE_3 and TYPE_4 on read, so
     * parsing never stores TYPE_1 or TYPE_2, though code can still assign and write them.
     */
    interface GroupTypeCode {
        int UNKNOWN_TYPE = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
    }
}
