/*
 * Sizing helpers for views that show media of a known source size. measure turns the onMeasure
 * specs into a width and height that keep the source aspect ratio where a side is free, and uses
 * fitCenterRect when both sides are bounded. centerCropRect gives the source region to crop for a
 * target ratio. Both rect helpers compare ratios by cross-multiplying in long arithmetic, then
 * cast the result to int for Rect.
 */
package app.chat.session.util;

import android.graphics.Rect;
import android.view.View;

/**
 * api封装的尺寸对象
 */
public final class Dimension {

    public int width;
    public int height;

    public Dimension() {
    }

    public Dimension(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public String toString() {
        return String.format("Dimension[width=%d,height=%d]", width, height);
    }

    public static Dimension measure(int originWidth, int originHeight, int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        // EXACTLY on both sides uses the spec sizes unchanged and ignores the source ratio.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            // 宽高都已经确认
            measureWidth = widthSize;
            measureHeight = heightSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                measureWidth = widthSize;
                // Height follows the source ratio; e.g. widthSize 300 with an 800x600 source gives
                // 300*600/800 = 225. originWidth must be non-zero, or the int division throws.
                measureHeight = widthSize * originHeight / originWidth;
            } else {
                // With both sides limited, the fitted rect's size is used and its centering
                // offsets are dropped, so one side can come out smaller than its spec.
                Rect rect = fitCenterRect(originWidth, originHeight, widthSize, heightSize);
                measureWidth = rect.width();
                measureHeight = rect.height();
            }
        } else if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                measureWidth = originWidth;
                measureHeight = originHeight;
            } else {
                // originHeight must be non-zero here for the same reason.
                measureWidth = heightSize * originWidth / originHeight;
                measureHeight = heightSize;
            }
        } else if (widthMode == View.MeasureSpec.EXACTLY) {
            if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                measureWidth = widthSize;
                measureHeight = widthSize * originHeight / originWidth;
            } else {
                Rect rect = fitCenterRect(originWidth, originHeight, widthSize, heightSize);
                measureWidth = rect.width();
                measureHeight = rect.height();
            }
        }
        return new Dimension(measureWidth, measureHeight);
    }
    
    /**
     * 获取长宽分别按boundWidth:boundHeight形成的区域中心裁剪的矩形
     */
    public static Rect centerCropRect(long srcWidth, long srcHeight, long boundWidth, long boundHeight) {
        // Positive means the source is wider than the bound ratio, negative means taller, and zero
        // keeps the full source rect. E.g. 400x300 into 1:1 gives 400-300 = 100 > 0, width 300,
        // remain 100, so Rect(50,0,350,300).
        long cmpValue = srcWidth * boundHeight - boundWidth * srcHeight;
        long left = 0;
        long top = 0;
        long right = srcWidth;
        long bottom = srcHeight;
        if (cmpValue > 0) {
            // 源图片太宽，需要砍掉左右
            long width = srcHeight * boundWidth / boundHeight;
            long remain = srcWidth - width;
            left = remain / 2;
            right = left + width;
        } else if (cmpValue < 0) {
            // 源图片太高，需要砍掉上下
            long height = srcWidth * boundHeight / boundWidth;
            long remain = srcHeight - height;
            top = remain / 2;
            bottom = top + height;
        }
        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    /**
     * 获取按boundWidth:boundHeight区域等比缩放并居中后的矩形
     */
    public static Rect fitCenterRect(long srcWidth, long srcHeight, long boundWidth, long boundHeight) {
        long left = 0;
        long top = 0;
        long right = boundWidth;
        long bottom = boundHeight;
        // A zero source side skips fitting and returns the whole bound area.
        if (srcWidth != 0 && srcHeight != 0) {
            long cmpValue = srcWidth * boundHeight - boundWidth * srcHeight;
            // E.g. 200x100 into 100x100 gives cmp 10000 > 0, newHeight 100*100/200 = 50 and top
            // 25, so Rect(0,25,100,75). Equal ratios take the else branch and fill the bound
            // exactly.
            if (cmpValue > 0) {
                // 该图比目标区域更宽，占满宽度，竖直方向居中
                long newHeight = boundWidth * srcHeight / srcWidth;
                long rest = boundHeight - newHeight;
                top = rest / 2;
                bottom = top + newHeight;
            } else {
                // 该图比目标区域更高，占满高度，水平方向居中
                long newWidth = srcWidth * boundHeight / srcHeight;
                long rest = boundWidth - newWidth;
                left = rest / 2;
                right = left + newWidth;
            }
        }
        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }
}
