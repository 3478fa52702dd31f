/*
 * Login callback created by RetryTask. On login it connects ClientSeqTracker with the credential
 * and the manager's sid; on logout it adds to the shared retry counter.
 */
package app.im.dispatch;

import app.chat.sync.LoginCallback;
import app.chat.sync.LoginCredential;
import app.message.client.ClientSeqTracker;

/**
 * 连接返回的回调信息
 */
public class SessionCallback implements LoginCallback {

  public final RetryTask retryTask;

  public SessionCallback(RetryTask retryTask) {
    this.retryTask = retryTask;
  }

  @Override
  public void onLogin(LoginCredential credential) {
    try {
      ClientSeqTracker.connect(credential.mUserId,
          retryTask.manager.getSid(), credential.mToken, credential.appId);
    } catch (Exception e) {
      // Connection errors are printed and not rethrown.
      e.printStackTrace();
    }
  }

  @Override
  public void onLogout() {
    ImManagerInternal.getRetryCount(retryTask.manager).incrementAndGet();
  }
}
