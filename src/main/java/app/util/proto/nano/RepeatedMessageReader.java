package app.util.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Reads one element of a repeated message field whose run of equal tags was counted with
 * WireFormatNano.getRepeatedFieldArrayLength: the element, then the tag of the next element.
 */
public final class RepeatedMessageReader {
    private RepeatedMessageReader() {
    }

    /**
     * Reads {@code message} from {@code input}, consumes the following tag (the next element's)
     * and returns {@code index + step}, the index of the next element.
     */
    public static int readElement(CodedInputByteBufferNano input, MessageNano message, int index, int step)
            throws IOException {
        input.readMessage(message);
        input.readTag();
        return index + step;
    }
}
