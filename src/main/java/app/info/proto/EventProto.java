/*
 * Defines four protobuf-nano message classes for client log events: two single-event messages with
 * fields 1 to 11, and two batch messages that hold those events as repeated field 1. Each class
 * follows the same cycle: the constructor calls clear() to set defaults, computeSerializedSize()
 * and writeTo() walk the fields in the same order with the same skip rules, and mergeFrom() reads
 * tags until end of input, filling or appending fields. The batch messages hand each element's
 * bytes to the element class's own methods. ClientEvent2 and ClientEventAlt share one wire layout,
 * so the same bytes can be parsed by either.
 */
package app.info.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import java.io.IOException;

/**
 * clear()方法会设置cachedSize = -1，代表序列化大小尚未计算
 */

public interface EventProto {


    /**
     * Holds a list of ClientEvent2 messages as repeated field 1; its only state is the event array
     * plus the cached size kept by MessageNano.
     */
    final class EventBatch extends MessageNano {

        /**
         * Shared zero-length array created lazily by emptyArray(); volatile so the unlocked first
         * read in the double-checked pattern sees a fully built array.
         */
        public static volatile EventBatch[] _emptyArray;
        /**
         * Elements are written in array order; null slots are skipped both on write and in the
         * size, so they leave nothing on the wire.
         */
        public ClientEvent2[] event;

        public EventBatch() {
            // Runs clear() so event starts as the shared empty array before any merge.
            this.clear();
        }

        /**
         * Double-checked locking on the library-wide lazy-init lock: only the first caller that
         * still finds the field null inside the lock builds the array, and every later call
         * returns that one instance. A zero-length array has no slots, so callers cannot alter the
         * shared instance through writes.
         */
        public static EventBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventBatch[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * 虽然返回了自身的实例，但是clear()只做了两件事，设置了event = ClientEvent2.emptyArray(); 设置cachedSize = -1
         */
        public EventBatch clear() {
            // Uses the shared empty array instead of null, so mergeFrom's append starts from
            // length 0 without allocating a new array per cleared message.
            this.event = ClientEvent2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * 计算所有event元素序列化后的总大小
         */
        @Override
        public int computeSerializedSize() {
            //初始化size
            int size = 0;
            //会对this.event这个变量的Array-Size进行进行判断
            if (this.event != null && this.event.length > 0) {
                //累加每个非空元素的大小
                for (int i = 0; i < this.event.length; ++i) {
                    app.info.proto.EventProto.ClientEvent2 element = this.event[i];
                    if (element != null) {
                        // Each element costs the field-1 tag byte, a varint length and its own
                        // serialized size; an element of 20 bytes adds 1 + 1 + 20 = 22, and one of
                        // 200 bytes adds 1 + 2 + 200 = 203, because 200 needs a two-byte varint.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // Returns 0 when event is null or empty, so an empty batch encodes as no bytes at all.
            return size;
        }

        /**
         * Must skip exactly the elements that computeSerializedSize skips; otherwise the cached
         * size used for a length prefix would disagree with the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.event != null && this.event.length > 0) {
                for (int i = 0; i < this.event.length; ++i) {
                    app.info.proto.EventProto.ClientEvent2 element = this.event[i];
                    if (element != null) {
                        // Writes the field-1 tag, a length prefix, then the element's own writeTo
                        // output.
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        /**
         * Reads fields until end of input or an end-group tag; each run of field-1 entries is
         * appended after the existing event array rather than replacing it, so merging twice
         * accumulates events.
         */
        @Override
        public EventBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which ends the merge in case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field number 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10:
                        //此时就是我们要进行读取的字段个数
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // i starts at the current element count so the new run lands after the
                        // copied elements; a null array counts as 0.
                        int i = this.event == null ? 0 : this.event.length;
                        // Example: with 2 events held and a run of 3 consecutive field-1 entries,
                        // newArray has 5 slots, slots 0 and 1 are copied, the loop fills from slot
                        // 2 until the returned index reaches 4, and slot 4 is read after the loop.
                        ClientEvent2[] newArray = new ClientEvent2[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.event, 0, newArray, 0, i);
                        }

                        // The loop ends only once the index returned by readNestedMessage reaches
                        // newArray.length - 1, so that helper must move the index forward on each
                        // call.
                        while(i < newArray.length - 1) {
                            //初始化数组，此时调用的是另一个类的无参构造方法，并不影响这个新的EventBatch的构造
                            newArray[i] = new ClientEvent2();
                            //真正开始读取数据，此时读入的i，代表这个字段目前读取到第几个了，此时会向前移动一个字段的位置。
                            i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }

                        // The last element is read with readMessage alone, so the tag that follows
                        // the run is left for the readTag at the top of the outer loop.
                        newArray[i] = new ClientEvent2();
                        //读取最后一个字段
                        input.readMessage(newArray[i]);
                        //赋值给这个EventBatch的event
                        this.event = newArray;
                        // Back to readTag; a later, separate run of field-1 entries comes through
                        // this case again and is appended once more.
                        break;
                    default:
                        // Skips any other field; parseUnknownField returns false for an end-group
                        // tag, which ends this message's merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * MessageNano.mergeFrom throws InvalidProtocolBufferNanoException when the bytes are
         * malformed or truncated; a null array fails on data.length.
         */
        public static EventBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventBatch(), data, 0, data.length);
        }

        /**
         * Reads from an existing stream until its end or an end-group tag, leaving the stream
         * positioned after what was read.
         */
        public static EventBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new EventBatch()).mergeFrom(input);
        }
    }


    /**
     * Same batch layout as EventBatch, repeated field 1, but each element is decoded as
     * ClientEventAlt; both batch types accept the same bytes.
     */
    final class EventListAlt extends MessageNano {

        public static volatile EventListAlt[] _emptyArray;
        /**
         * Null slots are skipped on write and in the size, as in EventBatch.
         */
        public ClientEventAlt[] event;

        public EventListAlt() {
            this.clear();
        }

        public static EventListAlt[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventListAlt[0];
                    }
                }
            }

            return _emptyArray;
        }

        public EventListAlt clear() {
            // Defaults to the shared empty ClientEventAlt array so the append in mergeFrom starts
            // at length 0.
            this.event = ClientEventAlt.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.event != null && this.event.length > 0) {
                for (int i = 0; i < this.event.length; ++i) {
                    ClientEventAlt element = this.event[i];
                    if (element != null) {
                        // Same cost rule as EventBatch: tag byte, varint length, then the
                        // element's size.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.event != null && this.event.length > 0) {
                for (int i = 0; i < this.event.length; ++i) {
                    ClientEventAlt element = this.event[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public EventListAlt mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Field 1, length-delimited; consecutive entries are appended after the
                    // existing ones, exactly as in EventBatch.mergeFrom.
                    case 10:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.event == null ? 0 : this.event.length;
                        ClientEventAlt[] newArray = new ClientEventAlt[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.event, 0, newArray, 0, i);
                        }

                        // Ends only once the helper's returned index reaches the last slot, which
                        // is filled below by a plain readMessage.
                        while(i < newArray.length - 1) {
                            newArray[i] = new ClientEventAlt();
                            i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }

                        newArray[i] = new ClientEventAlt();
                        input.readMessage(newArray[i]);
                        // The merged array replaces the field only after every element of the run
                        // has been read; if a read throws, event keeps its earlier array.
                        this.event = newArray;
                        break;
                    default:
                        // Unknown fields are skipped; false from parseUnknownField means an
                        // end-group tag and ends the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a whole byte array into a new EventListAlt; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static EventListAlt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventListAlt(), data, 0, data.length);
        }

        public static EventListAlt parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new EventListAlt()).mergeFrom(input);
        }
    }

    /**
     * A single client event with eleven optional fields: unsigned 64-bit varints for the numbers,
     * length-delimited strings, and three nested messages at fields 5 to 7. A field equal to its
     * clear() default is never written, so zero, empty string and null all read back as the
     * default.
     */
    final class ClientEvent2 extends MessageNano {

        public static volatile ClientEvent2[] _emptyArray;

        /**
         * Field numbers follow declaration order: clientTimestamp 1, clientIncrementId 2,
         * serverHostname 3, serverTimestamp 4, commonPackage 5, eventPackage 6, statPackage 7,
         * exploreLocale 8, sessionId 9, eventId 10, extraInfo 11.
         */
        public long clientTimestamp;
        public long clientIncrementId;
        /**
         * String fields must stay non-null: computeSerializedSize and writeTo call equals on them,
         * which throws NullPointerException on null; clear() sets each to empty.
         */
        public String serverHostname;
        public long serverTimestamp;
        /**
         * Nested messages may be null, meaning absent; mergeFrom creates one the first time its
         * field appears.
         */
        public ContainerProto.ClientContainer commonPackage;
        public ClientEvent.EventPackage eventPackage;
        public ClientStat.StatPackage statPackage;
        public String exploreLocale;
        public String sessionId;
        public String eventId;
        public String extraInfo;


        public ClientEvent2() {
            this.clear();
        }

        public static ClientEvent2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientEvent2[0];
                    }
                }
            }

            return _emptyArray;
        }

        public ClientEvent2 clear() {
            // These defaults are exactly the values the writers skip, so a freshly cleared message
            // serializes to zero bytes.
            this.clientTimestamp = 0L;
            this.clientIncrementId = 0L;
            this.serverHostname = "";
            this.serverTimestamp = 0L;
            this.commonPackage = null;
            this.eventPackage = null;
            this.statPackage = null;
            this.exploreLocale = "";
            this.sessionId = "";
            this.eventId = "";
            this.extraInfo = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {

            int size = 0;
            long clientTimestampValue = this.clientTimestamp;
            if (clientTimestampValue != 0L) {
                // Example: a timestamp of 1 costs 1 tag byte plus 1 varint byte = 2; a value of
                // 300 costs 1 + 2 = 3. A negative long is treated as unsigned and takes a ten-byte
                // varint.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, clientTimestampValue);
            }

            long clientIncrementIdValue = this.clientIncrementId;
            if (clientIncrementIdValue != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, clientIncrementIdValue);
            }

            // Empty strings are not counted; writeTo skips the same fields so size and bytes
            // agree.
            if (!this.serverHostname.equals("")) {
                // Costs the tag byte, a varint of the UTF-8 byte length, then the UTF-8 bytes:
                // "abc" gives 1 + 1 + 3 = 5.
                size += CodedOutputByteBufferNano.computeStringSize(3, this.serverHostname);
            }

            long serverTimestampValue = this.serverTimestamp;
            if (serverTimestampValue != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, serverTimestampValue);
            }

            ContainerProto.ClientContainer commonPackageValue = this.commonPackage;
            if (commonPackageValue != null) {
                // A nested message costs its tag, a varint length and that message's own
                // serialized size.
                size += CodedOutputByteBufferNano.computeMessageSize(5, commonPackageValue);
            }

            ClientEvent.EventPackage eventPackageValue = this.eventPackage;
            if (eventPackageValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, eventPackageValue);
            }

            ClientStat.StatPackage statPackageValue = this.statPackage;
            if (statPackageValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, statPackageValue);
            }

            if (!this.exploreLocale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.exploreLocale);
            }

            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.sessionId);
            }

            if (!this.eventId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.eventId);
            }

            if (!this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.extraInfo);
            }

            // Sum over present fields only; an all-default message yields 0.
            return size;
        }

        /**
         * Writes fields in ascending field number under the same skip rules as
         * computeSerializedSize; changing one without the other breaks the length prefix a parent
         * batch writes from the cached size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long clientTimestampValue = this.clientTimestamp;
            if (clientTimestampValue != 0L) {
                // Written as an unsigned varint, matching readUInt64 in mergeFrom, so the long
                // round-trips bit for bit, negatives included.
                output.writeUInt64(1, clientTimestampValue);
            }

            long clientIncrementIdValue = this.clientIncrementId;
            if (clientIncrementIdValue != 0L) {
                output.writeUInt64(2, clientIncrementIdValue);
            }

            if (!this.serverHostname.equals("")) {
                output.writeString(3, this.serverHostname);
            }

            long serverTimestampValue = this.serverTimestamp;
            if (serverTimestampValue != 0L) {
                output.writeUInt64(4, serverTimestampValue);
            }

            ContainerProto.ClientContainer commonPackageValue = this.commonPackage;
            if (commonPackageValue != null) {
                output.writeMessage(5, commonPackageValue);
            }

            ClientEvent.EventPackage eventPackageValue = this.eventPackage;
            if (eventPackageValue != null) {
                output.writeMessage(6, eventPackageValue);
            }

            ClientStat.StatPackage statPackageValue = this.statPackage;
            if (statPackageValue != null) {
                output.writeMessage(7, statPackageValue);
            }

            if (!this.exploreLocale.equals("")) {
                output.writeString(8, this.exploreLocale);
            }

            if (!this.sessionId.equals("")) {
                output.writeString(9, this.sessionId);
            }

            if (!this.eventId.equals("")) {
                output.writeString(10, this.eventId);
            }

            if (!this.extraInfo.equals("")) {
                output.writeString(11, this.extraInfo);
            }
        }

        /**
         * Each tag is (field << 3) | wire type: the varints use type 0 (8, 16, 32 for fields 1, 2,
         * 4) and strings and messages use type 2 (26, 42, 50, 58, 66, 74, 82, 90 for fields 3 and
         * 5 to 11). A repeated number or string field keeps its last value.
         */
        @Override
        public ClientEvent2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.clientTimestamp = input.readUInt64();
                        break;
                    case 16:
                        this.clientIncrementId = input.readUInt64();
                        break;
                    case 26:
                        this.serverHostname = input.readString();
                        break;
                    case 32:
                        this.serverTimestamp = input.readUInt64();
                        break;
                    // An already present commonPackage is reused, so a second occurrence of field
                    // 5 merges into it instead of replacing it; fields 6 and 7 behave the same
                    // way.
                    case 42:
                        if (this.commonPackage == null) {
                            this.commonPackage = new ContainerProto.ClientContainer();
                        }

                        input.readMessage(this.commonPackage);
                        break;
                    case 50:
                        if (this.eventPackage == null) {
                            this.eventPackage = new ClientEvent.EventPackage();
                        }

                        input.readMessage(this.eventPackage);
                        break;
                    case 58:
                        if (this.statPackage == null) {
                            this.statPackage = new ClientStat.StatPackage();
                        }

                        input.readMessage(this.statPackage);
                        break;
                    case 66:
                        this.exploreLocale = input.readString();
                        break;
                    case 74:
                        this.sessionId = input.readString();
                        break;
                    case 82:
                        this.eventId = input.readString();
                        break;
                    case 90:
                        this.extraInfo = input.readString();
                        break;
                    default:
                        // Unrecognized tags are skipped; a known field number sent with another
                        // wire type, such as tag 10 for field 1, also lands here and is skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a new message; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static ClientEvent2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientEvent2(), data, 0, data.length);
        }

        /**
         * Merges from the stream's current position into a fresh message.
         */
        public static ClientEvent2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ClientEvent2()).mergeFrom(input);
        }
    }

    /**
     * 字段与ClientEvent2相同，但eventPackage与statPackage使用Alt类型
     */
    final class ClientEventAlt extends MessageNano {

        /**
         * Shared zero-length array for EventListAlt.clear(), lazily built under the library lock
         * as in ClientEvent2.
         */
        public static volatile ClientEventAlt[] _emptyArray;


        public long clientTimestamp;
        public long clientIncrementId;
        public String serverHostname;
        public long serverTimestamp;
        public ContainerProto.ClientContainer commonPackage;
        /**
         * Fields 6 and 7 use other nested classes than ClientEvent2 but the same field numbers and
         * wire type, which is why the same bytes parse into either class.
         */
        public ClientEvent.RawEventPackage eventPackage;
        public ClientStat.RawStatPackage statPackage;
        public String exploreLocale;
        public String sessionId;
        public String eventId;
        /**
         * Field 11, in the place of ClientEvent2.extraInfo; must stay non-null like the other
         * strings.
         */
        public String extra;

        public ClientEventAlt() {
            this.clear();
        }

        public static ClientEventAlt[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientEventAlt[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Same defaults as ClientEvent2.clear(), matching the skip rules of the writers.
         */
        public ClientEventAlt clear() {
            this.clientTimestamp = 0L;
            this.clientIncrementId = 0L;
            this.serverHostname = "";
            this.serverTimestamp = 0L;
            this.commonPackage = null;
            this.eventPackage = null;
            this.statPackage = null;
            this.exploreLocale = "";
            this.sessionId = "";
            this.eventId = "";
            this.extra = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            long clientTimestampValue = this.clientTimestamp;
            if (clientTimestampValue != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, clientTimestampValue);
            }

            long clientIncrementIdValue = this.clientIncrementId;
            if (clientIncrementIdValue != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, clientIncrementIdValue);
            }

            if (!this.serverHostname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.serverHostname);
            }

            long serverTimestampValue = this.serverTimestamp;
            if (serverTimestampValue != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, serverTimestampValue);
            }

            ContainerProto.ClientContainer commonPackageValue = this.commonPackage;
            if (commonPackageValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, commonPackageValue);
            }

            // The nested types at fields 6 and 7 are sized by their own computeSerializedSize
            // through computeMessageSize.
            ClientEvent.RawEventPackage eventPackageValue = this.eventPackage;
            if (eventPackageValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, eventPackageValue);
            }

            ClientStat.RawStatPackage statPackageValue = this.statPackage;
            if (statPackageValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, statPackageValue);
            }

            if (!this.exploreLocale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.exploreLocale);
            }

            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.sessionId);
            }

            if (!this.eventId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.eventId);
            }

            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.extra);
            }

            return size;
        }

        /**
         * Must stay in step with computeSerializedSize above, field for field and in the same
         * order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long clientTimestampValue = this.clientTimestamp;
            if (clientTimestampValue != 0L) {
                output.writeUInt64(1, clientTimestampValue);
            }

            long clientIncrementIdValue = this.clientIncrementId;
            if (clientIncrementIdValue != 0L) {
                output.writeUInt64(2, clientIncrementIdValue);
            }

            if (!this.serverHostname.equals("")) {
                output.writeString(3, this.serverHostname);
            }

            long serverTimestampValue = this.serverTimestamp;
            if (serverTimestampValue != 0L) {
                output.writeUInt64(4, serverTimestampValue);
            }

            ContainerProto.ClientContainer commonPackageValue = this.commonPackage;
            if (commonPackageValue != null) {
                output.writeMessage(5, commonPackageValue);
            }

            ClientEvent.RawEventPackage eventPackageValue = this.eventPackage;
            if (eventPackageValue != null) {
                output.writeMessage(6, eventPackageValue);
            }

            ClientStat.RawStatPackage statPackageValue = this.statPackage;
            if (statPackageValue != null) {
                output.writeMessage(7, statPackageValue);
            }

            if (!this.exploreLocale.equals("")) {
                output.writeString(8, this.exploreLocale);
            }

            if (!this.sessionId.equals("")) {
                output.writeString(9, this.sessionId);
            }

            if (!this.eventId.equals("")) {
                output.writeString(10, this.eventId);
            }

            if (!this.extra.equals("")) {
                output.writeString(11, this.extra);
            }
        }

        /**
         * Same tags as ClientEvent2.mergeFrom; here each handled case continues the loop, and
         * control reaches the final return only for an end-group tag rejected by
         * parseUnknownField.
         */
        @Override
        public ClientEventAlt mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.clientTimestamp = input.readUInt64();
                        continue;
                    case 16:
                        this.clientIncrementId = input.readUInt64();
                        continue;
                    case 26:
                        this.serverHostname = input.readString();
                        continue;
                    case 32:
                        this.serverTimestamp = input.readUInt64();
                        continue;
                    case 42:
                        if (this.commonPackage == null) {
                            this.commonPackage = new ContainerProto.ClientContainer();
                        }

                        input.readMessage(this.commonPackage);
                        continue;
                    case 50:
                        if (this.eventPackage == null) {
                            this.eventPackage = new ClientEvent.RawEventPackage();
                        }

                        // readMessage merges into the existing instance, so repeated field-6
                        // entries accumulate in one object.
                        input.readMessage(this.eventPackage);
                        continue;
                    case 58:
                        if (this.statPackage == null) {
                            this.statPackage = new ClientStat.RawStatPackage();
                        }

                        input.readMessage(this.statPackage);
                        continue;
                    case 66:
                        this.exploreLocale = input.readString();
                        continue;
                    case 74:
                        this.sessionId = input.readString();
                        continue;
                    case 82:
                        this.eventId = input.readString();
                        continue;
                    case 90:
                        this.extra = input.readString();
                        continue;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                }

                // Reached only when parseUnknownField returns false.
                return this;
            }
        }

        /**
         * Same parse as ClientEvent2.parseFrom; the nested classes of fields 6 and 7 decide how
         * those bytes are read.
         */
        public static ClientEventAlt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientEventAlt(), data, 0, data.length);
        }

        public static ClientEventAlt parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ClientEventAlt()).mergeFrom(input);
        }
    }

}
