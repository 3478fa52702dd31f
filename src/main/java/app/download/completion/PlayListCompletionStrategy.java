/*
 * Handles the end of a track in play-list mode by counting the user's play entities and passing
 * the count on the main thread to PlayListEmptyObserver; both task arguments are ignored.
 */
package app.download.completion;

import android.annotation.SuppressLint;

import app.audio.player.PlayEntityRepository;
import app.audio.player.AudioTask;
import app.log2.SpaceShipLog;
import app.emotion.thread.Schedulers;
import androidx.annotation.Nullable;
public class PlayListCompletionStrategy implements CompletionStrategy {

    public static final String TAG = "PlayListCompletionStrategy";
    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void onCompletion(@Nullable AudioTask finished, @Nullable AudioTask next) {
        SpaceShipLog.d(TAG,"待播 onCompletion");
        PlayEntityRepository.countUserEntities()
                .observeOn(Schedulers.MAIN)
                .subscribe(new PlayListEmptyObserver(this));
    }
}
