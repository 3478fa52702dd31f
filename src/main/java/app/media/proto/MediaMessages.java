/*
 * Defines a family of protocol buffer nano message classes, each with public fields and its own
 * wire encoding and decoding. Every message follows the same cycle. The constructor calls clear to
 * set defaults and reset cachedSize. computeSerializedSize and writeTo must visit the same fields,
 * under the same field numbers, with the same skip-on-default rules. mergeFrom reads tags until a
 * zero tag or one parseUnknownField declines: scalars are overwritten, sub-messages are merged
 * into existing instances and repeated fields are appended to. Messages nest one another, for
 * example LifecycleState holds Category entries, Scene holds a Region and Frame items, MediaFile
 * holds FileInfo, DeviceInfo, CodecParams and GeoLocation, and TaskRecord references several of
 * these. Many int fields are checked against a fixed set on read, and unlisted values are dropped
 * so the field keeps its previous value.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import app.util.proto.nano.RepeatedMessageReader;

/**
 * Acts only as a namespace. Member classes of an interface are implicitly public and static, so
 * each message below is used as MediaMessages.Name and needs no enclosing instance.
 */
public interface MediaMessages {
    /**
     * Wraps a repeated list of Category messages stored as field 1. Inside TaskRecord the same
     * simple name resolves to a nested annotation, so code there must qualify this class as
     * MediaMessages.LifecycleState.
     */
    final class LifecycleState extends MessageNano {
        /**
         * Lazily created zero-length array shared by every caller of emptyArray. It is volatile so
         * that a thread which reads it as non-null also sees the finished array.
         */
        public static volatile LifecycleState[] _emptyArray;
        /**
         * Field 1, repeated. clear sets it to the shared empty array, and both encoders also
         * accept null here and skip null elements.
         */
        public Category[] tasks;

        public LifecycleState() {
            // Routes construction through clear, so a new instance and a cleared one start from
            // identical defaults, including cachedSize -1.
            clear();
        }

        public static LifecycleState[] emptyArray() {
            // The first check runs without locking for the common case. The second check, under
            // the library-wide InternalNano.LAZY_INIT_LOCK, stops two racing threads from each
            // publishing a different array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LifecycleState[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete buffer into a fresh instance through the library helper. Malformed
         * bytes raise InvalidProtocolBufferNanoException instead of returning a partial object.
         */
        public static LifecycleState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LifecycleState(), data);
        }

        /**
         * Stream form: reads from the current position until tag 0 or an end-group tag, so the
         * caller decides where the message ends, for example with pushLimit.
         */
        public static LifecycleState parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LifecycleState().mergeFrom(input);
        }

        /**
         * Sizes exactly the bytes writeTo will emit. The two methods must skip the same elements,
         * or a parent's length prefix will not match the written body.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            Category[] categoryArr;
            // Starts from the base-class size, mirroring the super.writeTo call at the end of
            // writeTo.
            int size = super.computeSerializedSize();
            // A null or empty array adds nothing. Each non-null element adds one tag byte, a
            // varint length and its own body, so an all-default Category costs 2 bytes: the tag
            // plus a zero length.
            if (this.tasks != null && this.tasks.length > 0) {
                int i = 0;
                // The while(true) loop with an explicit break is a plain index walk over tasks.
                // The array is re-read into categoryArr on each pass but never modified.
                while (true) {
                    categoryArr = this.tasks;
                    if (i >= categoryArr.length) {
                        break;
                    }
                    Category element = categoryArr[i];
                    // Null slots are skipped here and in writeTo alike, keeping the computed size
                    // and the output in step.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            return size;
        }

        /**
         * Writes each non-null Category as field 1 in array order, then lets the base class append
         * its own output.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Category[] categoryArr;
            if (this.tasks != null && this.tasks.length > 0) {
                int i = 0;
                while (true) {
                    categoryArr = this.tasks;
                    if (i >= categoryArr.length) {
                        break;
                    }
                    Category element = categoryArr[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            // Runs after the known fields, matching computeSerializedSize, which began with the
            // base size.
            super.writeTo(output);
        }

        /**
         * Merges rather than replaces: entries already in tasks are kept and new ones are appended
         * after them. Unknown tags are skipped and not retained, so they are lost on a re-encode.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public LifecycleState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input, or the limit currently pushed on it, is exhausted.
                if (tag == 0) {
                    return this;
                }
                // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited Category.
                if (tag == 10) {
                    // Counts the run of consecutive tag-10 entries, starting at the one just read,
                    // so the array grows once per run. With 2 existing entries and a run of 3,
                    // newArray has length 5 and indices 2 to 4 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // A null tasks is treated as empty, so merging into a message whose field was
                    // set to null still works.
                    int length = this.tasks == null ? 0 : this.tasks.length;
                    Category[] newArray = new Category[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.tasks, 0, newArray, 0, length);
                    }
                    // The helper reads the element and the following tag, returning the next index.
                    while (length < newArray.length - 1) {
                        // Each slot gets a fresh Category; no instance is reused from an earlier
                        // merge.
                        newArray[length] = new Category();
                        length = StringUtils2.readNextMessage(input, newArray[length], length, 1);
                    }
                    // The last entry of the run is read without consuming the tag after it. That
                    // tag belongs to the next field, and the outer loop's readTag must be the one
                    // to see it.
                    newArray[length] = new Category();
                    input.readMessage(newArray[length]);
                    // Assigned only after every element is read, so an exception partway through
                    // leaves tasks holding its old array.
                    this.tasks = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Restores defaults and sets cachedSize to -1, so the next getSerializedSize recomputes
         * instead of reusing a stale value. Returns this for chaining.
         */
        public LifecycleState clear() {
            this.tasks = Category.emptyArray();
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * One entry of LifecycleState: an enum-checked taskType as field 1 and two strings, taskId (2)
     * and subType (3). Inside TaskRecord the name Category resolves to a nested annotation, not to
     * this class.
     */
    final class Category extends MessageNano {
        public static volatile Category[] _emptyArray;
        /**
         * Field 3. The empty string means absent and is never written.
         */
        public String subType;
        public String taskId;
        /**
         * Field 1. mergeFrom only stores 0 to 3, so parsing cannot put any other value here,
         * though code may assign one directly.
         */
        public int taskType;

        /**
         * Source-only constants. Their values, 0 to 3, are the set mergeFrom keeps for taskType.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface TaskKind {
            public static final int CODE_1 = 1;
            public static final int CODE_2 = 2;
            public static final int CODE_3 = 3;
            public static final int UNKNOWN = 0;
        }

        public Category() {
            clear();
        }

        /**
         * Same lazy double-checked pattern as above. LifecycleState.clear calls it to give tasks a
         * non-null default.
         */
        public static Category[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Category[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Whole-buffer parse into a new Category. Errors surface as
         * InvalidProtocolBufferNanoException.
         */
        public static Category parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Category(), data);
        }

        public static Category parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Category().mergeFrom(input);
        }

        /**
         * Adds each non-default field, so a cleared Category sizes to the base size alone. A
         * taskType of 2 with taskId "ab" and an empty subType costs 2 + 4 = 6 bytes.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.taskType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskType);
            }
            // Precondition: taskId and subType must be non-null, because calling equals on a null
            // field throws NullPointerException. clear and mergeFrom never leave them null.
            if (!this.taskId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.taskId);
            }
            // The last field is folded into the return. subType is counted only when non-empty, as
            // in writeTo.
            return !this.subType.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.subType) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields in number order 1, 2, 3 with the same skip rules as
            // computeSerializedSize, then lets the base class append.
            if (this.taskType != 0) {
                output.writeInt32(1, this.taskType);
            }
            if (!this.taskId.equals("")) {
                output.writeString(2, this.taskId);
            }
            if (!this.subType.equals("")) {
                output.writeString(3, this.subType);
            }
            super.writeTo(output);
        }

        /**
         * The nested negated ifs act as a dispatch. 8 is field 1 as a varint; 18 is field 2 and 26
         * is field 3, both length-delimited. Strings overwrite, so the last occurrence of a field
         * wins.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public Category mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                // Skips an unknown field. A false result ends the merge.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                this.subType = input.readString();
                            }
                        } else {
                            this.taskId = input.readString();
                        }
                    } else {
                        // The value is read in full before the check, so the stream stays aligned
                        // even when the value is rejected.
                        int value = input.readInt32();
                        // Only 0 to 3 are stored. A value such as 7 is dropped and taskType keeps
                        // what it had, which is 0 after clear.
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            this.taskType = value;
                        }
                    }
                } else {
                    // Tag 0: the end of input or of the enclosing limit.
                    break;
                }
            }
            return this;
        }

        /**
         * Back to defaults: 0 and two empty strings, with cachedSize invalidated.
         */
        public Category clear() {
            this.taskType = 0;
            this.taskId = "";
            this.subType = "";
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Holds two doubles, latitude as field 1 and longitude as field 2, and an enum-checked level
     * as field 3. The coordinate numbering is the reverse of GeoLocation, where field 1 is
     * longitude.
     */
    final class ScoreMessage extends MessageNano {
        public static volatile ScoreMessage[] _emptyArray;
        /**
         * Field 3. mergeFrom accepts only 0 to 3.
         */
        public int level;
        public double latitude;
        public double longitude;

        /**
         * Source-only constants 0 to 3, the same set mergeFrom keeps for level.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ScoreResult {
            public static final int DRAW = 3;
            public static final int FAIL = 2;
            public static final int SUCCESS = 1;
            public static final int UNKNOWN = 0;
        }

        public ScoreMessage() {
            clear();
        }

        public static ScoreMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ScoreMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Whole-buffer parse into a new ScoreMessage.
         */
        public static ScoreMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ScoreMessage(), data);
        }

        public static ScoreMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ScoreMessage().mergeFrom(input);
        }

        /**
         * Sizes only non-default fields. Each double present costs 9 bytes, 1 tag byte plus 8
         * fixed bytes, so both coordinates set with level 0 add 18 bytes to the base size.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Compares raw bit patterns, not values. -0.0 has different bits from 0.0 and is
            // therefore written, while +0.0 is skipped. NaN is also written.
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
            }
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.longitude);
            }
            // level is an int32 varint. A small value such as 3 costs 2 bytes with its tag.
            return this.level != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.level) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same bit test as in computeSerializedSize, so the two methods agree on whether -0.0
            // is present.
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.latitude);
            }
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.longitude);
            }
            if (this.level != 0) {
                output.writeInt32(3, this.level);
            }
            super.writeTo(output);
        }

        /**
         * 9 is field 1 and 17 is field 2, both wire type 1, fixed 64-bit (1 << 3 | 1 = 9). 24 is
         * field 3 as a varint.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public ScoreMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 9) {
                        if (tag != 17) {
                            if (tag != 24) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                // The int is consumed before it is validated, keeping the stream
                                // aligned. Values outside 0 to 3 leave level unchanged.
                                int value = input.readInt32();
                                if (value == 0 || value == 1 || value == 2 || value == 3) {
                                    this.level = value;
                                }
                            }
                        } else {
                            // Fixed 64-bit read. A repeated occurrence overwrites the earlier one,
                            // so the last one wins.
                            this.longitude = input.readDouble();
                        }
                    } else {
                        this.latitude = input.readDouble();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Both coordinates and level go back to zero and cachedSize is invalidated.
         */
        public ScoreMessage clear() {
            this.latitude = 0.0d;
            this.longitude = 0.0d;
            this.level = 0;
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Status record with timestamp (1), taskId (2), an enum-checked status (3), and two strings,
     * expTag (4) and message (5). TaskRecord keeps a repeated list of these as field 51.
     */
    final class ModeSpec extends MessageNano {
        public static volatile ModeSpec[] _emptyArray;
        public String expTag;
        public String message;
        /**
         * Field 3. mergeFrom keeps only 0 to 6.
         */
        public int status;
        /**
         * Field 1, an int64 varint.
         */
        public long timestamp;
        public String taskId;

        /**
         * Source-only constants 0 to 6, identical to the values the status switch in mergeFrom
         * accepts.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface TaskStatusCode {
            public static final int CODE_1 = 1;
            public static final int CODE_2 = 2;
            public static final int CODE_3 = 3;
            public static final int CODE_4 = 4;
            public static final int CODE_5 = 5;
            public static final int MORE = 6;
            public static final int UNKNOWN = 0;
        }

        public ModeSpec() {
            clear();
        }

        /**
         * TaskRecord.clear calls this to default its kinds list.
         */
        public static ModeSpec[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModeSpec[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ModeSpec parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModeSpec(), data);
        }

        public static ModeSpec parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModeSpec().mergeFrom(input);
        }

        /**
         * Sizes non-default fields only. A timestamp of -1 is a 10-byte int64 varint, so it adds
         * 11 bytes with its tag. A positive value near 1.7e12 needs 41 bits, 6 varint bytes, and
         * adds 7.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if (!this.taskId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.taskId);
            }
            // status is written as int32. Any value assigned in code is sent, not only 0 to 6.
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (!this.expTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.expTag);
            }
            // message is folded into the return under the same empty-string rule as the other
            // strings.
            return !this.message.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(5, this.message) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 5 in order with the skip rules used for sizing, then appends
            // base-class output.
            if (this.timestamp != 0) {
                output.writeInt64(1, this.timestamp);
            }
            if (!this.taskId.equals("")) {
                output.writeString(2, this.taskId);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            if (!this.expTag.equals("")) {
                output.writeString(4, this.expTag);
            }
            if (!this.message.equals("")) {
                output.writeString(5, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Tags are 8 (field 1 varint), 18 (field 2), 24 (field 3 varint), 34 (field 4) and 42
         * (field 5). The tests run in a different order from the field numbers, but each tag maps
         * to exactly one branch.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public ModeSpec mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag == 24) {
                                int value = input.readInt32();
                                // There is no default branch. A value such as 9 matches no case
                                // and status keeps its previous value. The varint has already been
                                // consumed, so parsing continues normally.
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        this.status = value;
                                        break;
                                }
                            } else if (tag == 34) {
                                this.expTag = input.readString();
                            } else if (tag != 42) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                this.message = input.readString();
                            }
                        } else {
                            this.taskId = input.readString();
                        }
                    } else {
                        // int64 read. A later occurrence overwrites an earlier one.
                        this.timestamp = input.readInt64();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Restores the five defaults and invalidates the cached size.
         */
        public ModeSpec clear() {
            this.timestamp = 0;
            this.taskId = "";
            this.status = 0;
            this.expTag = "";
            this.message = "";
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Identity record with two strings, identity (1) and name (2), and an enum-checked type (3).
     */
    final class IdentityMessage extends MessageNano {
        public static volatile IdentityMessage[] _emptyArray;
        public String identity;
        public String name;
        /**
         * Field 3. mergeFrom keeps only 0 to 3.
         */
        public int type;

        /**
         * Source-only constants 0 to 3, the same set mergeFrom accepts for type.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface IdentityType {
            public static final int CODE_1 = 1;
            public static final int CODE_2 = 2;
            public static final int CODE_3 = 3;
            public static final int UNKNOWN = 0;
        }

        public IdentityMessage() {
            clear();
        }

        public static IdentityMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdentityMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static IdentityMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdentityMessage(), data);
        }

        public static IdentityMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IdentityMessage().mergeFrom(input);
        }

        /**
         * Sums tag, length and UTF-8 bytes for each non-empty string. identity "x1" and an empty
         * name, with type 1, give 4 + 2 = 6 bytes beyond the base size.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.identity.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.identity);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return this.type != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.type) : size;
        }

        /**
         * Writes identity, name and type in field order, each only when non-default.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.identity.equals("")) {
                output.writeString(1, this.identity);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            super.writeTo(output);
        }

        /**
         * 10 is field 1 and 18 is field 2, both length-delimited strings. 24 is field 3 as a
         * varint.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public IdentityMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                // Read first and validated after, so an unsupported type is
                                // dropped without desynchronising the stream.
                                int value = input.readInt32();
                                if (value == 0 || value == 1 || value == 2 || value == 3) {
                                    this.type = value;
                                }
                            }
                        } else {
                            this.name = input.readString();
                        }
                    } else {
                        this.identity = input.readString();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Empties both strings, zeroes type and invalidates cachedSize.
         */
        public IdentityMessage clear() {
            this.identity = "";
            this.name = "";
            this.type = 0;
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Single-string message holding token as field 1.
     */
    final class TokenMessage extends MessageNano {
        public static volatile TokenMessage[] _emptyArray;
        public String token;

        public TokenMessage() {
            clear();
        }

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

        public static TokenMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TokenMessage(), data);
        }

        public static TokenMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TokenMessage().mergeFrom(input);
        }

        /**
         * An empty token contributes nothing, so an empty and a freshly cleared TokenMessage
         * encode to the same bytes. A token of 3 ASCII characters costs 5 bytes: tag, length and
         * the characters.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return !this.token.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(1, this.token) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.token.equals("")) {
                output.writeString(1, this.token);
            }
            super.writeTo(output);
        }

        /**
         * Only tag 10 (field 1, length-delimited) is known. If it appears twice, the second value
         * replaces the first.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public TokenMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        this.token = input.readString();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Sets token to the empty string and invalidates the cached size.
         */
        public TokenMessage clear() {
            this.token = "";
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Event record with timestamp (1, int64), sessionId (2), a finished flag (3) and detail (4).
     */
    final class EventMessage extends MessageNano {
        public static volatile EventMessage[] _emptyArray;
        public String detail;
        /**
         * Field 3. Only true is written, since false is the default.
         */
        public boolean finished;
        public String sessionId;
        public long timestamp;

        public EventMessage() {
            clear();
        }

        public static EventMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EventMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventMessage(), data);
        }

        public static EventMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventMessage().mergeFrom(input);
        }

        /**
         * Sizes non-default fields. A true finished costs 2 bytes, 1 tag byte and 1 value byte.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sessionId);
            }
            if (this.finished) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.finished);
            }
            return !this.detail.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.detail) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Emits the four fields in number order when non-default, then the base-class output.
            if (this.timestamp != 0) {
                output.writeInt64(1, this.timestamp);
            }
            if (!this.sessionId.equals("")) {
                output.writeString(2, this.sessionId);
            }
            if (this.finished) {
                output.writeBool(3, this.finished);
            }
            if (!this.detail.equals("")) {
                output.writeString(4, this.detail);
            }
            super.writeTo(output);
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public EventMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 34) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        break;
                                    }
                                } else {
                                    this.detail = input.readString();
                                }
                            } else {
                                // readBool treats any nonzero varint as true, so a sender writing
                                // 2 still yields true.
                                this.finished = input.readBool();
                            }
                        } else {
                            this.sessionId = input.readString();
                        }
                    } else {
                        this.timestamp = input.readInt64();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Resets the timestamp, both strings and the flag.
         */
        public EventMessage clear() {
            this.timestamp = 0;
            this.sessionId = "";
            this.finished = false;
            this.detail = "";
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Pairs a text string (field 1) with an enabled flag (field 2).
     */
    final class TextFlagMessage extends MessageNano {
        public static volatile TextFlagMessage[] _emptyArray;
        public boolean enabled;
        public String text;

        public TextFlagMessage() {
            clear();
        }

        public static TextFlagMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextFlagMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TextFlagMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextFlagMessage(), data);
        }

        public static TextFlagMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextFlagMessage().mergeFrom(input);
        }

        /**
         * A cleared instance sizes to the base size alone. text "hi" with enabled true adds 4 + 2
         * = 6 bytes.
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            return this.enabled ? size + CodedOutputByteBufferNano.computeBoolSize(2, this.enabled) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            if (this.enabled) {
                output.writeBool(2, this.enabled);
            }
            super.writeTo(output);
        }

        /**
         * 10 is field 1, length-delimited; 16 is field 2 as a varint (2 << 3 | 0).
         */
        @Override  // com.google.protobuf.nano.MessageNano
        public TextFlagMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            this.enabled = input.readBool();
                        }
                    } else {
                        this.text = input.readString();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Empties text, clears enabled and invalidates cachedSize.
         */
        public TextFlagMessage clear() {
            this.text = "";
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Flat record of counters (fields 1 to 4), times and a byte size (5 to 7), environment strings
     * (8 to 15), a sampleRate (16) and a foreground flag (17). Unlike the messages above, it
     * neither starts from the base-class size nor calls super.writeTo. Inside MediaFile the name
     * MediaType refers to that class's nested annotation instead.
     */
    final class MediaType extends MessageNano {
        public static volatile MediaType[] _emptyArray;
        /**
         * Fields 1 to 4 travel as uint32 varints.
         */
        public int eventCount;
        public int errorCount;
        public int retryCount;
        public int durationMs;
        /**
         * Fields 5 to 7 travel as uint64 varints.
         */
        public long startTimeMs;
        public long endTimeMs;
        public long sizeBytes;
        public String screenName;
        public String pageTitle;
        public String appVersion;
        public String deviceModel;
        public String osVersion;
        public String networkType;
        public String carrier;
        public String locale;
        /**
         * Field 16, a signed int32, unlike the unsigned counters.
         */
        public int sampleRate;
        public boolean isForeground;

        public MediaType() {
            clear();
        }

        public static MediaType[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaType[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the whole array through the offset form of the library helper, equivalent to
         * passing the array alone.
         */
        public static MediaType parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaType(), bytes, 0, bytes.length);
        }

        /**
         * Zeroes the numeric fields, empties the eight strings and clears the flag. Every field
         * has to appear here, or it would survive a clear.
         */
        public MediaType clear() {
            eventCount = 0;
            errorCount = 0;
            retryCount = 0;
            durationMs = 0;
            startTimeMs = 0L;
            endTimeMs = 0L;
            sizeBytes = 0L;
            screenName = "";
            pageTitle = "";
            appVersion = "";
            deviceModel = "";
            osVersion = "";
            networkType = "";
            carrier = "";
            locale = "";
            sampleRate = 0;
            isForeground = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Starts from 0 and adds only non-default fields, exactly the set writeTo emits.
         */
        @Override
        public int computeSerializedSize() {
            int i = 0;
            if (eventCount != 0) {
                // uint32 sizing treats the int as its unsigned 32-bit value. errorCount = -1
                // therefore costs 5 varint bytes plus the tag, where int32 sizing would take 10.
                i += CodedOutputByteBufferNano.computeUInt32Size(1, eventCount);
            }
            if (errorCount != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(2, errorCount);
            }
            if (retryCount != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(3, retryCount);
            }
            if (durationMs != 0) {
                i += CodedOutputByteBufferNano.computeUInt32Size(4, durationMs);
            }
            if (startTimeMs != 0L) {
                // uint64 sizing: a positive value up to 2^35 - 1 fits in 5 varint bytes, and a
                // negative long takes 10.
                i += CodedOutputByteBufferNano.computeUInt64Size(5, startTimeMs);
            }
            if (endTimeMs != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(6, endTimeMs);
            }
            if (sizeBytes != 0L) {
                i += CodedOutputByteBufferNano.computeUInt64Size(7, sizeBytes);
            }
            if (!screenName.equals("")) {
                // Strings cost a tag, a length varint and their UTF-8 bytes. Fields 8 to 15 each
                // have a one-byte tag.
                i += CodedOutputByteBufferNano.computeStringSize(8, screenName);
            }
            if (!pageTitle.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(9, pageTitle);
            }
            if (!appVersion.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(10, appVersion);
            }
            if (!deviceModel.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(11, deviceModel);
            }
            if (!osVersion.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(12, osVersion);
            }
            if (!networkType.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(13, networkType);
            }
            if (!carrier.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(14, carrier);
            }
            if (!locale.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(15, locale);
            }
            if (sampleRate != 0) {
                // Field 16 needs a two-byte tag, because 16 << 3 = 128 does not fit in 7 bits.
                // computeInt32Size includes that extra byte.
                i += CodedOutputByteBufferNano.computeInt32Size(16, sampleRate);
            }
            // isForeground is counted only when true and then adds 3 bytes: two tag bytes and one
            // value byte.
            return isForeground ? i + CodedOutputByteBufferNano.computeBoolSize(17, isForeground) : i;
        }

        /**
         * Emits fields in number order with the same skip rules as computeSerializedSize. A change
         * to one must also be made to the other, or the length prefix written by a parent will be
         * wrong.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (eventCount != 0) {
                output.writeUInt32(1, eventCount);
            }
            if (errorCount != 0) {
                output.writeUInt32(2, errorCount);
            }
            if (retryCount != 0) {
                output.writeUInt32(3, retryCount);
            }
            if (durationMs != 0) {
                output.writeUInt32(4, durationMs);
            }
            if (startTimeMs != 0L) {
                output.writeUInt64(5, startTimeMs);
            }
            if (endTimeMs != 0L) {
                output.writeUInt64(6, endTimeMs);
            }
            if (sizeBytes != 0L) {
                output.writeUInt64(7, sizeBytes);
            }
            if (!screenName.equals("")) {
                output.writeString(8, screenName);
            }
            if (!pageTitle.equals("")) {
                output.writeString(9, pageTitle);
            }
            if (!appVersion.equals("")) {
                output.writeString(10, appVersion);
            }
            if (!deviceModel.equals("")) {
                output.writeString(11, deviceModel);
            }
            if (!osVersion.equals("")) {
                output.writeString(12, osVersion);
            }
            if (!networkType.equals("")) {
                output.writeString(13, networkType);
            }
            if (!carrier.equals("")) {
                output.writeString(14, carrier);
            }
            if (!locale.equals("")) {
                output.writeString(15, locale);
            }
            if (sampleRate != 0) {
                output.writeInt32(16, sampleRate);
            }
            // Local copy of the flag. The behaviour matches testing the field directly.
            boolean foreground = isForeground;
            if (foreground) {
                output.writeBool(17, foreground);
            }
        }

        /**
         * A flat switch over whole tag values. 8 to 56 in steps of 8 are varint fields 1 to 7, 66
         * to 122 in steps of 8 are string fields 8 to 15, 128 is field 16 and 136 is field 17.
         */
        @Override
        public MediaType mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                switch (readTag) {
                    case 0:
                        // Tag 0: the input or the current limit is used up.
                        return this;
                    case 8:
                        // readUInt32 yields the raw 32 bits, so a sent value above
                        // Integer.MAX_VALUE shows up here as a negative int.
                        eventCount = input.readUInt32();
                        break;
                    case 16:
                        errorCount = input.readUInt32();
                        break;
                    case 24:
                        retryCount = input.readUInt32();
                        break;
                    case 32:
                        durationMs = input.readUInt32();
                        break;
                    case 40:
                        // readUInt64 returns the raw 64 bits. Values at or above 2^63 come back
                        // negative.
                        startTimeMs = input.readUInt64();
                        break;
                    case 48:
                        endTimeMs = input.readUInt64();
                        break;
                    case 56:
                        sizeBytes = input.readUInt64();
                        break;
                    case 66:
                        screenName = input.readString();
                        break;
                    case 74:
                        pageTitle = input.readString();
                        break;
                    case 82:
                        appVersion = input.readString();
                        break;
                    case 90:
                        deviceModel = input.readString();
                        break;
                    case 98:
                        osVersion = input.readString();
                        break;
                    case 106:
                        networkType = input.readString();
                        break;
                    case 114:
                        carrier = input.readString();
                        break;
                    case 122:
                        locale = input.readString();
                        break;
                    // 128 = 16 << 3 | 0, the first tag in this message that is two bytes long on
                    // the wire.
                    case 128:
                        sampleRate = input.readInt32();
                        break;
                    case 136:
                        isForeground = input.readBool();
                        break;
                    default:
                        // Unknown tags are skipped and not kept. parseUnknownField returns false
                        // on an end-group tag, which ends the merge.
                        if (WireFormatNano.parseUnknownField(input, readTag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Stream parse into a new instance, used when the caller has already framed the bytes.
         */
        public static MediaType parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaType().mergeFrom(input);
        }
    }

    /**
     * Client session record: an enum-checked platform (1), sessionId (2), userId (3), four uint64
     * values startTime, endTime, rxBytes and txBytes (4 to 7), and message (8). Like MediaType, it
     * sizes and writes only its own fields.
     */
    final class ClientInfo extends MessageNano {
        public static volatile ClientInfo[] _emptyArray;
        /**
         * Field 1. mergeFrom keeps only 0, 1 and 2.
         */
        public int platform;
        public String sessionId;
        public String userId;
        public long startTime;
        public long endTime;
        /**
         * Field 6, a uint64 varint.
         */
        public long rxBytes;
        public long txBytes;
        public String message;

        public static ClientInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo() {
            clear();
        }

        /**
         * Parses the full array from offset 0.
         */
        public static ClientInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), bytes, 0, bytes.length);
        }

        /**
         * Resets all eight fields and invalidates the cached size.
         */
        public ClientInfo clear() {
            platform = 0;
            sessionId = "";
            userId = "";
            startTime = 0L;
            endTime = 0L;
            rxBytes = 0L;
            txBytes = 0L;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Sums only non-default fields. rxBytes of 1,000,000 needs 3 varint bytes (20 bits) and so
         * adds 4 with its tag.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (platform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, platform);
            }
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, sessionId);
            }
            if (!userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, userId);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, startTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, endTime);
            }
            if (rxBytes != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, rxBytes);
            }
            if (txBytes != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, txBytes);
            }
            // The trailing string field is folded into the return under the usual empty-string
            // rule.
            return !message.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(8, message) : size;
        }

        /**
         * Writes fields 1 to 8 in order, each only when non-default. No base-class output follows.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (platform != 0) {
                output.writeInt32(1, platform);
            }
            if (!sessionId.equals("")) {
                output.writeString(2, sessionId);
            }
            if (!userId.equals("")) {
                output.writeString(3, userId);
            }
            if (startTime != 0L) {
                output.writeUInt64(4, startTime);
            }
            if (endTime != 0L) {
                output.writeUInt64(5, endTime);
            }
            if (rxBytes != 0L) {
                output.writeUInt64(6, rxBytes);
            }
            if (txBytes != 0L) {
                output.writeUInt64(7, txBytes);
            }
            if (!message.equals("")) {
                output.writeString(8, message);
            }
        }

        /**
         * Nested negated tests: 8, 18 and 26 are fields 1 to 3; 32, 40, 48 and 56 are the uint64
         * fields 4 to 7; 66 is message, field 8.
         */
        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                // Tag 0 ends the merge at the end of input or of the limit.
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 56) {
                                            if (readTag != 66) {
                                                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                message = input.readString();
                                            }
                                        } else {
                                            txBytes = input.readUInt64();
                                        }
                                    } else {
                                        rxBytes = input.readUInt64();
                                    }
                                } else {
                                    endTime = input.readUInt64();
                                }
                            } else {
                                startTime = input.readUInt64();
                            }
                        } else {
                            userId = input.readString();
                        }
                    } else {
                        sessionId = input.readString();
                    }
                } else {
                    // The varint is consumed first, so a rejected value still leaves the stream
                    // positioned at the next tag.
                    int platformValue = input.readInt32();
                    // Only known PlatformType values are accepted; others are skipped.
                    if (platformValue == 0 || platformValue == 1 || platformValue == 2) {
                        platform = platformValue;
                    }
                }
            }
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        /**
         * Source-only constants 0 to 2, matching the set mergeFrom accepts for platform. OsType
         * below uses the opposite numbers for the same names, IOS 1 and ANDROID 2, so values from
         * one cannot be used as the other.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface PlatformType {
            int UNKNOWN = 0;
            int ANDROID = 1;
            int IOS = 2;
        }
    }

    /**
     * Outcome record with two unsigned counters, level (1) and code (2), a detail string (3), a
     * retry flag (4) and durationSec (5). None of them is range-checked on read. Inside TaskRecord
     * the name AudioChannel resolves to a nested annotation instead.
     */
    final class AudioChannel extends MessageNano {
        public static volatile AudioChannel[] _emptyArray;
        public int level;
        public int code;
        public String detail;
        /**
         * Field 4, written only when true.
         */
        public boolean isRetryable;
        public int durationSec;

        public static AudioChannel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioChannel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioChannel() {
            clear();
        }

        /**
         * Full-array parse into a new instance.
         */
        public static AudioChannel parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioChannel(), bytes, 0, bytes.length);
        }

        /**
         * Zeroes the counters, empties detail and clears the flag.
         */
        public AudioChannel clear() {
            level = 0;
            code = 0;
            detail = "";
            isRetryable = false;
            durationSec = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Starts at 0 and adds each non-default field. level 1, code 0, an empty detail, a true
         * flag and durationSec 30 give 2 + 2 + 2 = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, level);
            }
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, code);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, detail);
            }
            // Copied to a local and tested, which is identical to testing the field.
            boolean retryable = isRetryable;
            if (retryable) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, retryable);
            }
            return durationSec != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(5, durationSec) : size;
        }

        /**
         * Writes the five fields in number order with the same rules as sizing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (level != 0) {
                output.writeUInt32(1, level);
            }
            if (code != 0) {
                output.writeUInt32(2, code);
            }
            if (!detail.equals("")) {
                output.writeString(3, detail);
            }
            boolean retryable = isRetryable;
            if (retryable) {
                output.writeBool(4, retryable);
            }
            // Same local-copy pattern for durationSec.
            int duration = durationSec;
            if (duration != 0) {
                output.writeUInt32(5, duration);
            }
        }

        /**
         * 8 and 16 are fields 1 and 2, 26 is the detail string, 32 is the flag and 40 is
         * durationSec. Unlike several ints elsewhere in this file, level and code accept any
         * value.
         */
        @Override
        public AudioChannel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                // Zero tag: stop and return the merged message.
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 26) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                        return this;
                                    }
                                } else {
                                    durationSec = input.readUInt32();
                                }
                            } else {
                                isRetryable = input.readBool();
                            }
                        } else {
                            detail = input.readString();
                        }
                    } else {
                        code = input.readUInt32();
                    }
                } else {
                    // readUInt32 keeps the raw 32 bits, so large values become negative ints.
                    level = input.readUInt32();
                }
            }
        }

        public static AudioChannel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AudioChannel().mergeFrom(input);
        }
    }

    /**
     * Session descriptor: strings name (1) and title (2), unsigned priority (3) and count (4),
     * uint64 timestamp (5) and expiry (6), and strings tag (7) and url (8). It sizes and writes
     * only its own fields.
     */
    final class SessionInfo extends MessageNano {
        public static volatile SessionInfo[] _emptyArray;
        public String name;
        public String title;
        public int priority;
        public int count;
        public long timestamp;
        public long expiry;
        /**
         * Field 7. This string field is unrelated to the wire tag that mergeFrom reads into a
         * local.
         */
        public String tag;
        public String url;

        public static SessionInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionInfo() {
            clear();
        }

        /**
         * Full-array parse from offset 0.
         */
        public static SessionInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionInfo(), bytes, 0, bytes.length);
        }

        /**
         * Clears all eight fields back to empty strings and zeros.
         */
        public SessionInfo clear() {
            name = "";
            title = "";
            priority = 0;
            count = 0;
            timestamp = 0L;
            expiry = 0L;
            tag = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Adds non-default fields only. title "A" with count 5 costs 3 + 2 = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, priority);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, count);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, timestamp);
            }
            if (expiry != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, expiry);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, tag);
            }
            return !url.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(8, url) : size;
        }

        /**
         * Writes fields 1 to 8 in order when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (priority != 0) {
                output.writeUInt32(3, priority);
            }
            if (count != 0) {
                output.writeUInt32(4, count);
            }
            if (timestamp != 0L) {
                output.writeUInt64(5, timestamp);
            }
            if (expiry != 0L) {
                output.writeUInt64(6, expiry);
            }
            if (!tag.equals("")) {
                output.writeString(7, tag);
            }
            if (!url.equals("")) {
                output.writeString(8, url);
            }
        }

        /**
         * 10 and 18 are the first two strings, 24 and 32 the uint32 fields, 40 and 48 the uint64
         * fields, 58 is tag (field 7) and 66 is url (field 8).
         */
        @Override
        public SessionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 58) {
                                            if (readTag != 66) {
                                                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                url = input.readString();
                                            }
                                        } else {
                                            // Assigns the string field named tag. The local
                                            // readTag holds the wire tag.
                                            tag = input.readString();
                                        }
                                    } else {
                                        expiry = input.readUInt64();
                                    }
                                } else {
                                    timestamp = input.readUInt64();
                                }
                            } else {
                                count = input.readUInt32();
                            }
                        } else {
                            priority = input.readUInt32();
                        }
                    } else {
                        title = input.readString();
                    }
                } else {
                    name = input.readString();
                }
            }
        }

        public static SessionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionInfo().mergeFrom(input);
        }
    }

    /**
     * Holds int64 values count (1), timestamp (2), templateId (3) and duration (5), strings name
     * (4) and title (6), and a pinned flag (7). TaskRecord embeds one as field 35. Declaration
     * order differs from field-number order; only the numbers used in the encoders define the wire
     * layout.
     */
    final class Config2 extends MessageNano {
        /**
         * 时间戳
         */
        public long timestamp;
        /**
         * Field 1 on the wire, even though it is declared after timestamp.
         */
        public long count;
        /**
         * 模板ID
         */
        public long templateId;
        /**
         * Field 4, a string.
         */
        public String name;
        /**
         * 时长
         */
        public long duration;
        /**
         * 标题
         */
        public String title;
        /**
         * 是否固定
         */
        public boolean pinned;

        /**
         * Shared zero-length array, created on the first call to emptyArray.
         */
        public static volatile Config2[] _emptyArray;

        /**
         * 防空数组
         *
         * @return 返回空数组
         */
        public static Config2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Config2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Config2() {
            clear();
        }

        /**
         * 反序列化
         *
         * @param data 原始数据
         * @return Config2
         */
        public static Config2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Offset 0 with the full length parses every byte of data.
            return MessageNano.mergeFrom(new Config2(), data, 0, data.length);
        }

        /**
         * Clears in a different order from the declarations. The fields are independent, so the
         * order has no effect.
         */
        public Config2 clear() {
            count = 0L;
            timestamp = 0L;
            templateId = 0L;
            name = "";
            duration = 0L;
            title = "";
            pinned = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums non-default fields. int64 sizing costs 10 varint bytes for any negative value, so
         * duration = -5 adds 11 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, count);
            }
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            if (templateId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, templateId);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, duration);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, title);
            }
            // pinned adds 2 bytes when true.
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, pinned);
            }
            return size;
        }

        /**
         * Writes fields 1 to 7 in number order with no base-class output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt64(1, count);
            }
            if (timestamp != 0) {
                output.writeInt64(2, timestamp);
            }
            if (templateId != 0) {
                output.writeInt64(3, templateId);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (duration != 0) {
                output.writeInt64(5, duration);
            }
            if (!title.equals("")) {
                output.writeString(6, title);
            }
            if (pinned) {
                output.writeBool(7, pinned);
            }
        }

        /**
         * 8, 16 and 24 are the int64 fields 1 to 3, 34 is name, 40 is duration, 50 is title and 56
         * is pinned.
         */
        @Override
        public Config2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        count = input.readInt64();
                        break;
                    case 16:
                        timestamp = input.readInt64();
                        break;
                    case 24:
                        templateId = input.readInt64();
                        break;
                    case 34:
                        name = input.readString();
                        break;
                    case 40:
                        duration = input.readInt64();
                        break;
                    case 50:
                        title = input.readString();
                        break;
                    case 56:
                        pinned = input.readBool();
                        break;
                    default:
                        // Unknown fields are skipped. A false result, for an end-group tag, ends
                        // the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * 反序列化
         *
         * @param input 输入数据
         * @return Config2
         */
        public static Config2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Config2().mergeFrom(input);
        }
    }

    /**
     * Composite message with an enum-checked mode (1), an unchecked level (2), an optional Region
     * (3) and a repeated list of Frame items (4). It sizes and writes only its own fields.
     */
    final class Scene extends MessageNano {
        /**
         * Field 1. mergeFrom keeps only SceneMode values 0 to 7.
         */
        public int mode;

        public int level;

        /**
         * Field 3. Null means absent, and mergeFrom creates the Region on first use.
         */
        public Region region;

        /**
         * Field 4, repeated. clear sets it to the shared empty array.
         */
        public Frame[] items;

        public static volatile Scene[] _emptyArray;

        public static Scene[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Scene[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Scene() {
            clear();
        }

        /**
         * Full-array parse from offset 0.
         */
        public static Scene parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Scene(), data, 0, data.length);
        }

        /**
         * Drops the region reference rather than clearing the Region, so an instance held
         * elsewhere is not affected.
         */
        public Scene clear() {
            mode = 0;
            level = 0;
            region = null;
            items = app.media.proto.MediaMessages.Frame.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Adds each present part. A non-null Region counts even when all its fields are default:
         * its tag plus a zero length, 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }
            if (region != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, region);
            }
            // Each non-null Frame adds a tag, a length varint and its body. Null entries add
            // nothing, as in writeTo.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Frame element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes mode, level, region and then the items in order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mode != 0) {
                output.writeInt32(1, mode);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            // Written whenever non-null, even if empty, so the presence of region survives a round
            // trip.
            if (region != null) {
                output.writeMessage(3, region);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Frame element = items[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
        }

        /**
         * Tags: 8 is mode, 16 is level, 26 is region (3 << 3 | 2) and 34 is items (4 << 3 | 2).
         */
        @Override
        public Scene mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // The value is consumed before the check. A match assigns mode and
                        // continue jumps straight to the next tag. A miss breaks out of this
                        // switch and then out of the outer one, so both paths resume the read
                        // loop.
                        int value = input.readInt32();
                        switch (value) {
                            case Scene.SceneMode.MODE_1:
                            case Scene.SceneMode.MODE_2:
                            case Scene.SceneMode.MODE_3:
                            case Scene.SceneMode.MODE_4:
                            case Scene.SceneMode.MODE_5:
                            case Scene.SceneMode.MODE_6:
                            case Scene.SceneMode.SHARE:
                            case Scene.SceneMode.UNKNOWN:
                                mode = value;
                                continue;
                        }
                        break;
                    case 16:
                        // level is stored as read, with no range check.
                        level = input.readInt32();
                        break;
                    case 26:
                        // A repeated field 3 merges into the existing Region instead of replacing
                        // it, so later bytes overwrite only the fields they carry.
                        if (region == null) {
                            region = new Region();
                        }

                        input.readMessage(region);
                        break;
                    case 34:
                        // Counts the run of consecutive tag-34 entries so the array grows once.
                        // The run is appended after any existing items.
                        int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Existing length, 0 for a null array; the new elements start at this
                        // index. The local items declared next shadows the field, which is why the
                        // old array is read as this.items.
                        int i = this.items == null ? 0 : this.items.length;
                        Frame[] items = new Frame[arrLength + i];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, items, 0, i);
                        }
                        // the helper reads the element and the next tag, returning the next index
                        for (; i < items.length - 1; i = StringUtils2.nextIndex(input, items[i], i, 1)) {
                            // Each slot gets a fresh Frame before the helper in the loop header
                            // fills it.
                            items[i] = new Frame();
                        }
                        // The final element of the run is read without consuming the next tag,
                        // which the outer loop then reads.
                        items[i] = new Frame();
                        input.readMessage(items[i]);
                        // The field is replaced only after all elements are read.
                        this.items = items;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Scene parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Scene().mergeFrom(input);
        }

        /**
         * Source-only constants 0 to 7. mergeFrom refers to them by name, so a new value must be
         * added both here and to its case list.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface SceneMode {
            int UNKNOWN = 0;
            int MODE_1 = 1;
            int MODE_2 = 2;
            int MODE_3 = 3;
            int MODE_4 = 4;
            int MODE_5 = 5;
            int MODE_6 = 6;
            int SHARE = 7;
        }
    }

    /**
     * Rectangle description with an enum-checked type (1), a label (2), and four floats centerX,
     * centerY, width and height (3 to 6). Scene embeds it as field 3.
     */
    final class Region extends MessageNano {
        /**
         * Field 1. mergeFrom keeps only RegionType UNKNOWN and PHOTO.
         */
        public int type;

        public String label;

        /**
         * Field 3, a 32-bit float.
         */
        public float centerX;

        public float centerY;

        public float width;

        public float height;

        public static volatile Region[] _emptyArray;

        public static Region[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Region[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Region() {
            clear();
        }

        /**
         * Full-array parse into a new Region.
         */
        public static Region parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Region(), data, 0, data.length);
        }

        /**
         * Zeroes type and the four floats and empties label.
         */
        public Region clear() {
            type = 0;
            label = "";
            centerX = 0.0F;
            centerY = 0.0F;
            width = 0.0F;
            height = 0.0F;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-zero float costs 5 bytes, 1 tag byte plus 4 fixed bytes, so a region with all
         * four floats set and nothing else is 20 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            // Bit comparison: -0.0F differs from 0.0F and is written; only +0.0F counts as absent.
            if (Float.floatToIntBits(centerX) != Float
                    .floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, centerX);
            }
            if (Float.floatToIntBits(centerY) != Float
                    .floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, centerY);
            }
            if (Float.floatToIntBits(width) != Float
                    .floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, width);
            }
            if (Float.floatToIntBits(height) != Float
                    .floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, height);
            }
            return size;
        }

        /**
         * Writes type, label and the four floats in number order, using the same bit test.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (Float.floatToIntBits(centerX) != Float
                    .floatToIntBits(0.0F)) {
                output.writeFloat(3, centerX);
            }
            if (Float.floatToIntBits(centerY) != Float
                    .floatToIntBits(0.0F)) {
                output.writeFloat(4, centerY);
            }
            if (Float.floatToIntBits(width) != Float
                    .floatToIntBits(0.0F)) {
                output.writeFloat(5, width);
            }
            if (Float.floatToIntBits(height) != Float
                    .floatToIntBits(0.0F)) {
                output.writeFloat(6, height);
            }
        }

        /**
         * Float fields use wire type 5: 29, 37, 45 and 53 are fields 3 to 6 (for example 3 << 3 |
         * 5 = 29). 8 is type and 18 is label.
         */
        @Override
        public Region mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Read first, then checked. Only 0 and 1 are assigned, with continue going
                        // straight to the next tag. Any other value breaks out twice and type is
                        // unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case Region.RegionType.PHOTO:
                            case Region.RegionType.UNKNOWN:
                                type = value;
                                continue;
                        }
                        break;
                    case 18:
                        label = input.readString();
                        break;
                    case 29:
                        centerX = input.readFloat();
                        break;
                    case 37:
                        centerY = input.readFloat();
                        break;
                    case 45:
                        width = input.readFloat();
                        break;
                    case 53:
                        height = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Region parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Region().mergeFrom(input);
        }

        /**
         * Only two values. Any other type from the wire is dropped.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface RegionType {
            int UNKNOWN = 0;
            int PHOTO = 1;
        }
    }

    /**
     * Item of a Scene with an enum-checked visible (1), an optional Bounds sub-message (2) and raw
     * payload bytes (3).
     */
    final class Frame extends MessageNano {
        /**
         * Field 1. Only 0 and 1 are kept by mergeFrom.
         */
        public int visible;

        /**
         * Field 2. Null means absent.
         */
        public BoundsProtos.Bounds detail;

        /**
         * Field 3. clear sets it to WireFormatNano.EMPTY_BYTES.
         */
        public byte[] payload;

        public static volatile Frame[] _emptyArray;

        public static Frame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Frame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Frame() {
            clear();
        }

        /**
         * Full-array parse into a new Frame.
         */
        public static Frame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Frame(), data, 0, data.length);
        }

        /**
         * Resets visible, drops the detail reference and restores empty payload bytes.
         */
        public Frame clear() {
            visible = 0;
            detail = null;
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds non-default fields. A 3-byte payload costs 5 bytes: the tag, one length byte and
         * the data.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (visible != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, visible);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
            }
            // Arrays.equals compares contents, so any zero-length array counts as absent, not only
            // the shared EMPTY_BYTES instance.
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3,
                        payload);
            }
            return size;
        }

        /**
         * Writes visible, detail and payload in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (visible != 0) {
                output.writeInt32(1, visible);
            }
            if (detail != null) {
                output.writeMessage(2, detail);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, payload);
            }
        }

        /**
         * 8 is visible, 18 is detail (2 << 3 | 2) and 26 is payload (3 << 3 | 2).
         */
        @Override
        public Frame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // The switch keeps 0 and 1 and ignores the rest. The varint is consumed
                        // either way.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                visible = value;
                                break;
                        }
                        break;
                    case 18:
                        // Creates detail on first sight and merges later occurrences into the same
                        // instance.
                        if (detail == null) {
                            detail = new BoundsProtos.Bounds();
                        }
                        input.readMessage(detail);
                        break;
                    case 26:
                        // Replaces payload outright. Bytes fields do not accumulate across
                        // occurrences.
                        payload = input.readBytes();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Frame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Frame().mergeFrom(input);
        }
    }

    /**
     * Media file description: an enum-checked mediaType (1), size and timing int64s, path and type
     * strings, and four optional sub-messages: FileInfo origin (4), DeviceInfo details (5),
     * CodecInfo.CodecParams codec (6) and GeoLocation location (13). It sizes and writes only its
     * own fields.
     */
    final class MediaFile extends MessageNano {
        public static volatile MediaFile[] _emptyArray;

        /**
         * Shared zero-length array, double-checked under the library lock.
         */
        public static MediaFile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaFile[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. Within this class MediaType names the nested annotation declared at the bottom,
         * not the outer MediaType message, so MediaType.UNKNOWN4 here is the constant 0.
         */
        public int mediaType;
        public long fileSize;
        public String meta;
        /**
         * Field 4, a FileInfo. Null means absent.
         */
        public FileInfo origin;
        /**
         * Field 5, holding a DeviceInfo. Null means absent.
         */
        public DeviceInfo details;
        /**
         * Field 6, a single CodecParams width and height pair.
         */
        public CodecInfo.CodecParams codec;
        public String filePath;
        public String mimeType;
        public int width;
        /**
         * Field 10, a 32-bit float.
         */
        public float frameRate;
        public long createTime;
        public int bitRate;
        /**
         * Field 13. Null means absent.
         */
        public GeoLocation location;
        public long lastModified;

        public MediaFile() {
            clear();
        }

        /**
         * Whole-buffer parse into a new MediaFile.
         */
        public static MediaFile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaFile(), data);
        }

        public static MediaFile parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new MediaFile().mergeFrom(input);
        }

        /**
         * Nulls the four sub-message references. Instances held elsewhere are left as they are.
         */
        public MediaFile clear() {
            mediaType = 0;
            fileSize = 0L;
            meta = "";
            origin = null;
            details = null;
            codec = null;
            filePath = "";
            mimeType = "";
            width = 0;
            frameRate = 0F;
            createTime = 0L;
            bitRate = 0;
            location = null;
            lastModified = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums non-default fields. Sub-messages count whenever non-null, adding a tag, a length
         * varint and the body even when empty.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // UNKNOWN4 is 0, so this is the usual skip-on-zero rule.
            if (mediaType != MediaType.UNKNOWN4) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mediaType);
            }
            if (fileSize != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, fileSize);
            }
            if (!meta.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, meta);
            }
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, origin);
            }
            if (details != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, details);
            }
            if (codec != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, codec);
            }
            if (!filePath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, filePath);
            }
            if (!mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, mimeType);
            }
            if (width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, width);
            }
            // The int literal 0 is widened to 0.0F, so this is the same bit test as elsewhere:
            // -0.0F is written and +0.0F is not.
            if (Float.floatToIntBits(frameRate) != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, frameRate);
            }
            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, createTime);
            }
            if (bitRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, bitRate);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, location);
            }
            if (lastModified != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, lastModified);
            }
            return size;
        }

        /**
         * Writes fields 1 to 14 in order with the sizing rules.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mediaType != MediaType.UNKNOWN4) {
                output.writeInt32(1, mediaType);
            }
            if (fileSize != 0) {
                output.writeInt64(2, fileSize);
            }
            if (!meta.equals("")) {
                output.writeString(3, meta);
            }
            if (origin != null) {
                output.writeMessage(4, origin);
            }
            if (details != null) {
                output.writeMessage(5, details);
            }
            if (codec != null) {
                output.writeMessage(6, codec);
            }
            if (!filePath.equals("")) {
                output.writeString(7, filePath);
            }
            if (!mimeType.equals("")) {
                output.writeString(8, mimeType);
            }
            if (width != 0) {
                output.writeInt32(9, width);
            }
            if (Float.floatToIntBits(frameRate) != Float.floatToIntBits(0)) {
                output.writeFloat(10, frameRate);
            }
            if (createTime != 0) {
                output.writeInt64(11, createTime);
            }
            if (bitRate != 0) {
                output.writeInt32(12, bitRate);
            }
            if (location != null) {
                output.writeMessage(13, location);
            }
            if (lastModified != 0) {
                output.writeInt64(14, lastModified);
            }
        }

        /**
         * default is written before the field cases, but a Java switch matches labels by value
         * regardless of their order, so default handles only tags that no case lists.
         */
        @Override
        public MediaFile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while ( true ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Consumed before the check. Values other than 0, 1 and 2 hit the inner
                        // default and continue to the next tag without assignment.
                        int value = input.readInt32();
                        switch (value) {
                            case MediaType.UNKNOWN4:
                            case MediaType.VIDEO:
                            case MediaType.AUDIO:
                                mediaType = value;
                                break;
                            default:
                                // unknown enum values are skipped
                                continue;
                        }
                        break;
                    }
                    case 16: {
                        fileSize = input.readInt64();
                        break;
                    }
                    case 26: {
                        meta = input.readString();
                        break;
                    }
                    case 34: {
                        // Each sub-message is created on first sight, and later occurrences merge
                        // into it.
                        if (origin == null) {
                            origin = new FileInfo();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    case 42: {
                        if (details == null) {
                            details = new DeviceInfo();
                        }
                        input.readMessage(details);
                        break;
                    }
                    case 50: {
                        if (codec == null) {
                            codec = new CodecInfo.CodecParams();
                        }
                        input.readMessage(codec);
                        break;
                    }
                    case 58: {
                        filePath = input.readString();
                        break;
                    }
                    case 66: {
                        mimeType = input.readString();
                        break;
                    }
                    case 72: {
                        width = input.readInt32();
                        break;
                    }
                    // 85 is field 10 with wire type 5 (10 << 3 | 5), a 32-bit float.
                    case 85: {
                        frameRate = input.readFloat();
                        break;
                    }
                    case 88: {
                        createTime = input.readInt64();
                        break;
                    }
                    case 96: {
                        bitRate = input.readInt32();
                        break;
                    }
                    // 106 is field 13, length-delimited. location merges like the other
                    // sub-messages.
                    case 106: {
                        if (location == null) {
                            location = new GeoLocation();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 112: {
                        lastModified = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Shadows the outer MediaType class for code inside MediaFile. Its values 0 to 2 are the
         * only ones mergeFrom keeps.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface MediaType {
            int UNKNOWN4 = 0;
            int VIDEO = 1;
            int AUDIO = 2;
        }
    }

    /**
     * Two doubles, longitude as field 1 and latitude as field 2, the reverse of ScoreMessage.
     * MediaFile embeds it as field 13.
     */
    final class GeoLocation extends MessageNano {
        public static volatile GeoLocation[] _emptyArray;

        public static GeoLocation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GeoLocation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public double longitude;
        public double latitude;

        public GeoLocation() {
            clear();
        }

        public static GeoLocation parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Whole-buffer parse into a new GeoLocation.
            return MessageNano.mergeFrom(new GeoLocation(), data);
        }

        public static GeoLocation parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new GeoLocation().mergeFrom(input);
        }

        /**
         * The float literal 0F widens to 0.0, the same default as 0D.
         */
        public GeoLocation clear() {
            longitude = 0F;
            latitude = 0F;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-zero coordinate costs 9 bytes, so both set gives 18.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // The int 0 widens to 0.0. The bit comparison means -0.0 is written.
            if (Double.doubleToLongBits(longitude) != Double.doubleToLongBits(0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, longitude);
            }
            if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, latitude);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(longitude) != Double.doubleToLongBits(0)) {
                output.writeDouble(1, longitude);
            }
            if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(0)) {
                output.writeDouble(2, latitude);
            }
        }

        /**
         * 9 is field 1 and 17 is field 2, both fixed 64-bit (wire type 1).
         */
        @Override
        public GeoLocation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while ( true ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 9: {
                        longitude = input.readDouble();
                        break;
                    }
                    case 17: {
                        latitude = input.readDouble();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Text with two flags: text (1), highlighted (2) and hidden (3).
     */
    final class TextOverlay extends MessageNano {
        public static volatile TextOverlay[] _emptyArray;

        public static TextOverlay[] emptyArray() {
            if (_emptyArray == null) {
                synchronized ( InternalNano.LAZY_INIT_LOCK ) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextOverlay[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String text;
        public boolean highlighted;
        public boolean hidden;

        public TextOverlay() {
            clear();
        }

        public static TextOverlay parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Whole-buffer parse into a new TextOverlay.
            return MessageNano.mergeFrom(new TextOverlay(), data);
        }

        public static TextOverlay parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new TextOverlay().mergeFrom(input);
        }

        /**
         * Empties text and clears both flags.
         */
        public TextOverlay clear() {
            text = "";
            highlighted = false;
            hidden = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Only non-default fields count. text "ok" with hidden true is 4 + 2 = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (highlighted) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, highlighted);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, hidden);
            }
            return size;
        }

        /**
         * Writes text and then each flag that is true.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (highlighted) {
                output.writeBool(2, highlighted);
            }
            if (hidden) {
                output.writeBool(3, hidden);
            }
        }

        /**
         * 10 is text, 16 is highlighted and 24 is hidden. Unknown tags are skipped.
         */
        @Override
        public TextOverlay mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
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
                    case 16: {
                        highlighted = input.readBool();
                        break;
                    }
                    case 24: {
                        hidden = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Four strings: source (1), url (2), extraInfo (3) and referrer (4).
     */
    final class SourceInfo extends MessageNano {
        public static volatile SourceInfo[] _emptyArray;

        public static SourceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SourceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String source;
        public String url;
        public String extraInfo;
        public String referrer;

        public SourceInfo() {
            clear();
        }

        public static SourceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SourceInfo(), data);
        }

        public static SourceInfo parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new SourceInfo().mergeFrom(input);
        }

        /**
         * Sets all four strings to empty.
         */
        public SourceInfo clear() {
            source = "";
            url = "";
            extraInfo = "";
            referrer = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-empty string adds a tag, a length varint and its UTF-8 bytes. A 200-byte url
         * needs a 2-byte length, so it adds 203 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, source);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, url);
            }
            if (!extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extraInfo);
            }
            if (!referrer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, referrer);
            }
            return size;
        }

        /**
         * Writes each non-empty string in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!source.equals("")) {
                output.writeString(1, source);
            }
            if (!url.equals("")) {
                output.writeString(2, url);
            }
            if (!extraInfo.equals("")) {
                output.writeString(3, extraInfo);
            }
            if (!referrer.equals("")) {
                output.writeString(4, referrer);
            }
        }

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited. Repeated strings
         * overwrite.
         */
        @Override
        public SourceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while ( true ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        source = input.readString();
                        break;
                    }
                    case 18: {
                        url = input.readString();
                        break;
                    }
                    case 26: {
                        extraInfo = input.readString();
                        break;
                    }
                    case 34: {
                        referrer = input.readString();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Preference entry with an enum-checked kind (1), label (2), priority (3), weight (4) and
     * three flags, hidden, allow and locked (5 to 7).
     */
    final class Preference extends MessageNano {
        public static volatile Preference[] _emptyArray;
        /**
         * Field 1. mergeFrom keeps only Direction values 0 to 5.
         */
        public int kind;
        public String label;
        public int priority;
        public int weight;
        public boolean hidden;
        public boolean allow;
        public boolean locked;

        public Preference() {
            clear();
        }

        public static Preference[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Preference[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static Preference parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Preference(), data);
        }
        public static Preference parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Preference().mergeFrom(input);
        }

        /**
         * Source-only constants 0 to 5. mergeFrom lists them by name for kind.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Direction {
            int UNKNOWN = 0;
            int LEFT_RIGHT = 1;
            int RIGHT_LEFT = 2;
            int DIRECTION_THREE = 3;
            int DIRECTION_FOUR = 4;
            int DIRECTION_FIVE = 5;
        }

        /**
         * Zeroes the ints, empties label and clears the three flags.
         */
        public Preference clear() {
            kind = 0;
            label = "";
            priority = 0;
            weight = 0;
            hidden = false;
            allow = false;
            locked = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Declared before computeSerializedSize. Field by field, the two must still agree on what
         * is written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (priority != 0) {
                output.writeInt32(3, priority);
            }
            if (weight != 0) {
                output.writeInt32(4, weight);
            }
            if (hidden) {
                output.writeBool(5, hidden);
            }
            if (allow) {
                output.writeBool(6, allow);
            }
            if (locked) {
                output.writeBool(7, locked);
            }
        }

        /**
         * Adds non-default fields only. A priority of -1, as an int32, takes 10 varint bytes, 11
         * with the tag.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, priority);
            }
            if (weight != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, weight);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, hidden);
            }
            if (allow) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(6, allow);
            }
            if (locked) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, locked);
            }
            return size;
        }

        /**
         * 8 is kind, 18 is label, 24 and 32 are the two ints, and 40, 48 and 56 are the three
         * flags.
         */
        @Override
        public Preference mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Read first. Values outside Direction leave kind unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case Direction.UNKNOWN:
                            case Direction.LEFT_RIGHT:
                            case Direction.RIGHT_LEFT:
                            case Direction.DIRECTION_THREE:
                            case Direction.DIRECTION_FOUR:
                            case Direction.DIRECTION_FIVE: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        label = input.readString();
                        break;
                    }
                    case 24: {
                        priority = input.readInt32();
                        break;
                    }
                    case 32: {
                        weight = input.readInt32();
                        break;
                    }
                    case 40: {
                        hidden = input.readBool();
                        break;
                    }
                    case 48: {
                        allow = input.readBool();
                        break;
                    }
                    case 56: {
                        locked = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Layout record with count (1), an enum-checked type (2), and two repeated lists of
     * CodecParams, element (3) and spanCells (4). MediaFile uses CodecParams on its own as its
     * field 6.
     */
    final class CodecInfo extends MessageNano {
        public static volatile CodecInfo[] _emptyArray;
        public int count;
        /**
         * Field 2. mergeFrom keeps only Arrangement values 0 to 4.
         */
        public int type;
        /**
         * Field 3, repeated, appended to on merge.
         */
        public CodecParams[] element;
        /**
         * Field 4, repeated, with the same element type as element.
         */
        public CodecParams[] spanCells;

        public CodecInfo() {
            clear();
        }

        public static CodecInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CodecInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static CodecInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CodecInfo(), data);
        }
        public static CodecInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CodecInfo().mergeFrom(input);
        }

        /**
         * Source-only constants 0 to 4, listed by name in mergeFrom for type.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Arrangement {
            int UNKNOWN = 0;
            int ARRANGEMENT_ONE = 1;
            int ARRANGEMENT_TWO = 2;
            int SINGLE = 3;
            int ARRANGEMENT_FOUR = 4;
        }

        /**
         * Width and height pair, fields 1 and 2, as int32.
         */
        public static final class CodecParams extends MessageNano {
            public static volatile CodecParams[] _emptyArray;
            public int width;
            public int height;

            public CodecParams() {
                clear();
            }

            /**
             * CodecInfo.clear calls this for both of its lists.
             */
            public static CodecParams[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CodecParams[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public static CodecParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CodecParams(), data);
            }
            public static CodecParams parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CodecParams().mergeFrom(input);
            }

            public CodecParams clear() {
                width = 0;
                height = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes width and then height when non-zero.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (width != 0) {
                    output.writeInt32(1, width);
                }
                if (height != 0) {
                    output.writeInt32(2, height);
                }
            }

            /**
             * Zero fields cost nothing. A width of 1920 needs a 2-byte varint, so 3 bytes with the
             * tag.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (width != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, width);
                }
                if (height != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, height);
                }
                return size;
            }

            /**
             * 8 is width and 16 is height. Unknown tags are skipped.
             */
            @Override
            public CodecParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            return this;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            width = input.readInt32();
                            break;
                        }
                        case 16: {
                            height = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Both lists reset to the shared empty CodecParams array.
         */
        public CodecInfo clear() {
            count = 0;
            type = 0;
            element = CodecParams.emptyArray();
            spanCells = CodecParams.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the scalars, then every non-null element entry as field 3, then every non-null
         * spanCells entry as field 4, each list in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (element != null && element.length > 0) {
                for (int i = 0; i < element.length; i++) {
                    CodecParams message = element[i];
                    if (message != null) {
                        output.writeMessage(3, message);
                    }
                }
            }
            if (spanCells != null && spanCells.length > 0) {
                for (int i = 0; i < spanCells.length; i++) {
                    CodecParams message = spanCells[i];
                    if (message != null) {
                        output.writeMessage(4, message);
                    }
                }
            }
        }

        /**
         * Mirrors writeTo: null entries are skipped in both lists.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (element != null && element.length > 0) {
                for (int i = 0; i < element.length; i++) {
                    CodecParams message = element[i];
                    if (message != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, message);
                    }
                }
            }
            if (spanCells != null && spanCells.length > 0) {
                for (int i = 0; i < spanCells.length; i++) {
                    CodecParams message = spanCells[i];
                    if (message != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, message);
                    }
                }
            }
            return size;
        }

        /**
         * 8 is count, 16 is type, 26 is element (3 << 3 | 2) and 34 is spanCells (4 << 3 | 2).
         */
        @Override
        public CodecInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        count = input.readInt32();
                        break;
                    }
                    case 16: {
                        // Validated after reading. Other values are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case Arrangement.UNKNOWN:
                            case Arrangement.ARRANGEMENT_ONE:
                            case Arrangement.ARRANGEMENT_TWO:
                            case Arrangement.SINGLE:
                            case Arrangement.ARRANGEMENT_FOUR: {
                                type = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 26: {
                        // Counts the run of consecutive tag-26 entries. With 1 existing element
                        // and a run of 2, newArray has length 3.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = element == null ? 0 : element.length;
                        CodecParams[] newArray = new CodecParams[i + length];
                        if (i != 0) {
                            System.arraycopy(element, 0, newArray, 0, i);
                        }
                        // All but the last element go through RepeatedMessageReader, whose result
                        // becomes the next index.
                        while (i < newArray.length - 1) {
                            newArray[i] = new CodecParams();
                            i = RepeatedMessageReader.readElement(input, newArray[i], i, 1);
                        }
                        // Final element of the run, read without consuming the next tag, which is
                        // left for the outer loop.
                        newArray[i] = new CodecParams();
                        input.readMessage(newArray[i]);
                        element = newArray;
                        break;
                    }
                    case 34: {
                        // Same appending scheme for spanCells, keyed on tag 34.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = spanCells == null ? 0 : spanCells.length;
                        CodecParams[] newArray = new CodecParams[i + length];
                        if (i != 0) {
                            System.arraycopy(spanCells, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new CodecParams();
                            i = RepeatedMessageReader.readElement(input, newArray[i], i, 1);
                        }
                        newArray[i] = new CodecParams();
                        input.readMessage(newArray[i]);
                        spanCells = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Style record with count (1), theme (2), an enabled flag (3) and description (4).
     */
    final class Style extends MessageNano {
        public static volatile Style[] _emptyArray;
        public boolean enabled;
        public int count;
        public String theme;
        public String description;

        public Style() {
            clear();
        }

        public static Style[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Style[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static Style parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Style(), data);
        }
        public static Style parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Style().mergeFrom(input);
        }

        /**
         * Resets count, both strings and the flag.
         */
        public Style clear() {
            count = 0;
            theme = "";
            enabled = false;
            description = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the four fields in number order when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (!theme.equals("")) {
                output.writeString(2, theme);
            }
            if (enabled) {
                output.writeBool(3, enabled);
            }
            if (!description.equals("")) {
                output.writeString(4, description);
            }
        }

        /**
         * Adds non-default fields, so a cleared Style sizes to 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, count);
            }
            if (!theme.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, theme);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, description);
            }
            return size;
        }

        /**
         * 8 is count, 18 is theme, 24 is enabled and 34 is description.
         */
        @Override
        public Style mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        count = input.readInt32();
                        break;
                    }
                    case 18: {
                        theme = input.readString();
                        break;
                    }
                    case 24: {
                        enabled = input.readBool();
                        break;
                    }
                    case 34: {
                        description = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Media properties: width (1) and height (2) as int32, duration (3) and bitrate (4) as int64,
     * a streaming flag (5) and a codec string (6).
     */
    final class MediaInfo extends MessageNano {
        public static volatile MediaInfo[] _emptyArray;
        public int width;
        public int height;
        public long duration;
        public long bitrate;
        public boolean streaming;
        /**
         * Field 6, a plain string, unrelated to the codec sub-message in MediaFile.
         */
        public String codec;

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
        public static MediaInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaInfo(), data);
        }
        public static MediaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaInfo().mergeFrom(input);
        }

        /**
         * Zeroes the numbers, clears streaming and empties codec.
         */
        public MediaInfo clear() {
            width = 0;
            height = 0;
            duration = 0L;
            bitrate = 0L;
            streaming = false;
            codec = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 6 in order when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (width != 0) {
                output.writeInt32(1, width);
            }
            if (height != 0) {
                output.writeInt32(2, height);
            }
            if (duration != 0L) {
                output.writeInt64(3, duration);
            }
            if (bitrate != 0L) {
                output.writeInt64(4, bitrate);
            }
            if (streaming) {
                output.writeBool(5, streaming);
            }
            if (!codec.equals("")) {
                output.writeString(6, codec);
            }
        }

        /**
         * A duration of 60000 needs 3 varint bytes (16 bits), so 4 with the tag.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, height);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, duration);
            }
            if (bitrate != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, bitrate);
            }
            if (streaming) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, streaming);
            }
            if (!codec.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, codec);
            }
            return size;
        }

        /**
         * 8 is width, 16 is height, 24 is duration, 32 is bitrate, 40 is streaming and 50 is codec
         * (6 << 3 | 2).
         */
        @Override
        public MediaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        width = input.readInt32();
                        break;
                    }
                    case 16: {
                        height = input.readInt32();
                        break;
                    }
                    case 24: {
                        duration = input.readInt64();
                        break;
                    }
                    case 32: {
                        bitrate = input.readInt64();
                        break;
                    }
                    case 40: {
                        streaming = input.readBool();
                        break;
                    }
                    case 50: {
                        codec = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Dimensions and size of a file: width (1), height (2), duration (3) and fileLength (4).
     * MediaFile embeds it as origin, field 4.
     */
    final class FileInfo extends MessageNano {
        public static volatile FileInfo[] _emptyArray;
        public int width;
        public int height;
        public long duration;
        public long fileLength;

        public FileInfo() {
            clear();
        }

        public static FileInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FileInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static FileInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FileInfo(), data);
        }
        public static FileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FileInfo().mergeFrom(input);
        }

        /**
         * Zeroes all four fields.
         */
        public FileInfo clear() {
            width = 0;
            height = 0;
            duration = 0L;
            fileLength = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the four fields in order when non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (width != 0) {
                output.writeInt32(1, width);
            }
            if (height != 0) {
                output.writeInt32(2, height);
            }
            if (duration != 0L) {
                output.writeInt64(3, duration);
            }
            if (fileLength != 0L) {
                output.writeInt64(4, fileLength);
            }
        }

        /**
         * A fileLength of 5,000,000 fits in 23 bits, 4 varint bytes, 5 with the tag.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, height);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, duration);
            }
            if (fileLength != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, fileLength);
            }
            return size;
        }

        /**
         * 8, 16, 24 and 32 are fields 1 to 4, all varints.
         */
        @Override
        public FileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        width = input.readInt32();
                        break;
                    }
                    case 16: {
                        height = input.readInt32();
                        break;
                    }
                    case 24: {
                        duration = input.readInt64();
                        break;
                    }
                    case 32: {
                        fileLength = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Device environment with 24 fields: orientation and screen metrics as int32, many strings,
     * two doubles (batteryLevel 15, diskFreeGb 20), ramMb and cpuCores. MediaFile embeds it as
     * field 5 and TaskRecord as auditInfo, field 36. No value is range-checked on read.
     */
    final class DeviceInfo extends MessageNano {
        public static volatile DeviceInfo[] _emptyArray;
        /**
         * Field 1, an int32 stored as read.
         */
        public int orientation;
        public String manufacturer;
        public String osVersion;
        public String model;
        public int screenWidth;
        public int screenHeight;
        public int dpi;
        public String language;
        public String country;
        public String carrier;
        public String networkType;
        public String appVersion;
        public String buildId;
        public String sdkVersion;
        /**
         * Field 15, a double.
         */
        public double batteryLevel;
        public int ramMb;
        public String locale;
        public String timezone;
        public int cpuCores;
        /**
         * Field 20, a double.
         */
        public double diskFreeGb;
        public String deviceId;
        public String advertisingId;
        public String serialNumber;
        public String userAgent;

        public static DeviceInfo[] emptyArray() {
            // Lazily initializes the empty array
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
            clear();
        }

        /**
         * Each field must be listed here. A field left out would keep its old value across clear.
         */
        public DeviceInfo clear() {
            orientation = 0;
            manufacturer = "";
            osVersion = "";
            model = "";
            screenWidth = 0;
            screenHeight = 0;
            dpi = 0;
            language = "";
            country = "";
            carrier = "";
            networkType = "";
            appVersion = "";
            buildId = "";
            sdkVersion = "";
            batteryLevel = 0D;
            ramMb = 0;
            locale = "";
            timezone = "";
            cpuCores = 0;
            diskFreeGb = 0D;
            deviceId = "";
            advertisingId = "";
            serialNumber = "";
            userAgent = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 15 have one-byte tags and fields 16 to 24 two-byte tags, which the compute
         * methods account for. A non-empty locale (17) costs 2 tag bytes, a length byte and its
         * characters.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (orientation != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, orientation);
            }
            if (!manufacturer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, manufacturer);
            }
            if (!osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, osVersion);
            }
            if (!model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, model);
            }
            if (screenWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, screenWidth);
            }
            if (screenHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, screenHeight);
            }
            if (dpi != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, dpi);
            }
            if (!language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, language);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, country);
            }
            if (!carrier.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, carrier);
            }
            if (!networkType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, networkType);
            }
            if (!appVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, appVersion);
            }
            if (!buildId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, buildId);
            }
            if (!sdkVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, sdkVersion);
            }
            // Bit comparison: -0.0 is written and +0.0 skipped. A present double costs 9 bytes.
            if (Double.doubleToLongBits(batteryLevel) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(15, batteryLevel);
            }
            // ramMb is field 16, the first field here with a two-byte tag (128).
            if (ramMb != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, ramMb);
            }
            if (!locale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, locale);
            }
            if (!timezone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, timezone);
            }
            if (cpuCores != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, cpuCores);
            }
            if (Double.doubleToLongBits(diskFreeGb) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(20, diskFreeGb);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, deviceId);
            }
            if (!advertisingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, advertisingId);
            }
            if (!serialNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, serialNumber);
            }
            if (!userAgent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, userAgent);
            }
            return size;
        }

        /**
         * Writes fields 1 to 24 in order with the same skip rules as sizing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (orientation != 0) {
                output.writeInt32(1, orientation);
            }
            if (!manufacturer.equals("")) {
                output.writeString(2, manufacturer);
            }
            if (!osVersion.equals("")) {
                output.writeString(3, osVersion);
            }
            if (!model.equals("")) {
                output.writeString(4, model);
            }
            if (screenWidth != 0) {
                output.writeInt32(5, screenWidth);
            }
            if (screenHeight != 0) {
                output.writeInt32(6, screenHeight);
            }
            if (dpi != 0) {
                output.writeInt32(7, dpi);
            }
            if (!language.equals("")) {
                output.writeString(8, language);
            }
            if (!country.equals("")) {
                output.writeString(9, country);
            }
            if (!carrier.equals("")) {
                output.writeString(10, carrier);
            }
            if (!networkType.equals("")) {
                output.writeString(11, networkType);
            }
            if (!appVersion.equals("")) {
                output.writeString(12, appVersion);
            }
            if (!buildId.equals("")) {
                output.writeString(13, buildId);
            }
            if (!sdkVersion.equals("")) {
                output.writeString(14, sdkVersion);
            }
            if (Double.doubleToLongBits(batteryLevel) != Double.doubleToLongBits(0D)) {
                output.writeDouble(15, batteryLevel);
            }
            if (ramMb != 0) {
                output.writeInt32(16, ramMb);
            }
            if (!locale.equals("")) {
                output.writeString(17, locale);
            }
            if (!timezone.equals("")) {
                output.writeString(18, timezone);
            }
            if (cpuCores != 0) {
                output.writeInt32(19, cpuCores);
            }
            if (Double.doubleToLongBits(diskFreeGb) != Double.doubleToLongBits(0D)) {
                output.writeDouble(20, diskFreeGb);
            }
            if (!deviceId.equals("")) {
                output.writeString(21, deviceId);
            }
            if (!advertisingId.equals("")) {
                output.writeString(22, advertisingId);
            }
            if (!serialNumber.equals("")) {
                output.writeString(23, serialNumber);
            }
            if (!userAgent.equals("")) {
                output.writeString(24, userAgent);
            }
        }

        /**
         * One-byte tags run from 8 to 121. From field 16 on, tags are two bytes: 128 is ramMb, 138
         * locale, 146 timezone, 152 cpuCores, 161 diskFreeGb, and 170 to 194 are the last four
         * strings.
         */
        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input)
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
                        orientation = input.readInt32();
                        break;
                    }
                    case 18: {
                        manufacturer = input.readString();
                        break;
                    }
                    case 26: {
                        osVersion = input.readString();
                        break;
                    }
                    case 34: {
                        model = input.readString();
                        break;
                    }
                    case 40: {
                        screenWidth = input.readInt32();
                        break;
                    }
                    case 48: {
                        screenHeight = input.readInt32();
                        break;
                    }
                    case 56: {
                        dpi = input.readInt32();
                        break;
                    }
                    case 66: {
                        language = input.readString();
                        break;
                    }
                    case 74: {
                        country = input.readString();
                        break;
                    }
                    case 82: {
                        carrier = input.readString();
                        break;
                    }
                    case 90: {
                        networkType = input.readString();
                        break;
                    }
                    case 98: {
                        appVersion = input.readString();
                        break;
                    }
                    case 106: {
                        buildId = input.readString();
                        break;
                    }
                    case 114: {
                        sdkVersion = input.readString();
                        break;
                    }
                    // 121 is field 15 with wire type 1 (15 << 3 | 1).
                    case 121: {
                        batteryLevel = input.readDouble();
                        break;
                    }
                    case 128: {
                        ramMb = input.readInt32();
                        break;
                    }
                    case 138: {
                        locale = input.readString();
                        break;
                    }
                    case 146: {
                        timezone = input.readString();
                        break;
                    }
                    case 152: {
                        cpuCores = input.readInt32();
                        break;
                    }
                    // 161 is field 20 with wire type 1 (20 << 3 | 1).
                    case 161: {
                        diskFreeGb = input.readDouble();
                        break;
                    }
                    case 170: {
                        deviceId = input.readString();
                        break;
                    }
                    case 178: {
                        advertisingId = input.readString();
                        break;
                    }
                    case 186: {
                        serialNumber = input.readString();
                        break;
                    }
                    case 194: {
                        userAgent = input.readString();
                        break;
                    }
                }
            }
        }

        public static DeviceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }

        public static DeviceInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }
    }

    /**
     * Priority level (1, enum-checked) and a repeated list of tag strings (2).
     */
    final class ChannelConfig extends MessageNano {
        public static volatile ChannelConfig[] _emptyArray;
        /**
         * Source-only constants 0 to 2, listed by name in mergeFrom.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Priority2 {
            int DEFAULT = 0;
            int LOW = 1;
            int HIGH = 2;
        }
        public int priority;
        /**
         * Field 2, repeated. Null elements are skipped when sizing and writing.
         */
        public String[] tags;

        public static ChannelConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelConfig() {
            clear();
        }

        /**
         * Resets priority and gives tags the shared empty string array.
         */
        public ChannelConfig clear() {
            priority = 0;
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Strings are sized without tags, and one tag byte per non-null element is added, since
         * tag 18 fits in one byte. tags {"a", null, "bc"} gives data 2 + 3 = 5 plus 2 tags, 7
         * bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, priority);
            }
            if (tags != null && tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Counts only non-null strings, matching writeTo.
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Each non-null string is written with its own field-2 tag, in unpacked form.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (priority != 0) {
                output.writeInt32(1, priority);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
        }

        /**
         * 8 is priority and 18 is tags. New strings are appended after existing ones.
         */
        @Override
        public ChannelConfig mergeFrom(CodedInputByteBufferNano input)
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
                        switch (value) {
                            case Priority2.DEFAULT:
                            case Priority2.LOW:
                            case Priority2.HIGH: {
                                priority = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Counts the run of consecutive tag-18 strings so the array grows once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        // Reads a string and then the tag of the next run member. The count above
                        // guarantees that tag is 18.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // Assigned only after all reads.
                        tags = newArray;
                        break;
                    }
                }
            }
        }

        public static ChannelConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelConfig(), data);
        }

        public static ChannelConfig parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ChannelConfig().mergeFrom(input);
        }
    }

    /**
     * Three-part key of strings: db (1), table (2) and key (3).
     */
    final class TableKey extends MessageNano {
        public static volatile TableKey[] _emptyArray;
        public String db;
        public String table;
        public String key;

        public static TableKey[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TableKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TableKey() {
            clear();
        }

        /**
         * Empties all three strings.
         */
        public TableKey clear() {
            db = "";
            table = "";
            key = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-empty part adds a tag, a length and its bytes. db "d", table "t" and key "k"
         * total 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!db.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, db);
            }
            if (!table.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, table);
            }
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, key);
            }
            return size;
        }

        /**
         * Writes the three strings in order when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!db.equals("")) {
                output.writeString(1, db);
            }
            if (!table.equals("")) {
                output.writeString(2, table);
            }
            if (!key.equals("")) {
                output.writeString(3, key);
            }
        }

        /**
         * 10, 18 and 26 are fields 1 to 3. Repeats overwrite.
         */
        @Override
        public TableKey mergeFrom(CodedInputByteBufferNano input)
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
                        db = input.readString();
                        break;
                    }
                    case 18: {
                        table = input.readString();
                        break;
                    }
                    case 26: {
                        key = input.readString();
                        break;
                    }
                }
            }
        }

        public static TableKey parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TableKey(), data);
        }

        public static TableKey parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TableKey().mergeFrom(input);
        }
    }

    /**
     * Outcome with a success flag (1), an enum-checked errorCode (2) and a timestamp (3).
     */
    final class ResultStatus extends MessageNano {
        public static volatile ResultStatus[] _emptyArray;
        /**
         * Non-contiguous codes 0, 11, 15 and 21. mergeFrom keeps only these for errorCode.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ErrorCode {
            int NETWORK = 11;
            int TIMEOUT = 15;
            int SERVER = 21;
            int UNKNOWN = 0;
        }
        public boolean success;
        public int errorCode;
        public long timestamp;

        public static ResultStatus[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResultStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResultStatus() {
            clear();
        }

        /**
         * Clears the flag and zeroes the code and timestamp.
         */
        public ResultStatus clear() {
            success = false;
            errorCode = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * success false, errorCode 0 and timestamp 0 all count as absent, so a cleared status
         * sizes to 0. errorCode 15 alone is 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, success);
            }
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, errorCode);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
            }
            return size;
        }

        /**
         * Writes the three fields in order when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (success) {
                output.writeBool(1, success);
            }
            if (errorCode != 0) {
                output.writeInt32(2, errorCode);
            }
            if (timestamp != 0L) {
                output.writeInt64(3, timestamp);
            }
        }

        /**
         * 8 is success, 16 is errorCode and 24 is timestamp.
         */
        @Override
        public ResultStatus mergeFrom(CodedInputByteBufferNano input)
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
                        success = input.readBool();
                        break;
                    }
                    case 16: {
                        // Read first. Any code other than the four listed is dropped, so an
                        // errorCode of 12 from the wire leaves the old value.
                        int value = input.readInt32();
                        switch (value) {
                            case ErrorCode.UNKNOWN:
                            case ErrorCode.NETWORK:
                            case ErrorCode.TIMEOUT:
                            case ErrorCode.SERVER: {
                                errorCode = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 24: {
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static ResultStatus parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResultStatus(), data);
        }

        public static ResultStatus parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ResultStatus().mergeFrom(input);
        }
    }

    /**
     * Single displayName string as field 1.
     */
    final class NameMessage extends MessageNano {
        public static volatile NameMessage[] _emptyArray;
        public String displayName;

        public static NameMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NameMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NameMessage() {
            clear();
        }

        /**
         * Empties displayName and invalidates the cached size.
         */
        public NameMessage clear() {
            displayName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * An empty name costs nothing; otherwise the cost is a tag, a length and the UTF-8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!displayName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, displayName);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!displayName.equals("")) {
                output.writeString(1, displayName);
            }
        }

        /**
         * Only tag 10 is known. A repeat overwrites.
         */
        @Override
        public NameMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        displayName = input.readString();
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
                throws IOException {
            return new NameMessage().mergeFrom(input);
        }
    }

    /**
     * Source-only platform codes with IOS 1 and ANDROID 2, the reverse of ClientInfo.PlatformType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OsType {
        int UNKNOWN = 0;
        int IOS = 1;
        int ANDROID = 2;
    }

    /**
     * Source-only constants 0 to 9, the same range TaskRecord.mergeFrom keeps for transition.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransitionType {
        int NONE = 0;
        int FADE = 1;
        int SLIDE_LEFT = 2;
        int SLIDE_RIGHT = 3;
        int SLIDE_UP = 4;
        int SLIDE_DOWN = 5;
        int ZOOM_IN = 6;
        int ZOOM_OUT = 7;
        int ROTATE = 8;
        int FLIP = 9;
    }

    /**
     * Source-only constants 0 to 12, declared out of numeric order. 0 to 12 is also the set
     * TaskRecord keeps for category and for batchSize.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
        int ALBUM = 4;
        int DEFAULT = 6;
        int SEARCH = 5;
        int LOCAL = 3;
        int HISTORY = 7;
        int FAVORITE = 8;
        int RECOMMEND = 9;
        int SHARE = 10;
        int TAG = 2;
        int TEMPLATE = 11;
        int UNKNOWN1 = 0;
        int DRAFT = 12;
        int ONLINE = 1;
    }

    /**
     * Source-only constants 0 to 2. TaskRecord.mergeFrom lists them by name for alignment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
        int LEFT_RIGHT = 1;
        int UNKNOWN = 0;
        int CENTER = 2;
    }

    /**
     * Track-like record with 24 fields: several enum-checked ints, two optional sub-messages
     * (Volume 3, Range 7), three repeated message lists (segments 15, effects 16, alternates 19)
     * and two repeated int64 lists (startTimes 23, endTimes 24) that accept both packed and
     * unpacked input. It sizes and writes only its own fields.
     */
    final class EnumHolder extends MessageNano {

        public static volatile EnumHolder[] _emptyArray;
        /**
         * Field 3. Null means absent.
         */
        public Volume volume;
        /**
         * Field 7. Null means absent.
         */
        public Range range;
        /**
         * Field 9. mergeFrom keeps 0 to 11.
         */
        public int channelCount;
        /**
         * Field 4. mergeFrom keeps 0 to 18, the range of ValueKind.
         */
        public int flags;
        /**
         * Field 1. mergeFrom keeps 0 to 2, the range of Mode.
         */
        public int emphasis;
        /**
         * Field 2. mergeFrom keeps 0 to 4, the range of Level.
         */
        public int role;
        public boolean enabled;
        public String label;
        /**
         * Field 5. mergeFrom keeps 0 to 14, the range of Format.
         */
        public int encoding;
        public long startMs;
        public long endMs;
        public long inPoint;
        public long holdMs;
        public int layer;
        public int pitch;
        /**
         * Field 18, a string unrelated to wire tags.
         */
        public String tag;
        public ProtoMessages.TrackSegments[] alternates;
        /**
         * Fields 20 to 22 are uint32 varints.
         */
        public int channels2;
        public int bitsPerSample;
        public int sampleRate;
        /**
         * Field 23. It is written unpacked, one tag per element, but mergeFrom also takes the
         * packed form.
         */
        public long[] startTimes;
        public Segment[] segments;
        public ProtoMessages.TrackSegments[] effects;
        /**
         * Field 24, with the same encoding rules as startTimes.
         */
        public long[] endTimes;

        public static EnumHolder parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EnumHolder().mergeFrom(input);
        }

        /**
         * Writes fields 1 to 24 in order with default values skipped. Both long lists are written
         * as one int64 per element, each with its own tag; no packed form is produced.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (emphasis != 0)
                output.writeInt32(1, emphasis);
            if (role != 0)
                output.writeInt32(2, role);
            if (volume != null)
                output.writeMessage(3, volume);
            if (flags != 0)
                output.writeInt32(4, flags);
            if (encoding != 0)
                output.writeInt32(5, encoding);
            if (enabled != false)
                output.writeBool(6, enabled);
            if (range != null)
                output.writeMessage(7, range);
            if (!label.equals(""))
                output.writeString(8, label);
            if (channelCount != 0)
                output.writeInt32(9, channelCount);
            if (startMs != 0L)
                output.writeInt64(10, startMs);
            if (endMs != 0L)
                output.writeInt64(11, endMs);
            if (inPoint != 0L)
                output.writeInt64(12, inPoint);
            if (holdMs != 0L)
                output.writeInt64(13, holdMs);
            if (layer != 0)
                output.writeInt32(14, layer);
            // Null entries in each message list are skipped, as in computeSerializedSize.
            if (segments != null && segments.length > 0) {
                for (int i = 0; i < segments.length; i++) {
                    Segment element = segments[i];
                    if (element != null)
                        output.writeMessage(15, element);
                }
            }
            if (effects != null && effects.length > 0) {
                for (int i = 0; i < effects.length; i++) {
                    ProtoMessages.TrackSegments element = effects[i];
                    if (element != null)
                        output.writeMessage(16, element);
                }
            }
            if (pitch != 0)
                output.writeInt32(17, pitch);
            if (!tag.equals(""))
                output.writeString(18, tag);
            if (alternates != null && alternates.length > 0) {
                for (int i = 0; i < alternates.length; i++) {
                    ProtoMessages.TrackSegments element = alternates[i];
                    if (element != null)
                        output.writeMessage(19, element);
                }
            }
            if (channels2 != 0)
                output.writeUInt32(20, channels2);
            if (bitsPerSample != 0)
                output.writeUInt32(21, bitsPerSample);
            if (sampleRate != 0)
                output.writeUInt32(22, sampleRate);
            // Every element is written, zero included. Only an empty or null array writes nothing.
            if (startTimes != null && startTimes.length > 0) {
                long[] arr = startTimes;
                for (int i = 0; i < arr.length; i++) {
                    output.writeInt64(23, arr[i]);
                }
            }
            if (endTimes != null && endTimes.length > 0) {
                long[] arr = endTimes;
                for (int i = 0; i < arr.length; i++) {
                    output.writeInt64(24, arr[i]);
                }
            }
        }

        /**
         * A switch over full tag values. Tags up to 122 are one byte; from field 16 onward they
         * are two bytes on the wire (130 = 16 << 3 | 2). For fields 23 and 24, both the unpacked
         * tags (184, 192) and the packed tags (186, 194) are handled.
         */
        @Override
        public EnumHolder mergeFrom(CodedInputByteBufferNano input)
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
                        // Consumed before the check. Only 0 to 2 reach emphasis.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                emphasis = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // Volume is created on first sight, and later occurrences merge into it.
                        if (volume == null) {
                            volume = new Volume();
                        }
                        input.readMessage(volume);
                        break;
                    }
                    case 32: {
                        // Accepts 0 to 18. Other values are read and dropped.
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
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                                flags = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 40: {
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
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                                encoding = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 48: {
                        enabled = input.readBool();
                        break;
                    }
                    case 58: {
                        if (range == null) {
                            range = new Range();
                        }
                        input.readMessage(range);
                        break;
                    }
                    case 66: {
                        label = input.readString();
                        break;
                    }
                    case 72: {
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
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                channelCount = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 80: {
                        startMs = input.readInt64();
                        break;
                    }
                    case 88: {
                        endMs = input.readInt64();
                        break;
                    }
                    case 96: {
                        inPoint = input.readInt64();
                        break;
                    }
                    case 104: {
                        holdMs = input.readInt64();
                        break;
                    }
                    case 112: {
                        layer = input.readInt32();
                        break;
                    }
                    case 122: {
                        // Counts the consecutive run of tag-122 entries. The new Segments are
                        // appended after existing ones.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 122);
                        int i = segments == null ? 0 : segments.length;
                        Segment[] newArray = new Segment[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(segments, 0, newArray, 0, i);
                        }
                        // Reads each Segment inline and then the tag of the next member of the
                        // run, which the count guarantees is 122.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Segment();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Segment();
                        // The last Segment is read without consuming the following tag, so the
                        // outer loop sees it.
                        input.readMessage(newArray[i]);
                        segments = newArray;
                        break;
                    }
                    case 130: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 130);
                        int i = effects == null ? 0 : effects.length;
                        // Same appending scheme for effects under tag 130.
                        ProtoMessages.TrackSegments[] newArray = new ProtoMessages.TrackSegments[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(effects, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProtoMessages.TrackSegments();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ProtoMessages.TrackSegments();
                        input.readMessage(newArray[i]);
                        effects = newArray;
                        break;
                    }
                    case 136: {
                        pitch = input.readInt32();
                        break;
                    }
                    case 146: {
                        this.tag = input.readString();
                        break;
                    }
                    case 154: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 154);
                        int i = alternates == null ? 0 : alternates.length;
                        // Same scheme for alternates under tag 154 (19 << 3 | 2).
                        ProtoMessages.TrackSegments[] newArray = new ProtoMessages.TrackSegments[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(alternates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProtoMessages.TrackSegments();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ProtoMessages.TrackSegments();
                        input.readMessage(newArray[i]);
                        alternates = newArray;
                        break;
                    }
                    case 160: {
                        // uint32 read of the raw 32 bits, so large values appear negative.
                        channels2 = input.readUInt32();
                        break;
                    }
                    case 168: {
                        bitsPerSample = input.readUInt32();
                        break;
                    }
                    case 176: {
                        sampleRate = input.readUInt32();
                        break;
                    }
                    case 184: {
                        // Unpacked startTimes: 184 is field 23 as a varint. The run of consecutive
                        // 184 tags is counted and appended after any existing values.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 184);
                        int i = startTimes == null ? 0 : startTimes.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(startTimes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        startTimes = newArray;
                        break;
                    }
                    case 186: {
                        // Packed startTimes: 186 is field 23, length-delimited. The byte length is
                        // read and pushed as a limit so that the element reads cannot run past it.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // The first pass counts the varints inside the limit; the position is then
                        // rewound so the second pass can fill an array of exactly that size. A
                        // 3-byte block holding 1 and 300 counts 2 elements, since 300 takes 2
                        // varint bytes.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = startTimes == null ? 0 : startTimes.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(startTimes, 0, newArray, 0, i);
                        }
                        // Reads exactly arrayLength values, appended after the existing ones.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        startTimes = newArray;
                        // Restores the outer limit saved by pushLimit, so the rest of the message
                        // can be read.
                        input.popLimit(limit);
                        break;
                    }
                    case 192: {
                        // Unpacked endTimes: 192 is field 24 as a varint, handled with the same
                        // scheme as 184.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 192);
                        int i = endTimes == null ? 0 : endTimes.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(endTimes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        endTimes = newArray;
                        break;
                    }
                    case 194: {
                        // Packed endTimes under tag 194, handled like 186.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = endTimes == null ? 0 : endTimes.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(endTimes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        endTimes = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Timed segment: start (1) and duration (2) as int64, and an enum-checked mode (3).
         */
        public static final class Segment extends MessageNano {

            public static volatile Segment[] _emptyArray;
            public long duration;
            /**
             * Field 3. mergeFrom keeps only Interp values 0 to 2.
             */
            public int mode;
            public long start;

            public Segment() {
                clear();
            }

            /**
             * EnumHolder.clear calls this to default segments.
             */
            public static Segment[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Segment[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Segment parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Segment(), data);
            }

            public static Segment parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Segment().mergeFrom(input);
            }

            /**
             * Zeroes start, duration and mode.
             */
            public Segment clear() {
                start = 0L;
                duration = 0L;
                mode = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * start 1000 and duration 500 are each 2-byte varints, so 6 bytes with their tags.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (start != 0L)
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(1, start);
                if (duration != 0L)
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(2, duration);
                if (mode != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(3, mode);
                return size;
            }

            /**
             * Writes start, duration and mode in order when non-zero.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (start != 0L)
                    output.writeInt64(1, start);
                if (duration != 0L)
                    output.writeInt64(2, duration);
                if (mode != 0)
                    output.writeInt32(3, mode);
            }

            /**
             * 8 is start, 16 is duration and 24 is mode.
             */
            @Override
            public Segment mergeFrom(CodedInputByteBufferNano input)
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
                            start = input.readInt64();
                            break;
                        }
                        case 16: {
                            duration = input.readInt64();
                            break;
                        }
                        case 24: {
                            // Read first. A value outside Interp leaves mode unchanged.
                            int value = input.readInt32();
                            switch (value) {
                                case Interp.UNKNOWN:
                                case Interp.LINEAR:
                                case Interp.SMOOTH:
                                    mode = value;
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
             * Source-only constants 0 to 2, listed by name in the mode switch.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Interp {
                int UNKNOWN = 0;
                int LINEAR = 1;
                int SMOOTH = 2;
            }
        }

        /**
         * Pair of ints, low as field 1 and high as field 2. The declaration order is the reverse
         * of the field order.
         */
        public static final class Range extends MessageNano {

            public static volatile Range[] _emptyArray;
            public int high;
            public int low;

            public Range() {
                clear();
            }

            public static Range[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Range[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Range parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Range(), data);
            }

            public static Range parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Range().mergeFrom(input);
            }

            /**
             * Zeroes both bounds.
             */
            public Range clear() {
                low = 0;
                high = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Each non-zero bound adds a tag byte and its int32 varint; a negative bound costs 11
             * bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (low != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, low);
                if (high != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, high);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (low != 0)
                    output.writeInt32(1, low);
                if (high != 0)
                    output.writeInt32(2, high);
            }

            /**
             * 8 is low and 16 is high.
             */
            @Override
            public Range mergeFrom(CodedInputByteBufferNano input)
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
                            low = input.readInt32();
                            break;
                        }
                        case 16: {
                            high = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Pair of ints, left (1) and right (2). EnumHolder embeds it as field 3.
         */
        public static final class Volume extends MessageNano {

            public static volatile Volume[] _emptyArray;
            public int left;
            public int right;

            public Volume() {
                clear();
            }

            public static Volume[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Volume[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Volume parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Volume(), data);
            }

            public static Volume parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Volume().mergeFrom(input);
            }

            /**
             * Zeroes both channels.
             */
            public Volume clear() {
                left = 0;
                right = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Each non-zero side costs its tag plus an int32 varint.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (left != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, left);
                if (right != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, right);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (left != 0)
                    output.writeInt32(1, left);
                if (right != 0)
                    output.writeInt32(2, right);
            }

            /**
             * 8 is left and 16 is right.
             */
            @Override
            public Volume mergeFrom(CodedInputByteBufferNano input)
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
                            left = input.readInt32();
                            break;
                        }
                        case 16: {
                            right = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Source-only constants 0 to 14, the same range mergeFrom keeps for encoding.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Format {
            int UNKNOWN = 0;
            int KIND_1 = 1;
            int KIND_2 = 2;
            int KIND_3 = 3;
            int KIND_4 = 4;
            int KIND_5 = 5;
            int KIND_6 = 6;
            int KIND_7 = 7;
            int KIND_8 = 8;
            int KIND_9 = 9;
            int KIND_10 = 10;
            int KIND_11 = 11;
            int KIND_12 = 12;
            int KIND_13 = 13;
            int KIND_14 = 14;
        }

        public EnumHolder() {
            clear();
        }


        public static EnumHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EnumHolder[0];
                    }
                }
            }
            return _emptyArray;
        }


        public static EnumHolder parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnumHolder(), data);
        }


        /**
         * Resets all fields. The three message lists and both long lists get shared empty arrays,
         * volume and range are nulled, and cachedSize -1 forces a fresh size.
         */
        @SuppressWarnings("UnusedReturnValue")
        public EnumHolder clear() {
            flags = 0;
            emphasis = 0;
            role = 0;
            volume = null;
            encoding = 0;
            enabled = false;
            range = null;
            label = "";
            channelCount = 0;
            startMs = 0L;
            endMs = 0L;
            inPoint = 0L;
            holdMs = 0L;
            layer = 0;
            segments = Segment.emptyArray();
            effects = ProtoMessages.TrackSegments.emptyArray();
            pitch = 0;
            tag = "";
            alternates = ProtoMessages.TrackSegments.emptyArray();
            channels2 = 0;
            bitsPerSample = 0;
            sampleRate = 0;
            startTimes = WireFormatNano.EMPTY_LONG_ARRAY;
            endTimes = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }


        /**
         * Mirrors writeTo field by field. Message lists add a tag, a length and the body for each
         * non-null entry; long lists add each varint plus 2 tag bytes per element.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (emphasis != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, emphasis);
            }
            if (role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, role);
            }
            if (volume != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, volume);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, flags);
            }
            if (encoding != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, encoding);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            if (range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, range);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, label);
            }
            if (channelCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, channelCount);
            }
            if (startMs != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, startMs);
            }
            if (endMs != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, endMs);
            }
            if (inPoint != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, inPoint);
            }
            // Local copy shadowing the field, with the same value and the same test.
            long holdMs = this.holdMs;
            if (holdMs != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, holdMs);
            }
            if (layer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, layer);
            }
            if (segments != null && segments.length > 0) {
                for (Segment channel : segments) {
                    if (channel != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, channel);
                    }
                }
            }
            if (effects != null && effects.length > 0) {
                for (ProtoMessages.TrackSegments effect : effects) {
                    if (effect != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(16, effect);
                    }
                }
            }
            if (pitch != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, pitch);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, tag);
            }
            if (alternates != null && alternates.length > 0) {
                for (int i = 0; i < alternates.length; i++) {
                    ProtoMessages.TrackSegments segment = alternates[i];
                    if (segment != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, segment);
                    }
                }
            }
            if (channels2 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(20, channels2);
            }
            if (bitsPerSample != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(21, bitsPerSample);
            }
            if (sampleRate != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(22, sampleRate);
            }
            // Tag 184 for field 23 needs 2 bytes, hence 2 bytes per element. startTimes {1, 300}
            // gives data 1 + 2 = 3 plus 4 tag bytes, 7 in all.
            if (startTimes != null && startTimes.length > 0) {
                int dataSize = 0;
                for (long startTime : startTimes) {
                    dataSize += CodedOutputByteBufferNano
                            .computeRawVarint64Size(startTime);
                }
                size += dataSize;
                size += 2 * startTimes.length;
            }
            // Same for endTimes, whose tag 192 is also two bytes.
            if (endTimes != null && endTimes.length > 0) {
                int dataSize = 0;
                for (long endTime : endTimes) {
                    dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(endTime);
                }
                size += dataSize;
                size += 2 * endTimes.length;
            }
            return size;
        }


        /**
         * Source-only constants 0 to 18, the range mergeFrom keeps for flags.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ValueKind {
            int UNKNOWN2 = 0;
            int NONE = 1;
            int VALUE_TWO = 2;
            int VALUE_THREE = 3;
            int VALUE_FOUR = 4;
            int VALUE_FIVE = 5;
            int VALUE_SIX = 6;
            int KTV = 7;
            int VALUE_EIGHT = 8;
            int VALUE_NINE = 9;
            int VALUE_TEN = 10;
            int VALUE_ELEVEN = 11;
            int VALUE_TWELVE = 12;
            int VALUE_THIRTEEN = 13;
            int VALUE_FOURTEEN = 14;
            int VALUE_FIFTEEN = 15;
            int VALUE_SIXTEEN = 16;
            int VALUE_SEVENTEEN = 17;
            int VALUE_EIGHTEEN = 18;
        }


        /**
         * Source-only constants 0 to 4, the range mergeFrom keeps for role.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Level {
            int UNKNOWN1 = 0;
            int LEVEL_ONE = 1;
            int LEVEL_TWO = 2;
            int LEVEL_THREE = 3;
            int LEVEL_FOUR = 4;
        }


        /**
         * Source-only constants 0 to 2, the range mergeFrom keeps for emphasis.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Mode {
            int UNKNOWN = 0;
            int MODE_ONE = 1;
            int MODE_TWO = 2;
        }
    }

    /**
     * The largest record here, with fields numbered 1 to 83: strings, flags, ints, several
     * enum-checked ints, typed sub-messages (Metric, Config, Footer, Config2, DeviceInfo and
     * others), raw byte fields, and repeated lists of messages, strings, bytes and enum ints. It
     * starts sizing from the base class and calls super.writeTo last. Its nested annotations
     * Category, LifecycleState and AudioChannel shadow the outer message classes of the same names
     * inside this class.
     */
    final class TaskRecord extends MessageNano {
        /**
         * Private, unlike the other caches here, and reached only through emptyArray.
         */
        private static volatile TaskRecord[] _emptyArray;

        // Fields whose message type is not known here (analytics, attributes, category3, channel, config, contact, context, context2, display, entry, events, extension, extra, extras, layout, mVisibility, origin, phase2) keep the encoded
        // sub-message as bytes; the wire format is the same (length-delimited).
        public String meta;

        /**
         * Field 2, int64.
         */
        public long createTime;

        /**
         * Source-only constants 0 to 5.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface TaskCategory {
            int ARCHIVE = 4;
            int UNKNOWN = 0;
            int DOCUMENT = 1;
            int IMAGE = 2;
            int TEXT = 3;
            int OTHER = 5;
        }

        /**
         * Shadows the outer Category message inside TaskRecord, with values 0 to 3.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Category {
            int MUSIC = 3;
            int IMAGE = 1;
            int SECONDARY = 2;
            int UNKNOWN1 = 0;
        }

        public String filePath;

        public String activity;

        public String location;

        /**
         * Field 25. mergeFrom keeps 0 to 12.
         */
        public int category;

        /**
         * Field 5. Null means absent.
         */
        public Metric metric;

        /**
         * Field 6, raw bytes.
         */
        public byte[] origin;

        /**
         * Field 7. mergeFrom creates a Config here when the field first appears.
         */
        public Config config2;

        public String description;

        public String description2;

        public boolean cancelled;

        public int priority;

        /**
         * Field 12, a float. -0.0F is written and +0.0F is not.
         */
        public float ratio;

        public byte[] context;

        public String taskId;

        public String title;

        public boolean cancelable;

        public boolean favorite;

        public boolean explicit;

        public boolean downloaded;

        /**
         * Field 19. mergeFrom keeps 0 to 2.
         */
        public int phase;

        public byte[] entry;

        public Footer footer;

        public byte[] display;

        public byte[] context2;

        public int exitCode;

        public String album;

        public String artist;

        public String artworkUrl;

        /**
         * Field 70. mergeFrom keeps only 0 to 3.
         */
        public int frameCount;

        public long durationMs;

        public boolean deleted;

        public String category2;

        public long totalBytes;

        public boolean pinned;

        /**
         * Field 81. mergeFrom keeps 0 to 6.
         */
        public int group;

        public boolean enabled;

        public String displayName;

        public boolean active;

        /**
         * Field 66. mergeFrom keeps 0 to 12.
         */
        public int batchSize;

        public byte[] contact;

        public byte[] channel;

        public String alias;

        public int mode;

        public String errorText;

        public boolean deleted2;

        public boolean archived;

        /**
         * Field 82. mergeFrom keeps 0 to 4.
         */
        public int count3;

        public boolean sticky;

        /**
         * Field 36, a DeviceInfo.
         */
        public DeviceInfo auditInfo;

        public NetworkInfo2.ActionRequest networkInfo;

        public String author;

        /**
         * Field 40, repeated string. Null elements are skipped.
         */
        public String[] labels;

        public String hash;

        public String summary;

        /**
         * Field 32, repeated enum ints 0 to 9. Both packed and unpacked input are accepted.
         */
        public int[] transition;

        /**
         * Field 31, a repeated message list appended to on merge.
         */
        public Item.ExtraMessage[] items;

        public boolean isSampled;

        public String remark;

        /**
         * Field 35, the Config2 type defined above.
         */
        public Config2 config3;

        /**
         * Field 28. mergeFrom keeps the Alignment values 0 to 2.
         */
        public int alignment;

        public boolean hidden;

        public byte[] mVisibility;

        public AppInfo.StreamStats appInfo;

        public byte[] category3;

        public byte[] layout;

        public byte[] extension;

        /**
         * Field 51, repeated ModeSpec.
         */
        public ModeSpec[] kinds;

        /**
         * Field 53, repeated raw byte arrays.
         */
        public byte[][] events;

        public byte[] extra;

        public byte[] config;

        public String subtitle;

        public boolean locked;

        public int count2;

        public String note;

        /**
         * Field 62, an int32 stored as read.
         */
        public int errorLevel;

        public byte[] attributes;

        public byte[] analytics;

        public boolean ready;

        public byte[] phase2;

        public byte[] extras;

        /**
         * Field 68, repeated enum ints 0 to 5. Both packed and unpacked input are accepted.
         */
        public int[] flags;

        public static TaskRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskRecord[0];
                    }
                }
            }
            return _emptyArray;
        }


        public TaskRecord() {
            clear();
        }


        /**
         * Resets every field, in an order unrelated to field numbers. Byte fields get EMPTY_BYTES
         * and lists get their shared empty arrays, so the encoders never see null after a clear.
         */
        public TaskRecord clear() {
            meta = "";
            createTime = 0L;
            filePath = "";
            location = "";
            metric = null;
            origin = WireFormatNano.EMPTY_BYTES;
            config2 = null;
            description = "";
            description2 = "";
            cancelled = false;
            priority = 0;
            ratio = 0F;
            title = "";
            taskId = "";
            cancelable = false;
            favorite = false;
            explicit = false;
            downloaded = false;
            phase = 0;
            attributes = WireFormatNano.EMPTY_BYTES;
            analytics = WireFormatNano.EMPTY_BYTES;
            phase2 = WireFormatNano.EMPTY_BYTES;
            display = WireFormatNano.EMPTY_BYTES;
            activity = "";
            category = 0;
            entry = WireFormatNano.EMPTY_BYTES;
            footer = null;
            alignment = 0;
            hidden = false;
            note = "";
            items = Item.ExtraMessage.emptyArray();
            transition = WireFormatNano.EMPTY_INT_ARRAY;
            isSampled = false;
            remark = "";
            config3 = null;
            auditInfo = null;
            sticky = false;
            networkInfo = null;
            author = "";
            labels = WireFormatNano.EMPTY_STRING_ARRAY;
            hash = "";
            summary = "";
            pinned = false;
            mVisibility = WireFormatNano.EMPTY_BYTES;
            appInfo = null;
            category3 = WireFormatNano.EMPTY_BYTES;
            mode = 0;
            extension = WireFormatNano.EMPTY_BYTES;
            layout = WireFormatNano.EMPTY_BYTES;
            category2 = "";
            kinds = ModeSpec.emptyArray();
            totalBytes = 0L;
            events = WireFormatNano.EMPTY_BYTES_ARRAY;
            extra = WireFormatNano.EMPTY_BYTES;
            config = WireFormatNano.EMPTY_BYTES;
            subtitle = "";
            locked = false;
            count2 = 0;
            archived = false;
            deleted = false;
            errorText = "";
            errorLevel = 0;
            alias = "";
            channel = WireFormatNano.EMPTY_BYTES;
            contact = WireFormatNano.EMPTY_BYTES;
            batchSize = 0;
            active = false;
            flags = WireFormatNano.EMPTY_INT_ARRAY;
            durationMs = 0L;
            frameCount = 0;
            deleted2 = false;
            artworkUrl = "";
            artist = "";
            album = "";
            extras = WireFormatNano.EMPTY_BYTES;
            context2 = WireFormatNano.EMPTY_BYTES;
            displayName = "";
            enabled = false;
            context = WireFormatNano.EMPTY_BYTES;
            ready = false;
            group = 0;
            count3 = 0;
            exitCode = 0;
            cachedSize = -1;
            return this;
        }


        /**
         * Starts from the base size and adds each non-default field in number order, matching
         * writeTo exactly.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!meta.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, meta);
            }
            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, createTime);
            }
            if (!filePath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, filePath);
            }
            if (!location.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, location);
            }
            if (metric != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, metric);
            }
            // Arrays.equals compares contents, so any zero-length array counts as absent.
            if (!Arrays.equals(origin, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, origin);
            }
            if (config2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, config2);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, description);
            }
            if (!description2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, description2);
            }
            if (cancelled) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, cancelled);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, priority);
            }
            // Bit comparison for the float: -0.0F is counted and +0.0F is not.
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(12, ratio);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, title);
            }
            if (!taskId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, taskId);
            }
            if (cancelable) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, cancelable);
            }
            if (favorite) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, favorite);
            }
            if (explicit) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, explicit);
            }
            if (downloaded) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, downloaded);
            }
            // Field 19 has a two-byte tag (152), which computeInt32Size includes.
            if (phase != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, phase);
            }
            if (!Arrays.equals(attributes, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(20, attributes);
            }
            if (!Arrays.equals(analytics, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(21, analytics);
            }
            if (!Arrays.equals(phase2, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(22, phase2);
            }
            if (!Arrays.equals(display, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(23, display);
            }
            if (!activity.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, activity);
            }
            if (category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, category);
            }
            if (!Arrays.equals(entry, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(26, entry);
            }
            // Sub-messages count whenever non-null, even when empty.
            if (footer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, footer);
            }
            if (alignment != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(28, alignment);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, hidden);
            }
            if (!note.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(30, note);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item.ExtraMessage element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(31, element);
                    }
                }
            }
            // Unpacked repeated int32: each element is sized without its tag, then 2 bytes per
            // element are added because tag 256 needs two bytes. A negative element takes 10
            // varint bytes. transition {1, 9} is 2 + 4 = 6 bytes.
            if (transition != null && transition.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < transition.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(transition[i]);
                }
                size += dataSize + 2 * transition.length;
            }
            if (isSampled) {
                size += CodedOutputByteBufferNano.computeBoolSize(33, isSampled);
            }
            if (!remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(34, remark);
            }
            if (config3 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, config3);
            }
            if (auditInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, auditInfo);
            }
            if (sticky) {
                size += CodedOutputByteBufferNano.computeBoolSize(37, sticky);
            }
            if (networkInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, networkInfo);
            }
            if (!author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(39, author);
            }
            // Only non-null labels count, and each adds 2 tag bytes, since tag 322 is two bytes
            // long.
            if (labels != null && labels.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < labels.length; i++) {
                    String element = labels[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize + 2 * dataCount;
            }
            if (!hash.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(41, hash);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(42, summary);
            }
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(43, pinned);
            }
            if (!Arrays.equals(mVisibility, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(44, mVisibility);
            }
            if (appInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(45, appInfo);
            }
            if (!Arrays.equals(category3, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(46, category3);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(47, mode);
            }
            if (!Arrays.equals(extension, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(48, extension);
            }
            if (!Arrays.equals(layout, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(49, layout);
            }
            if (!category2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(50, category2);
            }
            if (kinds != null && kinds.length > 0) {
                for (int i = 0; i < kinds.length; i++) {
                    ModeSpec element = kinds[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(51, element);
                    }
                }
            }
            if (totalBytes != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(52, totalBytes);
            }
            // Same for events: non-null arrays only, with 2 tag bytes each.
            if (events != null && events.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < events.length; i++) {
                    byte[] element = events[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize + 2 * dataCount;
            }
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(54, extra);
            }
            if (!Arrays.equals(config, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(55, config);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(56, subtitle);
            }
            if (locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(57, locked);
            }
            if (count2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(58, count2);
            }
            if (archived) {
                size += CodedOutputByteBufferNano.computeBoolSize(59, archived);
            }
            if (deleted) {
                size += CodedOutputByteBufferNano.computeBoolSize(60, deleted);
            }
            if (!errorText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(61, errorText);
            }
            if (errorLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(62, errorLevel);
            }
            if (!alias.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(63, alias);
            }
            if (!Arrays.equals(channel, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(64, channel);
            }
            if (!Arrays.equals(contact, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(65, contact);
            }
            if (batchSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(66, batchSize);
            }
            if (active) {
                size += CodedOutputByteBufferNano.computeBoolSize(67, active);
            }
            // Like transition: each flag is sized without a tag, plus 2 tag bytes, since tag 544
            // is two bytes.
            if (flags != null && flags.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < flags.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(flags[i]);
                }
                size += dataSize + 2 * flags.length;
            }
            if (durationMs != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(69, durationMs);
            }
            if (frameCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(70, frameCount);
            }
            if (deleted2) {
                size += CodedOutputByteBufferNano.computeBoolSize(71, deleted2);
            }
            if (!artworkUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(72, artworkUrl);
            }
            if (!artist.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(73, artist);
            }
            if (!album.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(74, album);
            }
            if (!Arrays.equals(extras, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(75, extras);
            }
            if (!Arrays.equals(context2, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(76, context2);
            }
            if (!displayName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(77, displayName);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(78, enabled);
            }
            if (!Arrays.equals(context, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(79, context);
            }
            if (ready) {
                size += CodedOutputByteBufferNano.computeBoolSize(80, ready);
            }
            if (group != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(81, group);
            }
            if (count3 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(82, count3);
            }
            if (exitCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(83, exitCode);
            }
            return size;
        }


        /**
         * Writes fields 1 to 83 in number order, using the same skip rules as
         * computeSerializedSize, then appends base-class output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!meta.equals("")) {
                output.writeString(1, meta);
            }
            if (createTime != 0) {
                output.writeInt64(2, createTime);
            }
            if (!filePath.equals("")) {
                output.writeString(3, filePath);
            }
            if (!location.equals("")) {
                output.writeString(4, location);
            }
            if (metric != null) {
                output.writeMessage(5, metric);
            }
            if (!Arrays.equals(origin, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, origin);
            }
            if (config2 != null) {
                output.writeMessage(7, config2);
            }
            if (!description.equals("")) {
                output.writeString(8, description);
            }
            if (!description2.equals("")) {
                output.writeString(9, description2);
            }
            if (cancelled) {
                output.writeBool(10, cancelled);
            }
            if (priority != 0) {
                output.writeInt32(11, priority);
            }
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0F)) {
                output.writeFloat(12, ratio);
            }
            if (!title.equals("")) {
                output.writeString(13, title);
            }
            if (!taskId.equals("")) {
                output.writeString(14, taskId);
            }
            if (cancelable) {
                output.writeBool(15, cancelable);
            }
            if (favorite) {
                output.writeBool(16, favorite);
            }
            if (explicit) {
                output.writeBool(17, explicit);
            }
            if (downloaded) {
                output.writeBool(18, downloaded);
            }
            if (phase != 0) {
                output.writeInt32(19, phase);
            }
            if (!Arrays.equals(attributes, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(20, attributes);
            }
            if (!Arrays.equals(analytics, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(21, analytics);
            }
            if (!Arrays.equals(phase2, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(22, phase2);
            }
            if (!Arrays.equals(display, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(23, display);
            }
            if (!activity.equals("")) {
                output.writeString(24, activity);
            }
            if (category != 0) {
                output.writeInt32(25, category);
            }
            if (!Arrays.equals(entry, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(26, entry);
            }
            if (footer != null) {
                output.writeMessage(27, footer);
            }
            if (alignment != 0) {
                output.writeInt32(28, alignment);
            }
            if (hidden) {
                output.writeBool(29, hidden);
            }
            if (!note.equals("")) {
                output.writeString(30, note);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item.ExtraMessage element = items[i];
                    if (element != null) {
                        output.writeMessage(31, element);
                    }
                }
            }
            // Unpacked form only: every element gets its own field-32 tag, zeros included.
            if (transition != null && transition.length > 0) {
                for (int i = 0; i < transition.length; i++) {
                    output.writeInt32(32, transition[i]);
                }
            }
            if (isSampled) {
                output.writeBool(33, isSampled);
            }
            if (!remark.equals("")) {
                output.writeString(34, remark);
            }
            if (config3 != null) {
                output.writeMessage(35, config3);
            }
            if (auditInfo != null) {
                output.writeMessage(36, auditInfo);
            }
            if (sticky) {
                output.writeBool(37, sticky);
            }
            if (networkInfo != null) {
                output.writeMessage(38, networkInfo);
            }
            if (!author.equals("")) {
                output.writeString(39, author);
            }
            // Each non-null label is written under its own field-40 tag.
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    String element = labels[i];
                    if (element != null) {
                        output.writeString(40, element);
                    }
                }
            }
            if (!hash.equals("")) {
                output.writeString(41, hash);
            }
            if (!summary.equals("")) {
                output.writeString(42, summary);
            }
            if (pinned) {
                output.writeBool(43, pinned);
            }
            if (!Arrays.equals(mVisibility, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(44, mVisibility);
            }
            if (appInfo != null) {
                output.writeMessage(45, appInfo);
            }
            if (!Arrays.equals(category3, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(46, category3);
            }
            if (mode != 0) {
                output.writeInt32(47, mode);
            }
            if (!Arrays.equals(extension, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(48, extension);
            }
            if (!Arrays.equals(layout, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(49, layout);
            }
            if (!category2.equals("")) {
                output.writeString(50, category2);
            }
            if (kinds != null && kinds.length > 0) {
                for (int i = 0; i < kinds.length; i++) {
                    ModeSpec element = kinds[i];
                    if (element != null) {
                        output.writeMessage(51, element);
                    }
                }
            }
            if (totalBytes != 0) {
                output.writeUInt64(52, totalBytes);
            }
            // Each non-null byte array is written under its own field-53 tag.
            if (events != null && events.length > 0) {
                for (int i = 0; i < events.length; i++) {
                    byte[] element = events[i];
                    if (element != null) {
                        output.writeBytes(53, element);
                    }
                }
            }
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(54, extra);
            }
            if (!Arrays.equals(config, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(55, config);
            }
            if (!subtitle.equals("")) {
                output.writeString(56, subtitle);
            }
            if (locked) {
                output.writeBool(57, locked);
            }
            if (count2 != 0) {
                output.writeInt32(58, count2);
            }
            if (archived) {
                output.writeBool(59, archived);
            }
            if (deleted) {
                output.writeBool(60, deleted);
            }
            if (!errorText.equals("")) {
                output.writeString(61, errorText);
            }
            if (errorLevel != 0) {
                output.writeInt32(62, errorLevel);
            }
            if (!alias.equals("")) {
                output.writeString(63, alias);
            }
            if (!Arrays.equals(channel, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(64, channel);
            }
            if (!Arrays.equals(contact, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(65, contact);
            }
            if (batchSize != 0) {
                output.writeInt32(66, batchSize);
            }
            if (active) {
                output.writeBool(67, active);
            }
            // Unpacked form only, with one field-68 tag per element.
            if (flags != null && flags.length > 0) {
                for (int i = 0; i < flags.length; i++) {
                    output.writeInt32(68, flags[i]);
                }
            }
            if (durationMs != 0) {
                output.writeInt64(69, durationMs);
            }
            if (frameCount != 0) {
                output.writeInt32(70, frameCount);
            }
            if (deleted2) {
                output.writeBool(71, deleted2);
            }
            if (!artworkUrl.equals("")) {
                output.writeString(72, artworkUrl);
            }
            if (!artist.equals("")) {
                output.writeString(73, artist);
            }
            if (!album.equals("")) {
                output.writeString(74, album);
            }
            if (!Arrays.equals(extras, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(75, extras);
            }
            if (!Arrays.equals(context2, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(76, context2);
            }
            if (!displayName.equals("")) {
                output.writeString(77, displayName);
            }
            if (enabled) {
                output.writeBool(78, enabled);
            }
            if (!Arrays.equals(context, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(79, context);
            }
            if (ready) {
                output.writeBool(80, ready);
            }
            if (group != 0) {
                output.writeInt32(81, group);
            }
            if (count3 != 0) {
                output.writeInt32(82, count3);
            }
            if (exitCode != 0) {
                output.writeInt32(83, exitCode);
            }
            // Base-class output follows all 83 fields, matching the super call that begins
            // computeSerializedSize.
            super.writeTo(output);
        }


        /**
         * Whole-buffer parse into a new TaskRecord.
         */
        public static TaskRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskRecord(), data);
        }


        /**
         * A switch over full tag values, ordered by field number. Scalars and strings overwrite,
         * sub-messages merge into existing instances, bytes fields replace, and repeated fields
         * append. Enum-like ints go through a switch that drops unlisted values after reading
         * them.
         */
        @Override
        public TaskRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.meta = input.readString();
                        break;
                    }
                    case 16: {
                        this.createTime = input.readInt64();
                        break;
                    }
                    case 26: {
                        this.filePath = input.readString();
                        break;
                    }
                    case 34: {
                        this.location = input.readString();
                        break;
                    }
                    case 42: {
                        // Metric is created on first sight of field 5 and merged into afterwards.
                        if (this.metric == null) {
                            this.metric = new Metric();
                        }
                        input.readMessage(this.metric);
                        break;
                    }
                    case 50: {
                        // Bytes replace rather than merge, so a second field 6 discards the first
                        // bytes, where a parsed sub-message would merge instead.
                        this.origin = input.readBytes();
                        break;
                    }
                    case 58: {
                        if (this.config2 == null) {
                            this.config2 = new Config();
                        }
                        input.readMessage(this.config2);
                        break;
                    }
                    case 66: {
                        this.description = input.readString();
                        break;
                    }
                    case 74: {
                        this.description2 = input.readString();
                        break;
                    }
                    case 80: {
                        this.cancelled = input.readBool();
                        break;
                    }
                    case 88: {
                        this.priority = input.readInt32();
                        break;
                    }
                    // 101 is field 12 with wire type 5 (12 << 3 | 5), a 32-bit float.
                    case 101: {
                        this.ratio = input.readFloat();
                        break;
                    }
                    case 106: {
                        this.title = input.readString();
                        break;
                    }
                    case 114: {
                        this.taskId = input.readString();
                        break;
                    }
                    case 120: {
                        this.cancelable = input.readBool();
                        break;
                    }
                    case 128: {
                        this.favorite = input.readBool();
                        break;
                    }
                    case 136: {
                        this.explicit = input.readBool();
                        break;
                    }
                    case 144: {
                        this.downloaded = input.readBool();
                        break;
                    }
                    case 152: {
                        // Value read before the check. 0 to 2 are kept and others dropped.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.phase = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 162: {
                        this.attributes = input.readBytes();
                        break;
                    }
                    case 170: {
                        this.analytics = input.readBytes();
                        break;
                    }
                    case 178: {
                        this.phase2 = input.readBytes();
                        break;
                    }
                    case 186: {
                        this.display = input.readBytes();
                        break;
                    }
                    case 194: {
                        this.activity = input.readString();
                        break;
                    }
                    case 200: {
                        // Accepts 0 to 12 for category. A value of 13 leaves the field unchanged.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                this.category = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 210: {
                        this.entry = input.readBytes();
                        break;
                    }
                    case 218: {
                        if (this.footer == null) {
                            this.footer = new Footer();
                        }
                        input.readMessage(this.footer);
                        break;
                    }
                    case 224: {
                        // Checked against the outer Alignment constants 0 to 2.
                        final int value = input.readInt32();
                        switch (value) {
                            case Alignment.UNKNOWN:
                            case Alignment.LEFT_RIGHT:
                            case Alignment.CENTER:
                                this.alignment = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 232: {
                        this.hidden = input.readBool();
                        break;
                    }
                    case 242: {
                        this.note = input.readString();
                        break;
                    }
                    case 250: {
                        // 250 is field 31, length-delimited. The run of consecutive 250 tags is
                        // counted and appended after existing items.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 250);
                        int i = this.items == null ? 0 : this.items.length;
                        Item.ExtraMessage[] newArray = new Item.ExtraMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Each step reads one element and the tag that follows it.
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            // Fresh element per slot. The loop header assigns the helper's result
                            // to i.
                            newArray[i] = new Item.ExtraMessage();
                        }
                        // Last one without readTag.
                        newArray[i] = new Item.ExtraMessage();
                        // The last element of the run is read without consuming the next tag.
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    case 256: {
                        // Unpacked transition: 256 is field 32 as a varint. arrayLength is the run
                        // of consecutive 256 tags, and only values 0 to 9 are kept.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 256);
                        int[] validValues = new int[arrayLength];
                        int validCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            // The tag between run members is consumed before each element after
                            // the first. The run count guarantees that tag is 256.
                            if (i != 0) {
                                input.readTag();
                            }
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    // Valid values are compacted to the front, and invalid ones
                                    // leave no gap. Input 1, 42, 5 gives validValues {1, 5, 0}
                                    // with validCount 2.
                                    validValues[validCount++] = value;
                                    break;
                                default:
                                    // Ignore unknown enum value.
                                    break;
                            }
                        }
                        if (validCount != 0) {
                            int i = this.transition == null ? 0 : this.transition.length;
                            // With nothing existing and no value dropped, the scratch array is
                            // adopted directly; otherwise the valid prefix is appended. Existing
                            // {3} plus valid {1, 5} gives {3, 1, 5}.
                            if (i == 0 && validCount == validValues.length) {
                                this.transition = validValues;
                            } else {
                                int[] newArray = new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(this.transition, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                this.transition = newArray;
                            }
                        }
                        break;
                    }
                    case 258: {
                        // Packed transition: 258 is field 32, length-delimited. The length is
                        // pushed as a limit so reads stop at the end of the packed block.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // The first pass counts only values 0 to 9, so the new array is sized for
                        // valid values alone.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    arrayLength++;
                                    break;
                                default:
                                    // Ignore unknown enum value.
                            }
                        }
                        // If no value is valid, the input already sits at the limit and nothing
                        // changes. Otherwise the block is reread from startPos and the valid
                        // values are appended.
                        if (arrayLength != 0) {
                            input.rewindToPosition(startPos);
                            int i = this.transition == null ? 0 : this.transition.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.transition, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                final int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                        newArray[i++] = value;
                                        break;
                                    default:
                                        // Ignore unknown enum value.
                                }
                            }
                            this.transition = newArray;
                        }
                        // Restores the outer limit in both branches.
                        input.popLimit(limit);
                        break;
                    }
                    case 264: {
                        this.isSampled = input.readBool();
                        break;
                    }
                    case 274: {
                        this.remark = input.readString();
                        break;
                    }
                    case 282: {
                        // Field 35 parses into the Config2 message defined above, created on first
                        // sight.
                        if (this.config3 == null) {
                            this.config3 = new Config2();
                        }
                        input.readMessage(this.config3);
                        break;
                    }
                    case 290: {
                        // Field 36 reuses DeviceInfo. Repeated occurrences merge into one
                        // instance.
                        if (this.auditInfo == null) {
                            this.auditInfo = new DeviceInfo();
                        }
                        input.readMessage(this.auditInfo);
                        break;
                    }
                    case 296: {
                        this.sticky = input.readBool();
                        break;
                    }
                    case 306: {
                        // Field 38 is created on first sight and merged into afterwards.
                        if (this.networkInfo == null) {
                            this.networkInfo = new NetworkInfo2.ActionRequest();
                        }
                        input.readMessage(this.networkInfo);
                        break;
                    }
                    case 314: {
                        this.author = input.readString();
                        break;
                    }
                    case 322: {
                        // Run of consecutive 322 tags (field 40). The strings are appended after
                        // existing labels.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 322);
                        int i = this.labels == null ? 0 : this.labels.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.labels, 0, newArray, 0, i);
                        }
                        // Each string except the last is followed by reading the next tag of the
                        // run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.labels = newArray;
                        break;
                    }
                    case 330: {
                        this.hash = input.readString();
                        break;
                    }
                    case 338: {
                        this.summary = input.readString();
                        break;
                    }
                    case 344: {
                        this.pinned = input.readBool();
                        break;
                    }
                    case 354: {
                        this.mVisibility = input.readBytes();
                        break;
                    }
                    case 362: {
                        // Field 45 follows the same create-then-merge rule as the other
                        // sub-messages.
                        if (this.appInfo == null) {
                            this.appInfo = new AppInfo.StreamStats();
                        }
                        input.readMessage(this.appInfo);
                        break;
                    }
                    case 370: {
                        this.category3 = input.readBytes();
                        break;
                    }
                    case 376: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.mode = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 386: {
                        this.extension = input.readBytes();
                        break;
                    }
                    case 394: {
                        this.layout = input.readBytes();
                        break;
                    }
                    case 402: {
                        this.category2 = input.readString();
                        break;
                    }
                    case 410: {
                        // Run of consecutive 410 tags (field 51). New ModeSpec entries are
                        // appended.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 410);
                        int i = this.kinds == null ? 0 : this.kinds.length;
                        ModeSpec[] newArray = new ModeSpec[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.kinds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ModeSpec();
                        }
                        // Last one without readTag.
                        newArray[i] = new ModeSpec();
                        input.readMessage(newArray[i]);
                        this.kinds = newArray;
                        break;
                    }
                    case 416: {
                        this.totalBytes = input.readUInt64();
                        break;
                    }
                    case 426: {
                        // Run of consecutive 426 tags (field 53). Each occurrence becomes one byte
                        // array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 426);
                        int i = this.events == null ? 0 : this.events.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(this.events, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        // The last array is read without consuming the tag that follows.
                        newArray[i] = input.readBytes();
                        this.events = newArray;
                        break;
                    }
                    case 434: {
                        this.extra = input.readBytes();
                        break;
                    }
                    case 442: {
                        this.config = input.readBytes();
                        break;
                    }
                    case 450: {
                        this.subtitle = input.readString();
                        break;
                    }
                    case 456: {
                        this.locked = input.readBool();
                        break;
                    }
                    case 464: {
                        this.count2 = input.readInt32();
                        break;
                    }
                    case 472: {
                        this.archived = input.readBool();
                        break;
                    }
                    case 480: {
                        this.deleted = input.readBool();
                        break;
                    }
                    case 490: {
                        this.errorText = input.readString();
                        break;
                    }
                    case 496: {
                        this.errorLevel = input.readInt32();
                        break;
                    }
                    case 506: {
                        this.alias = input.readString();
                        break;
                    }
                    case 514: {
                        this.channel = input.readBytes();
                        break;
                    }
                    case 522: {
                        this.contact = input.readBytes();
                        break;
                    }
                    case 528: {
                        // batchSize keeps only 0 to 12.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                this.batchSize = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 536: {
                        this.active = input.readBool();
                        break;
                    }
                    case 544: {
                        // Unpacked flags under tag 544 (field 68), filtered to 0 to 5 with the
                        // same compaction as transition.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 544);
                        int[] validValues = new int[arrayLength];
                        int validCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    validValues[validCount++] = value;
                                    break;
                                default:
                                    // Ignore unknown enum value.
                                    break;
                            }
                        }
                        if (validCount != 0) {
                            int i = this.flags == null ? 0 : this.flags.length;
                            if (i == 0 && validCount == validValues.length) {
                                this.flags = validValues;
                            } else {
                                int[] newArray = new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(this.flags, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                this.flags = newArray;
                            }
                        }
                        break;
                    }
                    case 546: {
                        // Packed flags under tag 546, handled like packed transition but with the
                        // 0 to 5 filter.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    arrayLength++;
                                    break;
                                default:
                                    // Ignore unknown enum value.
                            }
                        }
                        if (arrayLength != 0) {
                            input.rewindToPosition(startPos);
                            int i = this.flags == null ? 0 : this.flags.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.flags, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                final int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                        newArray[i++] = value;
                                        break;
                                    default:
                                        // Ignore unknown enum value.
                                }
                            }
                            this.flags = newArray;
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 552: {
                        this.durationMs = input.readInt64();
                        break;
                    }
                    case 560: {
                        // frameCount keeps only 0 to 3.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.frameCount = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 568: {
                        this.deleted2 = input.readBool();
                        break;
                    }
                    case 578: {
                        this.artworkUrl = input.readString();
                        break;
                    }
                    case 586: {
                        this.artist = input.readString();
                        break;
                    }
                    case 594: {
                        this.album = input.readString();
                        break;
                    }
                    case 602: {
                        this.extras = input.readBytes();
                        break;
                    }
                    case 610: {
                        this.context2 = input.readBytes();
                        break;
                    }
                    case 618: {
                        this.displayName = input.readString();
                        break;
                    }
                    case 624: {
                        this.enabled = input.readBool();
                        break;
                    }
                    case 634: {
                        this.context = input.readBytes();
                        break;
                    }
                    case 640: {
                        this.ready = input.readBool();
                        break;
                    }
                    case 648: {
                        // group keeps only 0 to 6.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.group = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 656: {
                        // count3 keeps only 0 to 4.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.count3 = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 664: {
                        // exitCode keeps only 0 to 2.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.exitCode = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and not kept. A false result ends the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Stream parse into a new TaskRecord.
         */
        public static TaskRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TaskRecord().mergeFrom(input);
        }

        /**
         * Source-only constants 0 to 2, the range mergeFrom keeps for mode.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ModeKind {
            int PRIMARY = 1;
            int SECONDARY = 2;
            int UNSPECIFIED = 0;
        }

        /**
         * Source-only constants 0 to 4, numbered out of name order: INIT is 2 and START is 1.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface LoadState {
            int START = 1;
            int FAIL = 3;
            int INIT = 2;
            int RESUME = 4;
            int UNKNOWN3 = 0;
        }

        /**
         * Source-only constants 0 to 6, the same range mergeFrom keeps for group.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Animation {
            int SCREEN_OPEN = 4;
            int SCREEN_SWITCH = 6;
            int UNKNOWN2 = 0;
            int SCREEN_CLOSE = 5;
            int CONTENT_APPEAR = 1;
            int CONTENT_DISAPPEAR = 2;
            int CONTENT_MOVE = 3;
        }

        /**
         * Shadows the outer AudioChannel message within TaskRecord. Its values 0 to 2 are the
         * range kept for exitCode.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface AudioChannel {
            int NONE = 0;
            int STEREO = 1;
            int MONO = 2;
        }


        /**
         * Same numbers as LoadState, 0 to 4, the range mergeFrom keeps for count3.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Phase {
            int START = 1;
            int FAIL = 3;
            int INIT = 2;
            int RESUME = 4;
            int UNKNOWN3 = 0;
        }

        /**
         * Source-only constants 0 to 2.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Kind {
            int FIRST_KIND = 1;
            int GLOBAL = 2;
            int UNSPECIFIED = 0;
        }

        /**
         * Source-only constants 0 to 2.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Visibility {
            int NONE = 0;
            int PUBLIC = 1;
            int HIDDEN = 2;
        }

        /**
         * Values 0 to 3, the range mergeFrom keeps for frameCount. Here SECONDARY is 1 and IMAGE
         * is 2, swapped relative to the Category annotation above.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Phase2 {
            int MUSIC = 3;
            int SECONDARY = 1;
            int IMAGE = 2;
            int UNKNOWN1 = 0;
        }


        /**
         * Shadows the outer LifecycleState message inside TaskRecord, with the same numbers as
         * LoadState and Phase.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface LifecycleState {
            public static final int CREATE = 1;
            public static final int FAIL = 3;
            public static final int INIT = 2;
            public static final int RESUME = 4;
            public static final int UNKNOWN3 = 0;
        }
    }
}
