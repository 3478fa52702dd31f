/*
 * Pairs a prefix string with a suffix string and converts the pair to and from protobuf nano wire
 * bytes, with the prefix as field 1 and the suffix as field 2. An empty string counts as absent in
 * both the size and the write step. The two steps must keep the same checks, or the cached size
 * will not match the bytes written.
 */
package net.selrevel;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class AffixEntry extends MessageNano {
	public static volatile AffixEntry[] _emptyArray;

	public String prefix;

	public String suffix;

	public AffixEntry() {
		clear();
	}

	public static AffixEntry[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new AffixEntry[0];
				}
			}
		}
		return _emptyArray;
	}

	@Override
	public int computeSerializedSize() {
		int size = 0;

		// Worked size: prefix "ab" costs 1 tag byte, 1 length byte and 2 text bytes, 4 in all. An
		// empty suffix adds 0.
		if (!this.prefix.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(1, this.prefix);
		}

		if (!this.suffix.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(2, this.suffix);
		}

		return size;
	}

	public AffixEntry clear() {
		prefix = "";
		suffix = "";
		// The value -1 makes the next size request recompute instead of reusing an old value.
		cachedSize = -1;
		return this;
	}

	@Override
	public AffixEntry mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0: {
					return this;
				}

				// The library skips unknown tags. A false return ends parsing and returns whatever
				// was read so far.
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}

					break;
				}

				// Tags 10 and 18 are fields 1 and 2, both length-delimited. When a tag appears
				// twice, the later value overwrites the earlier one.
				case 10: {
					prefix = input.readString();
					break;
				}

				case 18: {
					suffix = input.readString();
					break;
				}
			}
		}
	}

	public static AffixEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return mergeFrom(new AffixEntry(), data, 0, data.length);
	}

	public static AffixEntry parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return new AffixEntry().mergeFrom(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (!this.prefix.equals("")) {
			output.writeString(1, this.prefix);
		}

		if (!this.suffix.equals("")) {
			output.writeString(2, this.suffix);
		}
	}
}
