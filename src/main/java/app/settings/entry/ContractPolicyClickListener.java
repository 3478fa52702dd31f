/*
 * Opens the policy web page in WebViewActivity when the bound view is clicked, using the activity
 * the presenter holds at that moment.
 */
package app.settings.entry;

import android.view.View;

import com.kuaishou.athena.business.settings.model.ContractEntry;
import com.kuaishou.athena.common.webview.WebViewActivity;

public class ContractPolicyClickListener implements View.OnClickListener {
    public final ContractEntry.ContractPresenter presenter;

    public ContractPolicyClickListener(ContractEntry.ContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The address is fixed; only its cid parameter differs from the one the user-agreement
        // listener opens.
        String url = "https://m.podcast.example/html/yitian/app/content/index.html?cid=policy&app=kayak";
        // The activity is read at click time, not at construction.
        WebViewActivity.launch(presenter.getActivity(), url, false, false);
    }
}
