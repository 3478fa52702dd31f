/*
 * Defines a family of protobuf-nano message classes nested in one interface, with RootMessage
 * tying the others together through single and repeated sub-message fields. Each message class
 * follows the same cycle. The constructor calls clear() to set defaults, mergeFrom reads tagged
 * fields from a CodedInputByteBufferNano, computeSerializedSize predicts the encoded byte count,
 * and writeTo emits the same fields in ascending field-number order. Fields still at their default
 * (zero, false, empty string, null or empty array) are skipped on both the size path and the write
 * path, so those two methods must stay in step. Zero-length arrays are created lazily, once per
 * class, under the library's shared lock and reused as defaults for repeated fields.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Acts only as a namespace. Classes and annotation types declared inside an interface are
 * implicitly public and static, so callers write ProtoMessages.RootMessage and so on and never
 * need an instance of the interface.
 */
public interface ProtoMessages {

    /**
     * Top-level message using field numbers 1 through 48, each exactly once, mixing scalars,
     * strings, single nested messages and repeated nested messages. On merge, scalars and strings
     * keep the last value read, a single nested message seen twice is merged into the same
     * instance, and repeated fields append. The int fields mode, quality and level accept only 0,
     * 1 or 2 when parsed, but writeTo emits whatever non-zero value a caller has stored.
     */
    final class RootMessage extends MessageNano {
        /**
         * Cached zero-length array handed out by emptyArray(). It is volatile so that a thread
         * that sees it non-null also sees the finished array without taking the lock.
         */
        public static volatile RootMessage[] _emptyArray;

        /**
         * Field 1. mergeFrom keeps only 0, 1 or 2 and ignores any other number, leaving the
         * earlier value in place. writeTo performs no such check.
         */
        public int mode;
        public boolean enabled;
        public int width;
        public int height;
        /**
         * Field 5, sent as a fixed 32-bit value. It is written whenever its bit pattern differs
         * from +0.0F, so -0.0F is sent even though -0.0F == 0.0F is true in Java.
         */
        public float ratio;
        public String title;
        public int startTime;
        public int endTime;
        /**
         * Field 9, sent as a fixed 64-bit value. It follows the same bit-pattern rule as ratio,
         * applied through doubleToLongBits.
         */
        public double volume;
        /**
         * Repeated field 23. It is never null after clear(), and parsing appends to whatever the
         * array already holds rather than replacing it.
         */
        public ChapterList[] chapterLists;
        public boolean locked;
        public boolean hidden;
        /**
         * Field 27. As with mode, parsing keeps only 0, 1 or 2.
         */
        public int level;
        public boolean visible;
        public boolean loop;
        /**
         * Repeated field 34 holding ItemBlock elements. Do not confuse it with itemBlocks, which
         * holds ComplexItem elements under field 31.
         */
        public ItemBlock[] body;
        public String footer;
        public boolean flagged;
        public boolean marked;
        /**
         * Field 42. It stays null until set or parsed, and null means the field is left out of the
         * output entirely.
         */
        public TextRecord info;
        /**
         * Repeated field 43. items (field 21) shares the MediaItem element type but is a separate
         * field on the wire, and the two arrays never mix.
         */
        public MediaItem[] mediaItems;
        public String caption;
        /**
         * Repeated string field 47. Each non-null element becomes its own tagged, length-prefixed
         * string. Null elements are dropped on both the size path and the write path.
         */
        public String[] names;
        public boolean flagZ;
        /**
         * Field 10. It is null until set or parsed. A second occurrence on the wire is merged into
         * the existing instance instead of replacing it.
         */
        public RangeStats stats;
        public boolean muted;
        public double gain;
        public boolean stereo;
        public boolean autoplay;
        /**
         * Field 15, a nested message of type Item.ExtraMessage. Like the other single message
         * fields, null means not written.
         */
        public Item.ExtraMessage extra;
        /**
         * Field 16. Parsing accepts only 0, 1 or 2. Its tag, 16<<3 = 128, needs two varint bytes,
         * so the tag alone costs one byte more than it does for fields 1 to 15.
         */
        public int quality;
        public String subject;
        public RatioSet[] ratioSets;
        public Timing[] timings;
        public TrackSegments[] segmentLists;
        public MediaItem[] items;
        public Marker[] markers;
        public Interval[] intervals;
        public boolean explicit;
        public float scale;
        /**
         * Fields 38, 39 and 40 share the FlagList type but carry separate tags (306, 314, 322), so
         * each keeps its own instance and never absorbs the others' data.
         */
        public FlagList flagsA;
        public FlagList flagsB;
        public FlagList flagsC;
        /**
         * Repeated field 31 holding ComplexItem elements, as distinct from body's ItemBlock
         * elements.
         */
        public ComplexItem[] itemBlocks;
        public SectionList[] sections;
        public boolean flagY;
        public boolean flagX;
        public boolean enabledFlag;

        /**
         * Calling clear() here is what guarantees that string fields are "" and array fields are
         * non-null. computeSerializedSize and writeTo rely on this, because they call equals on
         * the strings.
         */
        public RootMessage() {
            clear();
        }

        /**
         * Double-checked lazy creation. The outer test avoids the lock on every call after the
         * first, and the inner test stops two threads that both passed the outer test from each
         * storing their own array.
         */
        public static RootMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RootMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array into a fresh instance. The library's top-level mergeFrom also
         * checks how parsing ended, so stopping on an end-group tag instead of at the end of the
         * bytes surfaces as InvalidProtocolBufferNanoException.
         */
        public static RootMessage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RootMessage(), data);
        }

        /**
         * Reads from an existing stream until readTag returns 0, which happens at the end of the
         * buffer or at a pushed length limit, or until an end-group tag stops parsing. Unlike the
         * byte[] form, it does not check that the stream ended cleanly.
         */
        public static RootMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RootMessage().mergeFrom(input);
        }

        /**
         * Restores every field to the same default the size and write methods treat as absent,
         * then returns this so callers can chain. Reusing an instance after clear() therefore
         * serialises to zero bytes until something is set.
         */
        public RootMessage clear() {
            mode = 0;
            enabled = false;
            width = 0;
            height = 0;
            ratio = 0.0F;
            title = "";
            startTime = 0;
            endTime = 0;
            volume = 0.0;
            stats = null;
            muted = false;
            gain = 0.0;
            stereo = false;
            autoplay = false;
            extra = null;
            quality = 0;
            subject = "";
            // Each repeated field gets its class's shared zero-length array. Sharing is harmless
            // because an empty array has no slots to write, and mergeFrom always builds a new
            // array before adding elements.
            ratioSets = RatioSet.emptyArray();
            timings = Timing.emptyArray();
            segmentLists = TrackSegments.emptyArray();
            items = MediaItem.emptyArray();
            markers = Marker.emptyArray();
            chapterLists = ChapterList.emptyArray();
            intervals = Interval.emptyArray();
            locked = false;
            hidden = false;
            level = 0;
            visible = false;
            loop = false;
            sections = SectionList.emptyArray();
            itemBlocks = ComplexItem.emptyArray();
            scale = 0.0F;
            explicit = false;
            body = ItemBlock.emptyArray();
            footer = "";
            flagged = false;
            marked = false;
            flagsA = null;
            flagsB = null;
            flagsC = null;
            enabledFlag = false;
            info = null;
            mediaItems = MediaItem.emptyArray();
            caption = "";
            flagX = false;
            flagY = false;
            // A library-wide zero-length String array, used in the same way as the per-class empty
            // arrays.
            names = WireFormatNano.EMPTY_STRING_ARRAY;
            flagZ = false;
            // -1 marks the size cached by MessageNano as stale, so the next getSerializedSize call
            // recomputes it instead of returning a figure for the old contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Sums the encoded length of every field writeTo would emit, applying exactly the same
         * skip conditions. The total becomes this message's length prefix when it is nested in
         * another message, so any field added here must be added to writeTo in the same way, or
         * the reader's limit lands in the wrong place.
         */
        @Override
        public int computeSerializedSize() {
            // Running byte total. It starts at zero, so a freshly cleared RootMessage reports 0
            // bytes.
            int size = 0;
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
            }
            // computeInt32Size sign-extends negative values to 64 bits. A width of -1 costs 1 tag
            // byte plus 10 varint bytes, 11 in all, while a width of 5 costs 2.
            if (width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, height);
            }
            // The comparison is on raw bits. Any value other than +0.0F counts, so -0.0F costs 1
            // tag byte plus 4 data bytes, while +0.0F costs nothing.
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, ratio);
            }
            // equals is called on title itself, so title must never be null. Assigning null to any
            // string field makes this method and writeTo throw NullPointerException.
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, title);
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, startTime);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, endTime);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(9, volume);
            }
            // A non-null but empty nested message still counts here: computeMessageSize adds the
            // tag and a one-byte zero length, so an empty RangeStats costs 2 bytes and is present
            // on the wire.
            if (stats != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, stats);
            }
            if (muted) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, muted);
            }
            if (Double.doubleToLongBits(gain) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(12, gain);
            }
            if (stereo) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, stereo);
            }
            if (autoplay) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, autoplay);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, extra);
            }
            if (quality != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, quality);
            }
            if (!subject.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, subject);
            }
            // Each non-null element costs its own tag, length prefix and body. With two RatioSet
            // elements each holding only coefficient1, each body is 9 bytes, and field 18's tag
            // 146 needs 2 bytes, so each costs 2+1+9 = 12 and the pair costs 24.
            if (ratioSets != null && ratioSets.length > 0) {
                for (int i = 0; i < ratioSets.length; i++) {
                    RatioSet element = ratioSets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(18, element);
                    }
                }
            }
            if (timings != null && timings.length > 0) {
                for (int i = 0; i < timings.length; i++) {
                    Timing element = timings[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
                    }
                }
            }
            if (segmentLists != null && segmentLists.length > 0) {
                for (int i = 0; i < segmentLists.length; i++) {
                    TrackSegments element = segmentLists[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(20, element);
                    }
                }
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MediaItem element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(21, element);
                    }
                }
            }
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; i++) {
                    Marker element = markers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(22, element);
                    }
                }
            }
            if (chapterLists != null && chapterLists.length > 0) {
                for (int i = 0; i < chapterLists.length; i++) {
                    ChapterList element = chapterLists[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(23, element);
                    }
                }
            }
            if (intervals != null && intervals.length > 0) {
                for (int i = 0; i < intervals.length; i++) {
                    Interval element = intervals[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(24, element);
                    }
                }
            }
            if (locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(25, locked);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(26, hidden);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(27, level);
            }
            if (visible) {
                size += CodedOutputByteBufferNano.computeBoolSize(28, visible);
            }
            if (loop) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, loop);
            }
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    SectionList element = sections[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(30, element);
                    }
                }
            }
            if (itemBlocks != null && itemBlocks.length > 0) {
                for (int i = 0; i < itemBlocks.length; i++) {
                    ComplexItem element = itemBlocks[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(31, element);
                    }
                }
            }
            if (Float.floatToIntBits(scale) != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(32, scale);
            }
            if (explicit) {
                size += CodedOutputByteBufferNano.computeBoolSize(33, explicit);
            }
            if (body != null && body.length > 0) {
                for (int i = 0; i < body.length; i++) {
                    ItemBlock element = body[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(34, element);
                    }
                }
            }
            if (!footer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(35, footer);
            }
            if (flagged) {
                size += CodedOutputByteBufferNano.computeBoolSize(36, flagged);
            }
            if (marked) {
                size += CodedOutputByteBufferNano.computeBoolSize(37, marked);
            }
            if (flagsA != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, flagsA);
            }
            if (flagsB != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(39, flagsB);
            }
            if (flagsC != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(40, flagsC);
            }
            if (enabledFlag) {
                size += CodedOutputByteBufferNano.computeBoolSize(41, enabledFlag);
            }
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(42, info);
            }
            if (mediaItems != null && mediaItems.length > 0) {
                for (int i = 0; i < mediaItems.length; i++) {
                    MediaItem element = mediaItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(43, element);
                    }
                }
            }
            if (!caption.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(44, caption);
            }
            if (flagX) {
                size += CodedOutputByteBufferNano.computeBoolSize(45, flagX);
            }
            if (flagY) {
                size += CodedOutputByteBufferNano.computeBoolSize(46, flagY);
            }
            // String elements are summed without tags first, and the tags are added afterwards as
            // one multiplication. Example: {"ab", null, "c"} gives count 2 and dataSize
            // (1+2)+(1+1) = 5, so 5 + 2*2 = 9 bytes.
            if (names != null && names.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < names.length; i++) {
                    String element = names[i];
                    if (element != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // The factor 2 is the varint length of field 47's tag, 47<<3|2 = 378, which is at
                // least 128 and so takes two bytes. Renumbering this field below 16 would make the
                // factor 1, as in FlagList.
                size += 2 * count;
            }
            if (flagZ) {
                size += CodedOutputByteBufferNano.computeBoolSize(48, flagZ);
            }
            // Must equal the number of bytes writeTo produces for the same field values, or a
            // parent's length prefix disagrees with the bytes written.
            return size;
        }

        /**
         * Emits fields in ascending field-number order using the same skip rules as
         * computeSerializedSize. writeMessage prefixes each nested message with its length before
         * writing its fields, so nested sizes have to be consistent with their own writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mode != 0) {
                output.writeInt32(1, mode);
            }
            if (enabled) {
                output.writeBool(2, enabled);
            }
            if (width != 0) {
                output.writeInt32(3, width);
            }
            if (height != 0) {
                output.writeInt32(4, height);
            }
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0.0F)) {
                output.writeFloat(5, ratio);
            }
            if (!title.equals("")) {
                output.writeString(6, title);
            }
            if (startTime != 0) {
                output.writeInt32(7, startTime);
            }
            if (endTime != 0) {
                output.writeInt32(8, endTime);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(9, volume);
            }
            if (stats != null) {
                output.writeMessage(10, stats);
            }
            if (muted) {
                output.writeBool(11, muted);
            }
            if (Double.doubleToLongBits(gain) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(12, gain);
            }
            if (stereo) {
                output.writeBool(13, stereo);
            }
            if (autoplay) {
                output.writeBool(14, autoplay);
            }
            if (extra != null) {
                output.writeMessage(15, extra);
            }
            if (quality != 0) {
                output.writeInt32(16, quality);
            }
            if (!subject.equals("")) {
                output.writeString(17, subject);
            }
            // Elements are written in array order with one tag each, so a reader that appends, as
            // mergeFrom does, rebuilds the same order. Null slots are skipped and therefore vanish
            // after a round trip.
            if (ratioSets != null && ratioSets.length > 0) {
                for (int i = 0; i < ratioSets.length; i++) {
                    RatioSet element = ratioSets[i];
                    if (element != null) {
                        output.writeMessage(18, element);
                    }
                }
            }
            if (timings != null && timings.length > 0) {
                for (int i = 0; i < timings.length; i++) {
                    Timing element = timings[i];
                    if (element != null) {
                        output.writeMessage(19, element);
                    }
                }
            }
            if (segmentLists != null && segmentLists.length > 0) {
                for (int i = 0; i < segmentLists.length; i++) {
                    TrackSegments element = segmentLists[i];
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MediaItem element = items[i];
                    if (element != null) {
                        output.writeMessage(21, element);
                    }
                }
            }
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; i++) {
                    Marker element = markers[i];
                    if (element != null) {
                        output.writeMessage(22, element);
                    }
                }
            }
            if (chapterLists != null && chapterLists.length > 0) {
                for (int i = 0; i < chapterLists.length; i++) {
                    ChapterList element = chapterLists[i];
                    if (element != null) {
                        output.writeMessage(23, element);
                    }
                }
            }
            if (intervals != null && intervals.length > 0) {
                for (int i = 0; i < intervals.length; i++) {
                    Interval element = intervals[i];
                    if (element != null) {
                        output.writeMessage(24, element);
                    }
                }
            }
            if (locked) {
                output.writeBool(25, locked);
            }
            if (hidden) {
                output.writeBool(26, hidden);
            }
            if (level != 0) {
                output.writeInt32(27, level);
            }
            if (visible) {
                output.writeBool(28, visible);
            }
            if (loop) {
                output.writeBool(29, loop);
            }
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    SectionList element = sections[i];
                    if (element != null) {
                        output.writeMessage(30, element);
                    }
                }
            }
            if (itemBlocks != null && itemBlocks.length > 0) {
                for (int i = 0; i < itemBlocks.length; i++) {
                    ComplexItem element = itemBlocks[i];
                    if (element != null) {
                        output.writeMessage(31, element);
                    }
                }
            }
            if (Float.floatToIntBits(scale) != Float.floatToIntBits(0.0F)) {
                output.writeFloat(32, scale);
            }
            if (explicit) {
                output.writeBool(33, explicit);
            }
            if (body != null && body.length > 0) {
                for (int i = 0; i < body.length; i++) {
                    ItemBlock element = body[i];
                    if (element != null) {
                        output.writeMessage(34, element);
                    }
                }
            }
            if (!footer.equals("")) {
                output.writeString(35, footer);
            }
            if (flagged) {
                output.writeBool(36, flagged);
            }
            if (marked) {
                output.writeBool(37, marked);
            }
            if (flagsA != null) {
                output.writeMessage(38, flagsA);
            }
            if (flagsB != null) {
                output.writeMessage(39, flagsB);
            }
            if (flagsC != null) {
                output.writeMessage(40, flagsC);
            }
            if (enabledFlag) {
                output.writeBool(41, enabledFlag);
            }
            if (info != null) {
                output.writeMessage(42, info);
            }
            if (mediaItems != null && mediaItems.length > 0) {
                for (int i = 0; i < mediaItems.length; i++) {
                    MediaItem element = mediaItems[i];
                    if (element != null) {
                        output.writeMessage(43, element);
                    }
                }
            }
            if (!caption.equals("")) {
                output.writeString(44, caption);
            }
            if (flagX) {
                output.writeBool(45, flagX);
            }
            if (flagY) {
                output.writeBool(46, flagY);
            }
            // Skips null entries exactly as computeSerializedSize does when counting, which keeps
            // the 2*count tag total accurate.
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    String element = names[i];
                    if (element != null) {
                        output.writeString(47, element);
                    }
                }
            }
            if (flagZ) {
                output.writeBool(48, flagZ);
            }
        }

        /**
         * Reads tag after tag and dispatches on the full tag value, which is (field number << 3) |
         * wire type. A field arriving with an unexpected wire type therefore falls through to
         * default and is skipped rather than misread. Existing values are not cleared first, so
         * calling this on a populated instance merges.
         */
        @Override
        public RootMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            int repeatedCount;
            int i;
            // readTag returns 0 when the buffer or the current nested-message limit is exhausted,
            // which is the normal way out of this loop.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type. The value is read into a local and
                    // only copied when it is 0, 1 or 2. Reading 5, for example, consumes the bytes
                    // but leaves mode unchanged.
                    case 8:
                        int mode = input.readInt32();
                        switch (mode) {
                            case 0:
                            case 1:
                            case 2:
                                this.mode = mode;
                                break;
                        }
                        break;
                    case 16:
                        enabled = input.readBool();
                        break;
                    case 24:
                        width = input.readInt32();
                        break;
                    case 32:
                        height = input.readInt32();
                        break;
                    // 45 = 5<<3|5, field 5 with fixed 32-bit wire type.
                    case 45:
                        ratio = input.readFloat();
                        break;
                    case 50:
                        title = input.readString();
                        break;
                    case 56:
                        startTime = input.readInt32();
                        break;
                    case 64:
                        endTime = input.readInt32();
                        break;
                    // 73 = 9<<3|1, field 9 with fixed 64-bit wire type, read as eight
                    // little-endian bytes.
                    case 73:
                        volume = input.readDouble();
                        break;
                    // 82 = 10<<3|2, a length-delimited nested message. The existing stats object,
                    // if any, is reused, so fields from a second occurrence are layered over those
                    // from the first instead of starting afresh.
                    case 82:
                        if (stats == null) {
                            stats = new RangeStats();
                        }
                        input.readMessage(stats);
                        break;
                    case 88:
                        muted = input.readBool();
                        break;
                    case 97:
                        gain = input.readDouble();
                        break;
                    case 104:
                        stereo = input.readBool();
                        break;
                    case 112:
                        autoplay = input.readBool();
                        break;
                    case 122:
                        if (extra == null) {
                            extra = new Item.ExtraMessage();
                        }
                        input.readMessage(extra);
                        break;
                    // 128 = 16<<3|0. As with mode, values outside 0 to 2 are consumed and
                    // discarded.
                    case 128:
                        int quality = input.readInt32();
                        switch (quality) {
                            case 0:
                            case 1:
                            case 2:
                                this.quality = quality;
                                break;
                        }
                        break;
                    case 138:
                        subject = input.readString();
                        break;
                    // 146 = 18<<3|2. A run of consecutive elements is read into one newly
                    // allocated array that is one slot per element larger than before.
                    case 146:
                        // Counts how many copies of tag 146 follow back to back, including the one
                        // just read, then rewinds to the first payload. Three RatioSets in a row
                        // give 3, even if more appear later after other fields.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        // An array left null by a caller is treated as empty here, so merging
                        // still works.
                        int tempCount = ratioSets == null ? 0 : ratioSets.length;
                        RatioSet[] tempArray = new RatioSet[tempCount + repeatedCount];
                        // Copying keeps the earlier elements in front. With 1 existing element and
                        // a run of 3, the new array has 4 slots, slot 0 is copied, and slots 1 to
                        // 3 are filled below.
                        if (tempCount != 0) {
                            System.arraycopy(ratioSets, 0, tempArray, 0, tempCount);
                        }
                        // Fills every new slot but the last. After each element, the following
                        // copy of tag 146 is consumed so that the next readMessage starts at a
                        // length prefix.
                        for (i = tempCount; i < tempArray.length - 1; i++) {
                            tempArray[i] = new RatioSet();
                            input.readMessage(tempArray[i]);
                            // The returned tag is discarded because the count already guaranteed
                            // it is 146.
                            input.readTag();
                        }
                        // The last element is read without consuming a tag afterwards, leaving the
                        // following tag for the outer while loop. i already equals
                        // tempArray.length - 1 here, even when the loop body never ran.
                        tempArray[i] = new RatioSet();
                        input.readMessage(tempArray[i]);
                        // The field now points at the new array. Any array the caller held before
                        // is left untouched.
                        ratioSets = tempArray;
                        break;
                    // 154 = 19<<3|2. Same append scheme as field 18, for Timing elements.
                    case 154:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int timingsLength = timings == null ? 0 : timings.length;
                        Timing[] newTimings = new Timing[timingsLength + repeatedCount];
                        if (timingsLength != 0) {
                            System.arraycopy(timings, 0, newTimings, 0, timingsLength);
                        }
                        for (i = timingsLength; i < newTimings.length - 1; i++) {
                            newTimings[i] = new Timing();
                            input.readMessage(newTimings[i]);
                            input.readTag();
                        }
                        newTimings[i] = new Timing();
                        input.readMessage(newTimings[i]);
                        timings = newTimings;
                        break;
                    // 162 = 20<<3|2. Same append scheme, for TrackSegments elements, each of which
                    // may carry its own repeated SegmentPoint list.
                    case 162:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int segmentListsLength = segmentLists == null ? 0 : segmentLists.length;
                        TrackSegments[] newSegmentLists = new TrackSegments[segmentListsLength + repeatedCount];
                        if (segmentListsLength != 0) {
                            System.arraycopy(segmentLists, 0, newSegmentLists, 0, segmentListsLength);
                        }
                        for (i = segmentListsLength; i < newSegmentLists.length - 1; i++) {
                            newSegmentLists[i] = new TrackSegments();
                            input.readMessage(newSegmentLists[i]);
                            input.readTag();
                        }
                        newSegmentLists[i] = new TrackSegments();
                        input.readMessage(newSegmentLists[i]);
                        segmentLists = newSegmentLists;
                        break;
                    // 170 = 21<<3|2, for the items field. MediaItem elements tagged 346 go to
                    // mediaItems instead.
                    case 170:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
                        int itemsLength = items == null ? 0 : items.length;
                        MediaItem[] newItems = new MediaItem[itemsLength + repeatedCount];
                        if (itemsLength != 0) {
                            System.arraycopy(items, 0, newItems, 0, itemsLength);
                        }
                        for (i = itemsLength; i < newItems.length - 1; i++) {
                            newItems[i] = new MediaItem();
                            input.readMessage(newItems[i]);
                            input.readTag();
                        }
                        newItems[i] = new MediaItem();
                        input.readMessage(newItems[i]);
                        items = newItems;
                        break;
                    // 178 = 22<<3|2, appending Marker elements.
                    case 178:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 178);
                        int markersLength = markers == null ? 0 : markers.length;
                        Marker[] newMarkers = new Marker[markersLength + repeatedCount];
                        if (markersLength != 0) {
                            System.arraycopy(markers, 0, newMarkers, 0, markersLength);
                        }
                        for (i = markersLength; i < newMarkers.length - 1; i++) {
                            newMarkers[i] = new Marker();
                            input.readMessage(newMarkers[i]);
                            input.readTag();
                        }
                        newMarkers[i] = new Marker();
                        input.readMessage(newMarkers[i]);
                        markers = newMarkers;
                        break;
                    // 186 = 23<<3|2. chapterLists is declared near the top of the class, but its
                    // field number places it here on the wire.
                    case 186:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                        int chapterListsLength = chapterLists == null ? 0 : chapterLists.length;
                        ChapterList[] newChapterLists = new ChapterList[chapterListsLength + repeatedCount];
                        if (chapterListsLength != 0) {
                            System.arraycopy(chapterLists, 0, newChapterLists, 0, chapterListsLength);
                        }
                        for (i = chapterListsLength; i < newChapterLists.length - 1; i++) {
                            newChapterLists[i] = new ChapterList();
                            input.readMessage(newChapterLists[i]);
                            input.readTag();
                        }
                        newChapterLists[i] = new ChapterList();
                        input.readMessage(newChapterLists[i]);
                        chapterLists = newChapterLists;
                        break;
                    // 194 = 24<<3|2, appending Interval elements.
                    case 194:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int intervalsLength = intervals == null ? 0 : intervals.length;
                        Interval[] newIntervals = new Interval[intervalsLength + repeatedCount];
                        if (intervalsLength != 0) {
                            System.arraycopy(intervals, 0, newIntervals, 0, intervalsLength);
                        }
                        for (i = intervalsLength; i < newIntervals.length - 1; i++) {
                            newIntervals[i] = new Interval();
                            input.readMessage(newIntervals[i]);
                            input.readTag();
                        }
                        newIntervals[i] = new Interval();
                        input.readMessage(newIntervals[i]);
                        intervals = newIntervals;
                        break;
                    // 200 = 25<<3|0. From field 16 upward every tag needs two varint bytes.
                    case 200:
                        locked = input.readBool();
                        break;
                    case 208:
                        hidden = input.readBool();
                        break;
                    // 216 = 27<<3|0. As with mode and quality, only 0, 1 and 2 are stored.
                    case 216:
                        int level = input.readInt32();
                        switch (level) {
                            case 0:
                            case 1:
                            case 2:
                                this.level = level;
                                break;
                        }
                        break;
                    case 224:
                        visible = input.readBool();
                        break;
                    case 232:
                        loop = input.readBool();
                        break;
                    // 242 = 30<<3|2, appending SectionList elements.
                    case 242:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 242);
                        int sectionsLength = sections == null ? 0 : sections.length;
                        SectionList[] newSections = new SectionList[sectionsLength + repeatedCount];
                        if (sectionsLength != 0) {
                            System.arraycopy(sections, 0, newSections, 0, sectionsLength);
                        }
                        for (i = sectionsLength; i < newSections.length - 1; i++) {
                            newSections[i] = new SectionList();
                            input.readMessage(newSections[i]);
                            input.readTag();
                        }
                        newSections[i] = new SectionList();
                        input.readMessage(newSections[i]);
                        sections = newSections;
                        break;
                    // 250 = 31<<3|2, appending ComplexItem elements to itemBlocks.
                    case 250:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 250);
                        int itemBlocksLength = itemBlocks == null ? 0 : itemBlocks.length;
                        ComplexItem[] newItemBlocks = new ComplexItem[itemBlocksLength + repeatedCount];
                        if (itemBlocksLength != 0) {
                            System.arraycopy(itemBlocks, 0, newItemBlocks, 0, itemBlocksLength);
                        }
                        for (i = itemBlocksLength; i < newItemBlocks.length - 1; i++) {
                            newItemBlocks[i] = new ComplexItem();
                            input.readMessage(newItemBlocks[i]);
                            input.readTag();
                        }
                        newItemBlocks[i] = new ComplexItem();
                        input.readMessage(newItemBlocks[i]);
                        itemBlocks = newItemBlocks;
                        break;
                    // 261 = 32<<3|5, a fixed 32-bit float.
                    case 261:
                        scale = input.readFloat();
                        break;
                    case 264:
                        explicit = input.readBool();
                        break;
                    // 274 = 34<<3|2, appending ItemBlock elements to body.
                    case 274:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 274);
                        int bodyLength = body == null ? 0 : body.length;
                        ItemBlock[] newBody = new ItemBlock[bodyLength + repeatedCount];
                        if (bodyLength != 0) {
                            System.arraycopy(body, 0, newBody, 0, bodyLength);
                        }
                        for (i = bodyLength; i < newBody.length - 1; i++) {
                            newBody[i] = new ItemBlock();
                            input.readMessage(newBody[i]);
                            input.readTag();
                        }
                        newBody[i] = new ItemBlock();
                        input.readMessage(newBody[i]);
                        body = newBody;
                        break;
                    case 282:
                        footer = input.readString();
                        break;
                    case 288:
                        flagged = input.readBool();
                        break;
                    case 296:
                        marked = input.readBool();
                        break;
                    // 306 = 38<<3|2. This and the next two cases each lazily create their own
                    // FlagList and merge into it.
                    case 306:
                        if (flagsA == null) {
                            flagsA = new FlagList();
                        }
                        input.readMessage(flagsA);
                        break;
                    case 314:
                        if (flagsB == null) {
                            flagsB = new FlagList();
                        }
                        input.readMessage(flagsB);
                        break;
                    case 322:
                        if (flagsC == null) {
                            flagsC = new FlagList();
                        }
                        input.readMessage(flagsC);
                        break;
                    case 328:
                        enabledFlag = input.readBool();
                        break;
                    // 338 = 42<<3|2. The info record is created on first sight and merged into
                    // after that.
                    case 338:
                        if (info == null) {
                            info = new TextRecord();
                        }
                        input.readMessage(info);
                        break;
                    // 346 = 43<<3|2, appending to mediaItems, separate from items.
                    case 346:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 346);
                        int mediaItemsLength = mediaItems == null ? 0 : mediaItems.length;
                        MediaItem[] newMediaItems = new MediaItem[mediaItemsLength + repeatedCount];
                        if (mediaItemsLength != 0) {
                            System.arraycopy(mediaItems, 0, newMediaItems, 0, mediaItemsLength);
                        }
                        for (i = mediaItemsLength; i < newMediaItems.length - 1; i++) {
                            newMediaItems[i] = new MediaItem();
                            input.readMessage(newMediaItems[i]);
                            input.readTag();
                        }
                        newMediaItems[i] = new MediaItem();
                        input.readMessage(newMediaItems[i]);
                        mediaItems = newMediaItems;
                        break;
                    case 354:
                        caption = input.readString();
                        break;
                    case 360:
                        flagX = input.readBool();
                        break;
                    case 368:
                        flagY = input.readBool();
                        break;
                    // 378 = 47<<3|2. Strings need no nested instance, so each element is read
                    // straight from the stream.
                    case 378:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 378);
                        int namesLength = names == null ? 0 : names.length;
                        String[] newNames = new String[namesLength + repeatedCount];
                        if (namesLength != 0) {
                            System.arraycopy(names, 0, newNames, 0, namesLength);
                        }
                        // Same tag-consuming pattern as the message arrays: read a string, then
                        // swallow the following 378 tag, for every element but the last.
                        for (i = namesLength; i < newNames.length - 1; i++) {
                            newNames[i] = input.readString();
                            input.readTag();
                        }
                        newNames[i] = input.readString();
                        names = newNames;
                        break;
                    // 384 = 48<<3|0, the highest tag this message recognises.
                    case 384:
                        flagZ = input.readBool();
                        break;
                    // Any tag not listed is skipped by its wire type and parsing continues.
                    // parseUnknownField returns false only for an end-group tag, which ends this
                    // message's parse.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            // Reached when readTag returns 0, meaning the input or the current limit is used up.
            return this;
        }
    }

    /**
     * Message of twelve double coefficients (fields 1 to 12) and one int64 durationMillis (field
     * 13), with no nested or repeated fields. Each double is a fixed 8-byte value, so with every
     * field non-zero, the doubles cost 12 × 9 = 108 bytes plus the duration's tag and varint.
     */
    final class RatioSet extends MessageNano {
        public static volatile RatioSet[] _emptyArray;

        public double coefficient1;
        public double coefficient2;
        public double coefficient3;
        public double coefficient4;
        public double coefficient5;
        public double coefficient6;
        public double coefficient7;
        public double coefficient8;
        public double coefficient9;
        public double coefficient10;
        public double coefficient11;
        public double coefficient12;
        /**
         * Field 13, written as a signed varint. A negative value costs the maximum 10 data bytes.
         */
        public long durationMillis;

        public RatioSet() {
            clear();
        }

        public static RatioSet[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RatioSet[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RatioSet parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RatioSet(), data);
        }

        public static RatioSet parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RatioSet().mergeFrom(input);
        }

        /**
         * Resets all thirteen fields to zero, which makes the instance encode to nothing, and
         * invalidates the cached size.
         */
        public RatioSet clear() {
            coefficient1 = 0.0;
            coefficient2 = 0.0;
            coefficient3 = 0.0;
            coefficient4 = 0.0;
            coefficient5 = 0.0;
            coefficient6 = 0.0;
            coefficient7 = 0.0;
            coefficient8 = 0.0;
            coefficient9 = 0.0;
            coefficient10 = 0.0;
            coefficient11 = 0.0;
            coefficient12 = 0.0;
            durationMillis = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-zero coefficient adds 1 tag byte and 8 data bytes. Example: coefficient1 = 1.5
         * and durationMillis = 1000 give 9 + (1 + 2) = 12 bytes, since 1000 needs a two-byte
         * varint.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Bit comparison again, so -0.0 is written while +0.0 is not.
            if (Double.doubleToLongBits(coefficient1) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, coefficient1);
            }
            if (Double.doubleToLongBits(coefficient2) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, coefficient2);
            }
            if (Double.doubleToLongBits(coefficient3) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, coefficient3);
            }
            if (Double.doubleToLongBits(coefficient4) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, coefficient4);
            }
            if (Double.doubleToLongBits(coefficient5) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, coefficient5);
            }
            if (Double.doubleToLongBits(coefficient6) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, coefficient6);
            }
            if (Double.doubleToLongBits(coefficient7) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(7, coefficient7);
            }
            if (Double.doubleToLongBits(coefficient8) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(8, coefficient8);
            }
            if (Double.doubleToLongBits(coefficient9) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(9, coefficient9);
            }
            if (Double.doubleToLongBits(coefficient10) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(10, coefficient10);
            }
            if (Double.doubleToLongBits(coefficient11) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(11, coefficient11);
            }
            if (Double.doubleToLongBits(coefficient12) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(12, coefficient12);
            }
            // A plain long comparison suffices here because integers have a single zero.
            if (durationMillis != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, durationMillis);
            }
            return size;
        }

        /**
         * Writes the same thirteen fields in field-number order under the same conditions as
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(coefficient1) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(1, coefficient1);
            }
            if (Double.doubleToLongBits(coefficient2) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, coefficient2);
            }
            if (Double.doubleToLongBits(coefficient3) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, coefficient3);
            }
            if (Double.doubleToLongBits(coefficient4) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, coefficient4);
            }
            if (Double.doubleToLongBits(coefficient5) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(5, coefficient5);
            }
            if (Double.doubleToLongBits(coefficient6) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, coefficient6);
            }
            if (Double.doubleToLongBits(coefficient7) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(7, coefficient7);
            }
            if (Double.doubleToLongBits(coefficient8) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(8, coefficient8);
            }
            if (Double.doubleToLongBits(coefficient9) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(9, coefficient9);
            }
            if (Double.doubleToLongBits(coefficient10) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(10, coefficient10);
            }
            if (Double.doubleToLongBits(coefficient11) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(11, coefficient11);
            }
            if (Double.doubleToLongBits(coefficient12) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(12, coefficient12);
            }
            if (durationMillis != 0L) {
                output.writeInt64(13, durationMillis);
            }
        }

        /**
         * Recognises only tags with the expected wire types: fixed 64-bit for the doubles, varint
         * for the long. Repeated tags simply overwrite, so the last occurrence of a field wins.
         */
        @Override
        public RatioSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 9, 17, 25, ... 97 step by 8 because each is (n<<3)|1 for field n from 1
                    // to 12.
                    case 9:
                        coefficient1 = input.readDouble();
                        break;
                    case 17:
                        coefficient2 = input.readDouble();
                        break;
                    case 25:
                        coefficient3 = input.readDouble();
                        break;
                    case 33:
                        coefficient4 = input.readDouble();
                        break;
                    case 41:
                        coefficient5 = input.readDouble();
                        break;
                    case 49:
                        coefficient6 = input.readDouble();
                        break;
                    case 57:
                        coefficient7 = input.readDouble();
                        break;
                    case 65:
                        coefficient8 = input.readDouble();
                        break;
                    case 73:
                        coefficient9 = input.readDouble();
                        break;
                    case 81:
                        coefficient10 = input.readDouble();
                        break;
                    case 89:
                        coefficient11 = input.readDouble();
                        break;
                    case 97:
                        coefficient12 = input.readDouble();
                        break;
                    // 104 = 13<<3|0, a varint long.
                    case 104:
                        durationMillis = input.readInt64();
                        break;
                    // Unknown fields are skipped, and an end-group tag stops the parse, as in
                    // RootMessage.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }
    }

    /**
     * Small message with two int64 values and a float. Element type of RootMessage's repeated
     * field 19.
     */
    final class Timing extends MessageNano {
        public static volatile Timing[] _emptyArray;

        public long start;
        public long duration;
        /**
         * Field 3, fixed 32-bit. -0.0F is written and +0.0F is omitted.
         */
        public float scale;

        public Timing() {
            clear();
        }

        public static Timing[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Timing[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Timing parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timing(), data);
        }

        public static Timing parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Timing().mergeFrom(input);
        }

        /**
         * Resets the three fields and marks the cached size stale.
         */
        public Timing clear() {
            start = 0L;
            duration = 0L;
            scale = 0.0F;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: start = 1000, duration = 0 and scale = 1.0F give (1 + 2) + 0 + (1 + 4) = 8
         * bytes, because the zero duration is omitted.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (start != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, start);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, duration);
            }
            if (Float.floatToIntBits(scale) != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, scale);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (start != 0L) {
                output.writeInt64(1, start);
            }
            if (duration != 0L) {
                output.writeInt64(2, duration);
            }
            if (Float.floatToIntBits(scale) != Float.floatToIntBits(0.0F)) {
                output.writeFloat(3, scale);
            }
        }

        /**
         * Tag 8 is field 1 and tag 16 is field 2, both varint. Tag 29 is field 3 as a fixed 32-bit
         * float. Anything else is skipped.
         */
        @Override
        public Timing mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        start = input.readInt64();
                        break;
                    case 16:
                        duration = input.readInt64();
                        break;
                    // 29 = 3<<3|5.
                    case 29:
                        scale = input.readFloat();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }
    }

    /**
     * Message with two int64 values, a double, a flag and a repeated list of nested SegmentPoint
     * messages. It is itself the element type of RootMessage's repeated field 20, so lists nest
     * two levels deep.
     */
    final class TrackSegments extends MessageNano {
        public static volatile TrackSegments[] _emptyArray;

        public long start;
        public long duration;
        public double ratio;
        public boolean loop;
        /**
         * Repeated field 4. It defaults to the shared empty SegmentPoint array, and parsing
         * appends to it.
         */
        public TrackSegments.SegmentPoint[] segments;

        public TrackSegments() {
            clear();
        }

        public static TrackSegments[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackSegments[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TrackSegments parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackSegments(), data);
        }

        public static TrackSegments parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrackSegments().mergeFrom(input);
        }

        /**
         * clear() replaces segments with the shared empty array but does not touch SegmentPoint
         * objects held elsewhere.
         */
        public TrackSegments clear() {
            start = 0L;
            duration = 0L;
            ratio = 0.0;
            segments = TrackSegments.SegmentPoint.emptyArray();
            loop = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null segment adds a 1-byte tag (34), a length varint and the segment's own
         * encoded size.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (start != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, start);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, duration);
            }
            if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, ratio);
            }
            // Segments are counted before loop because field 4 comes before field 5, matching
            // writeTo's order.
            if (segments != null && segments.length > 0) {
                for (int i = 0; i < segments.length; i++) {
                    TrackSegments.SegmentPoint element = segments[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (loop) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, loop);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (start != 0L) {
                output.writeInt64(1, start);
            }
            if (duration != 0L) {
                output.writeInt64(2, duration);
            }
            if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, ratio);
            }
            if (segments != null && segments.length > 0) {
                for (int i = 0; i < segments.length; i++) {
                    TrackSegments.SegmentPoint element = segments[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (loop) {
                output.writeBool(5, loop);
            }
        }

        /**
         * Uses an unbounded loop that leaves only by returning: at tag 0 (end of input or limit)
         * or on an end-group tag in default.
         */
        @Override
        public TrackSegments mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int repeatedCount;
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        start = input.readInt64();
                        break;
                    case 16:
                        duration = input.readInt64();
                        break;
                    case 25:
                        ratio = input.readDouble();
                        break;
                    // 34 = 4<<3|2. Appends a run of consecutive SegmentPoint messages, sized by
                    // counting identical tags ahead.
                    case 34:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int tempCount = segments == null ? 0 : segments.length;
                        TrackSegments.SegmentPoint[] tempArray = new TrackSegments.SegmentPoint[tempCount + repeatedCount];
                        if (tempCount != 0) {
                            System.arraycopy(segments, 0, tempArray, 0, tempCount);
                        }
                        // Each element but the last is followed by consuming the next copy of tag
                        // 34, so readMessage always starts at a length prefix.
                        for (int i = tempCount; i < tempArray.length - 1; i++) {
                            tempArray[i] = new TrackSegments.SegmentPoint();
                            input.readMessage(tempArray[i]);
                            input.readTag();
                        }
                        // The last slot is addressed directly, rather than by the loop counter,
                        // which is scoped to the loop here. Its trailing tag is left for the outer
                        // switch.
                        tempArray[tempArray.length - 1] = new TrackSegments.SegmentPoint();
                        input.readMessage(tempArray[tempArray.length - 1]);
                        segments = tempArray;
                        break;
                    // 40 = 5<<3|0, the loop flag as a varint.
                    case 40:
                        loop = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Nested element of TrackSegments with two int64 values and a float. Only ever reached on
         * the wire through TrackSegments field 4.
         */
        public static final class SegmentPoint extends MessageNano {
            public static volatile TrackSegments.SegmentPoint[] _emptyArray;

            public long start;
            public long duration;
            /**
             * Field 3, fixed 32-bit.
             */
            public float position;

            public SegmentPoint() {
                clear();
            }

            public static TrackSegments.SegmentPoint[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TrackSegments.SegmentPoint[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static TrackSegments.SegmentPoint parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TrackSegments.SegmentPoint(), data);
            }

            public static TrackSegments.SegmentPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new TrackSegments.SegmentPoint().mergeFrom(input);
            }

            public TrackSegments.SegmentPoint clear() {
                start = 0L;
                duration = 0L;
                position = 0.0F;
                cachedSize = -1;
                return this;
            }

            /**
             * Example: start = 0, duration = 200 and position = 0.5F give 0 + (1 + 2) + (1 + 4) =
             * 8 bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (start != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, start);
                }
                if (duration != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, duration);
                }
                if (Float.floatToIntBits(position) != Float.floatToIntBits(0.0F)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(3, position);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (start != 0L) {
                    output.writeInt64(1, start);
                }
                if (duration != 0L) {
                    output.writeInt64(2, duration);
                }
                if (Float.floatToIntBits(position) != Float.floatToIntBits(0.0F)) {
                    output.writeFloat(3, position);
                }
            }

            /**
             * Same dispatch as Timing: tags 8 and 16 are varints and 29 is a float, with unknown
             * tags skipped.
             */
            @Override
            public TrackSegments.SegmentPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            start = input.readInt64();
                            break;
                        case 16:
                            duration = input.readInt64();
                            break;
                        case 29:
                            position = input.readFloat();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
                return this;
            }
        }
    }

    /**
     * Element of RootMessage's repeated field 22, with ints, a float, two strings and a flag.
     * Unlike RootMessage, none of its int fields is range-filtered when parsed.
     */
    final class Marker extends MessageNano {
        public static volatile Marker[] _emptyArray;

        public int index;
        public float offset;
        public int position;
        public int count;
        public String name;
        public boolean enabled;
        /**
         * Field 7. Any int32 read from the wire is stored as is, with no 0-to-2 filter like
         * RootMessage.level.
         */
        public int level;
        /**
         * Field 8. It must stay non-null, because the size and write methods call equals on it.
         */
        public String note;

        public Marker() {
            clear();
        }

        public static Marker[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Marker[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Marker parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker(), data);
        }

        public static Marker parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Marker().mergeFrom(input);
        }

        /**
         * Sets the strings to "" rather than null, which the equals checks later depend on.
         */
        public Marker clear() {
            index = 0;
            offset = 0.0F;
            position = 0;
            count = 0;
            name = "";
            enabled = false;
            level = 0;
            note = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Strings cost tag + length varint + UTF-8 bytes. Example: name "ab" and everything else
         * at default give 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, index);
            }
            if (Float.floatToIntBits(offset) != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, offset);
            }
            if (position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, position);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, count);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, name);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, level);
            }
            if (!note.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, note);
            }
            return size;
        }

        /**
         * Field order 1 to 8 matches computeSerializedSize exactly, which is required for the
         * parent's length prefix to be right.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (index != 0) {
                output.writeInt32(1, index);
            }
            if (Float.floatToIntBits(offset) != Float.floatToIntBits(0.0F)) {
                output.writeFloat(2, offset);
            }
            if (position != 0) {
                output.writeInt32(3, position);
            }
            if (count != 0) {
                output.writeInt32(4, count);
            }
            if (!name.equals("")) {
                output.writeString(5, name);
            }
            if (enabled) {
                output.writeBool(6, enabled);
            }
            if (level != 0) {
                output.writeInt32(7, level);
            }
            if (!note.equals("")) {
                output.writeString(8, note);
            }
        }

        /**
         * Tags follow (field<<3)|type: 8, 24, 32, 48 and 56 are varints, 21 is a float, and 42 and
         * 66 are strings.
         */
        @Override
        public Marker mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        index = input.readInt32();
                        break;
                    // 21 = 2<<3|5, the fixed 32-bit offset.
                    case 21:
                        offset = input.readFloat();
                        break;
                    case 24:
                        position = input.readInt32();
                        break;
                    case 32:
                        count = input.readInt32();
                        break;
                    // 42 = 5<<3|2, a length-delimited UTF-8 string.
                    case 42:
                        name = input.readString();
                        break;
                    case 48:
                        enabled = input.readBool();
                        break;
                    case 56:
                        level = input.readInt32();
                        break;
                    case 66:
                        note = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }
    }

    /**
     * Largest leaf-level record, with 24 fields: strings, longs, a float, enum-like ints and three
     * nested types (MediaName, MediaRange, a repeated MediaTag list). It serves as the element
     * type of two separate RootMessage fields, 21 and 43.
     */
    final class MediaItem extends MessageNano {
        public static volatile MediaItem[] _emptyArray;

        public String name;
        public String subtitle;
        public String type;
        public String artist;
        public String image;
        public String link;
        public String resource;
        public String album;
        public long location;
        public long duration;
        public float weight;
        /**
         * Field 12. It is null unless set or parsed, and a second occurrence merges into the same
         * instance.
         */
        public MediaItem.MediaName cover;
        public String comment;
        public int groupId;
        public String summary;
        /**
         * Field 16. Parsing accepts 0 to 3 here, one more value than RootMessage.mode allows.
         */
        public int mode;
        /**
         * Field 17. Parsing accepts 0 to 2.
         */
        public int quality;
        public String caption;
        /**
         * Field 19, a single MediaRange. It is left out of the output when null.
         */
        public MediaItem.MediaRange range;
        /**
         * Repeated field 20 of MediaTag. It defaults to the shared empty array.
         */
        public MediaItem.MediaTag[] tags;
        public boolean explicit;
        public String footnote;
        public long bitrate;
        public long timestamp;

        public MediaItem() {
            clear();
        }

        public static MediaItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MediaItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaItem(), data);
        }

        public static MediaItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaItem().mergeFrom(input);
        }

        /**
         * All eleven string fields become "", both nested message fields become null and tags
         * becomes empty, so a cleared item encodes to 0 bytes.
         */
        public MediaItem clear() {
            name = "";
            subtitle = "";
            type = "";
            artist = "";
            image = "";
            link = "";
            resource = "";
            album = "";
            location = 0L;
            duration = 0L;
            weight = 0.0F;
            cover = null;
            comment = "";
            groupId = 0;
            summary = "";
            mode = 0;
            quality = 0;
            caption = "";
            range = null;
            tags = MediaItem.MediaTag.emptyArray();
            explicit = false;
            footnote = "";
            bitrate = 0L;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds the size of each field that differs from its default, in field-number order. From
         * field 16 (mode) on, each tag needs two bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, subtitle);
            }
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, type);
            }
            if (!artist.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, artist);
            }
            // weight is field 5, so it is counted between artist (4) and image (6) even though it
            // is declared further down the class.
            if (Float.floatToIntBits(weight) != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, weight);
            }
            if (!image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, image);
            }
            if (!link.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, link);
            }
            if (!resource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, resource);
            }
            if (!album.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, album);
            }
            if (location != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, location);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, duration);
            }
            // A non-null cover with empty fields still costs 2 bytes (tag and zero length) and
            // will be recreated on parse.
            if (cover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, cover);
            }
            if (!comment.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, comment);
            }
            if (groupId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, groupId);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, summary);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, mode);
            }
            if (quality != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, quality);
            }
            if (!caption.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, caption);
            }
            if (range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, range);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    MediaItem.MediaTag element = tags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(20, element);
                    }
                }
            }
            if (explicit) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, explicit);
            }
            if (!footnote.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, footnote);
            }
            // Field 23. A negative bitrate would cost 10 data bytes plus a two-byte tag.
            if (bitrate != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(23, bitrate);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(24, timestamp);
            }
            return size;
        }

        /**
         * Emits fields 1 to 24 in ascending order under the same conditions as
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!subtitle.equals("")) {
                output.writeString(2, subtitle);
            }
            if (!type.equals("")) {
                output.writeString(3, type);
            }
            if (!artist.equals("")) {
                output.writeString(4, artist);
            }
            if (Float.floatToIntBits(weight) != Float.floatToIntBits(0.0F)) {
                output.writeFloat(5, weight);
            }
            if (!image.equals("")) {
                output.writeString(6, image);
            }
            if (!link.equals("")) {
                output.writeString(7, link);
            }
            if (!resource.equals("")) {
                output.writeString(8, resource);
            }
            if (!album.equals("")) {
                output.writeString(9, album);
            }
            if (location != 0L) {
                output.writeInt64(10, location);
            }
            if (duration != 0L) {
                output.writeInt64(11, duration);
            }
            if (cover != null) {
                output.writeMessage(12, cover);
            }
            if (!comment.equals("")) {
                output.writeString(13, comment);
            }
            if (groupId != 0) {
                output.writeInt32(14, groupId);
            }
            if (!summary.equals("")) {
                output.writeString(15, summary);
            }
            if (mode != 0) {
                output.writeInt32(16, mode);
            }
            if (quality != 0) {
                output.writeInt32(17, quality);
            }
            if (!caption.equals("")) {
                output.writeString(18, caption);
            }
            if (range != null) {
                output.writeMessage(19, range);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    MediaItem.MediaTag element = tags[i];
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            if (explicit) {
                output.writeBool(21, explicit);
            }
            if (!footnote.equals("")) {
                output.writeString(22, footnote);
            }
            if (bitrate != 0L) {
                output.writeInt64(23, bitrate);
            }
            if (timestamp != 0L) {
                output.writeInt64(24, timestamp);
            }
        }

        /**
         * Dispatches on full tags. The nested messages cover (98) and range (154) are created
         * lazily and merged into, tags (162) appends, and mode and quality are range-checked.
         */
        @Override
        public MediaItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            int repeatedCount;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        break;
                    case 18:
                        subtitle = input.readString();
                        break;
                    case 26:
                        type = input.readString();
                        break;
                    case 34:
                        artist = input.readString();
                        break;
                    // 45 = 5<<3|5, the weight float.
                    case 45:
                        weight = input.readFloat();
                        break;
                    case 50:
                        image = input.readString();
                        break;
                    case 58:
                        link = input.readString();
                        break;
                    case 66:
                        resource = input.readString();
                        break;
                    case 74:
                        album = input.readString();
                        break;
                    case 80:
                        location = input.readInt64();
                        break;
                    case 88:
                        duration = input.readInt64();
                        break;
                    // 98 = 12<<3|2. The existing cover is reused, so two cover entries on the wire
                    // combine field by field.
                    case 98:
                        if (cover == null) {
                            cover = new MediaItem.MediaName();
                        }
                        input.readMessage(cover);
                        break;
                    case 106:
                        comment = input.readString();
                        break;
                    case 112:
                        groupId = input.readInt32();
                        break;
                    case 122:
                        summary = input.readString();
                        break;
                    // 128 = 16<<3|0. Values 0 to 3 are kept and anything else, such as 4 or -1, is
                    // read and dropped.
                    case 128:
                        int mode = input.readInt32();
                        switch (mode) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mode = mode;
                                break;
                        }
                        break;
                    // 136 = 17<<3|0. Only 0, 1 and 2 are kept.
                    case 136:
                        int quality = input.readInt32();
                        switch (quality) {
                            case 0:
                            case 1:
                            case 2:
                                this.quality = quality;
                                break;
                        }
                        break;
                    case 146:
                        caption = input.readString();
                        break;
                    // 154 = 19<<3|2. Nested MediaRange, created on first sight.
                    case 154:
                        if (range == null) {
                            range = new MediaItem.MediaRange();
                        }
                        input.readMessage(range);
                        break;
                    // 162 = 20<<3|2. Appends a run of MediaTag elements using the
                    // count-then-rewind length helper.
                    case 162:
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int tempCount = tags == null ? 0 : tags.length;
                        MediaItem.MediaTag[] tempArray = new MediaItem.MediaTag[tempCount + repeatedCount];
                        if (tempCount != 0) {
                            System.arraycopy(tags, 0, tempArray, 0, tempCount);
                        }
                        for (int i = tempCount; i < tempArray.length - 1; i++) {
                            tempArray[i] = new MediaItem.MediaTag();
                            input.readMessage(tempArray[i]);
                            input.readTag();
                        }
                        // The final element of the run is read without consuming the tag after it,
                        // which the outer loop then reads.
                        tempArray[tempArray.length - 1] = new MediaItem.MediaTag();
                        input.readMessage(tempArray[tempArray.length - 1]);
                        tags = tempArray;
                        break;
                    case 168:
                        explicit = input.readBool();
                        break;
                    case 178:
                        footnote = input.readString();
                        break;
                    case 184:
                        bitrate = input.readInt64();
                        break;
                    // 192 = 24<<3|0, the last known field.
                    case 192:
                        timestamp = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }

        /**
         * Small element of MediaItem.tags: two strings around a flag.
         */
        public static final class MediaTag extends MessageNano {
            public static volatile MediaItem.MediaTag[] _emptyArray;

            public String key;
            public boolean active;
            public String label;

            public MediaTag() {
                clear();
            }

            public static MediaItem.MediaTag[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MediaItem.MediaTag[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static MediaItem.MediaTag parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MediaItem.MediaTag(), data);
            }

            public static MediaItem.MediaTag parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MediaItem.MediaTag().mergeFrom(input);
            }

            public MediaItem.MediaTag clear() {
                key = "";
                active = false;
                label = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Example: key "k", active true and label "" give computeStringSize(1, "k") = 1 + 1 +
             * 1 = 3, plus 2 for the bool, 5 bytes in all.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (!key.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, key);
                }
                if (active) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, active);
                }
                if (!label.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, label);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!key.equals("")) {
                    output.writeString(1, key);
                }
                if (active) {
                    output.writeBool(2, active);
                }
                if (!label.equals("")) {
                    output.writeString(3, label);
                }
            }

            /**
             * Tags 10 and 26 are strings (fields 1 and 3) and 16 is the varint flag (field 2).
             * Other tags are skipped.
             */
            @Override
            public MediaItem.MediaTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            key = input.readString();
                            break;
                        case 16:
                            active = input.readBool();
                            break;
                        case 26:
                            label = input.readString();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
                return this;
            }
        }

        /**
         * Single nested record of MediaItem (field 19) with a float, two range-checked ints and a
         * flag.
         */
        public static final class MediaRange extends MessageNano {
            public static volatile MediaItem.MediaRange[] _emptyArray;

            public float weight;
            /**
             * Field 2. Parsing keeps 0 to 3, the same range as MediaItem.mode.
             */
            public int mode;
            public int quality;
            public boolean repeat;

            public MediaRange() {
                clear();
            }

            public static MediaItem.MediaRange[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MediaItem.MediaRange[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static MediaItem.MediaRange parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MediaItem.MediaRange(), data);
            }

            public static MediaItem.MediaRange parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MediaItem.MediaRange().mergeFrom(input);
            }

            public MediaItem.MediaRange clear() {
                weight = 0.0F;
                mode = 0;
                quality = 0;
                repeat = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Example: weight 0, mode 3, quality 0 and repeat true give (1 + 1) + (1 + 1) = 4
             * bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (Float.floatToIntBits(weight) != Float.floatToIntBits(0.0F)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(1, weight);
                }
                if (mode != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
                }
                if (quality != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, quality);
                }
                if (repeat) {
                    size += CodedOutputByteBufferNano.computeBoolSize(4, repeat);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (Float.floatToIntBits(weight) != Float.floatToIntBits(0.0F)) {
                    output.writeFloat(1, weight);
                }
                if (mode != 0) {
                    output.writeInt32(2, mode);
                }
                if (quality != 0) {
                    output.writeInt32(3, quality);
                }
                if (repeat) {
                    output.writeBool(4, repeat);
                }
            }

            /**
             * Weight arrives under tag 13, a fixed 32-bit float, and the two ints pass through
             * range checks before being stored.
             */
            @Override
            public MediaItem.MediaRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 0:
                            return this;
                        // 13 = 1<<3|5.
                        case 13:
                            weight = input.readFloat();
                            break;
                        // 16 = 2<<3|0. A value of 4 or higher is consumed and ignored, leaving
                        // mode as it was.
                        case 16:
                            int mode = input.readInt32();
                            switch (mode) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    this.mode = mode;
                                    break;
                            }
                            break;
                        // 24 = 3<<3|0. Only 0, 1 and 2 are stored.
                        case 24:
                            int quality = input.readInt32();
                            switch (quality) {
                                case 0:
                                case 1:
                                case 2:
                                    this.quality = quality;
                                    break;
                            }
                            break;
                        case 32:
                            repeat = input.readBool();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
                return this;
            }
        }

        /**
         * Single nested record of MediaItem (field 12) holding a string and a flag.
         */
        public static final class MediaName extends MessageNano {
            public static volatile MediaItem.MediaName[] _emptyArray;

            public String name;
            public boolean primary;

            public MediaName() {
                clear();
            }

            public static MediaItem.MediaName[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MediaItem.MediaName[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static MediaItem.MediaName parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MediaItem.MediaName(), data);
            }

            public static MediaItem.MediaName parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MediaItem.MediaName().mergeFrom(input);
            }

            public MediaItem.MediaName clear() {
                name = "";
                primary = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Example: name "x" and primary true give 3 + 2 = 5 bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                if (primary) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, primary);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!name.equals("")) {
                    output.writeString(1, name);
                }
                if (primary) {
                    output.writeBool(2, primary);
                }
            }

            /**
             * Tag 10 is the string and tag 16 the flag. Anything else is skipped or, on an
             * end-group tag, ends the parse.
             */
            @Override
            public MediaItem.MediaName mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            name = input.readString();
                            break;
                        case 16:
                            primary = input.readBool();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
                return this;
            }
        }
    }

    /**
     * Element of RootMessage's repeated field 23: a title, a repeated list of ChapterEntry, a
     * count and two flags. The count field is independent of the list's actual length; nothing
     * here keeps them equal.
     */
    final class ChapterList extends MessageNano {
        public static volatile ChapterList[] _emptyArray;

        public String title;
        public int count;
        public boolean locked;
        public boolean flagged;
        /**
         * Repeated field 2. Parsing appends, so merging two encoded ChapterLists concatenates
         * their entries.
         */
        public ChapterList.ChapterEntry[] chapters;

        public ChapterList() {
            clear();
        }

        public static ChapterList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChapterList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ChapterList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChapterList(), data);
        }

        public static ChapterList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChapterList().mergeFrom(input);
        }

        /**
         * Resets the list to the shared empty ChapterEntry array and zeroes the scalars.
         */
        public ChapterList clear() {
            title = "";
            chapters = ChapterList.ChapterEntry.emptyArray();
            count = 0;
            locked = false;
            flagged = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Field order 1 to 5, with the repeated chapters (2) sized element by element between
         * title and count.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (chapters != null && chapters.length > 0) {
                for (int i = 0; i < chapters.length; i++) {
                    ChapterList.ChapterEntry element = chapters[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            if (locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, locked);
            }
            if (flagged) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, flagged);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (chapters != null && chapters.length > 0) {
                for (int i = 0; i < chapters.length; i++) {
                    ChapterList.ChapterEntry element = chapters[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            if (locked) {
                output.writeBool(4, locked);
            }
            if (flagged) {
                output.writeBool(5, flagged);
            }
        }

        /**
         * Tags: 10 title, 18 chapter run, 24 count, 32 and 40 flags. Others are skipped.
         */
        @Override
        public ChapterList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        title = input.readString();
                        break;
                    case 18:
                        // Counts consecutive copies of tag 18. Two entries, then a count field,
                        // then a third entry produce two separate runs, each growing the array.
                        int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int tempCount = chapters == null ? 0 : chapters.length;
                        ChapterList.ChapterEntry[] tempArray = new ChapterList.ChapterEntry[tempCount + repeatedCount];
                        if (tempCount != 0) {
                            System.arraycopy(chapters, 0, tempArray, 0, tempCount);
                        }
                        for (int i = tempCount; i < tempArray.length - 1; i++) {
                            tempArray[i] = new ChapterList.ChapterEntry();
                            input.readMessage(tempArray[i]);
                            input.readTag();
                        }
                        // The last slot is filled without reading the following tag, so the outer
                        // loop sees it.
                        tempArray[tempArray.length - 1] = new ChapterList.ChapterEntry();
                        input.readMessage(tempArray[tempArray.length - 1]);
                        chapters = tempArray;
                        break;
                    case 24:
                        count = input.readInt32();
                        break;
                    case 32:
                        locked = input.readBool();
                        break;
                    case 40:
                        flagged = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }

        /**
         * Element of ChapterList.chapters with two strings and a float score.
         */
        public static final class ChapterEntry extends MessageNano {
            public static volatile ChapterList.ChapterEntry[] _emptyArray;

            public String name;
            public String summary;
            public float score;

            public ChapterEntry() {
                clear();
            }

            public static ChapterList.ChapterEntry[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ChapterList.ChapterEntry[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ChapterList.ChapterEntry parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ChapterList.ChapterEntry(), data);
            }

            public static ChapterList.ChapterEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ChapterList.ChapterEntry().mergeFrom(input);
            }

            public ChapterList.ChapterEntry clear() {
                name = "";
                summary = "";
                score = 0.0F;
                cachedSize = -1;
                return this;
            }

            /**
             * Example: name "ab", summary "" and score 1.0F give 4 + 0 + 5 = 9 bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                if (!summary.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, summary);
                }
                if (Float.floatToIntBits(score) != Float.floatToIntBits(0.0F)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(3, score);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!name.equals("")) {
                    output.writeString(1, name);
                }
                if (!summary.equals("")) {
                    output.writeString(2, summary);
                }
                if (Float.floatToIntBits(score) != Float.floatToIntBits(0.0F)) {
                    output.writeFloat(3, score);
                }
            }

            /**
             * Tags 10 and 18 are strings and 29 is the float (3<<3|5).
             */
            @Override
            public ChapterList.ChapterEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            name = input.readString();
                            break;
                        case 18:
                            summary = input.readString();
                            break;
                        case 29:
                            score = input.readFloat();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
                return this;
            }
        }
    }

    /**
     * Two int64 values, the element type of RootMessage's repeated field 24. Nothing here requires
     * stop to be at least location.
     */
    final class Interval extends MessageNano {
        public static volatile Interval[] _emptyArray;

        /**
         * Field 1 as a varint. A negative value costs 10 data bytes.
         */
        public long location;
        public long stop;

        public Interval() {
            clear();
        }

        public static Interval[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Interval[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Interval parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Interval(), data);
        }

        public static Interval parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Interval().mergeFrom(input);
        }

        public Interval clear() {
            location = 0L;
            stop = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: location 300 and stop 0 give 1 + 2 = 3 bytes, because 300 needs a two-byte
         * varint and a zero stop is omitted.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (location != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, location);
            }
            if (stop != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, stop);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (location != 0L) {
                output.writeInt64(1, location);
            }
            if (stop != 0L) {
                output.writeInt64(2, stop);
            }
        }

        /**
         * Tags 8 and 16 are the two varint longs, and anything else is skipped.
         */
        @Override
        public Interval mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        location = input.readInt64();
                        break;
                    case 16:
                        stop = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }
    }

    /**
     * Single nested record of RootMessage (field 10): four doubles, four int32 counters and two
     * flags. Nothing here derives one value from another; each is stored as given.
     */
    final class RangeStats extends MessageNano {
        public static volatile RangeStats[] _emptyArray;

        public double minimum;
        public double maximum;
        public double mean;
        public double deviation;
        /**
         * Field 5. Like the other three counters, it is written only when non-zero, and a negative
         * count costs 10 data bytes.
         */
        public int sampleCount;
        public int hits;
        public int misses;
        public int errors;
        public boolean complete;
        public boolean verified;

        public RangeStats() {
            clear();
        }

        public static RangeStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RangeStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RangeStats parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RangeStats(), data);
        }

        public static RangeStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RangeStats().mergeFrom(input);
        }

        public RangeStats clear() {
            minimum = 0.0;
            maximum = 0.0;
            mean = 0.0;
            deviation = 0.0;
            sampleCount = 0;
            hits = 0;
            misses = 0;
            errors = 0;
            complete = false;
            verified = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: mean = 2.5, hits = 3 and complete = true give 9 + 2 + 2 = 13 bytes. Each double
         * costs 9 bytes when present.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (Double.doubleToLongBits(minimum) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, minimum);
            }
            if (Double.doubleToLongBits(maximum) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, maximum);
            }
            if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, mean);
            }
            if (Double.doubleToLongBits(deviation) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, deviation);
            }
            if (sampleCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, sampleCount);
            }
            if (hits != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, hits);
            }
            if (misses != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, misses);
            }
            if (errors != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, errors);
            }
            if (complete) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, complete);
            }
            if (verified) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, verified);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(minimum) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(1, minimum);
            }
            if (Double.doubleToLongBits(maximum) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, maximum);
            }
            if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, mean);
            }
            if (Double.doubleToLongBits(deviation) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, deviation);
            }
            if (sampleCount != 0) {
                output.writeInt32(5, sampleCount);
            }
            if (hits != 0) {
                output.writeInt32(6, hits);
            }
            if (misses != 0) {
                output.writeInt32(7, misses);
            }
            if (errors != 0) {
                output.writeInt32(8, errors);
            }
            if (complete) {
                output.writeBool(9, complete);
            }
            if (verified) {
                output.writeBool(10, verified);
            }
        }

        /**
         * Tags 9, 17, 25 and 33 are fixed 64-bit doubles, 40 to 64 are varint ints and 72 and 80
         * are flags.
         */
        @Override
        public RangeStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 9:
                        minimum = input.readDouble();
                        break;
                    case 17:
                        maximum = input.readDouble();
                        break;
                    case 25:
                        mean = input.readDouble();
                        break;
                    case 33:
                        deviation = input.readDouble();
                        break;
                    // 40 = 5<<3|0.
                    case 40:
                        sampleCount = input.readInt32();
                        break;
                    case 48:
                        hits = input.readInt32();
                        break;
                    case 56:
                        misses = input.readInt32();
                        break;
                    case 64:
                        errors = input.readInt32();
                        break;
                    case 72:
                        complete = input.readBool();
                        break;
                    case 80:
                        verified = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }
    }

    /**
     * Element of RootMessage.body (field 34): a count, two flags and a repeated KeyValue list. The
     * count is not tied to the list's length.
     */
    final class ItemBlock extends MessageNano {
        public static volatile ItemBlock[] _emptyArray;

        public int count;
        public boolean flagged;
        /**
         * Repeated field 3, appended to on parse.
         */
        public ItemBlock.KeyValue[] values;
        public boolean active;

        public ItemBlock() {
            clear();
        }

        public static ItemBlock[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemBlock[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ItemBlock parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemBlock(), data);
        }

        public static ItemBlock parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemBlock().mergeFrom(input);
        }

        public ItemBlock clear() {
            count = 0;
            flagged = false;
            values = ItemBlock.KeyValue.emptyArray();
            active = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: count 2 and one KeyValue with name "a" and value 1 give 2 + (1 + 1 + (3 + 2)) =
         * 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            if (flagged) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, flagged);
            }
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    ItemBlock.KeyValue element = values[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (active) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, active);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (flagged) {
                output.writeBool(2, flagged);
            }
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    ItemBlock.KeyValue element = values[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (active) {
                output.writeBool(4, active);
            }
        }

        /**
         * Tags 8 count, 16 flagged, 26 KeyValue run and 32 active. Others are skipped.
         */
        @Override
        public ItemBlock mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        count = input.readInt32();
                        break;
                    case 16:
                        flagged = input.readBool();
                        break;
                    // 26 = 3<<3|2. Same count-ahead append scheme as the other repeated message
                    // fields.
                    case 26:
                        int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int tempCount = values == null ? 0 : values.length;
                        ItemBlock.KeyValue[] tempArray = new ItemBlock.KeyValue[tempCount + repeatedCount];
                        if (tempCount != 0) {
                            System.arraycopy(values, 0, tempArray, 0, tempCount);
                        }
                        for (int i = tempCount; i < tempArray.length - 1; i++) {
                            tempArray[i] = new ItemBlock.KeyValue();
                            input.readMessage(tempArray[i]);
                            input.readTag();
                        }
                        tempArray[tempArray.length - 1] = new ItemBlock.KeyValue();
                        input.readMessage(tempArray[tempArray.length - 1]);
                        values = tempArray;
                        break;
                    case 32:
                        active = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }

        /**
         * Pair of a string and an int32, used as the element of ItemBlock.values.
         */
        public static final class KeyValue extends MessageNano {
            public static volatile ItemBlock.KeyValue[] _emptyArray;

            public String name;
            public int value;

            public KeyValue() {
                clear();
            }

            public static ItemBlock.KeyValue[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ItemBlock.KeyValue[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ItemBlock.KeyValue parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ItemBlock.KeyValue(), data);
            }

            public static ItemBlock.KeyValue parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ItemBlock.KeyValue().mergeFrom(input);
            }

            public ItemBlock.KeyValue clear() {
                name = "";
                value = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * An entry with name "" and value 0 encodes to 0 bytes but still costs 2 bytes inside
             * its parent's list (tag and zero length).
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                if (value != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, value);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!name.equals("")) {
                    output.writeString(1, name);
                }
                if (value != 0) {
                    output.writeInt32(2, value);
                }
            }

            /**
             * Tag 10 is the name string and 16 the value varint. No range check is applied to
             * value.
             */
            @Override
            public ItemBlock.KeyValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            name = input.readString();
                            break;
                        case 16:
                            value = input.readInt32();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
                return this;
            }
        }
    }

    /**
     * Element of RootMessage.itemBlocks (field 31): a count, flags, three strings and a repeated
     * ScoredEntry list. Its first four field numbers mirror ItemBlock's, but field 3 holds a
     * different element type.
     */
    final class ComplexItem extends MessageNano {
        public static volatile ComplexItem[] _emptyArray;

        public int count;
        public boolean flagged;
        /**
         * Repeated field 3 of ScoredEntry. It uses the same tag 26 as ItemBlock.values, which is
         * why bytes from one type would misparse as the other.
         */
        public ComplexItem.ScoredEntry[] values;
        public boolean selected;
        public String label;
        public String hint;
        public String caption;
        public boolean expanded;

        public ComplexItem() {
            clear();
        }

        public static ComplexItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ComplexItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ComplexItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComplexItem(), data);
        }

        public static ComplexItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ComplexItem().mergeFrom(input);
        }

        public ComplexItem clear() {
            count = 0;
            flagged = false;
            values = ComplexItem.ScoredEntry.emptyArray();
            selected = false;
            label = "";
            hint = "";
            caption = "";
            expanded = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are sized in order 1 to 8. Each string costs tag + length + UTF-8 bytes, so label
         * "ok" adds 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            if (flagged) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, flagged);
            }
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    ComplexItem.ScoredEntry element = values[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (selected) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, selected);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            if (!hint.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, hint);
            }
            if (!caption.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, caption);
            }
            if (expanded) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, expanded);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (flagged) {
                output.writeBool(2, flagged);
            }
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    ComplexItem.ScoredEntry element = values[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (selected) {
                output.writeBool(4, selected);
            }
            if (!label.equals("")) {
                output.writeString(5, label);
            }
            if (!hint.equals("")) {
                output.writeString(6, hint);
            }
            if (!caption.equals("")) {
                output.writeString(7, caption);
            }
            if (expanded) {
                output.writeBool(8, expanded);
            }
        }

        /**
         * Tags: 8 count, 16 flagged, 26 entry run, 32 selected, 42, 50 and 58 strings, 64
         * expanded.
         */
        @Override
        public ComplexItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        count = input.readInt32();
                        break;
                    case 16:
                        flagged = input.readBool();
                        break;
                    // Appends a run of ScoredEntry elements, with the last one read without
                    // consuming the following tag.
                    case 26:
                        int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int tempCount = values == null ? 0 : values.length;
                        ComplexItem.ScoredEntry[] tempArray = new ComplexItem.ScoredEntry[tempCount + repeatedCount];
                        if (tempCount != 0) {
                            System.arraycopy(values, 0, tempArray, 0, tempCount);
                        }
                        for (int i = tempCount; i < tempArray.length - 1; i++) {
                            tempArray[i] = new ComplexItem.ScoredEntry();
                            input.readMessage(tempArray[i]);
                            input.readTag();
                        }
                        tempArray[tempArray.length - 1] = new ComplexItem.ScoredEntry();
                        input.readMessage(tempArray[tempArray.length - 1]);
                        values = tempArray;
                        break;
                    case 32:
                        selected = input.readBool();
                        break;
                    case 42:
                        label = input.readString();
                        break;
                    case 50:
                        hint = input.readString();
                        break;
                    case 58:
                        caption = input.readString();
                        break;
                    case 64:
                        expanded = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }

        /**
         * Element of ComplexItem.values: an id, a float value, a flag and three strings.
         */
        public static final class ScoredEntry extends MessageNano {
            public static volatile ComplexItem.ScoredEntry[] _emptyArray;

            public int id;
            public String name;
            public boolean marked;
            public float value;
            public String label;
            public String hint;

            public ScoredEntry() {
                clear();
            }

            public static ComplexItem.ScoredEntry[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ComplexItem.ScoredEntry[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ComplexItem.ScoredEntry parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ComplexItem.ScoredEntry(), data);
            }

            public static ComplexItem.ScoredEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ComplexItem.ScoredEntry().mergeFrom(input);
            }

            public ComplexItem.ScoredEntry clear() {
                id = 0;
                name = "";
                marked = false;
                value = 0.0F;
                label = "";
                hint = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Example: id 7 and value 0.5F give (1 + 1) + (1 + 4) = 7 bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (id != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, id);
                }
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, name);
                }
                if (marked) {
                    size += CodedOutputByteBufferNano.computeBoolSize(3, marked);
                }
                if (Float.floatToIntBits(value) != Float.floatToIntBits(0.0F)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(4, value);
                }
                if (!label.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, label);
                }
                if (!hint.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, hint);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (id != 0) {
                    output.writeInt32(1, id);
                }
                if (!name.equals("")) {
                    output.writeString(2, name);
                }
                if (marked) {
                    output.writeBool(3, marked);
                }
                if (Float.floatToIntBits(value) != Float.floatToIntBits(0.0F)) {
                    output.writeFloat(4, value);
                }
                if (!label.equals("")) {
                    output.writeString(5, label);
                }
                if (!hint.equals("")) {
                    output.writeString(6, hint);
                }
            }

            /**
             * Tags 8 id, 18 name, 24 marked, 37 value, 42 label, 50 hint.
             */
            @Override
            public ComplexItem.ScoredEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            id = input.readInt32();
                            break;
                        case 18:
                            name = input.readString();
                            break;
                        case 24:
                            marked = input.readBool();
                            break;
                        // 37 = 4<<3|5, the fixed 32-bit value.
                        case 37:
                            value = input.readFloat();
                            break;
                        case 42:
                            label = input.readString();
                            break;
                        case 50:
                            hint = input.readString();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
                return this;
            }
        }
    }

    /**
     * Single nested record of RootMessage (field 42) holding six strings and one flag.
     */
    final class TextRecord extends MessageNano {
        public static volatile TextRecord[] _emptyArray;

        public String title;
        public String subtitle;
        public String description;
        public boolean visible;
        public String url;
        public String iconUrl;
        public String label;

        public TextRecord() {
            clear();
        }

        public static TextRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TextRecord parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextRecord(), data);
        }

        public static TextRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextRecord().mergeFrom(input);
        }

        public TextRecord clear() {
            title = "";
            subtitle = "";
            description = "";
            visible = false;
            url = "";
            iconUrl = "";
            label = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Adds each non-empty string's tag, length varint and UTF-8 byte count. A 200-byte
         * description costs 1 + 2 + 200 = 203, since 200 needs a two-byte length.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, subtitle);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            }
            if (visible) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, visible);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, url);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, iconUrl);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, label);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!subtitle.equals("")) {
                output.writeString(2, subtitle);
            }
            if (!description.equals("")) {
                output.writeString(3, description);
            }
            if (visible) {
                output.writeBool(4, visible);
            }
            if (!url.equals("")) {
                output.writeString(5, url);
            }
            if (!iconUrl.equals("")) {
                output.writeString(6, iconUrl);
            }
            if (!label.equals("")) {
                output.writeString(7, label);
            }
        }

        /**
         * Tags 10, 18, 26, 42, 50 and 58 are strings (fields 1, 2, 3, 5, 6, 7), and 32 is the
         * visible flag (field 4).
         */
        @Override
        public TextRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        title = input.readString();
                        break;
                    case 18:
                        subtitle = input.readString();
                        break;
                    case 26:
                        description = input.readString();
                        break;
                    case 32:
                        visible = input.readBool();
                        break;
                    case 42:
                        url = input.readString();
                        break;
                    case 50:
                        iconUrl = input.readString();
                        break;
                    case 58:
                        label = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }
    }

    /**
     * Flags plus a repeated string list. RootMessage holds three independent instances of it, in
     * fields 38, 39 and 40.
     */
    final class FlagList extends MessageNano {
        public static volatile FlagList[] _emptyArray;

        public boolean enabled;
        /**
         * Repeated string field 2. Null elements are dropped on output, and parsing appends.
         */
        public String[] tags;
        public boolean locked;
        public boolean hidden;

        public FlagList() {
            clear();
        }

        public static FlagList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlagList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FlagList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlagList(), data);
        }

        public static FlagList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FlagList().mergeFrom(input);
        }

        /**
         * tags becomes the library's shared zero-length String array.
         */
        public FlagList clear() {
            enabled = false;
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            locked = false;
            hidden = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: enabled true and tags {"a", "bc"} give 2 + (2 + 3) + 2 = 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            }
            // String bodies are summed untagged, then one tag byte per non-null element is added
            // afterwards.
            if (tags != null && tags.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One byte per tag because field 2's tag, 18, is below 128. RootMessage.names
                // needs 2 for the same reason reversed.
                size += 1 * count;
            }
            if (locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, locked);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, hidden);
            }
            return size;
        }

        /**
         * Emits each non-null tag string under field 2, matching the count used in
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (enabled) {
                output.writeBool(1, enabled);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            if (locked) {
                output.writeBool(3, locked);
            }
            if (hidden) {
                output.writeBool(4, hidden);
            }
        }

        /**
         * Unbounded loop exited only at tag 0 or on an end-group tag, like TrackSegments.
         */
        @Override
        public FlagList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        enabled = input.readBool();
                        break;
                    // 18 = 2<<3|2. Counts the run of consecutive tag-18 strings and grows the
                    // array once.
                    case 18:
                        int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int tempCount = tags == null ? 0 : tags.length;
                        String[] tempArray = new String[tempCount + repeatedCount];
                        if (tempCount != 0) {
                            System.arraycopy(tags, 0, tempArray, 0, tempCount);
                        }
                        // Reads each string, then swallows the next tag-18 copy, for every element
                        // but the last.
                        for (int i = tempCount; i < tempArray.length - 1; i++) {
                            tempArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last string is read without consuming the tag after it, which the
                        // loop then reads.
                        tempArray[tempArray.length - 1] = input.readString();
                        tags = tempArray;
                        break;
                    case 24:
                        locked = input.readBool();
                        break;
                    case 32:
                        hidden = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * Element of RootMessage.sections (field 30): a count, two strings and a repeated WeightedItem
     * list. The count is independent of the list length.
     */
    final class SectionList extends MessageNano {
        public static volatile SectionList[] _emptyArray;

        public int count;
        public String title;
        public String footer;
        /**
         * Repeated field 4, appended to on parse.
         */
        public SectionList.WeightedItem[] entries;

        public SectionList() {
            clear();
        }

        public static SectionList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SectionList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SectionList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SectionList(), data);
        }

        public static SectionList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SectionList().mergeFrom(input);
        }

        public SectionList clear() {
            count = 0;
            title = "";
            footer = "";
            entries = SectionList.WeightedItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Sized in field order 1 to 4, with entries last, matching writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!footer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, footer);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    SectionList.WeightedItem element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!footer.equals("")) {
                output.writeString(3, footer);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    SectionList.WeightedItem element = entries[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
        }

        /**
         * Tags 8 count, 18 title, 26 footer, 34 entry run. Others are skipped.
         */
        @Override
        public SectionList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        count = input.readInt32();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        footer = input.readString();
                        break;
                    // 34 = 4<<3|2. Same count-ahead append scheme as the other repeated message
                    // fields.
                    case 34:
                        int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int tempCount = entries == null ? 0 : entries.length;
                        SectionList.WeightedItem[] tempArray = new SectionList.WeightedItem[tempCount + repeatedCount];
                        if (tempCount != 0) {
                            System.arraycopy(entries, 0, tempArray, 0, tempCount);
                        }
                        for (int i = tempCount; i < tempArray.length - 1; i++) {
                            tempArray[i] = new SectionList.WeightedItem();
                            input.readMessage(tempArray[i]);
                            input.readTag();
                        }
                        tempArray[tempArray.length - 1] = new SectionList.WeightedItem();
                        input.readMessage(tempArray[tempArray.length - 1]);
                        entries = tempArray;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
            return this;
        }

        /**
         * Element of SectionList.entries: a flag, a string and a float.
         */
        public static final class WeightedItem extends MessageNano {
            public static volatile SectionList.WeightedItem[] _emptyArray;

            public boolean marked;
            public String item;
            public float value;

            public WeightedItem() {
                clear();
            }

            public static SectionList.WeightedItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SectionList.WeightedItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static SectionList.WeightedItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SectionList.WeightedItem(), data);
            }

            public static SectionList.WeightedItem parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SectionList.WeightedItem().mergeFrom(input);
            }

            public SectionList.WeightedItem clear() {
                marked = false;
                item = "";
                value = 0.0F;
                cachedSize = -1;
                return this;
            }

            /**
             * Example: marked true, item "" and value 2.0F give 2 + 0 + 5 = 7 bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (marked) {
                    size += CodedOutputByteBufferNano.computeBoolSize(1, marked);
                }
                if (!item.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, item);
                }
                if (Float.floatToIntBits(value) != Float.floatToIntBits(0.0F)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(3, value);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (marked) {
                    output.writeBool(1, marked);
                }
                if (!item.equals("")) {
                    output.writeString(2, item);
                }
                if (Float.floatToIntBits(value) != Float.floatToIntBits(0.0F)) {
                    output.writeFloat(3, value);
                }
            }

            /**
             * Tags 8 flag, 18 item string, 29 float. Anything else is skipped.
             */
            @Override
            public SectionList.WeightedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            marked = input.readBool();
                            break;
                        case 18:
                            item = input.readString();
                            break;
                        // 29 = 3<<3|5.
                        case 29:
                            value = input.readFloat();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
                return this;
            }
        }
    }

    /**
     * Source-retained, so the annotation is gone after compilation and cannot be seen at runtime.
     * The members are constants, implicitly public static final, valued 0 to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LevelType {
        int LOW = 0;
        int MEDIUM = 1;
        int HIGH = 2;
    }

    /**
     * Another source-only constant group, with four values 0 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FilterType {
        int NOT_SUPPORT = 0;
        int SUPPORTED = 1;
        int PARTIAL = 2;
        int FILTER = 3;
    }

    /**
     * Source-only constant group valued 0 to 2, with NONE at zero.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChannelType {
        int NONE = 0;
        int FIRST = 1;
        int SECOND = 2;
    }

    /**
     * Source-only constant group valued 0 to 2, with UNKNOWN3 at zero.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceType {
        int UNKNOWN3 = 0;
        int PRIMARY = 1;
        int SECONDARY = 2;
    }

    /**
     * Source-only constant group valued 0 to 2, with UNKNOWN2 at zero.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DirectionType {
        int UNKNOWN2 = 0;
        int FRONT = 1;
        int BACK = 2;
    }
}
