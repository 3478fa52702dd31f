/*
 * Defines protocol buffer nano message classes that encode and decode four record types by hand: a
 * contact record, a mode setting, a timed event that nests a contact, and a batch of timed events.
 * Each class resets itself to defaults in its constructor through clear. computeSerializedSize and
 * writeTo then walk the fields in the same order with the same skip-if-default tests, while
 * mergeFrom reads tags until the input ends and overwrites or appends field values. Batches nest
 * events and events nest a contact, so parsing and sizing recurse through readMessage and
 * computeMessageSize.
 */
package app.proto.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Members of an interface are implicitly public and static, so each nested class is used as
 * ProtoMessages.ContactRecord and so on, with no enclosing instance.
 */
public interface ProtoMessages {
    /**
     * Carries eleven fields numbered 1 to 11 on the wire: string fields, a bool at 8, an int32
     * rank at 10 and repeated int32 tag ids at 11.
     */
    final class ContactRecord extends MessageNano {
        /**
         * Holds a shared zero-length array created lazily by emptyArray; it is volatile so the
         * unlocked first check sees a fully published array.
         */
        public static volatile ContactRecord[] _emptyArray;

        public String name;
        public String title;
        public String email;
        public String phone;
        public String address;
        public String website;
        public String company;
        public boolean verified;
        public String note;
        public int rank;
        /**
         * Holds field 11, repeated; clear sets it to the library's shared empty array rather than
         * null, though the encode paths also accept null.
         */
        public int[] tagIds;

        public ContactRecord() {
            clear();
        }

        /**
         * Uses double-checked locking on the library-wide lock so every caller receives the same
         * single empty instance.
         */
        public static ContactRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a fresh record; MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static ContactRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactRecord(), data);
        }

        /**
         * Resets every field to its proto default and returns this for chaining; string fields
         * become "" rather than null, which the encoders need because they call equals on them.
         */
        public ContactRecord clear() {
            name = "";
            title = "";
            email = "";
            phone = "";
            address = "";
            website = "";
            company = "";
            verified = false;
            note = "";
            rank = 0;
            tagIds = WireFormatNano.EMPTY_INT_ARRAY;
            // A value of -1 marks the cached serialized size as stale, so the next size request
            // recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must match writeTo field for field, because the nested length prefixes and buffer
            // sizing depend on this count.
            int size = 0;
            // Default values are omitted, so after a round trip a field holding "" cannot be told
            // apart from one never set.
            if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, name);
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (!email.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, email);
            if (!phone.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, phone);
            if (!address.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, address);
            if (!website.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, website);
            if (!company.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, company);
            if (verified) size += CodedOutputByteBufferNano.computeBoolSize(8, verified);
            if (!note.equals("")) size += CodedOutputByteBufferNano.computeStringSize(9, note);
            if (rank != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, rank);
            if (tagIds != null && tagIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < tagIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(tagIds[i]);
                }
                // Each element gets its own tag in writeTo (unpacked). The field 11 varint tag is
                // (11 << 3) | 0 = 88, which fits in one varint byte, so each element adds one
                // byte. Example: tagIds {5, 300} gives 1 + 2 = 3 data bytes plus 2 tag bytes, 5 in
                // all.
                size += dataSize + tagIds.length * 1;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) output.writeString(1, name);
            if (!title.equals("")) output.writeString(2, title);
            if (!email.equals("")) output.writeString(3, email);
            if (!phone.equals("")) output.writeString(4, phone);
            if (!address.equals("")) output.writeString(5, address);
            if (!website.equals("")) output.writeString(6, website);
            if (!company.equals("")) output.writeString(7, company);
            if (verified) output.writeBool(8, verified);
            if (!note.equals("")) output.writeString(9, note);
            if (rank != 0) output.writeInt32(10, rank);
            if (tagIds != null && tagIds.length > 0) {
                for (int i = 0; i < tagIds.length; i++) {
                    // Writes each id unpacked under tag 88; mergeFrom also accepts the packed
                    // form.
                    output.writeInt32(11, tagIds[i]);
                }
            }
        }

        @Override
        public ContactRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag returns 0 at the end of input. Each tag is (field number << 3) |
            // wire type; for example, 10 is field 1 length-delimited and 64 is field 8 varint. A
            // later occurrence of a scalar field overwrites an earlier one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        email = input.readString();
                        break;
                    case 34:
                        phone = input.readString();
                        break;
                    case 42:
                        address = input.readString();
                        break;
                    case 50:
                        website = input.readString();
                        break;
                    case 58:
                        company = input.readString();
                        break;
                    case 64:
                        verified = input.readBool();
                        break;
                    case 74:
                        note = input.readString();
                        break;
                    case 80:
                        rank = input.readInt32();
                        break;
                    case 88:
                        // Counts this run of consecutive tag-88 entries, whose first tag has
                        // already been read. Ids already present are kept and the new ones
                        // appended after them.
                        int runCount = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
                        int oldCount = tagIds == null ? 0 : tagIds.length;
                        int[] newTagIds = new int[oldCount + runCount];
                        if (oldCount != 0) {
                            System.arraycopy(tagIds, 0, newTagIds, 0, oldCount);
                        }
                        // Reads each value except the last, followed by the next tag in the run;
                        // the last value is read alone so the tag after the run is left for the
                        // outer readTag. Example: tagIds {7} and a run of 3 give a 4-slot array,
                        // with slots 1 and 2 filled in the loop and slot 3 after it.
                        for (int i = oldCount; i < newTagIds.length - 1; i++) {
                            newTagIds[i] = input.readInt32();
                            input.readTag();
                        }
                        newTagIds[newTagIds.length - 1] = input.readInt32();
                        tagIds = newTagIds;
                        break;
                    case 90:
                        // Tag 90 is field 11 with wire type 2, the packed encoding: a byte length
                        // and then back-to-back varints. pushLimit confines reads to that length
                        // and returns the previous limit for popLimit.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int count = 0;
                        // The first pass only counts values so the array can be sized exactly; the
                        // position is then rewound and the values are read again into the array.
                        int position = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            count++;
                        }
                        input.rewindToPosition(position);
                        int current = tagIds == null ? 0 : tagIds.length;
                        int[] tagIdsMerged = new int[current + count];
                        if (current != 0) {
                            System.arraycopy(tagIds, 0, tagIdsMerged, 0, current);
                        }
                        while (current < tagIdsMerged.length) {
                            tagIdsMerged[current++] = input.readInt32();
                        }
                        tagIds = tagIdsMerged;
                        // Restores the outer limit only after every packed byte has been consumed.
                        input.popLimit(limit);
                        break;
                    default:
                        // Skips unknown fields; parseUnknownField returns false on an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Reads until the stream ends or an end-group tag appears, then returns the new record.
         */
        public static ContactRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContactRecord().mergeFrom(input);
        }
    }

    /**
     * Carries a string value as field 1 and an int mode as field 2.
     */
    final class ModeSetting extends MessageNano {
        public static volatile ModeSetting[] _emptyArray;
        public int mode;
        public String value;

        public ModeSetting() {
            clear();
        }

        public static ModeSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModeSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ModeSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModeSetting(), data);
        }

        public ModeSetting clear() {
            value = "";
            mode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Writes value first as field 1 and mode as field 2; a mode of 0 is not written.
            if (!value.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, value);
            if (mode != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!value.equals("")) output.writeString(1, value);
            if (mode != 0) output.writeInt32(2, mode);
        }

        @Override
        public ModeSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        value = input.readString();
                        break;
                    case 16:
                        int modeValue = input.readInt32();
                        // Accepts only 0, 1 and 2, the same numbers StatusFlags declares. Any
                        // other number is consumed and dropped, leaving mode at its prior value;
                        // for example, reading 5 after 2 keeps 2.
                        if (modeValue == 0 || modeValue == 1 || modeValue == 2) {
                            mode = modeValue;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static ModeSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModeSetting().mergeFrom(input);
        }
    }

    /**
     * Carries a label as field 1, start and end times as int64 fields 2 and 3, and a nested
     * contact as field 5.
     */
    final class TimedEvent extends MessageNano {
        public static volatile TimedEvent[] _emptyArray;
        public ContactRecord contact;
        public long startTime;
        public long endTime;
        public String label;

        public TimedEvent() {
            clear();
        }

        public static TimedEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimedEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TimedEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedEvent(), data);
        }

        public TimedEvent clear() {
            label = "";
            startTime = 0L;
            endTime = 0L;
            // A null contact means absent; both encode paths test for null before using it.
            contact = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, label);
            if (startTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            if (endTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
            // computeMessageSize counts the tag, the length prefix and the contact's own
            // computeSerializedSize.
            if (contact != null) size += CodedOutputByteBufferNano.computeMessageSize(5, contact);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!label.equals("")) output.writeString(1, label);
            if (startTime != 0L) output.writeInt64(2, startTime);
            if (endTime != 0L) output.writeInt64(3, endTime);
            if (contact != null) output.writeMessage(5, contact);
        }

        @Override
        public TimedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        label = input.readString();
                        break;
                    case 16:
                        startTime = input.readInt64();
                        break;
                    case 24:
                        endTime = input.readInt64();
                        break;
                    case 42:
                        // Merges into an existing contact rather than replacing it, so two field-5
                        // entries combine: later scalar values win and tag ids are appended.
                        if (contact == null) contact = new ContactRecord();
                        input.readMessage(contact);
                        break;
                    default:
                        // Field 4 has no case here, so it takes this skip path like any other
                        // unknown field.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static TimedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedEvent().mergeFrom(input);
        }
    }

    /**
     * Carries repeated events as field 1, a complete flag as field 2 and an int64 sequence as
     * field 3.
     */
    final class EventBatch extends MessageNano {
        public static volatile EventBatch[] _emptyArray;
        public TimedEvent[] events;
        public boolean complete;
        public long sequence;

        public EventBatch() {
            clear();
        }

        public static EventBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EventBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventBatch(), data);
        }

        public EventBatch clear() {
            events = TimedEvent.emptyArray();
            complete = false;
            sequence = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (events != null && events.length > 0) {
                for (int i = 0; i < events.length; i++) {
                    TimedEvent item = events[i];
                    // Skips null entries here and in writeTo alike, keeping the size and the
                    // written bytes in step.
                    if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
            if (complete) size += CodedOutputByteBufferNano.computeBoolSize(2, complete);
            if (sequence != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, sequence);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (events != null && events.length > 0) {
                for (int i = 0; i < events.length; i++) {
                    TimedEvent item = events[i];
                    if (item != null) output.writeMessage(1, item);
                }
            }
            if (complete) output.writeBool(2, complete);
            if (sequence != 0L) output.writeInt64(3, sequence);
        }

        @Override
        public EventBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts the consecutive field-1 entries; new events go after any existing
                        // ones. Example: 2 existing events and a run of 3 give a merged length of
                        // 5, with slots 2 and 3 filled in the loop and slot 4 after it.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int current = events == null ? 0 : events.length;
                        TimedEvent[] merged = new TimedEvent[current + length];
                        if (current != 0) {
                            System.arraycopy(events, 0, merged, 0, current);
                        }
                        // Each pass first creates a fresh TimedEvent in slot i. The update step
                        // then hands that element and its index to StringUtils2.readMessageAndTag,
                        // and its return value becomes the next index.
                        for (int i = current; i < merged.length - 1; i = StringUtils2.readMessageAndTag(input, merged[i], i, 1)) {
                            merged[i] = new TimedEvent();
                        }
                        // Reads the last element without a following tag so the outer readTag sees
                        // whatever field comes next.
                        merged[merged.length - 1] = new TimedEvent();
                        input.readMessage(merged[merged.length - 1]);
                        events = merged;
                        break;
                    case 16:
                        complete = input.readBool();
                        break;
                    case 24:
                        sequence = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static EventBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventBatch().mergeFrom(input);
        }
    }

    /**
     * The annotation is kept only in source, not in class files; its constants are 0, 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StatusFlags {
        int NONE = 0;
        int ACTIVE = 1;
        int PAUSED = 2;
    }
}
