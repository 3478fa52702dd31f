/*
 * Byte buffer whose text form drops one trailing carriage return and decodes with the charset held
 * by outer, so a CRLF-terminated line reads without its carriage return.
 */
package app.log;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class TrimmingByteStream extends ByteArrayOutputStream {
	public final LineReader outer;

	public TrimmingByteStream(LineReader outer, int size) {
		super(size);
		this.outer = outer;
	}

	@Override
	public String toString() {
		final byte[] b = buf;
		int end = count;
		boolean trim = end > 0 && b[end - 1] == '\r';
		if (trim) {
			--end;
		}
		try {
			return new String(b, 0, end, outer.charset.name());
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}
}
