/*
 * Drives a list page's loading, empty and error feedback. It adds a loading view as a footer of
 * the host's adapter, adds or removes a load-more footer, and shows or hides tip overlays over a
 * tips host view through TipsHelper. The load callbacks switch between these states, and
 * showEmptyTips calls onRefresh to reset loading first. The constructor reads the host's
 * RecyclerView, context and adapter, so those must be ready before it runs.
 */
package app.feed.list2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.KwaiApp;
import com.velbeno.drabelia.widget.LoadingView;
import com.kuaishou.athena.widget.tips.TipsContainer;
import com.kuaishou.athena.widget.tips.TipsType;
import com.kwai.yoda.R;

import app.ViewUtils;
import app.util2.NetworkErrors;
import app.tips.LayoutManagerProvider;
import app.tips.TipsHelper;
import app.tips.TipsRegistry;

public class TipsPresenter implements LayoutManagerProvider {
   public ListPageView host;
   /**
    * Tips are shown over this view; it starts as the RecyclerView, and setTipsHost can replace it
    * before tips appear.
    */
   public View mTipsHost;
   public View loadingView;
   public View footerContent;
   public View.OnClickListener emptyClickListener;
   public View.OnClickListener errorClickListener;
   public View emptyView;
   public View errorView;
   public View.OnClickListener retryListener;
   public View loadMoreView;
   /**
    * Gates only adding and removing the load-more footer; footerContent visibility still changes
    * when this is false.
    */
   public boolean loadMoreEnabled = true;

   public TipsPresenter(ListPageView host) {
      this.host = host;
      this.mTipsHost = this.getRecyclerView();
      this.loadingView = this.createLoadingView();
      // The loading view is added as a footer only here; later steps just toggle its visibility.
      host.getAdapter().addFooterView(this.loadingView);
      // Looked up once inside the loading view; later methods use it without null checks, so the
      // layout must contain it.
      this.footerContent = this.findFooterContent(this.loadingView);
   }

   public static View.OnClickListener getRetryListener(TipsPresenter tipsPresenter) {
      return tipsPresenter.retryListener;
   }

   public View createLoadingView() {
      LoadingView loadingView = new LoadingView(this.host.getContext());
      loadingView.setLoadingState(true, "正在努力加载...");
      //初始不显示
      loadingView.setVisibility(View.INVISIBLE);
      return loadingView;
   }

   public View findFooterContent(View loadingView) {
      return loadingView.findViewById(com.kuaishou.athena.R.id.eKg);
   }

   @Override
   public void showLoadMore() {
      if (this.loadMoreEnabled) {
         // Inflated lazily on the first enabled call and reused afterwards.
         if (this.loadMoreView == null) {
            this.loadMoreView = ViewUtils.inflateFromParent(host.getRecyclerView(), this.getLoadMoreLayoutId());
         }

         this.host.getAdapter().addFooterView(this.loadMoreView);
      }

      // hideLoadMore makes this content visible again.
      this.footerContent.setVisibility(View.GONE);
   }

   public void setRetryListener(View.OnClickListener retryListener) {
      this.retryListener = retryListener;
   }

   public void setLoadMoreView(View loadMoreView) {
      this.loadMoreView = loadMoreView;
   }

   public void setTipsHost(View mTipsHost) {
      this.mTipsHost = mTipsHost;
   }


   @Override
   public void showEmptyTips() {
      // Clears loading state first, so the loading tip, refresh indicator and footer don't show
      // beside the empty tip.
      this.onRefresh(true, false);
      this.emptyView = TipsHelper.showTips(this.mTipsHost, this.getEmptyTipsType());
      ViewGroup view;
      if (this.emptyView != null) {
         this.emptyView.setOnClickListener(this.emptyClickListener);
         // getEmptyMessage is null here, so the layout's own description stays unless a subclass
         // returns text.
         if (this.getEmptyMessage() != null) {
            TextView description = (TextView) this.emptyView.findViewById(R.id.description);
            if (description != null) {
               description.setText(this.getEmptyMessage());
            }
         }
      }

      if (this.emptyView != null && this.host.getExtraTipsView() != null) {
         view = (ViewGroup) this.emptyView.getParent();
         // The extra tips view is added only when the tip sits directly in a TipsContainer.
         if (view != null && view instanceof TipsContainer) {
            view.addView(this.host.getExtraTipsView());
         }
      }

   }

   public View getErrorView() {
      return this.errorView;
   }

   public View getRecyclerView() {
      return this.host.getRecyclerView();
   }

   @Override
   public void hideEmptyTips() {
      TipsHelper.hideTips(this.mTipsHost, new TipsType[]{getEmptyTipsType()});
   }

   public TipsType getEmptyTipsType() {
      return TipsType.EMPTY;
   }

   @Override
   public void hideErrorTips() {
      TipsHelper.hideTips(this.mTipsHost, new TipsType[]{getErrorTipsType()});
   }

   public TipsType getErrorTipsType() {
      return TipsType.LOADING_FAILED;
   }

   public boolean isLoginRequired() {
      return false;
   }

   public void setLoadMoreEnabled(boolean loadMoreEnabled) {
      this.loadMoreEnabled = loadMoreEnabled;
   }

   public int getLoadMoreLayoutId() {
      return com.kuaishou.athena.R.layout._Zg;
   }

   @Override
   public void hideLoadMore() {
      // Removal is skipped if no load-more view was ever created.
      if (this.loadMoreEnabled && this.loadMoreView != null) {
         this.host.getAdapter().removeFooterView(this.loadMoreView);
      }

      this.footerContent.setVisibility(View.VISIBLE);
   }

   public String getEmptyMessage() {
      return null;
   }

   public void setEmptyClickListener(View.OnClickListener emptyClickListener) {
      this.emptyClickListener = emptyClickListener;
   }

   public void setErrorClickListener(View.OnClickListener errorClickListener) {
      this.errorClickListener = errorClickListener;
   }

   @Override
   public void resetLoading() {
      // Ends every loading indicator: the loading tip, the refresh indicator, the footer view and
      // its content.
      TipsHelper.hideTips(this.mTipsHost, new TipsType[]{getLoadingTipsType()});
      this.host.setRefreshLayoutRefreshing(false);
      this.loadingView.setVisibility(View.INVISIBLE);
      this.footerContent.setVisibility(View.GONE);
   }

   public TipsType getLoadingTipsType() {
      return TipsType.LOADING;
   }

   @Override
   public void onRefresh(boolean byUser, boolean force) {
      this.resetLoading();
   }


   @Override
   public void onLoadFinished(boolean loadMore, boolean empty) {
      this.hideEmptyTips();
      this.hideErrorTips();
      // When loadMore is true and the list holds no items, the full loading tip covers the list;
      // when it is false, the footer loading view and its content are shown instead.
      if (loadMore) {
         if (this.host.getPresenterAdapter().isEmpty()) {
            TipsHelper.showTips(this.mTipsHost, this.getLoadingTipsType());
         }
      } else {
         this.loadingView.setVisibility(View.VISIBLE);
         this.footerContent.setVisibility(View.VISIBLE);
      }
   }

   public boolean isLoginError(Throwable throwable) {
      boolean isLoginError = false;
      // isLoginRequired is false in this class, so the result stays false unless a subclass
      // overrides it; then only an error code of 5 counts.
      if (this.isLoginRequired() && throwable instanceof KwaiException) {
         KwaiException exception = (KwaiException) throwable;
         isLoginError = 5 == exception.getErrorCode();
      }

      return isLoginError;
   }

   @Override
   public void onLoadFailed(boolean emptyLoad, Throwable throwable) {
      this.hideEmptyTips();

      // Errors go to NetworkErrors.showError unless emptyLoad is true and either the list is empty
      // or login is required while the user is logged out; for example, emptyLoad true with no
      // items shows the error tip instead.
      if (!emptyLoad || !this.host.getPresenterAdapter().isEmpty() && (!this.isLoginRequired() || KwaiApp.ME.isLogin())) {
         NetworkErrors.showError(throwable, "");
      } else {
         this.errorView = TipsHelper.showTips(this.mTipsHost, this.getErrorTipsType());
         if (this.errorView != null) {
            // Clicking the tip retries through RetryClickListener.
            this.errorView.setOnClickListener(new RetryClickListener(this));
            TextView description = this.errorView.findViewById(R.id.description);
            if (description != null) {
               // A non-empty exception message wins over the fixed network hint.
               if (throwable instanceof KwaiException && !TextUtils.isEmpty(((KwaiException)throwable).mMessage)) {
                  description.setText(((KwaiException)throwable).mMessage);
               } else {
                  description.setText("网络信号不畅，点击屏幕重试");
               }
            }
         }

         ViewGroup parent;
         if (this.errorView != null && this.host.getExtraTipsView() != null) {
            parent = (ViewGroup)this.errorView.getParent();
            if (parent != null && parent instanceof TipsContainer) {
               parent.addView(this.host.getExtraTipsView());
            }
         }
      }

   }

   @Override
   public void onDetach() {
      // Detaches this presenter from TipsRegistry.
      TipsRegistry.detach(this);
   }
}
