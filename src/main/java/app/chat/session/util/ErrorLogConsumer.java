package app.chat.session.util;

import app.common.util.log.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * RxJava error consumer that only logs the throwable.
 */
public class ErrorLogConsumer implements Consumer<Throwable> {

  @Override
  public void accept(Throwable throwable) throws Exception {
    LogUtils.logError(" throwable ", throwable);
  }
}
