/*
 * Defines a protocol buffer nano message holding one playback report: 49 numbered fields made of
 * ints, longs, one double, strings and one repeated string list. Callers set the public fields,
 * then writeTo emits each field that differs from its default, in ascending field number.
 * computeSerializedSize must predict exactly the bytes writeTo produces, so it applies the same
 * skip tests. For reading, parseFrom creates a cleared instance and passes the stream to
 * mergeFrom, which loops over tags. mergeFrom overwrites scalar fields, appends repeated strings,
 * and drops out-of-range values for fields that have a fixed allowed set. clear resets every field
 * and the cached size, and the constructor relies on it.
 */
package app.constants;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlaybackReport extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray. It is volatile so that a thread
     * seeing it non-null also sees a fully built array under the double-checked lock.
     */
    public static volatile PlaybackReport[] _emptyArray;
    /**
     * Varint field 1. On read only values 0 to 5 are stored, like the other int fields that have a
     * case list in mergeFrom.
     */
    public int eventKind;
    public int stateCode;
    public int sourceKind;
    public int connectionType;
    public int reportType;
    public int displayMode;
    /**
     * Field 7, written as a length-delimited string under tag 58 (7 << 3 | 2). The empty default
     * is never written.
     */
    public String pageUrl;
    public int bufferState;
    public int seekState;
    public int formatCode;
    public int qualityLevel;
    public String sessionId;
    public int streamType;
    public int playerState;
    public String manifestUrl;
    public int errorClass;
    public int retryCount;
    public int adaptiveMode;
    public String clientVersion;
    public String userAgent;
    public int bitrate;
    /**
     * Field 22, a signed int64 varint. It has no allowed set on read, so any long read from the
     * input is stored.
     */
    public long duration;
    /**
     * Field 23, a fixed 64-bit double under tag 185 (23 << 3 | 1). When present it always costs
     * eight data bytes plus a two-byte tag.
     */
    public double playbackRatio;
    public long bytesLoaded;
    public String cdnHost;
    /**
     * Field 26, repeated. Each non-null element becomes its own tag-210 record, and null elements
     * are skipped when writing and sizing. Parsing appends to whatever array is already held here.
     */
    public String[] segmentUrls;
    public String contentId;
    public int drmEnabled;
    public int elementType;
    /**
     * Fields 30 and 31 use the unsigned 64-bit varint form. For a Java long this is the same byte
     * layout as int64, so a negative value still takes ten bytes.
     */
    public long startTimeMs;
    public long endTimeMs;
    public int liveFlag;
    public int captionMode;
    public int audioMode;
    public int videoMode;
    public int codecKind;
    public int containerKind;
    public int hdrFlag;
    public String regionCode;
    public int frameCount;
    public int stallCount;
    public int abrMode;
    public int cacheMode;
    public int networkGrade;
    public int latencyMs;
    public long sequenceNumber;
    public int replayMode;
    public int subtitleMode;
    public int projectionMode;

    /**
     * Returns one shared zero-length array, built on first use. The outer null check skips the
     * lock once the array exists. The inner check stops a second thread, which waited on the lock,
     * from building another array.
     */
    public static PlaybackReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlaybackReport[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Starts from clear(), so every string is empty and segmentUrls is an empty array rather than
     * null. writeTo and computeSerializedSize depend on this when they call equals on the strings
     * and read the array length.
     */
    public PlaybackReport() {
        clear();
    }

    /**
     * Resets each field to the value writeTo treats as absent and returns this for chaining. An
     * instance reused after clear writes zero bytes until fields are set again.
     */
    public PlaybackReport clear() {
        eventKind = 0;
        stateCode = 0;
        sourceKind = 0;
        connectionType = 0;
        reportType = 0;
        displayMode = 0;
        pageUrl = "";
        bufferState = 0;
        seekState = 0;
        formatCode = 0;
        qualityLevel = 0;
        sessionId = "";
        streamType = 0;
        playerState = 0;
        manifestUrl = "";
        errorClass = 0;
        retryCount = 0;
        adaptiveMode = 0;
        clientVersion = "";
        userAgent = "";
        bitrate = 0;
        duration = 0L;
        playbackRatio = 0.0D;
        bytesLoaded = 0L;
        cdnHost = "";
        // An empty array instead of null, so a later merge of field 26 appends from length zero.
        segmentUrls = WireFormatNano.EMPTY_STRING_ARRAY;
        contentId = "";
        drmEnabled = 0;
        elementType = 0;
        startTimeMs = 0L;
        endTimeMs = 0L;
        liveFlag = 0;
        captionMode = 0;
        audioMode = 0;
        videoMode = 0;
        codecKind = 0;
        containerKind = 0;
        hdrFlag = 0;
        regionCode = "";
        frameCount = 0;
        stallCount = 0;
        abrMode = 0;
        cacheMode = 0;
        networkGrade = 0;
        latencyMs = 0;
        sequenceNumber = 0L;
        replayMode = 0;
        subtitleMode = 0;
        projectionMode = 0;
        // -1 marks the cached size as unknown, so the next getCachedSize call recomputes it
        // instead of reporting a size measured before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (eventKind != 0) {
            // Tag 8 is field 1 with the varint wire type. Fields 1 to 15 fit their tag in one
            // byte; fields 16 and above need two.
            output.writeInt32(1, eventKind);
        }
        if (stateCode != 0) {
            output.writeInt32(2, stateCode);
        }
        if (sourceKind != 0) {
            output.writeInt32(3, sourceKind);
        }
        if (connectionType != 0) {
            output.writeInt32(4, connectionType);
        }
        if (reportType != 0) {
            output.writeInt32(5, reportType);
        }
        if (displayMode != 0) {
            output.writeInt32(6, displayMode);
        }
        if (!pageUrl.equals("")) {
            output.writeString(7, pageUrl);
        }
        if (bufferState != 0) {
            output.writeInt32(8, bufferState);
        }
        if (seekState != 0) {
            output.writeInt32(9, seekState);
        }
        if (formatCode != 0) {
            output.writeInt32(10, formatCode);
        }
        if (qualityLevel != 0) {
            output.writeInt32(11, qualityLevel);
        }
        if (!sessionId.equals("")) {
            output.writeString(12, sessionId);
        }
        if (streamType != 0) {
            output.writeInt32(13, streamType);
        }
        if (playerState != 0) {
            output.writeInt32(14, playerState);
        }
        if (!manifestUrl.equals("")) {
            output.writeString(15, manifestUrl);
        }
        if (errorClass != 0) {
            // Field 16 is the first whose tag, 128, no longer fits in a single varint byte.
            output.writeInt32(16, errorClass);
        }
        if (retryCount != 0) {
            output.writeInt32(17, retryCount);
        }
        if (adaptiveMode != 0) {
            output.writeInt32(18, adaptiveMode);
        }
        if (!clientVersion.equals("")) {
            output.writeString(19, clientVersion);
        }
        if (!userAgent.equals("")) {
            output.writeString(20, userAgent);
        }
        if (bitrate != 0) {
            output.writeInt32(21, bitrate);
        }
        if (duration != 0L) {
            output.writeInt64(22, duration);
        }
        // Compares raw bits instead of using ==. So -0.0, whose bits differ from 0.0, is written
        // while 0.0 is skipped. NaN also has non-zero bits and is written.
        if (Double.doubleToLongBits(playbackRatio) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(23, playbackRatio);
        }
        if (bytesLoaded != 0L) {
            output.writeInt64(24, bytesLoaded);
        }
        if (!cdnHost.equals("")) {
            output.writeString(25, cdnHost);
        }
        // Elements are written as separate tag-210 records rather than one packed block, which is
        // the layout mergeFrom reads in case 210. Null entries are skipped without leaving a gap.
        if (segmentUrls != null && segmentUrls.length > 0) {
            for (int i = 0; i < segmentUrls.length; ++i) {
                String element = segmentUrls[i];
                if (element != null) {
                    // Each element repeats the tag, so n non-null strings cost n tags;
                    // computeSerializedSize charges two bytes for each.
                    output.writeString(26, element);
                }
            }
        }

        if (!contentId.equals("")) {
            output.writeString(27, contentId);
        }
        if (drmEnabled != 0) {
            output.writeInt32(28, drmEnabled);
        }
        if (elementType != 0) {
            output.writeInt32(29, elementType);
        }
        if (startTimeMs != 0L) {
            output.writeUInt64(30, startTimeMs);
        }
        if (endTimeMs != 0L) {
            output.writeUInt64(31, endTimeMs);
        }
        if (liveFlag != 0) {
            output.writeInt32(32, liveFlag);
        }
        if (captionMode != 0) {
            output.writeInt32(33, captionMode);
        }
        if (audioMode != 0) {
            output.writeInt32(34, audioMode);
        }
        if (videoMode != 0) {
            output.writeInt32(35, videoMode);
        }
        if (codecKind != 0) {
            output.writeInt32(36, codecKind);
        }
        if (containerKind != 0) {
            output.writeInt32(37, containerKind);
        }
        if (hdrFlag != 0) {
            output.writeInt32(38, hdrFlag);
        }
        if (!regionCode.equals("")) {
            output.writeString(39, regionCode);
        }
        if (frameCount != 0) {
            output.writeInt32(40, frameCount);
        }
        if (stallCount != 0) {
            output.writeInt32(41, stallCount);
        }
        if (abrMode != 0) {
            output.writeInt32(42, abrMode);
        }
        if (cacheMode != 0) {
            output.writeInt32(43, cacheMode);
        }
        if (networkGrade != 0) {
            output.writeInt32(44, networkGrade);
        }
        if (latencyMs != 0) {
            output.writeInt32(45, latencyMs);
        }
        if (sequenceNumber != 0L) {
            output.writeInt64(46, sequenceNumber);
        }
        if (replayMode != 0) {
            output.writeInt32(47, replayMode);
        }
        if (subtitleMode != 0) {
            output.writeInt32(48, subtitleMode);
        }
        if (projectionMode != 0) {
            // Last field written. Output stays in ascending field number, although mergeFrom
            // accepts fields in any order.
            output.writeInt32(49, projectionMode);
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (eventKind != 0) {
            // computeInt32Size returns tag size plus value size. For eventKind = -1 it gives 1 +
            // 10 = 11, because a negative int32 is sign-extended to 64 bits before varint
            // encoding.
            size += CodedOutputByteBufferNano.computeInt32Size(1, eventKind);
        }

        if (stateCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, stateCode);
        }

        if (sourceKind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, sourceKind);
        }

        if (connectionType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, connectionType);
        }

        if (reportType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, reportType);
        }

        if (displayMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, displayMode);
        }

        if (!pageUrl.equals("")) {
            // computeStringSize counts the tag, a length varint and the UTF-8 bytes. A
            // 20-character ASCII pageUrl costs 1 + 1 + 20 = 22 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(7, pageUrl);
        }

        if (bufferState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, bufferState);
        }

        if (seekState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, seekState);
        }

        if (formatCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, formatCode);
        }

        if (qualityLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, qualityLevel);
        }

        if (!sessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, sessionId);
        }

        if (streamType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, streamType);
        }

        if (playerState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, playerState);
        }

        if (!manifestUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, manifestUrl);
        }

        if (errorClass != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, errorClass);
        }

        if (retryCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, retryCount);
        }

        if (adaptiveMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, adaptiveMode);
        }

        if (!clientVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, clientVersion);
        }

        if (!userAgent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(20, userAgent);
        }

        if (bitrate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(21, bitrate);
        }

        if (duration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(22, duration);
        }

        if (Double.doubleToLongBits(playbackRatio) != Double.doubleToLongBits(0.0D)) {
            // Uses the same bit test as writeTo. When present, the double costs 2 tag bytes (tag
            // 185) plus 8 fixed bytes, 10 in all.
            size += CodedOutputByteBufferNano.computeDoubleSize(23, playbackRatio);
        }

        if (bytesLoaded != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(24, bytesLoaded);
        }

        if (!cdnHost.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(25, cdnHost);
        }

        if (segmentUrls != null && segmentUrls.length > 0) {
            // Only non-null elements are counted, so the tag total added below matches the records
            // writeTo actually emits.
            int dataCount = 0;
            int dataBytes = 0;
            for (int i = 0; i < segmentUrls.length; ++i) {
                String element = segmentUrls[i];
                if (element != null) {
                    ++dataCount;
                    // The no-tag size is the length varint plus the UTF-8 bytes; tags are added
                    // afterwards for all counted elements at once.
                    dataBytes += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            // Example: two ASCII URLs of 10 and 200 bytes give dataBytes = 11 + 202 = 213, since a
            // length of 200 needs a two-byte varint. With the two tags below, the field adds 217.
            size += dataBytes;
            // field 26 needs a two-byte tag per element
            size += 2 * dataCount;
        }

        if (!contentId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(27, contentId);
        }

        if (drmEnabled != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(28, drmEnabled);
        }

        if (elementType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(29, elementType);
        }

        if (startTimeMs != 0L) {
            // Unsigned varint size. A startTimeMs of 1000 needs two value bytes, so with its
            // two-byte tag 240 the field costs 4.
            size += CodedOutputByteBufferNano.computeUInt64Size(30, startTimeMs);
        }

        if (endTimeMs != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(31, endTimeMs);
        }

        if (liveFlag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(32, liveFlag);
        }

        if (captionMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(33, captionMode);
        }

        if (audioMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(34, audioMode);
        }

        if (videoMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(35, videoMode);
        }

        if (codecKind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(36, codecKind);
        }

        if (containerKind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(37, containerKind);
        }

        if (hdrFlag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(38, hdrFlag);
        }

        if (!regionCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(39, regionCode);
        }

        if (frameCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(40, frameCount);
        }

        if (stallCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(41, stallCount);
        }

        if (abrMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(42, abrMode);
        }

        if (cacheMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(43, cacheMode);
        }

        if (networkGrade != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(44, networkGrade);
        }

        if (latencyMs != 0) {
            // latencyMs has no range check on read, so any int32 can appear here. A value of -1
            // costs 2 tag bytes plus 10 value bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(45, latencyMs);
        }

        if (sequenceNumber != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(46, sequenceNumber);
        }

        if (replayMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(47, replayMode);
        }

        if (subtitleMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(48, subtitleMode);
        }

        if (projectionMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(49, projectionMode);
        }

        // The result is not stored here; the library's getSerializedSize records it in cachedSize.
        // Any field change after that leaves the cached value stale until clear or another size
        // call.
        return size;
    }

    @Override
    public PlaybackReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as number << 3 | type. So field 1 as a
            // varint is 8, and field 7 as a length-delimited string is 58 (7 * 8 + 2).
            int tag = input.readTag();
            switch (tag) {
            // readTag returns 0 at the end of the input, which ends the merge normally.
            case 0:
                return this;

            case 8:
                // Only the listed values are stored. Any other value, such as 9, is read and
                // discarded: eventKind keeps its previous value and nothing is kept as an unknown
                // field. Each matching case falls through into default only to reach its break.
                int eventKindValue = input.readInt32();
                switch (eventKindValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    eventKind = eventKindValue;
                default:
                    break;
                }
                break;

            case 16:
                // stateCode accepts the contiguous range 0 to 35; 36 or any negative number is
                // dropped.
                int stateCodeValue = input.readInt32();
                switch (stateCodeValue) {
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
                    stateCode = stateCodeValue;
                default:
                    break;
                }
                break;

            case 24:
                int sourceKindValue = input.readInt32();
                switch (sourceKindValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    sourceKind = sourceKindValue;
                default:
                    break;
                }
                break;

            case 32:
                int connectionTypeValue = input.readInt32();
                switch (connectionTypeValue) {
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
                    connectionType = connectionTypeValue;
                default:
                    break;
                }
                break;

            case 40:
                // This allowed set has gaps. Values 0 to 5, 11 to 16 and 100 are kept, while 6 to
                // 10 and 17 to 99 are dropped. Reading 7 leaves reportType unchanged.
                int reportTypeValue = input.readInt32();
                switch (reportTypeValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 100:
                    reportType = reportTypeValue;
                default:
                    break;
                }
                break;

            case 48:
                int displayModeValue = input.readInt32();
                switch (displayModeValue) {
                case 0:
                case 1:
                case 2:
                    displayMode = displayModeValue;
                default:
                    break;
                }
                break;

            case 58:
                // Strings are read without any allowed-value check, and a later tag 58 replaces
                // this value.
                pageUrl = input.readString();
                break;

            case 64:
                int bufferStateValue = input.readInt32();
                switch (bufferStateValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    bufferState = bufferStateValue;
                default:
                    break;
                }
                break;

            case 72:
                int seekStateValue = input.readInt32();
                switch (seekStateValue) {
                case 0:
                case 1:
                case 2:
                    seekState = seekStateValue;
                default:
                    break;
                }
                break;

            case 80:
                int formatCodeValue = input.readInt32();
                switch (formatCodeValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                    formatCode = formatCodeValue;
                default:
                    break;
                }
                break;

            case 88:
                int qualityLevelValue = input.readInt32();
                switch (qualityLevelValue) {
                case 0:
                case 1:
                case 2:
                    qualityLevel = qualityLevelValue;
                default:
                    break;
                }
                break;

            case 98:
                sessionId = input.readString();
                break;

            case 104:
                int streamTypeValue = input.readInt32();
                switch (streamTypeValue) {
                case 0:
                case 1:
                case 2:
                    streamType = streamTypeValue;
                default:
                    break;
                }
                break;

            case 112:
                int playerStateValue = input.readInt32();
                switch (playerStateValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                    playerState = playerStateValue;
                default:
                    break;
                }
                break;

            case 122:
                manifestUrl = input.readString();
                break;

            case 128:
                int errorClassValue = input.readInt32();
                switch (errorClassValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    errorClass = errorClassValue;
                default:
                    break;
                }
                break;

            case 136:
                // Only 0 to 6 are kept for retryCount. A report carrying 7 leaves the field at its
                // previous value, which is 0 after parseFrom.
                int retryCountValue = input.readInt32();
                switch (retryCountValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    retryCount = retryCountValue;
                default:
                    break;
                }
                break;

            case 144:
                int adaptiveModeValue = input.readInt32();
                switch (adaptiveModeValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    adaptiveMode = adaptiveModeValue;
                default:
                    break;
                }
                break;

            case 154:
                clientVersion = input.readString();
                break;

            case 162:
                userAgent = input.readString();
                break;

            case 168:
                // bitrate has no allowed set; any int32 is stored as read.
                bitrate = input.readInt32();
                break;

            case 176:
                duration = input.readInt64();
                break;

            case 185:
                // Tag 185 is field 23 with wire type 1, a fixed eight-byte little-endian double.
                playbackRatio = input.readDouble();
                break;

            case 192:
                bytesLoaded = input.readInt64();
                break;

            case 202:
                cdnHost = input.readString();
                break;

            case 210:
                // Counts the tag-210 records that sit back to back starting here, including the
                // one whose tag was just read, then rewinds so the strings can be read in order.
                int size = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
                // Existing entries are kept and new ones appended. Merging 3 incoming URLs into 2
                // existing ones gives newData 5 slots, and indices 2, 3 and 4 are filled.
                int current = segmentUrls == null ? 0 : segmentUrls.length;
                String[] newData = new String[current + size];
                if (current != 0) {
                    System.arraycopy(segmentUrls, 0, newData, 0, current);
                }

                // Each pass reads one string and then the following tag, which is the next 210
                // already counted. The last string is read outside the loop so that its trailing
                // tag is left for the outer readTag.
                while (current < newData.length - 1) {
                    newData[current] = input.readString();
                    input.readTag();
                    ++current;
                }

                // After the loop current equals newData.length - 1. The count from
                // getRepeatedFieldArrayLength includes the current record, so it is at least 1 and
                // this slot exists.
                newData[current] = input.readString();
                segmentUrls = newData;
                break;

            case 218:
                contentId = input.readString();
                break;

            case 224:
                int drmEnabledValue = input.readInt32();
                switch (drmEnabledValue) {
                case 0:
                case 1:
                    drmEnabled = drmEnabledValue;
                default:
                    break;
                }
                break;

            case 232:
                int elementTypeValue = input.readInt32();
                switch (elementTypeValue) {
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
                    elementType = elementTypeValue;
                default:
                    break;
                }
                break;

            case 240:
                // Read as an unsigned 64-bit varint, matching the writeUInt64 call in writeTo bit
                // for bit.
                startTimeMs = input.readUInt64();
                break;

            case 248:
                endTimeMs = input.readUInt64();
                break;

            case 256:
                int liveFlagValue = input.readInt32();
                switch (liveFlagValue) {
                case 0:
                case 1:
                    liveFlag = liveFlagValue;
                default:
                    break;
                }
                break;

            case 264:
                int captionModeValue = input.readInt32();
                switch (captionModeValue) {
                case 0:
                case 1:
                case 2:
                    captionMode = captionModeValue;
                default:
                    break;
                }
                break;

            case 272:
                int audioModeValue = input.readInt32();
                switch (audioModeValue) {
                case 0:
                case 1:
                case 2:
                    audioMode = audioModeValue;
                default:
                    break;
                }
                break;

            case 280:
                int videoModeValue = input.readInt32();
                switch (videoModeValue) {
                case 0:
                case 1:
                case 2:
                    videoMode = videoModeValue;
                default:
                    break;
                }
                break;

            case 288:
                int codecKindValue = input.readInt32();
                switch (codecKindValue) {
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
                    codecKind = codecKindValue;
                default:
                    break;
                }
                break;

            case 296:
                int containerKindValue = input.readInt32();
                switch (containerKindValue) {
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
                    containerKind = containerKindValue;
                default:
                    break;
                }
                break;

            case 304:
                int hdrFlagValue = input.readInt32();
                switch (hdrFlagValue) {
                case 0:
                case 1:
                    hdrFlag = hdrFlagValue;
                default:
                    break;
                }
                break;

            case 314:
                regionCode = input.readString();
                break;

            case 320:
                // frameCount takes any int32, unlike stallCount below.
                frameCount = input.readInt32();
                break;

            case 328:
                // stallCount keeps only 0 and 1; a value of 2 is read and discarded.
                int stallCountValue = input.readInt32();
                switch (stallCountValue) {
                case 0:
                case 1:
                    stallCount = stallCountValue;
                default:
                    break;
                }
                break;

            case 336:
                int abrModeValue = input.readInt32();
                switch (abrModeValue) {
                case 0:
                case 1:
                case 2:
                    abrMode = abrModeValue;
                default:
                    break;
                }
                break;

            case 344:
                int cacheModeValue = input.readInt32();
                switch (cacheModeValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                    cacheMode = cacheModeValue;
                default:
                    break;
                }
                break;

            case 352:
                // networkGrade keeps 0 to 3; larger or negative values leave the field unchanged.
                int networkGradeValue = input.readInt32();
                switch (networkGradeValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                    networkGrade = networkGradeValue;
                default:
                    break;
                }
                break;

            case 360:
                // latencyMs and sequenceNumber below are stored without any range check.
                latencyMs = input.readInt32();
                break;

            case 368:
                sequenceNumber = input.readInt64();
                break;

            case 376:
                int replayModeValue = input.readInt32();
                switch (replayModeValue) {
                case 0:
                case 1:
                case 2:
                    replayMode = replayModeValue;
                default:
                    break;
                }
                break;

            case 384:
                int subtitleModeValue = input.readInt32();
                switch (subtitleModeValue) {
                case 0:
                case 1:
                case 2:
                    subtitleMode = subtitleModeValue;
                default:
                    break;
                }
                break;

            case 392:
                // projectionMode keeps 0 to 5, and this is the last field number the switch knows.
                int projectionModeValue = input.readInt32();
                switch (projectionModeValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    projectionMode = projectionModeValue;
                default:
                    break;
                }
                break;

            default:
                // Skips any field this class does not know, according to its wire type, so input
                // with extra field numbers still parses. parseUnknownField returns false on an
                // end-group tag, which ends this message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    /**
     * Builds a cleared report and merges the whole array into it. Malformed bytes raise
     * InvalidProtocolBufferNanoException, and a null array throws when data.length is read.
     */
    public static PlaybackReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PlaybackReport report = new PlaybackReport();
        MessageNano.mergeFrom(report, data, 0, data.length);
        return report;
    }

    /**
     * Reads from the stream's current position until readTag returns 0 or an end-group tag is met,
     * and returns the newly filled instance.
     */
    public static PlaybackReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PlaybackReport report = new PlaybackReport();
        return report.mergeFrom(input);
    }
}
