/*
 * Passes a list of duration entries to PlayEntityRepository.insertDurationList and returns its
 * Single of ids, so the next step in the chain receives the result of the insert.
 */
package app.db.migration;

import app.audio.player.PlayEntityRepository;
import app.db.migration.entity.DurationEntity;

import java.util.List;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;

public final class PlayInsertFunction implements Function<List<DurationEntity>, SingleSource<List<Long>>> {
  @Override
  public SingleSource<List<Long>> apply(@NonNull final List<DurationEntity> durationEntities) throws Exception {
    return PlayEntityRepository.insertDurationList(durationEntities);
  }
}
