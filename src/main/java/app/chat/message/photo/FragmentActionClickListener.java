/*
 * Click handler that asks the fragment to toggle photo selection; it keeps no state beyond the
 * fragment reference.
 */
package app.chat.message.photo;

import android.view.View;

import com.kuaishou.athena.business.chat.photo.FullscreenPickPhotoFragment;

public class FragmentActionClickListener implements View.OnClickListener {

  public final FullscreenPickPhotoFragment fragment;

  public FragmentActionClickListener(FullscreenPickPhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.togglePhotoSelection();
  }
}
