/*
 * Defines a protobuf-nano message wrapping one unsigned 64-bit value, time, in field 1. A zero
 * time is the default and is left out of the encoding, so it parses back as zero. Any other value
 * is written as a varint and read back by mergeFrom.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Timestamp extends MessageNano {

    public static volatile Timestamp[] _emptyArray;

    public long time;

    public static Timestamp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Timestamp[0];
                }
            }
        }
        return _emptyArray;
    }

    public Timestamp() {
        super();
        clear();
    }

    public Timestamp clear() {
        time = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        // computeUInt64Size counts the tag and the varint bytes; for a time of 300 that is 1 tag
        // byte and 2 varint bytes, 3 in total.
        if (this.time != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.time);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.time != 0L) {
            output.writeUInt64(1, this.time);
        }
    }

    @Override
    public Timestamp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (1 << 3), a varint; if the value arrives
                // twice, the last one is kept.
                case 8: {
                    this.time = input.readUInt64();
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

    public static Timestamp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Timestamp(), data);
    }

    public static Timestamp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads from the stream's current position until the input ends or an unknown-field skip
        // stops parsing.
        return new Timestamp().mergeFrom(input);
    }
}
