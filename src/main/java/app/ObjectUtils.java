/*
 * Null-tolerant equality: two nulls are equal, otherwise delegates to a.equals(b).
 */
package app;

public class ObjectUtils {
	public static boolean equals(Object a, Object b) {
		return (a == null) ? (b == null) : a.equals(b);
	}
}
