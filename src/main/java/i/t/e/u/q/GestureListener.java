package i.t.e.u.q;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kuaishou.athena.widget.seekbar.LimitedMarkableSeekBar;

/**
 * Touches of the markable seek bar: a press within reach of the mark thumb takes hold of it (the
 * bar then ignores moves until the finger is lifted, and the progress goes to the mark).
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LimitedMarkableSeekBar seekBar;

    public GestureListener(LimitedMarkableSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        float reach = seekBar.interval / 2f;
        if (seekBar.thumbX > -1 && Math.abs(e.getX() - seekBar.thumbX) <= reach
                && (seekBar.thumbY <= -1 || Math.abs(e.getY() - seekBar.thumbY) <= reach)) {
            seekBar.thumbCaptured = true;
            seekBar.onStartTrackingTouch(seekBar);
            return true;
        }
        return false;
    }
}
