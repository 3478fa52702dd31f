/*
 * Protocol buffer nano messages for a paged photo list. A PageResponse holds repeated Page
 * messages in field 1, and each Page holds a sequence id in field 1 and repeated PhotoItem
 * messages in field 2. Each class follows the same contract. clear() resets every field to its
 * default and marks the size cache stale. writeTo and computeSerializedSize skip default values in
 * the same order, so the computed size matches the bytes written. mergeFrom reads tags until end
 * of input, appending repeated elements to any already held. Zero-length arrays are created
 * lazily, shared per class and used as the default for repeated fields.
 */
package app.photo.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PageProtos {

    public final static class Page extends MessageNano {
        /**
         * Volatile so that a thread reading it outside the lock sees a fully assigned array once
         * another thread has set it.
         */
        public static volatile Page[] _emptyArray;
        public long sequenceId;
        public PhotoItem[] items;

        /**
         * Double-checked creation: the first test skips the lock on every later call, and the
         * second test inside the lock keeps racing threads from each assigning their own array.
         */
        public static Page[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Page[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Page() {
            clear();
        }

        /**
         * Repeated fields are reset to the shared empty array rather than null, and cachedSize -1
         * tells the library the cached size must be recomputed.
         */
        public Page clear() {
            sequenceId = 0L;
            items = PhotoItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default and is omitted; a reader that finds no field 1 leaves sequenceId
            // at 0, so the value survives a round trip.
            if (sequenceId != 0L) {
                output.writeUInt64(1, sequenceId);
            }
            // Null entries are skipped, so they disappear after a write and read;
            // computeSerializedSize applies the same test.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PhotoItem element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // These checks must match writeTo exactly, because an enclosing message writes this
            // size as the length prefix before the bytes.
            int size = 0;
            if (sequenceId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, sequenceId);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    PhotoItem element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Page mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop normally.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // A tag is the field number times 8 plus the wire type, so 8 is field 1 as a
                    // varint.
                    case 8: {
                        sequenceId = input.readUInt64();
                        break;
                    }
                    // 18 is field 2 times 8 plus wire type 2, a length-delimited nested message.
                    case 18: {
                        // Counts how many tag-18 fields follow back to back, including the current
                        // one, then rewinds, so the count is at least 1. For example, with 2 items
                        // already held and 3 in a row, newArray has 5 slots; the loop fills slots
                        // 2 and 3, and slot 4 is read after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Items from earlier occurrences are kept, so a later run of field 2
                        // appends rather than replaces.
                        int i = items == null ? 0 : items.length;
                        PhotoItem[] newArray = new PhotoItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // every element but the last is followed by the tag of the next one
                        while (i < newArray.length - 1) {
                            newArray[i] = new PhotoItem();
                            input.readMessage(newArray[i]);
                            // Consumes the tag-18 that the count above promised comes next.
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming the following tag, so the
                        // outer loop's readTag sees whatever field comes next.
                        newArray[i] = new PhotoItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and their data dropped, so they are not
                        // written back by writeTo; a false result stops parsing and returns what
                        // was read so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Wraps the whole array as input and fails with InvalidProtocolBufferNanoException on
         * malformed bytes.
         */
        public static Page parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Page(), data);
        }

        /**
         * Reads until the input ends, so the input must hold just one Page.
         */
        public static Page parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Page().mergeFrom(input);
        }
    }

    public final static class PageResponse extends MessageNano {
        public static volatile PageResponse[] _emptyArray;
        public Page[] page;

        public static PageResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PageResponse() {
            clear();
        }

        public PageResponse clear() {
            // Defaults to the shared empty array, so writeTo and computeSerializedSize iterate
            // nothing until pages are parsed or assigned.
            page = Page.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != null && page.length > 0) {
                for (int i = 0; i < page.length; i++) {
                    Page element = page[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (page != null && page.length > 0) {
                for (int i = 0; i < page.length; i++) {
                    Page element = page[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PageResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 is field 1 with wire type 2; any other tag is skipped and dropped, and a
                // false result from parseUnknownField ends parsing.
                if (tag != 10) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
                // Same append logic as Page's items: the run of consecutive tag-10 fields is
                // counted first, then all but the last element are followed by consuming the next
                // tag.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = page == null ? 0 : page.length;
                Page[] newArray = new Page[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(page, 0, newArray, 0, i);
                }
                // every element but the last is followed by the tag of the next one
                while (i < newArray.length - 1) {
                    newArray[i] = new Page();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Page();
                input.readMessage(newArray[i]);
                // Assigned only after every element in the run has been read, so an IOException
                // partway leaves page as it was.
                page = newArray;
            }
        }

        public static PageResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageResponse(), data);
        }

        public static PageResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PageResponse().mergeFrom(input);
        }
    }

    public final static class PhotoItem extends MessageNano {
        public static volatile PhotoItem[] _emptyArray;
        /**
         * mergeFrom only stores values 0 to 25 here, but writeTo writes whatever nonzero int is
         * assigned directly.
         */
        public int type;
        public long timestamp;
        public long photoId;
        public String liveStreamId;
        public String expTag;
        public long offset;
        public String reason;
        public String source;
        public String sPhotoId;
        public String extra;
        public String trailer;

        public static PhotoItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhotoItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhotoItem() {
            clear();
        }

        public PhotoItem clear() {
            type = 0;
            timestamp = 0L;
            photoId = 0L;
            // String fields default to empty rather than null; writeTo and computeSerializedSize
            // call equals on them, so they must not be set to null.
            liveStreamId = "";
            expTag = "";
            offset = 0L;
            reason = "";
            source = "";
            sPhotoId = "";
            extra = "";
            trailer = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when it differs from its default, in field-number order
            // from 1 to 11.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (timestamp != 0L) {
                output.writeUInt64(2, timestamp);
            }
            if (photoId != 0L) {
                output.writeUInt64(3, photoId);
            }
            // An empty string is treated as absent and costs no bytes.
            if (!liveStreamId.equals("")) {
                output.writeString(4, liveStreamId);
            }
            if (!expTag.equals("")) {
                output.writeString(5, expTag);
            }
            if (offset != 0L) {
                output.writeUInt64(6, offset);
            }
            if (!reason.equals("")) {
                output.writeString(7, reason);
            }
            if (!source.equals("")) {
                output.writeString(8, source);
            }
            if (!sPhotoId.equals("")) {
                output.writeString(9, sPhotoId);
            }
            if (!extra.equals("")) {
                output.writeString(10, extra);
            }
            if (!trailer.equals("")) {
                output.writeString(11, trailer);
            }
        }

        @Override
        public int computeSerializedSize() {
            // Sums the same eleven checks as writeTo in the same order; a field added to one
            // method must be added to the other.
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
            }
            if (photoId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, photoId);
            }
            if (!liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, liveStreamId);
            }
            if (!expTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, expTag);
            }
            if (offset != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, offset);
            }
            if (!reason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, reason);
            }
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, source);
            }
            if (!sPhotoId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, sPhotoId);
            }
            if (!extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, extra);
            }
            if (!trailer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, trailer);
            }
            return size;
        }

        @Override
        public PhotoItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // enum field: values outside 0..25 are ignored
                        int value = input.readInt32();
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
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25: {
                                type = value;
                                break;
                            }
                        }
                        break;
                    }
                    // The remaining tags follow the same rule: numeric fields use wire type 0 and
                    // string fields wire type 2, so 24 is field 3 and 34 is field 4 as 4 times 8
                    // plus 2.
                    case 16: {
                        timestamp = input.readUInt64();
                        break;
                    }
                    case 24: {
                        photoId = input.readUInt64();
                        break;
                    }
                    case 34: {
                        // A later occurrence of the same string field overwrites the earlier one.
                        liveStreamId = input.readString();
                        break;
                    }
                    case 42: {
                        expTag = input.readString();
                        break;
                    }
                    case 48: {
                        // Read as unsigned 64-bit, stored in a signed long, so values above
                        // Long.MAX_VALUE appear negative in Java.
                        offset = input.readUInt64();
                        break;
                    }
                    case 58: {
                        reason = input.readString();
                        break;
                    }
                    case 66: {
                        source = input.readString();
                        break;
                    }
                    case 74: {
                        sPhotoId = input.readString();
                        break;
                    }
                    case 82: {
                        extra = input.readString();
                        break;
                    }
                    case 90: {
                        trailer = input.readString();
                        break;
                    }
                    // Any tag not listed, including a known field sent with another wire type, is
                    // skipped and lost.
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Parses a complete PhotoItem from bytes into a fresh, cleared instance.
         */
        public static PhotoItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhotoItem(), data);
        }

        /**
         * Reads to the end of the given input, so it must hold just one PhotoItem.
         */
        public static PhotoItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PhotoItem().mergeFrom(input);
        }
    }
}
