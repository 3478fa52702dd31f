/*
 * Tracks WeChat open SDK requests by transaction string in a static map and routes each SDK
 * response to the listener registered for it. registerRequest stores an entry, and handleResponse
 * or completeTransaction removes it and records that transaction in history. A registered response
 * is therefore delivered at most once, and one arriving after removal is only reported. The on*
 * methods and handleIntent send LOGIN_CALLBACK task events carrying the transaction, the latest
 * history and, in most of them, whether a listener is still pending.
 */
package app.login.share;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.helper.StringUtils2;
import app.log3.TaskEvent;

import java.util.HashMap;
import java.util.Map;

public class ShareManager {
  /**
   * Keyed by transaction; entries stay until handleResponse or completeTransaction removes them.
   */
  public static final Map<String, PendingRequest> pendingRequests = new HashMap<>();

  public interface WeChatResponseListener {
    void onResponse(int requestCode, String tag, String extra, WeChatResponse response);
  }

  /**
   * The outcome handed to the listener. success and cancelled are derived from the SDK error code,
   * and mSource holds the raw response.
   */
  public static class WeChatResponse {
    public boolean success;
    public boolean cancelled;
    public int mErrorCode;
    public String mErrorMessage;
    public Throwable mError;
    public Object mSource;
  }

  /**
   * What registerRequest captures; it is handed back to the listener together with the response.
   */
  public static class PendingRequest {
    public int requestCode;
    public String mTag;
    public WeChatResponseListener callback;
    public String extra;

    public PendingRequest(int requestCode, String tag, WeChatResponseListener callback, String extra) {
      this.requestCode = requestCode;
      this.mTag = tag;
      this.callback = callback;
      this.extra = extra;
    }
  }

  public static final String APP_ID = "";

  /**
   * Drops the pending request without notifying its listener. history changes only if an entry was
   * actually removed.
   */
  public static synchronized void completeTransaction(String transaction) {
    if (pendingRequests.remove(transaction) != null) {
      history = transaction;
    }
  }

  public static void registerRequest(String transaction, int requestCode, String tag, String extra, WeChatResponseListener callback) {
    // Registering the same transaction again replaces the earlier entry, whose listener is then
    // never called.
    pendingRequests.put(transaction, new PendingRequest(requestCode, tag, callback, extra));
  }

  /**
   * Only reports the event; the map is read, not changed.
   */
  public static void onRequestRemoved(String transaction, int status) {
    Bundle bundle = new Bundle();
    bundle.putString("transaction", transaction);
    bundle.putInt("status", status);
    bundle.putString("msg", "remove transaction");
    bundle.putString("history", history);
    bundle.putBoolean("listener", ShareManager.pendingRequests.containsKey(transaction));

    TaskEvent.sendTaskWithParams("LOGIN_CALLBACK", bundle);
  }


  public static void onWechatSsoResume(String transaction) {
    Bundle bundle = StringUtils2.bundleWithString("transaction", transaction);
    bundle.putLong("time", System.currentTimeMillis());
    bundle.putString("msg", "wechat sso resume");
    bundle.putString("history", history);
    bundle.putBoolean("listener", ShareManager.pendingRequests.containsKey(transaction));

    TaskEvent.sendTaskWithParams("LOGIN_CALLBACK", bundle);
  }

  public static void onWechatSsoActivityResume(String transaction) {
    Bundle bundle = StringUtils2.bundleWithString("transaction", transaction);
    bundle.putLong("time", System.currentTimeMillis());
    bundle.putString("msg", "wechat sso activity resume");
    bundle.putString("history", history);
    bundle.putBoolean("listener", ShareManager.pendingRequests.containsKey(transaction));

    TaskEvent.sendTaskWithParams("LOGIN_CALLBACK", bundle);
  }

  public static void onWechatSsoPause(String transaction) {
    Bundle bundle = StringUtils2.bundleWithString("transaction", transaction);
    bundle.putLong("time", System.currentTimeMillis());
    bundle.putString("msg", "wechat sso activity pause");
    bundle.putString("history", history);
    bundle.putBoolean("listener", ShareManager.pendingRequests.containsKey(transaction));

    TaskEvent.sendTaskWithParams("LOGIN_CALLBACK", bundle);
  }

  public static void onSendRequest(String transaction, int status) {
    Bundle bundle = new Bundle();
    bundle.putString("msg", "wechat sso send request");
    bundle.putInt("status", status);
    bundle.putString("history", history);
    bundle.putString("transaction", transaction);

    TaskEvent.sendTaskWithParams("LOGIN_CALLBACK", bundle);
  }

  public static boolean hasPendingRequests() {
    return !pendingRequests.isEmpty();
  }

  /**
   * Like onSendRequest but carries no transaction.
   */
  public static void onSendRequestStatus(int requestResult) {
    Bundle bundle = new Bundle();
    bundle.putString("msg", "wechat sso send request");
    bundle.putInt("status", requestResult);
    bundle.putString("history", history);

    TaskEvent.sendTaskWithParams("LOGIN_CALLBACK", bundle);
  }

  /**
   * The last transaction removed by completeTransaction or handleResponse, null until then. It is
   * included in every LOGIN_CALLBACK event.
   */
  public static String history;

  public static void handleIntent(Intent intent) {
    String transaction = null;
    // A null intent, or one without the extra, leaves the transaction null, so no event is sent.
    if (intent != null && intent.hasExtra("_wxapi_baseresp_transaction")) {
      transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
    }

    // Only transactions containing "login" are reported.
    if (transaction != null && transaction.contains("login")) {
      Bundle bundle = new Bundle();
      bundle.putString("msg", "wechat callback");
      bundle.putString("transaction", transaction);
      bundle.putBoolean("listener", ShareManager.pendingRequests.containsKey(transaction));
      bundle.putString("history", history);

      TaskEvent.sendTaskWithParams("LOGIN_CALLBACK", bundle);
    }
  }

  /**
   * Synchronized with completeTransaction, so removing an entry and dispatching it cannot
   * interleave with a completion.
   */
  public static synchronized void handleResponse(BaseResp resp) {
    String transaction = resp.transaction;
    // A response without a transaction cannot be matched and is dropped without any event.
    if (transaction == null) {
      return;
    }
    PendingRequest pendingRequest = pendingRequests.remove(transaction);
    // No entry means the transaction was already completed, already answered, or never registered.
    // Only login transactions are reported.
    if (pendingRequest == null) {
      if (resp.transaction != null && resp.transaction.contains("login")) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", "response from wechat to late");
        bundle.putString("transaction", resp.transaction);
        bundle.putInt("code", resp.errCode);
        bundle.putString("history", history);

        TaskEvent.sendTaskWithParams("LOGIN_CALLBACK", bundle);
      }
      return;
    }
    history = resp.transaction;

    int requestCode = pendingRequest.requestCode;
    String tag = pendingRequest.mTag;
    String extra = pendingRequest.extra;
    WeChatResponseListener callback = pendingRequest.callback;
    // The entry is already out of the map; the local copy taken above is still invoked below.
    pendingRequest.callback = null;

    WeChatResponse response = new WeChatResponse();
    // Example: ERR_OK gives success true and cancelled false, and ERR_USER_CANCEL gives the
    // reverse. Any other code leaves both false.
    response.success = resp.errCode == BaseResp.ErrCode.ERR_OK;
    response.cancelled = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
    response.mErrorCode = resp.errCode;
    response.mErrorMessage = resp.errStr;
    response.mSource = resp;

    // Runs on the caller's thread while the class lock is held.
    callback.onResponse(requestCode, tag, extra, response);
  }
}
