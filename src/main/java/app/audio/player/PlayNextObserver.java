package app.audio.player;

import app.download.completion.CompletionStrategy;
import app.play.order.PlayDataManager;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Once the finished item has been taken off its list, the list's completion strategy hears which
 * item finished and which one plays next.
 */
public class PlayNextObserver extends DisposableSingleObserver<Integer> {
    public final AudioPlayManager playerManager;
    public final AudioTask finished;
    public final AudioTask next;

    public PlayNextObserver(AudioPlayManager playerManager, AudioTask finished, AudioTask next) {
        this.playerManager = playerManager;
        this.finished = finished;
        this.next = next;
    }

    @Override
    public void onSuccess(Integer deleted) {
        CompletionStrategy strategy = PlayDataManager.getInstance()
                .getPlayerBySource(PlayDataManager.getInstance().getCurrentPlayListType());
        if (strategy != null) {
            strategy.onCompletion(finished, next);
        }
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        dispose();
    }
}
