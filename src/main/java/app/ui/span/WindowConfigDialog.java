/*
 * Dialog fragment whose window is configured from fields set through chained setters: size,
 * gravity, animation, soft input mode, dim and theme. onCreateDialog picks the style from noTitle
 * and themeRes. onActivityCreated applies the rest to the window once both window and activity
 * exist. Cancel, dismiss and show listeners held on the fragment are forwarded to the dialog's
 * callbacks. onDestroyView runs the release hook before the views are torn down.
 */
package app.ui.span;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.R;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.ViewUtils;

public class WindowConfigDialog extends DialogFragment {

    public boolean noTitle = true;
    /**
     * 窗口高度是否自适应内容.默认true.
     */
    public boolean wrapHeight = true;
    /**
     * 窗口宽度是否自适应内容.默认false.
     */
    public boolean wrapWidth = false;
    /**
     * 0 means unset; it is used only when wrapHeight is false.
     */
    public int customHeight;
    /**
     * 0 means unset; it is used only when wrapWidth is false.
     */
    public int customWidth;
    public int themeRes = R.style.beh;
    /**
     * window的SoftInput的方式
     */
    public int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
    public boolean dimBackground = true;
    public int gravity = Gravity.CENTER;
    /**
     * -1 keeps the animation chosen by the gravity rule in onActivityCreated; any other value is
     * set as the window animations.
     */
    public int mAnimation = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        Window window = dialog == null ? null : dialog.getWindow();
        FragmentActivity activity = getActivity();
        if (window != null && activity != null) {
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!wrapHeight) {
                // Height defaults to wrap. Otherwise it is customHeight, or the activity's content
                // height when customHeight is 0.
                height = customHeight != 0 ? customHeight : ViewUtils.getContentHeight(activity);
            }
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!wrapWidth) {
                // With wrapWidth false and customWidth 0, the window fills the parent width.
                width = customWidth != 0 ? customWidth : ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // An exception from any window call is swallowed, and the settings after the failing
            // call are not applied.
            try {
                window.setLayout(width, height);
                window.setGravity(gravity);
                // Any gravity not centred on both axes clears the window animation. For example,
                // Gravity.BOTTOM has horizontal part 0 and clears it, while Gravity.CENTER keeps
                // it.
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL ||
                        (gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.CENTER_VERTICAL) {
                    window.setWindowAnimations(0);
                }
                // Checked after the gravity rule, so an explicit animation wins over the clearing
                // above.
                if (mAnimation != -1) {
                    window.setWindowAnimations(mAnimation);
                }
                window.setSoftInputMode(softInputMode);
                if (!dimBackground) {
                    // A transparent background and zero dim leave whatever is behind the dialog
                    // fully visible.
                    window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    window.setDimAmount(0f);
                }
            } catch (Exception e) {
                //no-ops
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 1: STYLE_NO_TITLE, 2: STYLE_NO_FRAME
        setStyle(isNoTitle() ? 1 : 2, themeRes);
        return super.onCreateDialog(savedInstanceState);
    }

    public WindowConfigDialog setWrapWidth(boolean wrapWidth) {
        this.wrapWidth = wrapWidth;
        return this;
    }

    public boolean isNoTitle() {
        return noTitle;
    }

    public WindowConfigDialog setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
        return this;
    }

    public WindowConfigDialog setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
        return this;
    }

    public WindowConfigDialog setThemeRes(int themeRes) {
        this.themeRes = themeRes;
        return this;
    }

    public WindowConfigDialog setSoftInputMode(int softInputMode) {
        this.softInputMode = softInputMode;
        return this;
    }

    public WindowConfigDialog setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public WindowConfigDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public WindowConfigDialog setAnimation(int animation) {
        mAnimation = animation;
        return this;
    }

    public WindowConfigDialog setCustomHeight(int customHeight) {
        this.customHeight = customHeight;
        return this;
    }

    public WindowConfigDialog setCustomWidth(int customWidth) {
        this.customWidth = customWidth;
        return this;
    }

    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
        // The listener is applied to an existing dialog at once; onStart applies it again to a
        // dialog made later.
        if (getDialog() != null) {
            getDialog().setOnShowListener(listener);
        }
    }

    @Override
    public void onStart() {
        // Set before super.onStart shows the dialog, so the listener is in place when the show
        // happens.
        if (getDialog() != null && showListener != null) {
            getDialog().setOnShowListener(showListener);
        }
        super.onStart();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /** Releases what the dialog's views hold; called when its views go away. */
    public void release() {
    }

    /**
     * Runs from onDestroyView before super, so release still sees the views.
     */
    public void onRelease() {
        release();
    }

    @Override
    public void onDestroyView() {
        onRelease();
        super.onDestroyView();
    }
}
