package app.download.list;

import android.view.View;

import com.kuaishou.athena.business.download.ui.DownloadSettingFragment;

import androidx.fragment.app.DialogFragment;

/**
 * Closes the parent dialog if it is a DialogFragment, then reports the tapped position to the listener when
 * one is set.
 */
public class DownloadSettingItemClickListener implements View.OnClickListener
{
    public final DownloadSettingFragment fragment;

    public final int position;

    public DownloadSettingItemClickListener(DownloadSettingFragment downloadSettingFragment, int position)
    {
        this.fragment = downloadSettingFragment;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Dismisses before the callback so the dialog is closed whatever the listener does.
        if (this.fragment.getParentFragment() instanceof DialogFragment)
        {
            ((DialogFragment) this.fragment.getParentFragment()).dismissAllowingStateLoss();
        }
        if (this.fragment.listener != null)
        {
            this.fragment.listener.onItemSelected(this.position);
        }
    }
}
