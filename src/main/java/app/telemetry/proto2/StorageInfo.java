package app.telemetry.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The storage part of a ReportEnvelope.
 * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
 */
public final class StorageInfo extends ExtendableMessageNano<StorageInfo> {
    private static volatile StorageInfo[] _emptyArray;

    public static StorageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StorageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public StorageInfo() {
        clear();
    }

    public StorageInfo clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public StorageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static StorageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StorageInfo(), data);
    }

    public static StorageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StorageInfo().mergeFrom(input);
    }
}
