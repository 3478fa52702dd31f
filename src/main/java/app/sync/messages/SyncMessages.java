/*
 * Defines the protobuf messages (nano runtime) used for synchronization as nested classes, each
 * with public fields that clear() resets to defaults. computeSerializedSize and writeTo encode
 * only fields that differ from their defaults, in ascending field-number order, and the two must
 * test the same conditions so that nested length prefixes match the bytes written. mergeFrom reads
 * tags until input ends, handles known tags and skips the rest. Several messages nest others:
 * SyncTask and TaskEnvelope wrap a PriorityItem, SyncResponse holds Item and TaskEnvelope lists,
 * and ReportEnvelope wraps an ItemEnvelope. Five classes declare no fields at all.
 */
package app.sync.messages;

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
 * Nano protobuf messages used for synchronization.
 */
public interface SyncMessages {

    /**
     * Request with no declared fields. It does not override computeSerializedSize or writeTo, so
     * it relies on the MessageNano defaults, and its parser discards whatever fields arrive
     * instead of keeping them.
     */
    final class PingRequest extends MessageNano {
        /**
         * One zero-length array is created per class and shared. volatile makes the write done
         * inside the lock visible to threads that read the field in emptyArray() without taking
         * the lock.
         */
        public static volatile PingRequest[] _emptyArray;
        
        /**
         * Double-checked lazy creation: the unlocked check keeps later calls cheap, and the lock
         * is the library-wide InternalNano.LAZY_INIT_LOCK rather than a per-class object.
         */
        public static PingRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // This second check inside the lock stops two threads that both saw null from
                    // each creating their own array. A zero-length array has no elements to
                    // change, so one instance can serve every caller.
                    if (_emptyArray == null) {
                        _emptyArray = new PingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Parses the whole array into a fresh message. data must be non-null because data.length
         * is read first, and malformed bytes surface as InvalidProtocolBufferNanoException from
         * MessageNano.mergeFrom.
         */
        public static PingRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            PingRequest msg = new PingRequest();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public PingRequest() {
            // The constructor delegates to clear(), so a new message and a reset one start from
            // identical defaults.
            clear();
        }
        
        public PingRequest clear() {
            // cachedSize of -1 marks the serialized size as unknown, so
            // MessageNano.getSerializedSize recomputes it instead of returning a stale value after
            // fields change.
            cachedSize = -1;
            return this;
        }
        
        public static PingRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the input reports no more tags. Inside readMessage that point is the
            // nested message's length limit rather than the end of the buffer.
            return new PingRequest().mergeFrom(input);
        }
        
        @Override
        public PingRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            int lastTag;
            // readTag returns 0 at the end of input or at the current pushed limit, which ends the
            // loop. No tag is known here, so every value is passed to parseUnknownField and
            // skipped.
            while ((lastTag = input.readTag()) != 0) {
                // parseUnknownField returns false for an end-group tag. That ends this message
                // early and leaves the remaining bytes to whoever called mergeFrom.
                if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Field-less reply with the same layout as PingRequest. An instance always encodes to zero
     * bytes, and any fields a sender includes are dropped during parsing.
     */
    final class EmptyResponse extends MessageNano {
        public static volatile EmptyResponse[] _emptyArray;
        
        public static EmptyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static EmptyResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            EmptyResponse msg = new EmptyResponse();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public EmptyResponse() {
            clear();
        }
        
        public EmptyResponse clear() {
            // Only the cached size is reset, because there are no fields to restore.
            cachedSize = -1;
            return this;
        }
        
        public static EmptyResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EmptyResponse().mergeFrom(input);
        }
        
        @Override
        public EmptyResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            int lastTag;
            // With no known tag, the loop only skips values until the input ends or an end-group
            // tag appears.
            while ((lastTag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Message containing a single string field
     */
    final class TokenMessage extends MessageNano {
        /**
         * Shared empty array, created lazily by the same locked double check used by every class
         * here.
         */
        public static volatile TokenMessage[] _emptyArray;
        
        public static TokenMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TokenMessage[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static TokenMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            TokenMessage msg = new TokenMessage();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        /**
         * Field 1. It is never null after clear(). computeSerializedSize and writeTo call
         * token.equals, so assigning null would throw NullPointerException during serialization.
         */
        public String token;
        
        public TokenMessage() {
            clear();
        }
        
        public TokenMessage clear() {
            // The empty string is the default and counts as absent: it is neither sized nor
            // written, so a parsed message with no field 1 reads back "".
            token = "";
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Size example: token "abc" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in
            // all. An empty token adds 0.
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, token);
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // This must test the same condition as computeSerializedSize, otherwise a TokenMessage
            // nested in another message would get a length prefix that disagrees with its bytes.
            if (!token.equals("")) {
                output.writeString(1, token);
            }
        }
        
        public static TokenMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TokenMessage().mergeFrom(input);
        }
        
        @Override
        public TokenMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type. A repeated
                // field 1 overwrites the earlier value, so the last occurrence wins.
                case 10:
                    token = input.readString();
                    break;
                // Any other tag lands here and is skipped, including field 1 sent with a wire type
                // other than 2.
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Another field-less message. Parsing discards every incoming field and the encoded form is
     * empty.
     */
    final class StatusRequest extends MessageNano {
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
        
        public static StatusRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            StatusRequest msg = new StatusRequest();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        
        public StatusRequest() {
            clear();
        }
        
        public StatusRequest clear() {
            // No fields exist, so clearing only invalidates the cached size.
            cachedSize = -1;
            return this;
        }
        
        public static StatusRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new StatusRequest().mergeFrom(input);
        }
        
        @Override
        public StatusRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                // Unknown values are skipped one by one; an end-group tag stops the loop at once.
                if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * A page of PriorityItem entries (field 1, repeated) with a cursor string (field 2). Several
     * field-1 records on the wire become consecutive array elements in the order they were read.
     */
    final class TaskList extends MessageNano {
        public static volatile TaskList[] _emptyArray;
        
        public static TaskList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskList[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static TaskList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            TaskList msg = new TaskList();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        /**
         * Never null after clear(), since it starts as the shared empty array. Callers may still
         * place nulls in it, and those slots are skipped when sizing and writing.
         */
        public PriorityItem[] items;
        public String cursor;
        
        public TaskList() {
            clear();
        }
        
        public TaskList clear() {
            // Uses PriorityItem's single shared empty array rather than allocating one. mergeFrom
            // assigns a new array instead of writing into the old one, so the shared instance is
            // never modified here.
            items = PriorityItem.emptyArray();
            cursor = "";
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Each element costs its tag byte, a length varint and its own body. For example an
            // item whose body is 3 bytes adds 1 + 1 + 3 = 5.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PriorityItem element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            // The cursor follows the same absent-when-empty rule as every string field in this
            // file.
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, cursor);
            }
            return size;
        }

        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Elements are written in array order, each as its own field-1 record, which is the
            // order mergeFrom rebuilds on the other side.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PriorityItem element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!cursor.equals("")) {
                output.writeString(2, cursor);
            }
        }
        
        public static TaskList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TaskList().mergeFrom(input);
        }
        
        @Override
        public TaskList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                // getRepeatedFieldArrayLength counts how many field-1 records follow back to back,
                // starting with the current one, then restores the read position, so the array
                // grows once by that count.
                case 10: { /* items */
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    // Existing items are kept and new ones are appended after them, so merging two
                    // encoded lists into one message concatenates them.
                    int i = items == null ? 0 : items.length;
                    PriorityItem[] newArray = new PriorityItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    // Every record but the last is read here. After each one the next tag is
                    // consumed, since the count already proved it is another 10. Example: 2
                    // existing items and 3 incoming give an array of 5; slots 2 and 3 are filled
                    // in this loop and slot 4 below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PriorityItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last record is read without consuming the tag after it, so the outer
                    // while loop reads and dispatches that tag normally.
                    newArray[i] = new PriorityItem();
                    input.readMessage(newArray[i]);
                    // items is reassigned only after every record has parsed. If readMessage
                    // throws partway through, the field keeps its earlier array.
                    items = newArray;
                    break;
                }
                // Tag 18 is field 2, length-delimited. A later cursor replaces an earlier one.
                case 18: { /* cursor */
                	cursor = input.readString();
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Pairs an optional ContactModels.ContactInfo (field 1) with a 64-bit priority (field 2). It
     * is the element type of the lists in TaskList, ItemList, ItemBatch and ItemEnvelope, and
     * SyncTask and TaskEnvelope each wrap one.
     */
    final class PriorityItem extends MessageNano {
        public static volatile PriorityItem[] _emptyArray;
        
        public static PriorityItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PriorityItem[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static PriorityItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            PriorityItem msg = new PriorityItem();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        /**
         * Null means absent. Only a null profile leaves field 1 out of the encoding.
         */
        public ContactModels.ContactInfo profile;
        /**
         * A priority of 0 cannot be told apart from unset: it is never written, and a message
         * parsed without field 2 reads back 0.
         */
        public long priority;
        
        public PriorityItem() {
            clear();
        }
        
        public PriorityItem clear() {
        	profile = null;
        	priority = 0;
            cachedSize = -1;
            return this;
        }
        
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (profile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, profile);
            }

            // int64 is written as a plain varint, so a negative priority always takes 10 bytes.
            // For example 300 needs 2 value bytes plus 1 tag byte, 3 in all.
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, priority);
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (profile != null) {
                output.writeMessage(1, profile);
            }

            if (priority != 0) {
                output.writeInt64(2, priority);
            }
        }
        
        public static PriorityItem parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PriorityItem().mergeFrom(input);
        }
        
        @Override
        public PriorityItem mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                case 10: {
                	// An existing profile object is reused, so a second field-1 record is read
                	// into the same instance instead of a fresh one.
                	if (profile == null)
                		profile = new ContactModels.ContactInfo();
                	input.readMessage(profile);
                    break;
                }

                // Tag 16 is (2 << 3) | 0, field 2 with the varint wire type.
                case 16: {
                    priority = input.readInt64();
                    break;
                }

                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Field-less message in the same shape as PingRequest. Parsing skips every field and nothing
     * is written.
     */
    final class HeartbeatRequest extends MessageNano {
        public static volatile HeartbeatRequest[] _emptyArray;
        public static HeartbeatRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HeartbeatRequest[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static HeartbeatRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            HeartbeatRequest msg = new HeartbeatRequest();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        public HeartbeatRequest() {
            clear();
        }
        public HeartbeatRequest clear() {
            cachedSize = -1;
            return this;
        }
        public static HeartbeatRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new HeartbeatRequest().mergeFrom(input);
        }
        @Override
        public HeartbeatRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            // The loop only ends on end of input, the pushed limit or an end-group tag.
            while ((lastTag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * A message with repeated and singular fields
     */
    final class ItemList extends MessageNano {
        /**
         * Like TaskList, but with two cursor strings. nextCursor is field 2 and cursor is field 3,
         * and these tag numbers, not the names, decide which value a peer receives.
         */
        public static volatile ItemList[] _emptyArray;
        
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
        
        public static ItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            ItemList msg = new ItemList();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public ItemList() {
            clear();
        }
        
        /**
         * These fields have no initializers, so declaring them after the constructor changes
         * nothing: clear(), called from the constructor, assigns each one.
         */
        public PriorityItem[] items;
        public String nextCursor;
        public String cursor;
        public ItemList clear() {
            items = PriorityItem.emptyArray();
            nextCursor = "";
            cursor = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // The this. prefix is only style. Sizing follows the same per-element rule as
            // TaskList, with null slots contributing nothing.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    PriorityItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            // nextCursor is sized and written before cursor, matching the ascending field numbers
            // 2 then 3.
            if (!this.nextCursor.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.nextCursor);
            }
            if (!this.cursor.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.cursor);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    PriorityItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.nextCursor.equals("")) {
                output.writeString(2, this.nextCursor);
            }
            if (!this.cursor.equals("")) {
                output.writeString(3, this.cursor);
            }
        }
        public static ItemList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ItemList().mergeFrom(input);
        }
        
        @Override
        public ItemList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                // Same append scheme as TaskList.items: count the consecutive tag-10 records, grow
                // the array once, and read all but the last while skipping the tags between them.
                case 10: { /* items */
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    PriorityItem[] newArray = new PriorityItem[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    // With no existing items and a single incoming record, arrayLength is 1, this
                    // loop body never runs, and only the final read below executes.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PriorityItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PriorityItem();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                }
                case 18: {
                	// Tag 18 fills nextCursor. As with every singular field here, the last
                	// occurrence wins.
                	this.nextCursor = input.readString();
                    break;
                }
                case 26: {
                    // Tag 26, field 3 length-delimited, fills cursor.
                    this.cursor = input.readString();
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Holds a name (1), raw extra bytes (2), an icon URL string (3) and a repeated list of
     * ContactModels.ContactInfo (4). The list field is named profile, which does not refer to this
     * class.
     */
    final class Profile extends MessageNano {
        public static volatile Profile[] _emptyArray;
        
        public static Profile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Profile[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static Profile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            Profile msg = new Profile();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public Profile() {
            clear();
        }
        
        public String name;
        /**
         * Defaults to the library's shared EMPTY_BYTES. Because the checks use Arrays.equals,
         * which compares contents, any zero-length array counts as absent, not only that shared
         * instance.
         */
        public byte[] extra;
        public String iconUrl;
        /**
         * Starts as ContactInfo's own shared empty array. Like every repeated field here, parsing
         * replaces it rather than filling it.
         */
        public ContactModels.ContactInfo[] profile;
        
        public Profile clear() {
        	this.name = "";
        	this.extra = WireFormatNano.EMPTY_BYTES;
        	this.iconUrl = "";
        	this.profile = ContactModels.ContactInfo.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.name);
            }
            // Bytes size example: an extra of 4 bytes adds 1 tag byte, 1 length byte and 4 data
            // bytes, 6 in total.
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(2, this.extra);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.iconUrl);
            }
            // Each non-null contact becomes its own tag-34 record, sized as tag, length varint and
            // the nested body.
            if (this.profile != null && this.profile.length > 0) {
                for (int i = 0; i < this.profile.length; i++) {
                    ContactModels.ContactInfo element = 
                    		this.profile[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.extra);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(3, this.iconUrl);
            }
            // Written last because field 4 has the highest number in this message.
            // computeSerializedSize checks the same fields under the same conditions.
            if (this.profile != null && this.profile.length > 0) {
                for (int i = 0; i < this.profile.length; i++) {
                    ContactModels.ContactInfo element = this.profile[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
        }
        public static Profile parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Profile().mergeFrom(input);
        }
        
        @Override
        public Profile mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
	                case 10: {
	                	this.name = input.readString();
	                    break;
	                }
	                case 18: {
	                    // A later field-2 record replaces the stored bytes; they are not
	                    // concatenated.
	                    this.extra = input.readBytes();
	                    break;
	                }
	                case 26: {
	                    this.iconUrl = input.readString();
	                    break;
	                }
	                // Tag 34 is (4 << 3) | 2. Contacts are appended after any parsed by earlier
	                // runs of records with this tag.
	                case 34: { 
	                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
	                    int i = this.profile == null ? 0 : this.profile.length;
	                    ContactModels.ContactInfo[] newArray =
	                    		new ContactModels.ContactInfo[i + arrayLength];
	                    if (i != 0) {
	                        System.arraycopy(this.profile, 0, newArray, 0, i);
	                    }
	                    // Example: 1 existing contact and 2 incoming records give length 3. Slot 1
	                    // is read here with the following tag skipped, and slot 2 is read below.
	                    while (i < newArray.length - 1) {
	                        newArray[i] = new ContactModels.ContactInfo();
	                        input.readMessage(newArray[i]);
	                        input.readTag();
	                        i++;
	                    }
	                    newArray[i] = new ContactModels.ContactInfo();
	                    input.readMessage(newArray[i]);
	                    // Assigned only after all records in the run have parsed, so an exception
	                    // leaves the previous array in place.
	                    this.profile = newArray;
	                    break;
	                }
	                default:
	                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
	                        continue;
	                    }
	                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * One entry with a key (1), name (2), extra bytes (3), an enabled flag (4) and an icon URL
     * (5). SyncResponse lists these as details and ItemEnvelope holds one.
     */
    final class Item extends MessageNano {
        public static volatile Item[] _emptyArray;
        
        public static Item[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Item[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static Item parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            Item msg = new Item();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public Item() {
            clear();
        }
        
        public String key;
        public String name;
        public byte[] extra;
        /**
         * false is the default and is never written, so only true values travel on the wire.
         */
        public boolean enabled;
        public String iconUrl;
        
        public Item clear() {
            key = "";
            name = "";
            extra = WireFormatNano.EMPTY_BYTES;
            enabled = false;
            iconUrl = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Fields are checked in order 1 to 5, and writeTo repeats the same order and
            // conditions.
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.key);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.name);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(3, this.extra);
            }
            // A bool costs one tag byte plus one value byte, so 2 bytes when enabled is true.
            if (this.enabled != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4,
                		this.enabled);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.iconUrl);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.extra);
            }
            if (this.enabled != false) {
                output.writeBool(4, this.enabled);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(5, this.iconUrl);
            }
        }
        public static Item parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Item().mergeFrom(input);
        }
        
        @Override
        public Item mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
	                // Tags follow (field << 3) | wireType: 10, 18, 26 and 42 are length-delimited
	                // fields 1, 2, 3 and 5, while 32 is field 4 as a varint.
	                case 10: 
	                	this.key = input.readString();
	                    break;
	                case 18:
	                	this.name = input.readString();
	                    break;
	                case 26:
	                	// The stored array is replaced whenever another field-3 record arrives.
	                	this.extra = input.readBytes();
	                    break;
	                case 32: {
	                	this.enabled = input.readBool();
	                    break;
	                }
	                case 42: {
	                	this.iconUrl = input.readString();
	                    break;
	                }
	                // Unknown tags are skipped. Field 4 sent with a non-varint wire type produces
	                // a different tag and also ends up here.
	                default:
	                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
	                        continue;
	                    }
	                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Same wire layout as TaskList: repeated PriorityItem under field 1 and a cursor under field
     * 2, so bytes written by one class parse into the other.
     */
    final class ItemBatch extends MessageNano {
        public static volatile ItemBatch[] _emptyArray;
        
        public static ItemBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemBatch[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static ItemBatch parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            ItemBatch msg = new ItemBatch();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        
        /**
         * These fields sit above the constructor, which comes after writeTo. Placement has no
         * effect, since the constructor calls clear(), which assigns both fields.
         */
        public PriorityItem[] items;
        public String cursor;
        public ItemBatch clear() {
        	items = PriorityItem.emptyArray();
        	cursor = "";
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Null elements are skipped both here and in writeTo, so the size matches what is
            // written.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    PriorityItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (!this.cursor.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.cursor);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    PriorityItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // The cursor record comes after all item records, matching ascending field order.
            if (!this.cursor.equals("")) {
                output.writeString(2, this.cursor);
            }
        }
        
        public ItemBatch() {
            clear();
        }
        public static ItemBatch parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ItemBatch().mergeFrom(input);
        }
        @Override
        public ItemBatch mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                // Counts the run of consecutive tag-10 records so the array grows only once per
                // run.
                case 10: { 
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    PriorityItem[] newArray =
                    		new PriorityItem[i + arrayLength];
                    if (i != 0) {
                        // items and this.items name the same field. The copy keeps earlier entries
                        // at the front.
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    // With 1 existing item and 1 incoming record the array length is 2. The loop
                    // is skipped because i is already 1, and slot 1 is filled below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PriorityItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PriorityItem();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                }
                case 18: {
                	// A later cursor record overwrites the earlier one.
                	cursor = input.readString();
                    break;
                }
                
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Carries a token (1), a repeated int field limited to the Kind values (2), a title (3), an
     * icon URL (4) and extra bytes (5). Field 2 is accepted in both packed and unpacked form.
     */
    final class TaskDetail extends MessageNano {
        public static volatile TaskDetail[] _emptyArray;
        
        public static TaskDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskDetail[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static TaskDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            TaskDetail msg = new TaskDetail();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public TaskDetail() {
            clear();
        }
        /**
         * The accepted values for fields. mergeFrom drops any other number while parsing, but
         * writeTo emits whatever the array holds.
         */
        public interface Kind {
            int TYPE_DEFAULT = 0;
            int TYPE_ONE = 1;
            int TYPE_TWO = 2;
            int EXTRA = 3;
        }
        public String token;
        /**
         * Starts as the library's shared empty int array. mergeFrom replaces it rather than
         * editing it.
         */
        public int[] fields;
        public String title;
        public String iconUrl;
        public byte[] extra;
        
        public TaskDetail clear() {
            token = "";
            fields = WireFormatNano.EMPTY_INT_ARRAY;
            title = "";
            iconUrl = "";
            extra = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
            }
            if (this.fields != null && this.fields.length > 0) {
                // Sizes the unpacked form that writeTo uses: each value's varint plus one tag
                // byte, since tag 16 fits in a single byte. Example: fields {1, 3} gives 2 data
                // bytes plus 2 tag bytes, 4 in all.
                int dataSize = 0;
                for (int i = 0; i < this.fields.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.fields[i]);
                }
                size += dataSize;
                size += 1 * this.fields.length;
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.iconUrl);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.extra);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.token.equals("")) {
                output.writeString(1, this.token);
            }
            if (this.fields != null && this.fields.length > 0) {
                // Each value is a separate tag-16 varint record and never the packed form,
                // although mergeFrom reads both.
                for (int i = 0; i < this.fields.length; i++) {
                    output.writeInt32(2, this.fields[i]);
                }
            }
            if (!this.title.equals("")) {
                output.writeString(3, this.title);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(4, this.iconUrl);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.extra);
            }
        }
        public static TaskDetail parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TaskDetail().mergeFrom(input);
        }
        @Override
        public TaskDetail mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                case 10: {
                    this.token = input.readString();
                    break;
                }
                // Tag 16 is field 2 with the varint wire type, one value per record.
                case 16: {
                    // unpacked values; values outside Kind are dropped
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 16);
                    // Sized for every record, valid or not. validCount tracks how many leading
                    // slots are actually used.
                    int[] values = new int[arrayLength];
                    int validCount = 0;
                    for (int i = 0; i < arrayLength; i++) {
                        // The outer loop already consumed the first record's tag. Each later tag
                        // is skipped here because getRepeatedFieldArrayLength confirmed it is
                        // another 16.
                        if (i != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        switch (value) {
                            case Kind.TYPE_DEFAULT:
                            case Kind.TYPE_ONE:
                            case Kind.TYPE_TWO:
                            case Kind.EXTRA:
                            	values[validCount++] = value;
                                break;
                            default:
                        }
                    }
                    // If every value was dropped, fields is left exactly as it was.
                    if (validCount != 0) {
                        int firstElementOffset = this.fields == null ? 0
                                : this.fields.length;
                        // When nothing was parsed earlier and no value was dropped, values is used
                        // as it is and no copy is made. Example: records 1, 2, 9 give values [1,
                        // 2, 0] with validCount 2, so this shortcut is skipped and a 2-slot array
                        // is built below.
                        if (firstElementOffset == 0
                                && validCount == values.length) {
                            this.fields = values;
                            break;
                        }
                        // Earlier values stay in front, and only the first validCount entries of
                        // values are appended.
                        int[] newArray = new int[firstElementOffset
                                + validCount];
                        if (firstElementOffset != 0) {
                            System.arraycopy(this.fields, 0, newArray, 0,
                                             firstElementOffset);
                        }
                        System.arraycopy(values, 0, newArray,
                                         firstElementOffset, validCount);
                        this.fields = newArray;
                    }
                    break;
                }
                // Tag 18 is field 2 with the length-delimited wire type, the packed form: one
                // length followed by back-to-back varints.
                case 18: {
                    // packed values; counted first, then read again from the start
                    int length = input.readRawVarint32();
                    // pushLimit confines reads to the packed payload and returns the previous
                    // limit, which popLimit restores below whether or not any value was kept.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts accepted values so the array can be sized
                    // exactly. Example: payload bytes 01 05 03 count 2, because 5 is not a Kind
                    // value.
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
                            case Kind.TYPE_DEFAULT:
                            case Kind.TYPE_ONE:
                            case Kind.TYPE_TWO:
                            case Kind.EXTRA:
                            	arrayLength++;
                                break;
                            default:
                        }
                    }
                    // When the count is zero the first pass has already read the whole payload, so
                    // no rewind happens and fields stays as it was.
                    if (arrayLength != 0) {
                        // Returns to the payload start for the second pass. The limit is still in
                        // force, so getBytesUntilLimit again measures only the payload.
                        input.rewindToPosition(startPos);
                        int firstElementOffset = this.fields == null ? 0
                                : this.fields.length;
                        int newArraySize = firstElementOffset + arrayLength;
                        int[] newArray = new int[newArraySize];
                        if (firstElementOffset != 0) {
                            System.arraycopy(this.fields, 0, newArray, 0,
                                             firstElementOffset);
                        }
                        int pos = firstElementOffset;
                        // The second pass copies accepted values after any existing ones. With the
                        // example payload and no earlier fields the result is [1, 3].
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case Kind.TYPE_DEFAULT:
                                case Kind.TYPE_ONE:
                                case Kind.TYPE_TWO:
                                case Kind.EXTRA:
                                	newArray[pos++] = value;
                                    break;
                                default:
                            }
                        }
                        this.fields = newArray;
                    }
                    // Restores the enclosing limit so the outer loop can read the tags that follow
                    // the payload.
                    input.popLimit(limit);
                    break;
                }
                case 26: {
                    // Tags 26, 34 and 42 are fields 3, 4 and 5, all length-delimited, and for each
                    // one the last occurrence wins.
                    this.title = input.readString();
                    break;
                }
                case 34: {
                    this.iconUrl = input.readString();
                    break;
                }
                case 42: {
                	this.extra = input.readBytes();
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Named status constants. SyncTask.statusCode is a plain int that mergeFrom stores as read,
     * with no check against this list.
     */
    interface StatusCodes {
        int UNKNOWN = 0;
        int STATE_A = 1;
        int STATE_B = 2;
        int STATE_C = 3;
        int STATE_D = 4;
        int STATE_E = 5;
    }
    
    /**
     * Combines a user id (1), status code (2), a PriorityItem (3), a token (4), an enabled flag
     * (5), update and create times as int64 (6 and 7) and a retry count (8).
     */
    final class SyncTask extends MessageNano {
        public static volatile SyncTask[] _emptyArray;
        
        public static SyncTask[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SyncTask[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static SyncTask parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            SyncTask msg = new SyncTask();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        /**
         * Nested messages start null and are written only when set. The scalars are written only
         * when they differ from 0, false or "".
         */
        public MessageTypes.UserId user;
        public int statusCode;
        public PriorityItem priorityItem;
        public String token;
        public boolean enabled;
        public long updateTime;
        public long createTime;
        public int retryCount;
        
        public SyncTask() {
            clear();
        }
        
        public SyncTask clear() {
            user = null;
            statusCode = 0;
            priorityItem = null;
            token = "";
            enabled = false;
            updateTime = 0L;
            createTime = 0L;
            retryCount = 0;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (user != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, user);
            }
            // int32 values are varints: values from 0 to 127 take 1 byte plus the tag, while a
            // negative statusCode or retryCount is sign-extended to 10 bytes.
            if (statusCode != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, statusCode);
            }
            if (priorityItem != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, priorityItem);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, token);
            }
            if (enabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, enabled);
            }
            // A time of 0 counts as unset and is omitted, so a stored 0 cannot be told apart from
            // a time never set.
            if (updateTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(6, updateTime);
            }
            if (createTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(7, createTime);
            }
            if (retryCount != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, retryCount);
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (user != null) {
                output.writeMessage(1, user);
            }
            if (statusCode != 0) {
                output.writeInt32(2, statusCode);
            }
            if (priorityItem != null) {
                output.writeMessage(3, priorityItem);
            }
            if (!token.equals("")) {
                output.writeString(4, token);
            }
            if (enabled != false) {
                output.writeBool(5, enabled);
            }
            if (updateTime != 0L) {
                output.writeInt64(6, updateTime);
            }
            if (createTime != 0L) {
                output.writeInt64(7, createTime);
            }
            if (retryCount != 0) {
                output.writeInt32(8, retryCount);
            }
        }
        
        public static SyncTask parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SyncTask().mergeFrom(input);
        }
        
        @Override
        public SyncTask mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                case 10: {
                    // Reusing an existing user means repeated field-1 records are read into one
                    // instance rather than replacing it.
                    if (user == null) {
                        user = new MessageTypes.UserId();
                    }
                    input.readMessage(user);
                    break;
                }
                case 16: {
                    statusCode = input.readInt32();
                    break;
                }
                case 26: {
                    // Tag 26 is field 3. The PriorityItem is created on first use and reused after
                    // that, like user.
                    if (priorityItem == null) {
                        priorityItem = new PriorityItem();
                    }
                    input.readMessage(priorityItem);
                    break;
                }
                case 34: {
                    token = input.readString();
                    break;
                }
                // Tags 40, 48, 56 and 64 are fields 5 to 8 with the varint wire type. Each one
                // overwrites its previous value.
                case 40: {
                    enabled = input.readBool();
                    break;
                }
                case 48: {
                    updateTime = input.readInt64();
                    break;
                }
                case 56: {
                    createTime = input.readInt64();
                    break;
                }
                case 64: {
                    retryCount = input.readInt32();
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Reply carrying an owner value (1), a list of Item details (2), pending and completed
     * TaskEnvelope lists (3 and 4) and two flags (5 and 6).
     */
    final class SyncResponse extends MessageNano {
        public static volatile SyncResponse[] _emptyArray;
        
        public static SyncResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SyncResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static SyncResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            SyncResponse msg = new SyncResponse();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public MessageTypes.TimeValue owner;
        /**
         * All three arrays start as shared empty arrays from their element classes. Only owner
         * starts null.
         */
        public Item[] details;
        public TaskEnvelope[] pendingTasks;
        public TaskEnvelope[] completedTasks;
        public boolean forceSync;
        public boolean forceRefresh;
        
        public SyncResponse() {
            clear();
        }
        
        public SyncResponse clear() {
            owner = null;
            details = Item.emptyArray();
            pendingTasks = TaskEnvelope.emptyArray();
            completedTasks = TaskEnvelope.emptyArray();
            forceSync = false;
            forceRefresh = false;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (owner != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, owner);
            }
            // Each list is sized element by element under its own field number, so null entries
            // cost nothing and are not written either.
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; i++) {
                    Item element = details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (pendingTasks != null && pendingTasks.length > 0) {
                for (int i = 0; i < pendingTasks.length; i++) {
                    TaskEnvelope element = pendingTasks[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (completedTasks != null && completedTasks.length > 0) {
                for (int i = 0; i < completedTasks.length; i++) {
                    TaskEnvelope element = completedTasks[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            if (forceSync != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, forceSync);
            }
            if (forceRefresh != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(6, forceRefresh);
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (owner != null) {
                output.writeMessage(1, owner);
            }
            // Lists are written in field order 2, 3, 4, each element as a separate record, and
            // mergeFrom appends them back in the same order.
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; i++) {
                    Item element = details[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (pendingTasks != null && pendingTasks.length > 0) {
                for (int i = 0; i < pendingTasks.length; i++) {
                    TaskEnvelope element = pendingTasks[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (completedTasks != null && completedTasks.length > 0) {
                for (int i = 0; i < completedTasks.length; i++) {
                    TaskEnvelope element = completedTasks[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (forceSync != false) {
                output.writeBool(5, forceSync);
            }
            if (forceRefresh != false) {
                output.writeBool(6, forceRefresh);
            }
        }
        
        public static SyncResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SyncResponse().mergeFrom(input);
        }
        
        @Override
        public SyncResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                case 10: {
                    if (owner == null) {
                        owner = new MessageTypes.TimeValue();
                    }
                    input.readMessage(owner);
                    break;
                }
                // Tag 18 collects details. The same tag is passed to getRepeatedFieldArrayLength,
                // so it counts only consecutive details records.
                case 18: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = details == null ? 0 : details.length;
                    Item[] newArray = new Item[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(details, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Item();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Item();
                    input.readMessage(newArray[i]);
                    details = newArray;
                    break;
                }
                // Pending and completed tasks share the TaskEnvelope type but not the field
                // number: 26 appends to pendingTasks and 34 to completedTasks.
                case 26: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = pendingTasks == null ? 0
                            : pendingTasks.length;
                    TaskEnvelope[] newArray = new TaskEnvelope[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(pendingTasks, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new TaskEnvelope();
                        input.readMessage(newArray[i]);
                        // Skips the tag of the next record in the run, already known to be 26.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new TaskEnvelope();
                    input.readMessage(newArray[i]);
                    pendingTasks = newArray;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    int i = completedTasks == null ? 0
                            : completedTasks.length;
                    TaskEnvelope[] newArray = new TaskEnvelope[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(completedTasks, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new TaskEnvelope();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new TaskEnvelope();
                    input.readMessage(newArray[i]);
                    completedTasks = newArray;
                    break;
                }
                // Tags 40 and 48 set forceSync and forceRefresh. Only true values are ever
                // written, so an absent flag reads back false.
                case 40: {
                    forceSync = input.readBool();
                    break;
                }
                case 48: {
                    forceRefresh = input.readBool();
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Wraps one PriorityItem (1) with a token string (2). SyncResponse uses this type for both of
     * its task lists.
     */
    final class TaskEnvelope extends MessageNano {
        public static volatile TaskEnvelope[] _emptyArray;
        
        public static TaskEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static TaskEnvelope parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            TaskEnvelope msg = new TaskEnvelope();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public PriorityItem item;
        public String token;
        
        public TaskEnvelope() {
            clear();
        }
        
        public TaskEnvelope clear() {
            item = null;
            token = "";
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Nested item size is 1 tag byte, a length varint and the PriorityItem body, which is
            // itself computed from its profile and priority.
            if (item != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, item);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, token);
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (!token.equals("")) {
                output.writeString(2, token);
            }
        }
        
        public static TaskEnvelope parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TaskEnvelope().mergeFrom(input);
        }
        
        @Override
        public TaskEnvelope mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                case 10: {
                    // The item is created lazily and reused, so a second field-1 record is read
                    // into the existing object.
                    if (item == null) {
                        item = new PriorityItem();
                    }
                    input.readMessage(item);
                    break;
                }
                case 18: {
                	token = input.readString();
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Field-less acknowledgement. Parsing discards any fields and the encoded form is empty.
     */
    final class SyncAck extends MessageNano {
        public static volatile SyncAck[] _emptyArray;
        
        public static SyncAck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SyncAck[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static SyncAck parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            SyncAck msg = new SyncAck();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
                
        public SyncAck() {
            clear();
        }
        
        public SyncAck clear() {
            cachedSize = -1;
            return this;
        }
        
        
        public static SyncAck parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SyncAck().mergeFrom(input);
        }
        
        @Override
        public SyncAck mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                // Reading stops when no tags remain or when an end-group tag is skipped.
                if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Pairs a single Item (1) with a list of PriorityItem (2). ReportEnvelope nests this message.
     */
    final class ItemEnvelope extends MessageNano {
        public static volatile ItemEnvelope[] _emptyArray;
        
        public static ItemEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static ItemEnvelope parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            ItemEnvelope msg = new ItemEnvelope();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public Item detail;
        public PriorityItem[] items;
     
        public ItemEnvelope() {
            clear();
        }
        
        public ItemEnvelope clear() {
            detail = null;
            items = PriorityItem.emptyArray();
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (detail != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, detail);
            }
            // The list is field 2 here, so each element is tagged 18, unlike TaskList where items
            // are field 1.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PriorityItem element = items[i];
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
            if (detail != null) {
                output.writeMessage(1, detail);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PriorityItem element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }
        
        public static ItemEnvelope parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ItemEnvelope().mergeFrom(input);
        }
        
        @Override
        public ItemEnvelope mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                case 10: {
                    if (detail == null) {
                        detail = new Item();
                    }
                    input.readMessage(detail);
                    break;
                }
                // Tag 18 is counted as a run and appended to items in one growth step, as the
                // other list fields are.
                case 18: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = items == null ? 0 : items.length;
                    PriorityItem[] newArray = new PriorityItem[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    // All but the last record in the run are read here, each followed by skipping
                    // its successor's tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PriorityItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PriorityItem();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Holds one optional ItemEnvelope under field 1. When report is null the message encodes to
     * zero bytes.
     */
    final class ReportEnvelope extends MessageNano {
        public static volatile ReportEnvelope[] _emptyArray;
        
        public static ReportEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static ReportEnvelope parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            ReportEnvelope msg = new ReportEnvelope();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public ItemEnvelope report;
        
        public ReportEnvelope() {
            clear();
        }
        
        public ReportEnvelope clear() {
            report = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (report != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, report);
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes 1 tag byte, a length varint, then the ItemEnvelope body, whose size comes
            // from its own computeSerializedSize.
            if (report != null) {
                output.writeMessage(1, report);
            }
        }
        
        public static ReportEnvelope parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ReportEnvelope().mergeFrom(input);
        }
        
        @Override
        public ReportEnvelope mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                case 10: {
                    // An existing report is reused, so a repeated field-1 record is read into the
                    // same ItemEnvelope.
                    if (report == null) {
                        report = new ItemEnvelope();
                    }
                    input.readMessage(report);
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
    
    /**
     * Holds only an optional MessageTypes.TimeValue under field 1, the same type and field number
     * SyncResponse uses for its owner.
     */
    final class UserEnvelope extends MessageNano {
        public static volatile UserEnvelope[] _emptyArray;
        
        public static UserEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static UserEnvelope parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            UserEnvelope msg = new UserEnvelope();
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }
        
        public MessageTypes.TimeValue owner;
        
        public UserEnvelope() {
            clear();
        }
        
        public UserEnvelope clear() {
            owner = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Empty when owner is null. Otherwise the size is the tag, a length varint and the
            // TimeValue body.
            if (owner != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, owner);
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (owner != null) {
                output.writeMessage(1, owner);
            }
        }
        
        public static UserEnvelope parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserEnvelope().mergeFrom(input);
        }
        
        @Override
        public UserEnvelope mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int lastTag;
            while ((lastTag = input.readTag()) != 0) {
                switch (lastTag) {
                case 10: {
                    // owner is created on first use and reused for later field-1 records.
                    if (owner == null) {
                        owner = new MessageTypes.TimeValue();
                    }
                    input.readMessage(owner);
                    break;
                }
                default:
                    if (WireFormatNano.parseUnknownField(input, lastTag)) {
                        continue;
                    }
                    return this;
                }
            }
            return this;
        }
    }
}
