package app.action.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PhotoRef extends MessageNano {
    /**
     * Shared zero-length array, reused by every empty photos list.
     */
    public static volatile PhotoRef[] _emptyArray;

    /**
     * Double-checked locking. The volatile field lets the fast path skip the lock once set.
     */
    public static PhotoRef[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhotoRef[0];
                }
            }
        }
        return _emptyArray;
    }

    public String photoId;
    /**
     *
     * 相片在原列表的index
     */
    public int index;

    /**
     * Creates a new instance of the message with empty values for all fields.
     */
    public PhotoRef() {
        clear();
    }

    /**
     * Parses the {@code data} as a message of this type and returns the
     * parsed message.
     * <p>A helper method thanks to the {@link MessageNano#mergeFrom} method</p>
     * @param data The serialized protocol buffer message
     * @return The parsed message
     */
    public static PhotoRef parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoRef(), data, 0, data.length);
    }

    /**
     * Clears all the fields to their defaults and returns this instance.
     */
    public PhotoRef clear() {
        photoId = "";
        index = 0;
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
        // An empty photoId and a zero index are not written, so a cleared PhotoRef serializes to
        // zero bytes.
        if (!this.photoId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.photoId);
        // A negative index is sign-extended and costs 10 bytes as an int32 varint.
        if (this.index != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
        return size;
    }

    /**
     * Serializes the message to the given output stream.
     * This does not recompute the {@link #cachedSize}.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.photoId.equals(""))
            output.writeString(1, this.photoId);
        if (this.index != 0)
            output.writeInt32(2, this.index);
    }

    /**
     * Merges the fields from the given input stream into this message.
     */
    @Override
    public PhotoRef mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tag 10 is field 1 length-delimited, and 16 is field 2 as a varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.photoId = input.readString();
                    break;
                }
                case 16: {
                    // index is taken as read, with no range check.
                    this.index = input.readInt32();
                    break;
                }
                default: {
                    // False means an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static PhotoRef parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PhotoRef().mergeFrom(input);
    }
}
