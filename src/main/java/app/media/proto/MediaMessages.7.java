package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MediaMessages {
    /**
     * Device description message with 24 scalar fields, numbered 1 to 24 in declaration order.
     */
    final class DeviceInfo extends MessageNano {
        public static volatile DeviceInfo[] _emptyArray;
        public int orientation;
        public String manufacturer;
        public String osVersion;
        public String model;
        public int screenWidth;
        public int screenHeight;
        public int dpi;
        public String language;
        public String country;
        public String carrier;
        public String networkType;
        public String appVersion;
        public String buildId;
        public String sdkVersion;
        public double batteryLevel;
        public int ramMb;
        public String locale;
        public String timezone;
        public int cpuCores;
        public double diskFreeGb;
        public String deviceId;
        public String advertisingId;
        public String serialNumber;
        public String userAgent;

        /**
         * Double-checked lazy init on the shared library lock. The field is volatile so other
         * threads see the array only once it is fully built. All callers share the same
         * zero-length instance.
         */
        public static DeviceInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceInfo() {
            clear();
        }

        /**
         * Resets every field to its default, so that none of them is ever null and the equals("")
         * checks in the size and write code can run. Setting cachedSize to -1 marks any earlier
         * cached size as out of date.
         */
        public DeviceInfo clear() {
            orientation = 0;
            manufacturer = "";
            osVersion = "";
            model = "";
            screenWidth = 0;
            screenHeight = 0;
            dpi = 0;
            language = "";
            country = "";
            carrier = "";
            networkType = "";
            appVersion = "";
            buildId = "";
            sdkVersion = "";
            batteryLevel = 0D;
            ramMb = 0;
            locale = "";
            timezone = "";
            cpuCores = 0;
            diskFreeGb = 0D;
            deviceId = "";
            advertisingId = "";
            serialNumber = "";
            userAgent = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must skip exactly the same fields as writeTo. The library relies on this size when
            // it sizes output buffers.
            int size = 0;
            if (orientation != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, orientation);
            }
            // Fields equal to their default ("" or 0) are left out of both the size and the
            // output. A reader then sees them as unset and gets the same default back. Every field
            // here would throw if it had been set to null.
            if (!manufacturer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, manufacturer);
            }
            if (!osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, osVersion);
            }
            if (!model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, model);
            }
            if (screenWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, screenWidth);
            }
            if (screenHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, screenHeight);
            }
            if (dpi != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, dpi);
            }
            if (!language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, language);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, country);
            }
            if (!carrier.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, carrier);
            }
            if (!networkType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, networkType);
            }
            if (!appVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, appVersion);
            }
            if (!buildId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, buildId);
            }
            if (!sdkVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, sdkVersion);
            }
            // Compares the bit patterns rather than the values, so -0.0 differs from 0.0 and is
            // still written. A NaN is written too, since its bits are never those of 0.0.
            if (Double.doubleToLongBits(batteryLevel) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(15, batteryLevel);
            }
            if (ramMb != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, ramMb);
            }
            if (!locale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, locale);
            }
            if (!timezone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, timezone);
            }
            if (cpuCores != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, cpuCores);
            }
            if (Double.doubleToLongBits(diskFreeGb) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(20, diskFreeGb);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, deviceId);
            }
            if (!advertisingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, advertisingId);
            }
            if (!serialNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, serialNumber);
            }
            if (!userAgent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, userAgent);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (orientation != 0) {
                output.writeInt32(1, orientation);
            }
            if (!manufacturer.equals("")) {
                output.writeString(2, manufacturer);
            }
            if (!osVersion.equals("")) {
                output.writeString(3, osVersion);
            }
            if (!model.equals("")) {
                output.writeString(4, model);
            }
            if (screenWidth != 0) {
                output.writeInt32(5, screenWidth);
            }
            if (screenHeight != 0) {
                output.writeInt32(6, screenHeight);
            }
            if (dpi != 0) {
                output.writeInt32(7, dpi);
            }
            if (!language.equals("")) {
                output.writeString(8, language);
            }
            if (!country.equals("")) {
                output.writeString(9, country);
            }
            if (!carrier.equals("")) {
                output.writeString(10, carrier);
            }
            if (!networkType.equals("")) {
                output.writeString(11, networkType);
            }
            if (!appVersion.equals("")) {
                output.writeString(12, appVersion);
            }
            if (!buildId.equals("")) {
                output.writeString(13, buildId);
            }
            if (!sdkVersion.equals("")) {
                output.writeString(14, sdkVersion);
            }
            if (Double.doubleToLongBits(batteryLevel) != Double.doubleToLongBits(0D)) {
                output.writeDouble(15, batteryLevel);
            }
            if (ramMb != 0) {
                output.writeInt32(16, ramMb);
            }
            if (!locale.equals("")) {
                output.writeString(17, locale);
            }
            if (!timezone.equals("")) {
                output.writeString(18, timezone);
            }
            if (cpuCores != 0) {
                output.writeInt32(19, cpuCores);
            }
            if (Double.doubleToLongBits(diskFreeGb) != Double.doubleToLongBits(0D)) {
                output.writeDouble(20, diskFreeGb);
            }
            if (!deviceId.equals("")) {
                output.writeString(21, deviceId);
            }
            if (!advertisingId.equals("")) {
                output.writeString(22, advertisingId);
            }
            if (!serialNumber.equals("")) {
                output.writeString(23, serialNumber);
            }
            if (!userAgent.equals("")) {
                output.writeString(24, userAgent);
            }
        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tag 0 marks the end of input. Tags this class does not know are passed to
            // parseUnknownField, and a false return there (an end-group tag) also stops parsing. A
            // field that appears again overwrites the earlier value.
            while (true) {
                // Each tag is fieldNumber * 8 + wireType. For example, 18 is field 2 as
                // length-delimited, and 8 is field 1 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped, not kept, so they are lost if this message
                        // is written out again.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        orientation = input.readInt32();
                        break;
                    }
                    case 18: {
                        manufacturer = input.readString();
                        break;
                    }
                    case 26: {
                        osVersion = input.readString();
                        break;
                    }
                    case 34: {
                        model = input.readString();
                        break;
                    }
                    case 40: {
                        screenWidth = input.readInt32();
                        break;
                    }
                    case 48: {
                        screenHeight = input.readInt32();
                        break;
                    }
                    case 56: {
                        dpi = input.readInt32();
                        break;
                    }
                    case 66: {
                        language = input.readString();
                        break;
                    }
                    case 74: {
                        country = input.readString();
                        break;
                    }
                    case 82: {
                        carrier = input.readString();
                        break;
                    }
                    case 90: {
                        networkType = input.readString();
                        break;
                    }
                    case 98: {
                        appVersion = input.readString();
                        break;
                    }
                    case 106: {
                        buildId = input.readString();
                        break;
                    }
                    case 114: {
                        sdkVersion = input.readString();
                        break;
                    }
                    // Tag 121 is field 15 with wire type 1, a 64-bit fixed value, which is how
                    // doubles are encoded. Tag 161 below is field 20 with the same wire type.
                    case 121: {
                        batteryLevel = input.readDouble();
                        break;
                    }
                    // Tag 128 is field 16 as a varint. Field numbers from 16 up need a two-byte
                    // tag, so tags here run past 127.
                    case 128: {
                        ramMb = input.readInt32();
                        break;
                    }
                    case 138: {
                        locale = input.readString();
                        break;
                    }
                    case 146: {
                        timezone = input.readString();
                        break;
                    }
                    case 152: {
                        cpuCores = input.readInt32();
                        break;
                    }
                    case 161: {
                        diskFreeGb = input.readDouble();
                        break;
                    }
                    case 170: {
                        deviceId = input.readString();
                        break;
                    }
                    case 178: {
                        advertisingId = input.readString();
                        break;
                    }
                    case 186: {
                        serialNumber = input.readString();
                        break;
                    }
                    case 194: {
                        userAgent = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new instance. The library throws InvalidProtocolBufferNanoException when
         * the bytes are malformed.
         */
        public static DeviceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }

        public static DeviceInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }
    }
    /**
     * Holds a priority, limited to the Priority2 values when parsed, and a repeated string field,
     * tags (field 2).
     */
    final class ChannelConfig extends MessageNano {
        public static volatile ChannelConfig[] _emptyArray;
        /**
         * Source-only constants used as an int enum. They are checked only in mergeFrom, not when
         * priority is assigned directly.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Priority2 {
            int DEFAULT = 0;
            int LOW = 1;
            int HIGH = 2;
        }
        public int priority;
        public String[] tags;

        public static ChannelConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelConfig() {
            clear();
        }

        public ChannelConfig clear() {
            priority = 0;
            // An empty array stands for no tags. The size and write code also treat null as empty.
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, priority);
            }
            if (tags != null && tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    // Null entries are skipped here and in writeTo alike, so the computed size and
                    // the written bytes agree.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each field-2 element carries a one-byte tag, since 18 fits in a single varint
                // byte. Only non-null elements are counted, which matches writeTo skipping nulls.
                // For example, three non-null tags of 4, 5 and 6 bytes total 5 + 6 + 7 = 18 bytes.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (priority != 0) {
                output.writeInt32(1, priority);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
        }

        @Override
        public ChannelConfig mergeFrom(CodedInputByteBufferNano input)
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
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are accepted. Any other value is read and dropped, and
                        // priority keeps what it held before, rather than being reset to 0.
                        switch (value) {
                            case Priority2.DEFAULT:
                            case Priority2.LOW:
                            case Priority2.HIGH: {
                                priority = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Reads a run of consecutive field-2 strings in one pass. The helper
                        // returns how many back-to-back tags equal 18 start here, counting the
                        // current one, and rewinds the input afterwards. The array grows by that
                        // count, so each string needs one allocation per run, not one per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New strings are appended after any already present, so merging two
                        // encodings concatenates the lists. For example, 2 existing tags plus a
                        // run of 3 gives a 5-slot array, with the new values in slots 2 to 4.
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        // Reads every string but the last, then consumes the next tag, which must
                        // be 18 by the run count. The last element is read outside the loop so the
                        // tag after the run is left for the outer readTag to route.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        tags = newArray;
                        break;
                    }
                }
            }
        }

        public static ChannelConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelConfig(), data);
        }

        public static ChannelConfig parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ChannelConfig().mergeFrom(input);
        }
    }
    /**
     * Three-string key made of db, table and key, as fields 1 to 3.
     */
    final class TableKey extends MessageNano {
        public static volatile TableKey[] _emptyArray;
        public String db;
        public String table;
        public String key;

        public static TableKey[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TableKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TableKey() {
            clear();
        }

        public TableKey clear() {
            db = "";
            table = "";
            key = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!db.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, db);
            }
            if (!table.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, table);
            }
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, key);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!db.equals("")) {
                output.writeString(1, db);
            }
            if (!table.equals("")) {
                output.writeString(2, table);
            }
            if (!key.equals("")) {
                output.writeString(3, key);
            }
        }

        @Override
        public TableKey mergeFrom(CodedInputByteBufferNano input)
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
                        db = input.readString();
                        break;
                    }
                    case 18: {
                        table = input.readString();
                        break;
                    }
                    case 26: {
                        key = input.readString();
                        break;
                    }
                }
            }
        }

        public static TableKey parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TableKey(), data);
        }

        public static TableKey parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TableKey().mergeFrom(input);
        }
    }
    /**
     * Outcome record. errorCode is limited to the ErrorCode values when parsed, and timestamp is
     * encoded as a varint int64.
     */
    final class ResultStatus extends MessageNano {
        public static volatile ResultStatus[] _emptyArray;
        /**
         * UNKNOWN is 0, the default, so it is never written.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ErrorCode {
            int NETWORK = 11;
            int TIMEOUT = 15;
            int SERVER = 21;
            int UNKNOWN = 0;
        }
        public boolean success;
        public int errorCode;
        public long timestamp;

        public static ResultStatus[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResultStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResultStatus() {
            clear();
        }

        public ResultStatus clear() {
            success = false;
            errorCode = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, success);
            }
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, errorCode);
            }
            // A negative timestamp as int64 takes the full 10-byte varint form.
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (success) {
                output.writeBool(1, success);
            }
            if (errorCode != 0) {
                output.writeInt32(2, errorCode);
            }
            if (timestamp != 0L) {
                output.writeInt64(3, timestamp);
            }
        }

        @Override
        public ResultStatus mergeFrom(CodedInputByteBufferNano input)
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
                        success = input.readBool();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only 0, 11, 15 and 21 are accepted. Any other code is read and
                        // discarded, leaving errorCode unchanged.
                        switch (value) {
                            case ErrorCode.UNKNOWN:
                            case ErrorCode.NETWORK:
                            case ErrorCode.TIMEOUT:
                            case ErrorCode.SERVER: {
                                errorCode = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 24: {
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static ResultStatus parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResultStatus(), data);
        }

        public static ResultStatus parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ResultStatus().mergeFrom(input);
        }
    }
    /**
     * Wraps a single string, field 1.
     */
    final class NameMessage extends MessageNano {
        public static volatile NameMessage[] _emptyArray;
        public String displayName;

        public static NameMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NameMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NameMessage() {
            clear();
        }

        public NameMessage clear() {
            displayName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!displayName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, displayName);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!displayName.equals("")) {
                output.writeString(1, displayName);
            }
        }

        @Override
        public NameMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        displayName = input.readString();
                        break;
                    }
                }
            }
        }

        public static NameMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NameMessage(), data);
        }

        public static NameMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new NameMessage().mergeFrom(input);
        }
    }
    /**
     * Aggregate record built from the nested messages and enum-like int constants declared above.
     */
    final class TaskRecord extends MessageNano {
        public static volatile TaskRecord[] _emptyArray;

        /**
         * These int constants carry no ordering. The declaration order here differs from the
         * numeric values.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Phase {
            int START = 1;
            int FAIL = 3;
            int INIT = 2;
            int RESUME = 4;
            int UNKNOWN3 = 0;
        }
        @Retention(RetentionPolicy.SOURCE)
        public @interface Category {
            int PHASE_FIVE = 4;
            int PHASE_SIX = 6;
            int UNKNOWN2 = 0;
            int FUHD = 5;
            int HD = 1;
            int FHD = 2;
            int PHASE_FOUR = 3;
        }
        @Retention(RetentionPolicy.SOURCE)
        public @interface Kind {
            int FIRST_KIND = 1;
            int GLOBAL = 2;
            int UNSPECIFIED = 0;
        }
        @Retention(RetentionPolicy.SOURCE)
        public @interface Visibility {
            int NONE = 0;
            int PUBLIC = 1;
            int HIDDEN = 2;
        }
        @Retention(RetentionPolicy.SOURCE)
        public @interface Phase2 {
            int MUSIC = 3;
            int SECONDARY = 1;
            int IMAGE = 2;
            int UNKNOWN1 = 0;
        }
        public Scene auditInfo;
        public boolean active;
        public SessionInfo networkInfo;
        public String artist;
        public String[] tags;
        public String albumId;
        public int batchSize;
        public boolean locked;
        public float ratio;
        public ClientInfo clientInfo;
        public ScoreMessage analytics;
        public TokenMessage credentials;
        public int priority;
        public Preference preference;
        public Style style;
        public String subtitle;
        public EventMessage[] events;
        public long duration;
        public ModeSpec[] modes;
        public TableKey metadata;
        public MediaInfo mediaInfo;
        public String checksum;
        public String album;
        public boolean downloaded;
        public boolean enabled;
        public int category;
        public boolean deleted;
        public boolean archived;
        public String summary;
        public int errorCode;
        public String description;
        public ChannelConfig config;
        public String activity;
        public DeviceInfo deviceInfo;
        public ResultStatus result;
        public int count;
        public long createTime;
        public TextFlagMessage state;
        public boolean hidden;
        public String author;
        public int[] flags;
        public String errorText;
        public String thumbnailUrl;
        public long totalBytes;
        public String filePath;
        public boolean cancelable;
        public int frameCount;
        public boolean cancelled;
        public boolean ready;
        public boolean synced;
        public String title;
        public boolean success;
        public String genre;
        public boolean pinned;
        public String language;
        public int velocity;
        public int level;
        public NameMessage name;
        public AudioChannel channel;
        public MediaType type;
        public String meta;
        public CodecInfo format;
        public boolean favorite;
        public LifecycleState lifecycle;
    }
}
