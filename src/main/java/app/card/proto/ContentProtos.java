/*
 * Defines the message types of a card and content model and their protocol buffer encoding, built
 * on the nano runtime's MessageNano base class. Each message keeps public mutable fields, and
 * clear() resets them to defaults. computeSerializedSize() and writeTo() emit only fields that
 * differ from their defaults, while mergeFrom() reads tag/value pairs until a zero tag, skipping
 * tags it does not handle. Container holds a ContactModels.Message2 head and a Payload of raw
 * bytes, Section holds SectionItem entries that hold Badge entries, Card holds Endpoint and
 * Localization arrays, and Wrapper pairs a head with a GroupProto.GroupMessage. Of the int codes,
 * only Card.type and MediaInfo.quality are limited to a fixed set of values when parsing.
 */
package app.card.proto;

import app.group.proto.GroupProto;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Types nested in an interface are implicitly public and static, so each message class here is
 * created directly, for example new ContentProtos.Container(), without any outer instance.
 */
public interface ContentProtos {

    /**
     * Interface fields are implicitly public static final ints, and the numbering has gaps (7 to
     * 9, 14 to 99 and others), so code must compare against these names rather than assume a dense
     * range; Payload.mergeFrom stores whatever int arrives, with no check against this list.
     */
    public interface ContentTypes {

        int TEXT = 0;
        int IMAGE = 1;
        int CUSTOM = 2;
        int AUDIO = 3;
        int VIDEO = 4;
        int HTML = 5;
        int FILE = 6;

        int PAGE_BREAK = 10;

        int ROTATE = 11;

        int DEEP_LINK = 12;
        int DEEP_LINK_ALT = 13;

        int CUSTOM_BASE = 100;

        int REPLACE = 101;
        int FRAGMENT = 203;

        /**
         * ERROR_CODE_A to ERROR_CODE_D take the consecutive values 198 to 201, with FRAGMENT at
         * 203 just above them, so a range test over the error codes has to stop at 201.
         */
        int ERROR_CODE_A = 198;
        int ERROR_CODE_B = 199;
        int ERROR_CODE_C = 200;
        int ERROR_CODE_D = 201;

        int EXTENDED = 501;
    }


    /**
     * Envelope of two optional submessages, head at field 1 and body (a Payload) at field 2;
     * either may be null, and a null field adds no bytes.
     */
    public final class Container extends MessageNano {

        /**
         * Volatile so that the double-checked initialisation in emptyArray() publishes the
         * finished array to other threads.
         */
        public static volatile Container[] _emptyArray;

        /**
         * Lazily builds one shared zero-length array under the runtime's LAZY_INIT_LOCK; the
         * second null check inside the lock stops two racing threads from each creating one. A
         * zero-length array has no slots to change, so one instance can serve every caller as a
         * default.
         */
        public static Container[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Container[0]; }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent; mergeFrom creates the instance on demand and merges further
         * occurrences into it.
         */
        public ContactModels.Message2 head;
        public Payload  body;

        /**
         * Puts the object back into the state of a new instance and returns this for chaining;
         * setting cachedSize to -1 marks the stored byte count stale, so the next
         * getSerializedSize call recomputes it instead of reusing an old value.
         */
        public Container clear() {
            head = null;
            body = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums the encoded length of each present field; computeMessageSize counts the tag, the
         * length prefix and the nested size. For example, field 2 uses tag byte 18, that is (2 <<
         * 3) | 2 for length-delimited, so a body of 5 bytes costs 1 + 1 + 5 = 7. The conditions
         * here must match writeTo exactly, because a parent writing this message as a submessage
         * emits this count as the length prefix before calling writeTo, and any mismatch corrupts
         * the stream.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.head != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.head);
            }
            if (this.body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
            }
            return size;
        }

        /**
         * Writes present fields in ascending field-number order; skipping a null head or body here
         * mirrors the size computation above.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.head != null) {
                output.writeMessage(1, this.head);
            }
            if (this.body != null) {
                output.writeMessage(2, this.body);
            }
        }

        /**
         * A tag is (field number << 3) | wire type, so 10 is field 1 and 18 is field 2, both
         * length-delimited. Tags this method does not handle go to parseUnknownField, which skips
         * them without keeping them, so re-serialising a parsed Container drops any such fields;
         * it returns false on an end-group tag, which ends this message.
         */
        @Override
        public Container mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or at a pushed length limit,
                    // which is how a nested message knows where its bytes stop.
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Merges into an existing head instead of replacing it, so two field-1
                    // occurrences combine, with later scalar values overwriting earlier ones.
                    case 10:
                        if (this.head == null) {
                            this.head = new ContactModels.Message2();
                        }
                        input.readMessage(this.head);
                        break;
                    // Same merge rule for body: a second occurrence overwrites contentType if it
                    // carries one and replaces content.
                    case 18:
                        if (this.body == null) {
                            this.body = new Payload();
                        }
                        input.readMessage(this.body);
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom, which
         * reports malformed data as InvalidProtocolBufferNanoException.
         */
        public static Container parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Container(), data);
        }

        /**
         * Reads from the stream's current position up to its current limit; when this message is
         * nested, readMessage pushes that limit before calling mergeFrom.
         */
        public static Container parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Container().mergeFrom(input);
        }

        /**
         * Calls clear() so that a new instance and a cleared one are the same state.
         */
        public Container() {
            clear();
        }

        /**
         * Pairs an int type code with raw bytes at fields 1 and 2.
         */
        public static final class Payload extends MessageNano {

            public static volatile Payload[] _emptyArray;

            public static Payload[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new Payload[0]; }
                    }
                }
                return _emptyArray;
            }

            /**
             * Zero is the default and is not written, so a type of TEXT (0) and an unset type
             * encode identically and both parse back as 0.
             */
            public int     contentType;
            /**
             * Defaults to the runtime's shared EMPTY_BYTES array rather than null.
             */
            public byte[]  content;

            public Payload clear() {
                this.contentType = 0;
                this.content = WireFormatNano.EMPTY_BYTES;
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = 0;
                // Int32 is encoded as a sign-extended varint: contentType 5 costs 1 tag byte plus
                // 1 value byte, 2 in total, while any negative value takes 10 value bytes.
                if (this.contentType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.contentType);
                }
                // Arrays.equals compares contents, so any zero-length array counts as empty and is
                // omitted, not only the shared constant.
                if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, this.content);
                }
                return size;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if (this.contentType != 0) {
                    output.writeInt32(1, this.contentType);
                }
                if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, this.content);
                }
            }

            @Override
            public Payload mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                // Reads until a zero tag; 8 is field 1 as a varint and 18 is field 2
                // length-delimited. Unknown field numbers, or a known number with another wire
                // type, fall to the default branch and are skipped.
                while (true) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 8:
                            this.contentType = input.readInt32();
                            break;
                        case 18:
                            // A second field-2 occurrence replaces the earlier content rather than
                            // appending to it.
                            this.content = input.readBytes();
                            break;
                    }
                }
            }

            public static Payload parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new Payload().mergeFrom(input);
            }

            public static Payload parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new Payload(), data);
            }

            public Payload() {
                clear();
            }
        }
    }


    /**
     * An ordered list of ContactModels.Message2 entries at repeated field 1 plus a title string at
     * field 2; entries are written in array order.
     */
    public final class Page extends MessageNano {

        public static volatile Page[] _emptyArray;

        public static Page[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Page[0]; }
                }
            }
            return _emptyArray;
        }

        /**
         * Set to the shared empty array by clear(); mergeFrom grows it by building a longer array
         * and swapping it in.
         */
        public ContactModels.Message2[] message;
        /**
         * Empty string is the default and is not written; the field must hold a non-null String,
         * since the size and write checks call equals on it.
         */
        public String  title;

        public Page clear() {
            this.message = ContactModels.Message2.emptyArray();
            this.title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Null slots are skipped in both size and write, so an array such as [a, null, b]
            // encodes as two entries and parses back as [a, b].
            if (this.message != null && this.message.length > 0) {
                for (int i = 0; i < this.message.length; i++) {
                    ContactModels.Message2 element = this.message[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.message != null && this.message.length > 0) {
                for (int i = 0; i < this.message.length; i++) {
                    ContactModels.Message2 element = this.message[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
        }

        @Override
        public Page mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // getRepeatedFieldArrayLength counts this entry plus every directly
                        // following entry with tag 10, then rewinds to where it started, so the
                        // array is sized once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New entries go after those already held; with 2 existing messages and a
                        // run of 3, newArray gets 5 slots and the copy fills slots 0 and 1.
                        int i = this.message == null ? 0 : this.message.length;
                        ContactModels.Message2[] newArray = new ContactModels.Message2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.message, 0, newArray, 0, i);
                        }
                        // Each pass reads one entry and then consumes the next tag, known to be 10
                        // from the count; the last entry is read outside the loop so the tag after
                        // the run is left for the outer readTag. In the example above the loop
                        // fills slots 2 and 3 and the final read fills slot 4.
                        while (i < newArray.length - 1) {
                            newArray[i] = new ContactModels.Message2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new ContactModels.Message2();
                        input.readMessage(newArray[i]);
                        // The grown array is assigned only after every entry has been read, so an
                        // exception during the run leaves the previous array in place.
                        this.message = newArray;
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                }
            }
        }

        public static Page parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Page().mergeFrom(input);
        }

        public static Page parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Page(), data);
        }

        /**
         * The empty string and shared empty array set by clear() are what the equals and length
         * checks in the size and write methods rely on.
         */
        public Page() {
            clear();
        }
    }


    /**
     * A single string at field 1; an empty text encodes to zero bytes, so a cleared TextBlock and
     * one that was never set look the same on the wire.
     */
    public final class TextBlock extends MessageNano {

        public static volatile TextBlock[] _emptyArray;

        public static TextBlock[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new TextBlock[0]; }
                }
            }
            return _emptyArray;
        }

        public String  text;

        public TextBlock clear() {
            this.text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // computeStringSize counts UTF-8 bytes, not chars: "héllo" is 6 bytes, so with the tag
            // and a one-byte length the field costs 8.
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
        }

        @Override
        public TextBlock mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 10 is field 1, length-delimited; a later occurrence overwrites an
                    // earlier one.
                    case 10:
                        this.text = input.readString();
                        break;
                }
            }
        }

        public static TextBlock parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new TextBlock().mergeFrom(input);
        }

        public static TextBlock parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TextBlock(), data);
        }

        public TextBlock() {
            clear();
        }
    }


    /**
     * Same layout as TextBlock, one string at field 1 held in payload, read and written as UTF-8
     * text rather than raw bytes.
     */
    public final class Blob extends MessageNano {

        public static volatile Blob[] _emptyArray;

        public static Blob[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Blob[0]; }
                }
            }
            return _emptyArray;
        }

        public String  payload;

        public Blob clear() {
            this.payload = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // A payload of 200 ASCII characters costs 1 tag byte, 2 length bytes (200 is above
            // 127) and 200 data bytes, 203 in total.
            if (!this.payload.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.payload);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.payload.equals("")) {
                output.writeString(1, this.payload);
            }
        }

        @Override
        public Blob mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        this.payload = input.readString();
                        break;
                }
            }
        }

        public static Blob parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Blob().mergeFrom(input);
        }

        public static Blob parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Blob(), data);
        }

        public Blob() {
            clear();
        }
    }


    /**
     * Groups SectionItem entries under a long targetId and a title, at fields 1, 2 and 3; items
     * keep their array order.
     */
    public final class Section extends MessageNano {

        public static volatile Section[] _emptyArray;

        public static Section[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Section[0]; }
                }
            }
            return _emptyArray;
        }

        /**
         * Written as int64 at field 1; 0 means unset and is omitted, and a negative id takes 10
         * varint bytes.
         */
        public long targetId;
        /**
         * Set to the shared empty array by clear(); parsing appends to it.
         */
        public SectionItem[] items;
        public String title;

        public Section clear() {
            this.targetId = 0;
            this.items = SectionItem.emptyArray();
            this.title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.targetId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
            }
            // Each non-null item adds its own tag, length prefix and body; two items of 12 and 130
            // bytes add 1 + 1 + 12 and 1 + 2 + 130, 147 in total.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    SectionItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.targetId != 0) {
                output.writeInt64(1, this.targetId);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    SectionItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                output.writeString(3, this.title);
            }
        }

        @Override
        public Section mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.targetId = input.readInt64();
                        break;
                    case 18:
                        // Same append-and-grow scheme as Page.mergeFrom, counting the run of
                        // tag-18 entries.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.items == null ? 0 : this.items.length;
                        SectionItem[] newArray = new SectionItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Between entries readTag consumes the known tag 18; the last entry is
                        // read without it so the outer loop sees the next tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new SectionItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new SectionItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.title = input.readString();
                        break;
                }
            }
        }

        public static Section parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Section().mergeFrom(input);
        }

        public static Section parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Section(), data);
        }

        public Section() {
            clear();
        }

        /**
         * One entry of a Section: four strings, an int rank, a selected flag and a repeated Badge
         * list, written in field-number order 1 to 7.
         */
        public static final class SectionItem extends MessageNano {

            public static volatile SectionItem[] _emptyArray;

            public static SectionItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new SectionItem[0]; }
                    }
                }
                return _emptyArray;
            }

            public String url;
            public String description;
            public String caption;
            /**
             * rank 0 and selected false are the defaults and are omitted, so on the wire they
             * cannot be told apart from unset values.
             */
            public int rank;
            public boolean selected;
            /**
             * Badge is a nested class of Section and is referenced by its qualified name; clear()
             * starts this at Badge's shared empty array.
             */
            public Section.Badge[] badges;
            public String subTitle;

            public SectionItem clear() {
                this.url = "";
                this.description = "";
                this.caption = "";
                this.rank = 0;
                this.selected = false;
                this.badges = Section.Badge.emptyArray();
                this.subTitle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (!this.url.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
                }
                if (!this.description.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
                }
                if (!this.caption.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.caption);
                }
                if (this.rank != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, this.rank);
                }
                // A bool field costs 2 bytes when true, tag 40 and the value 1, and nothing when
                // false.
                if (this.selected) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, this.selected);
                }
                // Badges are sized one by one like Section.items, and a null slot adds nothing.
                if (this.badges != null && this.badges.length > 0) {
                    for (int i = 0; i < this.badges.length; i++) {
                        Section.Badge element = this.badges[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                        }
                    }
                }
                if (!this.subTitle.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, this.subTitle);
                }
                return size;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if (!this.url.equals("")) {
                    output.writeString(1, this.url);
                }
                if (!this.description.equals("")) {
                    output.writeString(2, this.description);
                }
                if (!this.caption.equals("")) {
                    output.writeString(3, this.caption);
                }
                if (this.rank != 0) {
                    output.writeInt32(4, this.rank);
                }
                if (this.selected) {
                    output.writeBool(5, this.selected);
                }
                if (this.badges != null && this.badges.length > 0) {
                    for (int i = 0; i < this.badges.length; i++) {
                        Section.Badge element = this.badges[i];
                        if (element != null) {
                            output.writeMessage(6, element);
                        }
                    }
                }
                if (!this.subTitle.equals("")) {
                    output.writeString(7, this.subTitle);
                }
            }

            @Override
            public SectionItem mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            this.url = input.readString();
                            break;
                        case 18:
                            this.description = input.readString();
                            break;
                        case 26:
                            this.caption = input.readString();
                            break;
                        // Tag 32 is field 4 and tag 40 is field 5, both varints; readBool treats
                        // any non-zero varint as true.
                        case 32:
                            this.rank = input.readInt32();
                            break;
                        case 40:
                            this.selected = input.readBool();
                            break;
                        // Tag 50 is field 6, length-delimited; each run of badges is appended
                        // after those already held, as in Page.mergeFrom.
                        case 50:
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                            int i = this.badges == null ? 0 : this.badges.length;
                            Section.Badge[] newArray = new Section.Badge[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.badges, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = new Section.Badge();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new Section.Badge();
                            input.readMessage(newArray[i]);
                            this.badges = newArray;
                            break;
                        // Tag 58 is field 7, length-delimited.
                        case 58:
                            this.subTitle = input.readString();
                            break;
                    }
                }
            }

            public static SectionItem parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new SectionItem().mergeFrom(input);
            }

            public static SectionItem parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new SectionItem(), data);
            }

            public SectionItem() {
                clear();
            }
        }

        /**
         * A label with a selected flag at fields 1 and 2. A Badge with both at defaults encodes to
         * zero bytes, yet as a non-null array slot its parent still writes it, costing the tag and
         * a zero length, 2 bytes.
         */
        public static final class Badge extends MessageNano {

            public static volatile Badge[] _emptyArray;

            public static Badge[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new Badge[0]; }
                    }
                }
                return _emptyArray;
            }

            public boolean selected;
            public String label;

            public Badge clear() {
                this.selected = false;
                this.label = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (this.selected) {
                    size += CodedOutputByteBufferNano.computeBoolSize(1, this.selected);
                }
                if (!this.label.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
                }
                return size;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if (this.selected) {
                    output.writeBool(1, this.selected);
                }
                if (!this.label.equals("")) {
                    output.writeString(2, this.label);
                }
            }

            @Override
            public Badge mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // Tag 8 is field 1 as a varint (selected) and tag 18 is field 2 as a
                        // string (label).
                        case 8:
                            this.selected = input.readBool();
                            break;
                        case 18:
                            this.label = input.readString();
                            break;
                    }
                }
            }

            public static Badge parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new Badge().mergeFrom(input);
            }

            public static Badge parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new Badge(), data);
            }

            public Badge() {
                clear();
            }
        }
    }


    /**
     * A video record: uri, duration, width, height, subtitle, type and a long contentLength at
     * fields 1 to 7 in that order.
     */
    public final class VideoInfo extends MessageNano {
        public static volatile VideoInfo[] _emptyArray;

        public static VideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String uri;

        public int duration;

        public int width;

        public int height;

        public String subtitle;

        public String type;

        public long contentLength;

        /**
         * Runs clear() so each string starts as "" rather than null, which the equals checks in
         * the size and write methods require.
         */
        public VideoInfo() {
          clear();
        }

        public VideoInfo clear() {
          uri = "";
          duration = 0;
          width = 0;
          height = 0;
          subtitle = "";
          type = "";
          contentLength = 0L;
          cachedSize = -1;
          return this;
        }

        @Override
        public int computeSerializedSize() {
          int size = 0;
          // Each check mirrors the one in writeTo; a duration of 90 fits one varint byte so the
          // field costs 2, while 300 needs two value bytes and costs 3.
          if (!this.uri.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.uri);
          }
          if (this.duration != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.duration);
          }
          if (this.width != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.width);
          }
          if (this.height != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.height);
          }
          if (!this.subtitle.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.subtitle);
          }
          if (!this.type.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.type);
          }
          if (this.contentLength != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, this.contentLength);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
          if (!this.uri.equals("")) {
            output.writeString(1, this.uri);
          }
          if (this.duration != 0) {
            output.writeInt32(2, this.duration);
          }
          if (this.width != 0) {
            output.writeInt32(3, this.width);
          }
          if (this.height != 0) {
            output.writeInt32(4, this.height);
          }
          if (!this.subtitle.equals("")) {
            output.writeString(5, this.subtitle);
          }
          if (!this.type.equals("")) {
            output.writeString(6, this.type);
          }
          if (this.contentLength != 0L) {
            output.writeInt64(7, this.contentLength);
          }
        }

        @Override
        public VideoInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          while (true) {
            // Tags follow (field << 3) | wire type: 10 uri, 16 duration, 24 width, 32 height, 42
            // subtitle, 50 type, 56 contentLength.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              // A known field number with an unexpected wire type, such as tag 18 for field 2,
              // lands here and is skipped rather than read.
              default: {
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              case 10: {
                this.uri = input.readString();
                break;
              }
              case 16: {
                this.duration = input.readInt32();
                break;
              }
              case 24: {
                this.width = input.readInt32();
                break;
              }
              case 32: {
                this.height = input.readInt32();
                break;
              }
              case 42: {
                this.subtitle = input.readString();
                break;
              }
              case 50: {
                this.type = input.readString();
                break;
              }
              case 56: {
                this.contentLength = input.readInt64();
                break;
              }
            }
          }
        }

        /**
         * Decodes a complete byte array; the other overload reads from a stream positioned at the
         * start of the message.
         */
        public static VideoInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoInfo(), data);
        }

        public static VideoInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          return new VideoInfo().mergeFrom(input);
        }
    }


    /**
     * A smaller media record, with uri, duration, type and contentLength at fields 1 to 4. The
     * same numbers carry other meanings than in VideoInfo: field 3 is type here but width there,
     * and field 4 is contentLength here but height there.
     */
    public final class MediaSource extends MessageNano {
        public static volatile MediaSource[] _emptyArray;

        public static MediaSource[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaSource[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String uri;

        public int duration;

        public String type;

        public long contentLength;

        public MediaSource() {
          clear();
        }

        public MediaSource clear() {
          uri = "";
          duration = 0;
          type = "";
          contentLength = 0L;
          cachedSize = -1;
          return this;
        }

        @Override
        public int computeSerializedSize() {
          int size = 0;
          if (!this.uri.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.uri);
          }
          if (this.duration != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.duration);
          }
          if (!this.type.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.type);
          }
          if (this.contentLength != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.contentLength);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
          if (!this.uri.equals("")) {
            output.writeString(1, this.uri);
          }
          if (this.duration != 0) {
            output.writeInt32(2, this.duration);
          }
          if (!this.type.equals("")) {
            output.writeString(3, this.type);
          }
          if (this.contentLength != 0L) {
            output.writeInt64(4, this.contentLength);
          }
        }

        @Override
        public MediaSource mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          while (true) {
            // Tags: 10 uri, 16 duration, 26 type, 32 contentLength; a varint tag 24, which
            // VideoInfo uses for width, would be skipped here as unknown.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              default: {
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              case 10: {
                this.uri = input.readString();
                break;
              }
              case 16: {
                this.duration = input.readInt32();
                break;
              }
              case 26: {
                this.type = input.readString();
                break;
              }
              case 32: {
                this.contentLength = input.readInt64();
                break;
              }
            }
          }
        }

        public static MediaSource parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new MediaSource(), data);
        }

        public static MediaSource parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          return new MediaSource().mergeFrom(input);
        }
    }

    /**
     * Image record with uri, width, height and contentLength at fields 1 to 4, laid out like
     * MediaSource but with two int32 dimensions where MediaSource has duration and type.
     */
    public final class ImageInfo2 extends MessageNano {
        public static volatile ImageInfo2[] _emptyArray;

        public static ImageInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String uri;

        public int width;

        public int height;

        public long contentLength;

        public ImageInfo2() {
          clear();
        }

        public ImageInfo2 clear() {
          uri = "";
          width = 0;
          height = 0;
          contentLength = 0L;
          cachedSize = -1;
          return this;
        }

        @Override
        public int computeSerializedSize() {
          int size = 0;
          if (!this.uri.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.uri);
          }
          // A negative width or height is written as a 10-byte sign-extended varint, and the
          // parser stores it unchanged.
          if (this.width != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.width);
          }
          if (this.height != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.height);
          }
          if (this.contentLength != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.contentLength);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
          if (!this.uri.equals("")) {
            output.writeString(1, this.uri);
          }
          if (this.width != 0) {
            output.writeInt32(2, this.width);
          }
          if (this.height != 0) {
            output.writeInt32(3, this.height);
          }
          if (this.contentLength != 0L) {
            output.writeInt64(4, this.contentLength);
          }
        }

        @Override
        public ImageInfo2 mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          while (true) {
            // Tags: 10 uri, 16 width, 24 height, 32 contentLength.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              default: {
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              case 10: {
                this.uri = input.readString();
                break;
              }
              case 16: {
                this.width = input.readInt32();
                break;
              }
              case 24: {
                this.height = input.readInt32();
                break;
              }
              case 32: {
                this.contentLength = input.readInt64();
                break;
              }
            }
          }
        }

        public static ImageInfo2 parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new ImageInfo2(), data);
        }

        public static ImageInfo2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          return new ImageInfo2().mergeFrom(input);
        }
    }

    /**
     * Four strings and a long contentLength at fields 1 to 5; for each string, empty means absent.
     */
    public final class Link extends MessageNano {

        public static volatile Link[] _emptyArray;

        public static Link[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Link[0]; }
                }
            }
            return _emptyArray;
        }

        public String  uri;
        public String  name;
        public String  title;
        public String  extra;
        public long    contentLength;

        public Link clear() {
            this.uri = "";
            this.name = "";
            this.title = "";
            this.extra = "";
            this.contentLength = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.uri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.uri);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.extra);
            }
            // contentLength is int64: 0 is omitted, and 1,000,000 takes a 3-byte varint, so with
            // its tag the field costs 4 bytes.
            if (this.contentLength != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.contentLength);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.uri.equals("")) {
                output.writeString(1, this.uri);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.title.equals("")) {
                output.writeString(3, this.title);
            }
            if (!this.extra.equals("")) {
                output.writeString(4, this.extra);
            }
            if (this.contentLength != 0) {
                output.writeInt64(5, this.contentLength);
            }
        }

        @Override
        public Link mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        this.uri = input.readString();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 26:
                        this.title = input.readString();
                        break;
                    case 34:
                        this.extra = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.contentLength = input.readInt64();
                        break;
                }
            }
        }

        public static Link parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Link().mergeFrom(input);
        }

        public static Link parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Link(), data);
        }

        public Link() {
            clear();
        }
    }

    /**
     * A card with id, title, name, a type code, repeated Endpoint entries, width, height and
     * repeated Localization entries at fields 1 to 8.
     */
    public final class Card extends MessageNano {

        /**
         * Values 0 to 5 are the only ones mergeFrom will store into Card.type.
         */
        public interface CardType {
            int UNKNOWN     = 0;
            int BASIC       = 1;
            int IMAGE       = 2;
            int VIDEO       = 3;
            int SCRIPT_TYPE = 4;
            int SCRIPT      = 5;
        }

        public static volatile Card[] _emptyArray;

        public static Card[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Card[0]; }
                }
            }
            return _emptyArray;
        }

        public String                       id;
        public String                       cardTitle;
        public String                       name;
        // See CardType
        public int                          type;
        /**
         * Set to the shared empty array by clear(); parsing appends new entries rather than
         * replacing the array.
         */
        public Endpoint[]                   endpoints;
        public int                          width;
        public int                          height;
        public Card.Localization[]          localizations;

        public Card clear() {
            this.id = "";
            this.cardTitle = "";
            this.name = "";
            this.type = 0;
            this.endpoints = Endpoint.emptyArray();
            this.width = 0;
            this.height = 0;
            this.localizations = Card.Localization.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.cardTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cardTitle);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            // type 0 (UNKNOWN) is omitted, so a parsed Card reports UNKNOWN whenever the field was
            // absent.
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            // Each non-null Endpoint adds tag 42, a length varint and its body; a null slot adds
            // nothing here and is also skipped by writeTo.
            if (this.endpoints != null && this.endpoints.length > 0) {
                for (int i = 0; i < this.endpoints.length; i++) {
                    Endpoint element = this.endpoints[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.height);
            }
            if (this.localizations != null && this.localizations.length > 0) {
                for (int i = 0; i < this.localizations.length; i++) {
                    Card.Localization element = this.localizations[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.cardTitle.equals("")) {
                output.writeString(2, this.cardTitle);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            if (this.endpoints != null && this.endpoints.length > 0) {
                for (int i = 0; i < this.endpoints.length; i++) {
                    Endpoint element = this.endpoints[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.width != 0) {
                output.writeInt32(6, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(7, this.height);
            }
            if (this.localizations != null && this.localizations.length > 0) {
                for (int i = 0; i < this.localizations.length; i++) {
                    Card.Localization element = this.localizations[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
        }

        @Override
        public Card mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                // arrayLength and i are declared once before the switch and shared by both
                // repeated-field cases, because locals declared in one case label stay in scope
                // for the whole switch block; the arrays are named nArray and nArray2 for the same
                // reason.
                int arrayLength;
                int i;
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.cardTitle = input.readString();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 32:
                        // readInt32 consumes the varint even when the value is dropped, keeping
                        // the stream aligned; 3 sets type to VIDEO, while 9 is read and discarded.
                        int value = input.readInt32();
                        // Unknown card types leave the current type unchanged
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.type = value;
                                break;
                        }
                        break;
                    case 42:
                        // With 1 existing endpoint and a run of 2, nArray gets 3 slots: slot 0 is
                        // copied, the loop reads slot 1 and the final read fills slot 2.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        i = this.endpoints == null ? 0 : this.endpoints.length;
                        Endpoint[] nArray = new Endpoint[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.endpoints, 0, nArray, 0, i);
                        }
                        while (i < nArray.length - 1) {
                            nArray[i] = new Endpoint();
                            input.readMessage(nArray[i]);
                            input.readTag();
                            i++;
                        }
                        nArray[i] = new Endpoint();
                        input.readMessage(nArray[i]);
                        this.endpoints = nArray;
                        break;
                    // Tag 48 is field 6 (width) and tag 56 is field 7 (height), both varints.
                    case 48:
                        this.width = input.readInt32();
                        break;
                    case 56:
                        this.height = input.readInt32();
                        break;
                    case 66:
                        // Same scheme for tag 66, field 8, appending Localization entries after
                        // those already held.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        i = this.localizations == null ? 0 : this.localizations.length;
                        Card.Localization[] nArray2 = new Card.Localization[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.localizations, 0, nArray2, 0, i);
                        }
                        while (i < nArray2.length - 1) {
                            nArray2[i] = new Card.Localization();
                            input.readMessage(nArray2[i]);
                            input.readTag();
                            i++;
                        }
                        nArray2[i] = new Card.Localization();
                        input.readMessage(nArray2[i]);
                        this.localizations = nArray2;
                        break;
                }
            }
        }

        public static Card parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Card().mergeFrom(input);
        }

        public static Card parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Card(), data);
        }

        public Card() {
            clear();
        }

        /**
         * A language string at field 1 and a repeated string list named code at field 2.
         */
        public static final class Localization extends MessageNano {

            public static volatile Card.Localization[] _emptyArray;

            public static Card.Localization[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new Card.Localization[0]; }
                    }
                }
                return _emptyArray;
            }

            public String  language;
            /**
             * Defaults to the runtime's shared empty String array.
             */
            public String[]  code;

            public Card.Localization clear() {
                this.language = "";
                this.code = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (!this.language.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
                }
                // Repeated strings are sized as the sum of each string's length-prefixed body plus
                // one tag byte per non-null element; ["ab", "cde"] gives dataSize (1 + 2) + (1 +
                // 3) = 7 and dataCount 2, so 9 bytes.
                if (this.code != null && this.code.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < this.code.length; i++) {
                        String element = this.code[i];
                        if (element != null) {
                            ++dataCount;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // The factor 1 is the tag size of field 2; field numbers up to 15 fit a
                    // one-byte tag, so moving this field above 15 would need a larger factor here.
                    size += 1 * dataCount;
                }
                return size;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if (!this.language.equals("")) {
                    output.writeString(1, this.language);
                }
                if (this.code != null && this.code.length > 0) {
                    // Null entries are skipped here exactly as in the count above, keeping size
                    // and output in step.
                    for (int i = 0; i < this.code.length; i++) {
                        String element = this.code[i];
                        if (element != null) {
                            output.writeString(2, element);
                        }
                    }
                }
            }

            @Override
            public Card.Localization mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            this.language = input.readString();
                            break;
                        case 18:
                            // Strings are read the way message runs are: count the tag-18 run,
                            // append after existing entries, and consume the tag between entries
                            // but not after the last.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.code == null ? 0 : this.code.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.code, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = input.readString();
                                input.readTag();
                                i++;
                            }
                            newArray[i] = input.readString();
                            this.code = newArray;
                            break;
                    }
                }
            }

            public static Card.Localization parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new Card.Localization().mergeFrom(input);
            }

            public static Card.Localization parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new Card.Localization(), data);
            }

            public Localization() {
                clear();
            }
        }
    }

    /**
     * Four strings at fields 1 to 4; an Endpoint with every field empty still costs its Card 2
     * bytes, tag 42 and a zero length, when it sits in Card.endpoints.
     */
    public final class Endpoint extends MessageNano {

        public static volatile Endpoint[] _emptyArray;

        public static Endpoint[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Endpoint[0]; }
                }
            }
            return _emptyArray;
        }

        public String  scheme;
        public String  url;
        public String  path;
        public String  ip;

        public Endpoint clear() {
            this.scheme = "";
            this.url = "";
            this.path = "";
            this.ip = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.scheme.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.scheme);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.path);
            }
            if (!this.ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.ip);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.scheme.equals("")) {
                output.writeString(1, this.scheme);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            if (!this.path.equals("")) {
                output.writeString(3, this.path);
            }
            if (!this.ip.equals("")) {
                output.writeString(4, this.ip);
            }
        }

        @Override
        public Endpoint mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited.
                    case 10:
                        this.scheme = input.readString();
                        break;
                    case 18:
                        this.url = input.readString();
                        break;
                    case 26:
                        this.path = input.readString();
                        break;
                    case 34:
                        this.ip = input.readString();
                        break;
                }
            }
        }

        public static Endpoint parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Endpoint().mergeFrom(input);
        }

        public static Endpoint parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Endpoint(), data);
        }

        public Endpoint() {
            clear();
        }
    }

    /**
     * Pairs a ContactModels.Message2 head with a GroupProto.GroupMessage richPayload at fields 1
     * and 2, both optional and null after clear().
     */
    public final class Wrapper extends MessageNano {

        public static volatile Wrapper[] _emptyArray;

        public static Wrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Wrapper[0]; }
                }
            }
            return _emptyArray;
        }

        public ContactModels.Message2 head;

        /**
         * richPayload is declared at the end of the class; that position does not matter here,
         * because field initialisation is complete before the constructor body calls clear().
         */
        public Wrapper clear() {
            this.head = null;
            this.richPayload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.head != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.head);
            }
            if (this.richPayload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.richPayload);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.head != null) {
                output.writeMessage(1, this.head);
            }
            if (this.richPayload != null) {
                output.writeMessage(2, this.richPayload);
            }
        }

        @Override
        public Wrapper mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.head == null) {
                            this.head = new ContactModels.Message2();
                        }
                        input.readMessage(this.head);
                        break;
                    case 18:
                        // Like head, an existing richPayload is merged into, so a second field-2
                        // occurrence combines with the first.
                        if (this.richPayload == null) {
                            this.richPayload = new GroupProto.GroupMessage();
                        }
                        input.readMessage(this.richPayload);
                        break;
                }
            }
        }

        public static Wrapper parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Wrapper().mergeFrom(input);
        }

        public static Wrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Wrapper(), data);
        }

        public Wrapper() {
            clear();
        }

        /**
         * Optional submessage at field 2; null means absent and is neither sized nor written.
         */
        public GroupProto.GroupMessage richPayload;
    }


    /**
     * A head message plus a boolean flag; the flag at field 2 is written only when true, costing 2
     * bytes.
     */
    public final class Toggle extends MessageNano {

        public static volatile Toggle[] _emptyArray;

        public static Toggle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new Toggle[0]; }
                }
            }
            return _emptyArray;
        }

        public ContactModels.Message2 head;
        public boolean                enabled;

        public Toggle clear() {
            this.head = null;
            this.enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.head != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.head);
            }
            if (this.enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.head != null) {
                output.writeMessage(1, this.head);
            }
            if (this.enabled) {
                output.writeBool(2, this.enabled);
            }
        }

        @Override
        public Toggle mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.head == null) {
                            this.head = new ContactModels.Message2();
                        }
                        input.readMessage(this.head);
                        break;
                    // Tag 16 is field 2 as a varint; any non-zero value reads as true, and a later
                    // occurrence overwrites an earlier one.
                    case 16:
                        this.enabled = input.readBool();
                        break;
                }
            }
        }

        public static Toggle parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Toggle().mergeFrom(input);
        }

        public static Toggle parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Toggle(), data);
        }

        public Toggle() {
            clear();
        }
    }


    /**
     * Codec name, a quality level held to 0 to 5 when parsing, extra bytes and a long durationMs
     * at fields 1 to 4.
     */
    public final class MediaInfo extends MessageNano {
        public static volatile MediaInfo[] _emptyArray;

        public static MediaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The six levels 0 to 5 match the values mergeFrom accepts for quality; LEVEL_0 is also
         * the default and is not written.
         */
        public interface QualityLevel {
            int LEVEL_0 = 0;
            int LEVEL_1 = 1;
            int LEVEL_2 = 2;
            int LEVEL_3 = 3;
            int LEVEL_4 = 4;
            int LEVEL_5 = 5;
        }

        public String codecName;

        public int quality;

        /**
         * Defaults to the shared EMPTY_BYTES array; any zero-length array is omitted on write.
         */
        public byte[] extra;

        public long durationMs;

        public MediaInfo() {
          clear();
        }

        public MediaInfo clear() {
          codecName = "";
          quality = 0;
          extra = WireFormatNano.EMPTY_BYTES;
          durationMs = 0L;
          cachedSize = -1;
          return this;
        }

        @Override
        public int computeSerializedSize() {
          int size = 0;
          if (!this.codecName.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.codecName);
          }
          if (this.quality != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.quality);
          }
          // A bytes field costs its tag, a varint length and the data; 300 bytes cost 1 + 2 + 300
          // = 303.
          if (!java.util.Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(3, this.extra);
          }
          if (this.durationMs != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.durationMs);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
          if (!this.codecName.equals("")) {
            output.writeString(1, this.codecName);
          }
          if (this.quality != 0) {
            output.writeInt32(2, this.quality);
          }
          if (!java.util.Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.extra);
          }
          if (this.durationMs != 0L) {
            output.writeInt64(4, this.durationMs);
          }
        }

        @Override
        public MediaInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              default: {
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              case 10: {
                this.codecName = input.readString();
                break;
              }
              case 16: {
                // The varint is consumed in every case; 4 is stored, while 6 or -1 leaves quality
                // at its previous value.
                int value = input.readInt32();
                // Values outside QualityLevel are ignored
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5: {
                    this.quality = value;
                    break;
                  }
                }
                break;
              }
              // Tag 26 is field 3 (extra) and tag 32 is field 4 (durationMs); a second extra
              // replaces the first rather than appending.
              case 26: {
                this.extra = input.readBytes();
                break;
              }
              case 32: {
                this.durationMs = input.readInt64();
                break;
              }
            }
          }
        }

        public static MediaInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new MediaInfo(), data);
        }

        public static MediaInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          return new MediaInfo().mergeFrom(input);
        }
    }
}
