package playlist.order.ui;

import com.kuaishou.athena.KwaiApp;

import app.audio.order.OrderAudioDataHelper;
import app.audio.player.PlayEntityRepository;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.download.task.DownloadManager;
import app.feed.page.EpisodeListResponse;
import app.kayak.pager.PagedRequest;
import app.main.AppPrefs;
import app.helper.StringUtils2;
import app.play.order.PlayDataManager;
import app.player.playlist.PlayListPage;
import app.podcast.model.EpisodeInfo;
import app.emotion.thread.Schedulers;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The list the order player plays from, as one page. The stored order entry of the current play
 * (by its passback) says where the list comes from: the downloads (source 3) or the server's order
 * list around the anchor item. Without an entry the list is just the playing item. Saved play
 * positions are merged into the items. What the list is (title, type, sort) goes to pageSubject.
 */
public class OrderPlayListPageList extends PagedRequest<PlayListPage, PlayInfoEntity> {
    public static final int SOURCE_DOWNLOAD = 3;

    public final PlayListPage pageData;
    public final PublishSubject<EpisodeListResponse> pageSubject;
    public String title;
    public String itemId;
    public String passbackParam;
    public String deletedItemIds;

    public OrderPlayListPageList(PlayListPage pageData, PublishSubject<EpisodeListResponse> pageSubject) {
        this.pageData = pageData;
        this.pageSubject = pageSubject;
    }

    @Override
    public Observable<PlayListPage> createDataSource() {
        return OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, AppPrefs.getCurrentOrderPlayPassBack())
                .toObservable()
                .flatMap(new SourceRouteFunction(this))
                .onErrorResumeNext(new TempTableFallbackFunction(this))
                .flatMap(new ItemIdsFunction(this))
                .onErrorResumeNext(new DurationErrorFunction(this))
                .flatMap(new DurationMergeFunction(this))
                .observeOn(Schedulers.MAIN);
    }

    @Override
    public void onReset() {
    }

    /** The downloaded episodes as the list (source 3). */
    public static Observable<PlayListPage> loadSourceListOf(OrderPlayListPageList pageList) {
        return DownloadManager.loadAllEntities()
                .take(1)
                .flatMap(new DownloadListFunction(pageList));
    }

    /** The server's order list around the entry's anchor item, without the items the user deleted. */
    public static Observable<PlayListPage> requestOrderPageOf(final OrderPlayListPageList pageList, final OrderPlayInfoEntity entity) {
        pageList.itemId = entity.itemId;
        pageList.passbackParam = entity.passbackParam;
        pageList.deletedItemIds = entity.deletedItemIds;
        pageList.pageData.extra = entity.deletedItemIds == null ? "" : entity.deletedItemIds;
        return StringUtils2.unwrap(KwaiApp.getApiService()
                .getOrderList(OrderAudioDataHelper.buildRequestParams(entity, 0, entity.itemId), entity.passbackParam))
                .map(response -> {
                    PlayDataManager.getInstance().putPageList(entity.source, pageList);
                    pageList.title = response.displayTitle;
                    if (pageList.pageSubject != null) {
                        pageList.pageSubject.onNext(response);
                    }
                    List<PlayInfoEntity> items = new ArrayList<>();
                    if (response.list != null) {
                        for (EpisodeInfo episode : response.list) {
                            items.add(PlayEntityRepository.createEntityFromEpisode(episode));
                        }
                    }
                    pageList.pageData.items = items;
                    return pageList.pageData;
                });
    }

    public static PlayListPage getPageData(OrderPlayListPageList pageList) {
        return pageList.pageData;
    }

    public static PublishSubject<EpisodeListResponse> getPageSubject(OrderPlayListPageList pageList) {
        return pageList.pageSubject;
    }

    public static String getTitle(OrderPlayListPageList pageList) {
        return pageList.title;
    }

    public static String setTitle(OrderPlayListPageList pageList, String title) {
        pageList.title = title;
        return title;
    }
}
