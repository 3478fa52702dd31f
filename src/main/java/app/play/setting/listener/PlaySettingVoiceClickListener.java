/*
 * Toggles the audio-enhance option based on the voice button's selected state. The flipped state
 * is saved to AppPrefs and passed to the player's setPlayerMuted. It is also shown through the
 * mask's visibility, the button's selected state and its text colour.
 */
package app.play.setting.listener;

import android.graphics.Color;
import android.view.View;

import com.kuaishou.athena.business.play.setting.PlaySettingFragment;

import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;

public class PlaySettingVoiceClickListener implements View.OnClickListener {
    public final PlaySettingFragment fragment;

    public PlaySettingVoiceClickListener(final PlaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final boolean isSelected = fragment.tvVoice.isSelected();
        AppPrefs.setEnableEnhanceAudio(!isSelected);
        AudioPlayManager.getInstance().setPlayerMuted(!isSelected);
        fragment.maskVoice.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        fragment.tvVoice.setSelected(!isSelected);
        // Switching the option off makes the text translucent white; switching it on makes it
        // opaque black.
        fragment.tvVoice.setTextColor(isSelected ? Color.parseColor("#4DFFFFFF") : Color.parseColor("#FF000000"));
    }
}
