/*
 * Holds a repeated list of AffixEntry messages under field 1 and converts it to and from protobuf
 * nano wire bytes. Its parse, size and write steps mirror ResultList. Entries are appended to the
 * existing array in batches sized by a look-ahead count, and null slots are skipped on output.
 */
package net.selrevel;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PrefixSuffixList extends MessageNano {
	public static volatile PrefixSuffixList[] _emptyArray;

	public static PrefixSuffixList[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new PrefixSuffixList[0];
				}
			}
		}
		return _emptyArray;
	}

	/**
	 * clear sets this to the shared empty array, so a fresh list writes zero bytes.
	 */
	public AffixEntry[] items;

	public PrefixSuffixList() {
		clear();
	}

	public PrefixSuffixList clear() {
		items = AffixEntry.emptyArray();
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = 0;
		if (items != null && items.length > 0) {
			AffixEntry element;
			for (int i = 0; i < items.length; i++) {
				element = items[i];
				if (element != null) {
					// Each entry adds a tag byte, its length varint and its own size. Two entries
					// of 4 bytes each give 2 × (1 + 1 + 4) = 12.
					size += CodedOutputByteBufferNano.computeMessageSize(1, element);
				}
			}
		}
		return size;
	}

	@Override
	public PrefixSuffixList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0: return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					// This counts the consecutive tag-10 entries ahead, so the array grows once
					// per run. With 2 existing items and a run of 3, newArray has 5 slots and
					// filling starts at index 2.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					int i = items == null ? 0 : items.length;
					AffixEntry[] newArray = new AffixEntry[i + arrayLength];
					if (i != 0) {
						System.arraycopy(items, 0, newArray, 0, i);
					}
					// Each slot up to the second-to-last gets a fresh entry, which
					// StringUtils2.readNestedMessage receives in the update step. Its return value
					// becomes the next index.
					for (; i < newArray.length - 1; i = StringUtils2.readNestedMessage(input, newArray[i], i, 1)) {
						newArray[i] = new AffixEntry();
					}
					// The final slot is read with readMessage outside the loop. After that, the
					// larger array replaces items.
					newArray[i] = new AffixEntry();

					input.readMessage(newArray[i]);
					items = newArray;
					break;
				}
			}
		}
	}

	public static PrefixSuffixList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return mergeFrom(new PrefixSuffixList(), data, 0, data.length);
	}

	public static PrefixSuffixList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return new PrefixSuffixList().mergeFrom(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (items != null && items.length > 0) {
			AffixEntry element;
			for (int i = 0; i < items.length; i++) {
				element = items[i];
				if (element != null) {
					output.writeMessage(1, element);
				}
			}
		}
	}
}
