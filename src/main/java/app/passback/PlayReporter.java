/*
 * Turns playback events into "PLAY" and playlist records for OperationLogger, and sends every
 * report through a Handler on the main looper so that records are built one at a time on one
 * thread. The public log methods stamp fields onto the shared PlayInfoEntity, drop any pending
 * messages of the kinds they replace, and post a message; PlayHandler reads the entity only when
 * that message runs. Entering or reporting progress arms a 60-second tick that re-arms itself
 * while the app is in the foreground, and exit or pause cancels it. Each record measures played
 * time from the entity's lastSeekTs and groups records by a session id kept in transientTag.
 */
package app.passback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.play.PlayerActivity;

import app.audio.player.AudioDataRepository;
import app.audio.player.AudioPlayManager;
import app.audio.player2.Player;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.log3.OperationLogger;
import app.log3.PageTracker;
import app.player.timer.PlayTimerUtils;
import app.podcast.model.LogInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayReporter {
    /**
     * Created in the constructor on the main looper, so handleMessage runs on the main thread
     * whichever thread calls the log methods.
     */
    public Handler handler;

    /**
     * Message codes; the handler tells events apart only by these distinct values of Message.what.
     */
    public static final int ENTER = 0x1230;
    public static final int MSG_REPORT_TICK = 0x1231;
    public static final int MSG_PROGRESS = 0x1232;
    public static final int MSG_EXIT = 0x1233;
    public static final int MSG_ADD_PLAYLIST = 0x1234;
    public static final int MSG_REMOVE_PLAYLIST = 0x1235;
    public static final int PAUSE = 0x1236;
    /**
     * Period of the repeating foreground tick, 60 000 ms.
     */
    public static final long REPORT_INTERVAL_MS = 60 * 1000;

    /**
     * Static and shared by every report, ReportUtil.forceReport included; setPlayer replaces it
     * for all of them even though it is called on an instance.
     */
    public static Player player = AudioPlayManager.getInstance();

    public PlayReporter() {
        handler = new PlayHandler(Looper.getMainLooper());
    }

    public static PlayReporter getInstance() {
        return InstanceHolder.sInstance;
    }

    public PlayReporter setPlayer(Player newPlayer) {
        player = newPlayer;
        return this;
    }

    /**
     * The pending add is removed before sending, so when several adds are queued before the main
     * thread gets to them, only the last one is reported.
     */
    public void addPlaylist(TitleProvider info) {
        if (info == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = MSG_ADD_PLAYLIST;
        message.obj = info;
        handler.removeMessages(MSG_ADD_PLAYLIST);
        handler.sendMessage(message);
    }

    /**
     * Same coalescing as addPlaylist: a newer remove replaces one that is still queued.
     */
    public void removePlaylist(TitleProvider info) {
        if (info == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = MSG_REMOVE_PLAYLIST;
        message.obj = info;
        handler.removeMessages(MSG_REMOVE_PLAYLIST);
        handler.sendMessage(message);
    }

    /**
     * transientFlag is written on the caller's thread before posting, and the ENTER handler copies
     * it into playedType. Pending ENTER and progress messages are discarded so that no queued
     * progress report for the previous state runs after the new entry, and the tick is then
     * re-armed one full interval later.
     */
    public void logEnter(PlayInfoEntity info, boolean transientFlag) {
        if (info == null) {
            return;
        }
        SpaceShipLog.d("PlayReporter", "logEnter   " + info);
        info.transientFlag = transientFlag;
        Message message = handler.obtainMessage();
        message.what = ENTER;
        message.obj = info;
        handler.removeMessages(MSG_PROGRESS);
        handler.removeMessages(ENTER);
        handler.sendMessage(message);
        scheduleReport(info, REPORT_INTERVAL_MS);
    }

    /**
     * Replaces any pending tick with one that fires after delay ms, so at most one tick is ever
     * queued; a delay of 0, as forceReport passes, makes it run as soon as the main queue reaches
     * it.
     */
    public void scheduleReport(PlayInfoEntity info, long delay) {
        if (info == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = MSG_REPORT_TICK;
        message.obj = info;
        handler.removeMessages(MSG_REPORT_TICK);
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * The player position is captured into curDuration now, on the caller's thread, so
     * reportProgress measures up to this moment and not up to when the message runs; csecond
     * becomes the next start point after the report. Progress messages are not coalesced, so each
     * call yields its own record, and each call also pushes the tick back a full interval.
     */
    public void logProgress(PlayInfoEntity info, long csecond) {
        if (info == null) {
            return;
        }

        info.curDuration = player.getCurrentPosition();
        info.transientCount = csecond;
        Message message = handler.obtainMessage();
        message.what = MSG_PROGRESS;
        message.obj = info;
        handler.sendMessage(message);
        scheduleReport(info, REPORT_INTERVAL_MS);
    }

    /**
     * Cancels the tick and pending progress so no periodic record follows the exit. reportPlayStat
     * runs synchronously here, so its record is logged before the queued EXIT record, which waits
     * for the main looper even when this method is called on the main thread.
     */
    public void logExit(PlayInfoEntity info) {
        if (info == null) {
            return;
        }

        Message message = handler.obtainMessage();
        message.what = MSG_EXIT;
        message.obj = info;
        handler.removeMessages(MSG_REPORT_TICK);
        handler.removeMessages(MSG_PROGRESS);
        handler.sendMessage(message);
        ReportUtil.reportPlayStat(player);
    }

    /**
     * Cancels ticks and pending progress and keeps only the newest pause; the tick stays off until
     * logEnter or logProgress arms it again.
     */
    public void logPause(PlayInfoEntity info) {
        Message message = handler.obtainMessage();
        message.what = PAUSE;
        message.obj = info;
        handler.removeMessages(MSG_REPORT_TICK);
        handler.removeMessages(MSG_PROGRESS);
        handler.removeMessages(PAUSE);
        handler.sendMessage(message);
    }

    /**
     * Source-only marker for the switchType strings placed in the extendFields JSON.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchType {
        String NONE = "";
        String ENTER = "ENTER";
        String EXIT = "EXIT";
    }

    static class PlayHandler extends Handler {
        public PlayHandler(Looper looper) {
            super(looper);
        }

        /**
         * Playlist records put the action name in mAction, getDescription in itemId and getTitle
         * in passbackParam, and set no extendFields.
         */
        private void reportPlaylist(TitleProvider info, @SwitchType String switchType) {
            LogInfo logInfo = new LogInfo();
            logInfo.mAction = switchType;
            logInfo.itemId = info.getDescription();
            logInfo.passbackParam = info.getTitle();
            logInfo.actionTs = System.currentTimeMillis();
            OperationLogger.INSTANCE.logInfo(logInfo);
        }

        /**
         * Played time is the player position minus lastSeekTs, floored at 0: position 90 000 with
         * lastSeekTs 30 000 gives 60 000, and a position behind lastSeekTs after a backward seek
         * gives 0. Neither lastSeekTs nor the session id is advanced here, so successive ticks
         * report growing, overlapping spans under one session id.
         */
        private void reportPlay(PlayInfoEntity info, @SwitchType String switchType) {
            LogInfo logInfo = new LogInfo();
            logInfo.mAction = "PLAY";
            logInfo.itemId = info.itemId;
            logInfo.actionTs = System.currentTimeMillis(); //上传时间
            // 根据player 去计算本次的播放时长
            logInfo.mDuration = Math.max(player.getCurrentPosition() - info.lastSeekTs, 0L);
            logInfo.itemType = 1;
            logInfo.playedType = 0;
            logInfo.passbackParam = info.passbackParam;

            if (TextUtils.equals(SwitchType.ENTER, switchType)) { // 只有进入的时候才更新playSessionId
                // The new id is drawn before the JSON is built, so the ENTER record already
                // carries it as playSessionId.
                info.transientTag = UUID.randomUUID().toString();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("isFullScreen", isFullScreen());//是否全屏播放：1是，0否
                jsonObject.put("playedType", (info.transientFlag ? 1 : 0)); //临时变量的值传进来
                jsonObject.put("switchType", switchType);//切换类型：ENTER：进入播放，EXIT：退出播放 ""：未切换
                jsonObject.put("contentLength", info.duration); // 总长度
                jsonObject.put("playFromTs", info.lastSeekTs); // 播放起点
                jsonObject.put("playSpeed", ReportUtil.formatSpeed(player.getSpeed()));
                jsonObject.put("playSessionId", info.transientTag);
                jsonObject.put("pageType", PageTracker.getIdentity()); // 播放页面
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a put throws, the fields added before it are kept and the record is still logged.
            logInfo.extendFields = jsonObject.toString();
            OperationLogger.INSTANCE.logInfo(logInfo);
        }

        /**
         * Builds the same record as a periodic tick, then moves the start point to the current
         * position and draws a fresh session id, so the next record counts only time played after
         * the pause.
         */
        private void reportPause(PlayInfoEntity info) {
            LogInfo logInfo = new LogInfo();
            logInfo.mAction = "PLAY";
            logInfo.itemId = info.itemId;
            logInfo.actionTs = System.currentTimeMillis(); //上传时间
            // 根据player 去计算本次的播放时长
            logInfo.mDuration = Math.max(player.getCurrentPosition() - info.lastSeekTs, 0L);
            logInfo.itemType = 1;
            logInfo.playedType = 0;
            logInfo.passbackParam = info.passbackParam;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("isFullScreen", isFullScreen());//是否全屏播放：1是，0否
                jsonObject.put("playedType", (info.transientFlag ? 1 : 0)); //临时变量的值传进来
                jsonObject.put("switchType", SwitchType.NONE);//切换类型：ENTER：进入播放，EXIT：退出播放 ""：未切换
                jsonObject.put("contentLength", info.duration); // 总长度
                jsonObject.put("playFromTs", info.lastSeekTs); // 播放起点
                jsonObject.put("playSpeed", ReportUtil.formatSpeed(player.getSpeed()));
                jsonObject.put("playSessionId", info.transientTag);
                jsonObject.put("pageType", PageTracker.getIdentity()); // 播放页面
            } catch (JSONException e) {
                e.printStackTrace();
            }
            logInfo.extendFields = jsonObject.toString();
            OperationLogger.INSTANCE.logInfo(logInfo);
            info.lastSeekTs = player.getCurrentPosition();
            info.transientTag = UUID.randomUUID().toString();
        }

        /**
         * Unlike reportPlay, the duration uses the curDuration captured in logProgress, and
         * playedType is fixed at 0. Afterwards lastSeekTs becomes the csecond given to
         * logProgress: with curDuration 120 000, lastSeekTs 60 000 and csecond 125 000, the record
         * reports 60 000 and the next span starts at 125 000. A new session id follows.
         */
        private void reportProgress(PlayInfoEntity info) {
            LogInfo logInfo = new LogInfo();
            logInfo.mAction = "PLAY";
            logInfo.itemId = info.itemId;
            logInfo.actionTs = System.currentTimeMillis(); //上传时间
            // 根据记录的播放位置去计算本次的播放时长
            logInfo.mDuration = Math.max(info.curDuration - info.lastSeekTs, 0L);
            logInfo.itemType = 1;
            logInfo.playedType = 0;
            logInfo.passbackParam = info.passbackParam;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("isFullScreen", isFullScreen());//是否全屏播放：1是，0否
                jsonObject.put("playedType", 0);
                jsonObject.put("switchType", SwitchType.NONE);//切换类型：ENTER：进入播放，EXIT：退出播放 ""：未切换
                jsonObject.put("contentLength", info.duration); // 总长度
                jsonObject.put("playFromTs", info.lastSeekTs); // 播放起点
                jsonObject.put("playSessionId", info.transientTag);
                jsonObject.put("playSpeed", ReportUtil.formatSpeed(player.getSpeed()));
                jsonObject.put("pageType", PageTracker.getIdentity()); // 播放页面
            } catch (JSONException e) {
                e.printStackTrace();
            }
            logInfo.extendFields = jsonObject.toString();
            OperationLogger.INSTANCE.logInfo(logInfo);
            info.lastSeekTs = info.transientCount;
            info.transientTag = UUID.randomUUID().toString();
        }

        /**
         * Stores the current position on the entity only while playing; subscribe starts the
         * update and its result is not observed.
         */
        private void reportIfPlaying(PlayInfoEntity info) {
            if (player.isPlaying()) {
                AudioDataRepository.updateEntityCurDuration(info, player.getCurrentPosition()).subscribe();
            }
        }

        /**
         * Each message carries a PlayInfoEntity, or a TitleProvider for the playlist codes, in obj
         * and is cast according to what.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ENTER:
                    reportPlay(((PlayInfoEntity) msg.obj), SwitchType.ENTER);
                    break;
                case MSG_REPORT_TICK: {
                    reportPlay(((PlayInfoEntity) msg.obj), SwitchType.NONE);
                    // In the background the in-handler loop stops and PlayTimerUtils takes over
                    // scheduling; in the foreground the tick re-posts itself one interval later.
                    // Either way the position is stored while playing.
                    if (!KwaiApp.getActivityContext().isAppOnForeground()) {
                        SpaceShipLog.d("PlayBackGroundReporter", "start background report  ");
                        removeMessages(MSG_REPORT_TICK);
                        reportIfPlaying(((PlayInfoEntity) msg.obj));
                        PlayTimerUtils.scheduleReportTimer();
                    } else {
                        // Message.obtain(this) targets this handler, and removing pending ticks
                        // before sending keeps a single tick queued.
                        Message message = Message.obtain(this);
                        message.what = MSG_REPORT_TICK;
                        message.obj = ((PlayInfoEntity) msg.obj);
                        removeMessages(MSG_REPORT_TICK);
                        sendMessageDelayed(message, REPORT_INTERVAL_MS);
                        reportIfPlaying(((PlayInfoEntity) msg.obj));
                    }
                }
                break;
                case MSG_PROGRESS:
                    reportProgress(((PlayInfoEntity) msg.obj));
                    break;
                case MSG_EXIT:
                    reportPlay(((PlayInfoEntity) msg.obj), SwitchType.EXIT);
                    break;
                case MSG_ADD_PLAYLIST:
                    reportPlaylist(((TitleProvider) msg.obj), "ADD_PLAYLIST");
                    break;
                case MSG_REMOVE_PLAYLIST:
                    reportPlaylist(((TitleProvider) msg.obj), "REMOVE_PLAYLIST");
                    break;
                case PAUSE:
                    reportPause(((PlayInfoEntity) msg.obj));
                    break;
                default: // ignore
                    break;

            }

        }

        /**
         * 1 only when the current activity is a PlayerActivity and the app is in the foreground,
         * otherwise 0; written into isFullScreen of each record.
         */
        public int isFullScreen() {
            //检测app在前台&&检测当前activity
            return KwaiApp.getCurrentActivity() instanceof PlayerActivity && KwaiApp.getActivityContext().isAppOnForeground() ? 1 : 0;
        }
    }

    /**
     * Holder idiom: class initialization creates the single instance, and with it the handler, on
     * the first getInstance call.
     */
    private static class InstanceHolder {
        public static final PlayReporter sInstance = new PlayReporter();
    }
}
