/*
 * Switches a chain onto the Single returned by PlayEntityRepository.getAllEntities. The incoming
 * count only triggers the load and is otherwise ignored.
 */
package app.db.migration;

import java.util.List;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;

import app.db.migration.entity.PlayInfoEntity;
import app.audio.player.PlayEntityRepository;

public final class LoadPlayInfoListFunction implements Function<Integer, SingleSource<List<PlayInfoEntity>>> {
  @Override
  public SingleSource<List<PlayInfoEntity>> apply(@NonNull final Integer updateCount) throws Exception {
    return PlayEntityRepository.getAllEntities();
  }
}
