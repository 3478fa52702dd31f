/*
 * Defines protocol-buffer message classes, built on the nano runtime, for playback timing records
 * and client-side event logs, each class encoding its own fields in the protobuf wire format by
 * hand. Two containment chains exist: PlayTimeStatList holds PlayTimeStat records, and
 * ClientEventBatch holds ClientEventPage records, which hold ClientEvent records; each container
 * hands its elements to writeMessage and readMessage. Every class follows the same cycle: clear()
 * sets the defaults and invalidates cachedSize; writeTo and computeSerializedSize skip exactly the
 * same default values; mergeFrom loops over tags until input ends, overwriting scalars, appending
 * repeated elements and skipping unknown tags. Enum-like int fields are range-checked on read, so
 * values outside the range never reach the field.
 */
package app.photo.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.kuaishou.protobuf.log.nano.StidContainerProto;

import user.action.proto.PhotoDetail;
import app.helper.StringUtils2;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Acts only as a namespace: classes nested in an interface are implicitly public and static, so
 * callers create them as StatsProto.ClientEvent and so on without any outer instance.
 */
public interface StatsProto {

    /**
     * Wraps one repeated PlayTimeStat field with field number 1 and has no other state besides the
     * cachedSize it inherits from MessageNano.
     */
    final class PlayTimeStatList extends MessageNano {
        /**
         * Lazily created, process-wide zero-length array; volatile so that a reference published
         * inside the lock is seen fully by threads that take the fast path and skip the lock.
         */
        public static volatile PlayTimeStatList[] _emptyArray;
        public PlayTimeStat[] stats;

        /**
         * Double-checked initialization: the outer null test avoids taking the shared
         * InternalNano.LAZY_INIT_LOCK on every call, and the inner test keeps two racing threads
         * from both creating the array. One instance can be shared because a zero-length array has
         * no slots to write.
         */
        public static PlayTimeStatList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayTimeStatList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear(), so a new list starts with stats pointing at the shared empty array
         * rather than null.
         */
        public PlayTimeStatList() {
            clear();
        }

        /**
         * Sets cachedSize to -1 so MessageNano recomputes the size the next time it is asked,
         * instead of reusing a value that described the old contents; returns this so calls can be
         * chained.
         */
        public PlayTimeStatList clear() {
            stats = PlayTimeStat.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null element becomes one length-delimited record under tag 10; null slots
            // are skipped without error, so an array [a, null, b] produces the same bytes as [a,
            // b].
            if (stats != null && stats.length > 0) {
                for (int i = 0; i < stats.length; i++) {
                    PlayTimeStat element = stats[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        /**
         * Must skip exactly the elements that writeTo skips: an enclosing writeMessage uses this
         * size as the length prefix, so any mismatch corrupts the bytes that follow. Each element
         * adds a tag byte, a varint length and its own size; a 3-byte PlayTimeStat adds 1 + 1 + 3
         * = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (stats != null && stats.length > 0) {
                for (int i = 0; i < stats.length; i++) {
                    PlayTimeStat element = stats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PlayTimeStatList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag returns 0 at end of input. Tag 10 is field 1 with wire type 2 (1
            // << 3 | 2). Records append to whatever stats already holds, so merging two inputs
            // into one instance concatenates their lists.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many consecutive records carrying this same tag follow,
                        // starting with the current one, so one allocation covers the whole run.
                        // With 2 existing elements and a run of 3, newArray gets length 5 and i
                        // starts at 2.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = stats == null ? 0 : stats.length;
                        PlayTimeStat[] newArray = new PlayTimeStat[i + arrayLength];
                        // Copies the earlier elements to the front so that earlier content comes
                        // before the newly read elements.
                        if (i != 0) {
                            System.arraycopy(stats, 0, newArray, 0, i);
                        }
                        // Fills every new slot except the last; the next index is whatever
                        // StringUtils2.readArrayElement returns, so the loop ends only when that
                        // value reaches newArray.length - 1. In the 2 + 3 example, slots 2 and 3
                        // are filled here and slot 4 below.
                        for (; i < newArray.length - 1;
                                i = StringUtils2.readArrayElement(input, newArray[i], i, 1)) {
                            newArray[i] = new PlayTimeStat();
                        }
                        // Last one without readTag.
                        newArray[i] = new PlayTimeStat();
                        // readMessage reads the length prefix and parses exactly that many bytes
                        // into the element; the readTag at the top of the while loop then fetches
                        // the next tag.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element has been read, so if a
                        // read throws partway through, stats still holds its previous array.
                        stats = newArray;
                        break;
                    }
                    default: {
                        // Any tag not matched above, including one with a known field number but a
                        // different wire type, is skipped and not stored; parseUnknownField
                        // returns false on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PlayTimeStatList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a fresh list; malformed bytes surface as
            // InvalidProtocolBufferNanoException instead of a plain IOException.
            return MessageNano.mergeFrom(new PlayTimeStatList(), data);
        }

        public static PlayTimeStatList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Consumes the stream from its current position until readTag yields 0 or an end-group
            // tag stops the loop.
            return new PlayTimeStatList().mergeFrom(input);
        }
    }

    /**
     * Holds one timing record: four unsigned 64-bit varint fields and a string, under field
     * numbers 1, 2, 4, 5 and 6.
     */
    final class PlayTimeStat extends MessageNano {
        public static volatile PlayTimeStat[] _emptyArray;
        /**
         * Each of the four long fields travels as uint64, so a negative Java value is written as
         * its raw 64-bit pattern in a 10-byte varint and reads back as the same long.
         */
        public long duration;
        public long startTime;
        public long endTime;
        public long stallCount;
        /**
         * Must never be null: writeTo and computeSerializedSize call photoId.equals on it, which
         * would throw NullPointerException; clear() sets it to the empty string.
         */
        public String photoId;

        public static PlayTimeStat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayTimeStat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayTimeStat() {
            clear();
        }

        /**
         * Every value set here is one that writeTo leaves out, so a freshly cleared record
         * serializes to zero bytes.
         */
        public PlayTimeStat clear() {
            duration = 0L;
            startTime = 0L;
            endTime = 0L;
            stallCount = 0L;
            photoId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in ascending field-number order and only when they differ from
            // their default, so default values never appear on the wire and read back as the
            // defaults.
            if (duration != 0L) {
                output.writeUInt64(1, duration);
            }
            if (startTime != 0L) {
                output.writeUInt64(2, startTime);
            }
            // No member uses field number 3; the numbering goes from 2 straight to 4.
            if (endTime != 0L) {
                output.writeUInt64(4, endTime);
            }
            if (stallCount != 0L) {
                output.writeUInt64(5, stallCount);
            }
            if (!photoId.equals("")) {
                output.writeString(6, photoId);
            }
        }

        @Override
        public int computeSerializedSize() {
            // Worked example: duration = 300 needs 9 bits, so its varint takes 2 bytes; with a
            // 1-byte tag, computeUInt64Size(1, 300) returns 3, and a record holding only that
            // field has size 3.
            int size = 0;
            if (duration != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, duration);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, startTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, endTime);
            }
            if (stallCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, stallCount);
            }
            if (!photoId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, photoId);
            }
            return size;
        }

        @Override
        public PlayTimeStat mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Each case value is the field number shifted left three bits plus the wire type: 8 =
            // 1 << 3 (varint), 32 = 4 << 3, 50 = 6 << 3 | 2 (length-delimited). When a field
            // occurs again, the later value overwrites the earlier one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        duration = input.readUInt64();
                        break;
                    case 16:
                        startTime = input.readUInt64();
                        break;
                    case 32:
                        endTime = input.readUInt64();
                        break;
                    case 40:
                        stallCount = input.readUInt64();
                        break;
                    case 50:
                        photoId = input.readString();
                        break;
                    default: {
                        // A record with field number 3 (tag 24) also ends up here and is skipped
                        // rather than stored.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PlayTimeStat parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayTimeStat(), data);
        }

        public static PlayTimeStat parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PlayTimeStat().mergeFrom(input);
        }
    }

    /**
     * Flat event record using field numbers 1 to 26 and 37 to 60; records numbered 27 to 36 match
     * no case and are skipped on read. Only detail and stidContainer are nested messages and stay
     * null until they are set or read; every other field has a non-null default.
     */
    final class ClientEvent extends MessageNano {
        public static volatile ClientEvent[] _emptyArray;
        /**
         * mergeFrom stores only values from 0 to 25 here; a direct assignment bypasses that check
         * and writeTo emits whatever is stored.
         */
        public int actionType;
        public long timestamp;
        public long photoId;
        public String liveStreamId;
        public String expTag;
        public long sequence;
        /**
         * mergeFrom accepts only 0 to 4 for this field and drops any other incoming value.
         */
        public int networkType;
        public long elapsedMs;
        public String reason;
        /**
         * writeTo checks this against 0.0 by bit pattern, so it is omitted only for positive zero.
         */
        public double ratio;
        public long index;
        public String pageUrl;
        public String pageTitle;
        public String sourceUrl;
        public String sPhotoId;
        public long viewCount;
        public long playCount;
        public String pageId;
        public String sessionId;
        public String userId;
        public boolean isAutoPlay;
        public String deviceId;
        public String appVersion;
        public String osVersion;
        public long loadTimeMs;
        public long renderTimeMs;
        public String extra;
        /**
         * playMode, scene and isFirstShow are int32 fields that mergeFrom limits to 0 to 4, 0 to 8
         * and 0 to 1 respectively.
         */
        public int playMode;
        public int scene;
        public int isFirstShow;
        public String channel;
        public String model;
        public String city;
        public String region;
        /**
         * Null by default; once set, it is written even if every field inside is at its default,
         * and then costs a 2-byte tag (362) plus one zero length byte, 3 bytes in all.
         */
        public PhotoDetail detail;
        public boolean isFollowing;
        public boolean hasAudio;
        public String currentCaid;
        public String lastCaid;
        public String caidVersion;
        public String lastCaidVersion;
        public String prevSessionId;
        public String prevPhotoId;
        public String prevPage;
        public boolean isForeground;
        public boolean isMuted;
        public boolean isFullscreen;
        public String extraJson;
        public String contentTag;
        /**
         * Like detail, a nested message under field 60 (tag 482) that is written whenever it is
         * non-null, regardless of its contents.
         */
        public StidContainerProto.StidContainer stidContainer;

        public static ClientEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientEvent() {
            clear();
        }

        /**
         * Restores every scalar to the value that writeTo treats as absent and drops both nested
         * messages, so a reused instance carries nothing from a previous event into the next
         * serialization.
         */
        public ClientEvent clear() {
            actionType = 0;
            timestamp = 0L;
            photoId = 0L;
            liveStreamId = "";
            expTag = "";
            sequence = 0L;
            networkType = 0;
            elapsedMs = 0L;
            reason = "";
            ratio = 0.0D;
            index = 0L;
            pageUrl = "";
            pageTitle = "";
            sourceUrl = "";
            sPhotoId = "";
            viewCount = 0L;
            playCount = 0L;
            pageId = "";
            sessionId = "";
            userId = "";
            isAutoPlay = false;
            deviceId = "";
            appVersion = "";
            osVersion = "";
            loadTimeMs = 0L;
            renderTimeMs = 0L;
            extra = "";
            playMode = 0;
            scene = 0;
            isFirstShow = 0;
            channel = "";
            model = "";
            city = "";
            region = "";
            detail = null;
            isFollowing = false;
            hasAudio = false;
            currentCaid = "";
            lastCaid = "";
            caidVersion = "";
            lastCaidVersion = "";
            prevSessionId = "";
            prevPhotoId = "";
            prevPage = "";
            isForeground = false;
            isMuted = false;
            isFullscreen = false;
            extraJson = "";
            contentTag = "";
            stidContainer = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are emitted in ascending field-number order; computeSerializedSize below must
            // test the same conditions field by field, or the length prefixes written by enclosing
            // messages will be wrong.
            if (actionType != 0) {
                // writeInt32 sign-extends a negative value to a 10-byte varint; the enum fields
                // read back through mergeFrom are never negative, because each filter lists only
                // values from 0 up.
                output.writeInt32(1, actionType);
            }
            if (timestamp != 0L) {
                output.writeUInt64(2, timestamp);
            }
            if (photoId != 0L) {
                output.writeUInt64(3, photoId);
            }
            if (!liveStreamId.equals("")) {
                output.writeString(4, liveStreamId);
            }
            if (!expTag.equals("")) {
                output.writeString(5, expTag);
            }
            if (sequence != 0L) {
                output.writeUInt64(6, sequence);
            }
            if (networkType != 0) {
                output.writeInt32(7, networkType);
            }
            if (elapsedMs != 0L) {
                output.writeUInt64(8, elapsedMs);
            }
            if (!reason.equals("")) {
                output.writeString(9, reason);
            }
            // Compares bits rather than using !=: -0.0 != 0.0 is false, but the two bit patterns
            // differ, so negative zero is written while positive zero is omitted; NaN is written
            // too. The value goes out as 8 fixed bytes after the tag, not as a varint.
            if (Double.doubleToLongBits(ratio)
                    != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(10, ratio);
            }
            if (index != 0L) {
                output.writeUInt64(11, index);
            }
            if (!pageUrl.equals("")) {
                output.writeString(12, pageUrl);
            }
            if (!pageTitle.equals("")) {
                output.writeString(13, pageTitle);
            }
            if (!sourceUrl.equals("")) {
                output.writeString(14, sourceUrl);
            }
            if (!sPhotoId.equals("")) {
                output.writeString(15, sPhotoId);
            }
            if (viewCount != 0L) {
                output.writeUInt64(16, viewCount);
            }
            if (playCount != 0L) {
                output.writeUInt64(17, playCount);
            }
            if (!pageId.equals("")) {
                output.writeString(18, pageId);
            }
            if (!sessionId.equals("")) {
                output.writeString(19, sessionId);
            }
            if (!userId.equals("")) {
                output.writeString(20, userId);
            }
            // A boolean is written only when it is true, as a tag followed by a single byte.
            if (isAutoPlay != false) {
                output.writeBool(21, isAutoPlay);
            }
            if (!deviceId.equals("")) {
                output.writeString(22, deviceId);
            }
            if (!appVersion.equals("")) {
                output.writeString(23, appVersion);
            }
            if (!osVersion.equals("")) {
                output.writeString(24, osVersion);
            }
            if (loadTimeMs != 0L) {
                output.writeUInt64(25, loadTimeMs);
            }
            if (renderTimeMs != 0L) {
                output.writeUInt64(26, renderTimeMs);
            }
            // Field numbers jump here from 26 to 37; nothing is written for 27 to 36.
            if (!extra.equals("")) {
                output.writeString(37, extra);
            }
            if (playMode != 0) {
                output.writeInt32(38, playMode);
            }
            if (scene != 0) {
                output.writeInt32(39, scene);
            }
            if (isFirstShow != 0) {
                output.writeInt32(40, isFirstShow);
            }
            if (!channel.equals("")) {
                output.writeString(41, channel);
            }
            if (!model.equals("")) {
                output.writeString(42, model);
            }
            if (!city.equals("")) {
                output.writeString(43, city);
            }
            if (!region.equals("")) {
                output.writeString(44, region);
            }
            // The nested message is written with its own cached size as the length prefix, so
            // writeTo must follow a size computation covering the same object.
            if (detail != null) {
                output.writeMessage(45, detail);
            }
            if (isFollowing != false) {
                output.writeBool(46, isFollowing);
            }
            if (hasAudio != false) {
                output.writeBool(47, hasAudio);
            }
            if (!currentCaid.equals("")) {
                output.writeString(48, currentCaid);
            }
            if (!lastCaid.equals("")) {
                output.writeString(49, lastCaid);
            }
            if (!caidVersion.equals("")) {
                output.writeString(50, caidVersion);
            }
            if (!lastCaidVersion.equals("")) {
                output.writeString(51, lastCaidVersion);
            }
            if (!prevSessionId.equals("")) {
                output.writeString(52, prevSessionId);
            }
            if (!prevPhotoId.equals("")) {
                output.writeString(53, prevPhotoId);
            }
            if (!prevPage.equals("")) {
                output.writeString(54, prevPage);
            }
            if (isForeground != false) {
                output.writeBool(55, isForeground);
            }
            if (isMuted != false) {
                output.writeBool(56, isMuted);
            }
            if (isFullscreen != false) {
                output.writeBool(57, isFullscreen);
            }
            if (!extraJson.equals("")) {
                output.writeString(58, extraJson);
            }
            if (!contentTag.equals("")) {
                output.writeString(59, contentTag);
            }
            // The last field written; from field 16 onward each tag needs two varint bytes, for
            // example 60 << 3 | 2 = 482.
            if (stidContainer != null) {
                output.writeMessage(60, stidContainer);
            }
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo clause by clause; MessageNano stores the result in cachedSize, and
            // an enclosing message writes that value as this message's length prefix.
            int size = 0;
            if (actionType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, actionType);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, timestamp);
            }
            if (photoId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, photoId);
            }
            if (!liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, liveStreamId);
            }
            if (!expTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, expTag);
            }
            if (sequence != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(6, sequence);
            }
            if (networkType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, networkType);
            }
            if (elapsedMs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(8, elapsedMs);
            }
            if (!reason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, reason);
            }
            if (Double.doubleToLongBits(ratio)
                    != Double.doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(10, ratio);
            }
            if (index != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, index);
            }
            if (!pageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, pageUrl);
            }
            if (!pageTitle.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(13, pageTitle);
            }
            if (!sourceUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(14, sourceUrl);
            }
            if (!sPhotoId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(15, sPhotoId);
            }
            if (viewCount != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(16, viewCount);
            }
            if (playCount != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(17, playCount);
            }
            if (!pageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, pageId);
            }
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(19, sessionId);
            }
            if (!userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, userId);
            }
            // Field 21 gives tag 168, which needs 2 varint bytes, so computeBoolSize(21, true)
            // returns 2 + 1 = 3.
            if (isAutoPlay != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(21, isAutoPlay);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(22, deviceId);
            }
            if (!appVersion.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(23, appVersion);
            }
            if (!osVersion.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(24, osVersion);
            }
            if (loadTimeMs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(25, loadTimeMs);
            }
            if (renderTimeMs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(26, renderTimeMs);
            }
            if (!extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(37, extra);
            }
            if (playMode != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(38, playMode);
            }
            if (scene != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(39, scene);
            }
            if (isFirstShow != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(40, isFirstShow);
            }
            if (!channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(41, channel);
            }
            if (!model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(42, model);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(43, city);
            }
            if (!region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(44, region);
            }
            // computeMessageSize asks detail for its own serialized size, which also refreshes the
            // cachedSize that writeMessage later reads.
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(45, detail);
            }
            if (isFollowing != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(46, isFollowing);
            }
            if (hasAudio != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(47, hasAudio);
            }
            if (!currentCaid.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(48, currentCaid);
            }
            if (!lastCaid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(49, lastCaid);
            }
            if (!caidVersion.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(50, caidVersion);
            }
            if (!lastCaidVersion.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(51, lastCaidVersion);
            }
            if (!prevSessionId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(52, prevSessionId);
            }
            if (!prevPhotoId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(53, prevPhotoId);
            }
            if (!prevPage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(54, prevPage);
            }
            if (isForeground != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(55, isForeground);
            }
            if (isMuted != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(56, isMuted);
            }
            if (isFullscreen != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(57, isFullscreen);
            }
            if (!extraJson.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(58, extraJson);
            }
            if (!contentTag.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(59, contentTag);
            }
            if (stidContainer != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(60, stidContainer);
            }
            return size;
        }

        @Override
        public ClientEvent mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tags below 128 fit in one varint byte and those from 128 up take two, but the switch
            // sees decoded ints: 128 = 16 << 3 for viewCount, 298 = 37 << 3 | 2 for extra.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Reads the raw value and stores it only if it is one of 0 to 25; any
                        // other value is consumed and dropped, leaving actionType at its previous
                        // value rather than resetting it to 0.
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
                                actionType = value;
                                break;
                        }
                        break;
                    }
                    case 16:
                        timestamp = input.readUInt64();
                        break;
                    case 24:
                        photoId = input.readUInt64();
                        break;
                    case 34:
                        liveStreamId = input.readString();
                        break;
                    case 42:
                        expTag = input.readString();
                        break;
                    case 48:
                        sequence = input.readUInt64();
                        break;
                    case 56: {
                        // Same filter pattern: 0 to 4 are kept; anything else, including a
                        // negative value, leaves networkType unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                networkType = value;
                                break;
                        }
                        break;
                    }
                    case 64:
                        elapsedMs = input.readUInt64();
                        break;
                    case 74:
                        reason = input.readString();
                        break;
                    // Tag 81 is wire type 1, so readDouble consumes 8 fixed bytes rather than a
                    // varint.
                    case 81:
                        ratio = input.readDouble();
                        break;
                    case 88:
                        index = input.readUInt64();
                        break;
                    case 98:
                        pageUrl = input.readString();
                        break;
                    case 106:
                        pageTitle = input.readString();
                        break;
                    case 114:
                        sourceUrl = input.readString();
                        break;
                    case 122:
                        sPhotoId = input.readString();
                        break;
                    case 128:
                        viewCount = input.readUInt64();
                        break;
                    case 136:
                        playCount = input.readUInt64();
                        break;
                    case 146:
                        pageId = input.readString();
                        break;
                    case 154:
                        sessionId = input.readString();
                        break;
                    case 162:
                        userId = input.readString();
                        break;
                    case 168:
                        isAutoPlay = input.readBool();
                        break;
                    case 178:
                        deviceId = input.readString();
                        break;
                    case 186:
                        appVersion = input.readString();
                        break;
                    case 194:
                        osVersion = input.readString();
                        break;
                    case 200:
                        loadTimeMs = input.readUInt64();
                        break;
                    case 208:
                        renderTimeMs = input.readUInt64();
                        break;
                    case 298:
                        extra = input.readString();
                        break;
                    case 304: {
                        // Only 0 to 4 are stored; others are read and discarded so the stream
                        // stays aligned on the next tag.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                playMode = value;
                                break;
                        }
                        break;
                    }
                    case 312: {
                        // Accepts 0 to 8; a value such as 9 is consumed but not stored.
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
                                scene = value;
                                break;
                        }
                        break;
                    }
                    case 320: {
                        // Only 0 and 1 are kept; a value of 2 is consumed and ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                isFirstShow = value;
                                break;
                        }
                        break;
                    }
                    case 330:
                        channel = input.readString();
                        break;
                    case 338:
                        model = input.readString();
                        break;
                    case 346:
                        city = input.readString();
                        break;
                    case 354:
                        region = input.readString();
                        break;
                    case 362:
                        // Merges into an existing detail instead of replacing it, so if field 45
                        // occurs twice, the fields set in the second record overlay those set in
                        // the first.
                        if (detail == null) {
                            detail = new PhotoDetail();
                        }
                        input.readMessage(detail);
                        break;
                    case 368:
                        isFollowing = input.readBool();
                        break;
                    case 376:
                        hasAudio = input.readBool();
                        break;
                    case 386:
                        currentCaid = input.readString();
                        break;
                    case 394:
                        lastCaid = input.readString();
                        break;
                    case 402:
                        caidVersion = input.readString();
                        break;
                    case 410:
                        lastCaidVersion = input.readString();
                        break;
                    case 418:
                        prevSessionId = input.readString();
                        break;
                    case 426:
                        prevPhotoId = input.readString();
                        break;
                    case 434:
                        prevPage = input.readString();
                        break;
                    case 440:
                        isForeground = input.readBool();
                        break;
                    case 448:
                        isMuted = input.readBool();
                        break;
                    case 456:
                        isFullscreen = input.readBool();
                        break;
                    case 466:
                        extraJson = input.readString();
                        break;
                    case 474:
                        contentTag = input.readString();
                        break;
                    case 482:
                        // Same merge-in-place rule as detail: repeated occurrences of field 60
                        // combine into one instance.
                        if (stidContainer == null) {
                            stidContainer = new StidContainerProto.StidContainer();
                        }
                        input.readMessage(stidContainer);
                        break;
                    default: {
                        // Fields 27 to 36 and any unknown numbers are skipped here without being
                        // kept, so reserializing the event drops them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ClientEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a fresh event; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ClientEvent(), data);
        }

        public static ClientEvent parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position until end of input or an end-group tag.
            return new ClientEvent().mergeFrom(input);
        }

        /**
         * Source retention means the annotation is discarded at compile time; its constants 0 to 4
         * match the range that mergeFrom accepts for playMode.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface PlayMode {
            int UNKNOWN3 = 0;
            int SINGLE = 1;
            int LIST = 2;
            int AUTHORIZED = 3;
            int REPLAY = 4;
        }

        /**
         * These constants exist only as compile-time ints; no code in this class reads the
         * annotation at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ActionType {
            int UNKNOWN1 = 0;
            int CLICK = 1;
            int LIKE = 2;
            int COMMENT = 3;
            int FOLLOW = 4;
            int OTHER = 5;
            int SHARE = 6;
            int DOWNLOAD = 7;
            int REPORT = 8;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface FeedStyle {
            int NONE = 0;
            int KUAISHOU = 1;
            int SLIDE = 2;
            int THANOS = 3;
            int BOTTOM = 4;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Direction {
            int U = 0;
            int L = 1;
            int R = 2;
            int T = 3;
            int B = 4;
        }

        /**
         * Its two values, 0 and 1, are exactly the values that mergeFrom keeps for isFirstShow.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface IsFirstShow {
            int UNKNOWN2 = 0;
            int FIRST = 1;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface EventType {
            int NONE = 0;
            int PHOTO = 1;
            int LIVE = 2;
            int TEXT = 3;
            int AUDIO = 4;
            int VIDEO = 5;
            int IMAGE = 6;
            int LINK = 7;
            int STICKER = 8;
            int FILTER = 9;
            int EFFECT = 10;
            int TAG = 11;
            int GIF = 12;
            int POLL = 13;
            int MUSIC = 14;
            int BANNER = 15;
            int CAROUSEL = 16;
            int AD = 17;
            int COUPON = 18;
            int STORY = 19;
            int PLAYLIST = 20;
            int SUBTITLE = 21;
            int HASHTAG = 22;
            int CHALLENGE = 23;
            int SEARCH = 24;
            int MAGIC = 25;
        }
    }

    /**
     * Groups ClientEvent records under one start time: a uint64 under field 1 and a repeated event
     * list under field 2.
     */
    final class ClientEventPage extends MessageNano {
        /**
         * Shared zero-length array created under the same double-checked pattern as the other
         * emptyArray methods.
         */
        public static volatile ClientEventPage[] _emptyArray;
        public long pageStartTime;
        public ClientEvent[] events;

        public static ClientEventPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientEventPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientEventPage() {
            clear();
        }

        /**
         * Points events at the shared empty array so writeTo and computeSerializedSize find a
         * zero-length array rather than null.
         */
        public ClientEventPage clear() {
            pageStartTime = 0L;
            events = ClientEvent.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A start time of 0 is left out, so it is indistinguishable from an unset one after a
            // round trip.
            if (pageStartTime != 0L) {
                output.writeUInt64(1, pageStartTime);
            }
            // Each non-null event is written as its own length-delimited record; null slots
            // produce no bytes.
            if (events != null && events.length > 0) {
                for (int i = 0; i < events.length; i++) {
                    ClientEvent element = events[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // Worked example: pageStartTime = 1 costs 2 bytes (1-byte tag, 1-byte varint), and one
            // empty ClientEvent adds 2 more (tag 18, length 0), giving 4.
            int size = 0;
            if (pageStartTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, pageStartTime);
            }
            if (events != null && events.length > 0) {
                for (int i = 0; i < events.length; i++) {
                    ClientEvent element = events[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ClientEventPage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // pageStartTime is overwritten by each tag-8 record, while each run of tag-18 records
            // (2 << 3 | 2) grows events.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        pageStartTime = input.readUInt64();
                        break;
                    case 18: {
                        // Sizes the new array for the existing events plus the run of consecutive
                        // tag-18 records that starts here.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = events == null ? 0 : events.length;
                        ClientEvent[] newArray = new ClientEvent[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(events, 0, newArray, 0, i);
                        }
                        // Fills all new slots but the last, advancing by the index
                        // StringUtils2.readArrayElement returns.
                        for (; i < newArray.length - 1;
                                i = StringUtils2.readArrayElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ClientEvent();
                        }
                        // Last one without readTag.
                        newArray[i] = new ClientEvent();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run is read, so an exception midway leaves
                        // the old array in place.
                        events = newArray;
                        break;
                    }
                    default: {
                        // Unknown tags are skipped and not kept; an end-group tag ends this page.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ClientEventPage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a fresh page.
            return MessageNano.mergeFrom(new ClientEventPage(), data);
        }

        public static ClientEventPage parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ClientEventPage().mergeFrom(input);
        }
    }

    /**
     * Outermost container: a repeated ClientEventPage under field 1, so a batch is serialized as
     * pages and their events, with each level length-prefixed from the cached size of the level
     * below.
     */
    final class ClientEventBatch extends MessageNano {
        public static volatile ClientEventBatch[] _emptyArray;
        public ClientEventPage[] page;

        public static ClientEventBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientEventBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientEventBatch() {
            clear();
        }

        public ClientEventBatch clear() {
            // Shares the empty-array singleton from ClientEventPage, so a cleared batch serializes
            // to zero bytes.
            page = ClientEventPage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each non-null page in array order; the order of pages and of their events is
            // kept on read.
            if (page != null && page.length > 0) {
                for (int i = 0; i < page.length; i++) {
                    ClientEventPage element = page[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // Must skip the same null pages as writeTo; calling this also refreshes each page's
            // cachedSize, which writeMessage then uses as the length prefix.
            int size = 0;
            if (page != null && page.length > 0) {
                for (int i = 0; i < page.length; i++) {
                    ClientEventPage element = page[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ClientEventBatch mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tag 10 (field 1, length-delimited) starts a run of pages that is appended to any
            // pages already present.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = page == null ? 0 : page.length;
                        // With 1 page already held and a run of 2, this array has length 3 and
                        // filling starts at index 1.
                        ClientEventPage[] newArray = new ClientEventPage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(page, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1;
                                i = StringUtils2.readArrayElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ClientEventPage();
                        }
                        // Last one without readTag.
                        newArray[i] = new ClientEventPage();
                        // The final page of the run is read alone, leaving the next tag for the
                        // while loop to read.
                        input.readMessage(newArray[i]);
                        page = newArray;
                        break;
                    }
                    default: {
                        // Unrecognized tags are skipped without being kept; an end-group tag
                        // returns the batch as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ClientEventBatch parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a fresh batch; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ClientEventBatch(), data);
        }

        public static ClientEventBatch parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads the batch from the stream's current position until readTag yields 0 or an
            // end-group tag ends it.
            return new ClientEventBatch().mergeFrom(input);
        }
    }

}
