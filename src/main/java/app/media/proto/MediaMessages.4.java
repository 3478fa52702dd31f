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

@SuppressWarnings("unused")
public interface MediaMessages {
    final class MediaFile extends MessageNano {
        public static volatile MediaFile[] _emptyArray;

        public static MediaFile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaFile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int mediaType;
        public long fileSize;
        public String meta;
        public FileInfo origin;
        public DeviceInfo details;
        public CodecInfo.CodecParams codec;
        public String filePath;
        public String mimeType;
        public int width;
        public float frameRate;
        public long createTime;
        public int bitRate;
        public GeoLocation location;
        public long lastModified;

        public MediaFile() {
            clear();
        }

        /**
         * Parses one whole message from the array. Malformed input throws instead of returning a
         * partial object.
         */
        public static MediaFile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaFile(), data);
        }

        public static MediaFile parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new MediaFile().mergeFrom(input);
        }

        /**
         * Resets every field to its proto3 default and returns this for chaining. Strings become
         * "" rather than null, since the size and write code call equals on them.
         */
        public MediaFile clear() {
            mediaType = 0;
            fileSize = 0L;
            meta = "";
            origin = null;
            details = null;
            codec = null;
            filePath = "";
            mimeType = "";
            width = 0;
            frameRate = 0F;
            createTime = 0L;
            bitRate = 0;
            location = null;
            lastModified = 0L;
            // -1 marks the cached serialized size as stale, so the next size query recomputes
            // after a clear.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // UNKNOWN4 is 0, so this is the usual skip-if-default rule. writeTo must use the same
            // conditions so that the cached size matches the bytes written.
            if (mediaType != MediaType.UNKNOWN4) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mediaType);
            }
            if (fileSize != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, fileSize);
            }
            if (!meta.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, meta);
            }
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, origin);
            }
            if (details != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, details);
            }
            if (codec != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, codec);
            }
            if (!filePath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, filePath);
            }
            if (!mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, mimeType);
            }
            if (width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, width);
            }
            // The comparison is on bit patterns, so -0.0f is written and NaN is written. Only
            // exact positive zero is treated as default and omitted.
            if (Float.floatToIntBits(frameRate) != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, frameRate);
            }
            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, createTime);
            }
            if (bitRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, bitRate);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, location);
            }
            if (lastModified != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, lastModified);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mediaType != MediaType.UNKNOWN4) {
                output.writeInt32(1, mediaType);
            }
            if (fileSize != 0) {
                output.writeInt64(2, fileSize);
            }
            if (!meta.equals("")) {
                output.writeString(3, meta);
            }
            if (origin != null) {
                output.writeMessage(4, origin);
            }
            if (details != null) {
                output.writeMessage(5, details);
            }
            if (codec != null) {
                output.writeMessage(6, codec);
            }
            if (!filePath.equals("")) {
                output.writeString(7, filePath);
            }
            if (!mimeType.equals("")) {
                output.writeString(8, mimeType);
            }
            if (width != 0) {
                output.writeInt32(9, width);
            }
            if (Float.floatToIntBits(frameRate) != Float.floatToIntBits(0)) {
                output.writeFloat(10, frameRate);
            }
            if (createTime != 0) {
                output.writeInt64(11, createTime);
            }
            if (bitRate != 0) {
                output.writeInt32(12, bitRate);
            }
            if (location != null) {
                output.writeMessage(13, location);
            }
            if (lastModified != 0) {
                output.writeInt64(14, lastModified);
            }
        }

        @Override
        public MediaFile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while ( true ) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks end of input; parsing stops and keeps whatever fields were
                    // merged so far.
                    case 0: {
                        return this;
                    }
                    default: {
                        // Unrecognised fields are skipped. A false return means an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag values are field number shifted left by 3, plus the wire type. For
                    // example 8 = field 1 varint, 85 = (10 << 3) | 5 for a 32-bit float, and 106 =
                    // field 13 length-delimited.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case MediaType.UNKNOWN4:
                            case MediaType.VIDEO:
                            case MediaType.AUDIO:
                                mediaType = value;
                                break;
                            default:
                                // unknown enum values are skipped
                                continue;
                        }
                        break;
                    }
                    case 16: {
                        fileSize = input.readInt64();
                        break;
                    }
                    case 26: {
                        meta = input.readString();
                        break;
                    }
                    case 34: {
                        // An existing sub-message is reused, so repeated occurrences of field 4
                        // merge into one object instead of replacing it. The same holds for
                        // details, codec and location.
                        if (origin == null) {
                            origin = new FileInfo();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    case 42: {
                        if (details == null) {
                            details = new DeviceInfo();
                        }
                        input.readMessage(details);
                        break;
                    }
                    case 50: {
                        if (codec == null) {
                            codec = new CodecInfo.CodecParams();
                        }
                        input.readMessage(codec);
                        break;
                    }
                    case 58: {
                        filePath = input.readString();
                        break;
                    }
                    case 66: {
                        mimeType = input.readString();
                        break;
                    }
                    case 72: {
                        width = input.readInt32();
                        break;
                    }
                    case 85: {
                        frameRate = input.readFloat();
                        break;
                    }
                    case 88: {
                        createTime = input.readInt64();
                        break;
                    }
                    case 96: {
                        bitRate = input.readInt32();
                        break;
                    }
                    case 106: {
                        if (location == null) {
                            location = new GeoLocation();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 112: {
                        lastModified = input.readInt64();
                        break;
                    }
                }
            }
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface MediaType {
            int UNKNOWN4 = 0;
            int VIDEO = 1;
            int AUDIO = 2;
        }
    }

    final class GeoLocation extends MessageNano {
        public static volatile GeoLocation[] _emptyArray;

        public static GeoLocation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GeoLocation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public double longitude;
        public double latitude;

        public GeoLocation() {
            clear();
        }

        public static GeoLocation parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GeoLocation(), data);
        }

        public static GeoLocation parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new GeoLocation().mergeFrom(input);
        }

        public GeoLocation clear() {
            // Float literals widen to 0.0 doubles here, so the result equals the double default.
            longitude = 0F;
            latitude = 0F;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Bit-pattern compare: 0.0 is omitted, while -0.0 and NaN are still written.
            if (Double.doubleToLongBits(longitude) != Double.doubleToLongBits(0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, longitude);
            }
            if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, latitude);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(longitude) != Double.doubleToLongBits(0)) {
                output.writeDouble(1, longitude);
            }
            if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(0)) {
                output.writeDouble(2, latitude);
            }
        }

        @Override
        public GeoLocation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while ( true ) {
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
                    // 9 is field 1 with wire type 1, a 64-bit double. 17 is field 2 with the same
                    // wire type.
                    case 9: {
                        longitude = input.readDouble();
                        break;
                    }
                    case 17: {
                        latitude = input.readDouble();
                        break;
                    }
                }
            }
        }
    }

    final class TextOverlay extends MessageNano {
        public static volatile TextOverlay[] _emptyArray;

        public static TextOverlay[] emptyArray() {
            if (_emptyArray == null) {
                synchronized ( InternalNano.LAZY_INIT_LOCK ) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextOverlay[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String text;
        public boolean highlighted;
        public boolean hidden;

        public TextOverlay() {
            clear();
        }

        public static TextOverlay parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextOverlay(), data);
        }

        public static TextOverlay parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new TextOverlay().mergeFrom(input);
        }

        public TextOverlay clear() {
            text = "";
            highlighted = false;
            hidden = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            // False is the default and is never written, so a decoded message with no field 2
            // reads as not highlighted.
            if (highlighted) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, highlighted);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, hidden);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (highlighted) {
                output.writeBool(2, highlighted);
            }
            if (hidden) {
                output.writeBool(3, hidden);
            }
        }

        @Override
        public TextOverlay mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    // 16 is field 2 as a varint and 24 is field 3. Any non-zero varint reads as
                    // true.
                    case 16: {
                        highlighted = input.readBool();
                        break;
                    }
                    case 24: {
                        hidden = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    final class SourceInfo extends MessageNano {
        public static volatile SourceInfo[] _emptyArray;

        public static SourceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SourceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String source;
        public String url;
        public String extraInfo;
        public String referrer;

        public SourceInfo() {
            clear();
        }

        public static SourceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SourceInfo(), data);
        }

        public static SourceInfo parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new SourceInfo().mergeFrom(input);
        }

        public SourceInfo clear() {
            source = "";
            url = "";
            extraInfo = "";
            referrer = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, source);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, url);
            }
            if (!extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extraInfo);
            }
            if (!referrer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, referrer);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!source.equals("")) {
                output.writeString(1, source);
            }
            if (!url.equals("")) {
                output.writeString(2, url);
            }
            if (!extraInfo.equals("")) {
                output.writeString(3, extraInfo);
            }
            if (!referrer.equals("")) {
                output.writeString(4, referrer);
            }
        }

        @Override
        public SourceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while ( true ) {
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
                    // Tags 10, 18, 26 and 34 are fields 1 to 4, each length-delimited. A later
                    // occurrence of a field replaces the earlier string.
                    case 10: {
                        source = input.readString();
                        break;
                    }
                    case 18: {
                        url = input.readString();
                        break;
                    }
                    case 26: {
                        extraInfo = input.readString();
                        break;
                    }
                    case 34: {
                        referrer = input.readString();
                        break;
                    }
                }
            }
        }

    }

    final class EnumHolder extends MessageNano {

        public static volatile EnumHolder[] _emptyArray;
        public int emphasis;

        public int role;
        public Volume volume;
        public int encoding;
        /**
         * <code>optional bool enabled = 6;</code>
         */
        public boolean enabled;
        public Range range;
        /**
         * <code>optional string label = 8;</code>
         */
        public String label;
        /**
         * <code>optional int32 channelCount = 9;</code>
         */
        public int channelCount;
        /**
         * <code>optional int64 startMs = 10;</code>
         */
        public long startMs;
        /**
         * <code>optional int64 endMs = 11;</code>
         */
        public long endMs;
        /**
         * <code>optional int64 inPoint = 12;</code>
         */
        public long inPoint;
        /**
         * <code>optional int64 holdMs = 13;</code>
         */
        public long holdMs;
        /**
         * <code>optional int32 layer = 14;</code>
         */
        public int layer;
        public Segment[] channels;
        /**
         * <code>repeated .i.t.q.l.a.ProtoMessages.TrackSegments effects = 16;</code>
         */
        public ProtoMessages.TrackSegments[] effects;
        /**
         * <code>optional int32 pitch = 17;</code>
         */
        public int pitch;
        /**
         * <code>optional string tag = 18;</code>
         */
        public String tag;
        /**
         * <code>repeated .i.t.q.l.a.ProtoMessages.TrackSegments alternates = 19;</code>
         */
        public ProtoMessages.TrackSegments[] alternates;
        public int channels2;
        public int bitsPerSample;
        public int sampleRate;
        public long[] startTimes;
        public long[] endTimes;
        public int flags;
        public EnumHolder() {
            clear();
        }

        /**
         * Same double-checked lazy init as the other messages: the volatile field makes the
         * published empty array visible to other threads, and the shared lock keeps it to one
         * instance.
         */
        public static EnumHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EnumHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EnumHolder parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnumHolder(), data);
        }

        @SuppressWarnings("UnusedReturnValue")
        public EnumHolder clear() {
            flags = 0;
            emphasis = 0;
            role = 0;
            volume = null;
            encoding = 0;
            enabled = false;
            range = null;
            label = "";
            channelCount = 0;
            startMs = 0L;
            endMs = 0L;
            inPoint = 0L;
            holdMs = 0L;
            layer = 0;
            // Repeated fields reset to shared empty arrays instead of null; the size code still
            // guards against null in case a caller assigns null directly.
            channels = Segment.emptyArray();
            effects = ProtoMessages.TrackSegments.emptyArray();
            pitch = 0;
            tag = "";
            alternates = ProtoMessages.TrackSegments.emptyArray();
            channels2 = 0;
            bitsPerSample = 0;
            sampleRate = 0;
            startTimes = WireFormatNano.EMPTY_LONG_ARRAY;
            endTimes = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (emphasis != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, emphasis);
            }
            if (role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, role);
            }
            if (volume != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, volume);
            }
            // Flags are written at field 4 even though the field is declared last, so size order
            // follows field numbers, not declaration order.
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, flags);
            }
            if (encoding != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, encoding);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            if (range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, range);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, label);
            }
            if (channelCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, channelCount);
            }
            if (startMs != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, startMs);
            }
            if (endMs != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, endMs);
            }
            if (inPoint != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, inPoint);
            }
            // The local copy shadows the field; the size computed is for the field's value at the
            // time of the read.
            long holdMs = this.holdMs;
            if (holdMs != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, holdMs);
            }
            if (layer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, layer);
            }
            // Null array slots are skipped rather than rejected, so a holder array with gaps still
            // sizes without throwing. Each present element adds its own tag and length prefix.
            if (channels != null && channels.length > 0) {
                for (Segment channel : channels) {
                    if (channel != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, channel);
                    }
                }
            }
            if (effects != null && effects.length > 0) {
                for (ProtoMessages.TrackSegments effect : effects) {
                    if (effect != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(16, effect);
                    }
                }
            }
            if (pitch != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, pitch);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, tag);
            }
            if (alternates != null && alternates.length > 0) {
                for (int i = 0; i < alternates.length; i++) {
                    ProtoMessages.TrackSegments segment = alternates[i];
                    if (segment != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, segment);
                    }
                }
            }
            // These three use unsigned varint sizing, so a negative int here costs 5 bytes, not
            // the 10 that the int32 fields above cost for a negative value.
            if (channels2 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(20, channels2);
            }
            if (bitsPerSample != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(21, bitsPerSample);
            }
            if (sampleRate != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(22, sampleRate);
            }
            if (startTimes != null && startTimes.length > 0) {
                int dataSize = 0;
                for (long startTime : startTimes) {
                    dataSize += CodedOutputByteBufferNano
                            .computeRawVarint64Size(startTime);
                }
                size += dataSize;
                // Fields 23 and 24 sit in the two-byte tag range, so each unpacked element costs 2
                // tag bytes plus its varint. Example: 3 start times of 1 byte each give 3 + 2*3 =
                // 9 bytes.
                size += 2 * startTimes.length;
            }
            if (endTimes != null && endTimes.length > 0) {
                int dataSize = 0;
                for (long endTime : endTimes) {
                    dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(endTime);
                }
                size += dataSize;
                // Same as for startTimes: two tag bytes per element, since the arrays are sized as
                // repeated unpacked varints rather than one length-prefixed block.
                size += 2 * endTimes.length;
            }
            return size;
        }
    }
}
