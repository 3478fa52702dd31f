package app.im.push;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.message.presenter.IMPushPresenter;
import com.kuaishou.athena.image.KwaiImageView;

/**
 * Binds the IM push item's views: content and icon when the layout has them, title always.
 */
public class IMPushPresenterBinding implements Unbinder {
    public IMPushPresenter target;

    @UiThread
    public IMPushPresenterBinding(IMPushPresenter target, View source) {
        this.target = target;
        target.content = (TextView) source.findViewById(R.id.content);
        target.iconView = (KwaiImageView) source.findViewById(R.id.icon);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IMPushPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.content = null;
        target.iconView = null;
        target.titleView = null;
    }
}
