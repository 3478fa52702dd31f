/*
 * Defines a protobuf-nano message carrying two strings, an id in field 1 and a label in field 2.
 * clear sets both to empty strings, and the size and write methods encode only non-empty ones in
 * field order. mergeFrom reads tags until the input ends, and a repeated field overwrites the
 * earlier value.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Reference extends MessageNano {

    /**
     * Set once by emptyArray; volatile so the unlocked first check sees a fully built array.
     */
    public static volatile Reference[] _emptyArray;

    /**
     * Identifier
     */
    public String id;

    /**
     * Label
     */
    public String label;

    public static Reference[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Reference[0];
                }
            }
        }
        return _emptyArray;
    }

    public Reference() {
        super();
        clear();
    }

    public Reference clear() {
        id = "";
        label = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        // Mirrors writeTo's conditions exactly; an id of "abc" adds 1 tag byte, 1 length byte and
        // 3 content bytes, 5 in total.
        if (!this.id.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.id.equals("")) {
            output.writeString(1, this.id);
        }
        if (!this.label.equals("")) {
            output.writeString(2, this.label);
        }
    }

    @Override
    public Reference mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 and tag 18 is field 2, each with wire type 2.
                case 10: {
                    this.id = input.readString();
                    break;
                }
                case 18: {
                    this.label = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped, and a false return from the skip ends parsing
                    // with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static Reference parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Reference(), data);
    }

    public static Reference parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Reference().mergeFrom(input);
    }
}
