package app.logging;

import java.io.OutputStream;

/**
 * Identity stream wrapper implementation providing no stream-wrapping facilities.
 */
public final class IdentityStreamWrapper implements StreamWrapper {

  /**
   * The singleton identity stream-wrapper instance.
   */
  public static final IdentityStreamWrapper INSTANCE = new IdentityStreamWrapper();

  /**
   * Constructor.
   */
  private IdentityStreamWrapper() {
    // Do nothing.
  }

  /**
   * Wraps the specified output stream returning it unwrapped instead.
   *
   * @param out The output stream to wrap.
   * @return The wrapped output stream.
   */
  @Override
  public final OutputStream wrap(final OutputStream out) {
    // StreamUtils.wrap returns its argument unchanged, so the caller gets back the same stream it
    // passed in.
    return StreamUtils.wrap(out);
  }
}
