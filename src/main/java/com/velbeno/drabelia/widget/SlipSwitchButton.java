/*
 * Renders and drives a two-state slide switch: an off background, an on background whose opacity
 * follows the thumb's position, and a thumb bitmap or white rectangle on top. Touch events move
 * thumbX by finger deltas. On release, a tap flips the state or the thumb's side decides it, and
 * startScrollAnimation stores a ScrollParams in pendingScroll. computeScroll hands that to the
 * Scroller on the next frame and steps thumbX until the thumb rests at the matching end. setSwitch
 * changes the state from code through the same animation path, and the listener hears each change.
 * On and off images are rendered at the view's size and rebuilt in onSizeChanged, while the thumb
 * keeps its decoded size.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.velbeno.widget.R;

public class SlipSwitchButton extends View
{
    /**
     * Set by setCurrentX when the thumb sits on the side opposite to checked; cleared on
     * ACTION_DOWN and read on release to tell a tap from a drag.
     */
    public boolean crossedMidpoint;
    public boolean checked;
    public OnSwitchChangeListener listener;
    /**
     * True until the first setSwitch call, which notifies the listener even when the value is
     * unchanged.
     */
    public boolean firstSet = true;
    public Paint bitmapPaint = new Paint();
    public Paint alphaPaint = new Paint();
    /**
     * When true, onDraw places the thumb from thumbX instead of the end that matches checked; it
     * is set on touch down and by setSwitch, and is not cleared in this class.
     */
    public boolean dragging;

    public Paint rectPaint = new Paint();
    public Rect rectCache = new Rect();

    public int thumbResId;
    public Bitmap thumbBitmap;
    public int onResId;
    public Bitmap onBitmap;
    public int offResId;
    public Bitmap offBitmap;
    /**
     * Horizontal center of the thumb in view pixels, moved by touch deltas and by the scroller.
     */
    public float thumbX;
    public float lastTouchX;
    public static final int onBackgroundColor = 0xFFF9A771;
    public static final int offBackgroundColor = 0xFFCDCDCD;
    public static final int whiteColor = 0xFFFFFFFF;
    public static final int animationDuration = 600;
    public Scroller mScroller;
    /**
     * Animation computed by startScrollAnimation; the next computeScroll passes it to the Scroller
     * and clears it.
     */
    public ScrollParams pendingScroll;
    /**
     * True only while the listener runs from a touch release, so a listener can tell a user change
     * apart through isNotifying.
     */
    public boolean notifying;
    /**
     * When true, onTouchEvent defers to View's default handling, so the thumb cannot be dragged.
     */
    public boolean onlyResponseClick;

    private static class ScrollParams
    {
        public int startX;
        public int distance;
        public int mDuration;
    }

    public interface OnSwitchChangeListener
    {
        void onSwitchChanged(SlipSwitchButton view, boolean checked);
    }

    public SlipSwitchButton(Context context)
    {
        super(context);
        initAttrs(context, null);
    }

    public SlipSwitchButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public SlipSwitchButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs)
    {
        if (context != null && attrs != null)
        {
            // Resource ids default to -1, and setBitmapResources treats only positive ids as
            // images. The view has no size yet, so only the thumb is decoded here and the on and
            // off ids are kept for onSizeChanged.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.toggle);
            int onImage = a.getResourceId(R.styleable.toggle_onImage, -1);
            int offImage = a.getResourceId(R.styleable.toggle_offImage, -1);
            int slipImage = a.getResourceId(R.styleable.toggle_slipImage, -1);
            this.setBitmapResources(onImage, offImage, slipImage);
            this.checked = a.getBoolean(R.styleable.toggle_checked, false);
            a.recycle();
        }

        // The scroller must exist before any setSwitch or touch, so it is created even when attrs
        // is null.
        this.mScroller = new Scroller(context);
        this.rectPaint.setColor(whiteColor);
    }

    /**
     * Draws the drawable, stretched to the view's current size, into a new ARGB bitmap of width by
     * height so background images match the view; returns null when the resource yields no
     * drawable.
     */
    private Bitmap createBitmap(int width, int height, int resId)
    {
        Drawable d = getContext().getResources().getDrawable(resId);
        if (d != null)
        {
            d.setBounds(0, 0, SlipSwitchButton.this.getWidth(), SlipSwitchButton.this.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.draw(canvas);
            return bitmap;
        }
        return null;
    }

    public boolean getSwitch()
    {
        return this.checked;
    }

    public void setBitmapResources(int onResId, int offResId, int thumbResId)
    {
        // Set only when an on or off id changes while the view has a size, which is the only case
        // that redraws here.
        boolean change = false;
        if (this.thumbResId != thumbResId)
        {
            if (this.thumbBitmap != null)
            {
                this.thumbBitmap.recycle();
                this.thumbBitmap = null;
            }

            if (thumbResId > 0)
            {
                this.thumbBitmap = BitmapFactory
                        .decodeResource(this.getResources(), thumbResId);
            }
        }
        // Backgrounds need the view size, so at zero size they are skipped; the ids below are
        // still stored so onSizeChanged can build them.
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0)
        {
            if (this.onResId != onResId)
            {
                change = true;
                if (this.onBitmap != null)
                {
                    this.onBitmap.recycle();
                    this.onBitmap = null;
                }

                if (onResId > 0)
                {
                    this.onBitmap = createBitmap(width, height, onResId);
                }
            }

            if (this.offResId != offResId)
            {
                change = true;
                if (this.offBitmap != null)
                {
                    this.offBitmap.recycle();
                    this.offBitmap = null;
                }

                if (offResId > 0)
                {
                    this.offBitmap = createBitmap(width, height, offResId);
                }
            }
        }

        this.thumbResId = thumbResId;
        this.onResId = onResId;
        this.offResId = offResId;
        if (change)
        {
            this.invalidate();
        }
    }

    public boolean isNotifying()
    {
        return this.notifying;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener)
    {
        this.listener = listener;
    }

    public OnSwitchChangeListener getOnSwitchChangeListener()
    {
        return this.listener;
    }

    public void setSwitch(boolean checked)
    {
        // XOR is true only when the requested value differs from the current one.
        if (checked ^ this.checked)
        {
            this.checked = checked;
            // Animation needs a width; before layout the state changes without animation and
            // onDraw places the thumb at the matching end.
            if (this.getWidth() > 0 || this.getHeight() > 0)
            {
                // After a drag or an earlier animation, the thumb slides from its current thumbX;
                // otherwise it starts from the opposite end.
                if (this.dragging)
                {
                    this.startScrollAnimation(false);
                }
                else
                {
                    this.dragging = true;
                    this.startScrollAnimation(true);
                }
                this.invalidate();
            }
            if (this.listener != null)
            {
                this.listener.onSwitchChanged(this, this.checked);
            }
        }
        else if (this.firstSet)
        {
            // A first call with an unchanged value still reports that value once, so a listener
            // receives the initial state.
            if (this.listener != null)
            {
                this.listener.onSwitchChanged(this, checked);
            }
        }
        this.firstSet = false;
    }

    /**
     * Computes the thumb-center start and the signed travel toward the checked end, and scales the
     * duration so a full track (width minus thumb width) takes animationDuration ms. Example:
     * width 200, thumb 60, checked, starting from thumbX 120 gives distance 200-30-120 = 50 and
     * duration 50*600/140 = 214 ms. With isInit and checked, start is 30, distance 140 and
     * duration 600.
     */
    private void startScrollAnimation(boolean isInit)
    {
        int width = this.getWidth();
        int slipW = this.getSlipWidth();

        int startX;
        int distance;
        if (isInit)
        {
            startX = this.checked ? slipW / 2 : width - slipW / 2;
            distance = this.checked ? width - slipW : slipW - width;
        }
        else
        {
            float now = this.thumbX;
            startX = (int) now;
            distance = (int) (this.checked ? this.getWidth() - slipW / 2 - now : slipW / 2 - now);
        }

        int duration = ((Math.abs(distance)) * animationDuration) / (width - slipW);

        // Stops any running scroll at once; the new scroll begins only when computeScroll consumes
        // pendingScroll.
        this.mScroller.forceFinished(true);

        ScrollParams params = new ScrollParams();
        params.startX = startX;
        params.distance = distance;
        params.mDuration = duration;

        pendingScroll = params;
    }

    /**
     * The thumb is as wide as its bitmap, or half the view width when drawn as a plain rectangle.
     */
    private int getSlipWidth()
    {
        if (this.thumbBitmap != null)
        {
            return this.thumbBitmap.getWidth();
        }
        else
        {
            return this.getWidth() / 2;
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        int width = this.getWidth();
        int height = this.getHeight();
        int slipW = this.getSlipWidth();
        float left;

        // When not dragging, thumbX is reset to the end that matches checked, so a later drag
        // starts from there.
        if (this.dragging)
        {
            left = this.thumbX - slipW / 2;
        }
        else if (this.checked)
        {
            left = width - slipW;
            this.thumbX = width - slipW / 2;
        }
        else
        {
            left = 0;
            this.thumbX = slipW / 2;
        }

        // Clamps the thumb so it always draws inside the track.
        if (left < 0)
        {
            left = 0;
        }
        else if (left > width - slipW)
        {
            left = width - slipW;
        }

        if (this.offBitmap != null)
        {
            canvas.drawBitmap(this.offBitmap, 0, 0, this.bitmapPaint);
        }
        else
        {
            canvas.drawColor(offBackgroundColor);
        }

        // The on layer's opacity follows the thumb position: left 70 on a 140 px track gives alpha
        // 127, with 0 at the off end and 255 at the on end.
        int alpha = (int) ((255 * left) / (width - slipW));

        this.alphaPaint.setAlpha(alpha);
        if (this.onBitmap != null)
        {
            canvas.drawBitmap(this.onBitmap, 0, 0, this.alphaPaint);
        }
        else
        {
            canvas.drawARGB(alpha, Color.red(onBackgroundColor),
                    Color.green(onBackgroundColor), Color.blue(onBackgroundColor));
        }

        if (this.thumbBitmap != null)
        {
            canvas.drawBitmap(this.thumbBitmap, left, (height - this.thumbBitmap.getHeight()) / 2,
                    null);
        }
        else
        {
            // Without a thumb bitmap, the thumb is a full-height white rectangle drawn with
            // rectPaint.
            rectCache.set((int) left, 0, (int) left + slipW, height);
            canvas.drawRect(rectCache, this.rectPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // On and off bitmaps are rebuilt at each new nonzero size because they are rendered at the
        // view's dimensions.
        if (w > 0 && h > 0)
        {
            if (this.onResId > 0)
            {
                if (this.onBitmap != null)
                {
                    this.onBitmap.recycle();
                }
                this.onBitmap = createBitmap(w, h, this.onResId);
            }
            if (this.offResId > 0)
            {
                if (this.offBitmap != null)
                {
                    this.offBitmap.recycle();
                }
                this.offBitmap = createBitmap(w, h, this.offResId);
            }
        }
    }

    /**
     * Flags crossedMidpoint once the thumb passes half the width on the side opposite to checked;
     * for example, width 200, unchecked, thumbX 110 sets it. The flag is not cleared here.
     */
    private void setCurrentX(float currentX)
    {
        this.thumbX = currentX;
        if (this.checked ^ this.thumbX > this.getWidth() / 2)
        {
            this.crossedMidpoint = true;
        }
    }

    @Override
    public void computeScroll()
    {
        super.computeScroll();
        // Animation runs only while dragging. pendingScroll starts the Scroller on this pass, and
        // each step moves thumbX and invalidates to request the next frame.
        if (this.dragging)
        {
            if (pendingScroll != null)
            {
                ScrollParams params = pendingScroll;
                pendingScroll = null;
                mScroller.startScroll(params.startX, 0, params.distance, 0, params.mDuration);
            }

            if (mScroller.computeScrollOffset())
            {
                int currX = mScroller.getCurrX();
                setCurrentX(currX);
                invalidate();
            }
        }
    }

    /**
     * Runs one computeScroll step immediately instead of waiting for a draw pass.
     */
    public void forceScroll()
    {
        computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A disabled switch consumes every event without changing state.
        if (!isEnabled())
        {
            return true;
        }

        if (this.onlyResponseClick)
        {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                boolean checkedBackup = this.checked;
                // A lifted touch that never crossed the midpoint counts as a tap and flips the state.
                // Otherwise the thumb's side decides.
                if (!this.crossedMidpoint && event.getActionMasked() == MotionEvent.ACTION_UP)
                {
                    this.checked = !checkedBackup;
                }
                else
                {
                    // ACTION_CANCEL always takes this branch, so a cancelled gesture settles on
                    // the side where the thumb is.
                    this.checked = this.thumbX > this.getWidth() / 2;
                }

                // Queues the slide from thumbX to the end that matches the decided state.
                this.startScrollAnimation(false);

                // callback
                if (this.listener != null && (checkedBackup ^ this.checked))
                {
                    this.notifying = true;
                    this.listener.onSwitchChanged(this, this.checked);
                    this.notifying = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Stops any animation and drops a queued one, so the finger takes over the thumb
                // from its current thumbX.
                this.crossedMidpoint = false;
                this.lastTouchX = event.getX();
                this.dragging = true;
                mScroller.forceFinished(true);
                pendingScroll = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves the thumb by the finger's delta since the last event, not to the absolute
                // touch x.
                this.setCurrentX(this.thumbX + event.getX() - this.lastTouchX);
                this.lastTouchX = event.getX();
                this.invalidate();
                return true;
        }
        this.invalidate();
        return true;
    }

    public void setOnlyResponseClick(boolean onlyResponseClick) {
        this.onlyResponseClick = onlyResponseClick;
    }
}
