package com.velbeno.drabelia.widget.lrc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.lyrics.LyricsGestureListener;

/**
 * Multi-line lyrics: draws the lines centred, the line playing at the current position highlighted
 * and scrolled to the middle of the view. Single and double taps go to the OnLyricsTapListener;
 * while taps are blocked, single taps are ignored.
 */
public class LyricsView extends View {

    /** Taps on the lyrics. */
    public interface OnLyricsTapListener {
        /** A single tap on the given line (-1 when between lines); true when handled. */
        boolean onLyricsClick(int lineIndex);

        /** A double tap; true when handled. */
        boolean onLyricsDoubleTap();
    }

    public final List<LyricsLine> lines = new ArrayList<>();
    public final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int lineSpacing;
    public int currentLine = -1;
    public long currentPosition;
    public boolean tapBlocked;
    @Nullable
    public OnLyricsTapListener tapListener;
    public final GestureDetector gestureDetector;

    public LyricsView(Context context) {
        this(context, null);
    }

    public LyricsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyricsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(0x99FFFFFF);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setTextSize(textSize);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setFakeBoldText(true);
        lineSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        gestureDetector = new GestureDetector(context, new LyricsGestureListener(this));
    }

    public static OnLyricsTapListener getTapListener(LyricsView view) {
        return view.tapListener;
    }

    public static boolean isTapBlocked(LyricsView view) {
        return view.tapBlocked;
    }

    public void setOnLyricsTapListener(@Nullable OnLyricsTapListener listener) {
        tapListener = listener;
    }

    public void setTapBlocked(boolean blocked) {
        tapBlocked = blocked;
    }

    public void setTextColors(int normalColor, int highlightColor) {
        normalPaint.setColor(normalColor);
        highlightPaint.setColor(highlightColor);
        invalidate();
    }

    public void setLyrics(@Nullable List<LyricsLine> newLines) {
        lines.clear();
        if (newLines != null) {
            lines.addAll(newLines);
        }
        currentLine = lineAt(currentPosition);
        invalidate();
    }

    public List<LyricsLine> getLyrics() {
        return lines;
    }

    /** Moves to the playing position (ms); redraws when the current line changes. */
    public void updatePosition(long positionMs) {
        currentPosition = positionMs;
        int line = lineAt(positionMs);
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    public int getCurrentLine() {
        return currentLine;
    }

    /** Index of the last line starting at or before the position, or -1 before the first line. */
    public int lineAt(long positionMs) {
        int found = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).mStart <= positionMs) {
                found = i;
            } else {
                break;
            }
        }
        return found;
    }

    public float lineHeight() {
        Paint.FontMetrics fm = normalPaint.getFontMetrics();
        return fm.descent - fm.ascent + lineSpacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines.isEmpty()) {
            return;
        }
        float lineHeight = lineHeight();
        float centerX = getWidth() / 2f;
        int anchor = Math.max(currentLine, 0);
        float centerY = getHeight() / 2f;
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - anchor) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            String text = lines.get(i).mText;
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            canvas.drawText(text, centerX, y, i == currentLine ? highlightPaint : normalPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
    }

    /** A confirmed single tap: the line under it goes to the tap listener. */
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (tapListener == null) {
            return false;
        }
        int line = -1;
        if (!lines.isEmpty()) {
            float lineHeight = lineHeight();
            int anchor = Math.max(currentLine, 0);
            int offset = Math.round((e.getY() - getHeight() / 2f) / lineHeight);
            int candidate = anchor + offset;
            if (candidate >= 0 && candidate < lines.size()) {
                line = candidate;
            }
        }
        return tapListener.onLyricsClick(line);
    }
}
