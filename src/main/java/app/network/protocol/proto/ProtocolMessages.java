/*
 * Defines the messages of a network protocol as protobuf-nano classes. Each class has public
 * fields, a clear() that restores defaults, and hand-written size, write and merge routines. To
 * send a message, computeSerializedSize gives its length and writeTo emits its bytes; both must
 * test the same fields under the same non-default conditions, or the announced length will not
 * match the bytes written. To receive one, parseFrom makes a fresh instance and mergeFrom loops
 * over tags until the input ends. Packet carries a command, a priority, an opaque byte payload, a
 * time and a request id; the other classes are standalone messages of one to four fields.
 */
package app.network.protocol.proto;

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
 * Members of an interface are implicitly public and static, so each nested class is created as new
 * ProtocolMessages.Endpoint() and needs no outer instance.
 */
public interface ProtocolMessages {
    /**
     * Packet.mergeFrom stores a decoded command only when it matches one of the case labels
     * written from these constants. A constant added here also needs a matching case there, or
     * incoming packets carrying that value keep their previous command.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommandCode {
        /**
         * Zero is also the protobuf default, so a Packet whose command is UNKNOWN writes no field
         * 1 and reads back as 0.
         */
        int UNKNOWN = 0;
        int Value1 = 1;
        int Value3 = 3;
        int Value4 = 4;
        int Value51 = 51;
        int Value101 = 101;
        int Value102 = 102;
        int Value103 = 103;
        int Value104 = 104;
        int Value105 = 105;
        int Value200 = 200;
        int Value201 = 201;
        int Value202 = 202;
        int Value203 = 203;
        int Value204 = 204;
        int Value205 = 205;
        int Value206 = 206;
        int Value300 = 300;
        int Value301 = 301;
        int Value302 = 302;
        int Value303 = 303;
        int Value304 = 304;
        int Value305 = 305;
        int Value306 = 306;
        int Value307 = 307;
        int Value308 = 308;
        int Value310 = 310;
        int Value311 = 311;
        int Value312 = 312;
        int Value320 = 320;
        int Value321 = 321;
        int Value322 = 322;
        int Value323 = 323;
        int Value324 = 324;
        int Value325 = 325;
        int Value326 = 326;
        int Value327 = 327;
        int Value328 = 328;
        int Value329 = 329;
        int Value330 = 330;
        int Value331 = 331;
        int Value340 = 340;
        int Value350 = 350;
        int Value351 = 351;
        int Value352 = 352;
        int Value353 = 353;
        int Value354 = 354;
        int Value355 = 355;
        int Value356 = 356;
        int Value357 = 357;
        int Value360 = 360;
        int Value361 = 361;
        int Value362 = 362;
        int Value363 = 363;
        int Value370 = 370;
        int Value371 = 371;
        int Value380 = 380;
        int Value381 = 381;
        int Value382 = 382;
        int Value383 = 383;
        int Value384 = 384;
        int Value385 = 385;
        int Value386 = 386;
        int Value390 = 390;
        int Value391 = 391;
        int Value399 = 399;
        int Value400 = 400;
        int Value401 = 401;
        int Value402 = 402;
        int Value403 = 403;
        int Value410 = 410;
        int Value411 = 411;
        int Value412 = 412;
        int Value414 = 414;
        int Value415 = 415;
        int Value416 = 416;
        int Value417 = 417;
        int Value418 = 418;
        int Value419 = 419;
        int Value420 = 420;
        int Value421 = 421;
        int Value422 = 422;
        int Value423 = 423;
        int Value424 = 424;
        int Value425 = 425;
        int Value426 = 426;
        int Value427 = 427;
        int Value430 = 430;
        int Value431 = 431;
        int Value432 = 432;
        int Value433 = 433;
        int Value434 = 434;
        int Value435 = 435;
        int Value436 = 436;
        int Value437 = 437;
        int Value438 = 438;
        int Value439 = 439;
        int Value440 = 440;
        int Value441 = 441;
        int Value442 = 442;
        int Value450 = 450;
        int Value451 = 451;
        int Value460 = 460;
        int Value461 = 461;
        int Value462 = 462;
        int Value463 = 463;
        int Value470 = 470;
        int Value471 = 471;
        int Value472 = 472;
        int Value474 = 474;
        int Value475 = 475;
        int Value476 = 476;
        int Value477 = 477;
        int Value478 = 478;
        int Value480 = 480;
        int Value481 = 481;
        int Value482 = 482;
        int Value483 = 483;
        int Value490 = 490;
        int Value491 = 491;
        int Value500 = 500;
        int Value501 = 501;
        int Value510 = 510;
        int Value511 = 511;
        int Value521 = 521;
        int Value522 = 522;
        int Value531 = 531;
        int Value541 = 541;
        int Value542 = 542;
        int Value550 = 550;
        int Value551 = 551;
        int Value552 = 552;
        int Value553 = 553;
        int Value560 = 560;
        int Value561 = 561;
        int Value562 = 562;
        int Value565 = 565;
        int Value570 = 570;
        int Value571 = 571;
        int Value581 = 581;
        int Value582 = 582;
        int Value583 = 583;
        int Value584 = 584;
        int Value585 = 585;
        int Value586 = 586;
        int Value587 = 587;
        int Value588 = 588;
        int Value590 = 590;
        int Value591 = 591;
        int Value592 = 592;
        int Value593 = 593;
        int Value594 = 594;
        int Value595 = 595;
        int Value596 = 596;
        int Value600 = 600;
        int Value601 = 601;
        int Value602 = 602;
        int Value603 = 603;
        int Value604 = 604;
        int Value605 = 605;
        int Value606 = 606;
        int Value607 = 607;
        int Value610 = 610;
        int Value611 = 611;
        int Value612 = 612;
        int Value613 = 613;
        int Value614 = 614;
        int Value615 = 615;
        int Value620 = 620;
        int Value621 = 621;
        int Value622 = 622;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Severity {
        int Value0 = 0;
        int Value100 = 100;
        int Value101 = 101;
        int Value6111 = 6111;
    }

    /**
     * Holds two int constants under the same SOURCE retention, so uses of the annotation leave no
     * trace in class files, while the values are inlined like any constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Switch {
        int Value0 = 0;
        int Value1 = 1;
    }

    /**
     * Holds a string ip in field 1 and an int32 port in field 2. For example, a seven-character
     * ASCII ip costs 1 tag byte, 1 length byte and 7 content bytes (9 in total), and port 8080
     * costs 1 tag byte plus a 2-byte varint (3 in total), so the encoded message is 12 bytes.
     */
    final class Endpoint extends MessageNano {

        /**
         * volatile makes a thread that sees a non-null reference also see the finished array,
         * which the unlocked first check in emptyArray relies on.
         */
        public static volatile Endpoint[] _emptyArray;

        /**
         * Returns one shared zero-length array, created on the first call and returned unchanged
         * from then on.
         */
        public static Endpoint[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is a single library-wide object that every message class here also uses
                // for its lazy init, so these first calls are serialized against each other.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array while this one was waiting; without this check a second array could
                    // replace the first.
                    if (_emptyArray == null) {
                        _emptyArray = new Endpoint[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must not be null, because the size and write routines call ip.equals. An empty string
         * means the field is absent on the wire.
         */
        public String ip;

        /**
         * Written as int32, so a negative port would be sign-extended into a 10-byte varint
         * instead of being rejected.
         */
        public int port;

        /**
         * Calling clear here means a new message starts with empty strings and zeros rather than
         * nulls, which the equals checks in the size and write routines require.
         */
        public Endpoint() {
            clear();
        }

        /**
         * The library call reads the whole array as one message; truncated or malformed bytes
         * raise InvalidProtocolBufferNanoException instead of returning a partly filled object.
         */
        public static Endpoint parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Endpoint(), data);
        }

        /**
         * Reads from the current position until readTag yields 0 or an end-group tag ends the
         * message, so the caller controls where the message stops by how it set up the input.
         */
        public static Endpoint parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Endpoint().mergeFrom(input);
        }

        /**
         * Setting cachedSize to -1 marks any stored size as stale, so the next getSerializedSize
         * recomputes it. Returning this allows a reused message to be cleared and filled in one
         * expression.
         */
        public Endpoint clear() {
            ip = "";
            port = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Fields holding their default value contribute nothing, so a freshly cleared Endpoint
            // has size 0 and encodes to no bytes.
            int size = 0;
            // This test must stay identical to the one in writeTo; if the two differ, the length
            // written ahead of a nested or framed message will disagree with the bytes that
            // follow.
            if (!this.ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.ip);
            }
            if (this.port != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.port);
            }
            return size;
        }

        /**
         * Fields are emitted in ascending field-number order, matching the order the sizes were
         * summed in.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.ip.equals("")) {
                output.writeString(1, this.ip);
            }
            if (this.port != 0) {
                output.writeInt32(2, this.port);
            }
        }

        /**
         * Only fields present in the input are overwritten; any other field keeps its current
         * value. Merging into an object that was not cleared can therefore mix old and new data.
         */
        @Override
        public Endpoint mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                // readTag returns 0 once the input is exhausted, which the case below treats as
                // the normal end of the message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 shifted left by 3 with wire type 2 (length-delimited): (1
                    // << 3) | 2.
                    case 10:
                        this.ip = input.readString();
                        break;
                    // Tag 16 is field 2 with wire type 0 (varint): (2 << 3) | 0.
                    case 16:
                        this.port = input.readInt32();
                        break;
                    default:
                        // Tags not handled above are skipped by the library, so newer senders can
                        // add fields without breaking this reader. A false return means an
                        // end-group tag was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Carries a single string in field 1. An empty content string encodes to zero bytes, so a
     * receiver cannot tell an empty string from a missing one.
     */
    final class ContentMessage extends MessageNano {

        /**
         * Same volatile lazy-init pattern as in Endpoint; the array is shared and never modified,
         * since it has no elements.
         */
        public static volatile ContentMessage[] _emptyArray;

        public static ContentMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Uses the same library-wide lock as the other message classes for its one-time
                // creation.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContentMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must not be null while the message is sized or written, because both routines call
         * content.equals.
         */
        public String content;

        public ContentMessage() {
            clear();
        }

        public static ContentMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Wraps the byte array in an input buffer inside the library and merges into a new,
            // cleared instance.
            return MessageNano.mergeFrom(new ContentMessage(), data);
        }

        public static ContentMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContentMessage().mergeFrom(input);
        }

        /**
         * Resets content to the empty string and invalidates the cached size.
         */
        public ContentMessage clear() {
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.content.equals("")) {
                // A string's size is its UTF-8 byte length plus a varint length prefix and a
                // one-byte tag; for example, 200 ASCII characters take 1 + 2 + 200 = 203 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
        }

        @Override
        public ContentMessage mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            // Loops until end of input or an end-group tag; each recognized tag is read fully
            // before the next is taken.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // If field 1 appears more than once in the input, each occurrence
                        // overwrites the previous one, so the last value wins.
                        this.content = input.readString();
                        break;
                    default:
                        // Unrecognized fields are skipped without being stored, so re-encoding
                        // this message drops them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds a single name string in field 1, with the same default and omission rules as
     * ContentMessage.
     */
    final class DeviceName extends MessageNano {

        /**
         * Shared zero-length array, published through the volatile field after the locked creation
         * in emptyArray.
         */
        public static volatile DeviceName[] _emptyArray;

        public static DeviceName[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Second check under the lock so that concurrent first callers all end up with
                    // the same array.
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceName[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must be non-null when the message is sized or written; the empty string is the cleared
         * value and is not sent.
         */
        public String name;

        public DeviceName() {
            clear();
        }

        public static DeviceName parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes produce InvalidProtocolBufferNanoException from the library rather
            // than a partly filled DeviceName.
            return MessageNano.mergeFrom(new DeviceName(), data);
        }

        public static DeviceName parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DeviceName().mergeFrom(input);
        }

        /**
         * Restores the default name and invalidates the cached size; returns this for chaining.
         */
        public DeviceName clear() {
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // This check mirrors the one in writeTo, keeping the computed length equal to the
            // bytes actually written.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
        }

        @Override
        public DeviceName mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A later occurrence of field 1 replaces an earlier one.
                        this.name = input.readString();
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

    /**
     * Describes a client with model (field 1), platform (field 2), deviceId (field 3) and appVer
     * (field 4). Decoding accepts only certain platform numbers, but writeTo sends whatever
     * platform value is set.
     */
    final class ClientInfo extends MessageNano {

        /**
         * Volatile shared empty array, created lazily under the library lock like the other
         * classes here.
         */
        public static volatile ClientInfo[] _emptyArray;

        public static ClientInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * String fields must be non-null, because the size and write routines call equals on each
         * of them.
         */
        public String model;

        /**
         * Encoded as int32. On decode only the numbers listed in mergeFrom are stored; any other
         * number leaves this field as it was.
         */
        public int platform;

        public String deviceId;

        public String appVer;

        public ClientInfo() {
            clear();
        }

        public static ClientInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        /**
         * Restores every field to its default. This matters before reuse, because mergeFrom
         * overwrites only the fields present in the input.
         */
        public ClientInfo clear() {
            model = "";
            platform = 0;
            deviceId = "";
            appVer = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Each non-default field adds its tag, length and content. For example, model "abcd"
            // adds 6 bytes and platform 13 adds 2 bytes, so a message with only those fields is 8
            // bytes.
            int size = 0;
            if (!this.model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.model);
            }
            if (this.platform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.platform);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
            }
            if (!this.appVer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.appVer);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in field-number order 1 to 4, with the same default tests as
            // computeSerializedSize.
            if (!this.model.equals("")) {
                output.writeString(1, this.model);
            }
            if (this.platform != 0) {
                output.writeInt32(2, this.platform);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(3, this.deviceId);
            }
            if (!this.appVer.equals("")) {
                output.writeString(4, this.appVer);
            }
        }

        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                // The tags handled below are 10, 16, 26 and 34, for fields 1 to 4; the string
                // fields use wire type 2 and platform uses wire type 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.model = input.readString();
                        break;
                    case 16:
                        // The value is consumed from the input even if it is then rejected, so
                        // parsing continues at the next tag.
                        int value = input.readInt32();
                        // Values outside the known set are ignored
                        switch (value) {
                            // Worked example: an incoming 13 matches a case and is stored, while
                            // an incoming 5 matches none, so platform keeps its previous value (0
                            // on a freshly parsed message).
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 6:
                            case 13:
                            case 8:
                            case 9:
                            case 22:
                            case 23:
                                this.platform = value;
                                break;
                        }
                        break;
                    // Tag 26 is (3 << 3) | 2, the length-delimited field 3.
                    case 26:
                        this.deviceId = input.readString();
                        break;
                    // Tag 34 is (4 << 3) | 2, the length-delimited field 4.
                    case 34:
                        this.appVer = input.readString();
                        break;
                    default:
                        // An unknown tag is skipped and its content lost; an end-group tag stops
                        // the loop and returns the message as filled so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds a single code as an unsigned 32-bit varint in field 1; zero is the default and is not
     * written.
     */
    final class ResultCode extends MessageNano {

        /**
         * Lazily created shared empty array guarded by the same double-checked pattern as the
         * other messages.
         */
        public static volatile ResultCode[] _emptyArray;

        public static ResultCode[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResultCode[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stored in a Java int. Unsigned wire values above Integer.MAX_VALUE therefore appear
         * negative here, and negative ints are written as 5-byte unsigned varints.
         */
        public int code;

        public ResultCode() {
            clear();
        }

        /**
         * Parses a complete byte array into a new ResultCode; an empty array yields code 0.
         */
        public static ResultCode parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResultCode(), data);
        }

        public static ResultCode parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ResultCode().mergeFrom(input);
        }

        /**
         * Clears code to 0 and marks the cached size as stale.
         */
        public ResultCode clear() {
            code = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.code != 0) {
                // Example: code 300 needs two varint bytes (300 is at least 128 and below 16384),
                // plus one tag byte, for 3 bytes in total.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.code != 0) {
                // Written as uint32 to match the uint32 size computed above; switching one of the
                // two to int32 would make the sizes disagree for negative values.
                output.writeUInt32(1, this.code);
            }
        }

        @Override
        public ResultCode mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is (1 << 3) | 0, the varint field 1.
                    case 8:
                        this.code = input.readUInt32();
                        break;
                    default:
                        // A false return means an end-group tag was read, so the message ends
                        // here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Pairs a uint32 code (field 1) with a text msg (field 2); either one is omitted when it holds
     * its default.
     */
    final class Response extends MessageNano {

        /**
         * Shared zero-length array, set once under the library lock and then read without locking.
         */
        public static volatile Response[] _emptyArray;

        public static Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Unsigned on the wire but held as a signed int, so large unsigned codes read back as
         * negative numbers.
         */
        public int code;

        /**
         * Must be non-null before sizing or writing; an empty msg is not sent and decodes as the
         * empty string.
         */
        public String msg;

        public Response() {
            clear();
        }

        public static Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Response().mergeFrom(input);
        }

        /**
         * Resets both fields and invalidates the cached size, so a reused Response does not keep
         * the previous message's text.
         */
        public Response clear() {
            code = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // The two size terms match the two conditional writes in writeTo; a message with code
            // 0 and an empty msg encodes to zero bytes.
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.code != 0) {
                output.writeUInt32(1, this.code);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
        }

        @Override
        public Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 reads field 1 as uint32; tag 18, (2 << 3) | 2, reads field 2 as a
                    // length-delimited string.
                    case 8:
                        this.code = input.readUInt32();
                        break;
                    case 18:
                        this.msg = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped; an end-group tag returns the message as
                        // parsed so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Extends the code and msg layout of Response with a uint32 retryDelay in field 3. Because
     * fields 1 and 2 share numbers and wire types with Response, the same bytes decode into either
     * class for those fields.
     */
    final class ErrorResponse extends MessageNano {

        /**
         * Lazily created shared empty array for this type.
         */
        public static volatile ErrorResponse[] _emptyArray;

        public static ErrorResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ErrorResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        public String msg;

        /**
         * Encoded as uint32; 0 is the default and is omitted on the wire, so a receiver sees a
         * retryDelay of 0 whether it was sent as 0 or not sent at all.
         */
        public int retryDelay;

        public ErrorResponse() {
            clear();
        }

        public static ErrorResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErrorResponse(), data);
        }

        public static ErrorResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ErrorResponse().mergeFrom(input);
        }

        /**
         * Clears all three fields and the cached size; needed before reuse, because mergeFrom
         * leaves absent fields untouched.
         */
        public ErrorResponse clear() {
            code = 0;
            msg = "";
            retryDelay = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            // Example: retryDelay 5 fits in one varint byte, so this field adds 2 bytes including
            // its tag.
            if (this.retryDelay != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.retryDelay);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.code != 0) {
                output.writeUInt32(1, this.code);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            // Written last, in field-number order, under the same zero test used for its size.
            if (this.retryDelay != 0) {
                output.writeUInt32(3, this.retryDelay);
            }
        }

        @Override
        public ErrorResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.code = input.readUInt32();
                        break;
                    case 18:
                        this.msg = input.readString();
                        break;
                    // Tag 24 is (3 << 3) | 0, the varint field 3.
                    case 24:
                        this.retryDelay = input.readUInt32();
                        break;
                    default:
                        // Skips fields this reader does not know; an end-group tag ends the
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds two unsigned 64-bit varints, timestamp in field 1 and clientTimestamp in field 2; a
     * zero in either is treated as absent.
     */
    final class TimestampPair extends MessageNano {

        /**
         * Volatile shared empty array, created once and then shared by all callers.
         */
        public static volatile TimestampPair[] _emptyArray;

        public static TimestampPair[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimestampPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Held in a signed Java long, so unsigned values at or above 2^63 read back as negative
         * numbers.
         */
        public long timestamp;

        public long clientTimestamp;

        public TimestampPair() {
            clear();
        }

        public static TimestampPair parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimestampPair(), data);
        }

        public static TimestampPair parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TimestampPair().mergeFrom(input);
        }

        /**
         * Zeroes both timestamps and invalidates the cached size.
         */
        public TimestampPair clear() {
            timestamp = 0L;
            clientTimestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Worked size: a value of 1,000,000,000,000 lies between 2^35 and 2^42, so it needs a
            // 6-byte varint; with the tag byte the field takes 7 bytes.
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            }
            if (this.clientTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.clientTimestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.timestamp != 0L) {
                output.writeUInt64(1, this.timestamp);
            }
            if (this.clientTimestamp != 0L) {
                // Written as uint64, so a negative long becomes a 10-byte varint.
                output.writeUInt64(2, this.clientTimestamp);
            }
        }

        @Override
        public TimestampPair mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is varint field 1 and tag 16 is varint field 2; both are read as
                    // unsigned 64-bit values.
                    case 8:
                        this.timestamp = input.readUInt64();
                        break;
                    case 16:
                        this.clientTimestamp = input.readUInt64();
                        break;
                    default:
                        // An end-group tag stops parsing; any other unknown tag is skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds a single uint64 timestamp in field 1, with the same encoding as the first field of
     * TimestampPair, so that field decodes the same way in either class.
     */
    final class Timestamp extends MessageNano {

        /**
         * Shared empty array, created under the library lock on first use.
         */
        public static volatile Timestamp[] _emptyArray;

        public static Timestamp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Timestamp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zero is the default and is not written, so a zero timestamp and an absent one cannot be
         * told apart.
         */
        public long timestamp;

        public Timestamp() {
            clear();
        }

        public static Timestamp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timestamp(), data);
        }

        public static Timestamp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Timestamp().mergeFrom(input);
        }

        /**
         * Resets timestamp to 0 and marks the cached size as stale.
         */
        public Timestamp clear() {
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.timestamp != 0L) {
                // A small value such as 100 fits in one varint byte, for 2 bytes in total with the
                // tag.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.timestamp != 0L) {
                output.writeUInt64(1, this.timestamp);
            }
        }

        @Override
        public Timestamp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Repeated occurrences of field 1 overwrite one another; the last one read
                        // is kept.
                        this.timestamp = input.readUInt64();
                        break;
                    default:
                        // Unknown fields are skipped; an end-group tag ends the message early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Carries command (field 1, int32), priority (field 2, int32), payload (field 3, bytes), time
     * (field 4, uint64) and requestId (field 5, string). Decoding filters command and priority
     * against known constants, but writeTo sends whatever values are set.
     */
    final class Packet extends MessageNano {

        /**
         * Volatile shared zero-length Packet array, created lazily like the other message types.
         */
        public static volatile Packet[] _emptyArray;

        public static Packet[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Packet[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Meant to hold a CommandCode value. On decode, an unlisted value leaves this field
         * unchanged instead of storing it.
         */
        public int command;

        /**
         * Meant to hold a Packet.Mode value; on decode only 0 to 3 are stored.
         */
        public int priority;

        /**
         * Must not be null when the packet is sized or written; any zero-length array is treated
         * as absent.
         */
        public byte[] payload;

        public long time;

        public String requestId;

        public Packet() {
            clear();
        }

        public static Packet parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Packet(), data);
        }

        public static Packet parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Packet().mergeFrom(input);
        }

        /**
         * Sets payload to the library's shared empty byte array, which compares equal to any other
         * zero-length array in the checks below.
         */
        public Packet clear() {
            command = 0;
            priority = 0;
            payload = WireFormatNano.EMPTY_BYTES;
            time = 0L;
            requestId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.command != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.command);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.priority);
            }
            // Arrays.equals compares content, so an empty payload built as new byte[0] is also
            // omitted, not only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                // A bytes field costs a tag byte, a varint length and the data; for example, a
                // 300-byte payload takes 1 + 2 + 300 = 303 bytes.
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.payload);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.time);
            }
            if (!this.requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.requestId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The write order is fields 1 to 5, each under the same test used when summing its
            // size.
            if (this.command != 0) {
                output.writeInt32(1, this.command);
            }
            if (this.priority != 0) {
                output.writeInt32(2, this.priority);
            }
            if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.payload);
            }
            if (this.time != 0L) {
                output.writeUInt64(4, this.time);
            }
            if (!this.requestId.equals("")) {
                output.writeString(5, this.requestId);
            }
        }

        @Override
        public Packet mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                // The handled tags are 8, 16, 26, 32 and 42, matching fields 1 to 5 with their
                // wire types (varint, varint, length-delimited, varint, length-delimited).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // The value is consumed from the input whether or not it is accepted,
                        // keeping the reader aligned on the next tag.
                        int value = input.readInt32();
                        // Only known command codes are stored
                        switch (value) {
                            // Each case label is a CommandCode constant. Worked example: an
                            // incoming 999 matches no case, so command keeps its prior value (0
                            // after clear), and parsing goes on normally.
                            case CommandCode.UNKNOWN:
                            case CommandCode.Value1:
                            case CommandCode.Value3:
                            case CommandCode.Value4:
                            case CommandCode.Value370:
                            case CommandCode.Value371:
                            case CommandCode.Value51:
                            case CommandCode.Value320:
                            case CommandCode.Value321:
                            case CommandCode.Value322:
                            case CommandCode.Value323:
                            case CommandCode.Value324:
                            case CommandCode.Value325:
                            case CommandCode.Value326:
                            case CommandCode.Value327:
                            case CommandCode.Value328:
                            case CommandCode.Value329:
                            case CommandCode.Value330:
                            case CommandCode.Value331:
                            case CommandCode.Value340:
                            case CommandCode.Value380:
                            case CommandCode.Value381:
                            case CommandCode.Value382:
                            case CommandCode.Value383:
                            case CommandCode.Value384:
                            case CommandCode.Value385:
                            case CommandCode.Value386:
                            case CommandCode.Value390:
                            case CommandCode.Value391:
                            case CommandCode.Value399:
                            case CommandCode.Value400:
                            case CommandCode.Value401:
                            case CommandCode.Value402:
                            case CommandCode.Value403:
                            case CommandCode.Value410:
                            case CommandCode.Value411:
                            case CommandCode.Value412:
                            case CommandCode.Value414:
                            case CommandCode.Value415:
                            case CommandCode.Value416:
                            case CommandCode.Value417:
                            case CommandCode.Value418:
                            case CommandCode.Value419:
                            case CommandCode.Value420:
                            case CommandCode.Value421:
                            case CommandCode.Value422:
                            case CommandCode.Value423:
                            case CommandCode.Value424:
                            case CommandCode.Value425:
                            case CommandCode.Value426:
                            case CommandCode.Value427:
                            case CommandCode.Value430:
                            case CommandCode.Value431:
                            case CommandCode.Value432:
                            case CommandCode.Value433:
                            case CommandCode.Value434:
                            case CommandCode.Value435:
                            case CommandCode.Value436:
                            case CommandCode.Value437:
                            case CommandCode.Value438:
                            case CommandCode.Value439:
                            case CommandCode.Value440:
                            case CommandCode.Value441:
                            case CommandCode.Value442:
                            case CommandCode.Value450:
                            case CommandCode.Value451:
                            case CommandCode.Value460:
                            case CommandCode.Value461:
                            case CommandCode.Value462:
                            case CommandCode.Value463:
                            case CommandCode.Value350:
                            case CommandCode.Value351:
                            case CommandCode.Value352:
                            case CommandCode.Value353:
                            case CommandCode.Value354:
                            case CommandCode.Value355:
                            case CommandCode.Value356:
                            case CommandCode.Value357:
                            case CommandCode.Value360:
                            case CommandCode.Value361:
                            case CommandCode.Value362:
                            case CommandCode.Value363:
                            case CommandCode.Value470:
                            case CommandCode.Value471:
                            case CommandCode.Value472:
                            case CommandCode.Value474:
                            case CommandCode.Value475:
                            case CommandCode.Value476:
                            case CommandCode.Value477:
                            case CommandCode.Value478:
                            case CommandCode.Value480:
                            case CommandCode.Value481:
                            case CommandCode.Value482:
                            case CommandCode.Value483:
                            case CommandCode.Value490:
                            case CommandCode.Value491:
                            case CommandCode.Value500:
                            case CommandCode.Value501:
                            case CommandCode.Value510:
                            case CommandCode.Value511:
                            case CommandCode.Value521:
                            case CommandCode.Value522:
                            case CommandCode.Value531:
                            case CommandCode.Value541:
                            case CommandCode.Value542:
                            case CommandCode.Value550:
                            case CommandCode.Value551:
                            case CommandCode.Value552:
                            case CommandCode.Value553:
                            case CommandCode.Value560:
                            case CommandCode.Value561:
                            case CommandCode.Value562:
                            case CommandCode.Value565:
                            case CommandCode.Value570:
                            case CommandCode.Value571:
                            case CommandCode.Value101:
                            case CommandCode.Value102:
                            case CommandCode.Value103:
                            case CommandCode.Value104:
                            case CommandCode.Value105:
                            case CommandCode.Value581:
                            case CommandCode.Value582:
                            case CommandCode.Value583:
                            case CommandCode.Value584:
                            case CommandCode.Value585:
                            case CommandCode.Value586:
                            case CommandCode.Value587:
                            case CommandCode.Value588:
                            case CommandCode.Value590:
                            case CommandCode.Value591:
                            case CommandCode.Value592:
                            case CommandCode.Value593:
                            case CommandCode.Value594:
                            case CommandCode.Value595:
                            case CommandCode.Value596:
                            case CommandCode.Value600:
                            case CommandCode.Value601:
                            case CommandCode.Value602:
                            case CommandCode.Value603:
                            case CommandCode.Value604:
                            case CommandCode.Value605:
                            case CommandCode.Value606:
                            case CommandCode.Value607:
                            case CommandCode.Value610:
                            case CommandCode.Value611:
                            case CommandCode.Value612:
                            case CommandCode.Value613:
                            case CommandCode.Value614:
                            case CommandCode.Value615:
                            case CommandCode.Value620:
                            case CommandCode.Value621:
                            case CommandCode.Value622:
                            case CommandCode.Value200:
                            case CommandCode.Value201:
                            case CommandCode.Value202:
                            case CommandCode.Value203:
                            case CommandCode.Value204:
                            case CommandCode.Value205:
                            case CommandCode.Value206:
                            case CommandCode.Value300:
                            case CommandCode.Value301:
                            case CommandCode.Value302:
                            case CommandCode.Value303:
                            case CommandCode.Value304:
                            case CommandCode.Value305:
                            case CommandCode.Value306:
                            case CommandCode.Value307:
                            case CommandCode.Value308:
                            case CommandCode.Value310:
                            case CommandCode.Value311:
                            case CommandCode.Value312:
                                this.command = value;
                                break;
                        }
                        break;
                    case 16:
                        // As with command, a value outside the listed cases is read and discarded:
                        // an incoming 7 leaves priority unchanged.
                        int priorityValue = input.readInt32();
                        switch (priorityValue) {
                            case Mode.UNKNOWN:
                            case Mode.NONE:
                            case Mode.Value2:
                            case Mode.Value3:
                                this.priority = priorityValue;
                                break;
                        }
                        break;
                    case 26:
                        // Replaces the whole payload with the bytes of this occurrence; a later
                        // field 3 overrides an earlier one.
                        this.payload = input.readBytes();
                        break;
                    // Tag 32 is (4 << 3) | 0, read as an unsigned 64-bit varint into a signed
                    // long.
                    case 32:
                        this.time = input.readUInt64();
                        break;
                    // Tag 42 is (5 << 3) | 2, the length-delimited requestId string.
                    case 42:
                        this.requestId = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped, and an end-group tag stops parsing with the
                        // fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Lists the only priority values that Packet.mergeFrom stores. A new constant here also
         * needs a case in that switch, or packets carrying it keep their previous priority.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Mode {
            int UNKNOWN = 0;
            int NONE = 1;
            int Value2 = 2;
            int Value3 = 3;
        }
    }
}
