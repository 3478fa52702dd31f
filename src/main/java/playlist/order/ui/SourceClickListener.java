/*
 * Handles a tap on the source title for the response the listener was created with. It opens the
 * screen for that source and logs a SOURCE_BUTTON task with the parent id and source type name. It
 * then closes the host activity.
 */
package playlist.order.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.download.ui.MyDownloadActivity;
import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;
import com.kuaishou.athena.business.playgroup.PlayGroupDetailActivity;
import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;

import app.feed.page.EpisodeListResponse;
import app.log3.TaskEvent;

public class SourceClickListener implements View.OnClickListener {
    public final RelatedSubjectConsumer relatedSubjectConsumer;
    public final EpisodeListResponse response;

    public SourceClickListener(RelatedSubjectConsumer relatedSubjectConsumer, EpisodeListResponse response) {
        this.relatedSubjectConsumer = relatedSubjectConsumer;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // Type 2 opens the podcaster home and type 3 the downloads screen. Every other type, 4
        // included, opens the play group detail with the parent id and order label.
        if (response.type == 2) {
            PodCasterHomeActivity.start(
                    relatedSubjectConsumer.fragment.getActivity(),
                    response.parentItemId,
                    response.orderLabel
            );
        } else if (response.type == 3) {
            MyDownloadActivity.Companion.start(relatedSubjectConsumer.fragment.getActivity());
        } else {
            PlayGroupDetailActivity.start(
                    relatedSubjectConsumer.fragment.getActivity(),
                    response.parentItemId,
                    response.orderLabel
            );
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", response.parentItemId);
        bundle.putString("source_type", OrderPlayListFragment.getSourceTypeName(relatedSubjectConsumer.fragment, response.type));
        TaskEvent.sendTaskWithParams("SOURCE_BUTTON", bundle);
        // The activity is finished only after the new screen has been started, and only if it
        // still exists and is not already finishing. This takes the play list screen off the back
        // stack.
        if (relatedSubjectConsumer.fragment.getActivity() != null && !relatedSubjectConsumer.fragment.getActivity().isFinishing()) {
            relatedSubjectConsumer.fragment.getActivity().finish();
        }
    }
}
