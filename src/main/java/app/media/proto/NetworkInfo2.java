/*
 * Defines an action-request protobuf nano message that carries no fields, together with
 * source-only constants naming six action codes. parseFrom returns an instance whatever fields the
 * input holds, because mergeFrom keeps none of them.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface NetworkInfo2  {

  final class ActionRequest extends MessageNano {
    /**
     * Shared empty array, created once under the library's lazy-init lock.
     */
    public static volatile ActionRequest[] _emptyArray;

    public ActionRequest() {
      clear();
    }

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

    public static ActionRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActionRequest(), data);
    }

    public static ActionRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ActionRequest().mergeFrom(input);
    }

    public ActionRequest clear() {
      // Only the cached size needs resetting, since the message holds no field state.
      cachedSize = -1;
      return this;
    }

    @Override
    public ActionRequest mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // the message has no fields; everything read is skipped
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Each field is skipped according to its wire type; parsing also stops early on an
            // end-group tag, for which parseUnknownField returns false.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Six codes, 0 to 5; nothing in this message stores them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
      int UNKNOWN = 0;
      int LIKE = 1;
      int FOLLOW = 2;
      int COMMENT = 3;
      int ACTION_FOUR = 4;
      int CLICK = 5;
    }
  }

}
