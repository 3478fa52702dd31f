/*
 * Holds a message string and an integer code, and converts them to and from protobuf nano wire
 * bytes. The size and write steps skip any field still at its default. A cleared item therefore
 * encodes as zero bytes, and parsing zero bytes gives back a cleared item.
 */
package app.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ResultItem extends MessageNano {
	/**
	 * This zero-length array is created once under the library's init lock and shared. It is
	 * volatile so other threads see the finished array.
	 */
	public static volatile ResultItem[] _emptyArray;

	public String message;
	public int code;

	public ResultItem() {
		clear();
	}

	public static ResultItem[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new ResultItem[0];
				}
			}
		}
		return _emptyArray;
	}

	@Override
	public int computeSerializedSize() {
		int size = 0;
		// Worked size: message "ok" with code 200 gives 1 tag byte, 1 length byte and 2 text
		// bytes, then 1 tag byte and a 2-byte varint for 200, for 7 in all. A negative code
		// sign-extends to a 10-byte varint.
		if (!message.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(1, message);
		}
		if (code != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, code);
		}
		return size;
	}

	public ResultItem clear() {
		message = "";
		code = 0;
		// The value -1 marks the cached size as not yet computed.
		cachedSize = -1;
		return this;
	}

	@Override
	public ResultItem mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				// readTag returns 0 at the end of the input, which ends the parse.
				case 0: {
					return this;
				}
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. Tag 16 is
				// field 2 as a varint.
				case 10: {
					message = input.readString();
					break;
				}
				case 16: {
					code = input.readInt32();
					break;
				}
			}
		}
	}

	public static ResultItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return mergeFrom(new ResultItem(), data, 0, data.length);
	}

	public static ResultItem parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return new ResultItem().mergeFrom(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (!message.equals("")) {
			output.writeString(1, message);
		}
		if (code != 0) {
			output.writeInt32(2, code);
		}
	}
}
