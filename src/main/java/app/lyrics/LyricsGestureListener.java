/*
 * Routes gestures on a LyricsView. Double taps go to its tap listener, and confirmed single taps
 * go to the view unless taps are blocked.
 */
package app.lyrics;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velbeno.drabelia.widget.lrc.LyricsView;

public class LyricsGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LyricsView lyricsView;

    public LyricsGestureListener(LyricsView lyricsView) {
        super();
        this.lyricsView = lyricsView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The double tap is consumed only when a listener exists and returns true. Otherwise it
        // falls back to the base class, which returns false.
        return (LyricsView.getTapListener(lyricsView) != null && LyricsView.getTapListener(lyricsView).onLyricsDoubleTap()) || super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Returning false leaves blocked taps unhandled.
        if (LyricsView.isTapBlocked(lyricsView)) return false;
        return lyricsView.onSingleTapConfirmed(e);
    }


}
