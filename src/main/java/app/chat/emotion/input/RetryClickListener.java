/*
 * Click handler for the retry button on the failure tip. A click restarts the emotion fetch for
 * the fragment, reached through the task and its load callback.
 */
package app.chat.emotion.input;

import android.view.View;

import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;

public class RetryClickListener implements View.OnClickListener {

    private final ShowLoadFailedTipsTask task;

    public RetryClickListener(ShowLoadFailedTipsTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        EmotionInputFragment.fetchEmotionsFor(task.callback.fragment);
    }
}
