/*
 * A protobuf nano message pairing an int type code (field 1) with a version string (field 2),
 * together with the TypeCode constants that mergeFrom accepts for the type. writeTo and
 * computeSerializedSize skip a zero type and an empty version and must stay in step with each
 * other. mergeFrom keeps a decoded type only when it is one of the listed codes. Any other value
 * is dropped and the field keeps what it held before.
 */
package app.action.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class VersionInfo extends MessageNano {

    // One of the TypeCode values
    public int type; // 1 
    /**
     * Must not be null, because writeTo and computeSerializedSize call equals on it.
     */
    public String version; // 2
    public static volatile VersionInfo[] _emptyArray;

    public static VersionInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VersionInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VersionInfo() {
        clear();
    }

    public VersionInfo clear() {
        type = 0;
        version = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            // writeInt32 sign-extends, so a negative type takes ten bytes. writeTo sends any
            // nonzero value, whether or not it is listed in TypeCode.
            output.writeInt32(1, this.type);
        }
        if (!this.version.equals("")) {
            output.writeString(2, this.version);
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (this.type != 0) {
            // Example: type 1000 costs 1 tag byte plus a 2-byte varint, 3 bytes in all.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (!this.version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
        }
        return size;
    }

    @Override
    public VersionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    // The varint is consumed before the check, so an unlisted value is still
                    // stepped over in the input.
                    int value = input.readInt32();
                    // Values outside TypeCode are ignored
                    switch (value) {
                        case VersionInfo.TypeCode.UNKNOWN:
                        case VersionInfo.TypeCode.code1000:
                        case VersionInfo.TypeCode.code1001:
                        case VersionInfo.TypeCode.code1002:
                        case VersionInfo.TypeCode.code1003:
                        case VersionInfo.TypeCode.code2000:
                        case VersionInfo.TypeCode.code2001:
                        case VersionInfo.TypeCode.code2002:
                        case VersionInfo.TypeCode.code2003:
                        case VersionInfo.TypeCode.code2004:
                        case VersionInfo.TypeCode.code2005:
                        case VersionInfo.TypeCode.code3000:
                        case VersionInfo.TypeCode.code3001:
                        case VersionInfo.TypeCode.code3002:
                        case VersionInfo.TypeCode.code3003:
                        case VersionInfo.TypeCode.code4000:
                        case VersionInfo.TypeCode.code5000:
                            // UNKNOWN (0) is accepted as well, so an explicit 0 on the wire resets
                            // type.
                            this.type = value;
                            break;
                        default:
                            // This continue targets the enclosing while loop. It skips the break
                            // below and leaves type at its prior value: reading 1500 after 2001
                            // leaves 2001.
                            continue;
                    }
                    break;
                }
                case 18: {
                    this.version = input.readString();
                    break;
                }
            }
        }
    }

    public static VersionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException, and a null array fails on
        // data.length.
        return MessageNano.mergeFrom(new VersionInfo(), data, 0, data.length);
    }

    public static VersionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VersionInfo().mergeFrom(input);
    }

    /**
     * SOURCE retention drops the annotation from class files. Its int constants stay usable as
     * compile-time constants, as in the case labels of mergeFrom.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeCode {
        int UNKNOWN = 0;

        int code1000 = 1000;

        int code1001 = 1001;

        int code1002 = 1002;

        int code1003 = 1003;

        int code2000 = 2000;

        int code2001 = 2001;

        int code2002 = 2002;

        int code2003 = 2003;

        int code2004 = 2004;

        int code2005 = 2005;

        int code3000 = 3000;

        int code3001 = 3001;

        int code3002 = 3002;

        int code3003 = 3003;

        int code4000 = 4000;

        int code5000 = 5000;
    }
}
