/*
 * Binds the container fragment's view pager and circle indicator from its root view and clears
 * them again in unbind, following the ButterKnife Unbinder pattern.
 */
package app.player.playlist;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.playlist.PlayListContainerFragment;
import com.kuaishou.athena.widget.CircleIndicatorView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PlayListContainerBinding implements Unbinder {
    public PlayListContainerFragment target;

    @UiThread
    public PlayListContainerBinding(PlayListContainerFragment playListContainerFragment, View view) {
        this.target = playListContainerFragment;
        // findRequiredViewAsType throws, naming the field, if the view is missing or of the wrong
        // type, so the layout must contain both ids.
        playListContainerFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.wTg, "field 'mViewPager'", ViewPager.class);
        playListContainerFragment.mCircleIndicatorView = Utils.findRequiredViewAsType(view, R.id.kCg, "field 'mCircleIndicatorView'", CircleIndicatorView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PlayListContainerFragment playListContainerFragment = this.target;
        // unbind may run only once per binding; a second call finds target null and throws.
        if (playListContainerFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so the binding no longer holds the fragment, then both view
        // fields are released.
        this.target = null;
        playListContainerFragment.mViewPager = null;
        playListContainerFragment.mCircleIndicatorView = null;
    }
}
