/*
 * Closes the activity that hosts the play settings fragment on click. It does nothing if
 * getActivity returns null or the activity is already finishing.
 */
package app.play.setting.listener;

import android.app.Activity;
import android.view.View;

import com.kuaishou.athena.business.play.setting.PlaySettingFragment;

public class PlaySettingCloseListener implements View.OnClickListener {
    public final PlaySettingFragment fragment;

    public PlaySettingCloseListener(final PlaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
