/*
 * Defines protobuf nano message classes for a live-streaming protocol; each can compute its
 * encoded size, write itself to a CodedOutputByteBufferNano and merge fields read from a
 * CodedInputByteBufferNano. ActionRequest, ActionReply and StateMessage each wrap one nested
 * LiveActions.Action in field 1, while LiveStreamInfo and ChannelInfo hold flat string, integer
 * and repeated-integer fields. computeSerializedSize and writeTo must stay in step, because the
 * library sizes buffers and length prefixes from the computed size before writing. Parsing loops
 * over tags until input ends, skipping unknown fields and dropping tag ids or channel types
 * outside the accepted values.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declared as an interface so every nested message class is implicitly public and static and can
 * be reached as LiveMessages3.Name without an outer instance.
 */
public interface LiveMessages3 {


    /**
     * Request message carrying a single nested action; its encoding is just field 1 holding the
     * action as a length-delimited submessage, or nothing at all when no action is set.
     */
    public final static class ActionRequest extends MessageNano {


        /**
         * Shared zero-length array handed out by emptyArray; volatile so that a thread reading it
         * outside the lock sees a fully constructed array.
         */
        public static volatile LiveMessages3.ActionRequest[] _emptyArray;

        /**
         * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and
         * the second check inside the lock stops two racing threads from each creating an array.
         */
        public static LiveMessages3.ActionRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveMessages3.ActionRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array; the library throws InvalidProtocolBufferNanoException when
         * the bytes are not a well-formed encoding of this message.
         */
        public static LiveMessages3.ActionRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveMessages3.ActionRequest(), data);
        }

        public LiveActions.Action action;

        public ActionRequest() {
            // Routes construction through clear so a new instance and a reused one start from the
            // same default state.
            clear();
        }

        public LiveMessages3.ActionRequest clear() {
            action = null;
            // Resetting the cached size to -1 forces the library to recompute the size on the next
            // getSerializedSize call, so a stale size is never reused after the fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (action != null) {
                // computeMessageSize counts the one-byte tag for field 1, the varint length prefix
                // and the nested action's own encoded size.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, action);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (action != null) {
                // Written only when set, matching computeSerializedSize; a mismatch between the
                // two would corrupt the length prefixes written by enclosing messages.
                output.writeMessage(1, action);
            }
        }

        @Override
        public LiveMessages3.ActionRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag of 0 means the input is exhausted, which ends the loop with the merged
                // message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped so newer senders can add fields;
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10: {
                        // An existing action is reused rather than replaced, so a repeated field 1
                        // merges into the earlier value instead of discarding it.
                        if (action == null) {
                            action = new LiveActions.Action();
                        }
                        input.readMessage(action);
                        break;
                    }
                }
            }
        }

        public static LiveMessages3.ActionRequest parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads from an already positioned stream and stops at its end or at an end-group tag,
            // without the whole-array checks of the byte[] overload.
            return new LiveMessages3.ActionRequest().mergeFrom(input);
        }
    }


    /**
     * Reply counterpart of ActionRequest with the same single-action layout, so the wire bytes of
     * the two types are interchangeable and only the Java type tells them apart.
     */
    public final static class ActionReply extends MessageNano {

        public static volatile LiveMessages3.ActionReply[] _emptyArray;

        /**
         * Same lock-free double-checked initialization as ActionRequest.emptyArray, sharing the
         * library-wide lazy-init lock.
         */
        public static LiveMessages3.ActionReply[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveMessages3.ActionReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LiveMessages3.ActionReply parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveMessages3.ActionReply(), data);
        }

        public LiveActions.Action action;

        public ActionReply() {
            clear();
        }

        public LiveMessages3.ActionReply clear() {
            action = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (action != null) {
                // Contributes nothing when action is null, so an empty reply encodes to zero
                // bytes.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, action);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (action != null) {
                output.writeMessage(1, action);
            }
        }

        @Override
        public LiveMessages3.ActionReply mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Merging a second occurrence of field 1 combines it with the action
                        // already held instead of overwriting it.
                        if (action == null) {
                            action = new LiveActions.Action();
                        }
                        input.readMessage(action);
                        break;
                    }
                }
            }
        }

        public static LiveMessages3.ActionReply parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LiveMessages3.ActionReply().mergeFrom(input);
        }
    }


    /**
     * Carries a state snapshot as a LiveActions.Action in field 1; apart from the field name it
     * encodes and parses exactly like ActionRequest.
     */
    public final static class StateMessage extends MessageNano {


        public static volatile LiveMessages3.StateMessage[] _emptyArray;

        public static LiveMessages3.StateMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveMessages3.StateMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LiveMessages3.StateMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveMessages3.StateMessage(), data);
        }

        public LiveActions.Action state;

        public StateMessage() {
            clear();
        }

        public LiveMessages3.StateMessage clear() {
            state = null;
            // Invalidates the size cached by the library so the cleared message is measured again
            // before its next serialization.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (state != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, state);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (state != null) {
                output.writeMessage(1, state);
            }
        }

        @Override
        public LiveMessages3.StateMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // The nested state is allocated lazily on first sight of field 1 and
                        // merged into on later occurrences.
                        if (state == null) {
                            state = new LiveActions.Action();
                        }
                        input.readMessage(state);
                        break;
                    }
                }
            }
        }

        public static LiveMessages3.StateMessage parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LiveMessages3.StateMessage().mergeFrom(input);
        }
    }


    /**
     * Describes one live stream by id, name, repeated tag ids and two extra strings; strings
     * default to empty and tag ids to an empty array, and defaults are never written.
     */
    public final static class LiveStreamInfo extends MessageNano {


        public static volatile LiveMessages3.LiveStreamInfo[] _emptyArray;

        public static LiveMessages3.LiveStreamInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveMessages3.LiveStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LiveMessages3.LiveStreamInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveMessages3.LiveStreamInfo(), data);
        }

        public String liveStreamId;

        public String streamName;

        /**
         * Tag ids are written unpacked, one tagged varint per element; parsing accepts both
         * unpacked and packed forms and keeps only values 0 to 39.
         */
        public int[] tagIds;

        public String extraId;

        public String extraInfo;

        public LiveStreamInfo() {

            clear();
        }

        public LiveMessages3.LiveStreamInfo clear() {
            liveStreamId = "";

            streamName = "";

            // Starting from the library's shared empty array avoids allocating one per message; it
            // has length 0, so the null-or-empty checks below skip it.
            tagIds = WireFormatNano.EMPTY_INT_ARRAY;

            extraId = "";

            extraInfo = "";

            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.liveStreamId);
            }
            if (!this.streamName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.streamName);
            }
            // Unpacked layout: each element costs its varint size plus one byte for tag 24. For
            // tagIds {5, 12}, dataSize is 2 and the tags add 2, giving 4 bytes.
            if (this.tagIds != null && this.tagIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.tagIds.length; i++) {
                    int element = this.tagIds[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                // The multiplier 1 is the encoded length of tag 24, which fits in a single varint
                // byte because it is below 128.
                size += 1 * this.tagIds.length;
            }
            if (!this.extraId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.extraId);
            }
            if (!this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.extraInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (!this.streamName.equals("")) {
                output.writeString(2, this.streamName);
            }
            if (this.tagIds != null && this.tagIds.length > 0) {
                for (int i = 0; i < this.tagIds.length; i++) {
                    // One tagged entry per element, matching the per-element tag bytes counted in
                    // computeSerializedSize; a packed layout here would make the two disagree.
                    output.writeInt32(3, this.tagIds[i]);
                }
            }
            if (!this.extraId.equals("")) {
                output.writeString(4, this.extraId);
            }
            if (!this.extraInfo.equals("")) {
                output.writeString(5, this.extraInfo);
            }
        }

        @Override
        public LiveMessages3.LiveStreamInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.liveStreamId = input.readString();
                        break;
                    }
                    case 18: {
                        this.streamName = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 with varint wire type, the unpacked form.
                    // getRepeatedFieldArrayLength counts how many consecutive tag-24 entries
                    // follow and rewinds, so the loop can read them all in one pass.
                    case 24: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 24);
                        int[] validValues = new int[arrayLength];
                        int validCount = 0;
                        for (int j = 0; j < arrayLength; j++) {
                            // The first entry's tag was already consumed by readTag in the outer
                            // loop; each later entry's tag must be read before its value.
                            if (j != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            // Only tag ids 0..39 are kept
                            if (value >= 0 && value <= 39) {
                                validValues[validCount++] = value;
                            }
                        }
                        if (validCount != 0) {
                            int i = this.tagIds == null ? 0 : this.tagIds.length;
                            // When nothing was stored before and no value was dropped, the scratch
                            // array is adopted as is; otherwise it holds unused trailing slots and
                            // must be trimmed into a new array.
                            if (i == 0 && validCount == validValues.length) {
                                this.tagIds = validValues;
                            } else {
                                // Appends the valid values after any previously merged ones. With
                                // tagIds {1} and valid values {3, 12}, the result is {1, 3, 12}.
                                int[] newArray =
                                        new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(this.tagIds, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                this.tagIds = newArray;
                            }
                        }
                        break;
                    }
                    // Tag 26 is field 3 as a length-delimited packed run of varints. pushLimit
                    // confines reading to that run so the loops below stop exactly at its end.
                    case 26: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts values in range, so the destination array can be
                        // sized exactly before anything is stored.
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            if (value >= 0 && value <= 39) {
                                arrayLength++;
                            }
                        }
                        if (arrayLength != 0) {
                            // Rewinding to the start of the run lets the second pass read the same
                            // varints again and copy the accepted ones.
                            input.rewindToPosition(startPos);
                            int i = this.tagIds == null ? 0 : this.tagIds.length;
                            // Existing ids come first and accepted packed values are appended.
                            // With tagIds {1} and packed values 5, 50, 7, the count is 2 and the
                            // result is {1, 5, 7}.
                            int[] newArray =
                                    new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.tagIds, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                if (value >= 0 && value <= 39) {
                                    newArray[i++] = value;
                                }
                            }
                            this.tagIds = newArray;
                        }
                        // Restores the outer limit in both branches; if no value was accepted, the
                        // first pass has already consumed the whole run, so no rewind is needed.
                        input.popLimit(limit);
                        break;
                    }
                    case 34: {
                        this.extraId = input.readString();
                        break;
                    }
                    case 42: {
                        this.extraInfo = input.readString();
                        break;
                    }
                }
            }
        }

        public static LiveMessages3.LiveStreamInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LiveMessages3.LiveStreamInfo().mergeFrom(input);
        }
    }


    /**
     * Describes a channel by id, icon and cover URLs, start and end times, description, status
     * text and a ChannelType; every field is omitted from the encoding while it holds its default.
     */
    public final static class ChannelInfo extends MessageNano {


        public static volatile LiveMessages3.ChannelInfo[] _emptyArray;

        public static LiveMessages3.ChannelInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveMessages3.ChannelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LiveMessages3.ChannelInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveMessages3.ChannelInfo(), data);
        }

        /**
         * Source-retention constants used as an int enum for the type field; parsing stores only
         * these three values.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ChannelType {
            int UNKNOWN = 0;
            int REPLAY = 1;
            int LIVE = 2;
        }

        public String liveStreamId;

        public String iconUrl;

        /**
         * Encoded as unsigned 64-bit varints, so a negative value occupies the maximum ten bytes
         * on the wire.
         */
        public long startTime;

        public long endTime;

        public String desc;

        public String coverUrl;

        public String status;

        /**
         * Holds a ChannelType constant; 0 (UNKNOWN) is the default and is therefore never written.
         */
        public int type;

        public ChannelInfo() {

            clear();
        }

        public LiveMessages3.ChannelInfo clear() {
            liveStreamId = "";

            iconUrl = "";

            startTime = 0L;

            endTime = 0L;

            desc = "";

            coverUrl = "";

            status = "";

            type = 0;

            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.liveStreamId);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.iconUrl);
            }
            // Zero times are treated as unset and cost no bytes, so a sender cannot distinguish an
            // explicit zero from an absent field.
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.startTime);
            }
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.endTime);
            }
            if (!this.desc.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.desc);
            }
            if (!this.coverUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.coverUrl);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.status);
            }
            // Signed int32 sizing; the three accepted type values each take one varint byte plus
            // one tag byte.
            if (this.type != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(2, this.iconUrl);
            }
            // Written in ascending field order, matching the size computation.
            if (this.startTime != 0L) {
                output.writeUInt64(3, this.startTime);
            }
            if (this.endTime != 0L) {
                output.writeUInt64(4, this.endTime);
            }
            if (!this.desc.equals("")) {
                output.writeString(5, this.desc);
            }
            if (!this.coverUrl.equals("")) {
                output.writeString(6, this.coverUrl);
            }
            if (!this.status.equals("")) {
                output.writeString(7, this.status);
            }
            if (this.type != 0) {
                output.writeInt32(8, this.type);
            }
        }

        @Override
        public LiveMessages3.ChannelInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.liveStreamId = input.readString();
                        break;
                    }
                    case 18: {
                        this.iconUrl = input.readString();
                        break;
                    }
                    // Tag 24 here is field 3 (startTime) as a varint; tag numbers are per message
                    // and do not collide with LiveStreamInfo's field 3.
                    case 24: {
                        this.startTime = input.readUInt64();
                        break;
                    }
                    case 32: {
                        this.endTime = input.readUInt64();
                        break;
                    }
                    case 42: {
                        this.desc = input.readString();
                        break;
                    }
                    case 50: {
                        this.coverUrl = input.readString();
                        break;
                    }
                    case 58: {
                        this.status = input.readString();
                        break;
                    }
                    // Tag 64 is field 8, the channel type, as a varint.
                    case 64: {
                        int value = input.readInt32();
                        // Unrecognized values are read and then ignored, leaving type unchanged; a
                        // value of 5 would leave a previously merged 2 in place.
                        switch (value) {
                            case LiveMessages3.ChannelInfo.ChannelType.UNKNOWN:
                            case LiveMessages3.ChannelInfo.ChannelType.REPLAY:
                            case LiveMessages3.ChannelInfo.ChannelType.LIVE:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static LiveMessages3.ChannelInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Builds a fresh ChannelInfo and merges the stream into it, so fields absent from the
            // input keep the defaults set by clear.
            return new LiveMessages3.ChannelInfo().mergeFrom(input);
        }
    }
}
