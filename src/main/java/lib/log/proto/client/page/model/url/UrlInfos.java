package lib.log.proto.client.page.model.url;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The page (url) a perf event happened on. No field of it is read or set by the app.
 */
public final class UrlInfos {
    private UrlInfos() {
    }

    public static final class Url extends MessageNano {
        public Url() {
            cachedSize = -1;
        }

        @Override
        public Url mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
