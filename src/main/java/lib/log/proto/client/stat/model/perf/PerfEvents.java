package lib.log.proto.client.stat.model.perf;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The performance events the perf SDK hands to its logger (activity launch, battery, main thread
 * block, frame rate). No field of them is read or set by the app; unknown fields are skipped.
 */
public final class PerfEvents {
    private PerfEvents() {
    }

    public static final class ActivityLaunchEvent extends MessageNano {
        public ActivityLaunchEvent() {
            cachedSize = -1;
        }

        @Override
        public ActivityLaunchEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class BatteryStatEvent extends MessageNano {
        public BatteryStatEvent() {
            cachedSize = -1;
        }

        @Override
        public BatteryStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class MainThreadBlockEvent extends MessageNano {
        public MainThreadBlockEvent() {
            cachedSize = -1;
        }

        @Override
        public MainThreadBlockEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class FrameRateEvent extends MessageNano {
        public FrameRateEvent() {
            cachedSize = -1;
        }

        @Override
        public FrameRateEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
