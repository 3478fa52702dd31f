/*
 * Defines protobuf nano message classes that turn public fields into wire-format bytes and back,
 * plus the int constants some of them check against. Each message follows one cycle. The
 * constructor calls clear to set defaults, computeSerializedSize and writeTo walk the fields in
 * the same order and skip default values, and mergeFrom loops over wire tags until the input ends.
 * Messages nest inside one another: MemberList holds Member2 and Detail, Response carries either a
 * CommentList or an ItemList, and Content carries exactly one of Ticket, Targets or Recipients.
 * Enum-like int fields are checked against State, SortOrder, PlatformType or literal ranges while
 * parsing, and are left unchanged when a value is out of range. The only shared mutable state is
 * each class's lazily built static empty array.
 */
package app.proto.records;

import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Acts purely as a namespace: classes nested in an interface are implicitly public and static, so
 * callers refer to them as RecordProto.Flag and so on, with no outer instance.
 */
public interface RecordProto {

    /**
     * Two scalar fields: status is field 1, a varint limited to State values when parsed, and
     * enabled is field 2, a bool.
     */
    final class Flag extends MessageNano {
        /**
         * Zero-length array shared by every caller of emptyArray. It is volatile so that the
         * double-checked initialisation below publishes a fully built array to other threads.
         */
        public static volatile Flag[] _emptyArray;
        /**
         * Holds a State value after parsing, but writeTo emits whatever int is stored here without
         * checking it.
         */
        public int status;
        public boolean enabled;

        /**
         * Uses double-checked locking. The first null test avoids taking the lock once the array
         * exists, and the second stops two racing threads from each creating one. The lock object
         * is InternalNano's lock, shared across nano classes, so holding it blocks other classes'
         * lazy initialisation too.
         */
        public static Flag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Flag[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Calls clear so that a new instance starts with proto default values and a stale size
         * cache, exactly as a reused instance does after clear.
         */
        public Flag() {
            super();clear();
        }
        /**
         * Sets every field to the value that writeTo omits, so a cleared Flag serialises to zero
         * bytes. Setting cachedSize to -1 marks the memoised size as unknown, so the next size
         * query recomputes it instead of returning a stale length.
         */
        public Flag clear() {
            status = 0;
            enabled = false;
            cachedSize = -1;
            return this;
        }
        /**
         * Sums the bytes that writeTo will emit, using the same conditions. With status 3 and
         * enabled true, this is 1 tag byte plus 1 varint byte for each field, a total of 4. If one
         * method changes without the other, length prefixes in enclosing messages stop matching
         * the bytes actually written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Status 0 (State.NONE) is the default and is left off the wire, so a reader recovers
            // NONE because the field is absent.
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
            }
            return size;
        }
        /**
         * Emits fields in ascending field-number order under the same non-default tests as
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (enabled) {
                output.writeBool(2, enabled);
            }
        }
        /**
         * Merges into the current values rather than resetting them, so fields that are absent
         * from the input keep whatever this instance already held. Call clear first to parse from
         * scratch. The loop ends when readTag returns 0 at the end of the input or limit.
         */
        @Override
        public Flag mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // A tag is the field number shifted left by 3, ORed with the wire type. Here 8 is
                // field 1 as a varint and 16 is field 2 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Java matches switch cases by value, not by position, so this default branch
                    // placed before the known cases still runs only for tags not listed.
                    // parseUnknownField skips the field's bytes and returns false on an end-group
                    // tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only State values 0 to 4 are kept. A wire value of 7 is read, which
                        // advances the input, and then dropped, so status keeps its previous value
                        // (0 after clear).
                        switch (value) {
                            case State.NONE:
                            case State.ACTIVE:
                            case State.PAUSED:
                            case State.FINISHED:
                            case State.EXPIRED:
                                status = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                    case 16: {
                        enabled = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance. Through MessageNano.mergeFrom, malformed bytes surface as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static Flag parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flag(), data);
        }
        /**
         * Consumes the stream up to its current end or pushed limit, so a caller reading one
         * message out of a larger buffer must bound the input first.
         */
        public static Flag parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Flag().mergeFrom(input);
        }
    }

    /**
     * Holds one string, field 1. Its tag is 10, which is 1 << 3 | 2, the length-delimited wire
     * type.
     */
    final class Name extends MessageNano {
        public static volatile Name[] _emptyArray;
        public String name;

        public static Name[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Name[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Name() {
            super();clear();
        }
        public Name clear() {
            name = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The empty string is the default and is not written. For a non-empty ASCII name such
            // as "abc", the size is 1 tag byte, 1 length byte and 3 content bytes, 5 in all.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
        }
        @Override
        public Name mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // If field 1 occurs more than once, the last string wins, because each
                    // occurrence overwrites name.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                }
            }
        }

        public static Name parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Name(), data);
        }
        public static Name parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Name().mergeFrom(input);
        }
    }

    /**
     * Has the same one-string wire layout as Name; field 1 is stored in tag.
     */
    final class Label extends MessageNano {
        public static volatile Label[] _emptyArray;
        public String tag;

        public static Label[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Label[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Label() {
            super();clear();
        }
        public Label clear() {
            tag = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, tag);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!tag.equals("")) {
                output.writeString(1, tag);
            }
        }
        @Override
        public Label mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // This local tag shadows the field of the same name for the rest of the loop.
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
                        // Writing this.tag is required: without this., the assignment would hit
                        // the local wire tag and the parsed string would be lost.
                        this.tag = input.readString();
                        break;
                    }
                }
            }
        }

        public static Label parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label(), data);
        }
        public static Label parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Label().mergeFrom(input);
        }
    }

    /**
     * Field 1 is a State-checked status, and fields 2 and 3 are int64 score and elapsed, which are
     * read without range checks.
     */
    final class Status extends MessageNano {
        public static volatile Status[] _emptyArray;
        public int status;
        public long score;
        public long elapsed;

        public static Status[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Status[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Status() {
            super();clear();
        }
        public Status clear() {
            status = 0;
            score = 0;
            elapsed = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            // int64 values are plain varints, not zigzag-encoded. A score of 300 costs 1 tag byte
            // plus 2 varint bytes, 3 in all, while any negative value takes 10 varint bytes.
            if (score != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, score);
            }
            if (elapsed != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, elapsed);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (score != 0) {
                output.writeInt64(2, score);
            }
            if (elapsed != 0) {
                output.writeInt64(3, elapsed);
            }
        }
        @Override
        public Status mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // Applies the same State filter as Flag: out-of-range values are consumed and
                    // ignored.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case State.NONE:
                            case State.ACTIVE:
                            case State.PAUSED:
                            case State.FINISHED:
                            case State.EXPIRED:
                                status = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                    case 16: {
                        score = input.readInt64();
                        break;
                    }
                    // Tag 24 is 3 << 3 | 0, field 3 as a varint.
                    case 24: {
                        elapsed = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static Status parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Status(), data);
        }
        public static Status parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Status().mergeFrom(input);
        }
    }

    /**
     * Has eleven fields, numbered 1 to 11. Two of them, author and config, are nested messages
     * from other packages; status is State-checked and visibility accepts 0 to 5 when parsed.
     */
    final class Detail extends MessageNano {
        public static volatile Detail[] _emptyArray;
        public String title;
        public long likes;
        public int level;
        /**
         * Null means the field is absent. When present, it is written as a length-prefixed nested
         * message.
         */
        public MessageTypes.UserId author;
        public int status;
        public int visibility;
        public ContactModels.ContactInfo config;
        /**
         * Defaults to the shared WireFormatNano.EMPTY_BYTES instance, so a freshly cleared Detail
         * does not allocate an array.
         */
        public byte[] extra;
        public long createTime;
        public long updateTime;
        public long deleteTime;

        public static Detail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Detail[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Detail() {
            super();clear();
        }
        public Detail clear() {
            title = "";
            likes = 0;
            level = 0;
            author = null;
            status = 0;
            visibility = 0;
            config = null;
            extra = WireFormatNano.EMPTY_BYTES;
            createTime = 0;
            updateTime = 0;
            deleteTime = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (likes != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, likes);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, level);
            }
            // computeMessageSize counts the tag, the length prefix and the nested message's size,
            // and obtaining that size also stores it in author's cachedSize.
            if (author != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, author);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, status);
            }
            if (visibility != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, visibility);
            }
            if (config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, config);
            }
            // Arrays.equals compares contents, so any zero-length array counts as empty and is
            // skipped, not only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, extra);
            }
            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, createTime);
            }
            if (updateTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, updateTime);
            }
            if (deleteTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, deleteTime);
            }
            return size;
        }
        /**
         * writeMessage takes the nested message's length prefix from its cached size. This method
         * therefore depends on computeSerializedSize having run first, as MessageNano.toByteArray
         * arranges; changing a nested field between the two calls leaves that prefix wrong.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (likes != 0) {
                output.writeInt64(2, likes);
            }
            if (level != 0) {
                output.writeInt32(3, level);
            }
            if (author != null) {
                output.writeMessage(4, author);
            }
            if (status != 0) {
                output.writeInt32(5, status);
            }
            if (visibility != 0) {
                output.writeInt32(6, visibility);
            }
            if (config != null) {
                output.writeMessage(7, config);
            }
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, extra);
            }
            if (createTime != 0) {
                output.writeInt64(9, createTime);
            }
            if (updateTime != 0) {
                output.writeInt64(10, updateTime);
            }
            if (deleteTime != 0) {
                output.writeInt64(11, deleteTime);
            }
        }
        @Override
        public Detail mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    case 16: {
                        likes = input.readInt64();
                        break;
                    }
                    case 24: {
                        level = input.readInt32();
                        break;
                    }
                    // Tag 34 is 4 << 3 | 2, field 4 length-delimited. An existing author, whether
                    // from an earlier occurrence or set by the caller, is merged into rather than
                    // replaced, so repeated occurrences combine field by field.
                    case 34: {
                        if (author == null) {
                            author = new MessageTypes.UserId();
                        }
                        input.readMessage(author);
                        break;
                    }
                    // Tag 40 is field 5 as a varint. It uses the same State filter, so an unknown
                    // status leaves the prior value in place.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case State.NONE:
                            case State.ACTIVE:
                            case State.PAUSED:
                            case State.FINISHED:
                            case State.EXPIRED:
                                status = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                    // Tag 48 is field 6. Values 0 to 5 are accepted as bare literals with no named
                    // constants, and anything else is ignored.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                visibility = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                    // Tag 58 is 7 << 3 | 2. Like author, config is created only when it is absent
                    // and is otherwise merged into.
                    case 58: {
                        if (config == null) {
                            config = new ContactModels.ContactInfo();
                        }
                        input.readMessage(config);
                        break;
                    }
                    // Tag 66 is field 8, bytes. Unlike the nested messages, a later occurrence
                    // replaces the earlier array outright.
                    case 66: {
                        extra = input.readBytes();
                        break;
                    }
                    // Tags 72, 80 and 88 are fields 9, 10 and 11 as varints. They are stored
                    // without checks, so negative or zero times are accepted.
                    case 72: {
                        createTime = input.readInt64();
                        break;
                    }
                    case 80: {
                        updateTime = input.readInt64();
                        break;
                    }
                    case 88: {
                        deleteTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static Detail parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }
        public static Detail parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Detail().mergeFrom(input);
        }
    }

    /**
     * Holds repeated Member2 entries in field 1 and an optional Detail in field 2.
     */
    final class MemberList extends MessageNano {
        public static volatile MemberList[] _emptyArray;
        /**
         * clear sets this to Member2's shared empty array, so it is not null after construction,
         * and null elements inside it are skipped on output.
         */
        public Member2[] members;
        public Detail detail;

        public static MemberList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberList[0];
                    }
                }
            }
            return _emptyArray;
        }
        public MemberList() {
            super();clear();
        }
        public MemberList clear() {
            members = Member2.emptyArray();
            detail = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Repeated message fields are not packed: each element carries its own tag and length,
            // so three members produce three separate field-1 entries.
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    Member2 element = members[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes only the elements that computeSerializedSize counted, so both methods skip
            // the same null entries.
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    Member2 element = members[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (detail != null) {
                output.writeMessage(2, detail);
            }
        }
        @Override
        public MemberList mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        // Counts how many consecutive tag-10 entries begin at the one just read,
                        // then rewinds the input, so the array grows once per run instead of once
                        // per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept, which makes parsing append to members rather
                        // than replace them.
                        int i = members == null ? 0 : members.length;
                        // Example: with 2 existing members and a run of 3 on the wire, newArray
                        // has 5 slots. Slots 0 and 1 are copied, slots 2 and 3 are read, each
                        // followed by consuming the next tag, and slot 4 is read last.
                        Member2[] newArray = new Member2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(members, 0, newArray, 0, i);
                        }
                        // The readTag after each element consumes the next element's tag, already
                        // known to be 10 from the count, so readMessage starts at that element's
                        // length prefix.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Member2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // For the last one, we don't expect to read a tag since it
                        // is the end of the repeated field
                        newArray[i] = new Member2();
                        input.readMessage(newArray[i]);
                        members = newArray;
                        break;
                    }
                    // Tag 18 is 2 << 3 | 2. An existing detail is merged into, so its previous
                    // fields survive unless the input overwrites them.
                    case 18: {
                        if (detail == null) {
                            detail = new Detail();
                        }
                        input.readMessage(detail);
                        break;
                    }
                }
            }
        }

        public static MemberList parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberList(), data);
        }
        public static MemberList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MemberList().mergeFrom(input);
        }
    }

    /**
     * userId (field 1) and joinTime (field 2) are int64, and user (field 3) is a nested UserId
     * that is null when absent.
     */
    final class Member2 extends MessageNano {
        public static volatile Member2[] _emptyArray;
        public long userId;
        public long joinTime;
        public MessageTypes.UserId user;

        public static Member2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Member2[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Member2() {
            super();clear();
        }
        public Member2 clear() {
            userId = 0;
            joinTime = 0;
            user = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
            }
            if (joinTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, joinTime);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, user);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (userId != 0) {
                output.writeInt64(1, userId);
            }
            if (joinTime != 0) {
                output.writeInt64(2, joinTime);
            }
            if (user != null) {
                output.writeMessage(3, user);
            }
        }
        @Override
        public Member2 mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        userId = input.readInt64();
                        break;
                    }
                    case 16: {
                        joinTime = input.readInt64();
                        break;
                    }
                    // Tag 26 is 3 << 3 | 2. A second occurrence merges into the same user object.
                    case 26: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                }
            }
        }

        public static Member2 parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Member2(), data);
        }
        public static Member2 parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Member2().mergeFrom(input);
        }
    }

    /**
     * url is field 1, a string, and payload is field 2, bytes; both are skipped on write when
     * empty.
     */
    final class Attachment extends MessageNano {
        public static volatile Attachment[] _emptyArray;
        public String url;
        public byte[] payload;

        public static Attachment[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Attachment[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Attachment() {
            super();clear();
        }
        public Attachment clear() {
            url = "";
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            // Compares contents, so a zero-length payload that is not the shared EMPTY_BYTES
            // instance is still treated as absent.
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, payload);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, payload);
            }
        }
        @Override
        public Attachment mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        url = input.readString();
                        break;
                    }
                    // Tag 18 is field 2 length-delimited. A later payload replaces the earlier one
                    // instead of being concatenated.
                    case 18: {
                        payload = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static Attachment parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attachment(), data);
        }
        public static Attachment parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Attachment().mergeFrom(input);
        }
    }

    /**
     * Holds a single int64, field 1. Content stores it as oneof branch 10.
     */
    final class Ticket extends MessageNano {
        public static volatile Ticket[] _emptyArray;
        public long ticketNumber;

        public static Ticket[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Ticket[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Ticket() {
            super();clear();
        }
        public Ticket clear() {
            ticketNumber = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A ticketNumber of 0 is not written, so it cannot be told apart from an absent ticket
            // number once serialised.
            if (ticketNumber != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, ticketNumber);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (ticketNumber != 0) {
                output.writeInt64(1, ticketNumber);
            }
        }
        @Override
        public Ticket mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        ticketNumber = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static Ticket parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ticket(), data);
        }
        public static Ticket parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Ticket().mergeFrom(input);
        }
    }

    /**
     * sequence is field 1 (int64), flags is field 2 (int32), and receiver is repeated UserId in
     * field 3.
     */
    final class Recipients extends MessageNano {
        public static volatile Recipients[] _emptyArray;
        public long sequence;
        /**
         * Read as a raw int32 with no range check, unlike the State-checked fields elsewhere.
         */
        public int flags;
        public MessageTypes.UserId[] receiver;

        public static Recipients[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Recipients[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Recipients() {
            super();clear();
        }
        public Recipients clear() {
            sequence = 0;
            flags = 0;
            receiver = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sequence != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, flags);
            }
            if (receiver != null && receiver.length > 0) {
                for (int i = 0; i < receiver.length; i++) {
                    MessageTypes.UserId element = receiver[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (sequence != 0) {
                output.writeInt64(1, sequence);
            }
            if (flags != 0) {
                output.writeInt32(2, flags);
            }
            if (receiver != null && receiver.length > 0) {
                for (int i = 0; i < receiver.length; i++) {
                    MessageTypes.UserId element = receiver[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
        }
        @Override
        public Recipients mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        sequence = input.readInt64();
                        break;
                    }
                    case 16: {
                        flags = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Same run-counting append as MemberList.members, but for tag 26, which is
                        // 3 << 3 | 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = receiver == null ? 0 : receiver.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(receiver, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // For the last one, we don't expect to read a tag since it
                        // is the end of the repeated field
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        receiver = newArray;
                        break;
                    }
                }
            }
        }

        public static Recipients parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Recipients(), data);
        }
        public static Recipients parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Recipients().mergeFrom(input);
        }
    }

    /**
     * Has a wire layout identical to Recipients. Inside Content, the two are told apart only by
     * oneof field number: 11 for Targets and 12 for Recipients.
     */
    final class Targets extends MessageNano {
        public static volatile Targets[] _emptyArray;
        public long sequence;
        public int flags;
        public MessageTypes.UserId[] receiver;

        public static Targets[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Targets[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Targets() {
            super();clear();
        }
        public Targets clear() {
            sequence = 0;
            flags = 0;
            receiver = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sequence != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, flags);
            }
            if (receiver != null && receiver.length > 0) {
                for (int i = 0; i < receiver.length; i++) {
                    MessageTypes.UserId element = receiver[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (sequence != 0) {
                output.writeInt64(1, sequence);
            }
            if (flags != 0) {
                output.writeInt32(2, flags);
            }
            if (receiver != null && receiver.length > 0) {
                for (int i = 0; i < receiver.length; i++) {
                    MessageTypes.UserId element = receiver[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
        }
        @Override
        public Targets mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        sequence = input.readInt64();
                        break;
                    }
                    case 16: {
                        flags = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Appends the run of tag-26 receivers after any that are already present;
                        // a run of 1 skips the loop and reads only the final element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = receiver == null ? 0 : receiver.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(receiver, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // For the last one, we don't expect to read a tag since it
                        // is the end of the repeated field
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        receiver = newArray;
                        break;
                    }
                }
            }
        }

        public static Targets parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Targets(), data);
        }
        public static Targets parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Targets().mergeFrom(input);
        }
    }

    /**
     * Carries bytes extra in field 1, a ContactInfo meta in field 2, and a oneof over fields 10 to
     * 12 held in value, with valueCase recording which branch is set.
     */
    final class Content extends MessageNano {
        public static volatile Content[] _emptyArray;
        /**
         * These constants equal both the oneof field numbers and the valueCase values the
         * accessors test.
         */
        public static final int TICKET_FIELD = 10;
        public static final int TARGETS_FIELD = 11;
        public static final int RECIPIENTS_FIELD = 12;
        /**
         * 0 means no branch is set. Any other value determines the runtime type that value must be
         * cast to.
         */
        public int valueCase = 0;
        public Object value;
        public int getValueCase() { return this.valueCase; }
        public byte[] extra;
        public ContactModels.ContactInfo meta;

        public static Content[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Content[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Content() {
            super();clear();
        }
        public Content clear() {
            extra = WireFormatNano.EMPTY_BYTES;
            meta = null;
            clearValue();
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, extra);
            }
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, meta);
            }
            // The cast relies on value being a MessageNano whenever valueCase is 10, 11 or 12,
            // which the setters and mergeFrom maintain.
            if (valueCase == 10) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano) value);
            }
            if (valueCase == 11) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano) value);
            }
            if (valueCase == 12) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano) value);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, extra);
            }
            if (meta != null) {
                output.writeMessage(2, meta);
            }
            // At most one of these tests can match, so a serialised Content never carries two
            // oneof branches.
            if (valueCase == 10) {
                output.writeMessage(10, (MessageNano) value);
            }
            if (valueCase == 11) {
                output.writeMessage(11, (MessageNano) value);
            }
            if (valueCase == 12) {
                output.writeMessage(12, (MessageNano) value);
            }
        }
        @Override
        public Content mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // This 10 is the wire tag of field 1 (1 << 3 | 2), the extra bytes. Oneof
                    // field 10 arrives as tag 82 instead, because the switch cases are tags while
                    // valueCase holds field numbers.
                    case 10: {
                        extra = input.readBytes();
                        break;
                    }
                    case 18: {
                        if (meta == null) {
                            meta = new ContactModels.ContactInfo();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    // Tag 82 is 10 << 3 | 2. If a Ticket is already set, it is merged into; any
                    // other branch is discarded for a fresh Ticket. If a Targets entry is followed
                    // by a Ticket on the wire, the result is valueCase 10 and the Targets data is
                    // gone.
                    case 82: {
                        if (valueCase != 10) {
                            value = new Ticket();
                        }
                        input.readMessage((MessageNano) value);
                        valueCase = 10;
                        break;
                    }
                    // Tag 90 is 11 << 3 | 2, the Targets branch. It follows the same
                    // replace-or-merge rule as the Ticket branch.
                    case 90: {
                        if (valueCase != 11) {
                            value = new Targets();
                        }
                        input.readMessage((MessageNano) value);
                        valueCase = 11;
                        break;
                    }
                    // Tag 98 is 12 << 3 | 2, the Recipients branch.
                    case 98: {
                        if (valueCase != 12) {
                            value = new Recipients();
                        }
                        input.readMessage((MessageNano) value);
                        valueCase = 12;
                        break;
                    }
                }
            }
        }

        public static Content parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Content(), data);
        }
        public static Content parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Content().mergeFrom(input);
        }

        /**
         * Resets only the oneof pair; extra and meta keep their values, and cachedSize is not
         * touched.
         */
        public Content clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        public boolean isTicket() { return (valueCase == 10); }
        /**
         * Returns null when another branch or no branch is set, rather than throwing.
         */
        public Ticket getTicket() {
            if (valueCase == 10) {
                return ((Ticket) value);
            }
            return null;
        }

        /**
         * Rejecting null keeps a non-zero valueCase from ever pointing at a null value, which
         * would otherwise break the casts in computeSerializedSize and writeTo. Setting this
         * branch drops whichever branch was set before.
         */
        public Content setTicket(Ticket value) {
            if (value == null) { throw new java.lang.NullPointerException(); }
            this.valueCase = 10;
            this.value = value;
            return this;
        }

        public boolean isTargets() { return (valueCase == 11); }
        public Targets getTargets() {
            if (valueCase == 11) {
                return ((Targets) value);
            }
            return null;
        }

        /**
         * Stores the argument itself, so later changes to it through the caller's reference show
         * up when this Content is serialised.
         */
        public Content setTargets(Targets value) {
            if (value == null) { throw new java.lang.NullPointerException(); }
            this.valueCase = 11;
            this.value = value;
            return this;
        }

        public boolean isRecipients() { return (valueCase == 12); }
        public Recipients getRecipients() {
            if (valueCase == 12) {
                return ((Recipients) value);
            }
            return null;
        }

        public Content setRecipients(Recipients value) {
            if (value == null) { throw new java.lang.NullPointerException(); }
            this.valueCase = 12;
            this.value = value;
            return this;
        }
    }

    /**
     * sortOrder is field 1 (checked against SortOrder), the start and end timestamps are fields 2
     * and 3 (int64), and cursor is field 4 (string).
     */
    final class Query extends MessageNano {
        public static volatile Query[] _emptyArray;
        public int sortOrder;
        public long startTimestamp;
        public long endTimestamp;
        public String cursor;

        public static Query[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Query[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Query() {
            super();clear();
        }
        public Query clear() {
            sortOrder = 0;
            startTimestamp = 0;
            endTimestamp = 0;
            cursor = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sortOrder != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, sortOrder);
            }
            if (startTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, startTimestamp);
            }
            // Nothing relates the two timestamps: an end earlier than the start is written and
            // read as given.
            if (endTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, endTimestamp);
            }
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, cursor);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (sortOrder != 0) {
                output.writeInt32(1, sortOrder);
            }
            if (startTimestamp != 0) {
                output.writeInt64(2, startTimestamp);
            }
            if (endTimestamp != 0) {
                output.writeInt64(3, endTimestamp);
            }
            if (!cursor.equals("")) {
                output.writeString(4, cursor);
            }
        }
        @Override
        public Query mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are kept; any other value leaves sortOrder unchanged.
                        switch (value) {
                            case SortOrder.UNKNOWN:
                            case SortOrder.ASC:
                            case SortOrder.DESC:
                                sortOrder = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                    case 16: {
                        startTimestamp = input.readInt64();
                        break;
                    }
                    case 24: {
                        endTimestamp = input.readInt64();
                        break;
                    }
                    // Tag 34 is 4 << 3 | 2, the cursor string.
                    case 34: {
                        cursor = input.readString();
                        break;
                    }
                }
            }
        }

        public static Query parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Query(), data);
        }
        public static Query parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Query().mergeFrom(input);
        }

        /**
         * These values are the full set that mergeFrom accepts for sortOrder; UNKNOWN, 0, is also
         * the default that is not written.
         */
        public interface SortOrder {
            int UNKNOWN = 0;

            int ASC = 1;
            int DESC = 2;
        }
    }

    /**
     * cursor is field 1, alongside a oneof that holds either a CommentList (field 10) or an
     * ItemList (field 11).
     */
    final class Response extends MessageNano {
        public static volatile Response[] _emptyArray;
        public String cursor;
        /**
         * These match the valueCase values that isCommentList and isItemList test.
         */
        public static final int COMMENT_LIST = 10;
        public static final int ITEM_LIST = 11;
        public int valueCase = 0;
        public Object value;
        public int getValueCase() { return this.valueCase; }

        public static Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Response() {
            super();clear();
        }
        public Response clear() {
            cursor = "";
            clearValue();
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, cursor);
            }
            if (valueCase == 10) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano) value);
            }
            if (valueCase == 11) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano) value);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!cursor.equals("")) {
                output.writeString(1, cursor);
            }
            if (valueCase == 10) {
                output.writeMessage(10, (MessageNano) value);
            }
            if (valueCase == 11) {
                output.writeMessage(11, (MessageNano) value);
            }
        }
        @Override
        public Response mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // This 10 is the wire tag of the cursor string, field 1. The CommentList
                    // branch, field 10, arrives as tag 82.
                    case 10: {
                        cursor = input.readString();
                        break;
                    }
                    // A repeated CommentList branch merges into the existing list, which appends
                    // comments. Switching from ItemList replaces the value with a new CommentList.
                    case 82: {
                        if (valueCase != 10) {
                            value = new CommentList();
                        }
                        input.readMessage((MessageNano) value);
                        valueCase = 10;
                        break;
                    }
                    // Tag 90 is 11 << 3 | 2. Switching from a CommentList branch discards that
                    // list.
                    case 90: {
                        if (valueCase != 11) {
                            value = new ItemList();
                        }
                        input.readMessage((MessageNano) value);
                        valueCase = 11;
                        break;
                    }
                }
            }
        }

        public static Response parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }
        public static Response parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Response().mergeFrom(input);
        }

        /**
         * Leaves cursor untouched and resets only which branch is set.
         */
        public Response clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        public boolean isCommentList() { return (valueCase == 10); }
        public CommentList getCommentList() {
            if (valueCase == 10) {
                return ((CommentList) value);
            }
            return null;
        }

        /**
         * Null is rejected so that valueCase 10 always has a CommentList to cast.
         */
        public Response setCommentList(CommentList value) {
            if (value == null) { throw new java.lang.NullPointerException(); }
            this.valueCase = 10;
            this.value = value;
            return this;
        }

        public boolean isItemList() { return (valueCase == 11); }
        public ItemList getItemList() {
            if (valueCase == 11) {
                return ((ItemList) value);
            }
            return null;
        }

        /**
         * Replaces any CommentList that was set; setting null throws instead of clearing, so use
         * clearValue to clear.
         */
        public Response setItemList(ItemList value) {
            if (value == null) { throw new java.lang.NullPointerException(); }
            this.valueCase = 11;
            this.value = value;
            return this;
        }
    }

    /**
     * Holds repeated Comment entries in field 1, with int64 pageOffset, pageSize and total in
     * fields 2 to 4. None of these are checked against each other or against the number of
     * comments.
     */
    final class CommentList extends MessageNano {
        public static volatile CommentList[] _emptyArray;
        public Comment[] comments;
        public long pageOffset;
        public long pageSize;
        public long total;

        public static CommentList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CommentList[0];
                    }
                }
            }
            return _emptyArray;
        }
        public CommentList() {
            super();clear();
        }
        public CommentList clear() {
            comments = Comment.emptyArray();
            pageOffset = 0;
            pageSize = 0;
            total = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (comments != null && comments.length > 0) {
                for (int i = 0; i < comments.length; i++) {
                    Comment element = comments[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (pageOffset != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, pageOffset);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, pageSize);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, total);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (comments != null && comments.length > 0) {
                for (int i = 0; i < comments.length; i++) {
                    Comment element = comments[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (pageOffset != 0) {
                output.writeInt64(2, pageOffset);
            }
            if (pageSize != 0) {
                output.writeInt64(3, pageSize);
            }
            if (total != 0) {
                output.writeInt64(4, total);
            }
        }
        @Override
        public CommentList mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        // Counts the run of consecutive tag-10 comments, grows the array once, and
                        // appends after existing entries.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = comments == null ? 0 : comments.length;
                        Comment[] newArray = new Comment[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(comments, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Comment();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // For the last one, we don't expect to read a tag since it
                        // is the end of the repeated field
                        newArray[i] = new Comment();
                        input.readMessage(newArray[i]);
                        comments = newArray;
                        break;
                    }
                    case 16: {
                        pageOffset = input.readInt64();
                        break;
                    }
                    case 24: {
                        pageSize = input.readInt64();
                        break;
                    }
                    case 32: {
                        total = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static CommentList parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommentList(), data);
        }
        public static CommentList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CommentList().mergeFrom(input);
        }
    }

    /**
     * userId (1) and createdAt (2) are int64, author (3) is a nested UserId, kind (4) accepts 0 to
     * 5, and text (5) is a string.
     */
    final class Comment extends MessageNano {
        public static volatile Comment[] _emptyArray;
        public long userId;
        public long createdAt;
        public MessageTypes.UserId author;
        public int kind;
        public String text;

        public static Comment[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Comment[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Comment() {
            super();clear();
        }
        public Comment clear() {
            userId = 0;
            createdAt = 0;
            author = null;
            kind = 0;
            text = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
            }
            if (createdAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, createdAt);
            }
            if (author != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, author);
            }
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, kind);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, text);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (userId != 0) {
                output.writeInt64(1, userId);
            }
            if (createdAt != 0) {
                output.writeInt64(2, createdAt);
            }
            if (author != null) {
                output.writeMessage(3, author);
            }
            if (kind != 0) {
                output.writeInt32(4, kind);
            }
            if (!text.equals("")) {
                output.writeString(5, text);
            }
        }
        @Override
        public Comment mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        userId = input.readInt64();
                        break;
                    }
                    case 16: {
                        createdAt = input.readInt64();
                        break;
                    }
                    // Tag 26 is 3 << 3 | 2. A second author occurrence merges into the first.
                    case 26: {
                        if (author == null) {
                            author = new MessageTypes.UserId();
                        }
                        input.readMessage(author);
                        break;
                    }
                    // Tag 32 is 4 << 3 | 0. kind keeps only 0 to 5, as bare literals; other values
                    // are consumed and ignored.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                kind = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                    // Tag 42 is 5 << 3 | 2, the text string.
                    case 42: {
                        text = input.readString();
                        break;
                    }
                }
            }
        }

        public static Comment parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Comment(), data);
        }
        public static Comment parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Comment().mergeFrom(input);
        }
    }

    /**
     * Holds repeated ItemInfo entries in field 1 and int64 offset and limit in fields 2 and 3.
     */
    final class ItemList extends MessageNano {
        public static volatile ItemList[] _emptyArray;
        public ItemInfo[] items;
        public long offset;
        public long limit;

        public static ItemList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemList[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ItemList() {
            super();clear();
        }
        public ItemList clear() {
            items = ItemInfo.emptyArray();
            offset = 0;
            limit = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ItemInfo element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (offset != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
            }
            if (limit != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, limit);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ItemInfo element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (offset != 0) {
                output.writeInt64(2, offset);
            }
            if (limit != 0) {
                output.writeInt64(3, limit);
            }
        }
        @Override
        public ItemList mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        // Same single-growth append as the other repeated fields, driven by the
                        // count of consecutive tag-10 entries.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        ItemInfo[] newArray = new ItemInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ItemInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // For the last one, we don't expect to read a tag since it
                        // is the end of the repeated field
                        newArray[i] = new ItemInfo();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 16: {
                        offset = input.readInt64();
                        break;
                    }
                    case 24: {
                        limit = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static ItemList parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList(), data);
        }
        public static ItemList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ItemList().mergeFrom(input);
        }
    }

    /**
     * Has eight fields, numbered 1 to 8. category accepts 0 to 5 and status is State-checked; the
     * other six are stored as read.
     */
    final class ItemInfo extends MessageNano {
        public static volatile ItemInfo[] _emptyArray;
        public long startTime;
        public long endTime;
        public int category;
        public String label;
        public long count;
        public int status;
        /**
         * Shares its name with the running-total local in computeSerializedSize, which is why that
         * method reads this field as this.size.
         */
        public long size;
        public long total;

        public static ItemInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ItemInfo() {
            super();clear();
        }
        public ItemInfo clear() {
            startTime = 0;
            endTime = 0;
            category = 0;
            label = "";
            count = 0;
            status = 0;
            size = 0;
            total = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            // Inside this method, the bare name size refers to the local total, not the field.
            int size = super.computeSerializedSize();
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            }
            if (category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, category);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, label);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, count);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, status);
            }
            // Must stay this.size: dropping the prefix would test and encode the accumulated total
            // instead of the field.
            if (this.size != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.size);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, total);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (startTime != 0) {
                output.writeInt64(1, startTime);
            }
            if (endTime != 0) {
                output.writeInt64(2, endTime);
            }
            if (category != 0) {
                output.writeInt32(3, category);
            }
            if (!label.equals("")) {
                output.writeString(4, label);
            }
            if (count != 0) {
                output.writeInt64(5, count);
            }
            if (status != 0) {
                output.writeInt32(6, status);
            }
            // writeTo has no local named size, so the bare name here is the field.
            if (size != 0) {
                output.writeInt64(7, size);
            }
            if (total != 0) {
                output.writeInt64(8, total);
            }
        }
        @Override
        public ItemInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        startTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        endTime = input.readInt64();
                        break;
                    }
                    // Tag 24 is field 3. category accepts the literals 0 to 5, as
                    // Detail.visibility and Comment.kind do.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                category = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                    case 34: {
                        label = input.readString();
                        break;
                    }
                    case 40: {
                        count = input.readInt64();
                        break;
                    }
                    // Tag 48 is field 6. status uses the same State filter as Flag, Status and
                    // Detail.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case State.NONE:
                            case State.ACTIVE:
                            case State.PAUSED:
                            case State.FINISHED:
                            case State.EXPIRED:
                                status = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                    // Tags 56 and 64 are fields 7 and 8 as varints. Because there is no local
                    // named size here either, the assignment reaches the field.
                    case 56: {
                        size = input.readInt64();
                        break;
                    }
                    case 64: {
                        total = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static ItemInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemInfo(), data);
        }
        public static ItemInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ItemInfo().mergeFrom(input);
        }
    }

    /**
     * Has no fields and does not override computeSerializedSize or writeTo, so it relies on
     * MessageNano's versions.
     */
    final class EmptyResponse2 extends MessageNano {
        public static volatile EmptyResponse2[] _emptyArray;

        public static EmptyResponse2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse2[0];
                    }
                }
            }
            return _emptyArray;
        }
        public EmptyResponse2() {
            super();clear();
        }
        public EmptyResponse2 clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyResponse2 mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Every non-zero tag is unknown here, so parsing only skips fields until the input
            // ends.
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

        public static EmptyResponse2 parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse2(), data);
        }
        public static EmptyResponse2 parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EmptyResponse2().mergeFrom(input);
        }
    }

    /**
     * Has the same field-less shape as EmptyResponse2, kept as a separate type.
     */
    final class EmptyRequest extends MessageNano {
        public static volatile EmptyRequest[] _emptyArray;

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
        public EmptyRequest() {
            super();clear();
        }
        public EmptyRequest clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Every field is skipped as unknown. Parsing returns at the end of the input, or early
            // if an end-group tag appears.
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

        public static EmptyRequest parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data);
        }
        public static EmptyRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EmptyRequest().mergeFrom(input);
        }
    }

    /**
     * Holds one enum-like int in field 1, checked against PlatformType when parsed.
     */
    final class Platform extends MessageNano {
        public static volatile Platform[] _emptyArray;
        public int platform;

        public static Platform[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Platform[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Platform() {
            super();clear();
        }
        public Platform clear() {
            platform = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (platform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, platform);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (platform != 0) {
                output.writeInt32(1, platform);
            }
        }
        @Override
        public Platform mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        int value = input.readInt32();
                        // Only the three PlatformType values, 0, 1 and 2, are stored; anything
                        // else leaves platform unchanged.
                        switch (value) {
                            case PlatformType.UNKNOWN:
                            case PlatformType.WECHAT:
                            case PlatformType.OTHER:
                                platform = value;
                                break;
                            default:
                                // do nothing.
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static Platform parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Platform(), data);
        }
        public static Platform parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Platform().mergeFrom(input);
        }

        /**
         * These values are the complete set that Platform.mergeFrom accepts; UNKNOWN, 0, is the
         * default and is omitted on output.
         */
        public interface PlatformType {
            int UNKNOWN = 0;

            int WECHAT = 1;
            int OTHER = 2;
        }
    }

    /**
     * Holds a single int64 timestamp in field 1. A value of 0 is not written.
     */
    final class Heartbeat extends MessageNano {
        public static volatile Heartbeat[] _emptyArray;
        public long timestamp;

        public static Heartbeat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Heartbeat[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Heartbeat() {
            super();clear();
        }
        public Heartbeat clear() {
            timestamp = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A timestamp of 0 is indistinguishable from absence, so a reader cannot tell an
            // explicit zero from a missing field.
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (timestamp != 0) {
                output.writeInt64(1, timestamp);
            }
        }
        @Override
        public Heartbeat mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static Heartbeat parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Heartbeat(), data);
        }
        public static Heartbeat parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Heartbeat().mergeFrom(input);
        }
    }

    /**
     * Holds one string in field 1. An empty string is omitted on output and parses back as "".
     */
    final class Text extends MessageNano {
        public static volatile Text[] _emptyArray;
        public String text;

        public static Text[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Text[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Text() {
            super();clear();
        }
        public Text clear() {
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
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
        }
        @Override
        public Text mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        text = input.readString();
                        break;
                    }
                }
            }
        }

        public static Text parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Text(), data);
        }
        public static Text parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Text().mergeFrom(input);
        }
    }

    /**
     * These five values are the accepted range for every State-checked field: Flag.status,
     * Status.status, Detail.status and ItemInfo.status. Adding a value here has no effect on
     * parsing until it is also added to each of those case lists.
     */
    interface State {
        int NONE = 0;
        int ACTIVE = 1;
        int PAUSED = 2;
        int FINISHED = 3;
        int EXPIRED = 4;
    }
}
