/*
 * Drives a swipe-right gesture on a SwipeLayout by scrolling it to negative scrollX until it opens
 * or snaps back. interceptEvent watches touches and claims the gesture once shouldStartSwipe
 * accepts it; handleTouch then moves the layout on each move and, on up or cancel, chooses open or
 * restore and starts a Scroller animation. computeScroll steps that animation and fires listener
 * callbacks when it lands, moveContent offsets contentView in step, and draw paints a shadow at
 * the content's left edge. setSwipeLayout must run before touches arrive, since it creates the
 * Scroller.
 */
package app.swipe;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.widget.swipe.SwipeLayout;
import com.kuaishou.athena.widget.swipe.SwipeType;

import app.ViewUtils;
import app.util.ScrollHelper;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class SwipeRightMovement extends SwipeTouchHandler implements SwipeController {

    public static final String TAG = "SwipeRightMovement";

    // Fraction of the width past which a released swipe completes
    public static final float HALF_WIDTH_RATIO = 1f / 2f;

    /**
     * Multiplies finger travel: the layout moves 1.5 px per finger pixel, and the release test
     * scales the drag distance the same way.
     */
    public static final float FLING_FACTOR = 1.5f;
    public static final int SCROLL_DURATION_MS = 300;

    /**
     * Fraction of mWidth used as contentView's largest offset in moveContent.
     */
    public static final float SHADOW_RATIO = 0.3f;

    public SwipeEvent params;
    public SwipeLayout swipeLayout;
    public SwipeInterceptor interceptor;

    public BaseActivity mActivity;
    /**
     * Index 0 holds the previous raw x and index 1 the latest; DOWN seeds index 1 with the start x
     * so the first move measures from there.
     */
    public float[] touchHistory = new float[2];
    public List<SwipeListener> listeners = new ArrayList<>();

    /**
     * Makes notifyOpened fire once per gesture; reset on DOWN, UP and CANCEL.
     */
    public boolean notified = false;
    public boolean wasFlung;
    public float mInitialMotionX;
    public float mInitialMotionY;
    /**
     * mTouchSlop is twice the system touch slop; it is both the minimum rightward drag and the
     * width of the edge band.
     */
    public float mTouchSlop, touchSlopPx;

    public View contentView;
    public Scroller mScroller;
    public Drawable shadowDrawable;
    public int shadowWidth = ViewUtils.dip2px(KwaiApp.theApp, 10f);
    public GestureDetector gestureDetector;
    public GestureDetector.SimpleOnGestureListener gestureListener =
        new SwipeGestureListener(this);
    /**
     * True only while no SwipeReason bit is set in mSet.
     */
    public boolean mEnabled = true;
    public BitSet mSet = new BitSet();
    public int mWidth;
    public boolean swiping = false, blocked = false;

    /**
     * Set when an open or restore animation starts, so computeScroll fires its completion callback
     * once.
     */
    public boolean opening = false, restoring = false;

    /**
     * Separate from mEnabled: clearing it through setEnableFlag makes canHandle reject all
     * touches, even mid-swipe.
     */
    public boolean mEnable = true;
    /**
     * Extra leftward shift of the shadow, derived in setVideoSize.
     */
    public int videoOffset;

    public SwipeRightMovement(BaseActivity activity) {
        mActivity = activity;
        params = new SwipeEvent(0, SwipeType.RIGHT);
    }

    /**
     * Runs on every event until the content width is positive, so a zero width is retried later;
     * the detector is created once.
     */
    private void initOnce() {
        if ( mWidth > 0 ) {
            return;
        }
        mWidth = ViewUtils.getContentWidth(mActivity);
        mTouchSlop = ViewConfiguration.get(mActivity).getScaledTouchSlop() * 2;
        touchSlopPx = AppUtils.dipToPx(30f);

        if ( null == gestureDetector ) {
            gestureDetector = new GestureDetector(mActivity, gestureListener);
        }
        shadowDrawable = mActivity.getResources().getDrawable(R.drawable.Nug);
    }

    /**
     * On the first swiping move of a gesture, clears the layout parent's background to
     * transparent, then calls onSwipeOpened on each listener and on the helper registered under
     * params.mIdentity, if any.
     */
    private void notifyOpened() {
        if ( swiping && !notified ) {
            notified = true;
            if ( swipeLayout.getParent() instanceof View ) {
                ((View) swipeLayout.getParent()).setBackgroundColor(Color.TRANSPARENT);
            }
            notifyStart();
            SwipeHelper helper = SwipeHelper.get(params.mIdentity);
            if ( helper != null ) {
                helper.onSwipeOpened();
            }
        }
    }

    public static boolean setWasFlung(SwipeRightMovement swipeRightMovement, boolean wasFlung) {
        swipeRightMovement.wasFlung = wasFlung;
        return wasFlung;
    }

    /**
     * Runs after the restore animation lands and reports it through onSwipeStart.
     */
    private void notifyRestored() {
        int size = listeners.size();
        SwipeListener swipeListener;
        for ( int i = 0; i < size; i++ ) {
            swipeListener = listeners.get(i);
            if ( null != swipeListener ) {
                swipeListener.onSwipeStart(SwipeType.RIGHT);
            }
        }
    }

    private void notifyStart() {
        int size = listeners.size();
        SwipeListener swipeListener;
        for ( int i = 0; i < size; i++ ) {
            swipeListener = listeners.get(i);
            if ( null != swipeListener ) {
                swipeListener.onSwipeOpened(SwipeType.RIGHT);
            }
        }
    }

    private void notifyEnd() {
        int size = listeners.size();
        SwipeListener swipeListener;
        for ( int i = 0; i < size; i++ ) {
            swipeListener = listeners.get(i);
            if ( null != swipeListener ) {
                swipeListener.onSwipeEnd(SwipeType.RIGHT);
            }
        }
    }

    private void onSwipeMove(MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();

        float dx = x - mInitialMotionX;
        float dy = y - mInitialMotionY;
        touchHistory[0] = touchHistory[1];
        touchHistory[1] = x;

        if ( !swiping ) {
            swiping = shouldStartSwipe(dx, dy, ev);
        }

        if ( !swiping ) {
            return;
        }
        notifyOpened();

        // d is the scaled step since the previous event: the finger moving from x=400 to x=410
        // gives (400-410)*1.5 = -15, so scrollBy(-15) shifts the content 15 px right.
        float d = (touchHistory[0] - touchHistory[1]) * FLING_FACTOR;

        // The layout cannot scroll past rest at 0. With endOffset > 0 it also stops at
        // -width+endOffset: width 1080, endOffset 100, scrollX -970 and d -15 would reach -985, so
        // d becomes -10 to land on -980.
        if ( swipeLayout.getScrollX() + d >= 0 ) {
            d = -swipeLayout.getScrollX();
        } else if ( endOffset > 0 && swipeLayout.getScrollX() + d <= -swipeLayout.getWidth() + endOffset ) {
            d = -swipeLayout.getScrollX() - swipeLayout.getWidth() + endOffset;
        }

        swipeLayout.scrollBy((int) d, 0);
        moveContent();
    }

    private void moveContent() {
        if ( contentView == null ) {
            return;
        }
        float all = mWidth * SHADOW_RATIO;
        // The offset shrinks linearly as the swipe grows: mWidth 1000 gives 300 at scrollX 0, 150
        // at -500 and 0 at -1000.
        float tx = Math.max(0, all - Math.abs(swipeLayout.getScrollX()) * all / mWidth);
        contentView.scrollTo((int) tx, 0);
    }

    private void onSwipeRelease(MotionEvent ev) {
        if ( !swiping ) {
            return;
        }
        // Opens outright when the scaled drag to the second-last x nearly spans the width: mWidth
        // 1000 and mTouchSlop 16 need 984, so a 660 px drag (990) opens and 650 px (975) falls
        // through.
        if ( Math.abs((touchHistory[0] - mInitialMotionX) * FLING_FACTOR) >= mWidth - mTouchSlop ) {
            animateOpen();
        } else {
            //放手之后判断是否超过响应范围或者加入速度检测
            // 快速滑动
            if ( wasFlung ) {
                // A fling opens when the last step went right or stayed put; otherwise it snaps
                // back.
                if ( touchHistory[1] >= touchHistory[0] ) {
                    animateOpen();
                } else {
                    restore();
                }
            } else if ( Math.abs(swipeLayout.getScrollX()) >= mWidth * HALF_WIDTH_RATIO ) {
                animateOpen();
            } else {
                restore();
            }
        }

        touchHistory[0] = 0;
        touchHistory[1] = 0;
    }

    private void animateOpen() {
        opening = true;
        int from = swipeLayout.getScrollX();
        // Target scrollX is -width+endOffset, the same far limit onSwipeMove clamps to; restore
        // targets 0 instead.
        int d = -swipeLayout.getScrollX() - swipeLayout.getWidth() + endOffset;
        mScroller.startScroll(from, 0, d, 0, SCROLL_DURATION_MS);
        swipeLayout.invalidate();
    }

    /**
     * Touches are refused while mEnable is false, with no layout, or when blocked; an active swipe
     * skips the layout's isTouchIgnored check.
     */
    private boolean canHandle(MotionEvent event) {
        if ( !mEnable ) {
            return false;
        }

        if ( swipeLayout == null ) {
            return false;
        }
        if ( blocked ) {
            return false;
        }
        if ( swiping ) {
            return true;
        } else {
            if ( swipeLayout.isTouchIgnored(event) ) {
                return false;
            }
        }
        return true;
    }

    private void restore() {
        restoring = true;
        int from = swipeLayout.getScrollX();
        int d = -swipeLayout.getScrollX();
        mScroller.startScroll(from, 0, d, 0, SCROLL_DURATION_MS);
        swipeLayout.invalidate();
    }

    /**
     * Width left uncovered at the open position; 0 opens across the full width and lifts
     * onSwipeMove's far clamp.
     */
    public int endOffset;

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its x and invalidates to request the next;
        // after it ends, the branch matching the opening or restoring flag fires notifyEnd or
        // notifyRestored once, and the restore branch also resets contentView to 0.
        if ( mScroller != null && mScroller.computeScrollOffset() ) {
            swipeLayout.scrollTo(mScroller.getCurrX(), 0);
            swipeLayout.invalidate();
            moveContent();
        } else if ( -swipeLayout.getScrollX() >= swipeLayout.getWidth() - endOffset && opening ) {
            opening = false;
            moveContent();
            notifyEnd();
        } else if ( -swipeLayout.getScrollX() <= 0 && restoring ) {
            restoring = false;
            if ( contentView != null ) {
                contentView.scrollTo(0, 0);
            }
            notifyRestored();
        }
        super.computeScroll();
    }

    private boolean shouldStartSwipe(float dx, float dy, MotionEvent ev) {
        if ( !mEnabled ) {
            return false;
        }

        if ( swiping ) {
            return true;
        }

        if ( null != interceptor ) {
            // The edge flag is true when the DOWN x lay within mTouchSlop of either side of
            // mWidth.
            if ( interceptor.shouldIntercept(mInitialMotionX <= mTouchSlop || mInitialMotionX >= mWidth - mTouchSlop, params.mType, ev) ) {
                return false;
            }
        }

        // Needs a rightward drag of at least mTouchSlop, more than twice the vertical travel, and
        // ScrollHelper.canScroll returning false for direction -1 at the touch point. With
        // mTouchSlop 16: dx 20, dy 12 fails (20 < 24); dx 30, dy 10 passes.
        if ( dx < mTouchSlop || Math.abs(dx) < Math.abs(dy) * 2
            || ScrollHelper.canScroll(swipeLayout, -1, (int) ev.getX(), (int) ev.getY()) ) {
            return false;
        }

        return true;
    }

    @Override
    public void setSwipeLayout(SwipeLayout layout) {
        swipeLayout = layout;
        mScroller = new Scroller(layout.getContext());
    }

    @Override
    public void setParams(SwipeEvent params) {
        this.params = params;
    }

    @Override
    public void addListener(SwipeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setInterceptor(SwipeInterceptor swipeInterceptor) {
        interceptor = swipeInterceptor;
    }

    @Override
    public void setEnabled(boolean enabled) {
        setLock(enabled, SwipeReason.REASON_UNKNOWN);
    }

    /**
     * Each reason is one bit: locking REASON_SWIPE and REASON_UNKNOWN, then unlocking only
     * REASON_SWIPE, leaves mEnabled false.
     */
    @Override
    public void setLock(boolean enabled, @SwipeReason int reason) {
        if ( enabled ) {
            mSet.clear(reason);
        } else {
            mSet.set(reason);
        }

        mEnabled = mSet.cardinality() == 0;
    }

    @Override
    public boolean interceptEvent(MotionEvent event) {
        initOnce();

        if ( !canHandle(event) ) {
            return false;
        }

        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = event.getRawX();
                mInitialMotionY = event.getRawY();
                swiping = false;
                notified = false;
                touchHistory[0] = 0;
                touchHistory[1] = mInitialMotionX;
                break;

            case MotionEvent.ACTION_MOVE:
                // Recomputed on every move, so a lock taken mid-gesture drops interception;
                // touchHistory is not updated here, so the first handled move steps from the DOWN
                // x.
                swiping = shouldStartSwipe(event.getRawX() - mInitialMotionX, event.getRawY() - mInitialMotionY, event);
                break;
            case MotionEvent.ACTION_UP:
                notified = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                notified = false;
                break;
        }

        return swiping;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        initOnce();

        if ( !canHandle(event) ) {
            return false;
        }
        // Fed first so that a fling detected on UP sets wasFlung before onSwipeRelease reads it.
        gestureDetector.onTouchEvent(event);
        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = event.getRawX();
                mInitialMotionY = event.getRawY();
                swiping = false;
                notified = false;
                touchHistory[0] = 0;
                touchHistory[1] = mInitialMotionX;
                break;
            case MotionEvent.ACTION_MOVE:
                onSwipeMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onSwipeRelease(event);
                wasFlung = false;
                notified = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel goes through the same release decision, so it may still open.
                onSwipeRelease(event);
                wasFlung = false;
                notified = false;
                break;
        }
        return swiping;
    }
    
    @Override
    public void draw(Canvas canvas) {
        if ( shadowDrawable == null ) {
            return;
        }
        int height = swipeLayout.getHeight();
        // The shadow is shadowWidth wide and drawn just left of x=0, shifted a further videoOffset
        // to the left.
        shadowDrawable.setBounds(0, 0, shadowWidth, height);
        canvas.save();
        canvas.translate(-shadowWidth - videoOffset, 0);
        shadowDrawable.draw(canvas);
        canvas.restore();
        // Let the chained handler draw as well
        SwipeTouchHandler next = this.next;
        if ( next != null ) {
            next.draw(canvas);
        }
    }

    public void setEnableFlag(boolean enableFlag) {
        mEnable = enableFlag;
    }

    @Override
    public void setVideoSize(int width, int height) {
        // Ignores non-positive heights, which also avoids dividing by zero below.
        if ( height <= 0 ) {
            return;
        }

        // When the video, scaled to the content height, is wider than the display, videoOffset is
        // half the overflow: content height 2000, display width 1080 and video 1920x1080 give
        // (3555-1080)/2 = 1237. Otherwise the previous value stays.
        if ( (ViewUtils.getContentHeight(mActivity) * width > ViewUtils.getDisplayWidth(mActivity) * height) ) {
            videoOffset = (ViewUtils.getContentHeight(mActivity) * width / height -
                ViewUtils.getDisplayWidth(mActivity)) / 2;
        }
    }
}
