/*
 * Nano-protobuf message classes for feed data: accounts, profiles, groups, operators, shares,
 * cards, links, media, assets, pictures, payloads, notices, tips and labels, plus int constant
 * sets that some parsers use as enum ranges. Each message class follows one cycle: the constructor
 * calls clear() to reset fields to defaults, writeTo emits non-default fields in field-number
 * order, computeSerializedSize counts the same fields under the same conditions, and mergeFrom
 * reads tags until end of input. In mergeFrom, scalars are overwritten, repeated fields are
 * appended to and nested messages are merged into. Messages nest: GroupInfo holds AppAccount and
 * OperatorInfo, FeedCard holds UserProfile, FeedSection holds AssetInfo, and several classes hold
 * arrays of Documents.ItemMessage.
 */
package app.feed.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.network.protocol.proto.Documents;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * ----------------------- Feed Protocol -----------------------
 */
public interface FeedProtos {

    // ErrorCode
    // StatusCode
    // ModeKind
    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorCode {
        /**
         * Codes 0 through 12. With SOURCE retention the annotation type is dropped at compile time
         * and only these int constants remain. GroupInfo.mergeFrom uses exactly this set to decide
         * which memberLevel values it stores. A value outside 0 to 12 read from the wire is
         * discarded.
         */
        int UNKNOWN = 0;
        int NETWORK = 1;
        int TIMEOUT = 2;
        int AUTH = 3;
        int SERVER = 4;
        int PARAM = 5;
        int NOT_FOUND = 6;
        int FORBIDDEN = 7;
        int CONFLICT = 8;
        int LIMIT = 9;
        int BUSY = 10;
        int EXPIRED = 11;
        int CLOSED = 12;
    }

    /**
     * Five status values, 0 to 4, which GroupInfo.mergeFrom accepts for its status field.
     * UNKNOWN_STATUS is 0, the protobuf default, so a group whose status is UNKNOWN_STATUS writes
     * no status field at all, and a reader cannot tell it from a group that never had a status.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StatusCode {
        int UNKNOWN_STATUS = 0;
        int REQUESTED = 1;
        int FAILED = 2;
        int CANCELED = 3;
        int SUCCESS_PARTIAL = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ModeKind {
        int NONE = 0;
        int NORMAL = 1;
        int PRIVATE = 2;
    }

    /**
     * The values are not contiguous: there is a gap below 6, and further values sit at 100, 101,
     * 200, 201 and 1202. A range test such as value < 17 or value <= 16 would not match this set,
     * so check membership value by value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ContentKind {
        int TEXT = 0;
        int VIDEO = 1;
        int IMAGE = 2;
        int PROFILE = 3;
        int PHOTO = 4;
        int TYPE_6 = 6;
        int TYPE_7 = 7;
        int TYPE_8 = 8;
        int LINK = 9;
        int TYPE_10 = 10;
        int TYPE_11 = 11;
        int TYPE_12 = 12;
        int TYPE_13 = 13;
        int TYPE_14 = 14;
        int TYPE_15 = 15;
        int TYPE_16 = 16;
        int OTHER = 100;
        int REPLACE = 101;
        int TYPE_200 = 200;
        int TYPE_201 = 201;
        int TYPE_1202 = 1202;
    }

    // ----------------------- About Actor Info -----------------------


    final class AppAccount extends MessageNano {

        /**
         * Account message with an int32 at field 1 and an int64 at field 2, nested by
         * GroupInfo.owner and OperatorInfo.operator. The volatile shared zero-length array is
         * created once on first demand. Because it is volatile, a thread that sees it non-null
         * also sees a fully built array.
         */
        public static volatile AppAccount[] _emptyArray;

        /**
         * Double-checked lazy initialization. The first null test skips the lock once the array
         * exists. The second test inside the synchronized block stops a thread that waited on the
         * lock from replacing an array another thread has just set. Every message class here locks
         * on the same InternalNano.LAZY_INIT_LOCK, so first calls from different classes briefly
         * contend with each other.
         */
        public static AppAccount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppAccount[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear(), so a new instance starts with every field at its default and
         * cachedSize at -1. Both parseFrom overloads rely on this fresh state before merging input
         * into it.
         */
        public AppAccount() {
            clear();
        }

        public int appId;
        public long uid;

        /**
         * Returns this so calls can be chained. Setting cachedSize to -1 marks any cached size as
         * stale, so MessageNano recomputes it through computeSerializedSize on next use. Call
         * clear() before reusing an instance for a second parse, because mergeFrom keeps every
         * field the new input does not carry.
         */
        public AppAccount clear() {
            appId = 0;
            uid = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Zero-valued fields are skipped, so a cleared account writes no bytes and reads back as
         * zeros. Field numbers here must agree with the tags in mergeFrom and the numbers in
         * computeSerializedSize. Changing one of the three without the others breaks round trips,
         * or leaves an enclosing message's length prefix wrong.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (appId != 0) {
                output.writeInt32(1 /* appId */, appId);
            }
            if (uid != 0) {
                output.writeInt64(2 /* uid */, uid);
            }
        }

        /**
         * Reads tags until readTag returns 0 at end of input. A tag packs (field number << 3) |
         * wire type, so 8 is field 1 as a varint and 16 is field 2 as a varint. If a field appears
         * twice, the later value wins.
         */
        @Override
        public AppAccount mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        appId = input.readInt32();
                        break;
                    }
                    case 16: {
                        uid = input.readInt64();
                        break;
                    }
                    // Any other tag is skipped and its data dropped, so unknown fields do not
                    // survive a parse and re-serialize. parseUnknownField returns false only for
                    // an end-group tag, and that ends this message at once.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Worked example: appId 5 costs one tag byte plus one varint byte, 2 bytes in all. uid 300
         * costs one tag byte plus two varint bytes, 3 bytes. The total is 5. A negative appId is
         * sign-extended to a 10-byte varint, so appId -1 alone costs 11 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (appId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, appId);
            }

            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, uid);
            }

            return size;
        }

        /**
         * Parses the entire array into a fresh instance through MessageNano.mergeFrom, which
         * throws InvalidProtocolBufferNanoException on malformed input. A null array fails at
         * data.length before any parsing starts.
         */
        public static AppAccount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppAccount(), data, 0, data.length);
        }

        /**
         * Reads from the stream's current position until a zero tag or an end-group tag. Unlike
         * the byte-array overload, this one leaves it to the caller to check how parsing ended.
         */
        public static AppAccount parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppAccount().mergeFrom(input);
        }
    }

    /**
     * Profile with four strings at fields 1 to 4 and repeated Documents.ItemMessage entries at
     * field 5. It is nested by FeedCard.profile. Its wire layout matches EmptyMessage.UserInfo
     * field for field, so bytes written by one parse as the other, but the two Java types cannot
     * be assigned to each other.
     */
    final class UserProfile extends MessageNano {

        public static volatile UserProfile[] _emptyArray;

        public static UserProfile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserProfile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserProfile() {
            clear();
        }

        /**
         * The four string fields must stay non-null. writeTo and computeSerializedSize call equals
         * on them directly, so a null here throws during serialization. To leave a field out of
         * the output, set an empty string.
         */
        public String userId;
        public String userName;
        public String signature;
        public String headUrl;
        /**
         * Starts as the shared zero-length ItemMessage array from clear(). mergeFrom never grows
         * an array in place: it builds a longer array and assigns it, so a reference to the old
         * array taken earlier keeps the old contents.
         */
        public Documents.ItemMessage[] headUrls;

        /**
         * Pointing headUrls back at the shared empty array discards earlier entries without
         * touching the ItemMessage objects themselves, which stay valid for any other holder.
         */
        public UserProfile clear() {
            userId = "";
            userName = "";
            signature = "";
            headUrl = "";
            headUrls = Documents.ItemMessage.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null headUrls element is written as its own length-delimited field-5 entry.
         * Null elements are skipped, so an array [a, null, b] reads back as [a, b] and array
         * indexes shift.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!userId.equals("")) {
                output.writeString(1 /* userId */, userId);
            }
            if (!userName.equals("")) {
                output.writeString(2 /* userName */, userName);
            }
            if (!signature.equals("")) {
                output.writeString(3 /* signature */, signature);
            }
            if (!headUrl.equals("")) {
                output.writeString(4 /* headUrl */, headUrl);
            }
            if (headUrls != null && headUrls.length > 0) {
                for (Documents.ItemMessage entity : headUrls) {
                    if (entity != null) {
                        output.writeMessage(5 /* headUrls */, entity);
                    }
                }
            }
        }

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (length-delimited), read as
         * strings. Tag 42 is field 5, where each occurrence carries one ItemMessage payload.
         */
        @Override
        public UserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        userId = input.readString();
                        break;
                    }
                    case 18: {
                        userName = input.readString();
                        break;
                    }
                    case 26: {
                        signature = input.readString();
                        break;
                    }
                    case 34: {
                        headUrl = input.readString();
                        break;
                    }
                    case 42: {
                        // getRepeatedFieldArrayLength counts how many field-5 tags occur back to
                        // back, starting with the one just read, then returns the stream to where
                        // it was. The new array can therefore be sized once for the whole run. The
                        // count is at least 1.
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        // Entries from an earlier run or an earlier merge are kept, and the new
                        // run is appended after them. Example: 2 existing entries and a run of 3
                        // give an array of 5. Indexes 0 and 1 are copied, and indexes 2 to 4 are
                        // filled from the stream.
                        int offset = headUrls == null ? 0 : headUrls.length;
                        Documents.ItemMessage[] newEntities =
                                new Documents.ItemMessage[length + offset];
                        if (offset != 0) {
                            System.arraycopy(headUrls, 0, newEntities, 0, offset);
                        }
                        // Every element except the last is followed by a repeated tag 42. readTag
                        // consumes that tag here so the next readMessage starts at the payload's
                        // length prefix. The tag after the last element may belong to another
                        // field, so it is left for the outer while loop.
                        for (; offset < newEntities.length - 1; offset++) {
                            newEntities[offset] = new Documents.ItemMessage();
                            input.readMessage(newEntities[offset]);
                            input.readTag(); // skip tag
                            // don't read last tag
                        }
                        // Reads the last element of the run. With a run of one, the loop above
                        // does not run at all and only this read takes place.
                        newEntities[offset] = new Documents.ItemMessage();
                        input.readMessage(newEntities[offset]);
                        headUrls = newEntities;
                        break;
                    }
                    // Fields this class does not know are skipped. An end-group tag returns at
                    // once, leaving the fields parsed so far in place.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Must count exactly what writeTo writes, under the same conditions. An enclosing message
         * uses this number as the length prefix. Each ItemMessage entry counts one tag byte, its
         * length varint and its own size, all through computeMessageSize.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (!userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, userId);
            }
            if (!userName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, userName);
            }
            if (!signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, signature);
            }
            if (!headUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, headUrl);
            }

            if (headUrls != null && headUrls.length > 0) {
                for (Documents.ItemMessage entity : headUrls) {
                    if (entity != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, entity);
                    }
                }
            }
            return size;
        }

        /**
         * Like every parseFrom(byte[]) here, it wraps the array and merges into a new UserProfile.
         * Malformed bytes surface as InvalidProtocolBufferNanoException.
         */
        public static UserProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserProfile(), data, 0, data.length);
        }

        public static UserProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserProfile().mergeFrom(input);
        }
    }

    // ----------------------- About Feed -----------------------


    final class GroupInfo extends MessageNano {

        /**
         * Group message with eleven fields. Two are nested messages: owner, an AppAccount at field
         * 3, and operator, an OperatorInfo at field 9. Two are ints checked against constant sets
         * when parsed: memberLevel against ErrorCode and status against StatusCode. The rest are
         * one int64 code and six strings.
         */
        public static volatile GroupInfo[] _emptyArray;

        public static GroupInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupInfo() {
            clear();
        }

        public long groupCode;
        public String groupId;
        /**
         * Null by default and left out of the output while null. The first field-3 entry in the
         * input creates it. Later entries merge into the same instance instead of replacing it.
         */
        public AppAccount owner;
        public String groupName;
        /**
         * When parsed, only values in the ErrorCode set (0 to 12) are stored, and any other value
         * keeps what the field held before. Direct assignment is not checked, so writeTo emits
         * whatever non-zero value the field holds.
         */
        public int memberLevel;
        public String groupAnnouncement;
        public String groupNotice;
        /**
         * Starts at StatusCode.UNKNOWN_STATUS. When parsed, it accepts only 0 to 4.
         */
        public int status;
        public OperatorInfo operator;
        public String groupTag;
        public String groupHeadUrl;

        /**
         * The nested owner and operator are reset by dropping the reference, not by clearing them.
         * An AppAccount or OperatorInfo still held elsewhere keeps its contents.
         */
        public GroupInfo clear() {
            groupCode = 0;
            groupId = "";
            owner = null;
            groupName = "";
            memberLevel = 0;
            groupAnnouncement = "";
            groupNotice = "";
            status = StatusCode.UNKNOWN_STATUS;
            operator = null;
            groupTag = "";
            groupHeadUrl = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in order 1 to 11. status is compared with the literal 0 rather than
         * with UNKNOWN_STATUS, and both are the same value. Nested messages are written with a
         * length prefix that comes from their own size computation.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groupCode != 0) {
                output.writeInt64(1 /* groupCode */, groupCode);
            }
            if (!groupId.equals("")) {
                output.writeString(2 /* groupId */, groupId);
            }
            if (owner != null) {
                output.writeMessage(3 /* owner */, owner);
            }
            if (!groupName.equals("")) {
                output.writeString(4 /* groupName */, groupName);
            }
            if (memberLevel != 0) {
                output.writeInt32(5 /* memberLevel */, memberLevel);
            }
            if (!groupAnnouncement.equals("")) {
                output.writeString(6 /* groupAnnouncement */, groupAnnouncement);
            }
            if (!groupNotice.equals("")) {
                output.writeString(7 /* groupNotice */, groupNotice);
            }
            if (status != 0) {
                output.writeInt32(8 /* status */, status);
            }

            if (operator != null) {
                output.writeMessage(9 /* operator */, operator);
            }
            if (!groupTag.equals("")) {
                output.writeString(10 /* groupTag */, groupTag);
            }
            if (!groupHeadUrl.equals("")) {
                output.writeString(11 /* groupHeadUrl */, groupHeadUrl);
            }
        }

        /**
         * Tags map to fields as (tag >> 3): 8 → 1, 18 → 2, 26 → 3, 34 → 4, 40 → 5, 50 → 6, 58 → 7,
         * 64 → 8, 74 → 9, 82 → 10, 90 → 11. Wire type 0 appears for the ints and wire type 2 for
         * strings and messages.
         */
        @Override
        public GroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        groupCode = input.readInt64();
                        break;
                    }
                    case 18: {
                        groupId = input.readString();
                        break;
                    }
                    // Reusing an existing owner means two field-3 entries in one input merge
                    // together. The later one overwrites only the AppAccount fields it actually
                    // carries, so an appId from the first entry survives a second entry that sends
                    // only uid.
                    case 26: {
                        if (owner == null) {
                            owner = new AppAccount();
                        }
                        input.readMessage(owner);
                        break;
                    }
                    case 34: {
                        groupName = input.readString();
                        break;
                    }
                    // Tag 40 is field 5 as a varint. Example: 3 is in the ErrorCode set, so
                    // memberLevel becomes 3. A value of 20 is not in the set, so it is read off
                    // the stream and discarded, and memberLevel keeps its earlier value.
                    case 40: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case ErrorCode.UNKNOWN: case ErrorCode.NETWORK: case ErrorCode.TIMEOUT: case ErrorCode.AUTH:
                            case ErrorCode.SERVER: case ErrorCode.PARAM: case ErrorCode.NOT_FOUND: case ErrorCode.FORBIDDEN:
                            case ErrorCode.CONFLICT: case ErrorCode.LIMIT: case ErrorCode.BUSY: case ErrorCode.EXPIRED:
                            case ErrorCode.CLOSED:
                                memberLevel = readValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 50: {
                        groupAnnouncement = input.readString();
                        break;
                    }
                    case 58: {
                        groupNotice = input.readString();
                        break;
                    }
                    // Tag 64 is field 8. Values 0 to 4 are stored. Anything else is consumed and
                    // ignored, so parsing continues with the next tag.
                    case 64: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case StatusCode.UNKNOWN_STATUS: case StatusCode.REQUESTED: case StatusCode.FAILED:
                            case StatusCode.CANCELED: case StatusCode.SUCCESS_PARTIAL:
                                status = readValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    }

                    // Tag 74 is field 9. As with owner, the OperatorInfo is created on the first
                    // entry and merged into on later ones.
                    case 74: {
                        if (operator == null) {
                            operator = new OperatorInfo();
                        }
                        input.readMessage(operator);
                        break;
                    }
                    case 82: {
                        groupTag = input.readString();
                        break;
                    }
                    case 90: {
                        groupHeadUrl = input.readString();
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
            return this;
        }

        /**
         * Example: groupCode 1 and groupName "ab" give (1 tag + 1 varint) + (1 tag + 1 length + 2
         * bytes) = 6 bytes. A nested owner adds 1 tag byte, its length varint and the AppAccount's
         * own size.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (groupCode != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, groupCode);
            }

            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupId);
            }
            if (owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, owner);
            }
            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, groupName);
            }

            if (memberLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, memberLevel);
            }
            if (!groupAnnouncement.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, groupAnnouncement);
            }

            if (!groupNotice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, groupNotice);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, status);
            }
            if (operator != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, operator);
            }
            if (!groupTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, groupTag);
            }
            if (!groupHeadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, groupHeadUrl);
            }

            return size;
        }

        /**
         * Parses a complete GroupInfo, including nested owner and operator, from a byte array.
         */
        public static GroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupInfo(), data, 0, data.length);
        }

        public static GroupInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupInfo().mergeFrom(input);
        }
    }

    /**
     * Pairs an AppAccount at field 1 with an int mode at field 2. When parsed, mode is limited to
     * the nested OperatorKind set.
     */
    final class OperatorInfo extends MessageNano {

        public static volatile OperatorInfo[] _emptyArray;

        public static OperatorInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OperatorInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OperatorInfo() {
            clear();
        }

        // operator kind
        @Retention(RetentionPolicy.SOURCE)
        public @interface OperatorKind {
            /**
             * Values 0 to 3. OperatorInfo.mergeFrom stores mode only when it is one of these. NONE
             * is 0 and is never written out.
             */
            int NONE = 0;
            int COMMON = 1;
            int SPECIFIC = 2;
            int ADMIN = 3;
        }

        /**
         * Null until set or parsed. Only written when non-null.
         */
        public AppAccount operator;
        public int mode;

        /**
         * Drops the operator reference rather than clearing the AppAccount it points to.
         */
        public OperatorInfo clear() {
            operator = null;
            mode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (operator != null) {
                output.writeMessage(1 /* operator */, operator);
            }
            if (mode != 0) {
                output.writeInt32(2 /* mode */, mode);
            }
        }

        /**
         * Tag 10 is field 1, length-delimited. It is merged into the existing operator when there
         * is one. Tag 16 is field 2 as a varint.
         */
        @Override
        public OperatorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        if (operator == null) {
                            operator = new AppAccount();
                        }
                        input.readMessage(operator);
                        break;
                    }
                    // A mode outside 0 to 3 is read from the stream but not stored. The field
                    // keeps its earlier value, 0 on a fresh instance.
                    case 16: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case OperatorKind.NONE:
                            case OperatorKind.COMMON:
                            case OperatorKind.SPECIFIC:
                            case OperatorKind.ADMIN:
                                mode = readValue;
                                break;
                            default:
                                break;
                        }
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
            return this;
        }

        /**
         * Example: mode 3 alone gives 2 bytes. Adding an operator whose AppAccount holds appId 5
         * adds 1 tag + 1 length + 2 payload = 4, for a total of 6.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (operator != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, operator);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
            }
            return size;
        }

        public static OperatorInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OperatorInfo(), data, 0, data.length);
        }

        public static OperatorInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OperatorInfo().mergeFrom(input);
        }
    }

    /**
     * Five strings at fields 1 to 5 and shareType at field 6. When parsed, shareType is limited to
     * the nested ShareKind values.
     */
    final class ShareInfo extends MessageNano {

        public static volatile ShareInfo[] _emptyArray;

        public static ShareInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareInfo() {
            clear();
        }

        // share kind
        @Retention(RetentionPolicy.SOURCE)
        public @interface ShareKind {
            /**
             * DEFAULT is 0 and is never written. A CARD share adds 2 bytes for field 6. When
             * parsed, any other value is dropped.
             */
            int DEFAULT = 0;
            int CARD = 1;
        }

        /**
         * All five string fields must be non-null for writeTo and computeSerializedSize to run. An
         * empty string means the field is left out.
         */
        public String url;
        public String iconUrl;
        public String title;
        public String desc;
        public String name;
        public int shareType;

        public ShareInfo clear() {
            url = "";
            iconUrl = "";
            title = "";
            desc = "";
            name = "";
            shareType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!url.equals("")) {
                output.writeString(1 /* url */, url);
            }
            if (!iconUrl.equals("")) {
                output.writeString(2 /* iconUrl */, iconUrl);
            }
            if (!title.equals("")) {
                output.writeString(3 /* title */, title);
            }
            if (!desc.equals("")) {
                output.writeString(4 /* desc */, desc);
            }
            if (!name.equals("")) {
                output.writeString(5 /* name */, name);
            }
            if (shareType != 0) {
                output.writeInt32(6 /* shareType */, shareType);
            }
        }

        /**
         * Tag 42 here is field 5 read as a single string. In UserProfile the same tag is a
         * repeated message, so a tag number only has meaning within its own class.
         */
        @Override
        public ShareInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        url = input.readString();
                        break;
                    }
                    case 18: {
                        iconUrl = input.readString();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        desc = input.readString();
                        break;
                    }
                    case 42: {
                        name = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 as a varint. Values other than 0 and 1 are skipped.
                    case 48: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case ShareKind.DEFAULT:
                            case ShareKind.CARD:
                                shareType = readValue;
                                break;
                            default:
                                break;
                        }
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
            return this;
        }

        /**
         * Each string costs one tag byte, a length varint and its UTF-8 bytes. Example: title "Hi"
         * costs 1 + 1 + 2 = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, iconUrl);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }

            if (!desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, desc);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, name);
            }

            if (shareType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, shareType);
            }
            return size;
        }

        public static ShareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareInfo(), data, 0, data.length);
        }

        public static ShareInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareInfo().mergeFrom(input);
        }
    }

    /**
     * Card message with fields 1 to 9: id, type, subtitle, repeated ItemMessage entities, a nested
     * UserProfile, two int counters, an action URL and a title. It is the richest carrier of
     * nested data in this set.
     */
    final class FeedCard extends MessageNano {

        public static volatile FeedCard[] _emptyArray;

        public static FeedCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FeedCard() {
            clear();
        }


        // feed type
        @Retention(RetentionPolicy.SOURCE)
        public @interface FeedType {
            /**
             * Values 0 to 9. FeedCard.mergeFrom stores type only when it is one of these. The
             * nested EntityInfo.EntityKind stops at 8, so 9 is valid here but not there.
             */
            int UNKNOWN = 0;
            int VIDEO = 1;
            int LIVE = 2;
            int IMAGE = 3;
            int AUDIO = 4;
            int TOPIC = 5;
            int POLL = 6;
            int ACTIVITY = 7;
            int GROUP = 8;
            int LINK = 9;
        }

        public String id;
        public int type;
        public String subtitle;
        /**
         * Defaults to the shared empty ItemMessage array. Each parsed run of field-4 entries is
         * appended after the existing ones.
         */
        public Documents.ItemMessage[] entities;
        /**
         * Null until set or parsed. Parsed data merges into the existing UserProfile.
         */
        public UserProfile profile;
        /**
         * likeCount and commentCount are stored as parsed, with no range check. Each is an int32
         * varint, so a negative count costs 10 bytes on the wire plus its tag.
         */
        public int likeCount;
        public int commentCount;
        public String actionUrl;
        public String title;


        /**
         * Resets the counters to 0, strings to empty, entities to the shared empty array and
         * profile to null. A later parse fills only what the input carries.
         */
        public FeedCard clear() {
            id = "";
            type = 0;
            subtitle = "";
            entities = Documents.ItemMessage.emptyArray();
            profile = null;
            likeCount = 0;
            commentCount = 0;
            actionUrl = "";
            title = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Entities go out between subtitle and profile, one field-4 message per non-null element,
         * keeping field-number order on the wire.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1 /* id */, id);
            }
            if (type != 0) {
                output.writeInt32(2 /* type */, type);
            }
            if (!subtitle.equals("")) {
                output.writeString(3 /* subtitle */, subtitle);
            }

            if (entities != null && entities.length > 0) {
                for (Documents.ItemMessage entity : entities) {
                    if (entity != null) {
                        output.writeMessage(4 /* entities */, entity);
                    }
                }
            }

            if (profile != null) {
                output.writeMessage(5 /* profile */, profile);
            }

            if (likeCount != 0) {
                output.writeInt32(6 /* likeCount */, likeCount);
            }
            if (commentCount != 0) {
                output.writeInt32(7 /* commentCount */, commentCount);
            }

            if (!actionUrl.equals("")) {
                output.writeString(8 /* actionUrl */, actionUrl);
            }
            if (!title.equals("")) {
                output.writeString(9 /* title */, title);
            }
        }

        /**
         * Tags are 10, 16, 26, 34, 42, 48, 56, 66 and 74 for fields 1 to 9. String and message
         * fields use wire type 2 and the three ints use wire type 0.
         */
        @Override
        public FeedCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        id = input.readString();
                        break;
                    }
                    // Tag 16 is type. An out-of-range value keeps whatever type held before, which
                    // is 0 on a fresh instance.
                    case 16: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case FeedType.UNKNOWN: case FeedType.VIDEO: case FeedType.LIVE: case FeedType.IMAGE:
                            case FeedType.AUDIO: case FeedType.TOPIC: case FeedType.POLL: case FeedType.ACTIVITY:
                            case FeedType.GROUP: case FeedType.LINK:
                                type = readValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 26: {
                        subtitle = input.readString();

                        break;
                    }
                    // The same run-sized append as UserProfile.headUrls, with tag 34. Example: a
                    // fresh card receiving a run of 2 entities gets an array of 2. The loop reads
                    // index 0 and consumes the second tag, then index 1 is read after the loop.
                    case 34: {
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int offset = entities == null ? 0 : entities.length;
                        Documents.ItemMessage[] newEntities =
                                new Documents.ItemMessage[length + offset];
                        if (offset != 0) {
                            System.arraycopy(entities, 0, newEntities, 0, offset);
                        }
                        for (; offset < newEntities.length - 1; offset++) {
                            newEntities[offset] = new Documents.ItemMessage();
                            input.readMessage(newEntities[offset] /* entities */);
                            input.readTag(); // skip tag
                            // don't read last tag
                        }
                        newEntities[offset] = new Documents.ItemMessage();
                        input.readMessage(newEntities[offset]);
                        entities = newEntities;
                        break;
                    }
                    // Tag 42 is field 5, the nested UserProfile. It is created once and merged
                    // into on each later entry.
                    case 42: {
                        if (profile == null) {
                            profile = new UserProfile();
                        }
                        input.readMessage(profile /* profile */);
                        break;
                    }
                    // Tags 48 and 56 are fields 6 and 7 as plain varints, stored without range
                    // checks, unlike type.
                    case 48: {
                        likeCount = input.readInt32();

                        break;
                    }
                    case 56: {
                        commentCount = input.readInt32();


                        break;
                    }

                    // Tags 66 and 74 are fields 8 and 9, both strings.
                    case 66: {
                        actionUrl = input.readString();
                        break;
                    }

                    case 74: {
                        title = input.readString();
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
            return this;
        }

        /**
         * Mirrors writeTo field for field. Example: likeCount 150 costs 1 tag byte + 2 varint
         * bytes = 3. The entities and profile add their framed sizes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, subtitle);
            }
            if (entities != null && entities.length > 0) {
                for (Documents.ItemMessage entity : entities) {
                    if (entity != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, entity);
                    }
                }
            }
            if (profile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, profile);
            }

            if (likeCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, likeCount);
            }
            if (commentCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, commentCount);
            }
            if (!actionUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, actionUrl);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, title);
            }
            return size;
        }

        public static FeedCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedCard(), data, 0, data.length);
        }

        public static FeedCard parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FeedCard().mergeFrom(input);
        }
    }

    /**
     * Link message whose tags field (field 7) is a repeated string, not a repeated message. For
     * that reason, its size sums string payloads and adds a fixed per-entry tag cost.
     */
    final class LinkCard extends MessageNano {

        public static volatile LinkCard[] _emptyArray;

        public static LinkCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LinkCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LinkCard() {
            clear();
        }

        public String url;
        /**
         * When parsed, only 0, 1 and 2 are accepted, written as literals rather than as a named
         * constant set. Other values keep the previous sourceType.
         */
        public int sourceType;
        public String summary;
        public String title;
        public String iconUrl;
        public String desc;
        /**
         * Defaults to WireFormatNano.EMPTY_STRING_ARRAY. Null elements are skipped both when
         * writing and when sizing.
         */
        public String[] tags;
        public String sourceName;

        public LinkCard clear() {
            url = "";
            sourceType = 0;
            summary = "";
            title = "";
            iconUrl = "";
            desc = "";
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            sourceName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null tag string is written as its own field-7 entry, one after another, after
         * desc and before sourceName.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!url.equals("")) {
                output.writeString(1 /* url */, url);
            }
            if (sourceType != 0) {
                output.writeInt32(2 /* sourceType */, sourceType);
            }
            if (!summary.equals("")) {
                output.writeString(3 /* summary */, summary);
            }
            if (!title.equals("")) {
                output.writeString(4 /* title */, title);
            }
            if (!iconUrl.equals("")) {
                output.writeString(5 /* iconUrl */, iconUrl);
            }
            if (!desc.equals("")) {
                output.writeString(6 /* desc */, desc);
            }
            if (tags != null && tags.length > 0) {
                for (String tag : tags) {
                    if (tag != null) {
                        output.writeString(7, tag);
                    }
                }
            }
            if (!sourceName.equals("")) {
                output.writeString(8, sourceName);
            }
        }

        @Override
        public LinkCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        url = input.readString();
                        break;
                    }
                    // Tag 16 is sourceType. Values outside 0 to 2 are dropped.
                    case 16: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case 0: case 1:
                            case 2:
                                sourceType = readValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 26: {
                        summary = input.readString();
                        break;
                    }
                    case 34: {
                        title = input.readString();
                        break;
                    }
                    case 42: {
                        iconUrl = input.readString();
                        break;
                    }
                    case 50: {
                        desc = input.readString();
                        break;
                    }
                    // Tag 58 is field 7, length-delimited. This is the same run-sized append as
                    // the message arrays, but each element is read with readString. The readTag
                    // between strings consumes the repeated 58, and the tag after the last string
                    // is left for the outer loop.
                    case 58: {
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int offset = tags == null ? 0 : tags.length;
                        String[] newValues = new String[length + offset];
                        if (offset != 0) {
                            System.arraycopy(tags, 0, newValues, 0, offset);
                        }
                        for (; offset < newValues.length - 1; offset++) {
                            newValues[offset] = input.readString();
                            input.readTag();
                        }
                        newValues[offset] = input.readString();
                        tags = newValues;
                        break;
                    }
                    case 66: {
                        sourceName = input.readString();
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
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (sourceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, sourceType);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, summary);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, iconUrl);
            }
            if (!desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, desc);
            }
            // The strings are summed without their tags, then one byte per non-null string is
            // added, because tag 58 fits in a single varint byte. Example: tags ["a", "bc"] give
            // (1+1) + (1+2) = 5, plus 2 tag bytes, for 7. This works only while the field number
            // stays below 16.
            if (tags != null && tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String tag : tags) {
                    if (tag != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (!sourceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, sourceName);
            }

            return size;
        }

        public static LinkCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LinkCard(), data, 0, data.length);
        }

        public static LinkCard parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LinkCard().mergeFrom(input);
        }
    }

    // ----------------------- About Entity -----------------------


    final class CoverImage extends MessageNano {

        /**
         * Small media message: mediaType at field 1, imageUrl at field 2 and duration at field 3.
         * Neither int is range-checked.
         */
        public static volatile CoverImage[] _emptyArray;

        public static CoverImage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CoverImage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CoverImage() {
            clear();
        }

        public int mediaType;
        public String imageUrl;
        public int duration;

        public CoverImage clear() {
            mediaType = 0;
            imageUrl = "";
            duration = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mediaType != 0) {
                output.writeInt32(1 /* mediaType */, mediaType);
            }
            if (!imageUrl.equals("")) {
                output.writeString(2 /* imageUrl */, imageUrl);
            }
            if (duration != 0) {
                output.writeInt32(3 /* duration */, duration);
            }
        }

        /**
         * Tags 8, 18 and 24 map to fields 1, 2 and 3. mediaType and duration are stored exactly as
         * read.
         */
        @Override
        public CoverImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        mediaType = input.readInt32();
                        break;
                    }
                    case 18: {
                        imageUrl = input.readString();
                        break;
                    }
                    case 24: {
                        duration = input.readInt32();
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
            return this;
        }

        /**
         * Example: imageUrl "abc" and duration 60 give (1 + 1 + 3) + (1 + 1) = 7 bytes. mediaType
         * 0 adds nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mediaType);
            }
            if (!imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, imageUrl);
            }
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, duration);
            }
            return size;
        }

        public static CoverImage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CoverImage(), data, 0, data.length);
        }

        public static CoverImage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CoverImage().mergeFrom(input);
        }
    }

    /**
     * uri at field 1 and duration at field 2, the same pattern as CoverImage without the media
     * type.
     */
    final class MediaClip extends MessageNano {

        public static volatile MediaClip[] _emptyArray;

        public static MediaClip[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaClip[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaClip() {
            clear();
        }

        public String uri;
        public int duration;

        public MediaClip clear() {
            uri = "";
            duration = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!uri.equals("")) {
                output.writeString(1 /* uri */, uri);
            }
            if (duration != 0) {
                output.writeInt32(2 /* duration */, duration);
            }
        }

        /**
         * Tag 10 is the uri string and tag 16 is the duration varint. Anything else is skipped.
         */
        @Override
        public MediaClip mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        uri = input.readString();
                        break;
                    }
                    case 16: {
                        duration = input.readInt32();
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
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!uri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, uri);
            }
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, duration);
            }
            return size;
        }

        public static MediaClip parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaClip(), data, 0, data.length);
        }

        public static MediaClip parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaClip().mergeFrom(input);
        }
    }

    // Message of five string fields, numbered 1 to 5
    final class TextSet extends MessageNano {

        /**
         * Fields are told apart by position, not name: firstText is field 1 through fifthText at
         * field 5. An empty string at any position is left out, so a reader cannot tell an empty
         * text from a missing one.
         */
        public static volatile TextSet[] _emptyArray;

        public static TextSet[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextSet[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TextSet() {
            clear();
        }

        public String firstText;
        public String secondText;
        public String thirdText;
        public String fourthText;
        public String fifthText;

        public TextSet clear() {
            firstText = "";
            secondText = "";
            thirdText = "";
            fourthText = "";
            fifthText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!firstText.equals("")) {
                output.writeString(1, firstText);
            }
            if (!secondText.equals("")) {
                output.writeString(2, secondText);
            }
            if (!thirdText.equals("")) {
                output.writeString(3, thirdText);
            }
            if (!fourthText.equals("")) {
                output.writeString(4, fourthText);
            }
            if (!fifthText.equals("")) {
                output.writeString(5, fifthText);
            }
        }

        /**
         * Tags 10, 18, 26, 34 and 42 are fields 1 to 5 as strings. A later value for the same
         * field replaces an earlier one.
         */
        @Override
        public TextSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        firstText = input.readString();
                        break;
                    }
                    case 18: {
                        secondText = input.readString();
                        break;
                    }
                    case 26: {
                        thirdText = input.readString();
                        break;
                    }
                    case 34: {
                        fourthText = input.readString();
                        break;
                    }
                    case 42: {
                        fifthText = input.readString();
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
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!firstText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, firstText);
            }
            if (!secondText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, secondText);
            }
            if (!thirdText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, thirdText);
            }
            if (!fourthText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, fourthText);
            }
            if (!fifthText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, fifthText);
            }
            return size;
        }

        public static TextSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextSet(), data, 0, data.length);
        }

        public static TextSet parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextSet().mergeFrom(input);
        }
    }

    /**
     * Asset message holding the nested LocaleInfo type. images (field 5) and locales (field 8) are
     * repeated messages. type (field 4) is checked against AssetType and bizType (field 9) against
     * AssetKind when parsed.
     */
    final class AssetInfo extends MessageNano {

        public static volatile AssetInfo[] _emptyArray;

        public static AssetInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AssetInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AssetInfo() {
            clear();
        }

        // asset type
        @Retention(RetentionPolicy.SOURCE)
        public @interface AssetType {
            /**
             * Values 0 to 5, which AssetInfo.mergeFrom accepts for type.
             */
            int UNKNOWN = 0;
            int BASIC = 1;
            int IMAGE = 2;
            int AUDIO = 3;
            int VIDEO = 4;
            int SCRIPT = 5;
        }

        // asset kind
        @Retention(RetentionPolicy.SOURCE)
        public @interface AssetKind {
            /**
             * Used to check bizType, not type. bizType accepts 0 to 4.
             */
            int UNKNOWN = 0;
            int ICON = 1;
            int COVER = 2;
            int BANNER = 3;
            int SCREENSHOT = 4;
        }

        /**
         * Nested message with a language string at field 1 and repeated code strings at field 2.
         * Its emptyArray supplies the default for AssetInfo.locales.
         */
        public static final class LocaleInfo extends MessageNano {

            public static volatile LocaleInfo[] _emptyArray;

            public static LocaleInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new LocaleInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public LocaleInfo() {
                clear();
            }

            public String language;
            /**
             * Defaults to the shared empty string array. Parsed codes are appended run by run, and
             * null elements are skipped on output.
             */
            public String[] code;

            public LocaleInfo clear() {
                language = "";
                code = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * language goes out first, then one field-2 entry per non-null code, in array order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!language.equals("")) {
                    output.writeString(1 /* language */, language);
                }
                if (code != null && code.length > 0) {
                    for (String value : code) {
                        if (value != null) {
                            output.writeString(2, value);
                        }
                    }
                }
            }

            @Override
            public LocaleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 10: {
                            language = input.readString();
                            break;
                        }
                        // Tag 18 is field 2. It uses the same run-sized string append as
                        // LinkCard.tags, consuming the repeated tag between strings.
                        case 18: {
                            final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int offset = code == null ? 0 : code.length;
                            String[] newValues = new String[length + offset];
                            if (offset != 0) {
                                System.arraycopy(code, 0, newValues, 0, offset);
                            }
                            for (; offset < newValues.length - 1; offset++) {
                                newValues[offset] = input.readString();
                                input.readTag(); // skip tag
                                // don't read last tag
                            }
                            newValues[offset] = input.readString();
                            code = newValues;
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
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = 0;

                if (!language.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, language);
                }
                // Adds one tag byte per non-null code, because tag 18 fits in one byte. Example:
                // codes ["en"] with an empty language give 2 payload + 1 length + 1 tag = 4.
                if (code != null && code.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (String value : code) {
                        if (value != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                return size;
            }

            public static LocaleInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new LocaleInfo(), data, 0, data.length);
            }

            public static LocaleInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new LocaleInfo().mergeFrom(input);
            }
        }

        public String id;
        public String coverUrl;
        public String name;
        public int type;
        public Documents.ItemMessage[] images;
        public int width;
        public int height;
        /**
         * Defaults to LocaleInfo's shared empty array. Each element is parsed as its own
         * length-delimited LocaleInfo.
         */
        public LocaleInfo[] locales;
        public int bizType;

        /**
         * Returns images and locales to their shared empty arrays, and the ints and strings to 0
         * and empty.
         */
        public AssetInfo clear() {
            id = "";
            coverUrl = "";
            name = "";
            type = 0;
            images = Documents.ItemMessage.emptyArray();
            width = 0;
            height = 0;
            locales = AssetInfo.LocaleInfo.emptyArray();
            bizType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1 /* id */, id);
            }
            if (!coverUrl.equals("")) {
                output.writeString(2 /* coverUrl */, coverUrl);
            }
            if (!name.equals("")) {
                output.writeString(3 /* name */, name);
            }
            if (type != 0) {
                output.writeInt32(4 /* type */, type);
            }

            if (images != null && images.length > 0) {
                for (Documents.ItemMessage entity : images) {
                    if (entity != null) {
                        output.writeMessage(5 /* images */, entity);
                    }
                }
            }
            if (width != 0) {
                output.writeInt32(6 /* width */, width);
            }
            if (height != 0) {
                output.writeInt32(7 /* height */, height);
            }
            if (locales != null && locales.length > 0) {
                for (AssetInfo.LocaleInfo value : locales) {
                    if (value != null) {
                        output.writeMessage(8 /* locales */, value);
                    }
                }
            }
            if (bizType != 0) {
                output.writeInt32(9 /* bizType */, bizType);
            }
        }

        /**
         * Tags 10, 18 and 26 are strings at fields 1 to 3. Tag 32 is type, 42 is images, 48 and 56
         * are width and height, 66 is locales and 72 is bizType.
         */
        @Override
        public AssetInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        coverUrl = input.readString();
                        break;
                    }
                    case 26: {
                        name = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint, checked against AssetType. Values outside 0
                    // to 5 are dropped.
                    case 32: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case AssetType.UNKNOWN: case AssetType.BASIC: case AssetType.IMAGE: case AssetType.AUDIO:
                            case AssetType.VIDEO: case AssetType.SCRIPT:
                                type = readValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 42 starts a run of images, appended after the existing entries.
                    case 42: {
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int offset = images == null ? 0 : images.length;
                        Documents.ItemMessage[] newEntities =
                                new Documents.ItemMessage[length + offset];
                        if (offset != 0) {
                            System.arraycopy(images, 0, newEntities, 0, offset);
                        }
                        for (; offset < newEntities.length - 1; offset++) {
                            newEntities[offset] = new Documents.ItemMessage();
                            input.readMessage(newEntities[offset]);
                            input.readTag(); // skip tag
                            // don't read last tag
                        }
                        newEntities[offset] = new Documents.ItemMessage();
                        input.readMessage(newEntities[offset]);
                        images = newEntities;
                        break;
                    }
                    // Tags 48 and 56 carry width and height as plain varints, with no range check.
                    case 48: {
                        width = input.readInt32();
                        break;
                    }
                    case 56: {
                        height = input.readInt32();
                        break;
                    }
                    // Tag 66 is field 8. Each element is a new LocaleInfo read from its own
                    // length-delimited payload, and the repeated tag between elements is consumed.
                    case 66: {
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int offset = locales == null ? 0 : locales.length;
                        AssetInfo.LocaleInfo[] newValues =
                                new AssetInfo.LocaleInfo[length + offset];
                        if (offset != 0) {
                            System.arraycopy(locales, 0, newValues, 0, offset);
                        }
                        for (; offset < newValues.length - 1; offset++) {
                            newValues[offset] = new AssetInfo.LocaleInfo();
                            input.readMessage(newValues[offset]);
                            input.readTag(); // skip tag
                            // don't read last tag
                        }
                        newValues[offset] = new AssetInfo.LocaleInfo();
                        input.readMessage(newValues[offset]);
                        locales = newValues;
                        break;
                    }
                    // Tag 72 is field 9 as a varint. bizType values outside AssetKind's 0 to 4 are
                    // dropped.
                    case 72: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case AssetKind.UNKNOWN: case AssetKind.ICON: case AssetKind.COVER:
                            case AssetKind.BANNER: case AssetKind.SCREENSHOT:
                                bizType = readValue;
                                break;
                            default:
                                break;
                        }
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
            return this;
        }

        /**
         * Mirrors writeTo. Each image and locale costs a tag byte, a length varint and its own
         * size, so nested sizes must match their own writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!coverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, coverUrl);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, type);
            }

            if (images != null && images.length > 0) {
                for (Documents.ItemMessage v : images) {
                    if (v != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, v);
                    }
                }
            }
            if (width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, height);
            }
            if (locales != null && locales.length > 0) {
                for (AssetInfo.LocaleInfo v : locales) {
                    if (v != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, v);
                    }
                }
            }
            if (bizType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, bizType);
            }
            return size;
        }

        public static AssetInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AssetInfo(), data, 0, data.length);
        }

        public static AssetInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AssetInfo().mergeFrom(input);
        }
    }

    /**
     * A title at field 1 plus a repeated list of AssetInfo at field 2. This is where AssetInfo
     * nests inside another message.
     */
    final class FeedSection extends MessageNano {
        public static volatile FeedSection[] _emptyArray;

        public static FeedSection[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedSection[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FeedSection() {
            clear();
        }


        public String title;
        /**
         * Defaults to AssetInfo's shared empty array. Parsed runs are appended.
         */
        public AssetInfo[] items;

        public FeedSection clear() {
            title = "";
            items = AssetInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1 /* title */, title);
            }

            if (items != null && items.length > 0) {
                for (AssetInfo value : items) {
                    if (value != null) {
                        output.writeMessage(2 /* items */, value);
                    }
                }
            }
        }

        @Override
        public FeedSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    // Tag 18 starts a run of AssetInfo entries. readMessage limits each element's
                    // mergeFrom to that element's length prefix, so nested images and locales
                    // cannot read past it.
                    case 18: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int offset = items == null ? 0 : items.length;
                        FeedProtos.AssetInfo[] newValues = new FeedProtos.AssetInfo[length + offset];
                        if (offset != 0) {
                            System.arraycopy(items, 0, newValues, 0, offset);
                        }
                        for (; offset < newValues.length - 1; offset++) {
                            newValues[offset] = new FeedProtos.AssetInfo();
                            input.readMessage(newValues[offset]);
                            input.readTag(); // skip tag
                            // don't read last tag
                        }
                        newValues[offset] = new FeedProtos.AssetInfo();
                        input.readMessage(newValues[offset]);
                        items = newValues;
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
            return this;
        }

        /**
         * Each item costs a tag byte, a length varint and the item's own size, which is why
         * AssetInfo's computeSerializedSize must agree with its writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;

            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }

            if (items != null && items.length > 0) {
                for (FeedProtos.AssetInfo value : items) {
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }
            return size;
        }

        public static FeedSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedSection(), data, 0, data.length);
        }

        public static FeedSection parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FeedSection().mergeFrom(input);
        }
    }

    /**
     * uri, width, height and a 64-bit fileSize at fields 1 to 4. The field layout matches
     * EmptyMessage.PictureDetail.
     */
    final class PictureInfo extends MessageNano {

        public static volatile PictureInfo[] _emptyArray;

        public static PictureInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PictureInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PictureInfo() {
            clear();
        }

        public String uri;
        public int width;
        public int height;
        /**
         * int64, so sizes beyond 2^31 - 1 fit. It is written as a varint: a value of 1 000 000
         * needs 20 bits and takes 3 bytes plus the tag.
         */
        public long fileSize;

        public PictureInfo clear() {
            uri = "";
            width = 0;
            height = 0;
            fileSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!uri.equals("")) {
                output.writeString(1, uri);
            }
            if (width != 0) {
                output.writeInt32(2, width);
            }
            if (height != 0) {
                output.writeInt32(3, height);
            }
            if (fileSize != 0) {
                output.writeInt64(4, fileSize);
            }
        }

        /**
         * Tags 10, 16, 24 and 32 map to uri, width, height and fileSize. The ints are stored as
         * read.
         */
        @Override
        public PictureInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        uri = input.readString();
                        break;
                    }
                    case 16: {
                        width = input.readInt32();
                        break;
                    }
                    case 24: {
                        height = input.readInt32();
                        break;
                    }
                    case 32: {
                        fileSize = input.readInt64();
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
            return this;
        }

        /**
         * Example: width 640 and height 480 each need 2 varint bytes, giving (1+2) + (1+2) = 6
         * bytes with an empty uri and a zero fileSize.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!uri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, uri);
            }
            if (width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, height);
            }
            if (fileSize != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, fileSize);
            }

            return size;
        }

        public static PictureInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PictureInfo(), data, 0, data.length);
        }

        public static PictureInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PictureInfo().mergeFrom(input);
        }

    }

    /**
     * A text string at field 1 and an opaque byte array at field 2, carried as raw bytes without
     * interpretation.
     */
    final class RawPayload extends MessageNano {

        public static volatile RawPayload[] _emptyArray;

        public static RawPayload[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RawPayload[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RawPayload() {
            clear();
        }

        public String text;
        /**
         * Defaults to WireFormatNano.EMPTY_BYTES. writeTo compares by content with Arrays.equals,
         * so any zero-length array counts as empty and is not written.
         */
        public byte[] payload;

        public RawPayload clear() {
            text = "";
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1 /* text */, text);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2 /* payload */, payload);
            }
        }

        /**
         * Tag 18 is read with readBytes. A second field-2 entry replaces the payload rather than
         * appending to it.
         */
        @Override
        public RawPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 18: {
                        payload = input.readBytes();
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
            return this;
        }

        /**
         * computeBytesSize counts the tag, the length varint and the bytes. Example: a 200-byte
         * payload costs 1 + 2 + 200 = 203.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, payload);
            }

            return size;
        }

        public static RawPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RawPayload(), data, 0, data.length);
        }

        public static RawPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RawPayload().mergeFrom(input);
        }
    }

    /**
     * type at field 1, limited to NoticeKind when parsed, then text at field 2 and extraInfo at
     * field 3.
     */
    final class NoticeInfo extends MessageNano {

        public static volatile NoticeInfo[] _emptyArray;

        public static NoticeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NoticeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NoticeInfo() {
            clear();
        }

        // notice type
        @Retention(RetentionPolicy.SOURCE)
        public @interface NoticeKind {
            /**
             * Values 0 to 2. A parsed type outside them is discarded.
             */
            int UNKNOWN = 0;
            int INFO = 1;
            int WARNING = 2;
        }

        public int type;
        public String text;
        public String extraInfo;

        public NoticeInfo clear() {
            type = 0;
            text = "";
            extraInfo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!text.equals("")) {
                output.writeString(2, text);
            }
            if (!extraInfo.equals("")) {
                output.writeString(3, extraInfo);
            }
        }

        /**
         * Tag 8 is type, checked against NoticeKind. Tags 18 and 26 are the two strings.
         */
        @Override
        public NoticeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        int readValue = input.readInt32();
                        switch (readValue) {
                            case NoticeKind.UNKNOWN: case NoticeKind.INFO: case NoticeKind.WARNING:
                                type = readValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 18: {
                        text = input.readString();
                        break;
                    }
                    case 26: {
                        extraInfo = input.readString();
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
            return this;
        }

        /**
         * Example: type WARNING alone gives 2 bytes, and adding text "ok" adds 1 + 1 + 2 = 4, for
         * 6.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            if (!extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extraInfo);
            }
            return size;
        }

        public static NoticeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NoticeInfo(), data, 0, data.length);
        }

        public static NoticeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NoticeInfo().mergeFrom(input);
        }
    }

    /**
     * Two strings, text at field 1 and extraInfo at field 2. extraInfo sits at field 3 in
     * NoticeInfo, so bytes from one do not map field for field onto the other.
     */
    final class TipInfo extends MessageNano {

        public static volatile TipInfo[] _emptyArray;

        public static TipInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TipInfo() {
            clear();
        }

        public String text;
        public String extraInfo;

        public TipInfo clear() {
            text = "";
            extraInfo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (!extraInfo.equals("")) {
                output.writeString(2, extraInfo);
            }
        }

        /**
         * Tags 10 and 18 are the two strings. Other fields are skipped.
         */
        @Override
        public TipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 18: {
                        extraInfo = input.readString();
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
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (!extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, extraInfo);
            }
            return size;
        }

        public static TipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TipInfo(), data, 0, data.length);
        }

        public static TipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TipInfo().mergeFrom(input);
        }
    }

    /**
     * A single string at field 1. A cleared label serializes to zero bytes.
     */
    final class LabelInfo extends MessageNano {

        public static volatile LabelInfo[] _emptyArray;

        public static LabelInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LabelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LabelInfo() {
            clear();
        }

        public String text;

        public LabelInfo clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
        }

        /**
         * Tag 10 is text. Any other field is skipped, and an end-group tag ends the parse.
         */
        @Override
        public LabelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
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
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }

            return size;
        }

        public static LabelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LabelInfo(), data, 0, data.length);
        }

        public static LabelInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LabelInfo().mergeFrom(input);
        }
    }

    // ----------------------- About Placeholder -----------------------


    final class EmptyMessage extends MessageNano {

        /**
         * Message with no fields of its own. It also encloses ItemKind and four nested messages
         * (PictureDetail, UserInfo, EntityInfo, TypeInfo) that carry their own data independently
         * of it.
         */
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

        /**
         * With no fields to reset, only the cached size is marked stale.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        // item kind
        @Retention(RetentionPolicy.SOURCE)
        public @interface ItemKind {
            /**
             * Values 0 to 5 and 100. No parser in this interface checks values against this set.
             */
            int TEXT = 0;
            int VIDEO = 1;
            int IMAGE = 2;
            int PROFILE = 3;
            int PHOTO = 4;
            int AUDIO = 5;
            int OTHER = 100;
        }

        /**
         * The same fields and numbers as PictureInfo: uri, width, height and an int64 fileSize at
         * fields 1 to 4.
         */
        public static final class PictureDetail extends MessageNano {

            public static volatile PictureDetail[] _emptyArray;

            public static PictureDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PictureDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PictureDetail() {
                clear();
            }

            public String uri;
            public int width;
            public int height;
            public long fileSize;

            public PictureDetail clear() {
                uri = "";
                width = 0;
                height = 0;
                fileSize = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!uri.equals("")) {
                    output.writeString(1, uri);
                }
                if (width != 0) {
                    output.writeInt32(2, width);
                }
                if (height != 0) {
                    output.writeInt32(3, height);
                }
                if (fileSize != 0) {
                    output.writeInt64(4, fileSize);
                }
            }

            /**
             * Tags 10, 16, 24 and 32 map to uri, width, height and fileSize, with no range checks.
             */
            @Override
            public PictureDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 10: {
                            uri = input.readString();
                            break;
                        }
                        case 16: {
                            width = input.readInt32();
                            break;
                        }
                        case 24: {
                            height = input.readInt32();
                            break;
                        }
                        case 32: {
                            fileSize = input.readInt64();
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
                return this;
            }

            /**
             * Each non-zero int costs a tag byte plus its varint length. fileSize uses the int64
             * size rule.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (!uri.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, uri);
                }
                if (width != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, width);
                }
                if (height != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, height);
                }
                if (fileSize != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4, fileSize);
                }
                return size;
            }

            public static PictureDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PictureDetail(), data, 0, data.length);
            }

            public static PictureDetail parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new PictureDetail().mergeFrom(input);
            }
        }

        /**
         * The same layout as UserProfile, fields 1 to 5. It is nested by EntityInfo.profile.
         */
        public static final class UserInfo extends MessageNano {

            public static volatile UserInfo[] _emptyArray;

            public static UserInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UserInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public UserInfo() {
                clear();
            }

            public String userId;
            public String userName;
            public String signature;
            public String headUrl;
            public Documents.ItemMessage[] headUrls;

            public UserInfo clear() {
                userId = "";
                userName = "";
                signature = "";
                headUrl = "";
                headUrls = Documents.ItemMessage.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!userId.equals("")) {
                    output.writeString(1 /* userId */, userId);
                }
                if (!userName.equals("")) {
                    output.writeString(2 /* userName */, userName);
                }
                if (!signature.equals("")) {
                    output.writeString(3 /* signature */, signature);
                }
                if (!headUrl.equals("")) {
                    output.writeString(4 /* headUrl */, headUrl);
                }
                if (headUrls != null && headUrls.length > 0) {
                    // Inside this loop, headUrl names the array element, an ItemMessage, and hides
                    // the headUrl string field for the loop's scope.
                    for (Documents.ItemMessage headUrl : headUrls) {
                        if (headUrl != null) {
                            output.writeMessage(5 /* headUrls */, headUrl);
                        }
                    }
                }
            }

            @Override
            public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 10: {
                            userId = input.readString();
                            break;
                        }
                        case 18: {
                            userName = input.readString();
                            break;
                        }
                        case 26: {
                            signature = input.readString();
                            break;
                        }
                        case 34: {
                            headUrl = input.readString();
                            break;
                        }
                        // Tag 42 starts a run of headUrls entries, appended after existing ones
                        // with the repeated tag consumed between elements.
                        case 42: {
                            final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                            int offset = headUrls == null ? 0 : headUrls.length;
                            Documents.ItemMessage[] newEntities =
                                    new Documents.ItemMessage[length + offset];
                            if (offset != 0) {
                                System.arraycopy(headUrls, 0, newEntities, 0, offset);
                            }
                            for (; offset < newEntities.length - 1; offset++) {
                                newEntities[offset] = new Documents.ItemMessage();
                                input.readMessage(newEntities[offset]);
                                input.readTag(); // skip tag
                                // don't read last tag
                            }
                            newEntities[offset] = new Documents.ItemMessage();
                            input.readMessage(newEntities[offset]);
                            headUrls = newEntities;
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
                return this;
            }

            /**
             * Must match writeTo exactly. Each headUrls entry is framed with one tag byte and a
             * length varint.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;

                if (!userId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, userId);
                }
                if (!userName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, userName);
                }
                if (!signature.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, signature);
                }
                if (!headUrl.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, headUrl);
                }

                if (headUrls != null && headUrls.length > 0) {
                    for (Documents.ItemMessage entity : headUrls) {
                        if (entity != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(5, entity);
                        }
                    }
                }
                return size;
            }

            public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UserInfo(), data, 0, data.length);
            }

            public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new UserInfo().mergeFrom(input);
            }
        }

        /**
         * id, type, subtitle, repeated ItemMessage tags at field 4 and a nested UserInfo profile
         * at field 5. This is the FeedCard layout up to field 5, but with its own type range.
         */
        public static final class EntityInfo extends MessageNano {

            public static volatile EntityInfo[] _emptyArray;

            public static EntityInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new EntityInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public EntityInfo() {
                clear();
            }

            // entity type
            @Retention(RetentionPolicy.SOURCE)
            public @interface EntityKind {
                /**
                 * Values 0 to 8. Unlike FeedType there is no 9, so a parsed type of 9 is dropped
                 * here.
                 */
                int UNKNOWN = 0;
                int VIDEO = 1;
                int LIVE = 2;
                int IMAGE = 3;
                int AUDIO = 4;
                int TOPIC = 5;
                int POLL = 6;
                int ACTIVITY = 7;
                int GROUP = 8;
            }

            public String id;
            public int type;
            public String subtitle;
            public Documents.ItemMessage[] tags;
            public UserInfo profile;

            public EntityInfo clear() {
                id = "";
                type = 0;
                subtitle = "";
                tags = Documents.ItemMessage.emptyArray();
                profile = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!id.equals("")) {
                    output.writeString(1 /* id */, id);
                }
                if (type != 0) {
                    output.writeInt32(2 /* type */, type);
                }
                if (!subtitle.equals("")) {
                    output.writeString(3 /* subtitle */, subtitle);
                }

                if (tags != null && tags.length > 0) {
                    for (Documents.ItemMessage tag : tags) {
                        if (tag != null) {
                            output.writeMessage(4 /* tags */, tag);
                        }
                    }
                }

                if (profile != null) {
                    output.writeMessage(5 /* profile */, profile);
                }
            }

            /**
             * Tags 10, 16, 26, 34 and 42 are fields 1 to 5. Tag 34 builds a run of ItemMessage
             * entries and tag 42 merges into profile.
             */
            @Override
            public EntityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 10: {
                            id = input.readString();

                            break;
                        }
                        case 16: {
                            int readValue = input.readInt32();
                            switch (readValue) {
                                case EntityKind.UNKNOWN: case EntityKind.VIDEO: case EntityKind.LIVE:
                                case EntityKind.IMAGE: case EntityKind.AUDIO: case EntityKind.TOPIC:
                                case EntityKind.POLL: case EntityKind.ACTIVITY: case EntityKind.GROUP:
                                    type = readValue;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case 26: {
                            subtitle = input.readString();
                            break;
                        }
                        // Tag 34 appends a run of ItemMessage entries to tags, sized once by
                        // getRepeatedFieldArrayLength.
                        case 34: {
                            final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int offset = tags == null ? 0 : tags.length;
                            Documents.ItemMessage[] newEntities =
                                    new Documents.ItemMessage[length + offset];
                            if (offset != 0) {
                                System.arraycopy(tags, 0, newEntities, 0, offset);
                            }
                            for (; offset < newEntities.length - 1; offset++) {
                                newEntities[offset] = new Documents.ItemMessage();
                                input.readMessage(newEntities[offset]);
                                input.readTag(); // skip tag
                                // don't read last tag
                            }
                            newEntities[offset] = new Documents.ItemMessage();
                            input.readMessage(newEntities[offset]);
                            tags = newEntities;
                            break;
                        }
                        // Created on the first field-5 entry and merged into on later ones.
                        case 42: {
                            if (profile == null) {
                                profile = new UserInfo();
                            }
                            input.readMessage(profile /* profile */);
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
                return this;
            }

            /**
             * Mirrors writeTo. Each tags element and the profile are counted with their tag byte
             * and length prefix.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (!id.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, id);
                }
                if (type != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, type);
                }
                if (!subtitle.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, subtitle);
                }
                if (tags != null && tags.length > 0) {
                    for (Documents.ItemMessage tag : tags) {
                        if (tag != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(4, tag);
                        }
                    }
                }
                if (profile != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, profile);
                }
                return size;
            }

            public static EntityInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new EntityInfo(), data, 0, data.length);
            }

            public static EntityInfo parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new EntityInfo().mergeFrom(input);
            }
        }

        /**
         * A single enum-like int at field 1.
         */
        public static final class TypeInfo extends MessageNano {

            public static volatile TypeInfo[] _emptyArray;

            public static TypeInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TypeInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TypeInfo() {
                clear();
            }

            // type kind
            @Retention(RetentionPolicy.SOURCE)
            public @interface TypeKind {
                /**
                 * Values 0 to 2. UNKNOWN is the default and is never written.
                 */
                int UNKNOWN = 0;
                int BASIC = 1;
                int ADVANCED = 2;
            }

            public int type;

            public TypeInfo clear() {
                type = TypeKind.UNKNOWN;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (type != TypeKind.UNKNOWN) {
                    output.writeInt32(1, type);
                }
            }

            /**
             * Tag 8 is field 1. Values other than 0 to 2 are read and discarded.
             */
            @Override
            public TypeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 8: {
                            int readValue = input.readInt32();
                            switch (readValue) {
                                case TypeKind.UNKNOWN: case TypeKind.BASIC: case TypeKind.ADVANCED:
                                    type = readValue;
                                    break;
                                default:
                                    break;
                            }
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
                return this;
            }

            /**
             * Either 0 bytes for UNKNOWN or 2 bytes for BASIC and ADVANCED.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (type != TypeKind.UNKNOWN) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, type);
                }
                return size;
            }

            public static TypeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TypeInfo(), data, 0, data.length);
            }

            public static TypeInfo parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new TypeInfo().mergeFrom(input);
            }
        }

        /**
         * Every tag is unknown here, so each field is skipped until end of input or an end-group
         * tag. writeTo and computeSerializedSize come from MessageNano, so an EmptyMessage writes
         * nothing back out.
         */
        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        /**
         * Checks that the bytes form well-formed protobuf, throwing otherwise, while keeping none
         * of their content.
         */
        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data, 0, data.length);
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }
    }

}
