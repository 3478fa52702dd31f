/*
 * Defines protocol-buffer messages for the nano runtime, together with the int constant groups
 * that their parsers check enum fields against. Each message class follows one pattern:
 * construction calls clear to set defaults, computeSerializedSize and writeTo emit only fields
 * that differ from their default, and mergeFrom reads tags until the input ends, assigning known
 * fields and skipping the rest. Messages nest: LogRequest holds a Session (with Point2 entries and
 * a Limits), a CommandWrapper around a Command, and an Attachment, while EventRequest holds a
 * DeviceInfo and a Tag. The only shared state is each class's lazily created empty array, guarded
 * by the library's common lock.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Serves as a namespace: types nested in an interface are implicitly public and static, so callers
 * write Messages.Session and create instances without an enclosing object.
 */
public interface Messages {
    /* ================= Enums (int wire) ================= */

    @Retention(RetentionPolicy.SOURCE)
    @interface Status {
        /**
         * Status values run from 0 to 14 with no gaps; Attachment and Session accept every one of
         * them when parsing and ignore any other number on the wire.
         */
        int OK = 0;
        int QUEUED = 1;
        int RUNNING_STATUS = 2;
        int ERROR = 3;

        int WAITING = 4;
        int PARTIAL = 5;
        int SKIPPED = 6;
        int DENIED = 7;
        int TIMEOUT = 8;
        int CLOSED = 9;

        int FAILED = 10;
        int CANCELLED = 11;
        int UNAVAILABLE = 12;
        int INVALID = 13;
        int UNSUPPORTED = 14;
    }

    /**
     * SOURCE retention keeps these annotation types out of the class files, so they serve only as
     * holders of int constants. Those constants are compile-time constants inlined into each class
     * that reads them, so changing a value means recompiling those users.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Action {
        int NEW = 0;
        int APPEND = 1;
        int CLOSE = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface State {
        int NONE = 0;
        int STARTED = 1;
        int STOPPED = 2;

        int FINISH = 3;
        /**
         * PENDING and RESUMED are declared out of numeric order; only the numbers matter, and
         * Limits.mergeFrom accepts all eight values 0 through 7.
         */
        int PENDING = 5;
        int RESUMED = 4;
        int CANCELED = 6;
        int RETRYING = 7;

    }


    /**
     * Limits.mergeFrom accepts exactly these three values for its mode field and drops any other.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Mode {
        int IDLE = 0;
        int RUNNING = 1;
        int PAUSED = 2;
    }

    /**
     * Category values 0 through 10 form one contiguous run; Command.mergeFrom keeps field 1 only
     * when it falls in this set.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Category {
        int GENERAL = 0;
        int NETWORK = 1;

        int STORAGE = 2;
        int DISPLAY = 3;

        int AUDIO = 4;
        int INPUT = 5;
        int SENSOR = 6;

        int POWER = 7;
        int CAMERA = 8;
        int LAST = 9;
        int EXTRA = 10;
    }

    /**
     * Level values 0 to 2 gate DeviceInfo.type and EventRequest.priority during parsing;
     * EventRequest checks the same numbers as literals rather than through these names.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Level {
        int LOW = 0;
        int MEDIUM = 1;
        int HIGH = 2;
    }

    /**
     * EventRequest and LogRequest check bizType against the literals 0 and 1, which are the same
     * numbers as these two constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ResultCode {
        int UNKNOWN = 0;
        int ACTIVE = 1;
    }

    /**
     * Codes are sparse and not declared in numeric order. Command.mergeFrom accepts every value
     * listed here, some by constant and some by literal, so a code added here must also be added
     * to that switch, or it is dropped on parse. Every nonzero code is below 16384, so as a varint
     * it takes two bytes, or three with its tag.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorCode {
        int NO_ERROR = 0;

        int ERROR_1001 = 1001;
        int ERROR_1002 = 1002;
        int ERROR_1003 = 1003;
        int ERROR_1004 = 1004;
        int ERROR_1005 = 1005;
        int ERROR_1008 = 1008;

        int ERROR_1009 = 1009;

        int ERROR_1013 = 1013;
        int ERROR_1014 = 1014;
        int ERROR_1015 = 1015;

        int ERROR_2001 = 2001;
        int ERROR_2002 = 2002;
        int ERROR_2003 = 2003;
        int ERROR_2004 = 2004;

        int ERROR_6001 = 6001;
        int ERROR_6002 = 6002;
        int ERROR_6003 = 6003;

        int ERROR_3001 = 3001;

        int ERROR_4001 = 4001;

        int ERROR_5001 = 5001;

        int ERROR_7001 = 7001;

        int ERROR_7002 = 7002;

        int ERROR_7005 = 7005;

        int ERROR_7006 = 7006;

        int ERROR_7003 = 7003;
        int ERROR_7004 = 7004;
        int ERROR_7007 = 7007;
        int ERROR_7008 = 7008;
        int ERROR_7009 = 7009;

        int ERROR_8001 = 8001;

        int ERROR_9001 = 9001;
        int ERROR_10001 = 10001;
    }

    /* ================= Messages ================= */

    final class Attachment extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray; volatile so that the unlocked first
         * check in emptyArray sees a fully published array.
         */
        public static volatile Attachment[] _emptyArray;

        /**
         * Field 1; mergeFrom stores only Status values 0 to 14, and any other parsed number leaves
         * the field unchanged.
         */
        public int status; // enum Status (int)
        public String label;
        public String text;
        public long timestamp;
        /**
         * Field 5; an empty array, not null, stands for absent, and serialization compares by
         * content, so any zero-length array counts the same as EMPTY_BYTES.
         */
        public byte[] data;   // bytes
        public boolean enabled;

        /**
         * Double-checked locking: the unlocked test skips the lock once the array exists, and the
         * second test inside the lock stops two threads from both creating one. Every message
         * class here uses the same lock object.
         */
        public static Attachment[] emptyArray() {
            if (_emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Attachment[0];
                }
            return _emptyArray;
        }

        /**
         * Calling clear here gives every field its default, so strings start as empty strings
         * rather than null, which the equals calls in serialization depend on.
         */
        public Attachment() {
            this.clear();
        }

        /**
         * Resets every field to its protobuf default and returns this for chaining. Callers must
         * keep string fields non-null afterwards, because computeSerializedSize and writeTo call
         * equals on them.
         */
        public Attachment clear() {
            status = 0;
            label = "";
            text = "";
            timestamp = 0L;
            data = WireFormatNano.EMPTY_BYTES;
            enabled = false;
            // -1 marks the cached size as unknown, so the base class's next getSerializedSize
            // recomputes it instead of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Counts the bytes writeTo will emit: each non-default field adds its tag, plus a length
         * prefix for strings and bytes. Example: status 3 and label "ab", with everything else at
         * default, give 2 bytes for field 1 (tag 8, value 3) plus 4 for field 2 (tag, length 2,
         * two chars), 6 in total.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each field must be tested with the same condition writeTo uses. If the two disagree,
            // a parent writing this message would emit a length prefix that does not match the
            // bytes that follow.
            if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, label);
            if (!text.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, text);
            // int64 values use plain varints, so a negative timestamp costs ten bytes plus the tag
            // byte, while zero is omitted entirely.
            if (timestamp != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(5, data);
            // A false flag is never written; true costs two bytes, the tag and the value.
            if (enabled) size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Fields are written in ascending field number and only when non-default, so after a
            // round trip a value equal to its default cannot be told apart from an unset one.
            if (status != 0) out.writeInt32(1, status);
            if (!label.equals("")) out.writeString(2, label);
            if (!text.equals("")) out.writeString(3, text);
            if (timestamp != 0L) out.writeInt64(4, timestamp);
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) out.writeBytes(5, data);
            if (enabled) out.writeBool(6, enabled);
            // The base writeTo emits nothing in the nano runtime, just as the base size added
            // first is zero, so the two stay in step.
            super.writeTo(out);
        }

        /**
         * Merges rather than replaces: scalars and strings read here overwrite the current value,
         * while fields absent from the input keep what the object already held. It reads until
         * readTag returns 0, which happens only at the end of the buffer, or at the end of the
         * enclosing length limit when this is a nested message.
         */
        @Override
        public Attachment mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) break;
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). The value is read before it
                    // is checked, so the stream stays correctly positioned even when the value is
                    // rejected.
                    case 8: {
                        int v = in.readInt32();
                        // A number outside Status falls through the switch without being assigned,
                        // so the field keeps its prior value (zero after clear), and the rejected
                        // number is discarded.
                        switch (v) {
                            case Status.OK:
                            case Status.QUEUED:
                            case Status.RUNNING_STATUS:
                            case Status.ERROR:
                            case Status.WAITING:
                            case Status.PARTIAL:
                            case Status.SKIPPED:
                            case Status.DENIED:
                            case Status.TIMEOUT:
                            case Status.CLOSED:
                            case Status.FAILED:
                            case Status.CANCELLED:
                            case Status.UNAVAILABLE:
                            case Status.INVALID:
                            case Status.UNSUPPORTED:
                                this.status = v;
                        }

                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, length-delimited; the same arithmetic
                    // gives 26 for field 3 and 42 for field 5.
                    case 18:
                        this.label = in.readString();
                        break;
                    case 26:
                        this.text = in.readString();
                        break;
                    // Tag 32 is field 4 as a varint, read as int64 so the full 64-bit range
                    // round-trips.
                    case 32:
                        this.timestamp = in.readInt64();
                        break;
                    // Replaces data with the bytes read rather than appending, so if field 5
                    // appears more than once, only its last occurrence is kept.
                    case 42:
                        this.data = in.readBytes();
                        break;
                    case 48:
                        this.enabled = in.readBool();
                        break;
                    // Unrecognized tags are skipped by wire type. parseUnknownField returns false
                    // only for an end-group tag, which ends this message and returns control to
                    // the caller.
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
            return this;
        }

        /**
         * Parses a whole array; the runtime reports truncated or malformed input as
         * InvalidProtocolBufferNanoException. data must not be null, since its length is read
         * first.
         */
        public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attachment(), data, 0, data.length);
        }

        /**
         * Reads until the stream's current limit runs out, so for a nested message the caller must
         * have pushed that limit, as readMessage does.
         */
        public static Attachment parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Attachment().mergeFrom(in);
        }
    }


    /**
     * Follows the same pattern as Attachment, with two enum-checked int fields and one string;
     * field 2 accepts only ErrorCode values.
     */
    final class Command extends MessageNano {
        public static volatile Command[] _emptyArray;

        /**
         * Field 1, checked against Category values 0 to 10 during parsing.
         */
        public int code;   // enum Category (int)
        /**
         * Field 2, checked against ErrorCode during parsing; a nonzero code such as 1001 costs
         * three bytes on the wire.
         */
        public int action; // enum ErrorCode (int)
        public String message;

        public static Command[] emptyArray() {
            if (_emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Command[0];
                }
            return _emptyArray;
        }

        public Command() {
            this.clear();
        }

        public Command clear() {
            code = 0;
            action = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each field counts here exactly when writeTo emits it, under the same non-default
         * conditions.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            if (action != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, action);
            if (!message.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, message);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (code != 0) out.writeInt32(1, code);
            if (action != 0) out.writeInt32(2, action);
            if (!message.equals("")) out.writeString(3, message);
            super.writeTo(out);
        }

        /**
         * Rejected enum numbers are consumed and dropped without touching the field, so merging a
         * message that carries code 42 into one holding code 3 leaves 3.
         */
        @Override
        public Command mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) break;
                switch (tag) {
                    case 8: {
                        int v = in.readInt32();
                        switch (v) {
                            case Category.GENERAL:
                            case Category.NETWORK:
                            case Category.STORAGE:
                            case Category.DISPLAY:
                            case Category.AUDIO:
                            case Category.INPUT:
                            case Category.SENSOR:
                            case Category.POWER:
                            case Category.CAMERA:
                            case Category.LAST:
                            case Category.EXTRA:
                                this.code = v;
                        }

                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        int v = in.readInt32();
                        // The case list mixes constants and literals but covers every ErrorCode
                        // value. The literals 3001, 4001, 5001, 8001 and 10001 equal the
                        // like-numbered constants, and a duplicate label would fail to compile.
                        switch (v) {
                            case ErrorCode.NO_ERROR:
                            case 3001:
                            case 4001:
                            case 5001:
                            case 8001:
                            case ErrorCode.ERROR_9001:
                            case 10001:
                            case Messages.ErrorCode.ERROR_1008:
                            case Messages.ErrorCode.ERROR_1009:
                            case Messages.ErrorCode.ERROR_1001:
                            case Messages.ErrorCode.ERROR_1002:
                            case Messages.ErrorCode.ERROR_1003:
                            case Messages.ErrorCode.ERROR_1004:
                            case Messages.ErrorCode.ERROR_1005:
                            case Messages.ErrorCode.ERROR_1013:
                            case Messages.ErrorCode.ERROR_1014:
                            case Messages.ErrorCode.ERROR_1015:
                            case Messages.ErrorCode.ERROR_2001:
                            case Messages.ErrorCode.ERROR_2002:
                            case Messages.ErrorCode.ERROR_2003:
                            case Messages.ErrorCode.ERROR_2004:
                            case Messages.ErrorCode.ERROR_6001:
                            case Messages.ErrorCode.ERROR_6002:
                            case Messages.ErrorCode.ERROR_6003:
                            case Messages.ErrorCode.ERROR_7001:
                            case Messages.ErrorCode.ERROR_7002:
                            case Messages.ErrorCode.ERROR_7003:
                            case Messages.ErrorCode.ERROR_7004:
                            case Messages.ErrorCode.ERROR_7005:
                            case Messages.ErrorCode.ERROR_7006:
                            case Messages.ErrorCode.ERROR_7007:
                            case Messages.ErrorCode.ERROR_7008:
                            case Messages.ErrorCode.ERROR_7009:
                                this.action = v;
                        }

                        break;
                    }
                    // Tag 26, field 3, string; if it occurs more than once, the last occurrence
                    // wins.
                    case 26:
                        this.message = in.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
            return this;
        }

        /**
         * Passes offset and length explicitly, which covers the whole array, just like the
         * two-argument overload used by DeviceInfo.
         */
        public static Command parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Command(), data, 0, data.length);
        }

        public static Command parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Command().mergeFrom(in);
        }
    }

    /**
     * Holds a string and two floats. Floats use wire type 5, four fixed bytes each, so every
     * non-default float costs five bytes including its tag.
     */
    final class Point2 extends MessageNano {
        public static volatile Point2[] _emptyArray;

        public String title;
        public float startTime;
        public float scale;

        public static Point2[] emptyArray() {
            if (_emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Point2[0];
                }
            return _emptyArray;
        }

        public Point2() {
            this.clear();
        }

        public Point2 clear() {
            title = "";
            startTime = 0f;
            scale = 0f;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, title);
            // Compares bit patterns, not values: -0.0f differs from 0f in its sign bit and is
            // therefore written, as is any NaN, while +0f is omitted. A plain == test would treat
            // -0.0f as zero, drop it, and read it back as +0f.
            if (Float.floatToIntBits(startTime) != Float.floatToIntBits(0f))
                size += CodedOutputByteBufferNano.computeFloatSize(2, startTime);
            if (Float.floatToIntBits(scale) != Float.floatToIntBits(0f))
                size += CodedOutputByteBufferNano.computeFloatSize(3, scale);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (!title.equals("")) out.writeString(1, title);
            // Uses the same bit test as computeSerializedSize, so the counted fields and the
            // written fields match.
            if (Float.floatToIntBits(startTime) != Float.floatToIntBits(0f)) out.writeFloat(2, startTime);
            if (Float.floatToIntBits(scale) != Float.floatToIntBits(0f)) out.writeFloat(3, scale);
            super.writeTo(out);
        }

        @Override
        public Point2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) break;
                switch (tag) {
                    // Tag 10: field 1, a length-delimited string.
                    case 10:
                        this.title = in.readString();
                        break;
                    // Tag 21 is field 2 with wire type 5 (2 << 3 | 5), a little-endian fixed32
                    // float; 29 is field 3 the same way. A float sent with any other wire type
                    // goes to default and is skipped.
                    case 21:
                        this.startTime = in.readFloat();
                        break;
                    case 29:
                        this.scale = in.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
            return this;
        }

        public static Point2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Point2(), data, 0, data.length);
        }

        public static Point2 parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Point2().mergeFrom(in);
        }
    }

    /**
     * Wraps one optional Command as field 1. Null means absent and nothing is written, while a
     * non-null but empty Command still writes two bytes: the tag and a zero length.
     */
    final class CommandWrapper extends MessageNano {
        public static volatile CommandWrapper[] _emptyArray;

        public Command command; // 可选

        public static CommandWrapper[] emptyArray() {
            if (_emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new CommandWrapper[0];
                }
            return _emptyArray;
        }

        public CommandWrapper() {
            this.clear();
        }

        public CommandWrapper clear() {
            command = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize asks the nested Command for its size, which also caches that size
            // inside the Command.
            if (command != null) size += CodedOutputByteBufferNano.computeMessageSize(1, command);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // writeMessage uses the nested message's cached size as its length prefix, so
            // computeSerializedSize must have run since the nested message last changed;
            // getSerializedSize and toByteArray on the outer message do this.
            if (command != null) out.writeMessage(1, command);
            super.writeTo(out);
        }

        @Override
        public CommandWrapper mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) break;
                switch (tag) {
                    case 10:
                        // An existing Command is merged into rather than replaced, so two
                        // occurrences of field 1 combine: later scalars win, and fields missing
                        // from the second keep their values from the first.
                        if (this.command == null) this.command = new Command();
                        in.readMessage(this.command);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
            return this;
        }

        public static CommandWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommandWrapper(), data, 0, data.length);
        }

        public static CommandWrapper parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new CommandWrapper().mergeFrom(in);
        }
    }

    /**
     * Holds repeated Point2 entries, strings, a Status-checked int, a timestamp and an optional
     * nested Limits.
     */
    final class Session extends MessageNano {
        public static volatile Session[] _emptyArray;

        /**
         * Field 1, repeated; clear sets it to an empty array, and null elements are skipped when
         * sizing and writing, so they are lost on a round trip.
         */
        public Point2[] points;
        public String title;
        public int status;   // enum Status (int)
        public long timestamp;
        public String message;
        /**
         * Field 6; null means absent, and parsing creates it when the field first appears.
         */
        public Limits limits;   // nested message
        public String text;

        public static Session[] emptyArray() {
            if (_emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Session[0];
                }
            return _emptyArray;
        }

        public Session() {
            this.clear();
        }

        public Session clear() {
            // Shares the class-wide empty array; it has no slots to write into, and mergeFrom
            // builds a new array rather than filling this one.
            points = Point2.emptyArray();
            title = "";
            status = 0;
            timestamp = 0L;
            message = "";
            limits = null;
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null element adds its own tag, length prefix and body; a repeated message
            // field has no packed form, so the tag repeats for every element.
            if (points != null && points.length > 0) {
                for (Point2 msg : points)
                    if (msg != null) size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
            }
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            if (timestamp != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            if (!message.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, message);
            if (limits != null) size += CodedOutputByteBufferNano.computeMessageSize(6, limits);
            if (!text.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, text);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Writes elements in array order, skipping nulls exactly as computeSerializedSize
            // does.
            if (points != null && points.length > 0) {
                for (Point2 msg : points)
                    if (msg != null) out.writeMessage(1, msg);
            }
            if (!title.equals("")) out.writeString(2, title);
            if (status != 0) out.writeInt32(3, status);
            if (timestamp != 0L) out.writeInt64(4, timestamp);
            if (!message.equals("")) out.writeString(5, message);
            if (limits != null) out.writeMessage(6, limits);
            if (!text.equals("")) out.writeString(7, text);
            super.writeTo(out);
        }

        @Override
        public Session mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) break;
                switch (tag) {
                    // Appends a run of consecutive field-1 entries in one allocation, instead of
                    // growing the array once per element.
                    case 10: {
                        // Counts how many entries in a row carry tag 10, including the one whose
                        // tag was just read, then rewinds the input, so n is at least 1.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                        // Existing entries are kept, so merging appends. With 2 points already
                        // held and 3 on the wire, arr has length 5 and indices 0 and 1 are copied
                        // over.
                        int i = (points == null) ? 0 : points.length;
                        Point2[] arr = new Point2[i + n];
                        if (i != 0) System.arraycopy(points, 0, arr, 0, i);
                        // Reads every new entry except the last; after each one, readTag consumes
                        // the next tag 10, which the count guarantees is present. In the 2 + 3
                        // example this loop fills indices 2 and 3.
                        for (; i < arr.length - 1; i++) {
                            arr[i] = new Point2();
                            in.readMessage(arr[i]);
                            in.readTag();
                        }
                        // The last entry is read without consuming the following tag, so the outer
                        // loop's readTag sees whatever field comes next; in the example this fills
                        // index 4.
                        arr[i] = new Point2();
                        in.readMessage(arr[i]);
                        points = arr;
                        break;
                    }
                    case 18:
                        title = in.readString();
                        break;
                    // Tag 24, field 3 as a varint; only Status values 0 to 14 are stored.
                    case 24: {
                        int v = in.readInt32();
                        switch (v) {
                            case Status.OK:
                            case Status.QUEUED:
                            case Status.RUNNING_STATUS:
                            case Status.ERROR:
                            case Status.WAITING:
                            case Status.PARTIAL:
                            case Status.SKIPPED:
                            case Status.DENIED:
                            case Status.TIMEOUT:
                            case Status.CLOSED:
                            case Status.FAILED:
                            case Status.CANCELLED:
                            case Status.UNAVAILABLE:
                            case Status.INVALID:
                            case Status.UNSUPPORTED:
                                this.status = v;
                        }

                        break;
                    }
                    case 32:
                        timestamp = in.readInt64();
                        break;
                    case 42:
                        message = in.readString();
                        break;
                    // Tag 50, field 6; an existing Limits is merged into, not replaced.
                    case 50:
                        if (this.limits == null) this.limits = new Limits();
                        in.readMessage(this.limits);
                        break;
                    // Tag 58 is field 7, a string.
                    case 58:
                        text = in.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
            return this;
        }

        public static Session parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Session(), data, 0, data.length);
        }

        public static Session parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Session().mergeFrom(in);
        }
    }

    /**
     * Holds two enum-checked ints: status is checked against State (0 to 7) and mode against Mode
     * (0 to 2).
     */
    final class Limits extends MessageNano {
        public static volatile Limits[] _emptyArray;

        /**
         * Field 1; parsing validates it against State, not against the Status group.
         */
        public int status; // enum State
        public int mode;   // enum Mode

        public static Limits[] emptyArray() {
            if (_emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Limits[0];
                }
            return _emptyArray;
        }

        public Limits() {
            this.clear();
        }

        public Limits clear() {
            status = 0;
            mode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // After parsing, each non-default field costs two bytes, since every accepted value is
            // below 128.
            if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (mode != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (status != 0) out.writeInt32(1, status);
            if (mode != 0) out.writeInt32(2, mode);
            super.writeTo(out);
        }

        @Override
        public Limits mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) break;
                switch (tag) {
                    // Tag 8, field 1; numbers outside 0 to 7 are dropped.
                    case 8: {
                        int v = in.readInt32();
                        switch (v) {
                            case State.NONE:
                            case State.STARTED:
                            case State.STOPPED:
                            case State.FINISH:
                            case State.RESUMED:
                            case State.PENDING:
                            case State.CANCELED:
                            case State.RETRYING:
                                this.status = v;
                        }
                        break;
                    }
                    // Tag 16, field 2; numbers outside 0 to 2 are dropped.
                    case 16: {
                        int v = in.readInt32();
                        switch (v) {
                            case Mode.IDLE:
                            case Mode.RUNNING:
                            case Mode.PAUSED:
                                this.mode = v;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
            return this;
        }

        public static Limits parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Limits(), data, 0, data.length);
        }

        public static Limits parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Limits().mergeFrom(in);
        }
    }

    /**
     * Holds eleven scalar, string and bytes fields plus repeated string tags, numbered 1 to 12 as
     * the field comments show; type is the only field checked against an enum group on parse.
     */
    final class DeviceInfo extends MessageNano {
        public static volatile DeviceInfo[] _emptyArray;

        public String text;      // 1
        /**
         * Field 2; parsing keeps only Level values 0 to 2.
         */
        public int type;         // 2
        public long timestamp;   // 3
        public byte[] payload;   // 4
        public String userId;    // 5
        public String model;     // 6
        public String format;    // 7
        public int channel;      // 8
        public int width;        // 9
        public int height;       // 10
        public int depth;        // 11
        /**
         * Field 12, repeated string; clear sets it to an empty array, and null elements are
         * skipped when writing.
         */
        public String[] tags;    // 12

        public static DeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceInfo() {
            super();
            this.clear();
        }

        /**
         * payload and tags take the runtime's shared empty arrays, which have no slots to modify.
         */
        public DeviceInfo clear() {
            this.text = "";
            this.type = 0;
            this.timestamp = 0L;
            this.payload = WireFormatNano.EMPTY_BYTES;
            this.userId = "";
            this.model = "";
            this.format = "";
            this.channel = 0;
            this.width = 0;
            this.height = 0;
            this.depth = 0;
            this.tags = WireFormatNano.EMPTY_STRING_ARRAY;

            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Each field adds its tag, an optional length prefix and its body, but only when it is
            // not its default.
            int size = 0;

            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }

            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }

            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
            }

            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.payload);
            }

            if (!this.userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.userId);
            }

            if (!this.model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.model);
            }

            if (!this.format.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.format);
            }

            // channel, width, height and depth are stored as parsed, with no range checks; a
            // negative value is sign-extended to a ten-byte varint, eleven bytes with the tag.
            if (this.channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.channel);
            }

            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.width);
            }

            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.height);
            }

            if (this.depth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.depth);
            }

            // Strings are sized without tags, and the tags are added afterwards. Example: tags
            // {"a", null, "bc"} gives dataCount 2 and dataSize 2 + 3 = 5 (a length byte plus the
            // chars), so 7 bytes in total.
            if (this.tags != null && this.tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                String[] values = this.tags;

                for (String element : values) {
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // one tag byte per element (field 12)
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }

            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }

            if (this.timestamp != 0L) {
                output.writeInt64(3, this.timestamp);
            }

            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.payload);
            }

            if (!this.userId.equals("")) {
                output.writeString(5, this.userId);
            }

            if (!this.model.equals("")) {
                output.writeString(6, this.model);
            }

            if (!this.format.equals("")) {
                output.writeString(7, this.format);
            }

            if (this.channel != 0) {
                output.writeInt32(8, this.channel);
            }

            if (this.width != 0) {
                output.writeInt32(9, this.width);
            }

            if (this.height != 0) {
                output.writeInt32(10, this.height);
            }

            if (this.depth != 0) {
                output.writeInt32(11, this.depth);
            }

            // Each non-null element gets its own tag 98 header, matching the per-element tag bytes
            // counted in computeSerializedSize.
            if (this.tags != null && this.tags.length > 0) {
                for (String element : this.tags) {
                    if (element != null) {
                        output.writeString(12, element);
                    }
                }
            }

        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Holds the run length for the repeated tags field.
            int n;
            while (true) {
                int tag = input.readTag();
                // Tag 0 marks the end of the input or of the nested limit, so this switch returns
                // from inside the loop rather than breaking out of it.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.text = input.readString();
                        break;
                    // Tag 16, field 2; values outside Level are read and dropped, leaving type
                    // unchanged.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case Level.LOW:
                            case Level.MEDIUM:
                            case Level.HIGH:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 24:
                        this.timestamp = input.readInt64();
                        break;
                    case 34:
                        this.payload = input.readBytes();
                        break;
                    case 42:
                        this.userId = input.readString();
                        break;
                    case 50:
                        this.model = input.readString();
                        break;
                    case 58:
                        this.format = input.readString();
                        break;
                    // Tag 64, field 8; from here through tag 88 the int fields are stored without
                    // validation.
                    case 64:
                        this.channel = input.readInt32();
                        break;
                    case 72:
                        this.width = input.readInt32();
                        break;
                    case 80:
                        this.height = input.readInt32();
                        break;
                    case 88:
                        this.depth = input.readInt32();
                        break;
                    // Tag 98 is field 12 with wire type 2 and uses the same append scheme as
                    // Session.points. Example: with 1 tag held and 2 on the wire, n is 2 and the
                    // array has length 3; index 0 is copied, index 1 is read in the loop and index
                    // 2 after it.
                    case 98: {
                        n = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        int i = this.tags == null ? 0 : this.tags.length;
                        String[] newArray = new String[i + n];
                        if (i != 0) {
                            System.arraycopy(this.tags, 0, newArray, 0, i);
                        }
                        for (int len = newArray.length - 1; i < len; i++) {
                            newArray[i] = input.readString();
                            // Consumes the next tag 98 that getRepeatedFieldArrayLength counted,
                            // leaving the input at the next string.
                            input.readTag();
                        }
                        // The final string is read without consuming the following tag, which the
                        // outer readTag picks up.
                        newArray[i] = input.readString();
                        this.tags = newArray;
                        break;
                    }
                    // Unknown fields are skipped and parsing continues; an end-group tag makes
                    // parseUnknownField return false, which ends this message.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                }
            }

        }

        public static DeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new DeviceInfo()).mergeFrom(input);
        }

        /**
         * The two-argument mergeFrom parses the whole array, the same as passing 0 and
         * data.length.
         */
        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }
    }

    /**
     * Pairs a DeviceInfo header with strings, two enum-checked ints and an optional Tag.
     */
    final class EventRequest extends MessageNano {
        public static volatile EventRequest[] _emptyArray;

        /**
         * Field 1; null means absent, and parsing merges into an existing header.
         */
        public DeviceInfo header;
        public String text;
        /**
         * Field 3; parsing keeps only 0 and 1, the ResultCode values.
         */
        public int bizType;   // enum ResultCode
        public String sessionId;
        /**
         * Field 5; parsing keeps only 0, 1 and 2, the Level values.
         */
        public int priority;  // enum Level
        public String message;
        /**
         * Field 7; an optional nested Tag.
         */
        public Tag extra;

        public static EventRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EventRequest() {
            super();
            this.clear();
        }

        public EventRequest clear() {
            this.header = null;
            this.text = "";
            this.bizType = 0;
            this.sessionId = "";
            this.priority = 0;
            this.message = "";
            this.extra = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Nested header and extra add their own cached sizes. A header holding only text "x" costs
         * 5 bytes here: the tag, a length of 3, then its 3-byte body.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }

            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }

            if (this.bizType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.bizType);
            }

            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.sessionId);
            }

            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.priority);
            }

            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.message);
            }

            if (this.extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.extra);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeMessage relies on the size cached by computeSerializedSize, so this message
            // must be sized first, as toByteArray does, after any change to header or extra.
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }

            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }

            if (this.bizType != 0) {
                output.writeInt32(3, this.bizType);
            }

            if (!this.sessionId.equals("")) {
                output.writeString(4, this.sessionId);
            }

            if (this.priority != 0) {
                output.writeInt32(5, this.priority);
            }

            if (!this.message.equals("")) {
                output.writeString(6, this.message);
            }

            if (this.extra != null) {
                output.writeMessage(7, this.extra);
            }

        }

        @Override
        public EventRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.header == null) {
                            this.header = new DeviceInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    case 18:
                        this.text = input.readString();
                        break;
                    // Tag 24, field 3; other numbers are dropped without changing bizType.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.bizType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 34:
                        this.sessionId = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint (5 << 3 | 0).
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.priority = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 50:
                        this.message = input.readString();
                        break;
                    // Tag 58, field 7; an existing Tag is merged into.
                    case 58:
                        if (this.extra == null) {
                            this.extra = new Tag();
                        }
                        input.readMessage(this.extra);
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                }
            }
        }

        public static EventRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventRequest(), data);
        }

        public static EventRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new EventRequest()).mergeFrom(input);
        }
    }


    /**
     * Holds two strings and an int64 timestamp as fields 1 to 3, with no enum checks.
     */
    final class Tag extends MessageNano {
        public static volatile Tag[] _emptyArray;

        public String text;
        public String label;
        public long timestamp;

        public static Tag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Tag() {
            super();
            this.clear();
        }

        public Tag clear() {
            this.text = "";
            this.label = "";
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }

            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }

            // The timestamp counts only when nonzero; for example, 1000 needs a two-byte varint,
            // three bytes with its tag.
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }

            if (!this.label.equals("")) {
                output.writeString(2, this.label);
            }

            if (this.timestamp != 0L) {
                output.writeInt64(3, this.timestamp);
            }

        }

        /**
         * Reads until tag 0; each known field overwrites its value, so the last occurrence wins.
         */
        @Override
        public Tag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.text = input.readString();
                        break;
                    case 18:
                        this.label = input.readString();
                        break;
                    // Tag 24 is field 3 as a varint, read as int64.
                    case 24:
                        this.timestamp = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                }
            }
        }

        public static Tag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag(), data, 0, data.length);
        }

        public static Tag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new Tag()).mergeFrom(input);
        }
    }

    /**
     * Outermost message of the nesting here: a Session header, strings, a bizType checked against
     * 0 and 1, and optional CommandWrapper and Attachment payloads.
     */
    final class LogRequest extends MessageNano {
        public static volatile LogRequest[] _emptyArray;
        /**
         * Field 1; a nested Session, null when absent.
         */
        public Session header;
        public String text;          // 2
        /**
         * Field 3; parsing keeps only 0 and 1.
         */
        public int bizType;               // 3
        public String scope;        // 4
        /**
         * Field 5; wraps an optional Command, so reaching the command takes two null checks: one
         * on extra and one on extra.command.
         */
        public CommandWrapper extra;
        /**
         * Field 6; a nested Attachment, null when absent.
         */
        public Attachment payload;

        public static LogRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LogRequest() {
            super();
            this.clear();
        }

        public LogRequest clear() {
            this.header = null;
            this.text = "";
            this.bizType = 0;
            this.scope = "";
            this.extra = null;
            this.payload = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sizing recurses into header, extra and payload, caching each nested size along the way
         * for writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }

            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }

            if (this.bizType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.bizType);
            }

            if (!this.scope.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.scope);
            }

            if (this.extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.extra);
            }

            if (this.payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.payload);
            }

            return size;
        }

        /**
         * Field order 1 to 6 mirrors computeSerializedSize, and nested messages reuse the sizes
         * cached there.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }

            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }

            if (this.bizType != 0) {
                output.writeInt32(3, this.bizType);
            }

            if (!this.scope.equals("")) {
                output.writeString(4, this.scope);
            }

            if (this.extra != null) {
                output.writeMessage(5, this.extra);
            }

            if (this.payload != null) {
                output.writeMessage(6, this.payload);
            }

        }

        /**
         * Reads until tag 0; nested messages are created when their field first appears and merged
         * into afterwards.
         */
        @Override
        public LogRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10, field 1; the Session parser appends repeated points, so two header
                    // occurrences combine their point lists.
                    case 10:
                        if (this.header == null) {
                            this.header = new Session();
                        }
                        input.readMessage(this.header);
                        break;
                    case 18:
                        this.text = input.readString();
                        break;
                    case 24:
                        // value is declared without braces, so its scope is the whole switch
                        // block; a later case declaring another variable named value would not
                        // compile.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.bizType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 34:
                        this.scope = input.readString();
                        break;
                    // Tag 42, field 5; merged into an existing CommandWrapper, whose own merge in
                    // turn merges into its Command.
                    case 42:
                        if (this.extra == null) {
                            this.extra = new CommandWrapper();
                        }
                        input.readMessage(this.extra);
                        break;
                    case 50:
                        if (this.payload == null) {
                            this.payload = new Attachment();
                        }
                        input.readMessage(this.payload);
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;

                }
            }
        }

        /**
         * Parses the whole array with the runtime's two-argument overload.
         */
        public static LogRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogRequest(), data);
        }

        public static LogRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new LogRequest()).mergeFrom(input);
        }

    }
}
