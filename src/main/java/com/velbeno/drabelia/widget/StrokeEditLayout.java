/*
 * Builds outlined editable text by stacking a StrokeTextView, which draws each glyph twice to add
 * a strokeColor border, under an edit field whose own text and hint are transparent. The layout
 * listens to the field's text, runs it through the optional textPreHandler, shows the result or
 * the hint in the text view, and writes the result back to the field when it differs. Attributes
 * set the hint, stroke size and color, text color and pixel text size. Both views share these
 * values along with gravity, padding and line spacing, so the visible text sits over the field's
 * cursor.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbeno.widget.R;
import com.kuaishou.athena.widget.SafeEditText;

import app.ViewUtils;
import app.reflect.ReflectUtils;
import app.widget.event.StrokeEditFocusRunnable;

import java.lang.reflect.Field;

public class StrokeEditLayout extends FrameLayout implements TextWatcher {

    /**
     * A TextView drawn twice per frame to give its glyphs an outline in strokeColor.
     */
    private static class StrokeTextView extends TextView {

        public int strokeColor = Color.TRANSPARENT;
        public int strokeSize = 2;

        public StrokeTextView(Context context) {
            super(context);
        }

        public StrokeTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public StrokeTextView(Context context, AttributeSet attrs,
                              int defStyle) {
            super(context, attrs, defStyle);
        }

        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        public void setStrokeSize(int strokeSize) {
            this.strokeSize = strokeSize;
        }

        /**
         * Writes TextView's private mCurTextColor by reflection so the next draw uses the given
         * color; if the field cannot be set, it falls back to setTextColor.
         */
        private void setCurrentColor(int color) {
            try {
                Field field = TextView.class.getDeclaredField("mCurTextColor");
                field.setAccessible(true);
                field.set(this, color);
            } catch (Exception e) {
                e.printStackTrace();
                // fallback
                setTextColor(color);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The first pass paints the glyphs filled and stroked in strokeColor with round joins,
            // widening each glyph by the stroke to form the outline.
            int originColor = getCurrentTextColor();
            setCurrentColor(strokeColor);
            getPaint().setStrokeMiter(10);
            getPaint().setStrokeJoin(Paint.Join.ROUND);
            getPaint().setStrokeWidth(strokeSize);
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            super.onDraw(canvas);

            // The second pass restores the text color and plain fill, so the glyph body is drawn
            // over the outline; the paint stays in this state after drawing.
            setCurrentColor(originColor);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setStrokeWidth(0); // cancel effect
            getPaint().setFakeBoldText(false);

            super.onDraw(canvas);
        }
    }

    /**
     * Receives the text view and the edited text and returns the text to show and keep; returning
     * null empties the field.
     */
    public static interface TextPreHandler {
        String preHandle(TextView tv, String text);
    }

    public StrokeTextView textView;
    public SafeEditText editText;
    public TextPreHandler textPreHandler;

    /**
     * Shown in the text view whenever the mirrored text is empty.
     */
    public CharSequence hint = "";
    public int strokeSize = 2;
    public int strokeColor = Color.TRANSPARENT;
    public int mTextColor = Color.WHITE;
    public float textSize = 14;

    public StrokeEditLayout(Context context) {
        this(context, null);
    }

    public StrokeEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeEditLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeEditLayout);
        hint = a.getText(R.styleable.StrokeEditLayout_hint);
        strokeSize = a.getDimensionPixelSize(R.styleable.StrokeEditLayout_strokeSize,
                getResources().getDimensionPixelSize(R.dimen.default_stroke_size));
        strokeColor = a.getColor(R.styleable.StrokeEditLayout_strokeColor, strokeColor);
        mTextColor = a.getColor(R.styleable.StrokeEditLayout_textColor, mTextColor);
        // The default is 14 passed through ViewUtils.dip2px; the value is in pixels and is applied
        // with COMPLEX_UNIT_PX.
        textSize = a.getDimensionPixelSize(R.styleable.StrokeEditLayout_textSize, ViewUtils.dip2px(getContext(),
                    textSize));
        a.recycle();

        init(context);
    }

    private void init(Context context) {
        // Clears existing children so the frame holds only the text view below and the edit field
        // on top, both filling it.
        removeAllViews();
        textView = new StrokeTextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(2, 0, 0, 0);
        textView.setSingleLine();
        textView.setText(hint);
        textView.setStrokeColor(strokeColor);
        textView.setStrokeSize(strokeSize);
        textView.setTextColor(mTextColor);
        textView.setHintTextColor(mTextColor);
        // Added first, the text view draws beneath editText.
        addView(textView, -1, -1);

        editText = new SafeEditText(context);
        editText.setBackgroundDrawable(null);
        // Every edit reaches this layout's onTextChanged, which mirrors it into textView.
        editText.addTextChangedListener(this);
        // Transparent text and hint leave only editText's cursor and selection visible; the
        // visible glyphs come from textView.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setHintTextColor(Color.TRANSPARENT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setGravity(textView.getGravity());
        editText.setSingleLine();
        editText.setHint(hint);

        // set cursor drawable
        ReflectUtils.setField(editText, "mCursorDrawableRes", R.drawable.edit_text_cursor);

        // Matching padding and line spacing keeps the drawn text aligned with editText's invisible
        // text and cursor.
        textView.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(),
                editText.getPaddingRight(), editText.getPaddingBottom());
        textView.setLineSpacing(editText.getLineSpacingExtra(), editText.getLineSpacingMultiplier());

        addView(editText, -1, -1);
    }

    public void postRefresh() {
        // Runs StrokeEditFocusRunnable with this layout after editText's pending messages.
        editText.post(new StrokeEditFocusRunnable(this));
    }

    public void clearText() {
        editText.setText("");
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            // Puts the cursor after the new text.
            editText.setSelection(editText.length());
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String dest = s == null ? null : s.toString();

        if (textPreHandler != null) {
            dest = textPreHandler.preHandle(textView, dest);
        }

        // Null or empty text shows the hint instead.
        textView.setText(dest == null || dest.length() == 0 ? hint : dest);

        // A handler that returns null empties editText.
        if (dest == null && editText.getText() != null) {
            editText.setText(null);
        } else if (dest != null && !dest.equals(editText.getText().toString())) {
            // Handled text that differs from the field is written back, which calls onTextChanged
            // again; the nested call makes no write once the handled text equals the field. For
            // example, a handler that uppercases "ab" writes "AB", and the nested call sees "AB"
            // unchanged. The old cursor position is clamped to the new length, so truncating
            // "abcdef" with the cursor at 6 to "abc" puts the cursor at 3.
            int sel = editText.getSelectionStart();
            editText.setText(dest);
            editText.setSelection(sel > editText.length() ? editText.length()
                    : sel);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setTextPreHandler(TextPreHandler handler) {
        textPreHandler = handler;
    }
}
