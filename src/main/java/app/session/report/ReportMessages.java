/*
 * Defines a session report with a session id, an action code, a list of tag strings, an elapsed
 * time, a business code and a remark, plus the two sets of allowed codes. The report is converted
 * to and from the protocol buffer wire format. computeSerializedSize and writeTo skip the same
 * defaults and null tag entries, so the computed size matches the bytes written. mergeFrom accepts
 * fields in any order, keeps only listed codes and appends incoming tags to any already present.
 */
package app.session.report;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ReportMessages {
    final class Report extends MessageNano {

        public static volatile Report[] _emptyArray;
        /**
         * Shared zero-length array, built once under the library lock; volatile makes the finished
         * array visible to other threads.
         */
        public static Report[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new Report[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Report parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses the whole buffer into a fresh instance; malformed input throws instead of
            // returning partial data.
            return MessageNano.mergeFrom(new Report(), data);
        }

        /**
         * session id.
         */
        public String sessionId;

        /**
         * type of this report action.
         */
        public int actionType;

        public String[] tags;

        public long elapsedTime;

        /**
         * business type.
         */
        public int businessType;

        /**
         * remark of this report.
         */
        public String remark;

        public Report() {
            clear();
        }

        /**
         * Sets the defaults. tags becomes the library's shared empty array rather than null, the
         * strings must stay non-null for the equals checks, and cachedSize -1 forces a recount.
         */
        public Report clear() {
            sessionId = "";
            actionType = 0;
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            elapsedTime = 0L;
            businessType = 0;
            remark = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sessionId);
            }
            if (actionType != ActionTypes.UNKNOWN) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, actionType);
            }
            // Each non-null tag costs its length-prefixed bytes plus one tag byte, since tag 26
            // fits in a single varint byte. For example, tags {"a", null, "bc"} give 2 + 3 = 5
            // data bytes and 2 tag bytes, 7 in all.
            if (tags != null && tags.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0;i < tags.length;i++) {
                    String tag = tags[i];
                    if (tag != null) {
                        dataCount += 1;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                    }
                }
                size += dataSize;
                size += dataCount * 1;
            }
            if (elapsedTime != 0L) {
                // Written as int64, so a negative elapsed time takes 10 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(4, elapsedTime);
            }
            if (businessType != BusinessTypes.BUSINESS_NONE) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, businessType);
            }
            if (!remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, remark);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!sessionId.equals("")) {
                output.writeString(1, sessionId);
            }
            if (actionType != ActionTypes.UNKNOWN) {
                output.writeInt32(2, actionType);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0;i < tags.length;i++) {
                    String tag = tags[i];
                    // Null entries are skipped here just as in the size count, which keeps the two
                    // in step.
                    if (tag != null) {
                        output.writeString(3, tag);
                    }
                }
            }
            if (elapsedTime != 0L) {
                output.writeInt64(4, elapsedTime);
            }
            if (businessType != BusinessTypes.BUSINESS_NONE) {
                output.writeInt32(5, businessType);
            }
            if (!remark.equals("")) {
                output.writeString(6, remark);
            }
        }

        @Override
        public Report mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        sessionId = input.readString();
                        break;
                    case 16:
                        // value is declared in this case but scoped to the whole switch, so case
                        // 40 reuses it by plain assignment. Codes outside ActionTypes are read and
                        // discarded, leaving actionType unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case ActionTypes.UNKNOWN:
                            case ActionTypes.SHOW:
                            case ActionTypes.CLICK:
                            case ActionTypes.SUBSCRIBE:
                            case ActionTypes.PLAY:
                            case ActionTypes.FOLLOW:
                                actionType = value;
                                break;
                        }
                        break;
                    case 26:
                        // Counts how many tag-26 fields follow in a row, including the one whose
                        // tag was just read, then rewinds so the strings can be read in order.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New strings are appended after the existing tags. For example, with 2
                        // existing and 3 incoming, newArray has length 5 and slots 2 to 4 are
                        // filled.
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray = new String[i + repeatedFieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        // Every string but the last is followed by reading its next tag, which the
                        // count above guarantees is 26. The final string is read without consuming
                        // a tag, so the outer loop's readTag picks up whatever field comes next.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readString();
                        tags = newArray;
                        break;
                    case 32:
                        elapsedTime = input.readInt64();
                        break;
                    case 40:
                        // Only 0, 1, 10 and 11 are kept; for example, 2 is read and ignored.
                        value = input.readInt32();
                        switch (value) {
                            case BusinessTypes.BUSINESS_NONE:
                            case BusinessTypes.BUSINESS_BASIC:
                            case BusinessTypes.BUSINESS_PREMIUM:
                            case BusinessTypes.BUSINESS_ADVANCED:
                                businessType = value;
                                break;
                        }
                        break;
                    case 50:
                        remark = input.readString();
                        break;
                    default:
                        // Unrecognized fields are skipped; false means an end-group tag, which
                        // ends parsing of this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Report parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Report().mergeFrom(input);
        }
    }

    /**
     * Action codes that mergeFrom accepts; source retention leaves only the inlined int constants
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionTypes {
        int UNKNOWN = 0;
        int SHOW = 1;
        int CLICK = 2;
        int SUBSCRIBE = 3;
        int PLAY = 4;
        int FOLLOW = 5;
    }

    /**
     * Business codes that mergeFrom accepts. The values are not contiguous, so 2 to 9 are rejected
     * when parsing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BusinessTypes {
        int BUSINESS_NONE = 0;
        int BUSINESS_BASIC = 1;
        int BUSINESS_PREMIUM = 10;
        int BUSINESS_ADVANCED = 11;
    }
}
