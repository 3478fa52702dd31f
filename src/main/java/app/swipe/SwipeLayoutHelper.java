/*
 * Wraps an activity's window content in a SwipeLayout and parses swipe-mode strings.
 * attachWithListener inflates the layout, then SwipeInstaller sets a SwipeLayoutListener on it and
 * moves the decor view's first child inside it before adding the layout to the decor view, so the
 * existing content becomes its child. parseMode maps the strings "-1", "1" and "2" to SwipeMode
 * values.
 */
package app.swipe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.swipe.SwipeLayout;

import app.helper.StringUtils2;
import app.ViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SwipeLayoutHelper {

    static class SwipeInstaller {
        public final SwipeLayout swipeLayout;

        public SwipeInstaller(final SwipeLayout swipeLayout) {
            this.swipeLayout = swipeLayout;
        }

        public void install(final Activity activity, SwipeLayout.SwipedListener swipedListener) {
            // The listener is set even when the activity or its window is null; in that case
            // nothing is reparented.
            swipeLayout.setOnSwipedListener(new SwipeLayoutListener(this, swipedListener, activity));
            if ( activity != null && activity.getWindow() != null ) {
                if ( activity.getWindow().getDecorView() instanceof ViewGroup ) {
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    if ( decorView != null ) {
                        View child;
                        // Only the first decor child is moved; with no children the swipe layout
                        // is added empty.
                        if ( decorView.getChildCount() > 0 ) {
                            child = decorView.getChildAt(0);
                            decorView.removeView(child);
                            swipeLayout.addView(child);
                        }
                        decorView.addView(swipeLayout);
                    }
                }
            }
        }
    }

    public static SwipeLayout attachWithListener(Activity activity, SwipeLayout.SwipedListener swipedListener) {
        SwipeLayout swipeLayout = (SwipeLayout) ViewUtils.inflateView(activity, R.layout.y_g);
        SwipeInstaller installer = new SwipeLayoutHelper.SwipeInstaller(swipeLayout);
        installer.install(activity, swipedListener);
        return swipeLayout;
    }

    public static SwipeLayout attach(Activity activity) {
        // With a null listener, a right swipe finishes the activity through SwipeLayoutListener.
        return attachWithListener(activity, null);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SwipeMode {
        int DEFAULT = 0;
        int NONE = -1;
        int PARTIAL = 1;
        int FULL = 2;
    }

    /**
     * Null or empty input and any other string, such as "0" or "abc", give DEFAULT; for example
     * "2" gives FULL.
     */
    public static int parseMode(String mode) {
        if (StringUtils2.isEmpty(mode)) {
            return SwipeMode.DEFAULT;
        }

        switch (mode) {
            case "-1":
                return SwipeMode.NONE;

            case "1":
                return SwipeMode.PARTIAL;

            case "2":
                return SwipeMode.FULL;

            default:
                return SwipeMode.DEFAULT;

        }
    }

}
