package com.kuaishou.athena.push;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.push.open.PushOpenDialogBinder;
import app.push.open.tips.PushTipsHelper;

/**
 * Asks the user to turn on push notifications: "confirm" opens the app's notification settings,
 * "close" dismisses the dialog. Showing it marks the tips as shown.
 */
public class PushOpenDialogFragment extends DialogFragment {
    public TextView mTitleTv;
    public TextView mContentTv;
    public TextView mPositiveTv;
    public KwaiImageView mImageView;
    private PushOpenDialogBinder binder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.push_open_dialog, container, false);
        binder = new PushOpenDialogBinder(this, view);
        PushTipsHelper.setTipsShown(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
        super.onDestroyView();
    }

    /** Opens the system's notification settings of this app, then closes the dialog. */
    public void confirm() {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        dismissAllowingStateLoss();
    }

    public void close() {
        dismissAllowingStateLoss();
    }
}
