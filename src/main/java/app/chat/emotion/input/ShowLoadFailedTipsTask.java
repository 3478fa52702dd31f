/*
 * Runs on the UI thread after a failed load. It replaces the loading tip in the fragment's tips
 * host with the failure tip and hooks the tip's retry button to a new fetch.
 */
package app.chat.emotion.input;

import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

public class ShowLoadFailedTipsTask implements Runnable {

    final EmotionLoadCallback callback;

    public ShowLoadFailedTipsTask(EmotionLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        TipsHelper.hideTips(callback.fragment.mTipsHost, new TipsType[]{TipsType.LOADING_EMOTION});
        View view = TipsHelper.showTips(callback.fragment.mTipsHost, TipsType.LOADING_FAILED_EMOTION);
        if (view != null) {
            // 若View非空，即Tips已显示
            View pbRetry = view.findViewById(R.id.cKg);
            // The retry listener keeps this task, whose callback leads back to the fragment.
            pbRetry.setOnClickListener(new RetryClickListener(this));
        }
    }
}
