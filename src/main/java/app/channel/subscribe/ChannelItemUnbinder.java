/*
 * Binds the logo and title views of a ChannelItemPresenter from the source view by id, and unbind
 * nulls both fields again. unbind can run only once.
 */
package app.channel.subscribe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.channel.presenter.ChannelItemPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ChannelItemUnbinder implements Unbinder {
    public ChannelItemPresenter target;

    @UiThread
    public ChannelItemUnbinder(ChannelItemPresenter target, View source) {
        this.target = target;

        target.logoView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoView'", KwaiBindableImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.channel_title, "field 'titleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelItemPresenter target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must clear the same fields the constructor binds.
        target.logoView = null;
        target.titleView = null;
    }
}
