package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;
import java.util.Objects;

/**
 * Wire-format message classes. A tag is (field number << 3) | wire type. So 10, 18, 26 and 34 are
 * fields 1 to 4 sent length-delimited (type 2), and 8, 16 and 24 are fields 1 to 3 sent as varints
 * (type 0).
 */
public interface ContactModels {

    public static final class ActionEvent extends MessageNano {
        /**
         * A zero-length array shared by all callers and built on first use. volatile plus the
         * second null check under the lock keep two threads from publishing different instances.
         * The other classes repeat this pattern.
         */
        public static volatile ActionEvent[] _emptyArray;
        public String actionType;
        public Item action;
        public String targetId;
        public String extraInfo;

        public static ActionEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionEvent() {
            clear();
        }

        /**
         * Resets every field to its default, which is also the value writeTo leaves out.
         * cachedSize -1 marks the size as not yet computed, so the next size query recomputes it.
         */
        public ActionEvent clear() {
            this.action = null;
            this.targetId = "";
            this.extraInfo = "";
            this.actionType = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Item item = this.action;
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (!this.targetId.equals("")) {
                output.writeString(2, this.targetId);
            }
            if (!this.extraInfo.equals("")) {
                output.writeString(3, this.extraInfo);
            }
            if (!this.actionType.equals("")) {
                // Written last because the output follows field-number order.
                output.writeString(4, this.actionType);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            Item item = this.action;
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            if (!this.targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.targetId);
            }
            if (!this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.extraInfo);
            }
            if (this.actionType.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.actionType);
        }

        @Override
        public ActionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.action == null) {
                        this.action = new Item();
                    }
                    input.readMessage(this.action);
                } else if (tag == 18) {
                    this.targetId = input.readString();
                } else if (tag == 26) {
                    this.extraInfo = input.readString();
                } else if (tag != 34) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.actionType = input.readString();
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static ActionEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ActionEvent) MessageNano.mergeFrom(new ActionEvent(), data);
        }

        public static ActionEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionEvent().mergeFrom(input);
        }
    }

    /**
     * Holds at most one of two payloads. kindCase says which: 0 none, 1 ActionEvent, 2
     * ActionRequest. payload must hold the matching type, or the casts in the getters, writeTo and
     * computeSerializedSize throw.
     */
    public static final class ActionOneof extends MessageNano {
        public static final int KIND_ACTION = 1;
        public static final int KIND_REQUEST = 2;
        public static volatile ActionOneof[] _emptyArray;
        public Object payload;
        public int kindCase = 0;

        public static ActionOneof[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionOneof[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionOneof() {
            clear();
        }

        public int getKindCase() {
            return this.kindCase;
        }

        /**
         * Returns null when another kind or no kind is set, not a default instance.
         */
        public ActionEvent getAction() {
            if (this.kindCase == 1) {
                return (ActionEvent) this.payload;
            }
            return null;
        }

        /**
         * A null value is rejected with NullPointerException, so this setter never pairs kindCase
         * 1 with a null payload. Setting one kind drops any payload of the other kind.
         */
        public ActionOneof setAction(ActionEvent value) {
            Objects.requireNonNull(value);
            this.kindCase = 1;
            this.payload = value;
            return this;
        }

        public boolean isAction() {
            return this.kindCase == 1;
        }

        public ActionRequest getRequest() {
            if (this.kindCase == 2) {
                return (ActionRequest) this.payload;
            }
            return null;
        }

        public ActionOneof setRequest(ActionRequest value) {
            Objects.requireNonNull(value);
            this.kindCase = 2;
            this.payload = value;
            return this;
        }

        public boolean isRequest() {
            return this.kindCase == 2;
        }

        public ActionOneof clear() {
            clearPayload();
            this.cachedSize = -1;
            return this;
        }

        /**
         * kindCase and payload are public fields. Change them only together, as here and in the
         * setters, so the two never disagree.
         */
        public ActionOneof clearPayload() {
            this.kindCase = 0;
            this.payload = null;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.kindCase == 1) {
                output.writeMessage(1, (MessageNano) this.payload);
            }
            if (this.kindCase == 2) {
                output.writeMessage(2, (MessageNano) this.payload);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.kindCase == 1) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) this.payload);
            }
            if (this.kindCase == 2) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.payload);
            }
            return size;
        }

        @Override
        public ActionOneof mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.kindCase != 1) {
                        this.payload = new ActionEvent();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.kindCase = 1;
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.kindCase != 2) {
                        this.payload = new ActionRequest();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.kindCase = 2;
                }
            }
        }

        public static ActionOneof parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ActionOneof) MessageNano.mergeFrom(new ActionOneof(), data);
        }

        public static ActionOneof parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionOneof().mergeFrom(input);
        }
    }

    /**
     * Same shape as ActionEvent without targetId, so extraInfo and actionType sit at fields 2 and
     * 3, not 3 and 4. Bytes written by one do not decode field for field as the other.
     */
    public static final class ActionRequest extends MessageNano {
        public static volatile ActionRequest[] _emptyArray;
        public String actionType;
        public Item action;
        public String extraInfo;

        public static ActionRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionRequest() {
            clear();
        }

        public ActionRequest clear() {
            this.action = null;
            this.extraInfo = "";
            this.actionType = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Item item = this.action;
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (!this.extraInfo.equals("")) {
                output.writeString(2, this.extraInfo);
            }
            if (!this.actionType.equals("")) {
                output.writeString(3, this.actionType);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            Item item = this.action;
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            if (!this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.extraInfo);
            }
            if (this.actionType.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.actionType);
        }

        @Override
        public ActionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.action == null) {
                        this.action = new Item();
                    }
                    input.readMessage(this.action);
                } else if (tag == 18) {
                    this.extraInfo = input.readString();
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.actionType = input.readString();
                }
            }
        }

        public static ActionRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ActionRequest) MessageNano.mergeFrom(new ActionRequest(), data);
        }

        public static ActionRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionRequest().mergeFrom(input);
        }
    }

    public static final class ActionResult extends MessageNano {
        public static volatile ActionResult[] _emptyArray;
        public Item result;
        public int status;

        public static ActionResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionResult() {
            clear();
        }

        public ActionResult clear() {
            this.result = null;
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Item item = this.result;
            if (item != null) {
                output.writeMessage(1, item);
            }
            int i = this.status;
            // 0 is the default and is not written, so a status of 0 costs no bytes.
            if (i != 0) {
                output.writeInt32(2, i);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            Item item = this.result;
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            int i = this.status;
            if (i != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, i);
            }
            return size;
        }

        @Override
        public ActionResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.result == null) {
                        this.result = new Item();
                    }
                    input.readMessage(this.result);
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Only 0 and 1 are kept. Any other value is dropped and status keeps its
                    // previous value, so a 2 on the wire leaves a fresh instance at 0.
                    int value = input.readInt32();
                    if (value == 0 || value == 1) {
                        this.status = value;
                    }
                }
            }
        }

        public static ActionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ActionResult) MessageNano.mergeFrom(new ActionResult(), data);
        }

        public static ActionResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionResult().mergeFrom(input);
        }
    }

    public static final class EmptyMessage3 extends MessageNano {
        public static volatile EmptyMessage3[] _emptyArray;

        public static EmptyMessage3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage3() {
            clear();
        }

        public EmptyMessage3 clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static EmptyMessage3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (EmptyMessage3) MessageNano.mergeFrom(new EmptyMessage3(), data);
        }

        public static EmptyMessage3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage3().mergeFrom(input);
        }
    }

    public static final class PagingState extends MessageNano {
        public static volatile PagingState[] _emptyArray;
        public int count;
        public String offset;
        public int status;

        public static PagingState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PagingState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PagingState() {
            clear();
        }

        public PagingState clear() {
            this.status = 0;
            this.offset = "";
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = this.status;
            if (i != 0) {
                output.writeInt32(1, i);
            }
            if (!this.offset.equals("")) {
                output.writeString(2, this.offset);
            }
            int i2 = this.count;
            if (i2 != 0) {
                output.writeInt32(3, i2);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            int i = this.status;
            if (i != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            if (!this.offset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.offset);
            }
            int i2 = this.count;
            if (i2 != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, i2);
            }
            return size;
        }

        @Override
        public PagingState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Same rule as ActionResult.status: values other than 0 and 1 are ignored and
                    // the previous status is kept.
                    int value = input.readInt32();
                    if (value == 0 || value == 1) {
                        this.status = value;
                    }
                } else if (tag == 18) {
                    this.offset = input.readString();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // count accepts any int32. A negative count is sign-extended to a 10-byte
                    // varint, so -1 costs 1 tag byte plus 10 value bytes.
                    this.count = input.readInt32();
                }
            }
        }

        public static PagingState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (PagingState) MessageNano.mergeFrom(new PagingState(), data);
        }

        public static PagingState parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PagingState().mergeFrom(input);
        }
    }

    public static final class SessionBatch2 extends MessageNano {
        public static volatile SessionBatch2[] _emptyArray;
        public String cursor;
        public boolean enabled;
        public ItemMessage[] session;

        public static SessionBatch2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionBatch2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionBatch2() {
            clear();
        }

        public SessionBatch2 clear() {
            // Reset to the shared empty array, not null, so a fresh instance holds zero sessions.
            this.session = ItemMessage.emptyArray();
            this.cursor = "";
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null array counts as empty, and null elements are skipped. The number of sessions
            // read back can therefore be smaller than session.length.
            ItemMessage[] itemMessageArr = this.session;
            if (itemMessageArr != null && itemMessageArr.length > 0) {
                int i = 0;
                while (true) {
                    ItemMessage[] itemMessageArr2 = this.session;
                    if (i >= itemMessageArr2.length) {
                        break;
                    }
                    ItemMessage element = itemMessageArr2[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            if (!this.cursor.equals("")) {
                output.writeString(2, this.cursor);
            }
            boolean z = this.enabled;
            if (z) {
                output.writeBool(3, z);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            ItemMessage[] itemMessageArr = this.session;
            if (itemMessageArr != null && itemMessageArr.length > 0) {
                int i = 0;
                while (true) {
                    ItemMessage[] itemMessageArr2 = this.session;
                    if (i >= itemMessageArr2.length) {
                        break;
                    }
                    ItemMessage element = itemMessageArr2[i];
                    // Null elements are skipped here too, which keeps the size in step with
                    // writeTo.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            if (!this.cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cursor);
            }
            boolean z = this.enabled;
            if (z) {
                return size + CodedOutputByteBufferNano.computeBoolSize(3, z);
            }
            return size;
        }

        @Override
        public SessionBatch2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // getRepeatedFieldArrayLength counts the run of consecutive field-1 entries
                    // that starts at this one and rewinds, so arrayLength is at least 1. New
                    // entries go after those already held. For example, 2 held plus a run of 3
                    // gives a 5-slot array, with the new entries at indexes 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    ItemMessage[] itemMessageArr = this.session;
                    int i = itemMessageArr == null ? 0 : itemMessageArr.length;
                    ItemMessage[] newArray = new ItemMessage[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(itemMessageArr, 0, newArray, 0, i);
                    }
                    // Every slot but the last goes through the helper, and its return value
                    // becomes the next index, so this loop ends only if the helper moves i
                    // forward.
                    while (i < newArray.length - 1) {
                        newArray[i] = new ItemMessage();
                        i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                    }
                    // The last slot is filled by readMessage alone, which leaves the tag that
                    // follows the run for the outer readTag.
                    newArray[i] = new ItemMessage();
                    input.readMessage(newArray[i]);
                    this.session = newArray;
                } else if (tag == 18) {
                    this.cursor = input.readString();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.enabled = input.readBool();
                }
            }
        }

        public static SessionBatch2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (SessionBatch2) MessageNano.mergeFrom(new SessionBatch2(), data);
        }

        public static SessionBatch2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionBatch2().mergeFrom(input);
        }
    }

    /**
     * Same wire layout as SessionWrapper, one ItemMessage at field 1, so bytes from either class
     * parse as the other.
     */
    public static final class SessionHolder extends MessageNano {
        public static volatile SessionHolder[] _emptyArray;
        public ItemMessage session;

        public static SessionHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionHolder() {
            clear();
        }

        public SessionHolder clear() {
            this.session = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ItemMessage itemMessage = this.session;
            if (itemMessage != null) {
                output.writeMessage(1, itemMessage);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            ItemMessage itemMessage = this.session;
            if (itemMessage != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, itemMessage);
            }
            return size;
        }

        @Override
        public SessionHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Repeated field-1 entries merge into one ItemMessage rather than replacing
                    // it.
                    if (this.session == null) {
                        this.session = new ItemMessage();
                    }
                    input.readMessage(this.session);
                }
            }
        }

        public static SessionHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (SessionHolder) MessageNano.mergeFrom(new SessionHolder(), data);
        }

        public static SessionHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionHolder().mergeFrom(input);
        }
    }

    public static final class SessionWrapper extends MessageNano {
        public static volatile SessionWrapper[] _emptyArray;
        public ItemMessage session;

        public static SessionWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionWrapper() {
            clear();
        }

        public SessionWrapper clear() {
            this.session = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ItemMessage itemMessage = this.session;
            if (itemMessage != null) {
                output.writeMessage(1, itemMessage);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            ItemMessage itemMessage = this.session;
            if (itemMessage != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, itemMessage);
            }
            return size;
        }

        @Override
        public SessionWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Repeated field-1 entries merge into one ItemMessage rather than replacing
                    // it.
                    if (this.session == null) {
                        this.session = new ItemMessage();
                    }
                    input.readMessage(this.session);
                }
            }
        }

        public static SessionWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (SessionWrapper) MessageNano.mergeFrom(new SessionWrapper(), data);
        }

        public static SessionWrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionWrapper().mergeFrom(input);
        }
    }
}
