/*
 * Toggles the low-noise option based on the button's current selected state. The flipped state is
 * saved to AppPrefs and passed to the player's setPlayerLooping. It is also shown through the
 * mask's visibility, the button's selected state and its text colour.
 */
package app.play.setting.listener;

import android.graphics.Color;
import android.view.View;

import com.kuaishou.athena.business.play.setting.PlaySettingFragment;

import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;

public class PlaySettingNoiseClickListener implements View.OnClickListener {
    public final PlaySettingFragment fragment;

    public PlaySettingNoiseClickListener(final PlaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final boolean isSelected = fragment.tvNoiseAi.isSelected();
        AppPrefs.setEnableLowNoise(!isSelected);
        AudioPlayManager.getInstance().setPlayerLooping(!isSelected);
        fragment.maskNoise.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        fragment.tvNoiseAi.setSelected(!isSelected);
        // Switching the option off makes the text translucent white; switching it on makes it
        // opaque black.
        fragment.tvNoiseAi.setTextColor(isSelected ? Color.parseColor("#4DFFFFFF") : Color.parseColor("#FF000000"));
    }
}
