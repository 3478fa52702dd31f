/*
 * Handles an error on a RecommendWebFragment stream by hiding the loading tip only; the throwable
 * is not inspected, and no failed tip is shown.
 */
package app.picker;

import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

import io.reactivex.functions.Consumer;

public class WebErrorConsumer implements Consumer<Throwable> {
    public final RecommendWebFragment fragment;

    public WebErrorConsumer(RecommendWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        TipsHelper.hideTips(RecommendWebFragment.getContentContainer(this.fragment), new TipsType[]{TipsType.LOADING});
    }
}
