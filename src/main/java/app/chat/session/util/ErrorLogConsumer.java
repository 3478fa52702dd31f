package app.chat.session.util;

import com.kwai.chat.components.mylogger.MyLog;

import io.reactivex.functions.Consumer;

/**
 * RxJava error consumer that only logs the throwable.
 */
public class ErrorLogConsumer implements Consumer<Throwable> {

  @Override
  public void accept(Throwable throwable) throws Exception {
    MyLog.e(" throwable ", throwable);
  }
}
