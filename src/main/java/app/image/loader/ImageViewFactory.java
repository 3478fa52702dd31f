package app.image.loader;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.helper.StringUtils2;
import i.l.h.c.b_2;

import java.io.File;

public class ImageViewFactory extends i.n.b.a.e.g_2 {

    /**
     * Maps integer codes to hierarchy scale types. Code 3, and any code not listed, gives
     * FIT_CENTER.
     */
    private i.l.h.e.u_2.c_2 scaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return i.l.h.e.u_2.c_2.CENTER;
            case 1:
                return i.l.h.e.u_2.c_2.CENTER_CROP;
            case 2:
                return i.l.h.e.u_2.c_2.CENTER_INSIDE;
            case 4:
                return i.l.h.e.u_2.c_2.FIT_END;
            case 5:
                return i.l.h.e.u_2.c_2.FIT_START;
            case 6:
                return i.l.h.e.u_2.c_2.FIT_XY;
            default:
                return i.l.h.e.u_2.c_2.FIT_CENTER;
        }
    }

    @Override
    public final View c(Context context, int backgroundDrawable, int scaleType) {
        DraweeView<i.l.h.f.a_2> imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().c(scaleType(scaleType));
        return imageView;
    }

    @Override
    public final void a(View imageView, int placeholderResId, File source) {
        // Views that are not SimpleDraweeView are left unchanged.
        if (imageView instanceof SimpleDraweeView) {
            Uri resolvedUri = Uri.parse(StringUtils2.newBuilderWith("file://").append(source.getAbsolutePath()).toString());
            b_2 controller = i.l.h.a.a.e_2.lca()
                    .setUri(resolvedUri)
                    .ce(true)
                    .build();
            ((SimpleDraweeView) imageView).setController(controller);
        }
    }


    @Override
    public void b(View imageView, Uri source) {
        // Views that are not SimpleDraweeView are left unchanged.
        if (imageView instanceof SimpleDraweeView) {
            b_2 controller = i.l.h.a.a.e_2.lca()
                    .setUri(source)
                    .build();
            ((SimpleDraweeView) imageView).setController(controller);
        }
    }

    /**
     * MATRIX has no counterpart here and is drawn as FIT_CENTER.
     */
    private i.l.h.e.u_2.c_2 toHierarchyScaleType(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case CENTER:
                return i.l.h.e.u_2.c_2.CENTER;
            case CENTER_CROP:
                return i.l.h.e.u_2.c_2.CENTER_CROP;
            case CENTER_INSIDE:
                return i.l.h.e.u_2.c_2.CENTER_INSIDE;
            case FIT_END:
                return i.l.h.e.u_2.c_2.FIT_END;
            case FIT_START:
                return i.l.h.e.u_2.c_2.FIT_START;
            case FIT_XY:
                return i.l.h.e.u_2.c_2.FIT_XY;

            case MATRIX:
            case FIT_CENTER:
            default:
                return i.l.h.e.u_2.c_2.FIT_CENTER;
        }
    }

    @Override
    public final View a(Context context, ImageView.ScaleType scaleType, boolean fadeIn) {
        // With fadeIn, a SimpleDraweeView is built. A null scaleType leaves its hierarchy at the
        // default. Without fadeIn, the superclass builds the view.
        if (fadeIn) {
            DraweeView<i.l.h.f.a_2> imageView = new SimpleDraweeView(context);
            if (scaleType != null) {
                imageView.getHierarchy().c(toHierarchyScaleType(scaleType));
            }
            return imageView;
        } else {
            return super.a(context, scaleType, false);
        }
    }

}
