/*
 * Drawable that stands in for a remote image, drawing a placeholder until the image loaded from
 * its URL arrives and then drawing that instead. Loading starts on a bounds change while nothing
 * is cached or loading. ImageLoadCallback writes the result back into cached and loading, which is
 * the state the two share. An optional fixed size from setSize drives both the reported intrinsic
 * size and the decode resize.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageDownloader;

public class LazyDrawable extends Drawable {
    public Drawable cached;
    /**
     * -1 marks an unset size; only positive values are ever used.
     */
    public int height = -1;
    public boolean loading;
    public Drawable placeholder;
    public String url;
    public int width = -1;

    public LazyDrawable(String url) {
        this.url = url;
    }

    private ImageRequest buildRequest() {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.url));
        ResizeOptions resizeOptions = null;
        // Resizing is requested only when both sides are positive, so setSize(200, 0) loads at
        // full size.
        if (this.width > 0 && this.height > 0) {
            resizeOptions = new ResizeOptions(this.width, this.height);
        }
        return builder.setResizeOptions(resizeOptions).build();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (this.cached != null) {
            this.cached.draw(canvas);
        } else if (this.placeholder != null) {
            this.placeholder.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // A positive fixed height wins, then the loaded image, then the placeholder, then the base
        // Drawable default.
        if (this.height > 0) {
            return this.height;
        }
        if (this.cached != null) {
            return this.cached.getIntrinsicHeight();
        }
        if (this.placeholder != null) {
            return this.placeholder.getIntrinsicHeight();
        }
        return super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        if (this.width > 0) {
            return this.width;
        }
        if (this.cached != null) {
            return this.cached.getIntrinsicWidth();
        }
        if (this.placeholder != null) {
            return this.placeholder.getIntrinsicWidth();
        }
        return super.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        if (this.cached != null) {
            return this.cached.getOpacity();
        }
        if (this.placeholder != null) {
            return this.placeholder.getOpacity();
        }
        // -3 is PixelFormat.TRANSLUCENT, reported while neither drawable exists.
        return -3;
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        // Empty bounds are not copied; the placeholder then gets its bounds on the next bounds
        // change.
        if (placeholder != null && !getBounds().isEmpty()) {
            placeholder.setBounds(getBounds());
        }
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Once loaded, bounds changes resize the cached image. Before that, a change starts a
        // request built from the url and size as they stand at that moment.
        if (this.cached != null) {
            this.cached.setBounds(rect);
        } else if (!this.loading) {
            // start loading only once, the first time bounds are known
            this.loading = true;
            ImageDownloader.load(buildRequest(), new ImageLoadCallback(this));
        }
        if (this.placeholder != null) {
            this.placeholder.setBounds(rect);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.cached != null) {
            this.cached.setAlpha(alpha);
        }
        if (this.placeholder != null) {
            this.placeholder.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (this.cached != null) {
            this.cached.setColorFilter(colorFilter);
        }
        if (this.placeholder != null) {
            this.placeholder.setColorFilter(colorFilter);
        }
    }

    /**
     * Affects the intrinsic size at once, but affects the request only if called before loading
     * starts.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
