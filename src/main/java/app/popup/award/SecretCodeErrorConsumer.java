/*
 * Failure path of the secret-code request that logs the stack trace under checkSecretCode and
 * reports a null dismiss, so a failed check still lets the chain advance.
 */
package app.popup.award;

import android.util.Log;

import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

public class SecretCodeErrorConsumer implements Consumer<Throwable> {
  public final SecretCodeConsumer consumer;

  public SecretCodeErrorConsumer(SecretCodeConsumer consumer) {
    this.consumer = consumer;
  }

  @Override
  public void accept(final Throwable throwable) throws Exception {
    SpaceShipLog.e("checkSecretCode", Log.getStackTraceString(throwable));
    consumer.listener.onDismiss(null);
  }
}
