/*
 * Wraps a KSVodPlayer for playing one audio item. The constructor turns a newline-separated id
 * into a URL list, builds the player with start position, speed and denoise settings, and
 * subscribes to network events. prepare() installs event, error, prepared and buffering callbacks
 * that notify every PlayerListener under the instance lock, then calls prepareAsync. playState
 * moves IDLE → PREPARING → PREPARED, and back to IDLE on release. An error sets needRetry, and the
 * next Wi-Fi or mobile connection event retries once.
 */
package app.audio.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.init.module.KsMediaPlayerInitModule;
import com.kwai.video.ksvodplayerkit.CacheReceipt;
import com.kwai.video.ksvodplayerkit.KSVodConstants;
import com.kwai.video.ksvodplayerkit.KSVodPlayer;
import com.kwai.video.ksvodplayerkit.KSVodPlayerBuilder;
import com.kwai.video.ksvodplayerkit.KSVodVideoContext;
import com.kwai.video.player.IKwaiMediaPlayer;

import app.util.NetworkMonitor;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.log3.FileLog;
import app.logging.LogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayer {
    public static final String TAG = "AudioPlayModule";
    /**
     * Built once in the constructor; every public wrapper checks it for null and falls back to 0
     * for position and duration, null for getKwaiMediaPlayer, and a no-op otherwise.
     */
    public KSVodPlayer mPlayer;
    /**
     * Bound to the main looper; releaseInternal drops every pending callback and message on it,
     * and getHandler exposes it to code outside this class.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily by addListener and set to null by releaseInternal; every access holds this
     * instance's lock, which is the same lock the player callbacks take.
     */
    public List<PlayerListener> listeners;

    /**
     * prepare() sets PREPARING, the prepared callback sets PREPARED, and releaseInternal sets
     * IDLE; prepare() returns early in either non-idle state.
     */
    public int playState = STATE_IDLE;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    /**
     * Set by the error callback and cleared by retryPlayback, so one error allows exactly one
     * retry on the next network-connected event.
     */
    public boolean needRetry;
    public static final Set<AudioPlayer> INSTANCES = new HashSet<>();

    /**
     * Builds and configures the player but does not prepare it; call prepare() and then start().
     * For videoId "a\nb" the data source is [a, b].
     */
    public AudioPlayer(String videoId, long startPosition) {
        SpaceShipLog.d(TAG, "will play " + videoId);
        LogManager.log(2, "will play " + videoId, TAG, new Object[0]);
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(videoId)) {
            String[] split = videoId.split("\n");
            for (String url : split) {
                urls.add(url);
            }
        }
        // Covers null or empty ids and ids made only of newlines, since "\n".split("\n") yields an
        // empty array; in these cases the player gets a one-element list holding videoId itself.
        if (urls.size() == 0) {
            urls.add(videoId);
        }
        SpaceShipLog.d(TAG, "will play size " + urls.size());
        LogManager.log(2, "will play size " + urls.size(), TAG, new Object[0]);

        // Runs before the builder is created, so player construction comes after the init module's
        // wait.
        KsMediaPlayerInitModule.awaitInit();
        KSVodPlayerBuilder builder = new KSVodPlayerBuilder(KwaiApp.theApp);
        KSVodVideoContext ksVodVideoContext = buildVideoContext(videoId);
        builder.setPlayVideoContext(ksVodVideoContext);
        builder.setDataSource(urls);
        builder.setEnableAudioManualSpeedChanger(AppPrefs.getEnableAudioManualSpeed());
        if (startPosition != 0) {
            builder.seekAtStart(startPosition);
        }
        boolean enableDenoise = AppPrefs.getEnableSpecialEffects();
        File model = new File(KwaiApp.theApp.getCacheDir().getAbsolutePath()+ "/model.ydata");
        // Denoise is switched on only when the preference is on and the model file exists in the
        // cache directory; the model path is still set on the player either way.
        enableDenoise = model.exists() && enableDenoise;

        mPlayer = builder.build();
        mPlayer.setEnableAudioDlDenoise(enableDenoise);
        mPlayer.setAudioDlDenoiseModelPath(KwaiApp.theApp.getCacheDir().getAbsolutePath() + "/model.ydata");
        mPlayer.setEnableAudioDlDenoiseNS(AppPrefs.getEnableLowNoise());
        mPlayer.setEnableAudioDlDenoiseSE(AppPrefs.getEnableEnhanceAudio());
        // Subscribes to the network events handled by the two onMessageEvent methods;
        // releaseInternal unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private KSVodVideoContext buildVideoContext(String videoId) {
        KSVodVideoContext ksVodVideoContext = new KSVodVideoContext();
        ksVodVideoContext.mVideoId = videoId;
        ksVodVideoContext.mClickTime = System.currentTimeMillis();
        return ksVodVideoContext;
    }

    // Accessors used by the player callbacks.
    public static List<PlayerListener> getListeners(AudioPlayer player) {
        return player.listeners;
    }

    public static Handler getHandler(AudioPlayer player) {
        return player.mHandler;
    }

    public boolean isPreparing() {
        return playState == STATE_PREPARING;
    }

    public void setDenoiseSeEnabled(boolean enabled) {
        if (mPlayer != null) {
            mPlayer.setEnableAudioDlDenoiseSE(enabled);
        }
    }

    public void setDenoiseNsEnabled(boolean enabled) {
        if (mPlayer != null) {
            mPlayer.setEnableAudioDlDenoiseNS(enabled);
        }
    }

    /**
     * Callbacks are detached before releaseAsync so that the player stops calling into this object
     * while it shuts down; needReportQos is passed straight through to releaseAsync.
     */
    public void releaseInternal(boolean needReportQos) {
        SpaceShipLog.d(TAG, "release() -- " + hashCode() + ", needReportQos:" + needReportQos);
        LogManager.log(2, "release() -- " + hashCode() + ", needReportQos:" + needReportQos, TAG, new Object[0]);
        if (mPlayer != null) {

            mPlayer.setOnPreparedListener(null);
            mPlayer.setOnErrorListener(null);
            mPlayer.setOnEventListener(null);
            mPlayer.setVideoSizeChangedListener(null);
            mPlayer.setCacheSessionListener(null);
            mPlayer.setSurface(null);
            mPlayer.releaseAsync(needReportQos, new ReleaseCallback(this));
        }
        playState = STATE_IDLE;
        // Takes the same lock as the dispatch loops. From another thread this waits for a running
        // dispatch to finish. A listener that calls this while it is being notified re-enters the
        // lock, and the nulled list then stops the loop.
        synchronized (this) {
            if (listeners != null) {
                listeners.clear();
                listeners = null;
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    public boolean isPrepared() {
        return playState == STATE_PREPARED;
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice per callback.
     */
    public void addListener(PlayerListener listener) {
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
        }
    }

    /**
     * List.remove(Object) drops only the first equal entry; calling this before any add, or after
     * release, does nothing.
     */
    public void removeListener(PlayerListener listener) {
        synchronized (this) {
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    public IKwaiMediaPlayer getKwaiMediaPlayer() {
        return mPlayer != null ? mPlayer.getKwaiMediaPlayer() : null;
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread; both network handlers retry only if an
     * earlier error set needRetry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkMonitor.WifiConnected event) {
        FileLog.writeLog("OnWifiAvailable ");
        LogManager.log(2, "OnWifiAvailable ", TAG, new Object[0]);
        retryPlayback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkMonitor.MobileConnected event) {
        FileLog.writeLog("pOnMobileAvailable ");
        LogManager.log(2, "pOnMobileAvailable ", TAG, new Object[0]);
        retryPlayback();
    }

    /**
     * needRetry is cleared before the retry call, so further connection events do not retry again
     * until another error occurs.
     */
    private void retryPlayback() {
        if (needRetry && mPlayer != null) {
            FileLog.writeLog("retryPlayBack ");
            LogManager.log(2, "retryPlayBack ", TAG, new Object[0]);
            SpaceShipLog.d("vodEvent", "mPlayer.retryPlayback()");
            LogManager.log(2, "mPlayer.retryPlayback()", "vodEvent", new Object[0]);
            needRetry = false;
            mPlayer.retryPlayback();
        }
    }

    /**
     * Reports false until the prepared callback has set PREPARED, whatever the underlying player
     * reports.
     */
    public boolean isPlaying() {
        if (isPrepared()) {
            return mPlayer != null ? mPlayer.isPlaying() : false;
        }
        return false;
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    /**
     * Listeners are installed before prepareAsync so that the prepared and error callbacks cannot
     * be missed; once the state is PREPARING or PREPARED, a second call is ignored.
     */
    public void prepare() {
        if (playState == STATE_PREPARING || playState == STATE_PREPARED) {
            return;
        }
        if (mPlayer != null) {
            playState = STATE_PREPARING;
            mPlayer.setOnEventListener((what, extra) -> {
                FileLog.writeLog("player onEvent " + what + " " + extra);
                LogManager.log(2, "player onEvent " + what + " " + extra, TAG, new Object[0]);
                SpaceShipLog.d(TAG, hashCode() + " onEvent:" + what);
                LogManager.log(2, hashCode() + " onEvent:" + what, TAG, new Object[0]);
                // Inside a lambda, this is the AudioPlayer, so all callbacks share the instance
                // lock. Listeners run while the lock is held; one that releases this player (play
                // to end goes on to the next item) clears listeners, which ends the loop.
                synchronized (this) {
                    if (listeners != null) {
                        // The index loop reads size() and re-checks listeners on each pass. A
                        // listener added during dispatch is still reached without a
                        // ConcurrentModificationException, and a release during dispatch ends the
                        // loop at once.
                        for (int i = 0; listeners != null && i < listeners.size(); i++) {
                            PlayerListener listener = listeners.get(i);
                            if (listener != null) {
                                listener.onEvent(what, extra);
                            }
                        }
                    }
                }
            });
            mPlayer.setCacheSessionListener(new CacheSessionListener(this));
            mPlayer.setOnErrorListener((what, extra) -> {
                FileLog.writeLog("player onFailed " + what + " " + extra);
                LogManager.log(2, "player onFailed " + what + " " + extra, TAG, new Object[0]);
                SpaceShipLog.d(TAG, hashCode() + " onError:" + what);
                LogManager.log(2, " onError:" + what, TAG, new Object[0]);
                // Set before notifying, so a listener reacting to the error already sees that a
                // retry is pending.
                needRetry = true;
                synchronized (this) {
                    if (listeners != null) {
                        for (int i = 0; listeners != null && i < listeners.size(); i++) {
                            PlayerListener listener = listeners.get(i);
                            if (listener != null) {
                                listener.onError(what, extra);
                            }
                        }
                    }
                }
            });
            mPlayer.setOnPreparedListener(() -> {
                LogManager.log(2, " OnPrepared", TAG, new Object[0]);
                // Set before listeners run, so isPrepared() and isPlaying() called inside
                // onPrepared already see the prepared state.
                playState = STATE_PREPARED;
                synchronized (this) {
                    if (listeners != null) {
                        for (int i = 0; listeners != null && i < listeners.size(); i++) {
                            PlayerListener listener = listeners.get(i);
                            if (listener != null) {
                                listener.onPrepared();
                            }
                        }
                    }
                }
            });
            mPlayer.setBufferingUpdateListener(percent -> {
                synchronized (this) {
                    if (listeners != null) {
                        for (int i = 0; listeners != null && i < listeners.size(); i++) {
                            PlayerListener listener = listeners.get(i);
                            if (listener != null) {
                                listener.onBufferingUpdate(percent);
                            }
                        }
                    }
                }
            });
            // Returns before preparation ends; the outcome arrives through the prepared or error
            // listener set above.
            mPlayer.prepareAsync();
        }
    }

    /**
     * Always asks for QoS reporting; releaseInternal(false) releases without it.
     */
    public void release() {
        releaseInternal(true);
    }

    public void seekTo(long seekPos) {
        if (mPlayer != null) {
            mPlayer.seekTo(seekPos);
        }
    }

    public void setLooping(boolean looping) {
        if (mPlayer != null) {
            mPlayer.setLooping(looping);
        }
    }

    public void setSpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setSpeed(speed);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (mPlayer != null) {
            mPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    public interface PlayerListener {

        void onPrepared();

        void onSessionReady();

        @MainThread
        void onCacheStarted(@NonNull CacheReceipt task);

        @MainThread
        void onCacheFinished(@NonNull CacheReceipt task);

        @MainThread
        void onCacheFailed(@NonNull CacheReceipt task);

        @MainThread
        void onCacheCanceled(@NonNull CacheReceipt task);

        void onBufferingUpdate(int percent);

        void onError(@KSVodConstants.KSVopPlayerErrorType int what, int extra);

        void onEvent(@KSVodConstants.KSVodPlayerEventType int what, int extra);
    }
}
