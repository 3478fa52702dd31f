/*
 * Rx Function that ignores its input and returns what PlayEntityRepository.insertEntityDuration
 * gives for the bound entity.
 */
package app.audio.player;

import app.db.migration.entity.PlayInfoEntity;

import io.reactivex.functions.Function;

public final class PrefetchFunctionB implements Function {
    private final PlayInfoEntity playInfo;

    public PrefetchFunctionB(PlayInfoEntity playInfoEntity) {
        this.playInfo = playInfoEntity;
    }

    @Override
    public final Object apply(Object t) {
        return PlayEntityRepository.insertEntityDuration(this.playInfo);
    }
}
