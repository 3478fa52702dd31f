/*
 * Maps a touch on a text view to the span under the finger. On a press it selects that span's text
 * range; on a release it calls the span's onClick. On either event it clears the selection when no
 * span is hit. handleSpanTouch accepts any span type implementing the nested listener interface,
 * while handleClickableTouch uses the platform ClickableSpan. Both return true only when a span
 * was hit, so the caller can consume the event.
 */
package text.spans;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

public class SpanClickHandler {
    public interface SpanClickListener {
        void onClick(View widget);
    }

    /**
     * _class picks which listener span type is looked up at the touched offset.
     */
    public static boolean handleSpanTouch(
            View widget,
            Layout layout,
            Spanned text,
            Class<? extends SpanClickListener> _class,
            MotionEvent event
    ){
        int action = event.getAction();

        // Only down and up events are handled; move, cancel and other actions return false and
        // leave the selection untouched.
        if (action == MotionEvent.ACTION_UP ||action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // View coordinates become layout coordinates by removing padding and adding scroll.
            // Example: x 120 with paddingLeft 16 and scrollX 40 gives 144.
            x -= widget.getPaddingLeft();
            y -= widget.getPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            // The line is found first, then the character offset nearest to x on that line.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            SpanClickListener[] links = text.getSpans(off, off, _class);

            if (links.length != 0) {
                // When several spans cover the offset, only the first one returned is used.
                if (action == MotionEvent.ACTION_UP)
                    links[0].onClick(widget);
                else {
                    // Selection needs a Spannable, so plain Spanned text gets clicks but no
                    // highlight.
                    if (text instanceof Spannable)
                        Selection.setSelection(
                                (Spannable) text,
                                text.getSpanStart(links[0]),
                                text.getSpanEnd(links[0])
                        );
                }
                return true;
            } else {
                if (text instanceof Spannable)
                    Selection.removeSelection((Spannable) text);
            }
        }
        return false;
    }

    /**
     * Works the same way as handleSpanTouch, but the text must be a Spannable, so selection is
     * always updated.
     */
    public static boolean handleClickableTouch(
            View widget,
            Layout layout,
            Spannable text,
            MotionEvent event
    ){
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getPaddingLeft();
            y -= widget.getPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = text.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP)
                    links[0].onClick(widget);
                else {
                    Selection.setSelection(
                            text,
                            text.getSpanStart(links[0]),
                            text.getSpanEnd(links[0])
                    );
                }
                return true;
            } else {
                Selection.removeSelection(text);
            }
        }
        return false;
    }
}
