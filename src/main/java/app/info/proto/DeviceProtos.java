/*
 * Defines protocol-buffer message classes for the nano runtime. They describe an installed app, a
 * SIM/phone record, the device model, app and radio state, a name/value pair, a geographic
 * address, a network record, a bundle of device identifiers and a time window, alongside groups of
 * int constants. Each message keeps plain public fields that clear() resets to their defaults.
 * computeSerializedSize() and writeTo() walk the same fields in ascending field order and skip any
 * field still at its default, so the two must stay in step for a nested message's length prefix to
 * match its bytes. mergeFrom() reads tags until the input ends, storing known fields with accepted
 * values and letting the library skip the rest, and each pair of static parseFrom overloads starts
 * from a fresh instance. IpInfo is the only message that embeds another, an optional PhoneInfo,
 * and every emptyArray() method creates its shared zero-length array once under one library lock.
 */
package app.info.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Types nested in an interface are implicitly public and static, so a message is created as new
 * DeviceProtos.AppInfo() with no outer instance; the interface itself declares no methods, only
 * these nested types.
 */
public interface DeviceProtos
{

    /**
     * Source retention keeps this annotation out of the class files. Its int fields are
     * compile-time constants that callers inline, so renumbering one only reaches dependent code
     * once that code is recompiled. The values run 0 to 45 with no gaps or duplicates, but WECHAT
     * (5) is declared before QQ_ZONE (4), so declaration order is not numeric order.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareChannel
    {
        /**
         * Zero is the value any int field holds after clear(), so a channel number kept in such a
         * field and never assigned reads as UNKNOWN1.
         */
        int UNKNOWN1 = 0;
        int EMAIL = 1;
        int PHONE = 2;
        int WECHAT_TIMELINE = 3;
        int WECHAT = 5;
        int QQ_ZONE = 4;
        int QQ = 6;
        int SINA_WEIBO = 7;
        int FACEBOOK = 8;
        int TWITTER = 9;
        int WHATS_APP = 10;
        int MESSENGER = 11;
        int YOUTUBE = 12;
        int PINTEREST = 13;
        int KAKAOTALK = 14;
        int KIK = 15;
        int INSTAGRAM = 16;
        int VK = 17;
        int VIBER = 18;
        int LINE = 19;
        int BBM = 20;
        int GOOGLE = 21;
        int NAVER = 22;
        int COPY_LINK = 23;
        int IM_FRIEND = 24;
        int ZALO = 25;
        int TELEGRAM = 26;
        int GOOGLEPLUS = 27;
        int MORE = 28;
        int KAKAOTALK_STORY = 29;
        int FACEBOOK_LITE = 30;
        int INSTAGRAM_STORY = 31;
        int MESSENGER_LITE = 32;
        int TWITTER_LITE = 33;
        int SMS = 34;
        int SHARE_35 = 35;
        int SHARE_36 = 36;
        int SHARE_37 = 37;
        int SHARE_38 = 38;
        int SHARE_39 = 39;
        int SHARE_40 = 40;
        int SHARE_41 = 41;
        int SHARE_42 = 42;
        int SHARE_43 = 43;
        int SHARE_44 = 44;
        int SHARE_45 = 45;
    }

    /**
     * Another source-only group of int constants, numbered 0 to 9 without gaps; BACK takes 4, the
     * slot between OPTION_3 and OPTION_5, so the OPTION_ suffixes match their values everywhere
     * except that missing 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionType
    {
        int UNKNOWN3 = 0;
        int OPTION_1 = 1;
        int OPTION_2 = 2;
        int OPTION_3 = 3;
        int BACK = 4;
        int OPTION_5 = 5;
        int OPTION_6 = 6;
        int OPTION_7 = 7;
        int OPTION_8 = 8;
        int OPTION_9 = 9;
    }

    /**
     * Message describing one app entry: three strings, an int32, two bools and a uint64, numbered
     * 1 to 7. Instances are mutable through their public fields; set them, then serialize, or
     * obtain a populated one from parseFrom.
     */
    final class AppInfo extends MessageNano {
        /**
         * Public and volatile so that the unlocked first read in emptyArray() sees a fully built
         * array once another thread has published it; it stays null until the first emptyArray()
         * call, so callers should go through that method.
         */
        public static volatile AppInfo[] _emptyArray;

        /**
         * Double-checked initialization: the outer null test avoids taking the lock after the
         * first call, and the inner test under InternalNano.LAZY_INIT_LOCK stops two racing
         * threads from each creating an array. Every call after the first returns the same
         * zero-length instance, which has no elements that any caller could change.
         */
        public static AppInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string package_name = 1;
        public String packageName;

        // string name = 2;
        public String name;

        // string version_name = 3;
        public String versionName;

        // int32 version_code = 4;
        public int versionCode;

        // bool system = 5;
        public boolean system;

        // bool running = 6;
        public boolean running;

        // uint64 install_time = 7;
        public long installTime;

        /**
         * Running clear() here makes the string fields start as "" rather than null, which the
         * equals checks in computeSerializedSize() and writeTo() rely on.
         */
        public AppInfo() {
            clear();
        }

        /**
         * Resets every field to the value that writeTo() omits, so a cleared AppInfo serializes to
         * zero bytes. Setting cachedSize to -1 marks the serialized size as not yet computed, so a
         * reused instance does not report the length of its previous contents. Returns this so a
         * call can be chained, as in new AppInfo().clear().
         */
        public AppInfo clear() {
            packageName = "";
            name = "";
            versionName = "";
            versionCode = 0;
            system = false;
            running = false;
            installTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The result must equal exactly the number of bytes writeTo() emits, because a parent
            // writing this as a nested message places this number in front as the length.
            int size = 0;
            // An empty string is not sent, so a field set to "" and one never set look the same
            // after a round trip. The test calls equals on the field itself, so a null string
            // throws NullPointerException here and again in writeTo(); the string fields must hold
            // "" rather than null.
            if (!this.packageName.equals("")) {
                // computeStringSize counts the one-byte tag, the varint length and the UTF-8
                // bytes: a packageName of "com.x" gives 1 + 1 + 5 = 7.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.versionName);
            }
            if (this.versionCode != 0) {
                // int32 values are varints and a negative one is sign-extended to ten bytes, so
                // versionCode -1 costs 1 + 10 = 11 bytes while 300 costs 1 + 2 = 3.
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.versionCode);
            }
            // A true bool takes 2 bytes, the tag plus a single value byte; false is the default
            // and adds nothing.
            if (this.system) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.system);
            }
            if (this.running) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.running);
            }
            if (this.installTime != 0L) {
                // installTime is a signed Java long sent as uint64, so a value with the top bit
                // set becomes a 10-byte varint and is read back with the same bits; 1000 needs 2
                // value bytes, giving 3 in all.
                size += CodedOutputByteBufferNano.computeUInt64Size(7, this.installTime);
            }
            return size;
        }

        /**
         * Emits the same fields, under the same conditions and in the same ascending order that
         * computeSerializedSize() counted. It writes no length prefix of its own; when this
         * message is nested, the enclosing writeMessage supplies one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.packageName.equals("")) {
                output.writeString(1, this.packageName);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.versionName.equals("")) {
                output.writeString(3, this.versionName);
            }
            if (this.versionCode != 0) {
                output.writeInt32(4, this.versionCode);
            }
            if (this.system) {
                output.writeBool(5, this.system);
            }
            if (this.running) {
                output.writeBool(6, this.running);
            }
            if (this.installTime != 0L) {
                output.writeUInt64(7, this.installTime);
            }
        }

        /**
         * Reads tag after tag until readTag() returns 0 at the end of the input, and overwrites a
         * field each time its tag appears, so when a field occurs twice the last value wins.
         * Fields absent from the input keep whatever this instance already held, so an instance
         * reused for a fresh message needs clear() first.
         */
        @Override
        public AppInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type: case 10 is field 1 with wire type 2
                // (length-delimited) and case 56 is field 7 with wire type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Tags not listed, including a known field number arriving with a
                        // different wire type, are skipped by the library and the loop continues;
                        // a false return, which ends parsing early, comes when the tag cannot be
                        // skipped, such as an end-group marker.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.packageName = input.readString();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        this.versionName = input.readString();
                        break;
                    }
                    case 32: {
                        // readInt32 reads a varint and keeps its low 32 bits, so the ten-byte form
                        // of -1 comes back as -1.
                        this.versionCode = input.readInt32();
                        break;
                    }
                    case 40: {
                        // Any nonzero varint reads as true, so a sender writing 2 still yields
                        // system == true.
                        this.system = input.readBool();
                        break;
                    }
                    case 48: {
                        this.running = input.readBool();
                        break;
                    }
                    case 56: {
                        this.installTime = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole array into a new instance; an empty array yields an all-default
         * AppInfo, and bytes that cannot be decoded raise InvalidProtocolBufferNanoException.
         * data.length is read first, so a null array throws NullPointerException before any
         * parsing.
         */
        public static AppInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppInfo(), data, 0, data.length);
        }

        /**
         * Reads from the input's current position until it reports end of data or reaches a limit
         * its owner set; unlike the byte[] form, this one passes on any IOException from the input
         * unchanged.
         */
        public static AppInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AppInfo().mergeFrom(input);
        }
    }

    /**
     * One SIM slot's record: nine int32 fields and two strings, numbered 1 to 11. It is the
     * message IpInfo embeds as phoneInfo, so its size and write methods also run as part of
     * IpInfo's.
     */
    final class PhoneInfo extends MessageNano {
        public static volatile PhoneInfo[] _emptyArray;

        /**
         * Same double-checked pattern as the other emptyArray() methods; the lock is the one
         * shared by every message type here, so first calls on different types briefly wait on one
         * another.
         */
        public static PhoneInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhoneInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 subscription_id = 1;
        public int subscriptionId;

        // int32 sim_slot = 2;
        public int simSlot;

        // int32 mcc = 3;
        public int mcc;

        // int32 mnc = 4;
        public int mnc;

        // int32 phone_type = 5;
        public int phoneType;

        // string imei = 6;
        public String imei;

        // string imsi = 7;
        public String imsi;

        // int32 network_class = 8;
        public int networkClass;

        // int32 data_state = 9;
        public int dataState;

        // int32 roaming_state = 10;
        public int roamingState;

        // int32 cell_count = 11;
        public int cellCount;

        /**
         * Starts from cleared defaults so that imei and imsi are "" and never null.
         */
        public PhoneInfo() {
            clear();
        }

        /**
         * Returns the record to the state in which it writes no bytes. Because IpInfo.mergeFrom()
         * merges into an existing phoneInfo instead of replacing it, clearing that instance is the
         * way to drop old values before a second parse into the same IpInfo.
         */
        public PhoneInfo clear() {
            subscriptionId = 0;
            simSlot = 0;
            mcc = 0;
            mnc = 0;
            phoneType = 0;
            imei = "";
            imsi = "";
            networkClass = 0;
            dataState = 0;
            roamingState = 0;
            cellCount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Every int32 here follows one rule: only nonzero values are sent, so a real
            // subscriptionId or simSlot of 0 is indistinguishable from an unset one after parsing.
            if (this.subscriptionId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscriptionId);
            }
            if (this.simSlot != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.simSlot);
            }
            if (this.mcc != 0) {
                // mcc 460 costs 1 tag byte plus 2 varint bytes, 3 in all.
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mcc);
            }
            if (this.mnc != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.mnc);
            }
            if (this.phoneType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.phoneType);
            }
            // imei and imsi follow the string rule: skipped when "", and they must not be null.
            if (!this.imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.imei);
            }
            if (!this.imsi.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.imsi);
            }
            if (this.networkClass != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.networkClass);
            }
            if (this.dataState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.dataState);
            }
            if (this.roamingState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.roamingState);
            }
            if (this.cellCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.cellCount);
            }
            // IpInfo's size computation adds this value, plus the tag and the varint of this
            // value, whenever phoneInfo is non-null.
            return size;
        }

        /**
         * When nested, this runs from IpInfo.writeTo() through writeMessage() after the length has
         * already been written, so any change here must be mirrored in computeSerializedSize() or
         * the length prefix and the bytes that follow it will disagree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.subscriptionId != 0) {
                output.writeInt32(1, this.subscriptionId);
            }
            if (this.simSlot != 0) {
                output.writeInt32(2, this.simSlot);
            }
            if (this.mcc != 0) {
                output.writeInt32(3, this.mcc);
            }
            if (this.mnc != 0) {
                output.writeInt32(4, this.mnc);
            }
            if (this.phoneType != 0) {
                output.writeInt32(5, this.phoneType);
            }
            if (!this.imei.equals("")) {
                output.writeString(6, this.imei);
            }
            if (!this.imsi.equals("")) {
                output.writeString(7, this.imsi);
            }
            if (this.networkClass != 0) {
                output.writeInt32(8, this.networkClass);
            }
            if (this.dataState != 0) {
                output.writeInt32(9, this.dataState);
            }
            if (this.roamingState != 0) {
                output.writeInt32(10, this.roamingState);
            }
            if (this.cellCount != 0) {
                output.writeInt32(11, this.cellCount);
            }
        }

        /**
         * When IpInfo reaches this through readMessage(), the input is limited to the nested
         * message's length, so readTag() returns 0 at the end of the PhoneInfo bytes and control
         * goes back to the parent's loop.
         */
        @Override
        public PhoneInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // Varint fields use tag field * 8, from 8 for field 1 up to 40 for field 5 and
                // from 64 to 88 for fields 8 to 11; the two strings are 50 = 6 << 3 | 2 and 58 = 7
                // << 3 | 2.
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
                        this.subscriptionId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.simSlot = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.mcc = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.mnc = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.phoneType = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.imei = input.readString();
                        break;
                    }
                    case 58: {
                        this.imsi = input.readString();
                        break;
                    }
                    case 64: {
                        this.networkClass = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.dataState = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.roamingState = input.readInt32();
                        break;
                    }
                    case 88: {
                        // cellCount, like every int32 here, is stored as read with no range check,
                        // so a negative count from the input is kept.
                        this.cellCount = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Same contract as AppInfo.parseFrom(byte[]): an empty array gives all zeros and empty
         * strings, and null data throws before parsing.
         */
        public static PhoneInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhoneInfo(), data, 0, data.length);
        }

        /**
         * Used directly, this reads to the end of the input; IpInfo does not call it and instead
         * merges into its own instance through readMessage().
         */
        public static PhoneInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new PhoneInfo().mergeFrom(input);
        }
    }

    /**
     * Three string fields, so the serialized size is the sum, over the non-empty ones, of 1 tag
     * byte, the varint length and the UTF-8 length.
     */
    final class DeviceInfo extends MessageNano {
        public static volatile DeviceInfo[] _emptyArray;

        /**
         * Returns one shared zero-length DeviceInfo array, built on the first call under the
         * common lock.
         */
        public static DeviceInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string os_version = 1;
        public String osVersion;

        // string model = 2;
        public String model;

        // string ua = 3;
        public String ua;

        public DeviceInfo() {
            clear();
        }

        /**
         * All three strings go back to "", so a cleared DeviceInfo serializes to zero bytes and
         * parses back equal.
         */
        public DeviceInfo clear() {
            osVersion = "";
            model = "";
            ua = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.osVersion);
            }
            if (!this.model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.model);
            }
            if (!this.ua.equals("")) {
                // The length prefix grows with the string: a 200-byte ua needs a 2-byte varint
                // length, giving 1 + 2 + 200 = 203.
                size += CodedOutputByteBufferNano.computeStringSize(3, this.ua);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.osVersion.equals("")) {
                output.writeString(1, this.osVersion);
            }
            if (!this.model.equals("")) {
                output.writeString(2, this.model);
            }
            if (!this.ua.equals("")) {
                output.writeString(3, this.ua);
            }
        }

        /**
         * Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; readString decodes the bytes
         * as UTF-8, and a later occurrence of the same field replaces the earlier string.
         */
        @Override
        public DeviceInfo mergeFrom(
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
                        this.osVersion = input.readString();
                        break;
                    }
                    case 18: {
                        this.model = input.readString();
                        break;
                    }
                    case 26: {
                        this.ua = input.readString();
                        break;
                    }
                }
            }
        }

        public static DeviceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Returns a new DeviceInfo; unknown fields in the data are skipped and not kept, so
            // re-serializing the result can yield fewer bytes than the input.
            return MessageNano.mergeFrom(new DeviceInfo(), data, 0, data.length);
        }

        public static DeviceInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }
    }

    /**
     * Eleven bool flags and one string, numbered 1 to 12. The flags are independent: nothing here
     * stops foreground and background from both being true, or both false.
     */
    final class AppState extends MessageNano {
        public static volatile AppState[] _emptyArray;

        /**
         * Lazily creates and then keeps returning the one zero-length AppState array under the
         * shared lock.
         */
        public static AppState[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppState[0];
                    }
                }
            }
            return _emptyArray;
        }

        // bool foreground = 1;
        public boolean foreground;

        // bool background = 2;
        public boolean background;

        // bool screen_on = 3;
        public boolean screenOn;

        // bool charging = 4;
        public boolean charging;

        // bool wifi_connected = 5;
        public boolean wifiConnected;

        // bool bluetooth_on = 6;
        public boolean bluetoothOn;

        // bool location_on = 7;
        public boolean locationOn;

        // bool nfc_on = 8;
        public boolean nfcOn;

        // bool airplane_mode = 9;
        public boolean airplaneMode;

        // bool data_roaming = 10;
        public boolean dataRoaming;

        // string process = 11;
        public String process;

        // bool debugging = 12;
        public boolean debugging;

        public AppState() {
            clear();
        }

        /**
         * Every flag goes to false and process to "", the state that writes no bytes.
         */
        public AppState clear() {
            foreground = false;
            background = false;
            screenOn = false;
            charging = false;
            wifiConnected = false;
            bluetoothOn = false;
            locationOn = false;
            nfcOn = false;
            airplaneMode = false;
            dataRoaming = false;
            process = "";
            debugging = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Every field number here is below 16, so its tag fits in one byte and each true flag
            // costs exactly 2 bytes; with screenOn, charging and wifiConnected set and process
            // empty, the total is 6.
            if (this.foreground) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.foreground);
            }
            if (this.background) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.background);
            }
            if (this.screenOn) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.screenOn);
            }
            if (this.charging) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.charging);
            }
            if (this.wifiConnected) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.wifiConnected);
            }
            if (this.bluetoothOn) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.bluetoothOn);
            }
            if (this.locationOn) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.locationOn);
            }
            if (this.nfcOn) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.nfcOn);
            }
            if (this.airplaneMode) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.airplaneMode);
            }
            if (this.dataRoaming) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.dataRoaming);
            }
            // process is the only string; it adds 1 tag byte, its varint length and its UTF-8
            // bytes when non-empty.
            if (!this.process.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.process);
            }
            if (this.debugging) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.debugging);
            }
            return size;
        }

        /**
         * Writes true flags and a non-empty process in field order 1 to 12, matching the tests in
         * computeSerializedSize() one for one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.foreground) {
                output.writeBool(1, this.foreground);
            }
            if (this.background) {
                output.writeBool(2, this.background);
            }
            if (this.screenOn) {
                output.writeBool(3, this.screenOn);
            }
            if (this.charging) {
                output.writeBool(4, this.charging);
            }
            if (this.wifiConnected) {
                output.writeBool(5, this.wifiConnected);
            }
            if (this.bluetoothOn) {
                output.writeBool(6, this.bluetoothOn);
            }
            if (this.locationOn) {
                output.writeBool(7, this.locationOn);
            }
            if (this.nfcOn) {
                output.writeBool(8, this.nfcOn);
            }
            if (this.airplaneMode) {
                output.writeBool(9, this.airplaneMode);
            }
            if (this.dataRoaming) {
                output.writeBool(10, this.dataRoaming);
            }
            if (!this.process.equals("")) {
                output.writeString(11, this.process);
            }
            if (this.debugging) {
                output.writeBool(12, this.debugging);
            }
        }

        /**
         * Bool fields use tag 8 * n for fields 1 to 10 and 96 for field 12; field 11 is a string
         * at 90 = 11 << 3 | 2.
         */
        @Override
        public AppState mergeFrom(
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
                        // A false value present on the wire still overwrites an earlier true,
                        // since each occurrence simply assigns the value read.
                        this.foreground = input.readBool();
                        break;
                    }
                    case 16: {
                        this.background = input.readBool();
                        break;
                    }
                    case 24: {
                        this.screenOn = input.readBool();
                        break;
                    }
                    case 32: {
                        this.charging = input.readBool();
                        break;
                    }
                    case 40: {
                        this.wifiConnected = input.readBool();
                        break;
                    }
                    case 48: {
                        this.bluetoothOn = input.readBool();
                        break;
                    }
                    case 56: {
                        this.locationOn = input.readBool();
                        break;
                    }
                    case 64: {
                        this.nfcOn = input.readBool();
                        break;
                    }
                    case 72: {
                        this.airplaneMode = input.readBool();
                        break;
                    }
                    case 80: {
                        this.dataRoaming = input.readBool();
                        break;
                    }
                    case 90: {
                        this.process = input.readString();
                        break;
                    }
                    case 96: {
                        this.debugging = input.readBool();
                        break;
                    }
                }
            }
        }

        public static AppState parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Returns a new AppState in which any flag absent from the data reads as false.
            return MessageNano.mergeFrom(new AppState(), data, 0, data.length);
        }

        public static AppState parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AppState().mergeFrom(input);
        }
    }


    /**
     * One name/value string pair. Nothing here enforces unique or non-empty names, and a pair with
     * both strings empty serializes to zero bytes.
     */
    final class KeyValue extends MessageNano {
        public static volatile KeyValue[] _emptyArray;

        /**
         * Hands out the single shared zero-length KeyValue array, creating it on first use.
         */
        public static KeyValue[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KeyValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string name = 1;
        public String name;

        // string value = 2;
        public String value;

        public KeyValue() {
            clear();
        }

        /**
         * Resets both strings to "" so the size and write methods never see null after
         * construction.
         */
        public KeyValue clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // A pair with name "a" and value "bc" costs (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
        }

        /**
         * If the input holds two name fields, the second replaces the first; name and value are
         * read independently, so input carrying only a value leaves name as "".
         */
        @Override
        public KeyValue mergeFrom(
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
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                }
            }
        }

        public static KeyValue parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Builds a new pair from the whole array, with any string missing from the data left
            // as "".
            return MessageNano.mergeFrom(new KeyValue(), data, 0, data.length);
        }

        public static KeyValue parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new KeyValue().mergeFrom(input);
        }
    }

    /**
     * Six strings, two doubles and an int32. latitude and longitude travel as fixed 64-bit values,
     * so each costs 9 bytes whatever its magnitude.
     */
    final class GeoAddress extends MessageNano {
        public static volatile GeoAddress[] _emptyArray;

        /**
         * Shared zero-length GeoAddress array, created once under the common lock.
         */
        public static GeoAddress[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GeoAddress[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string continent = 1;
        public String continent;

        // string country = 2;
        public String country;

        // string province = 3;
        public String province;

        // string city = 4;
        public String city;

        // string county = 5;
        public String county;

        // string street = 6;
        public String street;

        // double latitude = 7;
        public double latitude;

        // double longitude = 8;
        public double longitude;

        // int32 accuracy = 9;
        public int accuracy;

        public GeoAddress() {
            clear();
        }

        /**
         * Both coordinates return to +0.0 and accuracy to 0, the values that writeTo() leaves out.
         */
        public GeoAddress clear() {
            continent = "";
            country = "";
            province = "";
            city = "";
            county = "";
            street = "";
            latitude = 0.0;
            longitude = 0.0;
            accuracy = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.continent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.continent);
            }
            if (!this.country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.country);
            }
            if (!this.province.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.province);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.city);
            }
            if (!this.county.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.county);
            }
            if (!this.street.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.street);
            }
            // Compares bit patterns rather than using !=, so -0.0, whose bits differ from 0.0, and
            // NaN are both written, while only +0.0 is omitted; a latitude of exactly +0.0 parses
            // back as the default, which is the same value.
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0)) {
                // computeDoubleSize is the 1-byte tag plus 8 fixed bytes, 9 in all.
                size += CodedOutputByteBufferNano.computeDoubleSize(7, this.latitude);
            }
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(8, this.longitude);
            }
            // accuracy follows the int32 varint rule: a negative value costs 11 bytes and 50 costs
            // 2.
            if (this.accuracy != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.accuracy);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.continent.equals("")) {
                output.writeString(1, this.continent);
            }
            if (!this.country.equals("")) {
                output.writeString(2, this.country);
            }
            if (!this.province.equals("")) {
                output.writeString(3, this.province);
            }
            if (!this.city.equals("")) {
                output.writeString(4, this.city);
            }
            if (!this.county.equals("")) {
                output.writeString(5, this.county);
            }
            if (!this.street.equals("")) {
                output.writeString(6, this.street);
            }
            // Must use the same bit-pattern test as computeSerializedSize(); a plain != would
            // treat -0.0 as equal to 0.0 and skip bytes the size method had counted.
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(7, this.latitude);
            }
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(8, this.longitude);
            }
            if (this.accuracy != 0) {
                output.writeInt32(9, this.accuracy);
            }
        }

        /**
         * String tags run 10 to 50 in steps of 8 for fields 1 to 6; the doubles use wire type 1
         * and accuracy uses wire type 0.
         */
        @Override
        public GeoAddress mergeFrom(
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
                        this.continent = input.readString();
                        break;
                    }
                    case 18: {
                        this.country = input.readString();
                        break;
                    }
                    case 26: {
                        this.province = input.readString();
                        break;
                    }
                    case 34: {
                        this.city = input.readString();
                        break;
                    }
                    case 42: {
                        this.county = input.readString();
                        break;
                    }
                    case 50: {
                        this.street = input.readString();
                        break;
                    }
                    // 57 = 7 << 3 | 1, where wire type 1 is a fixed 64-bit value; a latitude sent
                    // under any other wire type falls to the default branch and is skipped.
                    case 57: {
                        this.latitude = input.readDouble();
                        break;
                    }
                    case 65: {
                        this.longitude = input.readDouble();
                        break;
                    }
                    // 72 = 9 << 3 | 0, accuracy as a varint.
                    case 72: {
                        this.accuracy = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static GeoAddress parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Returns a new GeoAddress; coordinates absent from the data read as 0.0.
            return MessageNano.mergeFrom(new GeoAddress(), data, 0, data.length);
        }

        public static GeoAddress parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GeoAddress().mergeFrom(input);
        }
    }

    /**
     * Network record: an int32 type restricted on read to 0 through 9, three strings, an optional
     * nested PhoneInfo and a bytes field. phoneInfo stays null until assigned or parsed, and field
     * 5 is written only when it is non-null.
     */
    final class IpInfo extends MessageNano {
        public static volatile IpInfo[] _emptyArray;

        /**
         * Shared zero-length IpInfo array, created on first call under the common lock.
         */
        public static IpInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IpInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 type = 1;
        public int type;

        // string isp = 2;
        public String isp;

        // string ip = 3;
        public String ip;

        // string organization = 4;
        public String organization;

        // PhoneInfo phone_info = 5;
        public PhoneInfo phoneInfo;

        // bytes ipv6 = 6;
        public byte[] ipv6;

        public IpInfo() {
            clear();
        }

        /**
         * phoneInfo goes to null rather than an empty PhoneInfo, so a cleared IpInfo omits field 5
         * entirely, and ipv6 goes to the library's shared zero-length array.
         */
        public IpInfo clear() {
            type = 0;
            isp = "";
            ip = "";
            organization = "";
            phoneInfo = null;
            ipv6 = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // type is written whenever it is nonzero, with no range check on this side, so a
            // number above 9 placed here is sent even though mergeFrom() would drop it.
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.isp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.isp);
            }
            if (!this.ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.ip);
            }
            if (!this.organization.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.organization);
            }
            // computeMessageSize adds the tag, a varint of the nested size and the nested bytes: a
            // PhoneInfo holding only mcc 460 adds 1 + 1 + 3 = 5, and an empty but non-null
            // PhoneInfo still adds 2.
            if (this.phoneInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.phoneInfo);
            }
            // Arrays.equals compares contents, so any zero-length array is omitted, not just the
            // shared instance; a 16-byte ipv6 value costs 1 + 1 + 16 = 18.
            if (!Arrays.equals(this.ipv6, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.ipv6);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.isp.equals("")) {
                output.writeString(2, this.isp);
            }
            if (!this.ip.equals("")) {
                output.writeString(3, this.ip);
            }
            if (!this.organization.equals("")) {
                output.writeString(4, this.organization);
            }
            if (this.phoneInfo != null) {
                // writeMessage writes the tag, then the nested message's size as a length, then
                // the nested fields through PhoneInfo.writeTo().
                output.writeMessage(5, this.phoneInfo);
            }
            if (!Arrays.equals(this.ipv6, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.ipv6);
            }
        }

        /**
         * Besides the field-by-field rules, two cases differ from the other messages: type values
         * outside 0 to 9 are dropped, and a repeated phoneInfo field merges into the one already
         * held.
         */
        @Override
        public IpInfo mergeFrom(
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
                        // The number is accepted only if it is 0 through 9, the values NetworkType
                        // declares; any other number is read and discarded, leaving type at its
                        // earlier value with no error. For example, 12 on the wire leaves a fresh
                        // instance's type at 0.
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
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.isp = input.readString();
                        break;
                    }
                    case 26: {
                        this.ip = input.readString();
                        break;
                    }
                    case 34: {
                        this.organization = input.readString();
                        break;
                    }
                    case 42: {
                        // Creates the nested message only on first sight; a second field-5
                        // occurrence merges into the existing PhoneInfo, so fields present in the
                        // later bytes overwrite and the rest keep their earlier values.
                        if (this.phoneInfo == null) {
                            this.phoneInfo = new PhoneInfo();
                        }
                        // readMessage reads the length prefix and limits the nested parse to that
                        // many bytes, restoring the outer limit afterwards.
                        input.readMessage(this.phoneInfo);
                        break;
                    }
                    case 50: {
                        // The bytes replace the current array; repeated occurrences are not
                        // concatenated, so the last one wins.
                        this.ipv6 = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static IpInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Returns a new IpInfo whose phoneInfo is null unless field 5 was present in the data.
            return MessageNano.mergeFrom(new IpInfo(), data, 0, data.length);
        }

        public static IpInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new IpInfo().mergeFrom(input);
        }

        /**
         * Names the ten numbers mergeFrom() accepts for type. type itself is a plain int without
         * this annotation, so assignments of other numbers are not flagged by annotation-aware
         * tools.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface NetworkType {
            int UNKNOWN1              = 0;
            int NOT_CONNECTED       = 1;
            int WIFI                = 2;
            int MOBILE_4G           = 3;
            int MOBILE_3G           = 4;
            int MOBILE_2G           = 5;
            int MOBILE_UNKNOWN      = 6;
            int RESERVED_7          = 7;
            int RESERVED_8          = 8;
            int RESERVED_9          = 9;
        }
    }

    /**
     * Identifier bundle: nine strings, one uint64 and one int32, numbered 1 to 11. Each identifier
     * is independent, and an empty string is treated as absent and not sent.
     */
    final class DeviceIdentity extends MessageNano {
        public static volatile DeviceIdentity[] _emptyArray;

        /**
         * Shared zero-length DeviceIdentity array, built once under the common lock.
         */
        public static DeviceIdentity[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceIdentity[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string device_id = 1;
        public String deviceId;

        // uint64 user_id = 2;
        public long userId;

        // string iuId = 3;
        public String iuId;

        // string secondary_id = 4;
        public String secondaryId;

        // string tertiary_id = 5;
        public String tertiaryId;

        // string global_id = 6;
        public String globalId;

        // string quaternary_id = 7;
        public String quaternaryId;

        // string quinary_id = 8;
        public String quinaryId;

        // string senary_id = 9;
        public String senaryId;

        // string septenary_id = 10;
        public String septenaryId;

        // int32 source_type = 11;
        public int sourceType;

        public DeviceIdentity() {
            clear();
        }

        /**
         * Resets all ten identifier values and sourceType so the message writes nothing until a
         * field is set.
         */
        public DeviceIdentity clear() {
            deviceId = "";
            userId = 0L;
            iuId = "";
            secondaryId = "";
            tertiaryId = "";
            globalId = "";
            quaternaryId = "";
            quinaryId = "";
            senaryId = "";
            septenaryId = "";
            sourceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
            }
            // userId is a Java long sent as uint64: 1 needs 1 + 1 = 2 bytes, and a value with the
            // top bit set, which reads as negative in Java, needs 1 + 10 = 11.
            if (this.userId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.userId);
            }
            // Strings from iuId through septenaryId follow the same rule as deviceId: present only
            // when non-empty, and they must not be null.
            if (!this.iuId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.iuId);
            }
            if (!this.secondaryId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.secondaryId);
            }
            if (!this.tertiaryId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.tertiaryId);
            }
            if (!this.globalId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.globalId);
            }
            if (!this.quaternaryId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.quaternaryId);
            }
            if (!this.quinaryId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.quinaryId);
            }
            if (!this.senaryId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.senaryId);
            }
            if (!this.septenaryId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.septenaryId);
            }
            // sourceType is sent for any nonzero value; unlike IpInfo.type, nothing here limits
            // its range.
            if (this.sourceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.sourceType);
            }
            return size;
        }

        /**
         * Writes in field order 1 to 11 under exactly the tests computeSerializedSize() uses, so
         * the counted and written lengths agree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.deviceId.equals("")) {
                output.writeString(1, this.deviceId);
            }
            if (this.userId != 0L) {
                output.writeUInt64(2, this.userId);
            }
            if (!this.iuId.equals("")) {
                output.writeString(3, this.iuId);
            }
            if (!this.secondaryId.equals("")) {
                output.writeString(4, this.secondaryId);
            }
            if (!this.tertiaryId.equals("")) {
                output.writeString(5, this.tertiaryId);
            }
            if (!this.globalId.equals("")) {
                output.writeString(6, this.globalId);
            }
            if (!this.quaternaryId.equals("")) {
                output.writeString(7, this.quaternaryId);
            }
            if (!this.quinaryId.equals("")) {
                output.writeString(8, this.quinaryId);
            }
            if (!this.senaryId.equals("")) {
                output.writeString(9, this.senaryId);
            }
            if (!this.septenaryId.equals("")) {
                output.writeString(10, this.septenaryId);
            }
            if (this.sourceType != 0) {
                output.writeInt32(11, this.sourceType);
            }
        }

        /**
         * String tags use wire type 2 (10, 26, 34 and up to 82 in steps of 8), while userId and
         * sourceType use wire type 0.
         */
        @Override
        public DeviceIdentity mergeFrom(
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
                        this.deviceId = input.readString();
                        break;
                    }
                    // 16 = 2 << 3 | 0; readUInt64 returns the raw 64 bits, so a large unsigned
                    // value round-trips into the same negative long.
                    case 16: {
                        this.userId = input.readUInt64();
                        break;
                    }
                    case 26: {
                        this.iuId = input.readString();
                        break;
                    }
                    case 34: {
                        this.secondaryId = input.readString();
                        break;
                    }
                    case 42: {
                        this.tertiaryId = input.readString();
                        break;
                    }
                    case 50: {
                        this.globalId = input.readString();
                        break;
                    }
                    case 58: {
                        this.quaternaryId = input.readString();
                        break;
                    }
                    case 66: {
                        this.quinaryId = input.readString();
                        break;
                    }
                    case 74: {
                        this.senaryId = input.readString();
                        break;
                    }
                    case 82: {
                        this.septenaryId = input.readString();
                        break;
                    }
                    case 88: {
                        // Stored as read, any int32, unlike IpInfo.type and TimeInfo.dstFlag,
                        // which both filter values.
                        this.sourceType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DeviceIdentity parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Returns a new DeviceIdentity with unread identifiers left as "".
            return MessageNano.mergeFrom(new DeviceIdentity(), data, 0, data.length);
        }

        public static DeviceIdentity parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new DeviceIdentity().mergeFrom(input);
        }
    }

    /**
     * A time window: a two-valued flag, an unsigned start, a time-zone string and a signed end.
     * uint64 and int64 produce the same varint bytes for the same Java long, so startTime and
     * endTime differ only in name and type label, and a negative value in either takes 10 bytes.
     */
    final class TimeInfo extends MessageNano {
        public static volatile TimeInfo[] _emptyArray;

        /**
         * Shared zero-length TimeInfo array, created on the first call under the common lock.
         */
        public static TimeInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // ToggleValue dst_flag = 1;
        public  @ToggleValue int dstFlag;

        // uint64 start_time = 2;
        public long startTime;

        // string time_zone = 3;
        public String timeZone;

        // int64 end_time = 4;
        public long endTime;

        public TimeInfo() {
            clear();
        }

        /**
         * dstFlag returns to OFF, the value the write path omits, together with zero times and an
         * empty timeZone.
         */
        public TimeInfo clear() {
            dstFlag = ToggleValue.OFF;
            startTime = 0L;
            timeZone = "";
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // OFF is 0, the default, so only a nonzero flag writes field 1; ON costs 2 bytes.
            if (this.dstFlag !=  ToggleValue.OFF) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.dstFlag);
            }
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.startTime);
            }
            if (!this.timeZone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.timeZone);
            }
            // endTime is written whenever nonzero, including negative values, each costing 1 + 10
            // = 11 bytes.
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.endTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The write test is only != OFF, so an int other than ON assigned to dstFlag is still
            // written, although mergeFrom() would not accept it back.
            if (this.dstFlag !=  ToggleValue.OFF) {
                output.writeInt32(1, this.dstFlag);
            }
            if (this.startTime != 0L) {
                output.writeUInt64(2, this.startTime);
            }
            if (!this.timeZone.equals("")) {
                output.writeString(3, this.timeZone);
            }
            if (this.endTime != 0L) {
                output.writeInt64(4, this.endTime);
            }
        }

        @Override
        public TimeInfo mergeFrom(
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
                        // Only OFF and ON are accepted; any other number, such as 2, is read and
                        // discarded, keeping dstFlag unchanged with no error.
                        int value = input.readInt32();
                        switch (value) {
                            case  ToggleValue.OFF:
                            case  ToggleValue.ON:
                                this.dstFlag = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        this.startTime = input.readUInt64();
                        break;
                    }
                    case 26: {
                        this.timeZone = input.readString();
                        break;
                    }
                    case 32: {
                        // readInt64 returns the full signed 64-bit value, so the ten-byte encoding
                        // of -1 reads back as -1L.
                        this.endTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static TimeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Returns a new TimeInfo; a dstFlag outside OFF and ON in the data leaves the field
            // OFF.
            return MessageNano.mergeFrom(new TimeInfo(), data, 0, data.length);
        }

        public static TimeInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new TimeInfo().mergeFrom(input);
        }


        /**
         * Nested in TimeInfo and used there by its simple name to mark dstFlag; source retention
         * means it constrains nothing at run time, and OFF doubles as the default that is never
         * written.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ToggleValue {
            int OFF = 0;
            int ON  = 1;
        }
    }
}
