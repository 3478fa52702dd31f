/*
 * A protobuf-nano message with thirteen fields describing a client report: an author string,
 * location coordinates kept as strings, a connection type, a 64-bit time, signal strength,
 * accuracy, battery level as a double, and version, channel, mode, device and network strings.
 * clear, run by the constructor, sets every string to "" so the equals checks never meet null on a
 * fresh instance. computeSerializedSize and writeTo skip each field at its default and must test
 * the same conditions, since the size is computed before writing. mergeFrom overwrites fields as
 * their tags arrive and stops at the end of input.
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

public final class NanoMessage extends MessageNano {

    /**
     * Volatile so threads reading the array published by emptyArray see it fully built.
     */
    public static volatile NanoMessage[] _emptyArray;

    public String author;

    /**
     * Kept as text, so coordinates travel as length-delimited strings rather than numbers.
     */
    public String latitude;

    public String longitude;

    /**
     * Holds a NetworkType value; mergeFrom keeps only 0 to 2.
     */
    public int connectionType;

    /**
     * Sent as a signed int64, so a negative value is valid but takes ten bytes.
     */
    public long time;

    public int signalStrength;

    public int accuracy;

    /**
     * Sent as a fixed eight-byte double regardless of value.
     */
    public double batteryLevel;

    public String appVer;

    public String channel;

    public String mode;

    public String deviceId;

    public String net;

    // Lazily initializes the empty array
    public static NanoMessage[] emptyArray() {

        if (_emptyArray == null) {

            synchronized (InternalNano.LAZY_INIT_LOCK) {

                if (_emptyArray == null) _emptyArray = new NanoMessage[0];

            }

        }

        return _emptyArray;

    }

    public NanoMessage() {

        clear();

    }

    public static NanoMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {

        return mergeFrom(new NanoMessage(), data, 0, data.length);

    }

    public NanoMessage clear() {

        this.author = "";

        this.latitude = "";

        this.longitude = "";

        this.connectionType = 0;

        this.time = 0L;

        this.signalStrength = 0;

        this.accuracy = 0;

        this.batteryLevel = 0;

        this.appVer = "";

        this.channel = "";

        this.mode = "";

        this.deviceId = "";

        this.net = "";

        // -1 marks the cached size as stale, so MessageNano recomputes it.
        this.cachedSize = -1;

        return this;

    }

    @Override
    public int computeSerializedSize() {

        int size = 0;

        if (!this.author.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, this.author);

        if (!this.latitude.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, this.latitude);

        if (!this.longitude.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, this.longitude);

        if (this.connectionType != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, this.connectionType);

        if (this.time != 0L) size += CodedOutputByteBufferNano.computeInt64Size(5, this.time);

        if (this.signalStrength != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, this.signalStrength);

        if (this.accuracy != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, this.accuracy);

        // Bit patterns are compared instead of ==, so only +0.0 is skipped: -0.0 has its sign bit
        // set and is written, as is NaN. A set value costs 9 bytes, one tag byte plus eight.
        if (Double.doubleToLongBits(this.batteryLevel) != Double.doubleToLongBits(0)) size += CodedOutputByteBufferNano.computeDoubleSize(8, this.batteryLevel);

        if (!this.appVer.equals("")) size += CodedOutputByteBufferNano.computeStringSize(9, this.appVer);

        if (!this.channel.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, this.channel);

        if (!this.mode.equals("")) size += CodedOutputByteBufferNano.computeStringSize(11, this.mode);

        if (!this.deviceId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(12, this.deviceId);

        if (!this.net.equals("")) size += CodedOutputByteBufferNano.computeStringSize(13, this.net);

        return size;

    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {

        if (!this.author.equals("")) output.writeString(1, this.author);

        if (!this.latitude.equals("")) output.writeString(2, this.latitude);

        if (!this.longitude.equals("")) output.writeString(3, this.longitude);

        if (this.connectionType != 0) output.writeInt32(4, this.connectionType);

        if (this.time != 0L) output.writeInt64(5, this.time);

        if (this.signalStrength != 0) output.writeInt32(6, this.signalStrength);

        if (this.accuracy != 0) output.writeInt32(7, this.accuracy);

        // Same bitwise test as in computeSerializedSize, keeping the written bytes equal to the
        // computed size.
        if (Double.doubleToLongBits(this.batteryLevel) != Double.doubleToLongBits(0)) output.writeDouble(8, this.batteryLevel);

        if (!this.appVer.equals("")) output.writeString(9, this.appVer);

        if (!this.channel.equals("")) output.writeString(10, this.channel);

        if (!this.mode.equals("")) output.writeString(11, this.mode);

        if (!this.deviceId.equals("")) output.writeString(12, this.deviceId);

        if (!this.net.equals("")) output.writeString(13, this.net);

    }

    @Override
    public NanoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {

        while (true) {

            // readTag returns 0 when no bytes remain.
            int tag = input.readTag();

            switch (tag) {

                case 0:

                    return this;

                case 10:

                    this.author = input.readString();

                    break;

                case 18:

                    this.latitude = input.readString();

                    break;

                case 26:

                    this.longitude = input.readString();

                    break;

                case 32:

                    // Read into a local so a value outside 0 to 2 can be discarded, keeping
                    // connectionType at its prior value.
                    int value = input.readInt32();

                    switch (value) {

                        case 0:
                        case 1:
                        case 2:

                            this.connectionType = value;

                            break;

                    }

                    break;

                case 40:

                    this.time = input.readInt64();

                    break;

                case 48:

                    this.signalStrength = input.readInt32();

                    break;

                case 56:

                    this.accuracy = input.readInt32();

                    break;

                // 65 is field 8 with wire type 1 (8×8+1), a fixed 64-bit value.
                case 65:

                    this.batteryLevel = input.readDouble();

                    break;

                case 74:

                    this.appVer = input.readString();

                    break;

                case 82:

                    this.channel = input.readString();

                    break;

                case 90:

                    this.mode = input.readString();

                    break;

                case 98:

                    this.deviceId = input.readString();

                    break;

                // 106 is field 13 as length-delimited (13×8+2).
                case 106:

                    this.net = input.readString();

                    break;

                default:

                    // parseUnknownField skips unrecognized fields and returns false on an
                    // end-group tag, ending the message early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;

                    break;

            }

        }

    }

    /**
     * Reads from the stream's current position until its end or an end-group tag.
     */
    public static NanoMessage parseFrom(CodedInputByteBufferNano input) throws IOException {

        return new NanoMessage().mergeFrom(input);

    }

    /**
     * Names the connectionType values that mergeFrom accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {

        int UNKNOWN = 0;

        int WIFI = 1;

        int MOBILE = 2;

    }

}
