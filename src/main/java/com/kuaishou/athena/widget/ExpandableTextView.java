/*
 * Shows text cut to a set number of lines, ending in an ellipsis and an expand link, or shows the
 * full text with a collapse link, and switches between the two on a tap. setText keeps the
 * caller's text in originalText and gives TextView a version that getNewTextByConfig rebuilds for
 * the current expandState. toggle flips that state and rebuilds from originalText again. The link
 * is one ToggleSpan laid over the suffix and drawn in colours for each state, and
 * TouchSpanMovementMethod tracks presses on it. A tap on the span and a click on the whole view
 * can both reach toggle, so the span reads the view's current click listener through reflection to
 * keep the two from both firing.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.kuaishou.athena.R;

import app.ui.widget.ExpandableTextLayoutListener;

import java.lang.reflect.Field;

public class ExpandableTextView extends AppCompatTextView {
    /**
     * Class names looked up by reflection in getCurrentClickListener to read the listener
     * currently set on the view.
     */
    public static final String VIEW_CLASS_NAME = "android.view.View";
    public static final String LISTENER_INFO_CLASS_NAME = "android.view.View$ListenerInfo";

    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;

    /**
     * Fallback that init uses when no ellipsis text came from the attributes.
     */
    public static final String ELLIPSIS = "..";
    public static final String DEFAULT_EXPAND_SPACING = " ";
    public static final String DEFAULT_COLLAPSE_SPACING = " ";
    public static final int DEFAULT_MAX_LINES = 2;
    public static final int DEFAULT_COLLAPSED_COLOR = 0xFF3498DB;
    public static final int DEFAULT_EXPANDED_COLOR = 0xFFE74C3C;
    public static final int DEFAULT_COLLAPSED_BG_COLOR = 0x55999999;
    public static final int DEFAULT_EXPANDED_BG_COLOR = 0x55999999;
    public static final boolean DEFAULT_CLICK_TO_TOGGLE = true;
    public static final boolean DEFAULT_TOGGLE_ENABLED = true;
    public static final boolean DEFAULT_EXPAND_SUFFIX_ENABLED = true;
    public static final boolean DEFAULT_DYNAMIC_LAYOUT_ENABLED = true;
    public static final boolean DEFAULT_FAKE_BOLD = false;

    /**
     * One span object, attached again to each rebuilt text, so its pressed flag and click
     * behaviour are shared across rebuilds.
     */
    public ToggleSpan toggleSpan;

    public TextPaint paint;

    /**
     * Set only when clickToToggle is true; ToggleSpan checks the live click listener against this
     * type.
     */
    public ToggleClickListener clickListener;

    /**
     * Suffix parts: wherever safeLength and emptyIfNull are used, a null value counts as zero
     * characters in the collapsed-length math.
     */
    public String ellipsisText;
    public String expandSpacing = DEFAULT_EXPAND_SPACING;
    public String collapseSpacing = DEFAULT_COLLAPSE_SPACING;
    public String expandText;
    public String collapseText;
    public boolean fakeBold = DEFAULT_FAKE_BOLD;
    public boolean clickToToggle = DEFAULT_CLICK_TO_TOGGLE;
    public boolean toggleEnabled = DEFAULT_TOGGLE_ENABLED;
    public boolean expandSuffixEnabled = DEFAULT_EXPAND_SUFFIX_ENABLED;
    public boolean dynamicLayoutEnabled = DEFAULT_DYNAMIC_LAYOUT_ENABLED;

    /**
     * Number of lines kept when collapsed; text with this many lines or fewer is shown unchanged
     * in either state.
     */
    public int maxLines = DEFAULT_MAX_LINES;
    public int collapsedColor = DEFAULT_COLLAPSED_COLOR;
    public int expandedColor = DEFAULT_EXPANDED_COLOR;
    public int collapsedBgColor = DEFAULT_COLLAPSED_BG_COLOR;
    public int expandedBgColor = DEFAULT_EXPANDED_BG_COLOR;
    /**
     * Either STATE_COLLAPSED or STATE_EXPANDED; for any other value getNewTextByConfig returns
     * originalText as is and toggle leaves the value unchanged.
     */
    public int expandState = STATE_COLLAPSED;

    /**
     * Undecorated text from the last setText; every rebuild starts from this, never from the
     * displayed text.
     */
    public CharSequence originalText;
    /**
     * Kept so toggle can redisplay with the same buffer type the caller used.
     */
    public BufferType bufferType = BufferType.NORMAL;
    /**
     * Layout built during the last measurement; getValidLayout falls back to TextView's own layout
     * when this is null.
     */
    public Layout mLayout;

    /**
     * -1 until a DynamicLayout has been built, and reset to -1 at the start of each build.
     */
    public int lineCount = -1;
    /**
     * Text width in pixels; being a field, a later build with no TextView layout reuses the last
     * positive width.
     */
    public int layoutWidth = 0;
    /**
     * View width supplied by the caller so text can be built before layout; horizontal padding is
     * subtracted from it.
     */
    public int requestedWidth = 0;
    public ExpandListener expandListener;

    /**
     * Tracks presses on the ToggleSpan, so its background shows while a finger is down and a click
     * fires only if the finger lifts on that same span.
     */
    public class TouchSpanMovementMethod extends LinkMovementMethod {
        public ToggleSpan pressedSpan;

        /**
         * Maps the touch point to a text offset by subtracting padding, adding scroll, then asking
         * the layout for the line at y and the offset at x. Returns the first ToggleSpan covering
         * that offset, or null.
         */
        private ToggleSpan findSpanAt(TextView widget, Spannable spannable, MotionEvent event) {
            int x = (int)event.getX();
            int y = (int)event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ToggleSpan[] spans = spannable.getSpans(off, off, ToggleSpan.class);

            if (spans.length > 0) {
                return spans[0];
            } else {
                return null;
            }
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Selecting the span's range on down keeps it highlighted while pressed.
                pressedSpan = findSpanAt(widget, spannable, event);

                if (pressedSpan != null) {
                    pressedSpan.setPressed(true);
                    Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan));
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moving off the pressed span cancels the press, so the following up dispatches no
                // click.
                ToggleSpan touchedSpan = findSpanAt(widget, spannable, event);

                if (pressedSpan != null && touchedSpan != pressedSpan) {
                    pressedSpan.setPressed(false);
                    pressedSpan = null;
                    Selection.removeSelection(spannable);
                }
            } else {
                // On up or cancel, only a span that is still pressed is passed to
                // LinkMovementMethod, which clicks the span on an up. The selection is cleared
                // either way.
                if (pressedSpan != null) {
                    pressedSpan.setPressed(false);
                    super.onTouchEvent(widget, spannable, event);
                }
                pressedSpan = null;
                Selection.removeSelection(spannable);
            }

            // Every event is reported as consumed.
            return true;
        }
    }

    /**
     * Click listener for the whole view, installed only when clickToToggle is true.
     */
    private class ToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            toggle();
        }
    }

    private class ToggleSpan extends ClickableSpan {
        public boolean pressed;

        @Override
        public void onClick(@NonNull View widget) {
            // If the view's click listener is the ToggleClickListener, the same tap already
            // toggles through the view click, so the span returns to avoid a second toggle. If the
            // reflective read fails and yields null, the span toggles on its own.
            if (hasOnClickListeners()) {
                View.OnClickListener currentListener = getCurrentClickListener(ExpandableTextView.this);
                if (currentListener instanceof ToggleClickListener) {
                    return;
                }
            }

            // toggleEnabled gates only this span path; ToggleClickListener calls toggle without
            // checking it.
            if (toggleEnabled) {
                toggle();
            }
        }

        public void setPressed(boolean state) {
            pressed = state;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);

            // Text colour follows expandState. The background is the state's colour only while
            // pressed and 0 otherwise; underline is always off.
            switch (expandState) {
                case STATE_COLLAPSED:
                    ds.setColor(collapsedColor);
                    ds.bgColor = pressed ? collapsedBgColor : 0;
                    break;

                case STATE_EXPANDED:
                    ds.setColor(expandedColor);
                    ds.bgColor = pressed ? expandedBgColor : 0;
                    break;
            }
            ds.setFakeBoldText(fakeBold);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Without an attribute set, only the field defaults and init apply.
     */
    public ExpandableTextView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        readAttributes(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init();
    }

    /**
     * Reads only the indices present in the set, each numeric styleable index setting one field;
     * indices not listed are ignored. Runs before init, which fills any still-empty texts with
     * defaults.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        if (array == null) {
            return;
        }
        final int N = array.getIndexCount();

        for (int i = 0; i < N; ++i) {
            int attr = array.getIndex(i);
            if (attr == 7) {
                maxLines = array.getInteger(attr, DEFAULT_MAX_LINES);
            } else if (attr == 1) {
                ellipsisText = array.getString(attr);
            } else if (attr == 8) {
                expandText = array.getString(attr);
            } else if (attr == 12) {
                collapseText = array.getString(attr);
            } else if (attr == 3) {
                clickToToggle = array.getBoolean(attr, DEFAULT_CLICK_TO_TOGGLE);
            } else if (attr == 11) {
                expandSuffixEnabled = array.getBoolean(attr, DEFAULT_EXPAND_SUFFIX_ENABLED);
            } else if (attr == 15) {
                dynamicLayoutEnabled = array.getBoolean(attr, DEFAULT_DYNAMIC_LAYOUT_ENABLED);
            } else if (attr == 9) {
                collapsedColor = array.getInteger(attr, DEFAULT_COLLAPSED_COLOR);
            } else if (attr == 13) {
                expandedColor = array.getInteger(attr, DEFAULT_EXPANDED_COLOR);
            } else if (attr == 10) {
                collapsedBgColor = array.getInteger(attr, DEFAULT_COLLAPSED_BG_COLOR);
            } else if (attr == 14) {
                expandedBgColor = array.getInteger(attr, DEFAULT_EXPANDED_BG_COLOR);
            } else if (attr == 6) {
                expandState = array.getInteger(attr, STATE_COLLAPSED);
            } else if (attr == 4) {
                expandSpacing = array.getString(attr);
            } else if (attr == 5) {
                collapseSpacing = array.getString(attr);
            } else if (attr == 0) {
                fakeBold = array.getBoolean(attr, DEFAULT_FAKE_BOLD);
            } else if (attr == 2) {
                toggleEnabled = array.getBoolean(attr, DEFAULT_TOGGLE_ENABLED);
            }
        }

        array.recycle();
    }

    /**
     * The ellipsis, expand and collapse texts fall back to defaults only when empty. A global
     * layout listener is also registered with this view.
     */
    private void init() {
        toggleSpan = new ToggleSpan();

        TouchSpanMovementMethod touchMethod = new TouchSpanMovementMethod();
        // Replacing the movement method routes span touches through press tracking.
        setMovementMethod(touchMethod);

        if (TextUtils.isEmpty(ellipsisText)) {
            ellipsisText = ELLIPSIS;
        }

        if (TextUtils.isEmpty(expandText)) {
            expandText = getResources().getString(R.string.expand_text);
        }

        if (TextUtils.isEmpty(collapseText)) {
            collapseText = getResources().getString(R.string.collapse_text);
        }

        if (clickToToggle) {
            clickListener = new ToggleClickListener();
            setOnClickListener(clickListener);
        }

        getViewTreeObserver().addOnGlobalLayoutListener(new ExpandableTextLayoutListener(this));
    }

    /**
     * The width comes first from TextView's layout, then from the view width minus padding, then
     * from requestedWidth minus padding. With none of these available, or with empty or null text,
     * originalText is returned undecorated.
     */
    private CharSequence getNewTextByConfig() {
        if (TextUtils.isEmpty(originalText)) {
            return originalText;
        }

        mLayout = getLayout();
        if (mLayout != null) {
            layoutWidth = mLayout.getWidth();
        }

        if (layoutWidth <= 0) {
            if (getWidth() == 0) {
                if (requestedWidth == 0) {
                    return originalText;
                }
                layoutWidth = requestedWidth - getPaddingLeft() - getPaddingRight();
            } else {
                layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }
        }

        paint = getPaint();
        lineCount = -1;

        switch (expandState) {
            case STATE_COLLAPSED:
                // Lays out the full text at layoutWidth with no extra line spacing, only to count
                // its lines.
                mLayout = new DynamicLayout(originalText, paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                lineCount = mLayout.getLineCount();
                if (lineCount <= maxLines) {
                    return originalText;
                }

                // Bounds of the last kept line; for maxLines 2 this is line index 1.
                final int endPos = getValidLayout().getLineEnd(maxLines - 1);
                final int startPos = getValidLayout().getLineStart(maxLines - 1);

                // Example: with "..", a 4-character expandText and one spacing character, 7
                // characters are reserved, so a last line spanning 20..40 gets a first guess
                // ending at 33. If reserving would reach startPos or earlier, endPos is kept.
                int actualEndOff = endPos;
                // 必需做个判断，否则有可能横向越界
                if (endPos - safeLength(ellipsisText) - (expandSuffixEnabled ? safeLength(expandText) + safeLength(expandSpacing) : 0) > startPos) {
                    actualEndOff = endPos - safeLength(ellipsisText) - (expandSuffixEnabled ? safeLength(expandText) + safeLength(expandSpacing) : 0);
                }
                float ellipsisTextLength = paint.measureText(emptyIfNull(ellipsisText) + (expandSuffixEnabled ?
                        emptyIfNull(expandText) + emptyIfNull(expandSpacing) : ""));
                float originalTextLength = paint.measureText(originalText.subSequence(startPos, actualEndOff).toString());
                // Free pixels left on the last line after the kept part, rounded. Example: width
                // 300 with 200 px kept gives 100, so a 70 px suffix takes the growing branch.
                final int horizontalSpace = getValidLayout().getWidth() - (int)(originalTextLength + 0.5);

                if (horizontalSpace > ellipsisTextLength) {
                    // Take in more characters while they and the suffix still fit on the last line
                    int offset = 0;
                    int characters = 0;
                    // Each pass measures everything from actualEndOff to end, stopping at the end
                    // of the text or just before a newline.
                    while (horizontalSpace > (characters + ellipsisTextLength)) {
                        ++offset;
                        int end = actualEndOff + offset;
                        if (end > originalText.length() ||
                                end < originalText.length() && originalText.charAt(end) == '\n') {
                            break;
                        }

                        characters = (int)(paint.measureText(originalText.subSequence(actualEndOff, end).toString()) + 0.5);
                    }
                    // The loop exits with offset one past the last character that fit. Example:
                    // with 25 px characters, one character gives 95 px including the suffix and
                    // fits, two give 120 and do not, so offset ends at 2 and one character is
                    // added.
                    actualEndOff = offset - 1 + actualEndOff;
                } else {
                    // Drop characters until the suffix fits on the last line
                    int offset = 0;
                    int characters = 0;
                    // Each pass drops one more character and measures all dropped text, stopping
                    // once the freed pixels plus horizontalSpace cover the suffix or the start
                    // reaches the line start.
                    while (characters + horizontalSpace < ellipsisTextLength) {
                        --offset;
                        int start = actualEndOff + offset;
                        if (start <= startPos) {
                            break;
                        }

                        characters = (int)(paint.measureText(originalText.subSequence(start, actualEndOff).toString()) + 0.5);
                    }
                    // offset is zero or negative here, so the end moves left by the number of
                    // characters dropped.
                    actualEndOff = actualEndOff + offset;
                }

                // Stripping trailing newlines keeps the ellipsis on the same line as the last kept
                // text.
                CharSequence modifiedText = trimTrailingNewlines(originalText.subSequence(0, actualEndOff));

                SpannableStringBuilder ssbCollapsed = new SpannableStringBuilder(modifiedText).append(ellipsisText);
                if (expandSuffixEnabled) {
                    ssbCollapsed = ssbCollapsed.append(emptyIfNull(expandSpacing)).append(emptyIfNull(expandText));
                    // The span covers only expandText, not the ellipsis or spacing; a null
                    // expandText gives a zero-length span at the end.
                    ssbCollapsed.setSpan(toggleSpan, ssbCollapsed.length() - safeLength(expandText), ssbCollapsed.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return ssbCollapsed;

            case STATE_EXPANDED:
                // With dynamic layout disabled, the expanded state shows plain text with no
                // collapse link.
                if (!dynamicLayoutEnabled) {
                    return originalText;
                }

                mLayout = new DynamicLayout(originalText, paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                lineCount = mLayout.getLineCount();
                if (lineCount <= maxLines) {
                    return originalText;
                }

                // The span covers only collapseText, appended after the full text and the spacing.
                SpannableStringBuilder ssbExpanded = new SpannableStringBuilder(originalText).append(collapseSpacing).append(collapseText);
                ssbExpanded.setSpan(toggleSpan, ssbExpanded.length() - safeLength(collapseText), ssbExpanded.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ssbExpanded;
        }

        // Reached only when expandState holds neither known value.
        return originalText;
    }

    private String emptyIfNull(String str) {
        return (str == null) ? "" : str;
    }

    /**
     * Prefers the layout just built for originalText over TextView's layout of the previously
     * shown text.
     */
    private Layout getValidLayout() {
        return mLayout != null ? mLayout : getLayout();
    }

    private int safeLength(String text) {
        if (text == null) {
            return 0;
        }
        return text.length();
    }

    /**
     * Removes trailing newlines one at a time; text made only of newlines comes back empty.
     */
    private CharSequence trimTrailingNewlines(CharSequence charSequence) {
        while (charSequence.toString().endsWith("\n")) {
            charSequence = charSequence.subSequence(0, charSequence.length() - 1);
        }
        return charSequence;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        bufferType = type;
        super.setText(getNewTextByConfig(), type);
    }

    /**
     * Lets callers build the cut text before the view has a width; the width is kept for later
     * builds while the view width is 0.
     */
    public void setTextForWidth(CharSequence text, int requestedWidth) {
        this.requestedWidth = requestedWidth;
        this.setText(text);
    }

    public void setTextForWidth(CharSequence text, BufferType type, int requestedWidth) {
        this.requestedWidth = requestedWidth;
        this.setText(text, type);
    }

    /**
     * The state is set before setText, so the text is built for that state; expandListener is not
     * called.
     */
    public void setTextWithState(CharSequence text, int requestedWidth, int expandState) {
        this.requestedWidth = requestedWidth;
        this.expandState = expandState;
        this.setText(text);
    }

    /**
     * Skips the override so toggle's decorated text does not overwrite originalText.
     */
    private void setTextInternal(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * Flips the state and notifies the listener before rebuilding, then redisplays with the last
     * buffer type.
     */
    private void toggle() {
        switch (expandState) {
            case STATE_COLLAPSED:
                expandState = STATE_EXPANDED;
                if (expandListener != null) {
                    expandListener.onExpand(this);
                }
                break;

            case STATE_EXPANDED:
                expandState = STATE_COLLAPSED;
                if (expandListener != null) {
                    expandListener.onCollapse(this);
                }
                break;
        }

        setTextInternal(getNewTextByConfig(), bufferType);
    }

    /**
     * Toggles only on an actual change, so the listener fires once per change.
     */
    public void expand() {
        if (expandState != STATE_EXPANDED) {
            toggle();
        }
    }

    public void collapse() {
        if (expandState != STATE_COLLAPSED) {
            toggle();
        }
    }

    public int getExpandState() {
        return expandState;
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public interface ExpandListener {

        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

    /**
     * Reads View.mOnClickListener by reflection; any failure prints the stack trace and returns
     * null.
     */
    private OnClickListener readClickListenerField(View view) {
        OnClickListener currentClickListener = null;
        try {
            Field field = Class.forName(VIEW_CLASS_NAME).getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            currentClickListener = (OnClickListener)field.get(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentClickListener;
    }

    /**
     * Reads View.mListenerInfo, then its mOnClickListener. Returns null when there is no listener
     * info object or when reflection fails.
     */
    private OnClickListener readListenerInfoClickListener(View view) {
        OnClickListener currentClickListener = null;
        try {
            Field listenerInfoField = Class.forName(VIEW_CLASS_NAME).getDeclaredField("mListenerInfo");
            Object listenerInfo = null;
            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                listenerInfo = listenerInfoField.get(view);
            }

            Field clickListenerField = Class.forName(LISTENER_INFO_CLASS_NAME).getDeclaredField("mOnClickListener");
            if (clickListenerField != null && listenerInfo != null) {
                clickListenerField.setAccessible(true);
                currentClickListener = (OnClickListener)clickListenerField.get(listenerInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentClickListener;
    }

    public OnClickListener getCurrentClickListener(View view) {
        OnClickListener listener;
        // Above HONEYCOMB the listener is read through ListenerInfo, otherwise directly from View.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            listener = readListenerInfoClickListener(view);
        } else {
            listener = readClickListenerField(view);
        }
        return listener;
    }
}
