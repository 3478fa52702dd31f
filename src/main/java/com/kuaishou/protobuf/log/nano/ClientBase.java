/*
 * Defines six protocol-buffer nano message types, each a MessageNano nested in the ClientBase
 * interface, that hold identity, device, network, location, application and experiment values as
 * public fields. Each type follows one cycle: the constructor calls clear() to set proto defaults,
 * computeSerializedSize() and writeTo() emit only fields that differ from those defaults, and
 * mergeFrom() reads tagged fields until the input ends. Each class has its own lazily built static
 * empty array, and all of them share the InternalNano.LAZY_INIT_LOCK monitor when building it. The
 * size and write methods must test the same conditions, or the reported size will not match the
 * bytes written.
 */
package com.kuaishou.protobuf.log.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * The interface has no methods of its own. It only groups the annotation constants and the message
 * classes, which are implicitly public and static as interface members.
 */
public interface ClientBase {
  /**
   * With SOURCE retention this annotation is dropped at compile time. It serves only as a holder
   * for the int codes 0 through 34, which run contiguously with no gaps.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface ThirdPartyPlatform {
    int UNKNOWN_THIRD_PARTY = 0;
    int EMAIL = 1;
    int PHONE = 2;
    int WECHAT_TIMELINE = 3;
    int QQ_ZONE = 4;
    int WECHAT = 5;
    int QQ = 6;
    int SINA_WEIBO = 7;
    int FACEBOOK = 8;
    int TWITTER = 9;
    int WHATS_APP = 10;
    int MESSENGER = 11;
    int YOUTUBE = 12;
    int PINTEREST = 13;
    int KAKAOTALK = 14;
    int KIK = 15;
    int INSTAGRAM = 16;
    int VK = 17;
    int VIBER = 18;
    int LINE = 19;
    int BBM = 20;
    int GOOGLE = 21;
    int NAVER = 22;
    int KAKAOTALK_STORY = 23;
    int COPY_LINK = 24;
    int IM_FRIEND = 25;
    int ZALO = 26;
    int TELEGRAM = 27;
    int GOOGLEPLUS = 28;
    int MORE = 29;
    int FACEBOOK_LITE = 30;
    int INSTAGRAM_STORY = 31;
    int MESSENGER_LITE = 32;
    int TWITTER_LITE = 33;
    int SMS = 34;
  }

  final class IdentityPackage extends MessageNano {
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built array from the
     * double-checked init below.
     */
    public static volatile IdentityPackage[] _emptyArray;

    public static IdentityPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock is one shared library object, so first-time init of every message type's empty
        // array serialises on the same monitor.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // The second null check stops two racing threads from each creating and publishing their
          // own array.
          if (_emptyArray == null) {
            _emptyArray = new IdentityPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // 设备 ID
    public String deviceId;

    // 用户 ID
    public String userId;

    public String iuId;

    // 全局 ID
    public String globalId;

    public String unionId;

    public String openId;

    /**
     * Calling clear() here makes every String field non-null. writeTo and computeSerializedSize
     * call equals on them, so setting a field to null later would throw NullPointerException
     * during serialization.
     */
    public IdentityPackage() {
      clear();
    }

    public IdentityPackage clear() {
      deviceId = "";
      userId = "";
      iuId = "";
      globalId = "";
      unionId = "";
      openId = "";
      // Sets cachedSize to -1, which marks the cached serialized size as not yet computed. Any
      // mutation through clear() therefore invalidates the old value.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty string is treated as the default and left off the wire. A reader therefore cannot
      // tell "" apart from a field that was never set.
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (!this.userId.equals("")) {
        output.writeString(2, this.userId);
      }
      if (!this.iuId.equals("")) {
        output.writeString(3, this.iuId);
      }
      if (!this.globalId.equals("")) {
        output.writeString(4, this.globalId);
      }
      if (!this.unionId.equals("")) {
        output.writeString(5, this.unionId);
      }
      if (!this.openId.equals("")) {
        output.writeString(6, this.openId);
      }
    }

    @Override
    public int computeSerializedSize() {
      // Each condition here mirrors the matching branch in writeTo. If a new field is added to one
      // method but not the other, the computed length will disagree with the bytes written.
      int size = 0;
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      if (!this.userId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
      }
      if (!this.iuId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.iuId);
      }
      if (!this.globalId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.globalId);
      }
      if (!this.unionId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.unionId);
      }
      if (!this.openId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.openId);
      }
      return size;
    }

    @Override
    public IdentityPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 when the buffer is exhausted, which is the normal exit of this loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Skips a field whose tag is not listed below. A false result ends parsing early,
            // returning whatever fields were read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire type. Likewise
          // 18, 26, 34, 42 and 50 are fields 2 to 6. If a field appears twice, the later value
          // overwrites the earlier one.
          case 10: {
            this.deviceId = input.readString();
            break;
          }
          case 18: {
            this.userId = input.readString();
            break;
          }
          case 26: {
            this.iuId = input.readString();
            break;
          }
          case 34: {
            this.globalId = input.readString();
            break;
          }
          case 42: {
            this.unionId = input.readString();
            break;
          }
          case 50: {
            this.openId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh instance and delegates to MessageNano.mergeFrom, which reports malformed
     * bytes as InvalidProtocolBufferNanoException.
     */
    public static IdentityPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IdentityPackage(), data);
    }

    /**
     * Reads from the current position until readTag yields 0 or an unknown-field skip returns
     * false. It does not check a length prefix itself.
     */
    public static IdentityPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new IdentityPackage().mergeFrom(input);
    }
  }

  final class DevicePackage extends MessageNano {
    public static volatile DevicePackage[] _emptyArray;

    /**
     * Returns one shared zero-length DevicePackage array, built at most once under the common
     * lock.
     */
    public static DevicePackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DevicePackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // 操作系统版本
    public String osVersion;

    // 设备型号
    public String model;

    // 设备 UA
    public String ua;

    public DevicePackage() {
      clear();
    }

    /**
     * Resets all three strings to "" so serialization skips them, and marks the size cache stale
     * with -1.
     */
    public DevicePackage clear() {
      osVersion = "";
      model = "";
      ua = "";
      cachedSize = -1;
      return this;
    }

    /**
     * For example, with osVersion "10" and the other fields empty, the total is 1 tag byte + 1
     * length byte + 2 data bytes = 4.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.osVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.osVersion);
      }
      if (!this.model.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.model);
      }
      if (!this.ua.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.ua);
      }
      return size;
    }

    /**
     * Writes fields in ascending number order (1, 2, 3), each only when it is non-empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.osVersion.equals("")) {
        output.writeString(1, this.osVersion);
      }
      if (!this.model.equals("")) {
        output.writeString(2, this.model);
      }
      if (!this.ua.equals("")) {
        output.writeString(3, this.ua);
      }
    }

    @Override
    public DevicePackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.osVersion = input.readString();
            break;
          }
          case 18: {
            this.model = input.readString();
            break;
          }
          case 26: {
            this.ua = input.readString();
            break;
          }
        }
      }
    }

    public static DevicePackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DevicePackage(), data);
    }

    public static DevicePackage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new DevicePackage().mergeFrom(input);
    }
  }

  final class NetworkPackage extends MessageNano {
    public static volatile NetworkPackage[] _emptyArray;

    public static NetworkPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NetworkPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // 网络类型
    // @see Type
    public int type;

    // 运营商
    public String isp;

    // IPV4 地址
    public String ip;

    // IPV6 地址
    public byte[] ipv6;

    /**
     * Wire values for the network type field. Codes 0 to 6 are the complete set accepted by
     * mergeFrom.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
      int UNKNOWN_NETWORK = 0;
      int NOT_CONNECTED = 1;
      int WIFI = 2;
      int MOBILE_4G = 3;
      int MOBILE_3G = 4;
      int MOBILE_2G = 5;
      int MOBILE_UNKNOWN = 6;
    }

    public NetworkPackage() {
      clear();
    }

    public NetworkPackage clear() {
      // Zero is both the proto default and UNKNOWN_NETWORK, so an unknown network type is never
      // written out.
      type = 0;
      isp = "";
      ip = "";
      ipv6 = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A type of 0 is omitted, and a reader that finds no field 1 leaves type at its cleared
      // value of 0.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.isp.equals("")) {
        output.writeString(2, this.isp);
      }
      if (!this.ip.equals("")) {
        output.writeString(3, this.ip);
      }
      // Arrays.equals compares contents, so any zero-length array is omitted, not just the shared
      // EMPTY_BYTES instance.
      if (!Arrays.equals(this.ipv6, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.ipv6);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.isp.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.isp);
      }
      if (!this.ip.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.ip);
      }
      if (!Arrays.equals(this.ipv6, WireFormatNano.EMPTY_BYTES)) {
        // Counts the tag, the length varint and the raw bytes. A 16-byte address costs 1 + 1 + 16
        // = 18 bytes.
        size += CodedOutputByteBufferNano.computeBytesSize(4, this.ipv6);
      }
      return size;
    }

    @Override
    public NetworkPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is (1 << 3) | 0, meaning field 1 encoded as a varint.
          case 8: {
            int value = input.readInt32();
            // A value outside 0 to 6 is read and dropped, so type keeps whatever it held before.
            // For example, reading 9 after a cleared object leaves type at 0.
            switch (value) {
              case Type.UNKNOWN_NETWORK:
              case Type.NOT_CONNECTED:
              case Type.WIFI:
              case Type.MOBILE_4G:
              case Type.MOBILE_3G:
              case Type.MOBILE_2G:
              case Type.MOBILE_UNKNOWN:
                this.type = value; break;
            }
            break;
          }
          case 18: {
            this.isp = input.readString();
            break;
          }
          case 26: {
            this.ip = input.readString();
            break;
          }
          case 34: {
            // Replaces the array reference outright. Bytes are not appended when field 4 occurs
            // more than once.
            this.ipv6 = input.readBytes();
            break;
          }
        }
      }
    }

    public static NetworkPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NetworkPackage(), data);
    }

    public static NetworkPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new NetworkPackage().mergeFrom(input);
    }
  }

  final class LocationPackage extends MessageNano {
    public static volatile LocationPackage[] _emptyArray;

    /**
     * Returns the single shared empty LocationPackage array, created on first use.
     */
    public static LocationPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LocationPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // 国家
    public String country;

    // 省
    public String province;

    // 市
    public String city;

    // 区
    public String county;

    // 街道
    public String street;

    // 纬度
    public double latitude;

    // 经度
    public double longitude;

    public LocationPackage() {
      clear();
    }

    /**
     * Coordinates reset to 0.0, which writeTo treats as absent. A location exactly at latitude 0
     * or longitude 0 therefore produces no bytes for that axis.
     */
    public LocationPackage clear() {
      country = "";
      province = "";
      city = "";
      county = "";
      street = "";
      latitude = 0D;
      longitude = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.country.equals("")) {
        output.writeString(1, this.country);
      }
      if (!this.province.equals("")) {
        output.writeString(2, this.province);
      }
      if (!this.city.equals("")) {
        output.writeString(3, this.city);
      }
      if (!this.county.equals("")) {
        output.writeString(4, this.county);
      }
      if (!this.street.equals("")) {
        output.writeString(5, this.street);
      }
      // Compares raw bit patterns instead of using ==. Negative zero has a different bit pattern
      // from 0.0, so -0.0 is written, and NaN is written as well.
      if (Double.doubleToLongBits(this.latitude)
          != Double.doubleToLongBits(0D)) {
        output.writeDouble(6, this.latitude);
      }
      if (Double.doubleToLongBits(this.longitude)
          != Double.doubleToLongBits(0D)) {
        output.writeDouble(7, this.longitude);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.country.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.country);
      }
      if (!this.province.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.province);
      }
      if (!this.city.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.city);
      }
      if (!this.county.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.county);
      }
      if (!this.street.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.street);
      }
      if (Double.doubleToLongBits(this.latitude)
          != Double.doubleToLongBits(0D)) {
        // Each double costs 1 tag byte plus a fixed 8 data bytes, so 9 bytes per coordinate
        // regardless of value.
        size += CodedOutputByteBufferNano.computeDoubleSize(6, this.latitude);
      }
      if (Double.doubleToLongBits(this.longitude)
          != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(7, this.longitude);
      }
      return size;
    }

    @Override
    public LocationPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.country = input.readString();
            break;
          }
          case 18: {
            this.province = input.readString();
            break;
          }
          case 26: {
            this.city = input.readString();
            break;
          }
          case 34: {
            this.county = input.readString();
            break;
          }
          case 42: {
            this.street = input.readString();
            break;
          }
          // Tag 49 is (6 << 3) | 1, meaning field 6 with the 64-bit fixed wire type. Tag 57 is
          // field 7 with the same wire type.
          case 49: {
            this.latitude = input.readDouble();
            break;
          }
          case 57: {
            this.longitude = input.readDouble();
            break;
          }
        }
      }
    }

    public static LocationPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LocationPackage(), data);
    }

    public static LocationPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new LocationPackage().mergeFrom(input);
    }
  }

  final class ApplicationPackage extends MessageNano {
    public static volatile ApplicationPackage[] _emptyArray;

    /**
     * Returns the shared zero-length ApplicationPackage array, created once on first call.
     */
    public static ApplicationPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ApplicationPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // 应用包名
    public String packageName;

    // 应用名称
    public String name;

    // 应用版本名称
    public String versionName;

    // 应用版本号
    public int versionCode;

    // 是否系统应用
    public boolean system;

    // 是否正在运行
    public boolean running;

    public ApplicationPackage() {
      clear();
    }

    /**
     * The two flags reset to false, and false is their omitted default on the wire.
     */
    public ApplicationPackage clear() {
      packageName = "";
      name = "";
      versionName = "";
      versionCode = 0;
      system = false;
      running = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.packageName.equals("")) {
        output.writeString(1, this.packageName);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.versionName.equals("")) {
        output.writeString(3, this.versionName);
      }
      // A negative versionCode is still written. As a standard int32 varint, a negative value
      // takes 10 bytes on the wire.
      if (this.versionCode != 0) {
        output.writeInt32(4, this.versionCode);
      }
      // Booleans go out only when true, each as a 1-byte tag plus a 1-byte value.
      if (this.system) {
        output.writeBool(5, this.system);
      }
      if (this.running) {
        output.writeBool(6, this.running);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.packageName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.versionName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.versionName);
      }
      if (this.versionCode != 0) {
        // For example, versionCode 300 costs 1 tag byte plus 2 varint bytes, because 300 needs
        // more than seven bits.
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.versionCode);
      }
      if (this.system) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.system);
      }
      if (this.running) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.running);
      }
      return size;
    }

    @Override
    public ApplicationPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.packageName = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            this.versionName = input.readString();
            break;
          }
          // Tag 32 is (4 << 3) | 0. Tags 40 and 48 below are fields 5 and 6, also varints.
          case 32: {
            this.versionCode = input.readInt32();
            break;
          }
          case 40: {
            // readBool turns any nonzero varint into true.
            this.system = input.readBool();
            break;
          }
          case 48: {
            this.running = input.readBool();
            break;
          }
        }
      }
    }

    public static ApplicationPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ApplicationPackage(), data);
    }

    public static ApplicationPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ApplicationPackage().mergeFrom(input);
    }
  }

  /**
   * A name/value string pair, the only message here with just two fields.
   */
  final class Experiment extends MessageNano {
    public static volatile Experiment[] _emptyArray;

    /**
     * Returns the shared zero-length Experiment array, built once under the common lock.
     */
    public static Experiment[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Experiment[0];
          }
        }
      }
      return _emptyArray;
    }

    // 名称
    public String name;

    // 值
    public String value;

    public Experiment() {
      clear();
    }

    /**
     * Both strings reset to "". An experiment with an empty name and value therefore serializes to
     * zero bytes.
     */
    public Experiment clear() {
      name = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The name is written only when non-empty. An entry with an empty name but a non-empty value
      // is still emitted, as field 2 alone.
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return size;
    }

    @Override
    public Experiment mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with the length-delimited type, and tag 18 is field 2 with the same
          // type.
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            this.value = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException from
     * MessageNano.mergeFrom.
     */
    public static Experiment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Experiment(), data);
    }

    /**
     * Parses into a new Experiment. It stops at the end of the stream rather than at a message
     * boundary, so the caller must limit the input when messages are concatenated.
     */
    public static Experiment parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Experiment().mergeFrom(input);
    }
  }
}
