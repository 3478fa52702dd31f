/*
 * Shows a view as a separate small window above an activity and lets the user drag it, dock it to
 * a side edge or anchor it next to another view. Position is kept as params.x and params.y offsets
 * from the bottom-right corner, and as screen ratios (1 minus offset/size), so it can be restored
 * after rotation or after undocking. Attaching waits for the activity's window token through
 * pre-draw callbacks, and activity lifecycle events pause drawing or remove the window. While the
 * window is not shown, hidden or paused, it draws nothing and passes its touches on to the
 * activity's decor view.
 */
package com.kuaishou.athena.widget.overlay;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.math.MathUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.launch.TouchTracker;
import app.util2.RxUtils;
import app.ui.widget.ViewPreDrawListener;
import app.core.common.widget.drag.DragHelper;
import app.ViewUtils;
import app.helper.StringUtils2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class FloatingWindow extends FrameLayout {
    public Runnable configUpdater;
    public WindowManager windowManager;
    public WindowManager.LayoutParams params;

    public DragHelper dragHelper;

    public Disposable activitySubscription;
    public Observable<ActivityEvent> lifecycle;

    /**
     * Ratios are -1 until set, which means "use the margin and inset offset". Otherwise ratio = 1
     * - offset/size, so with screenWidth 1080 an x offset of 270 gives 0.75.
     */
    public float initialRatioX, initialRatioY, screenRatioX, screenRatioY;
    /**
     * width and height may be MATCH_PARENT or WRAP_CONTENT until measureSize replaces negative
     * values. screenWidth and screenHeight follow the current orientation.
     */
    public int width, height, windowType, marginX, marginY, screenWidth, screenHeight;
    /**
     * Stored in portrait order when the window is added, so updateConfig can swap the axes after
     * rotation.
     */
    public Point screenSize;
    public Rect insets;
    /**
     * shown, hidden and paused each block drawing and touch handling on their own. docked turns
     * off dragging and x clamping.
     */
    public boolean touchable, landscape, paused, shown, hidden, docked;
    public String name;
    public Activity activity;
    public AddListener addListener;
    public RemoveListener removeListener;
    public ShowHideListener showHideListener;
    public PositionListener positionListener;
    /**
     * Pre-draw retries. A non-null pendingAnchorTask also stops attachWhenReady from adding the
     * window before the anchor is placed.
     */
    public ViewPreDrawListener pendingAnchorTask, pendingAttachTask, pendingDockTask;

    public FloatingWindow(Activity activity, String name) {
        super(activity);
        // Kept as one Runnable instance so onConfigurationChanged can cancel an already posted
        // update before posting again.
        configUpdater = FloatingWindow.this::updateConfig;
        initialRatioX = -1;
        initialRatioY = -1;
        screenRatioX = -1;
        screenRatioY = -1;
        insets = new Rect();
        screenSize = new Point();
        // An attached-dialog window needs the activity's window token, which is why adding waits
        // for the decor view's token.
        windowType = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        touchable = true;
        this.activity = activity;
        landscape = ViewUtils.isLandscape(activity);
        windowManager = activity.getWindowManager();
        dragHelper = new DragHelper(activity, this::notifyDragStart, this::notifyDragEnd, (dx, dy) -> onDragMove((int) dx, (int) dy));
        // Only BaseActivity gives lifecycle events. For other activities, pause, resume and
        // destroy are never observed.
        if (activity instanceof BaseActivity) {
            lifecycle = ((BaseActivity) activity).lifecycle();
        }
        this.name = name;
        KwaiApp.checkGray(this);
    }

    public void attachWhenReady() {
        if (activity.isFinishing()) {
            return;
        }
        IBinder binder = activity.getWindow().getDecorView().getWindowToken();
        // Adding is deferred while the token is missing, while an anchor position is still
        // pending, or during a configuration change. Each deferral retries on the decor view's
        // next pre-draw.
        if (binder != null && pendingAnchorTask == null && !activity.isChangingConfigurations()) {
            addToWindow(binder);
        } else {
            if (!activity.isFinishing()) {
                pendingAttachTask = ViewPreDrawListener.attach(activity.getWindow().getDecorView(), () -> {
                    pendingAttachTask = null;
                    attachWhenReady();
                });
            }
        }
    }

    public boolean isDocked() {
        return docked;
    }

    /**
     * Undoing a dock cancels a deferred dock first, so a later layout pass cannot dock again.
     */
    public void restoreFromDock() {
        if (pendingDockTask != null) {
            pendingDockTask.detach();
            pendingDockTask = null;
        }
        if (params == null) {
            return;
        }
        // -1 means dock never recorded a position. In that case nothing is animated and docked
        // stays as it is.
        if (screenRatioX != -1) {
            int curX = params.x;
            docked = false;
            // The target comes from the ratio saved by dock, clamped again in case size, insets or
            // margins changed meanwhile.
            float destX = clampX((int) (screenWidth * (1 - screenRatioX)));
            animate().scaleX(1).scaleY(1).setDuration(350)
                    .setUpdateListener(valueAnimator -> {
                        float current = valueAnimator.getAnimatedFraction();
                        // params.x is written directly rather than through moveTo, so screenRatioX
                        // and positionListener are not updated during the animation.
                        params.x = (int) StringUtils2.interpolate(destX, curX, current, curX);
                        if (isAttachedToWindow() && getParent() != null) {
                            try {
                                windowManager.updateViewLayout(FloatingWindow.this, params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    public void dock(boolean animate) {
        // Before params exist or while detached, the dock is only recorded and retried on this
        // view's next pre-draw.
        if (params == null || !isAttachedToWindow()) {
            docked = true;
            pendingDockTask = ViewPreDrawListener.attach(this, () -> dock(animate));
            return;
        }
        docked = true;
        // Saves the pre-dock position for restoreFromDock. The docked x is never turned into a
        // ratio, because the animation bypasses moveTo.
        screenRatioX = screenWidth == 0 ? 0 : 1 - 1f * params.x / screenWidth;
        // snap to the nearer horizontal screen edge
        int centerX = getWidth() / 2 + params.x > screenWidth / 2 ? screenWidth : 0;
        // The window's centre lands on the screen edge, leaving half of it off-screen. Example:
        // screenWidth 1080, width 200, x 700 gives 100+700=800 > 540, so centerX is 1080 and
        // targetX is 980, measured from the right. That puts the window's centre on the left edge.
        int targetX = centerX - getWidth() / 2;
        int currentX = params.x;
        if (animate) {
            // The window shrinks to 80/125 = 0.64 of its size while docked, and restoreFromDock
            // scales it back to 1.
            float targetScale = 1f * 80 / 125;
            animate().scaleX(targetScale).scaleY(targetScale).setDuration(350)
                    .setUpdateListener(valueAnimator -> {
                        float current = valueAnimator.getAnimatedFraction();
                        params.x = (int) (currentX + (targetX - currentX) * current);
                        if (isAttachedToWindow() && getParent() != null) {
                            try {
                                windowManager.updateViewLayout(FloatingWindow.this, params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Used from updateConfig after rotation, where the jump should be immediate and not
            // animated.
            float targetScale = 1f * 80 / 125;
            setScaleX(targetScale);
            setScaleY(targetScale);
            params.x = targetX;
            try {
                windowManager.updateViewLayout(FloatingWindow.this, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void detach() {
        if (isAttachedToWindow() && getParent() != null) {
            removeFromWindow(false);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children still lay out but are not painted in any of these states. The window stays
        // added, so showing it again needs no re-add.
        if (!shown || hidden || paused) {
            return;
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!shown || hidden || paused) {
            return dispatchToDecorView(ev);
        }
        // The result is reported to DragHelper, which decides whether a drag may take over a
        // gesture that a child already consumed.
        boolean handled = super.dispatchTouchEvent(ev);
        TouchTracker.InstanceHolder.tracker.onTouchEvent(handled, ev);
        // Unconsumed touches fall through to the activity, so empty parts of the overlay do not
        // block the content underneath.
        if (!handled) {
            dragHelper.setTouchHandled(false);
            return dispatchToDecorView(ev);
        }
        dragHelper.setTouchHandled(true);
        return true;
    }

    /**
     * Works on a copy whose location is rewritten to raw screen coordinates before the decor view
     * receives it. Any exception counts as not handled.
     */
    private boolean dispatchToDecorView(MotionEvent ev) {
        MotionEvent another = MotionEvent.obtain(ev);
        another.setLocation(another.getRawX(), another.getRawY());
        try {
            return activity.getWindow().getDecorView().dispatchTouchEvent(another);
        } catch (Exception e) {
            return false;
        }
    }

    public float getScreenRatioX() {
        return screenRatioX;
    }

    public float getScreenRatioY() {
        return screenRatioY;
    }

    public void hide() {
        if (activity.isFinishing() || !shown) {
            return;
        }
        shown = false;
        // FLAG_NOT_TOUCHABLE lets touches reach the windows underneath while the overlay is
        // invisible. Windows set up as untouchable already have it.
        if (touchable && params != null) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            try {
                windowManager.updateViewLayout(FloatingWindow.this, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        invalidate();
        // While paused, onHide was already sent by the PAUSE event, so it is not sent twice.
        if (showHideListener != null && !paused) {
            showHideListener.onHide();
        }
    }

    public void setInsets(int l, int t, int r, int b) {
        insets.set(l, t, r, b);
        // A zero move re-clamps the current position against the new insets. It does nothing
        // before params exist.
        onDragMove(0, 0);
    }

    public boolean isShowing() {
        return isAttachedToWindow() && getParent() != null && shown;
    }

    public void moveToRatio(float xr, float yr) {
        // -1 on either axis falls back to the default corner offset: inset plus margin from the
        // right or bottom edge.
        int x = xr == -1 ? insets.right + marginX : clampX((int) ((1 - xr) * screenWidth));
        int y = yr == -1 ? insets.bottom + marginY : clampY((int) ((1 - yr) * screenHeight));
        moveTo(x, y);
    }

    public void setInitialRatio(float xr, float yr) {
        initialRatioX = xr;
        initialRatioY = yr;
        // Clearing the pending anchor task lets attachWhenReady go ahead. It also makes an
        // anchorTo retry that is already queued do nothing.
        pendingAnchorTask = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycle != null) {
            // Drops any previous subscription, because the view can be attached again after a
            // remove and re-add.
            RxUtils.dispose(activitySubscription);
            activitySubscription = lifecycle
                    .subscribe(event -> {
                        // A window without children ignores lifecycle events entirely.
                        if (getChildCount() == 0) {
                            return;
                        }
                        if (event == ActivityEvent.PAUSE) {
                            paused = true;
                            invalidate();
                            if (shown && showHideListener != null) {
                                showHideListener.onHide();
                            }
                        } else if (event == ActivityEvent.RESUME) {
                            paused = false;
                            invalidate();
                            if (shown && showHideListener != null) {
                                showHideListener.onShow();
                            }
                        } else if (event == ActivityEvent.DESTROY) {
                            // removeViewImmediate is used on destroy, so the view leaves before
                            // the activity's window goes away.
                            if (isAttachedToWindow() && getParent() != null) {
                                removeFromWindow(true);
                            }
                        }
                    }, t -> {
                    });
        }
        if (positionListener != null) {
            // params is set here, because attaching only happens through addToWindow after params
            // is built.
            float xr = screenWidth == 0 ? 0 : 1 - 1f * params.x / screenWidth;
            float yr = screenHeight == 0 ? 0 : 1 - 1f * params.y / screenHeight;
            positionListener.onAttachedAt(xr, yr);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Several configuration changes before the next frame give a single updateConfig call,
        // which runs once layout has settled.
        removeCallbacks(configUpdater);
        post(configUpdater);
    }

    private void updateConfig() {
        // Example: a portrait screenSize of 1080x2340 gives screenWidth 2340 and screenHeight 1080
        // in landscape, and the saved ratios are then applied to the new size.
        screenWidth = landscape ? screenSize.y : screenSize.x;
        screenHeight = landscape ? screenSize.x : screenSize.y;
        measureSize();
        // moveTo overwrites screenRatioX with the clamped result. dock then saves that value as
        // the pre-dock position.
        moveToRatio(screenRatioX, screenRatioY);
        if (docked) {
            dock(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When docked, DragHelper is skipped, so the window cannot be dragged and children get
        // ordinary touch handling.
        if (docked) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return dragHelper.shouldIntercept(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (docked) {
            return super.onTouchEvent(event);
        } else {
            return dragHelper.handleTouchEvent(event);
        }
    }

    /**
     * dx and dy are subtracted because params offsets grow toward the left and top, opposite to
     * screen coordinates.
     */
    private void onDragMove(int dx, int dy) {
        if (params == null) {
            return;
        }
        // When docked, x stays unclamped so the half-off-screen docked position survives a
        // re-clamp.
        int x = docked ? params.x - dx : clampX(params.x - dx);
        int y = clampY(params.y - dy);
        moveTo(x, y);
    }

    private void notifyDragStart() {
        if (positionListener != null) {
            // Ratios are taken from params at drag start. A zero screen size gives 0 and avoids
            // division by zero.
            float xr = screenWidth == 0 ? 0 : 1 - 1f * params.x / screenWidth;
            float yr = screenHeight == 0 ? 0 : 1 - 1f * params.y / screenHeight;
            positionListener.onDragChanging(xr, yr);
        }
    }

    private void notifyDragEnd() {
        if (positionListener != null) {
            float xr = screenWidth == 0 ? 0 : 1 - 1f * params.x / screenWidth;
            float yr = screenHeight == 0 ? 0 : 1 - 1f * params.y / screenHeight;
            positionListener.onDragSettled(xr, yr);
        }
    }

    public void moveTo(int x, int y) {
        if (params == null) {
            return;
        }
        // An unchanged position skips the layout update, the ratio update and the callback.
        if (x != params.x || y != params.y) {
            params.x = x;
            params.y = y;
            try {
                windowManager.updateViewLayout(FloatingWindow.this, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // screenRatioX and screenRatioY record the last applied position. updateConfig uses
            // them to restore it after rotation.
            screenRatioX = screenWidth == 0 ? 0 : 1 - 1f * x / screenWidth;
            screenRatioY = screenHeight == 0 ? 0 : 1 - 1f * params.y / screenHeight;

            if (positionListener != null) {
                float xr = screenWidth == 0 ? 0 : 1 - 1f * x / screenWidth;
                float yr = screenHeight == 0 ? 0 : 1 - 1f * params.y / screenHeight;
                positionListener.onPositionChanged(xr, yr);
            }
        }
    }

    private int clampX(int x) {
        // With screenWidth 1080, width 200, margin 20 and no insets, x stays within 20..860.
        // insets.right limits the low end because x is measured from the right edge, and the outer
        // clamp keeps x within 0..screenWidth-width.
        return MathUtils.clamp(Math.min(Math.max(marginX + insets.right, x), screenWidth - width - marginX - insets.left), 0, screenWidth - width);
    }

    private int clampY(int y) {
        // Same bounds as clampX measured from the bottom, but without the outer
        // 0..screenHeight-height clamp.
        return Math.min(Math.max(marginY + insets.bottom, y), screenHeight - height - marginY - insets.top);
    }

    public void setEdgeMargins(int x, int y) {
        // Margins affect only later clamps and the default offset. The current position is not
        // moved.
        marginX = x;
        marginY = y;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        // The flag only changes for touchable windows, and updateViewLayout runs only when the
        // flag really flips.
        if (params != null && touchable) {
            boolean update = false;
            if (this.hidden && (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                update = true;
            } else if (!this.hidden && (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                update = true;
            }
            if (update) {
                try {
                    windowManager.updateViewLayout(FloatingWindow.this, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        invalidate();
    }

    public void setOnAddListener(AddListener listener) {
        addListener = listener;
    }

    public void setOnRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    public void setPositionListener(PositionListener listener) {
        positionListener = listener;
    }

    public void setShowHideListener(ShowHideListener showHideListener) {
        this.showHideListener = showHideListener;
    }

    public void setSize(int width, int height) {
        // Read when params is first built. An existing params keeps its original width and height.
        this.width = width;
        this.height = height;
    }

    public void setTouchable(boolean touchable) {
        if (this.touchable != touchable) {
            this.touchable = touchable;
            // Without a parent, the flags are applied by updateTouchableFlags when addToWindow
            // first builds params.
            if (getParent() != null) {
                updateTouchableFlags();
                try {
                    windowManager.updateViewLayout(FloatingWindow.this, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void updateTouchableFlags() {
        if (touchable) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            // FLAG_NOT_TOUCH_MODAL sends touches outside the overlay's bounds to the windows
            // behind it instead of consuming them.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
    }

    public void show() {
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        // attachWhenReady may add the window right away or defer it. Either way the code below
        // still marks the window shown, so it draws once attached.
        if (!isAttachedToWindow() || getParent() == null) {
            attachWhenReady();
        }
        // A window that is shown but still waiting to attach needs no second flag or listener
        // update.
        if (shown) {
            return;
        }
        shown = true;
        try {
            if (touchable) {
                params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                windowManager.updateViewLayout(FloatingWindow.this, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
        if (showHideListener != null && !paused) {
            showHideListener.onShow();
        }
    }

    public void anchorTo(View anchor, int xPadding, int yPadding) {
        // An anchor that is detached or not yet laid out is retried on its next pre-draw. The
        // retry is skipped if setInitialRatio cleared the task first.
        if (!anchor.isAttachedToWindow() || anchor.getParent() == null || anchor.getWidth() == 0) {
            pendingAnchorTask = ViewPreDrawListener.attach(anchor, () -> {
                if (pendingAnchorTask != null) {
                    pendingAnchorTask = null;
                    anchorTo(anchor, xPadding, yPadding);
                }
            });
            return;
        }
        // The anchor's own content-area size is used here instead of the stored screen fields,
        // which may not be set before the first add.
        int screenWidth = ViewUtils.getContentWidth(activity);
        int screenHeight = ViewUtils.getContentHeight(activity);

        int[] xy = new int[2];
        anchor.getLocationInWindow(xy);

        measureSize();

        boolean fullScreen = ViewUtils.isFullScreen(activity);
        if (!fullScreen) {
            fullScreen = (activity.getWindow().getDecorView().getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        }
        // When the layout is not full screen, the status bar height is subtracted from the window
        // y.
        int actualY = fullScreen ? xy[1] : xy[1] - ViewUtils.getStatusBarHeight(KwaiApp.theApp);

        // Adding width/2 places the overlay's centre on the anchor's centre plus padding once
        // moveToRatio turns the ratio into a right offset. Example: screen 1080, anchor at 400
        // with width 100, overlay 200: x=550, right offset 530, so the overlay spans 350..550 with
        // its centre at 450.
        float x = xy[0] + anchor.getWidth() / 2f + xPadding + width / 2f;
        float xr = 1f * x / screenWidth;
        float y = actualY + anchor.getHeight() / 2f + yPadding + height / 2f;
        float yr = 1f * y / screenHeight;

        if (isAttachedToWindow() && getParent() != null) {
            moveToRatio(xr, yr);
        } else {
            setInitialRatio(xr, yr);
        }
    }

    private void measureSize() {
        // Only skipped when both sizes are fixed and positive. Then measure is not called, and the
        // given sizes stand as they are.
        if (width > 0 && height > 0) {
            return;
        }

        int widthSpec;
        if (width > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        } else if (width == LayoutParams.MATCH_PARENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth - marginX * 2, View.MeasureSpec.EXACTLY);
        } else {
            // Zero and WRAP_CONTENT both measure unconstrained. Only negative values are later
            // replaced by the measured size.
            widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        int heightSpec;
        if (height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (height == LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeight - marginY * 2, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        measure(widthSpec, heightSpec);

        if (width < 0) {
            width = getMeasuredWidth();
        }
        if (height < 0) {
            height = getMeasuredHeight();
        }
    }

    private void addToWindow(IBinder binder) {
        if (isAttachedToWindow() && getParent() != null) {
            return;
        }
        screenWidth = ViewUtils.getContentWidth(activity);
        screenHeight = ViewUtils.getContentHeight(activity);
        // screenSize is kept in portrait order whatever the current orientation.
        if (landscape) {
            screenSize.set(screenHeight, screenWidth);
        } else {
            screenSize.set(screenWidth, screenHeight);
        }

        // params is built only once and reused when the window is re-added, so its position
        // survives a remove and add.
        if (params == null) {
            measureSize();
            params = new WindowManager.LayoutParams(width, height,
                    windowType,
                    android.R.attr.rotationY,
                    PixelFormat.TRANSLUCENT);
            updateTouchableFlags();
            params.setTitle(name);
            // BOTTOM|RIGHT makes x and y offsets from the right and bottom edges, the basis of
            // every ratio in this class.
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // 0 turns off the system window animation when the overlay is added or removed.
            params.windowAnimations = 0;
            // Same bounds as clampX without the outer 0..screenWidth-width clamp. Example: ratio
            // 0.75 on 1080 gives 270.
            params.x = initialRatioX == -1 ? insets.right + marginX : Math.min(Math.max(marginX + insets.right, (int) (screenWidth * (1 - initialRatioX))), screenWidth - width - marginX - insets.left);
            params.y = initialRatioY == -1 ? insets.bottom + marginY : Math.min(Math.max(marginY + insets.bottom, (int) (screenHeight * (1 - initialRatioY))), screenHeight - height - marginY - insets.top);
        }
        // The token is updated on every add, because a re-add after recreation needs the current
        // activity window.
        params.token = binder;
        try {
            windowManager.addView(FloatingWindow.this, params);
            // addListener is only called if addView did not throw.
            if (addListener != null) {
                addListener.onAdded(FloatingWindow.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeFromWindow(boolean immediately) {
        try {
            // Pending retries are cancelled so a removed window is not re-added or docked later by
            // a stale callback.
            if (pendingAttachTask != null) {
                pendingAttachTask.detach();
                pendingAttachTask = null;
            }
            if (pendingDockTask != null) {
                pendingDockTask.detach();
                pendingDockTask = null;
            }
        } catch (Exception ignored) {
        }
        try {
            if (isAttachedToWindow() && getParent() != null) {
                if (FloatingWindow.this.removeListener != null) {
                    // removeListener runs before the view leaves the window manager, while the
                    // view is still attached.
                    FloatingWindow.this.removeListener.onRemoved(FloatingWindow.this);
                }
                if (immediately) {
                    windowManager.removeViewImmediate(FloatingWindow.this);
                } else {
                    windowManager.removeView(FloatingWindow.this);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public interface ShowHideListener {
        void onShow();

        void onHide();
    }

    public interface AddListener {
        void onAdded(FloatingWindow floatingWindow);
    }

    public interface RemoveListener {
        void onRemoved(FloatingWindow floatingWindow);
    }

    /**
     * Each value is a ratio of 1 minus offset over screen size. onDragChanging fires at drag
     * start, onDragSettled at drag end, onPositionChanged after each position change made through
     * moveTo, and onAttachedAt fires on attach.
     */
    public interface PositionListener {
        void onAttachedAt(float x, float y);

        void onPositionChanged(float x, float y);

        void onDragChanging(float x, float y);

        void onDragSettled(float x, float y);
    }
}
