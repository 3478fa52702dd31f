/*
 * Enables the fragment's ok button only while the editor text is non-empty, checking again on
 * every text change; null text counts as empty.
 */
package app.ui.widget;

import android.text.TextUtils;

import com.kuaishou.athena.widget.Editor;

public class EditorSubmitWatcher extends SimpleTextWatcher {
    public final Editor.EditorFragment fragment;

    public EditorSubmitWatcher(Editor.EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.ok.setEnabled(!TextUtils.isEmpty(s));
    }
}
