package app.telemetry.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The device part of a ReportEnvelope.
 * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
 */
public final class DeviceInfo extends ExtendableMessageNano<DeviceInfo> {
    private static volatile DeviceInfo[] _emptyArray;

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
        clear();
    }

    public DeviceInfo clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeviceInfo(), data);
    }

    public static DeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeviceInfo().mergeFrom(input);
    }
}
