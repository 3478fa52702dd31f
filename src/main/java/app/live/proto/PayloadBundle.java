/*
 * Holds eleven repeated message lists and converts them to and from the protobuf wire format
 * through the nano runtime. parseFrom builds a fresh bundle and hands it to mergeFrom, which
 * appends each run of same-tag entries to the matching list. computeSerializedSize and writeTo
 * walk the lists in the same field order with the same null checks, so the counted size matches
 * the written bytes. clear resets each list through its element type's emptyArray. The nested
 * element classes keep their whole content as unknown-field bytes inherited from
 * ExtendableMessageNano.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PayloadBundle extends MessageNano {
    /**
     * Shared zero-length array; volatile so the double-checked lock in emptyArray publishes it
     * fully built.
     */
    public static volatile PayloadBundle[] _emptyArray;
    /**
     * The lists hold field numbers 1 to 9, then 11 and 100, in declaration order; each entry's tag
     * is field number × 8 + 2 (length-delimited).
     */
    public HeaderMessage[] headerList;
    public StreamEvent[] rowList;
    public CellMessage[] cellList;
    public Reference[] tagList;
    public AnchorItem[] frameList;
    public BlockMessage[] blockList;
    public ChunkMessage[] chunkList;
    public SliceMessage[] sliceList;
    public ActionRequest[] bucketList;
    public Timestamp[] itemList;
    public ExtraMessage[] extraList;

    /**
     * Calling clear here means no list starts out unset.
     */
    public PayloadBundle() {
        this.clear();
    }

    /**
     * Lazily creates one zero-length array for all callers; the second null check inside the lock
     * stops two racing threads from each assigning their own.
     */
    public static PayloadBundle[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PayloadBundle[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Parses the whole array into a fresh bundle; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static PayloadBundle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PayloadBundle(), data);
    }

    /**
     * Reads until the input reports end (tag 0) or an end-group tag stops mergeFrom.
     */
    public static PayloadBundle parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new PayloadBundle()).mergeFrom(input);
    }

    /**
     * Each list gets its element type's emptyArray, so writeTo and computeSerializedSize see empty
     * lists rather than stale entries after reuse.
     */
    public PayloadBundle clear() {
        this.headerList = HeaderMessage.emptyArray();
        this.rowList = StreamEvent.emptyArray();
        this.cellList = CellMessage.emptyArray();
        this.tagList = Reference.emptyArray();
        this.frameList = AnchorItem.emptyArray();
        this.blockList = BlockMessage.emptyArray();
        this.chunkList = ChunkMessage.emptyArray();
        this.sliceList = SliceMessage.emptyArray();
        this.bucketList = ActionRequest.emptyArray();
        this.itemList = Timestamp.emptyArray();
        this.extraList = ExtraMessage.emptyArray();
        // -1 marks the cached size as unknown so the next size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Sums the encoded size of every non-null entry, tag and length prefix included. Example:
        // an entry whose body is 5 bytes costs 1 tag byte + 1 length byte + 5 = 7 bytes under
        // field 1, but 2 + 1 + 5 = 8 under field 100, whose tag 802 needs a two-byte varint.
        int size = 0;
        int i;
        // Null lists and null elements add nothing; writeTo skips exactly the same ones.
        if (this.headerList != null && this.headerList.length > 0) {
            for (i = 0; i < this.headerList.length; ++i) {
                HeaderMessage header = this.headerList[i];
                if (header != null) {
                    // computeMessageSize asks the element for its serialized size, which the
                    // element caches; writeMessage later reuses that cached value as the length
                    // prefix.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, header);
                }
            }
        }

        if (this.rowList != null && this.rowList.length > 0) {
            for (i = 0; i < this.rowList.length; ++i) {
                StreamEvent row = this.rowList[i];
                if (row != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, row);
                }
            }
        }

        if (this.cellList != null && this.cellList.length > 0) {
            for (i = 0; i < this.cellList.length; ++i) {
                CellMessage cell = this.cellList[i];
                if (cell != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, cell);
                }
            }
        }

        if (this.tagList != null && this.tagList.length > 0) {
            for (i = 0; i < this.tagList.length; ++i) {
                Reference reference = this.tagList[i];
                if (reference != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, reference);
                }
            }
        }

        if (this.frameList != null && this.frameList.length > 0) {
            for (i = 0; i < this.frameList.length; ++i) {
                AnchorItem frame = this.frameList[i];
                if (frame != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, frame);
                }
            }
        }

        if (this.blockList != null && this.blockList.length > 0) {
            for (i = 0; i < this.blockList.length; ++i) {
                BlockMessage block = this.blockList[i];
                if (block != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, block);
                }
            }
        }

        if (this.chunkList != null && this.chunkList.length > 0) {
            for (i = 0; i < this.chunkList.length; ++i) {
                ChunkMessage chunk = this.chunkList[i];
                if (chunk != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, chunk);
                }
            }
        }

        if (this.sliceList != null && this.sliceList.length > 0) {
            for (i = 0; i < this.sliceList.length; ++i) {
                SliceMessage slice = this.sliceList[i];
                if (slice != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, slice);
                }
            }
        }

        if (this.bucketList != null && this.bucketList.length > 0) {
            for (i = 0; i < this.bucketList.length; ++i) {
                ActionRequest bucket = this.bucketList[i];
                if (bucket != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, bucket);
                }
            }
        }

        if (this.itemList != null && this.itemList.length > 0) {
            for (i = 0; i < this.itemList.length; ++i) {
                Timestamp item = this.itemList[i];
                if (item != null) {
                    // Field number 11 is used for itemList; no list here uses field 10.
                    size += CodedOutputByteBufferNano.computeMessageSize(11, item);
                }
            }
        }

        if (this.extraList != null && this.extraList.length > 0) {
            for (i = 0; i < this.extraList.length; ++i) {
                ExtraMessage extra = this.extraList[i];
                if (extra != null) {
                    // Field 100 has a two-byte tag, counted here by computeMessageSize.
                    size += CodedOutputByteBufferNano.computeMessageSize(100, extra);
                }
            }
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Emits lists in the same order and with the same null checks as computeSerializedSize. A
        // buffer sized from that method must receive exactly the bytes counted there, so the two
        // must be changed together.
        int i;
        if (this.headerList != null && this.headerList.length > 0) {
            for (i = 0; i < this.headerList.length; ++i) {
                HeaderMessage header = this.headerList[i];
                if (header != null) {
                    // writeMessage writes the tag, then the element's cached size as a length
                    // prefix, then its body; altering an element after sizing and before writing
                    // would make the prefix stale.
                    output.writeMessage(1, header);
                }
            }
        }

        if (this.rowList != null && this.rowList.length > 0) {
            for (i = 0; i < this.rowList.length; ++i) {
                StreamEvent row = this.rowList[i];
                if (row != null) {
                    output.writeMessage(2, row);
                }
            }
        }

        if (this.cellList != null && this.cellList.length > 0) {
            for (i = 0; i < this.cellList.length; ++i) {
                CellMessage cell = this.cellList[i];
                if (cell != null) {
                    output.writeMessage(3, cell);
                }
            }
        }

        if (this.tagList != null && this.tagList.length > 0) {
            for (i = 0; i < this.tagList.length; ++i) {
                Reference reference = this.tagList[i];
                if (reference != null) {
                    output.writeMessage(4, reference);
                }
            }
        }

        if (this.frameList != null && this.frameList.length > 0) {
            for (i = 0; i < this.frameList.length; ++i) {
                AnchorItem frame = this.frameList[i];
                if (frame != null) {
                    output.writeMessage(5, frame);
                }
            }
        }

        if (this.blockList != null && this.blockList.length > 0) {
            for (i = 0; i < this.blockList.length; ++i) {
                BlockMessage block = this.blockList[i];
                if (block != null) {
                    output.writeMessage(6, block);
                }
            }
        }

        if (this.chunkList != null && this.chunkList.length > 0) {
            for (i = 0; i < this.chunkList.length; ++i) {
                ChunkMessage chunk = this.chunkList[i];
                if (chunk != null) {
                    output.writeMessage(7, chunk);
                }
            }
        }

        if (this.sliceList != null && this.sliceList.length > 0) {
            for (i = 0; i < this.sliceList.length; ++i) {
                SliceMessage slice = this.sliceList[i];
                if (slice != null) {
                    output.writeMessage(8, slice);
                }
            }
        }

        if (this.bucketList != null && this.bucketList.length > 0) {
            for (i = 0; i < this.bucketList.length; ++i) {
                ActionRequest bucket = this.bucketList[i];
                if (bucket != null) {
                    output.writeMessage(9, bucket);
                }
            }
        }

        if (this.itemList != null && this.itemList.length > 0) {
            for (i = 0; i < this.itemList.length; ++i) {
                Timestamp item = this.itemList[i];
                if (item != null) {
                    // Field 11 is written between field 9 and field 100, keeping ascending field
                    // order.
                    output.writeMessage(11, item);
                }
            }
        }

        if (this.extraList != null && this.extraList.length > 0) {
            for (i = 0; i < this.extraList.length; ++i) {
                ExtraMessage extra = this.extraList[i];
                if (extra != null) {
                    // Field 100 goes out last.
                    output.writeMessage(100, extra);
                }
            }
        }

    }

    @Override
    public PayloadBundle mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 0 signals end of input or of the enclosing length limit.
            int tag = input.readTag();
            int count;
            int index;
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as a length-delimited entry.
                case 10:
                    // Counts the run of consecutive entries with this tag, the one just read
                    // included, so the result is at least 1, then rewinds the input to where it
                    // was.
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New entries start after any already present.
                    index = this.headerList == null ? 0 : this.headerList.length;
                    // Example: 2 existing headers and a run of 3 give an array of 5; indexes 0 and
                    // 1 are copied, 2 to 4 are parsed.
                    HeaderMessage[] headers = new HeaderMessage[count + index];
                    if (index != 0) {
                        System.arraycopy(this.headerList, 0, headers, 0, index);
                    }

                    // every element but the last is followed by the next tag of the same field
                    while (index < headers.length - 1) {
                        // A fresh element per entry; readMessage reads the length prefix and
                        // merges that many bytes into it.
                        headers[index] = new HeaderMessage();
                        input.readMessage(headers[index]);
                        // The tag is discarded because the count already showed it repeats this
                        // field.
                        input.readTag();
                        ++index;
                    }

                    // The last entry is read without consuming a tag, so the loop's next readTag
                    // sees whatever follows the run. In the example above, indexes 2 and 3 pass
                    // through the loop and index 4 is read here.
                    headers[index] = new HeaderMessage();
                    input.readMessage(headers[index]);
                    // A new array replaces the old one; code holding the previous array still sees
                    // its old contents.
                    this.headerList = headers;
                    break;
                // Tag 18 is field 2; same append scheme as field 1.
                case 18:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    index = this.rowList == null ? 0 : this.rowList.length;
                    StreamEvent[] rows = new StreamEvent[count + index];
                    if (index != 0) {
                        System.arraycopy(this.rowList, 0, rows, 0, index);
                    }

                    while (index < rows.length - 1) {
                        rows[index] = new StreamEvent();
                        input.readMessage(rows[index]);
                        input.readTag();
                        ++index;
                    }

                    rows[index] = new StreamEvent();
                    input.readMessage(rows[index]);
                    this.rowList = rows;
                    break;
                // Tag 26 is field 3.
                case 26:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    index = this.cellList == null ? 0 : this.cellList.length;
                    CellMessage[] cells = new CellMessage[count + index];
                    if (index != 0) {
                        System.arraycopy(this.cellList, 0, cells, 0, index);
                    }

                    while (index < cells.length - 1) {
                        cells[index] = new CellMessage();
                        input.readMessage(cells[index]);
                        input.readTag();
                        ++index;
                    }

                    cells[index] = new CellMessage();
                    input.readMessage(cells[index]);
                    this.cellList = cells;
                    break;
                // Tag 34 is field 4, stored in tagList as Reference entries.
                case 34:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    index = this.tagList == null ? 0 : this.tagList.length;
                    Reference[] references = new Reference[count + index];
                    if (index != 0) {
                        System.arraycopy(this.tagList, 0, references, 0, index);
                    }

                    while (index < references.length - 1) {
                        references[index] = new Reference();
                        input.readMessage(references[index]);
                        input.readTag();
                        ++index;
                    }

                    references[index] = new Reference();
                    input.readMessage(references[index]);
                    this.tagList = references;
                    break;
                // Tag 42 is field 5, stored in frameList.
                case 42:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    index = this.frameList == null ? 0 : this.frameList.length;
                    AnchorItem[] frames = new AnchorItem[count + index];
                    if (index != 0) {
                        System.arraycopy(this.frameList, 0, frames, 0, index);
                    }

                    while (index < frames.length - 1) {
                        frames[index] = new AnchorItem();
                        input.readMessage(frames[index]);
                        input.readTag();
                        ++index;
                    }

                    frames[index] = new AnchorItem();
                    input.readMessage(frames[index]);
                    this.frameList = frames;
                    break;
                // Tag 50 is field 6.
                case 50:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    index = this.blockList == null ? 0 : this.blockList.length;
                    BlockMessage[] blocks = new BlockMessage[count + index];
                    if (index != 0) {
                        System.arraycopy(this.blockList, 0, blocks, 0, index);
                    }

                    while (index < blocks.length - 1) {
                        blocks[index] = new BlockMessage();
                        input.readMessage(blocks[index]);
                        input.readTag();
                        ++index;
                    }

                    blocks[index] = new BlockMessage();
                    input.readMessage(blocks[index]);
                    this.blockList = blocks;
                    break;
                // Tag 58 is field 7.
                case 58:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    index = this.chunkList == null ? 0 : this.chunkList.length;
                    ChunkMessage[] chunks = new ChunkMessage[count + index];
                    if (index != 0) {
                        System.arraycopy(this.chunkList, 0, chunks, 0, index);
                    }

                    while (index < chunks.length - 1) {
                        chunks[index] = new ChunkMessage();
                        input.readMessage(chunks[index]);
                        input.readTag();
                        ++index;
                    }

                    chunks[index] = new ChunkMessage();
                    input.readMessage(chunks[index]);
                    this.chunkList = chunks;
                    break;
                // Tag 66 is field 8.
                case 66:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    index = this.sliceList == null ? 0 : this.sliceList.length;
                    SliceMessage[] slices = new SliceMessage[count + index];
                    if (index != 0) {
                        System.arraycopy(this.sliceList, 0, slices, 0, index);
                    }

                    while (index < slices.length - 1) {
                        slices[index] = new SliceMessage();
                        input.readMessage(slices[index]);
                        input.readTag();
                        ++index;
                    }

                    slices[index] = new SliceMessage();
                    input.readMessage(slices[index]);
                    this.sliceList = slices;
                    break;
                // Tag 74 is field 9, stored in bucketList.
                case 74:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    index = this.bucketList == null ? 0 : this.bucketList.length;
                    ActionRequest[] buckets = new ActionRequest[count + index];
                    if (index != 0) {
                        System.arraycopy(this.bucketList, 0, buckets, 0, index);
                    }

                    while (index < buckets.length - 1) {
                        buckets[index] = new ActionRequest();
                        input.readMessage(buckets[index]);
                        input.readTag();
                        ++index;
                    }

                    buckets[index] = new ActionRequest();
                    input.readMessage(buckets[index]);
                    this.bucketList = buckets;
                    break;
                // Tag 90 is field 11 (11 × 8 + 2), stored in itemList.
                case 90:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    index = this.itemList == null ? 0 : this.itemList.length;
                    Timestamp[] items = new Timestamp[count + index];
                    if (index != 0) {
                        System.arraycopy(this.itemList, 0, items, 0, index);
                    }

                    while (index < items.length - 1) {
                        items[index] = new Timestamp();
                        input.readMessage(items[index]);
                        input.readTag();
                        ++index;
                    }

                    items[index] = new Timestamp();
                    input.readMessage(items[index]);
                    this.itemList = items;
                    break;
                // Tag 802 is field 100 (100 × 8 + 2), stored in extraList.
                case 802:
                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 802);
                    index = this.extraList == null ? 0 : this.extraList.length;
                    ExtraMessage[] extras = new ExtraMessage[count + index];
                    if (index != 0) {
                        System.arraycopy(this.extraList, 0, extras, 0, index);
                    }

                    while (index < extras.length - 1) {
                        extras[index] = new ExtraMessage();
                        input.readMessage(extras[index]);
                        input.readTag();
                        ++index;
                    }

                    extras[index] = new ExtraMessage();
                    input.readMessage(extras[index]);
                    this.extraList = extras;
                    break;
                // Any tag without a case is skipped over; a false result, given for an end-group
                // tag, ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * The element type of HeaderMessage, an entry of headerList.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class HeaderMessage extends ExtendableMessageNano<HeaderMessage> {
        /**
         * One shared zero-length array per nested type, used by the outer clear.
         */
        private static volatile HeaderMessage[] _emptyArray;

        /**
         * Same double-checked lazy creation as the outer emptyArray.
         */
        public static HeaderMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HeaderMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear gives a new instance no stored fields.
         */
        public HeaderMessage() {
            clear();
        }

        /**
         * Dropping unknownFieldData discards every stored field, so a reused instance starts
         * empty.
         */
        public HeaderMessage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Stores each field's raw bytes instead of decoding it. When reached through the outer
         * readMessage, the input is limited to this entry's length, so readTag returns 0 at that
         * limit.
         */
        @Override
        public HeaderMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // storeUnknownField returns false for an end-group tag, which also ends the loop.
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a standalone array into a fresh instance.
         */
        public static HeaderMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HeaderMessage(), data);
        }

        /**
         * Reads until the input ends; used for a header held outside a bundle.
         */
        public static HeaderMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HeaderMessage().mergeFrom(input);
        }
    }

    /**
     * The element type of CellMessage, an entry of cellList.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class CellMessage extends ExtendableMessageNano<CellMessage> {
        /**
         * Zero-length array shared by every cleared bundle's cellList.
         */
        private static volatile CellMessage[] _emptyArray;

        /**
         * Created once under the shared nano lock; the outer null check skips locking after that.
         */
        public static CellMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CellMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CellMessage() {
            clear();
        }

        /**
         * Setting unknownFieldData to null empties the instance; cachedSize -1 forces a fresh
         * size.
         */
        public CellMessage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Keeps every field as raw bytes in order; a tag of 0 marks the end of this entry's bytes.
         */
        @Override
        public CellMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Fresh instance per call; malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static CellMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CellMessage(), data);
        }

        public static CellMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CellMessage().mergeFrom(input);
        }
    }

    /**
     * The element type of AnchorItem, an entry of frameList.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class AnchorItem extends ExtendableMessageNano<AnchorItem> {
        /**
         * Zero-length array shared by frameList after clear.
         */
        private static volatile AnchorItem[] _emptyArray;

        /**
         * volatile plus the locked second check make the first assignment the only one.
         */
        public static AnchorItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnchorItem() {
            clear();
        }

        /**
         * Drops stored fields and the cached size together so the two cannot disagree.
         */
        public AnchorItem clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Each field's bytes go to unknownFieldData unchanged; nothing is decoded.
         */
        @Override
        public AnchorItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static AnchorItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorItem(), data);
        }

        public static AnchorItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnchorItem().mergeFrom(input);
        }
    }

    /**
     * The element type of BlockMessage, an entry of blockList.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class BlockMessage extends ExtendableMessageNano<BlockMessage> {
        /**
         * Shared by blockList after clear.
         */
        private static volatile BlockMessage[] _emptyArray;

        public static BlockMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlockMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BlockMessage() {
            clear();
        }

        /**
         * Clears stored bytes; used by the constructor and for reuse.
         */
        public BlockMessage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Stops at the entry's length limit (tag 0) or an end-group tag.
         */
        @Override
        public BlockMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static BlockMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlockMessage(), data);
        }

        public static BlockMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BlockMessage().mergeFrom(input);
        }
    }

    /**
     * The element type of ChunkMessage, an entry of chunkList.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class ChunkMessage extends ExtendableMessageNano<ChunkMessage> {
        /**
         * Shared by chunkList after clear.
         */
        private static volatile ChunkMessage[] _emptyArray;

        public static ChunkMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChunkMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChunkMessage() {
            clear();
        }

        /**
         * Same reset as the other element types: no stored fields, size unknown.
         */
        public ChunkMessage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Stores raw field bytes until the entry's bytes run out.
         */
        @Override
        public ChunkMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ChunkMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChunkMessage(), data);
        }

        public static ChunkMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChunkMessage().mergeFrom(input);
        }
    }

    /**
     * The element type of SliceMessage, an entry of sliceList.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class SliceMessage extends ExtendableMessageNano<SliceMessage> {
        /**
         * Shared by sliceList after clear.
         */
        private static volatile SliceMessage[] _emptyArray;

        public static SliceMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SliceMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SliceMessage() {
            clear();
        }

        /**
         * Empties the stored bytes and marks the size for recomputation.
         */
        public SliceMessage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag goes to storeUnknownField; only a 0 tag or an end-group tag stops the loop.
         */
        @Override
        public SliceMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static SliceMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SliceMessage(), data);
        }

        public static SliceMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SliceMessage().mergeFrom(input);
        }
    }

    /**
     * The element type of ActionRequest, an entry of bucketList.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class ActionRequest extends ExtendableMessageNano<ActionRequest> {
        /**
         * Shared by bucketList after clear.
         */
        private static volatile ActionRequest[] _emptyArray;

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

        /**
         * Resets to an entry with no stored fields.
         */
        public ActionRequest clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Keeps fields as raw bytes in the order they arrive.
         */
        @Override
        public ActionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ActionRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionRequest(), data);
        }

        public static ActionRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionRequest().mergeFrom(input);
        }
    }

    /**
     * The element type of ExtraMessage, an entry of extraList.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class ExtraMessage extends ExtendableMessageNano<ExtraMessage> {
        /**
         * Shared by extraList after clear.
         */
        private static volatile ExtraMessage[] _emptyArray;

        public static ExtraMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraMessage() {
            clear();
        }

        /**
         * Drops any stored field bytes; cachedSize -1 forces a new size on the next request.
         */
        public ExtraMessage clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Stores every field as raw bytes; the outer readMessage limit makes readTag return 0 at
         * the end of this entry.
         */
        @Override
        public ExtraMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a standalone array; malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static ExtraMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraMessage(), data);
        }

        /**
         * Reads until the input reports its end.
         */
        public static ExtraMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraMessage().mergeFrom(input);
        }
    }
}
