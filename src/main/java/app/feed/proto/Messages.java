/*
 * Defines a set of protocol buffer nano message classes, each built the same way: public fields
 * that clear() resets to defaults, a size pass and a write pass that emit only fields differing
 * from those defaults, and a tag-driven mergeFrom loop that reads them back. Messages nest inside
 * one another. Result, Article, Section, Status and Envelope each embed a Meta. Article also holds
 * repeated Paragraph entries plus a Range and a Score, Paragraph holds a Block, and Section and
 * Batch hold repeated Block or Documents.ItemMessage entries. computeSerializedSize and writeTo
 * must agree field for field, because the library writes a nested message's length prefix from the
 * size pass before running its write pass.
 */
package app.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;
import app.network.protocol.proto.Documents;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves as a namespace. Classes declared inside an interface are implicitly public and static, so
 * each message can be created without an enclosing instance.
 */
public interface Messages {

    /**
     * Carries a status code, an optional nested Meta and an unsigned elapsed count as fields 1, 2
     * and 3.
     */
    final class Result extends MessageNano {

        /**
         * Shared zero-length array returned by emptyArray(). It is volatile so the unsynchronized
         * first check there never sees a reference to an array that is not fully published.
         */
        public static volatile Result[] _emptyArray;

        /**
         * Resets every field to the value that the size and write passes treat as absent. Setting
         * cachedSize to -1 makes the library recompute the size instead of reusing one measured
         * before the reset. The constructor relies on this method for initial state.
         */
        public Result clear() {
            status = ResultCode.UNKNOWN;
            payload = null;
            elapsed = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums the encoded length of each field that writeTo will emit, using the same conditions
         * in the same order. Example: status CODE_TWO with no payload and zero elapsed gives one
         * tag byte plus one value byte, so 2.
         */
        @Override public int computeSerializedSize() {
            int size = 0;
            if (status != ResultCode.UNKNOWN) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (payload != null) {
                // The message size covers the field tag, the length varint and the payload's own
                // computed size, so a payload whose fields are all default still costs two bytes
                // here.
                size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
            }
            if (elapsed != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, elapsed);
            }
            return size;
        }

        /**
         * Writes fields in ascending field-number order and skips defaults, so a freshly cleared
         * Result serializes to zero bytes.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != ResultCode.UNKNOWN) {
                output.writeInt32(1, status);
            }
            if (payload != null) {
                output.writeMessage(2, payload);
            }
            if (elapsed != 0) {
                output.writeUInt64(3, elapsed);
            }
        }

        /**
         * Reads tags until the input ends (tag 0) or an end-group tag appears. Scalar fields found
         * are overwritten, an existing payload is merged into, and fields absent from the input
         * keep their current values. Calling this on a populated instance therefore merges rather
         * than replaces.
         */
        @Override public Result mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits, ORed with the wire type. So 8
                // is field 1 as a varint, 18 is field 2 length-delimited, and 24 is field 3 as a
                // varint.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only the three known codes are stored. The assignment falls through to
                        // the default's break, and any other value, such as 7, is read and
                        // discarded, leaving status as it was before.
                        switch (value) {
                            case ResultCode.UNKNOWN:
                            case ResultCode.CODE_ONE:
                            case ResultCode.CODE_TWO:
                                this.status = value;
                            default: {
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Reusing an already present payload means that a second occurrence of
                        // field 2 in the input is merged into the first instead of replacing it.
                        if (this.payload == null) {
                            this.payload = new Meta();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                    case 24: {
                        this.elapsed = input.readUInt64();
                        break;
                    }
                    default: {
                        // Unrecognized tags are skipped by parseUnknownField. It returns false on
                        // an end-group tag, which ends this message's parse with the fields read
                        // so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Lazily creates the array once, using double-checked locking under the library-wide
         * LAZY_INIT_LOCK. After that, every caller receives the same zero-length array, which can
         * be shared because it holds nothing to modify.
         */
        public static Result[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Result[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * mergeFrom only ever stores a ResultCode value here, but a caller may assign any int.
         * writeTo emits it whenever it is not UNKNOWN.
         */
        public int status;
        public Meta payload;
        /**
         * Encoded as unsigned 64-bit. A negative long is written as its two's-complement bit
         * pattern and takes the full ten varint bytes.
         */
        public long elapsed;

        /**
         * Running clear() gives each instance the defaults that computeSerializedSize and writeTo
         * compare against.
         */
        public Result() {
            clear();
        }

        /**
         * Parses the whole array into a new cleared instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException rather than a partially filled result.
         */
        public static Result parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Result(), data);
        }

        /**
         * Starts from a cleared instance and reads from the stream's current position until its
         * limit is reached or an end-group tag appears.
         */
        public static Result parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Result().mergeFrom(input);
        }

        /**
         * Source-retention annotation used as a grouping of int constants. Nothing checks the int
         * fields against it at runtime.
         */
        @Retention(RetentionPolicy.SOURCE) public @interface ResultCode {
            int UNKNOWN = 0;
            int CODE_ONE = 1;
            int CODE_TWO = 2;
        }
    }

    /**
     * Describes an entry by name, kind, level and size as fields 1 to 4. It is embedded by Result,
     * Article, Section, Status and Envelope.
     */
    final class Meta extends MessageNano {

        public static volatile Meta[] _emptyArray;

        /**
         * name must stay non-null, because computeSerializedSize and writeTo call name.equals and
         * would throw on null.
         */
        public Meta clear() {
            name = "";
            kind = MetaKind.UNKNOWN;
            level = 0;
            size = 0;
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            // An empty name is the absent value, so a Meta with only kind KIND_ONE encodes as two
            // bytes: tag 16 and value 1.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (kind != MetaKind.UNKNOWN) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, level);
            }
            // The local accumulator is also called size, so the field has to be reached as
            // this.size here. In writeTo no local shadows it, so the plain size there refers to
            // the field.
            if (this.size != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.size);
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (kind != MetaKind.UNKNOWN) {
                output.writeInt32(2, kind);
            }
            if (level != 0) {
                output.writeUInt32(3, level);
            }
            if (size != 0) {
                output.writeUInt64(4, size);
            }
        }

        @Override public Meta mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited), which carries the
                    // UTF-8 string.
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only UNKNOWN and KIND_ONE are accepted. A value such as 2 is read and
                        // dropped, keeping whatever kind was there before.
                        switch (value) {
                            case MetaKind.UNKNOWN:
                            case MetaKind.KIND_ONE:
                                this.kind = value;
                            default: {
                                break;
                            }
                        }
                        break;
                    }
                    case 24: {
                        // The unsigned 32-bit value lands in a signed int, so values above
                        // Integer.MAX_VALUE read back as negative numbers.
                        this.level = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.size = input.readUInt64();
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

        public static Meta[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Meta[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Non-null by the invariant kept by clear() and the size and write passes.
         */
        public String name;
        public int kind;
        public int level;
        /**
         * Unsigned 64-bit on the wire, stored in a signed long.
         */
        public long size;

        public Meta() {
            clear();
        }

        public static Meta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Meta(), data);
        }

        public static Meta parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Meta().mergeFrom(input);
        }

        @Retention(RetentionPolicy.SOURCE) public @interface MetaKind {
            int UNKNOWN = 0;
            int KIND_ONE = 1;
        }
    }

    /**
     * Bundles a timestamp, count and label with a repeated list of Documents.ItemMessage entries
     * as fields 1 to 4.
     */
    final class Batch extends MessageNano {

        public static volatile Batch[] _emptyArray;

        /**
         * block starts from Documents.ItemMessage.emptyArray() rather than null, while the null
         * checks in the size and write passes still tolerate a caller assigning null.
         */
        public Batch clear() {
            timestamp = 0;
            count = 0;
            label = "";
            block = Documents.ItemMessage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, count);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            // Each non-null element adds its own tag, length prefix and body under field 4. Null
            // slots are skipped here and in writeTo alike, which keeps the computed size and the
            // written bytes equal.
            if (block != null && block.length > 0) {
                for (int i = 0; i < block.length; i++) {
                    Documents.ItemMessage element = block[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (timestamp != 0) {
                output.writeUInt64(1, timestamp);
            }
            if (count != 0) {
                output.writeUInt64(2, count);
            }
            if (!label.equals("")) {
                output.writeString(3, label);
            }
            if (block != null && block.length > 0) {
                for (int i = 0; i < block.length; i++) {
                    Documents.ItemMessage element = block[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
        }

        @Override public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Tag 8 is field 1 as a varint. Each later occurrence overwrites the
                        // earlier value.
                        this.timestamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        this.count = input.readUInt64();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        this.label = input.readString();
                        break;
                    }
                    case 34: {
                        // getRepeatedFieldArrayLength counts the consecutive field-4 entries that
                        // start at the current position, and the new array holds the old items
                        // plus that many. Example: with 2 items already present and 3 entries
                        // following, length is 3, offset 2 and until 5; slots 0 and 1 are copied
                        // and slots 2 to 4 are filled.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int offset = this.block == null ? 0 : this.block.length;
                        int until = offset + length;
                        Documents.ItemMessage[] obj = new Documents.ItemMessage[until];
                        if (offset != 0) {
                            System.arraycopy(block, 0, obj, 0, offset);
                        }
                        // every element but the last is followed by the next field tag
                        for (; offset < obj.length - 1; offset = StringUtils2.readArrayElement(input, obj[offset], offset, 1)) {
                            // Each slot before the last is created here, then handed with its
                            // index to StringUtils2.readArrayElement in the loop update, whose
                            // return value becomes the next index. The loop stops once offset
                            // reaches the final slot.
                            obj[offset] = new Documents.ItemMessage();
                        }
                        // The final slot is read with readMessage alone. With one entry and an
                        // empty block, until is 1 and obj.length - 1 is 0, so the loop body never
                        // runs and only this read happens.
                        obj[offset] = new Documents.ItemMessage();
                        input.readMessage(obj[offset]);
                        // The field is replaced only after every entry has been read. If a read
                        // throws, block still refers to the previous array.
                        this.block = obj;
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

        public static Batch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Batch[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Unsigned 64-bit on the wire; zero is the absent value and is never written.
         */
        public long timestamp;
        public long count;
        public String label;
        /**
         * May be empty but is not null after clear(). Entries appended by mergeFrom follow the
         * existing ones.
         */
        public Documents.ItemMessage[] block;

        public Batch() {
            clear();
        }

        public static Batch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }

        public static Batch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Batch().mergeFrom(input);
        }
    }

    /**
     * Pairs an optional Block with a float weight and a text string as fields 1 to 3. Article
     * holds these as its repeated field 6.
     */
    final class Paragraph extends MessageNano {

        public static volatile Paragraph[] _emptyArray;

        /**
         * block goes to null, meaning absent, while text goes to "" because both passes call
         * text.equals.
         */
        public Paragraph clear() {
            block = null;
            weight = 0f;
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            if (block != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, block);
            }
            // Comparing bit patterns rather than float values means -0.0f, whose bits differ from
            // those of 0f, is still written. Only positive zero counts as absent.
            if (Float.floatToIntBits(weight)
                    != Float.floatToIntBits(0f)) {
                // A float field is a one-byte tag here plus a fixed four-byte value, so 5 bytes
                // whenever weight is nonzero.
                size += CodedOutputByteBufferNano.computeFloatSize(2, weight);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text);
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.block != null) {
                output.writeMessage(1, block);
            }
            if (Float.floatToIntBits(weight) != Float.floatToIntBits(0f)) {
                output.writeFloat(2, weight);
            }
            if (!text.equals("")) {
                output.writeString(3, text);
            }
        }

        @Override public Paragraph mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // As in Result, an existing block is merged into when field 1 repeats,
                        // rather than being replaced.
                        if (block == null) {
                            block = new Block();
                        }
                        input.readMessage(block);
                        break;
                    }
                    // Tag 21 is field 2 with wire type 5, the fixed 32-bit encoding used for
                    // float.
                    case 21: {
                        weight = input.readFloat();
                        break;
                    }
                    case 26: {
                        text = input.readString();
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

        public static Paragraph[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Paragraph[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Block block;
        public float weight;
        public String text;

        public Paragraph() {
            clear();
        }

        public static Paragraph parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Paragraph(), data);
        }

        public static Paragraph parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Paragraph().mergeFrom(input);
        }
    }

    /**
     * Holds two strings, id and body, as fields 1 and 2. It is used singly in Paragraph and
     * repeated in Section.
     */
    final class Block extends MessageNano {

        public static volatile Block[] _emptyArray;

        /**
         * Both strings reset to "" rather than null, which the equals checks below depend on.
         */
        public Block clear() {
            id = "";
            body = "";
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            // Example: id "ab" costs one tag byte, one length byte and two content bytes, so 4.
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, body);
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!body.equals("")) {
                output.writeString(2, body);
            }
        }

        @Override public Block mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 10 is field 1 length-delimited and tag 18 is field 2 length-delimited. A
                    // repeated string simply replaces the previous one.
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    case 18: {
                        this.body = input.readString();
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

        public static Block[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Block[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public String body;

        public Block() {
            clear();
        }

        public static Block parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Block(), data);
        }

        public static Block parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Block().mergeFrom(input);
        }
    }

    /**
     * A float value and a string unit as fields 1 and 2. Article embeds it as field 10.
     */
    final class Score extends MessageNano {

        public static volatile Score[] _emptyArray;

        public Score clear() {
            value = 0f;
            unit = "";
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            // Same bit-pattern test as in Paragraph: -0.0f is written, positive zero is omitted.
            if (Float.floatToIntBits(value) != Float.floatToIntBits(0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, value);
            }
            if (!unit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, unit);
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Float.floatToIntBits(value) != Float.floatToIntBits(0f)) {
                output.writeFloat(1, value);
            }
            if (!unit.equals("")) {
                output.writeString(2, unit);
            }
        }

        @Override public Score mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 13 is field 1 with wire type 5, the fixed 32-bit float.
                    case 13: {
                        this.value = input.readFloat();
                        break;
                    }
                    case 18: {
                        this.unit = input.readString();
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

        public static Score[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Score[0];
                    }
                }
            }
            return _emptyArray;
        }

        public float value;
        public String unit;

        public Score() {
            clear();
        }

        public static Score parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Score(), data);
        }

        public static Score parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Score().mergeFrom(input);
        }
    }

    /**
     * The widest message here, with eleven fields numbered 1 to 11. It mixes three nested messages
     * (Meta, Range, Score), a repeated Paragraph list, unsigned integers and strings.
     */
    final class Article extends MessageNano {

        public static volatile Article[] _emptyArray;

        /**
         * The three nested messages reset to null and paragraph resets to the shared empty array.
         * The four strings reset to "" because the size and write passes call equals on them.
         */
        public Article clear() {
            meta = null;
            priority = 0;
            createdAt = 0;
            updatedAt = 0;
            title = "";
            paragraph = Paragraph.emptyArray();
            author = "";
            range = null;
            revision = 0;
            score = null;
            summary = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Walks the fields in the same order and under the same conditions as writeTo. A change to
         * one method needs the matching change in the other.
         */
        @Override public int computeSerializedSize() {
            int size = 0;
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, priority);
            }
            if (createdAt != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, createdAt);
            }
            if (updatedAt != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, updatedAt);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, title);
            }
            // Each non-null paragraph is counted as a separate field-6 entry with its own tag and
            // length prefix; null slots add nothing.
            if (paragraph != null && paragraph.length > 0) {
                for (int i = 0; i < paragraph.length; i++) {
                    Paragraph element = paragraph[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (!author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, author);
            }
            if (range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, range);
            }
            if (revision != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, revision);
            }
            if (score != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, score);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, summary);
            }
            return size;
        }

        /**
         * Emits fields 1 through 11 in order. A cleared Article therefore writes nothing, and one
         * with only title "x" writes 3 bytes: tag 42, length 1 and the character.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if (priority != 0) {
                output.writeUInt32(2, priority);
            }
            if (createdAt != 0) {
                output.writeUInt64(3, createdAt);
            }
            if (updatedAt != 0) {
                output.writeUInt64(4, updatedAt);
            }
            if (!title.equals("")) {
                output.writeString(5, title);
            }
            if (paragraph != null && paragraph.length > 0) {
                for (int i = 0; i < paragraph.length; i++) {
                    Paragraph element = paragraph[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (!author.equals("")) {
                output.writeString(7, author);
            }
            if (range != null) {
                output.writeMessage(8, range);
            }
            if (revision != 0) {
                output.writeUInt64(9, revision);
            }
            if (score != null) {
                output.writeMessage(10, score);
            }
            if (!summary.equals("")) {
                output.writeString(11, summary);
            }
        }

        /**
         * Tags map to fields as field number times eight plus wire type. So 10, 42, 50, 58, 66, 82
         * and 90 are length-delimited fields 1, 5, 6, 7, 8, 10 and 11, while 16, 24, 32 and 72 are
         * varint fields 2, 3, 4 and 9.
         */
        @Override public Article mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // An existing meta is merged into, so fields from a repeated field-1 entry
                        // combine with those already read.
                        if (meta == null) {
                            meta = new Meta();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    case 16: {
                        priority = input.readUInt32();
                        break;
                    }
                    case 24: {
                        createdAt = input.readUInt64();
                        break;
                    }
                    case 32: {
                        updatedAt = input.readUInt64();
                        break;
                    }
                    case 42: {
                        title = input.readString();
                        break;
                    }
                    case 50: {
                        // Appends a run of consecutive field-6 entries to the existing paragraphs.
                        // Example: 1 paragraph present and 2 entries following gives until 3, with
                        // slot 0 copied and slots 1 and 2 filled.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int offset = paragraph == null ? 0 : paragraph.length;
                        int until = offset + length;
                        Paragraph[] obj = new Paragraph[until];
                        if (offset != 0) {
                            System.arraycopy(paragraph, 0, obj, 0, offset);
                        }
                        // every element but the last is followed by the next field tag
                        for (; offset < obj.length - 1; offset = StringUtils2.readArrayElement(input, obj[offset], offset, 1)) {
                            // Slots before the last are created here and passed to
                            // StringUtils2.readArrayElement in the loop update, which supplies the
                            // next index.
                            obj[offset] = new Paragraph();
                        }
                        // The final slot is read directly with readMessage. When the run has a
                        // single entry and no prior paragraphs, this is the only read.
                        obj[offset] = new Paragraph();
                        input.readMessage(obj[offset]);
                        // paragraph is swapped for the larger array only after all reads succeed.
                        this.paragraph = obj;
                        break;
                    }
                    case 58: {
                        this.author = input.readString();
                        break;
                    }
                    case 66: {
                        // Range and score below follow the same create-if-null-then-merge pattern
                        // as meta.
                        if (range == null) {
                            range = new Range();
                        }
                        input.readMessage(range);
                        break;
                    }
                    case 72: {
                        revision = input.readUInt64();
                        break;
                    }
                    case 82: {
                        if (score == null) {
                            score = new Score();
                        }
                        input.readMessage(score);
                        break;
                    }
                    case 90: {
                        this.summary = input.readString();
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

        public static Article[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Article[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Meta meta;
        /**
         * Unsigned 32-bit value in a signed int, so values over Integer.MAX_VALUE appear negative.
         */
        public int priority;
        public long createdAt;
        public long updatedAt;
        public String title;
        /**
         * Not null after clear(). The size and write passes also skip null elements inside it.
         */
        public Paragraph[] paragraph;
        public String author;
        public Range range;
        public long revision;
        public Score score;
        public String summary;

        public Article() {
            clear();
        }

        public static Article parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Article(), data);
        }

        public static Article parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Article().mergeFrom(input);
        }
    }

    /**
     * Like Article in its first five fields, but field 6 is a repeated Block list and fields 7 to
     * 9 are ordinal, revision and summary.
     */
    final class Section extends MessageNano {

        public static volatile Section[] _emptyArray;

        /**
         * block resets to Block.emptyArray(), so a later mergeFrom appends starting at offset 0.
         */
        public Section clear() {
            meta = null;
            priority = 0;
            startedAt = 0;
            endedAt = 0;
            title = "";
            block = Block.emptyArray();
            ordinal = 0;
            revision = 0;
            summary = "";
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, priority);
            }
            if (startedAt != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, startedAt);
            }
            if (endedAt != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, endedAt);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, title);
            }
            // Every non-null Block adds one field-6 entry; null slots are skipped in both passes.
            if (block != null && block.length > 0) {
                for (int i = 0; i < block.length; i++) {
                    Block element = block[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (ordinal != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, ordinal);
            }
            if (revision != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, revision);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, summary);
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if (priority != 0) {
                output.writeUInt32(2, priority);
            }
            if (startedAt != 0) {
                output.writeUInt64(3, startedAt);
            }
            if (endedAt != 0) {
                output.writeUInt64(4, endedAt);
            }
            if (!title.equals("")) {
                output.writeString(5, title);
            }
            if (block != null && block.length > 0) {
                for (int i = 0; i < block.length; i++) {
                    Block element = block[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (ordinal != 0) {
                output.writeUInt64(7, ordinal);
            }
            if (revision != 0) {
                output.writeUInt64(8, revision);
            }
            if (!summary.equals("")) {
                output.writeString(9, summary);
            }
        }

        @Override public Section mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (meta == null) {
                            meta = new Meta();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    case 16: {
                        priority = input.readUInt32();
                        break;
                    }
                    case 24: {
                        startedAt = input.readUInt64();
                        break;
                    }
                    case 32: {
                        endedAt = input.readUInt64();
                        break;
                    }
                    case 42: {
                        title = input.readString();
                        break;
                    }
                    case 50: {
                        // Same append pattern as Article's paragraphs, but building Block elements
                        // under tag 50. Example: an empty block list with 4 consecutive entries
                        // gives until 4, slots 0 to 2 filled in the loop and slot 3 read
                        // afterwards.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int offset = block == null ? 0 : block.length;
                        int until = offset + length;
                        Block[] obj = new Block[until];
                        if (offset != 0) {
                            System.arraycopy(block, 0, obj, 0, offset);
                        }
                        // every element but the last is followed by the next field tag
                        for (; offset < obj.length - 1; offset = StringUtils2.readArrayElement(input, obj[offset], offset, 1)) {
                            obj[offset] = new Block();
                        }
                        obj[offset] = new Block();
                        input.readMessage(obj[offset]);
                        // Assigned only after the whole run is read, so a failing read leaves the
                        // earlier blocks in place.
                        this.block = obj;
                        break;
                    }
                    case 56: {
                        // Tags 56 and 64 are varint fields 7 and 8. A repeated occurrence
                        // overwrites the earlier value.
                        ordinal = input.readUInt64();
                        break;
                    }
                    case 64: {
                        revision = input.readUInt64();
                        break;
                    }
                    case 74: {
                        summary = input.readString();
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

        public static Section[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Section[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Meta meta;
        public int priority;
        public long startedAt;
        public long endedAt;
        public String title;
        /**
         * Not null after clear(). Elements appended by mergeFrom are placed after any already
         * present.
         */
        public Block[] block;
        public long ordinal;
        public long revision;
        public String summary;

        public Section() {
            clear();
        }

        public static Section parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Section(), data);
        }

        public static Section parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Section().mergeFrom(input);
        }
    }

    /**
     * An enumerated mode plus unsigned from and to values as fields 1 to 3. Article embeds it as
     * field 8.
     */
    final class Range extends MessageNano {

        public static volatile Range[] _emptyArray;

        /**
         * MODE_ZERO is the absent value for mode, so a cleared Range writes nothing.
         */
        public Range clear() {
            mode = RangeMode.MODE_ZERO;
            from = 0;
            to = 0;
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            if (mode != RangeMode.MODE_ZERO) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            }
            if (from != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, from);
            }
            if (to != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, to);
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mode != RangeMode.MODE_ZERO) {
                output.writeInt32(1, mode);
            }
            if (from != 0) {
                output.writeUInt64(2, from);
            }
            if (to != 0) {
                output.writeUInt64(3, to);
            }
        }

        @Override public Range mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only the three listed modes are stored; any other number is read and
                        // dropped, leaving mode unchanged.
                        switch (value) {
                            case RangeMode.MODE_ZERO:
                            case RangeMode.MODE_ONE:
                            case RangeMode.MODE_TWO:
                                this.mode = value;
                            default: {
                                break;
                            }
                        }
                        break;
                    }
                    case 16: {
                        from = input.readUInt64();
                        break;
                    }
                    case 24: {
                        to = input.readUInt64();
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

        public static Range[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Range[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Holds a RangeMode value when set by mergeFrom. A caller can assign any int, and writeTo
         * emits it whenever it is not MODE_ZERO.
         */
        public int mode;
        public long from;
        public long to;

        public Range() {
            clear();
        }

        public static Range parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Range(), data);
        }

        public static Range parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Range().mergeFrom(input);
        }

        @Retention(RetentionPolicy.SOURCE) public @interface RangeMode {
            int MODE_ZERO = 0;
            int MODE_ONE = 1;
            int MODE_TWO = 2;
        }
    }

    /**
     * Combines an optional Meta with unsigned offset and total counts as fields 1 to 3.
     */
    final class Status extends MessageNano {

        public static volatile Status[] _emptyArray;

        public Status clear() {
            meta = null;
            offset = 0;
            total = 0;
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            // Both counts are unsigned 64-bit on the wire and are omitted when zero, so a parsed
            // Status cannot tell zero from absent.
            if (offset != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, offset);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, total);
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if (offset != 0) {
                output.writeUInt64(2, offset);
            }
            if (total != 0) {
                output.writeUInt64(3, total);
            }
        }

        @Override public Status mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // An existing meta is merged into, so repeated field-1 entries combine rather
                    // than replace.
                    case 10: {
                        if (meta == null) {
                            meta = new Meta();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    case 16: {
                        offset = input.readUInt64();
                        break;
                    }
                    case 24: {
                        total = input.readUInt64();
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

        public static Status[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Status[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Meta meta;
        public long offset;
        public long total;

        public Status() {
            clear();
        }

        public static Status parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Status(), data);
        }

        public static Status parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Status().mergeFrom(input);
        }
    }

    /**
     * Wraps a single optional Meta as field 1.
     */
    final class Envelope extends MessageNano {

        public static volatile Envelope[] _emptyArray;

        /**
         * With meta null the Envelope serializes to zero bytes, and parsing zero bytes gives an
         * Envelope with meta still null.
         */
        public Envelope clear() {
            meta = null;
            cachedSize = -1;
            return this;
        }

        @Override public int computeSerializedSize() {
            int size = 0;
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            return size;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (meta != null) {
                output.writeMessage(1, meta);
            }
        }

        /**
         * Field 1 is the only known tag; everything else is skipped by parseUnknownField until the
         * input ends or an end-group tag stops the loop.
         */
        @Override public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (meta == null) {
                            meta = new Meta();
                        }
                        input.readMessage(meta);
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

        /**
         * Null means absent. A non-null Meta is written even when all its own fields are default,
         * costing two bytes for the tag and a zero length.
         */
        public Meta meta;

        public Envelope() {
            clear();
        }

        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
        }

        public static Envelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Envelope().mergeFrom(input);
        }
    }
}
