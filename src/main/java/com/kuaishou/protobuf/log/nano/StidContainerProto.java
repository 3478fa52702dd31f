package com.kuaishou.protobuf.log.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Stid (strategy id) messages attached to log records.
 */
public interface StidContainerProto {
    /**
     * Stid container of a photo stats record.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    final class StidContainer extends ExtendableMessageNano<StidContainer> {
        private static volatile StidContainer[] _emptyArray;

        public static StidContainer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StidContainer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StidContainer() {
            clear();
        }

        public StidContainer clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public StidContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static StidContainer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StidContainer(), data);
        }

        public static StidContainer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StidContainer().mergeFrom(input);
        }
    }

    /**
     * Stid package of a client container.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    final class StidPackage extends ExtendableMessageNano<StidPackage> {
        private static volatile StidPackage[] _emptyArray;

        public static StidPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StidPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StidPackage() {
            clear();
        }

        public StidPackage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public StidPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static StidPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StidPackage(), data);
        }

        public static StidPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StidPackage().mergeFrom(input);
        }
    }
}
