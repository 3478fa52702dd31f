/*
 * Binds the views of the fullscreen photo-picking fragment into that fragment's public fields, and
 * clears them again. The constructor looks up eight required views in the source view by id and
 * type and stores each on the target. Unbind must follow at most once, and afterwards the fragment
 * holds none of these view references.
 */
package app.chat.message.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.FullscreenPickPhotoFragment;
import com.kuaishou.athena.widget.FakeStatusBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FullscreenPickPhotoFragmentUnbinder implements Unbinder {
  /**
   * Fragment whose view fields are filled here. Unbind sets it to null, which is how a second
   * unbind is detected.
   */
  public FullscreenPickPhotoFragment target;

  @UiThread
  public FullscreenPickPhotoFragmentUnbinder(FullscreenPickPhotoFragment target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's Utils and throws if the id is absent from source or
    // the view is not of the given class. A layout lacking any of these views therefore fails at
    // construction, not later.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.QDg, "field 'mStatusBarView'", FakeStatusBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSendBtn'", TextView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", ViewGroup.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.pOg, "field 'mTopBar'", ViewGroup.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.sIg, "field 'mLeftBtn'", ImageButton.class);
    target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.RMg, "field 'mSelectBtn'", Button.class);
    target.mSelectBtnContainer = Utils.findRequiredViewAsType(source, R.id.SMg, "field 'mSelectBtnContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullscreenPickPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call finds null and throws
    // IllegalStateException instead of clearing twice.
    this.target = null;

    target.mStatusBarView = null;
    target.mRecyclerView = null;
    target.mSendBtn = null;
    target.mBottomBar = null;
    target.mTopBar = null;
    target.mLeftBtn = null;
    target.mSelectBtn = null;
    target.mSelectBtnContainer = null;
  }
}
