/*
 * A text view that can show a "task" drawable in place of its text while showTask is on, for
 * example for the life of an RxJava stream wrapped by taskTransformer. The drawable comes from
 * attributes or the setters, and the view registers as its callback. setShowTask starts or stops
 * an Animatable drawable; for any other drawable it prepares an endless one-second alpha
 * animation. onDraw samples that animation every frame and feeds its value into the drawable
 * level. onDraw places the drawable according to scaleType and draws it instead of the text.
 */
package com.kuaishou.athena.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.kuaishou.athena.R;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import io.reactivex.ObservableTransformer;

@SuppressLint("AppCompatCustomView")
public class TaskTextView extends FakeBoldTextView {

    public Drawable taskDrawable;
    public boolean useAlphaAnimation;
    public Animation animation;
    public Transformation transformation;
    /**
     * 0 fills the view, 1 centers at intrinsic size, 2 fits a centered square; other values act
     * like 0.
     */
    public int scaleType;

    public boolean showTask = false;

    /**
     * This constructor skips initAttributes, leaving no drawable and scaleType 0.
     */
    public TaskTextView(Context context) {
        super(context);
    }

    public TaskTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs, 0, 0);
    }

    public TaskTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TaskTextView(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(context, attrs, defStyle, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Index 0 holds the drawable and index 1 the scale type.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tjh, defStyle, defStyleRes);
        setTaskDrawable(a.getDrawable(0));
        scaleType = a.getInt(1, 0);
        a.recycle();
    }

    public void setTaskDrawable(@DrawableRes int resourceId) {
        // Detaches the old drawable so it no longer invalidates this view; id 0 clears the
        // drawable.
        if (taskDrawable != null) {
            taskDrawable.setCallback(null);
        }
        if (resourceId != 0) {
            taskDrawable = getContext().getResources().getDrawable(resourceId);
            taskDrawable.setCallback(this);
        } else {
            taskDrawable = null;
        }
        invalidate();
    }

    public void setTaskDrawable(Drawable taskDrawable) {
        // The same instance is a no-op, so its callback is not reset.
        if (this.taskDrawable == taskDrawable) {
            return;
        }
        if (this.taskDrawable != null) {
            this.taskDrawable.setCallback(null);
        }
        this.taskDrawable = taskDrawable;
        if (this.taskDrawable != null) {
            this.taskDrawable.setCallback(this);
        }
        invalidate();
    }

    /**
     * Shows the drawable on subscribe and hides it on the first item, on error or on termination;
     * hiding more than once does nothing because setShowTask ignores repeats.
     */
    public <T> ObservableTransformer<T, T> taskTransformer() {
        return upstream -> upstream
                .doOnSubscribe(disposable -> {
                    setShowTask(true);
                })
                .doOnNext(answer -> {
                    setShowTask(false);
                })
                .doOnError(throwable -> {
                    setShowTask(false);
                })
                .doFinally(() -> {
                    setShowTask(false);
                });
    }

    public void setShowTask(boolean showTask) {
        // Repeated values return early, so an animation is not restarted.
        if (showTask == this.showTask) {
            return;
        }
        this.showTask = showTask;

        if (taskDrawable != null) {
            if (taskDrawable instanceof Animatable) {
                useAlphaAnimation = false;
                if (showTask) {
                    ((Animatable) taskDrawable).start();
                } else {
                    ((Animatable) taskDrawable).stop();
                }
            } else {
                // A plain drawable is animated through its level, sampled in onDraw.
                useAlphaAnimation = true;

                // Created once and reused: a linear 0 to 1 alpha ramp that repeats endlessly every
                // 1000ms.
                if (animation == null) {
                    animation = new AlphaAnimation(0.0F, 1.0F);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setDuration(1000);
                }
                // Each toggle restarts the ramp from the next drawn frame.
                animation.setStartTime(Animation.START_ON_FIRST_FRAME);
                if (transformation == null) {
                    transformation = new Transformation();
                }
            }
        }

        invalidate();
    }

    @Override
    public boolean verifyDrawable(@androidx.annotation.NonNull Drawable who) {
        // Lets the drawable invalidate this view only while it is shown.
        return super.verifyDrawable(who) || showTask && who == taskDrawable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (showTask && taskDrawable != null) {
            // 根据scaleType layout图标区域
            switch (scaleType) {
                case 1:
                    // Centers the drawable at intrinsic size; halves use integer division, so odd
                    // sizes lose a pixel.
                    int xCenter = getWidth() / 2;
                    int yCenter = getHeight() / 2;
                    taskDrawable.setBounds(xCenter - taskDrawable.getIntrinsicWidth() / 2
                            , yCenter - taskDrawable.getIntrinsicHeight() / 2
                            , xCenter + taskDrawable.getIntrinsicWidth() / 2
                            , yCenter + taskDrawable.getIntrinsicHeight() / 2);
                    break;
                case 2:
                    // A 300x100 view gives a 100px square at (100, 0, 200, 100).
                    int squareSize = Math.min(getWidth(), getHeight());
                    int paddingLeft = (getWidth() - squareSize) / 2;
                    int paddingTop = (getHeight() - squareSize) / 2;
                    int paddingRight = (getWidth() + squareSize) / 2;
                    int paddingBottom = (getHeight() + squareSize) / 2;
                    taskDrawable.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    break;
                case 0:
                default:
                    taskDrawable.setBounds(0, 0, getWidth(), getHeight());
                    break;
            }

            if (useAlphaAnimation) {
                // An endless animation keeps returning true, so each frame schedules the next.
                if (animation.getTransformation(getDrawingTime(), transformation)) {
                    postInvalidate();
                }
                // Maps alpha 0..1 onto the 0..10000 level range: alpha 0.25 gives level 2500.
                taskDrawable.setLevel((int) (transformation.getAlpha() * 10000));
            }

            if (taskDrawable.isStateful()) {
                taskDrawable.setState(getDrawableState());
            }
            taskDrawable.draw(canvas);
        } else {
            // The text is drawn only when the drawable is not being shown.
            super.onDraw(canvas);
        }
    }
}
