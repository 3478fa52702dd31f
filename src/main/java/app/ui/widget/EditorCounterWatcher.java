/*
 * On each text change, sets the fragment's counter label to the current length over the editor's
 * maxLength, for example 3/20 for three characters with a limit of 20.
 */
package app.ui.widget;

import android.text.TextUtils;

import com.kuaishou.athena.widget.Editor;

public class EditorCounterWatcher extends SimpleTextWatcher {
    public final Editor.EditorFragment fragment;

    public EditorCounterWatcher(Editor.EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text counts as 0.
        fragment.limit.setText(String.format("%d/%d", TextUtils.isEmpty(s) ? 0 : s.length(), fragment.editor.maxLength));
    }
}
