/*
 * AudioPlayManager subclass for random play. playPrevious and resume don't step a list themselves;
 * they only call out to registered PlaybackListeners. Entities are played through
 * playFromPosition. prepare and restorePreviousPlayer work as a pair: prepare stops the player
 * returned by AudioPlayManager.getInstance and remembers its task. restorePreviousPlayer later
 * tears this player down and reloads that task, or clears the views if none was kept. Speed is
 * fixed at 1, and the background service is started with type random.
 */
package app.audio.player;

import android.content.Intent;
import android.os.Build;

import androidx.collection.ArraySet;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.audio.background.BackgroundPlayService;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.logging.LogManager;
import app.passback.PlayReporter;
import app.player.callback.PlayerCallback;
import app.emotion.thread.Schedulers;

import io.reactivex.subjects.SingleSubject;

import java.util.Iterator;
import java.util.Set;

public class RandomPlayAudioPlayer extends AudioPlayManager {
    public static final String TAG = "Y";

    /**
     * Listeners that decide what previous and next mean; the set holds each one once.
     */
    public Set<PlaybackListener> listeners = new ArraySet<>(0);
    /**
     * Task that was playing on the main manager when prepare ran, or null. restorePreviousPlayer
     * consumes it and clears it.
     */
    public AudioTask pendingAudioTask;


    public static class PlaybackListener {
        public void onPrev() {

        }

        public void onNext() {

        }
    }



    private static class AudioPlayerHolder {
        public static final RandomPlayAudioPlayer sInstance = new RandomPlayAudioPlayer();

    }

    public static RandomPlayAudioPlayer getInstance() {
        return AudioPlayerHolder.sInstance;
    }


    public void prepare() {
        // Only a task that is actively playing is remembered; a paused one is dropped and not
        // reloaded later.
        if (AudioPlayManager.getInstance().isPlaying()) {
            pendingAudioTask = AudioPlayManager.getInstance().currentTask;
            AudioPlayManager.getInstance().stop();
        } else {
            pendingAudioTask = null;
        }
    }


    public void restorePreviousPlayer() {
        // saveProgress runs while this player still exists, before releasePlayer, and prepareNext
        // runs before the remembered task is loaded.
        setMute(false);
        saveProgress();
        releasePlayer();
        prepareNext();
        if (pendingAudioTask != null) {
            AudioPlayManager.getInstance().load(pendingAudioTask.playInfo);
        } else {
            setCurrentTask(null);
            updatePlayerViews();
            AudioPlayManager.getInstance().loadCoverAndShow();
        }
        // Cleared so a later restore without a new prepare takes the null branch.
        pendingAudioTask = null;
    }

    @Override
    public void prepareNext() {
        super.prepareNext();
    }

    @Override
    public void stopPlaying() {
        LogManager.log(2, "onPlayCompletion  " + currentTask, TAG, new Object[0]);
        releasePlayer();
        if (currentTask != null) {
            // The entity is marked complete in storage; subscribe() starts the write without
            // waiting for it.
            PlayEntityRepository.updateEntityComplete(currentTask.playInfo).subscribe();
        }
        for (PlayerCallback listener : getListeners()) {
            if (listener != null) {
                // A null new item tells listeners such as PlayerViewCallback to reset progress and
                // icon.
                listener.onItemChanged(currentTask, null);
            }
        }
    }



    @Override
    public float getSpeed() {
        return 1;
    }


    @Override
    public void playPrevious() {
        LogManager.log(2, "playPrev", TAG, new Object[0]);
        if (!CollectionUtils.isEmpty(listeners)) {
            // Previous is left entirely to listeners; with none registered nothing happens.
            for (PlaybackListener playNextListener : listeners) {
                playNextListener.onPrev();
            }
        }
    }

    @Override
    public void resume() {
        // Here resume means advance to the next item, so each listener's onNext is called.
        LogManager.log(2, "playNext", TAG, new Object[0]);
        if (!CollectionUtils.isEmpty(listeners)) {
            for (PlaybackListener playNextListener : listeners) {
                playNextListener.onNext();
            }
        }
    }

    @Override
    public void startPlayService() {
        LogManager.log(2, "startBackgroundPlayService", TAG, new Object[0]);
        Intent intent = new Intent(KwaiApp.theApp, BackgroundPlayService.class);
        intent.putExtra("type", "random");
        // From API 26 a service started from the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KwaiApp.theApp.startForegroundService(intent);  // "指定了启动长时运行服务"。
        } else {
            KwaiApp.theApp.startService(intent);
        }
    }

 

    @Override
    public void load(PlayInfoEntity playInfo) {
        // Loading always starts from position 0.
        playFromPosition(playInfo, 0);
    }

    @Override
    public void playFromPosition(PlayInfoEntity playInfo, long progress) {
        // Returns without changing anything when focus is refused or playInfo is null.
        if (!requestAudioFocus()) {
            return;
        }
        if (playInfo == null) {
            return;
        }
        LogManager.log(2, "playing:   " + playInfo, TAG, new Object[0]);
        SpaceShipLog.d(TAG, "playing:   " + playInfo);
        // The previous task's position is saved only when it is past 0, so an item that never
        // advanced keeps its stored value.
        if (currentTask != null && currentTask.playInfo != null  && getCurrentPosition() > 0) {
            SpaceShipLog.d(TAG,  "save prev one:  " + currentTask.playInfo  + " getCurrentPosition  " + getCurrentPosition());
            PlayEntityRepository.updateEntityCurDuration(currentTask.playInfo, getCurrentPosition()).subscribe();
        }
        // The old player is released only after its position has been read and saved.
        releasePlayer();

        // With an empty url the player stays released and currentTask is not replaced.
        if (!StringUtils2.isEmpty(playInfo.url)) {
            currentTask = new AudioTask(playInfo);
            PlayReporter.getInstance().setPlayer(this).logEnter(currentTask.playInfo, false);
            SingleSubject<Boolean> singleSubject = SingleSubject.create();
            // startPreparing runs only when this subject succeeds. The subject is handed to
            // DurationQueryObserver together with the requested progress and the url, and the
            // query results arrive on the main thread.
            singleSubject.subscribe(e -> startPreparing());
            String cachedObscurePath = playInfo.url;
            PlayEntityRepository
                    .getDurationByItemId(playInfo.itemId)
                    .observeOn(Schedulers.MAIN)
                    .subscribe(new DurationQueryObserver(this, playInfo, progress, cachedObscurePath, singleSubject));
        }
    }



    public void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlaybackListener playNextListener) {
        // Uses equals and the iterator so it can delete while walking the set; a null argument
        // removes nothing.
        Iterator<PlaybackListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            PlaybackListener next = iterator.next();
            if (playNextListener != null && playNextListener.equals(next)) {
                iterator.remove();
            }
        }
    }






    @Override
    public void setCurrentTask(AudioTask currentTask) {
        // Plain assignment; unlike playFromPosition it neither releases nor starts a player.
        this.currentTask = currentTask;
    }
}
