package app.common.record.widget.drawable;

import android.view.animation.Animation;

import androidx.fragment.app.FragmentManager;

import com.velbeno.drabelia.util.audiorecord.FragmentAudioRecordPanel;

/**
 * When the record panel's exit animation ends, removes the panel fragment.
 */
public class PanelAnimationListener implements Animation.AnimationListener {
    public final FragmentAudioRecordPanel panel;

    public PanelAnimationListener(FragmentAudioRecordPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!panel.isAdded()) {
            return;
        }
        FragmentManager manager = panel.getFragmentManager();
        if (manager != null) {
            manager.beginTransaction().remove(panel).commitAllowingStateLoss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
