/*
 * Builds a centered loading dialog from a fixed style and layout, and lets callers switch whether
 * it can be cancelled with one of two mode constants.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.kuaishou.athena.R;

public class LoadingDialog extends Dialog {

    public static final int CANCELABLE = 0;
    public static final int NOT_CANCELABLE = 1;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog lent = new LoadingDialog(context, R.style.loading_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the root view's layout_ attributes, since there is no
        // parent to build params from.
        View layout = inflater.inflate(R.layout.loading_dialog, null);
        lent.setContentView(layout);
        lent.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Touches outside no longer dismiss it, but the back key still can until
        // setCancelableMode(NOT_CANCELABLE) is called.
        lent.setCanceledOnTouchOutside(false);

        return lent;

    }

    public void setCancelableMode(int mode) {
        // Any mode other than the two constants leaves cancelability unchanged.
        if (mode == CANCELABLE) {
            setCancelable(true);
        } else if (mode == NOT_CANCELABLE) {
            setCancelable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
