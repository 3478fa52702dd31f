/*
 * View binder in the ButterKnife pattern for the player detail fragment. The constructor looks up
 * thirteen views in source and stores each one in a field of the fragment. unbind sets all
 * thirteen fields back to null. Binding must happen once the fragment's layout exists, and unbind
 * must run exactly once when those views go away.
 */
package app.player.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.PlayerDetailFragment;
import com.kuaishou.athena.image.KwaiImageView;

public class PlayerDetailFragmentBinder implements Unbinder {
    public PlayerDetailFragment target;

    @UiThread
    public PlayerDetailFragmentBinder(PlayerDetailFragment target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when an id is missing from source, and
        // the quoted description names the field in that error. The AsType variant also casts the
        // view to the given class, so a changed layout fails here rather than later.
        target.recoCnt = Utils.findRequiredViewAsType(source, R.id.mRg, "field 'recoCnt'", TextView.class);
        target.cmtCnt = Utils.findRequiredViewAsType(source, R.id.OOg, "field 'cmtCnt'", TextView.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.YEg, "field 'imageBg'", ImageView.class);
        target.mRootView = Utils.findRequiredView(source, com.athena.widget.R.id.root, "field 'mRootView'");
        target.loadingContainer = Utils.findRequiredView(source, R.id.bKg, "field 'loadingContainer'");
        target.tvPodcast = Utils.findRequiredViewAsType(source, R.id.hRg, "field 'tvPodcast'", TextView.class);
        target.recommendContainer = Utils.findRequiredViewAsType(source, R.id.fMg, "field 'recommendContainer'", ViewGroup.class);
        target.commentContainer = Utils.findRequiredViewAsType(source, R.id.vCg, "field 'commentContainer'", ViewGroup.class);
        target.imageDetail = Utils.findRequiredViewAsType(source, R.id.QHg, "field 'imageDetail'", ImageView.class);
        target.iconShare = Utils.findRequiredView(source, R.id.hIg, "field 'iconShare'");
        target.titlebar = Utils.findRequiredView(source, R.id.ELg, "field 'titlebar'");
        target.cover = Utils.findRequiredViewAsType(source, R.id.ZEg, "field 'cover'", KwaiImageView.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.ORg, "field 'tvSubscribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw the
        // exception below.
        PlayerDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields listed here lose their references, so any view added to the constructor
        // needs a matching null here.
        target.recoCnt = null;
        target.cmtCnt = null;
        target.imageBg = null;
        target.mRootView = null;
        target.loadingContainer = null;
        target.tvPodcast = null;
        target.recommendContainer = null;
        target.commentContainer = null;
        target.imageDetail = null;
        target.iconShare = null;
        target.titlebar = null;
        target.cover = null;
        target.tvSubscribe = null;
    }
}
