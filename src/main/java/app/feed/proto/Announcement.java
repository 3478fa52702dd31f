/*
 * Defines a set of protocol buffer nano messages nested in one interface, each holding public
 * fields that it writes to and reads from the protobuf wire format. RootMessage ties them
 * together: it carries an int state value plus optional ListMessage, EventMessage, NameMessage,
 * ActionMessage, ConfigMessage and TimestampMessage sub-messages, each sent as a length-delimited
 * field. In every message, computeSerializedSize and writeTo skip fields that hold their default
 * (zero, empty string, null or empty array), so the two methods must stay in step field for field.
 * mergeFrom reads tags until end of input, keeps only listed numbers for the enum-like int fields
 * and skips unrecognized fields. parseFrom builds a fresh instance and merges into it.
 */
package app.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Top-level container
 */
public interface Announcement {


    /**
     * Three scalar fields: type as field 1 (int32 varint), label as field 2 (string) and count as
     * field 3 (uint32 varint); each is left off the wire while it holds its zero or empty default.
     */
    final class ConfigMessage extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray; volatile so the null test made
         * outside the lock sees a fully published array.
         */
        public static volatile ConfigMessage[] _emptyArray;

        /**
         * Source-only constants; mergeFrom accepts exactly these three numbers for type and drops
         * any other number it reads.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConfigType {
            int NONE = 0;
            int FIRST = 1;
            int SECOND = 2;
        }

        // Configuration mode, one of ConfigType
        public int type;

        public String label;

        public int count;

        /**
         * Returns one shared zero-length array; the second null check inside the lock stops two
         * racing callers from each allocating one. Every message class in these files locks on the
         * same InternalNano object for this.
         */
        public static ConfigMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConfigMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the defaults set by clear, so a new instance serializes to zero bytes.
         */
        public ConfigMessage() {
            super();
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1 so that any size MessageNano
         * cached earlier is recomputed; label becomes "" rather than null because the size and
         * write paths call equals on it.
         */
        public ConfigMessage clear() {
            type = 0;
            label = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Field 1 is skipped at 0, so NONE is never written and a reader sees it as absent,
            // which parses back to 0 anyway; a negative type would cost ten bytes, since int32
            // varints sign-extend.
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            // label must not be null here or in writeTo, because equals is called on it.
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            // count is encoded as unsigned, so a negative Java int goes out as its 32-bit two's
            // complement value and takes five bytes.
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The guards and field order must match computeSerializedSize, since callers size the
            // output buffer from that result before writing.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (count != 0) {
                output.writeUInt32(3, count);
            }
        }

        @Override
        public ConfigMessage mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads one tag per pass; a tag is (field number << 3) | wire type, so 8 is field 1
            // varint, 18 is field 2 length-delimited and 24 is field 3 varint.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the merge with the fields read
                    // so far.
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // A number outside 0 to 2, such as 5, falls through without assignment, so
                        // type keeps whatever it held before this tag.
                        switch (value) {
                            case ConfigType.NONE:
                            case ConfigType.FIRST:
                            case ConfigType.SECOND:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        // A repeated field 2 overwrites, so the last label in the stream wins.
                        label = input.readString();
                        break;
                    }
                    case 24: {
                        count = input.readUInt32();
                        break;
                    }
                    // Unknown fields are skipped and discarded; parseUnknownField returns false
                    // only for an end-group tag, which ends this message.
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
         * Parses a complete byte array into a new instance; malformed data is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static ConfigMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfigMessage(), data);
        }

        /**
         * Reads from an existing stream until its end or an end-group tag, so the caller decides
         * where the message stops.
         */
        public static ConfigMessage parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ConfigMessage().mergeFrom(input);
        }
    }

    /**
     * Holds one unsigned 64-bit value as field 1; 0 counts as unset and produces no bytes.
     */
    final class TimestampMessage extends MessageNano {

        public static volatile TimestampMessage[] _emptyArray;

        public long timestamp;

        public static TimestampMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimestampMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimestampMessage() {
            super();
            clear();
        }

        public TimestampMessage clear() {
            // cachedSize is reset along with the value so the next size query recomputes.
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Any nonzero long is written, a negative one as a ten-byte varint; wire values above
            // Long.MAX_VALUE come back negative from readUInt64.
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (timestamp != 0L) {
                output.writeUInt64(1, timestamp);
            }
        }

        @Override
        public TimestampMessage mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; a repeated occurrence overwrites, so the last
                    // value wins.
                    case 8: {
                        timestamp = input.readUInt64();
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

        public static TimestampMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Example: a timestamp of 300 serializes to tag byte 8 plus a two-byte varint, three
            // bytes in all.
            return MessageNano.mergeFrom(new TimestampMessage(), data);
        }

        public static TimestampMessage parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TimestampMessage().mergeFrom(input);
        }
    }

    /**
     * Wraps one string as field 1 (tag 10); RootMessage holds it as its footer.
     */
    final class NameMessage extends MessageNano {

        public static volatile NameMessage[] _emptyArray;

        public String value;

        public static NameMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NameMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NameMessage() {
            super();
            clear();
        }

        public NameMessage clear() {
            // Reset to "" rather than null because computeSerializedSize and writeTo call equals
            // on value.
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!value.equals("")) {
                // For value "abc" this adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
                size += CodedOutputByteBufferNano.computeStringSize(1, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!value.equals("")) {
                output.writeString(1, value);
            }
        }

        @Override
        public NameMessage mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 length-delimited; the last occurrence replaces earlier
                    // ones.
                    case 10: {
                        value = input.readString();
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

        public static NameMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NameMessage(), data);
        }

        public static NameMessage parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NameMessage().mergeFrom(input);
        }
    }

    /**
     * An int state field plus six optional sub-messages in fields 2 to 7, each null when absent
     * and created on demand while parsing.
     */
    final class RootMessage extends MessageNano {

        public static volatile RootMessage[] _emptyArray;

        // Message type, one of StateFlags
        public int messageType;

        public ListMessage header;

        public EventMessage body;

        public NameMessage footer;

        public ActionMessage meta;

        public ConfigMessage details;

        public TimestampMessage extra;

        public static RootMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RootMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RootMessage() {
            super();
            clear();
        }

        public RootMessage clear() {
            // Sub-message references are dropped rather than cleared, so objects a caller still
            // holds keep their contents.
            messageType = 0;
            header = null;
            body = null;
            footer = null;
            meta = null;
            details = null;
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // A messageType of 0 (IDLE) is not written, so field 1 costs nothing for an idle root.
            if (messageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, messageType);
            }
            // Each present sub-message costs a tag byte, a varint length and its own serialized
            // size; a non-null but empty sub-message still costs 2 bytes, so null and empty stay
            // distinguishable on the wire.
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            if (body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, body);
            }
            if (footer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, footer);
            }
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, meta);
            }
            if (details != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, details);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (messageType != 0) {
                output.writeInt32(1, messageType);
            }
            // Field numbers 2 to 7 here must match the tags 18 to 58 accepted in mergeFrom, or
            // written data would be skipped as unknown on read.
            if (header != null) {
                output.writeMessage(2, header);
            }
            if (body != null) {
                output.writeMessage(3, body);
            }
            if (footer != null) {
                output.writeMessage(4, footer);
            }
            if (meta != null) {
                output.writeMessage(5, meta);
            }
            if (details != null) {
                output.writeMessage(6, details);
            }
            if (extra != null) {
                output.writeMessage(7, extra);
            }
        }

        @Override
        public RootMessage mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Only StateFlags values 0 to 6 are stored; a 7 or a negative number is
                        // read and dropped, leaving messageType unchanged.
                        switch (value) {
                            case StateFlags.IDLE:
                            case StateFlags.LOADING:
                            case StateFlags.READY:
                            case StateFlags.FAILED:
                            case StateFlags.PAUSED:
                            case StateFlags.CLOSED:
                            case StateFlags.RETRYING:
                                messageType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        // When field 2 appears more than once, later bytes merge into the same
                        // ListMessage instead of replacing it, so its items accumulate.
                        if (header == null) {
                            header = new ListMessage();
                        }
                        // readMessage reads the length prefix and merges only that many bytes into
                        // header before returning to this loop.
                        input.readMessage(header);
                        break;
                    }
                    case 26: {
                        if (body == null) {
                            body = new EventMessage();
                        }
                        input.readMessage(body);
                        break;
                    }
                    case 34: {
                        if (footer == null) {
                            footer = new NameMessage();
                        }
                        input.readMessage(footer);
                        break;
                    }
                    case 42: {
                        if (meta == null) {
                            meta = new ActionMessage();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    case 50: {
                        if (details == null) {
                            details = new ConfigMessage();
                        }
                        input.readMessage(details);
                        break;
                    }
                    // Tag 58 is field 7 length-delimited: (7 << 3) | 2.
                    case 58: {
                        if (extra == null) {
                            extra = new TimestampMessage();
                        }
                        input.readMessage(extra);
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

        public static RootMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The returned root shares no sub-message objects with any other instance, since each
            // is created during this parse.
            return MessageNano.mergeFrom(new RootMessage(), data);
        }

        public static RootMessage parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RootMessage().mergeFrom(input);
        }
    }

    /**
     * Four scalar fields: kind and level are enum-like ints limited to EventMode and EventPriority
     * when parsed, size is an unsigned 64-bit count and tag is a string.
     */
    final class EventMessage extends MessageNano {

        public static volatile EventMessage[] _emptyArray;

        @Retention(RetentionPolicy.SOURCE)
        public @interface EventPriority {
            /**
             * LOW is 0, so a LOW level is never written and reads back as the default.
             */
            int LOW = 0;
            int MEDIUM = 1;
            int HIGH = 2;
            int MAX = 3;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface EventMode {
            int SMALL = 0;
            int LARGE = 1;
            int HUGE = 2;
        }

        // Event kind, one of EventMode
        public int kind;

        public long size;

        // Descriptive label for the event
        public String tag;

        // Priority level, one of EventPriority
        public int level;

        public static EventMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EventMessage() {
            super();
            clear();
        }

        public EventMessage clear() {
            kind = 0;
            size = 0L;
            tag = "";
            level = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This local size shadows the size field, so the field is reached as this.size below.
            int size = 0;
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            if (this.size != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.size);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, tag);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, level);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            // writeTo has no local named size, so size here is the field.
            if (size != 0L) {
                output.writeUInt64(2, size);
            }
            if (!tag.equals("")) {
                output.writeString(3, tag);
            }
            if (level != 0) {
                output.writeInt32(4, level);
            }
        }

        @Override
        public EventMessage mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // This local tag shadows the string field, hence this.tag in case 26.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            // Only 0 to 2 are kept for kind; any other number leaves kind as it
                            // was.
                            case EventMode.SMALL:
                            case EventMode.LARGE:
                            case EventMode.HUGE:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        size = input.readUInt64();
                        break;
                    }
                    case 26: {
                        this.tag = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint; only 0 to 3 are kept, so a 4 is ignored and
                    // level keeps its previous value.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case EventPriority.LOW:
                            case EventPriority.MEDIUM:
                            case EventPriority.HIGH:
                            case EventPriority.MAX:
                                level = value;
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
        }

        public static EventMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventMessage(), data);
        }

        public static EventMessage parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EventMessage().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated string field 1; parsing appends to the existing entries and writing skips
     * null entries.
     */
    final class ListMessage extends MessageNano {

        public static volatile ListMessage[] _emptyArray;

        // Collection of items
        public String[] items;

        public static ListMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ListMessage() {
            super();
            clear();
        }

        public ListMessage clear() {
            // Uses the library's shared empty array rather than null, so a cleared list reports
            // length 0.
            items = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Example: for items {"ab", null, "c"}, dataSize is (1+2)+(1+1)=5 and count is 2, so
            // the result is 7.
            if (items != null && items.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < items.length; i++) {
                    String element = items[i];
                    if (element != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each non-null entry carries tag 10, which fits in one byte, hence 1 byte per
                // counted entry.
                size += 1 * count;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    String element = items[i];
                    if (element != null) {
                        // Null entries are skipped here exactly as in the size count, keeping the
                        // two totals equal.
                        output.writeString(1, element);
                    }
                }
            }
        }

        @Override
        public ListMessage mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // getRepeatedFieldArrayLength counts how many field-1 entries follow back
                        // to back, starting with the one whose tag was just read, then rewinds, so
                        // the array grows once per run rather than once per string.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing items are kept and new ones go after them, so merging two lists
                        // concatenates them.
                        int i = items == null ? 0 : items.length;
                        String[] newArray = new String[i + length];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Every string but the last is followed by reading the next tag, which the
                        // count above guarantees is another 10; the last string is read after the
                        // loop so the tag following the run is left for the outer switch. Example:
                        // with 2 existing items and a run of 3, newArray has 5 slots, indices 2
                        // and 3 filled here and index 4 below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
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

        public static ListMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ListMessage(), data);
        }

        public static ListMessage parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ListMessage().mergeFrom(input);
        }
    }

    /**
     * Two fields: actionId as uint32 field 1 and an ON/OFF int as field 2, held in messageType.
     */
    final class ActionMessage extends MessageNano {

        public static volatile ActionMessage[] _emptyArray;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ActionState {
            int OFF = 0;
            int ON = 1;
        }

        public int actionId;

        // Current state flag, one of ActionState
        public int messageType;

        public static ActionMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionMessage() {
            super();
            clear();
        }

        public ActionMessage clear() {
            actionId = 0;
            messageType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (actionId != 0) {
                // actionId is encoded as unsigned, so a negative int takes five bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, actionId);
            }
            if (messageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, messageType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (actionId != 0) {
                output.writeUInt32(1, actionId);
            }
            // OFF is 0 and never written; only ON produces bytes for field 2.
            if (messageType != 0) {
                output.writeInt32(2, messageType);
            }
        }

        @Override
        public ActionMessage mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        actionId = input.readUInt32();
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint; any number other than 0 or 1 is
                        // discarded.
                        int value = input.readInt32();
                        switch (value) {
                            case ActionState.OFF:
                            case ActionState.ON:
                                messageType = value;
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
        }

        public static ActionMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionMessage(), data);
        }

        public static ActionMessage parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ActionMessage().mergeFrom(input);
        }
    }

    /**
     * Allowed numbers for RootMessage.messageType; its mergeFrom keeps only these seven.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StateFlags {
        int IDLE = 0;
        int LOADING = 1;
        int READY = 2;
        int FAILED = 3;
        int PAUSED = 4;
        int CLOSED = 5;
        int RETRYING = 6;
    }
}
