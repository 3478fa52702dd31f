/*
 * Paints the pull-to-refresh area within a bounds rectangle. While pulling, it draws a circle
 * scaled by triggerPercentage. While running, it fills the area with colours blended in a loop
 * through colorScheme. After stop, it shrinks the circle back to nothing over RESET_DURATION. The
 * parent view is invalidated from draw on each animated frame, so the animation keeps going only
 * while the parent keeps calling draw.
 */
package ui.refresh.rainbow;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * 下拉刷新效果类, 包含颜色轮播效果
 */
public final class RainbowSpinnerDrawer {
  /**
   * One full pass through every colour takes this many ms; 750 / 7.5 maps a pass onto the 0–100
   * range that segmentWidth divides.
   */
  public static final int ANIMATION_DURATION = 750;
  /**
   * How long after stop() the circle takes to shrink back to zero.
   */
  public static final int RESET_DURATION = 400;

  public static final int COLOR_SHADOW_MIN = 0x80000000;
  public static final int COLOR_DARK_TRANSPARENT = 0xB3000000;
  public static final int COLOR_LIGHT_TRANSPARENT = 0x4D000000;
  public static final int COLOR_SHADOW_LIGHT = 0x1A000000;

  public static final Interpolator interpolator = ScaleInterpolator.INSTANCE;
  /**
   * A factor of 2 gives input to the fourth power, so the shrink starts fast and slows near zero.
   */
  public static final Interpolator accelerateInterpolator = new AccelerateInterpolator(2F);

  public final Paint paint = new Paint();
  public final RectF arcRect = new RectF();
  public ArgbEvaluator argbEvaluator;

  public View mParent;

  //需要循环播放的颜色的颜色
  public int[] colorScheme;
  //每次循环播放颜色的宽度
  public float segmentWidth;
  //上次开始播放的时间
  public long mStartTime;
  //是否正在播放
  public boolean mRunning;
  //进度, 0f ~ 1f
  public float triggerPercentage;
  //上次结束播放的时间
  public long stopTime;

  public Rect bounds = new Rect();

  public RainbowSpinnerDrawer(View parent) {
    argbEvaluator = new ArgbEvaluator();
    mParent = parent;
    //默认循环播放4个颜色
    colorScheme = new int[4];
    colorScheme[0] = COLOR_DARK_TRANSPARENT;
    colorScheme[1] = COLOR_SHADOW_MIN;
    colorScheme[2] = COLOR_LIGHT_TRANSPARENT;
    colorScheme[3] = COLOR_SHADOW_LIGHT;
    segmentWidth = 100.0F / colorScheme.length;
  }

  /**
   * Still true during the post-stop shrink, because stopTime is cleared only once that shrink
   * ends.
   */
  public boolean isRunning() {
    return mRunning || stopTime > 0L;
  }

  public void setBounds(int left, int top, int right, int bottom) {
    bounds.left = left;
    bounds.top = top;
    bounds.right = right;
    bounds.bottom = bottom;
  }

  public void setColorScheme(@NonNull int... color) {
    colorScheme = new int[color.length];
    // The scheme is copied, so later changes to the caller's array have no effect here.
    System.arraycopy(color, 0, colorScheme, 0, colorScheme.length);
    // Splits the 0–100 range evenly, for example into segments 25 wide for four colours.
    segmentWidth = 100.0F / colorScheme.length;
  }

  public void setTriggerPercentage(float percentage) {
    triggerPercentage = percentage;
    // Clearing the start time ties the pull phase to no running colour cycle.
    mStartTime = 0L;
    ViewCompat.postInvalidateOnAnimation(mParent);
  }

  public void start() {
    if (!mRunning) {
      triggerPercentage = 0.0F;
      // The colour cycle's phase is measured from this time.
      mStartTime = AnimationUtils.currentAnimationTimeMillis();
      mRunning = true;
      mParent.postInvalidate();
    }
  }

  public void stop() {
    if (mRunning) {
      triggerPercentage = 0.0F;
      // Recording the stop time begins the shrink animation that draw plays.
      stopTime = AnimationUtils.currentAnimationTimeMillis();
      mRunning = false;
      mParent.postInvalidate();
    }
  }

  public void draw(Canvas c) {

    int w = bounds.width();
    int h = bounds.height();
    int centerX = w / 2;
    int centerY = h / 2;
    // Saving before clipping lets restoreToCount remove the clip, so later drawing on the canvas
    // is not limited to these bounds.
    int restoreCount = c.save();
    Rect rect = bounds;
    c.clipRect(rect);

    if (mRunning || stopTime > 0L) { //正在播放动画
      long n = AnimationUtils.currentAnimationTimeMillis();
      // t stays in 0 to just below 100. For example, 400 ms of elapsed time gives about 53.3.
      float t = (n - mStartTime) % ANIMATION_DURATION / 7.5F;

      if (!mRunning) { //动画结束
        //计算动画状态
        if (n - stopTime >= RESET_DURATION) {
          // Ending the reset here makes isRunning false from this frame on.
          stopTime = 0L;
          triggerPercentage = 0.0F;
          drawCenterCircle(c, centerX, centerY);
        } else {
          // For example, 100 ms after stop the fraction is 0.25, and the trigger percentage
          // becomes 0.75^4, about 0.32.
          float resetFraction = (float) (n - stopTime) / RESET_DURATION;
          triggerPercentage = accelerateInterpolator.getInterpolation(1.0F - resetFraction);
          drawCenterCircle(c, centerX, centerY);
          ViewCompat.postInvalidateOnAnimation(mParent);
        }
      } else { //动画开始
        //(int) (t / segmentWidth) 获取当前应该绘制播放的第几个分段的颜色
        int index = (int) (t / segmentWidth);
        // Wraps to the first colour after the last, so the cycle loops without a jump.
        int dst = (index + 1) % colorScheme.length;

        // 求两个颜色的均匀渐变, 分段内的进度范围是 [0.0~1.0]
        int color = (Integer) argbEvaluator.evaluate((t - index * segmentWidth) / segmentWidth, colorScheme[index], colorScheme[dst]);
        c.drawColor(color);

        ViewCompat.postInvalidateOnAnimation(mParent);
      }
    } else if (triggerPercentage > 0.0F && triggerPercentage <= 1.0) { //只绘制圆圈
      drawCenterCircle(c, centerX, centerY);
    }

    c.restoreToCount(restoreCount);
  }

  private void drawCenterCircle(Canvas canvas, int x, int y) {
    paint.setColor(colorScheme[0]);
    // The radius is half the bounds width scaled by the trigger, so a trigger of 1 spans the full
    // width.
    canvas.drawCircle(x, y, x * triggerPercentage, paint);
  }

  private void drawScaledCircle(Canvas canvas, float x, float y, int color, float progress) {
    paint.setColor(color);
    canvas.save();
    canvas.translate(x, y);
    float scale = interpolator.getInterpolation(progress);
    canvas.scale(scale, scale);
    canvas.drawCircle(0.0F, 0.0F, x, paint);
    canvas.restore();
  }

  private void drawRectangle(Canvas canvas, float x, float y, float x1, float y2, int color) {
    paint.setColor(color);
    canvas.save();
    canvas.translate(x, y);
    canvas.drawRect(x, y, x1, y2, paint);
    canvas.restore();
  }
}
