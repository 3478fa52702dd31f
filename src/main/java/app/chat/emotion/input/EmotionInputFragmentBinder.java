/*
 * Binds the emotion input fragment's view pager, page indicator, tab strip and tips host from an
 * inflated layout, and clears those fields again on unbind. Construct it with the fragment's root
 * view after inflation. Unbind may run only once.
 */
package app.chat.emotion.input;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;
import com.kuaishou.athena.business.chat.emotion.EmotionViewPager;
import com.kuaishou.athena.widget.CircleIndicatorView;

import androidx.annotation.UiThread;

public class EmotionInputFragmentBinder implements Unbinder {
    public EmotionInputFragment target;

    @UiThread
    public EmotionInputFragmentBinder(EmotionInputFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name goes into the error message.
        target.mVpEmotion = Utils.findRequiredViewAsType(source, R.id.HTg, "field 'mVpEmotion'", EmotionViewPager.class);
        target.mCircleIndicatorView = Utils.findRequiredViewAsType(source, R.id.kCg, "field 'mCircleIndicatorView'", CircleIndicatorView.class);
        target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.JNg, "field 'mTabContainer'", RecyclerView.class);
        target.mTipsHost = Utils.findRequiredView(source, R.id.gOg, "field 'mTipsHost'");
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        EmotionInputFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a second unbind hits the
        // exception above.
        this.target = null;

        target.mVpEmotion = null;
        target.mCircleIndicatorView = null;
        target.mTabContainer = null;
        target.mTipsHost = null;
    }
}
