package app.swipe;

import android.view.View;
import android.widget.ImageView;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

/**
 * The contract a swipe container meets. Touch events come through TouchEventHandler, and listeners
 * and interceptors are added here.
 */
public interface SwipeView extends TouchEventHandler {
    void addListener(SwipeListener swipeListener);

    boolean isSwipeActive();

    boolean isSwipeEnabled();

    /**
     * The parameter names carry no meaning here. The values are passed on as they are.
     */
    void onScrolled(int i, int i2);

    void resetState();

    void setBackgroundColor(int i);

    void setBackgroundView(ImageView imageView);

    void setContentView(View view);

    void setEnabled(boolean enable);

    void setInterceptor(SwipeInterceptor swipeInterceptor);

    void setParams(SwipeEvent swipeEvent);

    void setStyle(SwipeDownMovement.SwipeStyle swipeStyle);
}
