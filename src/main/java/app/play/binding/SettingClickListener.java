/*
 * On click, turns off the play-setting tip preference, hides the tip icon, and opens
 * PlayerSettingActivity with the icon from the current play info.
 */
package app.play.binding;

import android.view.View;

import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;
import com.kuaishou.athena.business.play.setting.PlayerSettingActivity;

import app.main.AppPrefs;

public class SettingClickListener implements View.OnClickListener {
    public final PlayerDetailControllerPresenter presenter;

    public SettingClickListener(PlayerDetailControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The preference and the tip view are updated even if the activity cannot be opened below.
        AppPrefs.setShowPlaySettingTip(false);
        presenter.ivSettingTip.setVisibility(View.GONE);
        // Navigation is skipped when the presenter has no activity or no playInfo. audioTask
        // itself is expected to be non-null.
        if (presenter.getActivity() != null && presenter.audioTask.playInfo != null) {
            PlayerSettingActivity.startPlayerSetting(presenter.getActivity(), presenter.audioTask.playInfo.icon);
        }
    }
}
