/*
 * Holds a login-settings protobuf nano message with a token string, three boolean switches and a
 * platform code. writeTo and computeSerializedSize skip fields at their defaults (empty, false, 0)
 * and test the same conditions, so the predicted size matches the bytes written. parseFrom builds
 * a fresh cleared instance and hands it to mergeFrom, which reads tags until the input ends.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Config2 {

  final class LoginInfo extends MessageNano {

    /**
     * One shared zero-length array, created on the first emptyArray call under the library-wide
     * lazy-init lock.
     */
    public static volatile LoginInfo[] _emptyArray;
    public java.lang.String token = "";
    public boolean notifyEnabled = false;

    public boolean autoLogin = false;

    public boolean rememberMe = false;

    public int platform = 0;

    public LoginInfo() {
      clear();
    }

    public static LoginInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoginInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public static LoginInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // MessageNano.mergeFrom wraps the byte array in a coded input and reports malformed data as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new LoginInfo(), data);
    }

    public static LoginInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new LoginInfo().mergeFrom(input);
    }

    public LoginInfo clear() {
      token = "";
      notifyEnabled = false;
      autoLogin = false;
      rememberMe = false;
      platform = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.token.equals("")) {
        output.writeString(1, this.token);
      }
      // Booleans are written only when true, each costing one tag byte plus one value byte.
      if (this.notifyEnabled) {
        output.writeBool(2, this.notifyEnabled);
      }
      if (this.autoLogin) {
        output.writeBool(3, this.autoLogin);
      }
      if (this.rememberMe) {
        output.writeBool(4, this.rememberMe);
      }
      if (this.platform != 0) {
        output.writeInt32(5, this.platform);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.token.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
      }
      if (this.notifyEnabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.notifyEnabled);
      }
      if (this.autoLogin) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.autoLogin);
      }
      if (this.rememberMe) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.rememberMe);
      }
      if (this.platform != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.platform);
      }
      return size;
    }

    @Override
    public LoginInfo mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Fields absent from the input keep their current values, so calling mergeFrom on a used
      // object mixes old and new data.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unrecognised tags are skipped; parseUnknownField returns false on an end-group tag,
          // which ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.token = input.readString();
            break;
          }
          case 16: {
            this.notifyEnabled = input.readBool();
            break;
          }
          case 24: {
            this.autoLogin = input.readBool();
            break;
          }
          case 32: {
            this.rememberMe = input.readBool();
            break;
          }
          case 40: {
            // values outside the known range are ignored
            int value = input.readInt32();
            // Tag 40 is field 5 as a varint. Only codes 0 to 6, the LoginPlatform range, are
            // stored; for example, a read value of 9 is dropped and platform keeps what it held,
            // which is 0 on a fresh instance.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                this.platform = value;
                break;
              default:
                break;
            }
            break;
          }
        }
      }
    }


    /**
     * Source-retention annotation whose constants name the platform codes that mergeFrom accepts,
     * 0 through 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginPlatform {

      int UNKNOWN = 0;
      int WECHAT = 1;
      int PLATFORM_TWO = 2;
      int PLATFORM_THREE = 3;
      int PLATFORM_FOUR = 4;
      int QQ = 5;
      int PLATFORM_SIX = 6;
    }
  }
}
