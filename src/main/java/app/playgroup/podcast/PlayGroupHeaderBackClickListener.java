/*
 * Retry handler set on the detail fragment's tips view: a click runs the detail request again,
 * which shows the loading tips and replaces the stored subscription.
 */
package app.playgroup.podcast;

import android.view.View;

public class PlayGroupHeaderBackClickListener implements View.OnClickListener{

    public final PlayGroupDetailFragment fragment;

    public PlayGroupHeaderBackClickListener(PlayGroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPlayGroupDetail();
    }
}
