/*
 * Runnable posted from CommentInputDialog.initViews that toggles the soft keyboard through the
 * InputMethodManager of the comment field's context. Because it toggles, it shows the keyboard
 * only when the keyboard is hidden.
 */
package app.ui.span;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardTask implements Runnable {
    public final CommentInputDialog dialog;
    public final EditText commentInput;

    public ShowKeyboardTask(CommentInputDialog dialog,
                            EditText commentInput) {
        this.dialog = dialog;
        this.commentInput = commentInput;
    }

    @Override
    public void run() {
        ((InputMethodManager) commentInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
    }
}
