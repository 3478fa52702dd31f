/*
 * Defines protobuf nano messages for session data. Envelope works like a oneof: payloadCase says
 * which of fields 1 to 4 the untyped payload holds, and the typed accessors cast only when the
 * case matches; an int32 businessType sits in field 5. Fields 1 and 3 carry EventBatch and fields
 * 2 and 4 carry SessionEvent. EventBatch groups a session id with repeated Event messages, and
 * SessionEvent pairs a session id and an action value with one optional Event. Parsers read tags
 * until 0, keep enum-like ints only from fixed accepted sets, and skip unknown fields.
 */
package app.session.proto2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 会话消息定义（protobuf nano）。
 */
public interface SessionMessages {

    /** 封套描述，承载多种会话负载。 */
    public static final class Envelope extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length array, created once under the library lock; volatile lets readers
         * that skip the lock see the finished assignment.
         */
        public static volatile Envelope[] _emptyArray;
        public static Envelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Written only when nonzero; on parse it takes only values from the EventType set.
         */
        public int businessType;

        // payloadCase 为 payload 当前承载的字段编号，0 表示未设置
        public int payloadCase = 0;
        /**
         * Holds an EventBatch for TAP_CASE or BATCH_CASE and a SessionEvent for SESSION_CASE or
         * REPORT_CASE. The typed getters return null on a mismatched case instead of throwing
         * ClassCastException.
         */
        public Object payload;

        /**
         * Each case constant equals the wire field number of its payload, and
         * computeSerializedSize and writeTo use those numbers.
         */
        public static final int TAP_CASE = 1;
        public static final int SESSION_CASE = 2;
        public static final int BATCH_CASE = 3;
        public static final int REPORT_CASE = 4;

        public Envelope() {
            clear();
        }

        /**
         * Also drops any payload, and sets cachedSize to -1 so a later size query recomputes it.
         */
        public Envelope clear() {
            businessType = 0;
            clearPayload();
            cachedSize = -1;
            return this;
        }

        /**
         * Resets case and payload together so they never disagree; businessType is kept.
         */
        public Envelope clearPayload() {
            payloadCase = 0;
            payload = null;
            return this;
        }

        public int getPayloadCase() {
            return payloadCase;
        }

        /**
         * Returns null unless the case is TAP_CASE, so an Envelope holding a BATCH_CASE EventBatch
         * gives null here even though the payload type is the same.
         */
        public EventBatch getTap() {
            if (payloadCase == TAP_CASE) {
                return (EventBatch) payload;
            }
            return null;
        }

        public boolean hasTap() {
            return payloadCase == TAP_CASE;
        }

        /**
         * Replaces whatever payload another case held. Null is rejected first, so no setter leaves
         * payloadCase pointing at a null payload.
         */
        public Envelope setTap(EventBatch value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase = TAP_CASE;
            payload = value;
            return this;
        }

        /**
         * Returns null unless the case is SESSION_CASE, even when a REPORT_CASE SessionEvent is
         * held.
         */
        public SessionEvent getSession() {
            if (payloadCase == SESSION_CASE) {
                return (SessionEvent) payload;
            }
            return null;
        }

        public boolean hasSession() {
            return payloadCase == SESSION_CASE;
        }

        public Envelope setSession(SessionEvent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase = SESSION_CASE;
            payload = value;
            return this;
        }

        public EventBatch getBatch() {
            if (payloadCase == BATCH_CASE) {
                return (EventBatch) payload;
            }
            return null;
        }

        public boolean hasBatch() {
            return payloadCase == BATCH_CASE;
        }

        /**
         * Same as setTap but records BATCH_CASE, which changes the field written for the same
         * message type from 1 to 3.
         */
        public Envelope setBatch(EventBatch value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase = BATCH_CASE;
            payload = value;
            return this;
        }

        public boolean hasReport() {
            return payloadCase == REPORT_CASE;
        }

        public SessionEvent getReport() {
            if (payloadCase == REPORT_CASE) {
                return (SessionEvent) payload;
            }
            return null;
        }

        /**
         * Stores the SessionEvent under REPORT_CASE, written as field 4; null is rejected as in
         * the other setters.
         */
        public Envelope setReport(SessionEvent report) {
            if (report == null) {
                throw new NullPointerException();
            }
            payloadCase = REPORT_CASE;
            payload = report;
            return this;
        }

        /**
         * At most one payload test matches, since payloadCase holds one value, and case 0 adds
         * nothing. Example: a SESSION_CASE payload with a 12-byte body costs 1 tag + 1 length + 12
         * = 14 bytes, and businessType 3 adds 2, giving 16.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (payloadCase == TAP_CASE) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, (EventBatch) payload);
            }
            if (payloadCase == SESSION_CASE) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, (SessionEvent) payload);
            }
            if (payloadCase == BATCH_CASE) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, (EventBatch) payload);
            }
            if (payloadCase == REPORT_CASE) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(4, (SessionEvent) payload);
            }
            if (businessType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, businessType);
            }
            return size;
        }

        /**
         * The payload goes out before businessType to keep field numbers ascending. Each cast
         * follows payloadCase, so the payload must be the type that case's setter accepts, or a
         * ClassCastException is thrown.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (payloadCase == TAP_CASE) {
                output.writeMessage(1, (EventBatch) payload);
            }
            if (payloadCase == SESSION_CASE) {
                output.writeMessage(2, (SessionEvent) payload);
            }
            if (payloadCase == BATCH_CASE) {
                output.writeMessage(3, (EventBatch) payload);
            }
            if (payloadCase == REPORT_CASE) {
                output.writeMessage(4, (SessionEvent) payload);
            }
            if (businessType != 0) {
                output.writeInt32(5, businessType);
            }
        }

        @Override
        public Envelope mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // Tag 40 is field 5 as a varint. A value outside the list, such as 6 or
                    // anything above 14, leaves businessType at its previous value.
                    case 40:
                        int type = input.readInt32();
                        // 只接受已知的业务类型值，其余忽略
                        switch (type) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                                businessType = type;
                                break;
                        }
                        break;
                    // A second record with the same case merges into the existing object. A
                    // different case discards the old payload and starts fresh, so the last case
                    // read wins. Example: field 1 then field 3 leaves a new EventBatch under
                    // BATCH_CASE, and the field-1 data is gone.
                    case 10:
                        if (payloadCase != TAP_CASE) {
                            payload = new EventBatch();
                        }
                        input.readMessage((EventBatch) payload);
                        payloadCase = TAP_CASE;
                        break;
                    // Tag 18 is field 2 length-delimited, read as a SessionEvent under
                    // SESSION_CASE.
                    case 18:
                        if (payloadCase != SESSION_CASE) {
                            payload = new SessionEvent();
                        }
                        input.readMessage((SessionEvent) payload);
                        payloadCase = SESSION_CASE;
                        break;
                    // Tag 26 is field 3. It shares EventBatch with TAP_CASE, but because the case
                    // differs a new object is built rather than merging into a tap payload.
                    case 26:
                        if (payloadCase != BATCH_CASE) {
                            payload = new EventBatch();
                        }
                        input.readMessage((EventBatch) payload);
                        payloadCase = BATCH_CASE;
                        break;
                    // Tag 34 is field 4, read as a SessionEvent under REPORT_CASE; it never merges
                    // into a SESSION_CASE payload.
                    case 34:
                        if (payloadCase != REPORT_CASE) {
                            payload = new SessionEvent();
                        }
                        input.readMessage((SessionEvent) payload);
                        payloadCase = REPORT_CASE;
                        break;
                    default:
                        // Anything not matched falls here, including a payload number sent as a
                        // varint or field 5 sent length-delimited, and is skipped. A false result
                        // means an end-group tag and ends the parse early.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes; an empty array yields a
         * cleared Envelope.
         */
        public static Envelope parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Envelope(), data);
        }

        public static Envelope parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Envelope().mergeFrom(input);
        }
    }

    /**
     * Source-retention constant set for Envelope.businessType. Its values are exactly those
     * Envelope.mergeFrom accepts, with no 6, so a new value here also needs a case in that switch.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EventType {
        int ITEM_0 = 0;
        int ITEM_1 = 1;
        int ITEM_2 = 2;
        int ITEM_3 = 3;
        int ITEM_4 = 4;
        int RINGTONE = 5;
        int ITEM_7 = 7;
        int ITEM_8 = 8;
        int ITEM_9 = 9;
        int ITEM_10 = 10;
        int ITEM_11 = 11;
        int ITEM_12 = 12;
        int ITEM_13 = 13;
        int ITEM_14 = 14;
    }

    /**
     * Source-retention constant set whose values 0 to 5 match the actionType values
     * SessionEvent.mergeFrom accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionKind {
        int ACTION_0 = 0;
        int CLICK = 1;
        int ACTION_2 = 2;
        int ACTION_3 = 3;
        int ACTION_4 = 4;
        int ACTION_5 = 5;
    }

    /**
     * Message holding a string session id (field 1), an int32 action value (field 2) and an
     * optional nested Event (field 3); Envelope uses it as the payload for its session and report
     * cases.
     */
    public static final class SessionEvent extends com.google.protobuf.nano.MessageNano {
        public static volatile SessionEvent[] _emptyArray;
        public static SessionEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String sessionId;
        public int actionType;
        /**
         * Null means absent: nothing is written for it, and parsing field 3 creates it on first
         * use.
         */
        public Event event;

        public SessionEvent() {
            clear();
        }

        public SessionEvent clear() {
            sessionId = "";
            actionType = 0;
            event = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sessionId "abc", actionType 1 and no event cost 1 + 1 + 3 = 5 bytes for the
         * string and 2 for the action, giving 7.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!sessionId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, sessionId);
            }
            if (actionType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, actionType);
            }
            if (event != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, event);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!sessionId.equals("")) {
                output.writeString(1, sessionId);
            }
            if (actionType != 0) {
                output.writeInt32(2, actionType);
            }
            if (event != null) {
                output.writeMessage(3, event);
            }
        }

        @Override
        public SessionEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10:
                        sessionId = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint; a value outside 0 to 5 is ignored and
                    // actionType keeps its earlier value. The braces scope the local type to this
                    // case.
                    case 16: {
                        int type = input.readInt32();
                        switch (type) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                actionType = type;
                                break;
                        }
                        break;
                    }
                    // A second field-3 record merges into the existing Event rather than replacing
                    // it, so fields it sets overwrite and fields it lacks survive.
                    case 26:
                        if (event == null) {
                            event = new Event();
                        }
                        input.readMessage(event);
                        break;
                    default:
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static SessionEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new SessionEvent(), data);
        }

        public static SessionEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SessionEvent().mergeFrom(input);
        }
    }

    /**
     * Message holding a session id (field 1) and a repeated Event list (field 2); Envelope uses it
     * as the payload for its tap and batch cases.
     */
    public static final class EventBatch extends com.google.protobuf.nano.MessageNano {
        public static volatile EventBatch[] _emptyArray;
        public static EventBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String sessionId;
        /**
         * Starts as the shared empty Event array; null elements are skipped when sizing and
         * writing.
         */
        public Event[] events;

        public EventBatch() {
            clear();
        }

        public EventBatch clear() {
            sessionId = "";
            events = Event.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!sessionId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, sessionId);
            }
            // Each non-null event adds its own length-delimited field-2 record; elements are never
            // packed into one record.
            if (events != null && events.length > 0) {
                for (int i = 0; i < events.length; i++) {
                    if (events[i] != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, events[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!sessionId.equals("")) {
                output.writeString(1, sessionId);
            }
            if (events != null && events.length > 0) {
                for (int i = 0; i < events.length; i++) {
                    if (events[i] != null) {
                        output.writeMessage(2, events[i]);
                    }
                }
            }
        }

        @Override
        public EventBatch mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10:
                        sessionId = input.readString();
                        break;
                    case 18:
                        // Counts this tag-18 record plus any that directly follow, then rewinds,
                        // so one run of events needs a single allocation. Events from earlier runs
                        // are copied in first, so a sessionId record between runs does not reset
                        // the list.
                        int length = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int currentSize = events == null ? 0 : events.length;
                        Event[] newArray = new Event[currentSize + length];
                        if (currentSize != 0) {
                            System.arraycopy(events, 0, newArray, 0, currentSize);
                        }
                        // Fills slots below the last index, taking the next index from the value
                        // app.helper.StringUtils2.readNestedMessage returns; the last slot is then
                        // read directly with input.readMessage.
                        while (currentSize < newArray.length - 1) {
                            newArray[currentSize] = new Event();
                            currentSize = app.helper.StringUtils2.readNestedMessage(
                                    input, newArray[currentSize], currentSize, 1);
                        }
                        newArray[currentSize] = new Event();
                        input.readMessage(newArray[currentSize]);
                        events = newArray;
                        break;
                    default:
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static EventBatch parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EventBatch(), data);
        }

        public static EventBatch parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EventBatch().mergeFrom(input);
        }
    }

    /**
     * Message holding an int32 type (field 1), a uint64 id (field 2) and a string label (field 3);
     * each is left out on write while it holds its default.
     */
    public static final class Event extends com.google.protobuf.nano.MessageNano {
        public static volatile Event[] _emptyArray;
        public static Event[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Event[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;
        /**
         * Written as uint64, so a negative id costs ten bytes on the wire.
         */
        public long id;
        public String label;

        public Event() {
            clear();
        }

        public Event clear() {
            type = 0;
            id = 0L;
            label = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: type 2, id 300 and an empty label cost 2 bytes for the type and 1 + 2 = 3 for
         * the id, since 300 needs two varint bytes; 5 in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (id != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, id);
            }
            if (!label.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (id != 0L) {
                output.writeUInt64(2, id);
            }
            if (!label.equals("")) {
                output.writeString(3, label);
            }
        }

        @Override
        public Event mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // Tag 8 is field 1 as a varint; only 0 to 11 are stored, and any other value
                    // leaves type unchanged.
                    case 8:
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
                                type = value;
                                break;
                        }
                        break;
                    case 16:
                        id = input.readUInt64();
                        break;
                    // Tag 26 is field 3 length-delimited; the string replaces any earlier label.
                    case 26:
                        label = input.readString();
                        break;
                    default:
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * Parses one Event from a complete byte array, throwing InvalidProtocolBufferNanoException
         * on malformed input.
         */
        public static Event parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Event(), data);
        }

        public static Event parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Event().mergeFrom(input);
        }
    }
}
