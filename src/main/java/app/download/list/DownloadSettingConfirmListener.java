/*
 * Handles the settings panel's button. It closes the enclosing dialog when the fragment sits
 * inside a DialogFragment, then reports onCancel to the fragment's listener if one is set.
 */
package app.download.list;

import android.view.View;

import com.kuaishou.athena.business.download.ui.DownloadSettingFragment;

import androidx.fragment.app.DialogFragment;

public class DownloadSettingConfirmListener implements View.OnClickListener
{
    public final DownloadSettingFragment fragment;

    public DownloadSettingConfirmListener(DownloadSettingFragment downloadSettingFragment)
    {
        this.fragment = downloadSettingFragment;
    }

    @Override
    public void onClick(View view)
    {
        if (this.fragment.getParentFragment() instanceof DialogFragment)
        {
            ((DialogFragment) this.fragment.getParentFragment()).dismissAllowingStateLoss();
        }
        // Dismissal is requested before the callback, so the listener runs with the dialog already
        // closing.
        if (this.fragment.listener != null)
        {
            this.fragment.listener.onCancel();
        }
    }
}
