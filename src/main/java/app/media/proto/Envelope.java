/*
 * A protobuf-nano message wrapping an optional nested Config as field 1 and an unsigned integer of
 * flags as field 2. A null payload means absent and is neither sized nor written. When parsing,
 * mergeFrom creates the Config only the first time it sees field 1 and then merges into it, so a
 * payload repeated in the input is merged rather than replaced.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Envelope extends MessageNano {

    public static volatile Envelope[] _emptyArray;

    public Config payload;

    public int flags;

    // Lazily initializes the empty array
    public static Envelope[] emptyArray() {

        if (_emptyArray == null) {

            // Same double-checked pattern: the inner test stops two threads from each creating an
            // array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {

                if (_emptyArray == null) _emptyArray = new Envelope[0];

            }

        }

        return _emptyArray;

    }

    public Envelope() {

        clear();

    }

    public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {

        return mergeFrom(new Envelope(), data, 0, data.length);

    }

    public Envelope clear() {

        this.payload = null;

        this.flags = 0;

        this.cachedSize = -1;

        return this;

    }

    @Override
    public int computeSerializedSize() {

        int size = 0;

        // computeMessageSize counts the tag, a length prefix and the Config's own serialized size.
        if (this.payload != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);

        if (this.flags != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.flags);

        return size;

    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {

        if (this.payload != null) output.writeMessage(1, this.payload);

        if (this.flags != 0) output.writeUInt32(2, this.flags);

    }

    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {

        while (true) {

            int tag = input.readTag();

            switch (tag) {

                case 0:

                    return this;

                // 10 is field 1 with wire type 2 (1×8+2), a length-delimited nested message.
                case 10:

                    if (this.payload == null) this.payload = new Config();

                    input.readMessage(this.payload);

                    break;

                // 16 is field 2 as a varint (2×8+0).
                case 16:

                    this.flags = input.readUInt32();

                    break;

                // Unknown fields are skipped; an end-group tag returns what has been read so far.
                default:

                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;

                    break;

            }

        }

    }

    public static Envelope parseFrom(CodedInputByteBufferNano input) throws IOException {

        return new Envelope().mergeFrom(input);

    }

}
