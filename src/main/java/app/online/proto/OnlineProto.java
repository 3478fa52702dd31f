package app.online.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.card.proto.MessageTypes;

/**
 * Presence and login-device messages of the Profile commands (Profile.BatchOnlineTime, Profile.UserLoginDeviceInfoList, Profile.KickUserLoginDevice, Profile.SetDeviceBizStatus).
 */
public interface OnlineProto {
    final class BatchOnlineTimeRequest extends MessageNano {
        private static volatile BatchOnlineTimeRequest[] _emptyArray;

        public static BatchOnlineTimeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchOnlineTimeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId[] user;

        public BatchOnlineTimeRequest() {
            clear();
        }

        public BatchOnlineTimeRequest clear() {
            user = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (user != null) {
                for (int i = 0; i < user.length; i++) {
                    if (user[i] != null) {
                        output.writeMessage(1, user[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (user != null) {
                for (int i = 0; i < user.length; i++) {
                    if (user[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, user[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public BatchOnlineTimeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = user == null ? 0 : user.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(user, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        user = newArray;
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

        public static BatchOnlineTimeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchOnlineTimeRequest(), data);
        }

        public static BatchOnlineTimeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchOnlineTimeRequest().mergeFrom(input);
        }
    }

    final class OnlineTime extends MessageNano {
        private static volatile OnlineTime[] _emptyArray;

        public static OnlineTime[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnlineTime[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId user;
        public long lastOfflineTime;
        public int status;

        public OnlineTime() {
            clear();
        }

        public OnlineTime clear() {
            user = null;
            lastOfflineTime = 0L;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (user != null) {
                output.writeMessage(1, user);
            }
            if (lastOfflineTime != 0) {
                output.writeInt64(2, lastOfflineTime);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, user);
            }
            if (lastOfflineTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, lastOfflineTime);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            return size;
        }

        @Override
        public OnlineTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    case 16:
                        lastOfflineTime = input.readInt64();
                        break;
                    case 24:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OnlineTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnlineTime(), data);
        }

        public static OnlineTime parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OnlineTime().mergeFrom(input);
        }
    }

    final class OnlineTimeResponse extends MessageNano {
        private static volatile OnlineTimeResponse[] _emptyArray;

        public static OnlineTimeResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnlineTimeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnlineTime[] onlineTimes;

        public OnlineTimeResponse() {
            clear();
        }

        public OnlineTimeResponse clear() {
            onlineTimes = OnlineTime.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onlineTimes != null) {
                for (int i = 0; i < onlineTimes.length; i++) {
                    if (onlineTimes[i] != null) {
                        output.writeMessage(1, onlineTimes[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (onlineTimes != null) {
                for (int i = 0; i < onlineTimes.length; i++) {
                    if (onlineTimes[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, onlineTimes[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public OnlineTimeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = onlineTimes == null ? 0 : onlineTimes.length;
                        OnlineTime[] newArray = new OnlineTime[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(onlineTimes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new OnlineTime();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new OnlineTime();
                        input.readMessage(newArray[i]);
                        onlineTimes = newArray;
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

        public static OnlineTimeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnlineTimeResponse(), data);
        }

        public static OnlineTimeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OnlineTimeResponse().mergeFrom(input);
        }
    }

    final class UserLoginDeviceInfoListRequest extends MessageNano {
        private static volatile UserLoginDeviceInfoListRequest[] _emptyArray;

        public static UserLoginDeviceInfoListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLoginDeviceInfoListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }


        public UserLoginDeviceInfoListRequest() {
            clear();
        }

        public UserLoginDeviceInfoListRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            return super.computeSerializedSize();
        }

        @Override
        public UserLoginDeviceInfoListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UserLoginDeviceInfoListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLoginDeviceInfoListRequest(), data);
        }

        public static UserLoginDeviceInfoListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserLoginDeviceInfoListRequest().mergeFrom(input);
        }
    }

    final class UserOnline extends MessageNano {
        private static volatile UserOnline[] _emptyArray;

        public static UserOnline[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserOnline[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String deviceId;
        public String deviceName;
        public String kpf;
        public int bizStatus;
        public long lastOnlineTime;

        public UserOnline() {
            clear();
        }

        public UserOnline clear() {
            deviceId = "";
            deviceName = "";
            kpf = "";
            bizStatus = 0;
            lastOnlineTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (!deviceName.equals("")) {
                output.writeString(2, deviceName);
            }
            if (!kpf.equals("")) {
                output.writeString(3, kpf);
            }
            if (bizStatus != 0) {
                output.writeInt32(4, bizStatus);
            }
            if (lastOnlineTime != 0) {
                output.writeInt64(5, lastOnlineTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (!deviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, deviceName);
            }
            if (!kpf.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, kpf);
            }
            if (bizStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, bizStatus);
            }
            if (lastOnlineTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, lastOnlineTime);
            }
            return size;
        }

        @Override
        public UserOnline mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        kpf = input.readString();
                        break;
                    case 32:
                        bizStatus = input.readInt32();
                        break;
                    case 40:
                        lastOnlineTime = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserOnline parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserOnline(), data);
        }

        public static UserOnline parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserOnline().mergeFrom(input);
        }
    }

    final class OnlineUsersResponse extends MessageNano {
        private static volatile OnlineUsersResponse[] _emptyArray;

        public static OnlineUsersResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnlineUsersResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserOnline[] users;

        public OnlineUsersResponse() {
            clear();
        }

        public OnlineUsersResponse clear() {
            users = UserOnline.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (users != null) {
                for (int i = 0; i < users.length; i++) {
                    if (users[i] != null) {
                        output.writeMessage(1, users[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (users != null) {
                for (int i = 0; i < users.length; i++) {
                    if (users[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, users[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public OnlineUsersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = users == null ? 0 : users.length;
                        UserOnline[] newArray = new UserOnline[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(users, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserOnline();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserOnline();
                        input.readMessage(newArray[i]);
                        users = newArray;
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

        public static OnlineUsersResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnlineUsersResponse(), data);
        }

        public static OnlineUsersResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OnlineUsersResponse().mergeFrom(input);
        }
    }

    final class KickUserLoginDeviceRequest extends MessageNano {
        private static volatile KickUserLoginDeviceRequest[] _emptyArray;

        public static KickUserLoginDeviceRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KickUserLoginDeviceRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String deviceId;

        public KickUserLoginDeviceRequest() {
            clear();
        }

        public KickUserLoginDeviceRequest clear() {
            deviceId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            return size;
        }

        @Override
        public KickUserLoginDeviceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        deviceId = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static KickUserLoginDeviceRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KickUserLoginDeviceRequest(), data);
        }

        public static KickUserLoginDeviceRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KickUserLoginDeviceRequest().mergeFrom(input);
        }
    }

    final class DeviceResponse extends MessageNano {
        private static volatile DeviceResponse[] _emptyArray;

        public static DeviceResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceResponse[0];
                    }
                }
            }
            return _emptyArray;
        }


        public DeviceResponse() {
            clear();
        }

        public DeviceResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            return super.computeSerializedSize();
        }

        @Override
        public DeviceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static DeviceResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceResponse(), data);
        }

        public static DeviceResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceResponse().mergeFrom(input);
        }
    }

    final class SetDeviceBizStatusRequest extends MessageNano {
        private static volatile SetDeviceBizStatusRequest[] _emptyArray;

        public static SetDeviceBizStatusRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetDeviceBizStatusRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int bizStatus;

        public SetDeviceBizStatusRequest() {
            clear();
        }

        public SetDeviceBizStatusRequest clear() {
            bizStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (bizStatus != 0) {
                output.writeInt32(1, bizStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (bizStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, bizStatus);
            }
            return size;
        }

        @Override
        public SetDeviceBizStatusRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        bizStatus = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SetDeviceBizStatusRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetDeviceBizStatusRequest(), data);
        }

        public static SetDeviceBizStatusRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetDeviceBizStatusRequest().mergeFrom(input);
        }
    }

    final class SetDeviceBizStatusResponse extends MessageNano {
        private static volatile SetDeviceBizStatusResponse[] _emptyArray;

        public static SetDeviceBizStatusResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetDeviceBizStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }


        public SetDeviceBizStatusResponse() {
            clear();
        }

        public SetDeviceBizStatusResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            return super.computeSerializedSize();
        }

        @Override
        public SetDeviceBizStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SetDeviceBizStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetDeviceBizStatusResponse(), data);
        }

        public static SetDeviceBizStatusResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetDeviceBizStatusResponse().mergeFrom(input);
        }
    }
}
