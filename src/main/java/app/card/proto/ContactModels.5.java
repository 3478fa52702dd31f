package app.card.proto;

import app.util.proto.nano.RepeatedMessageReader;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ContactModels {

    /**
     * List of items.
     */
    final class Item2 extends MessageNano {
        public static volatile ContactModels.Item2[] _emptyArray;
        public ContactModels.Item[] items;

        /**
         * clear() puts every field at its default and cachedSize at -1 before first use.
         */
        public Item2() {
            clear();
        }

        /**
         * Double-checked locking on the volatile field means the shared lock is taken only until
         * the array exists. One zero-length array can serve every caller because it has no slots
         * to modify.
         */
        public static ContactModels.Item2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.Item2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException. The stream variant below
         * throws the wider IOException.
         */
        public static ContactModels.Item2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.Item2(), data);
        }

        public static ContactModels.Item2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.Item2().mergeFrom(input);
        }

        public ContactModels.Item2 clear() {
            // Starts with an empty array rather than null. writeTo and computeSerializedSize also
            // accept null, but a cleared message never holds it from this line.
            items = ContactModels.Item.emptyArray();
            // Setting cachedSize to -1 drops any size cached by getSerializedSize, which would be
            // stale once fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null elements are skipped. computeSerializedSize must skip exactly the same
            // elements, or the length prefix written for an enclosing message will not match the
            // bytes written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ContactModels.Item element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // This must mirror writeTo's conditions one for one.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ContactModels.Item element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactModels.Item2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, which ends the merge normally.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), because (1 << 3) | 2
                    // = 10. Field 1 arriving with any other wire type falls to default and is
                    // skipped.
                    case 10: {
                        // WireFormatNano.getRepeatedFieldArrayLength counts how many field-1
                        // entries follow in a row, so the array is reallocated once per run, not
                        // once per element. A run of 3 on top of 2 existing items gives a new
                        // array of 5.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Starting at the old length makes a merge append. Existing items keep
                        // slots 0..i-1 and new ones fill from i, so with 2 existing items and a
                        // run of 3 the new items land in slots 2, 3 and 4.
                        int i = items == null ? 0 : items.length;
                        ContactModels.Item[] newArray = new ContactModels.Item[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Every slot but the last is created here and passed to
                        // RepeatedMessageReader.readElement, whose return value becomes the next
                        // index. The last slot is filled below with a plain readMessage, so the
                        // loop stops one short of the array end.
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ContactModels.Item();
                        }
                        // This runs even when the loop did nothing, so a run always yields at
                        // least one element, read from the bytes at the current position.
                        newArray[i] = new ContactModels.Item();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped, so input carrying extra fields still parses.
                        // A false return ends this message early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    final class Session extends MessageNano {
        public static volatile ContactModels.Session[] _emptyArray;
        public String name;
        public long startTime;
        public long endTime;

        public Session() {
            clear();
        }

        public static ContactModels.Session[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.Session[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.Session parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.Session(), data);
        }

        public static ContactModels.Session parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.Session().mergeFrom(input);
        }

        /**
         * These defaults must equal the values writeTo omits, so an omitted field and a reset
         * field read the same.
         */
        public ContactModels.Session clear() {
            name = "";
            startTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty name, or a zero startTime or endTime, is not written. After parsing, such a
            // field reads back as the default set by clear(). name must not be null, since equals
            // is called on it.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (startTime != 0L) {
                // Example: startTime = 300 costs 1 tag byte plus 2 varint bytes, 3 bytes in all. A
                // negative value always takes 10 varint bytes plus the tag.
                output.writeInt64(2, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(3, endTime);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!name.equals("")) {
                // The size counts UTF-8 bytes, not chars: "abc" gives 1 tag + 1 length + 3 = 5
                // bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            }
            // These conditions must match writeTo exactly, field for field.
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
            }
            return size;
        }

        @Override
        public ContactModels.Session mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // If field 1 appears more than once in the input, each read overwrites the
                        // last, so the final value wins. The same holds for startTime and endTime.
                        name = input.readString();
                        break;
                    }
                    // Tags 16 and 24 are fields 2 and 3 as varints: (2 << 3) | 0 and (3 << 3) | 0.
                    case 16: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        endTime = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    final class TextMessage extends MessageNano {
        public static volatile ContactModels.TextMessage[] _emptyArray;
        // The value in message
        public String text;

        public TextMessage() {
            clear();
        }

        public static ContactModels.TextMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.TextMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.TextMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.TextMessage(), data);
        }

        public static ContactModels.TextMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.TextMessage().mergeFrom(input);
        }

        public ContactModels.TextMessage clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty text is not written and parses back as "". text must not be null, since
            // equals is called on it.
            if (!text.equals("")) {
                output.writeString(1, text);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Same condition as writeTo, so the computed size matches the bytes written.
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public ContactModels.TextMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    final class UriMessage extends MessageNano {
        public static volatile ContactModels.UriMessage[] _emptyArray;
        // The value in message
        public String uri;

        public UriMessage() {
            clear();
        }

        public static ContactModels.UriMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.UriMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.UriMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.UriMessage(), data);
        }

        public static ContactModels.UriMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.UriMessage().mergeFrom(input);
        }

        public ContactModels.UriMessage clear() {
            uri = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty uri is not written and parses back as "". uri must not be null, since
            // equals is called on it.
            if (!uri.equals("")) {
                output.writeString(1, uri);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Same condition as writeTo, so the computed size matches the bytes written.
            if (!uri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, uri);
            }
            return size;
        }

        @Override
        public ContactModels.UriMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        uri = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * List of responses.
     */
    final class ResponseList extends MessageNano {
        public static volatile ContactModels.ResponseList[] _emptyArray;
        public ContactModels.Response[] response;

        public ResponseList() {
            clear();
        }

        public static ContactModels.ResponseList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.ResponseList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.ResponseList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.ResponseList(), data);
        }

        public static ContactModels.ResponseList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.ResponseList().mergeFrom(input);
        }

        public ContactModels.ResponseList clear() {
            response = ContactModels.Response.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (response != null && response.length > 0) {
                for (int i = 0; i < response.length; i++) {
                    ContactModels.Response element = response[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (response != null && response.length > 0) {
                for (int i = 0; i < response.length; i++) {
                    ContactModels.Response element = response[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactModels.ResponseList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Same append rule as the other lists: new responses follow any already
                    // present, and merging twice doubles the list.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = response == null ? 0 : response.length;
                        ContactModels.Response[] newArray = new ContactModels.Response[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(response, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ContactModels.Response();
                        }
                        newArray[i] = new ContactModels.Response();
                        input.readMessage(newArray[i]);
                        response = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * List of messages.
     */
    final class MessageList extends MessageNano {
        public static volatile ContactModels.MessageList[] _emptyArray;
        public ContactModels.Envelope[] message;

        public MessageList() {
            clear();
        }

        public static ContactModels.MessageList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.MessageList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.MessageList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.MessageList(), data);
        }

        public static ContactModels.MessageList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.MessageList().mergeFrom(input);
        }

        public ContactModels.MessageList clear() {
            message = ContactModels.Envelope.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null && message.length > 0) {
                for (int i = 0; i < message.length; i++) {
                    ContactModels.Envelope element = message[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (message != null && message.length > 0) {
                for (int i = 0; i < message.length; i++) {
                    ContactModels.Envelope element = message[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactModels.MessageList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // New Envelope elements are appended after existing ones, not replacing them.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = message == null ? 0 : message.length;
                        ContactModels.Envelope[] newArray = new ContactModels.Envelope[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(message, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ContactModels.Envelope();
                        }
                        newArray[i] = new ContactModels.Envelope();
                        input.readMessage(newArray[i]);
                        message = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    final class Bundle2 extends MessageNano {
        public static volatile ContactModels.Bundle2[] _emptyArray;
        public MessageTypes.UserId[] requests;
        public MessageTypes.UserId[] responses;

        public Bundle2() {
            clear();
        }

        public static ContactModels.Bundle2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactModels.Bundle2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ContactModels.Bundle2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactModels.Bundle2(), data);
        }

        public static ContactModels.Bundle2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactModels.Bundle2().mergeFrom(input);
        }

        public ContactModels.Bundle2 clear() {
            // Both lists start empty rather than null.
            requests = MessageTypes.UserId.emptyArray();
            responses = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // requests are always written before responses. mergeFrom accepts either order and
            // appends each run as it arrives.
            if (requests != null && requests.length > 0) {
                for (int i = 0; i < requests.length; i++) {
                    MessageTypes.UserId element = requests[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // requests and responses share the UserId type, so only the field number (1 or 2)
            // tells them apart on the wire. Swapping these numbers would silently swap the two
            // lists for any reader.
            if (responses != null && responses.length > 0) {
                for (int i = 0; i < responses.length; i++) {
                    MessageTypes.UserId element = responses[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (requests != null && requests.length > 0) {
                for (int i = 0; i < requests.length; i++) {
                    MessageTypes.UserId element = requests[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // Field 2 sizes are counted after field 1, mirroring writeTo. Both loops must skip the
            // same null elements.
            if (responses != null && responses.length > 0) {
                for (int i = 0; i < responses.length; i++) {
                    MessageTypes.UserId element = responses[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactModels.Bundle2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Appends after any existing requests, as in case 18 for responses.
                        int i = requests == null ? 0 : requests.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(requests, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new MessageTypes.UserId();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        requests = newArray;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited: (2 << 3) | 2. It appends to responses
                    // independently of requests.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = responses == null ? 0 : responses.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(responses, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new MessageTypes.UserId();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        responses = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

}
