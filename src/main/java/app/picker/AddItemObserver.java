/*
 * Handles the result of inserting an entity into the episode recommend table: on success it queues
 * a toast for the next activity, finishes the host activity and saves the trimmed edit text to
 * AppPrefs; on failure it shows a retry toast.
 */
package app.picker;

import com.kuaishou.athena.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;

import app.main.AppPrefs;

public class AddItemObserver implements CompletableObserver {
    public final AddRecommendClickListener clickListener;

    public AddItemObserver(AddRecommendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
        ToastUtil.savePendingActivityToast(null, "找到其他节目一起推荐吧");
        // The activity may already be gone when the async insert completes.
        if (clickListener.fragment.getActivity() != null) {
            clickListener.fragment.getActivity().finish();
        }
        AppPrefs.setLastRecommendEpisodeText(clickListener.editText.getText().toString().trim());
    }

    @Override
    public void onError(Throwable t) {
        ToastUtil.showToast("添加失败，请重试");
    }
}
