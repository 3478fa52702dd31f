package app.telemetry.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The extra part of a ReportEnvelope.
 * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
 */
public final class ExtraInfo extends ExtendableMessageNano<ExtraInfo> {
    private static volatile ExtraInfo[] _emptyArray;

    public static ExtraInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExtraInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExtraInfo() {
        clear();
    }

    public ExtraInfo clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public ExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExtraInfo(), data);
    }

    public static ExtraInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExtraInfo().mergeFrom(input);
    }
}
