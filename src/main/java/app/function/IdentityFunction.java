/*
 * One shared function that returns its input unchanged; the private constructor keeps INSTANCE,
 * built once in the static initializer, the only instance, and Functions2.identity() hands it out
 * under any type.
 */
package app.function;

public final class IdentityFunction implements ComposableFunction {
   public static final IdentityFunction INSTANCE;

   static {
      IdentityFunction instance = new IdentityFunction();
      INSTANCE = instance;
   }

   private IdentityFunction() {
   }

   @Override
   public ComposableFunction andThen(ComposableFunction after) {
      return Functions2.andThen(this, after);
   }

   @Override
   public Object apply(Object input) {
      Functions2.identityApply(input);
      return input;
   }

   @Override
   public ComposableFunction compose(ComposableFunction before) {
      return Functions2.compose(this, before);
   }
}
