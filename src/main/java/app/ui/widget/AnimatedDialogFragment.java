/*
 * Base for dialog fragments whose content view, built by the subclass in createContentView, sits
 * inside a FrameLayout backdrop and is animated in and out. onCreateDialog builds a cancelable
 * dialog with the style in mStyle. onActivityCreated sizes the window, attaches the backdrop's
 * click and layout listeners and scales the content up from 0.8 while fading it in. The dismiss
 * methods first shrink and fade the content when it is on screen. Showing goes through
 * showAtCenter, showAtBottom (which record position and anchor) or showWithOrigin, and cancel and
 * dismiss events are passed on to stored listeners.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.R;

import app.reflect.ReflectUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 带背景动画的dialog
 *
 */
public abstract class AnimatedDialogFragment extends DialogFragment {
    /** A cancel listener told only once, at the first cancel. */
    public DialogInterface.OnCancelListener onceCancelListener;
    /**
     * Milliseconds, as ViewPropertyAnimator takes them; used for both the open and the close
     * animation.
     */
    public static final int ANIM_DURATION = 100;
    /**
     * mPosition starts at 0, so a fragment not shown through showAtBottom counts as centered.
     */
    public static final int POSITION_CENTER = 0;
    public static final int POSITION_BOTTOM = 1;
    /**
     * The open animation grows the content from this scale to 1, and the close animations shrink
     * it back to this scale.
     */
    public static final float SCALE_START = 0.8f;
    public View contentView;
    public FrameLayout containerLayout;
    public boolean cancelOnTouchOutside;
    public DialogInterface.OnCancelListener cancelListener;

    /**
     * Read only in onCreateDialog, so a change made after the dialog is built has no effect on it.
     */
    public int mStyle = R.style.aeh;
    public DialogInterface.OnDismissListener dismissListener;
    public int mPosition;
    public boolean animated = true;
    /**
     * The origin is written by showWithOrigin and the static setters and read through the static
     * getters.
     */
    public int originX;
    public int originY;
    public View anchorView;
    /**
     * Width and height are only stored here; they are read back through getWidth and getOffsetY.
     */
    public int width;
    public int height;

    /**
     * 创建对应的内容View
     */
    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState);

    /**
     * 弹出框的大小发生变化
     */
    public void onSizeChanged(int width, int height) {
    }

    /**
     * Returns this so calls can be chained before showing.
     */
    public AnimatedDialogFragment setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    /**
     * 是否开始 dialog 出现动画
     * @param animated
     */
    public final void setAnimated(boolean animated) {
        // Stored only; it is read back through isAnimated.
        this.animated = animated;
    }

        /**
         * Guarantees that getArguments is non-null afterwards so callers can put values straight
         * into it. setArguments throws once the fragment is added and its state has been saved, so
         * call this before showing.
         */
        public final void ensureArguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }


    public DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }


    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * True for the default position as well, because mPosition starts at POSITION_CENTER.
     */
    public final boolean isCenterPosition() {
        return mPosition == POSITION_CENTER;
    }

    /**
     * Calls the base dismissAllowingStateLoss directly, skipping this class's animated override.
     * It does nothing when the fragment has no FragmentManager, and it swallows any exception
     * thrown while closing.
     */
    public void dismissSafely() {
        try {
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception ignored) {
        }
    }

    //这里是为了实现关闭在背景消失前，框框消失的问题
    @Override
    public void dismiss() {
        // The animation runs only while the content is on screen. Otherwise, for example before
        // the view exists or once it is hidden, the fragment closes at once through dismissSafely.
        // The animator ends in the HideAnimatorListener, which is given this fragment.
        if (contentView != null && contentView.isShown()) {
            contentView.animate()
                    .setDuration(ANIM_DURATION)
                    .scaleX(SCALE_START)
                    .scaleY(SCALE_START)
                    .alpha(0f)
                    .setListener(new HideAnimatorListener(this))
                    .start();
        } else {
            dismissSafely();
        }
    }

    //这里是为了实现关闭在背景消失前，框框消失的问题
    @Override
    public void dismissAllowingStateLoss() {
        // Same shrink and fade as dismiss, but it finishes through a ShowAnimatorListener, and
        // when the content is not shown it calls the base dismissAllowingStateLoss directly.
        if (contentView != null && contentView.isShown()) {
            contentView.animate()
                    .setDuration(ANIM_DURATION)
                    .scaleX(SCALE_START).scaleY(SCALE_START)
                    .alpha(0)
                    .setListener(new ShowAnimatorListener(this)).start();
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns this for chaining; the value is only stored.
     */
    public AnimatedDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    public AnimatedDialogFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog is fetched before super.onActivityCreated, and the window is looked up from
        // it afterwards.
        Window window = null;
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        // When the fragment is embedded rather than shown as a dialog, the window setup and the
        // open animation are both skipped.
        if (!getShowsDialog()) {
            return;
        }
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {

            // Replaces the dialog window's own enter and exit animations, so the content
            // animations below decide how the dialog looks.
            window.setWindowAnimations(R.style.heh);

            FragmentActivity activity = getActivity();
            // The width fills the screen. The height copies the activity decor view's height at
            // this moment, in pixels, so the backdrop covers the whole activity area.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, activity.getWindow()
                    .getDecorView().getHeight());

            // 点击空白区域关闭
            containerLayout.setOnClickListener(new DismissClickListener(this));
            // The layout listener is given both the fragment and the activity.
            containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CenterLayoutListener(this, activity));
        }

        // 打开动画
        contentView.setScaleX(SCALE_START);
        // The alpha start value is not set here, so the fade begins from whatever alpha the
        // content view already has. The animation starts even when no window was found.
        contentView.setScaleY(SCALE_START);
        contentView.animate().setDuration(ANIM_DURATION).alpha(1).scaleX(1).scaleY(1).start();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The one-shot listener is cleared after its first call, while cancelListener is told
        // about every cancel.
        if (this.onceCancelListener != null) {
            this.onceCancelListener.onCancel(dialogInterface);
        }
        this.onceCancelListener = null;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both the fragment and the dialog are made cancelable by back press and by outside touch.
        // This replaces any earlier setCancelable(false).
        setCancelable(true);
        // Style 1 is DialogFragment.STYLE_NO_TITLE. setStyle has to run before
        // super.onCreateDialog, because the base builds the dialog from the theme that setStyle
        // stores.
        setStyle(1, mStyle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Final, so subclasses can only supply content through createContentView. The FrameLayout
        // is the backdrop whose clicks are handled in onActivityCreated. createContentView must
        // not return null, because addView rejects a null child.
        containerLayout = new FrameLayout(getContext());
        contentView = createContentView(inflater, containerLayout, savedInstanceState);
        containerLayout.addView(contentView);
        return containerLayout;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The base handling runs first, then the listener is told.
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

        /**
         * Replaces any earlier listener; this is the one called on every cancel.
         */
        public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.cancelListener = onCancelListener;
    }

        /**
         * The stored listener is called from onDismiss after the base handling.
         */
        public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * Stored for onCreateDialog, so it must be set before the dialog is created.
     */
    public final void setStyle(int mBackground) {
        this.mStyle = mBackground;
    }

    /**
     * Writes the private DialogFragment flags mDismissed and mShownByMe by reflection, then adds
     * itself with commitAllowingStateLoss. Unlike show, that commit does not throw after the
     * activity's state is saved. Any exception in these steps is printed and the method returns
     * false; otherwise it returns true.
     */
    public boolean showWithOrigin(FragmentManager manager, String tag, int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
        try {
            ReflectUtils.setField(this, "mDismissed", false);
            ReflectUtils.setField(this, "mShownByMe", true);
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Records the anchor and bottom position, then calls the standard show. An
     * IllegalStateException, such as one raised after state is saved, is printed and the dialog is
     * not shown.
     */
    public void showAtBottom(FragmentManager manager, String tag, View anchorView) {
        this.anchorView = anchorView;
        mPosition = POSITION_BOTTOM;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showAtBottom but records POSITION_CENTER.
     */
    public void showAtCenter(FragmentManager manager, String tag, View anchorView) {
        this.anchorView = anchorView;
        mPosition = POSITION_CENTER;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors read or write the given instance's fields directly, with no checks.
     */
    public static View getContentView(AnimatedDialogFragment dialog) {
        return dialog.contentView;
    }

    public static int getPosition(AnimatedDialogFragment dialog) {
        return dialog.mPosition;
    }

    public static int getOriginX(AnimatedDialogFragment dialog) {
        return dialog.originX;
    }

    public static void setOriginX(AnimatedDialogFragment dialog, int originX) {
        dialog.originX = originX;
    }

    public static int getOriginY(AnimatedDialogFragment dialog) {
        return dialog.originY;
    }

    public static void setOriginY(AnimatedDialogFragment dialog, int originY) {
        dialog.originY = originY;
    }

    public static boolean isCancelOnTouchOutside(AnimatedDialogFragment dialog) {
        return dialog.cancelOnTouchOutside;
    }

    public static boolean isAnimated(AnimatedDialogFragment dialog) {
        return dialog.animated;
    }

    public static int getWidth(AnimatedDialogFragment dialog) {
        return dialog.width;
    }

    /**
     * Returns the value set through setHeight.
     */
    public static int getOffsetY(AnimatedDialogFragment dialog) {
        return dialog.height;
    }
}
