package app.telemetry.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The screen part of a ReportEnvelope.
 * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
 */
public final class ScreenInfo extends ExtendableMessageNano<ScreenInfo> {
    private static volatile ScreenInfo[] _emptyArray;

    public static ScreenInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScreenInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScreenInfo() {
        clear();
    }

    public ScreenInfo clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public ScreenInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ScreenInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ScreenInfo(), data);
    }

    public static ScreenInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ScreenInfo().mergeFrom(input);
    }
}
