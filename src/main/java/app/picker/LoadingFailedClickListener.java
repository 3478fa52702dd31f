/*
 * Retries the web content after a load failure shown by WebControlSignalConsumer. It sends RELOAD
 * on the fragment's control signal and sets the page-finished flag, which
 * WebViewCallback.onPageFinished uses to clear the WebView history once. It then replaces the
 * failed tip with the loading tip.
 */
package app.picker;

import android.view.View;

import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;
import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

public class LoadingFailedClickListener implements View.OnClickListener {
    public final WebControlSignalConsumer consumer;

    public LoadingFailedClickListener(WebControlSignalConsumer webControlSignalConsumer) {
        consumer = webControlSignalConsumer;
    }

    @Override
    public void onClick(View v) {
        // When there is no control signal nothing changes, and the failed tip stays.
        if (RecommendWebFragment.getControlSignal(consumer.fragment) != null) {
            RecommendWebFragment.getControlSignal(consumer.fragment).onNext(ContentWebControlSignal.RELOAD);
            RecommendWebFragment.setPageFinished(consumer.fragment, true);
            TipsHelper.hideTips(RecommendWebFragment.getContentContainer(consumer.fragment), new TipsType[]{TipsType.LOADING_FAILED});
            TipsHelper.showTips(RecommendWebFragment.getContentContainer(consumer.fragment), TipsType.LOADING);
        }
    }
}
