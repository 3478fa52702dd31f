/*
 * Error handler for the popup request that, on any failure, passes control to the next chain node
 * so the sequence continues.
 */
package app.operate.popup;

import io.reactivex.functions.Consumer;

public final class ErrorFallbackConsumer<T> implements Consumer<Throwable> {
  public final PopupApiNode node;

  public ErrorFallbackConsumer(PopupApiNode node) {
    this.node = node;
  }

  @Override
  public final void accept(final Throwable throwable) {
    this.node.showNext();
  }
}
