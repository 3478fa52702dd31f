package app.telemetry.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The detail of a ResultMessage.
 * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
 */
public final class DetailInfo extends ExtendableMessageNano<DetailInfo> {
    private static volatile DetailInfo[] _emptyArray;

    public static DetailInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DetailInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DetailInfo() {
        clear();
    }

    public DetailInfo clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public DetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DetailInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DetailInfo(), data);
    }

    public static DetailInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DetailInfo().mergeFrom(input);
    }
}
