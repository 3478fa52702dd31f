/*
 * Holds one client's device, app and session fields as a protobuf nano message and converts them
 * to and from the protobuf wire format. A new or cleared instance has every number at zero and
 * every string empty. writeTo and computeSerializedSize both skip such default values and must
 * stay in step field by field, because the library sizes the output buffer from one and fills it
 * with the other. mergeFrom reads tags until the input ends and overwrites only the fields it
 * finds, and both parseFrom methods run it on a fresh instance.
 */
package app.action.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClientInfo extends MessageNano {

    // User Id.
    public long userId; // 1

    public long sessionId; // 2

    /**
     * String fields must not be null, because writeTo and computeSerializedSize call equals on
     * them directly.
     */
    public String deviceId; // 3

    /**
     * Read and written as an unsigned 32-bit varint under tag 32, which is field 4 shifted left by
     * 3 with wire type 0.
     */
    public int platform; // 4

    public String appVersion; // 5

    public String osVersion; // 6

    public String mod; // 7

    public String location; // 8

    public String net; // 9

    public String manufacturer; // 10

    public String channel; // 11

    /**
     * Field 12 is an unsigned 64-bit varint, read under tag 96 (12 << 3).
     */
    public long serverTimestamp; // 12

    public String carrier; // 13

    public String locale; // 14

    public int networkType; // 15

    public String sdkVersion; // 16
    /**
     * A shared zero-length array, created on the first call to emptyArray and reused after that.
     * It is volatile so that a thread which sees it non-null also sees the fully built array.
     */
    public static volatile ClientInfo[] _emptyArray;

    public static ClientInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked locking on the lock shared by nano messages. The second null check,
            // inside the lock, stops two threads that both passed the first check from each
            // creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClientInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts from the cleared state, so the string fields are never null after construction.
     */
    public ClientInfo() {
        clear();
    }

    /**
     * Resets every field to its default and returns this so calls can be chained.
     */
    public ClientInfo clear() {
        userId = 0L;
        sessionId = 0L;
        deviceId = "";
        platform = 0;
        appVersion = "";
        osVersion = "";
        mod = "";
        location = "";
        net = "";
        manufacturer = "";
        channel = "";
        serverTimestamp = 0L;
        carrier = "";
        locale = "";
        networkType = 0;
        sdkVersion = "";
        // -1 marks the cached serialized size as not yet computed, so the next getSerializedSize
        // recomputes it after fields have changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field-number order. Each is skipped while it holds its
        // default, so a fresh instance writes zero bytes.
        if (this.userId != 0L) {
            output.writeUInt64(1, this.userId);
        }
        if (this.sessionId != 0L) {
            output.writeUInt64(2, this.sessionId);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(3, this.deviceId);
        }
        if (this.platform != 0) {
            output.writeUInt32(4, this.platform);
        }
        if (!this.appVersion.equals("")) {
            output.writeString(5, this.appVersion);
        }
        if (!this.osVersion.equals("")) {
            output.writeString(6, this.osVersion);
        }
        if (!this.mod.equals("")) {
            output.writeString(7, this.mod);
        }
        if (!this.location.equals("")) {
            output.writeString(8, this.location);
        }
        if (!this.net.equals("")) {
            output.writeString(9, this.net);
        }
        if (!this.manufacturer.equals("")) {
            output.writeString(10, this.manufacturer);
        }
        if (!this.channel.equals("")) {
            output.writeString(11, this.channel);
        }
        if (this.serverTimestamp != 0L) {
            output.writeUInt64(12, this.serverTimestamp);
        }
        if (!this.carrier.equals("")) {
            output.writeString(13, this.carrier);
        }
        if (!this.locale.equals("")) {
            output.writeString(14, this.locale);
        }
        if (this.networkType != 0) {
            output.writeUInt32(15, this.networkType);
        }
        if (!this.sdkVersion.equals("")) {
            output.writeString(16, this.sdkVersion);
        }
    }

    @Override
    public int computeSerializedSize() {
        // The total must equal exactly the bytes writeTo emits, and each compute*Size call
        // includes the tag. Example: userId 300 alone costs 1 tag byte plus a 2-byte varint, so 3.
        int size = 0;
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.userId);
        }
        if (this.sessionId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(2, this.sessionId);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
        }
        if (this.platform != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(4, this.platform);
        }
        if (!this.appVersion.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.appVersion);
        }
        if (!this.osVersion.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, this.osVersion);
        }
        if (!this.mod.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.mod);
        }
        if (!this.location.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, this.location);
        }
        if (!this.net.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.net);
        }
        if (!this.manufacturer.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(10, this.manufacturer);
        }
        if (!this.channel.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(11, this.channel);
        }
        if (this.serverTimestamp != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(12, this.serverTimestamp);
        }
        if (!this.carrier.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(13, this.carrier);
        }
        if (!this.locale.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(14, this.locale);
        }
        if (this.networkType != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(15, this.networkType);
        }
        // Field 16 is the first whose tag, 130, needs two varint bytes, and computeStringSize
        // counts both. A 3-character ASCII sdkVersion costs 2 + 1 + 3 = 6 bytes.
        if (!this.sdkVersion.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(16, this.sdkVersion);
        }
        return size;
    }

    @Override
    public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 when the buffer or current limit is exhausted, which ends the
            // message.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown tags are skipped by parseUnknownField. It returns false on an end-group
                // tag, which also ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Each case value is field number << 3 | wire type. For example, 8 is field 1 as a
                // varint, and 26 is field 3 length-delimited (3 << 3 | 2).
                case 8: {
                    // A repeated tag overwrites the earlier value, so the last occurrence in the
                    // input wins.
                    this.userId = input.readUInt64();
                    break;
                }
                case 16: {
                    this.sessionId = input.readUInt64();
                    break;
                }
                case 26: {
                    this.deviceId = input.readString();
                    break;
                }
                case 32: {
                    this.platform = input.readUInt32();
                    break;
                }
                case 42: {
                    this.appVersion = input.readString();
                    break;
                }
                case 50: {
                    this.osVersion = input.readString();
                    break;
                }
                case 58: {
                    this.mod = input.readString();
                    break;
                }
                case 66: {
                    this.location = input.readString();
                    break;
                }
                case 74: {
                    this.net = input.readString();
                    break;
                }
                case 82: {
                    this.manufacturer = input.readString();
                    break;
                }
                case 90: {
                    this.channel = input.readString();
                    break;
                }
                case 96: {
                    this.serverTimestamp = input.readUInt64();
                    break;
                }
                case 106: {
                    this.carrier = input.readString();
                    break;
                }
                case 114: {
                    this.locale = input.readString();
                    break;
                }
                case 120: {
                    this.networkType = input.readUInt32();
                    break;
                }
                // 130 = 16 << 3 | 2, the two-byte tag for sdkVersion.
                case 130: {
                    this.sdkVersion = input.readString();
                    break;
                }
            }
        }
    }

    public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException, and a null array fails on
        // data.length.
        return MessageNano.mergeFrom(new ClientInfo(), data, 0, data.length);
    }

    public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from wherever the input currently stands, until tag 0 or an end-group tag.
        return new ClientInfo().mergeFrom(input);
    }
}
