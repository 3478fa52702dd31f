/*
 * Defines protocol buffer message classes on the nano runtime, plus sets of integer constants.
 * Each message class keeps its data in public fields. writeTo, computeSerializedSize and mergeFrom
 * all use the same field numbers, and the outer computeSerializedSize must run before writeTo, so
 * that nested messages have a fresh cached size for their length prefix. Larger messages such as
 * Request2, UploadRequest, RegisterRequest, ConnectRequest and RouteInfo embed smaller ones
 * (AppInfo, DeviceInfo, Routes, HostConfig, AuthToken and others). Writing, sizing or parsing an
 * outer message therefore recurses into its nested fields. Fields that hold their default are left
 * off the wire, and parsing skips field numbers it does not know. Enum-like fields keep only the
 * values listed in the matching constant interface.
 */
package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * Acts purely as a namespace. Classes and interfaces nested in an interface are implicitly public
 * and static, so each message can be created on its own as MessageTypes.AppInfo,
 * MessageTypes.Routes and so on, with no enclosing instance.
 */
public interface MessageTypes {
    /**
     * Integer codes 0 through 11. This is the same set that RequestHeader.mergeFrom keeps for
     * deviceType and DeviceInfo.mergeFrom keeps for platform.
     */
    interface ErrorCodes {
        int ERROR_0 = 0;
        int ERROR_1 = 1;
        int ERROR_2 = 2;
        int ERROR_3 = 3;
        int ERROR_4 = 4;
        int ERROR_5 = 5;
        int ERROR_6 = 6;
        int ERROR_7 = 7;
        int ERROR_8 = 8;
        int ERROR_9 = 9;
        int ERROR_10 = 10;
        int ERROR_11 = 11;
    }

    /**
     * Describes an application by four strings and an optional string-to-string map. RequestHeader
     * carries it as field 6 and UploadRequest as field 1.
     */
    final class AppInfo extends MessageNano {
        /**
         * Shared zero-length array, created on the first emptyArray() call. Being volatile lets
         * the unlocked first check in emptyArray see a fully published array.
         */
        public static volatile AppInfo[] _emptyArray;
        public String appName;
        public String packageName;
        public String appId;
        public String sdkVersion;
        public Map<String, String> extras;

        /**
         * Runs clear() so each string starts as "" rather than Java null. writeTo and
         * computeSerializedSize call equals on every string field and need a non-null value there.
         */
        public AppInfo() {
            clear();
        }

        /**
         * Double-checked locking on the library-wide LAZY_INIT_LOCK. The outer check skips the
         * lock once the array exists, and the inner check stops two racing threads from each
         * creating one. Handing out one shared instance is harmless because a zero-length array
         * has no slots to change.
         */
        public static AppInfo[] emptyArray() {
            if (AppInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (AppInfo._emptyArray == null) {
                        AppInfo._emptyArray = new AppInfo[0];
                    }
                }
            }
            return AppInfo._emptyArray;
        }

        /**
         * Decodes a complete buffer into a new instance. MessageNano.mergeFrom reports malformed
         * or truncated bytes as InvalidProtocolBufferNanoException rather than returning a partly
         * filled object.
         */
        public static AppInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppInfo(), data);
        }

        /**
         * Reads from the stream's current position until a zero tag or an end-group tag. To read
         * only part of a buffer, push a limit on the stream first; a zero tag then arrives at that
         * limit.
         */
        public static AppInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new AppInfo().mergeFrom(input);
        }

        /**
         * Resets every field to the value that writeTo treats as absent, so a cleared AppInfo
         * serialises to zero bytes. Setting cachedSize to -1 marks the size cached by
         * MessageNano.getSerializedSize as stale, so the next size query calls
         * computeSerializedSize again.
         */
        public AppInfo clear() {
            this.appName = "";
            this.packageName = "";
            this.appId = "";
            this.sdkVersion = "";
            // Null rather than an empty map. Both writeTo and computeSerializedSize skip the field
            // while it is null, and mergeFrom starts a map when the first entry arrives.
            this.extras = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order and leaves out empty strings and a null
         * map. computeSerializedSize must test the same conditions, because an enclosing message
         * writes its length prefix from that size before this method runs.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.appName.equals("")) {
                output.writeString(1, this.appName);
            }
            if (!this.packageName.equals("")) {
                output.writeString(2, this.packageName);
            }
            if (!this.appId.equals("")) {
                output.writeString(3, this.appId);
            }
            if (!this.sdkVersion.equals("")) {
                output.writeString(4, this.sdkVersion);
            }
            if (this.extras != null) {
                // Writes each entry of extras as its own nested entry message under field 11. The
                // two 9s give the key and value types as string, using type code 9 from the
                // protobuf descriptor numbering. A non-null but empty map writes nothing.
                InternalNano.serializeMapField(output, this.extras, 11, 9, 9);
            }
        }

        @Override
        public int computeSerializedSize() {
            // Each string term counts the tag bytes, a length varint and the UTF-8 bytes. For
            // example, appName "abc" under field 1 adds 1 + 1 + 3 = 5 bytes.
            int size = 0;
            if (!this.appName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appName);
            }
            if (!this.packageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.packageName);
            }
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.appId);
            }
            if (!this.sdkVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.sdkVersion);
            }
            if (this.extras != null) {
                // Sizes the map with the same field number and key and value types as writeTo
                // uses, so the two cannot disagree on how many bytes the entries take.
                size += InternalNano.computeMapFieldSize(this.extras, 11, 9, 9);
            }
            return size;
        }

        @Override
        public AppInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            // Fetched once per call, so every map entry read during this merge goes through the
            // same factory.
            final MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                // Each tag packs the field number and wire type as (number << 3) | type. So 10 is
                // field 1 with wire type 2 (length-delimited), and 0 means the input or the
                // current pushed limit is used up.
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Each string field keeps only its last occurrence on the wire, because a
                    // later read overwrites the earlier value instead of appending.
                    case 10: {
                        this.appName = input.readString();
                        continue;
                    }
                    case 18: {
                        this.packageName = input.readString();
                        continue;
                    }
                    case 26: {
                        this.appId = input.readString();
                        continue;
                    }
                    case 34: {
                        this.sdkVersion = input.readString();
                        continue;
                    }
                    // Tag 90 is field 11, length-delimited, and each occurrence carries one map
                    // entry. mergeMapEntry reads the key under inner tag 10 and the value under
                    // inner tag 18, then puts them into extras, so a repeated key takes its latest
                    // value. The result is stored back because the map may have been created
                    // during this call.
                    case 90: {
                        this.extras = InternalNano.mergeMapEntry(input, this.extras, mapFactory, 9, 9, null, 10, 18);
                        continue;
                    }
                    // Fields this class does not know are skipped and not kept anywhere on the
                    // object. parseUnknownField returns false only for an end-group tag, and that
                    // ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Pairs a locale string with a signed integer named timezone. Request2 carries it as field 7.
     */
    final class LocaleInfo extends MessageNano {
        public static volatile LocaleInfo[] _emptyArray;
        public String locale;
        /**
         * Encoded as sint32 (zigzag), so small negative numbers stay short. For example, -8 maps
         * to 15 and takes one byte after the tag, where plain int32 would take ten.
         */
        public int timezone;

        public LocaleInfo() {
            clear();
        }

        public static LocaleInfo[] emptyArray() {
            if (LocaleInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (LocaleInfo._emptyArray == null) {
                        LocaleInfo._emptyArray = new LocaleInfo[0];
                    }
                }
            }
            return LocaleInfo._emptyArray;
        }

        public static LocaleInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocaleInfo(), data);
        }

        public static LocaleInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new LocaleInfo().mergeFrom(input);
        }

        /**
         * Both defaults are the values that writeTo skips, so a cleared LocaleInfo writes nothing.
         * An enclosing Request2 would still emit a tag and a zero length for it.
         */
        public LocaleInfo clear() {
            this.locale = "";
            this.timezone = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.locale.equals("")) {
                output.writeString(1, this.locale);
            }
            if (this.timezone != 0) {
                output.writeSInt32(2, this.timezone);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.locale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.locale);
            }
            if (this.timezone != 0) {
                // Must stay paired with writeSInt32 above. The plain int32 size of -8 is ten bytes
                // but its zigzag size is one, so mixing encodings would give enclosing messages a
                // wrong length prefix.
                size += CodedOutputByteBufferNano.computeSInt32Size(2, this.timezone);
            }
            return size;
        }

        @Override
        public LocaleInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A zero tag comes back at the end of the input or at a pushed limit. That is how
                // a LocaleInfo nested in Request2 stops at the end of its own bytes.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.locale = input.readString();
                } else if (tag == 16) {
                    // Tag 16 is field 2 with wire type 0 (varint). readSInt32 reverses the zigzag
                    // mapping, turning 15 back into -8.
                    this.timezone = input.readSInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds an address string and a port number. Request2 carries it as field 10.
     */
    final class Endpoint extends MessageNano {
        public static volatile Endpoint[] _emptyArray;
        public String ip;
        /**
         * Stored as a signed int and written as int32. A port of 443 takes two varint bytes after
         * a one-byte tag, while any negative value would take ten.
         */
        public int port;

        public Endpoint() {
            clear();
        }

        public static Endpoint[] emptyArray() {
            if (Endpoint._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Endpoint._emptyArray == null) {
                        Endpoint._emptyArray = new Endpoint[0];
                    }
                }
            }
            return Endpoint._emptyArray;
        }

        public static Endpoint parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Endpoint(), data);
        }

        public static Endpoint parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Endpoint().mergeFrom(input);
        }

        public Endpoint clear() {
            this.ip = "";
            this.port = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is written before field 2, with the same empty and zero checks that
            // computeSerializedSize uses. This keeps the length an enclosing Request2 writes equal
            // to the bytes actually produced.
            if (!this.ip.equals("")) {
                output.writeString(1, this.ip);
            }
            if (this.port != 0) {
                output.writeInt32(2, this.port);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.ip);
            }
            if (this.port != 0) {
                // A nonzero port below 128 adds 2 bytes (tag and one varint byte), and 443 adds 3.
                // Zero adds nothing.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.port);
            }
            return size;
        }

        @Override
        public Endpoint mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 length-delimited and tag 16 is field 2 varint. Any other tag
                // goes to parseUnknownField and is skipped.
                if (tag == 10) {
                    this.ip = input.readString();
                } else if (tag == 16) {
                    this.port = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds sixteen client attributes: fourteen strings and two 64-bit integers. UploadRequest
     * carries it as field 11.
     */
    final class ClientInfo extends MessageNano {
        public static volatile ClientInfo[] _emptyArray;
        public String kpn;
        public String kpf;
        public String subBiz;
        /**
         * Written as int64. A value below 128 costs one byte after the tag, and any negative value
         * costs ten.
         */
        public long uid;
        public String did;
        /**
         * Held as a long and written as int64, whereas RequestHeader.clientIp is a string. Zero
         * means absent here and is not written.
         */
        public long clientIp;
        public String appVer;
        public String ver;
        /**
         * lat and lon are strings, not numbers, so this class checks no range or format on them.
         * An empty string means absent.
         */
        public String lat;
        public String lon;
        public String mod;
        public String net;
        public String sys;
        public String c;
        public String language;
        public String countryCode;

        public ClientInfo() {
            clear();
        }

        public static ClientInfo[] emptyArray() {
            if (ClientInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ClientInfo._emptyArray == null) {
                        ClientInfo._emptyArray = new ClientInfo[0];
                    }
                }
            }
            return ClientInfo._emptyArray;
        }

        public static ClientInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        public static ClientInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        /**
         * Fourteen strings go to "" and the two longs go to 0, which is exactly the set of values
         * writeTo skips. A cleared ClientInfo therefore serialises to zero bytes.
         */
        public ClientInfo clear() {
            this.kpn = "";
            this.kpf = "";
            this.subBiz = "";
            this.uid = 0L;
            this.did = "";
            this.clientIp = 0L;
            this.appVer = "";
            this.ver = "";
            this.lat = "";
            this.lon = "";
            this.mod = "";
            this.net = "";
            this.sys = "";
            this.c = "";
            this.language = "";
            this.countryCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.kpn.equals("")) {
                output.writeString(1, this.kpn);
            }
            if (!this.kpf.equals("")) {
                output.writeString(2, this.kpf);
            }
            if (!this.subBiz.equals("")) {
                output.writeString(3, this.subBiz);
            }
            if (this.uid != 0L) {
                output.writeInt64(4, this.uid);
            }
            if (!this.did.equals("")) {
                output.writeString(5, this.did);
            }
            if (this.clientIp != 0L) {
                output.writeInt64(6, this.clientIp);
            }
            if (!this.appVer.equals("")) {
                output.writeString(7, this.appVer);
            }
            if (!this.ver.equals("")) {
                output.writeString(8, this.ver);
            }
            if (!this.lat.equals("")) {
                output.writeString(9, this.lat);
            }
            if (!this.lon.equals("")) {
                output.writeString(10, this.lon);
            }
            if (!this.mod.equals("")) {
                output.writeString(11, this.mod);
            }
            if (!this.net.equals("")) {
                output.writeString(12, this.net);
            }
            if (!this.sys.equals("")) {
                output.writeString(13, this.sys);
            }
            if (!this.c.equals("")) {
                output.writeString(14, this.c);
            }
            if (!this.language.equals("")) {
                output.writeString(15, this.language);
            }
            if (!this.countryCode.equals("")) {
                // Field 16 is the first field whose tag needs two bytes: (16 << 3) | 2 = 130,
                // which is at least 128. computeStringSize(16, ...) counts that two-byte tag, so
                // countryCode "CN" costs 2 + 1 + 2 = 5 bytes.
                output.writeString(16, this.countryCode);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Mirrors writeTo field by field and in the same order. A field added to one method
            // must be added to the other, or enclosing UploadRequest length prefixes will be
            // wrong.
            if (!this.kpn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.kpn);
            }
            if (!this.kpf.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.kpf);
            }
            if (!this.subBiz.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.subBiz);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.uid);
            }
            if (!this.did.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.did);
            }
            if (this.clientIp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.clientIp);
            }
            if (!this.appVer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.appVer);
            }
            if (!this.ver.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.ver);
            }
            if (!this.lat.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.lat);
            }
            if (!this.lon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.lon);
            }
            if (!this.mod.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.mod);
            }
            if (!this.net.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.net);
            }
            if (!this.sys.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.sys);
            }
            if (!this.c.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.c);
            }
            if (!this.language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.language);
            }
            if (!this.countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.countryCode);
            }
            return size;
        }

        @Override
        public ClientInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.kpn = input.readString();
                        continue;
                    }
                    case 18: {
                        this.kpf = input.readString();
                        continue;
                    }
                    case 26: {
                        this.subBiz = input.readString();
                        continue;
                    }
                    // Tags 32 and 48 are fields 4 and 6 with varint wire type. readInt64 accepts
                    // the full signed 64-bit range, with no filtering.
                    case 32: {
                        this.uid = input.readInt64();
                        continue;
                    }
                    case 42: {
                        this.did = input.readString();
                        continue;
                    }
                    case 48: {
                        this.clientIp = input.readInt64();
                        continue;
                    }
                    case 58: {
                        this.appVer = input.readString();
                        continue;
                    }
                    case 66: {
                        this.ver = input.readString();
                        continue;
                    }
                    case 74: {
                        this.lat = input.readString();
                        continue;
                    }
                    case 82: {
                        this.lon = input.readString();
                        continue;
                    }
                    case 90: {
                        this.mod = input.readString();
                        continue;
                    }
                    case 98: {
                        this.net = input.readString();
                        continue;
                    }
                    case 106: {
                        this.sys = input.readString();
                        continue;
                    }
                    case 114: {
                        this.c = input.readString();
                        continue;
                    }
                    case 122: {
                        this.language = input.readString();
                        continue;
                    }
                    // Tag 130 is field 16 length-delimited. readTag returns the decoded varint, so
                    // the two tag bytes arrive here as a single value.
                    case 130: {
                        this.countryCode = input.readString();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Holds string identifiers, two integer codes and three nested messages: AppInfo, DeviceInfo
     * and ApnInfo as fields 6, 7 and 8. Request2 carries it as field 8.
     */
    final class RequestHeader extends MessageNano {
        public static volatile RequestHeader[] _emptyArray;
        /**
         * Only values 0 to 11 survive parsing. mergeFrom reads any other number and drops it
         * without an error, leaving the previous deviceType in place.
         */
        public int deviceType;
        public String deviceId;
        /**
         * A string here, unlike the long ClientInfo.clientIp. An empty string is treated as
         * absent.
         */
        public String clientIp;
        public String traceId;
        public String channel;
        /**
         * Nested message fields default to null, and null is never written. A non-null but empty
         * AppInfo is still written as a tag and a zero length, costing 2 bytes.
         */
        public AppInfo appInfo;
        public DeviceInfo deviceInfo;
        public ApnInfo apnInfo;
        /**
         * Unlike deviceType, every int read for sceneType is kept as it is.
         */
        public int sceneType;
        public String location;
        public String kpf;
        public String extra;

        public RequestHeader() {
            clear();
        }

        public static RequestHeader[] emptyArray() {
            if (RequestHeader._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (RequestHeader._emptyArray == null) {
                        RequestHeader._emptyArray = new RequestHeader[0];
                    }
                }
            }
            return RequestHeader._emptyArray;
        }

        public static RequestHeader parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RequestHeader(), data);
        }

        public static RequestHeader parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new RequestHeader().mergeFrom(input);
        }

        /**
         * The three nested messages go to null rather than to new empty instances, so a cleared
         * header writes no bytes for them.
         */
        public RequestHeader clear() {
            this.deviceType = 0;
            this.deviceId = "";
            this.clientIp = "";
            this.traceId = "";
            this.channel = "";
            this.appInfo = null;
            this.deviceInfo = null;
            this.apnInfo = null;
            this.sceneType = 0;
            this.location = "";
            this.kpf = "";
            this.extra = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.deviceType != 0) {
                output.writeInt32(1, this.deviceType);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(2, this.deviceId);
            }
            if (!this.clientIp.equals("")) {
                output.writeString(3, this.clientIp);
            }
            if (!this.traceId.equals("")) {
                output.writeString(4, this.traceId);
            }
            if (!this.channel.equals("")) {
                output.writeString(5, this.channel);
            }
            // writeMessage writes the tag, then the nested message's cached size as a varint, then
            // its bytes. The nested AppInfo should not change between sizing this header and
            // writing it, or the prefix and the body will disagree.
            if (this.appInfo != null) {
                output.writeMessage(6, this.appInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(7, this.deviceInfo);
            }
            if (this.apnInfo != null) {
                output.writeMessage(8, this.apnInfo);
            }
            if (this.sceneType != 0) {
                output.writeInt32(9, this.sceneType);
            }
            if (!this.location.equals("")) {
                output.writeString(10, this.location);
            }
            if (!this.kpf.equals("")) {
                output.writeString(11, this.kpf);
            }
            if (!this.extra.equals("")) {
                output.writeString(12, this.extra);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.deviceType);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
            }
            if (!this.clientIp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.clientIp);
            }
            if (!this.traceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.traceId);
            }
            if (!this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.channel);
            }
            if (this.appInfo != null) {
                // computeMessageSize calls the nested message's getSerializedSize, which also
                // refreshes the cachedSize that writeMessage reads later. For example, an empty
                // AppInfo counts as 1 tag byte + 1 length byte + 0 = 2.
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.appInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.deviceInfo);
            }
            if (this.apnInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.apnInfo);
            }
            if (this.sceneType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.sceneType);
            }
            if (!this.location.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.location);
            }
            if (!this.kpf.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.kpf);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.extra);
            }
            return size;
        }

        @Override
        public RequestHeader mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // The number is read first and kept only if it is one of the listed
                        // values. An unlisted value such as 12 is consumed and discarded, and
                        // deviceType keeps whatever it held before.
                        final int value = input.readInt32();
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
                            case 11: {
                                this.deviceType = value;
                                continue;
                            }
                            // This continue restarts the outer read loop, so a discarded value
                            // never reaches the unknown-field handler either.
                            default: {
                                continue;
                            }
                        }
                    }
                    case 18: {
                        this.deviceId = input.readString();
                        continue;
                    }
                    case 26: {
                        this.clientIp = input.readString();
                        continue;
                    }
                    case 34: {
                        this.traceId = input.readString();
                        continue;
                    }
                    case 42: {
                        this.channel = input.readString();
                        continue;
                    }
                    // Merges into an existing AppInfo rather than replacing it, so two occurrences
                    // of field 6 combine: later strings overwrite and later map entries are added.
                    // readMessage pushes a limit of the nested length, so AppInfo.mergeFrom stops
                    // at the end of its own bytes.
                    case 50: {
                        if (this.appInfo == null) {
                            this.appInfo = new AppInfo();
                        }
                        input.readMessage(this.appInfo);
                        continue;
                    }
                    case 58: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        continue;
                    }
                    case 66: {
                        if (this.apnInfo == null) {
                            this.apnInfo = new ApnInfo();
                        }
                        input.readMessage(this.apnInfo);
                        continue;
                    }
                    // Tag 72 is field 9 as a varint, read with no value filter.
                    case 72: {
                        this.sceneType = input.readInt32();
                        continue;
                    }
                    case 82: {
                        this.location = input.readString();
                        continue;
                    }
                    case 90: {
                        this.kpf = input.readString();
                        continue;
                    }
                    case 98: {
                        this.extra = input.readString();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Describes a device by a platform code, a byte-array fingerprint and several identifying
     * strings. RequestHeader carries it as field 7 and UploadRequest as field 2.
     */
    final class DeviceInfo extends MessageNano {
        public static volatile DeviceInfo[] _emptyArray;
        public int platform;
        public String osVersion;
        public String deviceModel;
        /**
         * Defaults to the shared WireFormatNano.EMPTY_BYTES. writeTo compares by content, so any
         * zero-length array counts as absent.
         */
        public byte[] fingerprint;
        public String deviceId;
        public String softDid;
        public String kwaiDid;
        public String hardwareId;
        public String deviceName;

        public DeviceInfo() {
            clear();
        }

        public static DeviceInfo[] emptyArray() {
            if (DeviceInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (DeviceInfo._emptyArray == null) {
                        DeviceInfo._emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return DeviceInfo._emptyArray;
        }

        public static DeviceInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }

        public static DeviceInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }

        /**
         * fingerprint is reset to the shared empty array, not null, so the Arrays.equals checks in
         * writeTo and computeSerializedSize start from a non-null value.
         */
        public DeviceInfo clear() {
            this.platform = 0;
            this.osVersion = "";
            this.deviceModel = "";
            this.fingerprint = WireFormatNano.EMPTY_BYTES;
            this.deviceId = "";
            this.softDid = "";
            this.kwaiDid = "";
            this.hardwareId = "";
            this.deviceName = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.platform != 0) {
                output.writeInt32(1, this.platform);
            }
            if (!this.osVersion.equals("")) {
                output.writeString(2, this.osVersion);
            }
            if (!this.deviceModel.equals("")) {
                output.writeString(3, this.deviceModel);
            }
            // Arrays.equals compares contents, so a freshly allocated new byte[0] is skipped just
            // like the shared constant. Any array holding at least one byte is written with a
            // length prefix.
            if (!Arrays.equals(this.fingerprint, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.fingerprint);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(5, this.deviceId);
            }
            if (!this.softDid.equals("")) {
                output.writeString(6, this.softDid);
            }
            if (!this.kwaiDid.equals("")) {
                output.writeString(7, this.kwaiDid);
            }
            if (!this.hardwareId.equals("")) {
                output.writeString(8, this.hardwareId);
            }
            if (!this.deviceName.equals("")) {
                output.writeString(9, this.deviceName);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.platform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.platform);
            }
            if (!this.osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.osVersion);
            }
            if (!this.deviceModel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceModel);
            }
            if (!Arrays.equals(this.fingerprint, WireFormatNano.EMPTY_BYTES)) {
                // computeBytesSize counts the tag, a length varint and the raw bytes. A 16-byte
                // fingerprint under field 4 adds 1 + 1 + 16 = 18.
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.fingerprint);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.deviceId);
            }
            if (!this.softDid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.softDid);
            }
            if (!this.kwaiDid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.kwaiDid);
            }
            if (!this.hardwareId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.hardwareId);
            }
            if (!this.deviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.deviceName);
            }
            return size;
        }

        @Override
        public DeviceInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Uses the same filter as RequestHeader.deviceType: 0 to 11 are stored,
                        // and any other value is read and dropped.
                        final int value = input.readInt32();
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
                            case 11: {
                                this.platform = value;
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                    case 18: {
                        this.osVersion = input.readString();
                        continue;
                    }
                    case 26: {
                        this.deviceModel = input.readString();
                        continue;
                    }
                    case 34: {
                        // The last fingerprint on the wire replaces any earlier one. Byte fields
                        // are overwritten, not concatenated.
                        this.fingerprint = input.readBytes();
                        continue;
                    }
                    case 42: {
                        this.deviceId = input.readString();
                        continue;
                    }
                    case 50: {
                        this.softDid = input.readString();
                        continue;
                    }
                    case 58: {
                        this.kwaiDid = input.readString();
                        continue;
                    }
                    case 66: {
                        this.hardwareId = input.readString();
                        continue;
                    }
                    case 74: {
                        this.deviceName = input.readString();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Lists the twelve values that mergeFrom keeps for platform.
         */
        public interface PlatformCodes {
            int PLATFORM_0 = 0;
            int PLATFORM_1 = 1;
            int PLATFORM_2 = 2;
            int PLATFORM_3 = 3;
            int PLATFORM_4 = 4;
            int PLATFORM_5 = 5;
            int PLATFORM_6 = 6;
            int PLATFORM_7 = 7;
            int PLATFORM_8 = 8;
            int PLATFORM_9 = 9;
            int PLATFORM_10 = 10;
            int PLATFORM_11 = 11;
        }
    }

    /**
     * Pairs a small type code with a byte-array name. RequestHeader carries it as field 8 and
     * UploadRequest as field 3.
     */
    final class ApnInfo extends MessageNano {
        public static volatile ApnInfo[] _emptyArray;
        public int apnType;
        public byte[] apnName;

        public ApnInfo() {
            clear();
        }

        public static ApnInfo[] emptyArray() {
            if (ApnInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ApnInfo._emptyArray == null) {
                        ApnInfo._emptyArray = new ApnInfo[0];
                    }
                }
            }
            return ApnInfo._emptyArray;
        }

        public static ApnInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApnInfo(), data);
        }

        public static ApnInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ApnInfo().mergeFrom(input);
        }

        /**
         * Both defaults are ones writeTo skips, so a cleared ApnInfo has a serialized size of 0.
         */
        public ApnInfo clear() {
            this.apnType = 0;
            this.apnName = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.apnType != 0) {
                output.writeInt32(1, this.apnType);
            }
            if (!Arrays.equals(this.apnName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.apnName);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.apnType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.apnType);
            }
            if (!Arrays.equals(this.apnName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.apnName);
            }
            return size;
        }

        @Override
        public ApnInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Only 0, 1 and 2 are stored. A value outside that set matches no case, the switch
                // ends, and the loop goes on to the next tag with apnType unchanged.
                if (tag == 8) {
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            this.apnType = value;
                            continue;
                        }
                    }
                } else if (tag == 18) {
                    // Tag 18 is field 2, length-delimited. The bytes are stored as read, with no
                    // check on their content.
                    this.apnName = input.readBytes();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Lists the three values that mergeFrom keeps for apnType.
         */
        public interface ApnTypeCodes {
            int APN_TYPE_NONE = 0;
            int APN_TYPE_ONE = 1;
            int APN_TYPE_TWO = 2;
        }
    }

    /**
     * Describes one host entry: a protocol code, a port, a 32-bit ipv4 value, ipv6 bytes, a domain
     * string, and a second port and address. Routes holds two arrays of these plus a default one.
     */
    final class HostConfig extends MessageNano {
        public static volatile HostConfig[] _emptyArray;
        public int protocol;
        /**
         * Written as uint32, so the int is treated as unsigned. A negative Java value goes out as
         * its unsigned 32-bit form in five bytes instead of being sign-extended to ten.
         */
        public int port;
        /**
         * Fixed32 always takes four bytes after the tag, so any nonzero ipv4 costs exactly 5
         * bytes. Zero is not written at all.
         */
        public int ipv4;
        public byte[] ipv6;
        public String domain;
        /**
         * Fixed32 as well, unlike port. A value of 8080 costs 5 bytes here, against 3 for port
         * (one tag byte plus a two-byte varint).
         */
        public int extraPort;
        public byte[] extraAddress;

        public HostConfig() {
            clear();
        }

        public static HostConfig[] emptyArray() {
            if (HostConfig._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (HostConfig._emptyArray == null) {
                        HostConfig._emptyArray = new HostConfig[0];
                    }
                }
            }
            return HostConfig._emptyArray;
        }

        public static HostConfig parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HostConfig(), data);
        }

        public static HostConfig parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new HostConfig().mergeFrom(input);
        }

        /**
         * The two byte fields go to the shared empty array and the ints to zero. writeTo then
         * skips all seven fields, so a cleared HostConfig inside Routes costs only its tag and a
         * zero length.
         */
        public HostConfig clear() {
            this.protocol = 0;
            this.port = 0;
            this.ipv4 = 0;
            this.ipv6 = WireFormatNano.EMPTY_BYTES;
            this.domain = "";
            this.extraPort = 0;
            this.extraAddress = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.protocol != 0) {
                output.writeInt32(1, this.protocol);
            }
            if (this.port != 0) {
                output.writeUInt32(2, this.port);
            }
            if (this.ipv4 != 0) {
                output.writeFixed32(3, this.ipv4);
            }
            if (!Arrays.equals(this.ipv6, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.ipv6);
            }
            if (!this.domain.equals("")) {
                output.writeString(5, this.domain);
            }
            if (this.extraPort != 0) {
                output.writeFixed32(6, this.extraPort);
            }
            if (!Arrays.equals(this.extraAddress, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.extraAddress);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.protocol != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.protocol);
            }
            if (this.port != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.port);
            }
            // computeFixed32Size is a constant 1 + 4 = 5 bytes for field 3, whatever nonzero value
            // ipv4 holds.
            if (this.ipv4 != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(3, this.ipv4);
            }
            if (!Arrays.equals(this.ipv6, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.ipv6);
            }
            if (!this.domain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.domain);
            }
            if (this.extraPort != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(6, this.extraPort);
            }
            if (!Arrays.equals(this.extraAddress, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.extraAddress);
            }
            return size;
        }

        @Override
        public HostConfig mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 (field 1, varint) is handled in the else branch. Every other known tag is
                // tested here first, and each match ends in continue.
                if (tag != 8) {
                    if (tag == 16) {
                        this.port = input.readUInt32();
                        continue;
                    }
                    // Tag 29 is field 3 with wire type 5 (fixed 32-bit). Tag 53 below is field 6
                    // with the same wire type.
                    if (tag == 29) {
                        this.ipv4 = input.readFixed32();
                        continue;
                    }
                    if (tag == 34) {
                        this.ipv6 = input.readBytes();
                        continue;
                    }
                    if (tag == 42) {
                        this.domain = input.readString();
                        continue;
                    }
                    if (tag == 53) {
                        this.extraPort = input.readFixed32();
                        continue;
                    }
                    if (tag == 58) {
                        this.extraAddress = input.readBytes();
                        continue;
                    }
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                } else {
                    // protocol keeps only 0 to 4. Any other value is read and dropped, leaving
                    // protocol as it was.
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            this.protocol = value;
                            continue;
                        }
                    }
                }
            }
        }

        /**
         * Lists the five values that mergeFrom keeps for protocol.
         */
        public interface HostProtocol {
            int PROTOCOL_NONE = 0;
            int PROTOCOL_1 = 1;
            int PROTOCOL_2 = 2;
            int PROTOCOL_3 = 3;
            int PROTOCOL_4 = 4;
        }
    }

    /**
     * Collects two arrays of HostConfig, an array of unsigned weights and an optional default
     * HostConfig. RegisterRequest and RouteInfo each carry several of these.
     */
    final class Routes extends MessageNano {
        public static volatile Routes[] _emptyArray;
        public HostConfig[] hosts;
        public HostConfig[] backupHosts;
        /**
         * Written unpacked, with one tag per value. mergeFrom accepts both the unpacked form (tag
         * 24) and the packed form (tag 26), and appends in either case.
         */
        public int[] weights;
        public HostConfig defaultHost;

        public Routes() {
            clear();
        }

        public static Routes[] emptyArray() {
            if (Routes._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Routes._emptyArray == null) {
                        Routes._emptyArray = new Routes[0];
                    }
                }
            }
            return Routes._emptyArray;
        }

        public static Routes parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Routes(), data);
        }

        public static Routes parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Routes().mergeFrom(input);
        }

        public Routes clear() {
            // Starts from shared empty arrays rather than null. The merge code also copes with
            // null, treating it as length 0.
            this.hosts = HostConfig.emptyArray();
            this.backupHosts = HostConfig.emptyArray();
            this.weights = WireFormatNano.EMPTY_INT_ARRAY;
            this.defaultHost = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.hosts != null && this.hosts.length > 0) {
                for (int i = 0; i < this.hosts.length; ++i) {
                    final HostConfig element = this.hosts[i];
                    // Null slots are skipped. An array such as {h1, null, h2} writes two entries
                    // and parses back as a two-element array.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.backupHosts != null && this.backupHosts.length > 0) {
                for (int i = 0; i < this.backupHosts.length; ++i) {
                    final HostConfig element = this.backupHosts[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.weights != null && this.weights.length > 0) {
                for (int i = 0; i < this.weights.length; ++i) {
                    // Each weight gets its own tag 24 and a uint32 varint. A negative Java int
                    // therefore costs five bytes after the tag.
                    output.writeUInt32(3, this.weights[i]);
                }
            }
            if (this.defaultHost != null) {
                output.writeMessage(4, this.defaultHost);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.hosts != null && this.hosts.length > 0) {
                for (int i = 0; i < this.hosts.length; ++i) {
                    final HostConfig element = this.hosts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.backupHosts != null && this.backupHosts.length > 0) {
                for (int i = 0; i < this.backupHosts.length; ++i) {
                    final HostConfig element = this.backupHosts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.weights != null && this.weights.length > 0) {
                // Adds the varint bytes of every weight plus one tag byte per weight, because tag
                // 24 fits in one byte. For example, weights {1, 300} give (1 + 2) + 2 = 5 bytes.
                int dataSize = 0;
                for (int j = 0; j < this.weights.length; ++j) {
                    dataSize += CodedOutputByteBufferNano.computeRawVarint32Size(this.weights[j]);
                }
                size += dataSize;
                size += this.weights.length * 1;
            }
            if (this.defaultHost != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.defaultHost);
            }
            return size;
        }

        @Override
        public Routes mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // getRepeatedFieldArrayLength counts how many tag-10 entries follow back to
                    // back, starting with the one just read, then rewinds to where it began. The
                    // code below then reads exactly that many entries.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // A null array counts as length 0, so merging works whether hosts was cleared
                    // to the shared empty array or set to null.
                    int i = (this.hosts == null) ? 0 : this.hosts.length;
                    // Existing hosts are copied to the front and the new entries are appended
                    // after them. Merging therefore adds hosts and never replaces them.
                    final HostConfig[] newArray = new HostConfig[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.hosts, 0, newArray, 0, i);
                    }
                    // Reads every entry but the last, calling readTag after each to consume the
                    // tag of the next one. The last entry is read after the loop without that
                    // call, leaving the following tag for the outer loop. With 2 hosts present and
                    // 3 new entries, newArray has 5 slots: indices 2 and 3 are read in the loop
                    // and index 4 after it.
                    while (i < newArray.length - 1) {
                        newArray[i] = new HostConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new HostConfig();
                    input.readMessage(newArray[i]);
                    this.hosts = newArray;
                } else if (tag == 18) {
                    // Same append pattern for backupHosts under tag 18 (field 2).
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int j = (this.backupHosts == null) ? 0 : this.backupHosts.length;
                    final HostConfig[] newArray2 = new HostConfig[j + arrayLength];
                    if (j != 0) {
                        System.arraycopy(this.backupHosts, 0, newArray2, 0, j);
                    }
                    while (j < newArray2.length - 1) {
                        newArray2[j] = new HostConfig();
                        input.readMessage(newArray2[j]);
                        input.readTag();
                        ++j;
                    }
                    newArray2[j] = new HostConfig();
                    input.readMessage(newArray2[j]);
                    this.backupHosts = newArray2;
                } else if (tag == 24) {
                    // Unpacked weights under tag 24 (field 3, varint) are appended with the same
                    // read-then-readTag pattern.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int j = (this.weights == null) ? 0 : this.weights.length;
                    final int[] newArray3 = new int[j + arrayLength];
                    if (j != 0) {
                        System.arraycopy(this.weights, 0, newArray3, 0, j);
                    }
                    while (j < newArray3.length - 1) {
                        newArray3[j] = input.readUInt32();
                        input.readTag();
                        ++j;
                    }
                    newArray3[j] = input.readUInt32();
                    this.weights = newArray3;
                } else if (tag == 26) {
                    // Tag 26 is field 3 length-delimited, which is the packed form of weights: one
                    // length, then the varints back to back.
                    final int length = input.readRawVarint32();
                    final int limit = input.pushLimit(length);
                    int i2 = 0;
                    int position = input.getPosition();
                    // The first pass only counts values up to the pushed limit. Rewinding then
                    // lets the second pass fill an array of exactly the right size; a 3-byte body
                    // holding 1 and 300 counts as 2 values.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        ++i2;
                    }
                    input.rewindToPosition(position);
                    // Packed values are appended after any weights already present, including ones
                    // read earlier in unpacked form.
                    int i3 = (this.weights == null) ? 0 : this.weights.length;
                    final int[] newArray4 = new int[i3 + i2];
                    if (i3 != 0) {
                        System.arraycopy(this.weights, 0, newArray4, 0, i3);
                    }
                    while (i3 < newArray4.length) {
                        newArray4[i3] = input.readUInt32();
                        ++i3;
                    }
                    this.weights = newArray4;
                    // popLimit restores the outer limit saved by pushLimit, so reading carries on
                    // in the rest of this Routes message.
                    input.popLimit(limit);
                } else if (tag == 34) {
                    // A repeated field 4 merges into the same default HostConfig instead of
                    // replacing it.
                    if (this.defaultHost == null) {
                        this.defaultHost = new HostConfig();
                    }
                    input.readMessage(this.defaultHost);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a command string, a 64-bit sequence id, an error code and message, a subBiz string,
     * and two byte arrays named payload and signature. None of its fields is a nested message.
     */
    final class Response extends MessageNano {
        public static volatile Response[] _emptyArray;
        public String command;
        public long seqId;
        public int errorCode;
        /**
         * Carried as raw bytes. This class neither decodes nor checks them.
         */
        public byte[] payload;
        public String errorMsg;
        public byte[] signature;
        public String subBiz;

        public Response() {
            clear();
        }

        public static Response[] emptyArray() {
            if (Response._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Response._emptyArray == null) {
                        Response._emptyArray = new Response[0];
                    }
                }
            }
            return Response._emptyArray;
        }

        public static Response parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Response().mergeFrom(input);
        }

        /**
         * Both byte arrays go to the shared empty array, so writeTo never passes null to
         * Arrays.equals for a freshly built Response.
         */
        public Response clear() {
            this.command = "";
            this.seqId = 0L;
            this.errorCode = 0;
            this.payload = WireFormatNano.EMPTY_BYTES;
            this.errorMsg = "";
            this.signature = WireFormatNano.EMPTY_BYTES;
            this.subBiz = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.command.equals("")) {
                output.writeString(1, this.command);
            }
            if (this.seqId != 0L) {
                output.writeInt64(2, this.seqId);
            }
            // errorCode is written as int32, so a negative code costs ten bytes after the tag. It
            // is not filtered on read, unlike the enum-like fields elsewhere.
            if (this.errorCode != 0) {
                output.writeInt32(3, this.errorCode);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.payload);
            }
            if (!this.errorMsg.equals("")) {
                output.writeString(5, this.errorMsg);
            }
            if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.signature);
            }
            if (!this.subBiz.equals("")) {
                output.writeString(7, this.subBiz);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.command.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.command);
            }
            if (this.seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.seqId);
            }
            if (this.errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.errorCode);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.payload);
            }
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.errorMsg);
            }
            if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.signature);
            }
            if (!this.subBiz.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.subBiz);
            }
            return size;
        }

        @Override
        public Response mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.command = input.readString();
                        continue;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint. The sequence id uses the same field
                        // number in Request2, though the two classes do not share code.
                        this.seqId = input.readInt64();
                        continue;
                    }
                    case 24: {
                        this.errorCode = input.readInt32();
                        continue;
                    }
                    case 34: {
                        this.payload = input.readBytes();
                        continue;
                    }
                    case 42: {
                        this.errorMsg = input.readString();
                        continue;
                    }
                    case 50: {
                        this.signature = input.readBytes();
                        continue;
                    }
                    case 58: {
                        this.subBiz = input.readString();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * A name plus an array of strings. Merging appends to tags, and the last name on the wire
     * wins.
     */
    final class TagList extends MessageNano {
        public static volatile TagList[] _emptyArray;
        public String name;
        public String[] tags;

        public TagList() {
            clear();
        }

        public static TagList[] emptyArray() {
            if (TagList._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (TagList._emptyArray == null) {
                        TagList._emptyArray = new TagList[0];
                    }
                }
            }
            return TagList._emptyArray;
        }

        public static TagList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagList(), data);
        }

        public static TagList parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new TagList().mergeFrom(input);
        }

        public TagList clear() {
            this.name = "";
            this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; ++i) {
                    final String element = this.tags[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.tags != null && this.tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.tags.length; ++i) {
                    final String element = this.tags[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each non-null string costs its length-prefixed body plus one tag byte, as tag 18
                // fits in one byte. For example, tags {"a", "bc"} give (1 + 1) + (1 + 2) + 2 = 7
                // bytes; null elements are counted nowhere, matching writeTo.
                size += dataCount * 1;
            }
            return size;
        }

        @Override
        public TagList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 18) {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = (this.tags == null) ? 0 : this.tags.length;
                    final String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tags, 0, newArray, 0, i);
                    }
                    // Strings are appended after any existing tags. Each is read and followed by
                    // readTag, except the last, whose following tag is left for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = input.readString();
                    this.tags = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Carries two small codes, retryMode and linkType, one AuthToken, an array of further
     * AuthToken entries and an integer named flags.
     */
    final class ConnectRequest extends MessageNano {
        public static volatile ConnectRequest[] _emptyArray;
        public int retryMode;
        public int linkType;
        public AuthToken authToken;
        public AuthToken[] authTokens;
        public int flags;

        public ConnectRequest() {
            clear();
        }

        public static ConnectRequest[] emptyArray() {
            if (ConnectRequest._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ConnectRequest._emptyArray == null) {
                        ConnectRequest._emptyArray = new ConnectRequest[0];
                    }
                }
            }
            return ConnectRequest._emptyArray;
        }

        public static ConnectRequest parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConnectRequest(), data);
        }

        public static ConnectRequest parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ConnectRequest().mergeFrom(input);
        }

        public ConnectRequest clear() {
            this.retryMode = 0;
            this.linkType = 0;
            this.authToken = null;
            // authTokens starts as the shared AuthToken.emptyArray(), so the append code copies
            // nothing on the first merge.
            this.authTokens = AuthToken.emptyArray();
            this.flags = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.retryMode != 0) {
                output.writeInt32(1, this.retryMode);
            }
            if (this.linkType != 0) {
                output.writeInt32(2, this.linkType);
            }
            if (this.authToken != null) {
                output.writeMessage(3, this.authToken);
            }
            // Each non-null token goes out as a separate field 4 message. Null slots leave no
            // trace, so the parsed array can be shorter than the written one.
            if (this.authTokens != null && this.authTokens.length > 0) {
                for (int i = 0; i < this.authTokens.length; ++i) {
                    final AuthToken element = this.authTokens[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.flags != 0) {
                output.writeInt32(5, this.flags);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.retryMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.retryMode);
            }
            if (this.linkType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.linkType);
            }
            if (this.authToken != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.authToken);
            }
            if (this.authTokens != null && this.authTokens.length > 0) {
                for (int i = 0; i < this.authTokens.length; ++i) {
                    final AuthToken element = this.authTokens[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.flags);
            }
            return size;
        }

        @Override
        public ConnectRequest mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // retryMode keeps only 0 and 1, and linkType keeps only 0 to 2. Other numbers are
                // read and dropped, and the earlier value stays.
                if (tag == 8) {
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1: {
                            this.retryMode = value;
                            continue;
                        }
                    }
                } else if (tag == 16) {
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            this.linkType = value;
                            continue;
                        }
                    }
                } else if (tag == 26) {
                    // Field 3 holds a single token that is merged in place. Field 4, handled
                    // below, appends each occurrence to authTokens instead.
                    if (this.authToken == null) {
                        this.authToken = new AuthToken();
                    }
                    input.readMessage(this.authToken);
                } else if (tag == 34) {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = (this.authTokens == null) ? 0 : this.authTokens.length;
                    final AuthToken[] newArray = new AuthToken[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.authTokens, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new AuthToken();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new AuthToken();
                    input.readMessage(newArray[i]);
                    this.authTokens = newArray;
                } else if (tag == 40) {
                    // Tag 40 is field 5 as a varint. flags is stored as read, with no value
                    // filter.
                    this.flags = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A mode code, a byte-array token and a boolean flag. ConnectRequest and UploadRequest each
     * hold one directly and an array of them.
     */
    final class AuthToken extends MessageNano {
        public static volatile AuthToken[] _emptyArray;
        public int mode;
        public byte[] token;
        public boolean valid;

        public AuthToken() {
            clear();
        }

        public static AuthToken[] emptyArray() {
            if (AuthToken._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (AuthToken._emptyArray == null) {
                        AuthToken._emptyArray = new AuthToken[0];
                    }
                }
            }
            return AuthToken._emptyArray;
        }

        public static AuthToken parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthToken(), data);
        }

        public static AuthToken parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new AuthToken().mergeFrom(input);
        }

        public AuthToken clear() {
            this.mode = 0;
            this.token = WireFormatNano.EMPTY_BYTES;
            this.valid = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.mode != 0) {
                output.writeInt32(1, this.mode);
            }
            if (!Arrays.equals(this.token, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.token);
            }
            // A false flag is omitted. A true one costs two bytes: one for tag 24 and one for the
            // value.
            if (this.valid) {
                output.writeBool(3, this.valid);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            }
            if (!Arrays.equals(this.token, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.token);
            }
            if (this.valid) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.valid);
            }
            return size;
        }

        @Override
        public AuthToken mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // mode keeps 0 through 8. Other values are discarded without error.
                if (tag == 8) {
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8: {
                            this.mode = value;
                            continue;
                        }
                    }
                } else if (tag == 18) {
                    this.token = input.readBytes();
                } else if (tag == 24) {
                    // readBool reads a varint and treats any nonzero value as true.
                    this.valid = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Lists the nine values that mergeFrom keeps for mode.
         */
        public interface TokenMode {
            int MODE_0 = 0;
            int MODE_1 = 1;
            int MODE_2 = 2;
            int MODE_3 = 3;
            int MODE_4 = 4;
            int MODE_5 = 5;
            int MODE_6 = 6;
            int MODE_7 = 7;
            int MODE_8 = 8;
        }
    }

    /**
     * Bundles four Routes messages (fields 1, 5, 6 and 7), a payload, an instance id, a ReportItem
     * and a retry flag.
     */
    final class RegisterRequest extends MessageNano {
        public static volatile RegisterRequest[] _emptyArray;
        public Routes primary;
        public byte[] payload;
        public long instanceId;
        public ReportItem statInfo;
        public Routes secondary;
        public Routes tertiary;
        public Routes fallback;
        public boolean isRetry;

        public RegisterRequest() {
            clear();
        }

        public static RegisterRequest[] emptyArray() {
            if (RegisterRequest._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (RegisterRequest._emptyArray == null) {
                        RegisterRequest._emptyArray = new RegisterRequest[0];
                    }
                }
            }
            return RegisterRequest._emptyArray;
        }

        public static RegisterRequest parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RegisterRequest(), data);
        }

        public static RegisterRequest parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new RegisterRequest().mergeFrom(input);
        }

        public RegisterRequest clear() {
            this.primary = null;
            this.payload = WireFormatNano.EMPTY_BYTES;
            this.instanceId = 0L;
            this.statInfo = null;
            this.secondary = null;
            this.tertiary = null;
            this.fallback = null;
            this.isRetry = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Each Routes message is written in full under its own field number. Sizing must
            // precede writing so each nested Routes and its HostConfig entries carry fresh cached
            // sizes.
            if (this.primary != null) {
                output.writeMessage(1, this.primary);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.payload);
            }
            if (this.instanceId != 0L) {
                output.writeInt64(3, this.instanceId);
            }
            if (this.statInfo != null) {
                output.writeMessage(4, this.statInfo);
            }
            if (this.secondary != null) {
                output.writeMessage(5, this.secondary);
            }
            if (this.tertiary != null) {
                output.writeMessage(6, this.tertiary);
            }
            if (this.fallback != null) {
                output.writeMessage(7, this.fallback);
            }
            if (this.isRetry) {
                output.writeBool(8, this.isRetry);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.primary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.payload);
            }
            if (this.instanceId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.instanceId);
            }
            if (this.statInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.statInfo);
            }
            if (this.secondary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.secondary);
            }
            if (this.tertiary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.tertiary);
            }
            if (this.fallback != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.fallback);
            }
            if (this.isRetry) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.isRetry);
            }
            return size;
        }

        @Override
        public RegisterRequest mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each Routes field merges into its existing instance. Two occurrences of field 1
                // therefore append their hosts and weights into a single primary.
                if (tag == 10) {
                    if (this.primary == null) {
                        this.primary = new Routes();
                    }
                    input.readMessage(this.primary);
                } else if (tag == 18) {
                    this.payload = input.readBytes();
                } else if (tag == 24) {
                    // Tag 24 is field 3 as a varint, read into the full long range.
                    this.instanceId = input.readInt64();
                } else if (tag == 34) {
                    if (this.statInfo == null) {
                        this.statInfo = new ReportItem();
                    }
                    input.readMessage(this.statInfo);
                } else if (tag == 42) {
                    if (this.secondary == null) {
                        this.secondary = new Routes();
                    }
                    input.readMessage(this.secondary);
                } else if (tag == 50) {
                    if (this.tertiary == null) {
                        this.tertiary = new Routes();
                    }
                    input.readMessage(this.tertiary);
                } else if (tag == 58) {
                    if (this.fallback == null) {
                        this.fallback = new Routes();
                    }
                    input.readMessage(this.fallback);
                } else if (tag == 64) {
                    // Tag 64 is field 8 as a varint. Any nonzero value reads as true.
                    this.isRetry = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a type code, a detail string, an integer count and an array of label strings.
     * RegisterRequest carries it as field 4.
     */
    final class ReportItem extends MessageNano {
        public static volatile ReportItem[] _emptyArray;
        public int type;
        public String detail;
        public int count;
        public String[] labels;

        public ReportItem() {
            clear();
        }

        public static ReportItem[] emptyArray() {
            if (ReportItem._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ReportItem._emptyArray == null) {
                        ReportItem._emptyArray = new ReportItem[0];
                    }
                }
            }
            return ReportItem._emptyArray;
        }

        public static ReportItem parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportItem(), data);
        }

        public static ReportItem parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ReportItem().mergeFrom(input);
        }

        public ReportItem clear() {
            this.type = 0;
            this.detail = "";
            this.count = 0;
            this.labels = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.detail.equals("")) {
                output.writeString(2, this.detail);
            }
            if (this.count != 0) {
                output.writeInt32(3, this.count);
            }
            // Each non-null label goes out as its own field 4 string. An empty string that is not
            // null is still written, as a tag and a zero length.
            if (this.labels != null && this.labels.length > 0) {
                for (int i = 0; i < this.labels.length; ++i) {
                    final String element = this.labels[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.detail);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
            }
            if (this.labels != null && this.labels.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.labels.length; ++i) {
                    final String element = this.labels[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tag 34 fits in one byte, so each non-null label adds one tag byte to its own
                // length prefix and bytes.
                size += dataCount * 1;
            }
            return size;
        }

        @Override
        public ReportItem mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // type and count are kept exactly as read, with no value set enforced.
                    this.type = input.readInt32();
                } else if (tag == 18) {
                    this.detail = input.readString();
                } else if (tag == 24) {
                    this.count = input.readInt32();
                } else if (tag == 34) {
                    // Labels are appended after any existing ones, using the same count-then-read
                    // pattern as TagList.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = (this.labels == null) ? 0 : this.labels.length;
                    final String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = input.readString();
                    this.labels = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields. It inherits MessageNano's writeTo, which writes nothing, and its
     * computeSerializedSize, which returns 0, so an instance serialises to zero bytes.
     */
    final class EmptyRequest extends MessageNano {
        public static volatile EmptyRequest[] _emptyArray;

        public EmptyRequest() {
            clear();
        }

        public static EmptyRequest[] emptyArray() {
            if (EmptyRequest._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EmptyRequest._emptyArray == null) {
                        EmptyRequest._emptyArray = new EmptyRequest[0];
                    }
                }
            }
            return EmptyRequest._emptyArray;
        }

        public static EmptyRequest parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data);
        }

        public static EmptyRequest parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EmptyRequest().mergeFrom(input);
        }

        public EmptyRequest clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips every field it meets, so the bytes of any well-formed message parse into it
         * without error.
         */
        @Override
        public EmptyRequest mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }
    }

    /**
     * Combines AppInfo, DeviceInfo, ApnInfo and ClientInfo with two connection codes, a payload,
     * one AuthToken plus an array of them, an instance id and a sequence number.
     */
    final class UploadRequest extends MessageNano {
        public static volatile UploadRequest[] _emptyArray;
        public AppInfo appInfo;
        public DeviceInfo deviceInfo;
        public ApnInfo apnInfo;
        public int netType;
        public int connType;
        public byte[] payload;
        public AuthToken authToken;
        public long instanceId;
        public AuthToken[] tokens;
        public int sequence;
        public ClientInfo ztCommonInfo;

        public UploadRequest() {
            clear();
        }

        public static UploadRequest[] emptyArray() {
            if (UploadRequest._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (UploadRequest._emptyArray == null) {
                        UploadRequest._emptyArray = new UploadRequest[0];
                    }
                }
            }
            return UploadRequest._emptyArray;
        }

        public static UploadRequest parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UploadRequest(), data);
        }

        public static UploadRequest parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new UploadRequest().mergeFrom(input);
        }

        public UploadRequest clear() {
            this.appInfo = null;
            this.deviceInfo = null;
            this.apnInfo = null;
            this.netType = 0;
            this.connType = 0;
            this.payload = WireFormatNano.EMPTY_BYTES;
            this.authToken = null;
            this.instanceId = 0L;
            // tokens starts as the shared AuthToken.emptyArray(), while the single authToken
            // starts as null.
            this.tokens = AuthToken.emptyArray();
            this.sequence = 0;
            this.ztCommonInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.appInfo != null) {
                output.writeMessage(1, this.appInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.apnInfo != null) {
                output.writeMessage(3, this.apnInfo);
            }
            if (this.netType != 0) {
                output.writeInt32(4, this.netType);
            }
            if (this.connType != 0) {
                output.writeInt32(5, this.connType);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.payload);
            }
            if (this.authToken != null) {
                output.writeMessage(7, this.authToken);
            }
            if (this.instanceId != 0L) {
                output.writeInt64(8, this.instanceId);
            }
            // Every non-null token becomes its own field 9 message, each prefixed with its cached
            // size from the sizing pass.
            if (this.tokens != null && this.tokens.length > 0) {
                for (int i = 0; i < this.tokens.length; ++i) {
                    final AuthToken element = this.tokens[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (this.sequence != 0) {
                output.writeInt32(10, this.sequence);
            }
            if (this.ztCommonInfo != null) {
                output.writeMessage(11, this.ztCommonInfo);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.appInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.appInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.apnInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.apnInfo);
            }
            if (this.netType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.netType);
            }
            if (this.connType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.connType);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.payload);
            }
            if (this.authToken != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.authToken);
            }
            if (this.instanceId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.instanceId);
            }
            if (this.tokens != null && this.tokens.length > 0) {
                for (int i = 0; i < this.tokens.length; ++i) {
                    final AuthToken element = this.tokens[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (this.sequence != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.sequence);
            }
            if (this.ztCommonInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.ztCommonInfo);
            }
            return size;
        }

        @Override
        public UploadRequest mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (this.appInfo == null) {
                            this.appInfo = new AppInfo();
                        }
                        input.readMessage(this.appInfo);
                        continue;
                    }
                    case 18: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        continue;
                    }
                    case 26: {
                        if (this.apnInfo == null) {
                            this.apnInfo = new ApnInfo();
                        }
                        input.readMessage(this.apnInfo);
                        continue;
                    }
                    case 32: {
                        // netType keeps 0 or 1. For any other value, the break leaves the outer
                        // switch and the loop reads the next tag, so the value is dropped.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1: {
                                this.netType = value;
                                continue;
                            }
                        }
                        break;
                    }
                    case 40: {
                        // connType keeps 0 to 2 and drops other values in the same way.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                this.connType = value;
                                continue;
                            }
                        }
                        break;
                    }
                    case 50: {
                        this.payload = input.readBytes();
                        continue;
                    }
                    case 58: {
                        if (this.authToken == null) {
                            this.authToken = new AuthToken();
                        }
                        input.readMessage(this.authToken);
                        continue;
                    }
                    case 64: {
                        this.instanceId = input.readInt64();
                        continue;
                    }
                    case 74: {
                        // Tag 74 is field 9, and its occurrences are appended to tokens. Field 7
                        // (tag 58) instead merges into the single authToken.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = (this.tokens == null) ? 0 : this.tokens.length;
                        final AuthToken[] newArray = new AuthToken[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tokens, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new AuthToken();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = new AuthToken();
                        input.readMessage(newArray[i]);
                        this.tokens = newArray;
                        continue;
                    }
                    case 80: {
                        this.sequence = input.readInt32();
                        continue;
                    }
                    case 90: {
                        // Tag 90 is field 11. ClientInfo is merged in place, so repeated
                        // occurrences overwrite its strings one field at a time.
                        if (this.ztCommonInfo == null) {
                            this.ztCommonInfo = new ClientInfo();
                        }
                        input.readMessage(this.ztCommonInfo);
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Its values match the set that mergeFrom keeps for netType.
         */
        public interface UploadMode {
            int UPLOAD_MODE_0 = 0;
            int UPLOAD_MODE_1 = 1;
        }

        /**
         * Its values match the set that mergeFrom keeps for connType.
         */
        public interface UploadFlags {
            int UPLOAD_FLAG_NONE = 0;
            int UPLOAD_FLAG_1 = 1;
            int UPLOAD_FLAG_2 = 2;
        }
    }

    /**
     * Holds a mode code and an unsigned limit.
     */
    final class Flags extends MessageNano {
        public static volatile Flags[] _emptyArray;
        public int mode;
        public int limit;

        public Flags() {
            clear();
        }

        public static Flags[] emptyArray() {
            if (Flags._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Flags._emptyArray == null) {
                        Flags._emptyArray = new Flags[0];
                    }
                }
            }
            return Flags._emptyArray;
        }

        public static Flags parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flags(), data);
        }

        public static Flags parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Flags().mergeFrom(input);
        }

        public Flags clear() {
            this.mode = 0;
            this.limit = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.mode != 0) {
                output.writeInt32(1, this.mode);
            }
            if (this.limit != 0) {
                // uint32 keeps the int unsigned on the wire. A negative Java value costs five
                // bytes here, not ten.
                output.writeUInt32(2, this.limit);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            }
            if (this.limit != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.limit);
            }
            return size;
        }

        @Override
        public Flags mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // mode keeps 0 to 2 and drops other values. limit is a uint32 varint held in a
                    // Java int, so 4294967295 reads back as -1.
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            this.mode = value;
                            continue;
                        }
                    }
                } else if (tag == 16) {
                    this.limit = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Its values match those mergeFrom keeps for mode.
         */
        public interface FlagsType {
            int FLAG_TYPE_NONE = 0;
            int FLAG_TYPE_1 = 1;
            int FLAG_TYPE_2 = 2;
        }
    }

    /**
     * Has the same structure as EmptyRequest: no fields, zero serialized bytes, and every incoming
     * field skipped.
     */
    final class EmptyResponse2 extends MessageNano {
        public static volatile EmptyResponse2[] _emptyArray;

        public EmptyResponse2() {
            clear();
        }

        public static EmptyResponse2[] emptyArray() {
            if (EmptyResponse2._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EmptyResponse2._emptyArray == null) {
                        EmptyResponse2._emptyArray = new EmptyResponse2[0];
                    }
                }
            }
            return EmptyResponse2._emptyArray;
        }

        public static EmptyResponse2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse2(), data);
        }

        public static EmptyResponse2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EmptyResponse2().mergeFrom(input);
        }

        public EmptyResponse2 clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }
    }

    /**
     * Holds four 32-bit integers in three encodings, plus a byte array.
     */
    final class TimeSync extends MessageNano {
        public static volatile TimeSync[] _emptyArray;
        /**
         * sfixed32 always takes four bytes plus the tag, signed. A negative value costs the same 5
         * bytes as a positive one.
         */
        public int serverTimestamp;
        /**
         * Fixed32, unlike the string RequestHeader.clientIp and the int64 ClientInfo.clientIp. A
         * nonzero value always costs 5 bytes.
         */
        public int clientIp;
        public int deviceTime;
        /**
         * uptime is a uint32 varint, the only variable-length integer in this message.
         */
        public int uptime;
        public byte[] extra;

        public TimeSync() {
            clear();
        }

        public static TimeSync[] emptyArray() {
            if (TimeSync._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (TimeSync._emptyArray == null) {
                        TimeSync._emptyArray = new TimeSync[0];
                    }
                }
            }
            return TimeSync._emptyArray;
        }

        public static TimeSync parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeSync(), data);
        }

        public static TimeSync parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new TimeSync().mergeFrom(input);
        }

        public TimeSync clear() {
            this.serverTimestamp = 0;
            this.clientIp = 0;
            this.deviceTime = 0;
            this.uptime = 0;
            this.extra = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.serverTimestamp != 0) {
                output.writeSFixed32(1, this.serverTimestamp);
            }
            if (this.clientIp != 0) {
                output.writeFixed32(2, this.clientIp);
            }
            if (this.deviceTime != 0) {
                output.writeFixed32(3, this.deviceTime);
            }
            if (this.uptime != 0) {
                output.writeUInt32(4, this.uptime);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.extra);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.serverTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeSFixed32Size(1, this.serverTimestamp);
            }
            if (this.clientIp != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(2, this.clientIp);
            }
            if (this.deviceTime != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(3, this.deviceTime);
            }
            if (this.uptime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.uptime);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.extra);
            }
            return size;
        }

        @Override
        public TimeSync mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 13, 21 and 29 are fields 1 to 3 with wire type 5 (fixed 32-bit). Tag 32 is
                // field 4 as a varint, and 42 is field 5 length-delimited.
                if (tag == 13) {
                    this.serverTimestamp = input.readSFixed32();
                } else if (tag == 21) {
                    this.clientIp = input.readFixed32();
                } else if (tag == 29) {
                    this.deviceTime = input.readFixed32();
                } else if (tag == 32) {
                    this.uptime = input.readUInt32();
                } else if (tag == 42) {
                    this.extra = input.readBytes();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds app and user ids, an instance id, flags and priority numbers, compression and
     * encryption codes, a nested Credential, a sequence id, an array of feature codes and a
     * string.
     */
    final class Packet extends MessageNano {
        public static volatile Packet[] _emptyArray;
        public int appId;
        public long uid;
        public long instanceId;
        /**
         * Written and read as uint32. Negative Java values stand for the upper half of the
         * unsigned range.
         */
        public int flags;
        public int compression;
        public int priority;
        public int encryptionMode;
        public Credential extension;
        public long seqId;
        /**
         * Only 0 and 1 survive parsing, in both the unpacked (tag 88) and packed (tag 90) forms.
         * Dropped values leave no gap in the array.
         */
        public int[] features;
        public String kpn;

        public Packet() {
            clear();
        }

        public static Packet[] emptyArray() {
            if (Packet._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Packet._emptyArray == null) {
                        Packet._emptyArray = new Packet[0];
                    }
                }
            }
            return Packet._emptyArray;
        }

        public static Packet parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Packet(), data);
        }

        public static Packet parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Packet().mergeFrom(input);
        }

        public Packet clear() {
            this.appId = 0;
            this.uid = 0L;
            this.instanceId = 0L;
            this.flags = 0;
            this.compression = 0;
            this.priority = 0;
            this.encryptionMode = 0;
            this.extension = null;
            this.seqId = 0L;
            this.features = WireFormatNano.EMPTY_INT_ARRAY;
            this.kpn = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.appId != 0) {
                output.writeInt32(1, this.appId);
            }
            if (this.uid != 0L) {
                output.writeInt64(2, this.uid);
            }
            if (this.instanceId != 0L) {
                output.writeInt64(3, this.instanceId);
            }
            if (this.flags != 0) {
                output.writeUInt32(5, this.flags);
            }
            if (this.compression != 0) {
                output.writeInt32(6, this.compression);
            }
            if (this.priority != 0) {
                output.writeUInt32(7, this.priority);
            }
            if (this.encryptionMode != 0) {
                output.writeInt32(8, this.encryptionMode);
            }
            if (this.extension != null) {
                output.writeMessage(9, this.extension);
            }
            if (this.seqId != 0L) {
                output.writeInt64(10, this.seqId);
            }
            if (this.features != null && this.features.length > 0) {
                for (int i = 0; i < this.features.length; ++i) {
                    // Written unpacked, one tag 88 per value, with int32 encoding. A negative
                    // entry would therefore cost ten bytes.
                    output.writeInt32(11, this.features[i]);
                }
            }
            if (!this.kpn.equals("")) {
                output.writeString(12, this.kpn);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.appId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.appId);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.uid);
            }
            if (this.instanceId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.instanceId);
            }
            if (this.flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.flags);
            }
            if (this.compression != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.compression);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.priority);
            }
            if (this.encryptionMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.encryptionMode);
            }
            if (this.extension != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.extension);
            }
            if (this.seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.seqId);
            }
            if (this.features != null && this.features.length > 0) {
                int dataSize = 0;
                for (int j = 0; j < this.features.length; ++j) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.features[j]);
                }
                size += dataSize;
                // Adds one tag byte per entry, because tag 88 is below 128. For example, features
                // {0, 1, 1} give 3 + 3 = 6 bytes.
                size += this.features.length * 1;
            }
            if (!this.kpn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.kpn);
            }
            return size;
        }

        @Override
        public Packet mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.appId = input.readInt32();
                        continue;
                    }
                    case 16: {
                        this.uid = input.readInt64();
                        continue;
                    }
                    case 24: {
                        this.instanceId = input.readInt64();
                        continue;
                    }
                    case 40: {
                        this.flags = input.readUInt32();
                        continue;
                    }
                    case 48: {
                        // compression keeps 0 or 1. Any other value breaks out of the outer switch
                        // and is dropped.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1: {
                                this.compression = value;
                                continue;
                            }
                        }
                        break;
                    }
                    case 56: {
                        this.priority = input.readUInt32();
                        continue;
                    }
                    case 64: {
                        // encryptionMode keeps 0 to 2 and drops anything else in the same way.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                this.encryptionMode = value;
                                continue;
                            }
                        }
                        break;
                    }
                    case 74: {
                        if (this.extension == null) {
                            this.extension = new Credential();
                        }
                        input.readMessage(this.extension);
                        continue;
                    }
                    case 80: {
                        this.seqId = input.readInt64();
                        continue;
                    }
                    case 88: {
                        // arrayLength counts every consecutive tag-88 entry, valid or not, so
                        // validValues may end up only partly filled.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
                        final int[] validValues = new int[arrayLength];
                        int validCount = 0;
                        for (int i = 0; i < arrayLength; ++i) {
                            // The first entry's tag was already consumed by the outer readTag, and
                            // each later tag is consumed here before its value. Unlike the other
                            // repeated readers, this loop calls readTag before reading, not after.
                            if (i != 0) {
                                input.readTag();
                            }
                            final int value2 = input.readInt32();
                            switch (value2) {
                                case 0:
                                case 1: {
                                    validValues[validCount++] = value2;
                                    break;
                                }
                            }
                        }
                        if (validCount != 0) {
                            int j = (this.features == null) ? 0 : this.features.length;
                            // When nothing was stored before and every value was valid, the filled
                            // array is used as it is. Otherwise a new array of exactly j +
                            // validCount slots is built: with features {1} and incoming {0, 5, 1},
                            // validValues holds {0, 1} with count 2, and the result is {1, 0, 1}.
                            if (j == 0 && validCount == validValues.length) {
                                this.features = validValues;
                            } else {
                                final int[] newArray = new int[j + validCount];
                                if (j != 0) {
                                    System.arraycopy(this.features, 0, newArray, 0, j);
                                }
                                System.arraycopy(validValues, 0, newArray, j, validCount);
                                this.features = newArray;
                            }
                            continue;
                        } else {
                            continue;
                        }
                    }
                    case 90: {
                        // This is the packed form: one length, then int32 varints. The first pass
                        // counts the values that are 0 or 1 without storing them.
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        int validCount2 = 0;
                        final int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1: {
                                    ++validCount2;
                                    break;
                                }
                            }
                        }
                        // Only when something valid was found does the code rewind and read again,
                        // copying the valid values after the existing ones. With no valid values,
                        // the bytes are already consumed and the array is left untouched.
                        if (validCount2 != 0) {
                            input.rewindToPosition(startPos);
                            int k = (this.features == null) ? 0 : this.features.length;
                            final int[] newArray2 = new int[validCount2 + k];
                            if (k != 0) {
                                System.arraycopy(this.features, 0, newArray2, 0, k);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                final int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1: {
                                        newArray2[k++] = value;
                                        break;
                                    }
                                }
                            }
                            this.features = newArray2;
                        }
                        // Restores the enclosing limit whether or not a second pass ran.
                        input.popLimit(limit);
                        continue;
                    }
                    case 98: {
                        this.kpn = input.readString();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Its values match those mergeFrom keeps for encryptionMode.
         */
        public interface PacketMode {
            int MODE_NONE = 0;
            int MODE_ONE = 1;
            int MODE_TWO = 2;
        }

        /**
         * Its values match those mergeFrom keeps for compression.
         */
        public interface PacketVersion {
            int VERSION_0 = 0;
            int VERSION_1 = 1;
        }

        /**
         * TYPE_1 and TYPE_ALT both equal 1, so the two names compare as equal.
         */
        public interface PacketType {
            int TYPE_NONE = 0;
            int TYPE_1 = 1;
            int TYPE_ALT = 1;
        }

        /**
         * Its values match those mergeFrom keeps in features.
         */
        public interface PacketFlags {
            int PACKET_FLAG_0 = 0;
            int PACKET_FLAG_1 = 1;
        }
    }

    /**
     * A mode code, restricted to 0 and 1 on read, and a byte-array token. Packet carries it as
     * field 9.
     */
    final class Credential extends MessageNano {
        public static volatile Credential[] _emptyArray;
        public int mode;
        public byte[] token;

        public Credential() {
            clear();
        }

        public static Credential[] emptyArray() {
            if (Credential._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Credential._emptyArray == null) {
                        Credential._emptyArray = new Credential[0];
                    }
                }
            }
            return Credential._emptyArray;
        }

        public static Credential parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Credential(), data);
        }

        public static Credential parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Credential().mergeFrom(input);
        }

        public Credential clear() {
            this.mode = 0;
            this.token = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.mode != 0) {
                output.writeInt32(1, this.mode);
            }
            if (!Arrays.equals(this.token, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.token);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            }
            if (!Arrays.equals(this.token, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.token);
            }
            return size;
        }

        @Override
        public Credential mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Any mode other than 0 or 1 is read and dropped, and the previous value
                    // stays.
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1: {
                            this.mode = value;
                            continue;
                        }
                    }
                } else if (tag == 18) {
                    this.token = input.readBytes();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Its values match the set mergeFrom keeps for mode.
         */
        public interface CredentialFlags {
            int CREDENTIAL_FLAG_NONE = 0;
            int CREDENTIAL_FLAG_1 = 1;
        }
    }

    /**
     * Holds up to four Routes messages and a 64-bit timestamp. The Routes sit at field numbers 1,
     * 3, 6 and 7.
     */
    final class RouteInfo extends MessageNano {
        public static volatile RouteInfo[] _emptyArray;
        public Routes primary;
        public long timestamp;
        public Routes secondary;
        public Routes tertiary;
        public Routes fallback;

        public RouteInfo() {
            clear();
        }

        public static RouteInfo[] emptyArray() {
            if (RouteInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (RouteInfo._emptyArray == null) {
                        RouteInfo._emptyArray = new RouteInfo[0];
                    }
                }
            }
            return RouteInfo._emptyArray;
        }

        public static RouteInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RouteInfo(), data);
        }

        public static RouteInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new RouteInfo().mergeFrom(input);
        }

        public RouteInfo clear() {
            this.primary = null;
            this.timestamp = 0L;
            this.secondary = null;
            this.tertiary = null;
            this.fallback = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.primary != null) {
                output.writeMessage(1, this.primary);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(2, this.timestamp);
            }
            if (this.secondary != null) {
                output.writeMessage(3, this.secondary);
            }
            if (this.tertiary != null) {
                // tertiary and fallback use field numbers 6 and 7, as in RegisterRequest.
                // secondary here is field 3, whereas RegisterRequest puts it at field 5.
                output.writeMessage(6, this.tertiary);
            }
            if (this.fallback != null) {
                output.writeMessage(7, this.fallback);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.primary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            }
            if (this.secondary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.secondary);
            }
            if (this.tertiary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.tertiary);
            }
            if (this.fallback != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.fallback);
            }
            return size;
        }

        @Override
        public RouteInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.primary == null) {
                        this.primary = new Routes();
                    }
                    input.readMessage(this.primary);
                } else if (tag == 16) {
                    this.timestamp = input.readInt64();
                } else if (tag == 26) {
                    if (this.secondary == null) {
                        this.secondary = new Routes();
                    }
                    input.readMessage(this.secondary);
                } else if (tag == 50) {
                    if (this.tertiary == null) {
                        this.tertiary = new Routes();
                    }
                    input.readMessage(this.tertiary);
                } else if (tag == 58) {
                    if (this.fallback == null) {
                        this.fallback = new Routes();
                    }
                    input.readMessage(this.fallback);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * An int app id and a long uid. SessionInfo carries it as field 1.
     */
    final class UserId extends MessageNano {
        public static volatile UserId[] _emptyArray;
        public int appId;
        public long uid;

        public UserId() {
            clear();
        }

        public static UserId[] emptyArray() {
            if (UserId._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (UserId._emptyArray == null) {
                        UserId._emptyArray = new UserId[0];
                    }
                }
            }
            return UserId._emptyArray;
        }

        public static UserId parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserId(), data);
        }

        public static UserId parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new UserId().mergeFrom(input);
        }

        public UserId clear() {
            this.appId = 0;
            this.uid = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.appId != 0) {
                output.writeInt32(1, this.appId);
            }
            if (this.uid != 0L) {
                output.writeInt64(2, this.uid);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.appId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.appId);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.uid);
            }
            return size;
        }

        @Override
        public UserId mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Tag 8 is field 1 and tag 16 is field 2, both varints, so a negative appId
                    // read here came from a ten-byte encoding.
                    this.appId = input.readInt32();
                } else if (tag == 16) {
                    this.uid = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A point in time, in milliseconds since the epoch.
     */
    final class TimeValue extends MessageNano {
        /**
         * Private here, unlike in the other message classes, so only emptyArray() can reach it.
         */
        private static volatile TimeValue[] _emptyArray;
        public long timestampMillis;

        public static TimeValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimeValue() {
            clear();
        }

        public TimeValue clear() {
            timestampMillis = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // MessageNano's base computeSerializedSize returns 0, so starting from it adds nothing
            // before the int64 term.
            int size = super.computeSerializedSize();
            if (timestampMillis != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timestampMillis);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (timestampMillis != 0) {
                output.writeInt64(1, timestampMillis);
            }
            // The base writeTo writes nothing, so calling it after the field does not change the
            // output.
            super.writeTo(output);
        }

        @Override
        public TimeValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        timestampMillis = input.readInt64();
                        // break leaves only the switch, and the while loop then reads the next
                        // tag.
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TimeValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeValue(), data);
        }

        public static TimeValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeValue().mergeFrom(input);
        }
    }

    /**
     * Wraps a single int64 under field 1. Zero is not written.
     */
    final class LongValue extends MessageNano {
        public static volatile LongValue[] _emptyArray;
        public long value;

        public LongValue() {
            clear();
        }

        public static LongValue[] emptyArray() {
            if (LongValue._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (LongValue._emptyArray == null) {
                        LongValue._emptyArray = new LongValue[0];
                    }
                }
            }
            return LongValue._emptyArray;
        }

        public static LongValue parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LongValue(), data);
        }

        public static LongValue parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new LongValue().mergeFrom(input);
        }

        public LongValue clear() {
            this.value = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.value != 0L) {
                output.writeInt64(1, this.value);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.value != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
            }
            return size;
        }

        @Override
        public LongValue mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.value = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Carries a command string, a sequence id, a retry counter, a payload, an error code and a
     * boolean, plus nested SessionInfo, LocaleInfo, RequestHeader and Endpoint. command and seqId
     * use the same field numbers as in Response.
     */
    final class Request2 extends MessageNano {
        public static volatile Request2[] _emptyArray;
        public String command;
        public long seqId;
        /**
         * uint32 on the wire and a Java int in memory, so values above 2147483647 read back
         * negative.
         */
        public int retryCount;
        public byte[] payload;
        public SessionInfo session;
        public int errorCode;
        public LocaleInfo locale;
        public RequestHeader header;
        public String subBiz;
        public Endpoint endpoint;
        public String kpn;
        public boolean compressed;

        public Request2() {
            clear();
        }

        public static Request2[] emptyArray() {
            if (Request2._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Request2._emptyArray == null) {
                        Request2._emptyArray = new Request2[0];
                    }
                }
            }
            return Request2._emptyArray;
        }

        public static Request2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request2(), data);
        }

        public static Request2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Request2().mergeFrom(input);
        }

        /**
         * All four nested messages reset to null, so a cleared Request2 writes none of them.
         */
        public Request2 clear() {
            this.command = "";
            this.seqId = 0L;
            this.retryCount = 0;
            this.payload = WireFormatNano.EMPTY_BYTES;
            this.session = null;
            this.errorCode = 0;
            this.locale = null;
            this.header = null;
            this.subBiz = "";
            this.endpoint = null;
            this.kpn = "";
            this.compressed = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.command.equals("")) {
                output.writeString(1, this.command);
            }
            if (this.seqId != 0L) {
                output.writeInt64(2, this.seqId);
            }
            if (this.retryCount != 0) {
                output.writeUInt32(3, this.retryCount);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.payload);
            }
            if (this.session != null) {
                output.writeMessage(5, this.session);
            }
            if (this.errorCode != 0) {
                output.writeInt32(6, this.errorCode);
            }
            if (this.locale != null) {
                output.writeMessage(7, this.locale);
            }
            // The header may itself nest AppInfo, DeviceInfo and ApnInfo. The sizing pass must
            // reach all of them before this write uses their cached sizes.
            if (this.header != null) {
                output.writeMessage(8, this.header);
            }
            if (!this.subBiz.equals("")) {
                output.writeString(9, this.subBiz);
            }
            if (this.endpoint != null) {
                output.writeMessage(10, this.endpoint);
            }
            if (!this.kpn.equals("")) {
                output.writeString(11, this.kpn);
            }
            if (this.compressed) {
                output.writeBool(12, this.compressed);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.command.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.command);
            }
            if (this.seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.seqId);
            }
            if (this.retryCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.retryCount);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.payload);
            }
            if (this.session != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.session);
            }
            if (this.errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.errorCode);
            }
            if (this.locale != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.locale);
            }
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.header);
            }
            if (!this.subBiz.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.subBiz);
            }
            if (this.endpoint != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.endpoint);
            }
            if (!this.kpn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.kpn);
            }
            if (this.compressed) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.compressed);
            }
            return size;
        }

        @Override
        public Request2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.command = input.readString();
                        continue;
                    }
                    case 16: {
                        this.seqId = input.readInt64();
                        continue;
                    }
                    case 24: {
                        this.retryCount = input.readUInt32();
                        continue;
                    }
                    case 34: {
                        this.payload = input.readBytes();
                        continue;
                    }
                    // Each nested field merges into any instance already present. Repeated
                    // occurrences of fields 5, 7, 8 or 10 therefore combine rather than replace.
                    case 42: {
                        if (this.session == null) {
                            this.session = new SessionInfo();
                        }
                        input.readMessage(this.session);
                        continue;
                    }
                    case 48: {
                        this.errorCode = input.readInt32();
                        continue;
                    }
                    case 58: {
                        if (this.locale == null) {
                            this.locale = new LocaleInfo();
                        }
                        input.readMessage(this.locale);
                        continue;
                    }
                    case 66: {
                        if (this.header == null) {
                            this.header = new RequestHeader();
                        }
                        input.readMessage(this.header);
                        continue;
                    }
                    case 74: {
                        this.subBiz = input.readString();
                        continue;
                    }
                    case 82: {
                        if (this.endpoint == null) {
                            this.endpoint = new Endpoint();
                        }
                        input.readMessage(this.endpoint);
                        continue;
                    }
                    case 90: {
                        this.kpn = input.readString();
                        continue;
                    }
                    case 96: {
                        // Tag 96 is field 12 as a varint. Any nonzero value reads as true.
                        this.compressed = input.readBool();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * A nested UserId plus a 64-bit instance id. Request2 carries it as field 5.
     */
    final class SessionInfo extends MessageNano {
        public static volatile SessionInfo[] _emptyArray;
        public UserId user;
        public long instanceId;

        public SessionInfo() {
            clear();
        }

        public static SessionInfo[] emptyArray() {
            if (SessionInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (SessionInfo._emptyArray == null) {
                        SessionInfo._emptyArray = new SessionInfo[0];
                    }
                }
            }
            return SessionInfo._emptyArray;
        }

        public static SessionInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionInfo(), data);
        }

        public static SessionInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new SessionInfo().mergeFrom(input);
        }

        public SessionInfo clear() {
            this.user = null;
            this.instanceId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.user != null) {
                output.writeMessage(1, this.user);
            }
            if (this.instanceId != 0L) {
                output.writeInt64(2, this.instanceId);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
            }
            if (this.instanceId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.instanceId);
            }
            return size;
        }

        @Override
        public SessionInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A repeated field 1 merges into the same UserId, so its later appId and uid
                // values overwrite the earlier ones.
                if (tag == 10) {
                    if (this.user == null) {
                        this.user = new UserId();
                    }
                    input.readMessage(this.user);
                } else if (tag == 16) {
                    this.instanceId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
