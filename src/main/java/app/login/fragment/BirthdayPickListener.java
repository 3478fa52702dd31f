package app.login.fragment;

import android.view.View;

import date.util.DateUtils;
import ui.util.TimeFormatter;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;

import app.ui.picker.DatePickerHelper;

import java.util.Date;

public class BirthdayPickListener implements DatePickerHelper.DateSelectListener {

    public final ProfileCompletionFragment fragment;

    public BirthdayPickListener(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date, View dateView) {
        // formatTime needs the activity as its context, so a selection made after the
        // fragment detaches is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        final String dateString = DateUtils.format(date);
        String formattedDate = TimeFormatter.formatTime(fragment.getActivity(), date.getTime());
        fragment.birthInput.setText(ProfileCompletionFragment.formatWithSlashStatic(fragment, dateString, formattedDate));
        // The stored birthday is the DateUtils.format string, not the display text set above.
        ProfileCompletionFragment.setBirthday(fragment, dateString);
        ProfileCompletionFragment.setBirthdayChanged(fragment, true);
    }

    @Override
    public void onCancel() {

    }
}
