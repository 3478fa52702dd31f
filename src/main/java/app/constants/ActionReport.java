package app.constants;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * This is a nano protobuf message holding one action report. Every field is a plain public field.
 * Zero, empty-string, false and null values are treated as unset and are never written to the
 * wire.
 */
public final class ActionReport extends MessageNano {
    /**
     * This is a shared zero-length array, created lazily by emptyArray(). It is volatile so that
     * the double-checked locking there publishes the array safely.
     */
    public static volatile ActionReport[] _emptyArray;
    public String androidId;
    public int actionType;
    public int bizType;
    public int clientType;
    public long clientTimestamp;
    public PlaybackReport clientParams;
    public long duration;
    public long durationMs;
    public long elapsedTime;
    public ExtInfo extInfo;
    public int errorCode;
    public String expTag;
    public String extData;
    public int networkType;
    public int sceneType;
    public long seqId;
    public String idfa;
    public String imei;
    public boolean isForeground;
    public String oaid;
    public String liveStreamId;
    public int sourceType;
    public String logExtra;
    public String logTag;
    public String logSessionTag;
    public String mac;
    public String pageName;
    public String pageUrl;
    public int pageIndex;
    public String referer;
    public String sPhotoId;
    public long photoId;
    public int reportType;
    public int retryCount;
    public String sessionId;
    public long startOffset;
    public String sourcePhotoTag;
    public long playTime;
    public long totalLength;
    public long userId;
    public String wifiName;

    /**
     * This returns a single shared empty array, so callers need not allocate one for an empty
     * repeated field. Callers must not rely on a fresh instance.
     */
    public static ActionReport[] emptyArray() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActionReport[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() sets the non-null defaults that serialization depends on. Without it, the String
     * fields would be null and the equals("") checks would throw.
     */
    public ActionReport() {
        clear();
    }

    /**
     * This resets every field to its proto3 default and returns this so calls can be chained.
     * Strings become "" rather than null because computeSerializedSize and writeTo call equals on
     * them.
     */
    public ActionReport clear() {
        this.actionType = 0;
        this.userId = 0;
        this.sessionId = "";
        this.sourceType = 0;
        this.networkType = 0;
        this.photoId = 0;
        this.durationMs = 0;
        this.seqId = 0;
        this.expTag = "";
        this.idfa = "";
        this.imei = "";
        this.androidId = "";
        this.mac = "";
        this.wifiName = "";
        this.oaid = "";
        this.totalLength = 0;
        this.startOffset = 0;
        this.errorCode = 0;
        this.duration = 0;
        this.reportType = 0;
        this.pageUrl = "";
        this.extData = "";
        this.pageName = "";
        this.pageIndex = 0;
        this.sPhotoId = "";
        this.sourcePhotoTag = "";
        this.referer = "";
        this.clientParams = null;
        this.bizType = 0;
        this.liveStreamId = "";
        this.playTime = 0;
        this.clientType = 0;
        this.extInfo = null;
        this.logSessionTag = "";
        this.elapsedTime = 0;
        this.isForeground = false;
        this.clientTimestamp = 0;
        this.retryCount = 0;
        this.logTag = "";
        this.logExtra = "";
        this.sceneType = 0;
        // A cachedSize of -1 marks the cached size as stale, so the next getSerializedSize call
        // recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * This must skip exactly the same fields that writeTo skips. If the two disagree, the length
     * prefix written for a nested message will not match its bytes.
     */
    @Override
    public int computeSerializedSize() {
        int size = 0;
        int actionType = this.actionType;
        if (actionType != 0) {
            // Adding to 0 is the same as assigning. Field 1 is the first one counted.
            size = 0 + CodedOutputByteBufferNano.computeInt32Size(1, actionType);
        }
        long userId = this.userId;
        if (userId != 0) {
            // int64 fields are encoded as unsigned varints. A negative long therefore still costs
            // 10 bytes and reads back unchanged through readUInt64.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, userId);
        }
        if (!this.sessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.sessionId);
        }
        int sourceType = this.sourceType;
        if (sourceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, sourceType);
        }
        int networkType = this.networkType;
        if (networkType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, networkType);
        }
        long photoId = this.photoId;
        if (photoId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, photoId);
        }
        long durationMs = this.durationMs;
        if (durationMs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, durationMs);
        }
        long seqId = this.seqId;
        if (seqId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(8, seqId);
        }
        if (!this.expTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.expTag);
        }
        if (!this.idfa.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.idfa);
        }
        if (!this.imei.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.imei);
        }
        if (!this.androidId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.androidId);
        }
        if (!this.mac.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.mac);
        }
        if (!this.wifiName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.wifiName);
        }
        if (!this.oaid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.oaid);
        }
        long totalLength = this.totalLength;
        if (totalLength != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(20, totalLength);
        }
        long startOffset = this.startOffset;
        if (startOffset != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(21, startOffset);
        }
        int errorCode = this.errorCode;
        if (errorCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(22, errorCode);
        }
        long duration = this.duration;
        if (duration != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(23, duration);
        }
        int reportType = this.reportType;
        if (reportType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(24, reportType);
        }
        if (!this.pageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.pageUrl);
        }
        if (!this.extData.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(26, this.extData);
        }
        if (!this.pageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(27, this.pageName);
        }
        int pageIndex = this.pageIndex;
        if (pageIndex != 0) {
            // pageIndex is encoded as uint32. A negative int takes 5 bytes and reads back as the
            // same int bit pattern.
            size += CodedOutputByteBufferNano.computeUInt32Size(28, pageIndex);
        }
        if (!this.sPhotoId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(29, this.sPhotoId);
        }
        if (!this.sourcePhotoTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(30, this.sourcePhotoTag);
        }
        if (!this.referer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(31, this.referer);
        }
        PlaybackReport playbackReport = this.clientParams;
        if (playbackReport != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(32, playbackReport);
        }
        int bizType = this.bizType;
        if (bizType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(33, bizType);
        }
        if (!this.liveStreamId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(34, this.liveStreamId);
        }
        long playTime = this.playTime;
        if (playTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(35, playTime);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(36, clientType);
        }
        ExtInfo extInfo = this.extInfo;
        if (extInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(37, extInfo);
        }
        if (!this.logSessionTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(38, this.logSessionTag);
        }
        long elapsedTime = this.elapsedTime;
        if (elapsedTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(39, elapsedTime);
        }
        boolean isForeground = this.isForeground;
        // Only true is written. false is the default, so it costs no bytes.
        if (isForeground) {
            size += CodedOutputByteBufferNano.computeBoolSize(40, isForeground);
        }
        long clientTimestamp = this.clientTimestamp;
        if (clientTimestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(41, clientTimestamp);
        }
        int retryCount = this.retryCount;
        if (retryCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(42, retryCount);
        }
        if (!this.logTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(43, this.logTag);
        }
        if (!this.logExtra.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(44, this.logExtra);
        }
        int sceneType = this.sceneType;
        // The last field is folded into the return value. The result equals the sum of every
        // non-default field's tag and payload size.
        return sceneType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(45, sceneType) : size;
    }

    /**
     * Fields are written in ascending field-number order, from 1 to 15 and then 20 to 45. Numbers
     * 16 through 19 are unused. If this order changes, the output changes even though it would
     * still parse.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int actionType = this.actionType;
        if (actionType != 0) {
            // Negative int32 values are written sign-extended as 10-byte varints, following the
            // standard int32 encoding.
            output.writeInt32(1, actionType);
        }
        long userId = this.userId;
        if (userId != 0) {
            output.writeUInt64(2, userId);
        }
        if (!this.sessionId.equals("")) {
            output.writeString(3, this.sessionId);
        }
        int sourceType = this.sourceType;
        if (sourceType != 0) {
            output.writeInt32(4, sourceType);
        }
        int networkType = this.networkType;
        if (networkType != 0) {
            output.writeInt32(5, networkType);
        }
        long photoId = this.photoId;
        if (photoId != 0) {
            output.writeUInt64(6, photoId);
        }
        long durationMs = this.durationMs;
        if (durationMs != 0) {
            output.writeUInt64(7, durationMs);
        }
        long seqId = this.seqId;
        if (seqId != 0) {
            output.writeUInt64(8, seqId);
        }
        if (!this.expTag.equals("")) {
            output.writeString(9, this.expTag);
        }
        if (!this.idfa.equals("")) {
            output.writeString(10, this.idfa);
        }
        if (!this.imei.equals("")) {
            output.writeString(11, this.imei);
        }
        if (!this.androidId.equals("")) {
            output.writeString(12, this.androidId);
        }
        if (!this.mac.equals("")) {
            output.writeString(13, this.mac);
        }
        if (!this.wifiName.equals("")) {
            output.writeString(14, this.wifiName);
        }
        if (!this.oaid.equals("")) {
            output.writeString(15, this.oaid);
        }
        long totalLength = this.totalLength;
        if (totalLength != 0) {
            output.writeUInt64(20, totalLength);
        }
        long startOffset = this.startOffset;
        if (startOffset != 0) {
            output.writeUInt64(21, startOffset);
        }
        int errorCode = this.errorCode;
        if (errorCode != 0) {
            output.writeInt32(22, errorCode);
        }
        long duration = this.duration;
        if (duration != 0) {
            output.writeUInt64(23, duration);
        }
        int reportType = this.reportType;
        if (reportType != 0) {
            output.writeInt32(24, reportType);
        }
        if (!this.pageUrl.equals("")) {
            output.writeString(25, this.pageUrl);
        }
        if (!this.extData.equals("")) {
            output.writeString(26, this.extData);
        }
        if (!this.pageName.equals("")) {
            output.writeString(27, this.pageName);
        }
        int pageIndex = this.pageIndex;
        if (pageIndex != 0) {
            output.writeUInt32(28, pageIndex);
        }
        if (!this.sPhotoId.equals("")) {
            output.writeString(29, this.sPhotoId);
        }
        if (!this.sourcePhotoTag.equals("")) {
            output.writeString(30, this.sourcePhotoTag);
        }
        if (!this.referer.equals("")) {
            output.writeString(31, this.referer);
        }
        PlaybackReport playbackReport = this.clientParams;
        if (playbackReport != null) {
            // The nested message is written with a length prefix taken from its own cached size.
            output.writeMessage(32, playbackReport);
        }
        int bizType = this.bizType;
        if (bizType != 0) {
            output.writeInt32(33, bizType);
        }
        if (!this.liveStreamId.equals("")) {
            output.writeString(34, this.liveStreamId);
        }
        long playTime = this.playTime;
        if (playTime != 0) {
            output.writeUInt64(35, playTime);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            output.writeInt32(36, clientType);
        }
        ExtInfo extInfo = this.extInfo;
        if (extInfo != null) {
            output.writeMessage(37, extInfo);
        }
        if (!this.logSessionTag.equals("")) {
            output.writeString(38, this.logSessionTag);
        }
        long elapsedTime = this.elapsedTime;
        if (elapsedTime != 0) {
            output.writeUInt64(39, elapsedTime);
        }
        boolean isForeground = this.isForeground;
        if (isForeground) {
            output.writeBool(40, isForeground);
        }
        long clientTimestamp = this.clientTimestamp;
        if (clientTimestamp != 0) {
            output.writeUInt64(41, clientTimestamp);
        }
        int retryCount = this.retryCount;
        if (retryCount != 0) {
            output.writeUInt32(42, retryCount);
        }
        if (!this.logTag.equals("")) {
            output.writeString(43, this.logTag);
        }
        if (!this.logExtra.equals("")) {
            output.writeString(44, this.logExtra);
        }
        int sceneType = this.sceneType;
        if (sceneType != 0) {
            output.writeInt32(45, sceneType);
        }
    }

    /**
     * This reads until the end of input or until an end-group tag it cannot skip. Fields missing
     * from the input keep their current values, so parsing into a used instance merges into it
     * rather than replacing it.
     */
    @Override
    public ActionReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by 3, ORed with the wire type. For
            // example, field 32 with wire type 2 gives 32*8+2 = 258, and field 45 with wire type 0
            // gives 360.
            int tag = input.readTag();
            // A tag of 0 marks the end of the input. Returning here is the normal end of parsing.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    // enum values outside the known set are skipped
                    int value = input.readInt32();
                    // Only values inside these ranges are stored. Any other value is read and
                    // dropped, so actionType keeps whatever it held before, which is 0 after
                    // clear() or an earlier value from this stream.
                    if ((value >= 0 && value <= 36) || value == 45 || value == 46
                            || (value >= 50 && value <= 57) || (value >= 60 && value <= 71)
                            || (value >= 85 && value <= 88) || (value >= 100 && value <= 112)
                            || (value >= 120 && value <= 125) || (value >= 140 && value <= 142)
                            || value == 150 || value == 160 || value == 170 || value == 180
                            || value == 190 || value == 191 || value == 200 || value == 210
                            || (value >= 220 && value <= 225) || (value >= 240 && value <= 243)
                            || (value >= 300 && value <= 308) || (value >= 310 && value <= 314)
                            || (value >= 320 && value <= 323) || value == 330
                            || (value >= 340 && value <= 344) || value == 346 || value == 347
                            || (value >= 380 && value <= 403) || (value >= 430 && value <= 435)
                            || value == 450 || value == 451 || value == 501 || value == 520) {
                        this.actionType = value;
                    }
                    break;
                // Tag 16 is field 2 with varint wire type. The value is stored as the raw 64-bit
                // pattern.
                case 16:
                    this.userId = input.readUInt64();
                    break;
                case 26:
                    this.sessionId = input.readString();
                    break;
                case 32:
                    int value2 = input.readInt32();
                    // This accepts only 0 through 33. Any other sourceType is consumed and ignored
                    // instead of raising an error, so the field keeps its previous value.
                    if (value2 == 0 || value2 == 1 || value2 == 2 || value2 == 3 || value2 == 4 || value2 == 5 || value2 == 6 || value2 == 7 || value2 == 8 || value2 == 9 || value2 == 10 || value2 == 11 || value2 == 12 || value2 == 13 || value2 == 14 || value2 == 15 || value2 == 16 || value2 == 17 || value2 == 18 || value2 == 19 || value2 == 20 || value2 == 21 || value2 == 22 || value2 == 23 || value2 == 24 || value2 == 25 || value2 == 26 || value2 == 27 || value2 == 28 || value2 == 29 || value2 == 30 || value2 == 31 || value2 == 32 || value2 == 33) {
                        this.sourceType = value2;
                    }
                    break;
                case 40:
                    int value3 = input.readInt32();
                    if (value3 == 0 || value3 == 1 || value3 == 2 || value3 == 3 || value3 == 4 || value3 == 5) {
                        this.networkType = value3;
                    }
                    break;
                case 48:
                    this.photoId = input.readUInt64();
                    break;
                case 56:
                    this.durationMs = input.readUInt64();
                    break;
                case 64:
                    this.seqId = input.readUInt64();
                    break;
                case 74:
                    this.expTag = input.readString();
                    break;
                case 82:
                    this.idfa = input.readString();
                    break;
                case 90:
                    this.imei = input.readString();
                    break;
                case 98:
                    this.androidId = input.readString();
                    break;
                case 106:
                    this.mac = input.readString();
                    break;
                case 114:
                    this.wifiName = input.readString();
                    break;
                case 122:
                    this.oaid = input.readString();
                    break;
                case 160:
                    this.totalLength = input.readUInt64();
                    break;
                case 168:
                    this.startOffset = input.readUInt64();
                    break;
                case 176:
                    int value4 = input.readInt32();
                    // This accepts only 0 through 35. An out-of-range errorCode is dropped
                    // silently.
                    if (value4 == 0 || value4 == 1 || value4 == 2 || value4 == 3 || value4 == 4 || value4 == 5 || value4 == 6 || value4 == 7 || value4 == 8 || value4 == 9 || value4 == 10 || value4 == 11 || value4 == 12 || value4 == 13 || value4 == 14 || value4 == 15 || value4 == 16 || value4 == 17 || value4 == 18 || value4 == 19 || value4 == 20 || value4 == 21 || value4 == 22 || value4 == 23 || value4 == 24 || value4 == 25 || value4 == 26 || value4 == 27 || value4 == 28 || value4 == 29 || value4 == 30 || value4 == 31 || value4 == 32 || value4 == 33 || value4 == 34 || value4 == 35) {
                        this.errorCode = value4;
                    }
                    break;
                case 184:
                    this.duration = input.readUInt64();
                    break;
                case 192:
                    int value5 = input.readInt32();
                    // Values 6 through 10 are not in this set, and neither is anything above 16
                    // except 100. Such values are read and ignored, and reportType keeps its
                    // previous value.
                    if (!(value5 == 0 || value5 == 1 || value5 == 2 || value5 == 3 || value5 == 4 || value5 == 5 || value5 == 100 || value5 == 11 || value5 == 12 || value5 == 13 || value5 == 14 || value5 == 15 || value5 == 16)) {
                        break;
                    } else {
                        this.reportType = value5;
                        break;
                    }
                case 202:
                    this.pageUrl = input.readString();
                    break;
                case 210:
                    this.extData = input.readString();
                    break;
                case 218:
                    this.pageName = input.readString();
                    break;
                case 224:
                    this.pageIndex = input.readUInt32();
                    break;
                case 234:
                    this.sPhotoId = input.readString();
                    break;
                case 242:
                    this.sourcePhotoTag = input.readString();
                    break;
                case 250:
                    this.referer = input.readString();
                    break;
                case 258:
                    // If this field appears more than once in the stream, the new bytes merge into
                    // the existing PlaybackReport rather than replacing it. It is allocated only
                    // on first sight.
                    if (this.clientParams == null) {
                        this.clientParams = new PlaybackReport();
                    }
                    input.readMessage(this.clientParams);
                    break;
                case 264:
                    int value6 = input.readInt32();
                    if (value6 == 0 || value6 == 1 || value6 == 2 || value6 == 3 || value6 == 4 || value6 == 5) {
                        this.bizType = value6;
                    }
                    break;
                case 274:
                    this.liveStreamId = input.readString();
                    break;
                case 280:
                    this.playTime = input.readUInt64();
                    break;
                case 288:
                    int value7 = input.readInt32();
                    // The accepted set has gaps at 8, 9 and 14 through 99. A value in a gap, such
                    // as 9, is consumed but never stored.
                    if (!(value7 == 0 || value7 == 1 || value7 == 2 || value7 == 3 || value7 == 4 || value7 == 5 || value7 == 6 || value7 == 7 || value7 == 10 || value7 == 11 || value7 == 12 || value7 == 13 || value7 == 100 || value7 == 101 || value7 == 102 || value7 == 103 || value7 == 104 || value7 == 105 || value7 == 106 || value7 == 107 || value7 == 108 || value7 == 109)) {
                        break;
                    } else {
                        this.clientType = value7;
                        break;
                    }
                case 298:
                    // This follows the same merge-on-repeat rule as clientParams. A second
                    // occurrence updates the existing ExtInfo.
                    if (this.extInfo == null) {
                        this.extInfo = new ExtInfo();
                    }
                    input.readMessage(this.extInfo);
                    break;
                case 306:
                    this.logSessionTag = input.readString();
                    break;
                case 312:
                    this.elapsedTime = input.readUInt64();
                    break;
                case 320:
                    this.isForeground = input.readBool();
                    break;
                case 328:
                    this.clientTimestamp = input.readUInt64();
                    break;
                case 336:
                    this.retryCount = input.readUInt32();
                    break;
                case 346:
                    this.logTag = input.readString();
                    break;
                case 354:
                    this.logExtra = input.readString();
                    break;
                case 360:
                    int value8 = input.readInt32();
                    // sceneType accepts only 0 and 1. Any other value, including a negative one,
                    // leaves the field unchanged.
                    if (value8 == 0 || value8 == 1) {
                        this.sceneType = value8;
                    }
                    break;
                default:
                    // An unrecognised tag is skipped so that fields from a newer schema do not
                    // stop parsing. If parseUnknownField returns false, parsing ends early and the
                    // fields read so far are kept.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * This parses a whole byte array into a fresh instance. Malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ActionReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActionReport(), data);
    }

    /**
     * This reads from the current stream position until tag 0 or an unskippable end-group tag.
     */
    public static ActionReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActionReport().mergeFrom(input);
    }
}
