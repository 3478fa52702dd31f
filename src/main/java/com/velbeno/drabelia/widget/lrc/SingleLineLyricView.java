/*
 * Shows one lyric line at a time, chosen from a playback position, and can draw that text with an
 * outline. setLyrics flattens the given LyricsLine objects into three parallel lists of text,
 * start time and end time, and records the span of the whole lyric. seek then finds the line whose
 * inclusive time range holds the position and shows its text. State kept between seek calls
 * (current index, last position and whether that position was inside the span) lets forward
 * playback resume from the current line instead of from the first. onDraw paints the text twice
 * when outlining is on.
 */
package com.velbeno.drabelia.widget.lrc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.widget.R;

import app.CollectionUtils;
import app.util.ui.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 单行显示歌词的View
 */
public class SingleLineLyricView extends AppCompatTextView {
  /**
   * Stroke width and text size defaults are in dp and are converted to pixels through
   * AppUtils.dipToPx.
   */
  public static final float DEFAULT_STROKE_WIDTH = 1.5f;
  public static final int DEFAULT_TEXT_SIZE = 18;
  public int textSize;
  public int textColor;
  public int strokeColor;
  public int strokeWidth;
  public boolean strokeEnabled;
  public Paint paint;
  /** 当前歌词片段索引 */
  public int currentIndex = 0;
  /** 整个歌词开始时间 */
  public int startTime;
  /** 整个歌词的结束时间 */
  public int endTime;
  /** 歌词每行文字 */
  public List<String> lineTexts = new ArrayList<>();
  /** 歌词每行开始时间 */
  public List<Integer> lineStarts = new ArrayList<>();
  /** 歌词每行结束时间 */
  public List<Integer> lineEnds = new ArrayList<>();
  /** 歌词信息 */
  public List<LyricsLine> mLines;
  /** 当前进度 */
  public long mCurrentPosition = 0L;
  /** 是否在歌词区间内 */
  public boolean inRange = false;

  public static final int STROKE_MITER_LIMIT = 10;

  /**
   * readAttributes must run before initPaint, because initPaint copies textSize and textColor into
   * the TextView's paint.
   */
  public SingleLineLyricView(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.textViewStyle);
    readAttributes(context, attrs);
    initPaint();
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // Without these attributes the text is white and 18dp, and there is no outline.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.xGd);
    textColor = typedArray.getColor(R.styleable.xGd_xGd_textColor, Color.WHITE);
    textSize =
        typedArray.getDimensionPixelSize(R.styleable.xGd_xGd_textSize, AppUtils.dipToPx(DEFAULT_TEXT_SIZE));
    strokeEnabled = typedArray.getBoolean(R.styleable.xGd_xGd_strokeEnabled, false);
    typedArray.recycle();
  }

  private void initPaint() {
    paint = getPaint();
    paint.setTextSize(textSize);
    paint.setColor(textColor);
    // The outline color comes from a color resource rather than an attribute, and its width is
    // fixed at 1.5dp.
    strokeColor = getResources().getColor(R.color.opd);
    strokeWidth = AppUtils.dipToPx(DEFAULT_STROKE_WIDTH);
    setGravity(Gravity.CENTER);
  }

  /**
   * Writes TextView's private current text color through reflection, so each super.onDraw pass in
   * onDraw paints in the chosen color without calling setTextColor. Failures are only printed.
   */
  private void setCurrentColor(int color) {
    try {
      Field currentTextColor = TextView.class.getDeclaredField("mCurTextColor");
      currentTextColor.setAccessible(true);
      currentTextColor.set(this, color);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置歌词的内容
   *
   * @param lines 歌词信息
   */
  public void setLyrics(List<LyricsLine> lines) {
    // Null or empty input returns early and keeps the lyrics already loaded.
    if (lines == null || lines.isEmpty()) {
      return;
    }
    // Clears the three derived lists before refilling them. mLines holds the caller's list itself,
    // and seek reads its size.
    reset();
    currentIndex = 0;
    inRange = false;
    mLines = lines;
    for (LyricsLine line : mLines) {
      lineTexts.add(line.mText);
      lineStarts.add(line.mStart);
      // End time is start plus duration, e.g. start 1000 and duration 1500 give 2500.
      lineEnds.add(line.mStart + line.mDuration);
    }
    setText(lineTexts.get(0));
    if (lineStarts.size() >= 1) {
      startTime = lineStarts.get(0);
      endTime = lineEnds.get(lineEnds.size() - 1);
    }
    // The view starts blank and a line appears only once seek reaches it. Because inRange is
    // false, that first seek scans from index 0.
    setText("");
    mCurrentPosition = 0;
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (strokeEnabled) {
      setCurrentColor(strokeColor);
      paint.setStrokeMiter(STROKE_MITER_LIMIT);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeWidth(strokeWidth);
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      // First pass draws the text thickened by a round-joined stroke in the outline color, which
      // forms a halo.
      super.onDraw(canvas);
    }
    // Second pass draws the plain fill in textColor over the halo, and resets stroke width and
    // style so later draws are unaffected.
    setCurrentColor(textColor);
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(0);
    paint.setFakeBoldText(false);
    super.onDraw(canvas);
  }

  /** 清空歌词的行数据 */
  public void reset() {
    lineStarts.clear();
    lineEnds.clear();
    lineTexts.clear();
  }

  /**
   * 根据时间进度设置当前歌词的内容
   *
   * @param milliseconds 当前进度
   */
  public void seek(long milliseconds) {
    if (CollectionUtils.isEmpty(mLines)) {
      return;
    }
    // Outside the whole span the text is cleared once, on leaving it. The position is still
    // recorded, so coming back in counts as a jump.
    if (milliseconds < startTime || milliseconds > endTime) {
      if (inRange) {
        inRange = false;
        setText("");
      }
      mCurrentPosition = milliseconds;
      return;
    }
    // A backward move or a re-entry forces a scan from index 0 and a setText even when the index
    // has not changed.
    boolean isBack = (milliseconds < mCurrentPosition) || (!inRange);
    inRange = true;
    int i = 0;
    if (!isBack && milliseconds > mCurrentPosition) {
      i = currentIndex;
    }
    for (; i < mLines.size(); i++) {
      // Both ends are inclusive, so at a shared boundary such as 1000 the earlier line wins when
      // the scan starts from 0.
      if (milliseconds >= lineStarts.get(i) && milliseconds <= lineEnds.get(i)
          && (isBack || currentIndex != i)) {
        currentIndex = i;
        setText(lineTexts.get(i));
        break;
      }
    }
    mCurrentPosition = milliseconds;
  }
}
