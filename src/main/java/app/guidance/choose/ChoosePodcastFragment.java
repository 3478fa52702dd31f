/*
 * Loads podcast suggestions for the list named in the PARAM_LIST argument and lets the user pick
 * from them. onViewCreated creates the next-step presenter bound to selectSubject and the list
 * presenter, then calls loadSuggestions. loadSuggestions shows loading tips and subscribes
 * SuggestSuccessConsumer and SuggestErrorConsumer to the podcastSuggest request. On success the
 * consumer stores the podcasts, gives them with selectSubject to the list presenter and sets
 * finished; on failure the tips view shows an error, and a click on it retries through
 * RetryClickListener. The static accessors let those helper classes reach the fragment's fields,
 * and onDestroyView destroys both presenters and disposes the request.
 */
package app.guidance.choose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastListPresenter;
import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastNextPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.comment.detail.FragmentTipsController;
import app.helper.StringUtils2;
import app.util2.RxUtils;

import i.t.e.c.i.model.PodcastItem;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChoosePodcastFragment extends BaseFragment {
    public ChoosePodcastNextPresenter nextPresenter;

    /**
     * Request argument for podcastSuggest; it stays null when the fragment has no arguments.
     */
    public String list;
    public Disposable disposable;
    public ChoosePodcastListPresenter listPresenter;
    /**
     * Null until a suggestion request succeeds and SuggestSuccessConsumer stores the response's
     * list here.
     */
    public List<PodcastItem> podcasts;
    /**
     * Only SuggestSuccessConsumer sets this to true, after it has bound the list; onBackPressed
     * reads it.
     */
    public boolean finished = false;

    public PublishSubject<PodcastItem> selectSubject = PublishSubject.create();

    public static void reload(ChoosePodcastFragment fragment) {
        fragment.loadSuggestions();
    }

    /**
     * getEmptyView, getErrorView, getLoadingView and getFailView all return the same
     * visibilityHelper, so a null check made through one of them guards a call made through
     * another.
     */
    public static FragmentTipsController getEmptyView(ChoosePodcastFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static FragmentTipsController getErrorView(ChoosePodcastFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static List<PodcastItem> getPodcasts(ChoosePodcastFragment fragment) {
        return fragment.podcasts;
    }

    public static ChoosePodcastListPresenter getListPresenter(ChoosePodcastFragment fragment) {
        return fragment.listPresenter;
    }

    public static PublishSubject<PodcastItem> getSelectSubject(ChoosePodcastFragment fragment) {
        return fragment.selectSubject;
    }

    public static FragmentTipsController getLoadingView(ChoosePodcastFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static FragmentTipsController getFailView(ChoosePodcastFragment fragment) {
        return fragment.visibilityHelper;
    }

    /**
     * Returns the list it stored, so a caller can assign the list and use it in one expression.
     */
    public static List<PodcastItem> setPodcasts(ChoosePodcastFragment fragment, List<PodcastItem> podcasts) {
        fragment.podcasts = podcasts;
        return podcasts;
    }

    public static boolean setFinished(ChoosePodcastFragment fragment, boolean finished) {
        fragment.finished = finished;
        return finished;
    }

    @Override
    public boolean onBackPressed() {
        // back is consumed once the suggestions have loaded
        if (finished) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            list = getArguments().getString("PARAM_LIST");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.LVg, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nextPresenter != null) {
            nextPresenter.destroy();
        }
        if (listPresenter != null) {
            listPresenter.destroy();
        }
        // Disposing the pending request means its consumers are no longer called after the
        // presenters are gone.
        RxUtils.dispose(disposable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nextPresenter = new ChoosePodcastNextPresenter();
        nextPresenter.create(view);
        nextPresenter.bind(selectSubject);

        // podcasts is normally still null here because loading only starts below; the success
        // consumer later passes the real list in through setPodcasts and bind.
        listPresenter = new ChoosePodcastListPresenter(podcasts);
        listPresenter.create(view);

        // Clicking the tips view calls loadSuggestions again.
        visibilityHelper.setClickListener(new RetryClickListener(this));
        loadSuggestions();
    }

    private void loadSuggestions() {
        // Loading tips are shown only when visibilityHelper exists.
        if (visibilityHelper != null) {
            visibilityHelper.showLoadingTips(true, false);
        }
        // The request goes through StringUtils2.prepareRequest before it is subscribed; the
        // disposable is kept so that onDestroyView can cancel it.
        disposable = StringUtils2.prepareRequest(KwaiApp.getApiService().podcastSuggest(list))
                .subscribe(new SuggestSuccessConsumer(this), new SuggestErrorConsumer(this));
    }
}
