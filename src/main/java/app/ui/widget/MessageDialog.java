/*
 * Centered dialog showing a single text message that cannot be dismissed by back press or by an
 * outside touch. showWithMessage stores the message before showing, and initViews reads it when
 * the view is built.
 */
package app.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.kuaishou.athena.R;

import app.ui.span.BaseDialog;

public class MessageDialog extends BaseDialog {

    public String message;

    @Override
    public void initViews(View view) {
        TextView textView = (TextView) view.findViewById(R.id.message_text);
        textView.setText(message);

        // getDialog may return null, so the cancel flags are set only when a dialog exists.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public int getStyleRes() {
        return R.style.message_dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_message;
    }

    public void showWithMessage(String message, FragmentManager fragmentManager) {
        this.message = message;
        showSafely(fragmentManager);
    }
}
