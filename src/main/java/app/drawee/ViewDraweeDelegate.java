/*
 * Loads an image from a URI into a standalone drawable drawn by a custom view, and keeps the
 * drawee holder in step with the view's attach state. The constructor hands itself to the owner
 * through setDraweeDelegate so that attach and detach calls can reach it. onAttach and onDetached
 * only forward to the holder made by the latest createDrawable call, and they do nothing before
 * the first one.
 */
package app.drawee;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewDraweeDelegate implements AttachListener {

    public final Drawable.Callback drawableCallback;
    public final View view;
    public final Context context;

    public DraweeHolder<GenericDraweeHierarchy> draweeHolder;

    public ViewDraweeDelegate(@NotNull DraweeOwner draweeOwner, @NotNull Drawable.Callback drawableCallback) {
        this.drawableCallback = drawableCallback;
        this.view = draweeOwner.getView();
        Context context = this.view.getContext();
        this.context = context;
        draweeOwner.setDraweeDelegate(this);
    }

    public static Drawable createDrawable$default(ViewDraweeDelegate viewDraweeDelegate, Uri uri, int width, int height, boolean autoPlay, int mask, Object marker) {
        // When bit 8 of mask is set, autoPlay is forced to true whatever was passed. The uri,
        // width and height pass through, and marker is not read.
        if ((mask & 8) != 0) {
            autoPlay = true;
        }
        return viewDraweeDelegate.createDrawable(uri, width, height, autoPlay);
    }

    @Nullable
    public final Drawable createDrawable(@NotNull Uri uri, int width, int height, boolean autoPlay) {
        Resources resources = this.view.getResources();
        // Each call builds a new holder and replaces the stored one, so only the latest drawable
        // follows later attach and detach calls. A holder made while attached waits for the next
        // onAttach.
        DraweeHolder<GenericDraweeHierarchy> draweeHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(resources).build(), this.context);
        this.draweeHolder = draweeHolder;
        draweeHolder.setController(Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).build()).setAutoPlayAnimations(autoPlay).build());
        Drawable topLevelDrawable = draweeHolder.getTopLevelDrawable();
        if (topLevelDrawable != null) {
            Rect bounds = topLevelDrawable.getBounds();
            // Existing non-empty bounds are kept; only empty bounds get the requested size.
            if (bounds.isEmpty()) {
                topLevelDrawable.setBounds(0, 0, width, height);
            }
            topLevelDrawable.setCallback(this.drawableCallback);
        }
        return topLevelDrawable;
    }


    @Override
    public void onAttach() {
        DraweeHolder<GenericDraweeHierarchy> holder = this.draweeHolder;
        if (holder != null) {
            holder.onAttach();
        }
    }

    @Override
    public void onDetached() {
        DraweeHolder<GenericDraweeHierarchy> holder = this.draweeHolder;
        if (holder != null) {
            holder.onDetach();
        }
    }
}
