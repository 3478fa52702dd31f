/*
 * Defines protocol buffer nano message classes that convert records, user lists, request batches,
 * events and small integer values to and from the protobuf binary wire format. Each class follows
 * one cycle: clear() sets defaults, writeTo() emits only the fields that differ from those
 * defaults, computeSerializedSize() counts the same bytes under the same conditions, and
 * mergeFrom() reads tags until the input ends. While reading, mergeFrom() appends to repeated
 * fields and merges into nested messages. ItemList and ItemPage hold Record, BatchRequest holds
 * RequestItem (which holds Payload), and Record, Payload and Comment hold Info. The integer
 * constants in the nested interfaces match the value ranges that the enum-like fields accept on
 * parse.
 */
package app.group.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.card.proto.MessageTypes;

/**
 * Serves only as a namespace: every member is a nested interface or final class, and as interface
 * members they are implicitly public and static, so callers write FeedProtos.Record and so on.
 */
public interface FeedProtos {
    /**
     * Four consecutive values, 0 to 3; ModeMessage, KindMessage and LevelMessage accept exactly
     * this range when parsing, although none of them refers to these names directly.
     */
    interface Codes {
        public static final int NONE = 0;
        public static final int SOME = 1;
        public static final int MANY = 2;
        public static final int LIMIT = 3;
    }
    /**
     * Wraps a repeated list of Record messages under field 1. The cleared state is an empty array
     * rather than null, and parsing appends to whatever items already holds instead of replacing
     * it.
     */
    final class ItemList extends MessageNano {
        /**
         * Null elements are tolerated: writeTo and computeSerializedSize both skip them, so the
         * number of entries on the wire can be lower than the array length.
         */
        public Record[] items;
        /**
         * Lazily created zero-length array shared by all callers; volatile so that the
         * double-checked lock in emptyArray publishes a fully constructed array to other threads.
         */
        public static volatile ItemList[] _emptyArray;
        /**
         * The outer null check avoids taking the lock once the array exists. The inner check,
         * inside the lock, stops two threads that both saw null from each allocating. The lock is
         * the library's shared object, so the first initialisation of every emptyArray in this
         * file goes through the same monitor.
         */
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
        /**
         * Delegates to clear so that a fresh instance and a reset instance hold identical
         * defaults.
         */
        public ItemList() {
            clear();
        }
        /**
         * Setting cachedSize to -1 makes the library recompute the size the next time it is
         * needed, rather than reuse a size measured before the reset. Returns this so calls can be
         * chained.
         */
        public ItemList clear() {
            items = Record.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes each non-null Record as length-delimited field 1, in array order, then lets
            // the base class write its part. The library prefixes each nested message with its
            // size, taken from that Record's own size computation, so that computation must agree
            // byte for byte with what the Record writes.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Record element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Must apply exactly the same skip rules as writeTo, because a different count would
            // give a wrong length prefix when this list is nested in another message. Each element
            // costs one tag byte, a varint length and its own bytes: a 5-byte Record adds 1 + 1 +
            // 5 = 7.
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Record element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
        @Override
        public ItemList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Loops until readTag returns 0 at the end of input. Fields not handled by a case are
            // skipped, and an end-group tag also ends the loop. Calling this on a populated
            // instance appends to items rather than replacing them, so callers who want a fresh
            // result call clear first or use parseFrom.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 once the buffer is exhausted, which is the normal way a
                    // top-level message ends.
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips the field's bytes according to the wire type in
                        // the low three bits of the tag, and returns false only for an end-group
                        // tag. The skipped bytes are not kept anywhere, so serialising the parsed
                        // message again drops them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2), the length-delimited form
                    // in which each Record arrives.
                    case 10: {
                        // Counts how many tag-10 entries follow back to back, starting with the
                        // one just read, then rewinds the input so that counting consumes nothing.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        // The array grows once per run of consecutive entries. With 2 existing
                        // items and a run of 3, the new array has 5 slots: slots 0 and 1 are
                        // copied and slots 2 to 4 are filled from the input. A later run after
                        // some other tag triggers another copy.
                        Record[] newArray = new Record[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next tag-10 marker already counted above. The last element is read
                        // without it, so the outer loop's readTag sees whatever tag comes after
                        // the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Record();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Record();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run has been read, so an exception partway
                        // through leaves items exactly as it was before this case began.
                        this.items = newArray;
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a new instance. MessageNano.mergeFrom wraps the bytes in
         * an input buffer, checks that parsing stopped at the true end rather than at an end-group
         * tag, and reports malformed data as InvalidProtocolBufferNanoException.
         */
        public static ItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList(), data);
        }
        /**
         * Reads from the buffer's current position until its end or an end-group tag; unlike the
         * byte[] overload, it does not check which of the two stopped it.
         */
        public static ItemList parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new ItemList().mergeFrom(input);
        }
    }
    /**
     * Has the same repeated-message layout as ItemList, but its field-1 elements are
     * MessageTypes.UserId values, and the bytes of each element are read and written by that
     * class.
     */
    final class UserList extends MessageNano {
        /**
         * Non-null after construction or clear. writeTo still checks for null, so a caller may set
         * this to null and get no field-1 entries on the wire.
         */
        public MessageTypes.UserId[] user;
        /**
         * Uses the same lazily published shared empty array scheme as ItemList.
         */
        public static volatile UserList[] _emptyArray;
        public static UserList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserList[0];
                    }
                }
            }
            return _emptyArray;
        }
        public UserList() {
            clear();
        }
        /**
         * Installs the shared empty UserId array; because it has length zero, sharing it between
         * instances cannot mix up their elements.
         */
        public UserList clear() {
            user = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Skips the loop entirely for an empty array, so an empty list serialises to zero
            // bytes and parses back to the cleared state.
            if (this.user != null && this.user.length > 0) {
                for (int i = 0; i < this.user.length; i++) {
                    MessageTypes.UserId element = this.user[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Counts only non-null elements, mirroring the skip in writeTo; each element adds its
            // tag byte, its varint length and its body.
            int size = super.computeSerializedSize();
            if (this.user != null && this.user.length > 0) {
                for (int i = 0; i < this.user.length; i++) {
                    MessageTypes.UserId element = this.user[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
        @Override
        public UserList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Parsing into an already filled UserList appends the new users after the existing
            // ones; call clear first to replace the list instead.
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
                        // Uses the same run-length growth as ItemList: one allocation and copy per
                        // unbroken run of tag 10, so N runs separated by other tags cause N
                        // copies.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.user == null ? 0 : this.user.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.user, 0, newArray, 0, i);
                        }
                        // The readTag after each element but the last consumes a tag already
                        // counted; leaving it out would make the next readMessage treat the tag
                        // byte as a length.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        this.user = newArray;
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete byte array into a fresh UserList; malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static UserList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserList(), data);
        }
        public static UserList parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserList().mergeFrom(input);
        }
    }
    /**
     * Pairs a repeated Record list in field 1 with one optional MessageTypes.TimeValue in field 2;
     * status stays null until it is set or read.
     */
    final class ItemPage extends MessageNano {
        public Record[] items;
        /**
         * Null means absent: writeTo omits it and computeSerializedSize adds nothing for it.
         */
        public MessageTypes.TimeValue status;
        public static volatile ItemPage[] _emptyArray;
        public static ItemPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemPage[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ItemPage() {
            clear();
        }
        /**
         * Drops the status reference instead of clearing the object, so a TimeValue that other
         * code also holds is left untouched.
         */
        public ItemPage clear() {
            items = Record.emptyArray();
            status = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Items are written before status, in field-number order. A reader accepts either
            // order, because mergeFrom dispatches on each tag as it arrives.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Record element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Written as field 2, tag 18, whenever non-null, even if the TimeValue has no fields
            // set. In that case it costs two bytes: the tag and a zero length.
            if (status != null) {
                output.writeMessage(2, status);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Record element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            // Kept in step with the status branch of writeTo; an empty TimeValue counts as 1 + 1 +
            // 0 = 2 bytes here.
            if (status != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, status);
            }
            return size;
        }
        @Override
        public ItemPage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        // Counts the run of field-1 entries exactly as ItemList does; items read
                        // here append after any items already present.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        Record[] newArray = new Record[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Record();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Record();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. An existing status object is merged
                    // into rather than replaced, so a second status entry in the input is read on
                    // top of the first.
                    case 18: {
                        if (status == null) {
                            status = new MessageTypes.TimeValue();
                        }
                        input.readMessage(status);
                        break;
                    }
                }
            }
        }
        /**
         * Builds a new ItemPage from a whole buffer, so status starts as null and items as the
         * shared empty array before parsing.
         */
        public static ItemPage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemPage(), data);
        }
        public static ItemPage parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new ItemPage().mergeFrom(input);
        }
    }
    /**
     * Carries a single optional TimeValue as field 1 (tag 10); an instance with status unset
     * serialises to zero bytes.
     */
    final class StatusRequest extends MessageNano {
        public MessageTypes.TimeValue status;
        public static volatile StatusRequest[] _emptyArray;
        public static StatusRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatusRequest[0];
                    }
                }
            }
            return _emptyArray;
        }
        public StatusRequest() {
            clear();
        }
        /**
         * Resets status to null, so a reused instance writes nothing until a new TimeValue is
         * assigned.
         */
        public StatusRequest clear() {
            status = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The null check is what makes status optional on the wire; a non-null but empty
            // TimeValue still produces two bytes.
            if (status != null) {
                output.writeMessage(1, status);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the tag byte, the length varint and the TimeValue's own size, matching what
            // writeTo emits.
            if (status != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, status);
            }
            return size;
        }
        @Override
        public StatusRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Reuses an existing TimeValue if present, so merging two StatusRequest
                    // buffers into one instance reads the second status on top of the first.
                    case 10: {
                        if (status == null) {
                            status = new MessageTypes.TimeValue();
                        }
                        input.readMessage(status);
                        break;
                    }
                }
            }
        }
        /**
         * Parses one StatusRequest from a complete buffer into a fresh instance.
         */
        public static StatusRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatusRequest(), data);
        }
        public static StatusRequest parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new StatusRequest().mergeFrom(input);
        }
    }
    /**
     * Holds six optional fields numbered 1 to 6. Each scalar is written only when it differs from
     * its cleared default, so a field explicitly set to 0, false or the empty string cannot be
     * told apart on the wire from one never set.
     */
    final class Record extends MessageNano {
        public MessageTypes.UserId user;
        /**
         * Must not be null when serialising, since writeTo and computeSerializedSize call equals
         * on it. clear sets it to the empty string and readString always returns a string.
         */
        public String name;
        public boolean flag;
        /**
         * Nested Info in field 4; when parsed it is created on first sight and merged into on
         * later occurrences.
         */
        public Info meta;
        /**
         * Encoded as a plain int64 varint: a non-negative value takes one byte per seven bits, so
         * 1000 needs 2 bytes and the whole field 1 + 2 = 3. Any negative value takes ten bytes.
         */
        public long createTime;
        public long updateTime;
        public static volatile Record[] _emptyArray;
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
        /**
         * Resets every field to the value writeTo treats as absent, so a cleared Record serialises
         * to zero bytes.
         */
        public Record clear() {
            user = null;
            name = "";
            flag = false;
            meta = null;
            createTime = 0L;
            updateTime = 0L;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are emitted in ascending number order, 1 through 6, the same order in which
            // computeSerializedSize adds them.
            if (user != null) {
                output.writeMessage(1, user);
            }
            // Compares with the empty string by value; an empty name is omitted and parses back as
            // the empty string set by clear.
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            // Only true is ever written, costing two bytes: tag 24 and value 1.
            if (this.flag != false) {
                output.writeBool(3, this.flag);
            }
            if (meta != null) {
                output.writeMessage(4, meta);
            }
            // Both timestamps use writeInt64 rather than a zigzag encoding, so -1 costs 11 bytes
            // including the tag while 0 costs nothing.
            if (this.createTime != 0L) {
                output.writeInt64(5, this.createTime);
            }
            if (this.updateTime != 0L) {
                output.writeInt64(6, this.updateTime);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Must stay in step with writeTo condition by condition. A Record whose only set field
            // is name "ab" is 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4.
            int size = super.computeSerializedSize();
            if (user != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, user);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.flag != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.flag);
            }
            if (meta != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, meta);
            }
            if (this.createTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.createTime);
            }
            if (this.updateTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.updateTime);
            }
            return size;
        }
        @Override
        public Record mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Tags carry the field number in tag >> 3 and the wire type in the low three bits.
            // Tags 10, 18 and 34 are fields 1, 2 and 4, length-delimited; 24, 40 and 48 are fields
            // 3, 5 and 6 as varints. A known field arriving with another wire type, such as 26 for
            // field 3, falls to default and is skipped.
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
                        // Creates the UserId on first sight and merges into it afterwards, so
                        // repeated field-1 entries combine rather than replace.
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    case 18: {
                        // Strings replace the previous value, so the last occurrence of field 2 in
                        // the input wins.
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        // Any nonzero varint reads as true, so a value such as 2 on the wire still
                        // yields true and is written back as 1.
                        this.flag = input.readBool();
                        break;
                    }
                    case 34: {
                        // Same lazy creation and merge as user, here for the nested Info.
                        if (meta == null) {
                            meta = new Info();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    case 40: {
                        // A later field-5 entry overwrites an earlier one; no merging applies to
                        // scalars.
                        this.createTime = input.readInt64();
                        break;
                    }
                    case 48: {
                        this.updateTime = input.readInt64();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh Record, so unset fields keep the defaults from
         * clear.
         */
        public static Record parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }
        public static Record parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Record().mergeFrom(input);
        }
    }
    /**
     * Has no fields: it inherits the base writeTo and size computation, which contribute nothing,
     * and its mergeFrom only skips the fields that arrive. Any well-formed input therefore parses
     * to an equivalent empty instance.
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
        /**
         * Nothing to reset but the cached size.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // With no known tags, every field goes through parseUnknownField; the loop ends at the
            // end of input or at an end-group tag.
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
        /**
         * Accepts any well-formed buffer; the content is discarded, but the buffer is still
         * checked for structure.
         */
        public static EmptyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }
        public static EmptyMessage parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyMessage().mergeFrom(input);
        }
    }
    /**
     * Wraps one optional UserId as field 1 (tag 10), serialising to zero bytes when user is null.
     */
    final class UserRequest extends MessageNano {
        public MessageTypes.UserId user;
        public static volatile UserRequest[] _emptyArray;
        public static UserRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserRequest[0];
                    }
                }
            }
            return _emptyArray;
        }
        public UserRequest() {
            clear();
        }
        /**
         * Nulls the reference instead of clearing the UserId, leaving any object shared with a
         * caller untouched.
         */
        public UserRequest clear() {
            user = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes the UserId length-prefixed, with the length taken from its size computation.
            if (user != null) {
                output.writeMessage(1, user);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds 1 tag byte, the length varint and the UserId's own size.
            if (user != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, user);
            }
            return size;
        }
        @Override
        public UserRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Merges into an existing UserId rather than replacing it, so parsing into a
                    // reused instance without clear combines old and new values.
                    case 10: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                }
            }
        }
        /**
         * Parses one UserRequest from a complete buffer.
         */
        public static UserRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserRequest(), data);
        }
        public static UserRequest parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserRequest().mergeFrom(input);
        }
    }
    /**
     * Holds one enum-like int32, mode, as field 1; the value range kept on parse is the same 0 to
     * 3 as Codes.
     */
    final class ModeMessage extends MessageNano {
        /**
         * Parsing keeps this within 0 to 3, but direct assignment is unchecked and writeTo sends
         * whatever value it holds.
         */
        public int mode;
        public static volatile ModeMessage[] _emptyArray;
        public static ModeMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModeMessage[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ModeMessage() {
            clear();
        }
        /**
         * Zero is both the cleared value and a valid mode, so mode 0 never reaches the wire.
         */
        public ModeMessage clear() {
            mode = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zero is omitted; mode 2, for example, costs two bytes, tag 8 and value 2, and
            // computeSerializedSize gives the same 2.
            if (this.mode != 0) {
                output.writeInt32(1, this.mode);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            }
            return size;
        }
        @Override
        public ModeMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 with wire type 0, a varint.
                    case 8: {
                        int value = input.readInt32();
                        // Values outside 0 to 3 are read and dropped: mode keeps its previous
                        // value and the number is stored nowhere else, so it is lost on
                        // re-serialisation. An input of 2 followed by 7 leaves mode at 2.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mode = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }
        /**
         * Parses into a fresh instance, so a buffer holding only an out-of-range mode yields mode
         * 0.
         */
        public static ModeMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModeMessage(), data);
        }
        public static ModeMessage parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new ModeMessage().mergeFrom(input);
        }
    }
    /**
     * Fieldless like EmptyMessage: serialises to zero bytes and accepts any well-formed input by
     * skipping every field.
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
            clear();
        }
        /**
         * Only the cached size needs resetting, since there are no fields.
         */
        public EmptyRequest clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Every tag goes to the default branch; parsing stops at the end of input or at an
            // end-group tag.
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
        /**
         * Checks that the buffer is well formed and returns an empty instance.
         */
        public static EmptyRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data);
        }
        public static EmptyRequest parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyRequest().mergeFrom(input);
        }
    }
    /**
     * Another fieldless message with the same behaviour as EmptyMessage: zero bytes out, all input
     * fields skipped.
     */
    final class EmptyReply extends MessageNano {
        public static volatile EmptyReply[] _emptyArray;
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
        public EmptyReply() {
            clear();
        }
        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyReply mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // The loop only skips fields, so the returned instance is always equal to a new
            // EmptyReply.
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
        /**
         * Parses and discards the contents of a complete buffer.
         */
        public static EmptyReply parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply(), data);
        }
        public static EmptyReply parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyReply().mergeFrom(input);
        }
    }
    /**
     * Holds one enum-like int32, kind, in field 1, filtered on parse to 0 to 3 like ModeMessage.
     */
    final class KindMessage extends MessageNano {
        public int kind;
        public static volatile KindMessage[] _emptyArray;
        public static KindMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KindMessage[0];
                    }
                }
            }
            return _emptyArray;
        }
        public KindMessage() {
            clear();
        }
        /**
         * Zero is the default, so a kind of 0 is never written and parses back from an empty
         * buffer.
         */
        public KindMessage clear() {
            kind = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Written as a varint under tag 8; any value from 1 to 3 costs two bytes.
            if (this.kind != 0) {
                output.writeInt32(1, this.kind);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            }
            return size;
        }
        @Override
        public KindMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint; another wire type for field 1 gets a different
                    // tag and is skipped.
                    case 8: {
                        int value = input.readInt32();
                        // Out-of-range values are discarded and kind keeps what it held before, as
                        // in ModeMessage.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.kind = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }
        /**
         * Parses one KindMessage from a complete buffer into a fresh instance.
         */
        public static KindMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KindMessage(), data);
        }
        public static KindMessage parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new KindMessage().mergeFrom(input);
        }
    }
    /**
     * Fieldless message: no writeTo override, and mergeFrom only skips input fields.
     */
    final class EmptyQuery extends MessageNano {
        public static volatile EmptyQuery[] _emptyArray;
        public static EmptyQuery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyQuery[0];
                    }
                }
            }
            return _emptyArray;
        }
        public EmptyQuery() {
            clear();
        }
        public EmptyQuery clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyQuery mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Skips every field until the input ends or an end-group tag stops the loop.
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
        /**
         * Validates the buffer's structure and returns an empty instance.
         */
        public static EmptyQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyQuery(), data);
        }
        public static EmptyQuery parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyQuery().mergeFrom(input);
        }
    }
    /**
     * Pairs a UserId in field 1 (tag 10) with a string in field 2 (tag 18).
     */
    final class UserText extends MessageNano {
        public MessageTypes.UserId user;
        /**
         * Must be non-null when serialising, because equals is called on it; clear and readString
         * keep it non-null.
         */
        public String text;
        public static volatile UserText[] _emptyArray;
        public static UserText[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserText[0];
                    }
                }
            }
            return _emptyArray;
        }
        public UserText() {
            clear();
        }
        /**
         * Resets text to the empty string, which writeTo treats as absent.
         */
        public UserText clear() {
            user = null;
            text = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // user is written before text, in field-number order.
            if (user != null) {
                output.writeMessage(1, user);
            }
            // An empty text is omitted; "hi" costs 1 tag byte + 1 length byte + 2 bytes = 4.
            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (user != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, user);
            }
            // Uses the same emptiness test as writeTo, so the count and the written bytes agree.
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            return size;
        }
        @Override
        public UserText mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Merges into an existing UserId, combining repeated field-1 entries.
                    case 10: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    // Replaces the previous text, so the last field-2 entry wins.
                    case 18: {
                        this.text = input.readString();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh UserText.
         */
        public static UserText parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserText(), data);
        }
        public static UserText parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserText().mergeFrom(input);
        }
    }
    /**
     * Fieldless like EmptyMessage: zero bytes when written, all fields skipped when read.
     */
    final class EmptyResult extends MessageNano {
        public static volatile EmptyResult[] _emptyArray;
        public static EmptyResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResult[0];
                    }
                }
            }
            return _emptyArray;
        }
        public EmptyResult() {
            clear();
        }
        public EmptyResult clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyResult mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Skips every input field until the end of input or an end-group tag.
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
        /**
         * Returns an empty instance once the buffer has been checked for structure.
         */
        public static EmptyResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResult(), data);
        }
        public static EmptyResult parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyResult().mergeFrom(input);
        }
    }
    /**
     * Four fields: an enum-like type (field 1, values 0 to 2 as in Type2), an int64 seqId (field
     * 2), a UserId (field 3) and a text string (field 4).
     */
    final class Event extends MessageNano {
        /**
         * The default 0 equals Type2.ADD, so an Event of that type writes no field 1; a reader
         * still gets 0 because clear sets it.
         */
        public int type;
        public long seqId;
        public MessageTypes.UserId user;
        public String text;
        public static volatile Event[] _emptyArray;
        public static Event[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Event[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Event() {
            clear();
        }
        public Event clear() {
            type = 0;
            seqId = 0L;
            user = null;
            text = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in order 1 to 4, each only when it differs from its cleared
            // default.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.seqId != 0L) {
                output.writeInt64(2, this.seqId);
            }
            if (user != null) {
                output.writeMessage(3, user);
            }
            if (!this.text.equals("")) {
                output.writeString(4, this.text);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo; an Event with type 1 and seqId 5 alone is 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.seqId);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, user);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
            }
            return size;
        }
        @Override
        public Event mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        int value = input.readInt32();
                        // Unlike the 0 to 3 range used by ModeMessage, only 0, 1 and 2 are
                        // accepted here; a 3 is dropped and type keeps its previous value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint, read as a signed 64-bit value.
                    case 16: {
                        this.seqId = input.readInt64();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited; the UserId is created once and merged
                    // into afterwards.
                    case 26: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    // Tag 34 is field 4, length-delimited; the last text in the input wins.
                    case 34: {
                        this.text = input.readString();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh Event.
         */
        public static Event parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event(), data);
        }
        public static Event parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Event().mergeFrom(input);
        }
        /**
         * Values for Event.type; mergeFrom accepts exactly these three and drops any other number.
         */
        public interface Type2 {
            public static final int ADD = 0;
            public static final int REMOVE = 1;
            public static final int IGNORE = 2;
        }
    }
    /**
     * Holds one enum-like int32, level, in field 1, filtered on parse to 0 to 3.
     */
    final class LevelMessage extends MessageNano {
        public int level;
        public static volatile LevelMessage[] _emptyArray;
        public static LevelMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LevelMessage[0];
                    }
                }
            }
            return _emptyArray;
        }
        public LevelMessage() {
            clear();
        }
        /**
         * Resets level to 0, which writeTo treats as absent.
         */
        public LevelMessage clear() {
            level = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A level from 1 to 3 costs two bytes: tag 8 and the value.
            if (this.level != 0) {
                output.writeInt32(1, this.level);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
            }
            return size;
        }
        @Override
        public LevelMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        int value = input.readInt32();
                        // Drops values outside 0 to 3, leaving level unchanged, as in ModeMessage.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.level = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }
        /**
         * Parses one LevelMessage from a complete buffer.
         */
        public static LevelMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LevelMessage(), data);
        }
        public static LevelMessage parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new LevelMessage().mergeFrom(input);
        }
    }
    /**
     * Carries an author UserId (field 1), an Info named extra (field 2), and title and body
     * strings (fields 3 and 4).
     */
    final class Comment extends MessageNano {
        public MessageTypes.UserId author;
        public Info extra;
        public String title;
        public String body;
        public static volatile Comment[] _emptyArray;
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
            clear();
        }
        /**
         * Nulls both nested references and empties both strings, so a cleared Comment serialises
         * to zero bytes.
         */
        public Comment clear() {
            author = null;
            extra = null;
            title = "";
            body = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in order 1 to 4; nested messages are written whenever non-null,
            // even if empty.
            if (author != null) {
                output.writeMessage(1, author);
            }
            if (extra != null) {
                output.writeMessage(2, extra);
            }
            // title and body must be non-null when serialising, for the same reason as
            // Record.name.
            if (!this.title.equals("")) {
                output.writeString(3, this.title);
            }
            if (!this.body.equals("")) {
                output.writeString(4, this.body);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo branch by branch; a Comment with only body "abc" set is 1 + 1 + 3 =
            // 5 bytes.
            int size = super.computeSerializedSize();
            if (author != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, author);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, extra);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if (!this.body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.body);
            }
            return size;
        }
        @Override
        public Comment mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Tags 10 and 18 are fields 1 and 2, length-delimited nested messages; 26 and 34 are
            // fields 3 and 4, length-delimited strings.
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
                        if (author == null) {
                            author = new MessageTypes.UserId();
                        }
                        input.readMessage(author);
                        break;
                    }
                    case 18: {
                        // The Info is created on first sight and merged into afterwards, so
                        // repeated field-2 entries combine.
                        if (extra == null) {
                            extra = new Info();
                        }
                        input.readMessage(extra);
                        break;
                    }
                    case 26: {
                        // Strings replace earlier values; the last title and the last body in the
                        // input win.
                        this.title = input.readString();
                        break;
                    }
                    case 34: {
                        this.body = input.readString();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh Comment.
         */
        public static Comment parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Comment(), data);
        }
        public static Comment parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Comment().mergeFrom(input);
        }
    }
    /**
     * Fieldless like EmptyMessage: writes nothing and skips every input field.
     */
    final class EmptyInfo extends MessageNano {
        public static volatile EmptyInfo[] _emptyArray;
        public static EmptyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        public EmptyInfo() {
            clear();
        }
        public EmptyInfo clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Skips all fields until the end of input or an end-group tag.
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
        /**
         * Checks the buffer's structure and returns an empty instance.
         */
        public static EmptyInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyInfo(), data);
        }
        public static EmptyInfo parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyInfo().mergeFrom(input);
        }
    }
    /**
     * Another fieldless message: zero bytes out, all input skipped.
     */
    final class EmptyStatus extends MessageNano {
        public static volatile EmptyStatus[] _emptyArray;
        public static EmptyStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyStatus[0];
                    }
                }
            }
            return _emptyArray;
        }
        public EmptyStatus() {
            clear();
        }
        public EmptyStatus clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyStatus mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Every tag is handled by the default branch.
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
        /**
         * Parses and discards a complete buffer.
         */
        public static EmptyStatus parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyStatus(), data);
        }
        public static EmptyStatus parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyStatus().mergeFrom(input);
        }
    }
    /**
     * One plain int32, count, in field 1; unlike the enum-like fields, parsing accepts any value.
     */
    final class Counter extends MessageNano {
        public int count;
        public static volatile Counter[] _emptyArray;
        public static Counter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Counter[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Counter() {
            clear();
        }
        /**
         * Zero is the default and is therefore never written.
         */
        public Counter clear() {
            count = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Negative counts are sign-extended to 64 bits on the wire: -1 costs 1 tag byte plus
            // 10 value bytes, 11 in all, while 300 costs 1 + 2 = 3.
            if (this.count != 0) {
                output.writeInt32(1, this.count);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // computeInt32Size applies the same sign extension, so the counted size matches what
            // writeTo emits.
            int size = super.computeSerializedSize();
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
            }
            return size;
        }
        @Override
        public Counter mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Reads any int32, with no range filter; the last field-1 entry wins.
                    case 8: {
                        this.count = input.readInt32();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh Counter.
         */
        public static Counter parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counter(), data);
        }
        public static Counter parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Counter().mergeFrom(input);
        }
    }
    /**
     * Fieldless like EmptyMessage: it serialises to zero bytes and skips every input field.
     */
    final class EmptyUser extends MessageNano {
        public static volatile EmptyUser[] _emptyArray;
        public static EmptyUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyUser[0];
                    }
                }
            }
            return _emptyArray;
        }
        public EmptyUser() {
            clear();
        }
        public EmptyUser clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyUser mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Skips all fields until the end of input or an end-group tag.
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
        /**
         * Validates the buffer and returns an empty instance.
         */
        public static EmptyUser parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyUser(), data);
        }
        public static EmptyUser parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyUser().mergeFrom(input);
        }
    }
    /**
     * Fieldless message with the same behaviour as EmptyMessage.
     */
    final class EmptyList extends MessageNano {
        public static volatile EmptyList[] _emptyArray;
        public static EmptyList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyList[0];
                    }
                }
            }
            return _emptyArray;
        }
        public EmptyList() {
            clear();
        }
        public EmptyList clear() {
            cachedSize = -1;
            return this;
        }
        @Override
        public EmptyList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Skips all fields until the end of input or an end-group tag.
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
        /**
         * Validates the buffer and returns an empty instance.
         */
        public static EmptyList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyList(), data);
        }
        public static EmptyList parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyList().mergeFrom(input);
        }
    }
    /**
     * Holds an int64 seqId in field 1 (tag 8) and a UserId in field 2 (tag 18). These field
     * numbers differ from Event, where seqId is field 2 and user is field 3, so bytes written by
     * one class do not parse as the other.
     */
    final class SeqUser extends MessageNano {
        public long seqId;
        public MessageTypes.UserId user;
        public static volatile SeqUser[] _emptyArray;
        public static SeqUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeqUser[0];
                    }
                }
            }
            return _emptyArray;
        }
        public SeqUser() {
            clear();
        }
        /**
         * Resets seqId to 0 and drops the user reference, so a cleared instance writes nothing.
         */
        public SeqUser clear() {
            seqId = 0L;
            user = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A seqId of 0 is omitted, while any negative seqId costs ten value bytes.
            if (this.seqId != 0L) {
                output.writeInt64(1, this.seqId);
            }
            if (user != null) {
                output.writeMessage(2, user);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo; seqId 5 with no user gives 1 + 1 = 2 bytes.
            int size = super.computeSerializedSize();
            if (this.seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.seqId);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, user);
            }
            return size;
        }
        @Override
        public SeqUser mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint; the last value wins.
                    case 8: {
                        this.seqId = input.readInt64();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; the UserId is merged into if already
                    // present.
                    case 18: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh SeqUser.
         */
        public static SeqUser parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SeqUser(), data);
        }
        public static SeqUser parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new SeqUser().mergeFrom(input);
        }
    }
    /**
     * Holds a repeated RequestItem list under field 1 and an int64 since in field 2.
     */
    final class BatchRequest extends MessageNano {
        public RequestItem[] requests;
        public long since;
        public static volatile BatchRequest[] _emptyArray;
        public static BatchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }
        public BatchRequest() {
            clear();
        }
        /**
         * Installs the shared empty RequestItem array and zeroes since; both are treated as absent
         * by writeTo.
         */
        public BatchRequest clear() {
            requests = RequestItem.emptyArray();
            since = 0L;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes each non-null request in array order, then since, which keeps field-number
            // order.
            if (this.requests != null && this.requests.length > 0) {
                for (int i = 0; i < this.requests.length; i++) {
                    RequestItem element = this.requests[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.since != 0L) {
                output.writeInt64(2, this.since);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Mirrors the skip rules of writeTo, including the null-element skip, so length
            // prefixes stay correct when the batch is nested.
            int size = super.computeSerializedSize();
            if (this.requests != null && this.requests.length > 0) {
                for (int i = 0; i < this.requests.length; i++) {
                    RequestItem element = this.requests[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.since != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.since);
            }
            return size;
        }
        @Override
        public BatchRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1, length-delimited; each run of consecutive entries is
                    // appended after existing requests.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.requests == null ? 0 : this.requests.length;
                        RequestItem[] newArray = new RequestItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.requests, 0, newArray, 0, i);
                        }
                        // The readTag after every element but the last consumes the next counted
                        // tag-10 marker, as in ItemList.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RequestItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RequestItem();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run has been read, so a failure partway
                        // through leaves requests unchanged.
                        this.requests = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint; the last since value wins.
                    case 16: {
                        this.since = input.readInt64();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh BatchRequest.
         */
        public static BatchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchRequest(), data);
        }
        public static BatchRequest parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new BatchRequest().mergeFrom(input);
        }
    }
    /**
     * Holds an int64 offset in field 1 and an int32 limit in field 2. Both default to 0 and are
     * then omitted, so a reader cannot tell 0 from an absent field.
     */
    final class Paging extends MessageNano {
        public long offset;
        public int limit;
        public static volatile Paging[] _emptyArray;
        public static Paging[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Paging[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Paging() {
            clear();
        }
        /**
         * Zeroes both fields, giving a message that serialises to zero bytes.
         */
        public Paging clear() {
            offset = 0L;
            limit = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // offset is written before limit, in field-number order.
            if (this.offset != 0L) {
                output.writeInt64(1, this.offset);
            }
            if (this.limit != 0) {
                output.writeInt32(2, this.limit);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo; offset 20 with limit 10 gives 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.offset);
            }
            if (this.limit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limit);
            }
            return size;
        }
        @Override
        public Paging mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint, read as int64.
                    case 8: {
                        this.offset = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 as a varint, read as int32 with no range check.
                    case 16: {
                        this.limit = input.readInt32();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh Paging.
         */
        public static Paging parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Paging(), data);
        }
        public static Paging parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Paging().mergeFrom(input);
        }
    }
    /**
     * Carries an enum-like status (field 1), a nested Payload (field 2), and two int64 timestamps
     * (fields 3 and 4).
     */
    final class RequestItem extends MessageNano {
        /**
         * Values 0 to 7, as listed in Status; mergeFrom drops anything else and keeps the previous
         * value.
         */
        public int status;
        public Payload request;
        public long createTime;
        public long updateTime;
        public static volatile RequestItem[] _emptyArray;
        public static RequestItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RequestItem[0];
                    }
                }
            }
            return _emptyArray;
        }
        public RequestItem() {
            clear();
        }
        /**
         * Resets to status 0, which equals Status.INITIAL, together with a null request and zero
         * timestamps.
         */
        public RequestItem clear() {
            status = 0;
            request = null;
            createTime = 0L;
            updateTime = 0L;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in order 1 to 4; status 0 is not written.
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            if (request != null) {
                output.writeMessage(2, request);
            }
            if (this.createTime != 0L) {
                output.writeInt64(3, this.createTime);
            }
            if (this.updateTime != 0L) {
                output.writeInt64(4, this.updateTime);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo; status 3 alone gives 1 + 1 = 2 bytes.
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (request != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, request);
            }
            if (this.createTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.createTime);
            }
            if (this.updateTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.updateTime);
            }
            return size;
        }
        @Override
        public RequestItem mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 to 7 are stored; a value such as 8 is read and discarded.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.status = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; the Payload is created once and merged
                    // into on later entries.
                    case 18: {
                        if (request == null) {
                            request = new Payload();
                        }
                        input.readMessage(request);
                        break;
                    }
                    // Tags 24 and 32 are fields 3 and 4 as varints; the last value of each wins.
                    case 24: {
                        this.createTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.updateTime = input.readInt64();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh RequestItem.
         */
        public static RequestItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RequestItem(), data);
        }
        public static RequestItem parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new RequestItem().mergeFrom(input);
        }
        /**
         * Eight values, 0 to 7, matching the range that mergeFrom accepts. INITIAL is 0, the
         * cleared default, so it never appears on the wire.
         */
        public interface Status {
            public static final int INITIAL = 0;
            public static final int PENDING = 1;
            public static final int RUNNING = 2;
            public static final int DONE = 3;
            public static final int FAILED = 4;
            public static final int CANCELLED = 5;
            public static final int RETRYING = 6;
            public static final int UNKNOWN = 7;
        }
    }
    /**
     * Holds an int64 seqId (field 1), a UserId (field 2), an Info (field 3) and a text string
     * (field 4).
     */
    final class Payload extends MessageNano {
        public long seqId;
        public MessageTypes.UserId user;
        public Info meta;
        public String text;
        public static volatile Payload[] _emptyArray;
        public static Payload[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Payload[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Payload() {
            clear();
        }
        /**
         * Resets all four fields to the values writeTo treats as absent.
         */
        public Payload clear() {
            seqId = 0L;
            user = null;
            meta = null;
            text = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in order 1 to 4; text must be non-null here, since equals is
            // called on it.
            if (this.seqId != 0L) {
                output.writeInt64(1, this.seqId);
            }
            if (user != null) {
                output.writeMessage(2, user);
            }
            if (meta != null) {
                output.writeMessage(3, meta);
            }
            if (!this.text.equals("")) {
                output.writeString(4, this.text);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo; a Payload with only text "x" set is 1 + 1 + 1 = 3 bytes.
            int size = super.computeSerializedSize();
            if (this.seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.seqId);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, user);
            }
            if (meta != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, meta);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
            }
            return size;
        }
        @Override
        public Payload mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint; tags 18 and 26 below are fields 2 and 3,
                    // length-delimited.
                    case 8: {
                        this.seqId = input.readInt64();
                        break;
                    }
                    case 18: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    case 26: {
                        // Info is created on first sight and merged into afterwards.
                        if (meta == null) {
                            meta = new Info();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    // Tag 34 is field 4; the last text in the input wins.
                    case 34: {
                        this.text = input.readString();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh Payload.
         */
        public static Payload parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Payload(), data);
        }
        public static Payload parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Payload().mergeFrom(input);
        }
    }
    /**
     * A leaf message with an int32 code in field 1 and a string, extra, in field 2; Record,
     * Payload and Comment nest it.
     */
    final class Info extends MessageNano {
        public int code;
        public String extra;
        public static volatile Info[] _emptyArray;
        public static Info[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Info[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Info() {
            clear();
        }
        /**
         * Zeroes code and empties extra, so a cleared Info is zero bytes long and is then written
         * as a two-byte nested entry by its parent.
         */
        public Info clear() {
            code = 0;
            extra = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A negative code costs ten value bytes, because int32 is sign-extended on the wire.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.extra.equals("")) {
                output.writeString(2, this.extra);
            }
            super.writeTo(output);
        }
        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo; code 1 with extra "ok" gives 2 + 4 = 6 bytes.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.extra);
            }
            return size;
        }
        @Override
        public Info mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Accepts any int32 code, with no range filter, unlike the enum-like fields.
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; the last string wins.
                    case 18: {
                        this.extra = input.readString();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete buffer into a fresh Info.
         */
        public static Info parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Info(), data);
        }
        public static Info parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Info().mergeFrom(input);
        }
    }
}
