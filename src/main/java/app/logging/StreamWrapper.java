package app.logging;

import java.io.OutputStream;

/**
 * A stream wrapper.
 */
public interface StreamWrapper {

  /**
   * The default implementation.
   */
  StreamWrapper DEFAULT = IdentityStreamWrapper.INSTANCE;

  /**
   * Wraps the specified output stream.
   *
   * @param out The output stream to wrap.
   * @return The wrapped output stream.
   */
  OutputStream wrap(OutputStream out);
}
