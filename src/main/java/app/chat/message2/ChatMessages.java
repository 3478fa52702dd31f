/*
 * Defines a chat message with a numeric user id and three text fields, and converts it to and from
 * the protocol buffer wire format through the nano runtime. Serializing runs computeSerializedSize
 * and then writeTo, and both must skip and emit the same fields. Parsing starts from a cleared
 * instance, and mergeFrom fills it tag by tag until the input ends. Fields holding 0 or the empty
 * string are never written, so after a round trip they cannot be told apart from unset fields.
 */
package app.chat.message2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ChatMessages {
    final class ChatMessage extends MessageNano {

        public static volatile ChatMessage[] _emptyArray;
        /**
         * Builds one shared zero-length array on first use. The volatile field makes the finished
         * array visible to other threads, and the second null check under the library lock stops
         * two racing threads from each creating one.
         */
        public static ChatMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ChatMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses the whole byte array into a fresh instance; malformed bytes raise
            // InvalidProtocolBufferNanoException rather than yielding a partial message.
            return MessageNano.mergeFrom(new ChatMessage(), data);
        }

        public long userId;

        /**
         * content of the message.
         */
        public String content;

        public String sender;

        public String attachment;

        public ChatMessage() {
            clear();
        }

        /**
         * Resets every field to its wire default. The strings must stay non-null, because the size
         * and write methods call equals on them. Setting cachedSize to -1 marks the size as not
         * yet computed.
         */
        public ChatMessage clear() {
            userId = 0L;
            content = "";
            sender = "";
            attachment = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Each present field costs its tag plus its value. For example, userId 300 takes 1 tag
            // byte and 2 varint bytes, and content "hi" takes 1 tag, 1 length and 2 data bytes, so
            // 7 bytes in all.
            int size = 0;
            if (userId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, userId);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, content);
            }
            if (!sender.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, sender);
            }
            if (!attachment.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, attachment);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userId != 0L) {
                output.writeUInt64(1, userId);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            if (!sender.equals("")) {
                output.writeString(3, sender);
            }
            if (!attachment.equals("")) {
                output.writeString(4, attachment);
            }
        }

        @Override
        public ChatMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at end of input, which ends parsing. A tag is the field number
                // times 8 plus the wire type, so 8 is field 1 as a varint and 18, 26 and 34 are
                // fields 2 to 4 as length-delimited strings.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        userId = input.readUInt64();
                        break;
                    case 18:
                        content = input.readString();
                        break;
                    case 26:
                        sender = input.readString();
                        break;
                    case 34:
                        attachment = input.readString();
                        break;
                    default:
                        // Unrecognized fields are skipped; a false result means an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChatMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatMessage().mergeFrom(input);
        }
    }
}
