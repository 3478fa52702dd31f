package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

public interface MediaMessages {

    final class Config2 extends MessageNano {
        /**
         * 时间戳
         */
        public long timestamp;
        public long count;
        /**
         * 模板ID
         */
        public long templateId;
        public String name;
        /**
         * 时长
         */
        public long duration;
        /**
         * 标题
         */
        public String title;
        /**
         * 是否固定
         */
        public boolean pinned;

        public static volatile Config2[] _emptyArray;

        /**
         * 防空数组
         *
         * @return 返回空数组
         */
        public static Config2[] emptyArray() {
            // Double-checked lazy creation. The field is volatile so a thread that skips the lock
            // still sees a fully built array, and the shared lock is used across message types.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Config2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Config2() {
            clear();
        }

        /**
         * 反序列化
         *
         * @param data 原始数据
         * @return Config2
         */
        public static Config2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Reads the whole array. A truncated or malformed input throws
            // InvalidProtocolBufferNanoException instead of returning a partial object.
            return MessageNano.mergeFrom(new Config2(), data, 0, data.length);
        }

        /**
         * Resets every field to its proto default and drops the cached size so it is computed
         * again before the next write.
         */
        public Config2 clear() {
            count = 0L;
            timestamp = 0L;
            templateId = 0L;
            name = "";
            duration = 0L;
            title = "";
            pinned = false;
            // -1 marks the cached size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Fields equal to their default are left out. This method and writeTo must test the
            // same conditions in the same order, or the cached size will not match the bytes
            // written.
            if (count != 0) {
                // count is written as field 1 and timestamp as field 2, regardless of the order in
                // which the fields are declared.
                size += CodedOutputByteBufferNano.computeInt64Size(1, count);
            }
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            if (templateId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, templateId);
            }
            // name and title must not be null, or equals throws here. clear sets them to "".
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, duration);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, title);
            }
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, pinned);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt64(1, count);
            }
            if (timestamp != 0) {
                output.writeInt64(2, timestamp);
            }
            if (templateId != 0) {
                output.writeInt64(3, templateId);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (duration != 0) {
                output.writeInt64(5, duration);
            }
            if (!title.equals("")) {
                output.writeString(6, title);
            }
            if (pinned) {
                output.writeBool(7, pinned);
            }
        }

        @Override
        public Config2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left by 3, plus the wire type. For example,
                // 34 is field 4 with type 2 (length-delimited) and 8 is field 1 with type 0
                // (varint).
                switch (tag) {
                    // Tag 0 means the end of the input or the end of an enclosing message.
                    case 0:
                        return this;
                    case 8:
                        count = input.readInt64();
                        break;
                    case 16:
                        timestamp = input.readInt64();
                        break;
                    case 24:
                        templateId = input.readInt64();
                        break;
                    case 34:
                        name = input.readString();
                        break;
                    case 40:
                        duration = input.readInt64();
                        break;
                    case 50:
                        title = input.readString();
                        break;
                    case 56:
                        pinned = input.readBool();
                        break;
                    default:
                        // Unknown fields are skipped so newer senders stay readable. The loop
                        // stops only when the helper reports an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * 反序列化
         *
         * @param input 输入数据
         * @return Config2
         */
        public static Config2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until tag 0 or an end-group tag, so the caller controls where the message ends
            // in the stream.
            return new Config2().mergeFrom(input);
        }
    }


    final class Scene extends MessageNano {
        public int mode;

        public int level;

        /**
         * null means absent. An empty Region would still be written as a zero-length field 3.
         */
        public Region region;

        public Frame[] items;

        public static volatile Scene[] _emptyArray;

        public static Scene[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Scene[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Scene() {
            clear();
        }

        public static Scene parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Scene(), data, 0, data.length);
        }

        public Scene clear() {
            mode = 0;
            level = 0;
            region = null;
            // A shared empty array instead of null, so callers can read length without a null
            // check.
            items = app.media.proto.MediaMessages.Frame.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }
            // The sub-message size includes its own length prefix.
            if (region != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, region);
            }
            // Null elements are skipped when sizing and writing, so they vanish on a round trip.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Frame element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mode != 0) {
                output.writeInt32(1, mode);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            if (region != null) {
                output.writeMessage(3, region);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Frame element = items[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
        }

        @Override
        public Scene mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Only listed SceneMode values are stored. Any other number is consumed
                        // and dropped, leaving mode at its previous value instead of failing the
                        // parse.
                        int value = input.readInt32();
                        switch (value) {
                            case Scene.SceneMode.MODE_1:
                            case Scene.SceneMode.MODE_2:
                            case Scene.SceneMode.MODE_3:
                            case Scene.SceneMode.MODE_4:
                            case Scene.SceneMode.MODE_5:
                            case Scene.SceneMode.MODE_6:
                            case Scene.SceneMode.SHARE:
                            case Scene.SceneMode.UNKNOWN:
                                mode = value;
                                // continue and the break below both go on to the next tag. They
                                // differ only in whether mode was assigned.
                                continue;
                        }
                        break;
                    case 16:
                        level = input.readInt32();
                        break;
                    case 26:
                        // A region already present is merged into rather than replaced, following
                        // protobuf merge rules for sub-messages.
                        if (region == null) {
                            region = new Region();
                        }

                        input.readMessage(region);
                        break;
                    case 34:
                        // Each run of consecutive field 4 entries is appended to any frames
                        // already held, so merging twice accumulates rather than replaces. For
                        // example, with 2 frames held and 3 consecutive tags of 34 ahead, the
                        // array grows to 5 and indices 2 to 4 are filled.
                        int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.items == null ? 0 : this.items.length;
                        // The existing frames are copied first so they keep their positions at the
                        // front.
                        Frame[] items = new Frame[arrLength + i];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, items, 0, i);
                        }
                        // the helper reads the element and the next tag, returning the next index
                        for (; i < items.length - 1; i = StringUtils2.nextIndex(input, items[i], i, 1)) {
                            items[i] = new Frame();
                        }
                        // The last new frame is read here, not in the loop, so the tag that
                        // follows it is left for the outer readTag.
                        items[i] = new Frame();
                        input.readMessage(items[i]);
                        this.items = items;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Scene parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Scene().mergeFrom(input);
        }

        /**
         * Source-only annotation holding the accepted mode values. mergeFrom lists them
         * explicitly, so a new value must be added in both places.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface SceneMode {
            int UNKNOWN = 0;
            int MODE_1 = 1;
            int MODE_2 = 2;
            int MODE_3 = 3;
            int MODE_4 = 4;
            int MODE_5 = 5;
            int MODE_6 = 6;
            int SHARE = 7;
        }
    }

    final class Region extends MessageNano {
        public int type;

        public String label;

        public float centerX;

        public float centerY;

        public float width;

        public float height;

        public static volatile Region[] _emptyArray;

        public static Region[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Region[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Region() {
            clear();
        }

        public static Region parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Region(), data, 0, data.length);
        }

        public Region clear() {
            type = 0;
            label = "";
            centerX = 0.0F;
            centerY = 0.0F;
            width = 0.0F;
            height = 0.0F;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            // The values are compared as bit patterns, so -0.0 and NaN count as set and are
            // written, while only positive zero is omitted.
            if (Float.floatToIntBits(centerX) != Float
                    .floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, centerX);
            }
            if (Float.floatToIntBits(centerY) != Float
                    .floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, centerY);
            }
            if (Float.floatToIntBits(width) != Float
                    .floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, width);
            }
            if (Float.floatToIntBits(height) != Float
                    .floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, height);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (Float.floatToIntBits(centerX) != Float
                    .floatToIntBits(0.0F)) {
                output.writeFloat(3, centerX);
            }
            if (Float.floatToIntBits(centerY) != Float
                    .floatToIntBits(0.0F)) {
                output.writeFloat(4, centerY);
            }
            if (Float.floatToIntBits(width) != Float
                    .floatToIntBits(0.0F)) {
                output.writeFloat(5, width);
            }
            if (Float.floatToIntBits(height) != Float
                    .floatToIntBits(0.0F)) {
                output.writeFloat(6, height);
            }
        }

        @Override
        public Region mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Float fields use wire type 5 (fixed 32-bit), so field 3 gives tag 29 and field 6
                // gives tag 53.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Only PHOTO and UNKNOWN are kept. Other values are read and discarded, so
                        // type keeps its earlier value.
                        int value = input.readInt32();
                        switch (value) {
                            case Region.RegionType.PHOTO:
                            case Region.RegionType.UNKNOWN:
                                type = value;
                                continue;
                        }
                        break;
                    case 18:
                        label = input.readString();
                        break;
                    case 29:
                        centerX = input.readFloat();
                        break;
                    case 37:
                        centerY = input.readFloat();
                        break;
                    case 45:
                        width = input.readFloat();
                        break;
                    case 53:
                        height = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Region parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Region().mergeFrom(input);
        }

        /**
         * A new RegionType value must also be added to the switch in mergeFrom, or it will be
         * dropped when parsing.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface RegionType {
            int UNKNOWN = 0;
            int PHOTO = 1;
        }
    }


    final class Frame extends MessageNano {
        public int visible;

        public BoundsProtos.Bounds detail;

        public byte[] payload;

        public static volatile Frame[] _emptyArray;

        public static Frame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Frame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Frame() {
            clear();
        }

        public static Frame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Frame(), data, 0, data.length);
        }

        public Frame clear() {
            visible = 0;
            detail = null;
            // payload must not be null when sizing or writing, since writeBytes receives it
            // directly.
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (visible != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, visible);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
            }
            // Compared by content, so any non-empty payload is written and an empty one is
            // omitted, whether or not it is the shared EMPTY_BYTES.
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3,
                        payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (visible != 0) {
                output.writeInt32(1, visible);
            }
            if (detail != null) {
                output.writeMessage(2, detail);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, payload);
            }
        }

        @Override
        public Frame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Only 0 and 1 are stored. Any other value leaves visible unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                                visible = value;
                                break;
                        }
                        break;
                    case 18:
                        // An existing detail is merged into, so repeated field 2 entries combine.
                        if (detail == null) {
                            detail = new BoundsProtos.Bounds();
                        }
                        input.readMessage(detail);
                        break;
                    case 26:
                        payload = input.readBytes();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Frame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Frame().mergeFrom(input);
        }
    }

}
