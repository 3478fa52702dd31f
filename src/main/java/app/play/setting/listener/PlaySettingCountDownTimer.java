/*
 * Each run updates the sleep-timer countdown text, and once the end time has passed it ends the
 * timer instead.
 */
package app.play.setting.listener;

import com.kuaishou.athena.business.play.setting.PlaySettingFragment;

import app.async.GuardedRunnable;
import app.audio.player.AudioPlayManager;
import app.util2.DateUtils;

public class PlaySettingCountDownTimer extends GuardedRunnable {

    public final PlaySettingFragment fragment;

    public PlaySettingCountDownTimer(final PlaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doWork() {
        // remainTime is the number of milliseconds until the manager's sleepEndTime. If
        // sleepEndTime is 0, the result is negative and the else branch runs.
        final long remainTime = AudioPlayManager.getInstance().sleepEndTime - System.currentTimeMillis();
        if (remainTime > 0) {
            fragment.tvCountDown.setText(String.format("%s后，将暂停播放", DateUtils.formatDurationHms(remainTime)));
        } else {
            // Stops the countdown through the fragment, then sets the manager's timer type and end
            // time to zero.
            PlaySettingFragment.stopFromFragment(fragment);
            AudioPlayManager.getInstance().timerType = 0;
            AudioPlayManager.getInstance().sleepEndTime = 0;
            fragment.timerCapsuleView.selectIndex(fragment.keys.length);
        }
    }
}
