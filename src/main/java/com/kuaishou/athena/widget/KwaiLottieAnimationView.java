package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The app's Lottie view: plays the animation set in the layout or by setAnimation, with start,
 * stop (back to the first frame) and release (stop and let go of the listeners).
 */
public class KwaiLottieAnimationView extends LottieAnimationView {

    public KwaiLottieAnimationView(Context context) {
        super(context);
    }

    public KwaiLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        playAnimation();
    }

    public void stopAnimation() {
        cancelAnimation();
        setProgress(0f);
    }

    public void release() {
        cancelAnimation();
        removeAllAnimatorListeners();
        removeAllUpdateListeners();
    }
}
