/*
 * Arranges children in a grid of equal cells, centring each visible child in its cell and filling
 * row by row from the top-left. Column count, row count and spacing come from styled attributes.
 * onMeasure sizes the grid from the widest and tallest child, and onLayout splits whatever size it
 * was given into cells. Both divide by columns and by rows, so neither may be zero.
 */
package com.kuaishou.athena.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;

public class CellLayout extends ViewGroup {

  public static final int COLUMNS_MODE_FIXED = 1;
  public static final int COLUMNS_MODE_AUTO = 2;

  /**
   * Rows only affect the cell heights computed in onMeasure and onLayout; children past rows *
   * columns still go into further rows below.
   */
  public int rows;
  /**
   * Number of cells per row, 1 when the attribute is absent; it also decides where onLayout wraps
   * to a new row.
   */
  public int columns;
  public int gravity;
  /**
   * Gap in pixels between neighbouring cells, counted columns - 1 times across and rows - 1 times
   * down when sizing cells.
   */
  public int spacing;

  public CellLayout(Context context) {
    super(context);
    initAttributes(context, null, 0, 0);
    initAttributes(context, null, 0, 0);
  }

  public CellLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs, 0, 0);
  }

  public CellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs, defStyleAttr, 0);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public CellLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.initAttributes(context, attrs, defStyleAttr, defStyleRes);
  }

  private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CellLayout, defStyleAttr, defStyleRes);
    this.columns = typedArray.getInt(0, COLUMNS_MODE_FIXED);
    this.rows = typedArray.getInt(2, 1);
    this.gravity = typedArray.getInt(1, 0);
    this.spacing = typedArray.getDimensionPixelSize(3, 0);
    typedArray.recycle();
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    final int childCount = getChildCount();
    if (childCount == 0) {
      return;
    }

    final int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
    // Width left for each cell once the gaps are taken out, e.g. 320 px of content, 3 columns and
    // 10 px spacing give (320 - 20) / 3 = 100; integer division drops any remainder.
    final int cellWidth = (contentWidth - (this.columns - 1) * this.spacing) / this.columns;
    final int contentHeight = b - t - getPaddingTop() - getPaddingBottom();
    final int cellHeight = (contentHeight - (this.rows - 1) * this.spacing) / this.rows;

    // Cursor starts at the centre of the first cell, because children are placed around cell
    // centres rather than cell corners.
    final int startX = getPaddingLeft() + cellWidth / 2;
    final int startY = getPaddingTop() + cellHeight /2;
    int x = startX;
    int y = startY;
    int cell = 0;

    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      // The child's measured box is centred on (x, y), so a child larger than its cell spills past
      // the cell instead of being clipped or shrunk.
      l = x - child.getMeasuredWidth() / 2;
      t = y - child.getMeasuredHeight() / 2;
      r = x + child.getMeasuredWidth() / 2;
      b = y + child.getMeasuredHeight() / 2;
      child.layout(l, t, r, b);

      // The row break counts only laid-out children, so GONE children do not use up a cell
      // position.
      if (++cell % this.columns == 0) {
        // After the last column, return to the first column's centre and drop one cell height.
        x = startX;
        y += cellHeight;
      } else {
        x += cellWidth;
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int childCount = getChildCount();
    if (childCount == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

      final int cellWidthSpec;
      // Only an exact width gives cells a known size; children then get the cell width as their
      // parent size, so match_parent fills one cell.
      if (widthMode == MeasureSpec.EXACTLY) {
        final int widthContentSize = widthSize - getPaddingLeft() - getPaddingRight();
        cellWidthSpec = MeasureSpec.makeMeasureSpec((widthContentSize - (this.columns - 1) * this.spacing) / this.columns, widthMode);
      } else {
        // With wrap_content or an unspecified width, children measure at their own size and the
        // grid grows from the largest of them.
        cellWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      }

      final int cellHeightSpec;
      if (heightMode == MeasureSpec.EXACTLY) {
        final int heightContentSize = heightSize - getPaddingTop() - getPaddingBottom();
        cellHeightSpec = MeasureSpec.makeMeasureSpec((heightContentSize - (this.rows - 1) * this.spacing) / this.rows, heightMode);
      } else {
        cellHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      }

      int cellMaxWidth = 0;
      int cellMaxHeight = 0;

      for (int i = 0; i < childCount; i++) {
        View child = getChildAt(i);
        if (child.getVisibility() == GONE) {
          continue;
        }
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        child.measure(ViewGroup.getChildMeasureSpec(cellWidthSpec, 0, layoutParams.width),
                ViewGroup.getChildMeasureSpec(cellHeightSpec, 0, layoutParams.height));
        // Track the largest child in each direction; every cell takes that size when the grid size
        // is computed below.
        cellMaxWidth = Math.max(cellMaxWidth, child.getMeasuredWidth());
        cellMaxHeight = Math.max(cellMaxHeight, child.getMeasuredHeight());
      }

      // E.g. a widest child of 80 px, 3 columns and 10 px spacing give 3 * 80 + 2 * 10 = 260 px of
      // content width.
      final int contentWidth = cellMaxWidth * this.columns + (this.columns - 1) * this.spacing;
      final int contentHeight = cellMaxHeight * this.rows + (this.rows - 1) * this.spacing;

      // resolveSize keeps the given size under EXACTLY and caps the wanted size at the limit under
      // AT_MOST.
      final int measureWidth = resolveSize(getPaddingLeft() + contentWidth + getPaddingRight(), widthMeasureSpec);
      final int measureHeight = resolveSize(getPaddingTop() + contentHeight + getPaddingBottom(), heightMeasureSpec);
      setMeasuredDimension(measureWidth, measureHeight);
    }
  }
}
