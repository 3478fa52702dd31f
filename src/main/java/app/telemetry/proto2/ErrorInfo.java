package app.telemetry.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The error part of a ReportEnvelope.
 * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
 */
public final class ErrorInfo extends ExtendableMessageNano<ErrorInfo> {
    private static volatile ErrorInfo[] _emptyArray;

    public static ErrorInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ErrorInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ErrorInfo() {
        clear();
    }

    public ErrorInfo clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public ErrorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ErrorInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ErrorInfo(), data);
    }

    public static ErrorInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ErrorInfo().mergeFrom(input);
    }
}
