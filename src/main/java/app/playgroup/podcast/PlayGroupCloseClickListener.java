/*
 * Click handler that closes the screen hosting a play group detail fragment by finishing its
 * activity, and does nothing once the fragment has no activity.
 */
package app.playgroup.podcast;

import android.view.View;

public class PlayGroupCloseClickListener implements View.OnClickListener{


    public final PlayGroupDetailFragment fragment;

    public PlayGroupCloseClickListener(PlayGroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
