/*
 * Contract for a swipe container: it handles touch events, takes its listener, visuals, target
 * view, event and style through setters, and reports whether a swipe is under way.
 */
package app.swipe;

import android.view.View;
import android.widget.ImageView;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

public interface SwipeView extends TouchEventHandler {
    void setSwipeListener(SwipeListener swipeListener);

    boolean isSwiping();

    boolean isFinishing();

    /**
     * Takes dy before dx.
     */
    void onScrolled(int dy, int dx);

    void resetViews();

    void setBackgroundColor(int argb);

    void setBackgroundImage(ImageView imageView);

    void setSwipeView(View view);

    void setEnabled(boolean enable);

    void setInterceptor(SwipeInterceptor swipeInterceptor);

    void setSwipeEvent(SwipeEvent swipeEvent);

    void setStyle(SwipeDownMovement.SwipeStyle swipeStyle);
}
