package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Holds Envelope2.
 */
public interface ProtoMessages2 {
    /**
     * One segment of a StreamSegments page.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    final class Envelope2 extends ExtendableMessageNano<Envelope2> {
        private static volatile Envelope2[] _emptyArray;

        public static Envelope2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Envelope2() {
            clear();
        }

        public Envelope2 clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Envelope2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Envelope2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope2(), data);
        }

        public static Envelope2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Envelope2().mergeFrom(input);
        }
    }
}
