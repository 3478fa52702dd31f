/*
 * Carries a result record in protobuf nano form: status, source, message text, a list of unsigned
 * ids, a retry flag and an optional nested DetailInfo. It is built and read through the same
 * clear, writeTo, computeSerializedSize and mergeFrom cycle as the other messages here. On read,
 * status and source are checked against the nested ConnectionState and ErrorReason constants. ids
 * is always written unpacked with one tag per element, but mergeFrom accepts both the unpacked and
 * the packed encoding and appends to whatever ids already holds.
 */
package app.telemetry.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ResultMessage extends MessageNano {

    public static volatile app.telemetry.proto2.ResultMessage[] _emptyArray;
    /**
     * Lazily created shared empty array, guarded by the same double-checked lock as the other
     * message classes.
     */
    public static app.telemetry.proto2.ResultMessage[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new app.telemetry.proto2.ResultMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional int32 status = 1;
    public int status;

    // optional int32 source = 2;
    public int source;

    // optional string msg = 3;
    public String msg;

    // repeated uint32 ids = 4;
    public int[] ids;

    // optional bool retryable = 5;
    public boolean retryable;

    // optional DetailInfo detail = 6;
    public app.telemetry.proto2.DetailInfo detail;

    public ResultMessage() {
        clear();
    }

    /**
     * Resets to defaults. ids becomes the library's shared empty int array rather than null, so
     * writeTo and the size code see length 0.
     */
    public app.telemetry.proto2.ResultMessage clear() {
        status = 0;
        source = 0;
        msg = "";
        ids = WireFormatNano.EMPTY_INT_ARRAY;
        retryable = false;
        detail = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.status != 0) {
            output.writeInt32(1, this.status);
        }
        if (this.source != 0) {
            output.writeInt32(2, this.source);
        }
        if (!this.msg.equals("")) {
            output.writeString(3, this.msg);
        }
        // Writes one tag-plus-varint pair per element (unpacked); an empty array writes nothing.
        // For example, {1, 300} becomes tag 32, then 1, then tag 32, then two bytes for 300.
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; i++) {
                output.writeUInt32(4, this.ids[i]);
            }
        }
        // Only true is written; false is the default and is omitted.
        if (this.retryable != false) {
            output.writeBool(5, this.retryable);
        }
        if (this.detail != null) {
            output.writeMessage(6, this.detail);
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        }
        if (this.source != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.source);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.msg);
        }
        // Must match the unpacked layout that writeTo uses: the varint bytes of every element plus
        // one tag byte for each.
        if (this.ids != null && this.ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.ids.length; i++) {
                int element = this.ids[i];
                dataSize += CodedOutputByteBufferNano.computeRawVarint32Size(element);
            }
            size += dataSize;
            // Tag 32 fits in one byte, hence 1 per element. For {1, 300}: data is 1 + 2 = 3 bytes,
            // tags are 2 bytes, total 5.
            size += 1 * this.ids.length;
        }
        if (this.retryable != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.retryable);
        }
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.detail);
        }
        return size;
    }

    /**
     * Merges fields from the input. ids grows by appending, so parsing two ids records gives their
     * concatenation.
     */
    @Override
    public app.telemetry.proto2.ResultMessage mergeFrom(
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
                // status is kept only if it is one of the ConnectionState constants (0 to 2);
                // other values are dropped.
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case ConnectionState.UNKNOWN:
                        case ConnectionState.IDLE:
                        case ConnectionState.CONNECTED:
                            this.status = value;
                            break;
                    }
                    break;
                }
                // source must be an ErrorReason constant, 0 through 14, or it is discarded.
                case 16: {
                    int value = input.readInt32();
                    switch (value) {
                        case ErrorReason.NONE:
                        case ErrorReason.REASON_1:
                        case ErrorReason.REASON_2:
                        case ErrorReason.REASON_3:
                        case ErrorReason.REASON_4:
                        case ErrorReason.REASON_5:
                        case ErrorReason.REASON_6:
                        case ErrorReason.REASON_7:
                        case ErrorReason.REASON_8:
                        case ErrorReason.REASON_9:
                        case ErrorReason.REASON_10:
                        case ErrorReason.REASON_11:
                        case ErrorReason.SERVER_ERROR:
                        case ErrorReason.TIME_OUT:
                        case ErrorReason.REASON_14:
                            this.source = value;
                            break;
                    }
                    break;
                }
                case 26: {
                    this.msg = input.readString();
                    break;
                }
                // Unpacked form of ids: tag 32 is field 4 with the varint wire type, one tag per
                // element.
                case 32: {
                    // Counts how many consecutive tag-32 records start here, including the one
                    // just read, then rewinds, so the array is sized only once. For example, three
                    // ids in a row give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    // Existing elements are copied to the front, so repeated records append.
                    int i = this.ids == null ? 0 : this.ids.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by consuming the next tag, which is
                    // known to be another 32.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readUInt32();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt32();
                    // Replaces the reference only after all reads succeed.
                    this.ids = newArray;
                    break;
                }
                // Packed form: tag 34 is field 4 with the length-delimited wire type, holding all
                // values inside one length prefix.
                case 34: {
                    int length = input.readRawVarint32();
                    // Limits reads to the packed payload so that the counting loop stops at its
                    // end; popLimit below restores the saved outer limit.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // This first pass only counts the varints, because their byte widths vary. For
                    // example, the values 1 and 300 fill 3 payload bytes but hold only 2 values.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        arrayLength++;
                    }
                    // Rewinds so the same bytes can be read again into the sized array.
                    input.rewindToPosition(startPos);
                    int i = this.ids == null ? 0 : this.ids.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; ++i) {
                        newArray[i] = input.readUInt32();
                    }
                    this.ids = newArray;
                    // Restores the enclosing limit; without it, the rest of the parse would stay
                    // confined to this payload's end.
                    input.popLimit(limit);
                    break;
                }
                case 40: {
                    this.retryable = input.readBool();
                    break;
                }
                // detail is merged into an existing instance when one is already present.
                case 50: {
                    if (this.detail == null) {
                        this.detail = new app.telemetry.proto2.DetailInfo();
                    }
                    input.readMessage(this.detail);
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static app.telemetry.proto2.ResultMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new app.telemetry.proto2.ResultMessage(), data);
    }

    public static app.telemetry.proto2.ResultMessage parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new app.telemetry.proto2.ResultMessage().mergeFrom(input);
    }

    /**
     * Source-retention annotation used as a namespace for the status values that mergeFrom
     * accepts; it has no presence at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectionState {
        int UNKNOWN = 0;                        // 未知状态
        int IDLE = 1;
        int CONNECTED = 2;
    }

    /**
     * Allowed values for source; the mergeFrom case list names every constant here, 0 to 14.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorReason {
        int NONE = 0;
        int REASON_1 = 1;
        int REASON_2 = 2;
        int REASON_3 = 3;
        int REASON_4 = 4;
        int REASON_5 = 5;
        int REASON_6 = 6;
        int REASON_7 = 7;
        int REASON_8 = 8;
        int REASON_9 = 9;
        int REASON_10 = 10;
        int REASON_11 = 11;
        int SERVER_ERROR = 12;                  // 服务端错误
        int TIME_OUT = 13;                      // 超时
        int REASON_14 = 14;
    }
}
