/*
 * Defines six nano-protobuf message classes that encode to and decode from the protobuf wire
 * format. An envelope carries an unsigned version and a nested report, and the report in turn
 * nests client, location and category messages. Each class follows the same cycle. clear() resets
 * fields to their defaults. computeSerializedSize() and writeTo() emit only the fields that differ
 * from those defaults. mergeFrom() reads tags until the input ends, overwriting scalar fields and
 * merging nested messages. An enclosing message writes a nested message's length prefix from that
 * message's computed size, so each class's size method must test exactly the same conditions and
 * field numbers as its writeTo.
 */
package app.metrics.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the message classes under one name; it declares no methods of its own.
 */
public interface MetricsProto {
    /**
     * Message with one unsigned 32-bit field at number 1; zero is the default and is never
     * written, so an empty byte array parses back to version 0.
     */
    public static final class VersionInfo extends MessageNano {
        public static volatile VersionInfo[] _emptyArray;

        /**
         * Double-checked lazy creation: the unlocked check avoids taking the shared library lock
         * on each call, and the second check inside the lock stops two racing threads from each
         * building an array; after the first call the same instance is returned every time.
         */
        public static VersionInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VersionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int version;

        public VersionInfo() {
            // Starts each instance at the defaults that writeTo treats as absent and mergeFrom
            // builds on.
            clear();
        }

        public VersionInfo clear() {
            version = 0;
            // -1 marks the cached serialized size as unknown, so MessageNano recomputes it through
            // computeSerializedSize on the next size request instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Zero is skipped; version 5 costs 2 bytes, one for tag 8 and one for the varint 5.
            if (version != 0) {
                // Encoded as unsigned, so a negative int such as -1 still takes a 5-byte varint.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must test the same condition as computeSerializedSize, or an enclosing message's
            // length prefix would not match the bytes written here.
            if (version != 0) {
                output.writeUInt32(1, version);
            }
        }

        @Override
        public VersionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // readTag returns 0 at the end of input, which ends the loop; tag 8 is field 1 with
            // wire type 0 (1 << 3 | 0).
            while ((tag = input.readTag()) != 0) {
                if (tag != 8) {
                    // Unknown fields are skipped and not stored, so they are dropped if this
                    // message is written again; a false return means an end-group tag was reached,
                    // and parsing of this message stops.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field 1 in the input overwrites the earlier value, so the last
                    // occurrence wins.
                    version = input.readUInt32();
                }
            }
            return this;
        }

        public static VersionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the stream reports tag 0, so the stream must hold only this message from
            // its current position on.
            return new VersionInfo().mergeFrom(input);
        }

        public static VersionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // The library helper reports I/O failures as InvalidProtocolBufferNanoException; a
            // null array throws NullPointerException at data.length before any parsing.
            return MessageNano.mergeFrom(new VersionInfo(), data, 0, data.length);
        }
    }

    /**
     * Pairs an unsigned version at field 1 with an optional nested MetricsReport at field 2; a
     * null report means the field is absent, and nothing is written for it.
     */
    public static final class MetricsEnvelope extends MessageNano {
        public static volatile MetricsEnvelope[] _emptyArray;

        /**
         * Same double-checked lazy creation as VersionInfo.emptyArray.
         */
        public static MetricsEnvelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MetricsEnvelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int version;
        public MetricsReport report;

        public MetricsEnvelope() {
            clear();
        }

        public MetricsEnvelope clear() {
            version = 0;
            // Set to null rather than an empty report, so a cleared envelope serializes with no
            // field 2 at all.
            report = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
            }
            if (report != null) {
                // Counts the tag, the length varint and the report's own size, so a 3-byte report
                // adds 1 + 1 + 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(2, report);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (version != 0) {
                output.writeUInt32(1, version);
            }
            if (report != null) {
                // writeMessage writes the length prefix from the report's serialized size, then
                // the report's bytes.
                output.writeMessage(2, report);
            }
        }

        @Override
        public MetricsEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (tag != 8) {
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), the length-delimited form
                    // used for nested messages.
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Merges into an existing report instead of replacing it, so two field-2
                        // entries combine: scalars present in the second overwrite, and fields
                        // absent from it keep the values from the first.
                        if (report == null) {
                            report = new MetricsReport();
                        }
                        input.readMessage(report);
                    }
                } else {
                    version = input.readUInt32();
                }
            }
            return this;
        }

        public static MetricsEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MetricsEnvelope().mergeFrom(input);
        }

        public static MetricsEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MetricsEnvelope(), data, 0, data.length);
        }
    }

    /**
     * Flat record of eighteen optional fields numbered 1 to 18: eleven signed 32-bit ints, two
     * strings, two booleans and three nested messages; each is written only when it differs from
     * the default set in clear().
     */
    public static final class MetricsReport extends MessageNano {
        public static volatile MetricsReport[] _emptyArray;

        /**
         * Same double-checked lazy creation as the other message classes.
         */
        public static MetricsReport[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MetricsReport[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int platform;
        public int sdkVersion;
        /**
         * Nested ClientInfo at field 3; null means absent, and the parser creates one on the first
         * occurrence.
         */
        public ClientInfo device;
        public int osVersion;
        public int screenWidth;
        /**
         * Must not be null, because computeSerializedSize and writeTo call equals on it; clear()
         * sets it to empty instead, and the same holds for country.
         */
        public String locale;
        public int screenHeight;
        public String country;
        public int networkType;
        public int batteryLevel;
        /**
         * Nested GeoPoint at field 11; null means absent.
         */
        public GeoPoint location;
        public int launchCount;
        public boolean debugMode;
        /**
         * Nested CategoryInfo at field 14; null means absent.
         */
        public CategoryInfo category;
        public int durationMs;
        public boolean crashed;
        public int retryCount;
        public int errorCode;

        public MetricsReport() {
            clear();
        }

        public MetricsReport clear() {
            platform = 0;
            sdkVersion = 0;
            device = null;
            osVersion = 0;
            screenWidth = 0;
            locale = "";
            screenHeight = 0;
            country = "";
            networkType = 0;
            batteryLevel = 0;
            location = null;
            launchCount = 0;
            debugMode = false;
            category = null;
            durationMs = 0;
            crashed = false;
            retryCount = 0;
            errorCode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Each int32 field costs one tag byte plus a varint of 1 to 5 bytes for non-negative
            // values; a negative value such as errorCode -1 is sign-extended and takes 10 bytes.
            if (platform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, platform);
            }
            if (sdkVersion != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, sdkVersion);
            }
            if (device != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, device);
            }
            if (osVersion != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, osVersion);
            }
            if (screenWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, screenWidth);
            }
            // An empty string counts as absent, so a reader cannot tell a string that was never
            // set from one set to empty; the same holds for zero ints and false booleans.
            if (!locale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, locale);
            }
            if (screenHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, screenHeight);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, country);
            }
            if (networkType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, networkType);
            }
            if (batteryLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, batteryLevel);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, location);
            }
            if (launchCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, launchCount);
            }
            // Only true is written; debugMode true costs 2 bytes, tag 104 and then the value 1.
            if (debugMode) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, debugMode);
            }
            if (category != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, category);
            }
            if (durationMs != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, durationMs);
            }
            // Field 16 needs a two-byte tag because 16 << 3 = 128 does not fit in 7 bits, so a
            // true crashed costs 3 bytes, not the 2 of debugMode.
            if (crashed) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, crashed);
            }
            if (retryCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, retryCount);
            }
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, errorCode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields in ascending number order, the same order in which
            // computeSerializedSize sums them; both methods must agree, because an envelope writes
            // this report's length from the computed size.
            if (platform != 0) {
                output.writeInt32(1, platform);
            }
            if (sdkVersion != 0) {
                output.writeInt32(2, sdkVersion);
            }
            if (device != null) {
                // Each nested message is written with its own length prefix, taken from that
                // message's size computation.
                output.writeMessage(3, device);
            }
            if (osVersion != 0) {
                output.writeInt32(4, osVersion);
            }
            if (screenWidth != 0) {
                output.writeInt32(5, screenWidth);
            }
            if (!locale.equals("")) {
                output.writeString(6, locale);
            }
            if (screenHeight != 0) {
                output.writeInt32(7, screenHeight);
            }
            if (!country.equals("")) {
                output.writeString(8, country);
            }
            if (networkType != 0) {
                output.writeInt32(9, networkType);
            }
            if (batteryLevel != 0) {
                output.writeInt32(10, batteryLevel);
            }
            if (location != null) {
                output.writeMessage(11, location);
            }
            if (launchCount != 0) {
                output.writeInt32(12, launchCount);
            }
            if (debugMode) {
                output.writeBool(13, debugMode);
            }
            if (category != null) {
                output.writeMessage(14, category);
            }
            if (durationMs != 0) {
                output.writeInt32(15, durationMs);
            }
            if (crashed) {
                output.writeBool(16, crashed);
            }
            if (retryCount != 0) {
                output.writeInt32(17, retryCount);
            }
            if (errorCode != 0) {
                output.writeInt32(18, errorCode);
            }
        }

        @Override
        public MetricsReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Each case is the field number shifted left 3 bits plus the wire type: varints
                // end in 0 (case 8 is field 1), and strings and messages use 2 (case 26 is field
                // 3, 24 + 2).
                switch (tag) {
                    case 8:
                        platform = input.readInt32();
                        break;
                    case 16:
                        sdkVersion = input.readInt32();
                        break;
                    case 26:
                        // Merges into any existing instance, so repeated occurrences of field 3
                        // accumulate instead of replacing; location and category below work the
                        // same way.
                        if (device == null) {
                            device = new ClientInfo();
                        }
                        input.readMessage(device);
                        break;
                    case 32:
                        osVersion = input.readInt32();
                        break;
                    case 40:
                        screenWidth = input.readInt32();
                        break;
                    case 50:
                        // readString decodes the length-delimited bytes as UTF-8; a later field 6
                        // replaces the earlier value.
                        locale = input.readString();
                        break;
                    case 56:
                        screenHeight = input.readInt32();
                        break;
                    case 66:
                        country = input.readString();
                        break;
                    case 72:
                        networkType = input.readInt32();
                        break;
                    case 80:
                        batteryLevel = input.readInt32();
                        break;
                    case 90:
                        if (location == null) {
                            location = new GeoPoint();
                        }
                        input.readMessage(location);
                        break;
                    case 96:
                        launchCount = input.readInt32();
                        break;
                    case 104:
                        // Any nonzero varint reads as true.
                        debugMode = input.readBool();
                        break;
                    case 114:
                        if (category == null) {
                            category = new CategoryInfo();
                        }
                        input.readMessage(category);
                        break;
                    case 120:
                        durationMs = input.readInt32();
                        break;
                    // Cases 128, 136 and 144 are fields 16, 17 and 18 as varints; on the wire
                    // these tags take two bytes, but readTag returns each as one int.
                    case 128:
                        crashed = input.readBool();
                        break;
                    case 136:
                        retryCount = input.readInt32();
                        break;
                    case 144:
                        errorCode = input.readInt32();
                        break;
                    default:
                        // Unrecognized tags are skipped according to their wire type, and this
                        // includes a known field sent with a different wire type, since the switch
                        // matches the full tag; a false return ends parsing of this report.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static MetricsReport parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MetricsReport().mergeFrom(input);
        }

        public static MetricsReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MetricsReport(), data, 0, data.length);
        }
    }

    /**
     * Two-field message: a string at field 1 and a signed int at field 2, each omitted when empty
     * or zero.
     */
    public static final class ClientInfo extends MessageNano {
        public static volatile ClientInfo[] _emptyArray;

        public static ClientInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public int count;

        public ClientInfo() {
            clear();
        }

        public ClientInfo clear() {
            name = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // name must be non-null for this call; the name "ab" adds 1 tag byte, 1 length byte
            // and 2 data bytes, 4 in all.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
        }

        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Tag 10 is field 1 length-delimited (1 << 3 | 2); tag 16 is field 2 as a varint
                // (2 << 3 | 0).
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        count = input.readInt32();
                    }
                } else {
                    name = input.readString();
                }
            }
            return this;
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data, 0, data.length);
        }
    }

    /**
     * Holds a flag, a string label and a signed id at fields 1, 2 and 3; each is omitted when
     * false, empty or zero.
     */
    public static final class CategoryInfo extends MessageNano {
        public static volatile CategoryInfo[] _emptyArray;

        public static CategoryInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CategoryInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean enabled;
        public String label;
        public int categoryId;

        public CategoryInfo() {
            clear();
        }

        public CategoryInfo clear() {
            enabled = false;
            label = "";
            categoryId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            }
            // label must be non-null, since equals is called on it here and in writeTo.
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, categoryId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (enabled) {
                output.writeBool(1, enabled);
            }
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (categoryId != 0) {
                output.writeInt32(3, categoryId);
            }
        }

        @Override
        public CategoryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Tags 8, 18 and 24 are fields 1, 2 and 3 with wire types 0, 2 and 0; anything
                // else is skipped.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            categoryId = input.readInt32();
                        }
                    } else {
                        label = input.readString();
                    }
                } else {
                    enabled = input.readBool();
                }
            }
            return this;
        }

        public static CategoryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CategoryInfo().mergeFrom(input);
        }

        public static CategoryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CategoryInfo(), data, 0, data.length);
        }
    }

    /**
     * Two doubles at fields 1 and 2, each written as a fixed 8-byte value after a one-byte tag, so
     * a point with both fields set costs 18 bytes.
     */
    public static final class GeoPoint extends MessageNano {
        public static volatile GeoPoint[] _emptyArray;

        public static GeoPoint[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GeoPoint[0];
                    }
                }
            }
            return _emptyArray;
        }

        public double latitude;
        public double longitude;

        public GeoPoint() {
            clear();
        }

        public GeoPoint clear() {
            latitude = 0.0D;
            longitude = 0.0D;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Compares bit patterns instead of using !=, so -0.0 (sign bit set) counts as
            // different from 0.0 and is written, and NaN is written as well; only positive zero
            // counts as absent.
            if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, latitude);
            }
            if (Double.doubleToLongBits(longitude) != Double.doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, longitude);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(1, latitude);
            }
            if (Double.doubleToLongBits(longitude) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(2, longitude);
            }
        }

        @Override
        public GeoPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Tags 9 and 17 are fields 1 and 2 with wire type 1, the fixed 64-bit form: 1 << 3
                // | 1 = 9 and 2 << 3 | 1 = 17.
                if (tag != 9) {
                    if (tag != 17) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        longitude = input.readDouble();
                    }
                } else {
                    latitude = input.readDouble();
                }
            }
            return this;
        }

        public static GeoPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GeoPoint().mergeFrom(input);
        }

        public static GeoPoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GeoPoint(), data, 0, data.length);
        }
    }
}
