/*
 * Carries a single stop reason as a protobuf nano message, using the same clear, writeTo,
 * computeSerializedSize and mergeFrom cycle as ReportEnvelope, which holds it as field 25. Its own
 * nested ConnectionState supplies the default, UNKNOWN (0), and the three values mergeFrom keeps.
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

public final class StopInfo extends MessageNano {

    public static volatile app.telemetry.proto2.StopInfo[] _emptyArray;
    public static app.telemetry.proto2.StopInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new app.telemetry.proto2.StopInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional int32 stop_reason = 1;
    public int stopReason;

    public StopInfo() {
        clear();
    }

    public app.telemetry.proto2.StopInfo clear() {
        // The default of 0 means a cleared StopInfo writes no bytes.
        stopReason = ConnectionState.UNKNOWN;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.stopReason != ConnectionState.UNKNOWN) {
            output.writeInt32(1, this.stopReason);
        }
    }

    /**
     * Yields 0 at the default. As field 25 of ReportEnvelope, such an instance still takes three
     * bytes: a two-byte tag and a zero length.
     */
    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (this.stopReason != ConnectionState.UNKNOWN) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.stopReason);
        }
        return size;
    }

    @Override
    public app.telemetry.proto2.StopInfo mergeFrom(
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
                // Tag 8 is field 1 as a varint. Values other than 0, 1 or 2 are read and dropped,
                // leaving stopReason unchanged.
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case ConnectionState.UNKNOWN:
                        case ConnectionState.STOPREASON_1:
                        case ConnectionState.STOPREASON_2:
                            this.stopReason = value;
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a standalone StopInfo from a byte array, throwing on malformed input.
     */
    public static app.telemetry.proto2.StopInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new app.telemetry.proto2.StopInfo(), data);
    }

    public static app.telemetry.proto2.StopInfo parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new app.telemetry.proto2.StopInfo().mergeFrom(input);
    }

    /**
     * This is a separate type from ResultMessage.ConnectionState despite the shared name;
     * references inside StopInfo resolve to this one.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectionState {
        int UNKNOWN = 0;                             // 未知状态
        int STOPREASON_1 = 1;
        int STOPREASON_2 = 2;
    }
}
