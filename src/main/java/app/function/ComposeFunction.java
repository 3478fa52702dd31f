/*
 * Chains two functions in reverse: second runs on the input and first runs on its result, so
 * compose(before) puts before ahead of this function.
 */
package app.function;

public final class ComposeFunction implements ComposableFunction {
   private final ComposableFunction first;
   private final ComposableFunction second;

   public ComposeFunction(ComposableFunction first, ComposableFunction second) {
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
      // Evaluates as first.apply(second.apply(input)), where second was the before argument.
      return Functions2.applyCompose(this.first, this.second, input);
   }

   @Override
   public ComposableFunction compose(ComposableFunction before) {
      return Functions2.compose(this, before);
   }
}
