/*
 * Defines a family of protobuf nano message classes, each nested in one interface, plus
 * source-retention annotation types that group int constants. Each message class has the same
 * members: clear, computeSerializedSize, writeTo, mergeFrom, and static parseFrom and emptyArray
 * helpers. Serialization takes two passes. The library sizes a message and caches the result in
 * cachedSize, then calls writeTo, and each embedded message (UserInfo above all) is
 * length-prefixed from that cached size. Parsing runs mergeFrom tag by tag into an existing
 * instance: scalars and strings are overwritten, embedded messages are merged in place, repeated
 * fields are appended, and unknown fields are skipped and lost. RoomSnapshot gathers lists of the
 * other message types, and several int fields keep only a fixed set of values when parsed.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.telemetry.proto2.ReportEnvelope;
import app.helper.StringUtils2;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves only as a namespace. Every class nested in an interface is implicitly public and static,
 * so each message is written as LiveMessages2.Name and needs no outer instance. Members of the
 * nested annotation types are likewise implicitly public static final ints.
 */
public interface LiveMessages2 {
    /**
     * Three-field message: liveStreamId (field 1, string), roomToken (field 2, string) and
     * sequence (field 3, unsigned 64-bit varint). As in every class here, a field still at its
     * default, "" or 0, is left off the wire, so a receiver cannot tell an explicit zero from an
     * absent field.
     */
    final class LiveRoomRef extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray. It is volatile so that a thread
         * reading a non-null value also sees the finished array, which the unlocked first check in
         * emptyArray depends on.
         */
        public static volatile LiveRoomRef[] _emptyArray;
        /**
         * String fields must stay non-null. computeSerializedSize and writeTo call equals("") on
         * them, so a null here throws NullPointerException during serialization.
         */
        public String liveStreamId;

        public String roomToken;

        public long sequence;


        /**
         * Runs clear so a fresh instance starts with empty strings rather than nulls, and with
         * cachedSize at -1.
         */
        public LiveRoomRef() {
            clear();
        }

        /**
         * Double-checked lazy creation. The outer null check skips the lock once the array exists,
         * and the inner check stops two threads that both saw null from each creating an array.
         * The lock is the library-wide InternalNano.LAZY_INIT_LOCK, which every other message's
         * emptyArray in this interface also takes.
         */
        public static LiveRoomRef[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveRoomRef[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new instance through the library's static mergeFrom.
         * That call reports malformed or truncated input as InvalidProtocolBufferNanoException.
         */
        public static LiveRoomRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveRoomRef(), data);
        }

        /**
         * Reads from an already-open stream until readTag returns 0, which happens at the end of
         * the buffer or at a limit the caller has pushed. The result is whatever mergeFrom
         * collected by then; no further check is made here.
         */
        public static LiveRoomRef parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveRoomRef().mergeFrom(input);
        }

        /**
         * Restores every field to its default and returns this, so a parsed instance can be reused
         * by calling clear() and then mergeFrom. Without the clear, mergeFrom would layer new data
         * over the old values.
         */
        public LiveRoomRef clear() {
            liveStreamId = "";
            roomToken = "";
            sequence = 0L;
            // -1 tells the library that the cached size is stale. The next getCachedSize then
            // recomputes it instead of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Sums the encoded size of each non-default field. It must skip exactly the fields writeTo
         * skips, because an enclosing message writes this figure as the length prefix. Example:
         * liveStreamId "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.liveStreamId);
            }
            if (!this.roomToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.roomToken);
            }
            // sequence goes out as an unsigned varint carrying 7 bits per byte: 127 fits in 1 byte
            // and 128 needs 2. A negative long is taken as its unsigned 64-bit form and needs 10
            // bytes.
            if (this.sequence != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.sequence);
            }
            return size;
        }

        @Override
        public LiveRoomRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops tag by tag. The only exits are tag 0 (end of input or limit) and a tag that
            // parseUnknownField declines to skip.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag packs field number and wire type as (field << 3) | type. So 10 is field 1
                // length-delimited (8 + 2), 18 is field 2 length-delimited, and 24 is field 3
                // varint. A field repeated on the wire is overwritten each time, so its last value
                // wins.
                if (tag == 10) {
                    this.liveStreamId = input.readString();
                } else if (tag == 18) {
                    this.roomToken = input.readString();
                } else if (tag == 24) {
                    this.sequence = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Emits fields in ascending field number, with the same default checks as
         * computeSerializedSize. Writing a field that the size pass skipped, or the reverse, would
         * make any enclosing length prefix wrong.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (!this.roomToken.equals("")) {
                output.writeString(2, this.roomToken);
            }
            if (this.sequence != 0L) {
                output.writeUInt64(3, this.sequence);
            }
        }
    }

    /**
     * Session record with liveStreamId, sessionToken, startTime, duration and an embedded owner
     * UserInfo as fields 1 to 5. clear and the wire use that order, not the alphabetical order of
     * the declarations below.
     */
    final class LiveSessionInfo extends MessageNano {
        public static volatile LiveSessionInfo[] _emptyArray;
        public long duration;

        public String liveStreamId;

        /**
         * Embedded owner. null means absent and costs nothing on the wire. An empty but non-null
         * UserInfo is still written as field 5 with length 0, which costs 2 bytes.
         */
        public UserInfo owner;

        public String sessionToken;

        public long startTime;


        public LiveSessionInfo() {
            clear();
        }

        public static LiveSessionInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveSessionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LiveSessionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveSessionInfo(), data);
        }

        public static LiveSessionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveSessionInfo().mergeFrom(input);
        }

        public LiveSessionInfo clear() {
            liveStreamId = "";
            sessionToken = "";
            startTime = 0L;
            duration = 0L;
            // owner is set to null rather than cleared in place, so a UserInfo object that other
            // code also holds is left untouched.
            owner = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.liveStreamId);
            }
            if (!this.sessionToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sessionToken);
            }
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.startTime);
            }
            if (this.duration != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.duration);
            }
            // The owner term is 1 tag byte, plus a length varint, plus the owner's own size.
            // computeMessageSize gets that size through the owner's getSerializedSize, which also
            // caches it for writeMessage in writeTo.
            if (this.owner != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(5, this.owner);
            }
            return size;
        }

        @Override
        public LiveSessionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Merges rather than replaces. Scalar and string fields take the last value read,
            // while owner is merged into any instance already present.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.liveStreamId = input.readString();
                } else if (tag == 18) {
                    this.sessionToken = input.readString();
                } else if (tag == 24) {
                    this.startTime = input.readUInt64();
                } else if (tag == 32) {
                    this.duration = input.readUInt64();
                } else if (tag == 42) {
                    // Creates owner only when absent; otherwise the incoming bytes merge into the
                    // existing object. So an owner holding userName "x" that receives a record
                    // with only a userId ends up holding both.
                    if (this.owner == null) {
                        this.owner = new UserInfo();
                    }
                    input.readMessage(this.owner);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (!this.sessionToken.equals("")) {
                output.writeString(2, this.sessionToken);
            }
            if (this.startTime != 0L) {
                output.writeUInt64(3, this.startTime);
            }
            if (this.duration != 0L) {
                output.writeUInt64(4, this.duration);
            }
            // writeMessage prefixes the owner with the size cached during the size pass. Changing
            // owner's fields between computeSerializedSize and writeTo therefore leaves a wrong
            // length on the wire.
            if (this.owner != null) {
                output.writeMessage(5, this.owner);
            }
        }
    }

    /**
     * Single-field message carrying count as field 1, an unsigned varint. Its tag is 8, that is 1
     * << 3 | 0.
     */
    final class ViewerCount extends MessageNano {
        public static volatile ViewerCount[] _emptyArray;
        public long count;


        public ViewerCount() {
            clear();
        }

        public static ViewerCount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ViewerCount[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ViewerCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ViewerCount(), data);
        }

        public static ViewerCount parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ViewerCount().mergeFrom(input);
        }

        public ViewerCount clear() {
            count = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A zero count adds nothing. A count of 300 adds 3 bytes: 1 tag byte plus 2 varint
            // bytes, since 300 needs two 7-bit groups.
            if (this.count != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.count);
            }
            return size;
        }

        @Override
        public ViewerCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with wire type 0. A field-1 value sent with another wire type,
                // such as tag 10, lands in the unknown-field branch and is skipped.
                if (tag == 8) {
                    this.count = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.count != 0L) {
                output.writeUInt64(1, this.count);
            }
        }
    }

    /**
     * Same wire layout as ViewerCount: one unsigned 64-bit field 1 with tag 8. Bytes written by
     * either class parse into the other, with total equal to count.
     */
    final class ViewerTotal extends MessageNano {
        public static volatile ViewerTotal[] _emptyArray;
        public long total;


        public ViewerTotal() {
            clear();
        }

        public static ViewerTotal[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ViewerTotal[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ViewerTotal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ViewerTotal(), data);
        }

        public static ViewerTotal parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ViewerTotal().mergeFrom(input);
        }

        public ViewerTotal clear() {
            total = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Returns early because total is the only field, so a zero total leaves just the base
            // size.
            if (this.total != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.total);
            }
            return size;
        }

        @Override
        public ViewerTotal mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A total above Long.MAX_VALUE on the wire reads back as a negative long, since
                // Java has no unsigned 64-bit type.
                if (tag == 8) {
                    this.total = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.total != 0L) {
                output.writeUInt64(1, this.total);
            }
        }
    }

    /**
     * Event record: eventId (1), time (2), seqNo (3), level (4, unsigned 32-bit) and detail (5).
     * level is stored as read, with no check against a set of allowed values.
     */
    final class ReportEvent extends MessageNano {
        public static volatile ReportEvent[] _emptyArray;
        public String detail;

        public String eventId;

        /**
         * Sent as an unsigned 32-bit varint. Values 0 to 127 take 1 byte, while a negative int is
         * read as its unsigned bit pattern and takes 5 bytes.
         */
        public int level;

        public long seqNo;

        public long time;


        public ReportEvent() {
            clear();
        }

        public static ReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportEvent(), data);
        }

        public static ReportEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReportEvent().mergeFrom(input);
        }

        public ReportEvent clear() {
            eventId = "";
            time = 0L;
            seqNo = 0L;
            level = 0;
            detail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.eventId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.eventId);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.time);
            }
            if (this.seqNo != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.seqNo);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.level);
            }
            // detail is the last field, so its branch returns the total directly; the earlier
            // branches add into size and fall through.
            if (!this.detail.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.detail);
            }
            return size;
        }

        @Override
        public ReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 16, 24, 32 and 42 are fields 1 to 5. time, seqNo and level are varints
                // (wire type 0); eventId and detail are length-delimited (wire type 2).
                if (tag == 10) {
                    this.eventId = input.readString();
                } else if (tag == 16) {
                    this.time = input.readUInt64();
                } else if (tag == 24) {
                    this.seqNo = input.readUInt64();
                } else if (tag == 32) {
                    // readUInt32 keeps the raw 32 bits. A value above Integer.MAX_VALUE from
                    // another sender therefore arrives here as a negative int.
                    this.level = input.readUInt32();
                } else if (tag == 42) {
                    this.detail = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.eventId.equals("")) {
                output.writeString(1, this.eventId);
            }
            if (this.time != 0L) {
                output.writeUInt64(2, this.time);
            }
            if (this.seqNo != 0L) {
                output.writeUInt64(3, this.seqNo);
            }
            if (this.level != 0) {
                output.writeUInt32(4, this.level);
            }
            if (!this.detail.equals("")) {
                output.writeString(5, this.detail);
            }
        }
    }

    /**
     * Two-field pair of eventId (field 1, string) and time (field 2, unsigned varint).
     */
    final class TimedEvent extends MessageNano {
        public static volatile TimedEvent[] _emptyArray;
        public String eventId;

        public long time;


        public TimedEvent() {
            clear();
        }

        public static TimedEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimedEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimedEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedEvent(), data);
        }

        public static TimedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedEvent().mergeFrom(input);
        }

        public TimedEvent clear() {
            eventId = "";
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.eventId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.eventId);
            }
            // Example: eventId "e1" with time 5 gives 4 + 2 = 6 bytes. The string costs tag,
            // length and two characters; the time costs tag and a one-byte value.
            if (this.time != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.time);
            }
            return size;
        }

        @Override
        public TimedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A time field sent twice keeps the later value, because each tag 16 simply
                // overwrites it.
                if (tag == 10) {
                    this.eventId = input.readString();
                } else if (tag == 16) {
                    this.time = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.eventId.equals("")) {
                output.writeString(1, this.eventId);
            }
            if (this.time != 0L) {
                output.writeUInt64(2, this.time);
            }
        }
    }

    /**
     * Same wire layout as TimedEvent, with a string at field 1 and an unsigned 64-bit value at
     * field 2, under the field name tag. Bytes of the two classes are interchangeable.
     */
    final class TimedTag extends MessageNano {
        public static volatile TimedTag[] _emptyArray;
        /**
         * In mergeFrom this field name is shadowed by the local int that holds the wire tag.
         * There, this.tag is this string and bare tag is the number read from the stream.
         */
        public String tag;

        public long time;


        public TimedTag() {
            clear();
        }

        public static TimedTag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimedTag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimedTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedTag(), data);
        }

        public static TimedTag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedTag().mergeFrom(input);
        }

        public TimedTag clear() {
            tag = "";
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // this.tag here is the string field; no local of that name is in scope in the size
            // pass.
            if (!this.tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
            }
            if (this.time != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.time);
            }
            return size;
        }

        @Override
        public TimedTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Must stay this.tag. The bare name refers to the local int holding the wire
                    // tag, and assigning a String to that int would not compile.
                    this.tag = input.readString();
                } else if (tag == 16) {
                    this.time = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.tag.equals("")) {
                output.writeString(1, this.tag);
            }
            if (this.time != 0L) {
                output.writeUInt64(2, this.time);
            }
        }
    }

    /**
     * Source-retention annotation type holding three int constants, 0, 1 and 2. The annotation
     * itself is discarded at compile time, while the constants compile into their uses as ordinary
     * static finals.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionKind {
        int NONE = 0;
        int ONE = 1;
        int SHARE = 2;
    }

    /**
     * Action record with actionId (1), time (2), actionType (3, signed 32-bit) and actionDetail
     * (4). Only actionType is range-checked on parse.
     */
    final class ActionLog extends MessageNano {
        public static volatile ActionLog[] _emptyArray;
        public String actionDetail;

        /**
         * Holds whatever mergeFrom last accepted or code last assigned. writeTo sends any nonzero
         * value, with no range check on the way out.
         */
        public int actionType;

        public String actionId;

        public long time;


        public ActionLog() {
            clear();
        }

        public static ActionLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ActionLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionLog(), data);
        }

        public static ActionLog parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionLog().mergeFrom(input);
        }

        public ActionLog clear() {
            actionId = "";
            time = 0L;
            actionType = 0;
            actionDetail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.actionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.actionId);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.time);
            }
            if (this.actionType != 0) {
                // int32 values are sign-extended to 64 bits on the wire. A nonzero actionType of 1
                // to 127 costs 2 bytes with its tag, but a negative one costs 11.
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.actionType);
            }
            if (!this.actionDetail.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.actionDetail);
            }
            return size;
        }

        @Override
        public ActionLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.actionId = input.readString();
                } else if (tag == 16) {
                    this.time = input.readUInt64();
                } else if (tag == 24) {
                    // The value is always consumed from the stream but kept only if it is 0 to 5.
                    // Otherwise actionType keeps its earlier value: a prior 3 stays 3 when 9
                    // arrives, and a fresh instance stays 0.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        this.actionType = value;
                    }
                } else if (tag == 34) {
                    this.actionDetail = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.actionId.equals("")) {
                output.writeString(1, this.actionId);
            }
            if (this.time != 0L) {
                output.writeUInt64(2, this.time);
            }
            if (this.actionType != 0) {
                output.writeInt32(3, this.actionType);
            }
            if (!this.actionDetail.equals("")) {
                output.writeString(4, this.actionDetail);
            }
        }
    }

    /**
     * Score record whose field 1 is an embedded UserInfo (scorer), field 2 an unsigned score and
     * field 3 the liveStreamId string. FeedPage carries these as its repeated entries.
     */
    final class ScoreEntry extends MessageNano {
        public static volatile ScoreEntry[] _emptyArray;
        public String liveStreamId;

        public UserInfo scorer;

        public long score;


        public ScoreEntry() {
            clear();
        }

        public static ScoreEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ScoreEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ScoreEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ScoreEntry(), data);
        }

        public static ScoreEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ScoreEntry().mergeFrom(input);
        }

        public ScoreEntry clear() {
            scorer = null;
            score = 0L;
            liveStreamId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A non-null scorer costs 1 tag byte, a length varint and the scorer's own size. Even
            // an empty UserInfo costs 2 bytes, so only null omits it.
            if (this.scorer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.scorer);
            }
            if (this.score != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.score);
            }
            if (!this.liveStreamId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.liveStreamId);
            }
            return size;
        }

        @Override
        public ScoreEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Tag 10 here is an embedded message, not a string as in most classes. A new
                    // UserInfo is made only when none exists, so a second scorer record merges
                    // into the first.
                    if (this.scorer == null) {
                        this.scorer = new UserInfo();
                    }
                    input.readMessage(this.scorer);
                } else if (tag == 16) {
                    this.score = input.readUInt64();
                } else if (tag == 26) {
                    this.liveStreamId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.scorer != null) {
                output.writeMessage(1, this.scorer);
            }
            if (this.score != 0L) {
                output.writeUInt64(2, this.score);
            }
            if (!this.liveStreamId.equals("")) {
                output.writeString(3, this.liveStreamId);
            }
        }
    }

    /**
     * Page-like message of ten fields: itemId, time, startTime, windowEnd, a repeated list of
     * ScoreEntry (field 5), hasMore, cursor, expireTime, reserved and showType. Scalars are
     * overwritten on parse, while each run of field-5 records is appended to entries.
     */
    final class FeedPage extends MessageNano {
        public static volatile FeedPage[] _emptyArray;
        public long cursor;

        /**
         * Not null after clear, which sets the shared empty array. mergeFrom replaces the array
         * with a longer copy instead of writing into it, so a reference taken before parsing still
         * sees only the old elements.
         */
        public ScoreEntry[] entries;

        public long expireTime;

        public boolean hasMore;

        public long reserved;

        public String itemId;

        public long startTime;

        public String showType;

        public long time;

        public long windowEnd;


        public FeedPage() {
            clear();
        }

        public static FeedPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FeedPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedPage(), data);
        }

        public static FeedPage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FeedPage().mergeFrom(input);
        }

        public FeedPage clear() {
            itemId = "";
            time = 0L;
            startTime = 0L;
            windowEnd = 0L;
            // Uses the shared zero-length array instead of null, so readers can loop over entries
            // without a null check. With length 0, nothing can be stored into the shared instance.
            entries = ScoreEntry.emptyArray();
            hasMore = false;
            cursor = 0L;
            expireTime = 0L;
            reserved = 0L;
            showType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.itemId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.itemId);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.time);
            }
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.startTime);
            }
            if (this.windowEnd != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.windowEnd);
            }
            // Each non-null element adds its own tag, length varint and size. Null slots are
            // skipped here and in writeTo alike, so they are simply not sent. Example: two entries
            // of 3 bytes each add 2 × (1 + 1 + 3) = 10.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    ScoreEntry element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            // A true hasMore costs 2 bytes, tag 48 plus a single byte 1. false is the default and
            // is omitted.
            if (this.hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.hasMore);
            }
            if (this.cursor != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, this.cursor);
            }
            if (this.expireTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, this.expireTime);
            }
            if (this.reserved != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, this.reserved);
            }
            if (!this.showType.equals("")) {
                // showType is field 10 with tag (10 << 3) | 2 = 82. That is still a one-byte tag,
                // because it is below 128.
                return size + CodedOutputByteBufferNano.computeStringSize(10, this.showType);
            }
            return size;
        }

        @Override
        public FeedPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.itemId = input.readString();
                } else if (tag == 16) {
                    this.time = input.readUInt64();
                } else if (tag == 24) {
                    this.startTime = input.readUInt64();
                } else if (tag == 32) {
                    this.windowEnd = input.readUInt64();
                } else if (tag == 42) {
                    // getRepeatedFieldArrayLength counts the run of back-to-back tag-42 records,
                    // starting with the one whose tag was just read, then rewinds the input. The
                    // array therefore grows once per run, not once per element. Example: 2
                    // existing entries and a run of 3 give a = 3 and a 5-slot array.
                    int a = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    // i starts at the current length so new elements land after the old ones; a
                    // null entries counts as empty.
                    int i = this.entries == null ? 0 : this.entries.length;
                    ScoreEntry[] newArray = new ScoreEntry[(i + a)];
                    // Copies the existing elements first. In the example, slots 0 and 1 keep the
                    // old entries and slots 2 to 4 receive the new ones.
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, i);
                    }
                    // Fills every slot except the last, taking the next index from the helper's
                    // return value. The condition stops short of the final slot, which is read
                    // separately below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new ScoreEntry();
                        i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1);
                    }
                    // The run's last record is read with a plain readMessage that consumes no
                    // following tag, so the outer loop's readTag sees whatever field comes next.
                    // In the example this is slot 4.
                    newArray[i] = new ScoreEntry();
                    input.readMessage(newArray[i]);
                    // entries is swapped only after the whole run is read. An IOException part-way
                    // leaves the previous array in place.
                    this.entries = newArray;
                } else if (tag == 48) {
                    // Tag 48 is field 6 varint. readBool treats any nonzero varint as true, so a
                    // sender's 2 comes back as true and is re-sent as 1.
                    this.hasMore = input.readBool();
                } else if (tag == 56) {
                    this.cursor = input.readUInt64();
                } else if (tag == 64) {
                    this.expireTime = input.readUInt64();
                } else if (tag == 72) {
                    // Tag 72 is field 9 varint, read and written like the other unsigned longs.
                    this.reserved = input.readUInt64();
                } else if (tag == 82) {
                    this.showType = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.itemId.equals("")) {
                output.writeString(1, this.itemId);
            }
            if (this.time != 0L) {
                output.writeUInt64(2, this.time);
            }
            if (this.startTime != 0L) {
                output.writeUInt64(3, this.startTime);
            }
            if (this.windowEnd != 0L) {
                output.writeUInt64(4, this.windowEnd);
            }
            // Writes entries as consecutive field-5 records in array order. The parser's run
            // counting then reads them back in one append.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    ScoreEntry element = this.entries[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.hasMore) {
                output.writeBool(6, this.hasMore);
            }
            if (this.cursor != 0L) {
                output.writeUInt64(7, this.cursor);
            }
            if (this.expireTime != 0L) {
                output.writeUInt64(8, this.expireTime);
            }
            if (this.reserved != 0L) {
                output.writeUInt64(9, this.reserved);
            }
            if (!this.showType.equals("")) {
                output.writeString(10, this.showType);
            }
        }
    }

    /**
     * Pairs a tagName string (field 1) with an unsigned tagLevel (field 2). tagLevel is stored as
     * read, without a range check.
     */
    final class ResultTag extends MessageNano {
        public static volatile ResultTag[] _emptyArray;
        public int tagLevel;

        public String tagName;


        public ResultTag() {
            clear();
        }

        public static ResultTag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResultTag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ResultTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResultTag(), data);
        }

        public static ResultTag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ResultTag().mergeFrom(input);
        }

        public ResultTag clear() {
            tagName = "";
            tagLevel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.tagName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.tagName);
            }
            if (this.tagLevel != 0) {
                // Example: tagName "a" with tagLevel 2 gives 3 + 2 = 5 bytes. That is tag, length
                // and one character, then tag and one value byte.
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.tagLevel);
            }
            return size;
        }

        @Override
        public ResultTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.tagName = input.readString();
                } else if (tag == 16) {
                    // Tag 16 is field 2 varint. A tagLevel above Integer.MAX_VALUE from the stream
                    // becomes negative in the int.
                    this.tagLevel = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.tagName.equals("")) {
                output.writeString(1, this.tagName);
            }
            if (this.tagLevel != 0) {
                output.writeUInt32(2, this.tagLevel);
            }
        }
    }

    /**
     * Record of time (field 1), label (field 2) and count (field 3). time comes first on the wire
     * here, unlike the pairs above where it is field 2.
     */
    final class TimedCount extends MessageNano {
        public static volatile TimedCount[] _emptyArray;
        public long count;

        public String label;

        public long time;


        public TimedCount() {
            clear();
        }

        public static TimedCount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimedCount[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimedCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedCount(), data);
        }

        public static TimedCount parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedCount().mergeFrom(input);
        }

        public TimedCount clear() {
            time = 0L;
            label = "";
            count = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            if (this.count != 0L) {
                // Returns directly since count is the last field; the result is the byte length
                // that writeTo will produce for the same values.
                return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.count);
            }
            return size;
        }

        @Override
        public TimedCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 18 and 24 map to time, label and count; any other tag is skipped.
                if (tag == 8) {
                    this.time = input.readUInt64();
                } else if (tag == 18) {
                    this.label = input.readString();
                } else if (tag == 24) {
                    this.count = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeUInt64(1, this.time);
            }
            if (!this.label.equals("")) {
                output.writeString(2, this.label);
            }
            if (this.count != 0L) {
                output.writeUInt64(3, this.count);
            }
        }
    }

    /**
     * Extends TimedCount's layout with secondCount as field 4. Fields 1 to 3 use the same tags, so
     * a TimedCount's bytes parse here with firstCount = count and secondCount 0. This class's
     * bytes parse as TimedCount with field 4 skipped.
     */
    final class TimedCountPair extends MessageNano {
        public static volatile TimedCountPair[] _emptyArray;
        public long firstCount;

        public String label;

        public long secondCount;

        public long time;


        public TimedCountPair() {
            clear();
        }

        public static TimedCountPair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimedCountPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimedCountPair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedCountPair(), data);
        }

        public static TimedCountPair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedCountPair().mergeFrom(input);
        }

        public TimedCountPair clear() {
            time = 0L;
            label = "";
            firstCount = 0L;
            secondCount = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            if (this.firstCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.firstCount);
            }
            if (this.secondCount != 0L) {
                // Example: with only secondCount = 1 set, the size is 2 bytes, tag 32 plus value
                // 1.
                return size + CodedOutputByteBufferNano.computeUInt64Size(4, this.secondCount);
            }
            return size;
        }

        @Override
        public TimedCountPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.time = input.readUInt64();
                } else if (tag == 18) {
                    this.label = input.readString();
                } else if (tag == 24) {
                    this.firstCount = input.readUInt64();
                } else if (tag == 32) {
                    // Tag 32 is field 4 with wire type 0.
                    this.secondCount = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeUInt64(1, this.time);
            }
            if (!this.label.equals("")) {
                output.writeString(2, this.label);
            }
            if (this.firstCount != 0L) {
                output.writeUInt64(3, this.firstCount);
            }
            if (this.secondCount != 0L) {
                output.writeUInt64(4, this.secondCount);
            }
        }
    }

    /**
     * Single boolean at field 1. A false flag is not written, so an all-false instance encodes to
     * nothing beyond the base size.
     */
    final class FlagMessage extends MessageNano {
        public static volatile FlagMessage[] _emptyArray;
        public boolean flag;


        public FlagMessage() {
            clear();
        }

        public static FlagMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlagMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FlagMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlagMessage(), data);
        }

        public static FlagMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FlagMessage().mergeFrom(input);
        }

        public FlagMessage clear() {
            flag = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag) {
                // A true flag costs 2 bytes: tag 8 and the byte 1.
                return size + CodedOutputByteBufferNano.computeBoolSize(1, this.flag);
            }
            return size;
        }

        @Override
        public FlagMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Any nonzero varint reads as true, so a sender's 2 comes back out of writeTo
                    // as 1.
                    this.flag = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.flag) {
                output.writeBool(1, this.flag);
            }
        }
    }

    /**
     * User event with id (1), embedded user (2), time (3), kind (4, unsigned, unchecked), serial
     * (5), status (6, signed, restricted to 0 to 2 on parse) and note (7).
     */
    final class UserEvent extends MessageNano {
        public static volatile UserEvent[] _emptyArray;
        public String id;

        /**
         * Stored as read, with no range check, unlike status. Negative values set in Java go out
         * as 5-byte unsigned varints.
         */
        public int kind;

        public String note;

        public long serial;

        /**
         * Only 0, 1 or 2 survive parsing. Direct assignment is not checked, and writeTo sends any
         * nonzero value.
         */
        public int status;

        public long time;

        public UserInfo user;


        public UserEvent() {
            clear();
        }

        public static UserEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UserEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserEvent(), data);
        }

        public static UserEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserEvent().mergeFrom(input);
        }

        public UserEvent clear() {
            id = "";
            user = null;
            time = 0L;
            kind = 0;
            serial = 0L;
            status = 0;
            note = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.user);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.time);
            }
            if (this.kind != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.kind);
            }
            if (this.serial != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.serial);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
            }
            if (!this.note.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(7, this.note);
            }
            return size;
        }

        @Override
        public UserEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.id = input.readString();
                } else if (tag == 18) {
                    // A repeated user record merges into the existing UserInfo rather than
                    // replacing it, so fields absent from the later record keep their earlier
                    // values.
                    if (this.user == null) {
                        this.user = new UserInfo();
                    }
                    input.readMessage(this.user);
                } else if (tag == 24) {
                    this.time = input.readUInt64();
                } else if (tag == 32) {
                    this.kind = input.readUInt32();
                } else if (tag == 40) {
                    this.serial = input.readUInt64();
                } else if (tag == 48) {
                    // An out-of-range status is consumed and ignored, leaving the earlier status.
                    // For example, 5 arriving after 2 leaves 2.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) {
                        this.status = value;
                    }
                } else if (tag == 58) {
                    this.note = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.user != null) {
                output.writeMessage(2, this.user);
            }
            if (this.time != 0L) {
                output.writeUInt64(3, this.time);
            }
            if (this.kind != 0) {
                output.writeUInt32(4, this.kind);
            }
            if (this.serial != 0L) {
                output.writeUInt64(5, this.serial);
            }
            if (this.status != 0) {
                output.writeInt32(6, this.status);
            }
            if (!this.note.equals("")) {
                output.writeString(7, this.note);
            }
        }
    }

    /**
     * Section holding a repeated list of UserFlag (field 1), a title (field 2) and an unsigned
     * total (field 3). items grows by appending on each parse.
     */
    final class SectionBlock extends MessageNano {
        public static volatile SectionBlock[] _emptyArray;
        /**
         * Starts as the shared empty array. mergeFrom swaps in a new, longer copy for each run of
         * field-1 records.
         */
        public UserFlag[] items;

        public long total;

        public String title;


        public SectionBlock() {
            clear();
        }

        public static SectionBlock[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SectionBlock[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SectionBlock parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SectionBlock(), data);
        }

        public static SectionBlock parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SectionBlock().mergeFrom(input);
        }

        public SectionBlock clear() {
            items = UserFlag.emptyArray();
            title = "";
            total = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null slots are skipped in both sizing and writing, which keeps the two passes
            // consistent.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    UserFlag element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (this.total != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.total);
            }
            return size;
        }

        @Override
        public SectionBlock mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Same append scheme as FeedPage.entries, here for tag 10 (field 1,
                    // length-delimited). Example: empty items and a run of 1 give a 1-slot array;
                    // the loop body does not run, and slot 0 is read by the plain readMessage
                    // below.
                    int a = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    UserFlag[] newArray = new UserFlag[(i + a)];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new UserFlag();
                        i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1);
                    }
                    // Reads the run's last record without consuming the tag that follows.
                    newArray[i] = new UserFlag();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run is read.
                    this.items = newArray;
                } else if (tag == 18) {
                    this.title = input.readString();
                } else if (tag == 24) {
                    this.total = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    UserFlag element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (this.total != 0L) {
                output.writeUInt64(3, this.total);
            }
        }
    }

    /**
     * Per-user flags: embedded user (1), isAdmin (2), isMuted (3) and role (4, signed, restricted
     * to 0 to 2 on parse). SectionBlock stores these as its items.
     */
    final class UserFlag extends MessageNano {
        public static volatile UserFlag[] _emptyArray;
        public boolean isAdmin;

        public boolean isMuted;

        public int role;

        public UserInfo user;


        public UserFlag() {
            clear();
        }

        public static UserFlag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserFlag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UserFlag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserFlag(), data);
        }

        public static UserFlag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserFlag().mergeFrom(input);
        }

        public UserFlag clear() {
            user = null;
            isAdmin = false;
            isMuted = false;
            role = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
            }
            // Each true boolean costs 2 bytes; false ones are omitted.
            if (this.isAdmin) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isAdmin);
            }
            if (this.isMuted) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isMuted);
            }
            if (this.role != 0) {
                // role is signed on the wire, so a negative role set directly in Java would cost
                // 11 bytes with its tag.
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.role);
            }
            return size;
        }

        @Override
        public UserFlag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.user == null) {
                        this.user = new UserInfo();
                    }
                    input.readMessage(this.user);
                } else if (tag == 16) {
                    this.isAdmin = input.readBool();
                } else if (tag == 24) {
                    this.isMuted = input.readBool();
                } else if (tag == 32) {
                    // An out-of-range role is consumed and dropped, keeping the previous role.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) {
                        this.role = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.user != null) {
                output.writeMessage(1, this.user);
            }
            if (this.isAdmin) {
                output.writeBool(2, this.isAdmin);
            }
            if (this.isMuted) {
                output.writeBool(3, this.isMuted);
            }
            if (this.role != 0) {
                output.writeInt32(4, this.role);
            }
        }
    }

    /**
     * Comment record of ten fields: id, embedded author, three timestamps, content, anonymous,
     * likeCount, replyCount and visibility (signed, 0 to 2 on parse). Its parser uses a switch
     * instead of an if chain but follows the same rules.
     */
    final class LiveComment extends MessageNano {
        public static volatile LiveComment[] _emptyArray;
        /**
         * null means no author on the wire. mergeFrom creates one only when a field-2 record
         * arrives.
         */
        public UserInfo author;

        public boolean anonymous;

        public String content;

        public long createTime;

        public long likeCount;

        public long sendTime;

        public long replyCount;

        public String id;

        public long currentTime;

        /**
         * Restricted to 0, 1 or 2 on parse; writeTo sends any nonzero value.
         */
        public int visibility;


        public LiveComment() {
            clear();
        }

        public static LiveComment[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveComment[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LiveComment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveComment(), data);
        }

        public static LiveComment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveComment().mergeFrom(input);
        }

        public LiveComment clear() {
            id = "";
            author = null;
            createTime = 0L;
            sendTime = 0L;
            currentTime = 0L;
            content = "";
            anonymous = false;
            likeCount = 0L;
            replyCount = 0L;
            visibility = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.author != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.author);
            }
            if (this.createTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.createTime);
            }
            if (this.sendTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.sendTime);
            }
            if (this.currentTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.currentTime);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.content);
            }
            if (this.anonymous) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.anonymous);
            }
            if (this.likeCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, this.likeCount);
            }
            if (this.replyCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, this.replyCount);
            }
            // visibility is field 10 with tag 80, one byte. The returned size is what writeTo will
            // emit for the current field values.
            if (this.visibility != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(10, this.visibility);
            }
            return size;
        }

        @Override
        public LiveComment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every case except 0 ends in a break, which leaves only the switch, so the while
                // loop reads the next tag. The method returns on tag 0, or when parseUnknownField
                // returns false.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        // Tag 18 is field 2 length-delimited; the author is merged in place when
                        // already present.
                        if (this.author == null) {
                            this.author = new UserInfo();
                        }
                        input.readMessage(this.author);
                        break;
                    case 24:
                        this.createTime = input.readUInt64();
                        break;
                    case 32:
                        this.sendTime = input.readUInt64();
                        break;
                    case 40:
                        this.currentTime = input.readUInt64();
                        break;
                    case 50:
                        this.content = input.readString();
                        break;
                    case 56:
                        this.anonymous = input.readBool();
                        break;
                    case 64:
                        this.likeCount = input.readUInt64();
                        break;
                    case 72:
                        this.replyCount = input.readUInt64();
                        break;
                    case 80:
                        // value is scoped to the whole switch block, so no other case could
                        // declare a local of that name. Out-of-range values are consumed and
                        // ignored.
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2) {
                            this.visibility = value;
                            break;
                        } else {
                            break;
                        }
                    default:
                        // Unknown tags are skipped; a false return (end-group) ends parsing.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.author != null) {
                output.writeMessage(2, this.author);
            }
            if (this.createTime != 0L) {
                output.writeUInt64(3, this.createTime);
            }
            if (this.sendTime != 0L) {
                output.writeUInt64(4, this.sendTime);
            }
            if (this.currentTime != 0L) {
                output.writeUInt64(5, this.currentTime);
            }
            if (!this.content.equals("")) {
                output.writeString(6, this.content);
            }
            if (this.anonymous) {
                output.writeBool(7, this.anonymous);
            }
            if (this.likeCount != 0L) {
                output.writeUInt64(8, this.likeCount);
            }
            if (this.replyCount != 0L) {
                output.writeUInt64(9, this.replyCount);
            }
            if (this.visibility != 0) {
                output.writeInt32(10, this.visibility);
            }
        }
    }

    /**
     * Wraps a repeated list of LiveComment at field 1 and nothing else.
     */
    final class CommentList extends MessageNano {
        public static volatile CommentList[] _emptyArray;
        public LiveComment[] comments;


        public CommentList() {
            clear();
        }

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

        public static CommentList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommentList(), data);
        }

        public static CommentList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CommentList().mergeFrom(input);
        }

        public CommentList clear() {
            comments = LiveComment.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Returns the base size when the list is null or empty. Otherwise each non-null
            // comment adds a tag, a length varint and its own size.
            if (this.comments == null || this.comments.length <= 0) {
                return size;
            }
            int i = 0;
            while (i < this.comments.length) {
                LiveComment element = this.comments[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
            return size;
        }

        @Override
        public CommentList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Same append scheme as the other repeated fields: a run of n tag-10 records
                    // grows comments by n in one copy.
                    int a = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.comments == null ? 0 : this.comments.length;
                    LiveComment[] newArray = new LiveComment[(i + a)];
                    if (i != 0) {
                        System.arraycopy(this.comments, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new LiveComment();
                        i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1);
                    }
                    newArray[i] = new LiveComment();
                    // The run's last record is read without taking the next tag, which the outer
                    // loop then reads.
                    input.readMessage(newArray[i]);
                    this.comments = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.comments != null && this.comments.length > 0) {
                for (int i = 0; i < this.comments.length; i++) {
                    LiveComment element = this.comments[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }
    }

    /**
     * Message with no fields. It keeps the base class's size and writeTo, so it encodes to
     * whatever the base produces, and parsing only skips fields.
     */
    final class EmptyMessage extends MessageNano {
        public static volatile EmptyMessage[] _emptyArray;


        public EmptyMessage() {
            clear();
        }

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

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips fields until tag 0, or until parseUnknownField returns false. The do-while reads
         * at least one tag, so an empty input returns at once with tag 0.
         */
        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Gift record with seventeen fields. Fields 14 (styleType, 0 to 7) and 15 (fromType, 0 to 2)
     * are range-checked on parse; the rest are taken as read. Fields 16 and 17 need two-byte tags
     * because their tag values exceed 127.
     */
    final class GiftEvent extends MessageNano {
        public static volatile GiftEvent[] _emptyArray;
        /**
         * batchSize, repeatCount, comboCount, giftId and priceCode are unsigned 32-bit on the
         * wire, so a negative value set in Java costs 5 varint bytes.
         */
        public int batchSize;

        public int comboCount;

        public long clientTimestamp;

        public long expireTs;

        /**
         * Restricted to 0, 1 or 2 when parsed; other values are consumed and ignored.
         */
        public int fromType;

        public long serial;

        public String giftName;

        public long sendTimestamp;

        public int giftId;

        public String id;

        public int repeatCount;

        public int priceCode;

        public String note;

        public long time;

        /**
         * Restricted to 0 through 7 when parsed, the same values StyleKind lists.
         */
        public int styleType;

        public UserInfo user;

        public boolean isAnonymous;


        public GiftEvent() {
            clear();
        }

        public static GiftEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GiftEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftEvent(), data);
        }

        public static GiftEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GiftEvent().mergeFrom(input);
        }

        public GiftEvent clear() {
            id = "";
            user = null;
            time = 0L;
            giftId = 0;
            serial = 0L;
            giftName = "";
            batchSize = 0;
            repeatCount = 0;
            comboCount = 0;
            sendTimestamp = 0L;
            clientTimestamp = 0L;
            expireTs = 0L;
            priceCode = 0;
            styleType = 0;
            fromType = 0;
            note = "";
            isAnonymous = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.user);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.time);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.giftId);
            }
            if (this.serial != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.serial);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.giftName);
            }
            if (this.batchSize != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.batchSize);
            }
            if (this.repeatCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.repeatCount);
            }
            if (this.comboCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.comboCount);
            }
            if (this.sendTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, this.sendTimestamp);
            }
            if (this.clientTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, this.clientTimestamp);
            }
            if (this.expireTs != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(12, this.expireTs);
            }
            if (this.priceCode != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, this.priceCode);
            }
            if (this.styleType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.styleType);
            }
            if (this.fromType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.fromType);
            }
            if (!this.note.equals("")) {
                // Field 16 needs a 2-byte tag: (16 << 3) | 2 = 130, above the 127 that fits in one
                // varint byte. A note "x" therefore costs 2 + 1 + 1 = 4 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(16, this.note);
            }
            if (this.isAnonymous) {
                // Field 17 likewise has tag 136, which takes 2 bytes, so a true isAnonymous costs
                // 3.
                return size + CodedOutputByteBufferNano.computeBoolSize(17, this.isAnonymous);
            }
            return size;
        }

        @Override
        public GiftEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Flat switch over tags. Every case breaks back to the while loop except tag 0 and
                // a refused unknown-field skip, which return.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        if (this.user == null) {
                            this.user = new UserInfo();
                        }
                        input.readMessage(this.user);
                        break;
                    case 24:
                        this.time = input.readUInt64();
                        break;
                    case 32:
                        this.giftId = input.readUInt32();
                        break;
                    case 40:
                        this.serial = input.readUInt64();
                        break;
                    case 50:
                        this.giftName = input.readString();
                        break;
                    case 56:
                        this.batchSize = input.readUInt32();
                        break;
                    case 64:
                        this.repeatCount = input.readUInt32();
                        break;
                    case 72:
                        this.comboCount = input.readUInt32();
                        break;
                    case 80:
                        this.sendTimestamp = input.readUInt64();
                        break;
                    case 88:
                        this.clientTimestamp = input.readUInt64();
                        break;
                    case 96:
                        this.expireTs = input.readUInt64();
                        break;
                    case 104:
                        this.priceCode = input.readUInt32();
                        break;
                    case 112:
                        // Inner switch on the value: 0 to 7 fall through to the assignment, and
                        // anything else hits the inner default. The inner breaks leave only the
                        // inner switch; the break after it ends the outer case.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.styleType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 120:
                        // Named value2 because value, declared in the previous case, is still in
                        // scope in this switch block.
                        int value2 = input.readInt32();
                        if (value2 == 0 || value2 == 1 || value2 == 2) {
                            this.fromType = value2;
                            break;
                        } else {
                            break;
                        }
                    // 130 is field 16 length-delimited and 136 is field 17 varint; both are
                    // two-byte tags on the wire.
                    case 130:
                        this.note = input.readString();
                        break;
                    case 136:
                        this.isAnonymous = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.user != null) {
                output.writeMessage(2, this.user);
            }
            if (this.time != 0L) {
                output.writeUInt64(3, this.time);
            }
            if (this.giftId != 0) {
                output.writeUInt32(4, this.giftId);
            }
            if (this.serial != 0L) {
                output.writeUInt64(5, this.serial);
            }
            if (!this.giftName.equals("")) {
                output.writeString(6, this.giftName);
            }
            if (this.batchSize != 0) {
                output.writeUInt32(7, this.batchSize);
            }
            if (this.repeatCount != 0) {
                output.writeUInt32(8, this.repeatCount);
            }
            if (this.comboCount != 0) {
                output.writeUInt32(9, this.comboCount);
            }
            if (this.sendTimestamp != 0L) {
                output.writeUInt64(10, this.sendTimestamp);
            }
            if (this.clientTimestamp != 0L) {
                output.writeUInt64(11, this.clientTimestamp);
            }
            if (this.expireTs != 0L) {
                output.writeUInt64(12, this.expireTs);
            }
            if (this.priceCode != 0) {
                output.writeUInt32(13, this.priceCode);
            }
            if (this.styleType != 0) {
                output.writeInt32(14, this.styleType);
            }
            if (this.fromType != 0) {
                output.writeInt32(15, this.fromType);
            }
            if (!this.note.equals("")) {
                output.writeString(16, this.note);
            }
            if (this.isAnonymous) {
                output.writeBool(17, this.isAnonymous);
            }
        }

        /**
         * Eight source-retention constants, 0 to 7, the same set mergeFrom accepts for styleType.
         * Nested here, they are written as GiftEvent.StyleKind.NAME.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface StyleKind {
            int STYLE_FIVE = 5;
            int STYLE_FOUR = 4;
            int STYLE_ONE = 1;
            int STYLE_SEVEN = 7;
            int STYLE_SIX = 6;
            int STYLE_THREE = 3;
            int STYLE_TWO = 2;
            int STYLE_ZERO = 0;
        }
    }

    /**
     * Chat record: id (1), embedded user (2), time (3), content (4), pinTime (5), serial (6) and
     * msgKind (7, signed, restricted to 0 to 3 on parse).
     */
    final class ChatMessage extends MessageNano {
        public static volatile ChatMessage[] _emptyArray;
        public String content;

        public int msgKind;

        public String id;

        public long pinTime;

        public long serial;

        public long time;

        public UserInfo user;


        public ChatMessage() {
            clear();
        }

        public static ChatMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatMessage(), data);
        }

        public static ChatMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatMessage().mergeFrom(input);
        }

        public ChatMessage clear() {
            id = "";
            user = null;
            time = 0L;
            content = "";
            pinTime = 0L;
            serial = 0L;
            msgKind = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.user);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.time);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
            }
            if (this.pinTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.pinTime);
            }
            if (this.serial != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.serial);
            }
            // msgKind is the last field, so its branch returns the full total directly.
            if (this.msgKind != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(7, this.msgKind);
            }
            return size;
        }

        @Override
        public ChatMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.id = input.readString();
                } else if (tag == 18) {
                    if (this.user == null) {
                        this.user = new UserInfo();
                    }
                    input.readMessage(this.user);
                } else if (tag == 24) {
                    this.time = input.readUInt64();
                } else if (tag == 34) {
                    this.content = input.readString();
                } else if (tag == 40) {
                    this.pinTime = input.readUInt64();
                } else if (tag == 48) {
                    this.serial = input.readUInt64();
                } else if (tag == 56) {
                    // Accepts 0 to 3, the values MessageKind lists. Anything else is consumed and
                    // leaves msgKind as it was.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.msgKind = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.user != null) {
                output.writeMessage(2, this.user);
            }
            if (this.time != 0L) {
                output.writeUInt64(3, this.time);
            }
            if (!this.content.equals("")) {
                output.writeString(4, this.content);
            }
            if (this.pinTime != 0L) {
                output.writeUInt64(5, this.pinTime);
            }
            if (this.serial != 0L) {
                output.writeUInt64(6, this.serial);
            }
            if (this.msgKind != 0) {
                output.writeInt32(7, this.msgKind);
            }
        }

        /**
         * Four constants, 0 to 3, matching the values mergeFrom keeps for msgKind.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface MessageKind {
            int ALERT = 2;
            int COMMENT = 1;
            int KIND_THREE = 3;
            int KIND_ZERO = 0;
        }
    }

    /**
     * Text record of id (1), content (2) and an unsigned repeatIndex (3) that is taken as read.
     */
    final class TextMessage extends MessageNano {
        public static volatile TextMessage[] _emptyArray;
        public String content;

        public String id;

        public int repeatIndex;


        public TextMessage() {
            clear();
        }

        public static TextMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TextMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextMessage(), data);
        }

        public static TextMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextMessage().mergeFrom(input);
        }

        public TextMessage clear() {
            id = "";
            content = "";
            repeatIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            if (this.repeatIndex != 0) {
                // Example: id "a", content "" and repeatIndex 1 give 3 + 0 + 2 = 5 bytes; the
                // empty content is skipped.
                return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.repeatIndex);
            }
            return size;
        }

        @Override
        public TextMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.id = input.readString();
                } else if (tag == 18) {
                    this.content = input.readString();
                } else if (tag == 24) {
                    this.repeatIndex = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            if (this.repeatIndex != 0) {
                output.writeUInt32(3, this.repeatIndex);
            }
        }
    }

    /**
     * Coloured text record: id (1), embedded user (2), content (3), note (4), serial (5), color
     * (6) and showType (7, signed, 0 to 2 on parse). content is field 3 (tag 26) here, not field 4
     * as in ChatMessage, so the two classes' bytes do not line up.
     */
    final class ColoredMessage extends MessageNano {
        public static volatile ColoredMessage[] _emptyArray;
        public String color;

        public String content;

        public String id;

        public String note;

        public long serial;

        public int showType;

        public UserInfo user;


        public ColoredMessage() {
            clear();
        }

        public static ColoredMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ColoredMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ColoredMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ColoredMessage(), data);
        }

        public static ColoredMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ColoredMessage().mergeFrom(input);
        }

        public ColoredMessage clear() {
            id = "";
            user = null;
            content = "";
            note = "";
            serial = 0L;
            color = "";
            showType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.user);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            if (!this.note.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.note);
            }
            if (this.serial != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.serial);
            }
            // color is an ordinary string, stored and sent exactly as given.
            if (!this.color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.color);
            }
            if (this.showType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(7, this.showType);
            }
            return size;
        }

        @Override
        public ColoredMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.id = input.readString();
                } else if (tag == 18) {
                    if (this.user == null) {
                        this.user = new UserInfo();
                    }
                    input.readMessage(this.user);
                } else if (tag == 26) {
                    this.content = input.readString();
                } else if (tag == 34) {
                    this.note = input.readString();
                } else if (tag == 40) {
                    this.serial = input.readUInt64();
                } else if (tag == 50) {
                    this.color = input.readString();
                } else if (tag == 56) {
                    // Out-of-range showType values are consumed and ignored, keeping the earlier
                    // value.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) {
                        this.showType = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.user != null) {
                output.writeMessage(2, this.user);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            if (!this.note.equals("")) {
                output.writeString(4, this.note);
            }
            if (this.serial != 0L) {
                output.writeUInt64(5, this.serial);
            }
            if (!this.color.equals("")) {
                output.writeString(6, this.color);
            }
            if (this.showType != 0) {
                output.writeInt32(7, this.showType);
            }
        }
    }

    /**
     * Notice record: id (1), embedded user (2), serial (3) and note (4).
     */
    final class UserNotice extends MessageNano {
        public static volatile UserNotice[] _emptyArray;
        public String id;

        public String note;

        public long serial;

        public UserInfo user;


        public UserNotice() {
            clear();
        }

        public static UserNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UserNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserNotice(), data);
        }

        public static UserNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserNotice().mergeFrom(input);
        }

        public UserNotice clear() {
            id = "";
            user = null;
            serial = 0L;
            note = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.user);
            }
            if (this.serial != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.serial);
            }
            if (!this.note.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.note);
            }
            return size;
        }

        @Override
        public UserNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.id = input.readString();
                } else if (tag == 18) {
                    // Repeated user records merge into one UserInfo.
                    if (this.user == null) {
                        this.user = new UserInfo();
                    }
                    input.readMessage(this.user);
                } else if (tag == 24) {
                    this.serial = input.readUInt64();
                } else if (tag == 34) {
                    this.note = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.user != null) {
                output.writeMessage(2, this.user);
            }
            if (this.serial != 0L) {
                output.writeUInt64(3, this.serial);
            }
            if (!this.note.equals("")) {
                output.writeString(4, this.note);
            }
        }
    }

    /**
     * Two source-retention constants, 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BackgroundKind {
        int BACKGROUND = 1;
        int NONE = 0;
    }

    /**
     * Aggregate of heading, subtitle, two unsigned totals, playUrl and summary, plus six repeated
     * lists: colored (5), texts (7), notices (8), gifts (9), chats (11) and users (12). Every list
     * starts as its class's shared empty array and only grows when parsed. The totals are carried
     * as sent; nothing here compares them with list lengths.
     */
    final class RoomSnapshot extends MessageNano {
        public static volatile RoomSnapshot[] _emptyArray;
        public ChatMessage[] chats;

        public ColoredMessage[] colored;

        public GiftEvent[] gifts;

        public String heading;

        public UserNotice[] notices;

        public String playUrl;

        public long totalGifts;

        public long totalUsers;

        public String subtitle;

        public UserEvent[] users;

        public String summary;

        public TextMessage[] texts;


        public RoomSnapshot() {
            clear();
        }

        public static RoomSnapshot[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomSnapshot[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RoomSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomSnapshot(), data);
        }

        public static RoomSnapshot parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomSnapshot().mergeFrom(input);
        }

        /**
         * Each list is reset to its element type's shared empty array rather than null, so readers
         * can iterate without null checks.
         */
        public RoomSnapshot clear() {
            heading = "";
            subtitle = "";
            totalGifts = 0L;
            totalUsers = 0L;
            colored = ColoredMessage.emptyArray();
            playUrl = "";
            texts = TextMessage.emptyArray();
            notices = UserNotice.emptyArray();
            gifts = GiftEvent.emptyArray();
            summary = "";
            chats = ChatMessage.emptyArray();
            users = UserEvent.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes fields in field-number order, interleaving scalars and lists exactly as writeTo
         * emits them. Each list adds, per non-null element, a tag, a length varint and the
         * element's own size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.heading.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.heading);
            }
            if (!this.subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle);
            }
            if (this.totalGifts != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.totalGifts);
            }
            if (this.totalUsers != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.totalUsers);
            }
            // colored is field 5, with one-byte tag 42.
            if (this.colored != null && this.colored.length > 0) {
                for (int i = 0; i < this.colored.length; i++) {
                    ColoredMessage element = this.colored[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (!this.playUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.playUrl);
            }
            if (this.texts != null && this.texts.length > 0) {
                for (int i = 0; i < this.texts.length; i++) {
                    TextMessage element = this.texts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (this.notices != null && this.notices.length > 0) {
                for (int i = 0; i < this.notices.length; i++) {
                    UserNotice element = this.notices[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (this.gifts != null && this.gifts.length > 0) {
                for (int i = 0; i < this.gifts.length; i++) {
                    GiftEvent element = this.gifts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (!this.summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.summary);
            }
            if (this.chats != null && this.chats.length > 0) {
                for (int i = 0; i < this.chats.length; i++) {
                    ChatMessage element = this.chats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (this.users != null && this.users.length > 0) {
                for (int i = 0; i < this.users.length; i++) {
                    UserEvent element = this.users[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                    }
                }
            }
            // When every field is default and every list empty, the total is just the base size.
            return size;
        }

        @Override
        public RoomSnapshot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // All cases share one switch-block scope, which is why each list's locals carry a
                // suffix (a2/i2 through a6/i6); redeclaring a or i in a later case would not
                // compile.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.heading = input.readString();
                        break;
                    case 18:
                        this.subtitle = input.readString();
                        break;
                    case 24:
                        this.totalGifts = input.readUInt64();
                        break;
                    case 32:
                        this.totalUsers = input.readUInt64();
                        break;
                    case 42:
                        // A run of tag-42 records is appended to colored. With 1 existing element
                        // and a run of 2, newArray has 3 slots: slot 0 is copied, and the last
                        // slot, index 2, is read after the loop.
                        int a = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.colored == null ? 0 : this.colored.length;
                        ColoredMessage[] newArray = new ColoredMessage[(i + a)];
                        if (i != 0) {
                            System.arraycopy(this.colored, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new ColoredMessage();
                            i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1);
                        }
                        newArray[i] = new ColoredMessage();
                        input.readMessage(newArray[i]);
                        // colored is replaced only after the whole run is read.
                        this.colored = newArray;
                        break;
                    case 50:
                        this.playUrl = input.readString();
                        break;
                    case 58:
                        // texts is field 7 (tag 58 = 7 × 8 + 2) and uses the same append steps.
                        int a2 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i2 = this.texts == null ? 0 : this.texts.length;
                        TextMessage[] newArray2 = new TextMessage[(i2 + a2)];
                        if (i2 != 0) {
                            System.arraycopy(this.texts, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length - 1) {
                            newArray2[i2] = new TextMessage();
                            i2 = StringUtils2.readRepeatedElement(input, newArray2[i2], i2, 1);
                        }
                        newArray2[i2] = new TextMessage();
                        input.readMessage(newArray2[i2]);
                        this.texts = newArray2;
                        break;
                    case 66:
                        // notices is field 8, tag 66.
                        int a3 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i3 = this.notices == null ? 0 : this.notices.length;
                        UserNotice[] newArray3 = new UserNotice[(i3 + a3)];
                        if (i3 != 0) {
                            System.arraycopy(this.notices, 0, newArray3, 0, i3);
                        }
                        while (i3 < newArray3.length - 1) {
                            newArray3[i3] = new UserNotice();
                            i3 = StringUtils2.readRepeatedElement(input, newArray3[i3], i3, 1);
                        }
                        newArray3[i3] = new UserNotice();
                        input.readMessage(newArray3[i3]);
                        this.notices = newArray3;
                        break;
                    case 74:
                        // gifts is field 9, tag 74.
                        int a4 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i4 = this.gifts == null ? 0 : this.gifts.length;
                        GiftEvent[] newArray4 = new GiftEvent[(i4 + a4)];
                        if (i4 != 0) {
                            System.arraycopy(this.gifts, 0, newArray4, 0, i4);
                        }
                        while (i4 < newArray4.length - 1) {
                            newArray4[i4] = new GiftEvent();
                            i4 = StringUtils2.readRepeatedElement(input, newArray4[i4], i4, 1);
                        }
                        newArray4[i4] = new GiftEvent();
                        // readMessage bounds the final GiftEvent's mergeFrom to that record's
                        // length, so the gift parser stops at the record's end.
                        input.readMessage(newArray4[i4]);
                        this.gifts = newArray4;
                        break;
                    case 82:
                        this.summary = input.readString();
                        break;
                    case 90:
                        // chats is field 11: tag 90 = 11 × 8 + 2.
                        int a5 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i5 = this.chats == null ? 0 : this.chats.length;
                        ChatMessage[] newArray5 = new ChatMessage[(i5 + a5)];
                        if (i5 != 0) {
                            System.arraycopy(this.chats, 0, newArray5, 0, i5);
                        }
                        while (i5 < newArray5.length - 1) {
                            newArray5[i5] = new ChatMessage();
                            i5 = StringUtils2.readRepeatedElement(input, newArray5[i5], i5, 1);
                        }
                        newArray5[i5] = new ChatMessage();
                        input.readMessage(newArray5[i5]);
                        this.chats = newArray5;
                        break;
                    case 98:
                        // users is field 12, tag 98.
                        int a6 = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        int i6 = this.users == null ? 0 : this.users.length;
                        UserEvent[] newArray6 = new UserEvent[(i6 + a6)];
                        if (i6 != 0) {
                            System.arraycopy(this.users, 0, newArray6, 0, i6);
                        }
                        while (i6 < newArray6.length - 1) {
                            newArray6[i6] = new UserEvent();
                            i6 = StringUtils2.readRepeatedElement(input, newArray6[i6], i6, 1);
                        }
                        newArray6[i6] = new UserEvent();
                        input.readMessage(newArray6[i6]);
                        this.users = newArray6;
                        break;
                    // Unknown tags, including a list field sent with the wrong wire type, are
                    // skipped and dropped.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Writes each list as consecutive records of its field, which mergeFrom then reads back as
         * one run per list.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.heading.equals("")) {
                output.writeString(1, this.heading);
            }
            if (!this.subtitle.equals("")) {
                output.writeString(2, this.subtitle);
            }
            if (this.totalGifts != 0L) {
                output.writeUInt64(3, this.totalGifts);
            }
            if (this.totalUsers != 0L) {
                output.writeUInt64(4, this.totalUsers);
            }
            if (this.colored != null && this.colored.length > 0) {
                for (int i = 0; i < this.colored.length; i++) {
                    ColoredMessage element = this.colored[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (!this.playUrl.equals("")) {
                output.writeString(6, this.playUrl);
            }
            if (this.texts != null && this.texts.length > 0) {
                for (int i = 0; i < this.texts.length; i++) {
                    TextMessage element = this.texts[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (this.notices != null && this.notices.length > 0) {
                for (int i = 0; i < this.notices.length; i++) {
                    UserNotice element = this.notices[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (this.gifts != null && this.gifts.length > 0) {
                for (int i = 0; i < this.gifts.length; i++) {
                    GiftEvent element = this.gifts[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (!this.summary.equals("")) {
                output.writeString(10, this.summary);
            }
            if (this.chats != null && this.chats.length > 0) {
                for (int i = 0; i < this.chats.length; i++) {
                    ChatMessage element = this.chats[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (this.users != null && this.users.length > 0) {
                for (int i = 0; i < this.users.length; i++) {
                    UserEvent element = this.users[i];
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
        }
    }

    /**
     * One unsigned 64-bit time at field 1, tag 8. TimeValue, TimeStamp and TimeOffset share this
     * exact layout, so bytes from any of them parse into any other with time intact.
     */
    final class TimeRecord extends MessageNano {
        public static volatile TimeRecord[] _emptyArray;
        public long time;


        public TimeRecord() {
            clear();
        }

        public static TimeRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimeRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeRecord(), data);
        }

        public static TimeRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeRecord().mergeFrom(input);
        }

        public TimeRecord clear() {
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
            }
            return size;
        }

        @Override
        public TimeRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.time = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeUInt64(1, this.time);
            }
        }
    }

    /**
     * Same layout as TimeRecord: time as field 1 with tag 8. A zero time encodes to nothing beyond
     * the base size.
     */
    final class TimeValue extends MessageNano {
        public static volatile TimeValue[] _emptyArray;
        public long time;


        public TimeValue() {
            clear();
        }

        public static TimeValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimeValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeValue(), data);
        }

        public static TimeValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeValue().mergeFrom(input);
        }

        public TimeValue clear() {
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
            }
            return size;
        }

        @Override
        public TimeValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.time = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeUInt64(1, this.time);
            }
        }
    }

    /**
     * Same single-field layout again. Choosing among these near-identical classes changes only the
     * Java type, not the bytes.
     */
    final class TimeStamp extends MessageNano {
        public static volatile TimeStamp[] _emptyArray;
        public long time;


        public TimeStamp() {
            clear();
        }

        public static TimeStamp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeStamp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimeStamp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeStamp(), data);
        }

        public static TimeStamp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeStamp().mergeFrom(input);
        }

        public TimeStamp clear() {
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
            }
            return size;
        }

        @Override
        public TimeStamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.time = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeUInt64(1, this.time);
            }
        }
    }

    /**
     * time (field 1) and kind (field 2, signed, 0 to 2 on parse).
     */
    final class TimeKindMessage extends MessageNano {
        public static volatile TimeKindMessage[] _emptyArray;
        public int kind;

        public long time;


        public TimeKindMessage() {
            clear();
        }

        public static TimeKindMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeKindMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimeKindMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeKindMessage(), data);
        }

        public static TimeKindMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeKindMessage().mergeFrom(input);
        }

        public TimeKindMessage clear() {
            time = 0L;
            kind = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
            }
            if (this.kind != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
            }
            return size;
        }

        @Override
        public TimeKindMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.time = input.readUInt64();
                } else if (tag == 16) {
                    // A kind of 0, 1 or 2 is kept; other values are consumed and ignored.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) {
                        this.kind = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeUInt64(1, this.time);
            }
            if (this.kind != 0) {
                output.writeInt32(2, this.kind);
            }
        }
    }

    /**
     * Another single uint64 at field 1. A negative time set in Java is sent as a 10-byte varint
     * and reads back as the same negative long.
     */
    final class TimeOffset extends MessageNano {
        public static volatile TimeOffset[] _emptyArray;
        public long time;


        public TimeOffset() {
            clear();
        }

        public static TimeOffset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeOffset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimeOffset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeOffset(), data);
        }

        public static TimeOffset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeOffset().mergeFrom(input);
        }

        public TimeOffset clear() {
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
            }
            return size;
        }

        @Override
        public TimeOffset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.time = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeUInt64(1, this.time);
            }
        }
    }

    /**
     * Same tags as TimeKindMessage, but kind is limited to 0 or 1 when parsed. A TimeKindMessage
     * with kind 2, parsed here, keeps time and leaves kind at 0.
     */
    final class TimeFlagMessage extends MessageNano {
        public static volatile TimeFlagMessage[] _emptyArray;
        public int kind;

        public long time;


        public TimeFlagMessage() {
            clear();
        }

        public static TimeFlagMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeFlagMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimeFlagMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeFlagMessage(), data);
        }

        public static TimeFlagMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeFlagMessage().mergeFrom(input);
        }

        public TimeFlagMessage clear() {
            time = 0L;
            kind = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
            }
            if (this.kind != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
            }
            return size;
        }

        @Override
        public TimeFlagMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.time = input.readUInt64();
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // Only 0 or 1 is kept; any other value leaves kind unchanged.
                    if (value == 0 || value == 1) {
                        this.kind = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeUInt64(1, this.time);
            }
            if (this.kind != 0) {
                output.writeInt32(2, this.kind);
            }
        }
    }

    /**
     * Unsigned code (field 1) with a msg string (field 2). code is taken as read, with no range
     * check.
     */
    final class CodeMessage extends MessageNano {
        public static volatile CodeMessage[] _emptyArray;
        public int code;

        public String msg;


        public CodeMessage() {
            clear();
        }

        public static CodeMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CodeMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CodeMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CodeMessage(), data);
        }

        public static CodeMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CodeMessage().mergeFrom(input);
        }

        public CodeMessage clear() {
            code = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
            }
            if (!this.msg.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            return size;
        }

        @Override
        public CodeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // A code above Integer.MAX_VALUE on the wire becomes a negative int.
                    this.code = input.readUInt32();
                } else if (tag == 18) {
                    this.msg = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeUInt32(1, this.code);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
        }
    }

    /**
     * Six source-retention constants, 0 to 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeKind {
        int CODE_FIVE = 5;
        int CODE_FOUR = 4;
        int CODE_ONE = 1;
        int CODE_THREE = 3;
        int CODE_TWO = 2;
        int CODE_ZERO = 0;
    }

    /**
     * CodeMessage's two fields plus an unsigned extra at field 3. CodeMessage bytes parse here
     * with extra 0, and this class's bytes parse as CodeMessage with field 3 skipped.
     */
    final class CodeMessageExtra extends MessageNano {
        public static volatile CodeMessageExtra[] _emptyArray;
        public int code;

        public String msg;

        public int extra;


        public CodeMessageExtra() {
            clear();
        }

        public static CodeMessageExtra[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CodeMessageExtra[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CodeMessageExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CodeMessageExtra(), data);
        }

        public static CodeMessageExtra parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CodeMessageExtra().mergeFrom(input);
        }

        public CodeMessageExtra clear() {
            code = 0;
            msg = "";
            extra = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            if (this.extra != 0) {
                // Example: code 1, msg "" and extra 2 give 2 + 0 + 2 = 4 bytes.
                return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.extra);
            }
            return size;
        }

        @Override
        public CodeMessageExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readUInt32();
                } else if (tag == 18) {
                    this.msg = input.readString();
                } else if (tag == 24) {
                    this.extra = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeUInt32(1, this.code);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            if (this.extra != 0) {
                output.writeUInt32(3, this.extra);
            }
        }
    }

    /**
     * timestamp (field 1) and clientTimestamp (field 2), both unsigned 64-bit.
     */
    final class DualTimestamp extends MessageNano {
        public static volatile DualTimestamp[] _emptyArray;
        public long clientTimestamp;

        public long timestamp;


        public DualTimestamp() {
            clear();
        }

        public static DualTimestamp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DualTimestamp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DualTimestamp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DualTimestamp(), data);
        }

        public static DualTimestamp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DualTimestamp().mergeFrom(input);
        }

        public DualTimestamp clear() {
            timestamp = 0L;
            clientTimestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            }
            if (this.clientTimestamp != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.clientTimestamp);
            }
            return size;
        }

        @Override
        public DualTimestamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.timestamp = input.readUInt64();
                } else if (tag == 16) {
                    this.clientTimestamp = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.timestamp != 0L) {
                output.writeUInt64(1, this.timestamp);
            }
            if (this.clientTimestamp != 0L) {
                output.writeUInt64(2, this.clientTimestamp);
            }
        }
    }

    /**
     * Just field 1 of DualTimestamp's layout. A DualTimestamp's bytes parse here with timestamp
     * kept and clientTimestamp skipped as unknown.
     */
    final class TimestampOnly extends MessageNano {
        public static volatile TimestampOnly[] _emptyArray;
        public long timestamp;


        public TimestampOnly() {
            clear();
        }

        public static TimestampOnly[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimestampOnly[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimestampOnly parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimestampOnly(), data);
        }

        public static TimestampOnly parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimestampOnly().mergeFrom(input);
        }

        public TimestampOnly clear() {
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != 0L) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            }
            return size;
        }

        @Override
        public TimestampOnly mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.timestamp = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.timestamp != 0L) {
                output.writeUInt64(1, this.timestamp);
            }
        }
    }

    /**
     * Three unsigned 64-bit counters as fields 1 to 3; each zero counter is omitted.
     */
    final class TripleCounter extends MessageNano {
        public static volatile TripleCounter[] _emptyArray;
        public long first;

        public long second;

        public long third;


        public TripleCounter() {
            clear();
        }

        public static TripleCounter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TripleCounter[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TripleCounter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TripleCounter(), data);
        }

        public static TripleCounter parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TripleCounter().mergeFrom(input);
        }

        public TripleCounter clear() {
            first = 0L;
            second = 0L;
            third = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.first != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.first);
            }
            if (this.second != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.second);
            }
            if (this.third != 0L) {
                // Example: first 1, second 0 and third 200 give 2 + 0 + 3 = 5 bytes; 200 needs two
                // varint bytes.
                return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.third);
            }
            return size;
        }

        @Override
        public TripleCounter mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.first = input.readUInt64();
                } else if (tag == 16) {
                    this.second = input.readUInt64();
                } else if (tag == 24) {
                    this.third = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.first != 0L) {
                output.writeUInt64(1, this.first);
            }
            if (this.second != 0L) {
                output.writeUInt64(2, this.second);
            }
            if (this.third != 0L) {
                output.writeUInt64(3, this.third);
            }
        }
    }

    /**
     * Wraps one ReportEnvelope, from the telemetry package, as field 1. It is the only class here
     * that embeds a message type defined outside this interface.
     */
    final class WrappedPayload extends MessageNano {
        public static volatile WrappedPayload[] _emptyArray;
        public ReportEnvelope payload;


        public WrappedPayload() {
            clear();
        }

        public static WrappedPayload[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WrappedPayload[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static WrappedPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WrappedPayload(), data);
        }

        public static WrappedPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WrappedPayload().mergeFrom(input);
        }

        public WrappedPayload clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.payload != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
            }
            return size;
        }

        @Override
        public WrappedPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // The envelope is created lazily and merged into on later records, like the
                    // UserInfo fields. readMessage confines its parse to the record's length.
                    if (this.payload == null) {
                        this.payload = new ReportEnvelope();
                    }
                    input.readMessage(this.payload);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.writeMessage(1, this.payload);
            }
        }
    }

    /**
     * Fieldless message like EmptyMessage: base size and writeTo, and a parser that only skips.
     */
    final class EmptyBody extends MessageNano {
        public static volatile EmptyBody[] _emptyArray;


        public EmptyBody() {
            clear();
        }

        public static EmptyBody[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyBody[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EmptyBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyBody(), data);
        }

        public static EmptyBody parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyBody().mergeFrom(input);
        }

        public EmptyBody clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads and skips every field, returning at tag 0 or when a skip is refused. Nothing in
         * the input changes the instance.
         */
        @Override
        public EmptyBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Four source-retention constants, 0 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LevelCode {
        int KIND_ONE = 1;
        int KIND_THREE = 3;
        int KIND_TWO = 2;
        int KIND_ZERO = 0;
    }

    /**
     * Media record: author (1) and coAuthor (2) as embedded UserInfo, then mediaType (3, 0 to 2 on
     * parse), width (4), height (5) and codec (6, 0 to 2 on parse), all signed 32-bit.
     */
    final class MediaInfo extends MessageNano {
        public static volatile MediaInfo[] _emptyArray;
        public UserInfo author;

        public UserInfo coAuthor;

        public int codec;

        /**
         * width and height are taken as read, with no range check. A negative value set in Java
         * costs 10 varint bytes on the wire.
         */
        public int height;

        public int mediaType;

        public int width;


        public MediaInfo() {
            clear();
        }

        public static MediaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MediaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaInfo(), data);
        }

        public static MediaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaInfo().mergeFrom(input);
        }

        public MediaInfo clear() {
            author = null;
            coAuthor = null;
            mediaType = 0;
            width = 0;
            height = 0;
            codec = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.author != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.author);
            }
            if (this.coAuthor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.coAuthor);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.height);
            }
            if (this.codec != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(6, this.codec);
            }
            return size;
        }

        @Override
        public MediaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // author and coAuthor are separate UserInfo objects, each created on first use
                    // and merged into afterwards.
                    if (this.author == null) {
                        this.author = new UserInfo();
                    }
                    input.readMessage(this.author);
                } else if (tag == 18) {
                    if (this.coAuthor == null) {
                        this.coAuthor = new UserInfo();
                    }
                    input.readMessage(this.coAuthor);
                } else if (tag == 24) {
                    // mediaType is kept only for 0 to 2.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) {
                        this.mediaType = value;
                    }
                } else if (tag == 32) {
                    this.width = input.readInt32();
                } else if (tag == 40) {
                    this.height = input.readInt32();
                } else if (tag == 48) {
                    // codec is kept only for 0 to 2.
                    int value2 = input.readInt32();
                    if (value2 == 0 || value2 == 1 || value2 == 2) {
                        this.codec = value2;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.author != null) {
                output.writeMessage(1, this.author);
            }
            if (this.coAuthor != null) {
                output.writeMessage(2, this.coAuthor);
            }
            if (this.mediaType != 0) {
                output.writeInt32(3, this.mediaType);
            }
            if (this.width != 0) {
                output.writeInt32(4, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(5, this.height);
            }
            if (this.codec != 0) {
                output.writeInt32(6, this.codec);
            }
        }
    }

    /**
     * level (1, unsigned), offset (2, unsigned 64-bit), label (3, string) and ackType (4, signed,
     * 0 to 3 on parse).
     */
    final class MediaDetail extends MessageNano {
        public static volatile MediaDetail[] _emptyArray;
        public int ackType;

        public String label;

        public int level;

        public long offset;


        public MediaDetail() {
            clear();
        }

        public static MediaDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MediaDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaDetail(), data);
        }

        public static MediaDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaDetail().mergeFrom(input);
        }

        public MediaDetail clear() {
            level = 0;
            offset = 0L;
            label = "";
            ackType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.level);
            }
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.offset);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
            }
            if (this.ackType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.ackType);
            }
            return size;
        }

        @Override
        public MediaDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.level = input.readUInt32();
                } else if (tag == 16) {
                    this.offset = input.readUInt64();
                } else if (tag == 26) {
                    this.label = input.readString();
                } else if (tag == 32) {
                    int value = input.readInt32();
                    // Only 0 to 3 survive; others leave ackType unchanged.
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.ackType = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.level != 0) {
                output.writeUInt32(1, this.level);
            }
            if (this.offset != 0L) {
                output.writeUInt64(2, this.offset);
            }
            if (!this.label.equals("")) {
                output.writeString(3, this.label);
            }
            if (this.ackType != 0) {
                output.writeInt32(4, this.ackType);
            }
        }
    }

    /**
     * Three source-retention constants, 0 to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeCode {
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_ZERO = 0;
    }

    /**
     * Three more source-retention constants, 0, 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceKind {
        int NONE = 0;
        int SUPER = 1;
        int TWO = 2;
    }

    /**
     * Shares fields 1 and 2 (level, offset) with MediaDetail, but puts mediaType at 3 and label at
     * 4. A MediaDetail's bytes parsed here keep only level and offset: its label arrives as tag 26
     * and its ackType as tag 32, neither of which this parser reads, so both are skipped.
     */
    final class MediaSummary extends MessageNano {
        public static volatile MediaSummary[] _emptyArray;
        public int level;

        public String label;

        public long offset;

        public int mediaType;


        public MediaSummary() {
            clear();
        }

        public static MediaSummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaSummary[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MediaSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaSummary(), data);
        }

        public static MediaSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaSummary().mergeFrom(input);
        }

        public MediaSummary clear() {
            level = 0;
            offset = 0L;
            mediaType = 0;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.level);
            }
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.offset);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
            }
            if (!this.label.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.label);
            }
            return size;
        }

        @Override
        public MediaSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.level = input.readUInt32();
                } else if (tag == 16) {
                    this.offset = input.readUInt64();
                } else if (tag == 24) {
                    // mediaType is kept only for 0 to 2.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) {
                        this.mediaType = value;
                    }
                } else if (tag == 34) {
                    this.label = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.level != 0) {
                output.writeUInt32(1, this.level);
            }
            if (this.offset != 0L) {
                output.writeUInt64(2, this.offset);
            }
            if (this.mediaType != 0) {
                output.writeInt32(3, this.mediaType);
            }
            if (!this.label.equals("")) {
                output.writeString(4, this.label);
            }
        }
    }

    /**
     * Three source-retention constants, 0 to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhaseCode {
        int PHASE_ONE = 1;
        int PHASE_TWO = 2;
        int PHASE_ZERO = 0;
    }

    /**
     * Another three source-retention constants, 0 to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TierCode {
        int TIER_ONE = 1;
        int TIER_TWO = 2;
        int TIER_ZERO = 0;
    }

    /**
     * Single boolean enabled at field 1, with the same bytes as FlagMessage.
     */
    final class BoolFlag extends MessageNano {
        public static volatile BoolFlag[] _emptyArray;
        public boolean enabled;


        public BoolFlag() {
            clear();
        }

        public static BoolFlag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoolFlag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BoolFlag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BoolFlag(), data);
        }

        public static BoolFlag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BoolFlag().mergeFrom(input);
        }

        public BoolFlag clear() {
            enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.enabled) {
                return size + CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
            }
            return size;
        }

        @Override
        public BoolFlag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.enabled = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.enabled) {
                output.writeBool(1, this.enabled);
            }
        }
    }

    /**
     * Request record: token (1), liveStreamId (2), retryCount (3, unsigned), lastErrorCode (4,
     * unsigned), expTag (5), errorMessage (6) and sessionId (7). Every field is taken as read,
     * with no range checks.
     */
    final class TokenRequest extends MessageNano {
        public static volatile TokenRequest[] _emptyArray;
        public String errorMessage;

        public String expTag;

        public int lastErrorCode;

        public String liveStreamId;

        public int retryCount;

        public String sessionId;

        public String token;


        public TokenRequest() {
            clear();
        }

        public static TokenRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TokenRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TokenRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TokenRequest(), data);
        }

        public static TokenRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TokenRequest().mergeFrom(input);
        }

        public TokenRequest clear() {
            token = "";
            liveStreamId = "";
            retryCount = 0;
            lastErrorCode = 0;
            expTag = "";
            errorMessage = "";
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
            }
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.liveStreamId);
            }
            if (this.retryCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.retryCount);
            }
            if (this.lastErrorCode != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.lastErrorCode);
            }
            if (!this.expTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.expTag);
            }
            if (!this.errorMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.errorMessage);
            }
            if (!this.sessionId.equals("")) {
                // sessionId is the last field, so its branch returns the finished size.
                return size + CodedOutputByteBufferNano.computeStringSize(7, this.sessionId);
            }
            return size;
        }

        @Override
        public TokenRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.token = input.readString();
                } else if (tag == 18) {
                    this.liveStreamId = input.readString();
                } else if (tag == 24) {
                    this.retryCount = input.readUInt32();
                } else if (tag == 32) {
                    this.lastErrorCode = input.readUInt32();
                } else if (tag == 42) {
                    this.expTag = input.readString();
                } else if (tag == 50) {
                    this.errorMessage = input.readString();
                } else if (tag == 58) {
                    this.sessionId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.token.equals("")) {
                output.writeString(1, this.token);
            }
            if (!this.liveStreamId.equals("")) {
                output.writeString(2, this.liveStreamId);
            }
            if (this.retryCount != 0) {
                output.writeUInt32(3, this.retryCount);
            }
            if (this.lastErrorCode != 0) {
                output.writeUInt32(4, this.lastErrorCode);
            }
            if (!this.expTag.equals("")) {
                output.writeString(5, this.expTag);
            }
            if (!this.errorMessage.equals("")) {
                output.writeString(6, this.errorMessage);
            }
            if (!this.sessionId.equals("")) {
                output.writeString(7, this.sessionId);
            }
        }
    }

    /**
     * User record of userId (1), userName (2) and headUrl (3), embedded by many messages above.
     * Those parents create it on the first matching record and merge later records into the same
     * instance.
     */
    final class UserInfo extends MessageNano {
        public static volatile UserInfo[] _emptyArray;
        public String headUrl;

        public String userId;

        public String userName;


        public UserInfo() {
            clear();
        }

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

        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }

        public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserInfo().mergeFrom(input);
        }

        public UserInfo clear() {
            userId = "";
            userName = "";
            headUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
            }
            if (!this.userName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.userName);
            }
            if (!this.headUrl.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.headUrl);
            }
            return size;
        }

        @Override
        public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A later record for the same field overwrites the string. So merging a second
                // UserInfo that sets only userName changes just userName.
                if (tag == 10) {
                    this.userId = input.readString();
                } else if (tag == 18) {
                    this.userName = input.readString();
                } else if (tag == 26) {
                    this.headUrl = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.userId.equals("")) {
                output.writeString(1, this.userId);
            }
            if (!this.userName.equals("")) {
                output.writeString(2, this.userName);
            }
            if (!this.headUrl.equals("")) {
                output.writeString(3, this.headUrl);
            }
        }
    }
}
