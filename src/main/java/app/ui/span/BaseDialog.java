/*
 * Base for dialog fragments whose subclasses supply a style, a layout and initViews. The base
 * inflates the layout, hands it to initViews, and in onStart applies dim amount, width, height and
 * gravity from overridable getters to the window. By default the window is full width, as tall as
 * its content, at the bottom, with a light dim. The fragment lifecycle fixes the order: onCreate
 * sets the style, onCreateView builds the views, and onStart sizes the window. A dismiss listener
 * held on the fragment is forwarded from onDismiss.
 */
package app.ui.span;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialog extends DialogFragment {
    public static final String TAG = "BaseDialog";
    public static final float DEFAULT_DIM_AMOUNT = 0.2F;

    /**
     * show throws IllegalStateException when the fragment manager has already saved its state. The
     * exception is swallowed, so the dialog is then simply not shown.
     */
    public void showSafely(FragmentManager manager) {
        try {
            show(manager, TAG);
        } catch (IllegalStateException e) {
            //no-ops
        }
    }

    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1: STYLE_NO_TITLE
        setStyle(1, getStyleRes());
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        if (getDialog() != null) {
            // This runs before the layout is inflated. The outside-touch rule comes from
            // isCanceledOnTouchOutside so that subclasses can change it.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        }

        View view = inflater.inflate(getLayoutRes(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // The getters are read again on each onStart, so subclass overrides apply every
                // time the dialog starts.
                windowParams.dimAmount = getDimAmount();
                windowParams.width = getWidth();
                windowParams.height = getHeight();
                windowParams.gravity = getGravity();
                window.setAttributes(windowParams);
            }
        }
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public abstract int getStyleRes();

    public float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initViews(View view);

    @Nullable
    public DialogInterface.OnDismissListener onDismissListener;

    /** Puts a string into the arguments, making them when there are none yet. */
    public void putArgument(String key, String value) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putString(key, value);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
