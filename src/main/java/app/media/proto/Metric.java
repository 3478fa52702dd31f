/*
 * Metric is a protobuf-nano message with the same seven nested-message fields as Footer, but it
 * numbers them 3 to 9 in a row, giving placement 8 and timing 9 where Footer uses 9 and 10.
 * Because of this, tag 74 means timing here but placement in Footer, so the two encodings do not
 * read back into each other field for field. The constructor runs clear, computeSerializedSize and
 * writeTo agree on fields and order, and mergeFrom merges decoded fields into the current object.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Metric extends MessageNano {

	/**
	 * Lazily built zero-length array; volatile so threads that see it non-null also see it fully
	 * built.
	 */
	public static volatile Metric[] _emptyArray;

	public NanoMessage metadata;

	public MediaMessages.TaskRecord layout;

	public ProtoMessages.RootMessage resource;

	public ProjectProtos.Project edit;

	public Config2.LoginInfo trigger;

	public AppInfo.StreamStats placement;

	public ValueMessages.Envelope timing;

	public Metric () {
		// clear leaves all seven fields null.
		clear();
	}

	public static Metric[] emptyArray () {
		if ( _emptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( _emptyArray == null ) {
					_emptyArray = new Metric[0];
				}
			}
		}
		return _emptyArray;
	}

	public static Metric parseFrom ( byte[] data ) throws InvalidProtocolBufferNanoException {
		// Throws InvalidProtocolBufferNanoException when the data is not a valid encoding.
		return MessageNano.mergeFrom(
				new Metric(),
				data);
	}

	public static Metric parseFrom ( CodedInputByteBufferNano input ) throws IOException {
		return new Metric()
				.mergeFrom(input);
	}

	public Metric clear () {
		metadata = null;
		layout = null;
		resource = null;
		edit = null;
		trigger = null;
		placement = null;
		timing = null;
		// -1 invalidates the cached size so the next size request recomputes it.
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize () {
		// Each non-null field adds its tag, length prefix and body; the total must equal what
		// writeTo produces.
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
		// Placement is field 8 here, unlike field 9 in Footer and Config.
		if ( placement != null )
			value += CodedOutputByteBufferNano.computeMessageSize(8, placement);
		if ( timing != null )
			value += CodedOutputByteBufferNano.computeMessageSize(9, timing);
		return value;
	}

	@Override
	public void writeTo ( CodedOutputByteBufferNano output ) throws IOException {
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
		if ( placement != null )
			output.writeMessage(8, placement);
		if ( timing != null )
			output.writeMessage(9, timing);
	}

	@Override
	public Metric mergeFrom ( CodedInputByteBufferNano input) throws IOException {
		// Runs until tag 0 (end of input) or an end-group tag; existing single fields are merged
		// into rather than replaced.
		while ( true ) {
			int tag = input.readTag();
			// Tag = field << 3 | 2, so 66 is field 8 (placement) and 74 is field 9 (timing).
			switch ( tag ) {
				case 0:
					return this;
				default: {
					// Unknown fields are skipped and not stored.
					if ( !WireFormatNano.parseUnknownField(input, tag) ) {
						return this;
					}
					break;
				}
                case 26:
                {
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
                    // Creating placement only when it is null lets several field-8 entries merge
                    // into one object.
                    if ( placement == null )
                        placement = new AppInfo.StreamStats();
                    input.readMessage(placement);
                    break;
                }
                case 74:
                {
                    if ( timing == null )
                        timing = new ValueMessages.Envelope();
                    input.readMessage(timing);
                    break;
                }
			}
		}
	}

}
