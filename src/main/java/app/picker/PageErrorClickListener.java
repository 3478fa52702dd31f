/*
 * Performs the same retry as LoadingFailedClickListener, but for the failed tip that
 * WebViewCallback shows after a bad page load, and it reaches the fragment through the callback.
 * RELOAD is sent, the page-finished flag is set so the next finished load clears history, and the
 * loading tip replaces the failed one.
 */
package app.picker;

import android.view.View;

import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;
import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

public class PageErrorClickListener implements View.OnClickListener {
    public final WebViewCallback callback;

    public PageErrorClickListener(WebViewCallback webViewCallback) {
        callback = webViewCallback;
    }


    @Override
    public void onClick(View v) {
        if (RecommendWebFragment.getControlSignal(callback.fragment) != null) {
            RecommendWebFragment.getControlSignal(callback.fragment).onNext(ContentWebControlSignal.RELOAD);
            RecommendWebFragment.setPageFinished(callback.fragment, true);
            TipsHelper.hideTips(RecommendWebFragment.getContentContainer(callback.fragment), new TipsType[]{TipsType.LOADING_FAILED});
            TipsHelper.showTips(RecommendWebFragment.getContentContainer(callback.fragment), TipsType.LOADING);
        }
    }


}
