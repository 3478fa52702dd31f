/*
 * Applies the sleep-timer option picked in the timer capsule. An empty text clears the timer type
 * and stops the countdown. Otherwise, the map entry whose value equals the text supplies the timer
 * type. The countdown is then refreshed if the manager has a current task, or stopped if it has
 * none, and the choice is logged.
 */
package app.play.setting.listener;

import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.athena.business.play.setting.PlaySettingFragment;
import com.kuaishou.athena.widget.CapsuleView;

import app.helper.StringUtils2;
import app.audio.player.AudioPlayManager;
import app.log3.TaskEvent;
import app.log2.SpaceShipLog;

import java.util.Map;

public class PlaySettingTimerListener implements CapsuleView.IndexListener {

    public final PlaySettingFragment fragment;

    public PlaySettingTimerListener(final PlaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(int index, final String text) {
        SpaceShipLog.d("PlaySettingFragment", "timer set index  " + index);
        if (TextUtils.isEmpty(text)) {
            AudioPlayManager.getInstance().setTimerType(0);
            PlaySettingFragment.stopFromFragment(fragment);
        } else {
            // If no map value equals the text, the timer type stays as it was, but the click is
            // still logged.
            for (Map.Entry<Integer, String> entry : fragment.map.entrySet()) {
                if (TextUtils.equals(entry.getValue(), text)) {
                    AudioPlayManager.getInstance().setTimerType(entry.getKey());
                    if (AudioPlayManager.getInstance().currentTask != null) {
                        PlaySettingFragment.refreshFromFragment(fragment);
                    } else {
                        // With no current task, the method returns here, so nothing is logged.
                        PlaySettingFragment.stopFromFragment(fragment);
                        return;
                    }
                    break;
                }
            }
            Bundle bundle = StringUtils2.bundleOf("click_area", "stop");
            bundle.putString("value", fragment.timerLabels[index]);
            TaskEvent.sendTaskWithParams("PANEL_PLAY_SETTINGS", bundle);
        }
    }
}
