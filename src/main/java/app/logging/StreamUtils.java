package app.logging;

import java.io.OutputStream;

/**
 * Stream-wrapping utilities.
 */
public final class StreamUtils {

  /**
   * Wraps the specified output stream returning it unwrapped instead.
   *
   * @param out The output stream to wrap.
   * @return The wrapped output stream.
   */
  public static OutputStream wrap(final OutputStream out) {
    // This is the identity: out is returned as given, including null.
    return out;
  }
}
