/*
 * Holds one client report as a protobuf-nano message with about forty scalar, string and nested
 * fields, and converts it to and from the protobuf wire format. A new instance starts from
 * clear(), which sets every field to its zero, empty or null default. computeSerializedSize() and
 * writeTo() walk the fields in the same order under the same "non-default" tests, so the size they
 * predict matches the bytes written. mergeFrom() reads tags until end of input, keeps only known
 * values for the enum-like int fields, and merges the two nested messages into existing instances;
 * the parseFrom() helpers wrap it for a fresh object.
 */
package app.constants;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ActionReport extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray(); volatile so a thread that sees it
     * non-null also sees the fully built array under double-checked locking.
     */
    public static volatile ActionReport[] _emptyArray;
    public String androidId;
    public int actionType;
    public int bizType;
    public int clientType;
    public long clientTimestamp;
    /**
     * Nested message on field 32; null means absent and it is then left out of both size and
     * output, while mergeFrom creates it on first sight.
     */
    public PlaybackReport clientParams;
    public long duration;
    public long durationMs;
    public long elapsedTime;
    /**
     * Nested message on field 37, handled like clientParams: null is absent, and repeated
     * occurrences on input are merged into one instance.
     */
    public ExtInfo extInfo;
    public int errorCode;
    public String expTag;
    public String extData;
    public int networkType;
    public int sceneType;
    public long seqId;
    public String idfa;
    public String imei;
    /**
     * Only true is put on the wire, since false is the default and is skipped.
     */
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
    /**
     * Encoded as an unsigned 32-bit varint, so a negative value still round-trips but costs five
     * bytes plus the tag.
     */
    public int pageIndex;
    public String referer;
    public String sPhotoId;
    public long photoId;
    public int reportType;
    /**
     * Same unsigned 32-bit encoding as pageIndex, on field 42.
     */
    public int retryCount;
    public String sessionId;
    public long startOffset;
    public String sourcePhotoTag;
    public long playTime;
    public long totalLength;
    public long userId;
    public String wifiName;

    /**
     * Lazily creates the shared empty array with double-checked locking on the library's lazy-init
     * lock, so concurrent first callers all get the same instance and later calls skip the lock.
     */
    public static ActionReport[] emptyArray() {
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
     * Calling clear() here is what makes the string fields non-null, which the equals("") checks
     * in computeSerializedSize and writeTo rely on.
     */
    public ActionReport() {
        clear();
    }

    /**
     * Resets the object for reuse: numbers to 0, strings to "", the nested messages to null and
     * isForeground to false, which are exactly the values the serializer treats as absent, so a
     * cleared object serializes to zero bytes.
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
        // Dropping the nested reference rather than clearing it means a later mergeFrom allocates
        // a fresh PlaybackReport.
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
        // -1 marks the cached size inherited from MessageNano as stale, so the next size request
        // recomputes it instead of reusing a figure from before the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Adds up the encoded length of each non-default field, tag bytes included, and must stay in
     * step with writeTo: any field written there but not counted here, or the reverse, gives a
     * wrong length prefix when this message is nested in another.
     */
    @Override
    public int computeSerializedSize() {
        int size = 0;
        int actionType = this.actionType;
        if (actionType != 0) {
            // For example actionType 5 costs one tag byte plus one value byte, giving 2; a
            // negative int32 is sign-extended to ten value bytes, giving 11.
            size = 0 + CodedOutputByteBufferNano.computeInt32Size(1, actionType);
        }
        long userId = this.userId;
        if (userId != 0) {
            // The long is treated as unsigned: 300 needs a two-byte varint plus one tag byte, 3 in
            // all, and any negative value takes ten value bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, userId);
        }
        // A string field counts only when non-empty; the field must not be null here because
        // equals is called on it. For example sessionId "abc" costs tag 1 + length 1 + 3 bytes =
        // 5.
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
            // Field numbers jump from 15 to 20 here; from field 16 up the tag itself takes two
            // varint bytes, e.g. field 20 gives tag 160, encoded in two bytes.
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
            // Uses the unsigned 32-bit size, matching writeUInt32 in writeTo and readUInt32 in
            // mergeFrom.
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
            // A nested message costs its tag, a varint of its own serialized size, and that size;
            // this call asks playbackReport for its size, which also refreshes its cached size
            // before writeTo emits it.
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
        if (isForeground) {
            // A true bool is one tag byte plus one value byte; with field 40 the tag takes two
            // bytes, so 3 in total.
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
        // The last field is folded into the return, adding its size only when sceneType is
        // non-zero.
        return sceneType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(45, sceneType) : size;
    }

    /**
     * Emits the non-default fields in ascending field-number order with the same tests used for
     * sizing; absent fields produce no bytes at all, so readers see them as their defaults.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int actionType = this.actionType;
        if (actionType != 0) {
            // Int32 fields are written sign-extended, so a negative value is written as ten bytes,
            // matching computeInt32Size.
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
            // The library writes the tag, the nested size and then the nested fields, relying on
            // the size computed beforehand.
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
            // Written only when true, matching the single case computeSerializedSize counts.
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
     * Reads tag after tag and stores each known field; a field that appears again overwrites the
     * earlier value, while nested messages are merged field by field. Returns on end of input or
     * when the unknown-field parser reports it cannot continue.
     */
    @Override
    public ActionReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three plus the wire type; readTag gives
            // 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // 8 is field 1 with wire type 0, the varint encoding used by all the int, long and
                // bool fields.
                case 8:
                    // enum values outside the known set are skipped
                    int actionType = input.readInt32();
                    // The varint is consumed either way; if the value is outside the allowed list,
                    // actionType keeps whatever it already held, the default 0 on a fresh object.
                    if ((actionType >= 0 && actionType <= 36) || actionType == 45 || actionType == 46
                            || (actionType >= 50 && actionType <= 57) || (actionType >= 60 && actionType <= 71)
                            || (actionType >= 85 && actionType <= 88) || (actionType >= 100 && actionType <= 112)
                            || (actionType >= 120 && actionType <= 125) || (actionType >= 140 && actionType <= 142)
                            || actionType == 150 || actionType == 160 || actionType == 170 || actionType == 180
                            || actionType == 190 || actionType == 191 || actionType == 200 || actionType == 210
                            || (actionType >= 220 && actionType <= 225) || (actionType >= 240 && actionType <= 243)
                            || (actionType >= 300 && actionType <= 308) || (actionType >= 310 && actionType <= 314)
                            || (actionType >= 320 && actionType <= 323) || actionType == 330
                            || (actionType >= 340 && actionType <= 344) || actionType == 346 || actionType == 347
                            || (actionType >= 380 && actionType <= 403) || (actionType >= 430 && actionType <= 435)
                            || actionType == 450 || actionType == 451 || actionType == 501 || actionType == 520) {
                        this.actionType = actionType;
                    }
                    break;
                // 16 is field 2 as a varint; values above Long.MAX_VALUE come back as negative
                // longs.
                case 16:
                    this.userId = input.readUInt64();
                    break;
                // 26 is field 3 with wire type 2, the length-delimited form used for strings and
                // nested messages.
                case 26:
                    this.sessionId = input.readString();
                    break;
                case 32:
                    int sourceType = input.readInt32();
                    // Only 0 through 33 are kept; any other value is consumed and dropped, leaving
                    // sourceType as it was.
                    if (sourceType == 0 || sourceType == 1 || sourceType == 2 || sourceType == 3 || sourceType == 4 || sourceType == 5 || sourceType == 6 || sourceType == 7 || sourceType == 8 || sourceType == 9 || sourceType == 10 || sourceType == 11 || sourceType == 12 || sourceType == 13 || sourceType == 14 || sourceType == 15 || sourceType == 16 || sourceType == 17 || sourceType == 18 || sourceType == 19 || sourceType == 20 || sourceType == 21 || sourceType == 22 || sourceType == 23 || sourceType == 24 || sourceType == 25 || sourceType == 26 || sourceType == 27 || sourceType == 28 || sourceType == 29 || sourceType == 30 || sourceType == 31 || sourceType == 32 || sourceType == 33) {
                        this.sourceType = sourceType;
                    }
                    break;
                case 40:
                    int networkType = input.readInt32();
                    if (networkType == 0 || networkType == 1 || networkType == 2 || networkType == 3 || networkType == 4 || networkType == 5) {
                        this.networkType = networkType;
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
                // 160 is field 20 as a varint, the first of the two-byte tags.
                case 160:
                    this.totalLength = input.readUInt64();
                    break;
                case 168:
                    this.startOffset = input.readUInt64();
                    break;
                case 176:
                    int errorCode = input.readInt32();
                    if (errorCode == 0 || errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 4 || errorCode == 5 || errorCode == 6 || errorCode == 7 || errorCode == 8 || errorCode == 9 || errorCode == 10 || errorCode == 11 || errorCode == 12 || errorCode == 13 || errorCode == 14 || errorCode == 15 || errorCode == 16 || errorCode == 17 || errorCode == 18 || errorCode == 19 || errorCode == 20 || errorCode == 21 || errorCode == 22 || errorCode == 23 || errorCode == 24 || errorCode == 25 || errorCode == 26 || errorCode == 27 || errorCode == 28 || errorCode == 29 || errorCode == 30 || errorCode == 31 || errorCode == 32 || errorCode == 33 || errorCode == 34 || errorCode == 35) {
                        this.errorCode = errorCode;
                    }
                    break;
                case 184:
                    this.duration = input.readUInt64();
                    break;
                case 192:
                    int reportType = input.readInt32();
                    // The allowed set is 0 to 5, 11 to 16 and 100; anything else leaves reportType
                    // unchanged.
                    if (!(reportType == 0 || reportType == 1 || reportType == 2 || reportType == 3 || reportType == 4 || reportType == 5 || reportType == 100 || reportType == 11 || reportType == 12 || reportType == 13 || reportType == 14 || reportType == 15 || reportType == 16)) {
                        break;
                    } else {
                        this.reportType = reportType;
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
                // 258 is field 32, length-delimited: an existing clientParams is merged into
                // rather than replaced, so fields already set on it survive unless the input
                // overrides them.
                case 258:
                    if (this.clientParams == null) {
                        this.clientParams = new PlaybackReport();
                    }
                    input.readMessage(this.clientParams);
                    break;
                case 264:
                    int bizType = input.readInt32();
                    if (bizType == 0 || bizType == 1 || bizType == 2 || bizType == 3 || bizType == 4 || bizType == 5) {
                        this.bizType = bizType;
                    }
                    break;
                case 274:
                    this.liveStreamId = input.readString();
                    break;
                case 280:
                    this.playTime = input.readUInt64();
                    break;
                case 288:
                    int clientType = input.readInt32();
                    // Kept only for 0 to 7, 10 to 13 and 100 to 109; other values are read and
                    // discarded.
                    if (!(clientType == 0 || clientType == 1 || clientType == 2 || clientType == 3 || clientType == 4 || clientType == 5 || clientType == 6 || clientType == 7 || clientType == 10 || clientType == 11 || clientType == 12 || clientType == 13 || clientType == 100 || clientType == 101 || clientType == 102 || clientType == 103 || clientType == 104 || clientType == 105 || clientType == 106 || clientType == 107 || clientType == 108 || clientType == 109)) {
                        break;
                    } else {
                        this.clientType = clientType;
                        break;
                    }
                case 298:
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
                    // Any non-zero varint reads as true.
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
                    // Only 0 and 1 are accepted for field 45; other values leave sceneType
                    // unchanged.
                    int sceneType = input.readInt32();
                    if (sceneType == 0 || sceneType == 1) {
                        this.sceneType = sceneType;
                    }
                    break;
                // Unlisted tags, including known field numbers arriving with an unexpected wire
                // type, go to the library, which skips their payload so parsing can go on.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        // The library returns false when the tag is an end-group marker, so this
                        // message stops reading there and hands control back to the caller.
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through the library helper, which reports
     * malformed input as InvalidProtocolBufferNanoException.
     */
    public static ActionReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActionReport(), data);
    }

    /**
     * Reads from an existing coded stream into a new instance until the stream's end or an
     * end-group tag, leaving the stream positioned after what was read.
     */
    public static ActionReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActionReport().mergeFrom(input);
    }
}
