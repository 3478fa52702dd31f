/*
 * Holds one client event as a protobuf nano message with thirty-six numbered fields: strings, int
 * codes, a uint64 timestamp, two repeated string lists, three nested messages and a boolean. clear
 * sets every field to its default. computeSerializedSize and writeTo visit the fields in the same
 * order and skip any field at its default, so the two methods must change together. mergeFrom
 * dispatches on each tag, keeps an int code only when it lies in its fixed range, appends repeated
 * strings and merges nested messages into existing instances. The two nested classes keep all
 * their content as unknown-field data.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClientEvent2 extends MessageNano {
    /**
     * A shared zero-length array, created once under the library's lazy-init lock; the volatile
     * field lets the unlocked null check see a fully built array.
     */
    public static volatile ClientEvent2[] _emptyArray;

    public String userId;
    /**
     * Written as uint64, so a negative value still round-trips but takes ten bytes on the wire.
     */
    public long timestamp;
    public String clientName;
    /**
     * scene, platform, eventCode, pageType, networkType and status are written as given, but
     * mergeFrom only accepts values from a fixed range for each, so a value outside that range
     * does not survive a round trip.
     */
    public int scene;
    public int platform;
    public int eventCode;
    public int pageType;
    public int networkType;
    public int status;
    public String sourceName;
    public String photoId;
    /**
     * Each non-null element is written under its own tag; null elements are dropped on write, so
     * they do not come back after parsing.
     */
    public String[] tags;
    public String[] labels;
    public String deviceModel;
    public String buildNumber;
    public String expTag;
    public String url;
    public String titleText;
    /**
     * A null nested message means the field is absent, and no bytes are written for it.
     */
    public LocationInfo locationPackage;
    public Label media;
    public ActionInfo action;
    public String extraInfo;
    public String remark;
    public NetworkInfo2 networkPackage;
    public String referrer;
    public String sessionId;
    public String searchKeyword;
    public String channelCode;
    public String deviceId;
    public String carrier;
    public String region;
    public String kpn;
    public String subBiz;
    public String brand;
    public String manufacturer;
    /**
     * Only true is written; false is the default and is left off the wire.
     */
    public boolean foreground;

    public ClientEvent2() {
        clear();
    }

    public static ClientEvent2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClientEvent2[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ClientEvent2 parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClientEvent2(), bs, 0, bs.length);
    }

    /**
     * Puts every field back to its default, so a reused instance looks freshly built; nested
     * messages become null, not empty instances.
     */
    public ClientEvent2 clear() {
        this.userId = "";
        this.timestamp = 0;
        this.clientName = "";
        this.scene = 0;
        this.platform = 0;
        this.eventCode = 0;
        this.pageType = 0;
        this.networkType = 0;
        this.status = 0;
        this.sourceName = "";
        this.photoId = "";
        // The shared empty array is never written into, because mergeFrom always allocates a new
        // array before it adds elements.
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.labels = WireFormatNano.EMPTY_STRING_ARRAY;
        this.deviceModel = "";
        this.buildNumber = "";
        this.expTag = "";
        this.url = "";
        this.titleText = "";
        this.locationPackage = null;
        this.media = null;
        this.action = null;
        this.extraInfo = "";
        this.remark = "";
        this.networkPackage = null;
        this.referrer = "";
        this.sessionId = "";
        this.searchKeyword = "";
        this.channelCode = "";
        this.deviceId = "";
        this.carrier = "";
        this.region = "";
        this.kpn = "";
        this.subBiz = "";
        this.brand = "";
        this.manufacturer = "";
        this.foreground = false;
        // -1 marks the cached size as unknown, which forces the next size request to recompute it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (!this.userId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
        }
        if (this.timestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.timestamp);
        }
        if (!this.clientName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.clientName);
        }
        if (this.scene != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.scene);
        }
        if (this.platform != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.platform);
        }
        if (this.eventCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.eventCode);
        }
        if (this.pageType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.pageType);
        }
        if (this.networkType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.networkType);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.status);
        }
        if (!this.sourceName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.sourceName);
        }
        if (!this.photoId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.photoId);
        }
        // Null elements are left out of both counts, matching writeTo, which skips them too.
        if (this.tags != null && this.tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Both repeated fields use one tag byte per element, because their tags (98 and 106)
            // are below 128. For example, tags {"a", null, "bc"} gives dataSize (1+1)+(1+2)=5 and
            // dataCount 2, so 7 bytes are added.
            size = (size + dataSize) + (dataCount * 1);
        }
        if (this.labels != null && this.labels.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.labels.length; i++) {
                String element = this.labels[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size = (size + dataSize) + (dataCount * 1);
        }
        if (!this.deviceModel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.deviceModel);
        }
        if (!this.buildNumber.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.buildNumber);
        }
        if (!this.expTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.expTag);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.url);
        }
        if (!this.titleText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.titleText);
        }
        // The message size includes the tag, the length prefix and the nested message's own
        // encoded bytes.
        if (this.locationPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, this.locationPackage);
        }
        if (this.media != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.media);
        }
        if (this.action != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, this.action);
        }
        if (!this.extraInfo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.extraInfo);
        }
        if (!this.remark.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(23, this.remark);
        }
        if (this.networkPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(24, this.networkPackage);
        }
        if (!this.referrer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.referrer);
        }
        if (!this.sessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(26, this.sessionId);
        }
        if (!this.searchKeyword.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(27, this.searchKeyword);
        }
        if (!this.channelCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(28, this.channelCode);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(29, this.deviceId);
        }
        if (!this.carrier.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(30, this.carrier);
        }
        if (!this.region.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(31, this.region);
        }
        if (!this.kpn.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(32, this.kpn);
        }
        if (!this.subBiz.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(33, this.subBiz);
        }
        if (!this.brand.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(34, this.brand);
        }
        if (!this.manufacturer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(35, this.manufacturer);
        }
        // Returning early is equivalent to the final return; the bool costs three bytes, two for
        // the tag 288 and one for the value.
        if (this.foreground) {
            return size + CodedOutputByteBufferNano.computeBoolSize(36, this.foreground);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.userId.equals("")) {
            output.writeString(1, this.userId);
        }
        if (this.timestamp != 0) {
            output.writeUInt64(2, this.timestamp);
        }
        if (!this.clientName.equals("")) {
            output.writeString(3, this.clientName);
        }
        if (this.scene != 0) {
            output.writeInt32(4, this.scene);
        }
        if (this.platform != 0) {
            output.writeInt32(5, this.platform);
        }
        if (this.eventCode != 0) {
            output.writeInt32(6, this.eventCode);
        }
        if (this.pageType != 0) {
            output.writeInt32(7, this.pageType);
        }
        if (this.networkType != 0) {
            output.writeInt32(8, this.networkType);
        }
        if (this.status != 0) {
            output.writeInt32(9, this.status);
        }
        if (!this.sourceName.equals("")) {
            output.writeString(10, this.sourceName);
        }
        if (!this.photoId.equals("")) {
            output.writeString(11, this.photoId);
        }
        // Elements are written unpacked, one tag per string, which is the form the tag 98 branch
        // of mergeFrom expects.
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    output.writeString(12, element);
                }
            }
        }
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                String element = this.labels[i];
                if (element != null) {
                    output.writeString(13, element);
                }
            }
        }
        if (!this.deviceModel.equals("")) {
            output.writeString(14, this.deviceModel);
        }
        if (!this.buildNumber.equals("")) {
            output.writeString(15, this.buildNumber);
        }
        if (!this.expTag.equals("")) {
            output.writeString(16, this.expTag);
        }
        if (!this.url.equals("")) {
            output.writeString(17, this.url);
        }
        if (!this.titleText.equals("")) {
            output.writeString(18, this.titleText);
        }
        if (this.locationPackage != null) {
            output.writeMessage(19, this.locationPackage);
        }
        if (this.media != null) {
            output.writeMessage(20, this.media);
        }
        if (this.action != null) {
            output.writeMessage(21, this.action);
        }
        if (!this.extraInfo.equals("")) {
            output.writeString(22, this.extraInfo);
        }
        if (!this.remark.equals("")) {
            output.writeString(23, this.remark);
        }
        if (this.networkPackage != null) {
            output.writeMessage(24, this.networkPackage);
        }
        if (!this.referrer.equals("")) {
            output.writeString(25, this.referrer);
        }
        if (!this.sessionId.equals("")) {
            output.writeString(26, this.sessionId);
        }
        if (!this.searchKeyword.equals("")) {
            output.writeString(27, this.searchKeyword);
        }
        if (!this.channelCode.equals("")) {
            output.writeString(28, this.channelCode);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(29, this.deviceId);
        }
        if (!this.carrier.equals("")) {
            output.writeString(30, this.carrier);
        }
        if (!this.region.equals("")) {
            output.writeString(31, this.region);
        }
        if (!this.kpn.equals("")) {
            output.writeString(32, this.kpn);
        }
        if (!this.subBiz.equals("")) {
            output.writeString(33, this.subBiz);
        }
        if (!this.brand.equals("")) {
            output.writeString(34, this.brand);
        }
        if (!this.manufacturer.equals("")) {
            output.writeString(35, this.manufacturer);
        }
        if (this.foreground) {
            output.writeBool(36, this.foreground);
        }
    }

    @Override
    public ClientEvent2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is used up, which ends the parse normally.
                case 0:
                    return this;
                case 10:
                    this.userId = input.readString();
                    break;
                case 16:
                    this.timestamp = input.readUInt64();
                    break;
                case 26:
                    this.clientName = input.readString();
                    break;
                case 32:
                    int value = input.readInt32();
                    // Only 0 to 16 is kept for scene; any other value is read and then dropped,
                    // leaving scene as it was.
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
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                            this.scene = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case 40:
                    int platformValue = input.readInt32();
                    // platform keeps only 0 to 9; other values are consumed and discarded.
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
                            this.platform = platformValue;
                            break;
                        default:
                            break;
                    }
                    break;
                case 48:
                    int eventCodeValue = input.readInt32();
                    // eventCode keeps only 0 to 25; other values are consumed and discarded.
                    switch (eventCodeValue) {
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
                            this.eventCode = eventCodeValue;
                            break;
                        default:
                            break;
                    }
                    break;
                case 56:
                    int pageTypeValue = input.readInt32();
                    // pageType keeps only 0 to 14; other values are consumed and discarded.
                    switch (pageTypeValue) {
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
                        case 12:
                        case 13:
                        case 14:
                            this.pageType = pageTypeValue;
                            break;
                        default:
                            break;
                    }
                    break;
                case 64:
                    int networkTypeValue = input.readInt32();
                    // networkType keeps only 0 to 6; other values are consumed and discarded.
                    switch (networkTypeValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.networkType = networkTypeValue;
                            break;
                        default:
                            break;
                    }
                    break;
                case 72:
                    int statusValue = input.readInt32();
                    // status keeps only 0 to 2; other values are consumed and discarded.
                    switch (statusValue) {
                        case 0:
                        case 1:
                        case 2:
                            this.status = statusValue;
                            break;
                        default:
                            break;
                    }
                    break;
                case 82:
                    this.sourceName = input.readString();
                    break;
                case 90:
                    this.photoId = input.readString();
                    break;
                case 98:
                    // Tag 98 is field 12, length-delimited. The library counts the run of
                    // consecutive tag-98 entries starting here and rewinds the input, so a single
                    // array of the right size is allocated and appended after any existing
                    // elements.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int i = this.tags == null ? 0 : this.tags.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.tags, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by its successor's tag, which readTag
                    // consumes so the next readString starts on the payload. For example, with 2
                    // existing tags and a run of 3, the array has length 5, the loop fills indices
                    // 2 and 3, and index 4 is read below.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    // The last element is read without consuming the tag after it, so the outer
                    // loop sees that tag and dispatches it normally.
                    newArray[i] = input.readString();
                    this.tags = newArray;
                    break;
                case 106:
                    // Same run-length append as for tags, for field 13 (tag 106); existing labels
                    // stay at the front.
                    int labelCount = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                    int labelIndex = this.labels == null ? 0 : this.labels.length;
                    String[] newLabels = new String[(labelIndex + labelCount)];
                    if (labelIndex != 0) {
                        System.arraycopy(this.labels, 0, newLabels, 0, labelIndex);
                    }
                    while (labelIndex < newLabels.length - 1) {
                        newLabels[labelIndex] = input.readString();
                        input.readTag();
                        labelIndex++;
                    }
                    newLabels[labelIndex] = input.readString();
                    this.labels = newLabels;
                    break;
                case 114:
                    this.deviceModel = input.readString();
                    break;
                case 122:
                    this.buildNumber = input.readString();
                    break;
                // Tag 130 is field 16, length-delimited; from here on, tags take two varint bytes,
                // which readTag handles.
                case 130:
                    this.expTag = input.readString();
                    break;
                case 138:
                    this.url = input.readString();
                    break;
                case 146:
                    this.titleText = input.readString();
                    break;
                case 154:
                    // Creating the instance only when it is absent means that a second occurrence
                    // of field 19 merges into the first, not replacing it.
                    if (this.locationPackage == null) {
                        this.locationPackage = new LocationInfo();
                    }
                    input.readMessage(this.locationPackage);
                    break;
                case 162:
                    if (this.media == null) {
                        this.media = new Label();
                    }
                    input.readMessage(this.media);
                    break;
                case 170:
                    // ActionInfo applies its own mode filter while merging, so an out-of-range
                    // mode here leaves action.mode unchanged.
                    if (this.action == null) {
                        this.action = new ActionInfo();
                    }
                    input.readMessage(this.action);
                    break;
                case 178:
                    this.extraInfo = input.readString();
                    break;
                case 186:
                    this.remark = input.readString();
                    break;
                case 194:
                    if (this.networkPackage == null) {
                        this.networkPackage = new NetworkInfo2();
                    }
                    input.readMessage(this.networkPackage);
                    break;
                case 202:
                    this.referrer = input.readString();
                    break;
                case 210:
                    this.sessionId = input.readString();
                    break;
                case 218:
                    this.searchKeyword = input.readString();
                    break;
                case 226:
                    this.channelCode = input.readString();
                    break;
                case 234:
                    this.deviceId = input.readString();
                    break;
                case 242:
                    this.carrier = input.readString();
                    break;
                case 250:
                    this.region = input.readString();
                    break;
                case 258:
                    this.kpn = input.readString();
                    break;
                case 266:
                    this.subBiz = input.readString();
                    break;
                case 274:
                    this.brand = input.readString();
                    break;
                case 282:
                    this.manufacturer = input.readString();
                    break;
                // Tag 288 is field 36 as a varint; any non-zero varint reads as true.
                case 288:
                    this.foreground = input.readBool();
                    break;
                default:
                    // Unrecognised fields are skipped, not stored, so they are lost when this
                    // object is written again; false means an end-group tag, which ends this
                    // parse.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Builds a fresh instance and reads the rest of the stream into it, stopping at tag 0 or at an
     * end-group tag.
     */
    public static ClientEvent2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClientEvent2().mergeFrom(input);
    }

    /**
     * The location of a ClientEvent2.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class LocationInfo extends ExtendableMessageNano<LocationInfo> {
        /**
         * A lazily created zero-length array, shared like the outer class's one.
         */
        private static volatile LocationInfo[] _emptyArray;

        public static LocationInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocationInfo() {
            clear();
        }

        /**
         * Dropping unknownFieldData discards everything this message held, since it keeps its
         * content nowhere else.
         */
        public LocationInfo clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public LocationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Wraps the whole byte array; parse failures surface as
         * InvalidProtocolBufferNanoException.
         */
        public static LocationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocationInfo(), data);
        }

        public static LocationInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LocationInfo().mergeFrom(input);
        }
    }

    /**
     * The network of a ClientEvent2.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class NetworkInfo2 extends ExtendableMessageNano<NetworkInfo2> {
        private static volatile NetworkInfo2[] _emptyArray;

        public static NetworkInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetworkInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NetworkInfo2() {
            clear();
        }

        /**
         * As in LocationInfo, clearing unknownFieldData empties the message completely.
         */
        public NetworkInfo2 clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public NetworkInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static NetworkInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetworkInfo2(), data);
        }

        public static NetworkInfo2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NetworkInfo2().mergeFrom(input);
        }
    }
}
