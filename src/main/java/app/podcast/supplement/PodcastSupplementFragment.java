/*
 * Dialog that lets the user suggest a podcast: it logs its own show event, prefills the name field
 * from its arguments, raises the soft keyboard, and wires the submit button to SubmitClickListener
 * with both text fields.
 */
package app.podcast.supplement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.kuaishou.athena.R;

import app.ui.span.BaseDialog;
import app.log3.ShowLogger;
import app.util2.ViewClickUtils;

public class PodcastSupplementFragment extends BaseDialog {

    /**
     * Arguments key for the prefill text; NoResultClickListener writes the search text under it.
     */
    public static final String DEFAULT_TEXT_KEY = "PARAM_DEFAULT_TEXT";

    @Override
    public int getStyleRes() {
        return R.style.mdh;
    }

    @Override
    public void initViews(View mRootView) {
        ShowLogger.showLog("PANEL_PODCAST_SUPPLEMENT");
        Bundle args = getArguments();
        // Stays empty when no arguments were set or the key is absent.
        String text = "";
        if (args != null) {
            text = args.getString(DEFAULT_TEXT_KEY, "");
        }
        EditText nameText = mRootView.findViewById(R.id.LDg);
        nameText.setText(text);
        nameText.requestFocus();
        InputMethodManager manager = (InputMethodManager)
                nameText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so the keyboard opens for the name field.
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        EditText descText = mRootView.findViewById(R.id.KDg);
        ViewClickUtils.bindClick(mRootView.findViewById(R.id.xRg),
                new SubmitClickListener(this, nameText, descText));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sVg;
    }
}
