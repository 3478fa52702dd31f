/*
 * Shared request pipeline that wraps a Callable producing a Result into an RxJava Observable.
 * executeRequest fails fast with a FailureException when the user is not logged in or there is no
 * network. Otherwise it runs the callable, optionally under a 10-second timeout, and turns any
 * unsuccessful Result into an error through errorFrom. The error consumers it creates,
 * CallbackErrorConsumer and ResultErrorConsumer, translate those errors, including the timeout's
 * TimeoutException, back into callback codes.
 */
package app.chat.sync;

import androidx.annotation.RestrictTo;

import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.data.FailureException;

import app.chat.session.util.ErrorLogConsumer;
import app.chat.session.util.ResultUtils;
import im.conversation.result.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * 支持超时请求的处理器。
 * 主要功能是将结果包装为带有超时处理的异步操作对象。
 */
public abstract class ImRequestExecutor {
  public static final String TAG = "FunctionOperationObservable";
  public static final String TIMEOUT_MESSAGE = "request time out";
  /**
   * Format of the verbose log line both error consumers write, code first and message second,
   * filled with Locale.US.
   */
  public static final String ERROR_FORMAT = "errorCode = %d, errorMsg = %s";

  /**
   * 创建错误消费者，本地操作失败时记录错误并回调错误码和错误信息。
   *
   * @return 错误消费对象
   * @see CallbackErrorConsumer
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public ErrorLogConsumer createErrorConsumer(ErrorCallback callback) {
    return new CallbackErrorConsumer(this, callback);
  }

  /**
   * 根据{@link Result}结果包装异步可观察对象为错误。
   *
   * @param result ImSendProtoResult对象
   * @return 异步可观察错误对象
   */
  public <T> Observable<T> errorFrom(Result result) {
    if (result != null) {
      // The Result's own code and message become the FailureException, so the error consumers
      // report them unchanged.
      return Observable.error(new FailureException(result.getResultCode(),
              result.getErrorMsg()));
    } else {
      return Observable.error(new FailureException(1007,
              "ImSendProtoResult is empty"));
    }
  }

  /**
   * 带有超时处理的请求异步对象。
   * 调用实现不需要考虑超时和网络状态等统一问题。
   *
   * @param callable 任务执行器
   * @return 异步结果对象
   * @see #executeRequest(Callable, boolean)
   */
  public <T> Observable<Result<T>> executeWithTimeout(
      Callable<Result<T>> callable) {
    return executeRequest(callable, true);
  }

  /**
   * 检查登录和网络状态后执行请求，不成功的结果转为错误。
   *
   * @param callable    任务执行器
   * @param withTimeout 是否设置10秒超时
   * @return 异步结果对象
   */
  public <T> Observable<Result<T>> executeRequest(
      Callable<Result<T>> callable, boolean withTimeout) {
    if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
      // Logs the method name at stack index 1; the length check avoids an index error on a trace
      // that is too short.
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      if(stackTrace != null && stackTrace.length > 1) {
        MyLog.w(TAG, "Call method: " + stackTrace[1].getMethodName()
            + ", user not login");
      } else {
        MyLog.w(TAG, "fail, user not login");
      }
      return Observable.error(new FailureException(1000,
              "user not login"));
    }

    if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
      return Observable.error(new FailureException(1002,
              "no network"));
    }
    // fromCallable defers the call until subscription, while the login and network checks above
    // run when executeRequest itself is called.
    Observable<Result<T>> observable = Observable.fromCallable(callable);
    if(withTimeout) {
      // When the timeout expires, the stream fails with TimeoutException, which both error
      // consumers map to code 1010.
      observable = observable.timeout(10000L, TimeUnit.MILLISECONDS);
    }
    return observable
          .flatMap((Function<Result<T>, ObservableSource<Result<T>>>) result -> {
            // A successful result passes through as the single item; any other result ends the
            // stream with errorFrom's FailureException.
            if (ResultUtils.isSuccess(result)) {
              return Observable.just(result);
            }
            return errorFrom(result);
          });
  }

  /**
   * 创建带有回调的错误处理对象。
   *
   * @param callback 结果回调对象
   * @see ResultErrorConsumer
   */
  public <T> ErrorLogConsumer createCallbackConsumer(ResultCallback<T> callback) {
    return new ResultErrorConsumer(this, callback);
  }
}
