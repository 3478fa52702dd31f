/*
 * Wraps a repeated field 1 of ResultItem messages and converts it to and from protobuf nano wire
 * bytes. Each non-null item is written as its own length-delimited entry under tag 10, and null
 * slots are skipped. Parsing appends entries to whatever items already holds, so merging two
 * inputs concatenates their lists.
 */
package app.messages;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ResultList extends MessageNano {
	public static volatile ResultList[] _emptyArray;
	/**
	 * After clear this holds the shared empty array. It can still be set to null from outside,
	 * which is why the size and write loops check for null.
	 */
	public ResultItem[] items;

	public static ResultList[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new ResultList[0];
				}
			}
		}
		return _emptyArray;
	}

	public ResultList() {
		clear();
	}

	public ResultList clear() {
		items = ResultItem.emptyArray();
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = 0;
		// Each item adds its tag, a length varint and its own serialized size. An empty array adds
		// nothing.
		if (items != null && items.length > 0) {
			ResultItem element;
			for (int i = 0; i < items.length; i++) {
				element = items[i];
				if (element != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(1, element);
				}
			}
		}
		return size;
	}

	@Override
	public ResultList mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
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
				case 10: {
					// getRepeatedFieldArrayLength counts how many tag-10 entries follow in a row.
					// A run of three grows a two-item array to five in one allocation.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					int i = items == null ? 0 : items.length;
					ResultItem[] newArray = new ResultItem[i + arrayLength];
					if (i != 0) {
						System.arraycopy(items, 0, newArray, 0, i);
					}
					// Every slot except the last gets a fresh item. The update step passes that
					// item to StringUtils2.readNestedMessage and uses the returned value as the
					// next index.
					for (; i < newArray.length - 1; i = StringUtils2.readNestedMessage(input, newArray[i], i, 1)) {
						newArray[i] = new ResultItem();
					}
					// The last slot is filled outside the loop and read with readMessage directly.
					// Only then does the grown array replace items.
					newArray[i] = new ResultItem();

					input.readMessage(newArray[i]);
					items = newArray;
					break;
				}
			}
		}
	}

	public static ResultList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return mergeFrom(new ResultList(), data, 0, data.length);
	}

	public static ResultList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return new ResultList().mergeFrom(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (items != null && items.length > 0) {
			ResultItem element;
			for (int i = 0; i < items.length; i++) {
				element = items[i];
				if (element != null) {
					output.writeMessage(1, element);
				}
			}
		}
	}
}
