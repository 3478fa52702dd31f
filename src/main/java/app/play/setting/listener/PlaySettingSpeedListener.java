/*
 * Applies the speed picked in the speed capsule. The tag is parsed as a float, sent to
 * AudioPlayManager and saved as the last speed. The label at that index is then reported as a
 * PANEL_PLAY_SETTINGS event.
 */
package app.play.setting.listener;

import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.athena.business.play.setting.PlaySettingFragment;
import com.kuaishou.athena.widget.CapsuleView;

import app.helper.StringUtils2;
import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.log3.TaskEvent;

public class PlaySettingSpeedListener implements CapsuleView.IndexListener {

    public final PlaySettingFragment fragment;
    public final String[] speedLabels;

    public PlaySettingSpeedListener(final PlaySettingFragment fragment, String[] speedLabels) {
        this.fragment = fragment;
        this.speedLabels = speedLabels;
    }

    @Override
    public void onIndexChanged(final int index, final String tag) {
        // An empty tag sets the player back to 1x and returns before anything is saved or logged.
        if (TextUtils.isEmpty(tag)) {
            AudioPlayManager.getInstance().setSpeed(1f);
            return;
        }
        // If the tag is not a number, setSpeed is never called, but 0 is still saved as the last
        // speed.
        float realSpeed = 0;
        try {
            float speed = Float.parseFloat(tag);
            AudioPlayManager.getInstance().setSpeed(speed);
            realSpeed = speed;
        } catch (NumberFormatException ignore) {
        }
        AppPrefs.setLastAudioSpeed(realSpeed);
        // Indexes beyond the label array are not logged.
        if (index < speedLabels.length) {
            Bundle bundle = StringUtils2.bundleOf("click_area", "speed");
            bundle.putString("value", speedLabels[index]);
            TaskEvent.sendTaskWithParams("PANEL_PLAY_SETTINGS", bundle);
        }
    }
}
