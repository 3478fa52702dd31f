/*
 * Runs on the UI thread after a successful load. It hides both the loading tip and the failure tip
 * in the fragment's tips host, then loads the packages into the fragment.
 */
package app.chat.emotion.input;

import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;
import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

public class ShowLoadingTipsTask implements Runnable {

    final EmotionLoadCallback callback;

    public ShowLoadingTipsTask(EmotionLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        TipsHelper.hideTips(callback.fragment.mTipsHost, new TipsType[]{TipsType.LOADING_EMOTION});
        TipsHelper.hideTips(callback.fragment.mTipsHost, new TipsType[]{TipsType.LOADING_FAILED_EMOTION});

        // The tips are cleared first, so a failure tip left from an earlier attempt is gone before
        // the packages load.
        EmotionInputFragment.loadPackagesFor(callback.fragment);
    }
}
