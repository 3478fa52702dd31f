/*
 * Defines a nano-protobuf message for one item that an action refers to: three strings, an index,
 * a repeated list of PhotoRef, a mode and an experiment tag string. ActionRecord holds these as
 * its repeated field 6 and uses emptyArray as its default. Serialization skips every field left at
 * its default. mergeFrom appends incoming photos to any already held, so merging the same bytes
 * twice doubles the list.
 */
package app.action.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemInfo extends MessageNano {
    /**
     * Zero-length array used as the cleared default of ActionRecord.items, created once under
     * InternalNano's lock.
     */
    public static volatile ItemInfo[] _emptyArray;

    public static ItemInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ItemInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     *
     * 對象的ID
     */
    public String itemId;
    /**
     * Field 2, a string; it must stay non-null for sizing and writing.
     */
    public String itemName;
    /*
     * 對象作用的標籤
     */
    public String itemTag;
    /*
     * 對象在清單中的index
     */
    public int index;
    /*
     * 相關的照片
     */
    public PhotoRef[] photos;
    /**
     * Field 6; mergeFrom stores only 0 to 4 and ignores any other value.
     */
    public int mode;
    /*
     * 實驗標籤
     */
    public String expTag;

    /**
     * Creates a new instance of the message with empty values for all fields.
     */
    public ItemInfo() {
        clear();
    }

    /**
     * Parses the {@code data} as a message of this type and returns the
     * parsed message.
     * <p>A helper method thanks to the {@link MessageNano#mergeFrom} method</p>
     * @param data The serialized protocol buffer message
     * @return The parsed message
     */
    public static ItemInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ItemInfo(), data, 0, data.length);
    }

    /**
     * Clears all the fields to their defaults and returns this instance.
     */
    public ItemInfo clear() {
        // All four strings get "" so that the equals checks in computeSerializedSize and writeTo
        // never meet null; setting one to null later makes both throw NullPointerException.
        itemId = "";
        itemName = "";
        itemTag = "";
        index = 0;
        // Shares PhotoRef's single empty array, so clearing allocates nothing.
        photos = PhotoRef.emptyArray();
        mode = 0;
        expTag = "";
        // -1 marks the size as unknown until it is next computed.
        cachedSize = -1;
        return this;
    }

    /**
     * Computes the serialized size in bytes of this message but does not
     * cache the result.
     */
    @Override
    public int computeSerializedSize() {
        // Sizes fields 1 to 7 in the same order and under the same conditions as writeTo; changing
        // a condition in one and not the other breaks the length prefix that ActionRecord writes
        // ahead of each item.
        int size = 0;
        if (!this.itemId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.itemId);
        if (!this.itemName.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.itemName);
        if (!this.itemTag.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.itemTag);
        // index is sized as int32, so a negative index takes a ten-byte varint plus its tag.
        if (this.index != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.index);
        if (this.photos != null && this.photos.length > 0) {
            for (int i = 0; i < this.photos.length; i++) {
                PhotoRef element = this.photos[i];
                // Null photo entries are skipped here and in writeTo, so they are gone after a
                // round trip.
                if (element != null)
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
            }
        }
        if (this.mode != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.mode);
        if (!this.expTag.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(7, this.expTag);
        return size;
    }

    /**
     * Serializes the message to the given output stream.
     * This does not recompute the {@link #cachedSize}.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending order, matching computeSerializedSize case by case.
        if (!this.itemId.equals(""))
            output.writeString(1, this.itemId);
        if (!this.itemName.equals(""))
            output.writeString(2, this.itemName);
        if (!this.itemTag.equals(""))
            output.writeString(3, this.itemTag);
        if (this.index != 0)
            output.writeInt32(4, this.index);
        if (this.photos != null && this.photos.length > 0) {
            for (int i = 0; i < this.photos.length; i++) {
                PhotoRef element = this.photos[i];
                if (element != null)
                    output.writeMessage(5, element);
            }
        }
        if (this.mode != 0)
            output.writeInt32(6, this.mode);
        if (!this.expTag.equals(""))
            output.writeString(7, this.expTag);
    }

    /**
     * Merges the fields from the given input stream into this message.
     */
    @Override
    public ItemInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // A tag of 0 means the end of the input, or of this item's length limit when it is
            // read as a nested message.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.itemId = input.readString();
                    break;
                }
                case 18: {
                    this.itemName = input.readString();
                    break;
                }
                case 26: {
                    this.itemTag = input.readString();
                    break;
                }
                case 32: {
                    // Unlike mode, index accepts any int32 as read.
                    this.index = input.readInt32();
                    break;
                }
                case 42: {
                    // Counts the run of consecutive field-5 photos starting at the tag already
                    // read, so the array is resized once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    // Appends to existing photos. With 1 held and 2 arriving, newArray has 3
                    // slots: slot 0 is copied, slot 1 is read in the loop and slot 2 after it.
                    int i = this.photos == null ? 0 : this.photos.length;
                    PhotoRef[] newArray = new PhotoRef[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.photos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PhotoRef();
                        input.readMessage(newArray[i]);
                        // Consumes the next photo's tag, known to be 42 from the count.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new PhotoRef();
                    // The last photo leaves the following tag for the outer readTag.
                    input.readMessage(newArray[i]);
                    this.photos = newArray;
                    break;
                }
                case 48: {
                    int value = input.readInt32();
                    // Values outside 0 to 4 are consumed and dropped, leaving mode unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = value;
                            break;
                    }
                    break;
                }
                case 58: {
                    this.expTag = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped; an end-group tag returns, ending the item.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh item, so fields absent from the input keep their cleared defaults.
     */
    public static ItemInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ItemInfo().mergeFrom(input);
    }
}
