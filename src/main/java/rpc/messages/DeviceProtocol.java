/*
 * Protobuf nano messages for device commands and per-instance results. DeviceInfo identifies one
 * device instance and is nested inside both Command and InstanceResult. MessageBatch carries a
 * repeated list of Commands, and InstanceResults carries two counters plus a repeated list of
 * InstanceResult entries. Each class follows the same cycle: clear() sets defaults and invalidates
 * the cached size, computeSerializedSize() and writeTo() skip fields still at their defaults using
 * matching conditions, and mergeFrom() reads wire tags until tag 0 or an end-group tag. The
 * repeated fields grow their arrays once per run of consecutive same-tag entries.
 */
package rpc.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;
import java.util.Arrays;

public interface DeviceProtocol {
    final class DeviceInfo extends MessageNano {
        /**
         * Shared zero-length array, created lazily by emptyArray(); the field is volatile so the
         * double-checked lock below hands the finished array to other threads.
         */
        public static volatile DeviceInfo[] _emptyArray;
        public static DeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                // The lock object comes from the nano runtime and is used by each message class
                // here, and the second null check inside it stops two threads from each creating
                // an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() sets these to 0, "" and an empty byte array; a field still at its default is
         * neither counted nor written, so a receiver sees it as absent and keeps its own default.
         */
        public long uid;
        public String deviceId;
        public long instanceId;
        public byte[] extra;

        /**
         * Running clear() here means no field starts null; deviceId must also stay non-null
         * afterwards, because the size and write methods call equals on it.
         */
        public DeviceInfo() {
            clear();
        }

        public DeviceInfo clear() {
            uid = 0L;
            deviceId = "";
            instanceId = 0L;
            extra = WireFormatNano.EMPTY_BYTES;
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // after the fields were reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must test exactly the same conditions as writeTo, because the runtime sizes the
            // output from this result before writing; e.g. uid = 5 with everything else default
            // costs one tag byte plus one varint byte, 2 bytes in all.
            int size = 0;
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, deviceId);
            }
            if (instanceId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, instanceId);
            }
            // Arrays.equals compares contents, so an extra array of length zero that is not the
            // shared EMPTY_BYTES instance is skipped as well.
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field numbers 1 to 4 here must match the tags decoded in mergeFrom, or a round trip
            // loses data.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(2, deviceId);
            }
            if (instanceId != 0L) {
                output.writeInt64(3, instanceId);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, extra);
            }
        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is the field number shifted left three bits plus the wire type, so 8 is
            // field 1 as a varint, 18 is field 2 length-delimited, 24 is field 3 varint and 34 is
            // field 4 length-delimited.
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input, which is the normal way a parse finishes.
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    default: {
                        // Fields this class does not know are skipped instead of failing the
                        // parse; parseUnknownField returns false only for an end-group tag, which
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A scalar field seen twice is simply overwritten, so the last occurrence
                        // on the wire wins.
                        uid = input.readInt64();
                        break;
                    }
                    case 18: {
                        deviceId = input.readString();
                        break;
                    }
                    case 24: {
                        instanceId = input.readInt64();
                        break;
                    }
                    case 34: {
                        extra = input.readBytes();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a complete byte array into a fresh instance; bytes that do not parse throw
         * InvalidProtocolBufferNanoException.
         */
        public static DeviceInfo parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano
                .mergeFrom(new DeviceInfo(), data);
        }

        /**
         * Consumes the stream up to its end or an end-group tag, so the input should hold only
         * this message's bytes.
         */
        public static DeviceInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }
    }

    final class Command extends MessageNano {
        public static volatile Command[] _emptyArray;
        public static Command[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Command[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * instance is null when absent; its presence is tested by null, while the other two fields
         * are tested against their defaults.
         */
        public DeviceInfo instance;
        public String command;
        public byte[] payload;

        public Command() {
            clear();
        }

        public Command clear() {
            instance = null;
            command = "";
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // A nested message is written as tag, length and body, so an instance whose DeviceInfo
            // has every field at default still costs 2 bytes: one tag byte and a zero length.
            if (instance != null){
                size += CodedOutputByteBufferNano.computeMessageSize(1, instance);
            }

            if (!this.command.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, command);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, payload);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (instance != null) {
                output.writeMessage(1, instance);
            }
            if (!this.command.equals("")){
                output.writeString(2, command);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, payload);
            }
        }

        @Override
        public Command mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Reusing an existing instance means a second field-1 entry merges into
                        // the first DeviceInfo: fields present in the later entry overwrite, the
                        // others keep their values.
                        if (instance == null) {
                            instance = new DeviceInfo();
                        }
                        // readMessage limits reading to the declared length, so
                        // DeviceInfo.mergeFrom sees tag 0 at the end of the nested bytes and
                        // returns.
                        input.readMessage(instance);
                        break;
                    }
                    case 18: {
                        command = input.readString();
                        break;
                    }
                    case 26: {
                        payload = input.readBytes();
                        break;
                    }
                }
            }
        }
        public static Command parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano
                .mergeFrom(new Command(), data);
        }

        public static Command parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Command().mergeFrom(input);
        }
    }

    final class MessageBatch extends MessageNano {
        public static volatile MessageBatch[] _emptyArray;
        public static MessageBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Never null after clear(); null elements are skipped when sizing and writing, so a gap in
         * the array just shortens the batch on the wire.
         */
        public Command[] messages;

        public MessageBatch() {
            clear();
        }

        public MessageBatch clear() {
            messages = Command.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (messages != null && messages.length > 0){
                for (int i = 0; i < messages.length; i++) {
                    Command command = this.messages[i];
                    if (command != null) {
                        // Each Command is its own tag-prefixed, length-delimited field-1 record,
                        // so three Commands produce three records.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, command);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (messages != null && messages.length > 0){
                for (int i = 0; i < messages.length; i++) {
                    Command command = this.messages[i];
                    if (command != null) {
                        output.writeMessage(1, command);
                    }
                }
            }
        }

        @Override
        public MessageBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts how many field-1 entries follow in a row, starting with the
                        // current one, then rewinds, so the array is grown once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New elements are appended after any already present, so merging two
                        // batches concatenates them; e.g. 2 existing Commands and a run of 3 give
                        // newArray length 5, the loop fills indexes 2 and 3, and index 4 is filled
                        // below.
                        int i = messages == null ? 0 : messages.length;
                        Command[] newArray = new Command[i + arrayLength];
                        if (i != 0){
                            System.arraycopy(this.messages, 0, newArray, 0, i);
                        }
                        // the helper reads the element and the next tag, returning the next index
                        for (; i < newArray.length - 1; ) {
                            newArray[i] = new Command();
                            i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }
                        // The last element of the run is read with readMessage alone, which leaves
                        // the tag after it for readTag at the top of the outer loop; that tag may
                        // belong to another field or be 0.
                        newArray[newArray.length - 1] = new Command();
                        input.readMessage(newArray[newArray.length - 1]);
                        messages = newArray;
                        break;
                    }
                }
            }
        }

        public static MessageBatch parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano
                .mergeFrom(new MessageBatch(), data);
        }

        public static MessageBatch parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new MessageBatch().mergeFrom(input);
        }
    }

    final class InstanceResults extends MessageNano{
        public static volatile InstanceResults[] _emptyArray;
        public static InstanceResults[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InstanceResults[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both counters are int32 varints under field numbers 1 and 2 and are left off the wire
         * when zero; a negative value is sign-extended and costs 10 bytes plus its tag.
         */
        public int instanceNum;
        public int passSuccNum;
        public InstanceResult[] messages;

        public InstanceResults(){
            clear();
        }

        public InstanceResults clear(){
            instanceNum = 0;
            passSuccNum = 0;
            messages = InstanceResult.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.instanceNum != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.instanceNum);
            }
            if (this.passSuccNum != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.passSuccNum);
            }
            // Results are written as field 3 after the two counters, each as a separate
            // length-delimited record.
            if (this.messages != null && this.messages.length > 0){
                for (int i = 0; i < this.messages.length; i++) {
                    InstanceResult result = this.messages[i];
                    if (result != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, result);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.instanceNum != 0){
                output.writeInt32(1, this.instanceNum);
            }
            if (this.passSuccNum != 0){
                output.writeInt32(2,this.passSuccNum);
            }
            if (this.messages != null && this.messages.length > 0){
                for (int i = 0; i < this.messages.length; i++) {
                    InstanceResult result = this.messages[i];
                    if (result != null){
                        output.writeMessage(3, result);
                    }
                }
            }
        }

        @Override
        public InstanceResults mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true){
                int tag = input.readTag();
                if (tag == 0){
                    return this;
                }

                switch (tag){
                    default:{
                        if (!WireFormatNano.parseUnknownField(input, tag)){
                            return this;
                        }
                        break;
                    }
                    case 8:{
                        instanceNum = input.readInt32();
                        break;
                    }
                    case 16:{
                        passSuccNum = input.readInt32();
                        break;
                    }
                    case 26:{
                        // Tag 26 is field 3 length-delimited; the run length counts only
                        // consecutive entries carrying that same tag.
                        int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Results are appended to any already held, as in MessageBatch, so
                        // repeated merges add entries instead of replacing them.
                        int i = messages == null ? 0 : messages.length;
                        InstanceResult[] newArray = new InstanceResult[i + arrayLen];
                        if (i != 0){
                            System.arraycopy(this.messages, 0, newArray, 0, i);
                        }
                        // the helper reads the element and the next tag, returning the next index
                        for (; i < newArray.length - 1; ) {
                            newArray[i] = new InstanceResult();
                            i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }
                        // As in MessageBatch, the last element is read without the helper so the
                        // next tag is left for the outer loop; control then leaves the switch and
                        // the loop reads that tag.
                        newArray[newArray.length - 1] = new InstanceResult();
                        input.readMessage(newArray[newArray.length - 1]);
                        messages = newArray;
                    }
                }
            }
        }

        public static InstanceResults parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException{
            return com.google.protobuf.nano.MessageNano
                .mergeFrom(new InstanceResults(), data);
        }

        public static InstanceResults parseFrom(CodedInputByteBufferNano input)
            throws IOException{
            return new InstanceResults().mergeFrom(input);
        }

    }

    final class InstanceResult extends MessageNano {
        public static volatile InstanceResult[] _emptyArray;
        public static InstanceResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InstanceResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        //结果实例
        public DeviceInfo instance;
        //错误码
        public int errorCode;

        /**
         * Runs clear() so instance starts null and errorCode starts at 0.
         */
        public InstanceResult(){
            clear();
        }

        public InstanceResult clear(){
            instance = null;
            errorCode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.instance != null){
                size += CodedOutputByteBufferNano.computeMessageSize(1, instance);
            }
            // An errorCode of 0 is left off the wire, so after parsing a zero code and an absent
            // one look the same.
            if (this.errorCode != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(2, errorCode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.instance != null){
                output.writeMessage(1, instance);
            }
            if (errorCode != 0){
                output.writeInt32(2, errorCode);
            }
        }

        @Override
        public InstanceResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true){
                int tag = input.readTag();
                if (tag == 0){
                    return this;
                }

                switch (tag){
                    default:{
                        if (!WireFormatNano.parseUnknownField(input, tag)){
                            return this;
                        }
                        break;
                    }
                    case 10:{
                        // Same reuse as in Command: repeated field-1 entries merge into one
                        // DeviceInfo.
                        if (instance == null){
                            instance = new DeviceInfo();
                        }
                        input.readMessage(instance);
                        break;
                    }
                    case 16:{
                        // Tag 16 is field 2 as a varint.
                        errorCode = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static InstanceResult parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException{
            return com.google.protobuf.nano.MessageNano
                .mergeFrom(new InstanceResult(), data);
        }

        public static InstanceResult parseFrom(CodedInputByteBufferNano input)
            throws IOException{
            return new InstanceResult().mergeFrom(input);
        }
    }
}
