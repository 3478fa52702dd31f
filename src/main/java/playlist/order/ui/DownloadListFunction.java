/*
 * Turns the locally downloaded audio list into a play list page. It first pushes a header response
 * to the page subject: title defaulting to "我的下载", type 3, asc taken from the player's sequential
 * flag, sort type 1 and no series order. If there are downloads, it registers the page list under
 * key 3 with PlayDataManager and replaces the page items with entries converted by
 * DownloadManager.convertToTask. Type 3 is the value SourceRouteFunction, RelatedSubjectConsumer
 * and SourceClickListener treat as the download source.
 */
package playlist.order.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.audio.player.AudioPlayManager;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.download.task.DownloadManager;
import app.feed.page.EpisodeListResponse;
import app.logging.LogManager;
import app.play.order.PlayDataManager;
import app.player.playlist.PlayListPage;
import app.CollectionUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class DownloadListFunction implements Function<List<AudioDownloadEntity>, ObservableSource<PlayListPage>> {
    public final OrderPlayListPageList pageList;

    public DownloadListFunction(OrderPlayListPageList pageList) {
        this.pageList = pageList;
    }

    @Override
    public ObservableSource<PlayListPage> apply(@NonNull List<AudioDownloadEntity> audioDownloadEntities) throws Exception {
        LogManager.log(2, " getDownloadObservable", "OrderPlayListPageList");
        // The default title is stored on the page list, so it applies only when no title was set
        // before, and later calls reuse it.
        if (TextUtils.isEmpty(OrderPlayListPageList.getTitle(pageList))) {
            OrderPlayListPageList.setTitle(pageList, "我的下载");
        }

        EpisodeListResponse response = new EpisodeListResponse();
        response.displayTitle = OrderPlayListPageList.getTitle(pageList);
        response.type = 3;
        response.asc = AudioPlayManager.getInstance().sequential;
        response.hasSeriesOrder = false;
        response.sortType = 1;
        // The header is sent before the empty check, so the title bar updates even when there are
        // no downloads.
        if (OrderPlayListPageList.getPageSubject(pageList) != null) {
            OrderPlayListPageList.getPageSubject(pageList).onNext(response);
        }

        // On this path the page's previous items and its PlayDataManager registration are left as
        // they were.
        if (CollectionUtils.isEmpty(audioDownloadEntities)) {
            LogManager.log(2, " getDownloadObservable   empty", "OrderPlayListPageList");
            // no downloads: complete without emitting a page
            return Observer::onComplete;
        }

        PlayDataManager.getInstance().putPageList(3, pageList);

        // Clearing empties the old list object in place, so any other holder of that list sees it
        // empty before the new list is assigned.
        OrderPlayListPageList.getPageData(pageList).items.clear();
        List<PlayInfoEntity> playInfoEntities = new ArrayList<>();
        for (AudioDownloadEntity audioDownloadEntity : audioDownloadEntities) {
            playInfoEntities.add(DownloadManager.convertToTask(audioDownloadEntity));
        }
        OrderPlayListPageList.getPageData(pageList).items = playInfoEntities;

        LogManager.log(2, "after getDownloadObservable", "OrderPlayListPageList");
        return Observable.just(OrderPlayListPageList.getPageData(pageList));
    }
}
