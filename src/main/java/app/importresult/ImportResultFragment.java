/*
 * Shows the podcasts found by an import. Arguments carry only a cache key: onViewCreated fetches
 * the list from TempDataCache, and onDestroyView removes that entry and destroys the presenter.
 * With no arguments or no podcasts, the host activity finishes. Otherwise it sets up the home
 * button, the private hint, a count title and a list presenter, and posts the list on the event
 * bus.
 */
package app.importresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastListPresenter;

import app.CollectionUtils;
import app.base.BaseFragment;
import i.t.e.c.i.model.PodcastItem;
import subscribe.model.SubscribeItemList;
import app.cache.TempDataCache;
import app.util2.ViewClickUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImportResultFragment extends BaseFragment {
    public static final String TAG = "ImportResultFragment";
    public TextView tvTitle;
    public TextView privateHint;

    /**
     * Defaults to 0, and ImportResultHomeListener opens the main screen only when it is 0.
     */
    public int operation = 0;
    /**
     * The selection stream handed to the presenter together with the list.
     */
    public PublishSubject<PodcastItem> selectSubject = PublishSubject.create();
    public List<PodcastItem> podcasts;
    public boolean isPrivate;
    public String listId;
    public ChoosePodcastListPresenter podcastListPresenter;
    public TextView homeButton;

    public static int getOperation(ImportResultFragment fragment) {
        return fragment.operation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            operation = getArguments().getInt("operation");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eWg, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the cached list once the view is gone, using the key read in onViewCreated.
        TempDataCache.remove(listId);
        if (podcastListPresenter != null) {
            podcastListPresenter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            listId = getArguments().getString("PARAM_LIST_ID");
            TempDataCache temp = TempDataCache.get(listId);
            if (temp != null) {
                if (temp.getData() instanceof List) {
                    // Only a List payload is taken, and its elements are used as PodcastItem with
                    // no further check.
                    podcasts = (List<PodcastItem>) temp.getData();
                }
            }
            isPrivate = getArguments().getBoolean("PARAM_PRIVATE");
        } else {
            // Execution continues after finish, so the empty-list check below still runs.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }

        if (CollectionUtils.isEmpty(podcasts)) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            // Returning here leaves the views and presenter unset, which is why onDestroyView
            // checks the presenter for null.
            return;
        }

        homeButton = view.findViewById(R.id.VPg);
        ViewClickUtils.setOnClickListener(this.homeButton, new ImportResultHomeListener(this));

        // The whole imported list is posted as a SubscribeItemList event before the views are
        // filled in.
        EventBus.getDefault().post(new SubscribeItemList(podcasts));

        privateHint = view.findViewById(R.id.iRg);
        privateHint.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
        tvTitle = view.findViewById(R.id.eSg);
        // The title shows the count; for example, 12 podcasts gives 成功导入了12个播客！.
        tvTitle.setText(String.format("成功导入了%d个播客！", podcasts.size()));
        podcastListPresenter = new ChoosePodcastListPresenter(podcasts, false);
        // The presenter is created on this view and then bound to the subject and list;
        // onDestroyView destroys it.
        podcastListPresenter.create(view);
        podcastListPresenter.bind(selectSubject, podcasts);
    }
}
