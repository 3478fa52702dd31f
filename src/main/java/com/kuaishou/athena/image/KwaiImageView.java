package com.kuaishou.athena.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.kuaishou.athena.model.CDNUrl;

import java.io.File;
import java.util.List;

/**
 * The app's general image view: the bindable drawee plus loading of files, resources and single
 * urls, and a drawable drawn over the image.
 */
public class KwaiImageView extends KwaiBindableImageView {

    @Nullable
    public Drawable foregroundDrawable;

    public KwaiImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public KwaiImageView(Context context) {
        super(context);
    }

    public KwaiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KwaiImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAvatars(@Nullable List<CDNUrl> avatars) {
        bindUrls(avatars);
    }

    public void loadUri(@Nullable Uri uri, int width, int height, @Nullable ControllerListener<ImageInfo> listener) {
        bindUri(uri, width, height, listener);
    }

    public void loadUriWithListener(@Nullable Uri uri, int width, int height,
                                    @Nullable ControllerListener<ImageInfo> listener) {
        bindUri(uri, width, height, listener);
    }

    public void loadFile(@Nullable File file, int width, int height) {
        setImageFile(file, width, height);
    }

    /**
     * Shows a drawable resource through the pipeline, resized to width x height when both are positive.
     */
    public void setImageRes(int resId, int width, int height) {
        bindUri(resId == 0 ? null : UriUtil.getUriForResourceId(resId), width, height, null);
    }

    public void setForegroundDrawable(@Nullable Drawable drawable) {
        if (foregroundDrawable == drawable) {
            return;
        }
        if (foregroundDrawable != null) {
            foregroundDrawable.setCallback(null);
        }
        foregroundDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == foregroundDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (foregroundDrawable != null) {
            foregroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            foregroundDrawable.draw(canvas);
        }
    }

    public void load(@Nullable String url, @Nullable ControllerListener<ImageInfo> listener) {
        bindUri(url == null ? null : Uri.parse(url), 0, 0, listener);
    }

    public void load(@Nullable File file, int width, int height, @Nullable ControllerListener<ImageInfo> listener) {
        bindUri(file == null ? null : Uri.fromFile(file), width, height, listener);
    }
}
