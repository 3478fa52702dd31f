package app.upload.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip stream that gives repeated entry names a counter suffix, e.g. the second "a.log" becomes
 * "a(1).log" and the third "a(2).log".
 */
public class RenamingZipOutputStream extends ZipOutputStream {
	public Map<String, Integer> nameCounts = new HashMap<>();

	public RenamingZipOutputStream(OutputStream out) {
		super(out);
	}

	@Override
	public void putNextEntry(ZipEntry e) throws IOException {
		// Counts are keyed on the name as passed in, not the rewritten one.
		String name = e.getName();
		Integer count = nameCounts.get(name);
		if (count != null && count > 0) {
			// replaceFirst puts the counter before the first dot, so "a.tar.gz" becomes
			// "a(1).tar.gz"; a name with no dot gets the counter appended at the end.
			e = new ZipEntry(name.indexOf('.') >= 0
					? name.replaceFirst("\\.", "(" + count + ").")
					: name + "(" + count + ")"); // 重命名
			count++;
		} else {
			count = 1;
		}
		nameCounts.put(name, count);

		super.putNextEntry(e);
	}
}
