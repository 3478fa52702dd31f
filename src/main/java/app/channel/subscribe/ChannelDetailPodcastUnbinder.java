/*
 * Binds and unbinds the views of a ChannelDetailPodcastPresenter. The constructor looks up seven
 * required views in the source view by id and stores them, typed, in the presenter's fields.
 * unbind nulls the same seven fields. It can run only once, because it clears its own target
 * first.
 */
package app.channel.subscribe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.channel.presenter.ChannelDetailPodcastPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ChannelDetailPodcastUnbinder implements Unbinder {
    /**
     * Null after unbind; a second unbind call uses this to detect the repeat.
     */
    public ChannelDetailPodcastPresenter target;

    @UiThread
    public ChannelDetailPodcastUnbinder(ChannelDetailPodcastPresenter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the message.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", KwaiBindableImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.podcast_title, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.podcast_content, "field 'contentView'", MultiLineEllipsizeTextView.class);
        target.subscribeView = Utils.findRequiredViewAsType(source, R.id.podcast_subscribe, "field 'subscribeView'", TextView.class);
        target.unsubscribeView = Utils.findRequiredViewAsType(source, R.id.podcast_unsubscribe, "field 'unsubscribeView'", TextView.class);
        target.updateCountView = Utils.findRequiredViewAsType(source, R.id.podcast_update_count, "field 'updateCountView'", TextView.class);
        target.actionContainer = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'actionContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelDetailPodcastPresenter target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the unbinder no longer holds the presenter.
        this.target = null;

        // Must cover the same fields as the constructor; a field bound there but not cleared here
        // would keep its view after unbind.
        target.avatarView = null;
        target.titleView = null;
        target.contentView = null;
        target.subscribeView = null;
        target.unsubscribeView = null;
        target.updateCountView = null;
        target.actionContainer = null;
    }
}
