/*
 * Contract for the drawing steps of the layout renderer: line height from font metrics, drawing a
 * line at given positions, and drawing one directed text run with tab stops.
 */
package text.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;

public interface TextLayoutDelegate {

    public float getLineHeight(final Paint.FontMetricsInt fmi);

    public void drawLine(final Canvas canvas, final float x, final int top, final int baseline, final int bottom);

    public void drawTextRun(final TextPaint paint, final CharSequence source, int start, int end, int contextStart, LineDirections direction, boolean isRTL, final Layout.TabStops tabstops);
}
