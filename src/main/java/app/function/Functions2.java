/*
 * Static helpers behind the composable function classes: andThen and compose build AndThenFunction
 * and ComposeFunction nodes, applyAndThen and applyCompose evaluate them, and identity returns the
 * shared IdentityFunction.
 */
package app.function;

import java.util.Objects;

public final class Functions2 {
   public static final <T, R> ComposableFunction<T, R> andThen(ComposableFunction<T, R> $receiver, ComposableFunction after) {
      // A null after fails here with a NullPointerException, when the chain is built rather than
      // at first apply.
      Objects.requireNonNull(after);
      return new AndThenFunction($receiver, after);
   }

   public static final <T, R> Object applyAndThen(ComposableFunction<T, R> $receiver, ComposableFunction after, T input) {
      return after.apply($receiver.apply(input));
   }

   public static final <T> ComposableFunction<T, T> identity() {
      return (ComposableFunction)IdentityFunction.INSTANCE;
   }

   public static final <V, T, R> Object applyCompose(ComposableFunction<T, R> $receiver, ComposableFunction before, V input) {
      return $receiver.apply((T)before.apply(input));
   }

   public static final <T, V, R, A extends V> ComposableFunction<T, R> compose(ComposableFunction<T, V> $receiver, ComposableFunction before) {
      // Same null check as andThen; the receiver is stored as first, so it runs last.
      Objects.requireNonNull(before);
      return new ComposeFunction($receiver, before);
   }

   public static Object identityApply(Object input) {
      return input;
   }
}
