package app.sdk.yoda.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the page above the soft keyboard in a window drawn under the status bar, where the window
 * is not resized for the keyboard: on each layout the content's first child is given the height
 * of the part of the window the keyboard leaves visible.
 */
public class ContentViewHelper {

    private final View mChildOfContent;
    private int mUsableHeightPrevious;

    /** contentView is the window's content frame (android.R.id.content). */
    public ContentViewHelper(View contentView) {
        mChildOfContent = ((ViewGroup) contentView).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChildOfContent);
    }

    private void resizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // more than a quarter of the window hidden: the keyboard is up
        params.height = heightDifference > usableHeightSansKeyboard / 4
                ? usableHeightSansKeyboard - heightDifference
                : usableHeightSansKeyboard;
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
