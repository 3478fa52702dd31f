/*
 * Combines the guest's minimum rank with the logged-in user's plays. Each play is assigned to the
 * current user and its rank is shifted; an empty or missing list yields an empty array.
 */
package app.db.migration;

import com.kuaishou.athena.KwaiApp;

import app.db.migration.entity.PlayInfoEntity;
import app.CollectionUtils;
import app.log2.SpaceShipLog;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

public final class MergeUserItemsFunction implements BiFunction<Integer, List<PlayInfoEntity>, PlayInfoEntity[]> {
    @NonNull
    @Override
    public PlayInfoEntity[] apply(@NonNull Integer rankDiff, @NonNull List<PlayInfoEntity> playItems) throws Exception
    {
        if (CollectionUtils.isEmpty(playItems)) {
            return new PlayInfoEntity[0];
        }
        // The shift is rankDiff minus 1. For example, rankDiff 5 gives a shift of 4, so a play at
        // rank 7 becomes rank 3.
        Integer mergeRankDiff = rankDiff - 1;
        for (PlayInfoEntity item : playItems) {
            item.userId = KwaiApp.ME.userId;
            item.rank = item.rank - mergeRankDiff;
            SpaceShipLog.d("DbMigrationHelper", "found  原来的登录用户记录:   " + item);
        }
        return playItems.toArray(new PlayInfoEntity[0]);
    }
}
