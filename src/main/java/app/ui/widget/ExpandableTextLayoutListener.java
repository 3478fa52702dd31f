package app.ui.widget;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.widget.ExpandableTextView;

/**
 * Waits for one layout pass and then applies the pending text and state.
 */
public class ExpandableTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExpandableTextView textView;

    public ExpandableTextLayoutListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so the pending text is applied only once and not on every
        // later layout.
        textView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);

        // Now that the width is known, the text is built again for it.
        textView.setTextWithState(textView.originalText, textView.getWidth(), textView.expandState);
    }
}
