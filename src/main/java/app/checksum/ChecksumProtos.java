/*
 * Holds a nano protobuf message that pairs a checksum value (field 1, a varint) with a raw byte
 * payload (field 2, length-delimited). clear() resets an instance, computeSerializedSize() and
 * writeTo() serialize it, and parseFrom() reads it back through mergeFrom(); a field left at its
 * default is not written and reads back as that default.
 */
package app.checksum;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * 定义校验相关的数据模型。
 */
public interface ChecksumProtos {

    final class ChecksumBlock extends MessageNano {
        /**
         * Zero-length array built lazily by emptyArray(); it is volatile so a thread that skips
         * the double-checked lock still sees the finished array.
         */
        public static volatile ChecksumBlock[] _emptyArray;

        public long crc32;
        public byte[] payload;

        public ChecksumBlock() {
            clear();
        }

        public static ChecksumBlock[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChecksumBlock[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ChecksumBlock parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChecksumBlock(), data);
        }

        public static ChecksumBlock parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChecksumBlock().mergeFrom(input);
        }

        public ChecksumBlock clear() {
            crc32 = 0L;
            // The default is the shared empty array, not null, and serialization treats any
            // zero-length payload as absent.
            payload = WireFormatNano.EMPTY_BYTES;
            // -1 marks the cached size as not yet computed, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // A crc32 of 0 is left off the wire; int64 is not zig-zag encoded, so a negative value
            // costs a 10-byte varint.
            if (crc32 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, crc32);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (crc32 != 0) {
                output.writeInt64(1, crc32);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, payload);
            }
        }

        @Override
        public ChecksumBlock mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // Each case is a tag built as field << 3 | wire type: 8 is 1 << 3 | 0 and 18
                    // is 2 << 3 | 2.
                    case 8: {
                        crc32 = input.readInt64();
                        break;
                    }
                    case 18: {
                        payload = input.readBytes();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; false means an end-group tag, which stops
                        // the parse and keeps the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }
}
