package app.action.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 用戶端資訊
 */
public final class ClientInfo2 extends MessageNano {
    /**
     * Shared zero-length array. One instance serves all callers because it can never hold
     * elements.
     */
    public static volatile ClientInfo2[] _emptyArray;

    /**
     * Double-checked locking on the library's shared lock. The volatile field makes the published
     * array visible to threads that skip the lock.
     */
    public static ClientInfo2[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClientInfo2[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 是否為第一張
     */
    public boolean isFirst;
    /**
     * 是否為最後1張
     */
    public boolean isLast;
    /*
     * 用戶端定義之標籤
     */
    public String label;
    public int kind;

    /**
     * Creates a new instance of the message with empty values for all fields.
     */
    public ClientInfo2() {
        clear();
    }

    /**
     * Parses the {@code data} as a message of this type and returns the
     * parsed message.
     * <p>A helper method thanks to the {@link MessageNano#mergeFrom} method</p>
     * @param data The serialized protocol buffer message
     * @return The parsed message
     */
    public static ClientInfo2 parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClientInfo2(), data, 0, data.length);
    }

    /**
     * Clears all the fields to their defaults and returns this instance.
     */
    public ClientInfo2 clear() {
        isFirst = false;
        isLast = false;
        label = "";
        kind = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Computes the serialized size in bytes of this message but does not
     * cache the result.
     */
    @Override
    public int computeSerializedSize() {
        int size = 0;
        // Booleans are written only when true, so false and absent are indistinguishable on the
        // wire.
        if (this.isFirst)
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isFirst);
        if (this.isLast)
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isLast);
        // These conditions must match writeTo exactly, or the computed length will disagree with
        // the bytes written.
        if (!this.label.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        if (this.kind != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.kind);
        return size;
    }

    /**
     * Serializes the message to the given output stream.
     * This does not recompute the {@link #cachedSize}.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isFirst)
            output.writeBool(1, this.isFirst);
        if (this.isLast)
            output.writeBool(2, this.isLast);
        if (!this.label.equals(""))
            output.writeString(3, this.label);
        if (this.kind != 0)
            output.writeInt32(4, this.kind);
    }

    /**
     * Merges the fields from the given input stream into this message.
     */
    @Override
    public ClientInfo2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tags are the field number times 8 plus the wire type: 8 is field 1 as a varint, 26
            // is field 3 length-delimited, and 32 is field 4 as a varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.isFirst = input.readBool();
                    break;
                }
                case 16: {
                    this.isLast = input.readBool();
                    break;
                }
                case 26: {
                    this.label = input.readString();
                    break;
                }
                case 32: {
                    int value = input.readInt32();
                    // Accepts 0 to 14 and 16 to 18. A 15 or any other value is dropped, leaving
                    // kind unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 16:
                        case 17:
                        case 18:
                            this.kind = value;
                            break;
                    }
                    break;
                }
                default: {
                    // Unknown fields are skipped. False means an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ClientInfo2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClientInfo2().mergeFrom(input);
    }
}
