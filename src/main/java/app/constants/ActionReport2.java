/*
 * Holds one report record as a nano protocol buffer message with seventeen int, long and string
 * fields, and converts it to and from the protobuf wire format. The constructor runs clear, so
 * every string field starts as "" rather than null. writeTo and computeSerializedSize walk the
 * fields in the same field-number order and skip any field left at its default, so the two must
 * change together. mergeFrom reads tags until end of input and fills fields by tag, dropping
 * unlisted values for three int fields; both parseFrom overloads merge into a fresh instance.
 */
package app.constants;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ActionReport2 extends MessageNano {
    /**
     * Shared zero-length array that emptyArray creates on first use and then reuses; volatile so
     * the double-checked initialisation publishes it safely to other threads.
     */
    public static volatile ActionReport2[] _emptyArray;
    public String appVersion;
    /**
     * Field 1, tag 8; mergeFrom stores a decoded value only when it is in the accepted list,
     * otherwise the previous value stays.
     */
    public int actionType;

    public String expTag;
    public String sourceUrl;
    public String androidId;
    /**
     * Field 4, tag 32; mergeFrom accepts only 0 to 5.
     */
    public int resultType;
    /**
     * Field 3, tag 24; mergeFrom accepts only 0 to 33.
     */
    public int sourceType;
    /**
     * Field 5, written as uint64, so a negative long goes out as its unsigned 64-bit pattern in
     * ten bytes.
     */
    public long photoId;

    public long endTimeMs;
    public String idfa;
    public String mac;
    public String deviceModel;
    /**
     * Field 15 is the one long sent as signed int64 rather than uint64; a negative value still
     * takes ten varint bytes.
     */
    public long durationMs;
    public String userAgent;
    public long startTimeMs;
    public String oaid;
    public String imei;

    /**
     * The unlocked null check skips the lock after the first call, and the second check inside the
     * lock stops two racing threads from each creating an array.
     */
    public static ActionReport2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActionReport2[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActionReport2() {
        // Needed before any serialization: Java leaves the string fields null, and writeTo and
        // computeSerializedSize call equals on them, which would throw NullPointerException.
        clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (actionType != 0) {
            output.writeInt32(1, actionType);
        }
        // A string field that was set to null throws here; an empty string is not written at all,
        // so "" and absent read back the same.
        if (!sourceUrl.equals("")) {
            output.writeString(2, sourceUrl);
        }
        if (sourceType != 0) {
            output.writeInt32(3, sourceType);
        }
        if (resultType != 0) {
            output.writeInt32(4, resultType);
        }
        if (photoId != 0) {
            // For example photoId 5 is written as tag byte 40 followed by the single varint byte
            // 5.
            output.writeUInt64(5, photoId);
        }
        if (startTimeMs != 0) {
            output.writeUInt64(6, startTimeMs);
        }
        if (endTimeMs != 0) {
            output.writeUInt64(7, endTimeMs);
        }
        if (!expTag.equals("")) {
            output.writeString(8, expTag);
        }
        if (!idfa.equals("")) {
            output.writeString(9, idfa);
        }
        if (!imei.equals("")) {
            output.writeString(10, imei);
        }
        if (!androidId.equals("")) {
            output.writeString(11, androidId);
        }
        if (!mac.equals("")) {
            output.writeString(12, mac);
        }
        if (!appVersion.equals("")) {
            output.writeString(13, appVersion);
        }
        if (!userAgent.equals("")) {
            output.writeString(14, userAgent);
        }
        if (durationMs != 0) {
            output.writeInt64(15, durationMs);
        }
        if (!deviceModel.equals("")) {
            output.writeString(16, deviceModel);
        }
        if (!oaid.equals("")) {
            output.writeString(17, oaid);
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (actionType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, actionType);
        }
        if (!sourceUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, sourceUrl);
        }
        if (sourceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, sourceType);
        }
        if (resultType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, resultType);
        }
        if (photoId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, photoId);
        }
        if (startTimeMs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, startTimeMs);
        }
        if (endTimeMs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, endTimeMs);
        }
        if (!expTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, expTag);
        }
        if (!idfa.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, idfa);
        }
        if (!imei.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, imei);
        }
        if (!androidId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, androidId);
        }
        if (!mac.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, mac);
        }
        if (!appVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, appVersion);
        }
        if (!userAgent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, userAgent);
        }
        if (durationMs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(15, durationMs);
        }
        if (!deviceModel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, deviceModel);
        }
        if (!oaid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, oaid);
        }
        // With every field at its default this is 0, so a cleared record serializes to zero bytes.
        return size;
    }

    /**
     * Parses one complete byte array into a new instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ActionReport2 parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActionReport2(), data);
    }

    /**
     * Reads until a zero tag or the end of the stream, so it consumes the remainder of the input
     * rather than one length-prefixed message.
     */
    public static ActionReport2 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ActionReport2().mergeFrom(input);
    }

    @Override
    public ActionReport2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the parse.
                case 0:
                    return this;
                default: {
                    // The library skips unrecognised fields; if it returns false, for an end-group
                    // tag, parsing stops and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // The accepted set is sparse, 0 to 36 followed by scattered runs up to 520; a
                    // value such as 40 falls in a gap and leaves actionType as it was.
                    int value = input.readInt32();
                    // values that are not known action types are ignored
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
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 45:
                        case 46:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 56:
                        case 57:
                        case 60:
                        case 61:
                        case 62:
                        case 63:
                        case 64:
                        case 65:
                        case 66:
                        case 67:
                        case 68:
                        case 69:
                        case 70:
                        case 71:
                        case 85:
                        case 86:
                        case 87:
                        case 88:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                        case 110:
                        case 111:
                        case 112:
                        case 120:
                        case 121:
                        case 122:
                        case 123:
                        case 124:
                        case 125:
                        case 140:
                        case 141:
                        case 142:
                        case 150:
                        case 160:
                        case 170:
                        case 180:
                        case 190:
                        case 191:
                        case 200:
                        case 210:
                        case 220:
                        case 221:
                        case 222:
                        case 223:
                        case 224:
                        case 225:
                        case 240:
                        case 241:
                        case 242:
                        case 243:
                        case 300:
                        case 301:
                        case 302:
                        case 303:
                        case 304:
                        case 305:
                        case 306:
                        case 307:
                        case 308:
                        case 310:
                        case 311:
                        case 312:
                        case 313:
                        case 314:
                        case 320:
                        case 321:
                        case 322:
                        case 323:
                        case 330:
                        case 340:
                        case 341:
                        case 342:
                        case 343:
                        case 344:
                        case 346:
                        case 347:
                        case 380:
                        case 381:
                        case 382:
                        case 383:
                        case 384:
                        case 385:
                        case 386:
                        case 387:
                        case 388:
                        case 389:
                        case 390:
                        case 391:
                        case 392:
                        case 393:
                        case 394:
                        case 395:
                        case 396:
                        case 397:
                        case 398:
                        case 399:
                        case 400:
                        case 401:
                        case 402:
                        case 403:
                        case 430:
                        case 431:
                        case 432:
                        case 433:
                        case 434:
                        case 435:
                        case 450:
                        case 451:
                        case 501:
                        case 520: {
                            actionType = value;
                            break;
                        }
                    }
                    // Leaves the outer tag switch; the break inside the value switch only exits
                    // that inner switch.
                    break;
                }
                case 18: {
                    sourceUrl = input.readString();
                    break;
                }
                case 24: {
                    // A value of 34 or higher, or any negative value, leaves sourceType unchanged.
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
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33: {
                            sourceType = value;
                            break;
                        }
                    }
                    break;
                }
                case 32: {
                    // Accepted range is 0 to 5; for example 6 is dropped and resultType keeps its
                    // earlier value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            resultType = value;
                            break;
                        }
                    }
                    break;
                }
                case 40: {
                    // readUInt64 returns the raw 64 bits, so a value above Long.MAX_VALUE arrives
                    // as a negative long.
                    photoId = input.readUInt64();
                    break;
                }
                case 48: {
                    startTimeMs = input.readUInt64();
                    break;
                }
                case 56: {
                    endTimeMs = input.readUInt64();
                    break;
                }
                case 66: {
                    expTag = input.readString();
                    break;
                }
                case 74: {
                    idfa = input.readString();
                    break;
                }
                case 82: {
                    imei = input.readString();
                    break;
                }
                case 90: {
                    androidId = input.readString();
                    break;
                }
                case 98: {
                    mac = input.readString();
                    break;
                }
                case 106: {
                    appVersion = input.readString();
                    break;
                }
                case 114: {
                    userAgent = input.readString();
                    break;
                }
                case 120: {
                    // Decoded as signed, matching writeInt64 in writeTo.
                    durationMs = input.readInt64();
                    break;
                }
                // Fields 16 and up need a two-byte tag varint, because 16 * 8 + 2 = 130 no longer
                // fits in seven bits.
                case 130: {
                    deviceModel = input.readString();
                    break;
                }
                case 138: {
                    oaid = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Sets each field to the same default that writeTo skips, so a cleared record writes nothing;
     * returns this so calls can be chained.
     */
    public ActionReport2 clear() {
        actionType = 0;
        sourceUrl = "";
        sourceType = 0;
        resultType = 0;
        photoId = 0L;
        startTimeMs = 0L;
        endTimeMs = 0L;
        expTag = "";
        idfa = "";
        imei = "";
        androidId = "";
        mac = "";
        appVersion = "";
        userAgent = "";
        durationMs = 0L;
        deviceModel = "";
        oaid = "";
        // -1 marks the cached size as stale, so the next size request recomputes it after the
        // reset.
        cachedSize = -1;
        return this;
    }
}
