/*
 * A protobuf-nano message with a single boolean, field 1. Because false is the default and is
 * never written, a disabled message serializes to zero bytes and an empty buffer parses back as
 * disabled; when enabled it takes two bytes, one for the tag and one for the value.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ToggleMessage extends MessageNano {

    public static volatile ToggleMessage[] _emptyArray;

    public boolean enabled;

    // Lazily initializes the empty array
    public static ToggleMessage[] emptyArray() {

        if (_emptyArray == null) {

            // The inner null check stops two threads that raced past the outer check from each
            // creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {

                if (_emptyArray == null) _emptyArray = new ToggleMessage[0];

            }

        }

        return _emptyArray;

    }

    public ToggleMessage() {

        clear();

    }

    public static ToggleMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {

        return mergeFrom(new ToggleMessage(), data, 0, data.length);

    }

    public ToggleMessage clear() {

        this.enabled = false;

        // -1 marks the cached size stale after the reset.
        this.cachedSize = -1;

        return this;

    }

    @Override
    public int computeSerializedSize() {

        int size = 0;

        if (this.enabled) size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);

        return size;

    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {

        if (this.enabled) output.writeBool(1, this.enabled);

    }

    @Override
    public ToggleMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {

        while (true) {

            int tag = input.readTag();

            switch (tag) {

                case 0:

                    return this;

                // 8 is field 1 read as a varint (1×8+0); any nonzero varint reads as true.
                case 8:

                    this.enabled = input.readBool();

                    break;

                default:

                    // Unknown fields are skipped; an end-group tag ends parsing with what was
                    // read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;

                    break;

            }

        }

    }

    public static ToggleMessage parseFrom(CodedInputByteBufferNano input) throws IOException {

        return new ToggleMessage().mergeFrom(input);

    }

}
