/*
 * Defines protobuf-nano message classes for device and user status exchanges: single records (a
 * device id request, a count, a device, a user status), field-less messages, and lists that repeat
 * a record as field 1. Each class follows one cycle: clear() sets defaults and marks the cached
 * size stale, computeSerializedSize() and writeTo() skip fields that hold their default, and
 * mergeFrom() reads tags until end of input while skipping unknown fields. The list classes build
 * their elements through the record classes, and their clear() points at the record classes'
 * shared empty arrays. The parseFrom helpers create a fresh instance and merge into it, so they
 * always start from defaults.
 */
package device.status.proto;

import app.card.proto.MessageTypes;
import app.helper.StringUtils2;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the message classes as nested static types; the interface declares no methods, so callers
 * name messages as DeviceStatusProto.Device and the like.
 */
public interface DeviceStatusProto {

    /**
     * Carries one string, the device id, as field 1; an empty id is the default and takes zero
     * bytes, so an empty message and an empty id decode the same.
     */
    public static final class DeviceIdRequest extends MessageNano {

        /**
         * Shared zero-length array, created on first use; volatile so a thread that sees it
         * non-null also sees the fully built array under the double-checked locking below.
         */
        public static volatile DeviceIdRequest[] _emptyArray;
        /**
         * Returns the same zero-length instance on every call, so array defaults can point at it
         * without allocating; the null check is repeated inside the lock so two racing threads
         * still create only one array.
         */
        public static DeviceIdRequest[] emptyArray() {
            if (DeviceIdRequest._emptyArray == null) {
                // The lock is the library-wide lazy-init lock, so first-time initialization for
                // every message type here runs on one shared monitor.
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (DeviceIdRequest._emptyArray == null) {
                        DeviceIdRequest._emptyArray = new DeviceIdRequest[0];
                    }
                }
            }
            return DeviceIdRequest._emptyArray;
        }

        public String deviceId;

        /**
         * Calling clear() from the constructor puts every field at its default, so a new instance
         * never holds a null deviceId.
         */
        public DeviceIdRequest() {
            clear();
        }

        /**
         * Parses the whole array from offset 0; a null array fails on data.length before any
         * parsing, and malformed bytes surface as InvalidProtocolBufferNanoException.
         */
        public static DeviceIdRequest parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceIdRequest(), data, 0, data.length);
        }

        /**
         * Setting cachedSize to -1 marks the size cached by the library as not yet computed, so
         * the next size query recomputes it instead of reusing a value from the old field
         * contents.
         */
        public DeviceIdRequest clear() {
            deviceId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Must mirror writeTo exactly, or the declared length would disagree with the bytes
         * written. For deviceId "abc" the size is 1 tag byte + 1 length byte + 3 data bytes = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // deviceId must be non-null here; calling equals on a null reference throws
            // NullPointerException.
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
        }

        /**
         * Reads tags until readTag returns 0 at end of input. Tag 10 is field 1 with wire type 2
         * (length-delimited): (1 << 3) | 2 = 10. A repeated field 1 overwrites the earlier value,
         * so the last one wins.
         */
        @Override
        public DeviceIdRequest mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        deviceId = input.readString();
                        break;
                    default:
                        // parseUnknownField skips a field this class does not know and returns
                        // false on an end-group tag, which ends this message; fields added by a
                        // newer sender are thus passed over.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Reads from the stream's current position until end of input, so it consumes the rest of
         * the stream rather than a bounded slice.
         */
        public static DeviceIdRequest parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new DeviceIdRequest().mergeFrom(input);
        }
    }

    /**
     * Holds a single int32 count as field 1, left off the wire when zero.
     */
    public static final class CountResponse extends MessageNano {

        public static volatile CountResponse[] _emptyArray;
        public static CountResponse[] emptyArray() {
            if (CountResponse._emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (CountResponse._emptyArray == null) {
                        CountResponse._emptyArray = new CountResponse[0];
                    }
                }
            }
            return CountResponse._emptyArray;
        }

        public int count;

        public CountResponse() {
            clear();
        }

        public static CountResponse parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountResponse(), data, 0, data.length);
        }

        public CountResponse clear() {
            count = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: count 5 takes 1 tag byte plus 1 varint byte = 2; a negative count is
         * sign-extended to 64 bits and costs 1 + 10 = 11 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Zero is skipped because a reader that sees no field keeps count at its default 0,
            // which is the same value.
            if (count != 0) {
                output.writeInt32(1, count);
            }
        }

        /**
         * Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8. Field 1 sent with any
         * other wire type has a different tag, falls to default and is skipped, leaving count at
         * 0.
         */
        @Override
        public CountResponse mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        count = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CountResponse parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new CountResponse().mergeFrom(input);
        }
    }

    /**
     * Has no fields, so it relies on the inherited computeSerializedSize and writeTo, and parsing
     * only skips whatever fields arrive.
     */
    public static final class EmptyMessage extends MessageNano {

        public static volatile EmptyMessage[] _emptyArray;
        public static EmptyMessage[] emptyArray() {
            if (EmptyMessage._emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (EmptyMessage._emptyArray == null) {
                        EmptyMessage._emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return EmptyMessage._emptyArray;
        }

        public EmptyMessage() {
            clear();
        }

        public static EmptyMessage parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data, 0, data.length);
        }

        /**
         * Only the cached size needs resetting since there are no fields to default.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag other than 0 takes the unknown-field path, so any well-framed input parses
         * into an instance equal to a fresh one.
         */
        @Override
        public EmptyMessage mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EmptyMessage parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }
    }

    /**
     * A separate field-less type with the same wire form as EmptyMessage; bytes written by one
     * parse as the other.
     */
    public static final class EmptyAck extends MessageNano {

        public static volatile EmptyAck[] _emptyArray;
        public static EmptyAck[] emptyArray() {
            if (EmptyAck._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EmptyAck._emptyArray == null) {
                        EmptyAck._emptyArray = new EmptyAck[0];
                    }
                }
            }
            return EmptyAck._emptyArray;
        }

        public EmptyAck() {
            clear();
        }

        public static EmptyAck parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck(), data, 0, data.length);
        }

        public EmptyAck clear() {
            cachedSize = -1;
            return this;
        }


        @Override
        public EmptyAck mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EmptyAck parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EmptyAck().mergeFrom(input);
        }
    }

    /**
     * Another field-less type; its bytes are interchangeable with those of EmptyMessage and
     * EmptyAck, since none of the three writes anything.
     */
    public static final class EmptyResponse extends MessageNano {

        public static volatile EmptyResponse[] _emptyArray;
        public static EmptyResponse[] emptyArray() {
            if (EmptyResponse._emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (EmptyResponse._emptyArray == null) {
                        EmptyResponse._emptyArray = new EmptyResponse[0];
                    }
                }
            }
            return EmptyResponse._emptyArray;
        }

        public EmptyResponse() {
            clear();
        }

        public static EmptyResponse parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse(), data, 0, data.length);
        }

        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EmptyResponse parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EmptyResponse().mergeFrom(input);
        }
    }

    /**
     * One device record with five fields numbered 1 to 5; each is left off the wire while it holds
     * its default, "" or 0.
     */
    public static final class Device extends MessageNano {

        public static volatile Device[] _emptyArray;
        public static Device[] emptyArray() {
            if (Device._emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (Device._emptyArray == null) {
                        Device._emptyArray = new Device[0];
                    }
                }
            }
            return Device._emptyArray;
        }

        public String deviceId;
        public String deviceName;
        public String platform;
        /**
         * Written as a signed int64 varint; the code gives it no unit, and a negative value costs
         * 10 varint bytes.
         */
        public long lastSeen;
        /**
         * Read with no range check, unlike UserStatus.status, so any int32 a sender writes is
         * kept.
         */
        public int deviceType;

        public Device() {
            clear();
        }

        public static Device parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Device(), data, 0, data.length);
        }

        public Device clear() {
            deviceId = "";
            deviceName = "";
            platform = "";
            lastSeen = 0L;
            deviceType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: deviceId "d1" and platform "x" with the rest at defaults give (1 + 1 + 2) + (1
         * + 1 + 1) = 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (!deviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, deviceName);
            }
            if (!platform.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, platform);
            }
            if (lastSeen != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, lastSeen);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, deviceType);
            }
            return size;
        }

        /**
         * Fields are written in ascending field number, the order computeSerializedSize counts
         * them; readers accept any order, but the byte count must match what is written.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (!deviceName.equals("")) {
                output.writeString(2, deviceName);
            }
            if (!platform.equals("")) {
                output.writeString(3, platform);
            }
            if (lastSeen != 0L) {
                output.writeInt64(4, lastSeen);
            }
            if (deviceType != 0) {
                output.writeInt32(5, deviceType);
            }
        }

        /**
         * Tags follow (field << 3) | wireType: 10, 18 and 26 for string fields 1 to 3 with wire
         * type 2, and 32 and 40 for varint fields 4 and 5. Fields may arrive in any order and
         * repeats overwrite.
         */
        @Override
        public Device mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        deviceId = input.readString();
                        break;
                    case 18:
                        deviceName = input.readString();
                        break;
                    case 26:
                        platform = input.readString();
                        break;
                    case 32:
                        lastSeen = input.readInt64();
                        break;
                    case 40:
                        deviceType = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Device parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Device().mergeFrom(input);
        }
    }

    /**
     * A user's presence: a nested user id message, an int64 last-active value and a status code
     * limited to the OnlineStatus values.
     */
    public static final class UserStatus extends MessageNano {

        public static volatile UserStatus[] _emptyArray;
        public static UserStatus[] emptyArray() {
            if (UserStatus._emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (UserStatus._emptyArray == null) {
                        UserStatus._emptyArray = new UserStatus[0];
                    }
                }
            }
            return UserStatus._emptyArray;
        }



        /**
         * The only status codes the reader accepts; 0 also serves as the default, which is never
         * written.
         */
        public interface OnlineStatus {
            int UNKNOWN = 0;
            int ONLINE = 1;
            int OFFLINE = 2;
        }

        /**
         * Null means absent; it is the only field here whose default is null rather than an empty
         * or zero value.
         */
        public MessageTypes.UserId user;
        public long lastActive;
        public int status;

        public UserStatus() {
            clear();
        }

        public static UserStatus parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserStatus(), data, 0, data.length);
        }

        /**
         * user goes back to null, dropping the nested message instead of clearing it in place, so
         * any outside reference to it is left untouched.
         */
        public UserStatus clear() {
            user = null;
            lastActive = 0L;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // computeMessageSize adds the tag, a length prefix and the nested message's own
            // serialized size, so the user id is sized recursively.
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, user);
            }
            if (lastActive != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, lastActive);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (user != null) {
                output.writeMessage(1, user);
            }
            if (lastActive != 0L) {
                output.writeInt64(2, lastActive);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
        }

        /**
         * Tag 10 is the nested user id (field 1, length-delimited), 16 is lastActive (field 2,
         * varint) and 24 is status (field 3, varint).
         */
        @Override
        public UserStatus mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Created only the first time; a second field 1 in the same input is
                        // merged into the existing user rather than replacing it, because
                        // readMessage merges into the instance it is given.
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    case 16:
                        lastActive = input.readInt64();
                        break;
                    case 24:
                        int value = input.readInt32();
                        // A code outside 0, 1 and 2 is read and dropped, leaving status as it was;
                        // e.g. value 7 after clear() leaves status at 0, so the reader cannot tell
                        // an unknown code from UNKNOWN.
                        if (value == OnlineStatus.UNKNOWN
                                || value == OnlineStatus.ONLINE
                                || value == OnlineStatus.OFFLINE) {
                            status = value;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserStatus parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new UserStatus().mergeFrom(input);
        }
    }

    /**
     * Wraps UserStatus as repeated field 1; each element travels as its own length-delimited entry
     * with the same tag.
     */
    public static final class UserStatusList extends MessageNano {

        public static volatile UserStatusList[] _emptyArray;
        public static UserStatusList[] emptyArray() {
            if (UserStatusList._emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (UserStatusList._emptyArray == null) {
                        UserStatusList._emptyArray = new UserStatusList[0];
                    }
                }
            }
            return UserStatusList._emptyArray;
        }

        /**
         * Not null after clear(): it starts as the shared empty array, so code should assign a new
         * array rather than store into it.
         */
        public UserStatus[] statuses;

        public UserStatusList() {
            clear();
        }

        public static UserStatusList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserStatusList(), data, 0, data.length);
        }

        public UserStatusList clear() {
            // Uses UserStatus's shared zero-length array, so clearing allocates nothing.
            statuses = UserStatus.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Null elements are skipped here and in writeTo, so an array with null slots writes
            // only its non-null entries and reads back shorter.
            if (statuses != null && statuses.length > 0) {
                for (int i = 0; i < statuses.length; i++) {
                    UserStatus element = statuses[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (statuses != null && statuses.length > 0) {
                for (int i = 0; i < statuses.length; i++) {
                    UserStatus element = statuses[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        /**
         * Unlike the single-record classes, merging into a filled instance appends: the new array
         * keeps the earlier elements in front.
         */
        @Override
        public UserStatusList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts how many field-1 entries follow in a row, starting at the tag
                        // already read, without consuming them; e.g. three consecutive entries
                        // give 3, so the array grows by 3 in one step.
                        int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // i starts after the existing elements, so the new entries fill only the
                        // tail of the grown array.
                        int i = statuses == null ? 0 : statuses.length;
                        UserStatus[] newArray = new UserStatus[i + arraySize];
                        if (i != 0) {
                            System.arraycopy(statuses, 0, newArray, 0, i);
                        }
                        // Every slot but the last gets a fresh UserStatus; the loop's update step
                        // passes that element and its index to StringUtils2.readNestedMessage and
                        // takes the next index from its return value.
                        for (; i < newArray.length - 1; i = StringUtils2.readNestedMessage(input, newArray[i], i, 1)) {
                            newArray[i] = new UserStatus();
                        }
                        // The last slot is read outside the loop with readMessage directly; the
                        // following tag is then read by the outer while loop.
                        newArray[i] = new UserStatus();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after all reads finish, so if a read throws,
                        // statuses still refers to its earlier array.
                        statuses = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserStatusList parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new UserStatusList().mergeFrom(input);
        }
    }

    /**
     * Repeated user ids as field 1, laid out like UserStatusList but with MessageTypes.UserId
     * elements.
     */
    public static final class UserList extends MessageNano {

        public static volatile UserList[] _emptyArray;
        public static UserList[] emptyArray() {
            if (UserList._emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (UserList._emptyArray == null) {
                        UserList._emptyArray = new UserList[0];
                    }
                }
            }
            return UserList._emptyArray;
        }

        /**
         * Starts as UserId's shared empty array after clear(), not null.
         */
        public MessageTypes.UserId[] user;

        public UserList() {
            clear();
        }

        public static UserList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserList(), data, 0, data.length);
        }

        public UserList clear() {
            user = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null id adds tag, length prefix and its own size; e.g. two ids of 4 bytes each
         * give 2 × (1 + 1 + 4) = 12.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (user != null && user.length > 0) {
                for (int i = 0; i < user.length; i++) {
                    MessageTypes.UserId element = user[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (user != null && user.length > 0) {
                for (int i = 0; i < user.length; i++) {
                    MessageTypes.UserId element = user[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }
        /**
         * Same append-on-merge rule: ids from a second merge into this instance land after the
         * ones already held.
         */
        @Override
        public UserList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The run count sizes the array before any id is read; a run of one skips
                        // the loop and goes straight to the final readMessage.
                        int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = user == null ? 0 : user.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arraySize];
                        if (i != 0) {
                            System.arraycopy(user, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = StringUtils2.readNestedMessage(input, newArray[i], i, 1)) {
                            newArray[i] = new MessageTypes.UserId();
                        }
                        // The final element is always created fresh, even though earlier slots
                        // were filled in the loop, so each slot holds its own UserId.
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        user = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserList parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new UserList().mergeFrom(input);
        }
    }

    /**
     * Repeated Device records as field 1; its elements are the five-field Device messages, each
     * sized and written as a nested message.
     */
    public static final class DeviceList extends MessageNano {

        public static volatile DeviceList[] _emptyArray;
        public static DeviceList[] emptyArray() {
            if (DeviceList._emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (DeviceList._emptyArray == null) {
                        DeviceList._emptyArray = new DeviceList[0];
                    }
                }
            }
            return DeviceList._emptyArray;
        }

        public Device[] devices;

        public DeviceList() {
            clear();
        }

        public static DeviceList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceList(), data, 0, data.length);
        }

        public DeviceList clear() {
            devices = Device.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (devices != null && devices.length > 0) {
                for (int i = 0; i < devices.length; i++) {
                    Device element = devices[i];
                    // A null slot contributes nothing to the size, matching writeTo, which skips
                    // the same slots.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (devices != null && devices.length > 0) {
                for (int i = 0; i < devices.length; i++) {
                    Device element = devices[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        /**
         * Contiguous runs of tag 10 are taken as one batch; if entries are split by another tag,
         * each run grows and copies the array again.
         */
        @Override
        public DeviceList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = devices == null ? 0 : devices.length;
                        Device[] newArray = new Device[i + arraySize];
                        if (i != 0) {
                            System.arraycopy(devices, 0, newArray, 0, i);
                        }
                        // Same fill pattern as the other lists: fresh Device per slot, with the
                        // next index taken from StringUtils2.readNestedMessage.
                        for (; i < newArray.length - 1; i = StringUtils2.readNestedMessage(input, newArray[i], i, 1)) {
                            newArray[i] = new Device();
                        }
                        newArray[i] = new Device();
                        input.readMessage(newArray[i]);
                        // Assigned last, so a failed read leaves the previous device array in
                        // place.
                        devices = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from the stream's current position to end of input into a fresh list, so existing
         * devices are never carried over.
         */
        public static DeviceList parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new DeviceList().mergeFrom(input);
        }
    }
}
