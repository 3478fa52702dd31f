package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Holds Action.
 */
public interface LiveActions {
    /**
     * The action carried by the live action requests and states of LiveMessages3.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    final class Action extends ExtendableMessageNano<Action> {
        private static volatile Action[] _emptyArray;

        public static Action[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Action[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Action() {
            clear();
        }

        public Action clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Action mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Action parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Action(), data);
        }

        public static Action parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Action().mergeFrom(input);
        }
    }
}
