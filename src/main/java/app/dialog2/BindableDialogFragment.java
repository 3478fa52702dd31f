/*
 * Shows a dialog whose content comes from a DialogParams object. The Builder creates the fragment
 * with those params, onCreateView picks the content view and applies window options, and
 * onViewCreated hands the view to a DialogBinder that fills it in. The binder lives until
 * onRelease unbinds it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.dialog.DialogBinder;

import app.ViewUtils;
import app.ui.span.WindowConfigDialog;

public class BindableDialogFragment extends WindowConfigDialog {
    public DialogParams params;
    public DialogBinder binder;

    public static class Builder extends DialogBuilder<Builder, BindableDialogFragment>{

        public Builder(Context context) {
            super(context);
            setTouchCancelable(false);
        }

        public Builder(Context context, int width) {
            super(context, width);
            setTouchCancelable(false);
        }

        @Override
        public BindableDialogFragment createDialog(Context c, int style, DialogParams params) {
            BindableDialogFragment dialog = new BindableDialogFragment();
            // A style of 0 keeps the fragment's default theme.
            if (style != 0)
                dialog.setThemeRes(style);

            dialog.setWrapWidth(false);
            dialog.setParams(params);
            return dialog;
        }
    }

    public void setParams(DialogParams params) {
        this.params = params;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Null when the view was never created, for example when params were missing.
        if (binder != null)
            binder.unbind();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away.
        ViewUtils.hideKeyboard(getActivity());
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without params there is nothing to show, so the dialog closes and no view is returned.
        if (params == null) {
            dismiss();
            return null;
        }

        View contentView = params.view;
        // Content precedence: a supplied view, then the neutralViewRes layout when non-zero, then
        // the default layout.
        if (contentView == null) {
            if (params.neutralViewRes != 0) {
                contentView = inflater.inflate(params.neutralViewRes, container, false);
            } else {
                contentView = inflater.inflate(R.layout.RUg, container, false);
            }
        }

        // Window options are applied here, once the dialog exists and params are known.
        getDialog().setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        setGravity(params.gravity);
        setAnimation(params.animationStyle);

        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binder is built from the params; DialogItemClickListener later reads the default
        // click listener from its params.
        binder = new DialogBinder(params);
        binder.populateDialog(getDialog(), view);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
