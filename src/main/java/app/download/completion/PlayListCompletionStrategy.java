package app.download.completion;

import android.annotation.SuppressLint;

import app.audio.player.PlayEntityRepository;
import app.audio.player.AudioTask;
import app.log2.SpaceShipLog;
import app.emotion.thread.Schedulers;
import e.b.H;

public class PlayListCompletionStrategy implements CompletionStrategy {

    public static final String TAG = "PlayListCompletionStrategy";
    /**
     * Both tasks are ignored; only the count of remaining user entities decides what happens next.
     */
    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void onCompletion(@H AudioTask finished, @H AudioTask next) {
        SpaceShipLog.d(TAG,"待播 onCompletion");
        PlayEntityRepository.countUserEntities()
                .observeOn(Schedulers.MAIN)
                .a(new PlayListEmptyObserver(this));
    }
}
