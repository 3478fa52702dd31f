/*
 * Two static animations for image views over a black backdrop, each lasting ANIMATION_DURATION ms.
 * playZoomScaleAnimation grows a zoom view about its centre while fading both the view and the
 * backdrop out. playShapedImageAnimation loads the message image into a shaped view sized to its
 * thumbnail. It then animates that view from a scale and offset fitted into a padded area back to
 * natural size at the given offsets, while fading the backdrop in. Both return without doing
 * anything when the message is null. The caller's listener goes on the image AnimatorSet, not on
 * the backdrop fade.
 */
package app.image.display;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiShapedImageView;
import com.kuaishou.athena.image.KwaiZoomImageView;

import app.chat.session.util.ImageSizeCalculator;
import app.message.model.ImageMessage;

/**
 * 图片缩放动画
 */

public abstract class ImageZoomAnimator {

    public static final int ANIMATION_DURATION = 220;

    public static void playZoomScaleAnimation(View backgroundView, final KwaiZoomImageView imageView,
                                       final ImageMessage imageModel,
                                       int thumbPicWidth, int thumbPicHeight,
                                       int scaleDelta,
                                       int paddingHorizontal,
                                       Animator.AnimatorListener listener) {
        if (imageModel == null) {
            return;
        }
        // 图片原来尺寸
        Point thumbPicSize = ImageSizeCalculator.getImageScaledSize(imageModel.getWidth(),
                imageModel.getHeight(), thumbPicWidth, thumbPicWidth, thumbPicHeight, thumbPicHeight);
        int imageHeight = thumbPicSize.y;
        int imageWidth = thumbPicSize.x;

        AnimatorSet animSet = new AnimatorSet();
        // Landscape images divide width by paddingHorizontal; the rest divide height by
        // scaleDelta. Example: 300×200 with paddingHorizontal 600 gives 0.5, so the view scales to
        // 1.0. Example: 200×400 with scaleDelta 100 gives 4, so it scales to 8.
        float scaleY = imageWidth > imageHeight ? imageWidth / (float) (paddingHorizontal) :
                imageHeight / (float) (scaleDelta);
        animSet.setInterpolator(new DecelerateInterpolator());
        // A centre pivot makes the view grow symmetrically about its middle.
        imageView.setPivotX(imageView.getWidth() / 2);
        imageView.setPivotY(imageView.getHeight() / 2);

        ObjectAnimator animScaX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.00f, scaleY * 2);
        ObjectAnimator animScaY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.00f, scaleY * 2);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 1.00f, 0.0f);
        animSet.playTogether(animScaX, animScaY, animAlpha);
        animSet.setDuration(ANIMATION_DURATION);
        // The listener fires when the image set ends, independently of the backdrop animator
        // started below.
        animSet.addListener(listener);
        animSet.start();

        backgroundView.setVisibility(View.VISIBLE);
        backgroundView.setBackgroundColor(Color.BLACK);
        // The backdrop is shown black, then faded linearly from opaque to transparent alongside
        // the zoom.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 1.0f, 0);
        objectAnimator.setDuration(ANIMATION_DURATION);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    public static void playShapedImageAnimation(View backgroundView, final KwaiShapedImageView imageView,
                                 final ImageMessage message,
                                 int itemSize, int sessionRowSize,
                                 int scaleDeltaX, int scaleDeltaY,
                                 int scaledWidth, int scaledHeight,
                                 int paddingHorizontal, int paddingVertical,
                                 boolean showRightMask,
                                 Animator.AnimatorListener listener) {
        if (message == null) {
            return;
        }
        if (showRightMask) {
            imageView.setMaskShape(R.drawable.Vvg);
        } else {
            imageView.setMaskShape(R.drawable.Vvg);
        }
        final Point imageSize = ImageSizeCalculator.getImageScaledSize(message.getWidth(),
                message.getHeight(), itemSize, itemSize, sessionRowSize, sessionRowSize);
        // The image is loaded at the thumbnail size computed above, with no load listener.
        ImageDisplayHelper.showImage(message, imageView, null, imageSize);
        imageView.setVisibility(View.VISIBLE);
        // 初始化动画
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setClipRect(new RectF());
        AnimatorSet animatorSet = new AnimatorSet();
        // The cast requires MarginLayoutParams, so the parent layout must supply them; otherwise
        // it throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        layoutParams.height = imageSize.y;
        layoutParams.width = imageSize.x;
        imageView.setLayoutParams(layoutParams);
        // The starting scale fits the longer side. Example: 200×100 with scaledWidth 800 gives 4.
        float scale = imageSize.x > imageSize.y ? (float) scaledWidth / (float) imageSize.x : (float) scaledHeight / (float) imageSize.y;
        float finalScaleX = scaleDeltaX;
        float finalScaleY = scaleDeltaY;
        // These offsets centre the scaled image in the padded area. Continuing the example,
        // paddingVertical 1000 gives (1000 − 400) / 2 = 300, and paddingHorizontal 800 gives (800
        // − 800) / 2 = 0.
        float translationY = (paddingVertical - imageSize.y * scale) / 2f;
        float translationX = (paddingHorizontal - imageSize.x * scale) / 2f;
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imageView, "scaleX", scale, 1);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imageView, "scaleY", scale, 1);
        // Translation ends at scaleDeltaX and scaleDeltaY, so those arguments act as the final
        // pixel offsets.
        ObjectAnimator debugTranslationX = ObjectAnimator.ofFloat(imageView, "translationX", translationX, finalScaleX);
        ObjectAnimator debugTranslationY = ObjectAnimator.ofFloat(imageView, "translationY", translationY, finalScaleY);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(debugTranslationX, debugTranslationY, objectAnimatorX, objectAnimatorY);
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.addListener(listener);
        animatorSet.start();

        backgroundView.setVisibility(View.VISIBLE);
        backgroundView.setBackgroundColor(Color.BLACK);
        // This backdrop fades in (0 to 1), the reverse of the zoom case.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0, 1.0f);
        objectAnimator.setDuration(ANIMATION_DURATION);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }
}
