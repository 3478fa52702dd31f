/*
 * Defines small protocol buffer messages for a stream feature as nested classes, each encoding its
 * fields by field number and reading them back. Each message follows one cycle: the constructor
 * calls clear() to set default values and reset cachedSize. Where a message has fields, writeTo
 * and computeSerializedSize visit the same fields in the same order and both skip fields left at
 * their default. mergeFrom reads tags until the input ends, fills known fields and skips unknown
 * ones. Envelope nests an Event and a Channel2, Event nests a UserId, and the list messages hold
 * arrays of UserId, Channel2 or strings.
 */
package app.proto.stream;

import app.helper.StringUtils2;
import app.card.proto.MessageTypes.UserId;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface has no methods of its own, so it serves only to group the message classes and the
 * action codes under one name.
 */
public interface StreamMessages {
    /**
     * Integer codes for Event.action; Event.mergeFrom keeps only these four values, 0 through 3,
     * and drops any other number it reads from the wire.
     */
    interface ActionType {
        int ACTION_NONE = 0;
        int ACTION_START = 1;
        int ACTION_STOP = 2;
        int ACTION_RESET = 3;
    }

    /**
     * Pairs a string label at field 1 with a boolean at field 2. An empty label and false are the
     * defaults and are never written, so a freshly cleared Flag encodes to zero bytes.
     */
    public static final class Flag extends MessageNano {
        /**
         * Volatile, so a thread that gets a non-null reference from emptyArray also sees the fully
         * built array.
         */
        public static volatile Flag[] _emptyArray;
        public String label;
        public boolean enabled;

        /**
         * Double-checked lazy initialisation. The unlocked null test keeps the common path free of
         * locking, and the second test inside the lock stops two racing threads from each creating
         * an array. The lock is InternalNano.LAZY_INIT_LOCK, which every message class here also
         * uses.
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
         * Decodes a complete byte array into a new Flag; malformed bytes are reported as
         * InvalidProtocolBufferNanoException.
         */
        public static Flag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flag(), data);
        }

        /**
         * Reads from a stream the caller already positioned and limited, stopping at tag 0 or when
         * parseUnknownField declines a tag.
         */
        public static Flag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Flag().mergeFrom(input);
        }

        /**
         * clear() must run here: without it label would be null, and the equals calls in writeTo
         * and computeSerializedSize would throw.
         */
        public Flag() {
            clear();
        }

        public Flag clear() {
            label = "";
            enabled = false;
            // -1 marks the serialized size as not yet computed, so no size from earlier field
            // values is taken as current.
            cachedSize = -1;
            return this;
        }

        /**
         * Each write emits a tag and then the value, in field-number order. The conditions must
         * match computeSerializedSize exactly, or the size a caller reserves will differ from the
         * bytes written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.label.equals("")) {
                output.writeString(1, this.label);
            }
            if (this.enabled) {
                output.writeBool(2, this.enabled);
            }
        }

        /**
         * Sums the bytes writeTo emits, tags included. For example, label "ab" costs 1 tag byte, 1
         * length byte and 2 data bytes, which is 4, and enabled set to true adds a tag byte and a
         * value byte, which is 2, for a total of 6.
         */
        public int computeSerializedSize() {
            int size = 0;
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            }
            if (this.enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }
            return size;
        }

        /**
         * A tag is the field number times 8 plus the wire type: 10 is field 1 length-delimited and
         * 16 is field 2 varint, while 0 means the input is exhausted. A later value overwrites an
         * earlier one, so merging into a filled Flag changes only the fields present in the input.
         */
        public Flag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.label = input.readString();
                } else if (tag == 16) {
                    this.enabled = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }
    }

    /**
     * Carries no fields and overrides neither writeTo nor computeSerializedSize, so the inherited
     * behaviour applies and nothing is written.
     */
    public static final class Ping extends MessageNano {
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

        public static Ping parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ping(), data);
        }

        public static Ping parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ping().mergeFrom(input);
        }

        public Ping() {
            clear();
        }

        public Ping clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads and discards every field. Each tag is skipped until the input ends or
         * parseUnknownField returns false, so any bytes sent with a Ping are consumed but never
         * stored.
         */
        public Ping mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Same shape as Ping: it has no fields, writes nothing, and its mergeFrom consumes and drops
     * whatever it reads.
     */
    public static final class Empty extends MessageNano {
        public static volatile Empty[] _emptyArray;

        public static Empty[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Empty[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Empty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Empty(), data);
        }

        public static Empty parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Empty().mergeFrom(input);
        }

        public Empty() {
            clear();
        }

        public Empty clear() {
            cachedSize = -1;
            return this;
        }

        public Empty mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Wraps one string at field 1; the empty string is the default and produces no bytes.
     */
    public static final class Token extends MessageNano {
        public static volatile Token[] _emptyArray;
        public String token;

        public static Token[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Token[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Token parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Token(), data);
        }

        public static Token parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Token().mergeFrom(input);
        }

        public Token() {
            clear();
        }

        public Token clear() {
            token = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.token.equals("")) {
                output.writeString(1, this.token);
            }
        }

        public int computeSerializedSize() {
            int size = 0;
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
            }
            return size;
        }

        /**
         * Inverts the test order used in Flag: any tag other than 10 goes to parseUnknownField,
         * and only tag 10 replaces token, so when field 1 appears several times the last value
         * wins.
         */
        public Token mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.token = input.readString();
                }
            }
            return this;
        }
    }

    /**
     * Same layout and parsing as Token, with the single string field named text.
     */
    public static final class Text extends MessageNano {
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

        public static Text parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Text(), data);
        }

        public static Text parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Text().mergeFrom(input);
        }

        public Text() {
            clear();
        }

        public Text clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
        }

        public int computeSerializedSize() {
            int size = 0;
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            return size;
        }

        /**
         * A string read under tag 10 replaces text outright; nothing is appended.
         */
        public Text mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.text = input.readString();
                }
            }
            return this;
        }
    }

    /**
     * A repeated UserId at field 1. Each element is written as its own length-delimited entry
     * under tag 10, so the list is a sequence of nested messages rather than one block.
     */
    public static final class SubscriberList extends MessageNano {
        public static volatile SubscriberList[] _emptyArray;
        /**
         * clear() points this at UserId's shared zero-length array, so it is non-null unless a
         * caller assigns null.
         */
        public UserId[] subscriber;

        public static SubscriberList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubscriberList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SubscriberList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubscriberList(), data);
        }

        public static SubscriberList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SubscriberList().mergeFrom(input);
        }

        public SubscriberList() {
            clear();
        }

        public SubscriberList clear() {
            subscriber = UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The null test covers a caller that assigned null; null elements inside the array are
            // skipped one by one.
            if (this.subscriber != null && this.subscriber.length > 0) {
                for (UserId element : this.subscriber) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        /**
         * Each non-null element costs its tag byte, a length prefix and the element's own size,
         * all of which computeMessageSize adds together.
         */
        public int computeSerializedSize() {
            int size = 0;
            if (this.subscriber != null && this.subscriber.length > 0) {
                for (UserId element : this.subscriber) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends parsed subscribers to any already present instead of replacing them.
         */
        public SubscriberList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // Counts how many consecutive tag-10 entries start here without consuming
                    // them, so the array can be sized once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.subscriber == null) {
                        i = 0;
                    } else {
                        i = this.subscriber.length;
                    }
                    // For example, with 2 existing entries and a run of 3, newArray has length 5:
                    // indexes 0 and 1 are copied, 2 and 3 are filled in the loop, and 4 is filled
                    // after it.
                    UserId[] newArray = new UserId[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.subscriber, 0, newArray, 0, i);
                    }
                    // Every element but the last is filled through StringUtils2.nextRepeated, and
                    // its return value becomes the next index.
                    while (i < newArray.length - 1) {
                        newArray[i] = new UserId();
                        i = StringUtils2.nextRepeated(input, newArray[i], i, 1);
                    }
                    // The final element is read by readMessage alone, which leaves the tag that
                    // follows the run for the outer loop's readTag.
                    newArray[i] = new UserId();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after the whole run is read, so an exception
                    // partway through leaves the previous array in place.
                    this.subscriber = newArray;
                }
            }
            return this;
        }
    }

    /**
     * A channel with a string title at field 1 and an int subscriber count at field 2, encoded as
     * a varint.
     */
    public static final class Channel2 extends MessageNano {
        public static volatile Channel2[] _emptyArray;
        public String title;
        public int subscriberCount;

        public static Channel2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Channel2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Channel2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Channel2(), data);
        }

        public static Channel2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Channel2().mergeFrom(input);
        }

        public Channel2() {
            clear();
        }

        public Channel2 clear() {
            title = "";
            subscriberCount = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            // Only zero is skipped. A negative count is still written, and writeInt32 sign-extends
            // it to a ten-byte varint.
            if (this.subscriberCount != 0) {
                output.writeInt32(2, this.subscriberCount);
            }
        }

        public int computeSerializedSize() {
            int size = 0;
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (this.subscriberCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.subscriberCount);
            }
            return size;
        }

        /**
         * Uses the same dispatch as Flag, with tag 16 read as a 32-bit int.
         */
        public Channel2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.title = input.readString();
                } else if (tag == 16) {
                    this.subscriberCount = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }
    }

    /**
     * A repeated Channel2 at field 1, encoded and merged in the same way as SubscriberList;
     * parsing appends to the existing channels.
     */
    public static final class ChannelList extends MessageNano {
        public static volatile ChannelList[] _emptyArray;
        public Channel2[] channels;

        public static ChannelList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ChannelList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelList(), data);
        }

        public static ChannelList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChannelList().mergeFrom(input);
        }

        public ChannelList() {
            clear();
        }

        public ChannelList clear() {
            channels = Channel2.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.channels != null && this.channels.length > 0) {
                for (Channel2 element : this.channels) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        public int computeSerializedSize() {
            int size = 0;
            if (this.channels != null && this.channels.length > 0) {
                for (Channel2 element : this.channels) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public ChannelList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.channels == null) {
                        i = 0;
                    } else {
                        i = this.channels.length;
                    }
                    // For example, an empty list and a run of one entry gives an array of length
                    // 1: the while loop never runs because 0 < 0 fails, and the single channel is
                    // read after it.
                    Channel2[] newArray = new Channel2[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.channels, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Channel2();
                        i = StringUtils2.nextRepeated(input, newArray[i], i, 1);
                    }
                    newArray[i] = new Channel2();
                    input.readMessage(newArray[i]);
                    this.channels = newArray;
                }
            }
            return this;
        }
    }

    /**
     * Holds an action code, the UserId it concerns and a 64-bit timestamp. The nested user is
     * field 1, and action and timestamp are varint fields 2 and 3.
     */
    public static final class Event extends MessageNano {
        public static volatile Event[] _emptyArray;
        public int action;
        /**
         * Null means absent: it is then not written, and parsing creates it when tag 10 first
         * appears.
         */
        public UserId user;
        public long timestamp;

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

        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event(), data);
        }

        public static Event parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Event().mergeFrom(input);
        }

        public Event() {
            clear();
        }

        public Event clear() {
            user = null;
            action = 0;
            timestamp = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.user != null) {
                output.writeMessage(1, this.user);
            }
            if (this.action != 0) {
                output.writeInt32(2, this.action);
            }
            if (this.timestamp != 0) {
                output.writeInt64(3, this.timestamp);
            }
        }

        public int computeSerializedSize() {
            int size = 0;
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
            }
            if (this.action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.action);
            }
            if (this.timestamp != 0) {
                // Returning early gives the same total as adding and falling through, because
                // timestamp is the last field.
                return size + CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
            }
            return size;
        }

        /**
         * Tag 10 merges into user, 16 reads action and 24 (field 3, varint) reads timestamp; tag 0
         * ends parsing by returning.
         */
        public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag == 16) {
                            int value = input.readInt32();
                            // Only the four ActionType codes are stored. For example, a 7 on the
                            // wire is read and dropped, and a fresh Event's action stays 0.
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    this.action = value;
                                    break;
                                default:
                                    break;
                            }
                        } else if (tag == 24) {
                            this.timestamp = input.readInt64();
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Reusing an existing user means a second field-1 entry merges into the
                        // first rather than replacing it.
                        if (this.user == null) {
                            this.user = new UserId();
                        }
                        input.readMessage(this.user);
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * A repeated string at field 1; each non-null string is written as its own tag-10 entry.
     */
    public static final class Labels extends MessageNano {
        public static volatile Labels[] _emptyArray;
        public String[] labels;

        public static Labels[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Labels[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Labels parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Labels(), data);
        }

        public static Labels parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Labels().mergeFrom(input);
        }

        public Labels() {
            clear();
        }

        public Labels clear() {
            labels = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.labels != null && this.labels.length > 0) {
                for (String element : this.labels) {
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
        }

        /**
         * Adds the length-prefixed sizes of the non-null strings plus one tag byte each. For
         * example, {"a", null, "bc"} gives 2 + 3 data bytes plus 2 tag bytes, which is 7.
         */
        public int computeSerializedSize() {
            int i = 0;
            int size = 0;
            if (this.labels != null && this.labels.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                int length = this.labels.length;
                while (i < length) {
                    String element = this.labels[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    i++;
                }
                // The factor 1 is the size of tag 10 in bytes; tags for field numbers above 15
                // take two bytes.
                return size + dataSize + (dataCount * 1);
            }
            return size;
        }

        public Labels mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // The run length is counted first, then the strings are read in order. Inside
                    // the loop, readTag consumes the tag in front of the next string, which is
                    // known to be 10 because it belongs to the counted run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.labels == null) {
                        i = 0;
                    } else {
                        i = this.labels.length;
                    }
                    String[] newArray = new String[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    // The last string is read with no tag after it, so the outer loop's readTag
                    // sees whatever follows the run. The parsed strings are appended after any
                    // existing labels.
                    newArray[i] = input.readString();
                    this.labels = newArray;
                }
            }
            return this;
        }
    }

    /**
     * Same encoding, sizing and parsing as Labels, with the strings held in names.
     */
    public static final class Names extends MessageNano {
        public static volatile Names[] _emptyArray;
        public String[] names;

        public static Names[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Names[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Names parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Names(), data);
        }

        public static Names parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Names().mergeFrom(input);
        }

        public Names() {
            clear();
        }

        public Names clear() {
            names = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.names != null && this.names.length > 0) {
                for (String element : this.names) {
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
        }

        public int computeSerializedSize() {
            int i = 0;
            int size = 0;
            if (this.names != null && this.names.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                int length = this.names.length;
                while (i < length) {
                    String element = this.names[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    i++;
                }
                return size + dataSize + (dataCount * 1);
            }
            return size;
        }

        public Names mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // For example, with names {"x"} and a run of 2, newArray has length 3: "x" is
                    // copied, index 1 is read in the loop followed by the next tag, and index 2 is
                    // read last.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.names == null) {
                        i = 0;
                    } else {
                        i = this.names.length;
                    }
                    String[] newArray = new String[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.names, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.names = newArray;
                }
            }
            return this;
        }
    }

    /**
     * Same encoding, sizing and parsing as Labels and Names, with the strings held in values.
     */
    public static final class Tags extends MessageNano {
        public static volatile Tags[] _emptyArray;
        public String[] values;

        public static Tags[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tags[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Tags parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tags(), data);
        }

        public static Tags parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tags().mergeFrom(input);
        }

        public Tags() {
            clear();
        }

        public Tags clear() {
            values = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.values != null && this.values.length > 0) {
                for (String element : this.values) {
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
        }

        public int computeSerializedSize() {
            int i = 0;
            int size = 0;
            if (this.values != null && this.values.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                int length = this.values.length;
                while (i < length) {
                    String element = this.values[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    i++;
                }
                // The result is the sum of the length-prefixed data sizes plus one tag byte per
                // non-null string; an empty or null array gives 0.
                return size + dataSize + (dataCount * 1);
            }
            return size;
        }

        public Tags mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.values == null) {
                        i = 0;
                    } else {
                        i = this.values.length;
                    }
                    String[] newArray = new String[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.values, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.values = newArray;
                }
            }
            return this;
        }
    }

    /**
     * Wraps an optional Event at field 1 and an optional Channel2 at field 2. A null member is not
     * written, so an Envelope with neither set encodes to nothing.
     */
    public static final class Envelope extends MessageNano {
        public static volatile Envelope[] _emptyArray;
        public Event event;
        public Channel2 channel;

        public static Envelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
        }

        public static Envelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Envelope().mergeFrom(input);
        }

        public Envelope() {
            clear();
        }

        public Envelope clear() {
            event = null;
            channel = null;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.event != null) {
                output.writeMessage(1, this.event);
            }
            if (this.channel != null) {
                output.writeMessage(2, this.channel);
            }
        }

        public int computeSerializedSize() {
            int size = 0;
            if (this.event != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.event);
            }
            if (this.channel != null) {
                // The early return equals falling through with the sum, because channel is the
                // last field.
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.channel);
            }
            return size;
        }

        /**
         * Tag 18 is field 2 length-delimited. Like tag 10, it merges into an existing nested
         * message, so repeated occurrences of either field combine rather than replace.
         */
        public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.event == null) {
                            this.event = new Event();
                        }
                        input.readMessage(this.event);
                    } else if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.channel == null) {
                            this.channel = new Channel2();
                        }
                        input.readMessage(this.channel);
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
