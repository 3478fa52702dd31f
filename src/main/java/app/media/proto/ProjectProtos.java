/*
 * Protobuf-nano message classes that hold a media project and convert it to and from the protobuf
 * wire format. Project is the root and nests most of the other types, either singly or as arrays.
 * Each class keeps public fields, resets them to proto3 defaults in clear(), writes only
 * non-default fields in ascending field-number order in writeTo, and uses the same conditions in
 * computeSerializedSize. Parsing runs from parseFrom into mergeFrom, which reads tags until the
 * input or the enclosing length limit ends; it overwrites scalars, merges into existing nested
 * messages and appends to arrays. Because writeMessage prefixes each nested message with its
 * cached size, sizes must be recomputed after the last change and before writeTo, as
 * MessageNano.toByteArray does through getSerializedSize.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Acts only as a namespace. Types nested in an interface are implicitly public and static, so
 * callers refer to them as ProjectProtos.Project, ProjectProtos.Caption and so on, and no instance
 * of ProjectProtos itself exists.
 */
public interface ProjectProtos {
    /**
     * The annotation has source retention, so it is discarded at compile time and enforces nothing
     * at run time. The constants are plain compile-time ints that callers may use in place of bare
     * numbers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Alignment {
        int CENTER = 0;
        int END = 2;
        int START = 1;
    }

    /**
     * Project.fitMode parsing accepts only 0 to 3, the values declared here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FitMode {
        int FULL = 3;
        int NONE = 1;
        int NORMAL = 2;
        /**
         * 0 is the value clear() leaves in Project.fitMode, and the value Project.writeTo treats
         * as a default and leaves off the wire.
         */
        int UNKNOWN4 = 0;
    }

    /**
     * Message with two strings: field 1 text and field 2 language. Both are length-delimited (wire
     * type 2), so their tags are 1<<3|2 = 10 and 2<<3|2 = 18, which are the values mergeFrom
     * matches. Project stores a repeated list of these under field 12.
     */
    final class Caption extends MessageNano {
        /**
         * Zero-length array created lazily and shared by every caller of emptyArray(). It is
         * volatile so that a thread that reads it as non-null also sees the fully constructed
         * array under double-checked locking.
         */
        public static volatile Caption[] _emptyArray;
        public String language;
        public String text;

        /**
         * Returns the shared zero-length array and creates it at most once. The second null check
         * inside the lock stops two threads that both saw null from each assigning a new array.
         * Project.clear() uses the result as the empty captions list, so resetting a project does
         * not allocate a fresh array each time.
         */
        public static Caption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Caption[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear() so that the strings start as "" rather than Java's null. writeTo and
         * computeSerializedSize call equals on these strings, so they must not be null when either
         * runs.
         */
        public Caption() {
            clear();
        }

        /**
         * Resets both strings to the proto3 default and sets cachedSize to -1. The -1 makes the
         * library recompute the size on next use instead of reusing a size from before the reset.
         * Returns this so the call can be chained.
         */
        public Caption clear() {
            this.text = "";
            this.language = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes only strings that are not empty, field 1 before field 2. An empty string is the
         * default and is not written, and parsing the result gives "" back through clear(). The
         * conditions here must match computeSerializedSize exactly, because an enclosing message
         * writes that size as the length prefix of these bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            if (!this.language.equals("")) {
                output.writeString(2, this.language);
            }
        }

        /**
         * Adds up the bytes writeTo would emit, under the same conditions. computeStringSize
         * counts the tag byte, the length varint and the UTF-8 bytes. Example: text "hi" with an
         * empty language gives 1 + 1 + 2 = 4.
         */
        public int computeSerializedSize() {
            // The base class contributes nothing for a plain MessageNano, so size starts at 0
            // here.
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            if (!this.language.equals("")) {
                // The last optional field returns early rather than adding. The result is the same
                // as adding this field's size to size and then returning size.
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.language);
            }
            return size;
        }

        /**
         * Reads one tag at a time until readTag returns 0, which happens at the end of the data or
         * at the limit of an enclosing length-delimited field. A known field that appears more
         * than once keeps its last value; for example, two tag-10 entries leave the second text.
         */
        public Caption mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.text = input.readString();
                } else if (tag == 18) {
                    this.language = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. MessageNano.mergeFrom reports
         * malformed or truncated input as InvalidProtocolBufferNanoException.
         */
        public static Caption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Caption(), data);
        }

        /**
         * Reads from a stream at its current position and consumes everything up to the stream's
         * end or its current limit. A caller reading this message from inside a larger buffer must
         * push a limit first.
         */
        public static Caption parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Caption().mergeFrom(input);
        }
    }

    /**
     * Message with four booleans, three floats, an int32 kind, a shader string and a looped flag.
     * Floats use wire type 5 (fixed 4 bytes), so field 5 has tag 5<<3|5 = 45. Varint fields use
     * wire type 0, so field 7 has tag 56. Project uses this type both as its single filter (field
     * 23) and as its repeated effects list (field 26).
     */
    final class Effect extends MessageNano {
        public static volatile Effect[] _emptyArray;
        public float brightness;
        public float contrast;
        public boolean enabled;
        public float intensity;
        public int kind;
        public boolean locked;
        public boolean looped;
        public boolean mirrored;
        public String shader;
        public boolean visible;

        public static Effect[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Effect[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Effect() {
            clear();
        }

        /**
         * Every field goes back to its zero value, and cachedSize to -1 so a size computed before
         * the reset is not reused. The order of the assignments makes no difference.
         */
        public Effect clear() {
            this.enabled = false;
            this.visible = false;
            this.locked = false;
            this.mirrored = false;
            this.intensity = 0.0f;
            this.brightness = 0.0f;
            this.kind = 0;
            this.contrast = 0.0f;
            this.shader = "";
            this.looped = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending number order from 1 to 10 and skips any field still at its
         * default. The skip conditions match computeSerializedSize one for one.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.enabled) {
                output.writeBool(1, this.enabled);
            }
            if (this.visible) {
                output.writeBool(2, this.visible);
            }
            if (this.locked) {
                output.writeBool(3, this.locked);
            }
            if (this.mirrored) {
                output.writeBool(4, this.mirrored);
            }
            // Compares raw bit patterns instead of using the float != operator. -0.0f has a
            // different bit pattern from 0.0f, so it is written and keeps its sign through a round
            // trip; a plain float comparison would treat it as equal to zero and drop it.
            if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(5, this.intensity);
            }
            if (Float.floatToIntBits(this.brightness) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(6, this.brightness);
            }
            // kind is encoded as a signed int32 varint. A negative value takes ten bytes because
            // it is sign-extended to 64 bits, and computeInt32Size counts it the same way.
            if (this.kind != 0) {
                output.writeInt32(7, this.kind);
            }
            if (Float.floatToIntBits(this.contrast) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(8, this.contrast);
            }
            if (!this.shader.equals("")) {
                output.writeString(9, this.shader);
            }
            if (this.looped) {
                output.writeBool(10, this.looped);
            }
        }

        /**
         * Follows writeTo field by field. Each boolean costs 1 tag byte plus 1 value byte, and
         * each float costs 1 tag byte plus 4 value bytes. Example: an Effect with only enabled and
         * intensity set sizes to 2 + 5 = 7.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
            }
            if (this.visible) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.visible);
            }
            if (this.locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.locked);
            }
            if (this.mirrored) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.mirrored);
            }
            if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.intensity);
            }
            if (Float.floatToIntBits(this.brightness) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.brightness);
            }
            if (this.kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.kind);
            }
            if (Float.floatToIntBits(this.contrast) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(8, this.contrast);
            }
            if (!this.shader.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.shader);
            }
            if (this.looped) {
                // looped is the last field, so its size is added as part of the return.
                return size + CodedOutputByteBufferNano.computeBoolSize(10, this.looped);
            }
            return size;
        }

        /**
         * Dispatches on the full tag, which combines field number and wire type. If a known field
         * arrives with an unexpected wire type, its tag matches no case and it is skipped instead
         * of misread. For example, field 5 sent as a varint would be tag 40, not 45, and would go
         * to the default branch.
         */
        public Effect mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.enabled = input.readBool();
                        break;
                    case 16:
                        this.visible = input.readBool();
                        break;
                    case 24:
                        this.locked = input.readBool();
                        break;
                    case 32:
                        this.mirrored = input.readBool();
                        break;
                    case 45:
                        this.intensity = input.readFloat();
                        break;
                    case 53:
                        this.brightness = input.readFloat();
                        break;
                    case 56:
                        // kind is stored without a range check, unlike the fields elsewhere that
                        // accept only listed values.
                        this.kind = input.readInt32();
                        break;
                    case 69:
                        this.contrast = input.readFloat();
                        break;
                    case 74:
                        this.shader = input.readString();
                        break;
                    case 80:
                        this.looped = input.readBool();
                        break;
                    default:
                        // Unknown or mismatched tags are skipped. Only an end-group tag stops
                        // parsing early, and the fields read so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Effect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Effect(), data);
        }

        public static Effect parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Effect().mergeFrom(input);
        }
    }

    /**
     * Message with six varint fields. Their tags are 8, 16, 24, 32, 40 and 48, since field n with
     * wire type 0 has tag n<<3. Project stores a repeated list of these under field 27.
     */
    final class Layout2 extends MessageNano {
        public static volatile Layout2[] _emptyArray;
        public boolean autoplay;
        public int height;
        public int index;
        public int mode;
        public boolean muted;
        public int width;

        /**
         * Names the eight values 0 to 7 that mergeFrom keeps for mode. The annotation has source
         * retention and checks nothing at run time; the check is the switch in mergeFrom.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface LayoutMode {
            int FIVE = 5;
            int FOUR = 4;
            int ONE = 1;
            int SEVEN = 7;
            int SIX = 6;
            int THREE = 3;
            int TWO = 2;
            int UNKNOWN = 0;
        }

        public static Layout2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Layout2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Layout2() {
            clear();
        }

        /**
         * Puts every field back to zero or false and sets cachedSize to -1 so the next size query
         * recomputes.
         */
        public Layout2 clear() {
            this.index = 0;
            this.mode = 0;
            this.autoplay = false;
            this.muted = false;
            this.width = 0;
            this.height = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The local n holds the field number of the next write. Fields go out in ascending order 1
         * to 6, and a field still at zero or false is left out.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (this.index != 0) {
                output.writeInt32(n, this.index);
            }
            n = 2;
            if (this.mode != 0) {
                output.writeInt32(n, this.mode);
            }
            n = 3;
            if (this.autoplay) {
                output.writeBool(n, this.autoplay);
            }
            n = 4;
            if (this.muted) {
                output.writeBool(n, this.muted);
            }
            n = 5;
            if (this.width != 0) {
                output.writeInt32(n, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(6, this.height);
            }
        }

        /**
         * Uses the same conditions as writeTo. An int32 costs 1 tag byte plus 1 to 10 value bytes.
         * Example: width 1920 needs a two-byte varint, so it adds 3.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
            }
            if (this.mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
            }
            if (this.autoplay) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.autoplay);
            }
            if (this.muted) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.muted);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.width);
            }
            if (this.height != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(6, this.height);
            }
            return size;
        }

        /**
         * Reads tags until the input or its limit ends. Known scalar fields are overwritten, so
         * the last occurrence of a field wins.
         */
        public Layout2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.index = input.readInt32();
                        break;
                    case 16:
                        // The varint is read before it is checked, so the input moves past it even
                        // when the value is rejected.
                        int rawValue = input.readInt32();
                        // Only raw values 0 to 7 are stored in mode. Any other value, such as 9,
                        // is consumed and dropped, and mode keeps what it held: 0 after clear(),
                        // or an earlier accepted value.
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.mode = rawValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 24:
                        this.autoplay = input.readBool();
                        break;
                    case 32:
                        this.muted = input.readBool();
                        break;
                    case 40:
                        this.width = input.readInt32();
                        break;
                    case 48:
                        this.height = input.readInt32();
                        break;
                    default:
                        // Other tags are skipped. An end-group tag ends parsing with the fields
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Layout2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Layout2(), data);
        }

        public static Layout2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Layout2().mergeFrom(input);
        }
    }

    /**
     * Message with five fields: three booleans and two int32s. The tags run from 8 to 40 in steps
     * of 8, since every field is a varint. Project uses one instance as its background (field 33).
     */
    final class LayerFlags extends MessageNano {
        public static volatile LayerFlags[] _emptyArray;
        public boolean hidden;
        public int layer;
        public boolean locked;
        public boolean muted;
        public int zOrder;

        public static LayerFlags[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LayerFlags[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LayerFlags() {
            clear();
        }

        /**
         * Resets every flag to false and every number to 0, and sets cachedSize to -1 so the next
         * size query recomputes.
         */
        public LayerFlags clear() {
            this.locked = false;
            this.hidden = false;
            this.zOrder = 0;
            this.layer = 0;
            this.muted = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the non-default fields in order 1 to 5. n carries the field number for the first
         * four writes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (this.locked) {
                output.writeBool(n, this.locked);
            }
            n = 2;
            if (this.hidden) {
                output.writeBool(n, this.hidden);
            }
            n = 3;
            if (this.zOrder != 0) {
                output.writeInt32(n, this.zOrder);
            }
            n = 4;
            if (this.layer != 0) {
                output.writeInt32(n, this.layer);
            }
            if (this.muted) {
                output.writeBool(5, this.muted);
            }
        }

        /**
         * Matches writeTo condition for condition. With only locked and zOrder 5 set, the size is
         * 2 + 2 = 4.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.locked);
            }
            if (this.hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.hidden);
            }
            if (this.zOrder != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.zOrder);
            }
            if (this.layer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.layer);
            }
            if (this.muted) {
                return size + CodedOutputByteBufferNano.computeBoolSize(5, this.muted);
            }
            return size;
        }

        /**
         * Each tag overwrites its field, and an unrecognised tag is skipped. Reading stops at tag
         * 0 or at an end-group tag.
         */
        public LayerFlags mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.locked = input.readBool();
                        break;
                    case 16:
                        this.hidden = input.readBool();
                        break;
                    case 24:
                        this.zOrder = input.readInt32();
                        break;
                    case 32:
                        this.layer = input.readInt32();
                        break;
                    case 40:
                        this.muted = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LayerFlags parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LayerFlags(), data);
        }

        public static LayerFlags parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LayerFlags().mergeFrom(input);
        }
    }

    /**
     * Message with five strings and a boolean. Project holds one directly under field 38 and a
     * repeated list under field 39. The string fields use tags 10, 18, 26, 42 and 50, and the
     * boolean at field 4 uses tag 32.
     */
    final class PropertyEntry extends MessageNano {
        public static volatile PropertyEntry[] _emptyArray;
        public String description;
        public boolean enabled;
        public String key;
        public String typeName;
        public String unit;
        public String value;

        public static PropertyEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropertyEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PropertyEntry() {
            clear();
        }

        /**
         * Sets every string to "" and the flag to false, so writeTo's equals calls never see null
         * after construction. cachedSize is set to -1 so the next size query recomputes.
         */
        public PropertyEntry clear() {
            this.key = "";
            this.typeName = "";
            this.value = "";
            this.enabled = false;
            this.unit = "";
            this.description = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * The locals n, n2 and n3 start as field numbers 3, 2 and 1. n3 is then reused for field
         * 4, so the fields still go out in ascending order 1 to 6.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 3;
            int n2 = 2;
            int n3 = 1;
            if (!this.key.equals("")) {
                output.writeString(n3, this.key);
            }
            if (!this.typeName.equals("")) {
                output.writeString(n2, this.typeName);
            }
            if (!this.value.equals("")) {
                output.writeString(n, this.value);
            }
            n3 = 4;
            if (this.enabled) {
                output.writeBool(n3, this.enabled);
            }
            if (!this.unit.equals("")) {
                output.writeString(5, this.unit);
            }
            if (!this.description.equals("")) {
                output.writeString(6, this.description);
            }
        }

        /**
         * Uses the same conditions as writeTo. Each non-empty string costs its tag byte, its
         * length varint and its UTF-8 bytes; key "w" costs 3.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (!this.typeName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.typeName);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.value);
            }
            if (this.enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.enabled);
            }
            if (!this.unit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.unit);
            }
            if (!this.description.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(6, this.description);
            }
            return size;
        }

        /**
         * Strings and the flag are overwritten on each occurrence. Other tags are skipped, and an
         * end-group tag stops parsing with the fields read so far.
         */
        public PropertyEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.key = input.readString();
                        break;
                    case 18:
                        this.typeName = input.readString();
                        break;
                    case 26:
                        this.value = input.readString();
                        break;
                    case 32:
                        this.enabled = input.readBool();
                        break;
                    case 42:
                        this.unit = input.readString();
                        break;
                    case 50:
                        this.description = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PropertyEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropertyEntry(), data);
        }

        public static PropertyEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PropertyEntry().mergeFrom(input);
        }
    }

    /**
     * Message with five int32 fields, tags 8 to 40. Segment holds two of these, one under its
     * field 2 and one under its field 4.
     */
    final class Metrics extends MessageNano {
        public static volatile Metrics[] _emptyArray;
        public int maxX;
        public int maxY;
        public int minX;
        public int minY;
        public int padding;

        public static Metrics[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Metrics[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Metrics() {
            clear();
        }

        /**
         * Zeroes all five integers and sets cachedSize to -1 so the next size query recomputes.
         */
        public Metrics clear() {
            this.minX = 0;
            this.minY = 0;
            this.maxX = 0;
            this.maxY = 0;
            this.padding = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes non-zero integers in order 1 to 5. A negative value costs ten bytes on the wire
         * because int32 varints are sign-extended.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (this.minX != 0) {
                output.writeInt32(n, this.minX);
            }
            n = 2;
            if (this.minY != 0) {
                output.writeInt32(n, this.minY);
            }
            n = 3;
            if (this.maxX != 0) {
                output.writeInt32(n, this.maxX);
            }
            n = 4;
            if (this.maxY != 0) {
                output.writeInt32(n, this.maxY);
            }
            if (this.padding != 0) {
                output.writeInt32(5, this.padding);
            }
        }

        /**
         * Mirrors writeTo. Example: minX -1 alone gives 1 tag byte + 10 value bytes = 11.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.minX != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.minX);
            }
            if (this.minY != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.minY);
            }
            if (this.maxX != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxX);
            }
            if (this.maxY != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxY);
            }
            if (this.padding != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.padding);
            }
            return size;
        }

        /**
         * The last occurrence of each tag wins. Unrecognised tags are skipped, and an end-group
         * tag stops parsing.
         */
        public Metrics mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.minX = input.readInt32();
                        break;
                    case 16:
                        this.minY = input.readInt32();
                        break;
                    case 24:
                        this.maxX = input.readInt32();
                        break;
                    case 32:
                        this.maxY = input.readInt32();
                        break;
                    case 40:
                        this.padding = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metrics(), data);
        }

        public static Metrics parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Metrics().mergeFrom(input);
        }
    }

    /**
     * Message with five booleans and one repeated int32 field, frameIndices (field 5). writeTo
     * emits field 5 unpacked, one tag 40 per value. mergeFrom accepts both the unpacked form (tag
     * 40) and the packed form (tag 42, one length-delimited run of varints). Project holds one
     * instance under field 25.
     */
    final class Playback extends MessageNano {
        public static volatile Playback[] _emptyArray;
        public boolean autoPlay;
        /**
         * Starts as the library's shared empty int array after clear(). Parsing replaces it with a
         * new, longer array rather than changing it in place.
         */
        public int[] frameIndices;
        public boolean looped;
        public boolean muted;
        public boolean paused;
        public boolean preload;

        public static Playback[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Playback[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Playback() {
            clear();
        }

        /**
         * Sets frameIndices back to the shared empty int array rather than null. Sets cachedSize
         * to -1 so the next size query recomputes.
         */
        public Playback clear() {
            this.autoPlay = false;
            this.looped = false;
            this.muted = false;
            this.paused = false;
            this.frameIndices = WireFormatNano.EMPTY_INT_ARRAY;
            this.preload = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the flags for fields 1 to 4, then each frame index, then preload (field 6),
         * keeping ascending field order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (this.autoPlay) {
                output.writeBool(n, this.autoPlay);
            }
            n = 2;
            if (this.looped) {
                output.writeBool(n, this.looped);
            }
            n = 3;
            if (this.muted) {
                output.writeBool(n, this.muted);
            }
            n = 4;
            if (this.paused) {
                output.writeBool(n, this.paused);
            }
            // Checks for null as well as empty, so a caller that assigns null directly produces no
            // field 5 rather than an exception.
            if (this.frameIndices != null && this.frameIndices.length > 0) {
                for (int i = 0; i < this.frameIndices.length; i++) {
                    // Each element is written even when it is zero, unlike singular fields, so the
                    // count and order of values survive a round trip.
                    output.writeInt32(5, this.frameIndices[i]);
                }
            }
            if (this.preload) {
                output.writeBool(6, this.preload);
            }
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.autoPlay) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.autoPlay);
            }
            if (this.looped) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.looped);
            }
            if (this.muted) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.muted);
            }
            if (this.paused) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.paused);
            }
            // Adds the varint size of every element plus one tag byte each, since tag 40 fits in a
            // single byte. Example: {1, 300, -1} gives 1 + 2 + 10 = 13 data bytes plus 3 tag
            // bytes, for 16.
            if (this.frameIndices != null && this.frameIndices.length > 0) {
                int dataSize = 0;
                for (int element : this.frameIndices) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                size = (size + dataSize) + (this.frameIndices.length * 1);
            }
            if (this.preload) {
                return size + CodedOutputByteBufferNano.computeBoolSize(6, this.preload);
            }
            return size;
        }

        /**
         * Dispatches on the tag. The branch for tag 42, the packed form of field 5, is the final
         * else, reached when the tag is neither 8 through 40 nor 48 nor unknown.
         */
        public Playback mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.autoPlay = input.readBool();
                } else if (tag == 16) {
                    this.looped = input.readBool();
                } else if (tag == 24) {
                    this.muted = input.readBool();
                } else if (tag == 32) {
                    this.paused = input.readBool();
                } else if (tag == 40) {
                    // getRepeatedFieldArrayLength counts how many consecutive tag-40 entries begin
                    // here and rewinds afterwards, so the new array can be sized once before any
                    // value is read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                    // Values already in the array are kept and the new ones are appended. Parsing
                    // two separate runs of field 5 therefore concatenates them.
                    int i = this.frameIndices == null ? 0 : this.frameIndices.length;
                    int[] newArray = new int[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.frameIndices, 0, newArray, 0, i);
                    }
                    // Reads every value except the last, each followed by readTag to consume the
                    // next tag 40. The last value is read without a trailing readTag, so the outer
                    // loop's readTag sees the tag that follows the run. Example: two existing
                    // values and three incoming give a new array of 5; this loop fills indexes 2
                    // and 3, and the line below fills index 4.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt32();
                    this.frameIndices = newArray;
                } else if (tag != 42) {
                    if (tag == 48) {
                        this.preload = input.readBool();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Packed form: a byte length followed by varints with no tags between them.
                    // pushLimit confines reads to that run so the counting loop stops at its end.
                    // It returns the previous limit for popLimit to restore.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int startPos = input.getPosition();
                    int packedCount = 0;
                    // First pass only counts the values, because the number of varints in a byte
                    // range is not known until they are decoded.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        packedCount++;
                    }
                    // Goes back to the first value so the second pass can store what the first
                    // pass counted.
                    input.rewindToPosition(startPos);
                    // As with the unpacked form, existing values are kept in front and the packed
                    // values are appended after them.
                    int packedIndex = this.frameIndices == null ? 0 : this.frameIndices.length;
                    int[] packedArray = new int[(packedCount + packedIndex)];
                    if (packedIndex != 0) {
                        System.arraycopy(this.frameIndices, 0, packedArray, 0, packedIndex);
                    }
                    while (packedIndex < packedArray.length) {
                        packedArray[packedIndex] = input.readInt32();
                        packedIndex++;
                    }
                    this.frameIndices = packedArray;
                    // Restores the outer limit only after the whole run has been read. Restoring
                    // it earlier would let the reads above run past the packed field into the rest
                    // of the message.
                    input.popLimit(limit);
                }
            }
        }

        public static Playback parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Playback(), data);
        }

        public static Playback parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Playback().mergeFrom(input);
        }
    }

    /**
     * Root message with 42 fields. It holds scalars and strings (fields 1 to 8 and 18 to 24, among
     * others), nested messages such as transition (10), cover (11), filter (23) and playback (25),
     * and arrays of nested messages such as captions (12), slides (13) and clips (14). A nested
     * message field left null and an empty array are both treated as absent and are not written.
     * Several field types live in other classes (Item, ProtoMessages, MediaMessages) and are only
     * created and merged here.
     */
    final class Project extends MessageNano {
        public static volatile Project[] _emptyArray;
        public long createdAt;
        public LayerFlags background;
        public ProtoMessages.ComplexItem bounds;
        public int canvasHeight;
        public int canvasWidth;
        public ClipItem[] clips;
        public ProtoMessages.MediaItem[] clipGroups;
        public Caption[] captions;
        public Transition transition;
        public Sticker cover;
        public ProtoMessages.ItemBlock body;
        public String author;
        public Effect filter;
        public ProtoMessages.ChapterList header;
        public boolean hdr;
        public Item.ExtraMessage keyframeTrack;
        public VolumeSetting[] keyPoints;
        public StringTriple metadata;
        public MediaMessages.MediaFile[] subtitleStyles;
        public Item.ExtraMessage transform;
        public PropertyEntry property;
        public PropertyEntry[] properties;
        public String title;
        public boolean watermark;
        public Playback playback;
        public TemplateRef template;
        public String name;
        public Effect[] effects;
        public String description;
        /**
         * Encoded as a fixed 8-byte double (wire type 1), so field 24 uses tag 24<<3|1 = 193.
         */
        public double ratio;
        public Slide[] slides;
        public Segment[] segments;
        public Layout2[] layouts;
        /**
         * Only raw values 0 to 3 are accepted from the wire; writeTo sends whatever value a caller
         * stored.
         */
        public int orientation;
        public float speed;
        public boolean reversed;
        /**
         * mergeFrom keeps only raw values 0 to 14 for this field and drops any other value.
         */
        public int quality;
        public int fitMode;
        public boolean mute;
        /**
         * Sent as uint32 rather than int32. A negative value therefore costs five bytes, not ten,
         * and readUInt32 returns the same bit pattern.
         */
        public int durationMs;
        public Selection2[] selections;
        public TimeRange[] timeRanges;

        public static Project[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Project[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Project() {
            clear();
        }

        /**
         * Resets scalars and strings to their defaults and nested message fields to null, meaning
         * not set. Arrays are reset to the shared zero-length arrays from each element type's
         * emptyArray(), so they are never null afterwards. Sets cachedSize to -1 so the next size
         * query recomputes.
         */
        public Project clear() {
            this.orientation = 0;
            this.fitMode = 0;
            this.mute = false;
            this.speed = 0.0f;
            this.title = "";
            this.canvasWidth = 0;
            this.canvasHeight = 0;
            this.reversed = false;
            this.transform = null;
            this.transition = null;
            this.cover = null;
            this.captions = Caption.emptyArray();
            this.slides = Slide.emptyArray();
            this.clips = ClipItem.emptyArray();
            this.timeRanges = TimeRange.emptyArray();
            this.selections = Selection2.emptyArray();
            this.keyPoints = VolumeSetting.emptyArray();
            this.quality = 0;
            this.durationMs = 0;
            this.author = "";
            this.description = "";
            this.createdAt = 0;
            this.filter = null;
            this.ratio = 0.0d;
            this.playback = null;
            this.effects = Effect.emptyArray();
            this.layouts = Layout2.emptyArray();
            this.segments = Segment.emptyArray();
            this.header = null;
            this.body = null;
            this.hdr = false;
            this.watermark = false;
            this.background = null;
            this.subtitleStyles = MediaMessages.MediaFile.emptyArray();
            this.bounds = null;
            this.keyframeTrack = null;
            this.metadata = null;
            this.property = null;
            this.properties = PropertyEntry.emptyArray();
            this.name = "";
            this.clipGroups = ProtoMessages.MediaItem.emptyArray();
            this.template = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 42 in ascending order, leaving out defaults, null messages, empty
         * arrays and null array elements. Each nested message is written by writeMessage with a
         * length prefix taken from that message's cached size. This is why the sizes must be
         * current (refreshed by getSerializedSize) before writeTo runs.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (this.orientation != 0) {
                output.writeInt32(n, this.orientation);
            }
            n = 2;
            if (this.fitMode != 0) {
                output.writeInt32(n, this.fitMode);
            }
            n = 3;
            if (this.mute) {
                output.writeBool(n, this.mute);
            }
            n = 4;
            // Bit comparison: -0.0f is written, while +0.0f is treated as unset and left out.
            if (Float.floatToIntBits(this.speed) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(n, this.speed);
            }
            n = 5;
            if (!this.title.equals("")) {
                output.writeString(n, this.title);
            }
            n = 6;
            if (this.canvasWidth != 0) {
                output.writeInt32(n, this.canvasWidth);
            }
            n = 7;
            if (this.canvasHeight != 0) {
                output.writeInt32(n, this.canvasHeight);
            }
            n = 8;
            if (this.reversed) {
                output.writeBool(n, this.reversed);
            }
            n = 9;
            // A non-null but empty nested message is still written, as tag 74 with length 0. The
            // reader then creates the instance, so the distinction between null and present
            // survives a round trip.
            if (this.transform != null) {
                output.writeMessage(n, this.transform);
            }
            n = 10;
            if (this.transition != null) {
                output.writeMessage(n, this.transition);
            }
            n = 11;
            if (this.cover != null) {
                output.writeMessage(n, this.cover);
            }
            n = 12;
            // Each non-null caption is written with its own tag, field 12. Null elements are
            // skipped here and also in computeSerializedSize, so an array with gaps serializes as
            // a shorter list and the two methods stay in agreement.
            if (this.captions != null && this.captions.length > 0) {
                for (Caption caption : this.captions) {
                    if (caption != null) {
                        output.writeMessage(n, caption);
                    }
                }
            }
            // Slides, clips, time ranges, selections and key points follow the same pattern as
            // captions, under fields 13 to 17.
            if (this.slides != null && this.slides.length > 0) {
                for (Slide slide : this.slides) {
                    if (slide != null) {
                        output.writeMessage(13, slide);
                    }
                }
            }
            if (this.clips != null && this.clips.length > 0) {
                for (ClipItem clipItem : this.clips) {
                    if (clipItem != null) {
                        output.writeMessage(14, clipItem);
                    }
                }
            }
            if (this.timeRanges != null && this.timeRanges.length > 0) {
                for (TimeRange timeRange : this.timeRanges) {
                    if (timeRange != null) {
                        output.writeMessage(15, timeRange);
                    }
                }
            }
            if (this.selections != null && this.selections.length > 0) {
                for (Selection2 selection2 : this.selections) {
                    if (selection2 != null) {
                        output.writeMessage(16, selection2);
                    }
                }
            }
            if (this.keyPoints != null && this.keyPoints.length > 0) {
                for (VolumeSetting volumeSetting : this.keyPoints) {
                    if (volumeSetting != null) {
                        output.writeMessage(17, volumeSetting);
                    }
                }
            }
            n = 18;
            if (this.quality != 0) {
                output.writeInt32(n, this.quality);
            }
            n = 19;
            if (this.durationMs != 0) {
                // writeUInt32 treats the int as unsigned. For example, -1 goes out as a five-byte
                // varint of 0xFFFFFFFF and is read back as -1.
                output.writeUInt32(n, this.durationMs);
            }
            n = 20;
            if (!this.author.equals("")) {
                output.writeString(n, this.author);
            }
            n = 21;
            if (!this.description.equals("")) {
                output.writeString(n, this.description);
            }
            n = 22;
            // createdAt is a signed int64 varint. Any non-zero value, including a negative one, is
            // written.
            if (this.createdAt != 0) {
                output.writeInt64(n, this.createdAt);
            }
            n = 23;
            if (this.filter != null) {
                output.writeMessage(n, this.filter);
            }
            n = 24;
            // Compares bit patterns, so -0.0d is sent and 0.0d is not; this is the same rule as
            // the float fields.
            if (Double.doubleToLongBits(this.ratio) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(n, this.ratio);
            }
            n = 25;
            if (this.playback != null) {
                output.writeMessage(n, this.playback);
            }
            n = 26;
            // Effects use field 26. Each element is an Effect with its own nested length prefix,
            // separate from the single filter Effect under field 23.
            if (this.effects != null && this.effects.length > 0) {
                for (Effect effect : this.effects) {
                    if (effect != null) {
                        output.writeMessage(n, effect);
                    }
                }
            }
            n = 27;
            if (this.layouts != null && this.layouts.length > 0) {
                for (Layout2 layout2 : this.layouts) {
                    if (layout2 != null) {
                        output.writeMessage(n, layout2);
                    }
                }
            }
            n = 28;
            if (this.segments != null && this.segments.length > 0) {
                for (Segment segment : this.segments) {
                    if (segment != null) {
                        output.writeMessage(n, segment);
                    }
                }
            }
            n = 29;
            if (this.header != null) {
                output.writeMessage(n, this.header);
            }
            n = 30;
            if (this.body != null) {
                output.writeMessage(n, this.body);
            }
            n = 31;
            // Fields 31 and 32 and higher need a two-byte tag varint, because tags from 128 up no
            // longer fit in seven bits. Example: 31<<3 = 248.
            if (this.hdr) {
                output.writeBool(n, this.hdr);
            }
            n = 32;
            if (this.watermark) {
                output.writeBool(n, this.watermark);
            }
            n = 33;
            if (this.background != null) {
                output.writeMessage(n, this.background);
            }
            n = 34;
            // Fields 34, 39 and 41 repeat element types defined outside this interface or the
            // shared PropertyEntry, and they are written exactly like the arrays above.
            if (this.subtitleStyles != null && this.subtitleStyles.length > 0) {
                for (MediaMessages.MediaFile subtitleStyle : this.subtitleStyles) {
                    if (subtitleStyle != null) {
                        output.writeMessage(n, subtitleStyle);
                    }
                }
            }
            n = 35;
            if (this.bounds != null) {
                output.writeMessage(n, this.bounds);
            }
            n = 36;
            if (this.keyframeTrack != null) {
                output.writeMessage(n, this.keyframeTrack);
            }
            n = 37;
            if (this.metadata != null) {
                output.writeMessage(n, this.metadata);
            }
            n = 38;
            if (this.property != null) {
                output.writeMessage(n, this.property);
            }
            n = 39;
            if (this.properties != null && this.properties.length > 0) {
                for (PropertyEntry propertyEntry : this.properties) {
                    if (propertyEntry != null) {
                        output.writeMessage(n, propertyEntry);
                    }
                }
            }
            n = 40;
            if (!this.name.equals("")) {
                output.writeString(n, this.name);
            }
            n = 41;
            if (this.clipGroups != null && this.clipGroups.length > 0) {
                for (ProtoMessages.MediaItem mediaItem : this.clipGroups) {
                    if (mediaItem != null) {
                        output.writeMessage(n, mediaItem);
                    }
                }
            }
            n = 42;
            if (this.template != null) {
                output.writeMessage(n, this.template);
            }
        }

        /**
         * Uses the same conditions as writeTo. computeMessageSize counts the tag, the length
         * varint and the nested size, and it asks the nested message for its serialized size. That
         * call refreshes the nested cached sizes that writeTo later writes as length prefixes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.orientation != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.orientation);
            }
            if (this.fitMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.fitMode);
            }
            if (this.mute) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.mute);
            }
            if (Float.floatToIntBits(this.speed) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.speed);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if (this.canvasWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.canvasWidth);
            }
            if (this.canvasHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.canvasHeight);
            }
            if (this.reversed) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.reversed);
            }
            if (this.transform != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.transform);
            }
            if (this.transition != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.transition);
            }
            if (this.cover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.cover);
            }
            // Sums one tag-plus-length entry per non-null caption. Example: two captions of 4
            // bytes each give 2 × (1 + 1 + 4) = 12.
            if (this.captions != null && this.captions.length > 0) {
                for (Caption caption : this.captions) {
                    if (caption != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, caption);
                    }
                }
            }
            if (this.slides != null && this.slides.length > 0) {
                for (Slide slide : this.slides) {
                    if (slide != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(13, slide);
                    }
                }
            }
            if (this.clips != null && this.clips.length > 0) {
                for (ClipItem clipItem : this.clips) {
                    if (clipItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(14, clipItem);
                    }
                }
            }
            if (this.timeRanges != null && this.timeRanges.length > 0) {
                for (TimeRange timeRange : this.timeRanges) {
                    if (timeRange != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, timeRange);
                    }
                }
            }
            if (this.selections != null && this.selections.length > 0) {
                for (Selection2 selection2 : this.selections) {
                    if (selection2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(16, selection2);
                    }
                }
            }
            if (this.keyPoints != null && this.keyPoints.length > 0) {
                for (VolumeSetting keyPoint : this.keyPoints) {
                    if (keyPoint != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(17, keyPoint);
                    }
                }
            }
            if (this.quality != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.quality);
            }
            // Uses the uint32 size to match the writeUInt32 call in writeTo. Using the int32 size
            // would overcount a negative value by five bytes.
            if (this.durationMs != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(19, this.durationMs);
            }
            if (!this.author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.author);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.description);
            }
            if (this.createdAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(22, this.createdAt);
            }
            if (this.filter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.filter);
            }
            // Fixed size: 2 tag bytes plus 8 value bytes whenever the bit pattern differs from
            // +0.0d.
            if (Double.doubleToLongBits(this.ratio) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(24, this.ratio);
            }
            if (this.playback != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.playback);
            }
            if (this.effects != null && this.effects.length > 0) {
                for (Effect effect : this.effects) {
                    if (effect != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(26, effect);
                    }
                }
            }
            if (this.layouts != null && this.layouts.length > 0) {
                for (Layout2 layout2 : this.layouts) {
                    if (layout2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(27, layout2);
                    }
                }
            }
            if (this.segments != null && this.segments.length > 0) {
                for (Segment segment : this.segments) {
                    if (segment != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(28, segment);
                    }
                }
            }
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(29, this.header);
            }
            if (this.body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.body);
            }
            // Each boolean at field 31 or higher costs 2 tag bytes plus 1 value byte.
            if (this.hdr) {
                size += CodedOutputByteBufferNano.computeBoolSize(31, this.hdr);
            }
            if (this.watermark) {
                size += CodedOutputByteBufferNano.computeBoolSize(32, this.watermark);
            }
            if (this.background != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, this.background);
            }
            if (this.subtitleStyles != null && this.subtitleStyles.length > 0) {
                for (MediaMessages.MediaFile subtitleStyle : this.subtitleStyles) {
                    if (subtitleStyle != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(34, subtitleStyle);
                    }
                }
            }
            if (this.bounds != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, this.bounds);
            }
            if (this.keyframeTrack != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, this.keyframeTrack);
            }
            if (this.metadata != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(37, this.metadata);
            }
            if (this.property != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, this.property);
            }
            if (this.properties != null && this.properties.length > 0) {
                for (PropertyEntry propertyEntry : this.properties) {
                    if (propertyEntry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(39, propertyEntry);
                    }
                }
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(40, this.name);
            }
            if (this.clipGroups != null && this.clipGroups.length > 0) {
                for (ProtoMessages.MediaItem mediaItem : this.clipGroups) {
                    if (mediaItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(41, mediaItem);
                    }
                }
            }
            // template is the highest field number (42), so its size is added as part of the
            // return.
            if (this.template != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(42, this.template);
            }
            return size;
        }

        /**
         * Reads tags until the input or its limit ends. Scalars are overwritten, nested messages
         * are created on first use and merged into on later occurrences, and arrays grow by
         * appending. The three locals are declared once outside the switch and reused by its
         * cases.
         */
        public Project mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                int arrayLength;
                int i;
                int rawValue;
                switch (tag) {
                    case 8:
                        // orientation keeps only raw values 0 to 3. Other values are consumed and
                        // ignored, leaving the previous value in place.
                        rawValue = input.readInt32();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.orientation = rawValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 16:
                        // fitMode keeps only raw values 0 to 3, the FitMode values. Any other
                        // value is consumed and ignored, leaving the previous value in place.
                        rawValue = input.readInt32();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.fitMode = rawValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 24:
                        this.mute = input.readBool();
                        break;
                    // Tag 37 is 4<<3|5: field 4, speed, as a fixed 4-byte float.
                    case 37:
                        this.speed = input.readFloat();
                        break;
                    case 42:
                        this.title = input.readString();
                        break;
                    case 48:
                        this.canvasWidth = input.readInt32();
                        break;
                    case 56:
                        this.canvasHeight = input.readInt32();
                        break;
                    case 64:
                        this.reversed = input.readBool();
                        break;
                    case 74:
                        // A nested message is created only if absent. readMessage reads the length
                        // prefix, pushes it as a limit and merges into the existing instance, so
                        // two tag-74 entries combine their fields instead of the second replacing
                        // the first.
                        if (this.transform == null) {
                            this.transform = new Item.ExtraMessage();
                        }
                        input.readMessage(this.transform);
                        break;
                    case 82:
                        if (this.transition == null) {
                            this.transition = new Transition();
                        }
                        input.readMessage(this.transition);
                        break;
                    case 90:
                        if (this.cover == null) {
                            this.cover = new Sticker();
                        }
                        input.readMessage(this.cover);
                        break;
                    case 98: {
                        // Counts the consecutive tag-98 entries that start here, so the captions
                        // array grows once per run rather than once per element.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        // Existing captions stay in front and the new ones are appended after
                        // them.
                        i = this.captions == null ? 0 : this.captions.length;
                        Caption[] newArray = new Caption[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.captions, 0, newArray, 0, i);
                        }
                        // Each caption except the last is followed by readTag to consume the
                        // repeated tag 98. The last one is read without it, so the outer loop
                        // receives the next different tag. Example: one existing caption and two
                        // incoming give a new array of length 3; the loop fills index 1, and the
                        // lines below fill index 2.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Caption();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // Each element is a new instance. readMessage confines the nested parse to
                        // its length prefix, so one caption cannot read into the next.
                        newArray[i] = new Caption();
                        input.readMessage(newArray[i]);
                        this.captions = newArray;
                        break;
                    }
                    case 106: {
                        // Slides follow the same counting, copying and appending pattern as
                        // captions, using tag 106 = 13<<3|2.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        i = this.slides == null ? 0 : this.slides.length;
                        Slide[] newArray = new Slide[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.slides, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Slide();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Slide();
                        input.readMessage(newArray[i]);
                        this.slides = newArray;
                        break;
                    }
                    case 114: {
                        // Clips use tag 114 = 14<<3|2 with the same append-on-merge behaviour.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        i = this.clips == null ? 0 : this.clips.length;
                        ClipItem[] newArray = new ClipItem[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.clips, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new ClipItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new ClipItem();
                        input.readMessage(newArray[i]);
                        this.clips = newArray;
                        break;
                    }
                    case 122: {
                        // Time ranges use tag 122 = 15<<3|2. A later run of tag 122 appends to the
                        // entries already read.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        i = this.timeRanges == null ? 0 : this.timeRanges.length;
                        TimeRange[] newArray = new TimeRange[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.timeRanges, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new TimeRange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new TimeRange();
                        input.readMessage(newArray[i]);
                        this.timeRanges = newArray;
                        break;
                    }
                    case 130: {
                        // Selections use tag 130 = 16<<3|2, the first array here whose tag needs
                        // two varint bytes.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                        i = this.selections == null ? 0 : this.selections.length;
                        Selection2[] newArray = new Selection2[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.selections, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Selection2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Selection2();
                        input.readMessage(newArray[i]);
                        this.selections = newArray;
                        break;
                    }
                    case 138: {
                        // Key points use tag 138 = 17<<3|2 and are appended like the other arrays.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                        i = this.keyPoints == null ? 0 : this.keyPoints.length;
                        VolumeSetting[] newArray = new VolumeSetting[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.keyPoints, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new VolumeSetting();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new VolumeSetting();
                        input.readMessage(newArray[i]);
                        this.keyPoints = newArray;
                        break;
                    }
                    case 144:
                        // quality keeps only raw values 0 to 14. Any other value, for example 20,
                        // is consumed and dropped, and the field keeps its previous value.
                        rawValue = input.readInt32();
                        switch (rawValue) {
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
                                this.quality = rawValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 152:
                        // Tag 152 = 19<<3. Read as unsigned to match writeUInt32, so a value
                        // stored as negative comes back unchanged.
                        this.durationMs = input.readUInt32();
                        break;
                    case 162:
                        this.author = input.readString();
                        break;
                    case 170:
                        this.description = input.readString();
                        break;
                    case 176:
                        // Tag 176 = 22<<3. Read as a full 64-bit signed varint.
                        this.createdAt = input.readInt64();
                        break;
                    case 186:
                        // Tag 186 = 23<<3|2. The single filter is created on first use, and later
                        // tag-186 entries merge into it.
                        if (this.filter == null) {
                            this.filter = new Effect();
                        }
                        input.readMessage(this.filter);
                        break;
                    case 193:
                        // Tag 193 = 24<<3|1, an 8-byte double.
                        this.ratio = input.readDouble();
                        break;
                    case 202:
                        // Tag 202 = 25<<3|2. The single playback is created on first use and
                        // merged into afterwards; inside it, frameIndices values append as
                        // Playback.mergeFrom does.
                        if (this.playback == null) {
                            this.playback = new Playback();
                        }
                        input.readMessage(this.playback);
                        break;
                    case 210: {
                        // Effects use tag 210 = 26<<3|2. These are separate Effect instances in an
                        // array, not merged into filter.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
                        i = this.effects == null ? 0 : this.effects.length;
                        Effect[] newArray = new Effect[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.effects, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Effect();
                        input.readMessage(newArray[i]);
                        this.effects = newArray;
                        break;
                    }
                    case 218: {
                        // Layouts use tag 218 = 27<<3|2. Each element runs its own mode range
                        // check during readMessage.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
                        i = this.layouts == null ? 0 : this.layouts.length;
                        Layout2[] newArray = new Layout2[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.layouts, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Layout2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Layout2();
                        input.readMessage(newArray[i]);
                        this.layouts = newArray;
                        break;
                    }
                    case 226: {
                        // Segments use tag 226 = 28<<3|2. Each segment's nested from and to
                        // messages are parsed inside its own length limit.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
                        i = this.segments == null ? 0 : this.segments.length;
                        Segment[] newArray = new Segment[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.segments, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Segment();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Segment();
                        input.readMessage(newArray[i]);
                        this.segments = newArray;
                        break;
                    }
                    case 234:
                        // Tag 234 = 29<<3|2. Created on first use and merged on later occurrences.
                        if (this.header == null) {
                            this.header = new ProtoMessages.ChapterList();
                        }
                        input.readMessage(this.header);
                        break;
                    case 242:
                        if (this.body == null) {
                            this.body = new ProtoMessages.ItemBlock();
                        }
                        input.readMessage(this.body);
                        break;
                    case 248:
                        // Tag 248 = 31<<3; hdr and watermark are plain booleans.
                        this.hdr = input.readBool();
                        break;
                    case 256:
                        this.watermark = input.readBool();
                        break;
                    case 266:
                        // Tag 266 = 33<<3|2. The background LayerFlags is created on first use and
                        // merged into afterwards.
                        if (this.background == null) {
                            this.background = new LayerFlags();
                        }
                        input.readMessage(this.background);
                        break;
                    case 274: {
                        // Tag 274 = 34<<3|2. Appended with the same count, copy and read pattern
                        // as the other arrays.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 274);
                        i = this.subtitleStyles == null ? 0 : this.subtitleStyles.length;
                        MediaMessages.MediaFile[] newArray = new MediaMessages.MediaFile[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.subtitleStyles, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new MediaMessages.MediaFile();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new MediaMessages.MediaFile();
                        input.readMessage(newArray[i]);
                        this.subtitleStyles = newArray;
                        break;
                    }
                    case 282:
                        // Tags 282, 290, 298 and 306 are fields 35 to 38, singular nested messages
                        // that are created on first use and merged on repeats.
                        if (this.bounds == null) {
                            this.bounds = new ProtoMessages.ComplexItem();
                        }
                        input.readMessage(this.bounds);
                        break;
                    case 290:
                        if (this.keyframeTrack == null) {
                            this.keyframeTrack = new Item.ExtraMessage();
                        }
                        input.readMessage(this.keyframeTrack);
                        break;
                    case 298:
                        if (this.metadata == null) {
                            this.metadata = new StringTriple();
                        }
                        input.readMessage(this.metadata);
                        break;
                    case 306:
                        if (this.property == null) {
                            this.property = new PropertyEntry();
                        }
                        input.readMessage(this.property);
                        break;
                    case 314: {
                        // Tag 314 = 39<<3|2. These entries are separate from the single property
                        // at field 38.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 314);
                        i = this.properties == null ? 0 : this.properties.length;
                        PropertyEntry[] newArray = new PropertyEntry[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.properties, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new PropertyEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new PropertyEntry();
                        input.readMessage(newArray[i]);
                        this.properties = newArray;
                        break;
                    }
                    case 322:
                        // Tag 322 = 40<<3|2. The last occurrence of the name wins.
                        this.name = input.readString();
                        break;
                    case 330: {
                        // Tag 330 = 41<<3|2. Appended to the existing array like the other
                        // repeated fields.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 330);
                        i = this.clipGroups == null ? 0 : this.clipGroups.length;
                        ProtoMessages.MediaItem[] newArray = new ProtoMessages.MediaItem[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.clipGroups, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new ProtoMessages.MediaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new ProtoMessages.MediaItem();
                        input.readMessage(newArray[i]);
                        this.clipGroups = newArray;
                        break;
                    }
                    case 338:
                        // Tag 338 = 42<<3|2, the highest field number read here.
                        if (this.template == null) {
                            this.template = new TemplateRef();
                        }
                        input.readMessage(this.template);
                        break;
                    default:
                        // Unrecognised tags, including known field numbers sent with an unexpected
                        // wire type, are skipped. An end-group tag stops parsing and returns what
                        // has been read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Project parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Project(), data);
        }

        public static Project parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Project().mergeFrom(input);
        }
    }

    /**
     * Message with four floats, x, y, width and height, sent as fixed 4-byte values with tags 13,
     * 21, 29 and 37. Sticker holds one under field 17.
     */
    final class Rect2 extends MessageNano {
        public static volatile Rect2[] _emptyArray;
        public float height;
        public float width;
        public float x;
        public float y;

        public static Rect2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Rect2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Rect2() {
            clear();
        }

        /**
         * Zeroes all four floats and sets cachedSize to -1 so the next size query recomputes.
         */
        public Rect2 clear() {
            this.x = 0.0f;
            this.y = 0.0f;
            this.width = 0.0f;
            this.height = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        /**
         * A float is written only when its bits differ from +0.0f. A rectangle at the origin
         * therefore omits x and y, and they read back as 0 through clear().
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (Float.floatToIntBits(this.x) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(n, this.x);
            }
            n = 2;
            if (Float.floatToIntBits(this.y) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(n, this.y);
            }
            n = 3;
            if (Float.floatToIntBits(this.width) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(n, this.width);
            }
            n = 4;
            if (Float.floatToIntBits(this.height) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(n, this.height);
            }
        }

        /**
         * Each written float costs exactly 5 bytes, so a fully set rectangle sizes to 20.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.x) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.x);
            }
            if (Float.floatToIntBits(this.y) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.y);
            }
            if (Float.floatToIntBits(this.width) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.width);
            }
            if (Float.floatToIntBits(this.height) != Float.floatToIntBits(0.0f)) {
                return size + CodedOutputByteBufferNano.computeFloatSize(4, this.height);
            }
            return size;
        }

        /**
         * Tags 13, 21, 29 and 37 are fields 1 to 4 with wire type 5. Other tags are skipped, and
         * an end-group tag stops parsing.
         */
        public Rect2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 13:
                        this.x = input.readFloat();
                        break;
                    case 21:
                        this.y = input.readFloat();
                        break;
                    case 29:
                        this.width = input.readFloat();
                        break;
                    case 37:
                        this.height = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Rect2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Rect2(), data);
        }

        public static Rect2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Rect2().mergeFrom(input);
        }
    }

    /**
     * Message with an int32 index, two nested Metrics (from at field 2, to at field 4) and two
     * booleans. Project stores a repeated list under field 28.
     */
    final class Segment extends MessageNano {
        public static volatile Segment[] _emptyArray;
        public Metrics from;
        public int index;
        public boolean looping;
        public boolean reversed;
        public Metrics to;

        public static Segment[] emptyArray() {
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
            clear();
        }

        /**
         * Sets from and to to null, meaning absent, and resets the scalars. cachedSize is set to
         * -1 so the next size query recomputes.
         */
        public Segment clear() {
            this.index = 0;
            this.from = null;
            this.looping = false;
            this.to = null;
            this.reversed = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 5 in order. from and to are written whenever non-null, even if every
         * value inside them is zero.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (this.index != 0) {
                output.writeInt32(n, this.index);
            }
            n = 2;
            if (this.from != null) {
                output.writeMessage(n, this.from);
            }
            n = 3;
            if (this.looping) {
                output.writeBool(n, this.looping);
            }
            n = 4;
            if (this.to != null) {
                output.writeMessage(n, this.to);
            }
            if (this.reversed) {
                output.writeBool(5, this.reversed);
            }
        }

        /**
         * Uses the same conditions as writeTo. An empty Metrics still costs 2 bytes: its tag and a
         * zero length.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
            }
            if (this.from != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.from);
            }
            if (this.looping) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.looping);
            }
            if (this.to != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.to);
            }
            if (this.reversed) {
                return size + CodedOutputByteBufferNano.computeBoolSize(5, this.reversed);
            }
            return size;
        }

        /**
         * The if chain dispatches on the tag. The final else handles tag 34 (field 4, to), because
         * it is reached only when the tag is none of 8, 18, 24 or 40 but still equals 34.
         */
        public Segment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.index = input.readInt32();
                } else if (tag == 18) {
                    // from is created on first use. A second tag-18 entry merges into the same
                    // Metrics, so fields missing from the second keep their earlier values.
                    if (this.from == null) {
                        this.from = new Metrics();
                    }
                    input.readMessage(this.from);
                } else if (tag == 24) {
                    this.looping = input.readBool();
                } else if (tag != 34) {
                    if (tag == 40) {
                        this.reversed = input.readBool();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // to follows the same create-then-merge rule as from.
                    if (this.to == null) {
                        this.to = new Metrics();
                    }
                    input.readMessage(this.to);
                }
            }
        }

        public static Segment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Segment(), data);
        }

        public static Segment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Segment().mergeFrom(input);
        }
    }

    /**
     * Message with a name string (tag 10) and a nested TimeRange (tag 18). Project stores a
     * repeated list under field 16.
     */
    final class Selection2 extends MessageNano {
        public static volatile Selection2[] _emptyArray;
        public String name;
        public TimeRange range;

        public static Selection2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Selection2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Selection2() {
            clear();
        }

        /**
         * range is reset to null, meaning absent, and cachedSize to -1 so the next size query
         * recomputes.
         */
        public Selection2 clear() {
            this.name = "";
            this.range = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (!this.name.equals("")) {
                output.writeString(n, this.name);
            }
            n = 2;
            if (this.range != null) {
                output.writeMessage(n, this.range);
            }
        }

        /**
         * A non-null range counts even if empty: 1 tag byte plus 1 length byte.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.range != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.range);
            }
            return size;
        }

        /**
         * The last branch handles tag 18. The range is created on first use, and later occurrences
         * merge into it.
         */
        public Selection2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                }
            }
        }

        public static Selection2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Selection2(), data);
        }

        public static Selection2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Selection2().mergeFrom(input);
        }
    }

    /**
     * Message with a repeated SlideSpan list (field 1), id, text and note strings, four optional
     * SlidePoint positions (fields 4 to 7), order, pinned, an int64 timestamp and mode. Project
     * stores a repeated list under field 13.
     */
    final class Slide extends MessageNano {
        public static volatile Slide[] _emptyArray;
        public SlidePoint bottomRight;
        public SlidePoint center;
        public int mode;
        public String note;
        public int order;
        public SlidePoint origin;
        public boolean pinned;
        public String slideId;
        public SlideSpan[] spans;
        public SlidePoint topLeft;
        public long timestamp;
        public String text;

        /**
         * Names the values 0 to 2 that Slide.mergeFrom keeps for mode. The annotation has source
         * retention, so only that switch enforces the range.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface SlideKind {
            int NORMAL = 1;
            int TAG = 2;
            int UNKNOWN = 0;
        }

        /**
         * Point message with two floats, x (tag 13) and y (tag 21). Slide holds up to four of
         * these.
         */
        public static final class SlidePoint extends MessageNano {
            public static volatile SlidePoint[] _emptyArray;
            public float x;
            public float y;

            public static SlidePoint[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SlidePoint[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SlidePoint() {
                clear();
            }

            /**
             * Zeroes both coordinates and sets cachedSize to -1 so the next size query recomputes.
             */
            public SlidePoint clear() {
                this.x = 0.0f;
                this.y = 0.0f;
                this.cachedSize = -1;
                return this;
            }

            /**
             * A coordinate is written only when its bits differ from +0.0f, so a point at (0, 0)
             * writes nothing and reads back as zeros.
             */
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                int n = 1;
                if (Float.floatToIntBits(this.x) != Float.floatToIntBits(0.0f)) {
                    output.writeFloat(n, this.x);
                }
                if (Float.floatToIntBits(this.y) != Float.floatToIntBits(0.0f)) {
                    output.writeFloat(2, this.y);
                }
            }

            /**
             * Each coordinate present costs 5 bytes, so a point with both set sizes to 10.
             */
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (Float.floatToIntBits(this.x) != Float.floatToIntBits(0.0f)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(1, this.x);
                }
                if (Float.floatToIntBits(this.y) != Float.floatToIntBits(0.0f)) {
                    return size + CodedOutputByteBufferNano.computeFloatSize(2, this.y);
                }
                return size;
            }

            /**
             * The nested ifs are a dispatch: tag 13 sets x, the inner else handles tag 21 for y,
             * other tags are skipped, and tag 0 returns.
             */
            public SlidePoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 13) {
                            this.x = input.readFloat();
                        } else if (tag != 21) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.y = input.readFloat();
                        }
                    } else {
                        return this;
                    }
                }
            }

            public static SlidePoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SlidePoint(), data);
            }

            public static SlidePoint parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SlidePoint().mergeFrom(input);
            }
        }

        /**
         * Message with int32 start and end (tags 8 and 16) and double startTime and endTime (tags
         * 25 = 3<<3|1 and 33 = 4<<3|1).
         */
        public static final class SlideSpan extends MessageNano {
            public static volatile SlideSpan[] _emptyArray;
            public double endTime;
            public int end;
            public int start;
            public double startTime;

            public static SlideSpan[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SlideSpan[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SlideSpan() {
                clear();
            }

            /**
             * Zeroes the integers and doubles and sets cachedSize to -1 so the next size query
             * recomputes.
             */
            public SlideSpan clear() {
                this.start = 0;
                this.end = 0;
                this.startTime = 0.0d;
                this.endTime = 0.0d;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Writes the non-default fields in order 1 to 4. The doubles are compared by bit
             * pattern, so -0.0d is kept.
             */
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                int n = 1;
                if (this.start != 0) {
                    output.writeInt32(n, this.start);
                }
                n = 2;
                if (this.end != 0) {
                    output.writeInt32(n, this.end);
                }
                n = 3;
                if (Double.doubleToLongBits(this.startTime) != Double.doubleToLongBits(0.0d)) {
                    output.writeDouble(n, this.startTime);
                }
                n = 4;
                if (Double.doubleToLongBits(this.endTime) != Double.doubleToLongBits(0.0d)) {
                    output.writeDouble(n, this.endTime);
                }
            }

            /**
             * Integers cost 1 tag byte plus their varint size; each double present costs 9 bytes.
             */
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.start != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.start);
                }
                if (this.end != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.end);
                }
                if (Double.doubleToLongBits(this.startTime) != Double.doubleToLongBits(0.0d)) {
                    size += CodedOutputByteBufferNano.computeDoubleSize(3, this.startTime);
                }
                if (Double.doubleToLongBits(this.endTime) != Double.doubleToLongBits(0.0d)) {
                    return size + CodedOutputByteBufferNano.computeDoubleSize(4, this.endTime);
                }
                return size;
            }

            /**
             * The nested negated ifs resolve to four cases: the innermost else handles 33, then
             * 25, then 16, and the outermost else handles 8. Any other tag is skipped.
             */
            public SlideSpan mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag != 8) {
                            if (tag != 16) {
                                if (tag != 25) {
                                    if (tag != 33) {
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.endTime = input.readDouble();
                                    }
                                } else {
                                    this.startTime = input.readDouble();
                                }
                            } else {
                                this.end = input.readInt32();
                            }
                        } else {
                            this.start = input.readInt32();
                        }
                    } else {
                        return this;
                    }
                }
            }

            public static SlideSpan parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SlideSpan(), data);
            }

            public static SlideSpan parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SlideSpan().mergeFrom(input);
            }
        }

        public static Slide[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Slide[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Slide() {
            clear();
        }

        /**
         * Sets spans to the shared empty array, the strings to "", and the four points to null.
         * Sets cachedSize to -1 so the next size query recomputes.
         */
        public Slide clear() {
            this.spans = SlideSpan.emptyArray();
            this.slideId = "";
            this.text = "";
            this.origin = null;
            this.topLeft = null;
            this.bottomRight = null;
            this.center = null;
            this.order = 0;
            this.pinned = false;
            this.timestamp = 0;
            this.note = "";
            this.mode = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null span under field 1 first, then fields 2 to 12 in order. Points are
         * written whenever non-null.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (this.spans != null && this.spans.length > 0) {
                for (SlideSpan slideSpan : this.spans) {
                    if (slideSpan != null) {
                        output.writeMessage(n, slideSpan);
                    }
                }
            }
            n = 2;
            if (!this.slideId.equals("")) {
                output.writeString(n, this.slideId);
            }
            n = 3;
            if (!this.text.equals("")) {
                output.writeString(n, this.text);
            }
            n = 4;
            if (this.origin != null) {
                output.writeMessage(n, this.origin);
            }
            n = 5;
            if (this.topLeft != null) {
                output.writeMessage(n, this.topLeft);
            }
            n = 6;
            if (this.bottomRight != null) {
                output.writeMessage(n, this.bottomRight);
            }
            n = 7;
            if (this.center != null) {
                output.writeMessage(n, this.center);
            }
            n = 8;
            if (this.order != 0) {
                output.writeInt32(n, this.order);
            }
            n = 9;
            if (this.pinned) {
                output.writeBool(n, this.pinned);
            }
            n = 10;
            if (this.timestamp != 0) {
                output.writeInt64(n, this.timestamp);
            }
            n = 11;
            if (!this.note.equals("")) {
                output.writeString(n, this.note);
            }
            n = 12;
            if (this.mode != 0) {
                output.writeInt32(n, this.mode);
            }
        }

        /**
         * Uses the same conditions as writeTo, including skipping null span elements, so the sizes
         * used as length prefixes match the bytes actually written.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.spans != null && this.spans.length > 0) {
                for (SlideSpan slideSpan : this.spans) {
                    if (slideSpan != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, slideSpan);
                    }
                }
            }
            if (!this.slideId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.slideId);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.text);
            }
            if (this.origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.origin);
            }
            if (this.topLeft != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.topLeft);
            }
            if (this.bottomRight != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.bottomRight);
            }
            if (this.center != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.center);
            }
            if (this.order != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.order);
            }
            if (this.pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.pinned);
            }
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.timestamp);
            }
            if (!this.note.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.note);
            }
            if (this.mode != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(12, this.mode);
            }
            return size;
        }

        /**
         * The nested negated ifs act as a switch. Each else branch handles the tag tested just
         * above it: 18 slideId, 26 text, 34 origin, 42 topLeft, 50 bottomRight and 58 center. Tags
         * 64, 72, 80, 90 and 96 are handled further in.
         */
        public Slide mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts the consecutive tag-10 entries so the spans array grows once per run.
                    // Existing spans are kept in front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.spans == null ? 0 : this.spans.length;
                    SlideSpan[] newArray = new SlideSpan[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.spans, 0, newArray, 0, i);
                    }
                    // readTag consumes the tag 10 between spans. The last span is read without it,
                    // so the outer loop sees the following tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new SlideSpan();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new SlideSpan();
                    input.readMessage(newArray[i]);
                    this.spans = newArray;
                } else if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (tag != 58) {
                                        if (tag == 64) {
                                            this.order = input.readInt32();
                                        } else if (tag != 72) {
                                            if (tag == 80) {
                                                this.timestamp = input.readInt64();
                                            } else if (tag != 90) {
                                                if (tag == 96) {
                                                    // Only raw values 0 to 2 are stored in mode. Other
                                                    // values are consumed and dropped, keeping the
                                                    // previous mode.
                                                    int rawValue = input.readInt32();
                                                    switch (rawValue) {
                                                        case 0:
                                                        case 1:
                                                        case 2:
                                                            this.mode = rawValue;
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.note = input.readString();
                                            }
                                        } else {
                                            this.pinned = input.readBool();
                                        }
                                    } else {
                                        // Each point is created on first use, and a repeated tag
                                        // merges into the existing point.
                                        if (this.center == null) {
                                            this.center = new SlidePoint();
                                        }
                                        input.readMessage(this.center);
                                    }
                                } else {
                                    if (this.bottomRight == null) {
                                        this.bottomRight = new SlidePoint();
                                    }
                                    input.readMessage(this.bottomRight);
                                }
                            } else {
                                if (this.topLeft == null) {
                                    this.topLeft = new SlidePoint();
                                }
                                input.readMessage(this.topLeft);
                            }
                        } else {
                            if (this.origin == null) {
                                this.origin = new SlidePoint();
                            }
                            input.readMessage(this.origin);
                        }
                    } else {
                        this.text = input.readString();
                    }
                } else {
                    this.slideId = input.readString();
                }
            }
        }

        public static Slide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Slide(), data);
        }

        public static Slide parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Slide().mergeFrom(input);
        }
    }

    /**
     * Message with three strings at fields 1 to 3 (tags 10, 18 and 26). Project holds one under
     * field 37.
     */
    final class StringTriple extends MessageNano {
        public static volatile StringTriple[] _emptyArray;
        public String first;
        public String second;
        public String third;

        public static StringTriple[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StringTriple[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StringTriple() {
            clear();
        }

        /**
         * Sets all three strings to "" so the equals checks in writeTo never see null. Sets
         * cachedSize to -1 so the next size query recomputes.
         */
        public StringTriple clear() {
            this.first = "";
            this.second = "";
            this.third = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Only non-empty strings are written, in order 1 to 3.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (!this.first.equals("")) {
                output.writeString(n, this.first);
            }
            n = 2;
            if (!this.second.equals("")) {
                output.writeString(n, this.second);
            }
            if (!this.third.equals("")) {
                output.writeString(3, this.third);
            }
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.first.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.first);
            }
            if (!this.second.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.second);
            }
            if (!this.third.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.third);
            }
            return size;
        }

        /**
         * The nested ifs map tag 10 to first, 18 to second and 26 to third. Other tags are
         * skipped, and tag 0 ends the loop.
         */
        public StringTriple mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.third = input.readString();
                            }
                        } else {
                            this.second = input.readString();
                        }
                    } else {
                        this.first = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        public static StringTriple parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringTriple(), data);
        }

        public static StringTriple parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StringTriple().mergeFrom(input);
        }
    }

    /**
     * Message with twenty fields: doubles, floats, strings, booleans, two int32s and a nested
     * Rect2. Field 1 opacity is a fixed 8-byte double with tag 9. Fields 16 and higher need
     * two-byte tags, for example align at 16<<3 = 128. Project holds one under field 11.
     */
    final class Sticker extends MessageNano {
        public static volatile Sticker[] _emptyArray;
        public int align;
        public Rect2 bounds;
        public String color;
        public boolean bold;
        public float centerX;
        public float centerY;
        public String fontFamily;
        public String fontFile;
        public String fontName;
        public boolean flipped;
        public String imageUrl;
        public boolean locked;
        public String localPath;
        public String tag;
        public double opacity;
        public float rotate;
        public float scale;
        public String text;
        public String thumbUrl;
        public int zIndex;

        /**
         * Names the values 0 to 4, which matches the range mergeFrom keeps for align. The
         * annotation has source retention and checks nothing at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface StickerKind {
            int FOUR = 4;
            int ONE = 1;
            int THREE = 3;
            int TWO = 2;
            int UNKNOWN = 0;
        }

        public static Sticker[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Sticker[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Sticker() {
            clear();
        }

        /**
         * Resets every string to "", every number to zero and bounds to null. Sets cachedSize to
         * -1 so the next size query recomputes.
         */
        public Sticker clear() {
            this.opacity = 0.0d;
            this.imageUrl = "";
            this.thumbUrl = "";
            this.localPath = "";
            this.flipped = false;
            this.text = "";
            this.centerX = 0.0f;
            this.centerY = 0.0f;
            this.rotate = 0.0f;
            this.scale = 0.0f;
            this.fontName = "";
            this.fontFile = "";
            this.fontFamily = "";
            this.color = "";
            this.bold = false;
            this.align = 0;
            this.bounds = null;
            this.tag = "";
            this.locked = false;
            this.zIndex = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 20 in ascending order, leaving out defaults. n carries the field
         * number only for the first four writes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            // Bit comparison: -0.0d opacity is written, while +0.0d is treated as unset.
            if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(n, this.opacity);
            }
            n = 2;
            if (!this.imageUrl.equals("")) {
                output.writeString(n, this.imageUrl);
            }
            n = 3;
            if (!this.thumbUrl.equals("")) {
                output.writeString(n, this.thumbUrl);
            }
            n = 4;
            if (!this.localPath.equals("")) {
                output.writeString(n, this.localPath);
            }
            if (this.flipped) {
                output.writeBool(5, this.flipped);
            }
            if (!this.text.equals("")) {
                output.writeString(6, this.text);
            }
            if (Float.floatToIntBits(this.centerX) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(7, this.centerX);
            }
            if (Float.floatToIntBits(this.centerY) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(8, this.centerY);
            }
            if (Float.floatToIntBits(this.rotate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(9, this.rotate);
            }
            if (Float.floatToIntBits(this.scale) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(10, this.scale);
            }
            if (!this.fontName.equals("")) {
                output.writeString(11, this.fontName);
            }
            if (!this.fontFile.equals("")) {
                output.writeString(12, this.fontFile);
            }
            if (!this.fontFamily.equals("")) {
                output.writeString(13, this.fontFamily);
            }
            if (!this.color.equals("")) {
                output.writeString(14, this.color);
            }
            if (this.bold) {
                output.writeBool(15, this.bold);
            }
            if (this.align != 0) {
                output.writeInt32(16, this.align);
            }
            // bounds is written whenever non-null, even if all four of its floats are zero, so
            // presence survives a round trip.
            if (this.bounds != null) {
                output.writeMessage(17, this.bounds);
            }
            if (!this.tag.equals("")) {
                output.writeString(18, this.tag);
            }
            if (this.locked) {
                output.writeBool(19, this.locked);
            }
            if (this.zIndex != 0) {
                output.writeInt32(20, this.zIndex);
            }
        }

        /**
         * Uses the same conditions as writeTo. Example: a sticker with only scale set costs 5
         * bytes (1 tag byte plus 4 float bytes), and with only zIndex 3 set costs 3 bytes, because
         * tag 160 takes two bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.opacity);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
            }
            if (!this.thumbUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.thumbUrl);
            }
            if (!this.localPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.localPath);
            }
            if (this.flipped) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.flipped);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.text);
            }
            if (Float.floatToIntBits(this.centerX) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.centerX);
            }
            if (Float.floatToIntBits(this.centerY) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(8, this.centerY);
            }
            if (Float.floatToIntBits(this.rotate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(9, this.rotate);
            }
            if (Float.floatToIntBits(this.scale) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, this.scale);
            }
            if (!this.fontName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.fontName);
            }
            if (!this.fontFile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.fontFile);
            }
            if (!this.fontFamily.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.fontFamily);
            }
            if (!this.color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.color);
            }
            if (this.bold) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.bold);
            }
            if (this.align != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.align);
            }
            if (this.bounds != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.bounds);
            }
            if (!this.tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.tag);
            }
            if (this.locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, this.locked);
            }
            if (this.zIndex != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(20, this.zIndex);
            }
            return size;
        }

        /**
         * Dispatches on the full tag. Floats arrive with wire type 5 (for example centerX at
         * 7<<3|5 = 61), and any field sent with an unexpected wire type falls through to be
         * skipped.
         */
        public Sticker mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                int rawValue;
                switch (tag) {
                    case 9:
                        this.opacity = input.readDouble();
                        break;
                    case 18:
                        this.imageUrl = input.readString();
                        break;
                    case 26:
                        this.thumbUrl = input.readString();
                        break;
                    case 34:
                        this.localPath = input.readString();
                        break;
                    case 40:
                        this.flipped = input.readBool();
                        break;
                    case 50:
                        this.text = input.readString();
                        break;
                    case 61:
                        this.centerX = input.readFloat();
                        break;
                    case 69:
                        this.centerY = input.readFloat();
                        break;
                    case 77:
                        this.rotate = input.readFloat();
                        break;
                    case 85:
                        this.scale = input.readFloat();
                        break;
                    case 90:
                        this.fontName = input.readString();
                        break;
                    case 98:
                        this.fontFile = input.readString();
                        break;
                    case 106:
                        this.fontFamily = input.readString();
                        break;
                    case 114:
                        this.color = input.readString();
                        break;
                    case 120:
                        this.bold = input.readBool();
                        break;
                    case 128:
                        // align keeps only raw values 0 to 4. Other values are consumed and
                        // ignored, and align keeps its previous value.
                        rawValue = input.readInt32();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.align = rawValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 138:
                        // Tag 138 = 17<<3|2. bounds is created on first use, and repeats merge
                        // into the same Rect2.
                        if (this.bounds == null) {
                            this.bounds = new Rect2();
                        }
                        input.readMessage(this.bounds);
                        break;
                    case 146:
                        this.tag = input.readString();
                        break;
                    case 152:
                        this.locked = input.readBool();
                        break;
                    case 160:
                        this.zIndex = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Sticker parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sticker(), data);
        }

        public static Sticker parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Sticker().mergeFrom(input);
        }
    }

    /**
     * Message with a filter string, a float durationSec (tag 21), a direction limited to 0 to 3, a
     * nested TransitionSound (tag 42), two flags, a level and a label. Project holds one under
     * field 10.
     */
    final class Transition extends MessageNano {
        public static volatile Transition[] _emptyArray;
        public TransitionSound audio;
        public int direction;
        public float durationSec;
        public String filter;
        public boolean inverted;
        public String label;
        public int level;
        public boolean locked;

        /**
         * Names the values 0 to 3, which are the values mergeFrom keeps for direction. The
         * annotation has source retention and enforces nothing at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface TransitionKind {
            int CLICK = 3;
            int FADE = 1;
            int SLIDE = 2;
            int UNKNOWN = 0;
        }

        /**
         * Message with two flags and two strings at fields 1 to 4 (tags 8, 18, 26 and 32).
         * Transition holds one under field 5.
         */
        public static final class TransitionSound extends MessageNano {
            public static volatile TransitionSound[] _emptyArray;
            public boolean enabled;
            public String source;
            public String target;
            public boolean looped;

            public static TransitionSound[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TransitionSound[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TransitionSound() {
                clear();
            }

            /**
             * Resets both flags and both strings, and sets cachedSize to -1 so the next size query
             * recomputes.
             */
            public TransitionSound clear() {
                this.enabled = false;
                this.source = "";
                this.target = "";
                this.looped = false;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Writes fields 1 to 4 in order and leaves out false flags and empty strings.
             */
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                int n = 1;
                if (this.enabled) {
                    output.writeBool(n, this.enabled);
                }
                n = 2;
                if (!this.source.equals("")) {
                    output.writeString(n, this.source);
                }
                n = 3;
                if (!this.target.equals("")) {
                    output.writeString(n, this.target);
                }
                if (this.looped) {
                    output.writeBool(4, this.looped);
                }
            }

            /**
             * Uses the same conditions as writeTo. Example: enabled with source "a" gives 2 + 3 =
             * 5 bytes.
             */
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled) {
                    size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                if (!this.source.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.source);
                }
                if (!this.target.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.target);
                }
                if (this.looped) {
                    return size + CodedOutputByteBufferNano.computeBoolSize(4, this.looped);
                }
                return size;
            }

            /**
             * The innermost else handles tag 32; outward, the branches handle 26, 18 and 8 in
             * turn. Other tags are skipped, and tag 0 returns.
             */
            public TransitionSound mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag != 8) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    if (tag != 32) {
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.looped = input.readBool();
                                    }
                                } else {
                                    this.target = input.readString();
                                }
                            } else {
                                this.source = input.readString();
                            }
                        } else {
                            this.enabled = input.readBool();
                        }
                    } else {
                        return this;
                    }
                }
            }

            public static TransitionSound parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TransitionSound(), data);
            }

            public static TransitionSound parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new TransitionSound().mergeFrom(input);
            }
        }

        public static Transition[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Transition[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Transition() {
            clear();
        }

        /**
         * Sets audio to null, meaning absent, and resets the other fields. Sets cachedSize to -1
         * so the next size query recomputes.
         */
        public Transition clear() {
            this.filter = "";
            this.durationSec = 0.0f;
            this.direction = 0;
            this.inverted = false;
            this.audio = null;
            this.locked = false;
            this.level = 0;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 8 in order. audio is written whenever non-null, even if it is empty.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (!this.filter.equals("")) {
                output.writeString(n, this.filter);
            }
            n = 2;
            if (Float.floatToIntBits(this.durationSec) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(n, this.durationSec);
            }
            n = 3;
            if (this.direction != 0) {
                output.writeInt32(n, this.direction);
            }
            n = 4;
            if (this.inverted) {
                output.writeBool(n, this.inverted);
            }
            n = 5;
            if (this.audio != null) {
                output.writeMessage(n, this.audio);
            }
            n = 6;
            if (this.locked) {
                output.writeBool(n, this.locked);
            }
            n = 7;
            if (this.level != 0) {
                output.writeInt32(n, this.level);
            }
            if (!this.label.equals("")) {
                output.writeString(8, this.label);
            }
        }

        /**
         * Uses the same conditions as writeTo. A durationSec other than +0.0f adds 5 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.filter.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.filter);
            }
            if (Float.floatToIntBits(this.durationSec) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.durationSec);
            }
            if (this.direction != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.direction);
            }
            if (this.inverted) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.inverted);
            }
            if (this.audio != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.audio);
            }
            if (this.locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.locked);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.level);
            }
            if (!this.label.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(8, this.label);
            }
            return size;
        }

        /**
         * The if chain dispatches on the tag. The final else handles tag 66 (field 8, label),
         * which is reached after every other known tag has been ruled out.
         */
        public Transition mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.filter = input.readString();
                } else if (tag == 21) {
                    this.durationSec = input.readFloat();
                } else if (tag == 24) {
                    // direction keeps only raw values 0 to 3. Any other value is consumed and
                    // dropped, leaving the previous direction.
                    int rawValue = input.readInt32();
                    switch (rawValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.direction = rawValue;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 32) {
                    this.inverted = input.readBool();
                } else if (tag == 42) {
                    // audio is created on first use, and later tag-42 entries merge into it.
                    if (this.audio == null) {
                        this.audio = new TransitionSound();
                    }
                    input.readMessage(this.audio);
                } else if (tag == 48) {
                    this.locked = input.readBool();
                } else if (tag == 56) {
                    this.level = input.readInt32();
                } else if (tag != 66) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.label = input.readString();
                }
            }
        }

        public static Transition parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Transition(), data);
        }

        public static Transition parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Transition().mergeFrom(input);
        }
    }

    /**
     * Message with a clipId string, a nested TimeRange, an int64 offset and a groupName string, at
     * tags 10, 18, 24 and 34. Project stores a repeated list under field 14.
     */
    final class ClipItem extends MessageNano {
        public static volatile ClipItem[] _emptyArray;
        public String clipId;
        public String groupName;
        public long offset;
        public TimeRange range;

        public static ClipItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClipItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClipItem() {
            clear();
        }

        /**
         * Sets range to null and the strings to "". Sets cachedSize to -1 so the next size query
         * recomputes.
         */
        public ClipItem clear() {
            this.clipId = "";
            this.range = null;
            this.offset = 0;
            this.groupName = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 4 in order. offset is a signed int64 varint, so any non-zero value is
         * written, including a negative one.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (!this.clipId.equals("")) {
                output.writeString(n, this.clipId);
            }
            n = 2;
            if (this.range != null) {
                output.writeMessage(n, this.range);
            }
            n = 3;
            if (this.offset != 0) {
                output.writeInt64(n, this.offset);
            }
            if (!this.groupName.equals("")) {
                output.writeString(4, this.groupName);
            }
        }

        /**
         * Uses the same conditions as writeTo. A non-null range with both doubles at +0.0 still
         * counts 2 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.clipId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.clipId);
            }
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.range);
            }
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.offset);
            }
            if (!this.groupName.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.groupName);
            }
            return size;
        }

        /**
         * The final else handles tag 34, groupName. range is created on first use and merged into
         * on repeats.
         */
        public ClipItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.clipId = input.readString();
                } else if (tag == 18) {
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                } else if (tag == 24) {
                    this.offset = input.readInt64();
                } else if (tag != 34) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.groupName = input.readString();
                }
            }
        }

        public static ClipItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClipItem(), data);
        }

        public static ClipItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClipItem().mergeFrom(input);
        }
    }

    /**
     * Message with a single templateId string at field 1, tag 10. Project holds one under field
     * 42.
     */
    final class TemplateRef extends MessageNano {
        public static volatile TemplateRef[] _emptyArray;
        public String templateId;

        public static TemplateRef[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateRef[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TemplateRef() {
            clear();
        }

        /**
         * Resets templateId to "" and sets cachedSize to -1 so the next size query recomputes.
         */
        public TemplateRef clear() {
            this.templateId = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.templateId.equals("")) {
                output.writeString(1, this.templateId);
            }
        }

        /**
         * Returns 0 when templateId is empty. Otherwise it returns the tag byte, the length varint
         * and the UTF-8 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.templateId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.templateId);
            }
            return size;
        }

        /**
         * Tag 10 sets templateId. Any other non-zero tag is skipped, and tag 0 returns.
         */
        public TemplateRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.templateId = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        public static TemplateRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateRef(), data);
        }

        public static TemplateRef parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TemplateRef().mergeFrom(input);
        }
    }

    /**
     * Message with two doubles, start (tag 9 = 1<<3|1) and duration (tag 17 = 2<<3|1). It is used
     * as the range of Selection2, ClipItem and VolumeSetting, and Project also holds a list of
     * these directly.
     */
    final class TimeRange extends MessageNano {
        public static volatile TimeRange[] _emptyArray;
        public double duration;
        public double start;

        public static TimeRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimeRange() {
            clear();
        }

        /**
         * Zeroes both doubles and sets cachedSize to -1 so the next size query recomputes.
         */
        public TimeRange clear() {
            this.start = 0.0d;
            this.duration = 0.0d;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each double whose bits differ from +0.0d. A range starting at 0 therefore sends
         * only duration.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(n, this.start);
            }
            n = 2;
            if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(n, this.duration);
            }
        }

        /**
         * Each double present costs 9 bytes, so a fully set range sizes to 18.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.start);
            }
            if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0.0d)) {
                return size + CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
            }
            return size;
        }

        /**
         * Tag 9 sets start and tag 17 sets duration. Other tags are skipped, and an end-group tag
         * stops parsing.
         */
        public TimeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 9) {
                    this.start = input.readDouble();
                } else if (tag != 17) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.duration = input.readDouble();
                }
            }
        }

        public static TimeRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeRange(), data);
        }

        public static TimeRange parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeRange().mergeFrom(input);
        }
    }

    /**
     * Message with an int32 volume (tag 8) and a nested TimeRange (tag 18). Project stores a
     * repeated list under field 17.
     */
    final class VolumeSetting extends MessageNano {
        public static volatile VolumeSetting[] _emptyArray;
        public TimeRange range;
        public int volume;

        public static VolumeSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VolumeSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VolumeSetting() {
            clear();
        }

        /**
         * Resets volume to 0 and range to null, and sets cachedSize to -1 so the next size query
         * recomputes.
         */
        public VolumeSetting clear() {
            this.volume = 0;
            this.range = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int n = 1;
            if (this.volume != 0) {
                output.writeInt32(n, this.volume);
            }
            n = 2;
            if (this.range != null) {
                output.writeMessage(n, this.range);
            }
        }

        /**
         * Uses the same conditions as writeTo. Volume 100 costs 2 bytes, and an empty non-null
         * range adds 2 more.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.volume != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.volume);
            }
            if (this.range != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.range);
            }
            return size;
        }

        /**
         * Tag 8 overwrites volume. The final else handles tag 18 by creating range on first use
         * and merging repeats into it.
         */
        public VolumeSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.volume = input.readInt32();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                }
            }
        }

        public static VolumeSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VolumeSetting(), data);
        }

        public static VolumeSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VolumeSetting().mergeFrom(input);
        }
    }
}
