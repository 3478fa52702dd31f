package app.widget.event;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detects various gestures and events using the supplied {@link MotionEvent}s. The {@link
 * TapAwareGestureDetector.OnGestureListener} callback will notify users when a particular motion
 * event has occurred. This class should only be used with {@link MotionEvent}s reported via touch
 * (don't use for trackball events).
 *
 * To use this class: <ul> <li>Create an instance of the {@code TapAwareGestureDetector} for your
 * {@link android.view.View} <li>In the {@link android.view.View#onTouchEvent(MotionEvent)}
 * method ensure you call {@link #onTouchEvent(MotionEvent)}. The methods defined in your callback
 * will be executed when the events occur. </ul>
 * <pre>
 *
 * <code>
 * // Automatically available
 * Context context;
 *
 * // Create a TapAwareGestureDetector to handle onTouch messages
 * GestureDetector.OnGestureListener gestureListener = new TapAwareGestureDetector.OnGestureListener() {
 *   // implement methods
 * };
 * detector = new TapAwareGestureDetector(context, gestureListener);
 *
 * // Set it as the onTouch listener
 * foo.setOnTouchListener(new View.OnTouchListener() {
 *   public boolean onTouch(View v, MotionEvent event) {
 *     return detector.onTouchEvent(event);
 *   }
 * });
 *
 * </code>
 * </pre>
 */
public class TapAwareGestureDetector extends GestureDetector {
    /**
     * Posts the delayed show-press, long-press and tap-confirm messages handled below.
     */
    public final Handler mHandler;

    //現在のdown event
    public MotionEvent currentDownEvent;
    //前回のup event
    public MotionEvent previousUpEvent;

    /**
     * True when the user is still touching for the second tap (down, move, and up events). Can only
     * be true if there is a double tap listener attached.
     */
    public boolean inDoubleTapGesture;
    public final OnGestureListener mListener;
    /**
     * True from ACTION_DOWN until ACTION_UP or cancel. A tap confirmation that arrives while it is
     * true is deferred to the up event.
     */
    public boolean stillDown;
    /**
     * True when the single-tap confirmation arrived while the pointer was still down.
     */
    public boolean deferConfirmSingleTap;
    public OnDoubleTapListener doubleTapListener;
    public boolean inLongPress;
    public boolean ignoreMultiTouch;

    public VelocityTracker mVelocityTracker;
    /**
     * Maximum gap between the first up and the second down for a double tap.
     */
    public long doubleTapTimeoutMs = DOUBLE_TAP_TIMEOUT;
    public int touchSlopSquare;
    public int doubleTapTouchSlopSquare;
    public int doubleTapSlopSquare;
    /**
     * The minimum velocity for a touch-move event to be interpreted as a fling.
     */
    public int minimumFlingVelocity;
    /**
     * The maximum velocity for a fling.
     */
    public int maximumFlingVelocity;
    public static final int LONG_PRESS_TIMEOUT =
            ViewConfiguration.getLongPressTimeout(); //長押しかどうか
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    /**
     * A second down that comes less than 10 ms after the first up is not treated as a double tap.
     */
    public static final int DOUBLE_TAP_MIN_TIME = 10;
    /**
     * True while scroll events are ignored.
     */
    public boolean ignoreScroll;
    /**
     * Stays true until the focus moves beyond the touch slop. While true, an up event counts as a
     * tap rather than a fling.
     */
    public boolean alwaysInTapRegion;
    /**
     * Uses the larger double-tap touch slop. Once false, the next down cannot form a double tap.
     */
    public boolean alwaysInBiggerTapRegion;
    public float lastFocusX;
    public float lastFocusY;
    public float downFocusX;
    public float downFocusY;
    public boolean longpressEnabled;
    /**
     * Bit in MotionEvent#getFlags() marking a generated gesture; such events use no touch slop.
     */
    public static final int FLAG_IS_EXTRA = 0x01 << 3;
    public static final int LONG_PRESS = 2;
    public static final int MESSAGE_SHOW_PRESS = 1;

    public static final int MESSAGE_TAP_CONFIRM = 3;

    /**
     * Delivers delayed gesture messages on the given handler's looper, or on the current thread's
     * looper.
     */
    private class GestureHandler extends Handler {
        public GestureHandler() {
            super();
        }

        public GestureHandler(Handler handler) {
            super(handler.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SHOW_PRESS:
                    mListener.onShowPress(currentDownEvent);
                    break;

                case LONG_PRESS:
                    dispatchLongPress();
                    break;

                // The tap is confirmed once no second tap came within the timeout. If the finger
                // is still down, confirmation waits for ACTION_UP.
                case MESSAGE_TAP_CONFIRM: {
                    if (doubleTapListener != null) {
                        if (!stillDown) {
                            doubleTapListener.onSingleTapConfirmed(currentDownEvent);
                        } else {
                            deferConfirmSingleTap = true;
                        }
                    }
                }
                break;
                default:
                    // Only the three message codes above are ever posted.
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    }

    /**
     * Creates a GestureDetector with the supplied listener.
     * You may only use this constructor from a {@link Looper} thread.
     *
     * @param listener the listener invoked for all the callbacks, this must
     *                 not be null.
     * @throws NullPointerException if {@code listener} is null.
     * @deprecated Use {@link #TapAwareGestureDetector(android.content.Context,
     * android.view.GestureDetector.OnGestureListener)} instead.
     */
    @Deprecated
    public TapAwareGestureDetector(
            GestureDetector.OnGestureListener listener) {
        this(null, listener, null);
    }

    /**
     * Creates a GestureDetector with the supplied listener. You may only use this constructor from
     * a {@link Looper} thread.
     *
     * @param listener the listener invoked for all the callbacks, this must
     *                 not be null.
     * @param handler  the handler to use
     * @throws NullPointerException if {@code listener} is null.
     * @deprecated Use {@link #TapAwareGestureDetector(android.content.Context,
     * android.view.GestureDetector.OnGestureListener, android.os.Handler)} instead.
     */
    @Deprecated
    public TapAwareGestureDetector(OnGestureListener listener,
                                   Handler handler) {
        this(null, listener, handler);

    }

    /**
     * Creates a GestureDetector with the supplied listener. You may only use this constructor from
     * a {@link Looper} thread.
     *
     * @param context the application's context
     * @param listener the listener invoked for all the callbacks, this must
     *            not be null.
     * @throws NullPointerException if {@code listener} is null.
     */
    public TapAwareGestureDetector(Context context, OnGestureListener listener) {
        this(context, listener, null);
    }

    /**
     * Creates a GestureDetector with the supplied listener. You may only use this constructor from
     * a {@link android.os.Looper} thread.
     *
     * @param context  the application's context
     * @param listener the listener invoked for all the callbacks, this must
     *                 not be null.
     * @param handler  the handler to use
     * @throws NullPointerException if {@code listener} is null.
     */
    public TapAwareGestureDetector(Context context, OnGestureListener listener, Handler handler) {
        // The platform detector is still constructed, but this class overrides event handling and
        // keeps its own state.
        super(context, listener, handler);
        if (handler != null) {
            mHandler = new GestureHandler(handler);
        } else {
            mHandler = new GestureHandler();
        }
        mListener = listener;
        // A listener that also handles double taps is registered automatically.
        if (listener instanceof OnDoubleTapListener) {
            setOnDoubleTapListener((OnDoubleTapListener) listener);
        }
        init(context);
    }

    public TapAwareGestureDetector(Context context, OnGestureListener listener, Handler handler, boolean unused) {
        this(context, listener, handler);
    }

    private void init(Context context) {
        if (mListener == null) {
            throw new NullPointerException("OnGestureListener must not be null");
        }
        longpressEnabled = true;
        int touchSlop, doubleTapSlop, doubleTapTouchSlop;
        // Without a context, the unscaled static slops are used and the double-tap slop is fixed
        // at 300. With a context, the double-tap touch slop is 300 instead.
        if (context == null) {
            touchSlop = ViewConfiguration.getTouchSlop();
            doubleTapTouchSlop = touchSlop;
            doubleTapSlop = 300;
            minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        } else {
            final ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            doubleTapTouchSlop = 300;
            doubleTapSlop = configuration.getScaledDoubleTapSlop();
            minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        }
        // Slops are squared so that distances can be compared without a square root. For example,
        // a slop of 8 gives 64.
        touchSlopSquare = touchSlop * touchSlop;
        doubleTapTouchSlopSquare = doubleTapTouchSlop * doubleTapTouchSlop;
        doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
    }

    /**
     * Sets the maximum time between two taps that still counts as a double tap.
     *
     * @param timeoutMS the maximum of milliseconds between two sequential
     *                  taps to recognize as a "double tap" event.
     */
    public void setDoubleTapTimeout(long timeoutMS) {
        doubleTapTimeoutMs = timeoutMS;
    }

    @Override
    public boolean isLongpressEnabled() {
        return longpressEnabled;
    }

    /**
     * Analyzes the given motion event and if applicable triggers the appropriate callbacks on the
     * {@link TapAwareGestureDetector.OnGestureListener} supplied.
     *
     * @param ev The current motion event.
     * @return true if the {@link TapAwareGestureDetector.OnGestureListener} consumed the event,
     * else false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        // The tracker is created lazily and is released on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        final boolean pointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        // On a pointer-up event, the lifting pointer is left out of the focal point.
        final int skipIndex = pointerUp ? ev.getActionIndex() : -1; //マルチポインタの場合

        // Determine focal point
        float sumX = 0, sumY = 0;
        final boolean isGeneratedGesture = (ev.getFlags() & FLAG_IS_EXTRA) != 0;
        final int count = ev.getPointerCount();

        for (int i = 0; i < count; i++) {
            if (skipIndex == i) {
                continue;
            }
            sumX += ev.getX(i);
            sumY += ev.getY(i);
        }

        // The divisor matches the number of pointers summed. With 3 pointers and one lifting, the
        // sum of 2 is divided by 2.
        final int div = pointerUp ? count - 1 : count;
        //focusX...複数の場合は中央にする

        final float focusX = sumX / div;
        final float focusY = sumY / div;
        boolean handled = false;

        switch (action & MotionEvent.ACTION_MASK) {
            // A second finger ends any pending tap, long press or double tap.
            case MotionEvent.ACTION_POINTER_DOWN:
                downFocusX = lastFocusX = focusX;
                downFocusY = lastFocusY = focusY;
                resetTouchState();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                downFocusX = lastFocusX = focusX;
                downFocusY = lastFocusY = focusY;
                // Check the dot product of current velocities.
                // If the pointer that left was opposing another velocity vector, clear.
                mVelocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                final int upIndex = ev.getActionIndex();
                final int id1 = ev.getPointerId(upIndex);
                final float x1 = mVelocityTracker.getXVelocity(id1);
                final float y1 = mVelocityTracker.getYVelocity(id1);
                for (int i = 0; i < count; i++) {
                    if (i == upIndex) {
                        continue;
                    }

                    final int id2 = ev.getPointerId(i);
                    final float x = x1 * mVelocityTracker.getXVelocity(id2);
                    final float y = y1 * mVelocityTracker.getYVelocity(id2);

                    final float dot = x + y;
                    // A negative dot product means the lifting finger moved against another
                    // finger, so stale velocity is cleared to avoid a false fling.
                    if (dot < 0) {
                        mVelocityTracker.clear();
                        break;
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                if (doubleTapListener != null) {
                    boolean hadTapMessage = mHandler.hasMessages(MESSAGE_TAP_CONFIRM);
                    if (hadTapMessage) {
                        mHandler.removeMessages(MESSAGE_TAP_CONFIRM);
                    }
                    // It is a double tap only if the previous tap's confirmation was still
                    // pending, so it had not yet been reported as a single tap.
                    if (currentDownEvent != null && previousUpEvent != null && hadTapMessage
                            && isConsideredDoubleTap(currentDownEvent, previousUpEvent, ev)) {
                        // This is a second tap
                        inDoubleTapGesture = true;
                        // Give a callback with the first tap of the double-tap
                        //ダブルタップがされた通知
                        handled |= doubleTapListener.onDoubleTap(currentDownEvent);
                        // Give a callback with down event of the double-tap
                        handled |= doubleTapListener.onDoubleTapEvent(ev);
                    } else {
                        //ダブルクリックではない
                        // This is a first tap
                        mHandler.sendEmptyMessageDelayed(MESSAGE_TAP_CONFIRM, doubleTapTimeoutMs);
                    }
                }

                downFocusX = lastFocusX = focusX;
                downFocusY = lastFocusY = focusY;
                if (currentDownEvent != null) {
                    // The previous down copy is recycled before it is replaced, so each obtained
                    // event is released exactly once.
                    currentDownEvent.recycle();
                }
                currentDownEvent = MotionEvent.obtain(ev);
                alwaysInTapRegion = true;
                alwaysInBiggerTapRegion = true;
                stillDown = true;
                inLongPress = false;
                deferConfirmSingleTap = false;

                if (longpressEnabled) {
                    mHandler.removeMessages(LONG_PRESS);
                    // The long press and show press are scheduled from the down time, not from
                    // now.
                    mHandler.sendEmptyMessageAtTime(LONG_PRESS,
                            currentDownEvent.getDownTime() + LONG_PRESS_TIMEOUT);
                }
                mHandler.sendEmptyMessageAtTime(MESSAGE_SHOW_PRESS,
                        currentDownEvent.getDownTime() + TAP_TIMEOUT);
                handled |= mListener.onDown(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                //長押しの場合　スクロールが無視された場合
                if (inLongPress || ignoreScroll) {
                    break;
                }
                final float scrollX = downFocusX - focusX;
                final float scrollY = downFocusY - focusY;
                if (inDoubleTapGesture) {
                    handled |= doubleTapListener.onDoubleTapEvent(ev);
                } else if (alwaysInTapRegion) {
                    // Distance is measured from the last focus, which is only updated on down and
                    // pointer events. The deltas are truncated to int before squaring.
                    final int deltaX = (int) (focusX - lastFocusX);
                    final int deltaY = (int) (focusY - lastFocusY);
                    int distance = (deltaX * deltaX) + (deltaY * deltaY); //タップする場所の移動距離
                    // Generated gestures have zero slop, so any movement starts a scroll.
                    int slopSquare = isGeneratedGesture ? 0 : touchSlopSquare; //誤差
                    if (distance > slopSquare) {
                        // The first move past the slop starts a scroll and cancels any pending
                        // tap, show press or long press.
                        handled = mListener.onScroll(currentDownEvent, ev, scrollX, scrollY);
                        downFocusX = focusX;
                        downFocusY = focusY;
                        alwaysInTapRegion = false;
                        mHandler.removeMessages(MESSAGE_TAP_CONFIRM);
                        mHandler.removeMessages(MESSAGE_SHOW_PRESS);
                        mHandler.removeMessages(LONG_PRESS);
                    }
                    int doubleTapSlopSquare = isGeneratedGesture ? 0 : doubleTapTouchSlopSquare;
                    if (distance > doubleTapSlopSquare) {
                        //ダブルタップは終わり
                        alwaysInBiggerTapRegion = false;
                    }
                } else if ((Math.abs(scrollX) >= 1) || (Math.abs(scrollY) >= 1)) { //通常のスクロール（1ピクセル以上）ドラッグのままか、
                    handled = mListener.onScroll(currentDownEvent, ev, scrollX, scrollY);
                    downFocusX = focusX;
                    downFocusY = focusY;
                }
                break;

            case MotionEvent.ACTION_UP:
                stillDown = false;
                //今回のイベントを保存(previousUpEvent)
                MotionEvent currentUpEvent = MotionEvent.obtain(ev);
                if (inDoubleTapGesture) {
                    handled |= doubleTapListener.onDoubleTapEvent(ev);
                } else if (inLongPress) {
                    mHandler.removeMessages(MESSAGE_TAP_CONFIRM);
                    inLongPress = false;
                } else if (alwaysInTapRegion && !ignoreMultiTouch) {
                    handled = mListener.onSingleTapUp(ev);
                    // A tap confirmation that was deferred while the finger was down is delivered
                    // on this up event.
                    if (deferConfirmSingleTap && doubleTapListener != null) {
                        doubleTapListener.onSingleTapConfirmed(ev);
                    }
                } else if (!ignoreMultiTouch) {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    final int pointerId = ev.getPointerId(0);
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    final float velocityY = velocityTracker.getYVelocity(pointerId);
                    final float velocityX = velocityTracker.getXVelocity(pointerId);
                    // A fling needs speed above the minimum on either axis, and is measured for
                    // the first pointer only.
                    if ((Math.abs(velocityY) > minimumFlingVelocity) || (Math.abs(velocityX) > minimumFlingVelocity)) {
                        handled = mListener.onFling(currentDownEvent, ev, velocityX, velocityY);
                    }
                }
                if (previousUpEvent != null) {
                    previousUpEvent.recycle();
                }
                // Hold the event we obtained above - listeners may have changed the original.
                previousUpEvent = currentUpEvent;
                if (mVelocityTracker != null) {
                    // This may have been cleared when we called out to the
                    // application above.
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                // Per-gesture flags are reset after every up. The pending tap confirmation is kept
                // so a following down can still form a double tap.
                inDoubleTapGesture = false;
                deferConfirmSingleTap = false;
                ignoreMultiTouch = false;
                mHandler.removeMessages(MESSAGE_SHOW_PRESS);
                mHandler.removeMessages(LONG_PRESS);
                break;
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
        }
        return handled;
    }

    @Override
    public void setIsLongpressEnabled(boolean isLongpressEnabled) {
        longpressEnabled = isLongpressEnabled;
    }

    @Override
    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        doubleTapListener = onDoubleTapListener;
    }

    private void dispatchLongPress() {
        mHandler.removeMessages(MESSAGE_TAP_CONFIRM);
        deferConfirmSingleTap = false;
        inLongPress = true;
        mListener.onLongPress(currentDownEvent);
    }

    private void cancel() {
        mHandler.removeMessages(MESSAGE_SHOW_PRESS);
        mHandler.removeMessages(LONG_PRESS);
        mHandler.removeMessages(MESSAGE_TAP_CONFIRM);
        // Assumes a tracker exists, which is true once any event of the gesture has been seen.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        inDoubleTapGesture = false;
        stillDown = false;
        alwaysInTapRegion = false;
        alwaysInBiggerTapRegion = false;
        deferConfirmSingleTap = false;
        inLongPress = false;
        ignoreScroll = false;
        ignoreMultiTouch = false;
    }

    /**
     * Like cancel, but the velocity tracker and the down state are kept.
     */
    private void resetTouchState() {
        mHandler.removeMessages(MESSAGE_SHOW_PRESS);
        mHandler.removeMessages(LONG_PRESS);
        mHandler.removeMessages(MESSAGE_TAP_CONFIRM);
        inDoubleTapGesture = false;
        alwaysInTapRegion = false;
        alwaysInBiggerTapRegion = false;
        deferConfirmSingleTap = false;
        inLongPress = false;
        ignoreScroll = false;
        ignoreMultiTouch = false;
    }

    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp,
                                          MotionEvent secondDown) {
        if (!alwaysInBiggerTapRegion) {
            //タップエリアを外れるようなスクロールをした場合は、ここへ
            return false;
        }

        // The timing window is measured from the first up to the second down.
        final long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
        //時間判定
        if (deltaTime > doubleTapTimeoutMs || deltaTime < DOUBLE_TAP_MIN_TIME) {
            return false;
        }
        //距離判定
        int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
        int slopSquare = (firstDown.getFlags() & FLAG_IS_EXTRA) != 0 ? 0 : doubleTapSlopSquare;
        return (deltaX * deltaX + deltaY * deltaY < slopSquare);
    }

}
