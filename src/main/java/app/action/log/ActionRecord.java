/*
 * Defines a nano-protobuf message that records one user action: strings, numbers, nested
 * ClientInfo, ClientInfo2, PhotoRef and IdListMessage messages, and a repeated list of ItemInfo.
 * clear sets every field to its default. computeSerializedSize and writeTo walk fields 1 to 10 in
 * the same order, under the same skip-default conditions. mergeFrom reads tags until end of input
 * and sends each one to its field. Both parseFrom helpers build a fresh instance and merge into
 * it, so any field absent from the input keeps its cleared default.
 */
package app.action.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 行為紀錄，或動作紀錄。
 */
public final class ActionRecord extends MessageNano {
    /**
     * Zero-length array shared as the cleared default, volatile so that a thread seeing it
     * non-null outside the lock also sees the finished array.
     */
    public static volatile ActionRecord[] _emptyArray;

    public static ActionRecord[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock so that two threads racing past the first null
                // test create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new ActionRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    /*
     * 用戶ID
     */
    public String userId;
    /*
     * 用戶端資訊
     */
    public ClientInfo userInfo;
    /*
     * 動作發生的時間
     */
    public long time;
    /*
     * 行為類型
     */
    public int actionType;
    /**
     * Field 5, written only when non-null; repeated occurrences in the input merge into the same
     * instance.
     */
    public ClientInfo2 clientInfo;
    /**
     * Repeated field 6; clear sets it to ItemInfo's shared empty array, null entries are skipped
     * on output, and mergeFrom appends rather than replaces.
     */
    public ItemInfo[] items;
    /*
     * 訪問的工作階段ID
     */
    public String sessionId;
    /*
     * 行為對象照片
     */
    public PhotoRef photo;
    public IdListMessage extra;
    /*
     * 用戶行為發生的分類目錄
     */
    public int category;

    /**
     * Creates a new instance of the message with empty values for all fields.
     */
    public ActionRecord() {
        clear();
    }

    /**
     * Parses the {@code data} as a message of this type and returns the
     * parsed message.
     * <p>A helper method thanks to the {@link MessageNano#mergeFrom} method</p>
     * @param data The serialized protocol buffer message
     * @return The parsed message
     */
    public static ActionRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // A null data throws NullPointerException at data.length before any parsing starts.
        return MessageNano.mergeFrom(new ActionRecord(), data, 0, data.length);
    }

    /**
     * Clears all the fields to their defaults and returns this instance.
     */
    public ActionRecord clear() {
        // Strings are reset to "" rather than null because computeSerializedSize and writeTo call
        // equals on them and would throw NullPointerException on null.
        userId = "";
        userInfo = null;
        time = 0L;
        actionType = 0;
        clientInfo = null;
        items = ItemInfo.emptyArray();
        sessionId = "";
        photo = null;
        extra = null;
        category = 0;
        // -1 marks the cached size as unknown, so the next size request recomputes it from the
        // cleared fields.
        cachedSize = -1;
        return this;
    }

    /**
     * Computes the serialized size in bytes of this message but does not
     * cache the result.
     */
    @Override
    public int computeSerializedSize() {
        // Each check here must match the one in writeTo exactly; otherwise the size used to frame
        // this message as a nested field would disagree with the bytes actually written.
        int size = 0;
        if (!this.userId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
        if (this.userInfo != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
        if (this.time != 0L)
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.time);
        if (this.actionType != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.actionType);
        if (this.clientInfo != null)
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.clientInfo);
        // Each non-null item adds its own tag, length prefix and body; null entries add nothing,
        // in step with writeTo.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                ItemInfo element = this.items[i];
                if (element != null)
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
            }
        }
        if (!this.sessionId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(7, this.sessionId);
        if (this.photo != null)
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.photo);
        if (this.extra != null)
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.extra);
        if (this.category != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.category);
        return size;
    }

    /**
     * Serializes the message to the given output stream.
     * This does not recompute the {@link #cachedSize}.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.userId.equals(""))
            output.writeString(1, this.userId);
        if (this.userInfo != null)
            output.writeMessage(2, this.userInfo);
        if (this.time != 0L)
            output.writeUInt64(3, this.time);
        if (this.actionType != 0)
            output.writeInt32(4, this.actionType);
        if (this.clientInfo != null)
            output.writeMessage(5, this.clientInfo);
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                ItemInfo element = this.items[i];
                if (element != null)
                    output.writeMessage(6, element);
            }
        }
        if (!this.sessionId.equals(""))
            output.writeString(7, this.sessionId);
        if (this.photo != null)
            output.writeMessage(8, this.photo);
        if (this.extra != null)
            output.writeMessage(9, this.extra);
        if (this.category != 0) {
            output.writeInt32(10, this.category);
        }
    }

    /**
     * Merges the fields from the given input stream into this message.
     * 以指定的輸入串流，讀取欄位內容
     */
    @Override
    public ActionRecord mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input or of the current limit, which ends the
            // loop. Any other tag is the field number shifted left three bits plus the wire type,
            // so 18 is field 2 with wire type 2 (length-delimited).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.userId = input.readString();
                    break;
                }
                case 18: {
                    // A repeated occurrence merges into the existing ClientInfo instead of
                    // replacing it; the same holds for fields 5, 8 and 9.
                    if (this.userInfo == null) {
                        this.userInfo = new ClientInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                }
                case 24: {
                    this.time = input.readUInt64();
                    break;
                }
                case 32: {
                    int value = input.readInt32();
                    // Only VALUE_0 to VALUE_12 are stored; any other value is consumed and
                    // dropped, so actionType keeps whatever it held before.
                    switch (value) {
                        case ActionTypeDef.VALUE_0:
                        case ActionTypeDef.VALUE_1:
                        case ActionTypeDef.VALUE_2:
                        case ActionTypeDef.VALUE_3:
                        case ActionTypeDef.VALUE_4:
                        case ActionTypeDef.VALUE_5:
                        case ActionTypeDef.VALUE_6:
                        case ActionTypeDef.VALUE_7:
                        case ActionTypeDef.VALUE_8:
                        case ActionTypeDef.VALUE_9:
                        case ActionTypeDef.VALUE_10:
                        case ActionTypeDef.VALUE_11:
                        case ActionTypeDef.VALUE_12:
                            this.actionType = value;
                            break;
                    }
                    break;
                }
                case 42: {
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo2();
                    }
                    input.readMessage(this.clientInfo);
                    break;
                }
                case 50: {
                    // Counts how many consecutive field-6 entries start here, including the one
                    // whose tag was just read, so the array grows once per run instead of once per
                    // item.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    // Existing items are kept and new ones appended. With 2 items held and 3
                    // arriving, newArray has 5 slots: slots 0-1 are copied, slots 2-3 are read in
                    // the loop and slot 4 after it.
                    int i = this.items == null ? 0 : this.items.length;
                    ItemInfo[] newArray = new ItemInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ItemInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the next entry's tag, known to be 50 from the count, so the
                        // next readMessage starts at its length prefix.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ItemInfo();
                    // The tag after the last entry is left for the outer readTag, which sends it
                    // to whatever field comes next.
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                }
                case 58: {
                    this.sessionId = input.readString();
                    break;
                }
                case 66: {
                    if (this.photo == null) {
                        this.photo = new PhotoRef();
                    }
                    input.readMessage(this.photo);
                    break;
                }
                case 74: {
                    if (this.extra == null) {
                        this.extra = new IdListMessage();
                    }
                    input.readMessage(this.extra);
                    break;
                }
                case 80: {
                    int value = input.readInt32();
                    // Only the listed category values are stored; others are read and discarded,
                    // leaving category unchanged.
                    switch (value) {
                        case 0:
                        case 1000:
                        case 1001:
                        case 1002:
                        case 1003:
                        case 2000:
                        case 2001:
                        case 2002:
                        case 2003:
                        case 2004:
                        case 2005:
                        case 3000:
                        case 3001:
                        case 3002:
                        case 3003:
                        case 4000:
                        case 5000:
                            this.category = value;
                            break;
                    }
                    break;
                }
                default: {
                    // parseUnknownField skips a field this message does not know and returns false
                    // on an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActionRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until the stream's end or current limit, so the stream must be positioned at the
        // start of this message's body.
        return new ActionRecord().mergeFrom(input);
    }
}
