/*
 * Prints the stack trace of a non-null throwable unless the script flag is set.
 */
package app.camera.log;

public final class StackTraceLogger implements Logger2.LogCallback {

  @Override
  public void onComplete(boolean script, Throwable throwable) {
    if (throwable != null && !script) {
      throwable.printStackTrace();
    }
  }
}
