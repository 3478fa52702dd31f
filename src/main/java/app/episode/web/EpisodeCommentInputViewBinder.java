/*
 * Finds the input container and the view pager in a root view and stores them on an
 * EpisodeDetailCommentInputPresenter; unbind nulls the target and both fields.
 * EpisodeCommentPageListener later moves this input container as the pager scrolls.
 */
package app.episode.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailCommentInputPresenter;

public class EpisodeCommentInputViewBinder implements Unbinder {
    public EpisodeDetailCommentInputPresenter target;

    @UiThread
    public EpisodeCommentInputViewBinder(EpisodeDetailCommentInputPresenter target, View root) {
        this.target = target;
        target.inputContainer = Utils.findRequiredView(root, R.id.pIg, "field 'inputContainer'");
        // findRequiredViewAsType also checks that the view is a ViewPager, so a missing view or
        // one of another type fails the binding.
        target.viewPager = Utils.findRequiredViewAsType(root, R.id.wTg, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpisodeDetailCommentInputPresenter target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.inputContainer = null;
        target.viewPager = null;
    }
}
