/*
 * Contract for a right-swipe handler bound to a SwipeLayout: callers supply the layout, event
 * params, listeners and an interceptor, and lock swiping per reason with the source-only
 * SwipeReason int constants.
 */
package app.swipe;

import com.kuaishou.athena.widget.swipe.SwipeLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SwipeController extends TouchEventHandler {

    @Retention(RetentionPolicy.SOURCE)
    @interface SwipeReason {
        int REASON_UNKNOWN = 0;
        int REASON_SWIPE = 1;
    }

    void setSwipeLayout(SwipeLayout layout);

    void setParams(SwipeEvent params);

    void addListener(SwipeListener listener);

    void removeListener(SwipeListener listener);

    void setInterceptor(SwipeInterceptor swipeInterceptor);

    @Deprecated
    void setEnabled(boolean enabled);

    void setLock(boolean enabled, @SwipeReason int reason);

    void setVideoSize(int width, int height);
}
