package app.chat.message.photo;

import android.view.View;

import com.kuaishou.athena.business.chat.photo.MessagePickPhotoFragment;

/**
 * Does nothing if the fragment is already detached from its activity.
 */
public class PickPhotoBackListener implements View.OnClickListener {

  public final MessagePickPhotoFragment pickFragment;

  public PickPhotoBackListener(MessagePickPhotoFragment pickFragment) {
    this.pickFragment = pickFragment;
  }

  @Override
  public void onClick(View view) {
    if (pickFragment.getActivity() != null) {
      pickFragment.getActivity().finish();
    }
  }
}
