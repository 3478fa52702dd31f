/*
 * Touch listener that sends each event on a ReadMoreTextView to the view's GestureDetector.
 */
package app.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.athena.widget.ReadMoreTextView;

public class ReadMoreTouchListener implements View.OnTouchListener {
    public final ReadMoreTextView textView;

    public ReadMoreTouchListener(ReadMoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ReadMoreTextView.getGestureDetector(textView).onTouchEvent(motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
