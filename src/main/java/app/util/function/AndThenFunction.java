/*
 * Holds two functions and runs them in sequence, first and then second. Further andThen or compose
 * calls go through Functions2, which wraps this node in another two-function node.
 */
package app.util.function;

public final class AndThenFunction implements ChainableFunction {

  private final ChainableFunction first;

  private final ChainableFunction second;

  public AndThenFunction(ChainableFunction first, ChainableFunction second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public ChainableFunction andThen(ChainableFunction after) {
    return Functions2.andThen(this, after);
  }

  @Override
  public final Object apply(Object t) {
    // With first x+1 and second x*2, input 3 gives 8.
    return Functions2.applyAndThen(first, second, t);
  }

  @Override
  public ChainableFunction compose(ChainableFunction before) {
    return Functions2.compose(this, before);
  }
}
