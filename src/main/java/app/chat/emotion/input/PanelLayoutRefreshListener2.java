/*
 * Each global layout callback tells the fragment's tab and pager adapters that their data changed,
 * then posts a ready event on the default EventBus. This runs on every pass until the listener is
 * unregistered.
 */
package app.chat.emotion.input;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;

import i.t.e.k.model.EmptyEvents;
import org.greenrobot.eventbus.EventBus;

public class PanelLayoutRefreshListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    private final EmotionInputFragment fragment;

    public PanelLayoutRefreshListener2(EmotionInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        EmotionInputFragment.getTabAdapter(fragment).notifyDataSetChanged();
        EmotionInputFragment.getPagerAdapter(fragment).notifyDataSetChanged();
        EventBus.getDefault().post(new EmptyEvents.ReadyEvent());
    }
}
