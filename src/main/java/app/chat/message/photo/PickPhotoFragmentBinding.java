/*
 * ButterKnife-style view binding for the photo pick fragment. The constructor finds six views in
 * the given root (app bar, recycler view, left button, title text and its wrapper, right button)
 * and assigns them to the fragment's fields. Unbind sets them all back to null. The binding holds
 * the fragment until it is unbound and allows only one unbind.
 */
package app.chat.message.photo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoFragment;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PickPhotoFragmentBinding implements Unbinder {
    public MessagePickPhotoFragment target;

    @UiThread
    public PickPhotoFragmentBinding(MessagePickPhotoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view class differs, so layout changes must
        // keep these ids and types in step.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.GBg, "field 'mAppBarLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.sIg, "field 'mLeftBtn'", ImageButton.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mOg, "field 'mTitleTv'", TextView.class);
        target.mTitleTvWrapper = Utils.findRequiredViewAsType(source, R.id.nOg, "field 'mTitleTvWrapper'", LinearLayout.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.tMg, "field 'mRightBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagePickPhotoFragment target = this.target;
        // The target is cleared before the fields, so any later unbind call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references, so the fragment no longer holds the old
        // view hierarchy.
        target.mAppBarLayout = null;
        target.mRecyclerView = null;
        target.mLeftBtn = null;
        target.mTitleTv = null;
        target.mTitleTvWrapper = null;
        target.mRightBtn = null;
    }
}
