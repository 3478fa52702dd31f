/*
 * Flattens a list of play entries into an Observable that emits each entry in list order, by
 * copying the list into an array. An empty list gives an Observable that completes without
 * emitting.
 */
package app.db.migration;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;

import app.db.migration.entity.PlayInfoEntity;

public final class ListToObservableFunction implements Function<List<PlayInfoEntity>, ObservableSource<PlayInfoEntity>> {
  @Override
  public ObservableSource<PlayInfoEntity> apply(@NonNull final List<PlayInfoEntity> infoEntities) throws Exception {
    return Observable.fromArray(infoEntities.toArray(new PlayInfoEntity[0]));
  }
}
