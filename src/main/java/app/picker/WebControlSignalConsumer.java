/*
 * Reacts to signals on RecommendWebFragment's control stream by switching the tips in the content
 * container. The constant at ordinal 0 clears both the loading tip and the failed tip. Ordinal 2
 * replaces the loading tip with the failed tip and wires its retry view. Every other constant is
 * ignored.
 */
package app.picker;

import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;
import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

import io.reactivex.functions.Consumer;

public class WebControlSignalConsumer implements Consumer<ContentWebControlSignal> {
    public final RecommendWebFragment fragment;

    public WebControlSignalConsumer(RecommendWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ContentWebControlSignal contentWebControlSignal) throws Exception {
        // Dispatches on the signal's position in ContentWebControlSignal.
        switch (contentWebControlSignal.ordinal()) {
            // The cases use raw ordinals, so reordering ContentWebControlSignal's constants
            // changes which branch runs.
            case 0: {
                TipsHelper.hideTips(RecommendWebFragment.getContentContainer(WebControlSignalConsumer.this.fragment), new TipsType[]{TipsType.LOADING});
                TipsHelper.hideTips(RecommendWebFragment.getContentContainer(WebControlSignalConsumer.this.fragment), new TipsType[]{TipsType.LOADING_FAILED});
                break;
            }
            case 2: {
                TipsHelper.hideTips(RecommendWebFragment.getContentContainer(WebControlSignalConsumer.this.fragment), new TipsType[]{TipsType.LOADING});
                final View errorView = TipsHelper.showTips(RecommendWebFragment.getContentContainer(WebControlSignalConsumer.this.fragment), TipsType.LOADING_FAILED);
                // If showTips returns null, the failed tip gets no retry listener.
                if (errorView != null) {
                    View refreshView = errorView.findViewById(R.id.cKg);
                    if (refreshView != null) {
                        // The listener receives this consumer and reaches the fragment through its
                        // fragment field.
                        refreshView.setOnClickListener(new LoadingFailedClickListener(this));
                    }
                }
                break;
            }
        }
    }
}
