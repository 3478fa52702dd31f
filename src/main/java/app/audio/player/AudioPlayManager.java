/*
 * A process-wide singleton that drives audio playback. It owns one AudioPlayer at a time, a
 * synchronized queue of AudioTask items, the current task and the listener set, and it fans player
 * events out to those listeners. Playing an item goes through startPlayItem. That method asks for
 * audio focus, saves the old position, releases the old player, sets the new current task and
 * builds a player, using either an explicit start position or one read back by
 * HistoryPositionObserver; a SingleSubject then triggers startPreparing. switchToNext saves
 * progress, picks the next task, removes the finished one according to the play-list type and
 * loads the next one. Most writes to storage go through PlayEntityRepository Singles that are
 * subscribed and not awaited. The static accessors let the package's callback helpers read and
 * write the manager's fields.
 */
package app.audio.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.audio.PlayerView;
import com.kuaishou.athena.business.audio.background.BackgroundPlayService;
import com.kuaishou.athena.utils.ToastUtil;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.functional.ValueCallback2;
import app.TimerHandler;
import app.audio.model.AudioEventHolder;
import app.audio.model.OrderParams;
import app.audio.player2.Player;
import app.db.migration.entity.ItemIdRankEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.download.event.DownloadEvents.DownloadRemovedEvent;
import app.download.task.DownloadManager;
import app.download.task.AudioDownloadManager;
import app.log2.SpaceShipLog;
import app.log3.FileLog;
import app.log3.TaskEvent;
import app.logging.LogManager;
import app.main.AppPrefs;
import app.passback.PlayReporter;
import app.play.order.PlayDataManager;
import app.player.callback.AudioPlayerListener;
import app.player.callback.PlayerCallback;
import app.player.timer.PlayTimerUtils;
import app.playback.notification.PlaybackState;
import app.playback.notification.PlayerNotificationReceiver;
import app.podcast.model.FeedItem;
import app.emotion.thread.Schedulers;
import app.util2.AudioFocusManager;

import io.reactivex.subjects.SingleSubject;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

/**
 * 播放器封装类
 */
public class AudioPlayManager implements Player {
    public static final String TAG = "AudioPlayManager";

    /**
     * Delay in milliseconds, 2000, after which iconTimeoutTask runs once loadCoverAndShow has
     * started a cover load; prepareNext and clear remove it again.
     */
    private static final int ICON_NET_TIMEOUT = 2000;
    /**
     * 上一次播放从后台上报的时间
     */
    public long lastBackgroundReport = 0L;
    /**
     * Wall-clock end of a minute-based sleep timer, set by setTimerType as now plus 60000 times
     * the minutes (15 gives now + 900000); 0 when no minute timer is running.
     */
    public long sleepEndTime;
    /**
     * Reset to -1 by startPreparing and clear; helper classes set it through the static
     * setPlayPosition accessor.
     */
    public long playPosition;
    /**
     * Cleared to null before each prepare and by clear; helper classes fill it through
     * setCurrentUrl.
     */
    public String currentUrl;
    /**
     * -1 after an error, a release or a clear. start and toggle treat 5 as the state in which the
     * existing player can be resumed with start() instead of reloading the item.
     */
    public int mPlayerState = -1;
    /**
     * Sleep-timer mode as documented on setTimerType; the value 1 is consumed and reset to 0 by
     * switchToNext.
     */
    public int timerType = 0;
    /**
     * Applied to the player on every start; startPlayItem overwrites it with the last speed stored
     * in AppPrefs.
     */
    public float playbackSpeed = 1f;
    /**
     * One-second ticker driving ProgressTimerCallback; started by start, and stopped by pause or
     * when switchToNext leaves the queue empty.
     */
    public TimerHandler progressTimer;

    /**
     * Set to true only when a focus loss pauses a playing item; the focus-gain callback restarts
     * playback only while it is true. Explicit start, pause, releasePlayer and startPlayItem clear
     * it.
     */
    public boolean resumeOnFocus = false;
    /**
     * While false, start returns before touching focus or the player.
     */
    public boolean enabled = true;

    /**
     * Chooses the direction of getNextTask and which end of the queue switchToNext falls back to;
     * hasNext returns it directly.
     */
    public boolean sequential = true;

    /**
     * Null whenever no item is loaded; created in startPlayItem or by HistoryPositionObserver, and
     * set back to null by releasePlayer and clear.
     */
    public AudioPlayer player;

    /**
     * Can be non-null while player is null, for example after releasePlayer. Within this class it
     * is written only through setCurrentTask, which also posts a TaskHolder event and stores the
     * item id.
     */
    @Nullable
    public AudioTask currentTask;

    /**
     * Partial wake lock built without reference counting, so one release undoes any number of
     * acquires. It stays null if the power service is unavailable, and every use checks for that.
     */
    public PowerManager.WakeLock mWakeLock = null;

    /**
     * Queue order decides what plays next; tasks are located in it by equals.
     */
    public List<AudioTask> playQueue = Collections.synchronizedList(new LinkedList<AudioTask>());

    /**
     * Listeners added from outside arrive through addListener, which posts the addition to the
     * main thread.
     */
    public Set<AudioPlayerListener> listeners = new ArraySet<>(0);

    /**
     * Kept in insertion order because updatePlayerViews acts only on the most recently added view.
     */
    public Set<PlayerView> playerViews = new LinkedHashSet<>();

    /**
     * Main-thread handler for the progress and cover-timeout tasks and for listener registration.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Built once and reused, so removeCallbacks can cancel the exact instance that was posted.
     */
    public Runnable iconTimeoutTask = new IconTimeoutTask(this);
    public Runnable progressTask = new PlayProgressTask(this);

    /**
     * loadCoverAndShow fetches cover art only while this is true; it is written by setMute.
     */
    public boolean uiVisible = true;

    /**
     * Holder class whose static field is created once, when getInstance first loads the class.
     */
    private static class InstanceHolder {
        public static final AudioPlayManager sInstance = new AudioPlayManager();

        public InstanceHolder() {}
    }

    public static AudioPlayManager getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * Started at the end of the constructor and never replaced.
     */
    public Thread timeThread;

    /**
     * Builds the timers first, then the optional wake lock, and starts the timer thread last, so
     * the thread starts only after the other fields are assigned.
     */
    public AudioPlayManager() {
        progressTimer = new TimerHandler(1000L, new ProgressTimerCallback(this));

        timeThread = new PlayTimerThread(this);

        PowerManager pm = (PowerManager) KwaiApp.theApp.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "spaceship:player");
            mWakeLock.setReferenceCounted(false);
        }
        timeThread.start();
    }

    // Static accessors used by the helper classes of this package.
    public static void dispatchPrepared(AudioPlayManager manager) {
        manager.onPrepared();
    }

    public static long getPlayPosition(AudioPlayManager manager) {
        return manager.playPosition;
    }

    /**
     * Returns the value it stored, so helper classes can use the assignment as an expression.
     */
    public static long setPlayPosition(AudioPlayManager manager, long playPosition) {
        manager.playPosition = playPosition;
        return playPosition;
    }

    public static Runnable getProgressTask(AudioPlayManager manager) {
        return manager.progressTask;
    }

    public static Handler getHandler(AudioPlayManager manager) {
        return manager.mHandler;
    }

    public static Runnable getIconTimeoutTask(AudioPlayManager manager) {
        return manager.iconTimeoutTask;
    }

    public static String getCurrentUrl(AudioPlayManager manager) {
        return manager.currentUrl;
    }

    public static String setCurrentUrl(AudioPlayManager manager, String currentUrl) {
        manager.currentUrl = currentUrl;
        return currentUrl;
    }

    public static void dispatchShowLoading(AudioPlayManager manager) {
        manager.notifyShowLoading();
    }

    public static void dispatchDismissLoading(AudioPlayManager manager) {
        manager.notifyDismissLoading();
    }

    public static Set<AudioPlayerListener> listenersOf(AudioPlayManager manager) {
        return manager.listeners;
    }

    public static int setPlayerState(AudioPlayManager manager, int playerState) {
        manager.mPlayerState = playerState;
        return playerState;
    }

    public static void insertFromIndex(AudioPlayManager manager, int index, PlayInfoEntity entity) {
        manager.insertDataFromIndex(index, entity);
    }

    /**
     * Gives RankAssignFunction access to the private rank computation used during insertion.
     */
    public static io.reactivex.Single<Long> assignRank(AudioPlayManager manager, Integer size, int index, PlayInfoEntity entity) {
        return manager.assignRankForInsert(size, index, entity);
    }

    public static void dispatchTaskChanged(AudioPlayManager manager, AudioTask previous, AudioTask next) {
        manager.notifyTaskChanged(previous, next);
    }

    public Set<AudioPlayerListener> getListeners() {
        return listeners;
    }

    /**
     * Null entries in the listener set are skipped; each update is also logged at level 2.
     */
    public void notifyProgressUpdate(float progress, long position, long duration) {
        for (PlayerCallback l : listeners) {
            if (l != null) {
                l.onProgress(progress, position, duration);
            }
        }
        LogManager.log(2, "onUpdate curPosition: " + position + "  | duration: " + duration, TAG);
    }

    private void notifyPreparing() {
        SpaceShipLog.d(TAG, "onPreparing  ");
        for (AudioPlayerListener l : listeners) {
            if (l != null) {
                l.onPlaybackStart();
            }
        }
    }

    private void notifyDismissLoading() {
        SpaceShipLog.d(TAG, "onDismissLoading  ");
        for (AudioPlayerListener l : listeners) {
            if (l != null) {
                l.onPause();
            }
        }
    }

    private void notifyShowLoading() {
        SpaceShipLog.d(TAG, "onShowLoading  ");
        for (AudioPlayerListener l : listeners) {
            if (l != null) {
                l.onShowLoading();
            }
        }
    }

    private void onPrepared() {
        SpaceShipLog.d(TAG, "onPrepared  ");
        for (AudioPlayerListener l : listeners) {
            if (l != null) {
                l.onPrepared();
            }
        }
    }

    /**
     * Passes both the outgoing and the incoming task to every non-null listener.
     */
    private void notifyTaskChanged(AudioTask previous, AudioTask next) {
        for (PlayerCallback l : listeners) {
            if (l != null) {
                l.onItemChanged(previous, next);
            }
        }
    }

    /**
     * Refreshes the cover first. Listeners hear the source change only when a current task exists,
     * because its URL is parsed for the callback.
     */
    public void notifyToggle(boolean isPlaying) {
        loadCoverAndShow();
        if (currentTask != null) {
            for (PlayerCallback l : listeners) {
                if (l != null) {
                    l.onSourceChanged(isPlaying, Uri.parse(currentTask.playInfo.url));
                }
            }
        }
        LogManager.log(2, "onToggle  isPlaying: " + isPlaying, TAG);
    }

    /**
     * Listeners are skipped when there is no current task or it has no play info.
     */
    public void notifyStartPlay() {
        SpaceShipLog.d(TAG, "onStartPlay   ");
        for (AudioPlayerListener l : listeners) {
            if (l != null && currentTask != null && currentTask.playInfo != null) {
                l.onCoverChanged(Uri.parse(currentTask.playInfo.url));
            }
        }
    }

    public boolean isPreparing() {
        return player != null && player.isPreparing();
    }

    @Override
    public boolean isPlayingItem(String itemId) {
        // Membership is decided by PlayDataManager's list, not by playQueue.
        return PlayDataManager.getInstance().containsItem(itemId);
    }

    // Sequential mode returns the task after the current one, otherwise the one before it.
    @Nullable
    public AudioTask getNextTask() {
        // Trace with queue [A,B,C] and current B: the sequential branch matches B and returns C.
        // The other branch matches B, the first previous() steps back over B and the second
        // returns A. The result is null when the current task is null, not in the queue, or at the
        // end being moved toward.
        if (sequential) {
            ListIterator<AudioTask> taskListIterator = playQueue.listIterator();

            while (taskListIterator.hasNext()) {
                AudioTask audioTask = taskListIterator.next();

                if (Objects.equals(audioTask, currentTask)) {
                    if (taskListIterator.hasNext()) {
                        return taskListIterator.next();
                    }
                }
            }
        } else {
            ListIterator<AudioTask> taskListIterator = playQueue.listIterator();

            while (taskListIterator.hasNext()) {
                AudioTask task = taskListIterator.next();
                if (Objects.equals(task, currentTask)) {
                    if (taskListIterator.hasPrevious()) {
                        taskListIterator.previous();
                        if (taskListIterator.hasPrevious()) {
                            return taskListIterator.previous();
                        }
                        break;
                    }
                }
            }
        }

        return null;
    }

    @Nullable
    public String getCurrentItemId() {
        // Null when no task is current.
        return currentTask != null ? currentTask.playInfo.itemId : null;
    }

    public Uri getCurrentUri() {
        // Returns Uri.EMPTY instead of null when no task is current.
        return currentTask != null ? Uri.parse(currentTask.playInfo.url) : Uri.EMPTY;
    }

    /**
     * 0: no timer; 1: stop after the current item; otherwise the number of minutes until playback stops.
     */
    public void setTimerType(int timerType) {
        // Example: timerType 30 sets sleepEndTime to now + 1,800,000 and schedules a 30-minute
        // timer. Values 0 and 1 cancel any scheduled timer; mode 1 is acted on later, when the
        // item ends, by stopPlaying and switchToNext.
        SpaceShipLog.d(TAG, "setTimerType " + timerType);
        this.timerType = timerType;

        if (timerType == 1 || timerType == 0) {

            this.sleepEndTime = 0;
            PlayTimerUtils.cancelTimer();
        } else {

            this.sleepEndTime = System.currentTimeMillis() + 60000 * timerType;

            PlayTimerUtils.scheduleTimer(timerType);
        }
    }

    /**
     * Marks the current item complete in storage, then advances with isPlayNext set.
     */
    private void onTimerFinished() {
        LogManager.log(2, "stopWithoutDB: timer is up", "player");
        if (currentTask != null) {
            PlayEntityRepository.updateEntityComplete(currentTask.playInfo).subscribe();
        }
        switchToNext(true);
    }

    /**
     * Prefers the live player position, then the stored curDuration of the current task, then 0.
     */
    public long getFallbackPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        if (currentTask != null) {
            return currentTask.playInfo.curDuration;
        }
        return 0L;
    }

    public void reportBackgroundPlay() {
        // Reports only while the app is in the background, a player is playing and an item id
        // exists. play_time is the time since the previous report, 0 for the first one; for
        // example, reports at 1000 and 61000 send 60000.
        if (!KwaiApp.getActivityContext().isAppOnForeground() && isPlaying() && !StringUtils2.isEmpty(getCurrentItemId())) {
            long now = System.currentTimeMillis();
            Bundle bundle = new Bundle();
            bundle.putString("item_id", getCurrentItemId());
            bundle.putLong("play_time", lastBackgroundReport != 0L ? (now - lastBackgroundReport) : 0L);
            TaskEvent.sendTaskWithType("PLAY_BACKGROUND", bundle, 2);
            lastBackgroundReport = now;
        }
    }

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void pause() {
        // saveProgress and reportBackgroundPlay both require isPlaying to be true, so they must
        // run before player.pause.
        SpaceShipLog.d(TAG, "pause");
        FileLog.writeLog("pause " + getCurrentItemId());
        LogManager.log(2, "pause " + getCurrentItemId(), TAG);
        // Cleared so that a pause issued here is not treated as one made by the notification
        // receiver.
        PlaybackState.pausedByReceiver = false;
        if (player != null && currentTask != null) {
            saveProgress();
            reportBackgroundPlay();
            player.pause();
            resumeOnFocus = false;
            progressTimer.stop();
            notifyToggle(false);
        }
        if (currentTask != null) {
            PlayReporter.getInstance().setPlayer(this).logPause(currentTask.playInfo);
        }

        // The wake lock is released even when there was no player to pause.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }

    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void stopPlaying() {
        // In stop-after-current mode, ending the item is handled by onTimerFinished instead of
        // logging an exit.
        if (timerType == 1) {
            onTimerFinished();
            return;
        }
        if (currentTask != null && currentTask.playInfo != null) {
            PlayReporter.getInstance().setPlayer(this).logExit(currentTask.playInfo);
            PlayEntityRepository.updateEntityComplete(currentTask.playInfo).subscribe();
        }
        switchToNext(true);
    }

    /**
     * From Android O, starting a service from the background requires startForegroundService.
     */
    public void startPlayService() {
        Intent intent = new Intent(KwaiApp.theApp, BackgroundPlayService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KwaiApp.theApp.startForegroundService(intent);
        } else {
            KwaiApp.theApp.startService(intent);
        }
    }

    public void queryCurrentPosition(String itemId) {
        throw new UnsupportedOperationException("need to query curPostion");
    }

    /**
     * Requires a non-null player. The URL and position are cleared before prepare so that
     * PrepareCallback can fill them for the new item.
     */
    public void startPreparing() {
        SpaceShipLog.d(TAG, "startPlayerPrepare");
        notifyPreparing();
        player.addListener(new PrepareCallback(this));
        currentUrl = null;
        playPosition = -1;
        player.prepare();
    }

    /**
     * Focus is released and the player stopped but not released, so player stays non-null after an
     * error.
     */
    public void onPlayerError(int what, int extra) {
        AudioFocusManager.getInstance().release(hashCode());
        player.stop();
        SpaceShipLog.e("playerror  what " + what + "  extra " + extra);
        for (AudioPlayerListener l : listeners) {
            if (l != null) {
                l.onError();
            }
        }
        mPlayerState = -1;
    }

    @Override
    public void prepareNext() {
        mHandler.removeCallbacks(iconTimeoutTask);

        Intent intent = new Intent(KwaiApp.theApp, BackgroundPlayService.class);
        KwaiApp.theApp.stopService(intent);
    }

    /**
     * Like clear, this sets the player object to null after release.
     */
    public void releasePlayer() {
        if (player != null) {

            resumeOnFocus = false;

            reportBackgroundPlay();

            if (currentTask != null) {
                PlayReporter.getInstance().setPlayer(this).logExit(currentTask.playInfo);
            }

            player.stop();
            player.release();
            player = null;
            mPlayerState = -1;
            AudioFocusManager.getInstance().release(hashCode());
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();

            }
            notifyToggle(false);
        }
    }

    /**
     * Full reset: releases the player, empties the queue, cancels every pending handler task
     * (including progress and cover timeout) and restores the default timer, state, position and
     * URL.
     */
    public void clear() {
        if (player != null) {
            if (currentTask != null) {
                PlayReporter.getInstance().setPlayer(this).logExit(currentTask.playInfo);
            }
            AudioFocusManager.getInstance().release(hashCode());

            saveProgress();

            player.stop();
            player.release();
            player = null;
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }

        prepareNext();

        playQueue.clear();

        mHandler.removeCallbacksAndMessages(null);

        setCurrentTask((AudioTask) null);

        mPlayerState = -1;
        timerType = 0;
        sleepEndTime = 0;
        playPosition = -1;
        currentUrl = null;
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void start() {
        SpaceShipLog.d(TAG, "start()");
        FileLog.writeLog("start play " + getCurrentItemId());
        LogManager.log(2, "start play " + getCurrentItemId(), TAG);
        if (!enabled) {
            return;
        }
        PlaybackState.pausedByReceiver = false;
        OtherAudioPlayManager.getInstance().stop();
        if (!requestAudioFocus()) {
            return;
        }
        if (player != null) {
            resumeOnFocus = false;
            player.setSpeed(playbackSpeed);
            // Resuming from state 5 schedules an immediate report with delay 0.
            if (mPlayerState == 5 && currentTask != null) {
                PlayReporter.getInstance().setPlayer(this).scheduleReport(currentTask.playInfo, 0L);
            }
            player.start();
            progressTimer.start();
            notifyToggle(true);
            resetBackgroundTimer();
            // Removing before posting keeps at most one progress task pending.
            mHandler.removeCallbacks(progressTask);
            mHandler.postDelayed(progressTask, 1000L);

            if (mWakeLock != null) {
                // The 10-minute timeout is renewed on each start, so the lock lapses if no further
                // start or release follows.
                mWakeLock.acquire(10 * 60 * 1000L /* 10 minutes */);
            }
        }
    }

    /**
     * Zeroing the timestamp makes the next report send a play_time of 0.
     */
    public void resetBackgroundTimer() {
        lastBackgroundReport = 0;
        reportBackgroundPlay();
    }

    /**
     * Focus is keyed by this object's hashCode. On loss, resumeOnFocus is set after pause(),
     * because pause() clears it; on gain, playback restarts only if that flag was set.
     */
    public boolean requestAudioFocus() {
        return AudioFocusManager.getInstance().requestFocus(hashCode(), new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean focus) {
                SpaceShipLog.d(TAG, "AudioFocusManager request result  " + focus);
                if (!focus) {
                    if (isPlaying()) {
                        FileLog.writeLog("request focus fail " + getCurrentItemId());
                        LogManager.log(2, "request focus fail " + getCurrentItemId(), TAG);
                        pause();
                        resumeOnFocus = true;
                    }
                } else {
                    if (resumeOnFocus) {
                        start();
                        resumeOnFocus = false;
                    }
                }

            }
        });
    }

    @Override
    public void playPrevious() {
        LogManager.log(2, "stopWithoutDB: play previous", "player");
    }

    @Override
    public void stop() {
        saveProgress();
        LogManager.log(2, "stopWithoutDB: call stop", "player");
        releasePlayer();
    }

    public void toggle() {
        // Pauses when playing, resumes when the state is 5, and otherwise reloads the current item
        // from its stored position.
        if (isPlaying()) {
            FileLog.writeLog("toggle to pause " + getCurrentItemId());
            LogManager.log(2, "toggle to pause " + getCurrentItemId(), TAG);
            pause();
        } else if (mPlayerState == 5) {
            start();
        } else if (currentTask != null) {
            startPlayItem(currentTask.playInfo, 0L, false);
        }
    }

    /**
     * True only for a non-empty id that matches the current item while the player is playing.
     */
    public boolean isCurrentItemPlaying(String itemId) {

        return currentTask != null
                && !StringUtils2.isEmpty(itemId)
                && isPlaying()
                && TextUtils.equals(itemId, currentTask.playInfo.itemId);
    }

    public boolean isCurrentItem(String itemId) {
        return currentTask != null
                && !StringUtils2.isEmpty(itemId)
                && TextUtils.equals(itemId, currentTask.playInfo.itemId);
    }

    public void loadCoverAndShow() {
        // The timeout is removed before being posted again, so only one is pending per cover load;
        // CoverLoadCallback receives the artwork.
        if (currentTask != null && currentTask.playInfo != null && !StringUtils2.isEmpty(currentTask.playInfo.icon) && uiVisible) {
            mHandler.removeCallbacks(iconTimeoutTask);
            mHandler.postDelayed(iconTimeoutTask, ICON_NET_TIMEOUT);
            PlayerNotificationReceiver.loadArtworkFromUri(Uri.parse(currentTask.playInfo.icon), new CoverLoadCallback(this));
        }
        setMute(true);
    }

    public void setPlayerMuted(boolean isMuted) {
        if (player != null) {
            player.setDenoiseSeEnabled(isMuted);
        }
    }

    @Override
    public void setMute(boolean isOpen) {
        uiVisible = isOpen;
    }

    public void setPlayerLooping(boolean isLooping) {
        if (player != null) {
            player.setDenoiseNsEnabled(isLooping);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        // Play-list types 4 and 2 always force sequential order; any other type takes the passed
        // flag.
        int playMode = PlayDataManager.getInstance().getCurrentPlayListType();
        if (playMode == 4 || playMode == 2) {
            this.sequential = true;
        } else {
            this.sequential = looping;
        }
    }

    @Override
    public void resume() {
        switchToNext(false);
    }

    /**
     * Advances after the current item ends or is skipped. isPlayNext is only passed on to the play
     * mode's deleteItem.
     */
    public void switchToNext(boolean isPlayNext) {

        // The timer mode is copied before the field is reset, because the copy later decides
        // whether the next task is only selected (mode 1, playback stops) or loaded and played.
        int timerType = this.timerType;
        int defaultIndex = 0;

        if (timerType == 1) {
            this.timerType = 0;
            this.sleepEndTime = 0;
        }
        // Progress must be saved before releasePlayer sets player to null.
        saveProgress();

        LogManager.log(2, "stopWithoutDB: play next", "player");

        releasePlayer();

        // The finished task is captured before removal, because removeTask can reset the field to
        // null when the queue empties.
        AudioTask currentTask = this.currentTask;

        // The next task must be found before removal, since getNextTask locates the current task
        // inside the queue.
        AudioTask nextTask = getNextTask();

        // Play-list type one removes the task and posts ItemTargetHolder. Type three removes it
        // from the queue directly, posts a download-removed event and ItemIdHolder, and does not
        // clear the current task when the queue empties. Other types go through removeTask and
        // post ItemIdHolder.
        if (PlayDataManager.getInstance().isPlayTypeOne()) {
            InstanceHolder.sInstance.removeTaskAndNotify(currentTask);
        } else if (PlayDataManager.getInstance().isPlayListTypeThree()) {
            playQueue.remove(currentTask);
            if (currentTask != null) {
                EventBus.getDefault().post(new DownloadRemovedEvent(currentTask.playInfo.itemId));
                EventBus.getDefault().post(new OrderParams.ItemIdHolder(currentTask.playInfo.itemId));
            }
        } else {
            InstanceHolder.sInstance.removeTask(currentTask);
            if (currentTask != null) {
                EventBus.getDefault().post(new OrderParams.ItemIdHolder(currentTask.playInfo.itemId));
            }
        }


        // Example: queue [A,B], current B, sequential. No next task is found, B is removed leaving
        // [A], and the fallback picks the last element, A, which is made current but not loaded.
        if (!CollectionUtils.isEmpty(playQueue)) {
            if (null != nextTask) {
                if (timerType == 1) {
                    setCurrentTask(nextTask);
                } else {
                    load(nextTask.playInfo);
                }
            } else {

                AudioTask task;
                if (sequential) {
                    task = playQueue.get(playQueue.size() - 1);
                } else {
                    task = playQueue.get(defaultIndex);
                }
                setCurrentTask(task);

                nextTask = task;
            }
        } else {

            // With the queue empty, nothing is loaded and the progress ticker stops.
            if (progressTimer != null) progressTimer.stop();

        }

        // The finished item is deleted through the current play mode, and PlayNextObserver
        // receives the old and the chosen task on the main thread.
        if (currentTask != null && currentTask.playInfo != null) {
            PlayDataManager.getInstance().getPlayMode(PlayDataManager.getInstance().getCurrentPlayListType())
                    .deleteItem(currentTask.playInfo, isPlayNext)
                    .observeOn(Schedulers.MAIN)
                    .subscribe(new PlayNextObserver(this, currentTask, nextTask));
        }
    }

    public boolean isPrepared() {
        return player != null && player.isPrepared();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public AudioTask getCurrentItem() {
        return currentTask;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    public int getProgress() {
        // Integer percentage of the duration played; for example, 30000 of 120000 ms gives 25.
        return player != null ? (int) (player.getCurrentPosition() * 1f / player.getDuration() * 1f * 100) : 0;
    }

    @Override
    public float getSpeed() {
        return playbackSpeed;
    }

    /**
     * 获取播放开始的位置
     */
    public long resolveStartPosition(PlayInfoEntity entity) {

        // Skips the opening only for a new user with the preference on and a positive beginningTs;
        // it also records that value as lastSeekTs. Otherwise the result is 0.
        long start = 0;

        if (KwaiApp.ME.isKayakNewUser() && AppPrefs.getEnableNewUserSkipBeginning() && entity.beginningTs > 0) {
            start = entity.beginningTs;
            entity.lastSeekTs = start;
        }

        return start;
    }

    @Override
    public void insertItems(int index, List<AudioTask> correlationItems) {
        // The index must lie between 0 and the queue size, or addAll throws.
        if (playQueue != null) {
            playQueue.addAll(index, correlationItems);
        }
    }

    @Override
    public void setPlaylist(List<AudioTask> items) {
        if (playQueue != null) {
            playQueue.addAll(items);
        }
    }

    @Override
    public void load(PlayInfoEntity entity) {
        if (entity == null) {
            return;
        }
        startPlayItem(entity, 0L, false);
    }

    @Override
    public void playFromPosition(PlayInfoEntity entity, long position) {
        if (entity == null) {
            return;
        }
        startPlayItem(entity, position, false);
    }

    public void loadFromFeed(PlayInfoEntity entity, FeedItem feedItem) {
        if (entity == null) {
            return;
        }
        startPlayItem(entity, 0L, false);
    }

    @Override
    public boolean contains(PlayInfoEntity entity) {
        return play(entity, false);
    }

    @Override
    public void setBufferPosition(long pos) {
        // Relative seek: moves pos milliseconds back from the current position, with clamping done
        // by setPosition.
        if (player != null) {
            seekTo(player.getCurrentPosition() - pos);
        }
    }

    @Override
    public void setPlayPosition(long pos) {
        if (player != null) {
            seekTo(player.getCurrentPosition() + pos);
        }
    }

    public void seekTo(long pos) {
        setPosition(pos, true);
    }

    @Override
    public void setPosition(long pos, boolean playWhenReady) {
        if (player != null) {
            if (pos <= 0L) {
                pos = 0L;
            }
            if (pos >= player.getDuration()) {
                pos = Math.max(0L, player.getDuration() - 1000L);
            }
            notifyShowLoading();
            if (isPrepared()) {
                player.seekTo(pos);
                if (!isPlaying() && playWhenReady) {
                    start();
                }
            } else if (currentTask != null) {
                playFromPosition(currentTask.playInfo, pos);
            }
        } else if (currentTask != null && currentTask.playInfo != null) {
            playFromPosition(currentTask.playInfo, pos);
        }
    }

    @Override
    public void addListener(final AudioPlayerListener listener) {
        // Registration is posted to the main thread; registerListener adds immediately on the
        // calling thread.
        mHandler.post(new AddListenerTask(this, listener));
    }

    public void registerListener(AudioPlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(AudioPlayerListener listener) {
        listeners.remove(listener);
    }

    public void setCurrentTask(AudioTask task) {
        // The TaskHolder event is posted even for null. A fixed placeholder id is stored when no
        // task is current.
        SpaceShipLog.d(TAG, "setCurrentTask:   " + task);
        currentTask = task;
        EventBus.getDefault().post(new OrderParams.TaskHolder(task));
        if (task != null) {
            AppPrefs.setCurrentPlayItemId(task.playInfo.itemId);
            loadCoverAndShow();
        } else {
            AppPrefs.setCurrentPlayItemId("null_itemid");
        }
    }

    public void setSpeed(float speed) {
        this.playbackSpeed = speed;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    //从播放列表中移除当前项，并且发出事件通知
    public void removeTaskAndNotify(AudioTask task) {
        // A null task is ignored; the event is posted after the task has been removed.
        if (task == null) {
            return;
        }

        removeTask(task);
        EventBus.getDefault().post(new OrderParams.ItemTargetHolder(task.playInfo.itemId));
    }

    public void removeTask(AudioTask task) {
        // When the queue becomes empty, the current task is cleared and AudioEventEmpty is posted.
        if (task == null) return;
        SpaceShipLog.d(TAG, "removeTask " + task);
        playQueue.remove(task);
        if (CollectionUtils.isEmpty(playQueue)) {
            setCurrentTask((AudioTask) null);
            EventBus.getDefault().post(new AudioEventHolder.AudioEventEmpty());
        }
    }

    public void addPlayerView(PlayerView playerView) {
        playerViews.add(playerView);
    }

    public void removePlayerView(PlayerView playerView) {
        if (playerView != null) {
            playerViews.remove(playerView);
        }
    }

    public void updatePlayerViews() {
        // Only the most recently added view is touched: it shows the current task, or is hidden
        // when there is none.
        if (!playerViews.isEmpty()) {
            PlayerView last = null;
            for (PlayerView playerView : playerViews) {
                last = playerView;
            }
            if (last != null && currentTask != null) {
                last.setVisibility(View.VISIBLE);
                last.setPlayInfo(currentTask);
            } else if (last != null) {
                last.setVisibility(View.GONE);
            }
        }
    }

    public void saveProgress() {
        // Writes the position only while playing, so a paused item's stored position is left
        // unchanged here.
        LogManager.log(2, "recordProgress ", TAG);
        if (currentTask != null) {
            if (player != null) {
                if (isPlaying()) {
                    PlayEntityRepository.updateEntityCurDuration(currentTask.playInfo, player.getCurrentPosition()).subscribe();
                }
            }
        }
    }

    private void playItemFrom(PlayInfoEntity entity, long startTime) {
        startPlayItem(entity, startTime, false);
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    private void startPlayItem(PlayInfoEntity entity, long startTime, boolean ignorePrevious) {
        if (!requestAudioFocus()) {
            return;
        }
        playbackSpeed = AppPrefs.getLastAudioSpeed();
        resumeOnFocus = false;
        if (currentTask != null && currentTask.playInfo != null && getCurrentPosition() > 0L && !ignorePrevious) {
            SpaceShipLog.d(TAG, "save prev one:  " + currentTask.playInfo + " getCurrentPosition  " + getCurrentPosition());
            PlayEntityRepository.updateEntityCurDuration(currentTask.playInfo, getCurrentPosition()).subscribe();
        }
        releasePlayer();
        if (entity != null && !StringUtils2.isEmpty(entity.url)) {
            setCurrentTask(new AudioTask(entity));
            updatePlayerViews();
            String url = entity.url;
            // A downloaded item is played from its local copy first.
            if (AudioDownloadManager.getInstance().isDownloaded(DownloadManager.convertToEntity(entity))) {
                // A downloaded item's player input is the local path and the remote URL joined by
                // a newline in one string.
                url = AudioDownloadManager.getInstance().getFilePath(entity.itemId) + "\n" + url;
            }
            SingleSubject<Boolean> subject = SingleSubject.create();
            // startPreparing runs only once the subject succeeds, which is after a player has been
            // created, either right here or inside HistoryPositionObserver.
            subject.subscribe(ready -> startPreparing());
            if (startTime != 0L) {
                entity.lastSeekTs = startTime;
                player = new AudioPlayer(url, startTime);
                subject.onSuccess(true);
            } else {
                // With no explicit start, the stored entity is read and HistoryPositionObserver
                // builds the player and completes the subject on the main thread.
                PlayEntityRepository.getEntityByItemId(entity.itemId).observeOn(Schedulers.MAIN)
                        .subscribe(new HistoryPositionObserver(this, entity, url, subject));
            }
            PlayReporter.getInstance().setPlayer(this).logEnter(currentTask.playInfo, ignorePrevious);
        }
    }

    @Override
    public boolean play(final PlayInfoEntity item, boolean atFront) {
        // Returns true only for a null item; every other path returns false. An item already in
        // the list shows a toast and is not inserted. The index stays 1 only when atFront is false
        // and the current item sits at index 0 of PlayDataManager's list, so the new item lands
        // right after it; otherwise it is 0. If the queue was empty, the new task becomes current
        // before the duplicate check.
        int index = 1;
        if (item == null) {
            return true;
        }
        AudioTask task = new AudioTask(item);
        if (CollectionUtils.isEmpty(playQueue)) {
            setCurrentTask(task);
        }
        if (isPlayingItem(item.itemId)) {
            ToastUtil.showToast("\u5df2\u5728\u5f85\u64ad\u5217\u8868");
            return false;
        }
        if (!atFront) {
            if (currentTask != null && currentTask.playInfo != null) {
                int currentIndex = PlayDataManager.getInstance().indexOfItem(currentTask.playInfo.itemId);
                SpaceShipLog.d(TAG, "addPlayList   currentTask index:  " + currentIndex);
                if (currentIndex != 0) {
                    index = 0;
                }
            } else {
                index = 0;
            }
        } else {
            index = 0;
        }
        // Only play-list type one keeps the inserted task in playQueue; the storage insert below
        // runs for every type.
        if (PlayDataManager.getInstance().isPlayTypeOne()) {
            playQueue.add(index, new AudioTask(item));
        }
        updatePlayerViews();
        ToastUtil.showToast("\u5df2\u52a0\u5165\u5f85\u64ad\u5217\u8868");
        insertDataFromIndex(index, task.playInfo);
        EventBus.getDefault().post(new OrderParams.ItemCoverHolder(item.itemId, item.icon));
        PlayReporter.getInstance().setPlayer(this).addPlaylist(item);
        return false;
    }

    private io.reactivex.SingleObserver<PlayInfoEntity> buildPlayObservable(PlayInfoEntity entity, long startPosition) {
        return new PlayObservable(this, startPosition, entity);
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    private void insertDataFromIndex(int index, PlayInfoEntity entity) {
        SpaceShipLog.d(TAG, "insertDatafromIndex   index  " + index);
        if (index < 0) {
            return;
        }
        PlayEntityRepository.countUserEntitiesByUser()
                .flatMap(new RankAssignFunction(this, index, entity))
                .doOnSuccess(new RankInsertConsumer(this, index, entity))
                .flatMap(insertId -> PlayEntityRepository.insertEntityDuration(entity))
                .subscribe();
    }

    @NonNull
    private io.reactivex.Single<Long> assignRankForInsert(@NonNull Integer size, int index, PlayInfoEntity entity) {
        // Trace with stored ranks [0,1,2] and index 2: item 0 goes from 0 to -1, item 1 goes from
        // 1 to 0 and the entity takes 1, which places it between items 1 and 2. Index 0 gives the
        // entity rank size - 1. Each rank change is saved by its own subscription.
        if (index > 0) {
            for (int i = 0; i < index; i++) {
                ItemIdRankEntity item = PlayDataManager.getInstance().getItemAt(i);

                if (i == index - 1) {
                    entity.rank = item.rank;
                }
                // every item before the insert position moves one rank down
                item.rank--;
                PlayInfoEntity infoEntity = new PlayInfoEntity();
                infoEntity.itemId = item.itemId;
                infoEntity.rank = item.rank;

                PlayEntityRepository.updateEntityRank(infoEntity, infoEntity.rank).subscribe();
            }
        } else {
            entity.rank = size - 1;
        }

        SpaceShipLog.d(TAG, "insertDatafromIndex   will insert rank:  " + entity.rank);
        return PlayEntityRepository.insertEntity(entity);
    }

    /**
     * 判断是否是前一项
     */
    @Override
    public boolean isItemSame(AudioTask audioTask) {
        // Compares the task with the second-to-last queue element; a queue with fewer than two
        // tasks returns true.
        int size = playQueue.size();
        SpaceShipLog.d(TAG, "isLast2Task  size:  " + size);
        if (size < 2) {
            return true;
        }
        return Objects.equals(playQueue.get(size - 2), audioTask);
    }

    @Override
    public boolean checkItem(AudioTask audioTask) {
        // Compares the task with the queue element at index 1; a queue with fewer than two tasks
        // returns true.
        int size = playQueue.size();
        SpaceShipLog.d(TAG, "isFirst2Task  size:  " + size);
        if (size < 2) {
            return true;
        }
        return Objects.equals(playQueue.get(1), audioTask);
    }

    @Override
    public boolean hasNext() {
        return sequential;
    }

    @Override
    public void addToPlaylist(PlayInfoEntity item) {
        // Null items and items already in PlayDataManager's list are ignored. The storage index is
        // the queue size before any append; only play-list type one appends to playQueue.
        if (item == null || isPlayingItem(item.itemId)) {
            return;
        }
        int index = playQueue.size();
        if (PlayDataManager.getInstance().isPlayTypeOne()) {
            playQueue.add(new AudioTask(item));
        }
        updatePlayerViews();
        insertDataFromIndex(index, item);
        PlayReporter.getInstance().setPlayer(this).addPlaylist(item);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void reset() {
        clear();
    }
}
