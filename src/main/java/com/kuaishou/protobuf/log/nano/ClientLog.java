/*
 * Defines four message classes that encode to and decode from the protobuf wire format: two batch
 * wrappers that carry a repeated field 1 of report events, and two report events with eleven
 * numbered fields of integers, strings and nested packages. The Raw pair differ from the other
 * pair only in the nested event and stat package types they hold. In each class, clear() sets the
 * defaults, and computeSerializedSize() and writeTo() must test the same fields under the same
 * conditions, or the byte count would not match what is written. mergeFrom() reads tags in a loop
 * until the input ends and dispatches on each tag. Each class shares one lazily created
 * zero-length array through a static field that is guarded by InternalNano.LAZY_INIT_LOCK.
 */
package com.kuaishou.protobuf.log.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import java.io.IOException;

/**
 * The interface only groups the message classes and declares no methods of its own.
 */
public interface ClientLog {

    /**
     * A batch of RawReportEvent messages, each encoded as an occurrence of field 1.
     */
    public static final class RawBatchReportEvent extends  MessageNano  {
        /**
         * A zero-length array shared by every caller of emptyArray(); it is volatile so that the
         * double-checked locking there publishes it safely.
         */
        public static volatile  RawBatchReportEvent[] _emptyArray;
        /**
         * clear() sets this to a shared empty array. Null elements are skipped by both sizing and
         * writing, so they vanish on a round trip.
         */
        public  RawReportEvent[] event;
        public RawBatchReportEvent() {
            // Starts every instance at its defaults, so event holds an array and not null.
            clear();
        }

        /**
         * Double-checked locking: the first test avoids taking the lock once the array exists, and
         * the second stops two threads from each creating one.
         */
        public static  RawBatchReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new  RawBatchReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static  RawBatchReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses the whole array into a fresh instance and throws
            // InvalidProtocolBufferNanoException on malformed bytes.
            return mergeFrom(new  RawBatchReportEvent(), data, 0, data.length);
        }

        public  RawBatchReportEvent clear() {
            // cachedSize -1 marks the serialized size as unknown, so MessageNano recomputes it
            // after a reset.
            event =  RawReportEvent.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (event != null && event.length > 0) {
                for (int i = 0; i < event.length; i++) {
                    com.kuaishou.protobuf.log.nano.ClientLog.RawReportEvent element = event[i];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length prefix and the element's
                        // body. For field 1 the tag takes one byte.
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The skips here must match computeSerializedSize exactly, or the size written for an
            // enclosing message would disagree with the bytes.
            if (event != null && event.length > 0) {
                for (int i = 0; i < event.length; i++) {
                    ClientLog.RawReportEvent element = event[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public  RawBatchReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped. A false return stops parsing at an end-group
                    // tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                    // Counts how many tag-10 records follow back to back, starting with the one
                    // just read, so the array can be grown once rather than per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Starting at the current length appends new elements, so merging two inputs
                    // concatenates their events instead of replacing them.
                    int i = event == null ? 0 : event.length;
                     // Example: with 2 existing events and 3 new ones the array has 5 slots. Slots
                     // 0 to 1 are copied, slots 2 and 3 are read inside the loop with a readTag
                     // after each, and slot 4 is read below.
                     RawReportEvent newEvents[] = new  RawReportEvent[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(event, 0, newEvents, 0, i);
                    }
                    // every element but the last is followed by the tag of the next one
                    for (; i < newEvents.length - 1; i++) {
                        newEvents[i] = new  RawReportEvent();
                        input.readMessage(newEvents[i]);
                        input.readTag();
                    }
                    // The last element of the run is read without consuming a following tag, so
                    // the outer loop's readTag sees whatever comes next.
                    newEvents[i] = new  RawReportEvent();
                    input.readMessage(newEvents[i]);
                    // A new array replaces the old one, so the shared empty array is never written
                    // into.
                    event = newEvents;
                    break;
                }
                }
            }
        }

        public static  RawBatchReportEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the end of input or an end-group tag. No clear() is needed because the
            // instance is new.
            return new  RawBatchReportEvent().mergeFrom(input);
        }
    }

    /**
     * The same layout as RawBatchReportEvent, but the elements are ReportEvent.
     */
    public static final class BatchReportEvent extends  MessageNano  {
        /**
         * A shared zero-length array, lazily created under the same global lock as the other
         * classes.
         */
        public static volatile  BatchReportEvent[] _emptyArray;
        /**
         * clear() sets this to ReportEvent.emptyArray(). Null entries are skipped during sizing
         * and writing.
         */
        public  ReportEvent[] event;
        public BatchReportEvent() {
            clear();
        }

        public static  BatchReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new  BatchReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static  BatchReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new  BatchReportEvent(), data, 0, data.length);
        }

        public  BatchReportEvent clear() {
            // The reset keeps event non-null, so the loops below need no special case beyond their
            // own null check.
            event =  ReportEvent.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (event != null && event.length > 0) {
                for (int i = 0; i < event.length; i++) {
                    com.kuaishou.protobuf.log.nano.ClientLog.ReportEvent element = event[i];
                    if (element != null) {
                        // Each non-null element costs its tag, its length prefix and its body.
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (event != null && event.length > 0) {
                for (int i = 0; i < event.length; i++) {
                    ClientLog.ReportEvent element = event[i];
                    if (element != null) {
                        // Writing visits elements in array order, so the decoded order matches
                        // this one.
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public  BatchReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // The look-ahead count includes the tag already read. A run of one gives
                    // arrayLength 1, and the loop below then does nothing.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = event == null ? 0 : event.length;
                     // The old elements are copied by reference, so objects the caller already
                     // holds stay the same objects.
                     ReportEvent newEvents[] = new  ReportEvent[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(event, 0, newEvents, 0, i);
                    }
                    // every element but the last is followed by the tag of the next one
                    for (; i < newEvents.length - 1; i++) {
                        newEvents[i] = new  ReportEvent();
                        input.readMessage(newEvents[i]);
                        input.readTag();
                    }
                    // This reads the run's last element, which has no tag after it that belongs to
                    // the run.
                    newEvents[i] = new  ReportEvent();
                    input.readMessage(newEvents[i]);
                    event = newEvents;
                    break;
                }
                }
            }
        }

        public static  BatchReportEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            // A convenience for callers that already hold a CodedInputByteBufferNano.
            return new  BatchReportEvent().mergeFrom(input);
        }
    }

    /**
     * A single report with fields 1 to 11. It nests ClientEvent.RawEventPackage and
     * ClientStat.RawStatPackage.
     */
    public static final class RawReportEvent extends  MessageNano  {
        public static volatile  RawReportEvent[] _emptyArray;
        /**
         * Written as uint64 field 1. Zero is treated as unset and not written.
         */
        public long clientTimestamp;
        public long clientIncrementId;
        public String sessionId;
        /**
         * String fields default to "". A null here would make equals() throw in
         * computeSerializedSize and writeTo.
         */
        public String timeZone;
        public long serverTimestamp;
        public String serverHostname;
        public String exploreLocale;
        /**
         * The nested messages are null when absent, and null is the only case that omits them.
         */
        public  ClientCommon.CommonPackage commonPackage;
        public  ClientEvent.RawEventPackage eventPackage;
        public  ClientStat.RawStatPackage statPackage;
        public String eventId;
        public RawReportEvent() {
            clear();
        }

        public static  RawReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new  RawReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static  RawReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new  RawReportEvent(), data, 0, data.length);
        }

        public  RawReportEvent clear() {
            // Zero, "" and null are exactly the values that the encoders below skip, so a cleared
            // instance serializes to zero bytes.
            clientTimestamp = 0L;
            clientIncrementId = 0L;
            sessionId = "";
            timeZone = "";
            serverTimestamp = 0L;
            serverHostname = "";
            exploreLocale = "";
            commonPackage = null;
            eventPackage = null;
            statPackage = null;
            eventId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Because zero is skipped, a timestamp of 0 cannot be told apart from an unset one
            // after a round trip.
            if (clientTimestamp != 0L) {
                // Example: the value 300 needs a 2-byte varint and the tag 8 needs one byte, so
                // this adds 3.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, clientTimestamp);
            }
            if (clientIncrementId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, clientIncrementId);
            }
            if (!sessionId.equals("")) {
                // computeStringSize counts the tag, a varint length and the UTF-8 bytes, so a
                // non-ASCII character adds more than one byte.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, sessionId);
            }
            if (!timeZone.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, timeZone);
            }
            if (serverTimestamp != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(5, serverTimestamp);
            }
            if (!serverHostname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, serverHostname);
            }
            if (!exploreLocale.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, exploreLocale);
            }
            if (commonPackage != null) {
                // This calls into the nested message's own size computation, so a change to that
                // type changes this total.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, commonPackage);
            }
            if (eventPackage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, eventPackage);
            }
            if (statPackage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, statPackage);
            }
            if (!eventId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, eventId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, under the same conditions as
            // computeSerializedSize.
            if (clientTimestamp != 0L) {
                output.writeUInt64(1, clientTimestamp);
            }
            if (clientIncrementId != 0L) {
                output.writeUInt64(2, clientIncrementId);
            }
            if (!sessionId.equals("")) {
                output.writeString(3, sessionId);
            }
            if (!timeZone.equals("")) {
                output.writeString(4, timeZone);
            }
            if (serverTimestamp != 0L) {
                output.writeUInt64(5, serverTimestamp);
            }
            if (!serverHostname.equals("")) {
                output.writeString(6, serverHostname);
            }
            if (!exploreLocale.equals("")) {
                output.writeString(7, exploreLocale);
            }
            if (commonPackage != null) {
                output.writeMessage(8, commonPackage);
            }
            if (eventPackage != null) {
                output.writeMessage(9, eventPackage);
            }
            if (statPackage != null) {
                output.writeMessage(10, statPackage);
            }
            if (!eventId.equals("")) {
                output.writeString(11, eventId);
            }
        }

        @Override
        public  RawReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is (field << 3) | wire type: 8, 16 and 40 are varint fields 1, 2 and 5,
                // and 26 is the string field 3.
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
                case 8: {
                    // readUInt64 fills a signed long, so values above Long.MAX_VALUE appear
                    // negative.
                    clientTimestamp = input.readUInt64();
                    break;
                }
                case 16: {
                    clientIncrementId = input.readUInt64();
                    break;
                }
                case 26: {
                    // If a scalar or string field occurs more than once, the last value wins.
                    sessionId = input.readString();
                    break;
                }
                case 34: {
                    timeZone = input.readString();
                    break;
                }
                case 40: {
                    serverTimestamp = input.readUInt64();
                    break;
                }
                case 50: {
                    serverHostname = input.readString();
                    break;
                }
                case 58: {
                    exploreLocale = input.readString();
                    break;
                }
                case 66: {
                    // An existing nested message is reused, so repeated occurrences of field 8
                    // merge into one object rather than replace it.
                    if (commonPackage == null) {
                        commonPackage = new  ClientCommon.CommonPackage();
                    }
                    input.readMessage(commonPackage);
                    break;
                }
                case 74: {
                    if (eventPackage == null) {
                        // The raw event package type is chosen here, and this is where the class
                        // differs from ReportEvent.
                        eventPackage = new  ClientEvent.RawEventPackage();
                    }
                    input.readMessage(eventPackage);
                    break;
                }
                case 82: {
                    if (statPackage == null) {
                        // This is created only on first sight, so an absent field 10 leaves
                        // statPackage null.
                        statPackage = new  ClientStat.RawStatPackage();
                    }
                    input.readMessage(statPackage);
                    break;
                }
                // Tag 90 is field 11 with wire type 2: (11 << 3) | 2 = 90.
                case 90: {
                    eventId = input.readString();
                    break;
                }
                }
            }
        }

        public static  RawReportEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new  RawReportEvent().mergeFrom(input);
        }
    }

    /**
     * Has the same field numbers and encoding as RawReportEvent, but nests
     * ClientEvent.EventPackage and ClientStat.StatPackage.
     */
    public static final class ReportEvent extends  MessageNano  {
        /**
         * A shared empty array that ReportEvent.emptyArray() returns for BatchReportEvent.clear().
         */
        public static volatile  ReportEvent[] _emptyArray;
        // 客户端时间
        public long clientTimestamp;
        // 自增的ID
        public long clientIncrementId;
        /**
         * Written as string field 3 only when it is not "". It must not be null when serializing.
         */
        public String sessionId;
        // 时区
        public String timeZone;
        // 服务器时间
        public long serverTimestamp;
        /**
         * String field 6, skipped when empty.
         */
        public String serverHostname;
        // 位置标志
        public String exploreLocale;
        // 公共包
        public ClientCommon.CommonPackage commonPackage;
        // 事件包
        public ClientEvent.EventPackage eventPackage;
        // 统计包
        public ClientStat.StatPackage statPackage;
        /**
         * String field 11, the last field written.
         */
        public String eventId;

        /**
         * Calling clear() puts the strings at "", so the equals() checks below do not throw on a
         * new instance.
         */
        public ReportEvent() {
            clear();
        }

        public static  ReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new  ReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static  ReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new  ReportEvent(), data, 0, data.length);
        }

        /**
         * This resets every field, including the nested packages, which are dropped instead of
         * cleared in place.
         */
        public  ReportEvent clear() {
            clientTimestamp = 0L;
            clientIncrementId = 0L;
            sessionId = "";
            timeZone = "";
            serverTimestamp = 0L;
            serverHostname = "";
            exploreLocale = "";
            commonPackage = null;
            eventPackage = null;
            statPackage = null;
            eventId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Each numeric field adds its tag byte plus a varint of 1 to 10 bytes, and only when
            // it is nonzero.
            if (clientTimestamp != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, clientTimestamp);
            }
            if (clientIncrementId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, clientIncrementId);
            }
            if (!sessionId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, sessionId);
            }
            if (!timeZone.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, timeZone);
            }
            if (serverTimestamp != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(5, serverTimestamp);
            }
            if (!serverHostname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, serverHostname);
            }
            if (!exploreLocale.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, exploreLocale);
            }
            if (commonPackage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, commonPackage);
            }
            // This sizes the non-raw event package. It must stay in step with the writeMessage(9,
            // ...) in writeTo.
            if (eventPackage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, eventPackage);
            }
            if (statPackage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, statPackage);
            }
            if (!eventId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, eventId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientTimestamp != 0L) {
                output.writeUInt64(1, clientTimestamp);
            }
            if (clientIncrementId != 0L) {
                output.writeUInt64(2, clientIncrementId);
            }
            if (!sessionId.equals("")) {
                output.writeString(3, sessionId);
            }
            if (!timeZone.equals("")) {
                output.writeString(4, timeZone);
            }
            if (serverTimestamp != 0L) {
                output.writeUInt64(5, serverTimestamp);
            }
            if (!serverHostname.equals("")) {
                output.writeString(6, serverHostname);
            }
            if (!exploreLocale.equals("")) {
                output.writeString(7, exploreLocale);
            }
            if (commonPackage != null) {
                output.writeMessage(8, commonPackage);
            }
            if (eventPackage != null) {
                output.writeMessage(9, eventPackage);
            }
            if (statPackage != null) {
                output.writeMessage(10, statPackage);
            }
            if (!eventId.equals("")) {
                output.writeString(11, eventId);
            }
        }

        @Override
        public  ReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The cases dispatch on the full tag, so the same field number with a different
                // wire type goes to default and is skipped.
                switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    clientTimestamp = input.readUInt64();
                    break;
                }
                case 16: {
                    clientIncrementId = input.readUInt64();
                    break;
                }
                case 26: {
                    sessionId = input.readString();
                    break;
                }
                case 34: {
                    timeZone = input.readString();
                    break;
                }
                case 40: {
                    serverTimestamp = input.readUInt64();
                    break;
                }
                case 50: {
                    serverHostname = input.readString();
                    break;
                }
                case 58: {
                    exploreLocale = input.readString();
                    break;
                }
                case 66: {
                    if (commonPackage == null) {
                        commonPackage = new  ClientCommon.CommonPackage();
                    }
                    input.readMessage(commonPackage);
                    break;
                }
                case 74: {
                    if (eventPackage == null) {
                        // Parsing into an existing eventPackage merges into it rather than
                        // replacing it.
                        eventPackage = new  ClientEvent.EventPackage();
                    }
                    input.readMessage(eventPackage);
                    break;
                }
                case 82: {
                    if (statPackage == null) {
                        // The non-raw stat package type is used here, and this is where the class
                        // differs from RawReportEvent.
                        statPackage = new  ClientStat.StatPackage();
                    }
                    input.readMessage(statPackage);
                    break;
                }
                case 90: {
                    eventId = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a single ReportEvent that reaches the end of input or an end-group tag.
         */
        public static  ReportEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new  ReportEvent().mergeFrom(input);
        }
    }

}
