/*
 * Static helpers behind the chainable function classes. andThen and compose build two-function
 * nodes, identity returns the shared pass-through instance, and the apply helpers run each pair in
 * the order its node needs.
 */
package app.util.function;

import java.util.Objects;

public final class Functions2 {
	public static ChainableFunction andThen(ChainableFunction first, ChainableFunction second) {
		// Only second is null-checked here.
		Objects.requireNonNull(second);
		return new AndThenFunction(first, second);
	}

	/**
	 * Returns a function that applies {@code second} first, then {@code first}.
	 */
	public static ChainableFunction compose(ChainableFunction first, ChainableFunction second) {
		Objects.requireNonNull(second);
		return new ComposedFunction(first, second);
	}

	public static <T> ChainableFunction<T, T> identity() {
		// The raw singleton is returned as any ChainableFunction<T, T>, unchecked.
		return IdentityFunction.INSTANCE;
	}

	public static Object applyAndThen(ChainableFunction first, ChainableFunction second,
	                                  Object t) {
		return second.apply(first.apply(t));
	}

	public static Object applyCompose(ChainableFunction first, ChainableFunction second,
	                                  Object t) {
		return first.apply(second.apply(t));
	}

	public static Object passThrough(Object t) {
		return t;
	}
}
