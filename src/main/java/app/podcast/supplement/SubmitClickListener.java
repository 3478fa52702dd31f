/*
 * Handles the submit button of the suggestion panel: logs the click and rejects a blank podcast
 * name with a toast. Otherwise it sends the trimmed name and description to reportUnknownPodcast
 * and routes the result to ReportSuccessConsumer or ReportErrorConsumer.
 */
package app.podcast.supplement;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.utils.ToastUtil;

import app.helper.StringUtils2;

public class SubmitClickListener implements View.OnClickListener {
    public final PodcastSupplementFragment fragment;
    public final EditText nameText;
    public final EditText descText;

    public SubmitClickListener(PodcastSupplementFragment fragment, EditText nameText, EditText descText) {
        this.fragment = fragment;
        this.nameText = nameText;
        this.descText = descText;
    }

    @Override
    public void onClick(View v) {
        // The click is logged before validation, so rejected submits are counted too.
        StringUtils2.logEvent("click_area", "submit",
                "PANEL_PODCAST_SUPPLEMENT");

        // The podcast name is required; the description may be empty
        if (TextUtils.isEmpty(nameText.getText().toString().trim())) {
            // Trimming first makes a whitespace-only name count as empty; e.g. "   " shows this
            // toast and sends nothing.
            ToastUtil.showToast("需填写播客名称哦");
        } else {
            // Each valid click sends a new request; the panel stays open until the success
            // callback dismisses it.
            KwaiApp.getApiService().reportUnknownPodcast(
                    nameText.getText().toString().trim(),
                    descText.getText().toString().trim())
                    .subscribe(new ReportSuccessConsumer(this),
                            new ReportErrorConsumer(this));
        }
    }
}
