/*
 * Holds the protocol buffer nano message classes that a search and grouping feature sends and
 * receives: filters and requests, responses, result pages, per-group and per-user message lists,
 * batch lookups and replies. Each class extends MessageNano and turns its public fields into wire
 * bytes and back. Sizing goes through computeSerializedSize, whose result the library caches in
 * cachedSize, and writing goes through writeTo; the two must agree byte for byte, because a nested
 * message's length prefix comes from the cached size. Parsing goes through mergeFrom, which reads
 * tags until the input ends and dispatches on each one. Several classes nest one another, such as
 * Envelope in ResultPage, GroupItem in JobList and Batch, Selection2 and Group in GroupList and
 * BatchResult, Timing in FilterSpec, SearchRequest and SearchResponse, and Mode in Reply.
 */
package app.group.proto;

import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Acts only as a namespace: every class below is a nested final MessageNano subclass, and the
 * interface itself declares no methods.
 */
public interface SearchProto {
    /**
     * Pairs one ContactModels.ContactInfo (field 1) with one ContactModels.Message2 (field 2);
     * ResultPage carries a repeated list of these. Either field may be null, and a null field is
     * neither sized nor written, so a reader sees it as absent.
     */
    final class Envelope extends MessageNano {
        /**
         * Shared zero-length array, made on the first emptyArray call; being volatile lets the
         * double-checked setup in emptyArray publish the finished array to other threads.
         */
        public static volatile Envelope[] _emptyArray;

        public ContactModels.ContactInfo head;
        public ContactModels.Message2 msg;

        /**
         * Calling clear here gives every field its default and sets cachedSize to -1 before any
         * size has been computed.
         */
        public Envelope() {
            clear();
        }

        /**
         * Double-checked lazy setup under the library's LAZY_INIT_LOCK: the outer null test skips
         * the lock once the array exists, and the inner test stops two racing threads from each
         * making one. Every call after the first returns the same instance, which container
         * classes use as their empty default.
         */
        public static Envelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole serialized Envelope from a byte array by handing a fresh instance to
         * MessageNano.mergeFrom; truncated or malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static Envelope parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Envelope(), data);
        }

        /**
         * Drops both nested messages and sets cachedSize to -1, so the next getSerializedSize
         * recomputes the size instead of reusing a stale one; returns this so calls can chain.
         */
        public Envelope clear() {
            head = null;
            msg = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds, for each present field, its one tag byte, its varint length prefix and its body.
         * Example: a head whose body is 5 bytes costs 1 + 1 + 5 = 7 bytes. The total must match
         * what writeTo emits.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (head != null) {
                i = 0 + CodedOutputByteBufferNano.computeMessageSize(1, head);
            }
            if (msg != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(2, msg);
            }
            return i;
        }

        /**
         * Fields go out in field-number order, and null fields are skipped to match
         * computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (head != null) {
                output.writeMessage(1, head);
            }
            if (msg != null) {
                output.writeMessage(2, msg);
            }
        }

        /**
         * Reads tags until readTag returns 0 at the end of the input or of the current limit. A
         * tag is the field number shifted left three bits plus the wire type, so 10 is field 1 and
         * 18 is field 2, both length-delimited.
         */
        public Envelope mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    // An existing head is reused, so a second occurrence of field 1 merges into
                    // the same message rather than replacing it.
                    if (head == null) {
                        head = new ContactModels.ContactInfo();
                    }
                    input.readMessage(head);
                } else if (i == 18) {
                    if (msg == null) {
                        msg = new ContactModels.Message2();
                    }
                    input.readMessage(msg);
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Parses one Envelope from a stream, reading until the stream ends or reaches a limit the
         * caller has pushed.
         */
        public static Envelope parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Envelope().mergeFrom(input);
        }
    }

    /**
     * Search filter made of five repeated string lists (fields 1 to 4 and 7), an optional Timing
     * window (field 5) and an int count (field 6). Repeated fields are appended to on merge, so
     * parsing into an instance that already holds entries adds to them.
     */
    final class FilterSpec extends MessageNano {
        public static volatile FilterSpec[] _emptyArray;

        /**
         * Field 1; null entries are allowed, and both sizing and writing skip them.
         */
        public String[] groupName;
        public String[] filters;
        public String[] query;
        public String[] tags;
        /**
         * Field 5; null means absent and writes nothing.
         */
        public Timing timing;
        /**
         * Field 6; zero is never written, so a reader cannot tell an explicit zero from an unset
         * count.
         */
        public int count;
        /**
         * Field 7, written with tag 58; it follows the same null-skipping rule as the other string
         * lists.
         */
        public String[] excludes;

        public FilterSpec() {
            clear();
        }

        /**
         * Same double-checked lazy shared empty array as Envelope.emptyArray.
         */
        public static FilterSpec[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FilterSpec[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point; delegates to MessageNano.mergeFrom on a fresh FilterSpec.
         */
        public static FilterSpec parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new FilterSpec(), data);
        }

        /**
         * One shared empty string array from WireFormatNano is used for all five lists; it has
         * zero length, so nothing can be stored into it and mergeFrom replaces it with a new
         * array.
         */
        public FilterSpec clear() {
            String[] emptyStrings = WireFormatNano.EMPTY_STRING_ARRAY;
            groupName = emptyStrings;
            filters = emptyStrings;
            query = emptyStrings;
            tags = emptyStrings;
            timing = null;
            count = 0;
            excludes = emptyStrings;
            cachedSize = -1;
            return this;
        }

        /**
         * For each string list, m counts non-null entries and k sums their length prefix plus
         * UTF-8 bytes; each entry then adds one tag byte, since fields 1 to 7 all have tags under
         * 128. Example: groupName {"ab", null, "c"} gives k = 3 + 2 = 5 and m = 2, so 7 bytes.
         */
        public int computeSerializedSize() {
            int j = 0;
            if ((groupName != null) && (groupName.length > 0)) {
                int k = 0;
                int m = 0;
                int n = 0;
                for (; ; ) {
                    if (n >= groupName.length) {
                        break;
                    }
                    String s = groupName[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                    n++;
                }
                // m * 1 is one tag byte per non-null entry; entries are written unpacked, each
                // with its own tag.
                j = j + k + m * 1;
            }
            if ((filters != null) && (filters.length > 0)) {
                int k = 0;
                int m = 0;
                int n = 0;
                for (; ; ) {
                    if (n >= filters.length) {
                        break;
                    }
                    String s = filters[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                    n++;
                }
                j = j + k + m * 1;
            }
            if ((query != null) && (query.length > 0)) {
                int k = 0;
                int m = 0;
                int n = 0;
                for (; ; ) {
                    if (n >= query.length) {
                        break;
                    }
                    String s = query[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                    n++;
                }
                j = j + k + m * 1;
            }
            if ((tags != null) && (tags.length > 0)) {
                int k = 0;
                int m = 0;
                int n = 0;
                for (; ; ) {
                    if (n >= tags.length) {
                        break;
                    }
                    String s = tags[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                    n++;
                }
                j = j + k + m * 1;
            }
            // computeMessageSize covers the tag, the length prefix and Timing's own size.
            if (timing != null) {
                j += CodedOutputByteBufferNano.computeMessageSize(5, timing);
            }
            // computeInt32Size includes the one-byte tag; a negative count encodes as a 10-byte
            // varint.
            if (count != 0) {
                j += CodedOutputByteBufferNano.computeInt32Size(6, count);
            }
            // Same counting as the other lists, with the index stepped in the for header instead
            // of the loop body.
            if ((excludes != null) && (excludes.length > 0)) {
                int k = 0;
                int m = 0;
                for (int n = 0; ; n++) {
                    if (n >= excludes.length) {
                        break;
                    }
                    String s = excludes[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }
                j = j + k + m * 1;
            }
            return j;
        }

        /**
         * Each non-null string becomes its own tagged entry in list order, which keeps the output
         * consistent with the m tag bytes counted in computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((groupName != null) && (groupName.length > 0)) {
                for (int i = 0; i < groupName.length; i++) {
                    String s = groupName[i];
                    if (s != null) {
                        output.writeString(1, s);
                    }
                }
            }
            if ((filters != null) && (filters.length > 0)) {
                for (int i = 0; i < filters.length; i++) {
                    String s = filters[i];
                    if (s != null) {
                        output.writeString(2, s);
                    }
                }
            }
            if ((query != null) && (query.length > 0)) {
                for (int i = 0; i < query.length; i++) {
                    String s = query[i];
                    if (s != null) {
                        output.writeString(3, s);
                    }
                }
            }
            if ((tags != null) && (tags.length > 0)) {
                for (int i = 0; i < tags.length; i++) {
                    String s = tags[i];
                    if (s != null) {
                        output.writeString(4, s);
                    }
                }
            }
            // Timing's length prefix comes from its cached size, which writeMessage reads.
            if (timing != null) {
                output.writeMessage(5, timing);
            }
            // Skipped at zero, matching computeSerializedSize.
            if (count != 0) {
                output.writeInt32(6, count);
            }
            if ((excludes != null) && (excludes.length > 0)) {
                for (int i = 0; i < excludes.length; i++) {
                    String s = excludes[i];
                    if (s != null) {
                        output.writeString(7, s);
                    }
                }
            }
        }

        /**
         * Dispatches on tags 10, 18, 26 and 34 for string fields 1 to 4, 42 for Timing, 48 for the
         * count varint and 58 for excludes; every string list uses the same grow-and-append
         * pattern.
         */
        public FilterSpec mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                int k;
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    // getRepeatedFieldArrayLength looks ahead and counts how many consecutive
                    // copies of this tag follow, including the one just read, then rewinds, so one
                    // allocation fits the whole run.
                    int j = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    if (groupName == null) {
                        k = 0;
                    } else {
                        k = groupName.length;
                    }
                    // The new array holds the old entries and then the run. Example: 2 existing
                    // names and a run of 3 give length 5; slots 2 and 3 are each read and followed
                    // by readTag, and slot 4 is read last.
                    String[] merged = new String[j + k];
                    if (k != 0) {
                        System.arraycopy(groupName, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = input.readString();
                        // Consumes the next copy of the same tag, already counted in the run
                        // length, so the next readString starts at that entry's value.
                        input.readTag();
                        k++;
                    }
                    // The last element is read without consuming a tag, so the outer loop's
                    // readTag sees whatever field follows the run.
                    merged[k] = input.readString();
                    groupName = merged;
                } else if (i == 18) {
                    int m = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    if (filters == null) {
                        k = 0;
                    } else {
                        k = filters.length;
                    }
                    // Same append pattern for filters; a later run of tag 18 extends the array
                    // again rather than replacing it.
                    String[] merged = new String[m + k];
                    if (k != 0) {
                        System.arraycopy(filters, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = input.readString();
                        input.readTag();
                        k++;
                    }
                    merged[k] = input.readString();
                    filters = merged;
                } else if (i == 26) {
                    int n = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    if (query == null) {
                        k = 0;
                    } else {
                        k = query.length;
                    }
                    // Same append pattern for query terms under tag 26.
                    String[] merged = new String[n + k];
                    if (k != 0) {
                        System.arraycopy(query, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = input.readString();
                        input.readTag();
                        k++;
                    }
                    merged[k] = input.readString();
                    query = merged;
                } else if (i == 34) {
                    int i1 = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    if (tags == null) {
                        k = 0;
                    } else {
                        k = tags.length;
                    }
                    // Same append pattern for tags under tag 34.
                    String[] merged = new String[i1 + k];
                    if (k != 0) {
                        System.arraycopy(tags, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = input.readString();
                        input.readTag();
                        k++;
                    }
                    merged[k] = input.readString();
                    tags = merged;
                } else if (i == 42) {
                    // Repeated occurrences of field 5 merge into one Timing instance.
                    if (timing == null) {
                        timing = new Timing();
                    }
                    input.readMessage(timing);
                } else if (i == 48) {
                    // For a scalar field the last occurrence wins.
                    count = input.readInt32();
                } else if (i == 58) {
                    int i2 = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 58);
                    if (excludes == null) {
                        k = 0;
                    } else {
                        k = excludes.length;
                    }
                    // Same append pattern for excludes under tag 58.
                    String[] merged = new String[i2 + k];
                    if (k != 0) {
                        System.arraycopy(excludes, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = input.readString();
                        input.readTag();
                        k++;
                    }
                    merged[k] = input.readString();
                    excludes = merged;
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh FilterSpec and merges into it.
         */
        public static FilterSpec parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FilterSpec().mergeFrom(input);
        }
    }

    /**
     * Search request holding repeated query strings (1), repeated UserId targets (2), one
     * message-type value (3), repeated group ids (4), a Timing window (5), a string offset (6), an
     * int limit (7) and a repeated int messageType list (8).
     */
    final class SearchRequest extends MessageNano {
        public static volatile SearchRequest[] _emptyArray;

        public String[] query;
        public MessageTypes.UserId[] targets;
        /**
         * Field 3; on parse, only the values listed in mergeFrom's switch are stored, and any
         * other value leaves the previous one in place.
         */
        public int msgType;
        public String[] groupId;
        public Timing timing;
        /**
         * Must stay non-null: computeSerializedSize and writeTo call equals on it, and clear sets
         * it to the empty string.
         */
        public String offset;
        public int limit;
        /**
         * Field 8; accepted unpacked under tag 64 or packed under tag 66, and always written
         * unpacked.
         */
        public int[] messageType;

        public SearchRequest() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static SearchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a fully merged SearchRequest.
         */
        public static SearchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    (SearchRequest) MessageNano
                            .mergeFrom(new SearchRequest(),
                                    data);
        }

        /**
         * Resets the lists to shared empty arrays, the offset to the empty string and the numbers
         * to zero; targets uses UserId's own shared empty array.
         */
        public SearchRequest clear() {
            query = WireFormatNano.EMPTY_STRING_ARRAY;
            targets = MessageTypes.UserId.emptyArray();
            msgType = 0;
            groupId = WireFormatNano.EMPTY_STRING_ARRAY;
            timing = null;
            offset = "";
            limit = 0;
            messageType = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds string lists as in FilterSpec, each non-null target through computeMessageSize, and
         * messageType as varint bytes plus one tag byte per element. Example: messageType {1, 300}
         * costs 1 + 2 varint bytes plus 2 tag bytes, 5 in all.
         */
        public int computeSerializedSize() {
            int j = 0;
            if ((query != null) && (query.length > 0)) {
                int k = 0;
                int m = 0;
                int n = 0;
                for (; ; ) {
                    if (n >= query.length) {
                        break;
                    }
                    String s = query[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                    n++;
                }
                j = j + k + m * 1;
            }
            // Null targets are skipped here and in writeTo, so the two stay consistent.
            if ((targets != null) && (targets.length > 0)) {
                for (int k = 0; k < targets.length; k++) {
                    MessageTypes.UserId userId = targets[k];
                    if (userId != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(2, userId);
                    }
                }
            }
            if (msgType != 0) {
                j += CodedOutputByteBufferNano.computeInt32Size(3, msgType);
            }
            if ((groupId != null) && (groupId.length > 0)) {
                int k = 0;
                int m = 0;
                int n = 0;
                for (; ; ) {
                    if (n >= groupId.length) {
                        break;
                    }
                    String s = groupId[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                    n++;
                }
                j = j + k + m * 1;
            }
            if (timing != null) {
                j += CodedOutputByteBufferNano.computeMessageSize(5, timing);
            }
            // An empty offset is treated as absent and costs nothing.
            if (!offset.equals("")) {
                j += CodedOutputByteBufferNano.computeStringSize(6, offset);
            }
            if (limit != 0) {
                j += CodedOutputByteBufferNano.computeInt32Size(7, limit);
            }
            // Int arrays have no null slots, so every element counts; a negative value takes 10
            // varint bytes.
            if ((messageType != null) && (messageType.length > 0)) {
                int k = 0;
                for (int m = 0; m < messageType.length; m++) {
                    k += CodedOutputByteBufferNano.computeInt32SizeNoTag(messageType[m]);
                }
                j = j + k + messageType.length * 1;
            }
            return j;
        }

        /**
         * Writes fields 1 to 8 in order, each repeated entry separately, skipping nulls, zeros and
         * the empty offset exactly as computeSerializedSize does.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((query != null) && (query.length > 0)) {
                for (int i = 0; i < query.length; i++) {
                    String s = query[i];
                    if (s != null) {
                        output.writeString(1, s);
                    }
                }
            }
            if ((targets != null) && (targets.length > 0)) {
                for (int i = 0; i < targets.length; i++) {
                    MessageTypes.UserId userId = targets[i];
                    if (userId != null) {
                        output.writeMessage(2, userId);
                    }
                }
            }
            if (msgType != 0) {
                output.writeInt32(3, msgType);
            }
            if ((groupId != null) && (groupId.length > 0)) {
                for (int i = 0; i < groupId.length; i++) {
                    String s = groupId[i];
                    if (s != null) {
                        output.writeString(4, s);
                    }
                }
            }
            if (timing != null) {
                output.writeMessage(5, timing);
            }
            if (!offset.equals("")) {
                output.writeString(6, offset);
            }
            if (limit != 0) {
                output.writeInt32(7, limit);
            }
            // Each value goes out with its own tag 64 rather than as one packed block.
            if ((messageType != null) && (messageType.length > 0)) {
                for (int i = 0; i < messageType.length; i++) {
                    output.writeInt32(8, messageType[i]);
                }
            }
        }

        /**
         * Tags 10, 18, 34, 42, 50, 56, 64 and 66 fill the matching fields; tag 24 (field 3 as a
         * varint) is tested first by the i != 24 check and handled in the final else branch.
         */
        public SearchRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                String[] strings;
                int j;
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    // Counts the run of tag 10 so the query array grows once for the whole run.
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    if (query == null) {
                        j = 0;
                    } else {
                        j = query.length;
                    }
                    strings = new String[k + j];
                    if (j != 0) {
                        System.arraycopy(query, 0, strings, 0, j);
                    }
                    for (; ; ) {
                        if (j >= strings.length - 1) {
                            break;
                        }
                        strings[j] = input.readString();
                        input.readTag();
                        j++;
                    }
                    strings[j] = input.readString();
                    query = strings;
                } else if (i == 18) {
                    // Run of UserId targets; each slot gets a fresh UserId filled by readMessage,
                    // which reads the length prefix and stays inside it.
                    int m = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    if (targets == null) {
                        j = 0;
                    } else {
                        j = targets.length;
                    }
                    MessageTypes.UserId[] userIds = new MessageTypes.UserId[m + j];
                    if (j != 0) {
                        System.arraycopy(targets, 0, userIds, 0, j);
                    }
                    for (; ; ) {
                        if (j >= userIds.length - 1) {
                            break;
                        }
                        userIds[j] = new MessageTypes.UserId();
                        input.readMessage(userIds[j]);
                        // Consumes the repeated tag 18 that precedes the next target in the run.
                        input.readTag();
                        j++;
                    }
                    // The final target is read without consuming a tag, leaving the next field's
                    // tag to the outer loop.
                    userIds[j] = new MessageTypes.UserId();
                    input.readMessage(userIds[j]);
                    targets = userIds;
                } else if (i != 24) {
                    if (i == 34) {
                        int i1 = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        if (groupId == null) {
                            j = 0;
                        } else {
                            j = groupId.length;
                        }
                        // Group ids are appended after any already held, same pattern as query.
                        String[] merged = new String[i1 + j];
                        if (j != 0) {
                            System.arraycopy(groupId, 0, merged, 0, j);
                        }
                        for (; ; ) {
                            if (j >= merged.length - 1) {
                                break;
                            }
                            merged[j] = input.readString();
                            input.readTag();
                            j++;
                        }
                        merged[j] = input.readString();
                        groupId = merged;
                    } else if (i == 42) {
                        if (timing == null) {
                            timing = new Timing();
                        }
                        input.readMessage(timing);
                    } else if (i == 50) {
                        // Last offset wins if the field repeats.
                        offset = input.readString();
                    } else if (i == 56) {
                        limit = input.readInt32();
                    } else if (i == 64) {
                        // Unpacked form: each value arrives under its own tag 64, counted up front
                        // by getRepeatedFieldArrayLength.
                        int i2 = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 64);
                        if (messageType == null) {
                            j = 0;
                        } else {
                            j = messageType.length;
                        }
                        int[] ints = new int[i2 + j];
                        if (j != 0) {
                            System.arraycopy(messageType, 0, ints, 0, j);
                        }
                        for (; ; ) {
                            if (j >= ints.length - 1) {
                                break;
                            }
                            ints[j] = input.readInt32();
                            input.readTag();
                            j++;
                        }
                        ints[j] = input.readInt32();
                        messageType = ints;
                    } else if (i == 66) {
                        // Packed form: a varint byte length, then back-to-back varints. pushLimit
                        // confines reads to those bytes and returns the enclosing limit for
                        // popLimit.
                        int n = input
                                .pushLimit(input.readRawVarint32());
                        // Two passes over the packed bytes: the first only counts varints up to
                        // the limit, then the stream is rewound here and the second reads them
                        // into an array of exact size. Example: payload 01 AC 02 decodes to 1 and
                        // 300, giving a count of 2.
                        int i3 = input.getPosition();
                        int i4 = 0;
                        for (; ; ) {
                            if (input.getBytesUntilLimit() <= 0) {
                                break;
                            }
                            input.readInt32();
                            i4++;
                        }
                        input.rewindToPosition(i3);
                        if (messageType == null) {
                            j = 0;
                        } else {
                            j = messageType.length;
                        }
                        // Existing values are kept in front and the packed values appended after
                        // them.
                        int[] ints = new int[i4 + j];
                        if (j != 0) {
                            System.arraycopy(messageType, 0, ints, 0, j);
                        }
                        for (; ; ) {
                            // This pass needs no tag reads, since packed values carry no tags; the
                            // count from the first pass bounds it.
                            if (j >= ints.length) {
                                break;
                            }
                            ints[j] = input.readInt32();
                            j++;
                        }
                        messageType = ints;
                        // Restores the enclosing limit so parsing continues with the bytes after
                        // the packed block.
                        input.popLimit(n);
                    } else if (!WireFormatNano.parseUnknownField(input, i)) {
                        return this;
                    }
                } else {
                    // Reads the single field-3 varint; the switch below stores it only when it is
                    // one of the listed values.
                    j = input.readInt32();
                    // Unknown message types are skipped.
                    switch (j) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                        case 10: case 11: case 12: case 13:
                        case 100: case 101:
                        case 198: case 199: case 200: case 201:
                        case 203:
                        case 501:
                            msgType = j;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        /**
         * Stream entry point that builds a fresh SearchRequest and merges into it.
         */
        public static SearchRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SearchRequest().mergeFrom(input);
        }
    }

    /**
     * Search response with a ContactInfo head (1), a UserId target (2), a filtered int list
     * msgType (3), string tags (4), string query (5), an offset (6), Timing (7), a count (8), an
     * int list messageType (9) and a flagged boolean (10).
     */
    final class SearchResponse extends MessageNano {
        public static volatile SearchResponse[] _emptyArray;

        public ContactModels.ContactInfo head;
        public MessageTypes.UserId target;
        /**
         * Field 3; on parse, values outside the known set are dropped in both the unpacked (24)
         * and packed (26) forms, so its length can be less than the number of values sent.
         */
        public int[] msgType;
        public String[] tags;
        public String[] query;
        /**
         * Must stay non-null for the equals checks in sizing and writing.
         */
        public String offset;
        public Timing timing;
        public int count;
        /**
         * Field 9; unlike msgType, every value is kept, whether it arrives unpacked (72) or packed
         * (74).
         */
        public int[] messageType;
        /**
         * Field 10; written only when true, so false and absent look alike to a reader.
         */
        public boolean flagged;

        public SearchResponse() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static SearchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a fully merged SearchResponse.
         */
        public static SearchResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    (SearchResponse) MessageNano
                            .mergeFrom(new SearchResponse(),
                                    data);
        }

        /**
         * Resets every field to its default; msgType and messageType share the library's empty int
         * array.
         */
        public SearchResponse clear() {
            head = null;
            target = null;
            msgType = WireFormatNano.EMPTY_INT_ARRAY;
            query = WireFormatNano.EMPTY_STRING_ARRAY;
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            offset = "";
            timing = null;
            count = 0;
            messageType = WireFormatNano.EMPTY_INT_ARRAY;
            flagged = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes fields in the same order writeTo uses. Int lists add their varint sizes plus one
         * tag byte per element, and flagged adds 2 bytes when true: one tag byte and one value
         * byte.
         */
        public int computeSerializedSize() {
            int j = 0;
            if (head != null) {
                j = 0 + CodedOutputByteBufferNano.computeMessageSize(1, head);
            }
            if (target != null) {
                j += CodedOutputByteBufferNano.computeMessageSize(2, target);
            }
            if ((msgType != null) && (msgType.length > 0)) {
                int k = 0;
                for (int m = 0; ; m++) {
                    if (m >= msgType.length) {
                        // The tag bytes for msgType are added once the loop has run past the last
                        // element, then the loop exits.
                        j = j + k + msgType.length * 1;
                        break;
                    }
                    k += CodedOutputByteBufferNano.computeInt32SizeNoTag(msgType[m]);
                }
            }
            if ((tags != null) && (tags.length > 0)) {
                int k = 0;
                int m = 0;
                int n = 0;
                for (; ; ) {
                    if (n >= tags.length) {
                        break;
                    }
                    String s = tags[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                    n++;
                }
                j = j + k + m * 1;
            }
            // Query strings are sized like tags; nulls add neither length nor a tag byte.
            if ((query != null) && (query.length > 0)) {
                int k = 0;
                int m = 0;
                int n = 0;
                for (; ; ) {
                    if (n >= query.length) {
                        break;
                    }
                    String s = query[n];
                    if (s != null) {
                        m++;
                        k += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                    n++;
                }
                j = j + k + m * 1;
            }
            if (!offset.equals("")) {
                j += CodedOutputByteBufferNano.computeStringSize(6, offset);
            }
            if (timing != null) {
                j += CodedOutputByteBufferNano.computeMessageSize(7, timing);
            }
            if (count != 0) {
                j += CodedOutputByteBufferNano.computeInt32Size(8, count);
            }
            if ((messageType != null) && (messageType.length > 0)) {
                int k = 0;
                for (int m = 0; ; m++) {
                    if (m >= messageType.length) {
                        // Same deferred add as msgType: the varint total plus one tag byte per
                        // element.
                        j = j + k + messageType.length * 1;
                        break;
                    }
                    k += CodedOutputByteBufferNano.computeInt32SizeNoTag(messageType[m]);
                }
            }
            if (flagged) {
                j += CodedOutputByteBufferNano.computeBoolSize(10, flagged);
            }
            return j;
        }

        /**
         * Each int list element is written under its own tag (3 or 9), matching the per-element
         * tag bytes counted in computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (head != null) {
                output.writeMessage(1, head);
            }
            if (target != null) {
                output.writeMessage(2, target);
            }
            if ((msgType != null) && (msgType.length > 0)) {
                for (int i = 0; i < msgType.length; i++) {
                    output.writeInt32(3, msgType[i]);
                }
            }
            if ((tags != null) && (tags.length > 0)) {
                for (int i = 0; i < tags.length; i++) {
                    String s = tags[i];
                    if (s != null) {
                        output.writeString(4, s);
                    }
                }
            }
            if ((query != null) && (query.length > 0)) {
                for (int i = 0; i < query.length; i++) {
                    String s = query[i];
                    if (s != null) {
                        output.writeString(5, s);
                    }
                }
            }
            if (!offset.equals("")) {
                output.writeString(6, offset);
            }
            if (timing != null) {
                output.writeMessage(7, timing);
            }
            if (count != 0) {
                output.writeInt32(8, count);
            }
            if ((messageType != null) && (messageType.length > 0)) {
                for (int i = 0; i < messageType.length; i++) {
                    output.writeInt32(9, messageType[i]);
                }
            }
            if (flagged) {
                output.writeBool(10, flagged);
            }
        }

        /**
         * Tag 10 fills head, 18 target (final else), 24 and 26 the unpacked and packed msgType,
         * and the inner chain handles 34, 42, 50, 58, 64, 72, 74 and 80; other tags are skipped.
         */
        public SearchResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                int j;
                if (i == 0) {
                    return this;
                }
                int m;
                if (i == 10) {
                    if (head == null) {
                        head = new ContactModels.ContactInfo();
                    }
                    input.readMessage(head);
                } else if (i != 18) {
                    if (i == 24) {
                        // Unpacked msgType run: reads k values, consuming the repeated tag before
                        // each one except the first, whose tag the outer loop already read.
                        int k = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 24);
                        // Scratch array sized for the whole run; j counts the values kept, so only
                        // values[0..j) are meaningful.
                        int[] values = new int[k];
                        j = 0;
                        for (int n = 0; ; n++) {
                            if (n >= k) {
                                break;
                            }
                            if (n != 0) {
                                input.readTag();
                            }
                            m = input.readInt32();
                            // Unknown message types are skipped.
                            switch (m) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                                case 10: case 11: case 12: case 13:
                                case 100: case 101:
                                case 198: case 199: case 200: case 201:
                                case 203:
                                case 501:
                                    values[j] = m;
                                    j++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When no value in the run is known, msgType is left untouched.
                        if (j != 0) {
                            int existing;
                            if (msgType == null) {
                                existing = 0;
                            } else {
                                existing = msgType.length;
                            }
                            // Fast path that adopts the scratch array directly when nothing was
                            // held and every value was kept. Example: empty msgType and run {1,
                            // 999, 2} give j = 2, not 3, so a 2-element array {1, 2} is built
                            // instead.
                            if (existing == 0 && j == values.length) {
                                msgType = values;
                            } else {
                                int[] merged = new int[existing + j];
                                if (existing != 0) {
                                    System.arraycopy(msgType, 0, merged, 0, existing);
                                }
                                // Copies only the j kept values, placed after the existing ones.
                                System.arraycopy(values, 0, merged, existing, j);
                                msgType = merged;
                            }
                        }
                    } else if (i != 26) {
                        if (i == 34) {
                            int i2 = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 34);
                            if (tags == null) {
                                j = 0;
                            } else {
                                j = tags.length;
                            }
                            // Tags are appended after existing entries, same run pattern as
                            // FilterSpec.
                            String[] merged = new String[i2 + j];
                            if (j != 0) {
                                System.arraycopy(tags, 0, merged, 0, j);
                            }
                            for (; ; ) {
                                if (j >= merged.length - 1) {
                                    break;
                                }
                                merged[j] = input.readString();
                                input.readTag();
                                j++;
                            }
                            merged[j] = input.readString();
                            tags = merged;
                        } else if (i == 42) {
                            int i3 = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 42);
                            if (query == null) {
                                j = 0;
                            } else {
                                j = query.length;
                            }
                            // Query strings come under tag 42 here, field 5, not field 1 as in
                            // SearchRequest.
                            String[] merged = new String[i3 + j];
                            if (j != 0) {
                                System.arraycopy(query, 0, merged, 0, j);
                            }
                            for (; ; ) {
                                if (j >= merged.length - 1) {
                                    break;
                                }
                                merged[j] = input.readString();
                                input.readTag();
                                j++;
                            }
                            merged[j] = input.readString();
                            query = merged;
                        } else if (i == 50) {
                            offset = input.readString();
                        } else if (i == 58) {
                            // Repeated Timing occurrences merge into one instance.
                            if (timing == null) {
                                timing = new Timing();
                            }
                            input.readMessage(timing);
                        } else if (i == 64) {
                            count = input.readInt32();
                        } else if (i == 72) {
                            // Unpacked messageType run; every value is kept with no filtering.
                            int i4 = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 72);
                            if (messageType == null) {
                                j = 0;
                            } else {
                                j = messageType.length;
                            }
                            int[] ints = new int[i4 + j];
                            if (j != 0) {
                                System.arraycopy(messageType, 0, ints, 0, j);
                            }
                            for (; ; ) {
                                if (j >= ints.length - 1) {
                                    break;
                                }
                                ints[j] = input.readInt32();
                                input.readTag();
                                j++;
                            }
                            ints[j] = input.readInt32();
                            messageType = ints;
                        } else if (i == 74) {
                            // Packed messageType: count to the limit, rewind, then read into an
                            // exact-size array, as in SearchRequest's packed branch.
                            int k1 = input
                                    .pushLimit(input.readRawVarint32());
                            int i6 = input.getPosition();
                            int i7 = 0;
                            for (; ; ) {
                                if (input.getBytesUntilLimit() <= 0) {
                                    break;
                                }
                                input.readInt32();
                                i7++;
                            }
                            input.rewindToPosition(i6);
                            if (messageType == null) {
                                j = 0;
                            } else {
                                j = messageType.length;
                            }
                            int[] ints = new int[i7 + j];
                            if (j != 0) {
                                System.arraycopy(messageType, 0, ints, 0, j);
                            }
                            for (; ; ) {
                                if (j >= ints.length) {
                                    break;
                                }
                                ints[j] = input.readInt32();
                                j++;
                            }
                            messageType = ints;
                            // Restores the enclosing limit after the packed block.
                            input.popLimit(k1);
                        } else if (i == 80) {
                            // Last occurrence wins.
                            flagged = input.readBool();
                        } else if (!WireFormatNano.parseUnknownField(input, i)) {
                            return this;
                        }
                    } else {
                        // Packed msgType: the first pass counts only known values into i6, so the
                        // array is sized for what will be kept.
                        int k3 = input.pushLimit(input.readRawVarint32());
                        int i5 = input.getPosition();
                        int i6 = 0;
                        for (; ; ) {
                            if (input.getBytesUntilLimit() <= 0) {
                                break;
                            }
                            m = input.readInt32();
                            // Count only known message types.
                            switch (m) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                                case 10: case 11: case 12: case 13:
                                case 100: case 101:
                                case 198: case 199: case 200: case 201:
                                case 203:
                                case 501:
                                    i6++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // If no known value was found, the first pass has already read up to the
                        // limit, so there is nothing to rewind and the array is left as it was.
                        if (i6 != 0) {
                            input.rewindToPosition(i5);
                            if (msgType == null) {
                                j = 0;
                            } else {
                                j = msgType.length;
                            }
                            int[] ints = new int[i6 + j];
                            if (j != 0) {
                                System.arraycopy(msgType, 0, ints, 0, j);
                            }
                            // Bounded by the limit, not by the array length, because unknown
                            // values sit between kept ones and are read and discarded.
                            for (; ; ) {
                                if (input.getBytesUntilLimit() <= 0) {
                                    break;
                                }
                                m = input.readInt32();
                                switch (m) {
                                    case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                                    case 10: case 11: case 12: case 13:
                                    case 100: case 101:
                                    case 198: case 199: case 200: case 201:
                                    case 203:
                                    case 501:
                                        ints[j] = m;
                                        j++;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            msgType = ints;
                        }
                        // Runs on both paths so the enclosing limit is always restored.
                        input.popLimit(k3);
                    }
                } else if (target == null) {
                    target = new MessageTypes.UserId();
                    input.readMessage(target);
                } else {
                    input.readMessage(target);
                }
            }
        }

        /**
         * Stream entry point that builds a fresh SearchResponse and merges into it.
         */
        public static SearchResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SearchResponse().mergeFrom(input);
        }
    }

    /**
     * Pairs one query string (field 1) with repeated UserId targets (field 2).
     */
    final class Lookup extends MessageNano {
        public static volatile Lookup[] _emptyArray;

        /**
         * Must stay non-null; the empty string is treated as absent.
         */
        public String query;
        public MessageTypes.UserId[] targets;

        public Lookup() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Lookup[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Lookup[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Lookup.
         */
        public static Lookup parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Lookup(), data);
        }

        /**
         * Sets query to the empty string and targets to UserId's shared empty array.
         */
        public Lookup clear() {
            query = "";
            targets = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Query costs tag, length and bytes when non-empty; each non-null target costs
         * computeMessageSize for field 2.
         */
        public int computeSerializedSize() {
            int j = 0;
            if (!query.equals("")) {
                j = 0 + CodedOutputByteBufferNano.computeStringSize(1, query);
            }
            if ((targets != null) && (targets.length > 0)) {
                for (int k = 0; k < targets.length; k++) {
                    MessageTypes.UserId userId = targets[k];
                    if (userId != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(2, userId);
                    }
                }
            }
            return j;
        }

        /**
         * Null target slots are skipped, consistent with computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!query.equals("")) {
                output.writeString(1, query);
            }
            if ((targets != null) && (targets.length > 0)) {
                for (int i = 0; i < targets.length; i++) {
                    MessageTypes.UserId userId = targets[i];
                    if (userId != null) {
                        output.writeMessage(2, userId);
                    }
                }
            }
        }

        /**
         * Tag 10 replaces the query; each run of tag 18 appends new UserId objects after the
         * existing targets.
         */
        public Lookup mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                int j;
                MessageTypes.UserId[] merged;
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    query = input.readString();
                } else if (i == 18) {
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    if (targets == null) {
                        j = 0;
                    } else {
                        j = targets.length;
                    }
                    // Sized for the existing targets plus the counted run.
                    merged = new MessageTypes.UserId[k + j];
                    if (j != 0) {
                        System.arraycopy(targets, 0, merged, 0, j);
                    }
                    for (; ; ) {
                        if (j >= merged.length - 1) {
                            break;
                        }
                        merged[j] = new MessageTypes.UserId();
                        input.readMessage(merged[j]);
                        // Consumes the next tag 18 in the run before the following target.
                        input.readTag();
                        j++;
                    }
                    // The last target is read without a tag read so the outer loop sees the next
                    // field.
                    merged[j] = new MessageTypes.UserId();
                    input.readMessage(merged[j]);
                    targets = merged;
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Lookup and merges into it.
         */
        public static Lookup parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Lookup().mergeFrom(input);
        }
    }

    /**
     * Pairs a query string (field 1, tag 10) with an int count (field 2, tag 16 as a varint).
     */
    final class Hint extends MessageNano {
        public static volatile Hint[] _emptyArray;

        public String query;
        public int count;

        public Hint() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Hint[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Hint[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Hint.
         */
        public static Hint parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Hint(), data);
        }

        /**
         * Empty query and zero count are the defaults, and neither is written.
         */
        public Hint clear() {
            query = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: query "ab" and count 3 cost 1 + 1 + 2 = 4 plus 1 + 1 = 2, so 6 bytes.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (!query.equals("")) {
                i = 0 + CodedOutputByteBufferNano.computeStringSize(1, query);
            }
            if (count != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            return i;
        }

        /**
         * Default values are left out, as in computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!query.equals("")) {
                output.writeString(1, query);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
        }

        /**
         * Both fields are scalars, so later occurrences overwrite earlier ones.
         */
        public Hint mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    query = input.readString();
                } else if (i == 16) {
                    count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Hint and merges into it.
         */
        public static Hint parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Hint().mergeFrom(input);
        }
    }

    /**
     * Wraps a single query string as field 1; an empty string serializes to zero bytes.
     */
    final class Text extends MessageNano {
        public static volatile Text[] _emptyArray;

        public String query;

        public Text() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Text[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Text[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point; an empty array parses to a Text with an empty query.
         */
        public static Text parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Text(), data);
        }

        /**
         * Query must stay non-null; clear gives it the empty string.
         */
        public Text clear() {
            query = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Zero when the query is empty, otherwise tag, length prefix and UTF-8 bytes.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (!query.equals("")) {
                i = 0 + CodedOutputByteBufferNano.computeStringSize(1, query);
            }
            return i;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!query.equals("")) {
                output.writeString(1, query);
            }
        }

        /**
         * Only tag 10 is read; a repeated field 1 keeps the last value.
         */
        public Text mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    query = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Text and merges into it.
         */
        public static Text parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Text().mergeFrom(input);
        }
    }

    /**
     * Key made of a group id string (field 1) and an optional UserId target (field 2); JobList,
     * Batch and BatchResult hold lists of these.
     */
    final class GroupItem extends MessageNano {
        public static volatile GroupItem[] _emptyArray;

        public MessageTypes.UserId target;
        public String groupId;

        public GroupItem() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static GroupItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged GroupItem.
         */
        public static GroupItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new GroupItem(), data);
        }

        /**
         * groupId must stay non-null for the equals checks; target may be null.
         */
        public GroupItem clear() {
            groupId = "";
            target = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes groupId before target, matching the order writeTo uses.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (!groupId.equals("")) {
                i = 0 + CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (target != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(2, target);
            }
            return i;
        }

        /**
         * An empty groupId and a null target are both omitted.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (target != null) {
                output.writeMessage(2, target);
            }
        }

        /**
         * Tag 10 replaces groupId; tag 18 merges into the existing target or creates one.
         */
        public GroupItem mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    groupId = input.readString();
                } else if (i == 18) {
                    if (target == null) {
                        target = new MessageTypes.UserId();
                    }
                    input.readMessage(target);
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh GroupItem and merges into it.
         */
        public static GroupItem parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupItem().mergeFrom(input);
        }
    }

    /**
     * One group's slice of messages: group id (1), priority (2), repeated Message2 (3), offset
     * string (4) and a hasMore flag (5).
     */
    final class Group extends MessageNano {
        public static volatile Group[] _emptyArray;

        public String groupId;
        public int priority;
        public ContactModels.Message2[] msg;
        public String offset;
        public boolean hasMore;

        public Group() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Group[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Group[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Group.
         */
        public static Group parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Group(), data);
        }

        /**
         * msg starts as Message2's shared empty array; groupId and offset start as empty strings,
         * which must not become null.
         */
        public Group clear() {
            groupId = "";
            priority = 0;
            msg = ContactModels.Message2.emptyArray();
            offset = "";
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null message costs a tag byte, a length prefix and its own serialized size;
         * hasMore adds 2 bytes when true.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (!groupId.equals("")) {
                i = 0 + CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (priority != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(2, priority);
            }
            if ((msg != null) && (msg.length > 0)) {
                for (int j = 0; j < msg.length; j++) {
                    ContactModels.Message2 message = msg[j];
                    if (message != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(3, message);
                    }
                }
            }
            if (!offset.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(4, offset);
            }
            if (hasMore) {
                i += CodedOutputByteBufferNano.computeBoolSize(5, hasMore);
            }
            return i;
        }

        /**
         * Writes the same fields computeSerializedSize counts, in field order.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (priority != 0) {
                output.writeInt32(2, priority);
            }
            if ((msg != null) && (msg.length > 0)) {
                for (int i = 0; i < msg.length; i++) {
                    ContactModels.Message2 message = msg[i];
                    if (message != null) {
                        output.writeMessage(3, message);
                    }
                }
            }
            if (!offset.equals("")) {
                output.writeString(4, offset);
            }
            if (hasMore) {
                output.writeBool(5, hasMore);
            }
        }

        /**
         * Tags 10, 16, 26, 34 and 40 map to fields 1 to 5; each run of tag 26 appends messages
         * after the existing ones.
         */
        public Group mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    groupId = input.readString();
                } else if (i == 16) {
                    priority = input.readInt32();
                } else if (i == 26) {
                    int j = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int k;
                    if (msg == null) {
                        k = 0;
                    } else {
                        k = msg.length;
                    }
                    // Example: 1 held message and a run of 2 give length 3; slot 1 is read and
                    // followed by a tag read, and slot 2 is read last.
                    ContactModels.Message2[] merged = new ContactModels.Message2[j + k];
                    if (k != 0) {
                        System.arraycopy(msg, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = new ContactModels.Message2();
                        input.readMessage(merged[k]);
                        input.readTag();
                        k++;
                    }
                    // Final message in the run, read without consuming the following tag.
                    merged[k] = new ContactModels.Message2();
                    input.readMessage(merged[k]);
                    msg = merged;
                } else if (i == 34) {
                    offset = input.readString();
                } else if (i == 40) {
                    hasMore = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Group and merges into it.
         */
        public static Group parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Group().mergeFrom(input);
        }
    }

    /**
     * Holds two parallel collections: per-user Selection2 results (field 1) and per-group Group
     * results (field 2).
     */
    final class GroupList extends MessageNano {
        public static volatile GroupList[] _emptyArray;

        public Selection2[] items;
        public Group[] groups;

        public GroupList() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static GroupList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged GroupList.
         */
        public static GroupList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new GroupList(), data);
        }

        /**
         * Each list starts as its element type's shared empty array.
         */
        public GroupList clear() {
            items = Selection2.emptyArray();
            groups = Group.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Adds each non-null entry's full nested size, tag and length included; null slots add
         * nothing.
         */
        public int computeSerializedSize() {
            int j = 0;
            if ((items != null) && (items.length > 0)) {
                for (int k = 0; ; k++) {
                    if (k >= items.length) {
                        break;
                    }
                    Selection2 selection = items[k];
                    if (selection != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(1, selection);
                    }
                }
            }
            if ((groups != null) && (groups.length > 0)) {
                for (int k = 0; ; k++) {
                    if (k >= groups.length) {
                        break;
                    }
                    Group group = groups[k];
                    if (group != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(2, group);
                    }
                }
            }
            return j;
        }

        /**
         * items are all written before groups; a reader's mergeFrom accepts them in any order.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((items != null) && (items.length > 0)) {
                for (int i = 0; i < items.length; i++) {
                    Selection2 selection = items[i];
                    if (selection != null) {
                        output.writeMessage(1, selection);
                    }
                }
            }
            if ((groups != null) && (groups.length > 0)) {
                for (int i = 0; i < groups.length; i++) {
                    Group group = groups[i];
                    if (group != null) {
                        output.writeMessage(2, group);
                    }
                }
            }
        }

        /**
         * Runs of tag 10 append Selection2 entries and runs of tag 18 append Group entries, each
         * element a fresh instance.
         */
        public GroupList mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                int j;
                Selection2[] mergedItems;
                if (i == 0) {
                    return this;
                }
                Group[] mergedGroups;
                if (i == 10) {
                    int m = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    if (items == null) {
                        j = 0;
                    } else {
                        j = items.length;
                    }
                    mergedItems = new Selection2[m + j];
                    if (j != 0) {
                        System.arraycopy(items, 0, mergedItems, 0, j);
                    }
                    for (; ; ) {
                        if (j >= mergedItems.length - 1) {
                            break;
                        }
                        mergedItems[j] = new Selection2();
                        input.readMessage(mergedItems[j]);
                        // Consumes the next tag 10 in the run.
                        input.readTag();
                        j++;
                    }
                    mergedItems[j] = new Selection2();
                    input.readMessage(mergedItems[j]);
                    items = mergedItems;
                } else if (i == 18) {
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    if (groups == null) {
                        j = 0;
                    } else {
                        j = groups.length;
                    }
                    mergedGroups = new Group[k + j];
                    if (j != 0) {
                        System.arraycopy(groups, 0, mergedGroups, 0, j);
                    }
                    for (; ; ) {
                        if (j >= mergedGroups.length - 1) {
                            break;
                        }
                        mergedGroups[j] = new Group();
                        input.readMessage(mergedGroups[j]);
                        // Consumes the next tag 18 in the run.
                        input.readTag();
                        j++;
                    }
                    mergedGroups[j] = new Group();
                    input.readMessage(mergedGroups[j]);
                    groups = mergedGroups;
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh GroupList and merges into it.
         */
        public static GroupList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupList().mergeFrom(input);
        }
    }

    /**
     * Same layout as Group except that field 1 is a UserId target instead of a group id string.
     */
    final class Selection2 extends MessageNano {
        public static volatile Selection2[] _emptyArray;

        public MessageTypes.UserId target;
        public int priority;
        public ContactModels.Message2[] msg;
        public String offset;
        public boolean hasMore;

        public Selection2() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Selection2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Selection2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Selection2.
         */
        public static Selection2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    (Selection2) MessageNano
                            .mergeFrom(new Selection2(),
                                    data);
        }

        /**
         * target starts null and offset empty; offset must stay non-null for the equals checks.
         */
        public Selection2 clear() {
            target = null;
            priority = 0;
            msg = ContactModels.Message2.emptyArray();
            offset = "";
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Target is sized as a nested message only when non-null; the rest matches Group.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (target != null) {
                i = 0 + CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (priority != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(2, priority);
            }
            if ((msg != null) && (msg.length > 0)) {
                for (int j = 0; j < msg.length; j++) {
                    ContactModels.Message2 message = msg[j];
                    if (message != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(3, message);
                    }
                }
            }
            if (!offset.equals("")) {
                i += CodedOutputByteBufferNano.computeStringSize(4, offset);
            }
            if (hasMore) {
                i += CodedOutputByteBufferNano.computeBoolSize(5, hasMore);
            }
            return i;
        }

        /**
         * Field order and skip rules match computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (priority != 0) {
                output.writeInt32(2, priority);
            }
            if ((msg != null) && (msg.length > 0)) {
                for (int i = 0; i < msg.length; i++) {
                    ContactModels.Message2 message = msg[i];
                    if (message != null) {
                        output.writeMessage(3, message);
                    }
                }
            }
            if (!offset.equals("")) {
                output.writeString(4, offset);
            }
            if (hasMore) {
                output.writeBool(5, hasMore);
            }
        }

        /**
         * Tag 10 merges into the existing target; the message run under tag 26 appends as in
         * Group.
         */
        public Selection2 mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    if (target == null) {
                        target = new MessageTypes.UserId();
                    }
                    input.readMessage(target);
                } else if (i == 16) {
                    priority = input.readInt32();
                } else if (i == 26) {
                    int j = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int k;
                    if (msg == null) {
                        k = 0;
                    } else {
                        k = msg.length;
                    }
                    // Old messages first, then the run.
                    ContactModels.Message2[] merged = new ContactModels.Message2[j + k];
                    if (k != 0) {
                        System.arraycopy(msg, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = new ContactModels.Message2();
                        input.readMessage(merged[k]);
                        input.readTag();
                        k++;
                    }
                    merged[k] = new ContactModels.Message2();
                    input.readMessage(merged[k]);
                    msg = merged;
                } else if (i == 34) {
                    offset = input.readString();
                } else if (i == 40) {
                    hasMore = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Selection2 and merges into it.
         */
        public static Selection2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Selection2().mergeFrom(input);
        }
    }

    /**
     * Just a repeated list of GroupItem keys under field 1.
     */
    final class JobList extends MessageNano {
        public static volatile JobList[] _emptyArray;

        public GroupItem[] keys;

        public JobList() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static JobList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JobList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged JobList.
         */
        public static JobList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new JobList(), data);
        }

        /**
         * keys starts as GroupItem's shared empty array.
         */
        public JobList clear() {
            keys = GroupItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Sum of computeMessageSize over non-null keys; zero for an empty list.
         */
        public int computeSerializedSize() {
            int i = 0;
            if ((keys != null) && (keys.length > 0)) {
                for (int j = 0; j < keys.length; j++) {
                    GroupItem groupItem = keys[j];
                    if (groupItem != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(1, groupItem);
                    }
                }
            }
            return i;
        }

        /**
         * Skips null keys, consistent with the size computation.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((keys != null) && (keys.length > 0)) {
                for (int i = 0; i < keys.length; i++) {
                    GroupItem groupItem = keys[i];
                    if (groupItem != null) {
                        output.writeMessage(1, groupItem);
                    }
                }
            }
        }

        /**
         * Each run of tag 10 appends fresh GroupItem objects after the existing keys.
         */
        public JobList mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    int j = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int k;
                    if (keys == null) {
                        k = 0;
                    } else {
                        k = keys.length;
                    }
                    GroupItem[] merged = new GroupItem[j + k];
                    if (k != 0) {
                        System.arraycopy(keys, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = new GroupItem();
                        input.readMessage(merged[k]);
                        input.readTag();
                        k++;
                    }
                    // Last key in the run, read without a tag read.
                    merged[k] = new GroupItem();
                    input.readMessage(merged[k]);
                    keys = merged;
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh JobList and merges into it.
         */
        public static JobList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JobList().mergeFrom(input);
        }
    }

    /**
     * One page of Envelope results (field 1) with an offset string (field 2) and a hasMore flag
     * (field 3, tag 24).
     */
    final class ResultPage extends MessageNano {
        public static volatile ResultPage[] _emptyArray;

        public Envelope[] items;
        public String offset;
        public boolean hasMore;

        public ResultPage() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static ResultPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResultPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged ResultPage.
         */
        public static ResultPage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    (ResultPage) MessageNano
                            .mergeFrom(new ResultPage(),
                                    data);
        }

        /**
         * items starts as Envelope's shared empty array, which Envelope.emptyArray creates on
         * first use.
         */
        public ResultPage clear() {
            items = Envelope.emptyArray();
            offset = "";
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Envelopes are sized as nested messages; offset and hasMore add cost only when set.
         */
        public int computeSerializedSize() {
            int j = 0;
            if ((items != null) && (items.length > 0)) {
                for (int k = 0; ; k++) {
                    if (k >= items.length) {
                        break;
                    }
                    Envelope envelope = items[k];
                    if (envelope != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(1, envelope);
                    }
                }
            }
            if (!offset.equals("")) {
                j += CodedOutputByteBufferNano.computeStringSize(2, offset);
            }
            if (hasMore) {
                j += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
            }
            return j;
        }

        /**
         * Skips null envelopes, an empty offset and a false hasMore.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((items != null) && (items.length > 0)) {
                for (int i = 0; i < items.length; i++) {
                    Envelope envelope = items[i];
                    if (envelope != null) {
                        output.writeMessage(1, envelope);
                    }
                }
            }
            if (!offset.equals("")) {
                output.writeString(2, offset);
            }
            if (hasMore) {
                output.writeBool(3, hasMore);
            }
        }

        /**
         * Envelope runs under tag 10 append; offset (18) and hasMore (24) take the last value
         * seen.
         */
        public ResultPage mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    int j = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int k;
                    if (items == null) {
                        k = 0;
                    } else {
                        k = items.length;
                    }
                    // Existing envelopes are kept in front of the new run.
                    Envelope[] merged = new Envelope[j + k];
                    if (k != 0) {
                        System.arraycopy(items, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = new Envelope();
                        input.readMessage(merged[k]);
                        input.readTag();
                        k++;
                    }
                    merged[k] = new Envelope();
                    input.readMessage(merged[k]);
                    items = merged;
                } else if (i == 18) {
                    offset = input.readString();
                } else if (i == 24) {
                    hasMore = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh ResultPage and merges into it.
         */
        public static ResultPage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ResultPage().mergeFrom(input);
        }
    }

    /**
     * A page of Message2 values (field 1) with an offset (field 2) and a hasMore flag (field 3).
     */
    final class MessageList extends MessageNano {
        public static volatile MessageList[] _emptyArray;

        public ContactModels.Message2[] msg;
        public String offset;
        public boolean hasMore;

        public MessageList() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static MessageList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged MessageList.
         */
        public static MessageList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    (MessageList) MessageNano
                            .mergeFrom(new MessageList(),
                                    data);
        }

        /**
         * msg starts as Message2's shared empty array and offset as the empty string.
         */
        public MessageList clear() {
            msg = ContactModels.Message2.emptyArray();
            offset = "";
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null message adds its nested size; the empty offset and a false flag add
         * nothing.
         */
        public int computeSerializedSize() {
            int j = 0;
            if ((msg != null) && (msg.length > 0)) {
                for (int k = 0; ; k++) {
                    if (k >= msg.length) {
                        break;
                    }
                    ContactModels.Message2 message = msg[k];
                    if (message != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(1, message);
                    }
                }
            }
            if (!offset.equals("")) {
                j += CodedOutputByteBufferNano.computeStringSize(2, offset);
            }
            if (hasMore) {
                j += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
            }
            return j;
        }

        /**
         * Same skip rules as computeSerializedSize, so the cached size stays exact.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((msg != null) && (msg.length > 0)) {
                for (int i = 0; i < msg.length; i++) {
                    ContactModels.Message2 message = msg[i];
                    if (message != null) {
                        output.writeMessage(1, message);
                    }
                }
            }
            if (!offset.equals("")) {
                output.writeString(2, offset);
            }
            if (hasMore) {
                output.writeBool(3, hasMore);
            }
        }

        /**
         * Message runs under tag 10 append; tags 18 and 24 overwrite offset and hasMore.
         */
        public MessageList mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    int j = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int k;
                    if (msg == null) {
                        k = 0;
                    } else {
                        k = msg.length;
                    }
                    ContactModels.Message2[] merged = new ContactModels.Message2[j + k];
                    if (k != 0) {
                        System.arraycopy(msg, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = new ContactModels.Message2();
                        input.readMessage(merged[k]);
                        input.readTag();
                        k++;
                    }
                    // Last message in the run, leaving the next tag to the outer loop.
                    merged[k] = new ContactModels.Message2();
                    input.readMessage(merged[k]);
                    msg = merged;
                } else if (i == 18) {
                    offset = input.readString();
                } else if (i == 24) {
                    hasMore = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh MessageList and merges into it.
         */
        public static MessageList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MessageList().mergeFrom(input);
        }
    }

    /**
     * Time range of two int64 values, beginTime (field 1, tag 8) and endTime (field 2, tag 16);
     * zero means unset.
     */
    final class Timing extends MessageNano {
        public static volatile Timing[] _emptyArray;

        public long beginTime;
        public long endTime;

        public Timing() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Timing[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Timing[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Timing.
         */
        public static Timing parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Timing(), data);
        }

        /**
         * Both bounds return to 0, which is never written.
         */
        public Timing clear() {
            beginTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-zero bound costs one tag byte plus its varint; a negative value takes 10 bytes.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (beginTime != 0L) {
                i = 0 + CodedOutputByteBufferNano.computeInt64Size(1, beginTime);
            }
            if (endTime != 0L) {
                i += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            }
            return i;
        }

        /**
         * A zero bound is omitted, so a reader cannot tell 0 from unset.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (beginTime != 0L) {
                output.writeInt64(1, beginTime);
            }
            if (endTime != 0L) {
                output.writeInt64(2, endTime);
            }
        }

        /**
         * Plain varint fields; the last occurrence of each tag wins.
         */
        public Timing mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 8) {
                    beginTime = input.readInt64();
                } else if (i == 16) {
                    endTime = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Timing and merges into it.
         */
        public static Timing parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Timing().mergeFrom(input);
        }
    }

    /**
     * Wraps one int code (field 1) limited on parse to the values named in ModeValue.
     */
    final class Mode extends MessageNano {
        public static volatile Mode[] _emptyArray;

        public int code;

        public Mode() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Mode[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Mode[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Mode.
         */
        public static Mode parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Mode(), data);
        }

        /**
         * Zero, the same as ModeValue.NONE, is the default and is not written.
         */
        public Mode clear() {
            code = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Zero bytes when code is 0, otherwise one tag byte plus the varint.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (code != 0) {
                i = 0 + CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            return i;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
        }

        /**
         * Tag 8 reads the varint, and only 0 to 3 are stored; any other value is read and dropped,
         * leaving the previous code. Example: a stream holding 2 then 7 ends with code 2.
         */
        public Mode mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 8) {
                    int j = input.readInt32();
                    if ((j == 0) || (j == 1) || (j == 2) || (j == 3)) {
                        code = j;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Mode and merges into it.
         */
        public static Mode parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Mode().mergeFrom(input);
        }

        /**
         * Names for the four codes Mode.mergeFrom accepts.
         */
        public interface ModeValue {
            int NONE = 0;
            int SINGLE = 1;
            int GROUP_ID = 2;
            int ALL = 3;
        }
    }

    /**
     * Batch input holding repeated Wrapper refs (field 1) and repeated GroupItem keys (field 2).
     */
    final class Batch extends MessageNano {
        public static volatile Batch[] _emptyArray;

        public Wrapper[] refs;
        public GroupItem[] keys;

        public Batch() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Batch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Batch[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Batch.
         */
        public static Batch parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Batch(), data);
        }

        /**
         * Both lists start as their element types' shared empty arrays.
         */
        public Batch clear() {
            refs = Wrapper.emptyArray();
            keys = GroupItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null Wrapper and GroupItem adds its nested size; null slots are skipped, as in
         * writeTo.
         */
        public int computeSerializedSize() {
            int j = 0;
            if ((refs != null) && (refs.length > 0)) {
                for (int k = 0; ; k++) {
                    if (k >= refs.length) {
                        break;
                    }
                    Wrapper wrapper = refs[k];
                    if (wrapper != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(1, wrapper);
                    }
                }
            }
            if ((keys != null) && (keys.length > 0)) {
                for (int k = 0; ; k++) {
                    if (k >= keys.length) {
                        break;
                    }
                    GroupItem groupItem = keys[k];
                    if (groupItem != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(2, groupItem);
                    }
                }
            }
            return j;
        }

        /**
         * All refs go before all keys.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((refs != null) && (refs.length > 0)) {
                for (int i = 0; i < refs.length; i++) {
                    Wrapper wrapper = refs[i];
                    if (wrapper != null) {
                        output.writeMessage(1, wrapper);
                    }
                }
            }
            if ((keys != null) && (keys.length > 0)) {
                for (int i = 0; i < keys.length; i++) {
                    GroupItem groupItem = keys[i];
                    if (groupItem != null) {
                        output.writeMessage(2, groupItem);
                    }
                }
            }
        }

        /**
         * Runs of tag 10 append Wrapper entries and runs of tag 18 append GroupItem entries after
         * what is held.
         */
        public Batch mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                int j;
                GroupItem[] mergedKeys;
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    int m = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    if (refs == null) {
                        j = 0;
                    } else {
                        j = refs.length;
                    }
                    Wrapper[] mergedRefs = new Wrapper[m + j];
                    if (j != 0) {
                        System.arraycopy(refs, 0, mergedRefs, 0, j);
                    }
                    for (; ; ) {
                        if (j >= mergedRefs.length - 1) {
                            break;
                        }
                        mergedRefs[j] = new Wrapper();
                        input.readMessage(mergedRefs[j]);
                        input.readTag();
                        j++;
                    }
                    mergedRefs[j] = new Wrapper();
                    // Last ref in the run, read without a tag read.
                    input.readMessage(mergedRefs[j]);
                    refs = mergedRefs;
                } else if (i == 18) {
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    if (keys == null) {
                        j = 0;
                    } else {
                        j = keys.length;
                    }
                    mergedKeys = new GroupItem[k + j];
                    if (j != 0) {
                        System.arraycopy(keys, 0, mergedKeys, 0, j);
                    }
                    for (; ; ) {
                        if (j >= mergedKeys.length - 1) {
                            break;
                        }
                        mergedKeys[j] = new GroupItem();
                        input.readMessage(mergedKeys[j]);
                        input.readTag();
                        j++;
                    }
                    mergedKeys[j] = new GroupItem();
                    // Last key in the run, read without a tag read.
                    input.readMessage(mergedKeys[j]);
                    keys = mergedKeys;
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Batch and merges into it.
         */
        public static Batch parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Batch().mergeFrom(input);
        }
    }

    /**
     * Batch output: it echoes Batch's refs (1) and keys (2) field numbers and adds Selection2
     * items (3) and Group groups (4).
     */
    final class BatchResult extends MessageNano {
        public static volatile BatchResult[] _emptyArray;

        public Wrapper[] refs;
        public GroupItem[] keys;
        public Selection2[] items;
        public Group[] groups;

        public BatchResult() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static BatchResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged BatchResult.
         */
        public static BatchResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new BatchResult(), data);
        }

        /**
         * All four lists start as their element types' shared empty arrays.
         */
        public BatchResult clear() {
            refs = Wrapper.emptyArray();
            keys = GroupItem.emptyArray();
            items = Selection2.emptyArray();
            groups = Group.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Sums nested sizes over the four lists in field order, skipping nulls.
         */
        public int computeSerializedSize() {
            int j = 0;
            if ((refs != null) && (refs.length > 0)) {
                for (int k = 0; k < refs.length; k++) {
                    Wrapper wrapper = refs[k];
                    if (wrapper != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(1, wrapper);
                    }
                }
            }
            if ((keys != null) && (keys.length > 0)) {
                for (int k = 0; k < keys.length; k++) {
                    GroupItem groupItem = keys[k];
                    if (groupItem != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(2, groupItem);
                    }
                }
            }
            if ((items != null) && (items.length > 0)) {
                for (int k = 0; k < items.length; k++) {
                    Selection2 selection = items[k];
                    if (selection != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(3, selection);
                    }
                }
            }
            if ((groups != null) && (groups.length > 0)) {
                for (int k = 0; k < groups.length; k++) {
                    Group group = groups[k];
                    if (group != null) {
                        j += CodedOutputByteBufferNano.computeMessageSize(4, group);
                    }
                }
            }
            return j;
        }

        /**
         * Writes refs, keys, items and groups in that order, each entry under its own tag.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((refs != null) && (refs.length > 0)) {
                for (int i = 0; i < refs.length; i++) {
                    Wrapper wrapper = refs[i];
                    if (wrapper != null) {
                        output.writeMessage(1, wrapper);
                    }
                }
            }
            if ((keys != null) && (keys.length > 0)) {
                for (int i = 0; i < keys.length; i++) {
                    GroupItem groupItem = keys[i];
                    if (groupItem != null) {
                        output.writeMessage(2, groupItem);
                    }
                }
            }
            if ((items != null) && (items.length > 0)) {
                for (int i = 0; i < items.length; i++) {
                    Selection2 selection = items[i];
                    if (selection != null) {
                        output.writeMessage(3, selection);
                    }
                }
            }
            if ((groups != null) && (groups.length > 0)) {
                for (int i = 0; i < groups.length; i++) {
                    Group group = groups[i];
                    if (group != null) {
                        output.writeMessage(4, group);
                    }
                }
            }
        }

        /**
         * Tags 10, 18, 26 and 34 each start a run that appends fresh instances to the matching
         * list; unknown fields are skipped.
         */
        public BatchResult mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                int j;
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    if (refs == null) {
                        j = 0;
                    } else {
                        j = refs.length;
                    }
                    // Sized for the held refs plus the counted run.
                    Wrapper[] mergedRefs = new Wrapper[k + j];
                    if (j != 0) {
                        System.arraycopy(refs, 0, mergedRefs, 0, j);
                    }
                    for (; ; ) {
                        if (j >= mergedRefs.length - 1) {
                            break;
                        }
                        mergedRefs[j] = new Wrapper();
                        input.readMessage(mergedRefs[j]);
                        input.readTag();
                        j++;
                    }
                    mergedRefs[j] = new Wrapper();
                    input.readMessage(mergedRefs[j]);
                    refs = mergedRefs;
                } else if (i == 18) {
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    if (keys == null) {
                        j = 0;
                    } else {
                        j = keys.length;
                    }
                    GroupItem[] mergedKeys = new GroupItem[k + j];
                    if (j != 0) {
                        System.arraycopy(keys, 0, mergedKeys, 0, j);
                    }
                    for (; ; ) {
                        if (j >= mergedKeys.length - 1) {
                            break;
                        }
                        mergedKeys[j] = new GroupItem();
                        input.readMessage(mergedKeys[j]);
                        input.readTag();
                        j++;
                    }
                    mergedKeys[j] = new GroupItem();
                    input.readMessage(mergedKeys[j]);
                    keys = mergedKeys;
                } else if (i == 26) {
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    if (items == null) {
                        j = 0;
                    } else {
                        j = items.length;
                    }
                    // Selection2 run; each element is read within its own length limit.
                    Selection2[] mergedItems = new Selection2[k + j];
                    if (j != 0) {
                        System.arraycopy(items, 0, mergedItems, 0, j);
                    }
                    for (; ; ) {
                        if (j >= mergedItems.length - 1) {
                            break;
                        }
                        mergedItems[j] = new Selection2();
                        input.readMessage(mergedItems[j]);
                        input.readTag();
                        j++;
                    }
                    mergedItems[j] = new Selection2();
                    input.readMessage(mergedItems[j]);
                    items = mergedItems;
                } else if (i == 34) {
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    if (groups == null) {
                        j = 0;
                    } else {
                        j = groups.length;
                    }
                    // Group run, same pattern.
                    Group[] mergedGroups = new Group[k + j];
                    if (j != 0) {
                        System.arraycopy(groups, 0, mergedGroups, 0, j);
                    }
                    for (; ; ) {
                        if (j >= mergedGroups.length - 1) {
                            break;
                        }
                        mergedGroups[j] = new Group();
                        input.readMessage(mergedGroups[j]);
                        input.readTag();
                        j++;
                    }
                    mergedGroups[j] = new Group();
                    input.readMessage(mergedGroups[j]);
                    groups = mergedGroups;
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh BatchResult and merges into it.
         */
        public static BatchResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new BatchResult().mergeFrom(input);
        }
    }

    /**
     * Wraps a single optional UserId as field 1, so a list of targets can be carried as repeated
     * messages.
     */
    final class Wrapper extends MessageNano {
        public static volatile Wrapper[] _emptyArray;

        public MessageTypes.UserId target;

        public Wrapper() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Wrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Wrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Wrapper.
         */
        public static Wrapper parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Wrapper(), data);
        }

        /**
         * A null target serializes to zero bytes.
         */
        public Wrapper clear() {
            target = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Nested size of target including its tag and length prefix, or 0 when null.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (target != null) {
                i = 0 + CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return i;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
        }

        /**
         * Repeated field 1 occurrences merge into one UserId.
         */
        public Wrapper mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    if (target == null) {
                        target = new MessageTypes.UserId();
                    }
                    input.readMessage(target);
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Wrapper and merges into it.
         */
        public static Wrapper parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Wrapper().mergeFrom(input);
        }
    }

    /**
     * A bare repeated string list under field 1.
     */
    final class QueryList extends MessageNano {
        public static volatile QueryList[] _emptyArray;

        public String[] query;

        public QueryList() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static QueryList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged QueryList.
         */
        public static QueryList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    (QueryList) MessageNano
                            .mergeFrom(new QueryList(),
                                    data);
        }

        /**
         * query starts as the library's shared empty string array.
         */
        public QueryList clear() {
            query = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts non-null strings n and their encoded lengths j, then adds one tag byte each once
         * the loop passes the end. Example: {"x", "yz"} gives j = 2 + 3 = 5 and n = 2, so 7.
         */
        public int computeSerializedSize() {
            int k = 0;
            if ((query != null) && (query.length > 0)) {
                int j = 0;
                int n = 0;
                for (int m = 0; ; m++) {
                    if (m >= query.length) {
                        k = k + j + n * 1;
                        break;
                    }
                    String s = query[m];
                    if (s != null) {
                        n++;
                        j += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }
            }
            return k;
        }

        /**
         * Writes each non-null string under tag 10.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((query != null) && (query.length > 0)) {
                for (int i = 0; i < query.length; i++) {
                    String s = query[i];
                    if (s != null) {
                        output.writeString(1, s);
                    }
                }
            }
        }

        /**
         * Each run of tag 10 appends strings after the existing ones.
         */
        public QueryList mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                int j;
                String[] merged;
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    int k = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    if (query == null) {
                        j = 0;
                    } else {
                        j = query.length;
                    }
                    merged = new String[k + j];
                    if (j != 0) {
                        System.arraycopy(query, 0, merged, 0, j);
                    }
                    for (; ; ) {
                        if (j >= merged.length - 1) {
                            break;
                        }
                        merged[j] = input.readString();
                        input.readTag();
                        j++;
                    }
                    // Last string, read without consuming a tag.
                    merged[j] = input.readString();
                    query = merged;
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh QueryList and merges into it.
         */
        public static QueryList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryList().mergeFrom(input);
        }
    }

    /**
     * Repeated Reply entries under field 1.
     */
    final class ReplyList extends MessageNano {
        public static volatile ReplyList[] _emptyArray;

        public Reply[] replies;

        public ReplyList() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static ReplyList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReplyList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged ReplyList.
         */
        public static ReplyList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    (ReplyList) MessageNano
                            .mergeFrom(new ReplyList(),
                                    data);
        }

        /**
         * replies starts as Reply's shared empty array.
         */
        public ReplyList clear() {
            replies = Reply.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Sum of the non-null replies' nested sizes.
         */
        public int computeSerializedSize() {
            int i = 0;
            if ((replies != null) && (replies.length > 0)) {
                for (int j = 0; j < replies.length; j++) {
                    Reply reply = replies[j];
                    if (reply != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(1, reply);
                    }
                }
            }
            return i;
        }

        /**
         * Null reply slots are dropped from the output.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((replies != null) && (replies.length > 0)) {
                for (int i = 0; i < replies.length; i++) {
                    Reply reply = replies[i];
                    if (reply != null) {
                        output.writeMessage(1, reply);
                    }
                }
            }
        }

        /**
         * Each run of tag 10 appends fresh Reply objects, each read inside its own length limit.
         */
        public ReplyList mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    int j = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int k;
                    if (replies == null) {
                        k = 0;
                    } else {
                        k = replies.length;
                    }
                    Reply[] merged = new Reply[j + k];
                    if (k != 0) {
                        System.arraycopy(replies, 0, merged, 0, k);
                    }
                    for (; ; ) {
                        if (k >= merged.length - 1) {
                            break;
                        }
                        merged[k] = new Reply();
                        input.readMessage(merged[k]);
                        input.readTag();
                        k++;
                    }
                    // Final reply in the run, leaving the next tag to the outer loop.
                    merged[k] = new Reply();
                    input.readMessage(merged[k]);
                    replies = merged;
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh ReplyList and merges into it.
         */
        public static ReplyList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReplyList().mergeFrom(input);
        }
    }

    /**
     * One reply made of a GroupCommonProto.GroupBaseProto body (field 1), an int status (field 2)
     * limited on parse to 0 to 4, and an optional Mode (field 3).
     */
    final class Reply extends MessageNano {
        public static volatile Reply[] _emptyArray;

        public GroupCommonProto.GroupBaseProto body;
        public int status;
        public Mode meta;

        public Reply() {
            clear();
        }

        /**
         * Lazily created shared zero-length array, same pattern as the other classes.
         */
        public static Reply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Reply[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Byte-array entry point returning a merged Reply.
         */
        public static Reply parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return
                    MessageNano
                            .mergeFrom(new Reply(), data);
        }

        /**
         * body and meta start null and status starts at 0, none of which is written.
         */
        public Reply clear() {
            body = null;
            status = 0;
            meta = null;
            cachedSize = -1;
            return this;
        }

        /**
         * body and meta are sized as nested messages when non-null; status adds a tag byte and a
         * varint when non-zero.
         */
        public int computeSerializedSize() {
            int i = 0;
            if (body != null) {
                i = 0 + CodedOutputByteBufferNano.computeMessageSize(1, body);
            }
            if (status != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            if (meta != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(3, meta);
            }
            return i;
        }

        /**
         * Field order and skip rules match computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (body != null) {
                output.writeMessage(1, body);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            if (meta != null) {
                output.writeMessage(3, meta);
            }
        }

        /**
         * Tag 10 merges into body, 16 reads status, and 26 merges into meta.
         */
        public Reply mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i == 10) {
                    if (body == null) {
                        body = new GroupCommonProto.GroupBaseProto();
                    }
                    input.readMessage(body);
                } else if (i == 16) {
                    int j = input.readInt32();
                    // Only statuses 0 to 4 are stored; any other value is read and dropped,
                    // leaving the previous status.
                    if ((j == 0) || (j == 1) || (j == 2) || (j == 3) || (j == 4)) {
                        status = j;
                    }
                } else if (i == 26) {
                    if (meta == null) {
                        meta = new Mode();
                    }
                    // Mode.mergeFrom applies its own 0 to 3 filter to the nested code.
                    input.readMessage(meta);
                } else if (!WireFormatNano.parseUnknownField(input, i)) {
                    return this;
                }
            }
        }

        /**
         * Stream entry point that builds a fresh Reply and merges into it.
         */
        public static Reply parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Reply().mergeFrom(input);
        }
    }
}
