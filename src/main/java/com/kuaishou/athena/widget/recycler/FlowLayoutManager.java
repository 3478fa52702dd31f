/*
 * Lays items out left to right and wraps them into rows, then scrolls those rows vertically.
 * onLayoutChildren measures every adapter item, stores each item's frame in content coordinates in
 * rects and rows, and sums the row heights into totalHeight. finishRow runs as each row closes and
 * vertically centres the shorter items in that row. scrollVerticallyBy clamps and records
 * scrollOffset, then calls layoutRows. layoutRows detaches rows outside the viewport and attaches
 * the visible ones at their frame minus scrollOffset.
 */
package com.kuaishou.athena.widget.recycler;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

  public static final String TAG = "FlowLayoutManager";
  public final FlowLayoutManager manager = this;
  /**
   * Pixels scrolled from the top. scrollVerticallyBy keeps it between 0 and totalHeight minus the
   * viewport height.
   */
  public int scrollOffset = 0;
  /**
   * Sum of row heights, raised to at least the viewport height so the scroll range is never
   * negative.
   */
  public int totalHeight = 0;
  public int width;
  public int height;
  public int left;
  public int right;
  public int top;
  public int contentWidth;
  /**
   * The row being filled. finishRow stores it in rows and replaces it with a fresh one.
   */
  public FlowRow row = new FlowRow();
  public List<FlowRow> rows = new ArrayList<>();
  /**
   * Frames keyed by adapter position, in unscrolled content coordinates.
   */
  public SparseArray<Rect> rects = new SparseArray<>();

  {
    // Lets a wrap_content RecyclerView size itself by running this layout.
    setAutoMeasureEnabled(true);
  }

  public FlowLayoutManager() {
  }

  /**
   * Centres each item in the closed row. Example: with rowTop 100, maxHeight 60 and an item 40
   * high, the target top is 100 + (60-40)/2 = 110. The item's top of 100 is above that, so it
   * moves to 110..150. The division is floating point because maxHeight is a float.
   */
  private void finishRow() {
    List<FlowItem> viewList = row.views;
    for (int i = 0; i < viewList.size(); i++) {
      FlowItem item = viewList.get(i);
      View view = item.view;
      int position = getPosition(view);
      if (rects.get(position).top < row.rowTop + (row.maxHeight - viewList.get(i).measuredHeight) / 2) {
        // 需要重新布局
        Rect frame = rects.get(position);
        if (frame == null) {
          frame = new Rect();
        }
        frame.set(
            rects.get(position).left,
            (int) (row.rowTop + (row.maxHeight - viewList.get(i).measuredHeight) / 2),
            rects.get(position).right,
            (int) (row.rowTop + (row.maxHeight - viewList.get(i).measuredHeight) / 2 + getDecoratedMeasuredHeight(view)));
        rects.put(position, frame);
        item.setRect(frame);
        viewList.set(i, item);
      }
    }
    row.views = viewList;
    rows.add(row);

    // Starts a new row object so later items cannot land in the row just stored.
    row = new FlowRow();

  }

  private int getViewportHeight() {
    return (manager.getHeight() - manager.getPaddingBottom() - manager.getPaddingTop());
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    totalHeight = 0;
    int lineWidth = 0;
    int lineHeight = 0;
    int top = this.top;

    row = new FlowRow();
    rows.clear();
    rects.clear();
    removeAllViews();

    // 没有item
    if (getItemCount() == 0) {
      detachAndScrapAttachedViews(recycler);
      scrollOffset = 0;
      return;
    }
    // 是对预布局进行处理
    if (getChildCount() == 0 && state.isPreLayout()) {
      return;
    }
    detachAndScrapAttachedViews(recycler);

    if (getChildCount() == 0) {
      width = getWidth();
      height = getHeight();
      // 只进行一次赋值就可以
      left = getPaddingLeft();
      right = getPaddingRight();
      this.top = getPaddingTop();
      contentWidth = width - left - right;
    }

    // Every item is fetched and measured here, not only the visible ones, so layout cost grows
    // with the item count.
    for (int i = 0; i < getItemCount(); i++) {
      View view = recycler.getViewForPosition(i);

      //如果这个view是隐藏
      if (View.GONE == view.getVisibility()) {
        // Hidden items take no slot and get no rect, so rects can have gaps by position. A hidden
        // last item still closes the last row.
        if (i == getItemCount() - 1) {
          finishRow();

          totalHeight += lineHeight;
        }
        continue;
      }
      measureChildWithMargins(view, 0, 0);

      int w = getDecoratedMeasuredWidth(view);
      int h = getDecoratedMeasuredHeight(view);

      // Uses <= so an item that fills the remaining width exactly stays on the row. Example: with
      // contentWidth 300 and widths 120, 120, 100, the third item needs 340 and wraps to a new
      // row.
      if (lineWidth + w <= contentWidth) {
        int l = left + lineWidth;
        Rect frame = rects.get(i);
        if (frame == null) {
          frame = new Rect();
        }
        frame.set(l, top, l + w, top + h);
        rects.put(i, frame);

        lineHeight = Math.max(lineHeight, h);

        // 当前行面里面加入item
        row.addItem(new FlowItem(h, view, frame));

        row.setRowTop(top);
        row.setMaxHeight(lineHeight);

        lineWidth += w;
      } else {
        finishRow();

        // The new row starts below the tallest item of the row just closed.
        top += lineHeight;
        totalHeight += lineHeight;
        lineHeight = h;
        lineWidth = 0;
        int l = left;

        Rect frame = rects.get(i);
        if (frame == null) {
          frame = new Rect();
        }
        frame.set(l, top, l + w, top + h);
        rects.put(i, frame);

        lineWidth += w;

        // 当前行面里面加入item
        row.addItem(new FlowItem(h, view, frame));

        row.setRowTop(top);
        row.setMaxHeight(lineHeight);
      }
      //处理最后一个item
      if (i == getItemCount() - 1) {
        finishRow();

        totalHeight += lineHeight;
      }
    }

    // Ensures totalHeight minus the viewport is at least 0, which the lower clamp in
    // scrollVerticallyBy depends on.
    totalHeight = Math.max(totalHeight, getViewportHeight());

    layoutRows(recycler, state);
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    // Example: with scrollOffset 50 and dy -80, dy becomes -50 and the offset lands at 0. The
    // returned dy tells RecyclerView how much was consumed.
    if (scrollOffset + dy < 0) {   //滑动超出上边界
      dy = -scrollOffset;
    } else if (scrollOffset + dy > totalHeight - getViewportHeight()) { // 超出下边界
      dy = totalHeight - getViewportHeight() - scrollOffset;
    }
    scrollOffset += dy;

    // Shifts the attached children at once. layoutRows then re-places every visible row from its
    // stored frame.
    offsetChildrenVertical(-dy); // 将内容上/下移动dy

    layoutRows(recycler, state); // 添加新Item，移除看不见的Item

    return dy;
  }

  @Override
  public boolean canScrollVertically() {
    return true;
  }

  private void layoutRows(RecyclerView.Recycler recycler, RecyclerView.State state) {
    if (state.isPreLayout()) return;

    int left = getPaddingLeft();
    // The viewport is expressed in content coordinates so it can be compared with the stored row
    // positions.
    int top = getPaddingTop() + scrollOffset;
    int right = getWidth() - getPaddingRight();
    int bottom = getHeight() - getPaddingBottom() + scrollOffset;

    Rect viewportRect = new Rect(left, top, right, bottom);

    for (int i = 0; i < rows.size(); i++) {
      FlowRow row = rows.get(i);

      float rowTop = row.rowTop;
      float rowBottom = row.maxHeight + row.rowTop;

      // 如果Row在视图内，那么需要填充item；否则移除Row
      if (!(rowTop < viewportRect.bottom && viewportRect.top < rowBottom)) {

        List<FlowItem> viewList = row.views;

        for (int j = 0; j < viewList.size(); j++) {
          // 移除 view; the row keeps it and adds it again, so it is not handed to the recycler
          View view = viewList.get(j).view;
          removeView(view);
        }

        continue;
      }

      List<FlowItem> viewList = row.views;

      for (int j = 0; j < viewList.size(); j++) {
        View view = viewList.get(j).view;
        measureChildWithMargins(view, 0, 0);
        addView(view);

        Rect frame = viewList.get(j).rect;
        // Stored frames are unscrolled, so subtracting scrollOffset converts them to on-screen
        // positions.
        layoutDecoratedWithMargins(view, frame.left, frame.top - scrollOffset,
            frame.right, frame.bottom - scrollOffset);
      }
    }
  }

  public int getViewportWidth() {
    return (manager.getWidth() - manager.getPaddingLeft() - manager.getPaddingRight());
  }

  public int getTotalHeight() {
    return totalHeight;
  }

  public class FlowRow {
    public List<FlowItem> views = new ArrayList<>();
    public float maxHeight;
    public float rowTop;

    public void addItem(FlowItem item) {
      views.add(item);
    }

    public void setRowTop(float rowTop) {
      this.rowTop = rowTop;
    }

    public void setMaxHeight(float maxHeight) {
      this.maxHeight = maxHeight;
    }
  }

  public class FlowItem {
    public int measuredHeight;
    public View view;
    public Rect rect;

    public void setRect(Rect rect) {
      this.rect = rect;
    }

    public FlowItem(int height, View view, Rect rect) {
      measuredHeight = height;
      this.view = view;
      this.rect = rect;
    }
  }
}
