/*
 * Chains two functions so first runs, then second gets its result; andThen and compose wrap this
 * node in further ones, building nested chains.
 */
package app.function;

public final class AndThenFunction implements ComposableFunction {
   private final ComposableFunction first;
   private final ComposableFunction second;

   public AndThenFunction(ComposableFunction first, ComposableFunction second) {
      super();
      this.first = first;
      this.second = second;
   }

   @Override
   public ComposableFunction andThen(ComposableFunction after) {
      return Functions2.andThen(this, after);
   }

   @Override
   public Object apply(Object input) {
      // Evaluates as second.apply(first.apply(input)); each apply reruns both functions.
      return Functions2.applyAndThen(this.first, this.second, input);
   }

   @Override
   public ComposableFunction compose(ComposableFunction before) {
      return Functions2.compose(this, before);
   }
}
