/*
 * Shows a confirm-style dialog with an optional title, message, negative button, a positive button
 * that always shows and a close icon. Callers fill a DialogBuilder whose build() copies every
 * setting into a new fragment. onViewCreated binds the views and calls updateViews to apply those
 * settings. The text and flag fields go into the saved-state bundle and come back in onCreate; the
 * listeners and callbacks live only in fields, so after the fragment is recreated they are null.
 */
package com.kuaishou.athena.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import androidx.fragment.app.DialogFragment;

import app.util2.AppUtils;
import app.ViewUtils;
import app.dialog2.DesignDialogBinding;

/**
 * Its public fields hold the settings between build() and updateViews, which reads them once when
 * the view is created.
 */
public class KwaiDesignDialogFragment extends DialogFragment implements ViewBindingProvider {
    /** A cancel listener told only once, at the first cancel. */
    public DialogInterface.OnCancelListener onceCancelListener;
    public interface ButtonCallback {
        void onClick(DialogFragment dialog);
    }

    @BindView(R.id.eSg)
    public TextView mTitleTv;
    @BindView(R.id.dPg)
    public TextView mContentTv;
    @BindView(R.id.XBg)
    public TextView mNegativeTv;
    @BindView(R.id.ZBg)
    public TextView mPositiveTv;
    @BindView(R.id.OHg)
    public ImageView mCloseIV;

    public CharSequence mTitle;
    public CharSequence mMessage;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public ButtonCallback positiveListener;
    public ButtonCallback negativeListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnCancelListener cancelListener;
    /**
     * All three flags default to true, both here and in DialogBuilder, so a dialog built with no
     * setters can be cancelled, shows the message as-is with links and shows the close icon.
     */
    public boolean cancelable = true;
    public boolean messageLinkable = true;
    public boolean closeVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A null bundle means a first creation, and the fields keep what build() set; otherwise
        // the saved values replace them.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getCharSequence("design_dialog_title");
            mMessage = savedInstanceState.getCharSequence("design_dialog_message");
            positiveText = savedInstanceState.getCharSequence("design_dialog_positive");
            negativeText = savedInstanceState.getCharSequence("design_dialog_negative");
            cancelable = savedInstanceState.getBoolean("design_dialog_cancelable", true);
            messageLinkable = savedInstanceState.getBoolean("design_dialog_linkable", true);
            closeVisible = savedInstanceState.getBoolean("design_dialog_close", true);
        }
        // Runs after the restore so a recreated dialog keeps its cancel setting.
        this.setCancelable(cancelable);
        setStyle(1, R.style.beh);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putCharSequence("design_dialog_title", mTitle);
        outState.putCharSequence("design_dialog_message", mMessage);
        outState.putCharSequence("design_dialog_positive", positiveText);
        outState.putCharSequence("design_dialog_negative", negativeText);
        outState.putBoolean("design_dialog_cancelable", cancelable);
        outState.putBoolean("design_dialog_linkable", messageLinkable);
        outState.putBoolean("design_dialog_close", closeVisible);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must run after the bind call, since updateViews reads the bound view fields.
        updateViews();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mVg, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the window to 315 dp wide with its height wrapping the content. It runs in onStart
        // because the dialog window has to exist first.
        getDialog().getWindow().setLayout(ViewUtils.dip2px(getActivity(), 315), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The base class's listener is notified once and then cleared
        if (this.onceCancelListener != null) {
            this.onceCancelListener.onCancel(dialog);
        }
        this.onceCancelListener = null;
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    /**
     * Works from the field values. An empty or null text hides its view, except that the positive
     * button falls back to a fixed default label.
     */
    private void updateViews() {
        // The cast assumes the content view sits in a LinearLayout.
        LinearLayout.LayoutParams messageLayoutParams = (LinearLayout.LayoutParams) mContentTv.getLayoutParams();

        if (TextUtils.isEmpty(mTitle)) {
            mTitleTv.setVisibility(View.GONE);
            // With no title the message loses its top margin; with a title the margin is 15 dp.
            messageLayoutParams.topMargin = 0;
        } else {
            mTitleTv.setText(mTitle);
            messageLayoutParams.topMargin = AppUtils.dipToPx(15.0F);
        }
        // The changed params are set again so that the new margin takes effect.
        mContentTv.setLayoutParams(messageLayoutParams);

        if (TextUtils.isEmpty(mMessage)) {
            mContentTv.setVisibility(View.GONE);
        } else {
            // If true, the text is shown unchanged and links in it respond to taps. If false, it
            // is parsed as HTML with no movement method, so links it makes are not clickable.
            if (messageLinkable) {
                mContentTv.setText(mMessage);
                mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                mContentTv.setText(Html.fromHtml(mMessage.toString()));
            }
        }

        if (TextUtils.isEmpty(negativeText)) {
            mNegativeTv.setVisibility(View.GONE);
        } else {
            mNegativeTv.setText(negativeText);
        }

        if (TextUtils.isEmpty(positiveText)) {
            mPositiveTv.setText("确认");
        } else {
            mPositiveTv.setText(positiveText);
        }

        // INVISIBLE rather than GONE, so a hidden close icon still takes up its space in the
        // layout.
        mCloseIV.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.OHg)
    public void close(View view) {
        this.dismiss();
    }

    @OnClick(R.id.WBg)
    public void cancel(View v) {
        this.dismiss();
        if (negativeListener != null) {
            negativeListener.onClick(this);
        }
    }

    @OnClick(R.id.YBg)
    public void confirm(View v) {
        this.dismiss();
        if (positiveListener != null) {
            positiveListener.onClick(this);
        }
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // The cast assumes the target is this class. Any other target throws ClassCastException.
        return new DesignDialogBinding((KwaiDesignDialogFragment) target, view);
    }

    /**
     * Collects settings with chained setters, each returning this. Later calls to the same setter
     * overwrite earlier ones.
     */
    public static final class DialogBuilder {
        /**
         * Used only to resolve string resource ids, so the int overloads need a non-null context.
         */
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public ButtonCallback positiveListener;
        public ButtonCallback negativeListener;
        public boolean cancelable = true;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnCancelListener cancelListener;
        public boolean messageLinkable = true;
        public boolean closeVisible = true;

        public DialogBuilder(Context context) {
            mContext = context;
        }

        public DialogBuilder setMessage(@StringRes int message) {
            // Resolves the id at call time with Context.getText, which keeps any styling in the
            // resource, then stores it like the CharSequence overload.
            return setMessage(mContext.getText(message));
        }

        public DialogBuilder setTitle(@StringRes int title) {
            return setTitle(mContext.getText(title));
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public KwaiDesignDialogFragment.DialogBuilder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public DialogBuilder setMessageLinkable(boolean linkable) {
            messageLinkable = linkable;
            return this;
        }

        public DialogBuilder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /**
         * Sets the label and callback together. A null or empty label still shows the button with
         * the default label in updateViews.
         */
        public KwaiDesignDialogFragment.DialogBuilder setPositiveButton(CharSequence positiveText, KwaiDesignDialogFragment.ButtonCallback callback) {
            this.positiveText = positiveText;
            positiveListener = callback;
            return this;
        }

        public KwaiDesignDialogFragment.DialogBuilder setPositiveButton(int positiveText, KwaiDesignDialogFragment.ButtonCallback callback) {
            return setPositiveButton(mContext.getText(positiveText), callback);
        }

        /**
         * An empty label hides the negative button entirely, even when a callback is given.
         */
        public KwaiDesignDialogFragment.DialogBuilder setNegativeButton(CharSequence negativeText, KwaiDesignDialogFragment.ButtonCallback callback) {
            this.negativeText = negativeText;
            negativeListener = callback;
            return this;
        }

        public KwaiDesignDialogFragment.DialogBuilder setNegativeButton(int negativeText, KwaiDesignDialogFragment.ButtonCallback callback) {
            return setNegativeButton(mContext.getText(negativeText), callback);
        }

        /**
         * Each call makes a new fragment with the current settings. The builder can be reused, and
         * later changes to it do not affect fragments already built.
         */
        public KwaiDesignDialogFragment build() {
            KwaiDesignDialogFragment dialog = new KwaiDesignDialogFragment();
            dialog.mTitle = mTitle;
            dialog.mMessage = mMessage;
            dialog.positiveText = positiveText;
            dialog.negativeText = negativeText;
            dialog.positiveListener = positiveListener;
            dialog.negativeListener = negativeListener;
            dialog.dismissListener = dismissListener;
            dialog.cancelListener = cancelListener;
            dialog.cancelable = cancelable;
            dialog.messageLinkable = messageLinkable;
            dialog.closeVisible = closeVisible;
            return dialog;
        }
    }
}
