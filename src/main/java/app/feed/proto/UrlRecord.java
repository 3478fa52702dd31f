/*
 * Holds a title and a URL as string fields 1 and 2 and converts them to and from the protobuf wire
 * format. computeSerializedSize and writeTo both leave out empty strings, so a record with both
 * fields empty serializes to zero bytes. mergeFrom reads tags until end of input, overwriting each
 * field with its last occurrence and skipping unknown fields.
 */
package app.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Compact URL record
 */
public final class UrlRecord extends MessageNano {

    public static volatile UrlRecord[] _emptyArray;

    // Display title for the URL
    public String title;

    // The actual URL string
    public String url;

    /**
     * Returns one shared zero-length array, allocated at most once under the library's lazy-init
     * lock.
     */
    public static UrlRecord[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UrlRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public UrlRecord() {
        super();
        clear();
    }

    /**
     * Both strings reset to "" rather than null, since the size and write paths call equals on
     * them; cachedSize -1 forces a fresh size.
     */
    public UrlRecord clear() {
        title = "";
        url = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        // Example: title "Home" adds 1 tag byte, 1 length byte and 4 bytes, 6 in all.
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
        }
        if (!url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, url);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Guards and order must match computeSerializedSize, which callers use to size the buffer.
        if (!title.equals("")) {
            output.writeString(1, title);
        }
        if (!url.equals("")) {
            output.writeString(2, url);
        }
    }

    @Override
    public UrlRecord mergeFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 length-delimited and 18 is field 2; a repeated tag overwrites
                // the earlier string.
                case 10: {
                    title = input.readString();
                    break;
                }
                case 18: {
                    url = input.readString();
                    break;
                }
                default: {
                    // Unknown tags are skipped; an end-group tag returns early with the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static UrlRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UrlRecord(), data);
    }

    public static UrlRecord parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new UrlRecord().mergeFrom(input);
    }
}
