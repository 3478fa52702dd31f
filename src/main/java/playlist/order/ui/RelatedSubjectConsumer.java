/*
 * Applies a header response to the play list screen. It sets the source title and tells the list
 * adapter the source type. It shows the download icon for every type except 3 and applies sort
 * settings for types 2, 3 and 4. It then installs a click handler bound to this response and logs
 * a SOURCE_BUTTON show event.
 */
package playlist.order.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.feed.page.EpisodeListResponse;
import app.log2.SpaceShipLog;
import app.log3.ShowLogger;
import app.util2.ViewClickUtils;
import io.reactivex.functions.Consumer;

public class RelatedSubjectConsumer implements Consumer<EpisodeListResponse> {
    public final OrderPlayListFragment fragment;

    public RelatedSubjectConsumer(OrderPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(EpisodeListResponse response) throws Exception {
        // Type -1 is what TempTableFallbackFunction emits when only the current track is listed.
        // The three source views are hidden and the method returns, so no click handler is set and
        // no show event is logged.
        if (response.type == -1) {
            fragment.tvSource.setVisibility(View.GONE);
            fragment.ivDownload.setVisibility(View.GONE);
            fragment.tvTextSource.setVisibility(View.GONE);
            return;
        }
        fragment.tvSource.setText(response.displayTitle);
        OrderPlayListFragment.getListAdapter(fragment).setSourceType(response.type);
        fragment.ivDownload.setVisibility(response.type != 3 ? View.VISIBLE : View.GONE);

        SpaceShipLog.d( "OrderPlayListFragment", Thread.currentThread() + " onRelatedSubject  " + response.displayTitle);

        // For other types the fragment's current sort type, series flag and order are kept.
        if (response.type == 2 || response.type == 4 || response.type == 3) {
            OrderPlayListFragment.setSortType(fragment, response.sortType);
            OrderPlayListFragment.setHasSeriesOrder(fragment, response.hasSeriesOrder);
            OrderPlayListFragment.applyOrder(fragment, response.asc, OrderPlayListFragment.getSortType(fragment));
        }

        // A new listener is set for each response, so a tap always uses the latest response
        // received.
        ViewClickUtils.setOnClick(this.fragment.tvSource, new SourceClickListener(this, response));
        Bundle bundle = new Bundle();
        bundle.putString("id", response.parentItemId);
        bundle.putString("source_type", OrderPlayListFragment.getSourceTypeName(this.fragment, response.type));
        ShowLogger.showEventWithBundle("SOURCE_BUTTON", bundle);
    }
}
