/*
 * Binds an editor fragment's views from its layout into the fragment's fields and clears them
 * again on unbind, in the Butter Knife manner. The constructor looks up content, ok and limit as
 * required views and title and cancel as optional ones, and unbind sets all five fields back to
 * null.
 */
package app.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.widget.Editor;
import com.kwai.auth.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class EditorFragmentUnbinder implements Unbinder {
    public Editor.EditorFragment target;

    @UiThread
    public EditorFragmentUnbinder(Editor.EditorFragment target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the field when the view is absent, while an
        // optional lookup leaves the field null.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.title = Utils.findOptionalViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        target.cancel = Utils.findOptionalViewAsType(source, com.kuaishou.athena.R.id.cancel, "field 'cancel'", TextView.class);
        target.ok = Utils.findRequiredView(source, com.kuaishou.athena.R.id.ok, "field 'ok'");
        target.limit = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.limit, "field 'limit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Editor.EditorFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so any repeat call is caught by the check
            // above.
            this.target = null;
            target.content = null;
            target.title = null;
            target.cancel = null;
            target.ok = null;
            target.limit = null;
        }
    }
}
