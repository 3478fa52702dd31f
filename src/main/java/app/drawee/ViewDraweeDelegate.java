package app.drawee;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import s.e.a.d_2;

/**
 * Builds standalone image drawables for a plain View and forwards the view's attach state to its
 * holder.
 */
public final class ViewDraweeDelegate implements AttachListener {

    public final Drawable.Callback drawableCallback;
    public final View view;
    public final Context context;

    public i.l.h.i.b_2<i.l.h.h.b_2> draweeHolder;

    public ViewDraweeDelegate(@d_2 DraweeOwner draweeOwner, @d_2 Drawable.Callback drawableCallback) {
        this.drawableCallback = drawableCallback;
        this.view = draweeOwner.getView();
        Context context = this.view.getContext();
        this.context = context;
        draweeOwner.setDraweeDelegate(this);
    }

    /**
     * The mask follows the default-argument convention: bit 8 means autoPlay was not given and
     * defaults to true. The marker argument is unused.
     */
    public static Drawable createDrawable$default(ViewDraweeDelegate viewDraweeDelegate, Uri uri, int width, int height, boolean autoPlay, int mask, Object marker) {
        if ((mask & 8) != 0) {
            autoPlay = true;
        }
        return viewDraweeDelegate.createDrawable(uri, width, height, autoPlay);
    }

    @s.e.a.e_2
    public final Drawable createDrawable(@d_2 Uri uri, int width, int height, boolean autoPlay) {
        Resources resources = this.view.getResources();
        // This creates a new local holder that is not stored in the draweeHolder field, so
        // onAttach and onDetached do not reach the drawable returned here.
        i.l.h.i.b_2 draweeHolder = i.l.h.i.b_2.a(new i.l.h.f.b_2(resources).build(), this.context);
        draweeHolder.setController(i.l.h.a.a.e_2.lca().oc(ImageRequestBuilder.K(uri).build()).ce(autoPlay).build());
        Drawable topLevelDrawable = draweeHolder.getTopLevelDrawable();
        if (topLevelDrawable != null) {
            Rect bounds = topLevelDrawable.getBounds();
            // Bounds that are already set are kept; only empty bounds take the requested width and
            // height.
            if (bounds.isEmpty()) {
                topLevelDrawable.setBounds(0, 0, width, height);
            }
            topLevelDrawable.setCallback(this.drawableCallback);
        }
        return topLevelDrawable;
    }


    @Override
    public void onAttach() {
        // Reads the field into a local once, so the null check and the call use the same holder.
        i.l.h.i.b_2<i.l.h.h.b_2> holder = this.draweeHolder;
        if (holder != null) {
            holder.wf();
        }
    }

    @Override
    public void onDetached() {
        i.l.h.i.b_2<i.l.h.h.b_2> holder = this.draweeHolder;
        if (holder != null) {
            holder.onDetach();
        }
    }
}
