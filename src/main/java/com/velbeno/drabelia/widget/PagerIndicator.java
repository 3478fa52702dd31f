/*
 * Shows one dot per page of a Pager in a LinearLayout and scrolls its content so that a window of
 * about seven dots stays visible, with the dots at the window edges animated differently to show
 * that more pages lie beyond. setPager builds the dots through rebuildIndicators, hooks the
 * internal listener and then selects the pager's current item. selectPage repaints the visible
 * dots and either slides the window one step, for adjacent moves, or jumps it through
 * scrollToPosition. The scroll methods share currentPage, targetScrollX and pendingScroll, and
 * initDimensions must have run first because itemStep is used as a divisor.
 */
package com.velbeno.drabelia.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.velbeno.widget.base.R;

import androidx.annotation.DrawableRes;

public class PagerIndicator extends LinearLayout {
  public static final int ANIMATION_DURATION = 400;//毫秒

  public static final int DEFAULT_DOT_SIZE_DP = 5;//dp
  public static final int DEFAULT_VISIBLE_COUNT = 7;//显示的圆点的个数
  public static final int DEFAULT_SELECTED_INDEX = 2;//中间小圆点
  /**
   * Source of page count and current item; selectPage and rebuildIndicators read it without a null
   * check, so it must be set before either runs.
   */
  public Pager pager;
  public int itemMargin = -1;//item左右间距
  public int itemWidth = -1;
  public int itemHeight = -1;

  public int selectedAnimatorRes = R.anim.cjd;
  public int unselectedAnimatorRes = 0;
  @DrawableRes
  public int defaultDrawable = R.drawable.ksd;//默认圆点底图
  @DrawableRes
  public int selectedDrawable = R.drawable.lsd;//选中状态时底图
  @DrawableRes
  public int unselectedDrawable = R.drawable.ksd;//未选中状态时底图
  public int gravity;
  public Animator selectedAnimator;//选中时动画
  public Animator unselectedAnimator;//未选中时动画

  public ObjectAnimator leftScrollAnimator;//当点击头部或者翻页到第二页之前左边滚动的动画
  public ObjectAnimator rightScrollAnimator;//当尾部第二个点选中的时候后面几个点向左滚动的动画或者翻页的时候向右滚动

  public Animator selectedItemAnimator;//选中时的动画
  public Animator itemAnimator;//未选中圆点的动画

  public int selectedItemAnimatorRes = R.anim.cjd;
  public int edgeAnimatorRes = R.anim.ejd;
  public int shrinkAnimatorRes = R.anim.djd;
  public Animator edgeAnimator;//当点击头部或者尾部时向左或者向右移动，主要用于处理两边透明度渐变
  public Animator shrinkAnimator;

  /**
   * Set after any adjacent move with more than five pages; nothing in this class sets it back to
   * false, so afterwards a left slide needs the selection to move left.
   */
  public boolean pendingScroll = false;
  public int viewWidth = 0;//显示的区域
  /**
   * One dot plus its two side margins, the distance between dot starts. With a width of 10 and a
   * margin of 10 this is 30.
   */
  public int itemStep = 0;
  /**
   * Where the most recent scroll animation ends; selectPage and getTranslateX use it while scrollX
   * is between dot positions.
   */
  public int targetScrollX = 0;

  /**
   * 当前选中的小圆点位置
   **/
  public int currentPage = DEFAULT_SELECTED_INDEX;//默认选中的小圆点
  public int visibleCount = DEFAULT_VISIBLE_COUNT;//显示圆点的个数
  /**
   * Ignores selections while the pager reports no pages, since selectPage indexes dots that would
   * not exist.
   */
  public final PageChangeListener mInternalPageChangeListener = new PageChangeListener() {
    @Override
    public void onPageSelected(int pos) {
      if (pager == null || pager.getPageCount() <= 0) {
        return;
      }
      selectPage(pos);
    }
  };

  /**
   * Returned by getDataSetObserver so the caller can register it with the page data; any change
   * rebuilds all dots.
   */
  public DataSetObserver dataSetObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      if (pager != null) {
        rebuildIndicators();
      }
    }
  };

  /**
   * Every constructor reads attributes first so that values left at -1 or 0 can then receive
   * defaults in initDimensions.
   */
  public PagerIndicator(Context context) {
    super(context);
    readAttributes(context, null);
    initDimensions(context);
  }

  public PagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
    initDimensions(context);

  }

  public PagerIndicator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
    initDimensions(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttributes(context, attrs);
    initDimensions(context);
  }

  /**
   * Fills unset sizes with 5dp and derives the step and window. At density 2, dpToPx(5) is 10, so
   * itemStep is 30, viewWidth is 210 and visibleCount is 7; viewWidth is always recomputed here,
   * so the count equals DEFAULT_VISIBLE_COUNT whenever itemStep is positive.
   */
  private void initDimensions(Context context) {
    itemWidth = itemWidth < 0 ? dpToPx(5) : itemWidth;
    itemHeight = itemHeight < 0 ? dpToPx(5) : itemHeight;
    itemMargin = itemMargin < 0 ? dpToPx(5) : itemMargin;
    selectedAnimatorRes = (selectedAnimatorRes == 0) ? R.anim.cjd : selectedAnimatorRes;
    selectedAnimator = AnimatorInflater.loadAnimator(context, selectedAnimatorRes);
    // A zero duration makes the inflated animation apply its final values as soon as it starts.
    selectedAnimator.setDuration(0);
    unselectedAnimator = createAnimator(context);
    unselectedAnimator.setDuration(0);
    defaultDrawable = (defaultDrawable == 0) ? R.drawable.ksd : defaultDrawable;
    unselectedDrawable = unselectedDrawable == 0 ? defaultDrawable : unselectedDrawable;
    itemStep = itemWidth + itemMargin + itemMargin;
    viewWidth = itemStep * DEFAULT_VISIBLE_COUNT;
    visibleCount = viewWidth / itemStep;
  }

  /**
   * With no unselected resource, the selected animation is reused with InterpolatorImpl, so it
   * plays from its end values back to its start values.
   */
  private Animator createAnimator(Context context) {
    Animator animator;
    if (unselectedAnimatorRes == 0) {
      animator = AnimatorInflater.loadAnimator(context, selectedAnimatorRes);
      animator.setInterpolator(new InterpolatorImpl());
    } else {
      animator = AnimatorInflater.loadAnimator(context, unselectedAnimatorRes);
    }
    return animator;
  }

  private Animator createDefaultAnimator(Context context) {
    return AnimatorInflater.loadAnimator(context, selectedAnimatorRes);
  }

  /**
   * Shrink, edge and item animators are each a single shared instance loaded on first use, so
   * starting one on a new dot first ends the run on the previous dot.
   */
  private void animateShrink(int index, boolean immediate) {
    View view = getChildAt(index);
    if (view == null) {
      return;
    }
    if (shrinkAnimator == null) {
      shrinkAnimator = AnimatorInflater.loadAnimator(getContext(), shrinkAnimatorRes);
    }
    // end() jumps the running dot to its final values before the animator is retargeted, so that
    // dot is not left half animated.
    if (shrinkAnimator.isRunning()) {
      shrinkAnimator.end();
      shrinkAnimator.cancel();
    }
    if (immediate) {
      shrinkAnimator.setDuration(0);
    } else {
      shrinkAnimator.setDuration(ANIMATION_DURATION);
    }
    shrinkAnimator.setTarget(view);
    shrinkAnimator.start();
  }

  private void animateEdge(int index, boolean immediate) {
    View view = getChildAt(index);
    if (view == null) {
      return;
    }
    if (edgeAnimator == null) {
      edgeAnimator = AnimatorInflater.loadAnimator(getContext(), edgeAnimatorRes);
    }
    if (edgeAnimator.isRunning()) {
      edgeAnimator.end();
      edgeAnimator.cancel();
    }
    edgeAnimator.setInterpolator(new InterpolatorImpl());
    if (immediate) {
      edgeAnimator.setDuration(0);
    } else {
      edgeAnimator.setDuration(ANIMATION_DURATION);
    }
    edgeAnimator.setTarget(view);
    edgeAnimator.start();
  }

  /**
   * The narrow flag selects the selected-dot animation; otherwise the item animator, loaded from
   * the same resource as the edge animator, is used. Both are loaded even when the index has no
   * child.
   */
  private void animateItem(final int index, final boolean narrow, final boolean immediate) {
    if (itemAnimator == null) {
      itemAnimator = AnimatorInflater.loadAnimator(getContext(), edgeAnimatorRes);
    }
    if (selectedItemAnimator == null) {
      selectedItemAnimator = AnimatorInflater.loadAnimator(getContext(), selectedItemAnimatorRes);
    }
    View view = getChildAt(index);
    Animator animator = itemAnimator;
    if (narrow) {
      animator = selectedItemAnimator;
    }
    if (view == null) {
      return;
    }
    if (animator.isRunning()) {
      animator.end();
      animator.cancel();
    }
    if (immediate) {
      animator.setDuration(0);
    } else {
      animator.setDuration(ANIMATION_DURATION);
    }
    animator.setTarget(view);
    animator.start();
  }

  /**
   * 第一次的时候或者点击任意一个圆点的时候都要进行此方法的调用，调用方法是selectPage(index)
   **/
  public void selectPage(int position) {
    /**
     * 滚动动画未结束时scrollX可能有偏移，此时不能直接用scrollX计算，改用目标滚动位置
     **/
    int scrollX = getScrollX();//总得滚动了多少偏移量。
    // The +2 is removed again in the alignment test and the right-slide check, but it is kept in
    // the index division.
    scrollX += 2;
    int firstIndex = 0;//The initial index of the visual element
    int lastIndex = 0;//The last index of the visual element
    // While a scroll animation is under way, scrollX is not a multiple of the step, so the window
    // is taken from where that animation will stop.
    if ((scrollX - 2) % itemStep != 0) {//滚动未停在整点位置时使用目标滚动位置
      scrollX = targetScrollX + 2;
    }
    // The divisor equals itemStep. With step 30 and scrollX 60, (60+2)/30 gives firstIndex 2; a
    // 210 pixel width then gives lastIndex 210/30+2-1 = 8.
    firstIndex = scrollX / (itemWidth + (itemMargin << 1));
    int pageCount = pager.getPageCount();
    int visibleWidth = 0;
    if (getWidth() > 0) {
      visibleWidth = getWidth();
    } else {
      visibleWidth = viewWidth;
    }
    if (scrollX < 0) {
      visibleWidth += scrollX;
    }

    // A negative scroll shrinks the width counted above, so fewer dots count as visible.
    lastIndex = visibleWidth / (itemWidth + (itemMargin << 1)) + firstIndex - 1;
    // For a jump, the window is rebuilt around the target instead of the current scroll. For
    // position 10 of 20 pages, firstIndex is max(0, 10-7+2) = 5 and lastIndex is 11, leaving one
    // dot after the selection.
    if (Math.abs(position - currentPage) != 1) {//如果点击相差1以上的index
      if (position == pager.getPageCount() - 1) {//如果最后一个圆点
        firstIndex = Math.max(0, position - visibleCount + 1);//2-7+1=-4
      } else {
        firstIndex = Math.max(0, position - visibleCount + 2);//2-7+2=-3
      }
      lastIndex = firstIndex + visibleCount - 1;//-3-->-3+7-1=3
    }
    // The -1000 sentinel keeps prvBe+1 and behind-1 from matching any real index when there is no
    // edge dot on that side.
    int prvBe = (firstIndex != position && pageCount > 5 && firstIndex != 0) ? firstIndex : -1000;//可见区域首个未选中的点
    int behind = (lastIndex != position && pageCount > 5) ? lastIndex : -1000;//可见区域末个未选中的点
    // Every animation here uses immediate mode, so the dots snap to their state: the selected dot
    // gets the item animation, the outermost unselected dots the edge animation, their inner
    // neighbours the shrink animation, and the rest the plain item animation.
    for (int i = firstIndex; i <= lastIndex; i++) {
      View view = getChildAt(i);
      if (view == null) {
        continue;
      }
      if (position == i) {
        view.setBackgroundResource(selectedDrawable);
      } else {
        view.setBackgroundResource(defaultDrawable);
      }
      // Branch order matters: the selected test comes first, so an edge or shrink rule never
      // overrides the selected dot.
      if (i == position) {
        animateItem(i, i == position, true);
      } else if (i == firstIndex && i != position && pageCount > 5 && i != 0) {
        animateEdge(i, true);
      } else if (i == lastIndex && i != position && pageCount > 5) {
        animateEdge(i, true);
      } else if (prvBe + 1 == i || (behind - 1 == i && i != position)) {
        animateShrink(i, true);
      } else {
        animateItem(i, i == position, true);
      }
    }
    //处理边界点点击时左右切换动画
    if (Math.abs(currentPage - position) == 1) {//相邻切换
      // With visibleCount 7 this requires at least six pages; fewer dots never slide.
      if (pageCount > visibleCount - 2) {
        // The left slide runs when the new page is the first visible dot and the selection moved
        // left, or when no slide has happened yet.
        if (position == firstIndex && (position < currentPage || !pendingScroll)) {
          stopScrollAnimators();
          // Leaves one dot to the left of the selection. For position 4 and step 30, the offset is
          // 90, so dot 3 becomes the first visible dot.
          int offset = (position - 1) * itemStep;//在左侧留出一个点的位置
          int currentScrollX = getScrollX();
          leftScrollAnimator = ObjectAnimator.ofInt(this, "scrollX", new int[]{currentScrollX, offset});
          targetScrollX = offset;
          leftScrollAnimator.setDuration(ANIMATION_DURATION).start();
          animateEdge(firstIndex - 1, true);
          // The far-side edge and shrink effects animate only when the scroll actually moves.
          if (currentScrollX != offset) {
            animateEdge(lastIndex - 1, false);
            animateShrink(lastIndex - 2, false);
          }
        } else if (position == lastIndex && position > currentPage) {
          stopScrollAnimators();
          int offset = (position - visibleCount + 2) * itemStep;
          rightScrollAnimator = ObjectAnimator.ofInt(this, "scrollX", new int[]{getScrollX(), offset});
          targetScrollX = offset;
          rightScrollAnimator.setDuration(ANIMATION_DURATION).start();
          animateEdge(lastIndex + 1, true);
          // The dots given the left edge and shrink effects depend on the scrollX computed above,
          // which still carries the +2.
          if (scrollX + itemStep > 2) {
            animateEdge(firstIndex + 1, false);
            animateShrink(firstIndex + 2, false);
          } else {
            animateEdge(firstIndex + 0, false);
            animateShrink(firstIndex + 1, false);
          }
        }
        pendingScroll = true;
      }
    } else {
      // A jump of more than one page, including the first selection after setPager when it is not
      // page 0, repositions the window directly.
      scrollToPosition(position);
    }
    // Updated last because the adjacency and direction tests above compare against the previous
    // page.
    currentPage = position;
  }

  /**
   * Zero duration moves the content at once, and targetScrollX is updated so later index math
   * agrees with the new position.
   */
  public void scrollToX(int value) {
    leftScrollAnimator = ObjectAnimator.ofInt(this, "scrollX", new int[]{getScrollX(), value});
    targetScrollX = value;
    leftScrollAnimator.setDuration(0).start();
  }

  /**
   * end() before cancel() lets an interrupted scroll land on its target instead of stopping
   * between dots.
   */
  private void stopScrollAnimators() {
    if (leftScrollAnimator != null && leftScrollAnimator.isRunning()) {
      leftScrollAnimator.end();
      leftScrollAnimator.cancel();
    }
    if (rightScrollAnimator != null && rightScrollAnimator.isRunning()) {
      rightScrollAnimator.end();
      rightScrollAnimator.cancel();
    }
  }

  /**
   * Rounds to the nearest pixel: at density 2.625, 5dp is 13.125 plus 0.5, truncated to 13.
   */
  public int dpToPx(float dp) {
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    return (int) (dp * displayMetrics.density + 0.5f);
  }

  /**
   * 滚动到使指定圆点可见的位置
   **/
  public void scrollToPosition(int currentPageIndex) {
    // Places the dot second from the right of a seven-dot window and clamps at zero. With step 30,
    // index 10 gives 150 and index 3 gives 0.
    int startNum = currentPageIndex - (visibleCount - 2);
    int offsetX = Math.max(0, startNum * itemStep);
    int currentScrollX = getScrollX();
    if (offsetX != currentScrollX) {
      rightScrollAnimator = ObjectAnimator.ofInt(this, "scrollX", new int[]{getScrollX(), offsetX});
      targetScrollX = offsetX;
      rightScrollAnimator.setDuration(ANIMATION_DURATION).start();
    }
  }

  public DataSetObserver getDataSetObserver() {
    return dataSetObserver;
  }

  public int getScreenWidth() {
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    Display display = windowManager.getDefaultDisplay();
    display.getMetrics(outMetrics);
    return outMetrics.widthPixels;
  }

  /**
   * Uses the same rule as selectPage: an offset between dot positions means a scroll is running,
   * so its target is reported.
   */
  public int getTranslateX() {
    int scrollX = getScrollX();
    return scrollX % itemStep != 0 ? targetScrollX : scrollX;
  }

  public void setDefaultStyle(int itemWidth, int itemHeight, int dotMargin) {
    applyStyle(itemWidth, itemHeight, dotMargin, R.anim.cjd, 0, R.drawable.ksd, R.drawable.ksd);
  }

  /**
   * Negative sizes and a zero selected animator fall back to defaults in initDimensions. Dots that
   * already exist keep their old layout until the next rebuild.
   */
  public void applyStyle(int itemWidth, int itemHeight, int dotMargin, @androidx.annotation.AnimatorRes int selectedAnimatorRes,
                         @androidx.annotation.AnimatorRes int unselectedAnimatorRes, @DrawableRes int defaultDrawable, @DrawableRes int unselectedDrawable) {
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.itemMargin = dotMargin;
    this.selectedAnimatorRes = selectedAnimatorRes;
    this.unselectedAnimatorRes = unselectedAnimatorRes;
    this.defaultDrawable = defaultDrawable;
    this.unselectedDrawable = unselectedDrawable;
    initDimensions(getContext());
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The width is forced to viewWidth whatever the parent allows, and only the height is taken
    // from the normal measure.
    setMeasuredDimension(viewWidth, getMeasuredHeight());
  }

  @Deprecated
  public void setOnPageChangeListener(PageChangeListener listener) {
    if (pager == null) {
      throw new NullPointerException("can not find Viewpager , setViewPager first");
    }
    pager.setOnPageChangeListener(listener);
    pager.removeOnPageChangeListener(listener);
  }

  /**
   * Sizes default to -1 so that initDimensions can replace them. The viewWidth read here,
   * defaulting to the screen width, is later recomputed by initDimensions.
   */
  private void readAttributes(Context context, AttributeSet attributeSet) {
    if (attributeSet == null) {
      return;
    }
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.UEd);
    itemWidth = typedArray.getDimensionPixelSize(R.styleable.UEd_uEd_itemWidth, -1);
    itemHeight = typedArray.getDimensionPixelSize(R.styleable.UEd_uEd_itemHeight, -1);
    itemMargin = typedArray.getDimensionPixelSize(R.styleable.UEd_uEd_itemMargin, -1);
    selectedAnimatorRes = typedArray.getResourceId(R.styleable.UEd_uEd_selectedAnimatorRes, R.anim.cjd);
    unselectedAnimatorRes = typedArray.getResourceId(R.styleable.UEd_uEd_unselectedAnimatorRes, 0);
    defaultDrawable = typedArray.getResourceId(R.styleable.UEd_uEd_defaultDrawable, R.drawable.ksd);
    unselectedDrawable = typedArray.getResourceId(R.styleable.UEd_uEd_unselectedDrawable, defaultDrawable);
    viewWidth = typedArray.getDimensionPixelSize(R.styleable.UEd_uEd_viewWidth, getScreenWidth());
    // Any value other than VERTICAL, including the missing -1, gives a horizontal row.
    int orientation = typedArray.getInt(R.styleable.UEd_uEd_orientation, -1);
    setOrientation(orientation == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    // -1 marks gravity as unset; it is kept in the field so that rebuildIndicators can choose
    // between centred and left-aligned dots.
    gravity = typedArray.getInt(R.styleable.UEd_uEd_gravity, -1);
    setGravity((gravity < 0) ? Gravity.LEFT | Gravity.CENTER_VERTICAL : gravity);
    typedArray.recycle();
  }

  private void applyAttributes(Context context, AttributeSet attributeSet) {
    readAttributes(context, attributeSet);
    initDimensions(context);
  }

  /**
   * Dots are built only for a pager that reports itself valid; otherwise only the reference is
   * stored.
   */
  public void setPager(Pager indicatorPager) {
    pager = indicatorPager;
    if (pager != null && pager.isValid()) {
      // Setting -1 makes the first selection a jump for any page except 0, whose distance of 1
      // takes the adjacent-move path.
      currentPage = -1;
      rebuildIndicators();
      pager.setOnPageChangeListener(mInternalPageChangeListener);
      pager.removeOnPageChangeListener(mInternalPageChangeListener);
      mInternalPageChangeListener.onPageSelected(pager.getCurrentItem());
    }
  }

  /**
   * Stopping scrolls first keeps a running animation from moving the new dots. A count of zero
   * leaves the layout empty.
   */
  private void rebuildIndicators() {
    removeAllViews();
    stopScrollAnimators();
    int count = pager.getPageCount();
    if (count <= 0) {
      return;
    }
    int currentItem = pager.getCurrentItem();
    int viewOrientation = getOrientation();
    int itemViewWidth = 0;
    for (int i = 0; i < count; i++) {
      itemViewWidth += (itemWidth + (itemMargin << 1));
      int dotGravity;
      // Gravity is set on each pass, so the last pass decides. Fewer than six dots that fit inside
      // viewWidth are centred; otherwise they are left-aligned. An explicit gravity attribute wins
      // in both cases.
      if (itemViewWidth <= viewWidth && count < PagerIndicator.DEFAULT_VISIBLE_COUNT - 1) {
        dotGravity = gravity >= 0 ? gravity : Gravity.CENTER;
      } else {
        dotGravity = gravity >= 0 ? gravity : Gravity.LEFT | Gravity.CENTER_VERTICAL;
      }
      setGravity(dotGravity);
      // Both inner branches give neighbours of the current item the same drawable and animator as
      // every other unselected dot.
      if (currentItem == i || currentItem - 1 == i || currentItem + 1 == i) {
        if (currentItem == i) {
          addDot(viewOrientation, selectedDrawable, selectedAnimator);
        } else {
          addDot(viewOrientation, unselectedDrawable, unselectedAnimator);
        }
      } else {
        addDot(viewOrientation, unselectedDrawable, unselectedAnimator);
      }
    }
    // Receives currentPage as it stands before any new selection, which is -1 when called from
    // setPager.
    pager.syncSelected(currentPage);
  }

  /**
   * A margin on both sides along the main axis makes the pitch of a horizontal row equal itemStep,
   * which the scroll math depends on.
   */
  private void addDot(int orientation, @DrawableRes int drawable, Animator animator) {
    if (animator.isRunning()) {
      animator.end();
      animator.cancel();
    }
    View dotView = new View(getContext());
    dotView.setBackgroundResource(drawable);
    addView(dotView, itemWidth, itemHeight);
    LayoutParams params = (LayoutParams) dotView.getLayoutParams();
    // The shared animator is ended on the previous dot before being retargeted to this one.
    if (orientation == HORIZONTAL) {
      params.rightMargin = params.leftMargin = itemMargin;
    } else {
      params.bottomMargin = params.topMargin = itemMargin;
    }
    dotView.setLayoutParams(params);
    int location[] = new int[2];
    getLocationOnScreen(location);
    animator.setTarget(dotView);
    animator.start();
  }

  /**
   * Returns |1 - input|, mapping 0 to 1 and 1 to 0, so the animation runs in reverse.
   */
  private class InterpolatorImpl implements Interpolator {

    @Override
    public float getInterpolation(float input) {
      return Math.abs(1.0f - input);
    }
  }

  /**
   * Adapter for whatever pages the dots track; isValid gates setup in setPager, and syncSelected
   * is called after each rebuild.
   */
  public interface Pager {
    void setOnPageChangeListener(PagerIndicator.PageChangeListener listener);

    void removeOnPageChangeListener(PageChangeListener listener);

    int getCurrentItem();

    int getPageCount();

    boolean isValid();

    void syncSelected(int selectedPosition);
  }

  /**
   * Callback interface for responding to changing state of the selected page.
   */
  public interface PageChangeListener {
    /**
     * This method will be invoked when a new page becomes selected.
     *
     * @param position Position index of the new selected page.
     */
    void onPageSelected(int position);
  }
}
