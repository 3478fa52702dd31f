/*
 * Protobuf-nano message classes for cards and media entries: each class holds public fields that
 * writeTo serializes, computeSerializedSize measures and mergeFrom fills from a coded input
 * stream. ItemList carries repeated OneOfItem entries, and each OneOfItem holds either a
 * MediaVideo or a MediaLink, chosen by a case number. ItemRequest wraps a SpanList defined in
 * another class. Fields left at their default (empty string, zero, null or no case) are not
 * written, and each class's writing and sizing methods test the same conditions, so the length
 * prefix a parent writes matches the bytes that follow. Every constructor calls clear, which
 * resets the fields and marks the cached size stale.
 */
package app.card.proto;

import app.util.proto.nano.RepeatedMessageReader;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;


import java.io.IOException;

/**
 * Types nested in an interface are implicitly public and static, so callers reach them as
 * CardMessages.ItemRequest, CardMessages.OneOfItem and so on, without an outer instance.
 */
public interface CardMessages {

    /**
     * Request message whose only field is an embedded SpanList, written as field 1 and omitted
     * entirely while the reference is null.
     */
    final class ItemRequest extends MessageNano {

        /**
         * Shared zero-length array, created lazily by emptyArray; volatile makes the reference
         * written inside the lock visible to threads that read it without taking the lock.
         */
        public static volatile ItemRequest[] _emptyArray;

        /**
         * Double-checked locking: the unsynchronized null test skips the lock once the array
         * exists, and the second test inside the lock stops two racing threads from each creating
         * an array.
         */
        public static ItemRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent: writeTo and computeSerializedSize skip it, and mergeFrom creates it
         * on the first field-1 entry it reads.
         */
        public SpanMessages.SpanList payload;

        public ItemRequest() {
            clear();
        }

        /**
         * Resetting cachedSize to -1 marks the size cached by MessageNano as stale, so the next
         * size query recomputes it instead of reusing a value from before the reset.
         */
        public ItemRequest clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (payload != null) {
                // writeMessage writes the tag for field 1 with wire type 2, then the payload's
                // serialized length, then the payload bytes.
                output.writeMessage(1, payload);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (payload != null) {
                // The computed size covers the tag, the length prefix and the nested message body,
                // matching what writeTo emits for the same field.
                size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            }
            return size;
        }

        /**
         * Reads tags until the input ends or a group ends. Fields already set are kept unless the
         * input overwrites them, so calling this on a filled instance merges into it rather than
         * replacing it.
         */
        @Override
        public ItemRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal way this loop
                    // finishes.
                    case 0:
                        return this;
                    default: {
                        // Tags the switch does not know are skipped so newer senders can add
                        // fields; parseUnknownField returns false on an end-group tag, which also
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 shifted left by 3 with wire type 2 (length-delimited): 1
                    // << 3 | 2 = 10.
                    case 10: {
                        // An existing payload is reused, so two field-1 entries in one input are
                        // merged into one SpanList instead of the second replacing the first.
                        if (payload == null) {
                            payload = new SpanMessages.SpanList();
                        }
                        input.readMessage(payload);
                        break;
                    }
                }
            }
        }

        public static ItemRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses the whole array into a new instance; a null array throws NullPointerException
            // when its length is read, and malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ItemRequest(), data, 0, data.length);
        }

        public static ItemRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ItemRequest().mergeFrom(input);
        }
    }


    /**
     * Card message with four strings, an int32 width and a float score, as fields 1 to 6; each is
     * written only when it differs from its default.
     */
    final class LinkCard extends MessageNano {

        public static volatile LinkCard[] _emptyArray;

        public static LinkCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LinkCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String title;
        
        public String description;
        
        public String imageUrl;
        
        public String actionUrl;
        
        /**
         * Negative values are written as 10-byte varints, because int32 values are sign-extended
         * to 64 bits on the wire; for example, -1 takes 10 bytes plus its tag.
         */
        public int width;
        
        /**
         * Written as a fixed 4-byte float under field 6, so any non-default value costs 5 bytes
         * including the tag.
         */
        public float score;

        public LinkCard() {
            clear();
        }

        /**
         * Strings reset to "" rather than null; writeTo and computeSerializedSize call equals on
         * each string, so a string field set to null makes them throw NullPointerException.
         */
        public LinkCard clear() {
            title = "";
            description = "";
            imageUrl = "";
            actionUrl = "";
            width = 0;
            score = 0F;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Empty strings are treated as the default and not written, so a card parsed back from
            // these bytes has "" in every field that was empty or absent.
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.description.equals("")) {
                output.writeString(2, description);
            }
            if (! this.imageUrl.equals("")) {
                output.writeString(3, imageUrl);
            }
            if (!this.actionUrl.equals("")) {
                output.writeString(4, actionUrl);
            }
            if (this.width != 0) {
                output.writeInt32(5, this.width);
            }
            // Comparing bit patterns rather than values with != means -0.0f (whose bits differ
            // from 0.0f) and NaN are both written, while only positive zero is omitted.
            if (Float.floatToIntBits(this.score) != Float.floatToIntBits(0F)) {
                output.writeFloat(6, this.score);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
            }
            if (!this.actionUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.actionUrl);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.width);
            }
            // Must test the same condition as writeTo; if the two differ, the length prefix
            // written for this card inside a parent no longer matches the bytes that follow it.
            if (Float.floatToIntBits(this.score) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.score);
            }
            return size;
        }

        @Override
        public LinkCard mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2: 1<<3|2, 2<<3|2,
                    // 3<<3|2 and 4<<3|2. A repeated tag keeps the last string read.
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    case 18: {
                        this.description = input.readString();
                        break;
                    }
                    case 26: {
                        this.imageUrl = input.readString();
                        break;
                    }
                    case 34: {
                        this.actionUrl = input.readString();
                        break;
                    }
                    // Tag 40 is field 5 with wire type 0 (varint): 5 << 3 = 40.
                    case 40: {
                        this.width = input.readInt32();
                        break;
                    }
                    // Tag 53 is field 6 with wire type 5 (fixed 32-bit): 6 << 3 | 5 = 53, matching
                    // the writeFloat in writeTo.
                    case 53: {
                        this.score = input.readFloat();
                        break;
                    }

                }
            }
        }

        public static LinkCard parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LinkCard(), data, 0, data.length);
        }

        public static LinkCard parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LinkCard().mergeFrom(input);
        }
    }

    /**
     * Pair of int64 sequence numbers written as varint fields 1 and 2; a value of zero is not
     * written and reads back as zero.
     */
    final class SequenceRange extends MessageNano {

        public static volatile SequenceRange[] _emptyArray;

        public static SequenceRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SequenceRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * No relation to maxSeq is checked here, so callers get back whatever pair was written,
         * including one with minSeq greater than maxSeq.
         */
        public long minSeq;
        
        public long maxSeq;

        public SequenceRange() {
            clear();
        }

        public SequenceRange clear() {
            minSeq = 0L;
            maxSeq= 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Negative sequence numbers are written as 10-byte varints; for example, 300 takes 2
            // bytes and -1 takes 10, each plus a one-byte tag.
            if (this.minSeq != 0L) {
                output.writeInt64(1, this.minSeq);
            }
            if (this.maxSeq != 0L) {
                output.writeInt64(2, this.maxSeq);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.minSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.minSeq);
            }
            if (this.maxSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.maxSeq);
            }
            return size;
        }

        @Override
        public SequenceRange mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (1 << 3), and tag 16 is field 2 (2 << 3).
                    case 8: {
                        this.minSeq = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.maxSeq = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static SequenceRange parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SequenceRange(), data, 0, data.length);
        }

        public static SequenceRange parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SequenceRange().mergeFrom(input);
        }
    }


    /**
     * Message whose repeated field 1 holds OneOfItem entries, one length-delimited entry per
     * element in array order.
     */
    final class ItemList extends MessageNano {

        public static volatile ItemList[] _emptyArray;

        public static ItemList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Never null after clear; it starts as the shared empty array, and mergeFrom replaces it
         * with a longer array rather than growing it in place.
         */
        public OneOfItem[] items;

        public ItemList() {
            clear();
        }

        public ItemList clear() {
            // Using the shared empty array avoids allocating a new zero-length array for each
            // message.
            items = OneOfItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null elements are skipped, so an array holding nulls serializes to fewer entries
            // than its length and parses back without the null slots.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    OneOfItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    OneOfItem element = this.items[i];
                    if (element != null) {
                        // Skips null elements exactly as writeTo does, so the size equals the
                        // bytes written.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ItemList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 starts a run of repeated entries; the existing array is extended
                    // rather than replaced, so entries parsed earlier in the same input stay in
                    // front.
                    case 10: {
                        // getRepeatedFieldArrayLength looks ahead and counts consecutive tag-10
                        // entries, including the current one, then moves the input back to the
                        // current entry.
                        int arrayLength
                                = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Starts writing at the old length; for example, 2 existing items and a
                        // run of 3 on the wire give a 5-slot array with new entries at indexes 2,
                        // 3 and 4.
                        int i = this.items == null ? 0 : this.items.length;
                        OneOfItem[] newArray
                                = new OneOfItem[i + arrayLength];
                        // Copying only when there are old items keeps the earlier entries at the
                        // front of the new array.
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Fills every new slot except the last; in the 2-plus-3 example the loop
                        // runs for indexes 2 and 3 and stops when i reaches 4.
                        while (i < newArray.length - 1) {
                            newArray[i] = new OneOfItem();
                            // reads the element and the following tag, returning the next index
                            i = RepeatedMessageReader.readElement(input, newArray[i], i, 1);
                        }
                        // The last element is read without consuming a tag after it, so the next
                        // readTag at the top of the outer loop sees the tag that follows the run.
                        newArray[i] = new OneOfItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static ItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList(), data, 0, data.length);
        }

        public static ItemList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ItemList().mergeFrom(input);
        }
    }

    /**
     * Holds one value out of two alternatives: a MediaVideo under field 1 or a MediaLink under
     * field 2, with valueCase recording which is set.
     */
    final class OneOfItem extends MessageNano {

        public static volatile OneOfItem[] _emptyArray;

        public static OneOfItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OneOfItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 0 means no value, 1 means value is a MediaVideo, 2 a MediaLink; value is null exactly
         * when the case is 0 through the shown setters and clear.
         */
        public int valueCase = 0;
        public Object value;

        public int getValueCase() {
            return this.valueCase;
        }

        public static final int VIDEO_CASE = 1;

        /**
         * Returns null rather than throwing when another case is set, so callers check
         * isMediaVideo or getValueCase first to tell absent from empty.
         */
        public MediaVideo getMediaVideo() {
            if (this.valueCase == 1) {
                return (MediaVideo) this.value;
            }
            return null;
        }

        public static final int LINK_CASE = 2;

        public MediaLink getMediaLink() {
            if (this.valueCase == 2) {
                return (MediaLink) this.value;
            }
            return null;
        }


        /**
         * Case tests read only valueCase, so they agree with the getters: isMediaLink returns true
         * exactly when getMediaLink returns non-null.
         */
        public boolean isMediaVideo() {
            return this.valueCase == 1;
        }

        public boolean isMediaLink() {
            return this.valueCase == 2;
        }

        /**
         * Drops the held value along with its case, so a later write emits nothing for this entry.
         */
        public OneOfItem clearValue() {
            this.valueCase = 0;
            this.value = null;
            return this;
        }

        /**
         * Null is rejected so that a set case always has a value; setting a video replaces any
         * link held before, since both share the value field.
         */
        public OneOfItem setMediaVideo(MediaVideo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.valueCase = 1;
            this.value = value;
            return this;
        }

        public OneOfItem setMediaLink(MediaLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.valueCase = 2;
            this.value = value;
            return this;
        }

        public OneOfItem() {
            clear();
        }

        /**
         * clear resets only the choice; no other fields exist, so a cleared entry serializes to
         * zero bytes.
         */
        public OneOfItem clear() {
            clearValue();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // At most one branch runs, since valueCase holds one number; the cast relies on
            // setters and mergeFrom having stored a message of the matching class.
            if (this.valueCase == 1) {
                output.writeMessage(1, (MessageNano) this.value);
            }
            if (this.valueCase == 2) {
                output.writeMessage(2, (MessageNano) this.value);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.valueCase == 1) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, (MessageNano) this.value);
            }
            if (this.valueCase == 2) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, (MessageNano) this.value);
            }
            return size;
        }

        @Override
        public OneOfItem mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing video is merged into when field 1 repeats; if a link was
                        // held, it is discarded and a new video takes its place.
                        if (this.valueCase != 1) {
                            this.value = new MediaVideo();
                        }
                        input.readMessage((MessageNano) this.value);
                        // The case is set after the read, so if readMessage throws, valueCase may
                        // still name the previous alternative while value already holds the new
                        // object.
                        this.valueCase = 1;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2; when both fields appear in one input,
                    // the one read last wins because each resets the other.
                    case 18: {
                        if (this.valueCase != 2) {
                            this.value = new MediaLink();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = 2;
                        break;
                    }
                }
            }
        }

        public static OneOfItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OneOfItem(), data, 0, data.length);
        }

        public static OneOfItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OneOfItem().mergeFrom(input);
        }
    }

    /**
     * Media entry with MIME type, URL, pixel size, alternative text and text, as fields 1 to 6;
     * empty strings and zero sizes are omitted.
     */
    final class MediaItem extends MessageNano {

        public static volatile MediaItem[] _emptyArray;

        public static MediaItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String mimeType;
        
        public String url;
        
        public int width;
        
        public int height;
        
        public String altText;
        
        public String text;

        public MediaItem() {
            clear();
        }

        /**
         * String fields reset to "" rather than null, because writeTo calls equals on each and
         * would throw on null.
         */
        public MediaItem clear() {
            mimeType = "";
            url = "";
            width = 0;
            height = 0;
            altText = "";
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The string write order follows field numbers 1 to 6, the order the standard protobuf
            // encoders use, though mergeFrom accepts fields in any order.
            if (!this.mimeType.equals("")) {
                output.writeString(1, this.mimeType);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            if (this.width != 0) {
                output.writeInt32(3, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(4, this.height);
            }
            if (!this.altText.equals("")) {
                output.writeString(5, this.altText);
            }
            if (!this.text.equals("")) {
                output.writeString(6, this.text);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.mimeType);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            // A negative width or height is sized as a 10-byte varint, matching what writeInt32
            // emits in writeTo.
            if (this.width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.height);
            }
            if (!this.altText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.altText);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.text);
            }
            return size;
        }

        /**
         * Tags 10, 18, 42 and 50 are the string fields 1, 2, 5 and 6 (wire type 2); tags 24 and 32
         * are the varint fields 3 and 4.
         */
        @Override
        public MediaItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.mimeType = input.readString();
                        break;
                    }
                    case 18: {
                        this.url = input.readString();
                        break;
                    }
                    case 24: {
                        this.width = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.height = input.readInt32();
                        break;
                    }
                    case 42: {
                        this.altText = input.readString();
                        break;
                    }
                    case 50: {
                        this.text = input.readString();
                        break;
                    }
                }
            }
        }

        public static MediaItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaItem(), data, 0, data.length);
        }

        public static MediaItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaItem().mergeFrom(input);
        }
    }

    /**
     * Media reference with MIME type, URL and start and end times in milliseconds, written as
     * fields 1, 2, 3 and 5; no field 4 is read or written.
     */
    final class MediaLink extends MessageNano {

        public static volatile MediaLink[] _emptyArray;

        public static MediaLink[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaLink[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public String mimeType;
        
        public String url;
        
        /**
         * Times are int64 varints; zero is not written, so a start of 0 ms reads back as 0 without
         * taking any bytes.
         */
        public long startMs;
        public long endMs;

        public MediaLink() {
            clear();
        }

        public MediaLink clear() {
            mimeType = "";
            url = "";
            startMs = 0L;
            endMs = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.mimeType.equals("")) {
                output.writeString(1, this.mimeType);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            if (this.startMs != 0L) {
                output.writeInt64(3, this.startMs);
            }
            // The end time uses field number 5 both here and in mergeFrom (tag 40), so the two
            // sides agree on the wire.
            if (this.endMs != 0L) {
                output.writeInt64(5, this.endMs);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.mimeType);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            if (this.startMs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.startMs);
            }
            if (this.endMs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.endMs);
            }
            return size;
        }

        @Override
        public MediaLink mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag of 32 (field 4) has no case here and falls to the default branch,
                    // where it is skipped as unknown.
                    case 10: {
                        this.mimeType = input.readString();
                        break;
                    }
                    case 18: {
                        this.url = input.readString();
                        break;
                    }
                    case 24: {
                        this.startMs = input.readInt64();
                        break;
                    }
                    // Tag 40 is field 5 with wire type 0: 5 << 3 = 40. Tag 24 above is field 3
                    // with the same wire type.
                    case 40: {
                        this.endMs = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static MediaLink parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaLink(), data, 0, data.length);
        }

        public static MediaLink parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MediaLink().mergeFrom(input);
        }
    }


    /**
     * Video entry with MIME type, URL, pixel size and duration in milliseconds as fields 1 to 5,
     * held by OneOfItem under field 1.
     */
    final class MediaVideo extends MessageNano {

        public static volatile MediaVideo[] _emptyArray;

        public static MediaVideo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaVideo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String mimeType;
        
        public String url;
        
        public int width;
        
        public int height;
        
        /**
         * Duration is an int64 varint under field 5; for example, 90000 ms takes 3 bytes plus a
         * one-byte tag, and zero is omitted.
         */
        public long durationMs;

        public MediaVideo() {
            clear();
        }

        public MediaVideo clear() {
            mimeType = "";
            url = "";
            width = 0;
            height = 0;
            durationMs = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.mimeType.equals("")) {
                output.writeString(1, this.mimeType);
            }
            if (! this.url.equals("")) {
                output.writeString(2, this.url);
            }
            if (this.width != 0) {
                output.writeInt32(3, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(4, this.height);
            }
            // Tests the same condition as computeSerializedSize, so an omitted duration adds no
            // bytes to the size either.
            if (this.durationMs != 0L) {
                output.writeInt64(5, this.durationMs);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.mimeType);
            }
            if (! this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.height);
            }
            if (this.durationMs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.durationMs);
            }
            return size;
        }

        @Override
        public MediaVideo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.mimeType = input.readString();
                        break;
                    }
                    case 18: {
                        this.url = input.readString();
                        break;
                    }
                    case 24: {
                        this.width = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.height = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5 with wire type 0, read as int64 to match writeInt64 in
                    // writeTo.
                    case 40: {
                        this.durationMs = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static MediaVideo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaVideo(), data, 0, data.length);
        }

        public static MediaVideo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MediaVideo().mergeFrom(input);
        }
    }
}
