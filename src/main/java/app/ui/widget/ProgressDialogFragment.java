/*
 * Dialog fragment that shows a progress bar and an optional title. The layout is picked when the
 * view is created, from whether a positive maximum was set. Values set before showing are stored
 * in fields and applied in onCreateView. update later changes the bar, directly on its own thread
 * or by posting a ProgressUpdateTask. Show, dismiss and window setup swallow their exceptions.
 * Cancel and dismiss are passed on to stored listeners, which are cleared after use.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kuaishou.athena.R;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 自定义进度条dialog
 *
 */
public class ProgressDialogFragment extends DialogFragment
        implements View.OnClickListener {
    public ProgressBar mProgress;
    public TextView label;
    public CharSequence mTitle;
    public int titleResId;
    public int mValue;
    /**
     * A value above 0, set before the view is created, picks the determinate layout; 0 picks the
     * other layout.
     */
    public int maxProgress = 0;
    public DialogInterface.OnCancelListener mListener;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * The dialog built in onCreateDialog, kept so setCanceledOnTouch can update it later.
     */
    public Dialog dialog;
    public boolean cancelOnTouchOutside;

    public ProgressDialogFragment() {
        setCancelable(true);
    }

    /**
     * Before the dialog exists, the value is only stored and is applied in onCreateDialog.
     */
    public void setCanceledOnTouch(boolean canceledOnTouchOutside) {
        this.cancelOnTouchOutside = canceledOnTouchOutside;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }

    /**
     * Must be called before the view is created to pick the determinate layout. Later changes go
     * through update.
     */
    public ProgressDialogFragment setProgressValues(int value, int max) {
        mValue = value;
        maxProgress = max;
        return this;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (mListener != null) {
            mListener.onCancel(dialogInterface);
        }
        // Cleared so the cancel listener runs at most once. onDismiss clears it as well.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        if (isDetached()) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It sets the theme that getTheme returns on the
        // next line.
        setStyle(1, android.R.style.Theme_Dialog);
        dialog = new Dialog(getActivity(), getTheme());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        if (maxProgress > 0) {
            v = inflater.inflate(R.layout.oZg, container, false);
            mProgress = v.findViewById(R.id.progress);
            mProgress.setMax(maxProgress);
            // The secondary progress is filled to the maximum.
            mProgress.setSecondaryProgress(maxProgress);
            mProgress.setProgress(mValue);
            // In the determinate layout, outside-touch cancel follows isCancelable and overrides
            // the value set in onCreateDialog.
            getDialog().setCanceledOnTouchOutside(isCancelable());
        } else {
            v = inflater.inflate(R.layout.ZXg, container, false);
            mProgress = v.findViewById(R.id.progress);
        }
        label = v.findViewById(R.id.label);
        // A resource id other than 0 takes precedence over mTitle. When neither is set, the label
        // is hidden.
        if (titleResId == 0) {
            label.setText(mTitle);
        } else {
            label.setText(titleResId);
        }
        if (TextUtils.isEmpty(mTitle) && titleResId == 0) {
            label.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so update and any pending ProgressUpdateTask do nothing once the view is gone.
        mProgress = null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The fragment is removed here when the dismiss was not started through it.
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
        // Both listeners are dropped after the first dismiss.
        dismissListener = null;
        mListener = null;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            if (getDialog() != null && getDialog().getWindow() != null) {
                WindowManager.LayoutParams windowParams = getDialog().getWindow()
                        .getAttributes();
                // A dim amount of 0 leaves whatever is behind the dialog undimmed.
                windowParams.dimAmount = 0;
                getDialog().getWindow().setAttributes(windowParams);

                getDialog().getWindow().setBackgroundDrawableResource(R.drawable.Hpg);
            }
        } catch (Exception ignored) {
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.mListener = onCancelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * Clears any resource title so that onCreateView uses this text. It updates the label at once
     * if the view exists.
     */
    public ProgressDialogFragment setTitle(CharSequence title) {
        mTitle = title;
        titleResId = 0;
        try {
            if (label != null) {
                label.setText(mTitle);
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    /**
     * Clears any text title so the resource id wins. It updates the label at once if the view
     * exists.
     */
    public ProgressDialogFragment setTitle(int title) {
        mTitle = null;
        titleResId = title;
        try {
            if (label != null) {
                label.setText(titleResId);
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    /**
     * Keeps the maximum stored at creation, or at setProgressValues.
     */
    public void update(int value) {
        update(value, maxProgress);
    }

    /**
     * Exceptions from the base show, such as after the state is saved, are ignored, and the dialog
     * is not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing without a view or while the bar has no Handler, as when it is not attached. On
     * the bar's looper thread it sets max and progress directly. From any other thread it posts a
     * task; note that the task's constructor takes max before progress.
     */
    public void update(int value, int max) {
        if (mProgress == null) {
            return;
        }
        try {
            Handler handler = mProgress.getHandler();
            if (handler == null) {
                return;
            }
            if (Thread.currentThread().getId() == handler.getLooper().getThread().getId()) {
                mProgress.setMax(max);
                mProgress.setProgress(value);
            } else {
                mProgress.post(new ProgressUpdateTask(this, max, value));
            }
        } catch (Throwable e) {
        }
    }
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns the base show's result, or -1 if the base show threw.
        int value = -1;
        try {
            value = super.show(transaction, tag);
        } catch (Exception e) {
        }
        return value;
    }
}
