package app.login.fragment;

import android.text.InputFilter;
import android.view.View;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;

public class SummaryClickListener implements View.OnClickListener {

    public final ProfileCompletionFragment fragment;

    public SummaryClickListener(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The editing flag is set before the shared edit container opens, so the container is
        // editing the summary.
        ProfileCompletionFragment.setSummaryEditing(fragment, true);
        fragment.showEditor("个人简介");
        fragment.editText.setHint("请填写个人简介");
        fragment.tvHint.setText("100字以内");
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(100);
        // setFilters replaces every filter on the shared edit text, so only the 100-character
        // limit applies here; it is set before the text, which the nickname's 16 would cut.
        fragment.editText.setFilters(inputFilters);
        fragment.editText.setText(ProfileCompletionFragment.getSummary(fragment));
    }
}
