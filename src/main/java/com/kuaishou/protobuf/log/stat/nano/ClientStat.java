/*
 * Defines the message types of a client statistics report and encodes and decodes each one in the
 * protobuf binary format through the nano runtime. StatPackage holds up to eleven typed event
 * messages under field numbers 1 to 11. RawStatPackage holds the same eleven slots as raw byte
 * arrays, so a report can be put together from events that are already encoded. Each type follows
 * one cycle: the constructor calls clear to set defaults and mark the cached size stale, then
 * computeSerializedSize and writeTo emit only non-default values under identical conditions.
 * mergeFrom reads tags until the input ends; it overwrites scalars, merges into nested messages
 * and appends to repeated arrays. Int fields with a fixed set of codes accept only those codes
 * when parsed.
 */
package com.kuaishou.protobuf.log.stat.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.nano.ClientBase;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Works only as a namespace: the interface declares no methods of its own, and each nested class
 * is an implicitly static message type that extends MessageNano and can be used on its own.
 */
public interface ClientStat {
    /**
     * Keeps each event as encoded bytes instead of a parsed object, under the same field numbers 1
     * to 11 that StatPackage uses for its typed messages. Byte fields and embedded messages share
     * the length-delimited wire type. So if each array here holds a valid encoding of the matching
     * event, encoding a RawStatPackage yields bytes that StatPackage.parseFrom decodes into typed
     * fields. The reverse also holds: StatPackage bytes parsed here leave each event's encoding in
     * its slot.
     */
    public final static class RawStatPackage extends MessageNano {
        /**
         * Shared zero-length array, created on the first call to emptyArray. The field is
         * volatile, so a thread that sees it non-null also sees a fully built array without taking
         * the lock.
         */
        public static volatile RawStatPackage[] _emptyArray;
        /**
         * Each of the eleven byte fields defaults to WireFormatNano.EMPTY_BYTES and counts as
         * absent while its content is empty. None may be null: Arrays.equals(null, EMPTY_BYTES) is
         * false, so a null would be passed on to the size and write calls.
         */
        public byte[] launchEvent;
        public byte[] appUsageStatEvent;
        public byte[] exceptionEvent;
        public byte[] applicationStatEvent;
        public byte[] deviceStatEvent;
        public byte[] apiCostDetailStatEvent;
        public byte[] wifiStatEvent;
        public byte[] networkStatEvent;
        public byte[] customStatEvent;
        public byte[] heartBeatEvent;
        public byte[] customProtoEvent;

        /**
         * Uses double-checked lazy creation. The first test, without the lock, skips locking once
         * the array exists. The second test, under InternalNano.LAZY_INIT_LOCK, stops two racing
         * threads from each assigning their own array. Every caller then gets the same instance,
         * which can be shared because a zero-length array has no slots to change.
         */
        public static RawStatPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RawStatPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear, so a new instance and one reset later start from exactly the same
         * defaults.
         */
        public RawStatPackage() {
            clear();
        }

        /**
         * Puts every slot back to the shared empty byte array rather than to null, which the
         * Arrays.equals checks in the size and write methods depend on. Returns this so calls can
         * be chained.
         */
        public RawStatPackage clear() {
            launchEvent = WireFormatNano.EMPTY_BYTES;
            appUsageStatEvent = WireFormatNano.EMPTY_BYTES;
            exceptionEvent = WireFormatNano.EMPTY_BYTES;
            applicationStatEvent = WireFormatNano.EMPTY_BYTES;
            deviceStatEvent = WireFormatNano.EMPTY_BYTES;
            apiCostDetailStatEvent = WireFormatNano.EMPTY_BYTES;
            wifiStatEvent = WireFormatNano.EMPTY_BYTES;
            networkStatEvent = WireFormatNano.EMPTY_BYTES;
            customStatEvent = WireFormatNano.EMPTY_BYTES;
            heartBeatEvent = WireFormatNano.EMPTY_BYTES;
            customProtoEvent = WireFormatNano.EMPTY_BYTES;
            // -1 marks the size cached by MessageNano as not yet computed, so the next size query
            // runs computeSerializedSize again. If it were not reset, a reused instance could
            // report the length of its earlier contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Adds up, in field order, the tag, length prefix and payload of each non-empty slot. The
         * conditions must match writeTo exactly, because a parent message writes this total as the
         * length prefix before calling writeTo. Example: only launchEvent set, holding 3 bytes,
         * gives 1 tag byte (10, field 1 with wire type 2), 1 length byte and the 3 payload bytes,
         * so 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Compares contents, not identity: any zero-length array counts as empty, including a
            // fresh new byte[0], not only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(launchEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, launchEvent);
            }
            if (!Arrays.equals(appUsageStatEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, appUsageStatEvent);
            }
            if (!Arrays.equals(exceptionEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, exceptionEvent);
            }
            if (!Arrays.equals(applicationStatEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, applicationStatEvent);
            }
            if (!Arrays.equals(deviceStatEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, deviceStatEvent);
            }
            if (!Arrays.equals(apiCostDetailStatEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, apiCostDetailStatEvent);
            }
            if (!Arrays.equals(wifiStatEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, wifiStatEvent);
            }
            if (!Arrays.equals(networkStatEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, networkStatEvent);
            }
            if (!Arrays.equals(customStatEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, customStatEvent);
            }
            if (!Arrays.equals(heartBeatEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, heartBeatEvent);
            }
            if (!Arrays.equals(customProtoEvent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(11, customProtoEvent);
            }
            return size;
        }

        /**
         * Writes the non-empty slots in ascending field number, each as tag, length and the raw
         * bytes, with the same skip tests as computeSerializedSize. Nothing here checks that a
         * slot holds a well-formed event encoding.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!Arrays.equals(launchEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, launchEvent);
            }
            if (!Arrays.equals(appUsageStatEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, appUsageStatEvent);
            }
            if (!Arrays.equals(exceptionEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, exceptionEvent);
            }
            if (!Arrays.equals(applicationStatEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, applicationStatEvent);
            }
            if (!Arrays.equals(deviceStatEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, deviceStatEvent);
            }
            if (!Arrays.equals(apiCostDetailStatEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, apiCostDetailStatEvent);
            }
            if (!Arrays.equals(wifiStatEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, wifiStatEvent);
            }
            if (!Arrays.equals(networkStatEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, networkStatEvent);
            }
            if (!Arrays.equals(customStatEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(9, customStatEvent);
            }
            if (!Arrays.equals(heartBeatEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, heartBeatEvent);
            }
            if (!Arrays.equals(customProtoEvent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, customProtoEvent);
            }
        }

        /**
         * Loops over tags until readTag returns 0. Each known tag is the field number times 8 plus
         * wire type 2: for example 10 for field 1 and 90 for field 11. A record's bytes replace
         * whatever its slot held, so when a field appears twice the later record wins. Tags not
         * listed are skipped by parseUnknownField. A false result from it, given for an end-group
         * tag, ends the merge at that point.
         */
        @Override
        public RawStatPackage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once no bytes remain, because 0 is never a valid tag. This
                    // is the normal way out of the loop.
                    case 0:
                        return this;
                    // The default branch comes before the field cases, but Java switch matching
                    // does not depend on case order, so the listed tags are still matched first.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // The record's payload becomes the new slot value in place of the previous
                    // array. A slot is never extended.
                    case 10: {
                        launchEvent = input.readBytes();
                        break;
                    }
                    case 18: {
                        appUsageStatEvent = input.readBytes();
                        break;
                    }
                    case 26: {
                        exceptionEvent = input.readBytes();
                        break;
                    }
                    case 34: {
                        applicationStatEvent = input.readBytes();
                        break;
                    }
                    case 42: {
                        deviceStatEvent = input.readBytes();
                        break;
                    }
                    case 50: {
                        apiCostDetailStatEvent = input.readBytes();
                        break;
                    }
                    case 58: {
                        wifiStatEvent = input.readBytes();
                        break;
                    }
                    case 66: {
                        networkStatEvent = input.readBytes();
                        break;
                    }
                    case 74: {
                        customStatEvent = input.readBytes();
                        break;
                    }
                    case 82: {
                        heartBeatEvent = input.readBytes();
                        break;
                    }
                    case 90: {
                        customProtoEvent = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole array into a new instance through MessageNano.mergeFrom, which reports
         * malformed data as InvalidProtocolBufferNanoException. Because the target is new, no
         * values from earlier input carry over, unlike calling mergeFrom on an existing object.
         */
        public static RawStatPackage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RawStatPackage(), data);
        }

        /**
         * Reads from the caller's stream starting at its current position. It stops at the end of
         * input or at an end-group tag and leaves the stream just past the last record it
         * consumed.
         */
        public static RawStatPackage parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RawStatPackage().mergeFrom(input);
        }
    }

    /**
     * Typed counterpart of RawStatPackage: the same eleven field numbers, but each slot holds a
     * parsed event message, and null means the event is absent. A report may carry any mix of the
     * eleven, from none to all.
     */
    public final static class StatPackage extends MessageNano {
        public static volatile StatPackage[] _emptyArray;
        /**
         * The eleven event references start as null. Setting one is all it takes to have it sent;
         * there is no separate presence flag.
         */
        public LaunchEvent launchEvent;
        public AppUsageStatEvent appUsageStatEvent;
        public ExceptionEvent exceptionEvent;
        public ApplicationStatEvent applicationStatEvent;
        public DeviceStatEvent deviceStatEvent;
        public ApiCostDetailStatEvent apiCostDetailStatEvent;
        public WiFiStatEvent wifiStatEvent;
        public NetworkStatEvent networkStatEvent;
        public CustomStatEvent customStatEvent;
        public HeartBeatEvent heartBeatEvent;
        public CustomProtoEvent customProtoEvent;

        public static StatPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StatPackage() {
            clear();
        }

        /**
         * Drops the references to the nested events without clearing them, so any event object
         * still held elsewhere keeps its contents.
         */
        public StatPackage clear() {
            launchEvent = null;
            appUsageStatEvent = null;
            exceptionEvent = null;
            applicationStatEvent = null;
            deviceStatEvent = null;
            apiCostDetailStatEvent = null;
            wifiStatEvent = null;
            networkStatEvent = null;
            customStatEvent = null;
            heartBeatEvent = null;
            customProtoEvent = null;
            cachedSize = -1;
            return this;
        }

        /**
         * For each present event, computeMessageSize asks the event for its own size, which caches
         * that size inside the event, and adds the tag and length prefix. Example: a
         * HeartBeatEvent with only seq 5 encodes to 2 bytes (tag 16 and value 5), so field 10 adds
         * 1 tag byte (82), 1 length byte and 2, giving 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (launchEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, launchEvent);
            }
            if (appUsageStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, appUsageStatEvent);
            }
            if (exceptionEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, exceptionEvent);
            }
            if (applicationStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, applicationStatEvent);
            }
            if (deviceStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, deviceStatEvent);
            }
            if (apiCostDetailStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, apiCostDetailStatEvent);
            }
            if (wifiStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, wifiStatEvent);
            }
            if (networkStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, networkStatEvent);
            }
            if (customStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, customStatEvent);
            }
            if (heartBeatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, heartBeatEvent);
            }
            if (customProtoEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, customProtoEvent);
            }
            return size;
        }

        /**
         * Writes each present event as tag, length prefix and the event's own encoding. The length
         * prefix comes from the size cached during sizing, so a nested event must not change
         * between computing the size and writing. An event that is present but has all defaults is
         * still written, as its tag and a zero length, so its presence survives a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (launchEvent != null) {
                output.writeMessage(1, launchEvent);
            }
            if (appUsageStatEvent != null) {
                output.writeMessage(2, appUsageStatEvent);
            }
            if (exceptionEvent != null) {
                output.writeMessage(3, exceptionEvent);
            }
            if (applicationStatEvent != null) {
                output.writeMessage(4, applicationStatEvent);
            }
            if (deviceStatEvent != null) {
                output.writeMessage(5, deviceStatEvent);
            }
            if (apiCostDetailStatEvent != null) {
                output.writeMessage(6, apiCostDetailStatEvent);
            }
            if (wifiStatEvent != null) {
                output.writeMessage(7, wifiStatEvent);
            }
            if (networkStatEvent != null) {
                output.writeMessage(8, networkStatEvent);
            }
            if (customStatEvent != null) {
                output.writeMessage(9, customStatEvent);
            }
            if (heartBeatEvent != null) {
                output.writeMessage(10, heartBeatEvent);
            }
            if (customProtoEvent != null) {
                output.writeMessage(11, customProtoEvent);
            }
        }

        /**
         * For each known tag, merges the record into the current event instead of replacing it.
         * Inside that event, scalars are overwritten and nested data merged. Two field-1 records
         * in a row therefore yield one LaunchEvent whose later values win field by field. Each
         * event is read inside a length limit set by readMessage, so it cannot consume bytes past
         * its own record.
         */
        @Override
        public StatPackage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        // The event object is created only when its tag actually appears. Absent
                        // events therefore stay null, and null is how writeTo tells absent from
                        // present.
                        if (launchEvent == null) {
                            launchEvent = new LaunchEvent();
                        }
                        input.readMessage(launchEvent);
                        break;
                    }
                    case 18: {
                        if (appUsageStatEvent == null) {
                            appUsageStatEvent = new AppUsageStatEvent();
                        }
                        input.readMessage(appUsageStatEvent);
                        break;
                    }
                    case 26: {
                        if (exceptionEvent == null) {
                            exceptionEvent = new ExceptionEvent();
                        }
                        input.readMessage(exceptionEvent);
                        break;
                    }
                    case 34: {
                        if (applicationStatEvent == null) {
                            applicationStatEvent = new ApplicationStatEvent();
                        }
                        input.readMessage(applicationStatEvent);
                        break;
                    }
                    case 42: {
                        if (deviceStatEvent == null) {
                            deviceStatEvent = new DeviceStatEvent();
                        }
                        input.readMessage(deviceStatEvent);
                        break;
                    }
                    case 50: {
                        if (apiCostDetailStatEvent == null) {
                            apiCostDetailStatEvent = new ApiCostDetailStatEvent();
                        }
                        input.readMessage(apiCostDetailStatEvent);
                        break;
                    }
                    case 58: {
                        if (wifiStatEvent == null) {
                            wifiStatEvent = new WiFiStatEvent();
                        }
                        input.readMessage(wifiStatEvent);
                        break;
                    }
                    case 66: {
                        if (networkStatEvent == null) {
                            networkStatEvent = new NetworkStatEvent();
                        }
                        input.readMessage(networkStatEvent);
                        break;
                    }
                    case 74: {
                        if (customStatEvent == null) {
                            customStatEvent = new CustomStatEvent();
                        }
                        input.readMessage(customStatEvent);
                        break;
                    }
                    case 82: {
                        if (heartBeatEvent == null) {
                            heartBeatEvent = new HeartBeatEvent();
                        }
                        input.readMessage(heartBeatEvent);
                        break;
                    }
                    case 90: {
                        if (customProtoEvent == null) {
                            customProtoEvent = new CustomProtoEvent();
                        }
                        input.readMessage(customProtoEvent);
                        break;
                    }
                }
            }
        }

        /**
         * Same entry point as the one on RawStatPackage, but it fills typed events. Each event
         * type's own mergeFrom rules, such as dropping unknown codes, apply during parsing.
         */
        public static StatPackage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatPackage(), data);
        }

        public static StatPackage parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new StatPackage().mergeFrom(input);
        }
    }

    /**
     * Two unsigned 32-bit counters sent as fields 1 and 2. A zero counter is neither sized nor
     * written, so after parsing it cannot be told apart from an unset one.
     */
    public final static class HeartBeatEvent extends MessageNano {
        public static volatile HeartBeatEvent[] _emptyArray;
        /**
         * Both fields are held in a Java int, so a uint32 above 2147483647 reads back as a
         * negative number. writeUInt32 still encodes the same bit pattern, in at most 5 bytes, so
         * the value round-trips unchanged.
         */
        public int uploadFrequency;
        public int seq;

        public static HeartBeatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HeartBeatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HeartBeatEvent() {
            clear();
        }

        /**
         * Zero is both the default and the value that is not sent, which keeps clear, size and
         * write in agreement.
         */
        public HeartBeatEvent clear() {
            uploadFrequency = 0;
            seq = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: uploadFrequency 300 needs 1 tag byte (8) and a 2-byte varint, since 300 is at
         * least 128. seq 1 needs 1 tag byte (16) and 1 value byte. The total is 3 + 2 = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (uploadFrequency != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, uploadFrequency);
            }
            if (seq != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, seq);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (uploadFrequency != 0) {
                output.writeUInt32(1, uploadFrequency);
            }
            if (seq != 0) {
                output.writeUInt32(2, seq);
            }
        }

        /**
         * Tags 8 and 16 are fields 1 and 2 with wire type 0 (varint). The same tag appearing again
         * overwrites the field, so the last value in the input wins.
         */
        @Override
        public HeartBeatEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    case 8: {
                        uploadFrequency = input.readUInt32();
                        break;
                    }
                    case 16: {
                        seq = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static HeartBeatEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HeartBeatEvent(), data);
        }

        public static HeartBeatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new HeartBeatEvent().mergeFrom(input);
        }
    }

    /**
     * Pairs a type string with an opaque payload of bytes. Nothing in this class checks or uses
     * the payload format, and neither field depends on the other when encoding.
     */
    public final static class CustomProtoEvent extends MessageNano {
        public static volatile CustomProtoEvent[] _emptyArray;
        /**
         * Must not be null: the size and write methods call type.equals(""), which would throw
         * NullPointerException on null. The empty string is the unset value and is not sent.
         */
        public String type;
        /**
         * Defaults to the shared empty byte array. Like the slots of RawStatPackage, it is left
         * out of the encoding whenever its length is zero.
         */
        public byte[] payload;

        public static CustomProtoEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CustomProtoEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CustomProtoEvent() {
            clear();
        }

        public CustomProtoEvent clear() {
            type = "";
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * String sizes count the UTF-8 bytes, not the Java chars, so non-ASCII text takes more
         * room than its length suggests. Example: type "ab" and a 3-byte payload give (1 tag + 1
         * length + 2) + (1 + 1 + 3) = 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, type);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!type.equals("")) {
                output.writeString(1, type);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, payload);
            }
        }

        /**
         * Tags 10 and 18 are fields 1 and 2, both length-delimited. readString decodes the bytes
         * as UTF-8, and each record replaces the previous value.
         */
        @Override
        public CustomProtoEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        type = input.readString();
                        break;
                    }
                    case 18: {
                        payload = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static CustomProtoEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomProtoEvent(), data);
        }

        public static CustomProtoEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CustomProtoEvent().mergeFrom(input);
        }
    }

    /**
     * A single key and value pair of strings. An empty key or value is left out of the encoding
     * and reads back as the empty string, so empty and unset look the same.
     */
    public final static class CustomStatEvent extends MessageNano {
        public static volatile CustomStatEvent[] _emptyArray;
        public String key;
        public String value;

        public static CustomStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CustomStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CustomStatEvent() {
            clear();
        }

        /**
         * Both strings are reset to empty rather than null, which the equals calls in
         * computeSerializedSize and writeTo require.
         */
        public CustomStatEvent clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: key "k" and value "v" each take 1 tag byte, 1 length byte and 1 data byte, 6 in
         * all. A key given with an empty value sends only the key's 3 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
        }

        /**
         * Tags 10 and 18 map to key and value. Nothing limits how long either string can be beyond
         * what the input stream allows.
         */
        @Override
        public CustomStatEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

        public static CustomStatEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomStatEvent(), data);
        }

        public static CustomStatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CustomStatEvent().mergeFrom(input);
        }
    }

    /**
     * Describes one network record: an int code limited to the Type constants, three strings, and
     * four 64-bit values sent as unsigned varints. Each field is skipped when it holds its
     * default.
     */
    public final static class NetworkStatEvent extends MessageNano {
        public static volatile NetworkStatEvent[] _emptyArray;
        /**
         * Written as int32. On parse only codes 0 to 6 are accepted, matching the Type constants,
         * but a direct assignment of any int is still written as given.
         */
        public int type;
        public String ssid;
        public String bssid;
        public String isp;
        /**
         * The four long fields use uint64 encoding, so a negative long is not rejected: it is sent
         * as a 10-byte varint and reads back as the same negative value. A value of 0 is not sent.
         */
        public long startTimestamp;
        public long endTimestamp;
        public long totalDuration;
        public long totalTraffic;

        public static NetworkStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetworkStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NetworkStatEvent() {
            clear();
        }

        /**
         * Numbers reset to 0 and strings to empty, matching exactly the tests that decide what
         * computeSerializedSize and writeTo leave out.
         */
        public NetworkStatEvent clear() {
            type = 0;
            ssid = "";
            bssid = "";
            isp = "";
            startTimestamp = 0L;
            endTimestamp = 0L;
            totalDuration = 0L;
            totalTraffic = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: type 2 takes 1 tag byte plus 1 value byte. totalTraffic 1000 takes 1 tag byte
         * (64) plus a 2-byte varint. Everything else unset gives a total of 2 + 3 = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!ssid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, ssid);
            }
            if (!bssid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, bssid);
            }
            if (!isp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, isp);
            }
            if (startTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, startTimestamp);
            }
            if (endTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, endTimestamp);
            }
            if (totalDuration != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, totalDuration);
            }
            if (totalTraffic != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, totalTraffic);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!ssid.equals("")) {
                output.writeString(2, ssid);
            }
            if (!bssid.equals("")) {
                output.writeString(3, bssid);
            }
            if (!isp.equals("")) {
                output.writeString(4, isp);
            }
            if (startTimestamp != 0L) {
                output.writeUInt64(5, startTimestamp);
            }
            if (endTimestamp != 0L) {
                output.writeUInt64(6, endTimestamp);
            }
            if (totalDuration != 0L) {
                output.writeUInt64(7, totalDuration);
            }
            if (totalTraffic != 0L) {
                output.writeUInt64(8, totalTraffic);
            }
        }

        /**
         * Tag 8 carries type. Tags 18, 26 and 34 are the strings in fields 2 to 4. Tags 40, 48, 56
         * and 64 are fields 5 to 8 as varints.
         */
        @Override
        public NetworkStatEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    case 8: {
                        // The code read from the wire is checked before it is stored. Anything
                        // outside 0 to 6, such as 9 or -1, falls into the default branch and is
                        // dropped without error. type then keeps its previous value, which is 0 on
                        // a fresh instance.
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        ssid = input.readString();
                        break;
                    }
                    case 26: {
                        bssid = input.readString();
                        break;
                    }
                    case 34: {
                        isp = input.readString();
                        break;
                    }
                    case 40: {
                        startTimestamp = input.readUInt64();
                        break;
                    }
                    case 48: {
                        endTimestamp = input.readUInt64();
                        break;
                    }
                    case 56: {
                        totalDuration = input.readUInt64();
                        break;
                    }
                    case 64: {
                        totalTraffic = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static NetworkStatEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetworkStatEvent(), data);
        }

        public static NetworkStatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new NetworkStatEvent().mergeFrom(input);
        }

        /**
         * Named codes for the type field. With SOURCE retention they exist only at compile time,
         * and nothing links them to the field except that mergeFrom accepts exactly 0 to 6.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
            int UNKNOWN1 = 0;
            int NOT_CONNECTED = 1;
            int WIFI = 2;
            int MOBILE_4G = 3;
            int MOBILE_3G = 4;
            int MOBILE_2G = 5;
            int MOBILE_UNKNOWN = 6;
        }
    }

    /**
     * One element of WiFiStatEvent.wifi: three strings, two uint32 ints, a uint64 timestamp and a
     * boolean, sent as fields 1 to 7.
     */
    public final static class WiFiPackage extends MessageNano {
        public static volatile WiFiPackage[] _emptyArray;
        public String ssid;
        public String bssid;
        public String capabilities;
        /**
         * level and frequency are sent as uint32. A negative int is written as a 5-byte varint of
         * its bit pattern and reads back as the same negative int.
         */
        public int level;
        public int frequency;
        public long timestamp;
        /**
         * false is the unset value, so only true is written. It then costs 2 bytes: tag 56 and the
         * value 1.
         */
        public boolean connected;

        public static WiFiPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WiFiPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WiFiPackage() {
            clear();
        }

        public WiFiPackage clear() {
            ssid = "";
            bssid = "";
            capabilities = "";
            level = 0;
            frequency = 0;
            timestamp = 0L;
            connected = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: ssid "ab", connected true and everything else unset give (1 + 1 + 2) for the
         * string plus 2 for the flag, 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!ssid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, ssid);
            }
            if (!bssid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, bssid);
            }
            if (!capabilities.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, capabilities);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, level);
            }
            if (frequency != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, frequency);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, timestamp);
            }
            if (connected != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, connected);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!ssid.equals("")) {
                output.writeString(1, ssid);
            }
            if (!bssid.equals("")) {
                output.writeString(2, bssid);
            }
            if (!capabilities.equals("")) {
                output.writeString(3, capabilities);
            }
            if (level != 0) {
                output.writeUInt32(4, level);
            }
            if (frequency != 0) {
                output.writeUInt32(5, frequency);
            }
            if (timestamp != 0L) {
                output.writeUInt64(6, timestamp);
            }
            if (connected != false) {
                output.writeBool(7, connected);
            }
        }

        /**
         * Tags 10, 18 and 26 are the strings. 32, 40 and 48 are the varint fields 4 to 6, and 56
         * is field 7, read with readBool.
         */
        @Override
        public WiFiPackage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        ssid = input.readString();
                        break;
                    }
                    case 18: {
                        bssid = input.readString();
                        break;
                    }
                    case 26: {
                        capabilities = input.readString();
                        break;
                    }
                    case 32: {
                        level = input.readUInt32();
                        break;
                    }
                    case 40: {
                        frequency = input.readUInt32();
                        break;
                    }
                    case 48: {
                        timestamp = input.readUInt64();
                        break;
                    }
                    case 56: {
                        connected = input.readBool();
                        break;
                    }
                }
            }
        }

        public static WiFiPackage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WiFiPackage(), data);
        }

        public static WiFiPackage parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new WiFiPackage().mergeFrom(input);
        }
    }

    /**
     * Wraps a repeated list of WiFiPackage entries. Each entry is written as its own field-1
     * record, so the message is simply those records back to back.
     */
    public final static class WiFiStatEvent extends MessageNano {
        public static volatile WiFiStatEvent[] _emptyArray;
        /**
         * Defaults to the shared array from WiFiPackage.emptyArray(). Null elements are left out
         * of both size and write, so they vanish on a round trip, and the array read back can be
         * shorter than the one written.
         */
        public WiFiPackage[] wifi;

        public static WiFiStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WiFiStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WiFiStatEvent() {
            clear();
        }

        /**
         * Assigns the shared zero-length array instead of allocating one. mergeFrom never writes
         * into the existing array: it always builds a new one to add entries.
         */
        public WiFiStatEvent clear() {
            wifi = WiFiPackage.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Counts only non-null elements, with the same tests as writeTo. Each adds its tag byte,
         * its length prefix and the entry's own encoded size.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (wifi != null && wifi.length > 0) {
                for (int i = 0; i < wifi.length; i++) {
                    WiFiPackage element = wifi[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (wifi != null && wifi.length > 0) {
                for (int i = 0; i < wifi.length; i++) {
                    WiFiPackage element = wifi[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        /**
         * Each run of consecutive tag-10 records is read in one step and appended. A later run
         * after other tags extends the array again rather than replacing it.
         */
        @Override
        public WiFiStatEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        // Counts how many consecutive field-1 records begin here, including the
                        // one whose tag was just read, then rewinds the read position. The loop
                        // below can then read them all in one pass.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Appends to what is already held. With 2 entries present and 3
                        // consecutive records, the new array has 5 slots and reading starts at
                        // index 2.
                        int i = wifi == null ? 0 : wifi.length;
                        WiFiPackage[] newArray = new WiFiPackage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(wifi, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next record's tag, already known to be 10. In the example, indices 2 and
                        // 3 each read a tag afterwards, and index 4 does not.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WiFiPackage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the outer loop
                        // reads the following tag itself and dispatches it normally.
                        newArray[i] = new WiFiPackage();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element in the run has been read.
                        // If a read throws midway, the previous array is left as it was.
                        wifi = newArray;
                        break;
                    }
                }
            }
        }

        public static WiFiStatEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WiFiStatEvent(), data);
        }

        public static WiFiStatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new WiFiStatEvent().mergeFrom(input);
        }
    }

    /**
     * Holds 31 fields about one request: eight strings, six int32 values, fourteen uint64 values,
     * two booleans and one float. Each is sent under its own field number, and zero, false and
     * empty values are left out.
     */
    public final static class ApiCostDetailStatEvent extends MessageNano {
        public static volatile ApiCostDetailStatEvent[] _emptyArray;
        public String url;
        public String host;
        /**
         * httpCode, errorCode and the four bytes fields use int32 encoding, which sign-extends
         * negatives to 64 bits. -1 therefore takes 10 value bytes, while small positives take 1.
         */
        public int httpCode;
        public String errorDomain;
        public int errorCode;
        public boolean keepAlive;
        public long dnsStart;
        public long dnsCost;
        public long connectEstablishStart;
        public long connectEstablishCost;
        public long requestStart;
        public long requestCost;
        public long requestSize;
        public long responseStart;
        public long responseCost;
        public long responseSize;
        public long waitingResponseCost;
        public long totalCost;
        public boolean proxyUsed;
        /**
         * Tested by bit pattern rather than with ==. So -0.0f and NaN, whose bits differ from
         * those of 0, are written, while +0.0f is omitted. When sent, it always takes the tag plus
         * 4 fixed bytes.
         */
        public float ratio;
        public String requestId;
        public String xKslogid;
        public int bytesToSend;
        public int bytesSent;
        public int bytesToReceive;
        public int bytesReceived;
        public long taskStart;
        public String responseSummary;
        public String errorMessage;
        public long apiRequestId;
        public String connectionDetails;

        public static ApiCostDetailStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApiCostDetailStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ApiCostDetailStatEvent() {
            clear();
        }

        /**
         * Every field goes back to its unset value. Strings become empty rather than null, since
         * the size and write methods call equals on each of them.
         */
        public ApiCostDetailStatEvent clear() {
            url = "";
            host = "";
            httpCode = 0;
            errorDomain = "";
            errorCode = 0;
            keepAlive = false;
            dnsStart = 0L;
            dnsCost = 0L;
            connectEstablishStart = 0L;
            connectEstablishCost = 0L;
            requestStart = 0L;
            requestCost = 0L;
            requestSize = 0L;
            responseStart = 0L;
            responseCost = 0L;
            responseSize = 0L;
            waitingResponseCost = 0L;
            totalCost = 0L;
            proxyUsed = false;
            ratio = 0F;
            requestId = "";
            xKslogid = "";
            bytesToSend = 0;
            bytesSent = 0;
            bytesToReceive = 0;
            bytesReceived = 0;
            taskStart = 0L;
            responseSummary = "";
            errorMessage = "";
            apiRequestId = 0L;
            connectionDetails = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 16 to 31 have tags of 128 or more, so their tags need 2 varint bytes instead of
         * 1. Example: totalCost 50 gives tag 144 (2 bytes) plus 1 value byte, so 3. url "a" gives
         * 1 + 1 + 1 = 3.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (!host.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, host);
            }
            if (httpCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, httpCode);
            }
            if (!errorDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, errorDomain);
            }
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, errorCode);
            }
            if (keepAlive != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, keepAlive);
            }
            if (dnsStart != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, dnsStart);
            }
            if (dnsCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, dnsCost);
            }
            if (connectEstablishStart != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, connectEstablishStart);
            }
            if (connectEstablishCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, connectEstablishCost);
            }
            if (requestStart != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, requestStart);
            }
            if (requestCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(12, requestCost);
            }
            if (requestSize != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(13, requestSize);
            }
            if (responseStart != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(14, responseStart);
            }
            if (responseCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, responseCost);
            }
            if (responseSize != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(16, responseSize);
            }
            if (waitingResponseCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(17, waitingResponseCost);
            }
            if (totalCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(18, totalCost);
            }
            if (proxyUsed != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, proxyUsed);
            }
            // Converting both sides to int bits keeps -0.0f and NaN apart from +0.0f. A plain
            // float comparison would treat -0.0f as equal to 0 and drop it.
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(20, ratio);
            }
            if (!requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, requestId);
            }
            if (!xKslogid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, xKslogid);
            }
            if (bytesToSend != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, bytesToSend);
            }
            if (bytesSent != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(24, bytesSent);
            }
            if (bytesToReceive != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, bytesToReceive);
            }
            if (bytesReceived != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(26, bytesReceived);
            }
            if (taskStart != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(27, taskStart);
            }
            if (!responseSummary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(28, responseSummary);
            }
            if (!errorMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, errorMessage);
            }
            if (apiRequestId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(30, apiRequestId);
            }
            if (!connectionDetails.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(31, connectionDetails);
            }
            return size;
        }

        /**
         * Writes the fields in ascending field number from 1 to 31, under the same conditions as
         * computeSerializedSize. Moving a field's test in one method without the other would make
         * the written bytes disagree with the size a parent records.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            if (!host.equals("")) {
                output.writeString(2, host);
            }
            if (httpCode != 0) {
                output.writeInt32(3, httpCode);
            }
            if (!errorDomain.equals("")) {
                output.writeString(4, errorDomain);
            }
            if (errorCode != 0) {
                output.writeInt32(5, errorCode);
            }
            if (keepAlive != false) {
                output.writeBool(6, keepAlive);
            }
            if (dnsStart != 0L) {
                output.writeUInt64(7, dnsStart);
            }
            if (dnsCost != 0L) {
                output.writeUInt64(8, dnsCost);
            }
            if (connectEstablishStart != 0L) {
                output.writeUInt64(9, connectEstablishStart);
            }
            if (connectEstablishCost != 0L) {
                output.writeUInt64(10, connectEstablishCost);
            }
            if (requestStart != 0L) {
                output.writeUInt64(11, requestStart);
            }
            if (requestCost != 0L) {
                output.writeUInt64(12, requestCost);
            }
            if (requestSize != 0L) {
                output.writeUInt64(13, requestSize);
            }
            if (responseStart != 0L) {
                output.writeUInt64(14, responseStart);
            }
            if (responseCost != 0L) {
                output.writeUInt64(15, responseCost);
            }
            if (responseSize != 0L) {
                output.writeUInt64(16, responseSize);
            }
            if (waitingResponseCost != 0L) {
                output.writeUInt64(17, waitingResponseCost);
            }
            if (totalCost != 0L) {
                output.writeUInt64(18, totalCost);
            }
            if (proxyUsed != false) {
                output.writeBool(19, proxyUsed);
            }
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0)) {
                output.writeFloat(20, ratio);
            }
            if (!requestId.equals("")) {
                output.writeString(21, requestId);
            }
            if (!xKslogid.equals("")) {
                output.writeString(22, xKslogid);
            }
            if (bytesToSend != 0) {
                output.writeInt32(23, bytesToSend);
            }
            if (bytesSent != 0) {
                output.writeInt32(24, bytesSent);
            }
            if (bytesToReceive != 0) {
                output.writeInt32(25, bytesToReceive);
            }
            if (bytesReceived != 0) {
                output.writeInt32(26, bytesReceived);
            }
            if (taskStart != 0L) {
                output.writeUInt64(27, taskStart);
            }
            if (!responseSummary.equals("")) {
                output.writeString(28, responseSummary);
            }
            if (!errorMessage.equals("")) {
                output.writeString(29, errorMessage);
            }
            if (apiRequestId != 0L) {
                output.writeUInt64(30, apiRequestId);
            }
            if (!connectionDetails.equals("")) {
                output.writeString(31, connectionDetails);
            }
        }

        /**
         * Each tag encodes the field number times 8 plus the wire type. For example, 165 is field
         * 20 with wire type 5 (fixed 32-bit) for ratio, and 250 is field 31 with wire type 2 for
         * connectionDetails. A record whose number matches but whose wire type differs does not
         * match any case and is skipped as unknown.
         */
        @Override
        public ApiCostDetailStatEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        url = input.readString();
                        break;
                    }
                    case 18: {
                        host = input.readString();
                        break;
                    }
                    case 24: {
                        httpCode = input.readInt32();
                        break;
                    }
                    case 34: {
                        errorDomain = input.readString();
                        break;
                    }
                    case 40: {
                        errorCode = input.readInt32();
                        break;
                    }
                    case 48: {
                        keepAlive = input.readBool();
                        break;
                    }
                    case 56: {
                        dnsStart = input.readUInt64();
                        break;
                    }
                    case 64: {
                        dnsCost = input.readUInt64();
                        break;
                    }
                    case 72: {
                        connectEstablishStart = input.readUInt64();
                        break;
                    }
                    case 80: {
                        connectEstablishCost = input.readUInt64();
                        break;
                    }
                    case 88: {
                        requestStart = input.readUInt64();
                        break;
                    }
                    case 96: {
                        requestCost = input.readUInt64();
                        break;
                    }
                    case 104: {
                        requestSize = input.readUInt64();
                        break;
                    }
                    case 112: {
                        responseStart = input.readUInt64();
                        break;
                    }
                    case 120: {
                        responseCost = input.readUInt64();
                        break;
                    }
                    case 128: {
                        responseSize = input.readUInt64();
                        break;
                    }
                    case 136: {
                        waitingResponseCost = input.readUInt64();
                        break;
                    }
                    case 144: {
                        totalCost = input.readUInt64();
                        break;
                    }
                    case 152: {
                        proxyUsed = input.readBool();
                        break;
                    }
                    // readFloat takes 4 little-endian bytes. Tag 165 is the only fixed-width tag
                    // this class accepts.
                    case 165: {
                        ratio = input.readFloat();
                        break;
                    }
                    case 170: {
                        requestId = input.readString();
                        break;
                    }
                    case 178: {
                        xKslogid = input.readString();
                        break;
                    }
                    case 184: {
                        bytesToSend = input.readInt32();
                        break;
                    }
                    case 192: {
                        bytesSent = input.readInt32();
                        break;
                    }
                    case 200: {
                        bytesToReceive = input.readInt32();
                        break;
                    }
                    case 208: {
                        bytesReceived = input.readInt32();
                        break;
                    }
                    case 216: {
                        taskStart = input.readUInt64();
                        break;
                    }
                    case 226: {
                        responseSummary = input.readString();
                        break;
                    }
                    case 234: {
                        errorMessage = input.readString();
                        break;
                    }
                    case 240: {
                        apiRequestId = input.readUInt64();
                        break;
                    }
                    case 250: {
                        connectionDetails = input.readString();
                        break;
                    }
                }
            }
        }

        public static ApiCostDetailStatEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApiCostDetailStatEvent(), data);
        }

        public static ApiCostDetailStatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ApiCostDetailStatEvent().mergeFrom(input);
        }
    }

    /**
     * A name paired with a status code limited to 0 to 3. DeviceStatEvent keeps a list of these in
     * its field 26.
     */
    public final static class SwitchAuthorizationStatusPackage extends MessageNano {
        public static volatile SwitchAuthorizationStatusPackage[] _emptyArray;
        public String name;
        /**
         * Written as int32 whatever its value. Only on parse is the value limited to the Status
         * codes.
         */
        public int status;

        public static SwitchAuthorizationStatusPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SwitchAuthorizationStatusPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SwitchAuthorizationStatusPackage() {
            clear();
        }

        public SwitchAuthorizationStatusPackage clear() {
            name = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
        }

        @Override
        public SwitchAuthorizationStatusPackage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        name = input.readString();
                        break;
                    }
                    // Codes outside 0 to 3 are dropped without error, and status keeps its
                    // previous value. For example, a 4 on a fresh instance leaves status at 0.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                status = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static SwitchAuthorizationStatusPackage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SwitchAuthorizationStatusPackage(), data);
        }

        public static SwitchAuthorizationStatusPackage parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SwitchAuthorizationStatusPackage().mergeFrom(input);
        }

        /**
         * The four codes mergeFrom accepts for status. With SOURCE retention they exist only at
         * compile time and do not check assignments.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {
            int UNKNOWN1 = 0;
            int NOT_DETERMINED = 1;
            int DENIED = 2;
            int AUTHORIZED = 3;
        }
    }

    /**
     * Eight int settings, each sent as int32 under fields 1 to 8 and accepted on parse only when
     * between 0 and 3. DeviceStatEvent holds at most one of these, in field 25.
     */
    public final static class NotificationSettingPackage extends MessageNano {
        public static volatile NotificationSettingPackage[] _emptyArray;
        public int authorizationStatus;
        public int soundSetting;
        public int badgeSetting;
        public int alertSetting;
        public int notificationCenterSetting;
        public int lockScreenSetting;
        public int carPlaySetting;
        public int alertStyle;

        public static NotificationSettingPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotificationSettingPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NotificationSettingPackage() {
            clear();
        }

        /**
         * All eight reset to 0, which is inside the accepted range and is also the value left out
         * of the encoding.
         */
        public NotificationSettingPackage clear() {
            authorizationStatus = 0;
            soundSetting = 0;
            badgeSetting = 0;
            alertSetting = 0;
            notificationCenterSetting = 0;
            lockScreenSetting = 0;
            carPlaySetting = 0;
            alertStyle = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each set field costs 1 tag byte and 1 value byte, since codes 1 to 3 fit in one varint
         * byte. Three settings at non-zero values give 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (authorizationStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, authorizationStatus);
            }
            if (soundSetting != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, soundSetting);
            }
            if (badgeSetting != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, badgeSetting);
            }
            if (alertSetting != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, alertSetting);
            }
            if (notificationCenterSetting != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, notificationCenterSetting);
            }
            if (lockScreenSetting != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, lockScreenSetting);
            }
            if (carPlaySetting != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, carPlaySetting);
            }
            if (alertStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, alertStyle);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (authorizationStatus != 0) {
                output.writeInt32(1, authorizationStatus);
            }
            if (soundSetting != 0) {
                output.writeInt32(2, soundSetting);
            }
            if (badgeSetting != 0) {
                output.writeInt32(3, badgeSetting);
            }
            if (alertSetting != 0) {
                output.writeInt32(4, alertSetting);
            }
            if (notificationCenterSetting != 0) {
                output.writeInt32(5, notificationCenterSetting);
            }
            if (lockScreenSetting != 0) {
                output.writeInt32(6, lockScreenSetting);
            }
            if (carPlaySetting != 0) {
                output.writeInt32(7, carPlaySetting);
            }
            if (alertStyle != 0) {
                output.writeInt32(8, alertStyle);
            }
        }

        /**
         * Tags 8 to 64 in steps of 8 are fields 1 to 8, all varints. Each case applies the same
         * range check to its own field.
         */
        @Override
        public NotificationSettingPackage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    case 8: {
                        // Codes outside 0 to 3 are dropped without error. A value of 7 leaves the
                        // field as it was, so a merge onto an existing instance keeps the older
                        // setting.
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                authorizationStatus = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                soundSetting = value;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                badgeSetting = value;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                alertSetting = value;
                                break;
                        }
                        break;
                    }
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                notificationCenterSetting = value;
                                break;
                        }
                        break;
                    }
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                lockScreenSetting = value;
                                break;
                        }
                        break;
                    }
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                carPlaySetting = value;
                                break;
                        }
                        break;
                    }
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                alertStyle = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static NotificationSettingPackage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotificationSettingPackage(), data);
        }

        public static NotificationSettingPackage parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new NotificationSettingPackage().mergeFrom(input);
        }

        /**
         * Codes for authorizationStatus. They equal the Status codes of
         * SwitchAuthorizationStatusPackage, though the two are declared separately.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface AuthorizationStatus {
            int UNKNOWN1 = 0;
            int NOT_DETERMINED = 1;
            int DENIED = 2;
            int AUTHORIZED = 3;
        }

        /**
         * A second 0-to-3 code set. The annotation is not applied to any field here; it only names
         * values inside the range mergeFrom allows.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface NotificationSetting {
            int UNKNOWN2 = 0;
            int NOT_SUPPORTED = 1;
            int DISABLED = 2;
            int ENABLED = 3;
        }

        /**
         * Another 0-to-3 code set, which lines up with the range mergeFrom accepts for alertStyle.
         * Nothing here ties the two together beyond that range.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface AlertStyle {
            int UNKNOWN3 = 0;
            int NONE = 1;
            int BANNER = 2;
            int ALERT = 3;
        }
    }

    /**
     * Device state made of 31 fields. Besides scalars and strings, it includes a repeated string
     * list in field 19, one nested NotificationSettingPackage in field 25 and a repeated
     * SwitchAuthorizationStatusPackage list in field 26.
     */
    public final static class DeviceStatEvent extends MessageNano {
        public static volatile DeviceStatEvent[] _emptyArray;
        public String osVersion;
        public String model;
        public int cpuCores;
        public int memory;
        public int densityDpi;
        public int screenWidth;
        public int screenHeight;
        public int batteryTemperature;
        /**
         * The five double fields (cpuUsage, memoryUsage, battery, volume, brightness) are sent as
         * fixed 8 bytes plus tag. They are compared by bit pattern, so -0.0 is written while 0.0
         * is not.
         */
        public double cpuUsage;
        public double memoryUsage;
        public double battery;
        public boolean charging;
        public double volume;
        public double brightness;
        public boolean usingEarphone;
        public int diskAll;
        public int diskFree;
        public int appDiskUsed;
        /**
         * Field 19, a repeated string list. It defaults to WireFormatNano.EMPTY_STRING_ARRAY, null
         * elements are skipped on size and write, and each string is written as its own record.
         */
        public String[] imeis;
        public String imsi;
        public boolean jailBroken;
        public String jailBrokenDetail;
        public boolean gdb;
        public String adId;
        /**
         * Null means absent. If set, it is written even when all its settings are 0, as a tag
         * followed by a zero length.
         */
        public NotificationSettingPackage notificationSetting;
        /**
         * Defaults to the shared array from SwitchAuthorizationStatusPackage.emptyArray().
         * mergeFrom builds a new array whenever it adds entries, so the shared one is never
         * written into.
         */
        public SwitchAuthorizationStatusPackage[] permissionAuthorizationStatus;
        public String umengId;
        public String shumengId;
        public String androidId;
        public String imei;
        public String mac;

        public static DeviceStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceStatEvent() {
            clear();
        }

        /**
         * Strings reset to empty, arrays to shared empty arrays, and the nested settings to null.
         * These are exactly the states computeSerializedSize and writeTo treat as nothing to send.
         */
        public DeviceStatEvent clear() {
            osVersion = "";
            model = "";
            cpuCores = 0;
            memory = 0;
            densityDpi = 0;
            screenWidth = 0;
            screenHeight = 0;
            batteryTemperature = 0;
            cpuUsage = 0D;
            memoryUsage = 0D;
            battery = 0D;
            charging = false;
            volume = 0D;
            brightness = 0D;
            usingEarphone = false;
            diskAll = 0;
            diskFree = 0;
            appDiskUsed = 0;
            imeis = WireFormatNano.EMPTY_STRING_ARRAY;
            imsi = "";
            jailBroken = false;
            jailBrokenDetail = "";
            gdb = false;
            adId = "";
            notificationSetting = null;
            permissionAuthorizationStatus = SwitchAuthorizationStatusPackage.emptyArray();
            umengId = "";
            shumengId = "";
            androidId = "";
            imei = "";
            mac = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes each field under the same test that writeTo uses, in the same order. Tags for
         * fields 16 to 31 take 2 bytes each.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, osVersion);
            }
            if (!model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, model);
            }
            if (cpuCores != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, cpuCores);
            }
            if (memory != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, memory);
            }
            if (densityDpi != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, densityDpi);
            }
            if (screenWidth != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, screenWidth);
            }
            if (screenHeight != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, screenHeight);
            }
            if (batteryTemperature != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, batteryTemperature);
            }
            if (Double.doubleToLongBits(cpuUsage) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(9, cpuUsage);
            }
            if (Double.doubleToLongBits(memoryUsage) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(10, memoryUsage);
            }
            if (Double.doubleToLongBits(battery) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(11, battery);
            }
            if (charging != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, charging);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(13, volume);
            }
            if (Double.doubleToLongBits(brightness) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(14, brightness);
            }
            if (usingEarphone != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, usingEarphone);
            }
            if (diskAll != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(16, diskAll);
            }
            if (diskFree != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, diskFree);
            }
            if (appDiskUsed != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(18, appDiskUsed);
            }
            // Adds the length-prefixed size of each non-null string, then 2 tag bytes per string,
            // because field 19's tag 154 is above 127 and needs a 2-byte varint. Example: "ab" and
            // "c" give (1 + 2) + (1 + 1) = 5 data bytes plus 2 × 2 = 4, so 9.
            if (imeis != null && imeis.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < imeis.length; i++) {
                    String element = imeis[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // The count covers only non-null elements, which matches the strings writeTo
                // actually emits.
                size += 2 * dataCount;
            }
            if (!imsi.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, imsi);
            }
            if (jailBroken != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, jailBroken);
            }
            if (!jailBrokenDetail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, jailBrokenDetail);
            }
            if (gdb != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, gdb);
            }
            if (!adId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, adId);
            }
            if (notificationSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, notificationSetting);
            }
            // Each non-null entry adds a 2-byte tag (210), its length prefix and its own encoded
            // size. Null entries add nothing.
            if (permissionAuthorizationStatus != null && permissionAuthorizationStatus.length > 0) {
                for (int i = 0; i < permissionAuthorizationStatus.length; i++) {
                    SwitchAuthorizationStatusPackage element = permissionAuthorizationStatus[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(26, element);
                    }
                }
            }
            if (!umengId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, umengId);
            }
            if (!shumengId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(28, shumengId);
            }
            if (!androidId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, androidId);
            }
            if (!imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(30, imei);
            }
            if (!mac.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(31, mac);
            }
            return size;
        }

        /**
         * Writes fields 1 to 31 in order. Strings in imeis each get their own field-19 record in
         * array order, and permission entries likewise under field 26.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!osVersion.equals("")) {
                output.writeString(1, osVersion);
            }
            if (!model.equals("")) {
                output.writeString(2, model);
            }
            if (cpuCores != 0) {
                output.writeUInt32(3, cpuCores);
            }
            if (memory != 0) {
                output.writeUInt32(4, memory);
            }
            if (densityDpi != 0) {
                output.writeUInt32(5, densityDpi);
            }
            if (screenWidth != 0) {
                output.writeUInt32(6, screenWidth);
            }
            if (screenHeight != 0) {
                output.writeUInt32(7, screenHeight);
            }
            if (batteryTemperature != 0) {
                output.writeUInt32(8, batteryTemperature);
            }
            if (Double.doubleToLongBits(cpuUsage) != Double.doubleToLongBits(0D)) {
                output.writeDouble(9, cpuUsage);
            }
            if (Double.doubleToLongBits(memoryUsage) != Double.doubleToLongBits(0D)) {
                output.writeDouble(10, memoryUsage);
            }
            if (Double.doubleToLongBits(battery) != Double.doubleToLongBits(0D)) {
                output.writeDouble(11, battery);
            }
            if (charging != false) {
                output.writeBool(12, charging);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0D)) {
                output.writeDouble(13, volume);
            }
            if (Double.doubleToLongBits(brightness) != Double.doubleToLongBits(0D)) {
                output.writeDouble(14, brightness);
            }
            if (usingEarphone != false) {
                output.writeBool(15, usingEarphone);
            }
            if (diskAll != 0) {
                output.writeUInt32(16, diskAll);
            }
            if (diskFree != 0) {
                output.writeUInt32(17, diskFree);
            }
            if (appDiskUsed != 0) {
                output.writeUInt32(18, appDiskUsed);
            }
            if (imeis != null && imeis.length > 0) {
                for (int i = 0; i < imeis.length; i++) {
                    String element = imeis[i];
                    if (element != null) {
                        output.writeString(19, element);
                    }
                }
            }
            if (!imsi.equals("")) {
                output.writeString(20, imsi);
            }
            if (jailBroken != false) {
                output.writeBool(21, jailBroken);
            }
            if (!jailBrokenDetail.equals("")) {
                output.writeString(22, jailBrokenDetail);
            }
            if (gdb != false) {
                output.writeBool(23, gdb);
            }
            if (!adId.equals("")) {
                output.writeString(24, adId);
            }
            if (notificationSetting != null) {
                output.writeMessage(25, notificationSetting);
            }
            if (permissionAuthorizationStatus != null && permissionAuthorizationStatus.length > 0) {
                for (int i = 0; i < permissionAuthorizationStatus.length; i++) {
                    SwitchAuthorizationStatusPackage element = permissionAuthorizationStatus[i];
                    if (element != null) {
                        output.writeMessage(26, element);
                    }
                }
            }
            if (!umengId.equals("")) {
                output.writeString(27, umengId);
            }
            if (!shumengId.equals("")) {
                output.writeString(28, shumengId);
            }
            if (!androidId.equals("")) {
                output.writeString(29, androidId);
            }
            if (!imei.equals("")) {
                output.writeString(30, imei);
            }
            if (!mac.equals("")) {
                output.writeString(31, mac);
            }
        }

        /**
         * Tag values are the field number times 8 plus the wire type. For example, 73 is field 9
         * with wire type 1 (fixed 64-bit) for cpuUsage, 154 is field 19 length-delimited, and 202
         * is field 25 length-delimited.
         */
        @Override
        public DeviceStatEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        osVersion = input.readString();
                        break;
                    }
                    case 18: {
                        model = input.readString();
                        break;
                    }
                    case 24: {
                        cpuCores = input.readUInt32();
                        break;
                    }
                    case 32: {
                        memory = input.readUInt32();
                        break;
                    }
                    case 40: {
                        densityDpi = input.readUInt32();
                        break;
                    }
                    case 48: {
                        screenWidth = input.readUInt32();
                        break;
                    }
                    case 56: {
                        screenHeight = input.readUInt32();
                        break;
                    }
                    case 64: {
                        batteryTemperature = input.readUInt32();
                        break;
                    }
                    case 73: {
                        cpuUsage = input.readDouble();
                        break;
                    }
                    case 81: {
                        memoryUsage = input.readDouble();
                        break;
                    }
                    case 89: {
                        battery = input.readDouble();
                        break;
                    }
                    case 96: {
                        charging = input.readBool();
                        break;
                    }
                    case 105: {
                        volume = input.readDouble();
                        break;
                    }
                    case 113: {
                        brightness = input.readDouble();
                        break;
                    }
                    case 120: {
                        usingEarphone = input.readBool();
                        break;
                    }
                    case 128: {
                        diskAll = input.readUInt32();
                        break;
                    }
                    case 136: {
                        diskFree = input.readUInt32();
                        break;
                    }
                    case 144: {
                        appDiskUsed = input.readUInt32();
                        break;
                    }
                    // Appends one run of consecutive field-19 strings. With one string held and
                    // two records in the run, the array grows to 3 and reading starts at index 1.
                    case 154: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = imeis == null ? 0 : imeis.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(imeis, 0, newArray, 0, i);
                        }
                        // readTag after each string but the last consumes the next record's tag of
                        // 154. The last string is read on its own so the outer loop sees the next
                        // tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        // The field is replaced only after the whole run has been read. Strings
                        // read earlier stay in their new positions, after the older ones.
                        imeis = newArray;
                        break;
                    }
                    case 162: {
                        imsi = input.readString();
                        break;
                    }
                    case 168: {
                        jailBroken = input.readBool();
                        break;
                    }
                    case 178: {
                        jailBrokenDetail = input.readString();
                        break;
                    }
                    case 184: {
                        gdb = input.readBool();
                        break;
                    }
                    case 194: {
                        adId = input.readString();
                        break;
                    }
                    // A second field-25 record merges into the existing settings object instead of
                    // replacing it. Settings it does not mention keep their values.
                    case 202: {
                        if (notificationSetting == null) {
                            notificationSetting = new NotificationSettingPackage();
                        }
                        input.readMessage(notificationSetting);
                        break;
                    }
                    case 210: {
                        // Appends a run of field-26 entries the same way as the string list. Each
                        // entry is a fresh SwitchAuthorizationStatusPackage filled by readMessage
                        // within its own length limit.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
                        int i = permissionAuthorizationStatus == null ? 0 : permissionAuthorizationStatus.length;
                        SwitchAuthorizationStatusPackage[] newArray = new SwitchAuthorizationStatusPackage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(permissionAuthorizationStatus, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SwitchAuthorizationStatusPackage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SwitchAuthorizationStatusPackage();
                        input.readMessage(newArray[i]);
                        permissionAuthorizationStatus = newArray;
                        break;
                    }
                    case 218: {
                        umengId = input.readString();
                        break;
                    }
                    case 226: {
                        shumengId = input.readString();
                        break;
                    }
                    case 234: {
                        androidId = input.readString();
                        break;
                    }
                    case 242: {
                        imei = input.readString();
                        break;
                    }
                    case 250: {
                        mac = input.readString();
                        break;
                    }
                }
            }
        }

        public static DeviceStatEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceStatEvent(), data);
        }

        public static DeviceStatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new DeviceStatEvent().mergeFrom(input);
        }
    }

    /**
     * A type code limited to 0 to 7, a message string, an optional ClientEvent.UrlPackage and a
     * flag string, sent as fields 1 to 4.
     */
    public final static class ExceptionEvent extends MessageNano {
        public static volatile ExceptionEvent[] _emptyArray;
        /**
         * Written as int32 as given. On parse only 0 to 7 are kept, matching the Type constants
         * below.
         */
        public int type;
        public String message;
        /**
         * Null means absent. When set, it is written through its own size and write methods as a
         * length-delimited field 3.
         */
        public ClientEvent.UrlPackage urlPackage;
        public String flag;

        public static ExceptionEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExceptionEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExceptionEvent() {
            clear();
        }

        public ExceptionEvent clear() {
            type = 0;
            message = "";
            urlPackage = null;
            flag = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: type 1 and message "x" give (1 tag + 1 value) + (1 tag + 1 length + 1 data) = 5
         * bytes. urlPackage adds its tag, length prefix and encoded size when present.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, urlPackage);
            }
            if (!flag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, flag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (urlPackage != null) {
                output.writeMessage(3, urlPackage);
            }
            if (!flag.equals("")) {
                output.writeString(4, flag);
            }
        }

        @Override
        public ExceptionEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    case 8: {
                        // A code of 8 or above, or a negative one, falls to the default branch and
                        // is ignored, so type keeps its previous value.
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // A repeated field-3 record merges into the same UrlPackage instead of
                    // replacing it. The object is created only on the first record.
                    case 26: {
                        if (urlPackage == null) {
                            urlPackage = new ClientEvent.UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    }
                    case 34: {
                        flag = input.readString();
                        break;
                    }
                }
            }
        }

        public static ExceptionEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExceptionEvent(), data);
        }

        public static ExceptionEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ExceptionEvent().mergeFrom(input);
        }

        /**
         * The eight codes mergeFrom accepts for type. With SOURCE retention they exist only at
         * compile time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
            int UNKNOWN_TYPE = 0;
            int CRASH = 1;
            int EXCEPTION = 2;
            int ANR = 3;
            int NATIVE_CRASH = 4;
            int OOM = 5;
            int FLUTTER_EXCEPTION = 6;
            int OOM_STACKS = 7;
        }
    }

    /**
     * A repeated list of ClientBase.ApplicationPackage entries under field 1, encoded and decoded
     * in the same way as WiFiStatEvent's list.
     */
    public final static class ApplicationStatEvent extends MessageNano {
        public static volatile ApplicationStatEvent[] _emptyArray;
        public ClientBase.ApplicationPackage[] app;

        public static ApplicationStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApplicationStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ApplicationStatEvent() {
            clear();
        }

        public ApplicationStatEvent clear() {
            // Starts from whatever ClientBase.ApplicationPackage.emptyArray() returns. Because
            // mergeFrom always allocates a new array before adding, the default array itself is
            // never filled.
            app = ClientBase.ApplicationPackage.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Counts only non-null entries, each as tag, length prefix and the entry's encoded size.
         * An empty or null array adds 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (app != null && app.length > 0) {
                for (int i = 0; i < app.length; i++) {
                    ClientBase.ApplicationPackage element = app[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (app != null && app.length > 0) {
                for (int i = 0; i < app.length; i++) {
                    ClientBase.ApplicationPackage element = app[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public ApplicationStatEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        // Counts the run of consecutive tag-10 records and rewinds. The code then
                        // reads that many entries onto the end of any already held, with readTag
                        // between entries but not after the last.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = app == null ? 0 : app.length;
                        ClientBase.ApplicationPackage[] newArray = new ClientBase.ApplicationPackage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(app, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ClientBase.ApplicationPackage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ClientBase.ApplicationPackage();
                        input.readMessage(newArray[i]);
                        app = newArray;
                        break;
                    }
                }
            }
        }

        public static ApplicationStatEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApplicationStatEvent(), data);
        }

        public static ApplicationStatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ApplicationStatEvent().mergeFrom(input);
        }
    }

    /**
     * A uint64 duration, two uint32 counts and an optional nested ClientEvent.UrlPackage, sent as
     * fields 1 to 4 with defaults left out.
     */
    public final static class AppUsageStatEvent extends MessageNano {
        public static volatile AppUsageStatEvent[] _emptyArray;
        /**
         * Sent as uint64. A negative long would be written as a 10-byte varint and read back
         * unchanged.
         */
        public long appUseDuration;
        public int itemCountScrolled;
        public int screenCountScrolled;
        public ClientEvent.UrlPackage lastUrlPackage;

        public static AppUsageStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppUsageStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppUsageStatEvent() {
            clear();
        }

        public AppUsageStatEvent clear() {
            appUseDuration = 0L;
            itemCountScrolled = 0;
            screenCountScrolled = 0;
            lastUrlPackage = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: appUseDuration 200 takes 1 tag byte plus a 2-byte varint, itemCountScrolled 3
         * takes 2, and with nothing else set the total is 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (appUseDuration != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, appUseDuration);
            }
            if (itemCountScrolled != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, itemCountScrolled);
            }
            if (screenCountScrolled != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, screenCountScrolled);
            }
            if (lastUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, lastUrlPackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (appUseDuration != 0L) {
                output.writeUInt64(1, appUseDuration);
            }
            if (itemCountScrolled != 0) {
                output.writeUInt32(2, itemCountScrolled);
            }
            if (screenCountScrolled != 0) {
                output.writeUInt32(3, screenCountScrolled);
            }
            if (lastUrlPackage != null) {
                output.writeMessage(4, lastUrlPackage);
            }
        }

        /**
         * Tags 8, 16 and 24 are the varint fields 1 to 3. Tag 34 is field 4, a length-delimited
         * nested message.
         */
        @Override
        public AppUsageStatEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    case 8: {
                        appUseDuration = input.readUInt64();
                        break;
                    }
                    case 16: {
                        itemCountScrolled = input.readUInt32();
                        break;
                    }
                    case 24: {
                        screenCountScrolled = input.readUInt32();
                        break;
                    }
                    // Merges into an existing lastUrlPackage when one is already present.
                    // Otherwise it creates one, so a message with no field-4 record leaves it
                    // null.
                    case 34: {
                        if (lastUrlPackage == null) {
                            lastUrlPackage = new ClientEvent.UrlPackage();
                        }
                        input.readMessage(lastUrlPackage);
                        break;
                    }
                }
            }
        }

        public static AppUsageStatEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppUsageStatEvent(), data);
        }

        public static AppUsageStatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AppUsageStatEvent().mergeFrom(input);
        }
    }

    /**
     * Thirteen fields under numbers 1 to 13: two int codes (source limited to 0 to 6, mode to 0 to
     * 3), two booleans, three strings and six uint64 values.
     */
    public final static class LaunchEvent extends MessageNano {
        public static volatile LaunchEvent[] _emptyArray;
        /**
         * Written as int32 whatever it holds. Only mergeFrom limits it to the Source codes.
         */
        public int source;
        public boolean cold;
        public long timeCost;
        public String detail;
        public String target;
        public long frameworkCost;
        public long fetchDataCost;
        public long allVisibleCost;
        public long elementCount;
        public boolean useCache;
        /**
         * Written as int32 like source. On parse only 0 to 3 are kept, matching the Mode
         * constants.
         */
        public int mode;
        public String pushId;
        public long homePostCost;

        public static LaunchEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LaunchEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LaunchEvent() {
            clear();
        }

        public LaunchEvent clear() {
            source = 0;
            cold = false;
            timeCost = 0L;
            detail = "";
            target = "";
            frameworkCost = 0L;
            fetchDataCost = 0L;
            allVisibleCost = 0L;
            elementCount = 0L;
            useCache = false;
            mode = 0;
            pushId = "";
            homePostCost = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: source 1, cold true and timeCost 1500 give 2 + 2 + (1 tag + 2-byte varint) = 7
         * bytes. All other fields left at their defaults add nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (source != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, source);
            }
            if (cold != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, cold);
            }
            if (timeCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, timeCost);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, detail);
            }
            if (!target.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, target);
            }
            if (frameworkCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, frameworkCost);
            }
            if (fetchDataCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, fetchDataCost);
            }
            if (allVisibleCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, allVisibleCost);
            }
            if (elementCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, elementCount);
            }
            if (useCache != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, useCache);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, mode);
            }
            if (!pushId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, pushId);
            }
            if (homePostCost != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(13, homePostCost);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (source != 0) {
                output.writeInt32(1, source);
            }
            if (cold != false) {
                output.writeBool(2, cold);
            }
            if (timeCost != 0L) {
                output.writeUInt64(3, timeCost);
            }
            if (!detail.equals("")) {
                output.writeString(4, detail);
            }
            if (!target.equals("")) {
                output.writeString(5, target);
            }
            if (frameworkCost != 0L) {
                output.writeUInt64(6, frameworkCost);
            }
            if (fetchDataCost != 0L) {
                output.writeUInt64(7, fetchDataCost);
            }
            if (allVisibleCost != 0L) {
                output.writeUInt64(8, allVisibleCost);
            }
            if (elementCount != 0L) {
                output.writeUInt64(9, elementCount);
            }
            if (useCache != false) {
                output.writeBool(10, useCache);
            }
            if (mode != 0) {
                output.writeInt32(11, mode);
            }
            if (!pushId.equals("")) {
                output.writeString(12, pushId);
            }
            if (homePostCost != 0L) {
                output.writeUInt64(13, homePostCost);
            }
        }

        /**
         * Tag 8 is source and tag 88 is mode (field 11 as a varint). Both go through a range
         * check, while the other fields are stored as read.
         */
        @Override
        public LaunchEvent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    case 8: {
                        // A code outside 0 to 6 is ignored without error, so source keeps its
                        // prior value, for example 0 on a fresh instance.
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                source = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        cold = input.readBool();
                        break;
                    }
                    case 24: {
                        timeCost = input.readUInt64();
                        break;
                    }
                    case 34: {
                        detail = input.readString();
                        break;
                    }
                    case 42: {
                        target = input.readString();
                        break;
                    }
                    case 48: {
                        frameworkCost = input.readUInt64();
                        break;
                    }
                    case 56: {
                        fetchDataCost = input.readUInt64();
                        break;
                    }
                    case 64: {
                        allVisibleCost = input.readUInt64();
                        break;
                    }
                    case 72: {
                        elementCount = input.readUInt64();
                        break;
                    }
                    case 80: {
                        useCache = input.readBool();
                        break;
                    }
                    case 88: {
                        // Values other than 0 to 3 are dropped the same way, leaving mode
                        // unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            default:
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mode = value;
                                break;
                        }
                        break;
                    }
                    case 98: {
                        pushId = input.readString();
                        break;
                    }
                    case 104: {
                        homePostCost = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static LaunchEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LaunchEvent(), data);
        }

        public static LaunchEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LaunchEvent().mergeFrom(input);
        }

        /**
         * The seven codes mergeFrom accepts for source. They are source-retention constants and
         * are not checked when the field is assigned.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Source {
            int UNKNOWN_SOURCE = 0;
            int LAUNCHER = 1;
            int NOTIFICATION_BAR = 2;
            int WEB_VIEW = 3;
            int URI = 4;
            int APP = 5;
            int PUSH = 6;
        }

        /**
         * The four codes mergeFrom accepts for mode. Nothing checks them when mode is set
         * directly.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Mode {
            int UNKNOWN_MODE = 0;
            int COLD = 1;
            int HOT = 2;
            int RESUME = 3;
        }
    }
}
