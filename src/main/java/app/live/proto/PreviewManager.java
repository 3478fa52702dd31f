/*
 * Holds Progress, a nano protobuf message with uint64 fields 1, 2 and 4 and a repeated uint64
 * field 3 (ids). computeSerializedSize and writeTo both skip any field at its default, zero or an
 * empty array, so the byte count from the first matches what the second writes. mergeFrom reads
 * tags in a loop until end of input. It overwrites scalars, appends to ids, and accepts field 3
 * either as one tag per value or as a single packed, length-prefixed block.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PreviewManager {
    final class Progress extends MessageNano {
        public static volatile Progress[] _emptyArray;

        public static Progress[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array while this one waited; without it a second array could be assigned.
                    if (_emptyArray == null) {
                        _emptyArray = new Progress[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long sequence = 0;

        public long liveStreamId = 0;

        public long[] ids = WireFormatNano.EMPTY_LONG_ARRAY;

        public long timestamp = 0;

        public Progress() {
            clear();
        }

        public Progress clear() {
            sequence = 0;
            liveStreamId = 0;
            ids = WireFormatNano.EMPTY_LONG_ARRAY;
            timestamp = 0;
            // -1 marks MessageNano's cached size as not computed, so the next size query
            // recomputes it after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.sequence != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.sequence);
            }
            if (this.liveStreamId != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, this.liveStreamId);
            }
            // Sized as unpacked: each element costs its varint plus one byte for tag 24. For ids
            // {1, 300}: varints take 1 + 2 = 3 bytes, tags 2 bytes, 5 in all.
            if (this.ids != null && this.ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.ids.length; i++) {
                    long element = this.ids[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeRawVarint64Size(element);
                }
                size += dataSize;
                size += 1 * this.ids.length;
            }
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sequence != 0) {
                output.writeUInt64(1, this.sequence);
            }
            if (this.liveStreamId != 0) {
                output.writeUInt64(2, this.liveStreamId);
            }
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; i++) {
                    output.writeUInt64(3, this.ids[i]);
                }
            }
            if (this.timestamp != 0) {
                output.writeUInt64(4, this.timestamp);
            }
        }

        @Override
        public Progress mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means end of input. A tag is the field number shifted left three bits plus
                // the wire type, so 8, 16, 24 and 32 are fields 1–4 as varints, and 26 is field 3
                // as a length-delimited block.
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.sequence = input.readUInt64();
                        break;
                    }
                    case 16: {
                        this.liveStreamId = input.readUInt64();
                        break;
                    }
                    case 24: {
                        // Counts the run of consecutive tag-24 entries so the array is sized once;
                        // existing ids are copied to the front, so repeated runs append rather
                        // than replace.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.ids == null ? 0 : this.ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        // Each pass reads a value and then consumes the next tag, which the count
                        // guarantees is another 24; the last value is read after the loop so the
                        // tag following the run is left for readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.ids = newArray;
                        break;
                    }
                    case 26: {
                        // Packed form: a first pass inside the pushed limit only counts varints,
                        // then the position is rewound and a second pass fills the array. For
                        // example, a block of length 3 holding 1 and 300 gives arrayLength 2.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.ids == null ? 0 : this.ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.ids = newArray;
                        // Restores the outer limit saved by pushLimit so reading continues after
                        // the block.
                        input.popLimit(limit);
                        break;
                    }
                    case 32: {
                        this.timestamp = input.readUInt64();
                        break;
                    }
                    default: {
                        // Unrecognised tags are skipped by the library; a false result ends
                        // parsing here with the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Progress parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Progress(), data, 0, data.length);
        }

        public static Progress parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Progress().mergeFrom(input);
        }
    }
}
