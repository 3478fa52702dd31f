/*
 * Holds one telemetry report as a protobuf nano message and converts it to and from the protobuf
 * wire format. It has ten scalar fields (numbers 1 to 10) and sixteen optional nested messages
 * (numbers 16 to 31). clear() sets every field to its default. writeTo and computeSerializedSize
 * walk the same fields in the same ascending order and skip any field still at its default.
 * mergeFrom reads tags until the input ends, overwriting scalars and merging into nested messages,
 * and the two parseFrom helpers build a fresh instance and merge into it. A new field has to be
 * added to clear, writeTo, computeSerializedSize and mergeFrom together, or the computed size and
 * the written bytes drift apart.
 */
package app.telemetry.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Extends MessageNano, which supplies the cachedSize field and the generic serialize and parse
 * entry points that call back into the overrides below.
 */
public final class ReportEnvelope extends MessageNano {

    /**
     * Shared zero-length array returned by emptyArray(). It is volatile so that a thread which
     * sees it non-null also sees the fully built array.
     */
    public static volatile app.telemetry.proto2.ReportEnvelope[] _emptyArray;
    /**
     * Uses double-checked locking. The unlocked null test keeps every later call lock-free, and
     * the second test inside the lock stops two racing threads from each assigning their own
     * array.
     */
    public static app.telemetry.proto2.ReportEnvelope[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library-wide InternalNano.LAZY_INIT_LOCK, the same monitor that
            // ResultMessage and StopInfo use for their own empty arrays.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have assigned the array
                // between the first test and acquiring the monitor.
                if (_emptyArray == null) {
                    _emptyArray = new app.telemetry.proto2.ReportEnvelope[0];
                }
            }
        }
        // Every call after the first returns this same instance, so callers receive one shared
        // array rather than a new one each time.
        return _emptyArray;
    }

    // optional string version = 1;
    public String version;

    // optional int32 priority = 2;
    public int priority;

    // optional int32 level = 3;
    public int level;

    // optional int32 error_code = 4;
    public int errorCode;

    // optional uint64 timestamp = 5;
    public long timestamp;

    // optional int32 mode = 6;
    public int mode;

    // optional string app_name = 7;
    public String appName;

    // optional string device_id = 8;
    public String deviceId;

    // optional string user_id = 9;
    public String userId;

    // optional string host = 10;
    public String host;

    // optional SessionInfo session = 16;
    public app.telemetry.proto2.SessionInfo session;

    // optional DeviceInfo device = 17;
    public app.telemetry.proto2.DeviceInfo device;

    // optional ResultMessage result = 18;
    public app.telemetry.proto2.ResultMessage result;

    // optional TrafficInfo traffic = 19;
    public app.telemetry.proto2.TrafficInfo traffic;

    // optional ScreenInfo screen = 20;
    public app.telemetry.proto2.ScreenInfo screen;

    // optional BatteryInfo battery = 21;
    public app.telemetry.proto2.BatteryInfo battery;

    // optional CellInfo cell = 22;
    public app.telemetry.proto2.CellInfo cell;

    // optional WifiInfo2 wifi = 23;
    public com.kuaishou.protobuf.log.stat.nano.ClientStat.WiFiPackage wifi;

    // optional AppInfo app = 24;
    public app.telemetry.proto2.AppInfo app;

    // optional StopInfo stop = 25;
    public app.telemetry.proto2.StopInfo stop;

    // optional ErrorInfo error = 26;
    public app.telemetry.proto2.ErrorInfo error;

    // optional CrashInfo crash = 27;
    public app.telemetry.proto2.CrashInfo crash;

    // optional TraceInfo trace = 28;
    public app.telemetry.proto2.TraceInfo trace;

    // optional PerfInfo perf = 29;
    public app.telemetry.proto2.PerfInfo perf;

    // optional StorageInfo storage = 30;
    public app.telemetry.proto2.StorageInfo storage;

    // optional ExtraInfo extra = 31;
    public app.telemetry.proto2.ExtraInfo extra;

    /**
     * Starts from clear() so that the strings are empty rather than null. writeTo and
     * computeSerializedSize rely on this when they call equals on them.
     */
    public ReportEnvelope() {
        clear();
    }

    /**
     * Resets every field to the value writeTo treats as absent and returns this, so a reset can be
     * chained, e.g. new ReportEnvelope().clear().mergeFrom(input).
     */
    public app.telemetry.proto2.ReportEnvelope clear() {
        // The scalar defaults here (empty string, 0, 0L) match the conditions in writeTo, so a
        // cleared envelope serializes to zero bytes.
        version = "";
        priority = 0;
        level = 0;
        errorCode = 0;
        timestamp = 0L;
        mode = 0;
        appName = "";
        deviceId = "";
        userId = "";
        host = "";
        // Nested messages reset to null, not to empty instances, so an absent submessage is
        // neither written nor counted. mergeFrom creates one the first time its tag appears.
        session = null;
        device = null;
        result = null;
        traffic = null;
        screen = null;
        battery = null;
        cell = null;
        wifi = null;
        app = null;
        stop = null;
        error = null;
        crash = null;
        trace = null;
        perf = null;
        storage = null;
        extra = null;
        // -1 marks the cached size as stale, so MessageNano's getCachedSize recomputes it instead
        // of returning a size from before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes the set fields in ascending field-number order, each preceded by its tag. The output
     * must match computeSerializedSize byte for byte, because MessageNano sizes the target array
     * from that figure before calling this.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // A field equal to its default is omitted, so a reader cannot tell an explicit empty
        // string from an unset one.
        if (!this.version.equals("")) {
            output.writeString(1, this.version);
        }
        // Plain int32 encoding: a negative priority would take ten bytes on the wire, though
        // mergeFrom only keeps 0 to 2.
        if (this.priority != 0) {
            output.writeInt32(2, this.priority);
        }
        if (this.level != 0) {
            output.writeInt32(3, this.level);
        }
        if (this.errorCode != 0) {
            output.writeInt32(4, this.errorCode);
        }
        // timestamp is written as an unsigned 64-bit varint, so a negative long takes the full ten
        // bytes rather than being rejected.
        if (this.timestamp != 0L) {
            output.writeUInt64(5, this.timestamp);
        }
        if (this.mode != 0) {
            output.writeInt32(6, this.mode);
        }
        // appName, deviceId, userId and host follow the same empty-string rule as version.
        if (!this.appName.equals("")) {
            output.writeString(7, this.appName);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(8, this.deviceId);
        }
        if (!this.userId.equals("")) {
            output.writeString(9, this.userId);
        }
        if (!this.host.equals("")) {
            output.writeString(10, this.host);
        }
        // Nested messages are written as length-delimited records: the tag, then the submessage's
        // size as a varint, then its own writeTo output.
        if (this.session != null) {
            output.writeMessage(16, this.session);
        }
        if (this.device != null) {
            output.writeMessage(17, this.device);
        }
        if (this.result != null) {
            output.writeMessage(18, this.result);
        }
        if (this.traffic != null) {
            output.writeMessage(19, this.traffic);
        }
        if (this.screen != null) {
            output.writeMessage(20, this.screen);
        }
        if (this.battery != null) {
            output.writeMessage(21, this.battery);
        }
        if (this.cell != null) {
            output.writeMessage(22, this.cell);
        }
        // wifi uses the WiFiPackage type from a separate generated package, but it is encoded
        // exactly like the other submessages.
        if (this.wifi != null) {
            output.writeMessage(23, this.wifi);
        }
        if (this.app != null) {
            output.writeMessage(24, this.app);
        }
        if (this.stop != null) {
            output.writeMessage(25, this.stop);
        }
        if (this.error != null) {
            output.writeMessage(26, this.error);
        }
        if (this.crash != null) {
            output.writeMessage(27, this.crash);
        }
        if (this.trace != null) {
            output.writeMessage(28, this.trace);
        }
        if (this.perf != null) {
            output.writeMessage(29, this.perf);
        }
        if (this.storage != null) {
            output.writeMessage(30, this.storage);
        }
        if (this.extra != null) {
            output.writeMessage(31, this.extra);
        }
    }

    /**
     * Returns the exact byte count that writeTo will produce by mirroring each of its conditions.
     * The library stores the result in cachedSize and reuses it as the length prefix when this
     * message is nested.
     */
    @Override
    public int computeSerializedSize() {
        // Starts at zero, so a cleared envelope has size 0 and serializes to an empty byte array.
        int size = 0;
        if (!this.version.equals("")) {
            // Each computeXxxSize call includes the tag bytes; for fields 1 to 15 the tag fits in
            // one byte.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.version);
        }
        if (this.priority != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.priority);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
        }
        if (this.errorCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.errorCode);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
        }
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.mode);
        }
        if (!this.appName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.appName);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.deviceId);
        }
        if (!this.userId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.userId);
        }
        if (!this.host.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.host);
        }
        // From field 16 on, the tag needs two bytes. Field 16 with wire type 2 gives tag 130,
        // which is above the one-byte varint limit of 127. computeMessageSize also counts the
        // length prefix.
        if (this.session != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, this.session);
        }
        if (this.device != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, this.device);
        }
        if (this.result != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, this.result);
        }
        if (this.traffic != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, this.traffic);
        }
        if (this.screen != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.screen);
        }
        if (this.battery != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, this.battery);
        }
        if (this.cell != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, this.cell);
        }
        if (this.wifi != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, this.wifi);
        }
        if (this.app != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(24, this.app);
        }
        if (this.stop != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, this.stop);
        }
        if (this.error != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, this.error);
        }
        if (this.crash != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, this.crash);
        }
        if (this.trace != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, this.trace);
        }
        if (this.perf != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(29, this.perf);
        }
        if (this.storage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(30, this.storage);
        }
        if (this.extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(31, this.extra);
        }
        return size;
    }

    /**
     * Reads tags until the input is exhausted and merges each field into this instance. A scalar
     * seen twice keeps the last value, and a submessage seen twice is merged into the existing
     * one. Each tag is the field number shifted left by three, ORed with the wire type: for
     * example, version is (1 << 3) | 2 = 10 and extra is (31 << 3) | 2 = 250.
     */
    @Override
    public app.telemetry.proto2.ReportEnvelope mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        // The loop leaves only through the returns below or an IOException thrown by the input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input or of the current length limit, which
                // ends the message normally.
                case 0:
                    return this;
                // Case order does not matter in a Java switch, so default runs only for tags with
                // no case below. That includes a known field number sent with an unexpected wire
                // type, e.g. priority sent as tag 18, which is skipped. A false result, which the
                // library returns on an end-group tag, ends parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A later occurrence of a string field replaces an earlier one.
                case 10: {
                    this.version = input.readString();
                    break;
                }
                // priority is accepted only as 0, 1 or 2. Any other number is read and discarded,
                // leaving the field at its previous value (0 after clear).
                case 16: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.priority = value;
                            break;
                    }
                    break;
                }
                // Same allowed values as priority: values outside 0 to 2 are dropped.
                case 24: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.level = value;
                            break;
                    }
                    break;
                }
                // errorCode accepts the StatusCode constants 0 through 18. A value such as 19 or
                // -1 is consumed and ignored rather than stored.
                case 32: {
                    int value = input.readInt32();
                    switch (value) {
                        case StatusCode.CODE_0:
                        case StatusCode.CODE_1:
                        case StatusCode.CODE_2:
                        case StatusCode.CODE_3:
                        case StatusCode.CODE_4:
                        case StatusCode.CODE_5:
                        case StatusCode.CODE_6:
                        case StatusCode.CODE_7:
                        case StatusCode.CODE_8:
                        case StatusCode.CODE_9:
                        case StatusCode.CODE_10:
                        case StatusCode.CODE_11:
                        case StatusCode.CODE_12:
                        case StatusCode.CODE_13:
                        case StatusCode.CODE_14:
                        case StatusCode.CODE_15:
                        case StatusCode.CODE_16:
                        case StatusCode.CODE_17:
                        case StatusCode.CODE_18:
                            this.errorCode = value;
                            break;
                    }
                    break;
                }
                // Read as an unsigned 64-bit varint into a signed long, so values above
                // Long.MAX_VALUE come out negative.
                case 40: {
                    this.timestamp = input.readUInt64();
                    break;
                }
                // mode accepts only 0 through 7; other values are dropped.
                case 48: {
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
                            this.mode = value;
                            break;
                    }
                    break;
                }
                case 58: {
                    this.appName = input.readString();
                    break;
                }
                case 66: {
                    this.deviceId = input.readString();
                    break;
                }
                case 74: {
                    this.userId = input.readString();
                    break;
                }
                case 82: {
                    this.host = input.readString();
                    break;
                }
                // Submessage tags start at 130 (field 16). The nested object is created only the
                // first time its tag appears, so a second occurrence of the same field merges into
                // it rather than replacing it.
                case 130: {
                    if (this.session == null) {
                        this.session = new app.telemetry.proto2.SessionInfo();
                    }
                    // readMessage reads the length prefix and bounds the nested mergeFrom to that
                    // many bytes, so the nested loop ends at its own tag 0.
                    input.readMessage(this.session);
                    break;
                }
                case 138: {
                    if (this.device == null) {
                        this.device = new app.telemetry.proto2.DeviceInfo();
                    }
                    input.readMessage(this.device);
                    break;
                }
                case 146: {
                    if (this.result == null) {
                        this.result = new app.telemetry.proto2.ResultMessage();
                    }
                    input.readMessage(this.result);
                    break;
                }
                case 154: {
                    if (this.traffic == null) {
                        this.traffic = new app.telemetry.proto2.TrafficInfo();
                    }
                    input.readMessage(this.traffic);
                    break;
                }
                case 162: {
                    if (this.screen == null) {
                        this.screen = new app.telemetry.proto2.ScreenInfo();
                    }
                    input.readMessage(this.screen);
                    break;
                }
                case 170: {
                    if (this.battery == null) {
                        this.battery = new app.telemetry.proto2.BatteryInfo();
                    }
                    input.readMessage(this.battery);
                    break;
                }
                case 178: {
                    if (this.cell == null) {
                        this.cell = new app.telemetry.proto2.CellInfo();
                    }
                    input.readMessage(this.cell);
                    break;
                }
                // Built with the WiFiPackage type declared for the field, not with a class from
                // this package.
                case 186: {
                    if (this.wifi == null) {
                        this.wifi = new com.kuaishou.protobuf.log.stat.nano.ClientStat.WiFiPackage();
                    }
                    input.readMessage(this.wifi);
                    break;
                }
                case 194: {
                    if (this.app == null) {
                        this.app = new app.telemetry.proto2.AppInfo();
                    }
                    input.readMessage(this.app);
                    break;
                }
                case 202: {
                    if (this.stop == null) {
                        this.stop = new app.telemetry.proto2.StopInfo();
                    }
                    input.readMessage(this.stop);
                    break;
                }
                case 210: {
                    if (this.error == null) {
                        this.error = new app.telemetry.proto2.ErrorInfo();
                    }
                    input.readMessage(this.error);
                    break;
                }
                case 218: {
                    if (this.crash == null) {
                        this.crash = new app.telemetry.proto2.CrashInfo();
                    }
                    input.readMessage(this.crash);
                    break;
                }
                case 226: {
                    if (this.trace == null) {
                        this.trace = new app.telemetry.proto2.TraceInfo();
                    }
                    input.readMessage(this.trace);
                    break;
                }
                case 234: {
                    if (this.perf == null) {
                        this.perf = new app.telemetry.proto2.PerfInfo();
                    }
                    input.readMessage(this.perf);
                    break;
                }
                case 242: {
                    if (this.storage == null) {
                        this.storage = new app.telemetry.proto2.StorageInfo();
                    }
                    input.readMessage(this.storage);
                    break;
                }
                // Field 31 is the highest known field; larger field numbers fall through to
                // default and are skipped.
                case 250: {
                    if (this.extra == null) {
                        this.extra = new app.telemetry.proto2.ExtraInfo();
                    }
                    input.readMessage(this.extra);
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array. Malformed or truncated input raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static app.telemetry.proto2.ReportEnvelope parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new app.telemetry.proto2.ReportEnvelope(), data);
    }

    /**
     * Reads from an existing stream until its end or its current limit, so it stops at the limit
     * if one has been pushed.
     */
    public static app.telemetry.proto2.ReportEnvelope parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new app.telemetry.proto2.ReportEnvelope().mergeFrom(input);
    }
}
