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

public interface MediaMessages {

    /**
     * A message with scalar, enum, nested-message and repeated fields. Parsing merges into the
     * current instance, so repeated fields grow across calls.
     */
    final class EnumHolder extends MessageNano {

        public static volatile EnumHolder[] _emptyArray;
        public Volume volume;
        public Range range;
        public int channelCount;
        public int flags;
        public int emphasis;
        public int role;
        public boolean enabled;
        public String label;
        public int encoding;
        public long startMs;
        public long endMs;
        public long inPoint;
        public long holdMs;
        public int layer;
        public int pitch;
        public String tag;
        public ProtoMessages.TrackSegments[] alternates;
        public int channels2;
        public int bitsPerSample;
        public int sampleRate;
        public long[] startTimes;
        public Segment[] segments;
        public ProtoMessages.TrackSegments[] effects;
        public long[] endTimes;

        /**
         * This returns a fresh instance filled from the input. Repeated fields then hold only what
         * this input supplied.
         */
        public static EnumHolder parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EnumHolder().mergeFrom(input);
        }

        /**
         * Fields equal to their default (0, false, empty string, null) are left off the wire. A
         * reader therefore cannot tell "unset" from "set to default".
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (emphasis != 0)
                output.writeInt32(1, emphasis);
            if (role != 0)
                output.writeInt32(2, role);
            if (volume != null)
                output.writeMessage(3, volume);
            if (flags != 0)
                output.writeInt32(4, flags);
            if (encoding != 0)
                output.writeInt32(5, encoding);
            // The field is written only when true, so false and unset are both absent from the
            // output.
            if (enabled != false)
                output.writeBool(6, enabled);
            if (range != null)
                output.writeMessage(7, range);
            if (!label.equals(""))
                output.writeString(8, label);
            if (channelCount != 0)
                output.writeInt32(9, channelCount);
            if (startMs != 0L)
                output.writeInt64(10, startMs);
            if (endMs != 0L)
                output.writeInt64(11, endMs);
            if (inPoint != 0L)
                output.writeInt64(12, inPoint);
            if (holdMs != 0L)
                output.writeInt64(13, holdMs);
            if (layer != 0)
                output.writeInt32(14, layer);
            // Null entries in repeated message arrays are silently skipped, so the count written
            // can be lower than the array length.
            if (segments != null && segments.length > 0) {
                for (int i = 0; i < segments.length; i++) {
                    Segment element = segments[i];
                    if (element != null)
                        output.writeMessage(15, element);
                }
            }
            if (effects != null && effects.length > 0) {
                for (int i = 0; i < effects.length; i++) {
                    ProtoMessages.TrackSegments element = effects[i];
                    if (element != null)
                        output.writeMessage(16, element);
                }
            }
            if (pitch != 0)
                output.writeInt32(17, pitch);
            if (!tag.equals(""))
                output.writeString(18, tag);
            if (alternates != null && alternates.length > 0) {
                for (int i = 0; i < alternates.length; i++) {
                    ProtoMessages.TrackSegments element = alternates[i];
                    if (element != null)
                        output.writeMessage(19, element);
                }
            }
            // These three are written as uint32. Negative ints become large 32-bit unsigned values
            // and round-trip back through readUInt32 unchanged.
            if (channels2 != 0)
                output.writeUInt32(20, channels2);
            if (bitsPerSample != 0)
                output.writeUInt32(21, bitsPerSample);
            if (sampleRate != 0)
                output.writeUInt32(22, sampleRate);
            // Fields 23 and 24 are always written unpacked, one tag per value. The parser accepts
            // both this form and the packed form.
            if (startTimes != null && startTimes.length > 0) {
                long[] arr = startTimes;
                for (int i = 0; i < arr.length; i++) {
                    output.writeInt64(23, arr[i]);
                }
            }
            if (endTimes != null && endTimes.length > 0) {
                long[] arr = endTimes;
                for (int i = 0; i < arr.length; i++) {
                    output.writeInt64(24, arr[i]);
                }
            }
        }

        @Override
        public EnumHolder mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 26 is
                // field 3 length-delimited, and 186 is field 23 length-delimited. Case 0 means the
                // input is exhausted, so parsing ends.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised fields are skipped rather than rejected, so newer senders
                        // can add fields. A false result means an end-group tag was read, which
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only listed enum values are stored. Any other number is read and
                        // dropped, and the field keeps whatever value it already had rather than
                        // being reset to 0.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                emphasis = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // A repeated occurrence of field 3 merges into the existing Volume instead
                        // of replacing it, following protobuf merge rules for singular message
                        // fields.
                        if (volume == null) {
                            volume = new Volume();
                        }
                        input.readMessage(volume);
                        break;
                    }
                    case 32: {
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
                                flags = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 40: {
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
                                encoding = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 48: {
                        enabled = input.readBool();
                        break;
                    }
                    case 58: {
                        // As with volume, a second field 7 merges into the Range already held.
                        if (range == null) {
                            range = new Range();
                        }
                        input.readMessage(range);
                        break;
                    }
                    case 66: {
                        label = input.readString();
                        break;
                    }
                    case 72: {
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
                                channelCount = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 80: {
                        startMs = input.readInt64();
                        break;
                    }
                    case 88: {
                        endMs = input.readInt64();
                        break;
                    }
                    case 96: {
                        inPoint = input.readInt64();
                        break;
                    }
                    case 104: {
                        holdMs = input.readInt64();
                        break;
                    }
                    case 112: {
                        layer = input.readInt32();
                        break;
                    }
                    case 122: {
                        // This counts how many consecutive entries carry tag 122, then restores
                        // the read position, so the array can be sized once for the whole run. For
                        // example, three back-to-back segments with 2 already held gives an array
                        // of length 5.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 122);
                        // New elements are appended after any already parsed, so splitting the run
                        // across the stream or calling mergeFrom twice accumulates segments rather
                        // than overwriting them.
                        int i = segments == null ? 0 : segments.length;
                        Segment[] newArray = new Segment[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(segments, 0, newArray, 0, i);
                        }
                        // Between elements the repeated tag is consumed here because the counting
                        // step proved it is the same tag. The last element stops before reading a
                        // tag, so the following tag is left for the outer loop to dispatch.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Segment();
                            input.readMessage(newArray[i]);
                            // The tag returned here is not checked, because the counting step has
                            // already confirmed it repeats 122.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Segment();
                        input.readMessage(newArray[i]);
                        segments = newArray;
                        break;
                    }
                    case 130: {
                        // Field 16 (tag 130) uses the same count, grow, append and read pattern as
                        // segments.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 130);
                        int i = effects == null ? 0 : effects.length;
                        ProtoMessages.TrackSegments[] newArray = new ProtoMessages.TrackSegments[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(effects, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProtoMessages.TrackSegments();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ProtoMessages.TrackSegments();
                        input.readMessage(newArray[i]);
                        effects = newArray;
                        break;
                    }
                    case 136: {
                        pitch = input.readInt32();
                        break;
                    }
                    case 146: {
                        this.tag = input.readString();
                        break;
                    }
                    case 154: {
                        // Field 19 (tag 154) uses the same append pattern. With 0 previous and 1
                        // new, the loop body is skipped and only the final read runs.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 154);
                        int i = alternates == null ? 0 : alternates.length;
                        ProtoMessages.TrackSegments[] newArray = new ProtoMessages.TrackSegments[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(alternates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProtoMessages.TrackSegments();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ProtoMessages.TrackSegments();
                        input.readMessage(newArray[i]);
                        alternates = newArray;
                        break;
                    }
                    case 160: {
                        channels2 = input.readUInt32();
                        break;
                    }
                    case 168: {
                        bitsPerSample = input.readUInt32();
                        break;
                    }
                    case 176: {
                        sampleRate = input.readUInt32();
                        break;
                    }
                    case 184: {
                        // Tag 184 is field 23 sent unpacked, one varint per tag. Tag 186 below is
                        // the same field sent packed, and both forms append to startTimes.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 184);
                        int i = startTimes == null ? 0 : startTimes.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(startTimes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        startTimes = newArray;
                        break;
                    }
                    case 186: {
                        // In the packed form, a byte length prefixes a run of varints. The limit
                        // confines the reads to that run and must be popped afterwards, or later
                        // fields would be cut off.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // Varints have variable width, so the count is only known by decoding them
                        // once. The position is then rewound and the values are read again into
                        // the sized array. A zero-length run adds nothing but still allocates a
                        // copy.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = startTimes == null ? 0 : startTimes.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(startTimes, 0, newArray, 0, i);
                        }
                        // Unlike the unpacked case, no tags sit between packed values, so every
                        // element, including the last, is read the same way.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        startTimes = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 192: {
                        // Field 24 unpacked (tag 192) mirrors the startTimes handling.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 192);
                        int i = endTimes == null ? 0 : endTimes.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(endTimes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        endTimes = newArray;
                        break;
                    }
                    case 194: {
                        // Field 24 packed (tag 194) mirrors the packed startTimes handling,
                        // including the limit push and pop around the run.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = endTimes == null ? 0 : endTimes.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(endTimes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        endTimes = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * A timed segment with a start, a duration and an interpolation mode, all omitted from
         * output when 0.
         */
        public static final class Segment extends MessageNano {

            public static volatile Segment[] _emptyArray;
            public long duration;
            public int mode;
            public long start;

            public Segment() {
                clear();
            }

            /**
             * Lazily creates one shared empty array. The volatile field and the second null check
             * under the lock ensure that only one array is published and that other threads see it
             * fully built.
             */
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

            public static Segment parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Segment(), data);
            }

            public static Segment parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Segment().mergeFrom(input);
            }

            /**
             * Resets all fields to their defaults. Setting cachedSize to -1 marks the serialized
             * size as not yet computed, so it is recomputed on next use.
             */
            public Segment clear() {
                start = 0L;
                duration = 0L;
                mode = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * This must skip the same default values that writeTo skips, or the declared length
             * would differ from the bytes written.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (start != 0L)
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(1, start);
                if (duration != 0L)
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(2, duration);
                if (mode != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(3, mode);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (start != 0L)
                    output.writeInt64(1, start);
                if (duration != 0L)
                    output.writeInt64(2, duration);
                if (mode != 0)
                    output.writeInt32(3, mode);
            }

            @Override
            public Segment mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            start = input.readInt64();
                            break;
                        }
                        case 16: {
                            duration = input.readInt64();
                            break;
                        }
                        case 24: {
                            int value = input.readInt32();
                            // Only values declared in Interp are accepted. Any other mode is
                            // dropped, leaving the previous value in place.
                            switch (value) {
                                case Interp.UNKNOWN:
                                case Interp.LINEAR:
                                case Interp.SMOOTH:
                                    mode = value;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Source-retention constants only. At runtime mode is a plain int.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Interp {
                int UNKNOWN = 0;
                int LINEAR = 1;
                int SMOOTH = 2;
            }
        }

        /**
         * Holds a low and a high int, each omitted from output when 0. No ordering between them is
         * enforced here.
         */
        public static final class Range extends MessageNano {

            public static volatile Range[] _emptyArray;
            public int high;
            public int low;

            public Range() {
                clear();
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

            public static Range parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Range(), data);
            }

            public static Range parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Range().mergeFrom(input);
            }

            public Range clear() {
                low = 0;
                high = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * This stays in step with writeTo, which skips the same zero fields.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (low != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, low);
                if (high != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, high);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (low != 0)
                    output.writeInt32(1, low);
                if (high != 0)
                    output.writeInt32(2, high);
            }

            @Override
            public Range mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            low = input.readInt32();
                            break;
                        }
                        case 16: {
                            high = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Holds a left and a right int. Values are written as int32, so negatives take ten bytes
         * on the wire.
         */
        public static final class Volume extends MessageNano {

            public static volatile Volume[] _emptyArray;
            public int left;
            public int right;

            public Volume() {
                clear();
            }

            public static Volume[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Volume[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Volume parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Volume(), data);
            }

            public static Volume parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Volume().mergeFrom(input);
            }

            public Volume clear() {
                left = 0;
                right = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * This stays in step with writeTo, which skips the same zero fields.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (left != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, left);
                if (right != 0)
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, right);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (left != 0)
                    output.writeInt32(1, left);
                if (right != 0)
                    output.writeInt32(2, right);
            }

            @Override
            public Volume mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            left = input.readInt32();
                            break;
                        }
                        case 16: {
                            right = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Values 0 to 14 match the range that mergeFrom accepts for encoding (field 5). Values
         * outside it are discarded on parse.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Format {
            int UNKNOWN = 0;
            int KIND_1 = 1;
            int KIND_2 = 2;
            int KIND_3 = 3;
            int KIND_4 = 4;
            int KIND_5 = 5;
            int KIND_6 = 6;
            int KIND_7 = 7;
            int KIND_8 = 8;
            int KIND_9 = 9;
            int KIND_10 = 10;
            int KIND_11 = 11;
            int KIND_12 = 12;
            int KIND_13 = 13;
            int KIND_14 = 14;
        }

    }
}
