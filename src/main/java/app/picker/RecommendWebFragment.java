/*
 * Hosts a pooled web view that shows content for an EpisodeInfo handed over through TempDataCache.
 * onCreate takes the cached item by the id in the arguments; onViewCreated obtains a web view from
 * HomeWebViewPool, attaches it, subscribes to the control-signal subject, then creates and binds a
 * ContentWebViewPresenter. onDestroyView tears this down: presenter, subscription, then the web
 * view goes back to the pool. WebControlSignalConsumer, WebErrorConsumer and WebViewCallback each
 * receive this fragment.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.presenter.ContentWebViewPresenter;
import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;
import com.kuaishou.athena.common.webview.DefaultWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.cache.TempDataCache;
import app.episode.web.EpisodeDetailProvider;
import app.webview.pool.HomeWebViewPool;
import app.webview.pool.PooledWebView;
import app.podcast.model.EpisodeInfo;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.Disposable;

public class RecommendWebFragment extends BaseFragment {
    /**
     * Stays null when no cached data was found; onViewCreated then skips all web setup.
     */
    public EpisodeInfo feedItem;

    public DefaultWebView webView;
    public ContentWebViewPresenter webPresenter;
    public PooledWebView webViewHolder;
    /**
     * The same subject is handed to the presenter through EpisodeDetailProvider and subscribed to
     * by this fragment.
     */
    public PublishSubject<ContentWebControlSignal> controlSignal = PublishSubject.create();
    public boolean pageFinished;
    public Disposable subscription;

    public static final String FETCHER_ID_ARG = "PARAM_FETCHER_ID";

    public LinearLayout webContainer;
    public RelativeLayout contentContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String fetcherId = bundle.getString(FETCHER_ID_ARG);
            TempDataCache cache = TempDataCache.get(fetcherId);
            if (cache != null) {
                feedItem = (EpisodeInfo) cache.getData();
                // The entry is removed right after its data is read.
                TempDataCache.remove(fetcherId);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ki_fragment_content_web, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webPresenter != null) {
            webPresenter.destroy();
            webPresenter = null;
        }

        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }

        // Called even when webView is null (no feedItem, or the pool gave nothing); only the reset
        // below is guarded.
        HomeWebViewPool.getInstance().recycle(webView);
        // Scroll and loading listener are cleared so the pooled view holds no position or callback
        // from this fragment; any exception here is swallowed.
        try {
            if (webView != null) {
                webView.getView().setScrollX(0);
                webView.getView().setScrollY(0);
                webView.setPageLoadingListener(null);
            }
        } catch (Throwable e) {
            // failures while resetting the pooled web view are ignored
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (feedItem == null) {
            return;
        }

        initWebView(view);
        // initWebView finishes the activity when the pool has no usable view, and the presenter
        // must not be built over a null web view.
        if (webViewHolder == null || webViewHolder.getWebView() == null) {
            return;
        }
        bindPresenter(view);
        refreshPresenter();
    }

    private void initWebView(View view) {
        webContainer = (LinearLayout) view.findViewById(R.id.content_web_view_container);
        contentContainer = (RelativeLayout) view.findViewById(R.id.kid_tv_feed_content_container);

        // The pool may return null or a holder without a view; either case ends the activity
        // instead of showing an empty page.
        webViewHolder = HomeWebViewPool.getInstance().obtain(this.getActivity());
        if (webViewHolder == null || webViewHolder.getWebView() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        webView = (DefaultWebView) webViewHolder.getWebView();

        webView.hideProgressBar();
        webView.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Inserted at index 0, ahead of any views the layout already placed in the container.
        webContainer.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.requestLayout();
        webContainer.invalidate();

        // Drops an earlier subscription so a repeated call does not leave two consumers on
        // controlSignal.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }

        subscription = controlSignal.subscribe(new WebControlSignalConsumer(this), new WebErrorConsumer(this));
    }

    private void bindPresenter(View view) {
        webPresenter = new ContentWebViewPresenter(webView, webViewHolder.isNeedsReload(), new WebViewCallback(this));
        webPresenter.create(view);
    }

    public void refreshPresenter() {
        // bind only runs once create has succeeded; feedItem and controlSignal reach the presenter
        // with this fragment as host.
        if (webPresenter != null && webPresenter.isCreated()) {
            EpisodeDetailProvider params = new EpisodeDetailProvider();
            params.detailWebControlSignal = controlSignal;
            params.hostFragment = this;
            webPresenter.bind(this, feedItem, params);
        }
    }

    // Accessors used by the listeners and consumers created by this fragment.
    public static boolean isPageFinished(RecommendWebFragment fragment) {
        return fragment.pageFinished;
    }

    public static void setPageFinished(RecommendWebFragment fragment, boolean finished) {
        fragment.pageFinished = finished;
    }

    public static DefaultWebView getWebView(RecommendWebFragment fragment) {
        return fragment.webView;
    }

    public static RelativeLayout getContentContainer(RecommendWebFragment fragment) {
        return fragment.contentContainer;
    }

    public static PublishSubject<ContentWebControlSignal> getControlSignal(RecommendWebFragment fragment) {
        return fragment.controlSignal;
    }
}
