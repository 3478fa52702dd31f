/*
 * Retries loading podcast suggestions when the tips view of ChoosePodcastFragment is clicked, by
 * calling the fragment's static reload.
 */
package app.guidance.choose;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final ChoosePodcastFragment fragment;

    public RetryClickListener(ChoosePodcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ChoosePodcastFragment.reload(fragment);
    }
}
