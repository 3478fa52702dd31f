/*
 * Shrinks an Activity's content view to the visible window area while the soft keyboard is open
 * and restores it afterwards. attach finds android.R.id.content on the live Activity behind the
 * context and registers a global-layout listener. On each layout pass the listener first records
 * the full height if none is held, then compares the visible display frame against it and rewrites
 * the content view's layout height. detach unregisters the listener, and no height change happens
 * before attach has registered it.
 */
package app.res;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardHeightHelper implements ContextAware {
    public View contentView;
    public int fullHeight;
    public int visibleHeight;
    public Context mContext;
    public ViewGroup.LayoutParams contentLayoutParams;
    /**
     * Created once and reused, so attach can remove it before adding it and it is never registered
     * twice.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutChangeListener(this);

    public KeyboardHeightHelper(Context context) {
        this.mContext = context;
    }

    public void attach() {
        Activity activity = null;
        Context context = mContext;

        if (context instanceof MutableContextWrapper) {
            context = ((MutableContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // When the activity is missing or finishing, contentView keeps whatever an earlier attach
        // set.
        if (activity != null && !activity.isFinishing()) {
            contentView = activity.findViewById(android.R.id.content);
        }
        if (contentView == null) {
            return;
        }
        // Removing first keeps repeated attach calls from stacking listeners.
        if (layoutListener != null) {
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentLayoutParams = contentView.getLayoutParams();
    }

    public void detach() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            contentView = null;
        }
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    private int getVisibleHeight() {
        if (contentView != null) {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            return r.height();
        }
        return 0;
    }

    private void measureFullHeight() {
        // Zero means not yet measured. updateContentHeight resets it to zero when the keyboard is
        // judged closed, so the next pass measures again.
        if (fullHeight == 0 && contentView != null) {
            fullHeight = contentView.getMeasuredHeight();
            visibleHeight = contentView.getMeasuredHeight();
        }
    }

    // 可见区域缩小超过四分之一时视为软键盘弹出，内容高度跟随可见区域；否则恢复为 MATCH_PARENT
    private void updateContentHeight() {
        int height = getVisibleHeight();
        if (height != visibleHeight) {
            // A drop of more than a quarter counts as keyboard open. For full 2000 and visible
            // 1200, 800 > 500, so the height becomes 1200. For visible 1900, 100 <= 500, so
            // MATCH_PARENT is restored.
            if (fullHeight - height > fullHeight / 4) {
                contentLayoutParams.height = height;
            } else {
                contentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                fullHeight = 0;
            }
            visibleHeight = height;
            if (contentView != null) {
                // The parent relayout applies the new height. The pass it triggers sees height
                // equal to visibleHeight and changes nothing.
                contentView.getParent().requestLayout();
            }
        }
    }

    public static void initFullHeight(KeyboardHeightHelper helper) {
        helper.measureFullHeight();
    }

    public static void onLayoutChanged(KeyboardHeightHelper helper) {
        helper.updateContentHeight();
    }

    public static View getContentView(KeyboardHeightHelper helper) {
        return helper.contentView;
    }

}
