/*
 * A protocol buffer nano message with sixteen device, session and app fields, numbered 1 to 16 on
 * the wire. clear() sets every field to its default of 0 or "", and the constructor relies on it.
 * writeTo and computeSerializedSize walk the fields in the same order and skip defaults, so the
 * computed size matches the bytes written. mergeFrom reads tags until the input ends, overwriting
 * each field it meets; the parseFrom helpers merge into a fresh instance.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeviceInfo extends MessageNano {
    /**
     * Volatile so the double-checked locking in emptyArray() publishes the shared zero-length
     * array to other threads.
     */
    public static volatile DeviceInfo[] _emptyArray;
    public String appVersion;
    public int buildNumber;
    public String brand;
    public String channel;
    public long serverTimestamp;
    public String deviceId;
    public int platform;
    public String extraInfo;
    public String locale;
    public long sessionId;
    public String net;
    public String location;
    public String mod;
    public String osVersion;
    public String manufacturer;
    public long userId;

    public static DeviceInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeviceInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Without clear(), String fields would start as null, and writeTo and computeSerializedSize
     * would then throw on their equals("") checks.
     */
    public DeviceInfo() {
        this.clear();
    }

    public DeviceInfo clear() {
        this.userId = 0;
        this.sessionId = 0;
        this.deviceId = "";
        this.platform = 0;
        this.brand = "";
        this.manufacturer = "";
        this.mod = "";
        this.location = "";
        this.net = "";
        this.osVersion = "";
        this.channel = "";
        this.serverTimestamp = 0;
        this.appVersion = "";
        this.locale = "";
        this.buildNumber = 0;
        this.extraInfo = "";
        // -1 marks the cached size as unknown, so MessageNano's getSerializedSize recomputes it
        // after a reset instead of reusing a stale length.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero and empty-string fields are never written, so a decoder cannot tell an unset field
        // from one holding its default. A negative long here is encoded as a ten-byte unsigned
        // varint.
        long uint64Value = this.userId;
        if(uint64Value != 0) {
            output.writeUInt64(1, uint64Value);
        }

        uint64Value = this.sessionId;
        if(uint64Value != 0) {
            output.writeUInt64(2, uint64Value);
        }

        // Every String field must be non-null when writeTo runs, because equals is called on the
        // field itself.
        if(!this.deviceId.equals("")) {
            output.writeString(3, this.deviceId);
        }

        int uint32Value = this.platform;
        if(uint32Value != 0) {
            output.writeUInt32(4, uint32Value);
        }

        if(!this.brand.equals("")) {
            output.writeString(5, this.brand);
        }

        if(!this.manufacturer.equals("")) {
            output.writeString(6, this.manufacturer);
        }

        if(!this.mod.equals("")) {
            output.writeString(7, this.mod);
        }

        if(!this.location.equals("")) {
            output.writeString(8, this.location);
        }

        if(!this.net.equals("")) {
            output.writeString(9, this.net);
        }

        if(!this.osVersion.equals("")) {
            output.writeString(10, this.osVersion);
        }

        if(!this.channel.equals("")) {
            output.writeString(11, this.channel);
        }

        uint64Value = this.serverTimestamp;
        if(uint64Value != 0) {
            output.writeUInt64(12, uint64Value);
        }

        if(!this.appVersion.equals("")) {
            output.writeString(13, this.appVersion);
        }

        if(!this.locale.equals("")) {
            output.writeString(14, this.locale);
        }

        uint32Value = this.buildNumber;
        if(uint32Value != 0) {
            output.writeUInt32(15, uint32Value);
        }

        if(!this.extraInfo.equals("")) {
            output.writeString(16, this.extraInfo);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Each condition here must mirror the matching one in writeTo; if they differ, the
        // precomputed size no longer matches the written bytes. For example, userId = 300 adds 3
        // bytes: one tag byte plus two varint bytes, since 300 needs nine bits.
        int size = 0;
        if(this.userId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.userId);
        }

        if(this.sessionId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.sessionId);
        }

        if(!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
        }

        if(this.platform != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.platform);
        }

        if(!this.brand.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.brand);
        }

        if(!this.manufacturer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.manufacturer);
        }

        if(!this.mod.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.mod);
        }

        if(!this.location.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.location);
        }

        if(!this.net.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.net);
        }

        if(!this.osVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.osVersion);
        }

        if(!this.channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.channel);
        }

        if(this.serverTimestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(12, this.serverTimestamp);
        }

        if(!this.appVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.appVersion);
        }

        if(!this.locale.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.locale);
        }

        if(this.buildNumber != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(15, this.buildNumber);
        }

        if(!this.extraInfo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.extraInfo);
        }

        return size;
    }

    @Override
    public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // If a field appears more than once, the last value read wins. Fields absent from the
        // input keep whatever this instance already held.
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                // readTag returns 0 when the input is exhausted, which ends a normal parse.
                case 0: {
                    return this;
                }
                // A tag is the field number shifted left three bits, ORed with the wire type: 8 =
                // (1 << 3) | 0, a varint for field 1.
                case 8: {
                    this.userId = input.readUInt64();
                    continue;
                }
                case 16: {
                    this.sessionId = input.readUInt64();
                    continue;
                }
                // 26 = (3 << 3) | 2, a length-delimited string for field 3. All other string cases
                // follow the same pattern.
                case 26: {
                    this.deviceId = input.readString();
                    continue;
                }
                case 32: {
                    this.platform = input.readUInt32();
                    continue;
                }
                case 42: {
                    this.brand = input.readString();
                    continue;
                }
                case 50: {
                    this.manufacturer = input.readString();
                    continue;
                }
                case 58: {
                    this.mod = input.readString();
                    continue;
                }
                case 66: {
                    this.location = input.readString();
                    continue;
                }
                case 74: {
                    this.net = input.readString();
                    continue;
                }
                case 82: {
                    this.osVersion = input.readString();
                    continue;
                }
                case 90: {
                    this.channel = input.readString();
                    continue;
                }
                case 96: {
                    this.serverTimestamp = input.readUInt64();
                    continue;
                }
                // 0x6A = 106 = (13 << 3) | 2, the string for field 13. The next case, 0x72 = 114,
                // is field 14.
                case  0x6A: {
                    this.appVersion = input.readString();
                    continue;
                }
                case 0x72: {
                    this.locale = input.readString();
                    continue;
                }
                // 120 = (15 << 3) | 0, a varint for field 15.
                case  120: {
                    this.buildNumber = input.readUInt32();
                    continue;
                }
                // 130 = (16 << 3) | 2. This is the only tag here whose varint takes two bytes,
                // because it exceeds 127.
                case  130: {
                    this.extraInfo = input.readString();
                    continue;
                }
            }

            // Unknown tags are skipped and not kept, so re-serializing drops them. A known field
            // sent with a different wire type, such as tag 10 for field 1, also lands here and is
            // skipped.
            if (WireFormatNano.parseUnknownField(input, tag)) {
                continue;
            }

            // parseUnknownField returns false on an end-group tag, which stops parsing with the
            // fields read so far.
            return this;
        }
    }

    /**
     * Reads until the stream reports end of input or an end-group tag.
     */
    public static DeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeviceInfo().mergeFrom(input);
    }

    /**
     * MessageNano.mergeFrom wraps the array in a coded input and reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeviceInfo(), data);
    }
}
