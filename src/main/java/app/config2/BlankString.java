/*
 * Singleton Setting whose get always returns the empty string.
 */
package app.config2;

public final class BlankString implements Setting {
	public static final BlankString INSTANCE = new BlankString();

	@Override
	public final Object get() {
		return "";
	}

	private BlankString() {

	}
}
