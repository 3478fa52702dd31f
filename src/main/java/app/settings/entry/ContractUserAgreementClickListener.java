/*
 * Opens the user-agreement web page in WebViewActivity when the bound view is clicked, using the
 * presenter's activity.
 */
package app.settings.entry;

import android.view.View;

import com.kuaishou.athena.business.settings.model.ContractEntry;
import com.kuaishou.athena.common.webview.WebViewActivity;

public class ContractUserAgreementClickListener implements View.OnClickListener {
    public final ContractEntry.ContractPresenter presenter;

    public ContractUserAgreementClickListener(ContractEntry.ContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The address is fixed; only its cid parameter differs from the one the policy listener
        // opens.
        String url = "https://m.podcast.example/html/yitian/app/content/index.html?cid=useragreement&app=kayak";
        // The activity is looked up on each click, so it follows whatever activity the presenter
        // holds then.
        WebViewActivity.launch(presenter.getActivity(), url, false, false);
    }
}
