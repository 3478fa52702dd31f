package app.chat.session.util;

import im.conversation.result.Result;

/**
 * Checks on the results of IM requests.
 */
public final class ResultUtils {

  /** Result code of a request the server answered with success. */
  public static final int SUCCESS = 0;

  private ResultUtils() {}

  public static boolean isSuccess(Result<?> result) {
    return result != null && result.getResultCode() == SUCCESS;
  }
}
