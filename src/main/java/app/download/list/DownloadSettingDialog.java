/*
 * Right-aligned dialog that hosts a DownloadSettingFragment as a child. Title, items and listener
 * may be set in any order before showing, because each setter creates the child on first use.
 * onViewCreated then embeds the child in the inflated layout with the dialog's own arguments, and
 * onDestroyView removes it again. If no setter was called, the child stays null and the dialog
 * shows only its layout.
 */
package app.download.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.download.ui.DownloadSettingFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.span.RightAlignedDialog;

import java.util.List;

public class DownloadSettingDialog extends RightAlignedDialog
{
    /**
     * Holds the child settings fragment. It survives onDestroyView, so a later onViewCreated
     * embeds the same instance again.
     */
    public DownloadSettingFragment dialog;

    public void setItems(List<DownloadSettingFragment.Item> items)
    {
        if (dialog == null)
        {
            dialog = new DownloadSettingFragment();
        }

        dialog.addItems(items);
    }

    public void setListener(DownloadSettingFragment.OptionListener listener)
    {
        if (dialog == null)
        {
            dialog = new DownloadSettingFragment();
        }

        dialog.setListener(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.kVg, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (dialog != null)
        {
            // Removes the child; allowing state loss keeps it from throwing
            // after the state has been saved.
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(dialog)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean useWindowAnimation()
    {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // The soft input mode is set before the dim and the super call.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setDimBackground(true);
        super.onViewCreated(view, savedInstanceState);

        if (dialog != null)
        {
            dialog.setUserVisibleHint(true);
            // The child receives the same Bundle the dialog was given, so one setArguments call on
            // the dialog configures both.
            dialog.setArguments(getArguments());
            // replace swaps out any child already in the container, and the tag lets the child be
            // found later by findFragmentByTag.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.NLg, dialog, "fragment_play_list")
                    .commitAllowingStateLoss();
        }
    }

    public void setTitle(String title)
    {
        if (dialog == null)
        {
            dialog = new DownloadSettingFragment();
        }
        dialog.setTitle(title);
    }
}
