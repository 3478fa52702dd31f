/*
 * Carries a response code, session id, timestamp, string map of extras, retry delay and signature,
 * and converts them to and from protobuf nano wire bytes. The three integers are written as
 * unsigned 32-bit varints, the strings as length-delimited fields, and the map as repeated entry
 * messages under field 4. A field at its default (0, "" or a null map) is left out of both size
 * and output. A cleared message therefore encodes as zero bytes.
 */
package app.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Map;

public final class Section extends MessageNano {
	public static volatile Section[] _emptyArray;
	public int responseCode;
	public String sessionId;
	public int timestamp;
	/**
	 * Null means absent. An empty map also writes nothing, because it has no entries.
	 */
	public Map<String, String> extras;
	public int retryAfter;
	public String signature;

	public static Section[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new Section[0];
				}
			}
		}
		return _emptyArray;
	}

	public Section() {
		clear();
	}

	public Section clear() {
		responseCode = 0;
		sessionId = "";
		timestamp = 0;
		extras = null;
		retryAfter = 0;
		signature = "";
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = 0;
		if (responseCode != 0) {
			// With the unsigned encoding, a negative int counts as a large value and takes 5
			// varint bytes rather than the 10 an int32 would use.
			size += CodedOutputByteBufferNano.computeUInt32Size(1, responseCode);
		}
		if (!sessionId.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(2, sessionId);
		}
		if (timestamp != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(3, timestamp);
		}
		if (extras != null) {
			// Both 9s are the protobuf string type code, one for the key and one for the value.
			size += InternalNano.computeMapFieldSize(extras, 4, 9, 9);
		}
		if (retryAfter != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(5, retryAfter);
		}
		if (!signature.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(6, signature);
		}
		return size;
	}

	@Override
	public Section mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		// The map factory is fetched once, so every map entry in this parse uses the same factory.
		MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0: {
					return this;
				}
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tags are (field << 3) | wire type. So 8, 24 and 40 are varint fields 1, 3 and 5,
				// while 18, 34 and 50 are length-delimited fields 2, 4 and 6.
				case 8: {
					responseCode = input.readUInt32();
					break;
				}
				case 18: {
					sessionId = input.readString();
					break;
				}
				case 24: {
					timestamp = input.readUInt32();
					break;
				}
				case 34: {
					// Each entry is a nested message with the key under tag 10 and the value under
					// tag 18, both strings. The entry is merged into the existing extras rather
					// than replacing the map.
					extras = InternalNano.mergeMapEntry(input, extras,
							mapFactory, 9, 9, null, 10, 18);
					break;
				}
				case 40: {
					retryAfter = input.readUInt32();
					break;
				}
				case 50: {
					signature = input.readString();
					break;
				}
			}
		}
	}

	public static Section parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return mergeFrom(new Section(), data, 0, data.length);
	}

	public static Section parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return new Section().mergeFrom(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (responseCode != 0) {
			output.writeUInt32(1, responseCode);
		}
		if (!sessionId.equals("")) {
			output.writeString(2, sessionId);
		}
		if (timestamp != 0) {
			output.writeUInt32(3, timestamp);
		}
		if (extras != null) {
				InternalNano.serializeMapField(output, extras, 4, 9, 9);
		}
		if (retryAfter != 0) {
			output.writeUInt32(5, retryAfter);
		}
		if (!signature.equals("")) {
			output.writeString(6, signature);
		}
	}
}
