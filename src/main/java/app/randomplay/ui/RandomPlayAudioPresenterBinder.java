/*
 * Binds the views of the random-play audio presenter from the inflated layout and clears them on
 * unbind. The click listeners, dialog handlers and player callbacks in this package work on these
 * fields. Each binder holds one target, and unbind may run only once.
 */
package app.randomplay.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RandomPlayAudioPresenterBinder implements Unbinder {
    public RandomPlayAudioPresenter target;

    @UiThread
    public RandomPlayAudioPresenterBinder(final RandomPlayAudioPresenter target, final View view) {
        this.target = target;
        // Every lookup here is required, so a layout missing any of these ids fails at bind time,
        // with the field name in the message, instead of failing later on a null field.
        target.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
        // btnComplete is bound as a plain View with no type check, while the others are checked
        // against their class.
        target.btnComplete = Utils.findRequiredView(view, R.id.PHg, "field 'btnComplete'");
        target.btnAddList = Utils.findRequiredViewAsType(view, R.id.LHg, "field 'btnAddList'", ImageView.class);
        target.textAddList = Utils.findRequiredViewAsType(view, R.id.XQg, "field 'textAddList'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(view, R.id.iIg, "field 'ivStatus'", ImageView.class);
        target.playLottieAnimationView = Utils.findRequiredViewAsType(view, R.id.oKg, "field 'playLottieAnimationView'", KwaiLottieAnimationView.class);
        // RandomPlayUIPresenterBinder looks up the pager and title bar by these same ids.
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.wTg, "field 'viewPager'", ViewPager.class);
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final RandomPlayAudioPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;
        // After unbind these fields are null, so handlers such as PlayToggleClickListener or
        // PlayerStateListener must not touch this presenter any more.
        target.progress = null;
        target.btnComplete = null;
        target.btnAddList = null;
        target.textAddList = null;
        target.ivStatus = null;
        target.playLottieAnimationView = null;
        target.viewPager = null;
        target.titleBar = null;
    }
}
