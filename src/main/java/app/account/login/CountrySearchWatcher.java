/*
 * On every edit of the search box, filters the picker's letter list and shows or hides the clear
 * button with animation to match. A null text counts as empty.
 */
package app.account.login;

import android.view.View;

import com.kuaishou.athena.account.login.SelectCountryActivity;

import app.ViewUtils;
import app.ui.widget.SimpleTextWatcher;

public class CountrySearchWatcher extends SimpleTextWatcher {
    public final SelectCountryActivity activity;

    public CountrySearchWatcher(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.letterList.filter(s != null ? s.toString() : "");
        // the clear button is only shown while there is search text
        if (s == null || s.toString().length() <= 0) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the search
            // field does not shift.
            ViewUtils.setVisibleAnimated(activity.clearButton, View.INVISIBLE, true);
        } else {
            ViewUtils.setVisibleAnimated(activity.clearButton, View.VISIBLE, true);
        }
    }
}
