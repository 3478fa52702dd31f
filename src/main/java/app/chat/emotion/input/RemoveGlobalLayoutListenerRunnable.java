/*
 * Runnable that unregisters the given global layout listener from the observer of the fragment's
 * tab container.
 */
package app.chat.emotion.input;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;

public class RemoveGlobalLayoutListenerRunnable implements Runnable {

    private final EmotionInputFragment fragment;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    public RemoveGlobalLayoutListenerRunnable(EmotionInputFragment fragment, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The tab container must still be bound when this runs, since unbind sets that field to
        // null.
        fragment.mTabContainer.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
