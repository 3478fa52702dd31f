/*
 * Classifies a Throwable from network calls and turns it into a toast. isNetworkError accepts only
 * listed IOException subtypes, and getErrorCode reads a numeric code from known exception types.
 * showError logs the stack trace, then picks a message by exception type and code, falling back to
 * a default text.
 */
package app.util2;

import android.text.TextUtils;
import android.util.Log;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.api.AccountException;
import com.kuaishou.athena.push.api.PushException;
import com.kuaishou.athena.storage.cache.CacheManager;
import com.kuaishou.athena.utils.ToastUtil;

import app.NetworkUtil;
import app.log2.SpaceShipLog;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public final class NetworkErrors {

  public static boolean isNetworkError(Throwable error) {
    // Null and other IOException subclasses return false.
    if (error != null
        && (error instanceof IOException)) {
      return (error instanceof SocketTimeoutException)
          || (error instanceof ConnectTimeoutException)
          || (error instanceof SocketException)
          || (error instanceof UnknownHostException)
          || (error instanceof NoHttpResponseException);
    } else {
      return false;
    }
  }

  public static int getErrorCode(Throwable error) {
    // -1 is returned for null or any unlisted type, since instanceof is false for null.
    int code = -1;
    if (error instanceof KwaiException) {
      code = ((KwaiException) error).getErrorCode();
    } else if (error instanceof AccountException) {
      code = (int) ((AccountException) error).result;
    } else if (error instanceof PushException) {
      code = (int) ((PushException) error).result;
    } else if (error instanceof HttpException) {
      code = ((HttpException) error).code();
    }
    return code;
  }

  public static void showErrorDefault(Throwable error) {
    showError(error, "");
  }

  public static void showError(Throwable error, String defaultErrorMsg) {
    if (error == null) {
      return;
    }
    SpaceShipLog.e("network", Log.getStackTraceString(error));
    // TextUtils.isEmpty also catches null, so both null and empty defaults are replaced with the
    // fixed text.
    if (TextUtils.isEmpty(defaultErrorMsg)) {
      defaultErrorMsg = "请检查网络连接";
    }
    try {
    // Every KwaiException path returns inside this block. The mCode checks run before the
    // connectivity check, so those messages show even when offline.
    if (error instanceof KwaiException) {
      if (((KwaiException) error).mCode == 254) {
        ToastUtil.showToast("无法获取用户信息，请重试");
        return;
      }
      if (((KwaiException) error).mCode == 256) {
        ToastUtil.showToast("该昵称无法使用");
        return;
      }
      if (((KwaiException) error).mCode == 255) {
        ToastUtil.showToast("该昵称已被占用");
        return;
      }
      if (((KwaiException) error).mCode == 103) {
        ToastUtil.showToast("请输入验证码");
        return;
      }
      if (!NetworkUtil.isNetworkConnected(KwaiApp.theApp)) {
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.bch));
        return;
      }
      // A non-empty server message takes priority over the generic Cah text.
      if (!TextUtils.isEmpty(((KwaiException) error).mMessage)) {
        ToastUtil.showToast(((KwaiException) error).mMessage);
        return;
      }
      ToastUtil.showToast(KwaiApp.theApp.getString(R.string.Cah));
      return;
    } else if (!(error instanceof AccountException)) {
      if (isNetworkError(error)) {
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.Cah));
        return;
      }
      if (error instanceof JSONException) {
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.X_g));
        return;
      }
      if (error instanceof CacheManager.NoMoreDiskSpaceException) {
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.Y_g));
        return;
      }
    } else if (((AccountException) error).result == 100110007) {
      ToastUtil.showToast("验证码不正确");
      return;
    }
    } catch (Throwable ignored) {
    }
    // Also reached when anything in the try throws, since the catch swallows it.
    ToastUtil.showToast(defaultErrorMsg);
  }
}
