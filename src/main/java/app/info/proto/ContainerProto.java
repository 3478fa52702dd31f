/*
 * Defines three protobuf-nano messages: ClientContainer nests an AppPackage, a SeqIdPackage and
 * several DeviceProtos and stid messages, and adds a repeated key-value list plus string, boolean
 * and int fields. Every class follows one cycle: the constructor calls clear() to set defaults,
 * computeSerializedSize() and writeTo() emit only non-default fields in ascending field order, and
 * mergeFrom() reads tags until the input ends. Several int fields are filtered in mergeFrom
 * against fixed lists of accepted values. The size and write methods must agree field for field,
 * because the library sizes the output buffer from the first before calling the second.
 */
package app.info.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.kuaishou.protobuf.log.nano.StidContainerProto;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds no members of its own and serves only as a namespace. Classes declared inside an interface
 * are implicitly public and static, so ClientContainer is reachable from outside exactly like the
 * two classes marked public.
 */
public interface ContainerProto {
    /**
     * Carries identifying and versioning data as ints and strings, plus one optional nested
     * AppState. It is embedded in ClientContainer as field 2 and is also parsed standalone through
     * the two parseFrom overloads.
     */
    public static final class AppPackage extends MessageNano {
        /**
         * Lazily created zero-length array shared by all callers of emptyArray(). It is volatile
         * so that the double-checked initialisation below publishes a fully built array to other
         * threads.
         */
        public static volatile AppPackage[] _emptyArray;

        /**
         * SOURCE retention means these annotation types exist only at compile time. The int fields
         * they describe are plain ints, so any value can be assigned directly, and only mergeFrom
         * filters incoming values.
         */
        @Retention(value = RetentionPolicy.SOURCE)
        public @interface StatusFlag {
            int DISABLED = 0;
            int ENABLED = 1;
        }
        @Retention(value = RetentionPolicy.SOURCE)
        public @interface LanguageFlag {
            int FIRST = 1;
            int SECOND = 2;
            int UNKNOWN4 = 0;
        }
        /**
         * Values 0 through 10 are exactly the ones mergeFrom accepts for the platform field. Any
         * other decoded number is dropped.
         */
        @Retention(value = RetentionPolicy.SOURCE)
        public @interface PlatformType {
            int ANDROID_PAD = 2;
            int ANDROID_PHONE = 1;
            int ANDROID_PHONE_H5 = 6;
            int IPAD = 4;
            int IPHONE = 3;
            int IPHONE_H5 = 7;
            int OUTSIDE_ANDROID_H5 = 8;
            int OUTSIDE_IOS_H5 = 9;
            int PC_WEB = 10;
            int UNKNOWN2 = 0;
            int WINDOWS_PC = 5;
        }
        /**
         * Numbers 10 and 11 have no constant here, and mergeFrom leaves them out of its accepted
         * list. A wire value of 10, 11, above 32 or negative therefore never reaches the product
         * field.
         */
        @Retention(value = RetentionPolicy.SOURCE)
        public @interface ProductType {
            int ACFUN_GAME_CENTER = 15;
            int GAME_DIANDIANXIAO = 16;
            int KUAISHOU = 1;
            int KUAISHOU_GAME_EXTENSION = 2;
            int KUAISHOU_LIVE_MATE = 3;
            int KUAISHOU_VIDEO_EDITOR = 4;
            int KWAI_GAME_LIVE_PLUGIN = 14;
            int NEBULA = 13;
            int THANOS = 17;
            int UNKNOWN1 = 0;
            int WECHAT_SMALL_APP = 12;
            int KUAISHOU_LITE = 6;
            int KUAISHOU_MINI = 7;
            int PRODUCT_5 = 5;
            int KUAISHOU_TV = 8;
            int KUAISHOU_KIDS = 9;
            int KUAISHOU_PARTNER = 18;
            int KUAISHOU_MERCHANT = 19;
            int KUAISHOU_CREATOR = 20;
            int KUAISHOU_LIVE_TOOL = 21;
            int KUAISHOU_SHOP = 22;
            int KUAISHOU_ADS = 23;
            int KUAISHOU_SEARCH = 24;
            int KUAISHOU_MUSIC = 25;
            int KUAISHOU_GAME_HUB = 26;
            int KUAISHOU_PUBLIC = 27;
            int KUAISHOU_CLOUD = 28;
            int KUAISHOU_PAY = 29;
            int KUAISHOU_EDU = 30;
            int KUAISHOU_PLUGIN = 31;
            int KUAISHOU_OTHER = 32;
        }
        /**
         * The four values 0 to 3 are exactly the ones mergeFrom accepts for buildType.
         */
        @Retention(value = RetentionPolicy.SOURCE)
        public @interface BuildType {
            int BETA = 2;
            int DEBUG = 1;
            int RELEASE = 3;
            int UNKNOWN3 = 0;
        }
        /**
         * When decoding, only 0 or 1 is stored. Other values are consumed from the input and
         * discarded, so the field keeps whatever it held before.
         */
        public int abiType;
        /**
         * Null means absent. mergeFrom creates the instance on first use, and writeTo omits field
         * 10 entirely while it is null.
         */
        public DeviceProtos.AppState appExtra;
        public String channel;
        public String container;
        public String containerName;
        public int buildType;
        /**
         * mergeFrom stores only values 0 to 3 here. Direct assignment is not checked.
         */
        public int deployType;
        public String hotfixPatchVersion;
        public String language;
        public String packageName;
        public int platform;
        public int product;
        public String sdkVersion;
        public int versionCode;
        public String versionName;
        
        /**
         * Calling clear() here is what makes every String field non-null from construction on. The
         * equals("") checks in the size and write methods depend on that.
         */
        public AppPackage() {
            this.clear();
        }
        
        /**
         * Uses double-checked locking on the library's shared lazy-init lock, so at most one array
         * is ever published. Later calls skip the lock once the volatile field is set.
         */
        public static AppPackage[] emptyArray() {
            if (AppPackage._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (AppPackage._emptyArray == null) {
                        AppPackage._emptyArray = new AppPackage[0];
                    }
                }
            }
            return AppPackage._emptyArray;
        }
        
        /**
         * Parses the whole array into a fresh instance. Malformed input is reported as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static AppPackage parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppPackage(), array);
        }
        
        /**
         * Resets every field to its wire default: 0 for ints, empty string for strings and null
         * for the nested message. A field in this state is not written at all. Returns this so
         * calls can be chained.
         */
        public AppPackage clear() {
            this.product = 0;
            this.platform = 0;
            this.language = "";
            this.channel = "";
            this.versionName = "";
            this.versionCode = 0;
            this.packageName = "";
            this.hotfixPatchVersion = "";
            this.deployType = 0;
            this.appExtra = null;
            this.container = "";
            this.containerName = "";
            this.buildType = 0;
            this.sdkVersion = "";
            this.abiType = 0;
            // -1 marks the cached size as stale, so the next size query in the library recomputes
            // it instead of reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }
        
        /**
         * Sums the tag and value bytes of every field that differs from its default. For example,
         * with only product = 1 set, the result is 2: one byte for tag 8 and one byte for the
         * varint 1.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = 0;
            if (this.product != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.product);
            }
            if (this.platform != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.platform);
            }
            // A String field set to null would throw NullPointerException here. Callers must use
            // "" rather than null to mean absent.
            if (!this.language.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.language);
            }
            if (!this.channel.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.channel);
            }
            if (!this.versionName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.versionName);
            }
            if (this.versionCode != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.versionCode);
            }
            if (!this.packageName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.packageName);
            }
            if (!this.hotfixPatchVersion.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.hotfixPatchVersion);
            }
            if (this.deployType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, this.deployType);
            }
            // A non-null but empty AppState is still counted. It costs 2 bytes: tag 82 and a zero
            // length byte.
            if (this.appExtra != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, this.appExtra);
            }
            if (!this.container.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.container);
            }
            if (!this.containerName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(12, this.containerName);
            }
            if (this.buildType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(13, this.buildType);
            }
            if (!this.sdkVersion.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(14, this.sdkVersion);
            }
            if (this.abiType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(15, this.abiType);
            }
            return computeSerializedSize;
        }
        
        /**
         * Must test the same conditions in the same order as computeSerializedSize. A field
         * written here but not counted there, or the reverse, leaves the preallocated buffer the
         * wrong size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.product != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.product);
            }
            if (this.platform != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.platform);
            }
            if (!this.language.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.language);
            }
            if (!this.channel.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.channel);
            }
            if (!this.versionName.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.versionName);
            }
            if (this.versionCode != 0) {
                codedOutputByteBufferNano.writeInt32(6, this.versionCode);
            }
            if (!this.packageName.equals("")) {
                codedOutputByteBufferNano.writeString(7, this.packageName);
            }
            if (!this.hotfixPatchVersion.equals("")) {
                codedOutputByteBufferNano.writeString(8, this.hotfixPatchVersion);
            }
            if (this.deployType != 0) {
                codedOutputByteBufferNano.writeInt32(9, this.deployType);
            }
            if (this.appExtra != null) {
                codedOutputByteBufferNano.writeMessage(10, this.appExtra);
            }
            if (!this.container.equals("")) {
                codedOutputByteBufferNano.writeString(11, this.container);
            }
            if (!this.containerName.equals("")) {
                codedOutputByteBufferNano.writeString(12, this.containerName);
            }
            if (this.buildType != 0) {
                codedOutputByteBufferNano.writeInt32(13, this.buildType);
            }
            if (!this.sdkVersion.equals("")) {
                codedOutputByteBufferNano.writeString(14, this.sdkVersion);
            }
            if (this.abiType != 0) {
                codedOutputByteBufferNano.writeInt32(15, this.abiType);
            }
        }
        
        /**
         * Loops over tags until readTag returns 0 at end of input, or until an end-group tag ends
         * the message. Scalar and string fields take the last value seen. The nested message is
         * merged into any existing instance instead of being replaced.
         */
        @Override
        public AppPackage mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                // Each tag is the field number shifted left by 3, ORed with the wire type. For
                // example, 8 is field 1 as a varint and 26 is field 3 as a length-delimited value.
                final int tag = codedInputByteBufferNano.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        int productValue = codedInputByteBufferNano.readInt32();
                        // The varint is always read first, so the stream stays aligned whether or
                        // not the value is accepted. Only listed values are assigned.
                        switch (productValue) {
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
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32: {
                                this.product = productValue;
                                continue;
                            }
                            // An unlisted value was already consumed above. Skipping the
                            // assignment keeps the field's previous value, which is 0 after a
                            // fresh clear().
                            default: {
                                continue;
                            }
                        }
                    }
                    // Tag 16 is field 2 as a varint. Values 0 to 10 match the PlatformType
                    // constants.
                    case 16: {
                        int platformValue = codedInputByteBufferNano.readInt32();
                        switch (platformValue) {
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
                            case 10: {
                                this.platform = platformValue;
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                    // Tag 26 is field 3, length-delimited. Repeated occurrences overwrite one
                    // another, so the last one wins.
                    case 26: {
                        this.language = codedInputByteBufferNano.readString();
                        continue;
                    }
                    case 34: {
                        this.channel = codedInputByteBufferNano.readString();
                        continue;
                    }
                    case 42: {
                        this.versionName = codedInputByteBufferNano.readString();
                        continue;
                    }
                    case 48: {
                        this.versionCode = codedInputByteBufferNano.readInt32();
                        continue;
                    }
                    case 58: {
                        this.packageName = codedInputByteBufferNano.readString();
                        continue;
                    }
                    case 66: {
                        this.hotfixPatchVersion = codedInputByteBufferNano.readString();
                        continue;
                    }
                    // Tag 72 is field 9. Values above 3 or below 0 are read and dropped.
                    case 72: {
                        int deployTypeValue = codedInputByteBufferNano.readInt32();
                        switch (deployTypeValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                this.deployType = deployTypeValue;
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                    // Tag 82 is field 10, a length-delimited message. Reading into the existing
                    // object merges a second occurrence with the first instead of replacing it.
                    case 82: {
                        if (this.appExtra == null) {
                            this.appExtra = new DeviceProtos.AppState();
                        }
                        codedInputByteBufferNano.readMessage(this.appExtra);
                        continue;
                    }
                    case 90: {
                        this.container = codedInputByteBufferNano.readString();
                        continue;
                    }
                    case 98: {
                        this.containerName = codedInputByteBufferNano.readString();
                        continue;
                    }
                    // Tag 104 is field 13. Accepted values 0 to 3 match BuildType.
                    case 104: {
                        final int buildTypeValue = codedInputByteBufferNano.readInt32();
                        switch (buildTypeValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                this.buildType = buildTypeValue;
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                    case 114: {
                        this.sdkVersion = codedInputByteBufferNano.readString();
                        continue;
                    }
                    // Tag 120 is field 15. Only 0 and 1 are stored.
                    case 120: {
                        final int abiTypeValue = codedInputByteBufferNano.readInt32();
                        switch (abiTypeValue) {
                            case 0:
                            case 1: {
                                this.abiType = abiTypeValue;
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                    // Unrecognised tags are skipped by the library according to their wire type. A
                    // false result, returned for an end-group tag, ends parsing of this message
                    // and returns what has been read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
        
        /**
         * Reads from the stream's current position until end of input or an end-group tag. This
         * overload serves callers that already hold a coded stream.
         */
        public static AppPackage parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new AppPackage().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Top-level envelope whose fields are mostly nested messages, each null until set or decoded.
     * Field number 14 is not used, so its tag 114 falls through to the unknown-field branch in
     * mergeFrom.
     */
    final class ClientContainer extends MessageNano {
        public static volatile ClientContainer[] _emptyArray;
        public AppPackage appPackage;
        /**
         * Written as field 8 and decoded into a SeqIdPackage created on first use.
         */
        public SeqIdPackage additionalSeqIdPackage;
        public DeviceProtos.IpInfo networkPackage;
        public boolean needEncrypt;
        public String serviceName;
        public DeviceProtos.DeviceIdentity identityPackage;
        public DeviceProtos.GeoAddress locationPackage;
        /**
         * Repeated field 6. clear() sets it to the shared empty array, not null, and the size and
         * write loops skip null elements.
         */
        public DeviceProtos.KeyValue[] experiment;
        public String styleType;
        public String subBiz;
        public DeviceProtos.DeviceInfo devicePackage;
        public StidContainerProto.StidPackage extraStidPackage;
        public String h5ExtraAttr;
        public String globalAttr;
        public DeviceProtos.TimeInfo timeInfo;
        /**
         * Unlike the int fields in AppPackage, this one is stored unfiltered by mergeFrom.
         */
        public int flags;
        public StidContainerProto.StidPackage stidPackage;
        
        public ClientContainer() {
            this.clear();
        }
        
        public static ClientContainer[] emptyArray() {
            if (ClientContainer._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ClientContainer._emptyArray == null) {
                        ClientContainer._emptyArray = new ClientContainer[0];
                    }
                }
            }
            return ClientContainer._emptyArray;
        }
        
        public static ClientContainer parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientContainer(), array);
        }
        
        /**
         * Sets experiment to the shared zero-length array, so the repeated-field merge starts from
         * length 0. All object fields become null and all strings become "".
         */
        public ClientContainer clear() {
            this.identityPackage = null;
            this.appPackage = null;
            this.devicePackage = null;
            this.networkPackage = null;
            this.locationPackage = null;
            this.experiment = DeviceProtos.KeyValue.emptyArray();
            this.timeInfo = null;
            this.additionalSeqIdPackage = null;
            this.styleType = "";
            this.serviceName = "";
            this.subBiz = "";
            this.needEncrypt = false;
            this.globalAttr = "";
            this.h5ExtraAttr = "";
            this.stidPackage = null;
            this.extraStidPackage = null;
            this.flags = 0;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            // For example, a container whose only set field is needEncrypt = true yields 2: one
            // byte for tag 96 and one byte for the value.
            int computeMessageSize = 0;
            if (this.identityPackage != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(1, this.identityPackage);
            }
            if (this.appPackage != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(2, this.appPackage);
            }
            if (this.devicePackage != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(3, this.devicePackage);
            }
            if (this.networkPackage != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(4, this.networkPackage);
            }
            if (this.locationPackage != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(5, this.locationPackage);
            }
            // The null check covers a caller assigning null directly. Null elements are skipped
            // here and again in writeTo, so both methods count the same entries.
            if (this.experiment != null && this.experiment.length > 0) {
                for (int i = 0; i < this.experiment.length; ++i) {
                    final DeviceProtos.KeyValue keyValue = this.experiment[i];
                    if (keyValue != null) {
                        computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(6, keyValue);
                    }
                }
            }
            if (this.timeInfo != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(7, this.timeInfo);
            }
            if (this.additionalSeqIdPackage != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(8, this.additionalSeqIdPackage);
            }
            if (!this.styleType.equals("")) {
                computeMessageSize += CodedOutputByteBufferNano.computeStringSize(9, this.styleType);
            }
            if (!this.serviceName.equals("")) {
                computeMessageSize += CodedOutputByteBufferNano.computeStringSize(10, this.serviceName);
            }
            if (!this.subBiz.equals("")) {
                computeMessageSize += CodedOutputByteBufferNano.computeStringSize(11, this.subBiz);
            }
            // Only true is encoded. False is the default and costs nothing.
            if (this.needEncrypt) {
                computeMessageSize += CodedOutputByteBufferNano.computeBoolSize(12, this.needEncrypt);
            }
            if (!this.globalAttr.equals("")) {
                computeMessageSize += CodedOutputByteBufferNano.computeStringSize(13, this.globalAttr);
            }
            // The numbering jumps from 13 to 15 here, matching the tag 122 case in mergeFrom.
            if (!this.h5ExtraAttr.equals("")) {
                computeMessageSize += CodedOutputByteBufferNano.computeStringSize(15, this.h5ExtraAttr);
            }
            if (this.stidPackage != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(16, this.stidPackage);
            }
            if (this.extraStidPackage != null) {
                computeMessageSize += CodedOutputByteBufferNano.computeMessageSize(17, this.extraStidPackage);
            }
            // A negative int32 is encoded as a 10-byte varint. Tag 144 takes 2 bytes, so flags =
            // -1 adds 12 bytes.
            if (this.flags != 0) {
                computeMessageSize += CodedOutputByteBufferNano.computeInt32Size(18, this.flags);
            }
            return computeMessageSize;
        }
        
        /**
         * Writes fields in ascending field number, with the same null, empty and zero checks as
         * computeSerializedSize. Each element of experiment becomes its own field-6 entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.identityPackage != null) {
                codedOutputByteBufferNano.writeMessage(1, this.identityPackage);
            }
            if (this.appPackage != null) {
                codedOutputByteBufferNano.writeMessage(2, this.appPackage);
            }
            if (this.devicePackage != null) {
                codedOutputByteBufferNano.writeMessage(3, this.devicePackage);
            }
            if (this.networkPackage != null) {
                codedOutputByteBufferNano.writeMessage(4, this.networkPackage);
            }
            if (this.locationPackage != null) {
                codedOutputByteBufferNano.writeMessage(5, this.locationPackage);
            }
            if (this.experiment != null && this.experiment.length > 0) {
                for (int i = 0; i < this.experiment.length; ++i) {
                    final DeviceProtos.KeyValue keyValue = this.experiment[i];
                    if (keyValue != null) {
                        codedOutputByteBufferNano.writeMessage(6, keyValue);
                    }
                }
            }
            if (this.timeInfo != null) {
                codedOutputByteBufferNano.writeMessage(7, this.timeInfo);
            }
            if (this.additionalSeqIdPackage != null) {
                codedOutputByteBufferNano.writeMessage(8, this.additionalSeqIdPackage);
            }
            if (!this.styleType.equals("")) {
                codedOutputByteBufferNano.writeString(9, this.styleType);
            }
            if (!this.serviceName.equals("")) {
                codedOutputByteBufferNano.writeString(10, this.serviceName);
            }
            if (!this.subBiz.equals("")) {
                codedOutputByteBufferNano.writeString(11, this.subBiz);
            }
            if (this.needEncrypt) {
                codedOutputByteBufferNano.writeBool(12, this.needEncrypt);
            }
            if (!this.globalAttr.equals("")) {
                codedOutputByteBufferNano.writeString(13, this.globalAttr);
            }
            if (!this.h5ExtraAttr.equals("")) {
                codedOutputByteBufferNano.writeString(15, this.h5ExtraAttr);
            }
            if (this.stidPackage != null) {
                codedOutputByteBufferNano.writeMessage(16, this.stidPackage);
            }
            if (this.extraStidPackage != null) {
                codedOutputByteBufferNano.writeMessage(17, this.extraStidPackage);
            }
            if (this.flags != 0) {
                codedOutputByteBufferNano.writeInt32(18, this.flags);
            }
        }
        
        /**
         * Mirrors AppPackage.mergeFrom. Every nested message is created lazily and merged into,
         * strings and ints are overwritten, and experiment entries are appended to any already
         * present.
         */
        @Override
        public ClientContainer mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                final int tag = codedInputByteBufferNano.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        if (this.identityPackage == null) {
                            this.identityPackage = new DeviceProtos.DeviceIdentity();
                        }
                        codedInputByteBufferNano.readMessage(this.identityPackage);
                        continue;
                    }
                    case 18: {
                        if (this.appPackage == null) {
                            this.appPackage = new AppPackage();
                        }
                        codedInputByteBufferNano.readMessage(this.appPackage);
                        continue;
                    }
                    case 26: {
                        if (this.devicePackage == null) {
                            this.devicePackage = new DeviceProtos.DeviceInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.devicePackage);
                        continue;
                    }
                    case 34: {
                        if (this.networkPackage == null) {
                            this.networkPackage = new DeviceProtos.IpInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.networkPackage);
                        continue;
                    }
                    case 42: {
                        if (this.locationPackage == null) {
                            this.locationPackage = new DeviceProtos.GeoAddress();
                        }
                        codedInputByteBufferNano.readMessage(this.locationPackage);
                        continue;
                    }
                    case 50: {
                        // The library counts how many consecutive entries carry tag 50, starting
                        // with the one just read, and then restores the read position. That lets
                        // the array be sized once.
                        final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 50);
                        int n = 0;
                        if (this.experiment != null) {
                            n = this.experiment.length;
                        }
                        // For example, with 2 existing entries and a run of 3 new ones, the new
                        // array has length 5. Indices 0 and 1 are copied, 2 and 3 are read in the
                        // loop, and 4 is read after it.
                        final DeviceProtos.KeyValue[] experiment = new DeviceProtos.KeyValue[repeatedFieldArrayLength + n];
                        if (n != 0) {
                            System.arraycopy(this.experiment, 0, experiment, 0, n);
                        }
                        // every element but the last is followed by the tag of the next one
                        while (n < experiment.length - 1) {
                            experiment[n] = new DeviceProtos.KeyValue();
                            codedInputByteBufferNano.readMessage(experiment[n]);
                            codedInputByteBufferNano.readTag();
                            ++n;
                        }
                        // No readTag follows the final element, because the outer loop's readTag
                        // consumes whatever tag comes next.
                        experiment[n] = new DeviceProtos.KeyValue();
                        codedInputByteBufferNano.readMessage(experiment[n]);
                        // Replacing the array reference keeps the earlier elements and appends the
                        // new run. A later, separate run of tag 50 extends it again.
                        this.experiment = experiment;
                        continue;
                    }
                    case 58: {
                        if (this.timeInfo == null) {
                            this.timeInfo = new DeviceProtos.TimeInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.timeInfo);
                        continue;
                    }
                    case 66: {
                        if (this.additionalSeqIdPackage == null) {
                            this.additionalSeqIdPackage = new SeqIdPackage();
                        }
                        codedInputByteBufferNano.readMessage(this.additionalSeqIdPackage);
                        continue;
                    }
                    case 74: {
                        this.styleType = codedInputByteBufferNano.readString();
                        continue;
                    }
                    case 82: {
                        this.serviceName = codedInputByteBufferNano.readString();
                        continue;
                    }
                    case 90: {
                        this.subBiz = codedInputByteBufferNano.readString();
                        continue;
                    }
                    // Tag 96 is field 12 as a varint. It is decoded directly to a boolean.
                    case 96: {
                        this.needEncrypt = codedInputByteBufferNano.readBool();
                        continue;
                    }
                    case 106: {
                        this.globalAttr = codedInputByteBufferNano.readString();
                        continue;
                    }
                    // Tag 122 is field 15. Field 14 has no case, as noted on the class.
                    case 122: {
                        this.h5ExtraAttr = codedInputByteBufferNano.readString();
                        continue;
                    }
                    // Field numbers from 16 upward produce tags of 128 or more, which take two
                    // varint bytes. Here 130 is field 16, length-delimited.
                    case 130: {
                        if (this.stidPackage == null) {
                            this.stidPackage = new StidContainerProto.StidPackage();
                        }
                        codedInputByteBufferNano.readMessage(this.stidPackage);
                        continue;
                    }
                    case 138: {
                        if (this.extraStidPackage == null) {
                            this.extraStidPackage = new StidContainerProto.StidPackage();
                        }
                        codedInputByteBufferNano.readMessage(this.extraStidPackage);
                        continue;
                    }
                    // Tag 144 is field 18. Any int, including a negative one, is stored as read.
                    case 144: {
                        this.flags = codedInputByteBufferNano.readInt32();
                        continue;
                    }
                    // Besides truly unknown fields, this also skips a field-14 entry (tag 114). An
                    // end-group tag makes the library return false, and parsing stops with what
                    // has been read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
        
        /**
         * Creates a fresh instance so that no earlier state is merged into the result.
         */
        public static ClientContainer parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ClientContainer().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Pairs a channel number with two 64-bit sequence values and a custom type string.
     * ClientContainer carries it as field 8.
     */
    public static final class SeqIdPackage extends MessageNano {
        
        public static volatile SeqIdPackage[] _emptyArray;
        /**
         * Encoded as an unsigned 64-bit varint, so a negative long round-trips bit for bit but
         * always costs 10 value bytes.
         */
        public long channelSeqId;
        public long customSeqId;
        public String customType;
        /**
         * mergeFrom stores only 0 to 3, the values listed in ChannelType.
         */
        public int channel;
        
        public SeqIdPackage() {
            this.clear();
        }

        /**
         * Same double-checked lazy initialisation as in the other two classes. It shares the
         * library's lock but uses its own volatile field.
         */
        public static SeqIdPackage[] emptyArray() {
            if (SeqIdPackage._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (SeqIdPackage._emptyArray == null) {
                        SeqIdPackage._emptyArray = new SeqIdPackage[0];
                    }
                }
            }
            return SeqIdPackage._emptyArray;
        }
        
        /**
         * Parses a complete byte array into a fresh instance, throwing
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static SeqIdPackage parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SeqIdPackage(), array);
        }

        /**
         * Zero values and the empty string are the defaults that the size and write methods leave
         * out, so a cleared instance serialises to zero bytes.
         */
        public SeqIdPackage clear() {
            this.channel = 0;
            this.channelSeqId = 0L;
            this.customType = "";
            this.customSeqId = 0L;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            // For example, with channel = 1 and channelSeqId = 300, the result is 2 + 3 = 5 bytes.
            // Field 2 takes one tag byte plus two varint bytes for 300.
            int serializedSize = 0;
            if (this.channel != 0) {
                serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.channel);
            }
            if (this.channelSeqId != 0L) {
                serializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.channelSeqId);
            }
            if (!this.customType.equals("")) {
                serializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.customType);
            }
            // Like channelSeqId, this is written unsigned, so any nonzero long, negative ones
            // included, is emitted.
            if (this.customSeqId != 0L) {
                serializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, this.customSeqId);
            }
            return serializedSize;
        }
        
        /**
         * Must stay aligned with computeSerializedSize: same four conditions, same ascending
         * order.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.channel != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.channel);
            }
            if (this.channelSeqId != 0L) {
                codedOutputByteBufferNano.writeUInt64(2, this.channelSeqId);
            }
            if (!this.customType.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.customType);
            }
            if (this.customSeqId != 0L) {
                codedOutputByteBufferNano.writeUInt64(4, this.customSeqId);
            }
        }
        
        /**
         * Reads until end of input or an end-group tag. Channel values outside 0 to 3 are read and
         * dropped, and every other field takes the last value seen.
         */
        @Override
        public SeqIdPackage mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                final int tag = codedInputByteBufferNano.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 8 is field 1 as a varint. The value is filtered before assignment.
                    case 8: {
                        final int channelValue = codedInputByteBufferNano.readInt32();
                        switch (channelValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                this.channel = channelValue;
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                    // Tag 16 is field 2, read as unsigned 64-bit to match writeUInt64.
                    case 16: {
                        this.channelSeqId = codedInputByteBufferNano.readUInt64();
                        continue;
                    }
                    case 26: {
                        this.customType = codedInputByteBufferNano.readString();
                        continue;
                    }
                    // Tag 32 is field 4 as a varint, also read unsigned.
                    case 32: {
                        this.customSeqId = codedInputByteBufferNano.readUInt64();
                        continue;
                    }
                    // Skips fields this class does not define. A false result, for an end-group
                    // tag, returns the message as parsed so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Builds a new instance and merges the stream into it.
         */
        public static SeqIdPackage parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new SeqIdPackage().mergeFrom(codedInputByteBufferNano);
        }
        
        /**
         * Declared after the methods, but its constants are compile-time values only, and the
         * accepted range in mergeFrom is hard-coded as 0 to 3.
         */
        @Retention(value = RetentionPolicy.SOURCE)
        public @interface ChannelType {
            int HIGH_FREQ = 2;
            int NORMAL = 3;
            int REALTIME = 1;
            int UNKNOWN1 = 0;
        }
    }
}
