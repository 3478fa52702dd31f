/*
 * Static helpers for one-off reports that run on the caller's thread instead of through
 * PlayReporter's handler: a click record, a PLAY snapshot of the current player item, the speed
 * formatting that PlayReporter also uses, and a forced immediate tick.
 */
package app.passback;

import android.util.Log;

import androidx.annotation.NonNull;

import app.audio.player.AudioDataRepository;
import app.audio.player.AudioTask;
import app.audio.player2.Player;
import app.db.migration.entity.PlayInfoEntity;
import app.log3.PageTracker;
import app.logging.LogManager;
import app.podcast.model.LogInfo;
import app.log3.OperationLogger;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtil {
    /**
     * A single CLICK record with no duration or extendFields.
     */
    public static void reportClick(String itemId, String passbackParam) {
        LogInfo logInfo = new LogInfo();
        logInfo.mAction = "CLICK";
        logInfo.itemId = itemId;
        logInfo.actionTs = System.currentTimeMillis();
        logInfo.itemType = 1;
        logInfo.passbackParam = passbackParam;
        OperationLogger.INSTANCE.logInfo(logInfo);
    }

    /**
     * Returns without logging when the player has no current item. Unlike PlayHandler's builders
     * it fixes isFullScreen at 0 and leaves lastSeekTs and the session id unchanged, so the record
     * shares its start point and id with the entity's next periodic report.
     */
    public static void reportPlayStat(@NonNull Player player) {
        AudioTask task = player.getCurrentItem();
        if (task == null) {
            return;
        }
        PlayInfoEntity info = task.playInfo;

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
            jsonObject.put("isFullScreen", 0);//是否全屏播放：1是，0否
            jsonObject.put("playedType", (info.transientFlag ? 1 : 0)); //临时变量的值传进来
            jsonObject.put("switchType", "");//切换类型：ENTER：进入播放，EXIT：退出播放 ""：未切换
            jsonObject.put("contentLength", info.duration); // 总长度
            jsonObject.put("playFromTs", info.lastSeekTs); // 播放起点
            jsonObject.put("playSessionId", info.transientTag);
            jsonObject.put("playSpeed", formatSpeed(player.getSpeed()));
            jsonObject.put("pageType", PageTracker.getIdentity()); // 播放页面
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logInfo.extendFields = jsonObject.toString();
        OperationLogger.INSTANCE.logInfo(logInfo);
    }

    /**
     * One optional decimal with trailing zeros dropped: 1.0f gives "1" and 1.5f gives "1.5".
     */
    public static String formatSpeed(float speed) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(speed);
    }



    //force record the listened millis
    public static void forceReport() {
        // Acts only when there is a current item and the position is above 0, whether or not it is
        // playing. The zero-delay tick replaces any pending one, so the PLAY record and the
        // foreground or background rescheduling happen on the main looper, while the position
        // update on the entity is started here at once.
        boolean res = PlayReporter.player.isPlaying();
        long duration = PlayReporter.player.getCurrentPosition();
        LogManager.log(Log.VERBOSE,"forceReport" + "  is isPlaying ??  " + res + " |  duration  " +duration , "ReportUtil", new Object[0]);
        AudioTask task = PlayReporter.player.getCurrentItem();
        if (task != null && duration > 0L) {
            PlayReporter.getInstance().scheduleReport(task.playInfo, 0L);
            AudioDataRepository.updateEntityCurDuration(task.playInfo, duration).subscribe();

        }

    }
}
