package app.podcast.core.feature.comment.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The input bar whose bottom panel takes the keyboard's place: InputMethodHelper.attach watches
 * the window for the keyboard and tells the owner whether the panel should be shown.
 */
public class InputLayout extends LinearLayout {

    public InputLayout(Context context) {
        super(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
