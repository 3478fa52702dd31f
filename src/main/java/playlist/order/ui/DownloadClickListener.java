/*
 * Opens the download picker for the current play list. It passes a DownloadListParams holding a
 * snapshot of the loaded items plus the page list's item id, cursor, deleted ids and the
 * fragment's sort type.
 */
package playlist.order.ui;

import android.view.View;

import com.kuaishou.athena.business.download.ui.DoDownloadActivity;
import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.CollectionUtils;
import app.download.list.model.DownloadListParams;
import app.log3.TaskEvent;

import java.util.ArrayList;

public class DownloadClickListener implements View.OnClickListener {
    public final OrderPlayListFragment fragment;

    public DownloadClickListener(OrderPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getDataSource() == null) {
            return;
        }
        DownloadListParams downloadListParams = new DownloadListParams();
        // The data source must be an OrderPlayListPageList, or this cast throws
        // ClassCastException.
        OrderPlayListPageList orderPlayListPageList = (OrderPlayListPageList) fragment.getDataSource();
        // rawItems gets a new list, so later adds or removes on the data source don't change what
        // the download screen received. An empty or null item list leaves rawItems at its default.
        if (!CollectionUtils.isEmpty(fragment.getDataSource().getItems())) {
            downloadListParams.rawItems = new ArrayList<>(fragment.getDataSource().getItems());
        }
        downloadListParams.itemId = orderPlayListPageList.itemId;
        downloadListParams.cursor = orderPlayListPageList.passbackParam;
        downloadListParams.deletedIdsCsv = orderPlayListPageList.deletedItemIds;
        downloadListParams.sortType = OrderPlayListFragment.getSortType(fragment);
        DoDownloadActivity.Companion.start(fragment.getActivity(), downloadListParams);
        TaskEvent.sendTask("DOWNLOAD_BUTTON");
    }
}
