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

public interface MediaMessages {
    /**
     * This message holds only a repeated list of Category entries under field 1, as
     * length-delimited messages with tag 10.
     */
    final class LifecycleState extends MessageNano {
        public static volatile LifecycleState[] _emptyArray;
        public Category[] tasks;

        public LifecycleState() {
            clear();
        }

        /**
         * Double-checked lazy init under the shared nano lock. The volatile field makes the
         * published zero-length array visible to other threads, and every caller receives the same
         * shared instance.
         */
        public static LifecycleState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LifecycleState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LifecycleState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LifecycleState(), data);
        }

        public static LifecycleState parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LifecycleState().mergeFrom(input);
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            Category[] categoryArr;
            int size = super.computeSerializedSize();
            // Null slots in tasks are skipped here and in writeTo, so a caller may leave gaps in
            // the array without breaking serialization. The size and the bytes written must skip
            // exactly the same elements, or the two will disagree.
            if (this.tasks != null && this.tasks.length > 0) {
                int i = 0;
                while (true) {
                    categoryArr = this.tasks;
                    if (i >= categoryArr.length) {
                        break;
                    }
                    Category element = categoryArr[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            return size;
        }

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
            // Known fields are written before the base class output, in field-number order,
            // matching computeSerializedSize above.
            super.writeTo(output);
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public LifecycleState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // The count comes from scanning ahead for consecutive field-1 tags without
                    // consuming them, so it is at least 1 and covers only the run that starts
                    // here. A later, non-adjacent run of field 1 enters this branch again and is
                    // appended after the existing elements.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = this.tasks == null ? 0 : this.tasks.length;
                    // Arrays are grown by copy rather than in place, so repeated tasks across
                    // several runs accumulate. For example, with 2 existing tasks and a run of 3,
                    // the new array has 5 slots and the parsed elements land at indexes 2, 3 and
                    // 4.
                    Category[] newArray = new Category[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.tasks, 0, newArray, 0, length);
                    }
                    // The helper reads the element and the following tag, returning the next index.
                    while (length < newArray.length - 1) {
                        newArray[length] = new Category();
                        length = StringUtils2.readNextMessage(input, newArray[length], length, 1);
                    }
                    // The final slot is filled here with no tag read after it. Merging it inside
                    // the loop above would swallow the next field's tag and drop that field.
                    newArray[length] = new Category();
                    input.readMessage(newArray[length]);
                    // The array is swapped in only after every element has been read. If a read
                    // throws midway, the old tasks array stays unchanged.
                    this.tasks = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public LifecycleState clear() {
            // Reset to the shared empty array rather than null, so callers can read tasks.length
            // right after construction.
            this.tasks = Category.emptyArray();
            // A cachedSize of -1 marks the cached size as stale, so the next size query recomputes
            // it.
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Field 1 is taskType as an int32 (tag 8), field 2 is taskId as a string (tag 18), and field 3
     * is subType as a string (tag 26).
     */
    final class Category extends MessageNano {
        public static volatile Category[] _emptyArray;
        public String subType;
        public String taskId;
        public int taskType;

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

        public static Category parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Category(), data);
        }

        public static Category parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Category().mergeFrom(input);
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields holding their default value, 0 or the empty string, are left off the wire
            // entirely. A reader therefore cannot tell an explicit default apart from an absent
            // field.
            if (this.taskType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskType);
            }
            if (!this.taskId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.taskId);
            }
            return !this.subType.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.subType) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

        @Override  // com.google.protobuf.nano.MessageNano
        public Category mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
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
                        int value = input.readInt32();
                        // Values outside the TaskKind range 0 to 3 are dropped without error, so
                        // taskType keeps its previous value. A new code from a newer sender is
                        // silently ignored instead of being stored.
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            this.taskType = value;
                        }
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Strings are reset to "" rather than null, because the serializers call equals on them
         * without a null check.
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
     * Field 1 is latitude as a double (tag 9, fixed 64-bit), field 2 is longitude as a double (tag
     * 17), and field 3 is level as an int32 (tag 24).
     */
    final class ScoreMessage extends MessageNano {
        public static volatile ScoreMessage[] _emptyArray;
        public int level;
        public double latitude;
        public double longitude;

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

        public static ScoreMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ScoreMessage(), data);
        }

        public static ScoreMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ScoreMessage().mergeFrom(input);
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Bit patterns are compared rather than values, so -0.0 differs from 0.0 and is still
            // written, and NaN is written too. Only a positive zero is treated as the default and
            // omitted.
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
            }
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.longitude);
            }
            return this.level != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.level) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
                                int value = input.readInt32();
                                // Level accepts only 0 to 3, the ScoreResult codes. Any other
                                // value leaves the previous level unchanged.
                                if (value == 0 || value == 1 || value == 2 || value == 3) {
                                    this.level = value;
                                }
                            }
                        } else {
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

        public ScoreMessage clear() {
            this.latitude = 0.0d;
            this.longitude = 0.0d;
            this.level = 0;
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Field 1 is timestamp as an int64 (tag 8), field 2 is taskId (tag 18), field 3 is status (tag
     * 24), field 4 is expTag (tag 34), and field 5 is message (tag 42).
     */
    final class ModeSpec extends MessageNano {
        public static volatile ModeSpec[] _emptyArray;
        public String expTag;
        public String message;
        public int status;
        public long timestamp;
        public String taskId;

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

        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An int64 of 0 is omitted. A negative timestamp still costs the full 10-byte varint,
            // because int64 is not zigzag-encoded.
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if (!this.taskId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.taskId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (!this.expTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.expTag);
            }
            return !this.message.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(5, this.message) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

        @Override  // com.google.protobuf.nano.MessageNano
        public ModeSpec mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag == 24) {
                                int value = input.readInt32();
                                // Only the TaskStatusCode values 0 to 6 are kept. Any other value
                                // falls through the switch and leaves status as it was.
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
                        this.timestamp = input.readInt64();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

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
     * Field 1 is identity (tag 10), field 2 is name (tag 18), and field 3 is type as an int32 (tag
     * 24), limited to the IdentityType codes.
     */
    final class IdentityMessage extends MessageNano {
        public static volatile IdentityMessage[] _emptyArray;
        public String identity;
        public String name;
        public int type;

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
                                int value = input.readInt32();
                                // Type values outside 0 to 3 are discarded, so the previous type
                                // is kept.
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

        public IdentityMessage clear() {
            this.identity = "";
            this.name = "";
            this.type = 0;
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * The only field is token, a string in field 1 (tag 10). An empty token is never written.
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

        public TokenMessage clear() {
            this.token = "";
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Field 1 is timestamp (tag 8), field 2 is sessionId (tag 18), field 3 is finished as a bool
     * (tag 24), and field 4 is detail (tag 34).
     */
    final class EventMessage extends MessageNano {
        public static volatile EventMessage[] _emptyArray;
        public String detail;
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

        @Override  // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sessionId);
            }
            // Only true is written, since false is the default. A merge can therefore set finished
            // to true but can never clear it back to false.
            if (this.finished) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.finished);
            }
            return !this.detail.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.detail) : size;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
     * Field 1 is text (tag 10) and field 2 is enabled as a bool (tag 16).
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
            // Enabled is written only when true, following the same default-omission rule as the
            // other fields.
            if (this.enabled) {
                output.writeBool(2, this.enabled);
            }
            super.writeTo(output);
        }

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

        public TextFlagMessage clear() {
            this.text = "";
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }
    }
}
