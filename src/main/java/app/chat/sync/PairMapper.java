/*
 * An RxJava mapping function that casts each item to an Android Pair, passes it to
 * KwaiIMManager.sortPairResult, and emits that same Pair object.
 */
package app.chat.sync;

import android.util.Pair;

import io.reactivex.functions.Function;

public final class PairMapper implements Function<Object, Object> {
  public static final PairMapper INSTANCE = new PairMapper();

  private PairMapper() {
  }

  @Override
  public final Object apply(Object it) throws Exception {
    Pair p = (Pair)it;
    KwaiIMManager.sortPairResult(p);
    return p;
  }
}
