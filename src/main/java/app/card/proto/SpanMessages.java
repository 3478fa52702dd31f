/*
 * Nano protobuf messages for styled text: TextMessage carries the text (field 5), an optional
 * SpanList (field 2) and an optional MessageTypes.TagList (field 10). SpanList holds repeated Span
 * records under field 1, each with a color, a start and length in the text, a label and an enabled
 * flag. Every message writes only non-default values, sizes itself with the same checks it uses to
 * write, and merges parsed input into its current state. Limits holds two int bounds, 0 and 10000.
 */
package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;

public interface SpanMessages {

    final class SpanList extends MessageNano {

        public volatile static SpanList[] _emptyArray;

        public SpanList.Span[] spans;

        public static final class Span extends MessageNano {

            public volatile static SpanList.Span[] _emptyArray;

            /**
             * Field numbers are fixed by the tags used below: color 1, start 2, len 3, label 4,
             * enabled 5; changing one stops data written with the old number from being read into
             * that field.
             */
            public int color;

            /** Начальная позиция в тексте. */
            public int start;

            /** Длина фрагмента от начальной позиции. */
            public int len;

            public String label;

            public boolean enabled;

            /**
             * Same double-checked lazy creation as the other messages; SpanList.clear() uses it so
             * every empty list shares one zero-length array.
             */
            public static SpanList.Span[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SpanList.Span[0];
                        }
                    }
                }

                return _emptyArray;
            }

            public static SpanList.Span parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SpanList.Span(), data);
            }

            public static SpanList.Span parseFrom(final CodedInputByteBufferNano input)
                    throws IOException {
                return new SpanList.Span().mergeFrom(input);
            }

            public Span() {
                clear();
            }

            /**
             * Resets to proto3 defaults; label must stay non-null because computeSerializedSize
             * and writeTo call label.equals.
             */
            public SpanList.Span clear() {
                color = 0;
                start = 0;
                len = 0;
                label = "";
                enabled = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = 0;
                if (this.color != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.color);
                }

                if (this.start != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.start);
                }

                if (this.len != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.len);
                }

                if (!this.label.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
                }

                if (this.enabled) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, this.enabled);
                }

                return size;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if (this.color != 0) {
                    output.writeInt32(1, this.color);
                }

                if (this.start != 0) {
                    output.writeInt32(2, this.start);
                }

                if (this.len != 0) {
                    output.writeInt32(3, this.len);
                }

                if (!this.label.equals("")) {
                    output.writeString(4, this.label);
                }

                if (this.enabled) {
                    output.writeBool(5, this.enabled);
                }
            }

            @Override
            public SpanList.Span mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;

                        case 8:
                            this.color = input.readInt32();
                            break;

                        case 16:
                            this.start = input.readInt32();
                            break;

                        case 24:
                            this.len = input.readInt32();
                            break;

                        case 34:
                            this.label = input.readString();
                            break;

                        case 40:
                            this.enabled = input.readBool();
                            break;

                        default:
                            // Unknown fields are skipped, not stored; a false return ends this
                            // message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }
        }

        public static SpanList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpanList[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static SpanList parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpanList(), data);
        }

        public static SpanList parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new SpanList().mergeFrom(input);
        }

        public SpanList() {
            clear();
        }

        /**
         * Unlike the nested messages in TextMessage, spans is never left null by clear().
         */
        public SpanList clear() {
            this.spans = SpanList.Span.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.spans != null && this.spans.length > 0) {
                for (int i = 0; i < this.spans.length; i++) {
                    SpanList.Span element = this.spans[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.spans != null && this.spans.length > 0) {
                for (int i = 0; i < this.spans.length; i++) {
                    SpanList.Span element = this.spans[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public SpanList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        // Counts the back-to-back field-1 records, rewinds, and grows the array
                        // once; earlier spans stay in front, so 1 existing plus 4 read gives 5
                        // slots, with new ones from index 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.spans == null ? 0 : this.spans.length;
                        SpanList.Span[] newArray = new SpanList.Span[i + arrayLength];

                        if (i != 0) {
                            System.arraycopy(this.spans, 0, newArray, 0, i);
                        }

                        // readRepeated's return is the next index; the last slot is read below
                        // without consuming the following tag, which the outer loop reads next.
                        while (i < newArray.length - 1) {
                            newArray[i] = new SpanList.Span();
                            i = StringUtils2.readRepeated(input, newArray[i], i, 1);
                        }

                        newArray[i] = new SpanList.Span();
                        input.readMessage(newArray[i]);
                        this.spans = newArray;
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
    }

    static final class TextMessage extends MessageNano {

        public volatile static TextMessage[] _emptyArray;

        /** Текст сообщения. */
        public String msg;

        public SpanList spanList;

        public MessageTypes.TagList extra;

        public static TextMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextMessage[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static TextMessage parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextMessage(), data);
        }

        public static TextMessage parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new TextMessage().mergeFrom(input);
        }

        public TextMessage() {
            clear();
        }

        /**
         * spanList and extra stay null until set or parsed, which keeps them off the wire; msg is
         * "" so equals can run in computeSerializedSize and writeTo.
         */
        public TextMessage clear() {
            this.spanList = null;
            this.msg = "";
            this.extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.spanList != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.spanList);
            }

            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.msg);
            }

            if (this.extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.extra);
            }

            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.spanList != null) {
                output.writeMessage(2, this.spanList);
            }

            if (!this.msg.equals("")) {
                output.writeString(5, this.msg);
            }
            if (this.extra != null) {
                output.writeMessage(10, this.extra);
            }
        }

        @Override
        public TextMessage mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 18:
                        // An existing spanList is reused, so a second field-2 record merges into
                        // it and its spans append to those already read instead of replacing them.
                        if (this.spanList == null) {
                            this.spanList = new SpanList();
                        }

                        input.readMessage(this.spanList);
                        break;

                    case 42:
                        // Tag 42 is field 5, length-delimited; a later occurrence replaces msg.
                        this.msg = input.readString();
                        break;

                    case 82:
                        // Like spanList, an existing extra is merged into rather than replaced.
                        if (this.extra == null) {
                            this.extra = new MessageTypes.TagList();
                        }

                        input.readMessage(this.extra);
                        break;

                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    interface Limits {

        int MIN_LIMIT = 0;

        int MAX_LIMIT = 10000;
    }

}
