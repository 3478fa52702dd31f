package app.network.protocol.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Shared message types named by the feed and live messages. No code reads their fields, so
 * each keeps every field it receives as an unknown field and writes it back unchanged.
 */
public interface Documents {
    /**
     * An entry of the repeated lists (head urls, images, tags, blocks) of feed and live messages.
     */
    final class ItemMessage extends ExtendableMessageNano<ItemMessage> {
        private static volatile ItemMessage[] _emptyArray;

        public static ItemMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItemMessage() {
            clear();
        }

        public ItemMessage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public ItemMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ItemMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemMessage(), data);
        }

        public static ItemMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemMessage().mergeFrom(input);
        }
    }

    /**
     * Descriptive sub-message (a user, a time range) of live messages.
     */
    final class Metadata extends ExtendableMessageNano<Metadata> {
        private static volatile Metadata[] _emptyArray;

        public static Metadata[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Metadata[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Metadata() {
            clear();
        }

        public Metadata clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Metadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Metadata parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metadata(), data);
        }

        public static Metadata parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Metadata().mergeFrom(input);
        }
    }
}
