package com.kuaishou.athena.image;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.File;

import app.gesture.BindableImageHost;

/**
 * A shaped image view the user can zoom and pan (pinch, drag, fling, double tap); the zoom works
 * once the image is loaded and its size given to {@link #update(int, int)}.
 */
public class KwaiZoomImageView extends KwaiShapedImageView {

    public BindableImageHost attacher;
    public boolean imageLoaded;
    public boolean autoSetMinScale;

    public KwaiZoomImageView(Context context) {
        super(context);
        init();
    }

    public KwaiZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KwaiZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (attacher == null) {
            attacher = new BindableImageHost(this);
        }
    }

    public BindableImageHost getAttacher() {
        return attacher;
    }

    public static void setImageLoaded(KwaiZoomImageView view, boolean loaded) {
        view.imageLoaded = loaded;
    }

    public boolean isImageLoaded() {
        return imageLoaded;
    }

    /** With this on, the smallest zoom is the fitted image (scale 1). */
    public void setAutoSetMinScale(boolean autoSetMinScale) {
        this.autoSetMinScale = autoSetMinScale;
        if (autoSetMinScale) {
            attacher.setMinimumScale(BindableImageHost.DEFAULT_MIN_SCALE);
        }
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        attacher.setOnDoubleTapListener(listener);
    }

    /** The loaded image's size: the zoom starts again from the fitted image. */
    public void update(int imageWidth, int imageHeight) {
        attacher.update(imageWidth, imageHeight);
    }

    /** Fits the image again (after the view's size changed). */
    public void update() {
        attacher.resetMatrix();
    }

    /** Where the image is drawn in the view now, or null before a size is known. */
    public android.graphics.RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    public void loadImage(@Nullable File file, int width, int height, @Nullable ControllerListener<ImageInfo> listener) {
        bindUri(file == null ? null : Uri.fromFile(file), width, height, listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.concat(attacher.getDrawMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    protected void onDetachedFromWindow() {
        attacher.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }
}
