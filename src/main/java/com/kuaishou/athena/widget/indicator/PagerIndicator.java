/*
 * A LinearLayout that shows one small background-drawable child view per page, inside a
 * fixed-width window. When the dots outside that window are needed, they are brought into view by
 * animating scrollX. setPager connects a PagerController, rebuilds the dots and registers an
 * internal page listener. selectPage restyles the dots in the visible window, plays in, out and
 * move animators on them, and scrolls by one step or jumps as needed. Every constructor runs
 * readAttributes before initialize, and configure runs initialize again. The animators are
 * inflated once and shared by many dots, so each use ends and cancels a running animator before
 * retargeting it.
 */
package com.kuaishou.athena.widget.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import app.widget.indicator.pager.PagerDataObserver;
import app.widget.indicator.pager.PagerPageListener;

import com.kuaishou.athena.R;

public class PagerIndicator extends LinearLayout {
    /**
     * Duration in milliseconds for the non-reverse dot animations and for every scroll animation;
     * reverse dot animations run with duration 0 instead.
     */
    public static final int ANIMATION_DURATION = 400;
    /**
     * rebuildDots left-aligns the dots when there are at least this many pages.
     */
    public static final int MAX_STATIC_PAGES = 6;
    public static final int DEFAULT_VISIBLE_COUNT = MAX_STATIC_PAGES + 1;
    public static final int DEFAULT_SELECTED_PAGE = 2;

    public PagerController pager;

    /**
     * A value of -1 means "not set"; initialize replaces any negative size with 6dp.
     */
    public int itemMargin = -1;

    public int itemWidth = -1;
    public int itemHeight = -1;

    public int selectedAnimRes = R.anim.cjd;
    public int unselectedAnimRes = 0;
    public int unselectedDrawable = R.drawable.ksd;
    public int selectedDrawable = R.drawable.lsd;
    public int neighborDrawable = R.drawable.ksd;
    public int inAnimRes = R.anim.cjd;
    public int outAnimRes = R.anim.ejd;
    public int moveAnimRes = R.anim.djd;

    public Animator inAnimator;
    public Animator outAnimator;
    public Animator selectedAnimator;
    public Animator unselectedAnimator;
    public Animator moveAnimator;

    public ObjectAnimator rightScrollAnimator;
    public ObjectAnimator leftScrollAnimator;
    public Animator interpolatedOutAnimator;
    /**
     * Stays false until the first adjacent step with more than 5 pages. Until then, landing on the
     * window's start index scrolls left even when moving forward.
     */
    public boolean hasScrolled = false;
    public int gravity;

    /**
     * Used as the measured width. initialize sets it to itemStep * DEFAULT_VISIBLE_COUNT, which
     * makes visibleCount 7.
     */
    public int totalWidth = 0;
    public int itemStep = 0;
    /**
     * The end position of the last scroll animation started. It is read in place of scrollX while
     * a scroll is mid-way, which is when scrollX is not a multiple of itemStep.
     */
    public int targetScrollX = 0;
    public int currentPage = DEFAULT_SELECTED_PAGE;
    public int visibleCount = DEFAULT_VISIBLE_COUNT;

    public final OnPageSelectedListener mInternalPageChangeListener = new PagerPageListener(this);
    public DataSetObserver dataSetObserver = new PagerDataObserver(this);

    public PagerIndicator(Context context) {
        super(context);
        readAttributes(context, null);
        initialize(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initialize(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initialize(context);
    }

    @TargetApi(21)
    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initialize(context);
    }

    /**
     * Maps input to |1 - input| so an animator plays backwards: 0 gives 1, 0.25 gives 0.75, 1 gives 0.
     */
    private class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            return Math.abs(1.0f - input);
        }
    }

    private void initialize(Context context) {
        // Only negative sizes take the 6dp default; a size of zero passed through configure is
        // kept.
        itemWidth = this.itemWidth < 0 ? dpToPx(6) : this.itemWidth;
        itemHeight = this.itemHeight < 0 ? dpToPx(6) : this.itemHeight;
        itemMargin = this.itemMargin < 0 ? dpToPx(6) : this.itemMargin;

        selectedAnimRes = (this.selectedAnimRes == 0) ? R.anim.cjd : this.selectedAnimRes;
        selectedAnimator = AnimatorInflater.loadAnimator(context, selectedAnimRes);
        // Durations of 0 make addDot apply the selected or unselected look instantly instead of
        // animating it.
        selectedAnimator.setDuration(0);

        unselectedAnimator = createUnselectedAnimator(context);
        unselectedAnimator.setDuration(0);

        unselectedDrawable = (this.unselectedDrawable == 0) ? R.drawable.ksd : this.unselectedDrawable;
        // A neighbor drawable of 0 falls back to the unselected drawable.
        neighborDrawable = (this.neighborDrawable == 0) ? this.unselectedDrawable : this.neighborDrawable;

        // A dot's margin is counted twice because addDot sets it on both sides along the
        // orientation axis. For example, 12px dots with 12px margins give a step of 36, a
        // totalWidth of 252 and a visibleCount of 7.
        itemStep = itemWidth + itemMargin + itemMargin;
        totalWidth = itemStep * DEFAULT_VISIBLE_COUNT;
        visibleCount = totalWidth / itemStep;
    }

    @SuppressLint("ResourceType")
    private Animator createUnselectedAnimator(Context context) {
        Animator animator;

        // When no unselected animator resource is set, the selected animator resource is played
        // backwards instead.
        if (unselectedAnimRes == 0) {
            animator = AnimatorInflater.loadAnimator(context, selectedAnimRes);
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(context, unselectedAnimRes);
        }

        return animator;
    }

    @SuppressLint("ResourceType")
    private Animator createSelectedAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, selectedAnimRes);
    }

    @SuppressLint("ResourceType")
    private void animateMoveItem(int animatePosition, boolean reverse) {
        View indicator = getChildAt(animatePosition);

        // getChildAt returns null for an index outside the children, such as -1 or one past the
        // end, and then nothing is animated.
        if (indicator != null) {
            if (moveAnimator == null) {
                moveAnimator = AnimatorInflater.loadAnimator(getContext(), moveAnimRes);
            }
            // A single move animator is shared, so an earlier run is jumped to its end before the
            // animator moves to the new dot.
            if (moveAnimator.isRunning()) {
                moveAnimator.end();
                moveAnimator.cancel();
            }
            // With reverse set, the duration is 0, so the dot snaps to the animator's end state.
            if (reverse) {
                moveAnimator.setDuration(0);
            } else {
                moveAnimator.setDuration(ANIMATION_DURATION);
            }
            moveAnimator.setTarget(indicator);
            moveAnimator.start();
        }
    }

    @SuppressLint("ResourceType")
    private void animateOutItem(int animatePosition, boolean reverse) {
        View indicator = getChildAt(animatePosition);
        Animator animator = null;


        if (indicator != null) {
            // This animator is inflated from the same out resource as outAnimator, but it is a
            // separate instance that always plays through ReverseInterpolator.
            if (interpolatedOutAnimator == null) {
                interpolatedOutAnimator = AnimatorInflater.loadAnimator(getContext(), outAnimRes);
            }
            animator = interpolatedOutAnimator;
            if (animator.isRunning()) {
                animator.end();
                animator.cancel();
            }
            animator.setInterpolator(new ReverseInterpolator());
            if (reverse) {
                animator.setDuration(0);
            } else {
                animator.setDuration(ANIMATION_DURATION);
            }
            animator.setTarget(indicator);
            animator.start();
        }
    }

    @SuppressLint("ResourceType")
    private void animateItem(int animatePosition, boolean inAnimation, boolean reverse) {
        // Both animators are inflated lazily, before the null-child check; inAnimation chooses
        // which of them is used.
        if (outAnimator == null) {
            outAnimator = AnimatorInflater.loadAnimator(getContext(), outAnimRes);
        }
        if (inAnimator == null) {
            inAnimator = AnimatorInflater.loadAnimator(getContext(), inAnimRes);
        }

        View indicator = getChildAt(animatePosition);
        Animator animator = (inAnimation ? inAnimator : outAnimator);

        if (indicator != null) {
            if (animator.isRunning()) {
                animator.end();
                animator.cancel();
            }
            if (reverse) {
                animator.setDuration(0);
            } else {
                animator.setDuration(ANIMATION_DURATION);
            }
            animator.setTarget(indicator);
            animator.start();
        }
    }

    private int getViewWidth() {
        return totalWidth;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With no attributes, the field defaults are kept, and the orientation and gravity are
        // left as LinearLayout set them.
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UEd);


        itemWidth = typedArray.getDimensionPixelSize(
                9,
                -1);

        itemHeight = typedArray.getDimensionPixelSize(
                5,
                -1);

        itemMargin = typedArray.getDimensionPixelSize(
                6,
                -1);

        selectedAnimRes = typedArray.getResourceId(
                0,
                R.anim.cjd);

        unselectedAnimRes = typedArray.getResourceId(
                1,
                0);

        unselectedDrawable = typedArray.getResourceId(
                2,
                R.drawable.ksd);

        neighborDrawable = typedArray.getResourceId(
                3,
                unselectedDrawable);

        totalWidth = typedArray.getDimensionPixelSize(
                7,
                getScreenWidth());

        int orientation = typedArray.getInt(
                8,
                -1);
        // Any orientation value other than VERTICAL, including a missing one (-1), gives
        // HORIZONTAL.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        // The raw gravity is kept, with -1 meaning unset, so rebuildDots can tell whether it
        // should choose the alignment itself.
        gravity = typedArray.getInt(
                4,
                -1);

        setGravity(gravity < 0 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : gravity);

        typedArray.recycle();
    }

    private void reinitialize(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        initialize(context);
    }

    /**
     * Recreates one dot per page from scratch. Zero or a negative page count leaves the indicator
     * empty after the old dots are removed.
     */
    private void rebuildDots() {
        removeAllViews();
        cancelScrollAnimators();

        int count = pager.getPageCount();

        if (count <= 0) return;

        int selectedIndex = pager.getCurrentItem();
        int orientation = getOrientation();
        int width = 0;

        for (int i = 0; i < count; i++) {
            width += (itemWidth + itemMargin + itemMargin);

            // The alignment is reset on each pass, so the last pass decides it. For example, with
            // 3 pages, a step of 36 and a totalWidth of 252, the summed width of 108 fits and 3 <
            // 6, so the dots are centered unless a gravity attribute was set.
            if (width > totalWidth || count >= MAX_STATIC_PAGES) {
                setGravity(gravity >= 0 ? gravity : Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
            }
            // Only the current item gets selectedDrawable and selectedAnimator; adjacent dots and
            // all other dots get neighborDrawable with unselectedAnimator.
            if ((selectedIndex == i || (selectedIndex - 1) == i || (selectedIndex + 1) == i)) {
                if (selectedIndex == i) {
                    addDot(orientation, selectedDrawable, selectedAnimator);
                } else {
                    addDot(orientation, neighborDrawable, unselectedAnimator);
                }
            } else {
                addDot(orientation, neighborDrawable, unselectedAnimator);
            }
        }

        // The current item is set again on the controller after the dots have been rebuilt.
        pager.setCurrentItem(selectedIndex);
    }

    private void cancelScrollAnimators() {
        if (leftScrollAnimator != null && leftScrollAnimator.isRunning()) {
            // end() is called before cancel(), so an interrupted scroll still leaves scrollX at
            // its target.
            leftScrollAnimator.end();
            leftScrollAnimator.cancel();
        }
        if (rightScrollAnimator != null && rightScrollAnimator.isRunning()) {
            rightScrollAnimator.end();
            rightScrollAnimator.cancel();
        }
    }

    /**
     * Rounds half up. For example, 6dp at a density of 2.75 gives 16.5 + 0.5, which truncates to
     * 17px.
     */
    public int dpToPx(float dpValue) {
        float scaleValue = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scaleValue + 0.5f);
    }

    public void animateScrollTo(final int toPos) {
        // The scroll is chosen so that toPos becomes the second-to-last dot of the window, with a
        // floor of 0. For example, with visibleCount 7 and a step of 36, toPos 9 gives (9 - 5) *
        // 36 = 144, and toPos 3 gives a negative value that is clamped to 0.
        final int endPos = Math.max(0, (toPos - (visibleCount - 2)) * itemStep);

        if (endPos != getScrollX()) {
            rightScrollAnimator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), endPos);
            targetScrollX = endPos;
            rightScrollAnimator.setDuration(ANIMATION_DURATION);
            rightScrollAnimator.start();
        }
    }

    public void selectPage(int position) {
        int startPos = getScrollX();
        // 滚动动画进行中时使用目标滚动位置
        startPos = ((startPos % itemStep != 0) ? targetScrollX : startPos) + 2;

        // The 2px nudge is small enough that the division still lands on the first visible dot.
        // For example, scrollX 0, a step of 36 and a width of 252 give startPos 2, startIndex 0
        // and endIndex 0 + 7 - 1 = 6.
        int startIndex = startPos / itemStep;
        final int pageCount = pager.getPageCount();
        int spaceWidth = getWidth() > 0 ? getWidth() : totalWidth;
        int endIndex = startIndex + (startPos < 0 ? spaceWidth + startPos : spaceWidth) / itemStep - 1;

        // On anything other than a one-page step, the window is recalculated as 7 dots with
        // position second-to-last, or last for the final page. For example, with 12 pages,
        // position 9 gives the window 4..10, and position 11 gives 5..11.
        if (Math.abs(position - currentPage) != 1) {
            if (position == pager.getPageCount() - 1) {
                startIndex = Math.max(0, position - DEFAULT_VISIBLE_COUNT + 1);
            } else {
                startIndex = Math.max(0, position - DEFAULT_VISIBLE_COUNT + 2);
            }
            endIndex = startIndex + DEFAULT_VISIBLE_COUNT - 1;
        }
        // -1000 means "no edge marked". An edge is marked only with more than 5 pages, when it is
        // not the selected dot, and for the start edge only when it is not index 0.
        int startSelectedIndex = -1000;
        if (startIndex != position) {
            if (pageCount > 5 && startIndex != 0) {
                startSelectedIndex = startIndex;
            }
        }
        int endSelectedIndex = -1000;
        if (endIndex != position) {
            if (pageCount > 5) {
                endSelectedIndex = endIndex;
            }
        }

        // All of these animations run with reverse set, so they snap with duration 0. Edge dots
        // take the out animation, the dots just inside the marked edges take the move animation,
        // and the remaining dots take the in or out animation depending on whether they are
        // selected.
        for (int i = startIndex; i <= endIndex; i++) {
            View indicator = getChildAt(i);
            if (indicator != null) {
                if (position == i) {
                    indicator.setBackgroundResource(selectedDrawable);
                } else {
                    indicator.setBackgroundResource(unselectedDrawable);
                }

                // 指示器外动画
                if (i != position) {
                    if (i == startIndex && i != position && pageCount > 5 && i != 0) {
                        animateOutItem(i, true);
                    } else if (i == endIndex && i != position && pageCount > 5) {
                        animateOutItem(i, true);
                    } else if (startSelectedIndex + 1 != i && (endSelectedIndex - 1 != i || i == position)) {
                        animateItem(i, i == position, true);
                    } else {
                        animateMoveItem(i, true);
                    }
                } else {
                    animateItem(i, i == position, true);
                }

            }
        }

        // With 5 or fewer pages, a one-page step never scrolls; only the restyling above applies.
        if (Math.abs(currentPage - position) == 1) {
            if (pageCount > 5) {
                // Stepping onto the window's first dot scrolls left so that position - 1 becomes
                // the first visible dot. For example, with a step of 36, position 4 scrolls to
                // 108.
                if (position == startIndex && (position < currentPage || !hasScrolled)) {
                    cancelScrollAnimators();
                    int leftScrollTo = (position - 1) * itemStep;
                    int scrollX = getScrollX();
                    leftScrollAnimator = ObjectAnimator.ofInt(this, "scrollX", scrollX, leftScrollTo);
                    targetScrollX = leftScrollTo;
                    leftScrollAnimator.setDuration(ANIMATION_DURATION);
                    leftScrollAnimator.start();
                    animateOutItem(startIndex - 1, true);
                    // The 400ms out and move animations on the far end run only when the scroll
                    // actually changes scrollX.
                    if (scrollX != leftScrollTo) {
                        animateOutItem((endIndex - 1), false);
                        animateMoveItem((endIndex - 2), false);
                    }
                } else if (position == endIndex && position > currentPage) {
                    cancelScrollAnimators();
                    int endPos = (position - (visibleCount - 2)) * itemStep;
                    rightScrollAnimator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), endPos);
                    targetScrollX = endPos;
                    rightScrollAnimator.setDuration(ANIMATION_DURATION);
                    rightScrollAnimator.start();
                    animateOutItem(endIndex + 1, true);
                    // When startPos + itemStep is at most 2, meaning the window started at least
                    // almost a full step left of zero, the animated dots shift down by one index.
                    if (!(startPos + itemStep > 2)) {
                        animateOutItem(startIndex + 0, false);
                        animateMoveItem(startIndex + 1, false);
                    } else {
                        animateOutItem(startIndex + 1, false);
                        animateMoveItem(startIndex + 2, false);
                    }
                }
                // This is set after any one-page step with more than 5 pages, even when neither
                // scroll branch ran.
                hasScrolled = true;
            }
        } else {
            animateScrollTo(position);
        }

        // currentPage is updated last because every adjacency test above compares against the
        // previous page.
        currentPage = position;
    }

    /**
     * Takes a pixel scrollX rather than a page index. The jump is stored as leftScrollAnimator so
     * that cancelScrollAnimators can stop it.
     */
    public void jumpScrollTo(int position) {
        leftScrollAnimator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), position);
        targetScrollX = position;
        leftScrollAnimator.setDuration(0);
        leftScrollAnimator.start();
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public int getTranslateX() {
        int translate = getScrollX();
        // This follows the same rule as selectPage: while a scroll is mid-way, the pending target
        // is reported instead of the current scroll.
        if (translate % itemStep != 0) {
            return targetScrollX;
        }
        return translate;
    }

    /**
     * Passes 0 as the unselected animator resource, so the selected animator is played in reverse
     * for unselected dots.
     */
    public void configureDefault(int width, int height, int margin) {
        configure(width, height, margin,
                R.anim.cjd,
                0,
                R.drawable.ksd,
                R.drawable.ksd);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width is forced to totalWidth whatever the spec says; dots beyond it are
        // reached only by scrolling.
        setMeasuredDimension(totalWidth, getMeasuredHeight());
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageSelectedListener onPageChangeListener) {
        // Throws when no controller has been set. The listener is removed before it is re-added,
        // so repeated calls aim to keep a single registration.
        if (pager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        pager.removeOnPageChangeListener(onPageChangeListener);
        pager.addOnPageChangeListener(onPageChangeListener);
    }

    public void setPager(PagerController pager) {
        this.pager = pager;

        // A null or invalid controller is stored without rebuilding the dots or registering the
        // listener.
        if (pager != null && pager.isValid()) {
            // currentPage is reset to -1 before the current item is delivered to the internal
            // listener for the initial selection.
            currentPage = -1;
            rebuildDots();
            pager.removeOnPageChangeListener(mInternalPageChangeListener);
            pager.addOnPageChangeListener(mInternalPageChangeListener);
            mInternalPageChangeListener.onPageSelected(pager.getCurrentItem());
        }
    }

    public void configure(
            int width,
            int height,
            int margin,
            @androidx.annotation.AnimatorRes int selectorId,
            @androidx.annotation.AnimatorRes int unselectedSelectorId,
            @DrawableRes int deselectorDrawableRes,
            @DrawableRes int selectorDrawableRes) {
        itemWidth = width;
        itemHeight = height;
        itemMargin = margin;
        selectedAnimRes = selectorId;
        unselectedAnimRes = unselectedSelectorId;
        unselectedDrawable = deselectorDrawableRes;
        neighborDrawable = selectorDrawableRes;

        // initialize fills in defaults and recomputes itemStep, totalWidth and visibleCount.
        // Existing dots are not rebuilt, so the new sizes apply only to dots made by the next
        // rebuildDots.
        initialize(getContext());
    }

    private void addDot(int orientation, @DrawableRes int background, Animator animator) {
        // The same animator instance serves many dots, so it is finished before being retargeted;
        // only the last dot added keeps it as its target.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View indicator = new View(getContext());
        indicator.setBackgroundResource(background);
        addView(indicator, itemWidth, itemHeight);
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();

        if (orientation == HORIZONTAL) {
            // Margins are applied on both sides along the orientation axis, which matches the two
            // margins counted in itemStep.
            params.rightMargin = params.leftMargin = itemMargin;
        } else {
            params.bottomMargin = params.topMargin = itemMargin;
        }

        indicator.setLayoutParams(params);

        int[] location = new int[2];
        getLocationOnScreen(location);

        animator.setTarget(indicator);
        animator.start();
    }

    public static interface OnPageSelectedListener {

        void onPageSelected(int position);

    }

    /**
     * The pager abstraction the indicator reads from. isValid gates setPager, and rebuildDots
     * calls setCurrentItem after recreating the dots.
     */
    public static interface PagerController {

        int getCurrentItem();

        void addOnPageChangeListener(OnPageSelectedListener onPageChangeListener);

        void removeOnPageChangeListener(OnPageSelectedListener onPageChangeListener);

        int getPageCount();

        boolean isValid();

        void setCurrentItem(int currentItem);

    }
}
