/*
 * A Layout with no lines. Every line query returns zero, false or null, and both paddings are
 * zero, so it reports no content whatever text, paint and width it gets. It also defines
 * run-encoding constants and two Directions that each cover a whole line as a single left-to-right
 * or right-to-left run.
 */
package text.layout;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public class EmptyLayout extends Layout {

    public EmptyLayout(final CharSequence text, final TextPaint paint, final int width, final Alignment align, final float spacingmult, final float spacingadd) {
        super(text, paint, width, align, spacingmult, spacingadd);
    }

    public EmptyLayout(final CharSequence text, final TextPaint paint, final int width, final Alignment align, final TextDirectionHeuristic textDir, final float spacingmult, final float spacingadd) {
        // The text direction is not passed on: the Layout constructor taking it is not public API.
        super(text, paint, width, align, spacingmult, spacingadd);
    }

    @Override
    public int getBottomPadding() {
        return 0;
    }

    @Override
    public int getEllipsisCount(final int line) {
        return 0;
    }

    @Override
    public int getEllipsisStart(final int line) {
        return 0;
    }

    @Override
    public int getLineCount() {
        // With zero lines, callers that loop up to this count never call the per-line methods.
        return 0;
    }

    @Override
    public int getLineDescent(final int line) {
        return 0;
    }

    @Override
    public Directions getLineDirections(final int line) {
        // Null rather than a Directions object, so a caller reading runs from it has to handle
        // null.
        return null;
    }

    @Override
    public int getLineStart(final int line) {
        return 0;
    }

    @Override
    public int getLineTop(final int line) {
        return 0;
    }

    @Override
    public int getTopPadding() {
        return 0;
    }

    @Override
    public boolean getLineContainsTab(final int line) {
        return false;
    }

    @Override
    public int getParagraphDirection(int line) {
        // 0 is neither Layout.DIR_LEFT_TO_RIGHT (1) nor DIR_RIGHT_TO_LEFT (-1).
        return 0;
    }

    /**
     * A run length uses the low 26 bits, so 0x03ffffff is the largest length, and ALL_LTR and
     * ALL_RTL use it to mean the whole line.
     */
    public static final int RUN_LENGTH_MASK = 0x03ffffff;
    public static final int RUN_LENGTH_SHIFT = 26;
    /**
     * The direction flag is bit 26, just above the length bits, matching the shift of 26.
     */
    public static final int RUN_RTL_FLAG = 1 << 26;

    /**
     * Line direction for left-to-right text
     */
    public final static Directions ALL_LTR = new Directions(new int[] {0, RUN_LENGTH_MASK });

    /**
     * Line direction for right-to-left text
     */
    public final static Directions ALL_RTL = new Directions(new int[] {0, RUN_LENGTH_MASK|RUN_RTL_FLAG });
}
