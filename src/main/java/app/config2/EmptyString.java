/*
 * Singleton Setting whose get always returns the empty string.
 */
package app.config2;

public final class EmptyString implements Setting {
	public static final EmptyString INSTANCE = new EmptyString();

	@Override
	public final Object get() {
		return "";
	}

	private EmptyString() {

	}
}
