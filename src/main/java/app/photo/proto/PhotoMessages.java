/*
 * Defines three protobuf nano messages that nest into a tree: a PageList holds repeated Page
 * entries, and each Page holds two unsigned 64-bit counters and repeated PhotoInfo records. Each
 * class follows the same cycle: clear resets every field to its default, computeSerializedSize and
 * writeTo walk the fields in the same order and skip any field that still holds its default, and
 * mergeFrom reads tags until the input reports none left. The size and write logic is written
 * twice, so any field that is added or renumbered must change both methods the same way, or the
 * length prefixes written for nested messages will not match the bytes that follow them.
 */
package app.photo.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PhotoMessages {
    /**
     * Carries sixteen fields numbered 1 to 16, a mix of int32, unsigned 64-bit and string values;
     * after clear no string field is null.
     */
    final class PhotoInfo extends MessageNano {
        /**
         * Holds the one zero-length array returned by emptyArray; volatile so that a thread
         * passing the unlocked check in emptyArray sees a fully published array.
         */
        public static volatile PhotoInfo[] _emptyArray;

        /**
         * Parsing stores only the values 0 through 25 here; mergeFrom reads and discards any other
         * number and keeps the previous value.
         */
        public int type;

        public String name;

        public String photoId;

        public String liveStreamId;

        public String expTag;

        /**
         * This field and the other long fields are written as unsigned 64-bit varints, so a
         * negative value takes the full ten bytes on the wire.
         */
        public long startTime;

        public long endTime;

        public long duration;

        public long viewCount;

        public int level;

        public long likeCount;

        public int status;

        public String url;

        public String coverUrl;

        /**
         * mergeFrom accepts only 0 or 1 for this field; other values read from the wire are
         * dropped.
         */
        public int enabled;

        public String extraInfo;

        /**
         * Calling clear here gives every string field the value "" rather than null, which writeTo
         * and computeSerializedSize need because they call equals on each string.
         */
        public PhotoInfo() {
            clear();
        }

        /**
         * Double-checked lazy creation: the unlocked first check avoids taking the shared lock
         * after the first call, and the second check inside the lock stops two racing threads from
         * each creating an array.
         */
        public static PhotoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhotoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the entire array from offset 0 to its end; malformed or truncated bytes surface
         * as InvalidProtocolBufferNanoException.
         */
        public static PhotoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhotoInfo(), data, 0, data.length);
        }

        /**
         * Reads from the current position until readTag returns 0, so it consumes everything up to
         * the input's current limit.
         */
        public static PhotoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PhotoInfo().mergeFrom(input);
        }

        /**
         * Returns this so that a reset can be chained with further calls.
         */
        public PhotoInfo clear() {
            type = 0;
            name = "";
            photoId = "";
            liveStreamId = "";
            expTag = "";
            startTime = 0L;
            endTime = 0L;
            duration = 0L;
            viewCount = 0L;
            level = 0;
            likeCount = 0L;
            status = 0;
            url = "";
            coverUrl = "";
            enabled = 0;
            extraInfo = "";
            // A cachedSize of -1 marks the memoised serialized size as stale, so the next size
            // query recomputes it instead of reusing one taken before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sums the tag bytes and payload bytes of each non-default field. For example, type 3
            // costs one tag byte and one varint byte, giving 2, and name "ab" costs one tag byte,
            // one length byte and two data bytes, giving 4.
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            // Calling equals on a null string throws NullPointerException, so every string field
            // must be non-null before sizing or writing.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!photoId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, photoId);
            }
            if (!liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, liveStreamId);
            }
            if (!expTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, expTag);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, startTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, endTime);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, duration);
            }
            if (viewCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, viewCount);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, level);
            }
            if (likeCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, likeCount);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, status);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, url);
            }
            if (!coverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, coverUrl);
            }
            if (enabled != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, enabled);
            }
            // Field 16 needs a two-byte tag, because (16 << 3) | 2 = 130 no longer fits in one
            // varint byte.
            if (!extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, extraInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!photoId.equals("")) {
                output.writeString(3, photoId);
            }
            if (!liveStreamId.equals("")) {
                output.writeString(4, liveStreamId);
            }
            if (!expTag.equals("")) {
                output.writeString(5, expTag);
            }
            if (startTime != 0L) {
                output.writeUInt64(6, startTime);
            }
            if (endTime != 0L) {
                output.writeUInt64(7, endTime);
            }
            if (duration != 0L) {
                output.writeUInt64(8, duration);
            }
            if (viewCount != 0L) {
                output.writeUInt64(9, viewCount);
            }
            if (level != 0) {
                output.writeInt32(10, level);
            }
            if (likeCount != 0L) {
                output.writeUInt64(11, likeCount);
            }
            if (status != 0) {
                output.writeInt32(12, status);
            }
            if (!url.equals("")) {
                output.writeString(13, url);
            }
            if (!coverUrl.equals("")) {
                output.writeString(14, coverUrl);
            }
            if (enabled != 0) {
                output.writeInt32(15, enabled);
            }
            if (!extraInfo.equals("")) {
                output.writeString(16, extraInfo);
            }
        }

        @Override
        public PhotoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int value = input.readTag();
                switch (value) {
                    // Tag 0 ends the merge. Fields absent from the input keep their current
                    // values, so merging into an instance that was not cleared overlays it rather
                    // than replacing it.
                    case 0:
                        return this;
                    case 8: {
                        // The varint is consumed before the range check, so an out-of-range value
                        // such as 30 is read, then dropped, and type stays unchanged.
                        value = input.readInt32();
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
                            case 25:
                                type = value;
                                break;
                            default:
                                // skip
                        }
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        photoId = input.readString();
                        break;
                    }
                    case 34: {
                        liveStreamId = input.readString();
                        break;
                    }
                    case 42: {
                        expTag = input.readString();
                        break;
                    }
                    case 48: {
                        startTime = input.readUInt64();
                        break;
                    }
                    case 56: {
                        endTime = input.readUInt64();
                        break;
                    }
                    case 64: {
                        duration = input.readUInt64();
                        break;
                    }
                    case 72: {
                        viewCount = input.readUInt64();
                        break;
                    }
                    case 80: {
                        level = input.readInt32();
                        break;
                    }
                    case 88: {
                        likeCount = input.readUInt64();
                        break;
                    }
                    case 96: {
                        status = input.readInt32();
                        break;
                    }
                    case 106: {
                        url = input.readString();
                        break;
                    }
                    case 114: {
                        coverUrl = input.readString();
                        break;
                    }
                    case 120: {
                        // Same read-then-filter pattern as type: a value of 2 is consumed from the
                        // input but leaves enabled as it was.
                        value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                enabled = value;
                                break;
                            default:
                                // skip
                        }
                        break;
                    }
                    case 130: {
                        extraInfo = input.readString();
                        break;
                    }
                    // parseUnknownField skips the unknown field's payload according to its wire
                    // type; a false result ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, value)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups repeated PhotoInfo messages as field 2 with two unsigned 64-bit counters: timestamp
     * as field 1 and total as field 3.
     */
    final class Page extends MessageNano {
        public static volatile Page[] _emptyArray;

        public long timestamp;

        /**
         * clear points this at the shared zero-length array from PhotoInfo.emptyArray instead of
         * allocating a new one; null elements are skipped when sizing and writing.
         */
        public PhotoInfo[] photos;

        public long total;

        public Page() {
            clear();
        }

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

        public static Page parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Page(), data, 0, data.length);
        }

        public static Page parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Page().mergeFrom(input);
        }

        public Page clear() {
            timestamp = 0L;
            photos = PhotoInfo.emptyArray();
            total = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
            }
            // Each non-null element adds its tag, its length prefix and its own serialized size; a
            // null array or null element adds nothing.
            if (photos != null && photos.length > 0) {
                for (int i = 0; i < photos.length; i++) {
                    PhotoInfo element = photos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (total != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, total);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (timestamp != 0L) {
                output.writeUInt64(1, timestamp);
            }
            // Elements are written in array order, one field-2 record each, so a reader rebuilds
            // them in the same order.
            if (photos != null && photos.length > 0) {
                for (int i = 0; i < photos.length; i++) {
                    PhotoInfo element = photos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (total != 0L) {
                output.writeUInt64(3, total);
            }
        }

        @Override
        public Page mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int value = input.readTag();
                switch (value) {
                    case 0:
                        return this;
                    case 8: {
                        timestamp = input.readUInt64();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts how many field-2 entries follow back to
                    // back and then rewinds the input, so the array grows once per run. New
                    // entries are appended after existing ones. For example, with 2 photos present
                    // and a run of 3, field has length 5, and indices 2, 3 and 4 are filled.
                    case 18: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = photos == null ? 0 : photos.length;
                        PhotoInfo[] field = new PhotoInfo[i + length];
                        if (i != 0) {
                            System.arraycopy(photos, 0, field, 0, i);
                        }
                        // Each entry except the last is followed by readTag, which consumes the
                        // next field-2 tag that the count showed is there. The last entry skips
                        // this step, so the tag after the run is left for the outer loop to read.
                        for (; i < field.length - 1; i++) {
                            field[i] = new PhotoInfo();
                            // readMessage reads the length prefix and confines the nested
                            // mergeFrom to that many bytes.
                            input.readMessage(field[i]);
                            input.readTag();
                        }
                        field[i] = new PhotoInfo();
                        input.readMessage(field[i]);
                        photos = field;
                        break;
                    }
                    case 24: {
                        total = input.readUInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, value)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Top-level container whose only field, number 1, holds repeated Page messages.
     */
    final class PageList extends MessageNano {
        public static volatile PageList[] _emptyArray;

        /**
         * Starts as the shared empty array from Page.emptyArray; null elements are skipped on
         * output.
         */
        public Page[] page;

        public PageList() {
            clear();
        }

        public static PageList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PageList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageList(), data, 0, data.length);
        }

        public static PageList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PageList().mergeFrom(input);
        }

        public PageList clear() {
            page = Page.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // A list whose entries are all null serializes to zero bytes, the same as an empty
            // list.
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
        public PageList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int value = input.readTag();
                switch (value) {
                    case 0:
                        return this;
                    // Uses the same count-then-append scheme as Page.photos; tag 10 is field 1,
                    // length-delimited.
                    case 10: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = page == null ? 0 : page.length;
                        Page[] field = new Page[i + length];
                        if (i != 0) {
                            System.arraycopy(page, 0, field, 0, i);
                        }
                        // The readTag after each entry but the last consumes the tag of the next
                        // entry in the run.
                        for (; i < field.length - 1; i++) {
                            field[i] = new Page();
                            input.readMessage(field[i]);
                            input.readTag();
                        }
                        field[i] = new Page();
                        input.readMessage(field[i]);
                        page = field;
                        break;
                    }
                    default: {
                        // On a false result the merge stops and returns the pages read so far.
                        if (!WireFormatNano.parseUnknownField(input, value)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
}
