package infra.klink.rpc.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the link server's pass-through command (Global.Klink.PassThrough): payloads handed on to other client instances, and the result per instance.
 */
public interface InfraKlinkMessages {
    final class Instance extends MessageNano {
        private static volatile Instance[] _emptyArray;

        public static Instance[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Instance[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long uid;
        public String deviceId;
        public long instanceId;
        public byte[] extra;

        public Instance() {
            clear();
        }

        public Instance clear() {
            uid = 0L;
            deviceId = "";
            instanceId = 0L;
            extra = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0) {
                output.writeInt64(1, uid);
            }
            if (!deviceId.equals("")) {
                output.writeString(2, deviceId);
            }
            if (instanceId != 0) {
                output.writeInt64(3, instanceId);
            }
            if (!java.util.Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, extra);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, deviceId);
            }
            if (instanceId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, instanceId);
            }
            if (!java.util.Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, extra);
            }
            return size;
        }

        @Override
        public Instance mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        uid = input.readInt64();
                        break;
                    case 18:
                        deviceId = input.readString();
                        break;
                    case 24:
                        instanceId = input.readInt64();
                        break;
                    case 34:
                        extra = input.readBytes();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Instance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Instance(), data);
        }

        public static Instance parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Instance().mergeFrom(input);
        }
    }

    final class PassRequestMsg extends MessageNano {
        private static volatile PassRequestMsg[] _emptyArray;

        public static PassRequestMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PassRequestMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Instance instance;
        public String command;
        public byte[] payload;

        public PassRequestMsg() {
            clear();
        }

        public PassRequestMsg clear() {
            instance = null;
            command = "";
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (instance != null) {
                output.writeMessage(1, instance);
            }
            if (!command.equals("")) {
                output.writeString(2, command);
            }
            if (!java.util.Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, payload);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (instance != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, instance);
            }
            if (!command.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, command);
            }
            if (!java.util.Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, payload);
            }
            return size;
        }

        @Override
        public PassRequestMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (instance == null) {
                            instance = new Instance();
                        }
                        input.readMessage(instance);
                        break;
                    case 18:
                        command = input.readString();
                        break;
                    case 26:
                        payload = input.readBytes();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PassRequestMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PassRequestMsg(), data);
        }

        public static PassRequestMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PassRequestMsg().mergeFrom(input);
        }
    }

    final class PassRequest extends MessageNano {
        private static volatile PassRequest[] _emptyArray;

        public static PassRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PassRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PassRequestMsg[] messages;

        public PassRequest() {
            clear();
        }

        public PassRequest clear() {
            messages = PassRequestMsg.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (messages != null) {
                for (int i = 0; i < messages.length; i++) {
                    if (messages[i] != null) {
                        output.writeMessage(1, messages[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (messages != null) {
                for (int i = 0; i < messages.length; i++) {
                    if (messages[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, messages[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public PassRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = messages == null ? 0 : messages.length;
                        PassRequestMsg[] newArray = new PassRequestMsg[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(messages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PassRequestMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PassRequestMsg();
                        input.readMessage(newArray[i]);
                        messages = newArray;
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

        public static PassRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PassRequest(), data);
        }

        public static PassRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PassRequest().mergeFrom(input);
        }
    }

    final class PassResponseMsg extends MessageNano {
        private static volatile PassResponseMsg[] _emptyArray;

        public static PassResponseMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PassResponseMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Instance instance;
        public int errorCode;

        public PassResponseMsg() {
            clear();
        }

        public PassResponseMsg clear() {
            instance = null;
            errorCode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (instance != null) {
                output.writeMessage(1, instance);
            }
            if (errorCode != 0) {
                output.writeInt32(2, errorCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (instance != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, instance);
            }
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, errorCode);
            }
            return size;
        }

        @Override
        public PassResponseMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (instance == null) {
                            instance = new Instance();
                        }
                        input.readMessage(instance);
                        break;
                    case 16:
                        errorCode = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PassResponseMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PassResponseMsg(), data);
        }

        public static PassResponseMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PassResponseMsg().mergeFrom(input);
        }
    }

    final class PassResponse extends MessageNano {
        private static volatile PassResponse[] _emptyArray;

        public static PassResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PassResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int instanceNum;
        public int passSuccNum;
        public PassResponseMsg[] messages;

        public PassResponse() {
            clear();
        }

        public PassResponse clear() {
            instanceNum = 0;
            passSuccNum = 0;
            messages = PassResponseMsg.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (instanceNum != 0) {
                output.writeInt32(1, instanceNum);
            }
            if (passSuccNum != 0) {
                output.writeInt32(2, passSuccNum);
            }
            if (messages != null) {
                for (int i = 0; i < messages.length; i++) {
                    if (messages[i] != null) {
                        output.writeMessage(3, messages[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (instanceNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, instanceNum);
            }
            if (passSuccNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, passSuccNum);
            }
            if (messages != null) {
                for (int i = 0; i < messages.length; i++) {
                    if (messages[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, messages[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public PassResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        instanceNum = input.readInt32();
                        break;
                    case 16:
                        passSuccNum = input.readInt32();
                        break;
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = messages == null ? 0 : messages.length;
                        PassResponseMsg[] newArray = new PassResponseMsg[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(messages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PassResponseMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PassResponseMsg();
                        input.readMessage(newArray[i]);
                        messages = newArray;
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

        public static PassResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PassResponse(), data);
        }

        public static PassResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PassResponse().mergeFrom(input);
        }
    }
}
