/*
 * Holds a protobuf nano message with one string, three unsigned 32-bit fields and four nested
 * Section messages, numbered 1 to 8 on the wire. Default values (empty string, zero, null) are
 * never written, so computeSerializedSize and writeTo must test exactly the same conditions for
 * the computed size to match the bytes written. mergeFrom reads tagged fields onto an existing
 * instance, and parseFrom starts from a freshly cleared one.
 */
package app.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Envelope extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray under the library's init lock; the
     * volatile field lets the double-checked null test see a fully built array.
     */
    public static volatile Envelope[] _emptyArray;

    public String context;
    public int version;
    public int size;
    public int flags;
    public Section header;
    public Section body;
    public Section footer;
    public Section trailer;

    public static Envelope[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Envelope[0];
                }
            }
        }
        return _emptyArray;
    }

    public Envelope() {
        clear();
    }

    public Envelope clear() {
        context = "";
        version = 0;
        size = 0;
        flags = 0;
        header = null;
        body = null;
        footer = null;
        trailer = null;
        // A value of -1 marks the cached serialized size as not yet computed, so a cleared message
        // cannot report a stale size.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // This local shadows the size field, so the field is always read as this.size below.
        int size = 0;

        // Each field adds its tag plus its encoded value, but only when it differs from its
        // default; otherwise it contributes zero bytes.
        if (!this.context.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.context);
        }
        if (this.version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.version);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.size);
        }
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.flags);
        }
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.header);
        }
        if (this.body != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.body);
        }
        if (this.footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.footer);
        }
        if (this.trailer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.trailer);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {

        if (!this.context.equals("")) {
            output.writeString(1, this.context);
        }
        if (this.version != 0) {
            output.writeUInt32(2, this.version);
        }
        if (this.size != 0) {
            output.writeUInt32(3, this.size);
        }
        if (this.flags != 0) {
            output.writeUInt32(4, this.flags);
        }
        if (this.header != null) {
            output.writeMessage(5, this.header);
        }
        if (this.body != null) {
            output.writeMessage(6, this.body);
        }
        if (this.footer != null) {
            output.writeMessage(7, this.footer);
        }
        if (this.trailer != null) {
            output.writeMessage(8, this.trailer);
        }
    }

    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three, OR'd with the wire type: 16 is
            // field 2 as a varint (2<<3|0), and 42 is field 5 as length-delimited (5<<3|2).
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input has no more bytes.
                case 0:
                    return this;
                case 10:
                    this.context = input.readString();
                    break;
                case 16:
                    this.version = input.readUInt32();
                    break;
                case 24:
                    this.size = input.readUInt32();
                    break;
                case 32:
                    this.flags = input.readUInt32();
                    break;
                case 42:
                    // An existing section is kept, so a repeated field 5 merges its fields into
                    // the same object instead of replacing it.
                    if (this.header == null) {
                        this.header = new Section();
                    }
                    input.readMessage(this.header);
                    break;
                case 50:
                    if (this.body == null) {
                        this.body = new Section();
                    }
                    input.readMessage(this.body);
                    break;
                case 58:
                    if (this.footer == null) {
                        this.footer = new Section();
                    }
                    input.readMessage(this.footer);
                    break;
                case 66:
                    if (this.trailer == null) {
                        this.trailer = new Section();
                    }
                    input.readMessage(this.trailer);
                    break;
                default:
                    // Unknown fields are skipped; a false result marks an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Envelope parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Decodes the whole array into a new message; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Envelope(), data, 0, data.length);
    }

    public static Envelope parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads until the stream ends or an end-group tag, leaving the input positioned after it.
        return new Envelope().mergeFrom(input);
    }
}
