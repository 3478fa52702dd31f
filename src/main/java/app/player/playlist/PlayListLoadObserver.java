/*
 * Single-shot observer for a playlist load yielding an Integer count; on success it calls
 * onCompletion with nulls on the player PlayDataManager returns for source 1, and on error it only
 * prints the stack trace.
 */
package app.player.playlist;

import com.kuaishou.athena.business.play.playlist.PlayListFragment;

import app.play.order.PlayDataManager;
import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.annotations.NonNull;

public class PlayListLoadObserver extends DisposableSingleObserver<Integer> {
    public final PlayListFragment playListFragment;

    public PlayListLoadObserver(PlayListFragment playListFragment) {
        this.playListFragment = playListFragment;
    }

    @Override
    public void onSuccess(@NonNull Integer count) {
        // As a DisposableSingleObserver it can be disposed to drop this callback if the load
        // outlives the screen.
        PlayDataManager.getInstance().getPlayerBySource(1).onCompletion(null, null);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }
}
