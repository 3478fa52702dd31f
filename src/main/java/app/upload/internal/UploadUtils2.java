/*
 * Static helpers: concat joins two arrays, and checkArg rejects a null argument, throwing in debug
 * mode and returning false otherwise.
 */
package app.upload.internal;

import app.helper.StringUtils2;

import app.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadUtils2 {

	public static <T> T[] concat(T[] first, T[] second) {
		if (first == null || second == null) {
			// If either array is null, the other is returned as is, so two nulls give null. If
			// second is empty, toArray fits the result into first and returns first itself.
			return first == null ? second : first;
		}
		List<T> result = new ArrayList<>(first.length + second.length);
		Collections.addAll(result, first);
		Collections.addAll(result, second);
		return result.toArray(first);
	}

	public static <ARG> boolean checkArg(ARG arg, String name) {
		if (arg == null) {
			if (AppContextHolder.get().isDebugMode()) {
				throw new IllegalArgumentException(StringUtils2.concat(name, " : arg can not be null."));
			} else {
				StringUtils2.join(name, " : arg out or range.");
			}
			return false;
		}
		return true;
	}
}
