package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import lib.proto.nano.util.NanoParseHelper;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Nano protobuf message classes. Each one writes a field only when it differs from its default (0,
 * false or ""), so a default value and an absent field read back the same.
 */
public interface MediaMessages {

    final class Preference extends MessageNano {
        public static volatile Preference[] _emptyArray;
        public int kind;
        public String label;
        public int priority;
        public int weight;
        public boolean hidden;
        public boolean allow;
        public boolean locked;

        public Preference() {
            clear();
        }

        /**
         * Lazily creates one shared zero-length array. The volatile field plus the second null
         * check under the lock ensure that only one instance is published, even when threads race
         * here.
         */
        public static Preference[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Preference[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Builds a fresh message and merges the whole buffer into it. Malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static Preference parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (Preference) MessageNano.mergeFrom(new Preference(), data);
        }
        /**
         * Reads from the current position of the stream until a zero tag or an end-group tag.
         */
        public static Preference parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Preference().mergeFrom(input);
        }

        /**
         * Direction lists the values accepted for kind. Values not listed are filtered out in
         * mergeFrom.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Direction {
            int UNKNOWN = 0;
            int LEFT_RIGHT = 1;
            int RIGHT_LEFT = 2;
            int DIRECTION_THREE = 3;
            int DIRECTION_FOUR = 4;
            int DIRECTION_FIVE = 5;
        }

        /**
         * Resets every field to its wire default. Setting cachedSize to -1 drops any memoized size
         * so it is computed again on the next request.
         */
        public Preference clear() {
            kind = 0;
            label = "";
            priority = 0;
            weight = 0;
            hidden = false;
            allow = false;
            locked = false;
            // -1 marks the cached size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            // An empty label is never written, so a reader cannot tell it apart from a label that
            // was never set.
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (priority != 0) {
                output.writeInt32(3, priority);
            }
            if (weight != 0) {
                output.writeInt32(4, weight);
            }
            if (hidden) {
                output.writeBool(5, hidden);
            }
            if (allow) {
                output.writeBool(6, allow);
            }
            if (locked) {
                output.writeBool(7, locked);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, priority);
            }
            if (weight != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, weight);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, hidden);
            }
            if (allow) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(6, allow);
            }
            if (locked) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, locked);
            }
            return size;
        }

        @Override
        public Preference mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input has ended, so the fields read so far are
                    // returned.
                    case 0: {
                        return this;
                    }
                    // Java matches switch cases by value, not by order, so this default still only
                    // handles tags not listed below. Skipped unknown fields are not kept, so
                    // re-serialising drops them. A false result from parseUnknownField ends the
                    // merge without an exception.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). A value outside Direction is
                    // dropped and kind keeps whatever it held before, which after clear() is 0.
                    case 8: {
                        int value = input.readInt32();
                        // Only the listed Direction constants are stored. Reading a 7, for
                        // example, leaves kind unchanged instead of failing the parse.
                        switch (value) {
                            case Direction.UNKNOWN:
                            case Direction.LEFT_RIGHT:
                            case Direction.RIGHT_LEFT:
                            case Direction.DIRECTION_THREE:
                            case Direction.DIRECTION_FOUR:
                            case Direction.DIRECTION_FIVE: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 18 is field 2 as length-delimited. Reading label replaces any earlier
                    // label value.
                    case 18: {
                        label = input.readString();
                        break;
                    }
                    case 24: {
                        priority = input.readInt32();
                        break;
                    }
                    case 32: {
                        weight = input.readInt32();
                        break;
                    }
                    // Tags 40, 48 and 56 are fields 5, 6 and 7 as varints. Each is read as a bool,
                    // so any nonzero varint reads as true.
                    case 40: {
                        hidden = input.readBool();
                        break;
                    }
                    case 48: {
                        allow = input.readBool();
                        break;
                    }
                    case 56: {
                        locked = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds two repeated lists of CodecParams, element as field 3 and spanCells as field 4,
     * together with the count and type scalars.
     */
    final class CodecInfo extends MessageNano {
        public static volatile CodecInfo[] _emptyArray;
        public int count;
        public int type;
        public CodecParams[] element;
        public CodecParams[] spanCells;

        public CodecInfo() {
            clear();
        }

        public static CodecInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CodecInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static CodecInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (CodecInfo) MessageNano.mergeFrom(new CodecInfo(), data);
        }
        public static CodecInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CodecInfo().mergeFrom(input);
        }

        /**
         * Arrangement lists the values accepted for type. Values not listed are filtered out in
         * mergeFrom.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Arrangement {
            int UNKNOWN = 0;
            int ARRANGEMENT_ONE = 1;
            int ARRANGEMENT_TWO = 2;
            int SINGLE = 3;
            int ARRANGEMENT_FOUR = 4;
        }

        /**
         * Nested message holding width and height as int32 fields 1 and 2. Zero values are omitted
         * on the wire.
         */
        public static final class CodecParams extends MessageNano {
            public static volatile CodecParams[] _emptyArray;
            public int width;
            public int height;

            public CodecParams() {
                clear();
            }

            public static CodecParams[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CodecParams[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public static CodecParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return (CodecParams) MessageNano.mergeFrom(new CodecParams(), data);
            }
            public static CodecParams parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CodecParams().mergeFrom(input);
            }

            public CodecParams clear() {
                width = 0;
                height = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (width != 0) {
                    output.writeInt32(1, width);
                }
                if (height != 0) {
                    output.writeInt32(2, height);
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (width != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, width);
                }
                if (height != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, height);
                }
                return size;
            }

            @Override
            public CodecParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            return this;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is width (field 1) and tag 16 is height (field 2), both varints.
                        case 8: {
                            width = input.readInt32();
                            break;
                        }
                        case 16: {
                            height = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        public CodecInfo clear() {
            count = 0;
            type = 0;
            // The repeated fields start as the shared zero-length array, not null. writeTo and
            // mergeFrom still accept null.
            element = CodecParams.emptyArray();
            spanCells = CodecParams.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            // Null slots are skipped here, and computeSerializedSize skips them the same way, so
            // the computed size matches the bytes written. An empty or null array writes nothing.
            if (element != null && element.length > 0) {
                for (int i = 0; i < element.length; i++) {
                    CodecParams message = element[i];
                    if (message != null) {
                        output.writeMessage(3, message);
                    }
                }
            }
            if (spanCells != null && spanCells.length > 0) {
                for (int i = 0; i < spanCells.length; i++) {
                    CodecParams message = spanCells[i];
                    if (message != null) {
                        output.writeMessage(4, message);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            // This must mirror the field and null checks in writeTo. Otherwise the length prefix
            // recorded for a nested CodecInfo would not match its bytes.
            if (element != null && element.length > 0) {
                for (int i = 0; i < element.length; i++) {
                    CodecParams message = element[i];
                    if (message != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, message);
                    }
                }
            }
            if (spanCells != null && spanCells.length > 0) {
                for (int i = 0; i < spanCells.length; i++) {
                    CodecParams message = spanCells[i];
                    if (message != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, message);
                    }
                }
            }
            return size;
        }

        @Override
        public CodecInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        count = input.readInt32();
                        break;
                    }
                    // Tag 16 is field 2 as a varint. Only Arrangement values are kept; any other
                    // number leaves type unchanged.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case Arrangement.UNKNOWN:
                            case Arrangement.ARRANGEMENT_ONE:
                            case Arrangement.ARRANGEMENT_TWO:
                            case Arrangement.SINGLE:
                            case Arrangement.ARRANGEMENT_FOUR: {
                                type = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 26 is field 3 as length-delimited (3 << 3 | 2).
                    // getRepeatedFieldArrayLength counts this run of consecutive field-3 entries
                    // so the array can grow once. New entries are appended after any elements
                    // already present, so merging keeps earlier elements.
                    case 26: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // i starts at the count of existing elements. With 2 existing elements and
                        // a run of 3, newArray has 5 slots and slots 2 to 4 are filled here.
                        int i = element == null ? 0 : element.length;
                        CodecParams[] newArray = new CodecParams[i + length];
                        if (i != 0) {
                            System.arraycopy(element, 0, newArray, 0, i);
                        }
                        // The index returned by the helper drives this loop, which fills every
                        // slot except the last.
                        while (i < newArray.length - 1) {
                            newArray[i] = new CodecParams();
                            i = NanoParseHelper.readRepeatedMessage(input, newArray[i], i, 1);
                        }
                        // The last slot is read with readMessage alone, so the reader is left just
                        // after that message and the outer loop reads the next tag itself.
                        newArray[i] = new CodecParams();
                        input.readMessage(newArray[i]);
                        element = newArray;
                        break;
                    }
                    // Tag 34 is field 4 as length-delimited (4 << 3 | 2). It follows the same
                    // append-and-grow steps as element, but fills spanCells.
                    case 34: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = spanCells == null ? 0 : spanCells.length;
                        CodecParams[] newArray = new CodecParams[i + length];
                        if (i != 0) {
                            System.arraycopy(spanCells, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new CodecParams();
                            i = NanoParseHelper.readRepeatedMessage(input, newArray[i], i, 1);
                        }
                        newArray[i] = new CodecParams();
                        input.readMessage(newArray[i]);
                        spanCells = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Style field numbers do not follow declaration order: count is field 1, theme 2, enabled 3
     * and description 4.
     */
    final class Style extends MessageNano {
        public static volatile Style[] _emptyArray;
        public boolean enabled;
        public int count;
        public String theme;
        public String description;

        public Style() {
            clear();
        }

        public static Style[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Style[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static Style parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (Style) MessageNano.mergeFrom(new Style(), data);
        }
        public static Style parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Style().mergeFrom(input);
        }

        public Style clear() {
            count = 0;
            theme = "";
            enabled = false;
            description = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (!theme.equals("")) {
                output.writeString(2, theme);
            }
            if (enabled) {
                output.writeBool(3, enabled);
            }
            if (!description.equals("")) {
                output.writeString(4, description);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, count);
            }
            if (!theme.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, theme);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, description);
            }
            return size;
        }

        @Override
        public Style mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        count = input.readInt32();
                        break;
                    }
                    case 18: {
                        theme = input.readString();
                        break;
                    }
                    // Tag 24 is field 3, which holds enabled even though enabled is declared
                    // first.
                    case 24: {
                        enabled = input.readBool();
                        break;
                    }
                    // Tag 34 is field 4 as length-delimited and holds description.
                    case 34: {
                        description = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Duration and bitrate are int64 fields 3 and 4. Negative int32 or int64 values take ten bytes
     * as varints.
     */
    final class MediaInfo extends MessageNano {
        public static volatile MediaInfo[] _emptyArray;
        public int width;
        public int height;
        public long duration;
        public long bitrate;
        public boolean streaming;
        public String codec;

        public MediaInfo() {
            clear();
        }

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
        public static MediaInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MediaInfo) MessageNano.mergeFrom(new MediaInfo(), data);
        }
        public static MediaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaInfo().mergeFrom(input);
        }

        public MediaInfo clear() {
            width = 0;
            height = 0;
            duration = 0L;
            bitrate = 0L;
            streaming = false;
            codec = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (width != 0) {
                output.writeInt32(1, width);
            }
            if (height != 0) {
                output.writeInt32(2, height);
            }
            if (duration != 0L) {
                output.writeInt64(3, duration);
            }
            if (bitrate != 0L) {
                output.writeInt64(4, bitrate);
            }
            if (streaming) {
                output.writeBool(5, streaming);
            }
            if (!codec.equals("")) {
                output.writeString(6, codec);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, height);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, duration);
            }
            if (bitrate != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, bitrate);
            }
            if (streaming) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, streaming);
            }
            if (!codec.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, codec);
            }
            return size;
        }

        @Override
        public MediaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        width = input.readInt32();
                        break;
                    }
                    case 16: {
                        height = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 read as int64, and tag 32 is field 4, also int64.
                    case 24: {
                        duration = input.readInt64();
                        break;
                    }
                    case 32: {
                        bitrate = input.readInt64();
                        break;
                    }
                    case 40: {
                        streaming = input.readBool();
                        break;
                    }
                    // Tag 50 is field 6 as length-delimited (6 << 3 | 2).
                    case 50: {
                        codec = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * FileInfo has the same layout as the first four fields of MediaInfo. Bytes from one parse
     * into the other's fields 1 to 4, and any other fields are skipped.
     */
    final class FileInfo extends MessageNano {
        public static volatile FileInfo[] _emptyArray;
        public int width;
        public int height;
        public long duration;
        public long fileLength;

        public FileInfo() {
            clear();
        }

        public static FileInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FileInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static FileInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (FileInfo) MessageNano.mergeFrom(new FileInfo(), data);
        }
        public static FileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FileInfo().mergeFrom(input);
        }

        public FileInfo clear() {
            width = 0;
            height = 0;
            duration = 0L;
            fileLength = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (width != 0) {
                output.writeInt32(1, width);
            }
            if (height != 0) {
                output.writeInt32(2, height);
            }
            if (duration != 0L) {
                output.writeInt64(3, duration);
            }
            if (fileLength != 0L) {
                output.writeInt64(4, fileLength);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, height);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, duration);
            }
            if (fileLength != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, fileLength);
            }
            return size;
        }

        @Override
        public FileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        width = input.readInt32();
                        break;
                    }
                    case 16: {
                        height = input.readInt32();
                        break;
                    }
                    case 24: {
                        duration = input.readInt64();
                        break;
                    }
                    // Tag 32 is fileLength as field 4, read as int64.
                    case 32: {
                        fileLength = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Declares no fields of its own and serves only to scope the ValueKind, Level and Mode
     * constant sets.
     */
    final class EnumHolder extends MessageNano {

        /**
         * Source-retention annotations disappear after compilation. The constants are plain ints,
         * and nothing checks them at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ValueKind {
            int UNKNOWN2 = 0;
            int NONE = 1;
            int VALUE_TWO = 2;
            int VALUE_THREE = 3;
            int VALUE_FOUR = 4;
            int VALUE_FIVE = 5;
            int VALUE_SIX = 6;
            int KTV = 7;
            int VALUE_EIGHT = 8;
            int VALUE_NINE = 9;
            int VALUE_TEN = 10;
            int VALUE_ELEVEN = 11;
            int VALUE_TWELVE = 12;
            int VALUE_THIRTEEN = 13;
            int VALUE_FOURTEEN = 14;
            int VALUE_FIFTEEN = 15;
            int VALUE_SIXTEEN = 16;
            int VALUE_SEVENTEEN = 17;
            int VALUE_EIGHTEEN = 18;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Level {
            int UNKNOWN1 = 0;
            int LEVEL_ONE = 1;
            int LEVEL_TWO = 2;
            int LEVEL_THREE = 3;
            int LEVEL_FOUR = 4;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Mode {
            int UNKNOWN = 0;
            int MODE_ONE = 1;
            int MODE_TWO = 2;
        }
    }
}
