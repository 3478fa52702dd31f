/*
 * Binds the views of a pick-grid cell onto its holder and clears them on unbind. Every view is a
 * required lookup except the select button, which stays null when the inflated layout has no
 * R.id.RMg.
 */
package app.chat.message.photo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoItemViewHolder;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.UiThread;

public class PickPhotoItemViewHolderBinder implements Unbinder {
  public MessagePickPhotoItemViewHolder target;

  @UiThread
  public PickPhotoItemViewHolderBinder(MessagePickPhotoItemViewHolder target, View source) {
    this.target = target;

    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", KwaiImageView.class);
    target.mPreviewWrapper = Utils.findRequiredView(source, R.id.PLg, "field 'mPreviewWrapper'");
    // Only the non-leading branch of MessagePickPhotoAdapter.onBindViewHolder uses mSelectBtn; the
    // leading entry's branch leaves it alone.
    target.mSelectBtn = Utils.findOptionalViewAsType(
        source, R.id.RMg, "field 'mSelectBtn'", Button.class);
    target.mSelectWrapper = Utils.findRequiredView(source, R.id.TMg, "field 'mSelectWrapper'");
    target.mDisableMask = Utils.findRequiredView(source, R.id.gDg, "field 'mDisableMask'");
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    MessagePickPhotoItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mPreview = null;
    target.mPreviewWrapper = null;
    target.mSelectBtn = null;
    target.mSelectWrapper = null;
    target.mDisableMask = null;
  }
}
