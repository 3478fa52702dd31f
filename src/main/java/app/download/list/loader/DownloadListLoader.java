/*
 * Loads a paged list of episodes that the user can pick for download. Each page becomes a
 * DownloadListPage of AudioDownloadEntity items. createDataSource uses the loader's state to
 * choose between a first load, a previous-page load and a next-page load. A first load uses the
 * items passed in the params when there are any, and otherwise sends a request built from
 * DownloadListParams. Later loads anchor their request on the first or last loaded item. The two
 * mappers route server responses back into toPage, and onPageResult then marks each delivered item
 * that the download manager already has.
 */
package app.download.list.loader;

import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;

import app.CollectionUtils;
import app.audio.player.PlayEntityRepository;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.list.model.DownloadListPage;
import app.download.list.model.DownloadListParams;
import app.download.task.DownloadManager;
import app.download.task.AudioDownloadManager;
import app.feed.page.EpisodeListResponse;
import app.kayak.pager.PagedListLoader;
import app.podcast.model.EpisodeInfo;
import app.helper.StringUtils2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class DownloadListLoader extends PagedListLoader<DownloadListPage, AudioDownloadEntity> {
    /**
     * Both createDataSource and buildDeletedIds read this field, so a loader made with the
     * no-argument constructor needs it assigned before its first load.
     */
    public DownloadListParams downloadListInitParams;

    public DownloadListLoader() {
    }

    public DownloadListLoader(@NotNull DownloadListParams params) {
        downloadListInitParams = params;
    }

    @Override
    public void onPageResult(@NotNull DownloadListPage response, @Nullable List<AudioDownloadEntity> data, boolean error) {
        // The base paging handling runs first, and the ignored flags are then set in place on the
        // same item objects.
        super.onPageResult(response, data, error);
        // 更新忽略状态
        if (data != null && !data.isEmpty()) {
            for (AudioDownloadEntity item : data) {
                // ignored is true for items already downloading or downloaded.
                // DownloadItemClickListener and SelectAllClickListener skip such items.
                item.ignored = AudioDownloadManager.getInstance().isDownloadingOrDownloaded(item);
            }
        }
    }

    /**
     * Static bridge that lets FirstPageMapper and NextPageMapper reach the private toPage
     * conversion.
     */
    public static DownloadListPage convertResponse(DownloadListLoader loader, EpisodeListResponse response) {
        return loader.toPage(response);
    }

    /**
     * 转换成UI数据格式
     */
    private DownloadListPage toPage(EpisodeListResponse response) {
        // Both paging directions come straight from the server response, so the server decides
        // whether more pages can be loaded either way.
        DownloadListPage page = new DownloadListPage();
        page.hasNext = response.hasMore();
        page.previousAvailable = response.hasPrevious();
        List<AudioDownloadEntity> list = new ArrayList<>();
        // Each episode is converted in two steps, episode to play entity and then play entity to
        // download entity, and the response order is kept.
        for (EpisodeInfo item : response.list) {
            final AudioDownloadEntity audioDownloadEntity = DownloadManager
                    .convertToEntity(PlayEntityRepository.createEntityFromEpisode(item));
            list.add(audioDownloadEntity);
        }
        page.list = list;
        return page;
    }

    /**
     * Turns the comma-separated deleted ids in the params into a JSON array. When there are none
     * the array is empty, so every request still carries the deletedItemIds key.
     */
    private JsonArray buildDeletedIds() {
        JsonArray deleted = new JsonArray();

        if (!CollectionUtils.isEmpty(downloadListInitParams.splitDeletedIds())) {
            for (String model : downloadListInitParams.splitDeletedIds()) {
                deleted.add(model);
            }
        }
        return deleted;
    }

    @Nullable
    @Override
    public Observable<DownloadListPage> createDataSource() {
        // action is 0 when nothing is loaded yet, -1 while loading the previous page and 1 for the
        // next page, and the same value is sent to the server. Example: with 20 items loaded and a
        // previous-page load running, action is -1.
        int action = isEmpty() ? 0 : (isLoadingPrevious() ? -1 : 1);
        if (action == 0) {
            // 第一次加载
            if (CollectionUtils.isEmpty(downloadListInitParams.toItems())) {
                //如果没有数据 走接口加载
                final JsonObject request = new JsonObject();
                // The first request anchors on the item id given in the params.
                request.addProperty("itemId", downloadListInitParams.itemId);
                request.addProperty("action", action);
                request.addProperty("sortType", downloadListInitParams.sortType);
                request.addProperty("asc", false);
                request.add("deletedItemIds", buildDeletedIds());
                // The response is converted by FirstPageMapper, which goes through toPage.
                return StringUtils2.unwrap(KwaiApp.getApiService()
                        .getOrderList(request, downloadListInitParams.cursor)).map(new FirstPageMapper<>(this));
            } else {
                //如果有数据 则优先走传入的数据
                final DownloadListPage downloadListPage = new DownloadListPage();
                downloadListPage.list = downloadListInitParams.toItems();
                //如果有cursor参数 可能有上下页 否则没有
                downloadListPage.previousAvailable = !TextUtils.isEmpty(downloadListInitParams.cursor);
                downloadListPage.hasNext = !TextUtils.isEmpty(downloadListInitParams.cursor);
                return Observable.just(downloadListPage);
            }
        } else {
            String itemId = "";
            if (action == -1) {
                // Action is nonzero only when items are loaded, so the list is not empty here.
                // Example: with 30 items loaded, a next-page load anchors on index 29 and a
                // previous-page load on index 0.
                itemId = getItems().get(0).itemId;
            } else {
                itemId = getItems().get(getCount() - 1).itemId;
            }
            final JsonObject request = new JsonObject();
            request.addProperty("itemId", itemId);
            request.addProperty("action", action);
            request.addProperty("sortType", downloadListInitParams.sortType);
            request.addProperty("asc", false);
            request.add("deletedItemIds", buildDeletedIds());
            // The cursor sent is still the one from the params. The paging position comes from
            // itemId and action.
            return StringUtils2.unwrap(KwaiApp.getApiService()
                    .getOrderList(request, downloadListInitParams.cursor)).map(new NextPageMapper<>(this));
        }
    }
}
