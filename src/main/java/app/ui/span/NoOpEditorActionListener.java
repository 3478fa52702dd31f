/*
 * Returns false for every editor action, so the EditText's default handling of the keyboard action
 * key still runs.
 */
package app.ui.span;

import android.view.KeyEvent;
import android.widget.TextView;

public class NoOpEditorActionListener implements TextView.OnEditorActionListener {
    public final CommentInputDialog dialog;

    public NoOpEditorActionListener(CommentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
