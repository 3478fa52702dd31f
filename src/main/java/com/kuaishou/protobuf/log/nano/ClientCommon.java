/*
 * Defines three nano protobuf message classes nested in one interface: a common envelope that
 * holds identity, app, device, network and location sub-messages, experiments, several strings, a
 * sequence-id sub-message and an encrypt flag; the app description it embeds; and a sequence-id
 * record. In each class the constructor calls clear to set defaults. computeSerializedSize and
 * writeTo walk the fields in field-number order and skip default values. mergeFrom reads tags
 * until end of input, overwriting scalars and merging into existing sub-messages, and the static
 * parseFrom methods build a fresh instance and delegate to it. Enum-typed int fields accept only
 * their listed values when parsed.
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

/**
 * Serves only as a namespace; the nested classes are implicitly public and static because they are
 * interface members.
 */
public interface ClientCommon {
  /**
   * Top-level envelope message with field numbers 1 to 15, each mapped to one public field; the
   * nested ClientBase message types are instantiated here only when their tag appears in parsed
   * input.
   */
  final class CommonPackage extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile so the double-checked locking in
     * emptyArray publishes the fully built array to other threads.
     */
    public static volatile CommonPackage[] _emptyArray;
    /**
     * Returns the single cached empty array, taking the library-wide lock only while the field is
     * still null; the second null check inside the lock keeps two racing threads from each
     * creating one.
     */
    public static CommonPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommonPackage[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Message-typed fields start as null, meaning absent; writeTo and computeSerializedSize skip
     * them, and mergeFrom allocates one the first time its tag is seen.
     */
    public ClientBase.IdentityPackage identityPackage;
    public AppPackage appPackage;
    public ClientBase.DevicePackage devicePackage;
    public ClientBase.NetworkPackage networkPackage;
    public ClientBase.LocationPackage locationPackage;
    /**
     * Repeated field 6; null elements inside the array are skipped both when writing and when
     * sizing.
     */
    public ClientBase.Experiment[] experiment;
    public String sdkVersion;
    public String serviceName;
    public String safetyId;
    public String subBiz;
    public String styleType;
    public AdditionalSeqIdPackage additionalSeqIdPackage;
    /**
     * Written only when true, since false is the default and is omitted from the encoding.
     */
    public boolean needEncrypt;
    public String globalAttr;
    public String h5ExtraAttr;
    /**
     * Delegates to clear, so a new instance already has non-null strings and the shared empty
     * experiment array.
     */
    public CommonPackage() {
      clear();
    }
    /**
     * Resets every field to its default and returns this for chaining; strings become empty rather
     * than null, which writeTo and computeSerializedSize rely on because they call equals on each
     * string field without a null check.
     */
    public CommonPackage clear() {
      identityPackage = null;
      appPackage = null;
      devicePackage = null;
      networkPackage = null;
      locationPackage = null;
      experiment = ClientBase.Experiment.emptyArray();
      sdkVersion = "";
      serviceName = "";
      safetyId = "";
      subBiz = "";
      styleType = "";
      additionalSeqIdPackage = null;
      needEncrypt = false;
      globalAttr = "";
      h5ExtraAttr = "";
      // Marks the cached serialized size as unknown, so the next size query recomputes it instead
      // of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }
    /**
     * Emits present fields in ascending field number. Each condition here must match the one in
     * computeSerializedSize, or the length recorded for this message inside an enclosing one would
     * disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.identityPackage != null) {
        output.writeMessage(1, this.identityPackage);
      }
      if (this.appPackage != null) {
        output.writeMessage(2, this.appPackage);
      }
      if (this.devicePackage != null) {
        output.writeMessage(3, this.devicePackage);
      }
      if (this.networkPackage != null) {
        output.writeMessage(4, this.networkPackage);
      }
      if (this.locationPackage != null) {
        output.writeMessage(5, this.locationPackage);
      }
      // Writes each non-null element as its own field-6 record, so a three-element array yields
      // three tag-plus-length entries.
      if (this.experiment != null && this.experiment.length > 0) {
        for (int i = 0; i < this.experiment.length; i++) {
          ClientBase.Experiment element = this.experiment[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      // An empty string counts as unset and produces no bytes, so an explicit empty string reads
      // back the same as a field that was never set.
      if (!this.sdkVersion.equals("")) {
        output.writeString(7, this.sdkVersion);
      }
      if (!this.serviceName.equals("")) {
        output.writeString(8, this.serviceName);
      }
      if (!this.safetyId.equals("")) {
        output.writeString(9, this.safetyId);
      }
      if (!this.subBiz.equals("")) {
        output.writeString(10, this.subBiz);
      }
      if (!this.styleType.equals("")) {
        output.writeString(11, this.styleType);
      }
      if (this.additionalSeqIdPackage != null) {
        output.writeMessage(12, this.additionalSeqIdPackage);
      }
      if (this.needEncrypt != false) {
        output.writeBool(13, this.needEncrypt);
      }
      if (!this.globalAttr.equals("")) {
        output.writeString(14, this.globalAttr);
      }
      if (!this.h5ExtraAttr.equals("")) {
        output.writeString(15, this.h5ExtraAttr);
      }
    }
    /**
     * Sums the tag-and-payload size of every field writeTo would emit. For example, needEncrypt
     * set to true adds two bytes: one for tag 104 and one for the boolean varint.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.identityPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.identityPackage);
      }
      if (this.appPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.appPackage);
      }
      if (this.devicePackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.devicePackage);
      }
      if (this.networkPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.networkPackage);
      }
      if (this.locationPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.locationPackage);
      }
      if (this.experiment != null && this.experiment.length > 0) {
        for (int i = 0; i < this.experiment.length; i++) {
          ClientBase.Experiment element = this.experiment[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      if (!this.sdkVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.sdkVersion);
      }
      if (!this.serviceName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.serviceName);
      }
      if (!this.safetyId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.safetyId);
      }
      if (!this.subBiz.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.subBiz);
      }
      if (!this.styleType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.styleType);
      }
      if (this.additionalSeqIdPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.additionalSeqIdPackage);
      }
      if (this.needEncrypt != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, this.needEncrypt);
      }
      if (!this.globalAttr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.globalAttr);
      }
      if (!this.h5ExtraAttr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.h5ExtraAttr);
      }
      return size;
    }
    /**
     * Dispatches on the whole tag value, which is the field number shifted left three bits plus
     * the wire type: 10 is field 1 with length-delimited type 2, and 104 is field 13 with varint
     * type 0. Message fields merge into any existing instance, so a repeated occurrence combines
     * with the earlier one; scalar and string fields take the last value read.
     */
    @Override
    public CommonPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 comes back when input is exhausted and ends the merge normally.
          case 0:
            return this;
          case 10:
            if (this.identityPackage == null) {
              this.identityPackage = new ClientBase.IdentityPackage();
            }
            input.readMessage(this.identityPackage);
            break;
          case 18:
            if (this.appPackage == null) {
              this.appPackage = new AppPackage();
            }
            input.readMessage(this.appPackage);
            break;
          case 26:
            if (this.devicePackage == null) {
              this.devicePackage = new ClientBase.DevicePackage();
            }
            input.readMessage(this.devicePackage);
            break;
          case 34:
            if (this.networkPackage == null) {
              this.networkPackage = new ClientBase.NetworkPackage();
            }
            input.readMessage(this.networkPackage);
            break;
          case 42:
            if (this.locationPackage == null) {
              this.locationPackage = new ClientBase.LocationPackage();
            }
            input.readMessage(this.locationPackage);
            break;
          case 50:
            // Counts how many consecutive field-6 records start here so the array grows only once;
            // the input is left at the first record's payload.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            // New elements are appended after any already present, so merging twice accumulates
            // experiments. For example, with two existing entries and three consecutive records
            // the new array has five slots: indices 0 and 1 are copied and indices 2 to 4 are
            // parsed.
            int i = this.experiment == null ? 0 : this.experiment.length;
            ClientBase.Experiment[] newArray = new ClientBase.Experiment[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.experiment, 0, newArray, 0, i);
            }
            // Every element but the last is followed by a readTag that consumes the next counted
            // field-6 tag, leaving the stream at the next element's payload.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ClientBase.Experiment();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ClientBase.Experiment();
            input.readMessage(newArray[i]);
            this.experiment = newArray;
            break;
          case 58:
            this.sdkVersion = input.readString();
            break;
          case 66:
            this.serviceName = input.readString();
            break;
          case 74:
            this.safetyId = input.readString();
            break;
          case 82:
            this.subBiz = input.readString();
            break;
          case 90:
            this.styleType = input.readString();
            break;
          case 98:
            if (this.additionalSeqIdPackage == null) {
              this.additionalSeqIdPackage = new AdditionalSeqIdPackage();
            }
            input.readMessage(this.additionalSeqIdPackage);
            break;
          // A boolean arrives as a varint on tag 104; any non-zero varint reads as true.
          case 104:
            this.needEncrypt = input.readBool();
            break;
          case 114:
            this.globalAttr = input.readString();
            break;
          case 122:
            this.h5ExtraAttr = input.readString();
            break;
          // Unrecognized tags are skipped by wire type and not kept; a false result, as for an
          // end-group tag, stops the merge and returns what has been read so far.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
    /**
     * Parses a complete byte array into a new instance; a malformed encoding surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static CommonPackage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommonPackage(), data, 0, data.length);
    }
    /**
     * Reads from a stream already positioned by the caller, stopping at end of input or at a tag
     * that parseUnknownField rejects.
     */
    public static CommonPackage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CommonPackage().mergeFrom(input);
    }
  }

  /**
   * Application descriptor embedded as field 2 of CommonPackage; product and platform hold codes
   * from the two annotation types below, and versionCode is a plain int32.
   */
  final class AppPackage extends MessageNano {
    public static volatile AppPackage[] _emptyArray;
    public static AppPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AppPackage[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Source-retention annotation that only documents which int constants are valid for product;
     * nothing checks it at runtime, and parsing is what filters the values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Product {
      int UNKNOWN_PRODUCT = 0;
      int KUAISHOU = 1;
      int KUAISHOU_GAME_EXTENSION = 2;
      int KUAISHOU_LIVE_MATE = 3;
      int KUAISHOU_VIDEO_EDITOR = 4;
      int COSMICVIDEO = 5;
      int GETKWAI = 6;
      int DOUTIAN = 7;
      int WEB_GAME = 8;
      int ACFUN_APP = 9;
      int ACFUN_WEB = 10;
      int GAME_DOUDIZHU = 11;
      int WECHAT_SMALL_APP = 12;
      int NEBULA = 13;
      int KWAI_GAME_LIVE_PLUGIN = 14;
      int ACFUN_GAME_CENTER = 15;
      int GAME_DIANDIANXIAO = 16;
      int THANOS = 17;
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface Platform {
      int UNKNOWN_PLATFORM = 0;
      int ANDROID_PHONE = 1;
      int ANDROID_PAD = 2;
      int IPHONE = 3;
      int IPAD = 4;
      int WINDOWS_PC = 5;
      int ANDROID_PHONE_H5 = 6;
      int IPHONE_H5 = 7;
      int OUTSIDE_ANDROID_H5 = 8;
      int OUTSIDE_IOS_H5 = 9;
      int PC_WEB = 10;
    }
    // 业务线别编号
    @Product
    public int product;
    @Platform
    public int platform;
    public String language;
    public String channel;
    public String versionName;
    public int versionCode;
    public String packageName;
    public String productName;
    // 热修复补丁版本
    public String hotfixPatchVersion;
    public String container;
    public AppPackage() {
      clear();
    }
    /**
     * Sets numeric codes to 0, which matches the first constant of each annotation, and strings to
     * empty, so nothing is written until a field is assigned.
     */
    public AppPackage clear() {
      product = 0;
      platform = 0;
      language = "";
      channel = "";
      versionName = "";
      versionCode = 0;
      packageName = "";
      productName = "";
      hotfixPatchVersion = "";
      container = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // 0 is both the default and the first constant, so a product left at that code is omitted
      // and reads back as 0.
      if (this.product != 0) {
        output.writeInt32(1, this.product);
      }
      if (this.platform != 0) {
        output.writeInt32(2, this.platform);
      }
      if (!this.language.equals("")) {
        output.writeString(3, this.language);
      }
      if (!this.channel.equals("")) {
        output.writeString(4, this.channel);
      }
      if (!this.versionName.equals("")) {
        output.writeString(5, this.versionName);
      }
      if (this.versionCode != 0) {
        output.writeInt32(6, this.versionCode);
      }
      if (!this.packageName.equals("")) {
        output.writeString(7, this.packageName);
      }
      if (!this.productName.equals("")) {
        output.writeString(8, this.productName);
      }
      if (!this.hotfixPatchVersion.equals("")) {
        output.writeString(9, this.hotfixPatchVersion);
      }
      if (!this.container.equals("")) {
        output.writeString(10, this.container);
      }
    }
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.product != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.product);
      }
      if (this.platform != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.platform);
      }
      if (!this.language.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.language);
      }
      if (!this.channel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.channel);
      }
      if (!this.versionName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.versionName);
      }
      if (this.versionCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.versionCode);
      }
      if (!this.packageName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.packageName);
      }
      if (!this.productName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.productName);
      }
      if (!this.hotfixPatchVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.hotfixPatchVersion);
      }
      if (!this.container.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.container);
      }
      return size;
    }
    /**
     * Same tag scheme as CommonPackage: 8, 16 and 48 are varint fields 1, 2 and 6, and the rest
     * are length-delimited strings.
     */
    @Override
    public AppPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Accepts only codes 0 to 17, the ones declared in Product; any other value, such as 18
          // or a negative number, is read and dropped, leaving product at its prior value.
          case 8:
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17: {
                this.product = value;
                break;
              }
              default: {
                break;
              }
            }
            break;
          case 16:
            // Same filtering for platform against codes 0 to 10; an unlisted code is consumed from
            // the stream but not stored.
            int platformValue = input.readInt32();
            switch (platformValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10: {
                this.platform = platformValue;
                break;
              }
              default: {
                break;
              }
            }
            break;
          case 26:
            this.language = input.readString();
            break;
          case 34:
            this.channel = input.readString();
            break;
          case 42:
            this.versionName = input.readString();
            break;
          // versionCode is stored as read, with no range check.
          case 48:
            this.versionCode = input.readInt32();
            break;
          case 58:
            this.packageName = input.readString();
            break;
          case 66:
            this.productName = input.readString();
            break;
          case 74:
            this.hotfixPatchVersion = input.readString();
            break;
          case 82:
            this.container = input.readString();
            break;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
    /**
     * Same entry points as CommonPackage: a whole-array parse, or a continued stream parse into a
     * fresh instance.
     */
    public static AppPackage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AppPackage(), data, 0, data.length);
    }
    public static AppPackage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AppPackage().mergeFrom(input);
    }
  }

  /**
   * Sequence-number record embedded as field 12 of CommonPackage: a channel code with its own
   * counter, plus a custom type string with a second counter.
   */
  final class AdditionalSeqIdPackage extends MessageNano {
    public static volatile AdditionalSeqIdPackage[] _emptyArray;
    public static AdditionalSeqIdPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AdditionalSeqIdPackage[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Source-only marker for the channel codes; mergeFrom accepts exactly 0 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Channel {
      int UNKNOWN1 = 0;
      int REALTIME = 1;
      int HIGH_FREQ = 2;
      int NORMAL = 3;
    }
    @Channel
    public int channel;
    // 该通道的seqId
    public long channelSeqId;
    // 自定义类型
    public String customType;
    // 该自定义类型的seqId
    public long customSeqId;
    public AdditionalSeqIdPackage() {
      clear();
    }
    /**
     * Resets to channel 0, both counters 0 and an empty type, so a fresh instance serializes to
     * zero bytes.
     */
    public AdditionalSeqIdPackage clear() {
      channel = 0;
      channelSeqId = 0L;
      customType = "";
      customSeqId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.channel != 0) {
        output.writeInt32(1, this.channel);
      }
      // The counters use unsigned 64-bit varints; a Java long is written as its raw bits, so a
      // negative value takes ten bytes and reads back as the same long.
      if (this.channelSeqId != 0L) {
        output.writeUInt64(2, this.channelSeqId);
      }
      if (!this.customType.equals("")) {
        output.writeString(3, this.customType);
      }
      if (this.customSeqId != 0L) {
        output.writeUInt64(4, this.customSeqId);
      }
    }
    /**
     * For example, channel 1 and channelSeqId 300 with the rest at defaults give 2 bytes for field
     * 1 and 3 bytes for field 2, since 300 needs a two-byte varint, for 5 bytes in total.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.channel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.channel);
      }
      if (this.channelSeqId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.channelSeqId);
      }
      if (!this.customType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.customType);
      }
      if (this.customSeqId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(4, this.customSeqId);
      }
      return size;
    }
    @Override
    public AdditionalSeqIdPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Channel codes outside 0 to 3 are consumed and ignored, keeping the previous channel.
          case 8:
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3: {
                this.channel = value;
                break;
              }
              default: {
                break;
              }
            }
            break;
          // Tags 16 and 32 read the two counters as unsigned varints into signed longs.
          case 16:
            this.channelSeqId = input.readUInt64();
            break;
          case 26:
            this.customType = input.readString();
            break;
          case 32:
            this.customSeqId = input.readUInt64();
            break;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
    /**
     * Whole-array and stream parse entry points, each starting from a freshly cleared instance.
     */
    public static AdditionalSeqIdPackage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AdditionalSeqIdPackage(), data, 0, data.length);
    }
    public static AdditionalSeqIdPackage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AdditionalSeqIdPackage().mergeFrom(input);
    }
  }
}
