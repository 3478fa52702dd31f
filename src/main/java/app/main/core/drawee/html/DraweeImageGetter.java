package app.main.core.drawee.html;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.request.ImageRequest;

import app.image.ImageDownloader;
import app.image.ImageLoadListener;

/**
 * Images of HTML text (Html.fromHtml): each &lt;img&gt; gets a drawable at once, which shows the
 * picture when the image pipeline has loaded it, scaled down to maxWidth when wider; the text view
 * is then laid out again.
 */
public class DraweeImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Drawable.Callback callback;
    private final int maxWidth;

    public DraweeImageGetter(TextView textView, Drawable.Callback callback, int maxWidth) {
        this.textView = textView;
        this.callback = callback;
        this.maxWidth = maxWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable holder = new UrlDrawable();
        holder.setCallback(callback);
        if (source == null) {
            return holder;
        }
        ImageDownloader.fetchImage(ImageRequest.fromUri(Uri.parse(source)), new ImageLoadListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onDrawableLoaded(@Nullable Drawable drawable) {
            }

            @Override
            public void onBitmapLoaded(@Nullable Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                drawable.setBounds(0, 0, width, height);
                holder.drawable = drawable;
                holder.setBounds(0, 0, width, height);
                holder.invalidateSelf();
                textView.setText(textView.getText());
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
        return holder;
    }

    /** Draws the loaded image once there is one. */
    static final class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
