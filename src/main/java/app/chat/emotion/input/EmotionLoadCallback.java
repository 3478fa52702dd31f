/*
 * Turns an emotion load result into a UI-thread task for the input fragment: the failure tip on
 * error, or hiding tips and loading packages on success.
 */
package app.chat.emotion.input;

import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;
import com.kwai.emotion.KwaiCallback;

public class EmotionLoadCallback implements KwaiCallback {

    final EmotionInputFragment fragment;

    public EmotionLoadCallback(EmotionInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable ex) {
        // Results that arrive once the activity is gone or finishing are dropped.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        app.util.ThreadUtils.runOnUiThread(new ShowLoadFailedTipsTask(this));
    }

    @Override
    public void onSuccess() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        app.util.ThreadUtils.runOnUiThread(new ShowLoadingTipsTask(this));
    }
}
