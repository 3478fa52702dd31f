/*
 * Holds two functions and runs them in reverse order, second and then first, to back compose.
 * Further chaining goes through Functions2 and wraps this node again.
 */
package app.util.function;

public final class ComposedFunction implements ChainableFunction {

  private final ChainableFunction first;

  private final ChainableFunction second;

  public ComposedFunction(ChainableFunction first, ChainableFunction second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public ChainableFunction andThen(ChainableFunction after) {
    return Functions2.andThen(this, after);
  }

  @Override
  public final Object apply(Object t) {
    // With first x+1 and second x*2, input 3 gives 7.
    return Functions2.applyCompose(first, second, t);
  }

  @Override
  public ChainableFunction compose(ChainableFunction before) {
    return Functions2.compose(this, before);
  }
}
