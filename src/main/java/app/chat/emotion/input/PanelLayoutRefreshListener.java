/*
 * On each global layout pass, rebinds the fragment's tab and page adapters and then posts a ready
 * event on the default EventBus. This repeats for every layout pass until the listener is removed
 * from the view tree observer.
 */
package app.chat.emotion.input;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;

import i.t.e.k.model.EmptyEvents;
import org.greenrobot.eventbus.EventBus;

/**
 * 面板布局准备完成监听者
 */
public class PanelLayoutRefreshListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final EmotionInputFragment fragment;

    public PanelLayoutRefreshListener(EmotionInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        EmotionInputFragment.getTabAdapter(fragment).notifyDataSetChanged();
        EmotionInputFragment.getPagerAdapter(fragment).notifyDataSetChanged();
        EventBus.getDefault().post(new EmptyEvents.ReadyEvent());
    }
}
