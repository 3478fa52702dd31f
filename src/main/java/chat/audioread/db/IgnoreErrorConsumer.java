package chat.audioread.db;

import io.reactivex.functions.Consumer;

/**
 * Error handler for read-state queries; it drops the throwable so a failed lookup never reaches
 * the callback.
 */
public final class IgnoreErrorConsumer implements Consumer {
  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();
  
  private IgnoreErrorConsumer() {}
  
  @Override
  public final void accept(Object error) {
    // Errors while loading the read state are ignored.
    Throwable throwable = (Throwable) error;
  }
}
