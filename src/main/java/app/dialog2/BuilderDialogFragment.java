/*
 * Shows a dialog fragment whose content is laid out from the DialogParams given to setParams
 * before the view is created. onCreateView inflates the layout. onViewCreated hands params to a
 * DialogBinder that fills the dialog and its view, then adds top padding to the content when the
 * title is visible. release unbinds that binder.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.dialog.DialogBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ViewUtils;
import app.functional.ValueCallback2;
import app.ui.span.RightAlignedDialog;

public class BuilderDialogFragment extends RightAlignedDialog {
    public DialogParams params;

    public DialogBinder binder;

    @Override
    public void release() {
        super.release();
        if (binder != null) {
            binder.unbind();
        }
    }

    public void setParams(DialogParams params) {
        this.params = params;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is in place when the dialog window is built
        // without a title bar.
        setStyle(STYLE_NO_TITLE, com.kuaishou.athena.R.style.meh);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no params there is nothing to bind. Returning null gives the fragment no view, so
        // onViewCreated is skipped and binder stays null, which release tolerates.
        if (params == null) {
            dismiss();
            return null;
        }
        return inflater.inflate(com.kuaishou.athena.R.layout.VUg, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder = new DialogBinder(params);
        binder.populateDialog(getDialog(), view);

        new ValueCallback2<View>() {
            @Override
            public void accept(View input) {
                if (input == null) {
                    return;
                }
                View title = input.findViewById(R.id.bDg);
                View content = input.findViewById(R.id.UCg);
                // Leave room above the content while the title is shown
                if (title.getVisibility() == View.VISIBLE) {
                    // setPadding also zeroes the left, right and bottom padding. This runs after
                    // populateDialog, so it sees the title visibility that the binder left.
                    content.setPadding(0, ViewUtils.dip2px(getContext(), 40.0F), 0, 0);
                }
            }
        }.accept(view);
    }
}
