/*
 * Implements the text-drawing contract by forwarding each call unchanged to a wrapped delegate.
 * The delegate is chosen by API level: from Lo21LayoutDelegate on M and above, from
 * LegacyLayoutDelegate below. Each obtain is meant to be paired with recycleDelegate, which
 * returns the delegate to the same class's release.
 */
package text.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.TextPaint;

public class DelegatingLayoutRenderer implements TextLayoutDelegate {

    public TextLayoutDelegate delegate;

    public DelegatingLayoutRenderer(TextLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The API level is fixed for the process, so obtain and recycleDelegate always pick the same
     * branch.
     */
    public static DelegatingLayoutRenderer obtain() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new DelegatingLayoutRenderer(Lo21LayoutDelegate.obtain());
        } else {
            return new DelegatingLayoutRenderer(LegacyLayoutDelegate.obtain());
        }
    }

    /**
     * The renderer's delegate field is not cleared, so after this it still references the released
     * delegate.
     */
    public static void recycleDelegate(final DelegatingLayoutRenderer renderer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast relies on the delegate being the one obtain created. If another type is
            // assigned to the public field, a ClassCastException is thrown here.
            Lo21LayoutDelegate.release((Lo21LayoutDelegate)renderer.delegate);
        } else {
            LegacyLayoutDelegate.release((LegacyLayoutDelegate)renderer.delegate);
        }
    }

    @Override
    public void drawTextRun(TextPaint paint, CharSequence source, int start, int end, int contextStart, LineDirections direction, boolean isRTL, Layout.TabStops tabstops) {
        delegate.drawTextRun(paint, source, start, end, contextStart, direction, isRTL, tabstops);
    }

    @Override
    public float getLineHeight(Paint.FontMetricsInt fmi) {
        return delegate.getLineHeight(fmi);
    }

    @Override
    public void drawLine(Canvas canvas, float textLeftPadding, int lineTopPadding, int lineBaseline, int lineBottomPadding) {
        delegate.drawLine(canvas, textLeftPadding, lineTopPadding, lineBaseline, lineBottomPadding);
    }
}
