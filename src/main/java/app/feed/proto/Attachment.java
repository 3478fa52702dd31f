package app.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The detail attached to a live StreamEvent.
 * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
 */
public final class Attachment extends ExtendableMessageNano<Attachment> {
    private static volatile Attachment[] _emptyArray;

    public static Attachment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Attachment[0];
                }
            }
        }
        return _emptyArray;
    }

    public Attachment() {
        clear();
    }

    public Attachment clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public Attachment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Attachment(), data);
    }

    public static Attachment parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Attachment().mergeFrom(input);
    }
}
