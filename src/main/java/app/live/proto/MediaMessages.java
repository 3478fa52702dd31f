/*
 * Defines protobuf-nano messages for a post made of ordered segments. Post holds scalar header
 * fields and a repeated list of Segment, and each Segment carries at most one of a UserSegment, a
 * TextSegment or an ImageGallery. Every message follows the same cycle: clear sets defaults,
 * computeSerializedSize and writeTo emit only non-default fields under fixed field numbers, and
 * mergeFrom reads tags until the input ends. While reading, mergeFrom appends to repeated fields
 * and merges into existing sub-messages. Parsing a Post descends from Post to Segment to the
 * chosen sub-message, and writing walks the same path. In each class the size and write methods
 * must stay in step, because a parent writes the computed size as the length prefix of the nested
 * bytes.
 */
package app.live.proto;

import app.helper.StringUtils2;
import app.network.protocol.proto.Documents;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace: each nested final class is implicitly public and static because it
 * is declared in an interface.
 */
public interface MediaMessages {

    /**
     * A gallery message: field 1 is a repeated list of item messages, field 2 is the title and
     * field 3 is the caption.
     */
    final class ImageGallery extends MessageNano {

        /**
         * Set once by emptyArray; volatile so the unlocked first check sees a fully built array
         * published by another thread.
         */
        public static volatile ImageGallery[] _emptyArray;

        /**
         * Gallery items
         */
        public Documents.ItemMessage[] items;

        /**
         * Title of gallery
         */
        public String title;

        /**
         * Caption text of gallery
         */
        public String caption;

        /**
         * Returns one shared zero-length array, created on the first call under the library's
         * lazy-init lock and checked again inside the lock, so concurrent first calls still create
         * only one instance.
         */
        public static ImageGallery[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageGallery[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageGallery() {
            super();
            // Sets every field to its default, so a fresh instance never holds null strings; the
            // size and write methods call equals on them.
            clear();
        }

        public ImageGallery clear() {
            // Repeated fields default to the shared empty array rather than null, so all cleared
            // instances share one zero-length array that cannot be modified.
            items = Documents.ItemMessage.emptyArray();
            title = "";
            caption = "";
            // Marks the cached size as unknown, so the next size query recomputes it after the
            // fields have changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Adds the encoded size of each field that writeTo will emit, under exactly the same
            // conditions, so the length prefix a parent writes matches the bytes produced.
            int size = 0;
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Documents.ItemMessage element = items[i];
                    // Null slots in items are skipped here and in writeTo, so they disappear on a
                    // round trip.
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            // An empty title is the default and is not encoded, and a parsed message without field
            // 2 reads back as empty; title must not be null, or equals fails.
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.title);
            }
            if (!this.caption.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.caption);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in ascending field-number order: one tagged entry per non-null
            // item, then title, then caption.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Documents.ItemMessage element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Each string is written as a tag, a length prefix and its UTF-8 bytes; for example, a
            // 5-character ASCII title takes 1 + 1 + 5 = 7 bytes.
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.caption.equals("")) {
                output.writeString(3, this.caption);
            }
        }

        @Override
        public ImageGallery mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads tag after tag until the input ends; each tag packs the field number with the
            // wire type as field shifted left by three, plus the type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends this message.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited item
                    // message.
                    case 10: {
                        // Counts how many consecutive entries with tag 10 follow, so the array
                        // grows once for the whole run; for example, 2 existing items and 3
                        // incoming ones give a new array of 5, with the old 2 copied to the front.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        Documents.ItemMessage[] newArray =
                                new Documents.ItemMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // For every slot except the last, a new item is placed at index i, and the
                        // loop update passes it with i to StringUtils2.readRepeatedElement, whose
                        // return value becomes the next index.
                        for (; i < newArray.length - 1;
                             i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1)) {
                            newArray[i] = new Documents.ItemMessage();
                        }
                        // Last one is read directly.
                        newArray[i] = new Documents.ItemMessage();
                        // The last slot is read with readMessage alone and no tag is consumed
                        // after it, so the outer loop's readTag picks up whatever field comes
                        // next.
                        input.readMessage(newArray[i]);
                        // Existing items are kept, so repeated merges append rather than replace.
                        items = newArray;
                        break;
                    }
                    // Tag 18 is field 2 (2 << 3 | 2) and tag 26 is field 3 (3 << 3 | 2); a later
                    // occurrence of either overwrites the earlier string.
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.caption = input.readString();
                        break;
                    }
                    default: {
                        // Unknown tags are skipped; a false return, which the library gives for an
                        // end-group tag, stops parsing and returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ImageGallery parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The library wrapper parses the whole array into a new instance and reports malformed
            // bytes as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ImageGallery(), data);
        }

        public static ImageGallery parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads from the stream's current position until readTag returns 0 or an unknown-field
            // skip reports a stop.
            return new ImageGallery().mergeFrom(input);
        }
    }


    /**
     * A text piece of a segment: field 1 carries the text and field 2 a color code string, and
     * each is omitted from the encoding when empty.
     */
    final class TextSegment extends MessageNano {

        public static volatile TextSegment[] _emptyArray;

        /**
         * Text
         */
        public String text;

        /**
         * Color code
         */
        public String color;

        public static TextSegment[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextSegment[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TextSegment() {
            super();
            clear();
        }

        public TextSegment clear() {
            text = "";
            color = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Both strings are written only when non-empty, so an empty text or color cannot be
            // told apart from an absent one after parsing.
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            if (!this.color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.color);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            if (!this.color.equals("")) {
                output.writeString(2, this.color);
            }
        }

        @Override
        public TextSegment mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited strings; a
                    // repeated occurrence overwrites the earlier value.
                    case 10: {
                        this.text = input.readString();
                        break;
                    }
                    case 18: {
                        this.color = input.readString();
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

        public static TextSegment parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextSegment(), data);
        }

        public static TextSegment parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TextSegment().mergeFrom(input);
        }
    }


    /**
     * Pairs a metadata sub-message in field 1 with a username color string in field 2.
     */
    final class UserSegment extends MessageNano {

        public static volatile UserSegment[] _emptyArray;

        /**
         * User information
         */
        public Documents.Metadata user;

        /**
         * Color code of username
         */
        public String color;

        public static UserSegment[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserSegment[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserSegment() {
            super();
            clear();
        }

        public UserSegment clear() {
            // Unlike the strings, user defaults to null, so the size and write methods test it for
            // null rather than for emptiness.
            user = null;
            color = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // A present user is always encoded, even one with all default fields, because presence
            // here means non-null.
            if (this.user != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.user);
            }
            if (!this.color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.color);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.user != null) {
                output.writeMessage(1, this.user);
            }
            if (!this.color.equals("")) {
                output.writeString(2, this.color);
            }
        }

        @Override
        public UserSegment mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated field 1 merges into the existing metadata object instead of
                        // replacing it, following protobuf merge rules for sub-messages.
                        if (this.user == null) {
                            this.user = new Documents.Metadata();
                        }
                        input.readMessage(this.user);
                        break;
                    }
                    case 18: {
                        this.color = input.readString();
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

        public static UserSegment parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSegment(), data);
        }

        public static UserSegment parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UserSegment().mergeFrom(input);
        }
    }


    /**
     * Holds one choice among three sub-messages, with valueCase recording which one value
     * currently holds.
     */
    final class Segment extends MessageNano {

        public static volatile Segment[] _emptyArray;
        /**
         * 0 means no value is set; the setters and mergeFrom otherwise store one of the three case
         * constants.
         */
        public int valueCase = 0;
        /**
         * Holds the sub-message that matches valueCase; the size, write and getter methods cast it
         * according to that case, so the two fields must change together.
         */
        public Object value;
        /**
         * Each case constant equals the field number used on the wire: 1 for user, 2 for text and
         * 3 for gallery.
         */
        public static final int USER_CASE = 1;
        public static final int TEXT_CASE = 2;
        public static final int IMAGE_CASE = 3;

        public static Segment[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Segment[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Segment() {
            super();
            clear();
        }

        public Segment clear() {
            clearValue();
            cachedSize = -1;
            return this;
        }

        /**
         * Drops whichever choice was set; clear calls it and then also resets the cached size,
         * which clearValue alone does not do.
         */
        public Segment clearValue() {
            this.valueCase = 0;
            this.value = null;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Only the branch matching valueCase adds anything, so at most one of the three fields
            // is sized or written; with valueCase 0 the size is 0.
            if (this.valueCase == USER_CASE) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, (MessageNano) this.value);
            }
            if (this.valueCase == TEXT_CASE) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, (MessageNano) this.value);
            }
            if (this.valueCase == IMAGE_CASE) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, (MessageNano) this.value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the chosen sub-message under the field number equal to its case constant; for
            // example, a text choice goes under field 2.
            if (this.valueCase == USER_CASE) {
                output.writeMessage(1, (MessageNano) this.value);
            }
            if (this.valueCase == TEXT_CASE) {
                output.writeMessage(2, (MessageNano) this.value);
            }
            if (this.valueCase == IMAGE_CASE) {
                output.writeMessage(3, (MessageNano) this.value);
            }
        }

        @Override
        public Segment mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // If the input already set this choice, the new bytes merge into the same
                        // object; any other current choice is replaced by a fresh instance, so the
                        // last choice in the input wins. For example, a text entry followed by a
                        // user entry leaves the user case and drops the text.
                        if (this.valueCase != USER_CASE) {
                            this.value = new UserSegment();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = USER_CASE;
                        break;
                    }
                    // Tag 18 selects the text choice (field 2) and tag 26 selects the gallery
                    // choice (field 3), both length-delimited.
                    case 18: {
                        if (this.valueCase != TEXT_CASE) {
                            this.value = new TextSegment();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = TEXT_CASE;
                        break;
                    }
                    case 26: {
                        if (this.valueCase != IMAGE_CASE) {
                            this.value = new ImageGallery();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = IMAGE_CASE;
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

        public static Segment parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Segment(), data);
        }

        public static Segment parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Segment().mergeFrom(input);
        }

        /**
         * Returns null when another choice, or none, is set, rather than throwing.
         */
        public UserSegment getUserInfo() {
            if (this.valueCase == USER_CASE) {
                return (UserSegment) this.value;
            }
            return null;
        }

        public boolean hasUserInfo() {
            return this.valueCase == USER_CASE;
        }

        public Segment setUserInfo(UserSegment value) {
            // Null is rejected, so a case set through a setter always has a non-null value;
            // clearValue is the way to unset it.
            if (value == null) {
                throw new NullPointerException();
            }
            this.valueCase = USER_CASE;
            this.value = value;
            return this;
        }

        public TextSegment getText() {
            if (this.valueCase == TEXT_CASE) {
                return (TextSegment) this.value;
            }
            return null;
        }

        public boolean hasText() {
            return this.valueCase == TEXT_CASE;
        }

        /**
         * Setting text replaces any user or gallery value already held, since only one choice is
         * stored at a time.
         */
        public Segment setText(TextSegment value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.valueCase = TEXT_CASE;
            this.value = value;
            return this;
        }

        public ImageGallery getImage() {
            if (this.valueCase == IMAGE_CASE) {
                return (ImageGallery) this.value;
            }
            return null;
        }

        public boolean hasImage() {
            return this.valueCase == IMAGE_CASE;
        }

        public Segment setImage(ImageGallery value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.valueCase = IMAGE_CASE;
            this.value = value;
            return this;
        }

        /**
         * Callers can switch on this before calling a getter; the setters and parser keep it at 0
         * or one of the three constants.
         */
        public int getValueCase() {
            return this.valueCase;
        }
    }


    /**
     * A post: an id string (field 1), two unsigned 64-bit values sequence and time (fields 2 and
     * 3), an unsigned 32-bit type (field 4), and a repeated list of segments (field 5) kept in
     * input order.
     */
    final class Post extends MessageNano {

        public static volatile Post[] _emptyArray;

        /**
         * Identifier of post
         */
        public String id;

        public long sequence;

        public long time;

        /**
         * Post type
         */
        public int type;

        /**
         * Segments of the post
         */
        public Segment[] segments;

        public static Post[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Post[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Post() {
            super();
            clear();
        }

        public Post clear() {
            id = "";
            sequence = 0L;
            time = 0L;
            type = 0;
            // Starts with the shared empty Segment array, so the first append in mergeFrom has
            // nothing to copy.
            segments = Segment.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            // sequence, time and type are written only when non-zero, so a zero value and a
            // missing field parse the same; a negative long is written as its unsigned 64-bit bit
            // pattern.
            if (this.sequence != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.sequence);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.time);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.type);
            }
            // Segments are sized one per non-null element under field 5, mirroring writeTo, so a
            // null slot adds nothing to either.
            if (this.segments != null && this.segments.length > 0) {
                for (int i = 0; i < this.segments.length; i++) {
                    Segment element = this.segments[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(5, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.sequence != 0L) {
                output.writeUInt64(2, this.sequence);
            }
            if (this.time != 0L) {
                output.writeUInt64(3, this.time);
            }
            if (this.type != 0) {
                output.writeUInt32(4, this.type);
            }
            if (this.segments != null && this.segments.length > 0) {
                for (int i = 0; i < this.segments.length; i++) {
                    Segment element = this.segments[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
        }

        @Override
        public Post mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    // Tags 16, 24 and 32 are fields 2, 3 and 4 with wire type 0, the varint
                    // encoding; for example, 2 << 3 = 16.
                    case 16: {
                        // Both 64-bit fields are read as raw varints into signed longs, so values
                        // above Long.MAX_VALUE appear negative.
                        this.sequence = input.readUInt64();
                        break;
                    }
                    case 24: {
                        this.time = input.readUInt64();
                        break;
                    }
                    case 32: {
                        // readUInt32 yields a Java int, so wire values above 2^31 - 1 appear
                        // negative here.
                        this.type = input.readUInt32();
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2 (5 << 3 | 2); the run of consecutive
                    // entries is counted and appended after existing segments, in the same way as
                    // gallery items.
                    case 42: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        // Starting the index at the current length places new segments after any
                        // that are already present.
                        int i = this.segments == null ? 0 : this.segments.length;
                        Segment[] newArray = new Segment[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.segments, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1;
                             i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1)) {
                            newArray[i] = new Segment();
                        }
                        // Last one is read directly.
                        newArray[i] = new Segment();
                        // The final segment is read without a following tag, which leaves the next
                        // tag for the outer loop.
                        input.readMessage(newArray[i]);
                        this.segments = newArray;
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

        public static Post parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array into a fresh post, with malformed input reported as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Post(), data);
        }

        public static Post parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Post().mergeFrom(input);
        }
    }

}
