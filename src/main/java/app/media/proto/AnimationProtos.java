/*
 * Defines four protobuf-nano message types that encode an animated layer: Transform holds eight
 * doubles, Index holds one int32, Keyframe2 nests a Transform and an Index, and Layer combines a
 * two-valued mode, a Bounds message from BoundsProtos and a Keyframe2. Every type follows the same
 * cycle: parseFrom creates a cleared instance and calls mergeFrom, which reads tags until the
 * input ends. writeTo emits only fields that differ from their defaults, computeSerializedSize
 * adds up the bytes for that same subset, and clear resets every field. The types share only the
 * library lock used to create their empty arrays.
 */
package app.media.proto;

public interface AnimationProtos {
    /**
     * Eight doubles, each stored as protobuf field numbers 1 to 8 in declaration order; a freshly
     * cleared instance has every value at 0, including scaleX, scaleY and opacity.
     */
    final class Transform extends com.google.protobuf.nano.MessageNano {
        public static volatile Transform[] _emptyArray;
        /**
         * Returns one shared zero-length array, built on the first call, so callers can hand out
         * an empty Transform[] without allocating a new one each time.
         */
        public static Transform[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Double-checked locking: the volatile field makes the array visible to other
                // threads once it is assigned, and the inner null check stops two racing threads
                // from each building one; every message type here locks on the same library-wide
                // object.
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Transform[0];
                    }
                }
            }
            return _emptyArray;
        }


        // fields
        public double positionX;
        public double positionY;
        public double scaleX;
        public double scaleY;
        public double rotate;
        public double opacity;
        public double skewX;
        public double skewY;

        /**
         * Calling clear sets every field to its default and marks the cached size as not computed,
         * so a new instance serializes to zero bytes.
         */
        public Transform() {
            clear();
        }


        /**
         * Wraps the byte array in a fresh message and merges it; malformed bytes surface as
         * InvalidProtocolBufferNanoException instead of a general IOException.
         */
        public static Transform parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Transform(), data);
        }

        /**
         * Reads from a stream the caller already positioned; unlike the byte-array overload it can
         * throw any IOException raised by the input.
         */
        public static Transform parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Transform().mergeFrom(input);
        }


        @Override
        public Transform mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Loops one field at a time; a field that appears twice overwrites the earlier value,
            // because each case simply assigns to it.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up, which ends a normal parse.
                    case 0:
                        return this;
                    default: {
                        // Skips fields this type does not know, so data written with extra fields
                        // still parses; when the library reports it cannot skip the tag, parsing
                        // stops and returns whatever was read so far.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by three, ORed with the wire type;
                    // doubles use wire type 1 (fixed 64-bit), so field 1 gives 1<<3|1 = 9, field 2
                    // gives 17, and field 8 gives 65.
                    case 9: {
                        this.positionX = input.readDouble();
                        break;
                    }
                    case 17: {
                        this.positionY = input.readDouble();
                        break;
                    }
                    case 25: {
                        this.scaleX = input.readDouble();
                        break;
                    }
                    case 33: {
                        this.scaleY = input.readDouble();
                        break;
                    }
                    case 41: {
                        this.rotate = input.readDouble();
                        break;
                    }
                    case 49: {
                        this.opacity = input.readDouble();
                        break;
                    }
                    case 57: {
                        this.skewX = input.readDouble();
                        break;
                    }
                    case 65: {
                        this.skewY = input.readDouble();
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Comparing the raw bits instead of using != means only +0.0 is left out; -0.0 and NaN
            // have different bit patterns, so they are still written and survive a round trip.
            if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(1, this.positionX);
            }
            if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(2, this.positionY);
            }
            if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(3, this.scaleX);
            }
            if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(4, this.scaleY);
            }
            if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(5, this.rotate);
            }
            if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(6, this.opacity);
            }
            if (Double.doubleToLongBits(this.skewX) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(7, this.skewX);
            }
            if (Double.doubleToLongBits(this.skewY) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(8, this.skewY);
            }
        }

        @Override
        public int computeSerializedSize() {
            // Must check exactly the same fields as writeTo, or the length prefix an enclosing
            // message writes for this one will not match the bytes actually emitted.
            int size = 0;
            if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0.0D)) {
                // Each double written costs one tag byte plus eight fixed bytes, so a Transform
                // with only positionX and scaleX set totals 9 + 9 = 18 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(1, this.positionX);
            }
            if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0.0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(2, this.positionY);
            }
            if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0.0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(3, this.scaleX);
            }
            if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0.0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(4, this.scaleY);
            }
            if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0.0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(5, this.rotate);
            }
            if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0.0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(6, this.opacity);
            }
            if (Double.doubleToLongBits(this.skewX) != Double.doubleToLongBits(0.0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(7, this.skewX);
            }
            if (Double.doubleToLongBits(this.skewY) != Double.doubleToLongBits(0.0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(8, this.skewY);
            }
            return size;
        }

        public Transform clear() {
            positionX = 0D;
            positionY = 0D;
            scaleX = 0D;
            scaleY = 0D;
            rotate = 0D;
            opacity = 0D;
            skewX = 0D;
            skewY = 0D;
            // -1 marks the cached size as stale, so the next size query recomputes it rather than
            // reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Wraps one int32 as field 1; 0 is the default and is never written.
     */
    final class Index extends com.google.protobuf.nano.MessageNano {
        public static volatile Index[] _emptyArray;
        public static Index[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Index[0];
                    }
                }
            }
            return _emptyArray;
        }


        // fields
        public int index;

        public Index() {
            clear();
        }


        public static Index parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Index(), data);
        }

        public static Index parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Index().mergeFrom(input);
        }


        @Override
        public Index mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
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
                    // Field 1 with wire type 0 (varint) gives the tag 1<<3|0 = 8.
                    case 8: {
                        this.index = input.readInt32();
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // When index is 0 the message encodes to no bytes, so after parsing, an explicit 0 and
            // an absent field look the same.
            if (this.index != 0) {
                output.writeInt32(1, this.index);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.index != 0) {
                // For index 5 this is one tag byte plus one varint byte, 2 in all; a negative
                // int32 is sign-extended to 64 bits and takes ten varint bytes, so -1 costs 11.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.index);
            }
            return size;
        }

        public Index clear() {
            index = 0;
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Pairs an optional Transform (field 1) with an optional Index (field 2); a null reference
     * means the field is absent, unlike an empty but present sub-message.
     */
    final class Keyframe2 extends com.google.protobuf.nano.MessageNano {
        public static volatile Keyframe2[] _emptyArray;
        public static Keyframe2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Keyframe2[0];
                    }
                }
            }
            return _emptyArray;
        }


        // fields
        public AnimationProtos.Transform transform;
        public AnimationProtos.Index index;

        public Keyframe2() {
            clear();
        }


        public static Keyframe2 parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Keyframe2(), data);
        }

        public static Keyframe2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Keyframe2().mergeFrom(input);
        }


        @Override
        public Keyframe2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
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
                    // Length-delimited fields use wire type 2, so field 1 gives tag 10; an
                    // existing Transform is reused, which makes a repeated field 1 merge its
                    // values into the earlier one instead of replacing it.
                    case 10: {
                        if (this.transform == null) {
                            this.transform = new AnimationProtos.Transform();
                        }
                        input.readMessage(this.transform);
                        break;
                    }
                    // Field 2, wire type 2: tag 18; like the transform case it creates the Index
                    // on first sight and merges later occurrences into it.
                    case 18: {
                        if (this.index == null) {
                            this.index = new AnimationProtos.Index();
                        }
                        input.readMessage(this.index);
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A present but all-default Transform is still written, as a tag and a zero length, so
            // presence survives a round trip.
            if (this.transform != null) {
                output.writeMessage(1, this.transform);
            }
            if (this.index != null) {
                output.writeMessage(2, this.index);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.transform != null) {
                // The message size counts the tag, the length varint and the nested body: for an
                // Index holding 5 that is 1 + 1 + 2 = 4 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.transform);
            }
            if (this.index != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.index);
            }
            return size;
        }

        /**
         * Drops the nested messages rather than clearing them in place, so any caller still
         * holding the old Transform or Index keeps its values.
         */
        public Keyframe2 clear() {
            transform = null;
            index = null;
            cachedSize = -1;
            return this;
        }

    }

    /**
     * Field 1 is a mode limited to 0 or 1 on parse, field 2 a Bounds from BoundsProtos, and field
     * 3 a Keyframe2; the nested ones stay null until set or read.
     */
    final class Layer extends com.google.protobuf.nano.MessageNano {
        public static volatile Layer[] _emptyArray;
        public static Layer[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Layer[0];
                    }
                }
            }
            return _emptyArray;
        }


        // fields
        public int mode;
        public BoundsProtos.Bounds bounds;
        public Keyframe2 keyframe;

        public Layer() {
            clear();
        }


        public static Layer parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Layer(), data);
        }

        public static Layer parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Layer().mergeFrom(input);
        }


        @Override
        public Layer mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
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
                    // Mode arrives as a varint int32 on tag 8 (field 1, wire type 0).
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 and 1 are accepted: any other value, such as 2, is read and
                        // thrown away, leaving mode at whatever it held before, and it is not kept
                        // as an unknown field.
                        switch (value) {
                            case 0:
                            case 1: {
                                this.mode = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; the Bounds is created on first sight
                    // and later occurrences merge into it.
                    case 18: {
                        if (this.bounds == null) {
                            this.bounds = new BoundsProtos.Bounds();
                        }
                        input.readMessage(this.bounds);
                        break;
                    }
                    // Tag 26 is field 3 (3<<3|2); the nested Keyframe2 in turn merges its own
                    // Transform and Index the same way.
                    case 26: {
                        if (this.keyframe == null) {
                            this.keyframe = new Keyframe2();
                        }
                        input.readMessage(this.keyframe);
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writing does not check the 0 or 1 range; any nonzero value set directly on the field
            // is written as-is, but reading it back drops anything other than 1.
            if (this.mode != 0) {
                output.writeInt32(1, this.mode);
            }
            if (this.bounds != null) {
                output.writeMessage(2, this.bounds);
            }
            if (this.keyframe != null) {
                output.writeMessage(3, this.keyframe);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.mode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            }
            if (this.bounds != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.bounds);
            }
            // The keyframe's nested size is computed recursively, so a Keyframe2 holding an Index
            // of 5 (4 bytes) costs 1 + 1 + 4 = 6 bytes here.
            if (this.keyframe != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.keyframe);
            }
            return size;
        }

        public Layer clear() {
            // Resets the layer to mode 0 with no bounds and no keyframe, which serializes to zero
            // bytes.
            mode = 0;
            bounds = null;
            keyframe = null;
            cachedSize = -1;
            return this;
        }
    }
}
