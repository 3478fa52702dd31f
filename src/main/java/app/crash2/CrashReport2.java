/*
 * A protobuf-nano message carrying one crash report: a report type, user and device identifiers,
 * version, detail and message text, a file key, a timestamp, application and channel strings, and
 * two flags. The constructor calls clear, so every string starts as "" and never null for the
 * equals checks below. computeSerializedSize and writeTo both skip fields at their default (0, ""
 * or false), so a freshly cleared report encodes to zero bytes, and the two methods must keep the
 * same conditions. mergeFrom reads tagged fields until the input ends, overwriting any field it
 * meets again.
 */
package app.crash2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CrashReport2 extends MessageNano {

    // region Variáveis

    public static volatile CrashReport2[] _emptyArray;

    /**
     * Holds a ReportType value; mergeFrom keeps only 0 to 3 from the wire.
     */
    public int type;

    /**
     * Written as an unsigned 64-bit varint, so a negative value still round-trips but takes ten
     * bytes.
     */
    public long userId;

    public String deviceId;

    public String version;

    public String detail;

    public String exceptionMessage;

    public String fileKey;

    public long timestamp;

    public String application;

    public String channel;

    public boolean isUnhandled;

    public boolean isAnr;

    // endregion

    // region Métodos

    // Lazily initializes the empty array
    public static CrashReport2[] emptyArray() {

        // Double-checked: the unlocked test skips the lock once the array exists, and the second
        // test inside the lock stops two racing threads from each creating one.
        if (_emptyArray == null) {

            synchronized (InternalNano.LAZY_INIT_LOCK) {

                if (_emptyArray == null) _emptyArray = new CrashReport2[0];

            }

        }

        return _emptyArray;

    }

    public CrashReport2() {

        clear();

    }

    /**
     * Wraps the whole array; a truncated or malformed buffer raises
     * InvalidProtocolBufferNanoException instead of returning a partial report.
     */
    public static CrashReport2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {

        return mergeFrom(new CrashReport2(), data, 0, data.length);

    }

    public CrashReport2 clear() {

        this.type = 0;

        this.userId = 0L;

        this.deviceId = "";

        this.version = "";

        this.detail = "";

        this.exceptionMessage = "";

        this.fileKey = "";

        this.timestamp = 0L;

        this.application = "";

        this.channel = "";

        this.isUnhandled = false;

        this.isAnr = false;

        // -1 tells MessageNano the cached size is stale, so the next size query recomputes it
        // after the reset.
        this.cachedSize = -1;

        return this;

    }

    @Override
    public int computeSerializedSize() {

        int size = 0;

        // Each term counts the tag plus the encoded value; for example, type 2 gives one tag byte
        // and one varint byte, 2 bytes in all.
        if (this.type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);

        if (this.userId != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.userId);

        if (!this.deviceId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);

        if (!this.version.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, this.version);

        if (!this.detail.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, this.detail);

        if (!this.exceptionMessage.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, this.exceptionMessage);

        if (!this.fileKey.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, this.fileKey);

        if (this.timestamp != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(8, this.timestamp);

        if (!this.application.equals("")) size += CodedOutputByteBufferNano.computeStringSize(9, this.application);

        if (!this.channel.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, this.channel);

        if (this.isUnhandled) size += CodedOutputByteBufferNano.computeBoolSize(11, this.isUnhandled);

        if (this.isAnr) size += CodedOutputByteBufferNano.computeBoolSize(12, this.isAnr);

        return size;

    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {

        // Fields go out in field-number order under the same default checks as
        // computeSerializedSize; a field changed in one method must change in the other, or the
        // precomputed size no longer matches the bytes written.
        if (this.type != 0) output.writeInt32(1, this.type);

        if (this.userId != 0L) output.writeUInt64(2, this.userId);

        if (!this.deviceId.equals("")) output.writeString(3, this.deviceId);

        if (!this.version.equals("")) output.writeString(4, this.version);

        if (!this.detail.equals("")) output.writeString(5, this.detail);

        if (!this.exceptionMessage.equals("")) output.writeString(6, this.exceptionMessage);

        if (!this.fileKey.equals("")) output.writeString(7, this.fileKey);

        if (this.timestamp != 0L) output.writeUInt64(8, this.timestamp);

        if (!this.application.equals("")) output.writeString(9, this.application);

        if (!this.channel.equals("")) output.writeString(10, this.channel);

        if (this.isUnhandled) output.writeBool(11, this.isUnhandled);

        if (this.isAnr) output.writeBool(12, this.isAnr);

    }

    @Override
    public CrashReport2 mergeFrom(CodedInputByteBufferNano input) throws IOException {

        while (true) {

            // readTag yields 0 once the input is exhausted, which ends the loop below.
            int tag = input.readTag();

            switch (tag) {

                case 0:

                    return this;

                // A tag is the field number shifted left three bits plus the wire type: 8 is field
                // 1 as a varint, and 26 is field 3 as length-delimited (3×8+2).
                case 8:

                    int value = input.readInt32();

                    // A value outside 0 to 3 matches no case and is dropped, leaving type as it
                    // was.
                    switch (value) {

                        case 0:
                        case 1:
                        case 2:
                        case 3:

                            this.type = value;

                            break;

                    }

                    break;

                case 16:

                    this.userId = input.readUInt64();

                    break;

                case 26:

                    this.deviceId = input.readString();

                    break;

                case 34:

                    this.version = input.readString();

                    break;

                case 42:

                    this.detail = input.readString();

                    break;

                case 50:

                    this.exceptionMessage = input.readString();

                    break;

                case 58:

                    this.fileKey = input.readString();

                    break;

                case 64:

                    this.timestamp = input.readUInt64();

                    break;

                case 74:

                    this.application = input.readString();

                    break;

                case 82:

                    this.channel = input.readString();

                    break;

                case 88:

                    this.isUnhandled = input.readBool();

                    break;

                case 96:

                    this.isAnr = input.readBool();

                    break;

                // parseUnknownField skips a field this class does not know and returns false on an
                // end-group tag, which ends this message.
                default:

                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;

                    break;

            }

        }

    }

    public static CrashReport2 parseFrom(CodedInputByteBufferNano input) throws IOException {

        return new CrashReport2().mergeFrom(input);

    }

    /**
     * The constants match the type values that mergeFrom accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {

        int UNKNOWN = 0;
        int CRASH = 1;
        int EXCEPTION = 2;
        int OTHER = 3;

    }

    // endregion

}
