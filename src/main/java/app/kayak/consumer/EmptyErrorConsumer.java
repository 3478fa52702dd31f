/*
 * Swallows every throwable passed to it, so a stream's errors end here. The Context it holds is
 * only stored, taken from the caller or from KwaiApp.theApp.
 */
package app.kayak.consumer;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class EmptyErrorConsumer implements Consumer<Throwable> {
  public final Context mContext;

  public EmptyErrorConsumer(Context context) {
    mContext = context;
  }

  public EmptyErrorConsumer() {
    mContext = KwaiApp.theApp;
  }

  @Override
  public void accept(@NonNull Throwable throwable) throws Exception {
  }
}
