/*
 * Config is a protobuf-nano message with eight single nested-message fields and two repeated
 * lists, one of which holds further Config instances, so a message can form a tree. The
 * constructor runs clear to set every field empty. computeSerializedSize and writeTo walk the same
 * fields in the same ascending field-number order. mergeFrom decodes tags back into those fields
 * and appends to the two arrays. Both parseFrom overloads start from a fresh instance and hand it
 * to mergeFrom.
 */
package app.media.proto;

import app.helper.StringUtils2;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Config extends MessageNano {

	/**
	 * Shared zero-length array handed out by emptyArray; volatile, so a thread that sees it
	 * non-null also sees the finished array.
	 */
	public static volatile Config[] _emptyArray;

	public NanoMessage metadata;

	public MediaMessages.TaskRecord layout;

	public ProtoMessages.RootMessage resource;

	public ProjectProtos.Project edit;

	public Config2.LoginInfo trigger;

	public AppInfo.StreamStats placement;

	/**
	 * Repeated field 8, whose elements are whole nested Config messages; clear sets it to the
	 * shared empty array rather than null.
	 */
	public Config[] children;

	public ValueMessages.Envelope timing;

	/**
	 * Repeated field 11 of Envelope messages, reset by clear to the shared empty array.
	 */
	public Envelope[] frames;

	public ToggleMessage footer;

	public Config () {
		// After clear every field is empty, so a new instance encodes to zero bytes.
		clear();
	}

	public static Config[] emptyArray () {
		// The check runs once without the lock and again under the library lock, so at most one
		// array is created even when threads race.
		if ( _emptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( _emptyArray == null ) {
					_emptyArray = new Config[0];
				}
			}
		}
		return _emptyArray;
	}

	/**
	 * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed encoding.
	 */
	public static Config parseFrom ( byte[] data ) throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(
				new Config(),
				data);
	}

	/**
	 * Reads until the input yields tag 0 or an end-group tag.
	 */
	public static Config parseFrom ( CodedInputByteBufferNano input ) throws IOException {
		return new Config()
				.mergeFrom(input);
	}

	public Config clear () {
		metadata = null;
		layout = null;
		resource = null;
		edit = null;
		trigger = null;
		placement = null;
		children = Config.emptyArray();
		timing = null;
		frames = Envelope.emptyArray();
		footer = null;
		// -1 marks the cached size as stale, so the next size request recomputes it after the
		// fields have changed.
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize () {
		// Must count exactly the fields writeTo writes; each computeMessageSize adds the tag, the
		// length prefix and the nested body, and a mismatch would size the output buffer wrongly.
		int value = 0 ;
		if ( metadata != null )
			value += CodedOutputByteBufferNano.computeMessageSize(3, metadata);
		if ( layout != null )
			value += CodedOutputByteBufferNano.computeMessageSize(4, layout);
		if ( resource != null )
			value += CodedOutputByteBufferNano.computeMessageSize(5, resource);
		if ( edit != null )
			value += CodedOutputByteBufferNano.computeMessageSize(6, edit);
		if ( trigger != null )
			value += CodedOutputByteBufferNano.computeMessageSize(7, trigger);
		// Null array entries are skipped here and in writeTo alike, so they take no space and
		// never reach the wire.
		if ( children != null && children.length > 0 ) {
			for ( int i = 0; i < children.length; i++ ) {
				Config element = children[i];
				if ( element != null )
					value += CodedOutputByteBufferNano.computeMessageSize(8, element);
			}
		}
		// Field 9 follows the repeated field 8, which keeps the output in ascending field-number
		// order.
		if ( placement != null )
			value += CodedOutputByteBufferNano.computeMessageSize(9, placement);
		if ( timing != null )
			value += CodedOutputByteBufferNano.computeMessageSize(10, timing);
		if ( frames != null && frames.length > 0 ) {
			for ( int i = 0; i < frames.length; i++ ) {
				Envelope element = frames[i];
				if ( element != null )
					value += CodedOutputByteBufferNano.computeMessageSize(11, element);
			}
		}
		if ( footer != null )
			value += CodedOutputByteBufferNano.computeMessageSize(12, footer);
		return value;
	}

	@Override
	public void writeTo ( CodedOutputByteBufferNano output ) throws IOException {
		// Writes the fields in the order computeSerializedSize counts them.
		if ( metadata != null )
			output.writeMessage(3, metadata);
		if ( layout != null )
			output.writeMessage(4, layout);
		if ( resource != null )
			output.writeMessage(5, resource);
		if ( edit != null )
			output.writeMessage(6, edit);
		if ( trigger != null )
			output.writeMessage(7, trigger);
		if ( children != null && children.length > 0 ) {
			for ( int i = 0; i < children.length; i++ ) {
				Config element = children[i];
				if ( element != null )
					output.writeMessage(8, element);
			}
		}
		if ( placement != null )
			output.writeMessage(9, placement);
		if ( timing != null )
			output.writeMessage(10, timing);
		if ( frames != null && frames.length > 0 ) {
			for ( int i = 0; i < frames.length; i++ ) {
				Envelope element = frames[i];
				if ( element != null )
					output.writeMessage(11, element);
			}
		}
		if ( footer != null )
			output.writeMessage(12, footer);
	}

	@Override
	public Config mergeFrom ( CodedInputByteBufferNano input) throws IOException {
		// Merges into the current state rather than replacing it: a single field that is seen
		// again merges into the existing object, and the repeated fields grow.
		while ( true ) {
			int tag = input.readTag();
			// Each tag is the field number shifted left by three plus wire type 2
			// (length-delimited), e.g. 26 = 3 << 3 | 2 is field 3; default is listed first, but
			// Java matches cases by value, so its position has no effect.
			switch ( tag ) {
				case 0:
					// readTag returns 0 at the end of the input.
					return this;
				default: {
					// Unknown fields are skipped, not kept; false signals an end-group tag, which
					// ends this message.
					if ( !WireFormatNano.parseUnknownField(input, tag) ) {
						return this;
					}
					break;
				}
                case 26:
                {
                    // The object is created only when it is null, so a second occurrence of field
                    // 3 merges into the one read earlier.
                    if ( metadata == null )
                        metadata = new NanoMessage();
                    input.readMessage(metadata);
                    break;
                }
                case 34:
                {
                    if ( layout == null )
                        layout = new MediaMessages.TaskRecord();
                    input.readMessage(layout);
                    break;
                }
                case 42:
                {
                    if ( resource == null )
                        resource = new ProtoMessages.RootMessage();
                    input.readMessage(resource);
                    break;
                }
                case 50:
                {
                    if ( edit == null )
                        edit = new ProjectProtos.Project();
                    input.readMessage(edit);
                    break;
                }
                case 58:
                {
                    if ( trigger == null )
                        trigger = new Config2.LoginInfo();
                    input.readMessage(trigger);
                    break;
                }
                case 66:
                {
                    // Counts the tag-66 entries that follow in a row, including the one whose tag
                    // was just read; e.g. with children holding 2 and 3 entries arriving, begins
                    // is 3, the new array has 5 slots, slots 0–1 are copied, the loop fills 2 and
                    // 3 and the line after it fills 4.
                    int begins = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int length = children == null ? 0 : children.length;
                    Config[] repeated = new Config[length + begins];
                    if ( length != 0 )
                        System.arraycopy(children, 0, repeated, 0, length);
                    // every slot but the last: the helper reads the element and advances the index
                    while ( length < repeated.length - 1 ) {
                        repeated[length] = new Config();
                        length = StringUtils2.readNestedMessage(input, repeated[length], length, 1);
                    }
                    // The last element is read with plain readMessage, leaving the tag after the
                    // run for readTag at the top of the loop.
                    repeated[length] = new Config();
                    input.readMessage(repeated[length]);
                    children = repeated;
                    break;
                }
                case 74:
                {
                    if ( placement == null )
                        placement = new AppInfo.StreamStats();
                    input.readMessage(placement);
                    break;
                }
                case 82:
                {
                    if ( timing == null )
                        timing = new ValueMessages.Envelope();
                    input.readMessage(timing);
                    break;
                }
                case 90:
                {
                    // The same appending scheme as field 8, for Envelope entries under tag 90.
                    int begins = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int length = frames == null ? 0 : frames.length;
                    Envelope[] repeated = new Envelope[length + begins];
                    if ( length != 0 )
                        System.arraycopy(frames, 0, repeated, 0, length);
                    // every slot but the last: the helper reads the element and advances the index
                    while ( length < repeated.length - 1 ) {
                        repeated[length] = new Envelope();
                        length = StringUtils2.readNestedMessage(input, repeated[length], length, 1);
                    }
                    repeated[length] = new Envelope();
                    input.readMessage(repeated[length]);
                    frames = repeated;
                    break;
                }
                case 98:
                {
                    if ( footer == null )
                        footer = new ToggleMessage();
                    input.readMessage(footer);
                    break;
                }
			}
		}
	}

}
