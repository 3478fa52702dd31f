/*
 * Image-load callback for PlayerImageLoader.loadSquareBlurBitmap. It builds a screen-size bitmap
 * with the loaded image stretched into the top width-by-width square and white below it, then
 * blurs the whole bitmap in place and emits it. Because the blur runs after the white fill, the
 * image's lower edge blends into the white area. Failure and plain-bitmap results go to
 * BitmapCallbacks.dispatch.
 */
package app.player.detail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.kuaishou.athena.KwaiApp;

import app.image.BitmapCallbacks;
import app.image.ImageLoadListener;
import app.util2.BitmapBlur;

import io.reactivex.ObservableEmitter;

public final class SquareBlurImageCallback implements ImageLoadListener {
    public final int blurRadius;
    public final ObservableEmitter emitter;

    public SquareBlurImageCallback(int blurRadius, ObservableEmitter emitter) {
        this.blurRadius = blurRadius;
        this.emitter = emitter;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onFailure(String msg) {
        BitmapCallbacks.dispatch(this, msg);
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        BitmapCallbacks.dispatch(this, bitmap);
    }

    @Override
    public void onDrawableLoaded(@Nullable Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            // A new ARGB_8888 bitmap uses four bytes per pixel. On a 1080 by 2340 screen that is
            // 1080 × 2340 × 4 = 10,108,800 bytes per emission. The source bitmap itself is only
            // read, not blurred.
            Bitmap result = Bitmap.createBitmap(KwaiApp.getScreenWidth(), KwaiApp.getScreenHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // 画背景
            canvas.drawBitmap(source, null, new Rect(0, 0, KwaiApp.getScreenWidth(), KwaiApp.getScreenWidth()), paint);
            // 填充白色
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            // The white area spans from y equal to the screen width down to the screen height, for
            // example 1080 to 2340 on that screen.
            canvas.drawRect(new Rect(0, KwaiApp.getScreenWidth(), KwaiApp.getScreenWidth(), KwaiApp.getScreenHeight()), paint);
            // 模糊
            BitmapBlur.blurInPlace(result, blurRadius);
            emitter.onNext(result);
        }
    }
}
