/*
 * A stateless function that returns its input unchanged. The private constructor leaves INSTANCE
 * as its only object, and chaining builds ordinary Functions2 nodes around it.
 */
package app.util.function;

public final class IdentityFunction implements ChainableFunction {

  private IdentityFunction() {
  }

  public static final IdentityFunction INSTANCE = new IdentityFunction();

  @Override
  public ChainableFunction andThen(ChainableFunction after) {
    return Functions2.andThen(this, after);
  }

  @Override
  public final Object apply(Object t) {
    return Functions2.passThrough(t);
  }

  @Override
  public ChainableFunction compose(ChainableFunction before) {
    return Functions2.compose(this, before);
  }
}
