/*
 * Defines Info, a nano message with two string fields, liveStreamId (field 1) and label (field 2).
 * Each is written only when non-empty and read back from tags 10 and 18. mergeFrom overwrites a
 * field each time its tag appears, and stops at end of input or when an unknown-field skip reports
 * false.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Target2  {
    final class Info extends MessageNano {
        public static volatile Info[] _emptyArray;

        public static Info[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Info[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stored as a string, unlike Progress.liveStreamId, which is a uint64, so the two values
         * use different wire types.
         */
        public String liveStreamId = "";

        public String label = "";

        public Info() {
            clear();
        }

        public Info clear() {
            liveStreamId = "";
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Both strings must be non-null for these equals calls. An empty string is omitted, so
            // after a round trip it is indistinguishable from an unset field.
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.liveStreamId);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.label);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (!this.label.equals("")) {
                output.writeString(2, this.label);
            }
        }

        @Override
        public Info mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 and 18 are fields 1 and 2 with wire type 2, the length-delimited
                    // form used for strings.
                    case 10: {
                        this.liveStreamId = input.readString();
                        break;
                    }
                    case 18: {
                        this.label = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Info parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Starts from a new Info, so fields absent from the bytes stay empty strings.
            return MessageNano.mergeFrom(new Info(), data, 0, data.length);
        }

        public static Info parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Info().mergeFrom(input);
        }
    }
}
