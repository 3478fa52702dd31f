/*
 * Handles a comment response: clears the recommend table in the background, resets the saved draft
 * text, queues a success toast, posts an IdPage event with the shared ids and finishes the
 * activity. A null response returns before any of these steps.
 */
package app.picker;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;
import com.kuaishou.athena.model.CommentInfo;
import com.kuaishou.athena.utils.ToastUtil;

import app.net.response.ApiResponse;
import i.t.e.k.model.PagedIds;
import app.main.AppPrefs;
import app.emotion.thread.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PublishResultConsumer implements Consumer<ApiResponse<CommentInfo>> {

    public final PublishClickListener clickListener;
    public final List selectedIds;
    public final boolean useSelfItem;

    public PublishResultConsumer(PublishClickListener clickListener, List selectedIds, boolean useSelfItem) {
        this.clickListener = clickListener;
        this.selectedIds = selectedIds;
        this.useSelfItem = useSelfItem;
    }

    @Override
    public void accept(ApiResponse<CommentInfo> response) throws Exception {
        if (response == null) {
            return;
        }

        AppDatabase.getInstance(KwaiApp.theApp).episodeRecommendDao().deleteAll().subscribeOn(Schedulers.ASYNC).observeOn(Schedulers.MAIN).subscribe();

        AppPrefs.setLastRecommendEpisodeText("");
        ToastUtil.savePendingActivityToast(null, "推荐成功！");
        // The second argument repeats PublishClickListener's choice of comment target: the
        // selected item's id when it was listed, else the first shared id.
        EventBus.getDefault().post(new PagedIds.IdPage(this.selectedIds,
                this.useSelfItem ? ItemPickerFragment.getSelectedItem(this.clickListener.fragment).itemId : (String) this.selectedIds.get(0),
                false));
        // The fragment may be detached by the time the response arrives.
        if (this.clickListener.fragment.getActivity() != null) {
            this.clickListener.fragment.getActivity().finish();
        }

    }

}
