/*
 * Gesture callbacks for a ReadMoreTextView in which only a single tap has an effect. When the text
 * is trimmed, a tap flips the expanded state and reapplies the text.
 */
package app.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kuaishou.athena.widget.ReadMoreTextView;

public class ReadMoreGestureListener implements GestureDetector.OnGestureListener {
    public final ReadMoreTextView textView;

    public ReadMoreGestureListener(ReadMoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Every callback returns false, so the detector never reports an event as consumed.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Untrimmed text does not react, since there is nothing to expand or collapse. Expanded is
        // flipped before the text is reapplied so the new state is the one rendered.
        if (ReadMoreTextView.isTrimmed(textView)) {
            ReadMoreTextView.setExpanded(textView, !ReadMoreTextView.isExpanded(textView));
            ReadMoreTextView.callApplyText(textView);
        }
        return false;
    }
}
