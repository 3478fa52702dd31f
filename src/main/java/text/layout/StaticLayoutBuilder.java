package text.layout;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.Pools;

/**
 * Pooled parameter holder that builds a StaticLayout through StaticLayout.Builder on API 23 and
 * later, and through the long constructor on older releases.
 */
public class StaticLayoutBuilder {

    /**
     * Keeps up to three idle builders; build returns this builder to it, so a builder must not be
     * used after build.
     */
    public static final Pools.SynchronizedPool<StaticLayoutBuilder> POOL = new Pools.SynchronizedPool<>(3);

    public CharSequence mText;
    public TextPaint textPaint;
    public int mWidth;
    public Layout.Alignment alignment;
    public TextDirectionHeuristic textDirection;
    public float spacingMultiplier;
    public float spacingAdd;
    public boolean includePad;
    public int breakStrategy;
    public int hyphenationFrequency;
    public int[] leftIndents;
    public int[] rightIndents;
    public TextUtils.TruncateAt ellipsize;
    public int ellipsizedWidth;
    public int maxLines;

    public int mStart;
    public int end;

    public StaticLayoutBuilder() {
        maxLines = Integer.MAX_VALUE;
    }

    /**
     * Takes a pooled builder or makes a new one and resets the main fields to defaults. Indents
     * are not reset, so values from an earlier use carry over unless set again.
     */
    public static StaticLayoutBuilder obtain(final CharSequence text, final int start, final int end, final TextPaint paint, final int width) {
        StaticLayoutBuilder b = POOL.acquire();
        if (b == null) {
            b = new StaticLayoutBuilder();
        }
        b.mText = text;
        b.mStart = start;
        b.end = end;
        b.textPaint = paint;
        b.mWidth = width;
        b.alignment = Layout.Alignment.ALIGN_NORMAL;
        b.textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        // Break strategy and hyphenation exist only from API 23; older layouts never read these
        // fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            b.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE;
            b.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE;
        }
        b.spacingMultiplier = 1.0f;
        b.spacingAdd = 0.0f;
        b.includePad = true;
        // The ellipsized width follows the layout width until ellipsizing is turned on.
        b.ellipsizedWidth = width;
        b.ellipsize = null;
        b.maxLines = Integer.MAX_VALUE;
        return b;
    }

    public StaticLayoutBuilder setText(final CharSequence text) {
        return setText(text, 0, text.length());
    }

    public StaticLayoutBuilder setText(final CharSequence text, final int start, final int end) {
        mText = text;
        mStart = start;
        this.end = end;
        return this;
    }

    public StaticLayoutBuilder setPaint(final TextPaint paint) {
        textPaint = paint;
        return this;
    }

    /**
     * Keeps the ellipsized width in step with the width only while ellipsizing is off, so a width
     * set after setEllipsize must be given through setEllipsizedWidth.
     */
    public StaticLayoutBuilder setWidth(final int width) {
        mWidth = width;
        if (ellipsize == null) {
            ellipsizedWidth = width;
        }
        return this;
    }

    public StaticLayoutBuilder setAlignment(final Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public StaticLayoutBuilder setTextDirection(final TextDirectionHeuristic textDir) {
        textDirection = textDir;
        return this;
    }


    /**
     * Set line spacing parameters.  Each line will have its line spacing multiplied by
     * {@code spacingMult} and then increased by {@code spacingAdd}.
     */
    public StaticLayoutBuilder setLineSpacing(float spacingAdd, float spacingMult) {
        this.spacingAdd = spacingAdd;
        this.spacingMultiplier = spacingMult;
        return this;
    }

    /**
     * Set whether to include extra space beyond font ascent and descent.
     */
    public StaticLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    /**
     * Set the line break strategy to be used when laying out text. The default is
     * {@link Layout#BREAK_STRATEGY_SIMPLE}.
     */
    public StaticLayoutBuilder setBreakStrategy(int breakStrategy) {
        this.breakStrategy = breakStrategy;
        return this;
    }

    /**
     * Set the hyphenation frequency to be used when laying out text.
     * The default is {@link Layout#HYPHENATION_FREQUENCY_NONE}.
     */
    public StaticLayoutBuilder setHyphenationFrequency(int hyphenationFrequency) {
        this.hyphenationFrequency = hyphenationFrequency;
        return this;
    }

    /**
     * Set indents. Arguments are arrays holding an indent amount, one per line, measured in
     * pixels.
     *
     * @param leftIndents  array of indent values for left margin, in pixels
     * @param rightIndents array of indent values for right margin, in pixels
     * @return this builder, useful for chaining
     */
    public StaticLayoutBuilder setIndents(int[] leftIndents, int[] rightIndents) {
        this.leftIndents = leftIndents;
        this.rightIndents = rightIndents;
        return this;
    }

    /**
     * Set ellipsizing on the layout. Pass <code>null</code> to turn
     * off ellipsizing.
     */
    public StaticLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    /**
     * Set width of an ellipsized string, if it is different from the width of the view.
     */
    public StaticLayoutBuilder setEllipsizedWidth(int ellipsizedWidth) {
        this.ellipsizedWidth = ellipsizedWidth;
        return this;
    }

    /**
     * Set the max lines of how many to be laid out. The default is unlimited.
     */
    public StaticLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Builds a new static layout with the provided parameters and returns
     * this builder to the pool.
     */
    public StaticLayout build() {
        StaticLayout layout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(mText, mStart, end, textPaint, mWidth);
            builder.setAlignment(alignment)
                    .setBreakStrategy(breakStrategy)
                    .setIndents(leftIndents, rightIndents)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDirection)
                    .setLineSpacing(spacingAdd, spacingMultiplier)
                    .setIncludePad(includePad)
                    .setEllipsizedWidth(ellipsizedWidth)
                    .setEllipsize(ellipsize)
                    .setMaxLines(maxLines);
            layout = builder.build();
        } else {
            // Before API 23 break strategy, hyphenation and indents are ignored.
            layout = new StaticLayout(mText, mStart, end, textPaint, mWidth, alignment, textDirection, spacingMultiplier, spacingAdd, includePad, ellipsize, ellipsizedWidth, maxLines);
        }
        POOL.release(this);
        return layout;
    }

    /**
     * Clears the text, paint and right indents held by the builder.
     */
    public void finish() {
        mText = null;
        textPaint = null;
        rightIndents = null;
    }
}
