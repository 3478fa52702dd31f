/*
 * Sends the fragment's host activity a back press when the bound view is clicked.
 */
package app.chat.message.photo;

import android.view.View;

import com.kuaishou.athena.business.chat.photo.FullscreenPickPhotoFragment;

public class BackClickListener implements View.OnClickListener {

  public final FullscreenPickPhotoFragment fragment;

  public BackClickListener(FullscreenPickPhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // getActivity is null while the fragment is detached, so a click then does nothing.
    if (fragment.getActivity() != null) {
      fragment.getActivity().onBackPressed();
    }
  }
}
