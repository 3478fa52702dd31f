/*
 * Defines four protobuf nano message classes nested in one interface: ColoredText holds two
 * strings, Line holds a repeated list of Documents.ItemMessage spans, Element combines a
 * ColoredText, a Line, a label and a flag, and Snapshot combines all of these with two strings and
 * a 64-bit time. Each class follows the same cycle: the constructor calls clear() to set defaults,
 * computeSerializedSize() and writeTo() skip default-valued fields under identical conditions, and
 * mergeFrom() dispatches on wire tags until tag 0 or an unknown field it cannot skip. A wire tag
 * is the field number shifted left by three, or'ed with the wire type, so 10 means field 1
 * length-delimited and 32 means field 4 varint. Nested messages are read into existing instances,
 * so merging twice combines their contents rather than replacing them.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.network.protocol.proto.Documents;

import java.io.IOException;

/**
 * Protobuf nano message types for snapshots, elements, lines of spans and colored text.
 */
public interface JsBridge {

    final class ColoredText extends MessageNano {
        /**
         * Shared zero-length array handed out as the default for repeated fields of this type;
         * volatile so the double-checked locking in emptyArray publishes it to other threads.
         */
        public static volatile ColoredText[] _emptyArray;

        /**
         * The first null check avoids taking the lock once the array exists; the second, under
         * InternalNano.LAZY_INIT_LOCK, ensures only one thread creates it.
         */
        public static ColoredText[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ColoredText[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from a fresh, cleared instance and lets MessageNano.mergeFrom wrap the bytes and
         * run this class's mergeFrom, so every field not present in the data keeps its default;
         * malformed bytes surface as InvalidProtocolBufferNanoException.
         */
        public static ColoredText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ColoredText(), data);
        }

        /**
         * Reads from the stream's current position until readTag returns 0, so callers that share
         * a stream must set a limit first if more data follows this message.
         */
        public static ColoredText parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ColoredText().mergeFrom(input);
        }

        /**
         * Both strings default to the empty string, and computeSerializedSize and writeTo call
         * equals on them, so callers must not set either to null.
         */
        public String content;
        public String color;

        public ColoredText() {
            clear();
        }

        /**
         * Resets both strings to empty and sets cachedSize to -1, which marks the cached size as
         * unknown so the next size request recomputes it.
         */
        public ColoredText clear() {
            content = "";
            color = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }
            if (!color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, color);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.equals("")) {
                output.writeString(1, content);
            }
            if (!color.equals("")) {
                output.writeString(2, color);
            }
        }

        @Override
        public ColoredText mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        content = input.readString();
                        break;
                    case 18:
                        color = input.readString();
                        break;
                    default:
                        // Skips fields this class does not know; parseUnknownField returns false
                        // on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    final class Line extends MessageNano {
        public static volatile Line[] _emptyArray;

        public static Line[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Line[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Line parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Line(), data);
        }

        public static Line parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Line().mergeFrom(input);
        }

        /**
         * Repeated field 1; defaults to the shared empty array rather than null, and null entries
         * are skipped when sizing and writing.
         */
        public Documents.ItemMessage[] spans;

        public Line() {
            clear();
        }

        public Line clear() {
            spans = Documents.ItemMessage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; i++) {
                    Documents.ItemMessage entry = spans[i];
                    if (entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; i++) {
                    Documents.ItemMessage entry = spans[i];
                    if (entry != null) {
                        output.writeMessage(1, entry);
                    }
                }
            }
        }

        @Override
        public Line mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts how many consecutive field-1 records start at the current position
                    // and rewinds to it, so the result is at least 1 and the whole run is read as
                    // a single block.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Example: two spans already present and three consecutive field-1 records in
                    // the input give offset 2 and a new array of length 5, with the old two copied
                    // into slots 0 and 1.
                    int offset = spans == null ? 0 : spans.length;
                    Documents.ItemMessage[] newArray = new Documents.ItemMessage[offset + arrayLength];
                    if (offset != 0) {
                        System.arraycopy(spans, 0, newArray, 0, offset);
                    }
                    // Stops one short of the end: after each element except the last, readTag
                    // consumes the next field-1 tag, while the final element is read below without
                    // consuming a tag, leaving the following tag for the outer loop.
                    for (; offset < newArray.length - 1; offset++) {
                        newArray[offset] = new Documents.ItemMessage();
                        input.readMessage(newArray[offset]);
                        input.readTag();
                    }
                    newArray[offset] = new Documents.ItemMessage();
                    input.readMessage(newArray[offset]);
                    // The field is replaced only after every element in the run has been read, so
                    // an exception during reading leaves the previous array in place.
                    spans = newArray;
                    continue;
                }
                // Any other tag is skipped; an end-group tag ends parsing.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class Element extends MessageNano {
        public static volatile Element[] _emptyArray;

        public static Element[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Element[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Element parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Element(), data);
        }

        public static Element parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Element().mergeFrom(input);
        }

        /**
         * text and caption stay null when absent and are then omitted from the output; label is
         * omitted when empty and hidden when false.
         */
        public ColoredText text;
        public Line caption;
        public String label;
        public boolean hidden;

        public Element() {
            clear();
        }

        public Element clear() {
            // Nested messages default to null rather than empty instances, so an absent field and
            // a present but empty one differ: an empty ColoredText still writes a tag and a zero
            // length, 2 bytes, while null writes nothing.
            text = null;
            caption = null;
            label = "";
            hidden = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (text != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, text);
            }
            if (caption != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, caption);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, hidden);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (text != null) {
                output.writeMessage(1, text);
            }
            if (caption != null) {
                output.writeMessage(2, caption);
            }
            if (!label.equals("")) {
                output.writeString(3, label);
            }
            if (hidden) {
                output.writeBool(4, hidden);
            }
        }

        @Override
        public Element mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (text == null) {
                            text = new ColoredText();
                        }
                        input.readMessage(text);
                        break;
                    case 18:
                        if (caption == null) {
                            caption = new Line();
                        }
                        input.readMessage(caption);
                        break;
                    case 26:
                        label = input.readString();
                        break;
                    case 32:
                        hidden = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    final class Snapshot extends MessageNano {
        public static volatile Snapshot[] _emptyArray;

        public static Snapshot[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Snapshot[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Snapshot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Snapshot(), data);
        }

        public static Snapshot parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Snapshot().mergeFrom(input);
        }

        /**
         * Twenty-one fields numbered 1 to 21 in declaration order; lines (field 7) is the only
         * repeated one.
         */
        public Line title;
        public Element author;
        public Element summary;
        public boolean pinned;
        public Line body;
        public ColoredText footer;
        public Line[] lines;
        public ColoredText caption;
        public Line notes;
        public Line extras;
        public Line references;
        public ColoredText legend;
        public Element meta;
        public String language;
        public Element preface;
        public Element epilogue;
        public ColoredText margin;
        public ColoredText sidebar;
        public Element index;
        public String revision;
        public long time;

        public Snapshot() {
            clear();
        }

        /**
         * Every nested message is reset to null, lines to the shared empty Line array, both
         * strings to empty, pinned to false and time to 0, which puts every field in the state
         * that writeTo omits.
         */
        public Snapshot clear() {
            title = null;
            author = null;
            summary = null;
            pinned = false;
            body = null;
            footer = null;
            lines = Line.emptyArray();
            caption = null;
            notes = null;
            extras = null;
            references = null;
            legend = null;
            meta = null;
            language = "";
            preface = null;
            epilogue = null;
            margin = null;
            sidebar = null;
            index = null;
            revision = "";
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (title != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, title);
            }
            if (author != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, author);
            }
            if (summary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, summary);
            }
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, pinned);
            }
            if (body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, body);
            }
            if (footer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, footer);
            }
            // Each non-null Line is counted as a separate field-7 record.
            if (lines != null && lines.length > 0) {
                for (int i = 0; i < lines.length; i++) {
                    Line entry = lines[i];
                    if (entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, entry);
                    }
                }
            }
            if (caption != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, caption);
            }
            if (notes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, notes);
            }
            if (extras != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, extras);
            }
            if (references != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, references);
            }
            if (legend != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, legend);
            }
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, meta);
            }
            if (!language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, language);
            }
            if (preface != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, preface);
            }
            if (epilogue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, epilogue);
            }
            if (margin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, margin);
            }
            if (sidebar != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, sidebar);
            }
            if (index != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, index);
            }
            if (!revision.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, revision);
            }
            // time is omitted when 0 and otherwise encoded as an unsigned varint, so a negative
            // long takes the maximum 10 bytes.
            if (time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(21, time);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (title != null) {
                output.writeMessage(1, title);
            }
            if (author != null) {
                output.writeMessage(2, author);
            }
            if (summary != null) {
                output.writeMessage(3, summary);
            }
            if (pinned) {
                output.writeBool(4, pinned);
            }
            if (body != null) {
                output.writeMessage(5, body);
            }
            if (footer != null) {
                output.writeMessage(6, footer);
            }
            // Writes one field-7 record per non-null Line, preserving array order.
            if (lines != null && lines.length > 0) {
                for (int i = 0; i < lines.length; i++) {
                    Line entry = lines[i];
                    if (entry != null) {
                        output.writeMessage(7, entry);
                    }
                }
            }
            if (caption != null) {
                output.writeMessage(8, caption);
            }
            if (notes != null) {
                output.writeMessage(9, notes);
            }
            if (extras != null) {
                output.writeMessage(10, extras);
            }
            if (references != null) {
                output.writeMessage(11, references);
            }
            if (legend != null) {
                output.writeMessage(12, legend);
            }
            if (meta != null) {
                output.writeMessage(13, meta);
            }
            if (!language.equals("")) {
                output.writeString(14, language);
            }
            if (preface != null) {
                output.writeMessage(15, preface);
            }
            if (epilogue != null) {
                output.writeMessage(16, epilogue);
            }
            if (margin != null) {
                output.writeMessage(17, margin);
            }
            if (sidebar != null) {
                output.writeMessage(18, sidebar);
            }
            if (index != null) {
                output.writeMessage(19, index);
            }
            if (!revision.equals("")) {
                output.writeString(20, revision);
            }
            if (time != 0L) {
                output.writeUInt64(21, time);
            }
        }

        @Override
        public Snapshot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (title == null) {
                            title = new Line();
                        }
                        input.readMessage(title);
                        break;
                    case 18:
                        if (author == null) {
                            author = new Element();
                        }
                        input.readMessage(author);
                        break;
                    case 26:
                        if (summary == null) {
                            summary = new Element();
                        }
                        input.readMessage(summary);
                        break;
                    case 32:
                        pinned = input.readBool();
                        break;
                    case 42:
                        if (body == null) {
                            body = new Line();
                        }
                        input.readMessage(body);
                        break;
                    case 50:
                        if (footer == null) {
                            footer = new ColoredText();
                        }
                        input.readMessage(footer);
                        break;
                    // Tag 58 is field 7, length-delimited; the block appends a run of consecutive
                    // Lines using the same count, copy and read-one-short scheme as
                    // Line.mergeFrom.
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int offset = lines == null ? 0 : lines.length;
                        Line[] newArray = new Line[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(lines, 0, newArray, 0, offset);
                        }
                        for (; offset < newArray.length - 1; offset++) {
                            newArray[offset] = new Line();
                            input.readMessage(newArray[offset]);
                            input.readTag();
                        }
                        newArray[offset] = new Line();
                        input.readMessage(newArray[offset]);
                        lines = newArray;
                        break;
                    }
                    case 66:
                        if (caption == null) {
                            caption = new ColoredText();
                        }
                        input.readMessage(caption);
                        break;
                    case 74:
                        if (notes == null) {
                            notes = new Line();
                        }
                        input.readMessage(notes);
                        break;
                    case 82:
                        if (extras == null) {
                            extras = new Line();
                        }
                        input.readMessage(extras);
                        break;
                    case 90:
                        if (references == null) {
                            references = new Line();
                        }
                        input.readMessage(references);
                        break;
                    case 98:
                        if (legend == null) {
                            legend = new ColoredText();
                        }
                        input.readMessage(legend);
                        break;
                    case 106:
                        if (meta == null) {
                            meta = new Element();
                        }
                        input.readMessage(meta);
                        break;
                    case 114:
                        // Strings are replaced rather than merged, so the last occurrence of field
                        // 14 wins.
                        language = input.readString();
                        break;
                    case 122:
                        if (preface == null) {
                            preface = new Element();
                        }
                        input.readMessage(preface);
                        break;
                    case 130:
                        if (epilogue == null) {
                            epilogue = new Element();
                        }
                        input.readMessage(epilogue);
                        break;
                    case 138:
                        if (margin == null) {
                            margin = new ColoredText();
                        }
                        input.readMessage(margin);
                        break;
                    case 146:
                        if (sidebar == null) {
                            sidebar = new ColoredText();
                        }
                        input.readMessage(sidebar);
                        break;
                    case 154:
                        if (index == null) {
                            index = new Element();
                        }
                        input.readMessage(index);
                        break;
                    // Tag 162 is field 20, length-delimited; later occurrences overwrite revision.
                    case 162:
                        revision = input.readString();
                        break;
                    case 168:
                        // Tag 168 is field 21, varint; the raw 64 bits are stored in a signed
                        // long, so values above Long.MAX_VALUE read back as negative.
                        time = input.readUInt64();
                        break;
                    default:
                        // Unknown fields are skipped; an end-group tag stops parsing and returns
                        // what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
