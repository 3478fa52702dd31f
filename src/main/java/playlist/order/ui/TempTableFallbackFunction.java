/*
 * Error fallback for loading the order play list. Instead of failing, it emits the shared page
 * data. When a task is playing, the page items are replaced with just that task, and a type -1
 * header is announced that makes RelatedSubjectConsumer hide the source views.
 */
package playlist.order.ui;

import com.kuaishou.athena.KwaiApp;

import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.feed.page.EpisodeListResponse;
import app.logging.LogManager;
import app.player.playlist.PlayListPage;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class TempTableFallbackFunction implements Function<Throwable, ObservableSource<PlayListPage>> {
    public final OrderPlayListPageList pageList;

    public TempTableFallbackFunction(OrderPlayListPageList pageList) {
        this.pageList = pageList;
    }

    @Override
    public ObservableSource<PlayListPage> apply(@NonNull Throwable throwable) throws Exception {
        LogManager.log(2, KwaiApp.ME.userId + " 生成临时表  ", "OrderPlayListPageList");
        AudioTask audioTask;
        // fall back to a list holding only the current task
        if ((audioTask = AudioPlayManager.getInstance().getCurrentItem()) != null) {
            OrderPlayListPageList.getPageData(pageList).items.clear();
            OrderPlayListPageList.getPageData(pageList).items.add(audioTask.playInfo);
            if (OrderPlayListPageList.getPageSubject(pageList) != null) {
                EpisodeListResponse response = new EpisodeListResponse();
                response.displayTitle = "";
                response.type = -1;
                OrderPlayListPageList.getPageSubject(pageList).onNext(response);
            }
        }
        // Emitting a page here keeps the error from reaching the subscriber.
        return Observable.just(OrderPlayListPageList.getPageData(pageList));
    }
}
