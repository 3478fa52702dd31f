/*
 * Reacts to a connection state code when a connect callback is set. Codes 2 to 4 request a new
 * login up to a retry limit, and 0 resets the counter. The callback is then told the code.
 */
package app.im.dispatch;

/**
 * 重试任务
 */
public class RetryTask implements Runnable {
  public final ImManagerInternal manager;
  public final int code;

  public RetryTask(ImManagerInternal manager, int code) {
    this.manager = manager;
    this.code = code;
  }

  @Override
  public void run() {
    if (ImManagerInternal.connectCallback != null) {
      if (this.code == 2
          || this.code == 3
          || this.code == 4) {
        // A counter above 3 returns here without reporting the state; starting from 0, this task
        // alone allows four login requests before that.
        if (ImManagerInternal.getRetryCount(manager).intValue() > 3) {
          return;
        }
        ImManagerInternal.getRetryCount(manager).incrementAndGet();
        ImManagerInternal.connectCallback.requestLogin(new SessionCallback(this));
      } else if (this.code == 0) {
        ImManagerInternal.getRetryCount(manager).set(0);
      }
      ImManagerInternal.connectCallback.onStateChanged(this.code);
    }
  }
}
